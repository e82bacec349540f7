/*
 * Five-page adapter for the main screen's ViewPager2 that builds each page on demand and remembers
 * the home and welfare pages it built, so the activity can call into them. Those references are
 * set only in createFragment, so they stay null until the pager has asked for pages 0 and 2.
 */
package com.velvitra.ellatia.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvitra.ellatia.ui.fragment.FoundFragment;
import com.velvitra.ellatia.ui.fragment.HomeFragment;
import com.velvitra.ellatia.ui.fragment.MineMvvmFragment;
import com.velvitra.ellatia.ui.fragment.TheatersFragment;
import com.velvitra.ellatia.ui.fragment.WelfaresTabFragment;

/**
 * MainActivity's tab pages, in the order of MainVM.buildTabItems: 首页, 剧场, 福利, 发现, 我的.
 * It keeps the home and welfare pages, which MainActivity reaches into.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private HomeFragment homeFragment;
    private WelfaresTabFragment welfareFragment;

    public ViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                homeFragment = new HomeFragment();
                return homeFragment;
            case 1:
                return TheatersFragment.newInstance();
            case 2:
                welfareFragment = new WelfaresTabFragment();
                return welfareFragment;
            case 3:
                return new FoundFragment();
            // Any position other than 0 to 3 gets the last page, so position 4 needs no case of
            // its own.
            default:
                return new MineMvvmFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the switch in createFragment.
        return 5;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public WelfaresTabFragment getWelfareFragment() {
        return welfareFragment;
    }
}
