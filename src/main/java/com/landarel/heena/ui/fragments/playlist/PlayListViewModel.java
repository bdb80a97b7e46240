/*
 * Holds the Repository and forwards playlist and favorites operations to it, first dropping null
 * playlists and blank names. Playback operations instead get the media controller from the passed
 * MediaBrowserHelper and send custom session commands, putting the playlist id under
 * extra_play_list_id when a playlist is involved. Each playback method does nothing when the
 * helper or its controller is null. Two LiveData getters expose the repository's playlist counts
 * and favorites for the fragment to observe.
 */
package com.landarel.heena.ui.fragments.playlist;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class PlayListViewModel extends BaseViewModel {
	/**
	 * Supplied through the constructor by the fragment's factory; every data operation goes
	 * through it.
	 */
	private Repository mRepository;

	public PlayListViewModel(Repository repository) {
		mRepository = repository;
	}

	public void addFavoriteToPlayList(PlayListCount playListCount) {
		if (playListCount != null) {
			// Only the playlist id goes to the repository.
			mRepository.addFavoriteToPlayList(playListCount.getPlayListId());
		}
	}

	public void addFavoriteToQueue(MediaBrowserHelper mMediaBrowserHelper) {
		if (mMediaBrowserHelper != null) {
			// If getMediaController returns null, no command is sent.
			MediaControllerCompat mMediaController = mMediaBrowserHelper.getMediaController();
			if (mMediaController != null) {
				mMediaController.sendCommand("com.landarel.heena.command.add_favorite_to_queue",
											 null,
											 null
				);
			}
		}
	}

	/**
	 * Adds a playlist to favorites by passing only its id to the repository.
	 */
	public void addPlayListToFavorite(PlayListCount playListCount) {
		if (playListCount != null) {
			mRepository.addPlayListToFavorite(playListCount.getPlayListId());
		}
	}

	public void addPlayListToPlayList(PlayListCount playListCount, PlayListCount playListSelected) {
		if (playListCount != null && playListSelected != null) {
			// The first id is the source playlist and the second is the picked target, matching
			// the order used by the fragment.
			mRepository.addPlayListToPlayList(playListCount.getPlayListId(),
											  playListSelected.getPlayListId());
		}
	}

	public void addPlayListToQueue(PlayListCount playListCount,
								   MediaBrowserHelper mMediaBrowserHelper) {
		if (playListCount != null && mMediaBrowserHelper != null) {
			MediaControllerCompat mMediaController = mMediaBrowserHelper.getMediaController();
			if (mMediaController != null) {
				Bundle bundle = new Bundle();
				// The service side gets only the playlist id, not the PlayListCount object.
				bundle.putInt("extra_play_list_id", playListCount.getPlayListId());
				mMediaController.sendCommand("com.landarel.heena.command.add_play_list_to_queue",
											 bundle,
											 null
				);
			}
		}
	}

	/**
	 * The listener is passed through unchanged; the fragment uses it to stop the refresh spinner.
	 */
	public void checkDataUnUseInDatabase(OnCheckDatabaseListener listener) {
		mRepository.checkDataUnUseInDatabase(listener);
	}

	/**
	 * No blank check is done here; the fragment trims and checks the name before calling.
	 */
	public void checkPlayListNameExisted(String playListName,
										 OnCreatePlayListListener createPlayListListener) {
		mRepository.checkPlayListNameExisted(playListName, createPlayListListener);
	}

	public void createPlayListAndAddFavoriteToPlayList(String playListName,
													   OnCreatePlayListListener listener) {
		// Repeats the caller's blank check, but passes the name on as given, without trimming.
		if (!TextUtils.isEmpty(playListName) && !TextUtils.isEmpty(playListName.trim())) {
			mRepository.createPlayListAndAddFavoriteToPlayList(playListName, listener);
		}
	}

	public void createPlayListAndAddNewItem(PlayListCount playListCountOld,
											String playListName,
											OnCreatePlayListListener listener) {
		// Creating from an existing playlist needs that playlist plus a non-blank name; otherwise
		// no repository call is made and the listener is never invoked.
		if (playListCountOld != null &&
			!TextUtils.isEmpty(playListName) &&
			!TextUtils.isEmpty(playListName.trim())) {
			mRepository.createPlayListAndAddNewItemToPlayList(playListCountOld,
															  playListName,
															  listener
			);
		}
	}

	/**
	 * The whole PlayListCount is passed on, unlike the id-based methods.
	 */
	public void deletePlayList(PlayListCount playListCount) {
		if (playListCount != null) {
			mRepository.deletePlayList(playListCount);
		}
	}

	/**
	 * Each call asks the repository for its LiveData; the fragment observes it once per view in
	 * handleEvents.
	 */
	public LiveData<List<FavoriteMusicEntry>> getListFavorite() {
		return mRepository.getListFavoriteInDatabase();
	}

	public LiveData<List<PlayListCount>> getPlaylists() {
		return mRepository.getPlayListCountInDatabase();
	}

	/**
	 * Sends the play-next command for favorites with no arguments, since no playlist is involved.
	 */
	public void playNextFavorite(MediaBrowserHelper mMediaBrowserHelper) {
		if (mMediaBrowserHelper != null) {
			MediaControllerCompat mMediaController = mMediaBrowserHelper.getMediaController();
			if (mMediaController != null) {
				mMediaController.sendCommand("com.landarel.heena.command.play_next_favorite",
											 null,
											 null
				);
			}
		}
	}

	public void playNextPlayList(PlayListCount playListCount, MediaBrowserHelper mMediaBrowserHelper) {
		if (playListCount != null && mMediaBrowserHelper != null) {
			MediaControllerCompat mMediaController = mMediaBrowserHelper.getMediaController();
			if (mMediaController != null) {
				Bundle bundle = new Bundle();
				bundle.putInt("extra_play_list_id", playListCount.getPlayListId());
				mMediaController.sendCommand("com.landarel.heena.command.play_next_play_list",
											 bundle,
											 null
				);
			}
		}
	}

	/**
	 * A name clash is reported back through the listener's isExisted flag.
	 */
	public void renamePlayList(PlayListCount playListCount,
							   String newName,
							   OnCreatePlayListListener createPlayListListener) {
		if (playListCount != null && !TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newName.trim())) {
			mRepository.renamePlayList(playListCount, newName, createPlayListListener);
		}
	}

	/**
	 * Sends the shuffle command with no bundle, since the favorites need no id.
	 */
	public void shuffleAllFavorite(MediaBrowserHelper mMediaBrowserHelper) {
		if (mMediaBrowserHelper != null) {
			MediaControllerCompat mMediaController = mMediaBrowserHelper.getMediaController();
			if (mMediaController != null) {
				mMediaController.sendCommand("com.landarel.heena.command.shuffle_all_favorite", null, null);
			}
		}
	}

	/**
	 * Same pattern as playNextPlayList, but with the shuffle command.
	 */
	public void shuffleAllPlayList(PlayListCount playListCount, MediaBrowserHelper mMediaBrowserHelper) {
		if (playListCount != null && mMediaBrowserHelper != null) {
			MediaControllerCompat mMediaController = mMediaBrowserHelper.getMediaController();
			if (mMediaController != null) {
				Bundle bundle = new Bundle();
				bundle.putInt("extra_play_list_id", playListCount.getPlayListId());
				mMediaController.sendCommand("com.landarel.heena.command.shuffle_all_play_list",
											 bundle,
											 null
				);
			}
		}
	}
}
