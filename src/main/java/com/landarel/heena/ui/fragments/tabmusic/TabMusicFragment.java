/*
 * Hosts the music screen: tabs over a view pager with a song list and a folder list, and an
 * options menu that refreshes or enters select mode on the visible tab, or opens search, settings
 * or the privacy-policy page. It also keeps a MediaBrowserHelper for MediaPlaybackService. The
 * helper is created in onActivityCreated and started and stopped with the fragment. When a request
 * with code 10 returns, its media controller gets an equalizer command. The view model comes from
 * a factory built on the shared repository.
 */
package com.landarel.heena.ui.fragments.tabmusic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.landarel.heena.R;
import com.landarel.heena.databinding.FragmentTabMusicBinding;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.ui.activity.searchmusic.SearchMusicActivity;
import com.landarel.heena.ui.activity.settings.SettingsActivity;
import com.landarel.heena.ui.adapters.ScreenPagerAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.ui.fragments.foldermusic.FolderMusicFragment;
import com.landarel.heena.ui.fragments.music.MusicFragment;
import com.landarel.heena.utilities.InjectorUtils;

import java.util.ArrayList;

public class TabMusicFragment extends BaseFragment<FragmentTabMusicBinding, TabMusicViewModel> {
    private ScreenPagerAdapter mScreenPagerAdapter;
    /**
     * Created in onActivityCreated; onStart and onStop call it without a null check, so that
     * method must have run first.
     */
    private MediaBrowserHelper mMediaBrowserHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_music;
    }

    @Override
    public TabMusicViewModel getViewModel() {
        // A new factory is built on each call, but ViewModelProviders returns the
        // TabMusicViewModel already stored for this fragment if there is one.
        TabMusicViewModelFactory factory = new TabMusicViewModelFactory(InjectorUtils.provideRepository(getContext()));
        return ViewModelProviders.of(this, factory).get(TabMusicViewModel.class);
    }

    @Override
    public void initViews() {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        setupViewPager();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMediaBrowserHelper = new MediaBrowserHelper(getContext(), MediaPlaybackService.class);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 sends the equalizer command, and only while the helper has a media
        // controller; any other result is ignored here.
        if (requestCode == 10 && mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
            mMediaBrowserHelper.getMediaController().sendCommand("com.landarel.heena.command.equalizer_music", null, null);
        }

    }

    private void setupViewPager() {
        // Order matters: onOptionsItemSelected casts position 0 to MusicFragment and position 1 to
        // FolderMusicFragment, and the titles list must follow the same order.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new MusicFragment());
        fragments.add(new FolderMusicFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.songs));
        titles.add(getResources().getString(R.string.folders));
        mScreenPagerAdapter = new ScreenPagerAdapter(fragments, titles, getChildFragmentManager());
        mBinding.viewPager.setAdapter(mScreenPagerAdapter);
        // Links the tabs to the pager, so tab labels come from the adapter's page titles and tab
        // selection follows the pager.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

    }

    @Override
    public void onStart() {
        super.onStart();
        mMediaBrowserHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaBrowserHelper.onStop();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_music, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                try {
                    // instantiateItem fetches the fragment at the current pager position, which is
                    // cast as set up in setupViewPager. Any exception is only printed, and the
                    // item still counts as handled.
                    if (mBinding.viewPager.getCurrentItem() == 0) {
                        ((MusicFragment) mBinding.viewPager.getAdapter().instantiateItem(mBinding.viewPager, mBinding.viewPager.getCurrentItem())).onRefresh();
                    } else if (mBinding.viewPager.getCurrentItem() == 1) {
                        ((FolderMusicFragment) mBinding.viewPager.getAdapter().instantiateItem(mBinding.viewPager, mBinding.viewPager.getCurrentItem())).onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.action_select:
                try {
                    // Same lookup as refresh, but it puts the visible tab into select mode.
                    if (mBinding.viewPager.getCurrentItem() == 0) {
                        ((MusicFragment) mBinding.viewPager.getAdapter().instantiateItem(mBinding.viewPager, mBinding.viewPager.getCurrentItem())).openSelectMode();
                    } else if (mBinding.viewPager.getCurrentItem() == 1) {
                        ((FolderMusicFragment) mBinding.viewPager.getAdapter().instantiateItem(mBinding.viewPager, mBinding.viewPager.getCurrentItem())).openSelectMode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.action_search:
                startActivity(new Intent(getContext(), SearchMusicActivity.class));
                return true;
            case R.id.action_settings:
                final Intent i = new Intent(getContext(), SettingsActivity.class);
                if (getActivity() != null) {
                    // Started from the host activity with request code 11, so the result goes to
                    // the activity's onActivityResult, not this fragment's. Nothing starts if the
                    // fragment is detached.
                    getActivity().startActivityForResult(i, 11);
                }


                return true;
            case R.id.action_privacy:
                try {
                    // Opens the privacy-policy address from resources in an app that handles
                    // ACTION_VIEW. If no app can, the exception is printed and the click is still
                    // consumed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy))));
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (null != activity) {
            // Set on every resume, so the title shows music again when this screen comes back to
            // the front.
            activity.setTitle(R.string.music);
        }
    }
}
