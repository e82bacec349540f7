package com.velvitra.ellatia.ellatia.Dramaseries;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * DramaSeriesActivity's pager: one page per episode, each the DramaSeriesFragment the activity
 * built for it, in episode order.
 */
public class DramaSeriesAdapter extends FragmentStateAdapter {

    private final List<DramaSeriesFragment> fragments;

    public DramaSeriesAdapter(@NonNull DramaSeriesActivity activity, List<DramaSeriesFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
