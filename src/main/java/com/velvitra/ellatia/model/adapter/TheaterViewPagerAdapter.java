/*
 * Supplies a ViewPager2 with two pages, a binge-watch page at position 0 and a recommendation page
 * at position 1, each built with the owning TheaterFragment. The recommendation page is also kept
 * in a field so callers can reach it.
 */
package com.velvitra.ellatia.model.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvitra.ellatia.ellatia.Recommend.RecommendFragment;
import com.velvitra.ellatia.model.home.TheaterFragment;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.BingWatchNewFragment;

public class TheaterViewPagerAdapter extends FragmentStateAdapter {
    TheaterFragment theaterFragment;
    private RecommendFragment recommendFragment;

    /**
     * Returns null until createFragment has built position 1; a later recreation of that page
     * replaces the stored instance.
     */
    public RecommendFragment getRecommendFragment() {
        return recommendFragment;
    }

    public TheaterViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, TheaterFragment theaterFragment) {
        super(fragmentManager, lifecycle);
        this.theaterFragment = theaterFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0://追剧
                return new BingWatchNewFragment(theaterFragment) ;
            case 1://推荐
                recommendFragment = new RecommendFragment(theaterFragment) ;
                return recommendFragment;
        }
        // Reached only for positions other than 0 and 1, which a getItemCount of 2 keeps
        // ViewPager2 from requesting.
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
