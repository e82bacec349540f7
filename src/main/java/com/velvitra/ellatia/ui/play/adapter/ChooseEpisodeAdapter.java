/*
 * Supplies a ViewPager2 with exactly two pages. Page 0 is built through
 * ChooseEpisodeFragment.newInstance(), and page 1 is a new ChooseMovieClipsFragment.
 */
package com.velvitra.ellatia.ui.play.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvitra.ellatia.ui.play.dialog.fragment.ChooseEpisodeFragment;
import com.velvitra.ellatia.ui.play.dialog.fragment.ChooseMovieClipsFragment;

public class ChooseEpisodeAdapter extends FragmentStateAdapter {
    public ChooseEpisodeAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 falls through to the clips page, so raising the count in
        // getItemCount also needs a new branch here.
        if (position == 0) {
            return ChooseEpisodeFragment.newInstance();
        } else {
            return new ChooseMovieClipsFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
