package com.velvitra.ellatia.ellatia.Dramaseries;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.view.theaternew.FragmentAdapter;

import java.util.List;

/**
 * DramaSeriesActivity's pager: one page per episode, each the DramaSeriesFragment the activity
 * built for it, in episode order.
 */
public class DramaSeriesAdapter extends FragmentAdapter {

    public DramaSeriesAdapter(@NonNull DramaSeriesActivity activity, List<DramaSeriesFragment> fragments) {
        super(activity, fragments);
    }
}
