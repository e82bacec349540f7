/*
 * Supplies the three theater pages to a ViewPager2: binge-watching at position 0, drama list at 1
 * and recommendations at 2. Positions 0 and 1 are cached in fields that both createFragment and
 * the public getters create lazily. Because of this, pager and callers share one instance
 * whichever side asks first. Position 2 gets a new RecommendFragment on every createFragment call,
 * and getRecommendFragment returns the latest one. The HomeFragment passed in is only stored.
 */
package com.velvitra.ellatia.model.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvitra.ellatia.ui.fragment.HomeFragment;
import com.velvitra.ellatia.ui.fragment.RecommendFragment;
import com.velvitra.ellatia.ui.home.BingeWatchingFragment;
import com.velvitra.ellatia.ui.home.DramasWatchListFragment;

/**
 * 影院viewpager
 */
public class TheaterViewPagerAdapter extends FragmentStateAdapter {

    public BingeWatchingFragment bingeWatchingFragment;
    public DramasWatchListFragment dramasWatchListFragment;
    public RecommendFragment recommendFragment;
    public HomeFragment homeFragment;

    public TheaterViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, HomeFragment homeFragment) {
        super(fragmentManager, lifecycle);
        this.homeFragment=homeFragment;
    }

    /**
     * 追剧
     */
    public BingeWatchingFragment getBingeWatchingFragment() {
        // Lazy creation matches case 0 of createFragment, so both paths hand out the same
        // fragment.
        if(bingeWatchingFragment==null){
            bingeWatchingFragment=new BingeWatchingFragment();
        }
        return bingeWatchingFragment;
    }

    @Override
    public Fragment createFragment(int position) {

        switch (position){
            case 0:
                if(bingeWatchingFragment==null){
                    bingeWatchingFragment=new BingeWatchingFragment();
                }
                return bingeWatchingFragment;

            case 1:
                if(dramasWatchListFragment==null){
                    dramasWatchListFragment=new DramasWatchListFragment();
                }
                return dramasWatchListFragment;

            case 2:
                // Not cached: each call replaces the field with a fresh instance.
                recommendFragment=new RecommendFragment();
                return recommendFragment;

        }

        return null;

    }

    /**
     * 剧单
     */
    public DramasWatchListFragment getDramasWatchListFragment() {
        if(dramasWatchListFragment==null){
            dramasWatchListFragment=new DramasWatchListFragment();
        }
        return dramasWatchListFragment;
    }

    public RecommendFragment getRecommendFragment() {

        // Returns null until createFragment has built position 2.
        return recommendFragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at three, so the pager asks createFragment only for positions 0 to 2.
        return 3;
    }
}
