/*
 * Screen that lists video folders with their show/hide-from-scan status and lets the user change
 * it one folder at a time. getViewModel obtains the view model through the factory and the
 * injected repository. initViews builds the adapter and recycler view. handleEvents registers this
 * fragment as the adapter's menu click presenter and forwards each status list to the adapter.
 * Both steps in handleEvents rely on initViews having already created mAdapter; otherwise clicks
 * stay unwired and emissions are dropped. A menu click passes that folder, with its current isShow
 * flag, to the view model.
 */
package com.landarel.heena.ui.fragments.managescanvideo;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.FragmentManageScanVideoBinding;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.ManageScanVideoAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.utilities.InjectorUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageScanVideoFragment extends BaseFragment<FragmentManageScanVideoBinding, ManageScanVideoViewModel>
        implements BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo> {

    private ManageScanVideoAdapter mAdapter;

    @Override
    public ManageScanVideoViewModel getViewModel() {
        ManageScanVideoViewModelFactory factory = new ManageScanVideoViewModelFactory(InjectorUtils.provideRepository(getContext()));
        // The view model is fragment-scoped and reused after configuration changes; the factory
        // builds it only the first time.
        return ViewModelProviders.of(this, factory).get(ManageScanVideoViewModel.class);
    }

    @Override
    public void handleEvents() {
        if (mAdapter != null) mAdapter.setMenuMoreClickPresenter(this);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // none pile up when it is recreated.
        mViewModel.getVideoFoldersShowHideStatus().observe(getViewLifecycleOwner(), new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> mediaDataInfos) {
                if (mAdapter != null) mAdapter.setListData(mediaDataInfos);
            }
        });
    }

    @Override
    public void initViews() {
        mAdapter = new ManageScanVideoAdapter(getContext());
        mBinding.rvFolderVideo.setAdapter(mAdapter);
        mBinding.rvFolderVideo.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public boolean isDataEmpty() {
        // True when the LiveData has not emitted yet (null) or holds an empty list.
        return mViewModel.getVideoFoldersShowHideStatus().getValue() == null || mViewModel.getVideoFoldersShowHideStatus().getValue().isEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_scan_video;
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo data, int index) {
        if (data != null) {
            List<MediaDataInfo> list = new ArrayList<>();
            list.add(data);
            // Wrapped in a single-element list to fit the view model's signature; isShow is
            // forwarded unchanged as the show argument.
            mViewModel.showHideFolder(list, data.isShow());
        }
    }

}
