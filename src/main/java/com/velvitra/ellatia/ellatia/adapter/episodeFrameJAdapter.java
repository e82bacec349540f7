/*
 * Binds each NewPager range of the drama page into an item_episode row as "start - end" and
 * colours the text by whether that range is the one the DetailsActivity currently holds. The
 * colour is only set when a row is bound, so after the activity switches its current range the
 * list has to be re-bound for the highlight to move.
 */
package com.velvitra.ellatia.ellatia.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ellatia.dialog.NewPager;
import com.velvitra.ellatia.model.details.DetailsActivity;

import java.util.List;

/**
 * EpisodeFrameAdapter's "start - end" range labels on the drama page (model.details): the range
 * the page holds as current is highlighted.
 */
public class episodeFrameJAdapter extends BaseQuickAdapter<NewPager, BaseViewHolder> {

    /**
     * The page supplies both the current range to compare against and the context used for colour
     * lookups.
     */
    private final DetailsActivity activity;

    public episodeFrameJAdapter(DetailsActivity activity, List<NewPager> data) {
        super(R.layout.item_episode, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewPager item) {
        TextView tv_number = helper.getView(R.id.item_episode_number);
        tv_number.setText(item.getStart() + " - " + item.getEnd());
        // This is a reference comparison, so only the exact object the activity returns is
        // highlighted; a separate NewPager with the same start and end is not.
        if (activity.getNewPager() == item) {
            tv_number.setTextColor(activity.getColor(R.color.DE_FFFFFFF));
        } else {
            tv_number.setTextColor(activity.getColor(R.color.F_61FFFFFF));
        }
    }
}
