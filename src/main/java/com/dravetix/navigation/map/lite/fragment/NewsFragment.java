/*
 * Shows a tabbed pager of news pages built from a list of ZiXunListItemBean items handed in
 * through the fragment arguments, plus an ad shown in a container from the same layout.
 * newInstance stores the list in a Bundle, onCreate reads it back into items, and onCreateView
 * inflates the layout once and wires the inner adapter to the ViewPager and TabLayout. The adapter
 * makes one NewsItemFragment page per item, titles each tab with the item's name, and tracks which
 * page is currently primary.
 */
package com.dravetix.navigation.map.lite.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldedex.magneticcompasspro.R;
import com.google.android.material.tabs.TabLayout;
import com.yingyongduoduo.ad.bean.ZiXunListItemBean;
import com.dravetix.navigation.map.lite.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    /**
     * Stays null when the fragment has no arguments; the adapter then reports zero pages.
     */
    List<ZiXunListItemBean> items;
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private GoogleMusicAdapter pagerAdapter;
    private LinearLayout adContainer;
    public static NewsFragment newInstance(List<ZiXunListItemBean> list) {
        Bundle args = new Bundle();
        // The cast needs the passed list to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void setupPager() {
        // Uses the child fragment manager so page fragments are owned by this fragment;
        // setupWithViewPager then builds one tab per page from getPageTitle.
        pagerAdapter = new GoogleMusicAdapter(this.getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            items =  getArguments().getParcelableArrayList("list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }else{
            // Runs only on the first call, so later calls return the same view with the same
            // adapter; attachToRoot is false because the caller attaches the returned view.
            rootView = inflater.inflate(R.layout.fragment_zixun, container, false);
            viewPager = rootView.findViewById(R.id.pager);
            tabLayout = rootView.findViewById(R.id.tabLayout);
           adContainer = rootView.findViewById(R.id.baiduad);
            setupPager();
        }
        return rootView;
    }

    @Override
    public boolean needsAdManager() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adContainer is assigned in onCreateView, which the fragment lifecycle runs before
        // onResume.
        adManager.showAd(adContainer,getActivity());
    }

    public GoogleMusicAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public class GoogleMusicAdapter extends FragmentPagerAdapter {

        private Fragment currentFragment;

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            // getItem and getPageTitle do no null or bounds check and rely on the pager asking
            // only for positions below this count.
            return items == null ? 0 : items.size();
        }

        @Override
        public Fragment getItem(int i) {
            return NewsItemFragment.newInstance(items.get(i));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as removed on notifyDataSetChanged, so the pager
            // re-instantiates pages at every position.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the page the pager marks as primary so getCurrentFragment can return it;
            // it stays null until the pager first calls this.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
