/*
 * Binds each row of the collected-videos list: the cover image, the title, the episode progress
 * text and a selection box for edit mode. Edit mode and the selected ids live in the owning
 * activity. Each bind reads them, and a click on the edit area asks the activity to toggle that
 * row's id, then rebinds all rows. Exceptions during a bind are caught and printed, so a bad item
 * leaves its row partly bound instead of crashing the list.
 */
package com.velvitra.ellatia.ui.mine.collect.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyCollectListAdapter extends BaseQuickAdapter<PlayHistoryApi.DataBean.DataListBean, BaseViewHolder> {

    /**
     * The owning screen. convert reads its isEditMode and isSelected, and a click writes through
     * toggleSelection, so it must be non-null before the first bind.
     */
    public MyCollectListActivity activity;

    public List dataList;

    public MyCollectListAdapter(MyCollectListActivity activity, @Nullable List<PlayHistoryApi.DataBean.DataListBean> data) {
        super(R.layout.U2, data);
        this.activity = activity;
        dataList = data;
    }


    @Override
    public void convert(BaseViewHolder holder, final PlayHistoryApi.DataBean.DataListBean item) {
        ImageView vodCoverIv = holder.getView(R.id.r4);
        TextView vodTitleTv = holder.getView(R.id.s4);
        TextView lastWatchProgressTv = holder.getView(R.id.q4);
        RelativeLayout editContainer = holder.getView(R.id.p4);
        ImageView editSelectBox = holder.getView(R.id.o4);
        ImageView dot = holder.getView(R.id.n4);
        // The views are fetched before this check, so a null item leaves the recycled row showing
        // whatever it last held.
        if (item == null) {
            return;
        }
        // Whatever throws inside this block, such as a missing id, skips only the remaining steps
        // for this row.
        try {
            Glide.with(holder.itemView.getContext())
                    .load(item.videoCover)
                    .placeholder(R.mipmap.w1)
                    .error(R.mipmap.w1)
                    .fallback(R.mipmap.w1)
                    .into(vodCoverIv);
            vodTitleTv.setText(item.videoName);
            // An empty episodeNo shows as 1. For example, episodeNo "3" with updateNo 10 gives
            // "3集/更新至10集" for status 1, or "3集/10集" for status 2. Other statuses clear the text.
            if (item.updateStatus == 1) {
                lastWatchProgressTv.setText((TextUtils.isEmpty(item.episodeNo) ? 1 : item.episodeNo) + "集/更新至" + item.updateNo + "集");
            } else if (item.updateStatus == 2) {
                lastWatchProgressTv.setText((TextUtils.isEmpty(item.episodeNo) ? 1 : item.episodeNo) + "集/" + item.updateNo + "集");
            } else {
                lastWatchProgressTv.setText("");
            }
            dot.setVisibility(View.GONE);
            final Long id = item.id;
            // an item without an id stops here, before the edit controls are bound
            id.longValue();
            if (activity.isEditMode) {
                editContainer.setVisibility(View.VISIBLE);
            } else {
                editContainer.setVisibility(View.GONE);
            }
            if (activity.isSelected(id)) {
                editSelectBox.setImageResource(R.mipmap.l0);
            } else {
                editSelectBox.setImageResource(R.mipmap.x0);
            }
            // The listener captures this row's id, and each bind sets a new one, so a recycled
            // view never keeps an old row's id.
            editContainer.setOnClickListener((v) -> {
                toggleItemSelection(id, v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity flips the id's selection first. A full notifyDataSetChanged then makes every
     * visible select box read isSelected again, not only the clicked one. Last, the click goes to
     * the Sensors analytics helper.
     */
    public final void toggleItemSelection(final Long id, View view) {
        activity.toggleSelection(id);
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
