/*
 * Screen for managing scan lists, with a toolbar whose up arrow closes the activity. The screen
 * also has a tab layout over a view pager that holds a video fragment and a music fragment.
 * initViews relies on mBinding already holding the inflated views.
 */
package com.landarel.heena.ui.activity.managescan;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProviders;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ActivityManageScanListBinding;
import com.landarel.heena.ui.adapters.ScreenPagerAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.ui.fragments.managescanmusic.ManageScanMusicFragment;
import com.landarel.heena.ui.fragments.managescanvideo.ManageScanVideoFragment;

import java.util.ArrayList;

public class ManageScanListActivity extends BaseActivity<ActivityManageScanListBinding, ManageScanListViewModel> {

    private ScreenPagerAdapter mScreenPagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_scan_list;
    }

    @Override
    public ManageScanListViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same ViewModel survives
        // configuration changes.
        return ViewModelProviders.of(this).get(ManageScanListViewModel.class);
    }

    @Override
    public void handleEvents() {
        super.handleEvents();
    }

    @Override
    public void initViews() {
        // Must come before getSupportActionBar, which would otherwise not return this toolbar's
        // action bar.
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.manage_scanlist);

        setupViewPager();
    }

    private void setupViewPager() {
        // Fragments and titles are matched by index, so both lists must keep the same order: 0 is
        // video, 1 is music.
        ArrayList<BaseFragment> sourceList = new ArrayList<>();
        sourceList.add(new ManageScanVideoFragment());
        sourceList.add(new ManageScanMusicFragment());

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.video));
        titleList.add(getResources().getString(R.string.music));

        mScreenPagerAdapter = new ScreenPagerAdapter(sourceList, titleList, getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mScreenPagerAdapter);
        // Builds one tab per adapter page and keeps tab selection and swiping in step.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in initViews; finishing returns to the
        // previous screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
