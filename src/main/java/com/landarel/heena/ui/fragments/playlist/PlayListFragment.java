/*
 * Shows the user's playlists and a favorites entry in a swipe-to-refresh list, and turns clicks,
 * bottom-sheet menu choices, name-input results and warning confirmations into calls on
 * PlayListViewModel. initViews creates the adapter, and handleEvents then wires the adapter,
 * buttons and refresh gesture and observes the view model's playlist and favorites LiveData, whose
 * callbacks refill the adapter and the count labels. Dialogs are shown on the child fragment
 * manager, and their results are handled by the onAction overloads, onDialogAction and
 * onClickPositiveButton, keyed by integer action codes and bundle keys such as ext_item and
 * extra_item. Playback commands go through mMediaBrowserHelper, which is created in onViewCreated
 * and started and stopped with the fragment.
 */
package com.landarel.heena.ui.fragments.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.FragmentPlayListBinding;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.ui.activity.detailplaylist.DetailPlayListActivity;
import com.landarel.heena.ui.activity.selectmusic.SelectMusicActivity;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.PlayListAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.ui.dialogs.FavoriteBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.PlayListBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;

import java.util.List;
import java.util.Locale;

/**
 * PlayListFragment show list of PlayList named by user.
 * Action to edit and go to PlayList.
 */

