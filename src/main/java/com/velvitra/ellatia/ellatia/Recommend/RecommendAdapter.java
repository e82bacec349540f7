package com.velvitra.ellatia.ellatia.Recommend;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velvitra.ellatia.view.theaternew.FragmentAdapter;

import java.util.List;

/**
 * The older recommend feed's pager: one RecommendEllaTiaFragment per drama, in the order of the
 * list the feed fills.
 */
public class RecommendAdapter extends FragmentAdapter {

    public RecommendAdapter(@NonNull FragmentActivity activity, List<RecommendEllaTiaFragment> fragments) {
        super(activity, fragments);
    }
}
