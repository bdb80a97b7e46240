/*
 * Serves a fixed set of prebuilt fragments as pages, with their titles taken from a parallel list;
 * only the page on screen is resumed.
 */
package com.landarel.heena.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab screen: page i is fragments.get(i) under the tab title titles.get(i).
 */
public class ScreenPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;
    /**
     * Must have at least as many entries as the fragment list, since getPageTitle indexes it with
     * any page position.
     */
    private final List<String> mTitles;

    public ScreenPagerAdapter(List<? extends Fragment> fragments, List<String> titles, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