public class PlayListFragment
	extends BaseFragment<FragmentPlayListBinding, PlayListViewModel>
	implements View.OnClickListener,
			   OnDialogListener,
			   BaseViewAdapter.MenuMoreClickPresenter<PlayListCount>,
			   OnBottomSheetDialogListener,
			   WarningDialog.OnWarningClickListener {

	/**
	 * Created in initViews; the null checks in handleEvents and onPlayListsChanged cover calls
	 * that arrive before it exists.
	 */
	private PlayListAdapter   mAdapter;
	/**
	 * Records the most recent exception caught while reading serializable extras in the
	 * bundle-based onAction.
	 */
	private Exception         lastException;
	/**
	 * Built in onViewCreated, so it is null before the view exists; the view model's playback
	 * methods do nothing when it or its media controller is null.
	 */
	private MediaBrowserHelper mMediaBrowserHelper;

	/**
	 * Tells the user a playlist name is already taken. The dialog cannot be cancelled by back or
	 * an outside touch, and its OK handler does nothing but let it close.
	 */
	private void showAlertWarning() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.attention);
		builder.setMessage(R.string.message_warning_play_list_name_existed);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, (dialog, which) -> {
		});
		builder.create().show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_play_list;
	}

	@Override
	public PlayListViewModel getViewModel() {
		// The factory supplies the repository. ViewModelProviders scopes the view model to this
		// fragment, so an existing instance is reused and the factory only builds the first one.
		PlayListViewModelFactory factory = new PlayListViewModelFactory(
			InjectorUtils.provideRepository(getContext()));
		return ViewModelProviders.of(this, factory).get(PlayListViewModel.class);
	}

	@Override
	public void handleEvents() {
		// If initViews has not created the adapter yet, the item and menu callbacks are not
		// attached.
		if (mAdapter != null) {
			mAdapter.setMenuMoreClickPresenter(this);
			mAdapter.setPresenter(new BaseViewAdapter.Presenter<PlayListCount>() {
				@Override
				public void onItemClicked(PlayListCount itemData) {
					if (itemData != null) {
						Intent intent = new Intent(getContext(), DetailPlayListActivity.class);
						// The clicked playlist is passed to the detail screen as a Serializable
						// extra.
						intent.putExtra("ext_play_list_item", itemData);
						startActivity(intent);
					}
				}
			});
		}

		mBinding.btnCreatePlayList.setOnClickListener(this);
		mBinding.btnFavorite.setOnClickListener(this);
		mBinding.btnMoreFavorite.setOnClickListener(this);

		// A pull-to-refresh starts the repository's unused-data check. The spinner is stopped by
		// whichever fires first: onCheckDataFinished or either LiveData callback.
		mBinding.swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);

		// Observing with the view lifecycle owner ends updates when the view is destroyed and
		// avoids stacking observers when the view is recreated.
		mViewModel.getPlaylists()
				  .observe(getViewLifecycleOwner(), this::onPlayListsChanged);
		mViewModel.getListFavorite()
				  .observe(getViewLifecycleOwner(), this::onFavoritesChanged);
	}

	@Override
	public void initViews() {
		mAdapter = new PlayListAdapter(getContext());
		mBinding.rvPlayList.setAdapter(mAdapter);
		mBinding.rvPlayList.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	public void onSwipeRefresh() {
		mViewModel.checkDataUnUseInDatabase(this::onCheckDataFinished);
	}

	public void onPlayListsChanged(List<PlayListCount> result) {
		if (mBinding.swipeRefreshLayout.isRefreshing()) {
			mBinding.swipeRefreshLayout.setRefreshing(false);
		}
		if (mAdapter != null) {
			mAdapter.setListData(result);
		}
		// Runs even when result is null; updateNumberOfPlayList handles that case.
		updateNumberOfPlayList(result);
	}

	public void onFavoritesChanged(List<FavoriteMusicEntry> result) {
		if (mBinding.swipeRefreshLayout.isRefreshing()) {
			mBinding.swipeRefreshLayout.setRefreshing(false);
		}
		// A null list counts as zero. Only counts above one use the plural resource, so 0 and 1
		// take the singular string and 3 gives "3 " followed by the songs string.
		int countFavorite = result == null ? 0 : result.size();
		mBinding.txtFavoriteCount.setText(
			countFavorite > 1 ? String.format(Locale.getDefault(),
										  "%d " + getString(R.string.songs),
										  countFavorite
			) : String.format(Locale.getDefault(),
							  "%d " + getString(R.string.song),
							  countFavorite
						  )
		);
	}

	/**
	 * Passed to the repository's data check through the view model, so it ends the refresh spinner
	 * when the check reports back.
	 */
	public void onCheckDataFinished() {
		if (mBinding.swipeRefreshLayout.isRefreshing()) {
			mBinding.swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Called with the result of the name check that starts from onDialogAction code 1. A free name
	 * opens SelectMusicActivity with ext_action 0 and the name; a taken name shows the warning
	 * instead.
	 */
	public void onPlayListNameChecked(String playListName, boolean isExisted) {
		if (!isExisted) {
			Intent intent = new Intent(getContext(), SelectMusicActivity.class);
			intent.putExtra("ext_action", 0);
			intent.putExtra("ext_playlist_name", playListName);
			startActivity(intent);
		} else {
			showAlertWarning();
		}
	}

	private void updateNumberOfPlayList(List<PlayListCount> result) {
		// The count starts at one and adds the number of playlists. A null or empty list therefore
		// shows 1 with the singular string, and three playlists show 4 with the plural string.
		int count = 1;
		if (result != null && !result.isEmpty()) {
			count = result.size() + 1;
		}

		mBinding.txtPlayList.setText(
			count > 1 ? String.format(Locale.getDefault(),
									  "%d " + getString(R.string.playlists),
									  count)
					  : String.format(Locale.getDefault(),
									  "%d " + getString(R.string.playlist),
									  count
					  )
		);
	}

	@Override
	public void onAction(int action) {
		// Codes from the favorites menu. Code 18 opens the playlist picker with the add-favorite
		// command under extra_action, the value the bundle overload compares against. Codes 16, 17
		// and 15 send play-next, add-to-queue and shuffle commands for the favorites.
		switch (action) {
			case 18:
				Bundle bundle = new Bundle();
				bundle.putString("extra_action", "com.landarel.heena.command.add_favorite_to_play_list");
				PlaylistBottomSheetDialog dialog = PlaylistBottomSheetDialog.newInstance(bundle);
				dialog.show(getChildFragmentManager(), "PlaylistSheetDialog");
				break;
			case 16:
				mViewModel.playNextFavorite(mMediaBrowserHelper);
				break;
			case 17:
				mViewModel.addFavoriteToQueue(mMediaBrowserHelper);
				break;
			case 15:
				mViewModel.shuffleAllFavorite(mMediaBrowserHelper);
				break;
			default:
				break;
		}
	}

	@Override
	public void onAction(int _action, Bundle bundle) {
		PlayListCount playListCount = null;
		PlayListCount pickedPlayList = null;
		String        _extraAction  = "";
		// ext_item carries the playlist for the menu actions, and extra_action separates picker
		// results started from favorites from those started from a playlist. A null bundle throws
		// here and is caught, which leaves both at their defaults.
		try {
			playListCount = (PlayListCount) bundle.getSerializable("ext_item");
			try {
				_extraAction = bundle.getString("extra_action", "");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception ex) {
			lastException = ex;
			ex.printStackTrace();
		}

		// Codes 0, 7, 4, 9, 10 and 1 act on the ext_item playlist. Codes 11, 12 and 13 each take
		// one branch when extra_action is the add-favorite command and another otherwise.
		switch (_action) {
			// Opens the playlist picker with the source playlist under extra_item, the key that
			// cases 11 to 13 read from their incoming bundle.
			case 0:
				if (playListCount != null) {
					Bundle b = new Bundle();
					b.putSerializable("extra_item", playListCount);
					PlaylistBottomSheetDialog.newInstance(b)
											 .show(getChildFragmentManager(), "PlaylistSheetDialog");
				}
				break;
			case 7:
				if (playListCount != null) {
					Bundle b = new Bundle();
					b.putSerializable("ext_item", playListCount);
					// The rename comes back through onDialogAction code 2, which reads the
					// playlist from this same ext_item key.
					b.putString("ext_old_name", playListCount.getPlayListTitle());
					InputNameDialog.newInstance(2,
												b,
												getString(R.string.rename))
								   .show(getChildFragmentManager(), "InputNameDialog");
				}
				break;
			case 4:
				if (playListCount != null) {
					mViewModel.shuffleAllPlayList(playListCount, mMediaBrowserHelper);
				}
				break;
			case 9:
				if (playListCount != null) {
					mViewModel.playNextPlayList(playListCount, mMediaBrowserHelper);
				}
				break;
			case 11: {
				// Picker opened from favorites: the favorites are added to the playlist found
				// under extra_item_pick.
				if ("com.landarel.heena.command.add_favorite_to_play_list".equals(_extraAction)) {
					if (bundle != null) {
						try {
							pickedPlayList = (PlayListCount) bundle.getSerializable(
								"extra_item_pick");
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						if (pickedPlayList != null) {
							mViewModel.addFavoriteToPlayList(pickedPlayList);
						}
					}
				} else {
					// If "extra_item" cannot be read, the method returns. A failure reading only
					// "extra_item_pick" leaves pickedPlayList null, so nothing is added.
					if (bundle != null) {
						try {
							playListCount = (PlayListCount) bundle.getSerializable(
								"extra_item");
							try {
								pickedPlayList = (PlayListCount) bundle.getSerializable(
									"extra_item_pick");
							} catch (Exception ex) {
								lastException = ex;
							}
						} catch (Exception ex) {
							lastException = ex;
							ex.printStackTrace();
							return;
						}
						// Both are needed: the playlist under extra_item is the source, and the
						// one under extra_item_pick is the target.
						if (playListCount != null && pickedPlayList != null) {
							mViewModel.addPlayListToPlayList(playListCount, pickedPlayList);
						}
					}
				}
				break;
			}
			case 12: {
				if ("com.landarel.heena.command.add_favorite_to_play_list".equals(_extraAction)) {
					Toast.makeText(getContext(),
								   String.format(Locale.getDefault(),
												 "%d %s",
												 0,
												 getString(R.string.song_add_to_playlist)
								   ), Toast.LENGTH_SHORT
					).show();
				} else {
					// Picker opened from a playlist: that playlist, read from extra_item, is added
					// to favorites.
					if (bundle != null) {
						try {
							playListCount = (PlayListCount) bundle.getSerializable(
								"extra_item");
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						if (playListCount != null) {
							mViewModel.addPlayListToFavorite(playListCount);
						}
					}
				}
				break;
			}
			case 13:
				// From favorites, code 4 asks for a name for a new playlist that receives the
				// favorites. From a playlist, code 3 sends the source under ext_item so
				// onDialogAction can create a new playlist from it.
				if ("com.landarel.heena.command.add_favorite_to_play_list".equals(_extraAction)) {
					InputNameDialog.newInstance(4,
												null,
												getString(R.string.create_playlist))
								   .show(getChildFragmentManager(), "InputNameDialog");
				} else {
					// This read has no null check; a null bundle throws, is caught, and no dialog
					// opens.
					try {
						playListCount = (PlayListCount) bundle.getSerializable("extra_item");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					if (playListCount != null) {
						Bundle b = new Bundle();
						b.putSerializable("ext_item", playListCount);
						InputNameDialog.newInstance(3,
													b,
													getString(R.string.create_playlist))
									   .show(getChildFragmentManager(), "InputNameDialog");
					}
				}
				break;
			case 10: {
				if (playListCount != null) {
					mViewModel.addPlayListToQueue(playListCount, mMediaBrowserHelper);
				}
				break;
			}
			case 1: {
				// Deletion waits for confirmation. onClickPositiveButton deletes only for warning
				// type 3 and reads the playlist from ext_data.
				if (playListCount != null) {
					Bundle b = new Bundle();
					b.putSerializable("ext_data", playListCount);
					WarningDialog.newInstance(3,
											  getString(R.string.delete_play_list_title_dialog),
											  getString(R.string.message_delete_playlist_warning),
											  b
					).show(getChildFragmentManager(), "WarningDialog");
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onAction(int action, MediaDataInfo item) {
		// Passes through to the interface's default implementation.
		OnBottomSheetDialogListener.super.onAction(action, item);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Code 1 sends the entered name to onDialogAction, which checks it before song
			// selection opens.
			case R.id.btn_create_play_list:
				InputNameDialog.newInstance(1,
											null,
											getString(R.string.create_playlist))
							   .show(getChildFragmentManager(), "InputNameDialog");
				break;
			case R.id.btn_more_favorite: {
				FavoriteBottomSheetMenuMoreDialog.newInstance(null)
												 .show(getChildFragmentManager(),
													   "FavoriteBottomSheetMenuMoreDialog"
												 );
				break;
			}
			case R.id.btn_favorite:
				// Opens the detail screen with no playlist extra.
				startActivity(new Intent(getContext(), DetailPlayListActivity.class));
				break;
			default:
				break;
		}
	}

	@Override
	public void onClickNegativeButton(Bundle data) {

	}

	@Override
	public void onClickPositiveButton(Bundle bundle) {
		PlayListCount playListCount = null;
		int           typeWarning   = -1;
		if (bundle != null) {
			// A missing bundle or key gives -1, which no case matches, so nothing happens.
			typeWarning = bundle.getInt("ext_type_warning", -1);
		}
		switch (typeWarning) {
			case 3:
				try {
					// Reads the playlist that onAction code 1 stored under ext_data.
					playListCount = (PlayListCount) bundle.getSerializable("ext_data");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (playListCount != null) {
					mViewModel.deletePlayList(playListCount);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Handles input-dialog results, keyed by the codes this fragment passes to
	 * InputNameDialog.newInstance. Each case ignores empty or whitespace-only names and trims the
	 * rest, so "  Road  " becomes "Road".
	 */
	@Override
	public void onDialogAction(int action, Bundle bundle) {
		PlayListCount playListCount = null;

		switch (action) {
			case 2:
				if (bundle != null) {
					String newName = bundle.getString("ext_name_input");
					try {
						playListCount = (PlayListCount) bundle.getSerializable("ext_item");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					if (playListCount != null && !TextUtils.isEmpty(newName) && !TextUtils.isEmpty(
						newName.trim())) {
						mViewModel.renamePlayList(playListCount,
												  newName.trim(),
												  (playListName, isExisted) -> {
													  if (isExisted) {
														  showAlertWarning();
													  }
												  }
						);
					}
				}
				break;
			case 1:
				if (bundle != null) {
					String playListName = bundle.getString("ext_name_input");
					if (!TextUtils.isEmpty(playListName) && !TextUtils.isEmpty(playListName.trim())) {
						// The result goes to onPlayListNameChecked, which opens song selection
						// only when the name is free.
						mViewModel.checkPlayListNameExisted(playListName.trim(),
															this::onPlayListNameChecked
						);
					}
				}
				break;
			case 4:
				if (bundle != null) {
					String name = "";
					try {
						name = bundle.getString("ext_name_input");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
						mViewModel.createPlayListAndAddFavoriteToPlayList(name.trim(),
																		  (playlistName, isExisted) -> {
																			  if (isExisted) {
																				  showAlertWarning();
																			  }
																		  }
						);
					}
				}
				break;
			case 3:
				if (bundle != null) {
					String        name         = "";
					PlayListCount oldPlayList = null;
					// If ext_item cannot be read, oldPlayList stays null and the case does
					// nothing.
					try {
						oldPlayList = (PlayListCount) bundle.getSerializable("ext_item");
						try {
							name = bundle.getString("ext_name_input");
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					} catch (Exception ex) {
					}
					if (oldPlayList != null &&
						!TextUtils.isEmpty(name) &&
						!TextUtils.isEmpty(name.trim())) {
						mViewModel.createPlayListAndAddNewItem(oldPlayList,
															   name.trim(),
															   (playlistName, isExisted) -> {
																   if (isExisted) {
																	   showAlertWarning();
																   }
															   }
						);
					}
				}
				break;
		}
	}

	@Override
	public void onMenuMoreItemClicked(PlayListCount itemData, int position) {
		// A null item opens no menu.
		if (itemData == null)
			return;

		PlayListBottomSheetMenuMoreDialog.newInstance(itemData)
										 .show(getChildFragmentManager(),
											   "PlayListBottomSheetMenuMoreDialog"
										 );
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			// Resets the activity title each time the fragment resumes.
			getActivity().setTitle(R.string.play_list);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The helper exists only after onViewCreated and is started and stopped in step with the
		// fragment.
		if (mMediaBrowserHelper != null) {
			mMediaBrowserHelper.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mMediaBrowserHelper != null) {
			mMediaBrowserHelper.onStop();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The fragment is attached here, so requireContext returns a context; the helper targets
		// MediaPlaybackService.
		mMediaBrowserHelper = new MediaBrowserHelper(requireContext(), MediaPlaybackService.class);
	}
}
