/*
 * Shows device videos in a two-column grid, with a separate view shown when the list is empty.
 * initViews creates the adapter, and handleEvents observes the view model's display list. Each
 * list the view model emits replaces the adapter's contents.
 */
package com.landarel.heena.ui.fragments.video;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.FragmentVideoBinding;
import com.landarel.heena.ui.adapters.VideoAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.utilities.InjectorUtils;

import java.util.List;

public class VideoFragment extends BaseFragment<FragmentVideoBinding, VideoViewModel> {
    public VideoAdapter mVideoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public VideoViewModel getViewModel() {
        VideoViewModelFactory factory = new VideoViewModelFactory(InjectorUtils.provideRepository(getContext()));
        return ViewModelProviders.of(this, factory).get(VideoViewModel.class);
    }

    @Override
    public void handleEvents() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. onChanged uses
        // mVideoAdapter without a check, so initViews must have created it first.
        mViewModel.getVideosToDisplay().observe(getViewLifecycleOwner(), new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> mediaDataInfos) {
                mVideoAdapter.setListMediaDataInfo(mediaDataInfos);
            }
        });
    }

    @Override
    public void initViews() {
        mVideoAdapter = new VideoAdapter(getContext());
        mBinding.videoRecyclerView.setAdapter(mVideoAdapter);
        mBinding.videoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The recycler view shows emptyVideoView in place of the grid while the adapter has no
        // items.
        mBinding.videoRecyclerView.setEmptyView(mBinding.emptyVideoView);
    }

    @Override
    public boolean isDataEmpty() {
        // Reads the repository's video list, not the display copy. A null value, as before any
        // load, counts as empty.
        return mViewModel.getVideos().getValue() == null || mViewModel.getVideos().getValue().isEmpty();
    }

}
