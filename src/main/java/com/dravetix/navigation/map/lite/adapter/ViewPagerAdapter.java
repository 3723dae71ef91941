/*
 * Serves pager pages and their titles from two lists read at the same position.
 */
package com.dravetix.navigation.map.lite.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页卡内容
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragment列表
     */
    private List<Fragment> fragments;

    /**
     * 页卡标题集合
     */
    private List<String> titles;

    protected ViewPagerAdapter() {
        super((FragmentManager) null);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list is indexed like the fragment list, so it needs at least as many entries
        // as getCount reports.
        return titles.get(position);
    }
}
