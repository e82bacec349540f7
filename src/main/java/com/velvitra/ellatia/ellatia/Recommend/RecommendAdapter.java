package com.velvitra.ellatia.ellatia.Recommend;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The older recommend feed's pager: one RecommendEllaTiaFragment per drama, in the order of the
 * list the feed fills.
 */
public class RecommendAdapter extends FragmentStateAdapter {

    private final List<RecommendEllaTiaFragment> fragments;

    public RecommendAdapter(@NonNull FragmentActivity activity, List<RecommendEllaTiaFragment> fragments) {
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
