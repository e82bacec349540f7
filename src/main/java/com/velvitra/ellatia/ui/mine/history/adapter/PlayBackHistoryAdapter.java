/*
 * Binds one play-history entry to a list row: the cover through Glide, with one image used as
 * placeholder, error and fallback, then the title and a progress line built from episodeNo,
 * updateNo and updateStatus. Selection state is not kept here. Each bind asks the owning
 * PlayHistoryActivity whether edit mode is on and whether the entry's id is selected. A tap on the
 * edit area toggles that id in the activity and redraws every row, so each checkbox image is set
 * again from the activity's state.
 */
package com.velvitra.ellatia.ui.mine.history.adapter;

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
import com.velvitra.ellatia.ui.mine.history.PlayHistoryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class PlayBackHistoryAdapter extends BaseQuickAdapter<PlayHistoryApi.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Read on every bind for editMode and selection; if it is null, the call throws inside the try
     * block, which only prints the stack trace.
     */
    public PlayHistoryActivity activity;

    public List items;

    public PlayBackHistoryAdapter(PlayHistoryActivity activity,@Nullable List<PlayHistoryApi.DataBean.DataListBean> data) {
        super(R.layout.U2, data);
        this.activity = activity;

        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder holder, PlayHistoryApi.DataBean.DataListBean item) {


        ImageView vodCoverIv = holder.getView(R.id.r4);
        TextView vodTitleTv = holder.getView(R.id.s4);

        TextView lastWatchProgressTv = holder.getView(R.id.q4);
        RelativeLayout editContainer = holder.getView(R.id.p4);
        ImageView editSelectBox = holder.getView(R.id.o4);
        ImageView dot = holder.getView(R.id.n4);

        // A null entry returns before anything is set, so a recycled row keeps whatever the
        // previous entry put in it.
        if (item==null) {
            return;
        }


        // Any exception during binding is caught and printed, so one bad entry does not end the
        // list but can leave its row partly filled.
        try {

            Glide.with(holder.itemView.getContext())
                    .load(item.videoCover)
                    .placeholder(R.mipmap.w1)
                    .error(R.mipmap.w1)
                    .fallback(R.mipmap.w1)
                    .into(vodCoverIv);


            vodTitleTv.setText(item.videoName);

            if (item.updateStatus==1) {
                // A blank episodeNo shows as 1: episodeNo "" with updateNo 12 gives "1集/更新至12集".
                // An updateStatus other than 1 or 2 clears the status text.
                lastWatchProgressTv.setText((TextUtils.isEmpty(item.episodeNo) ? 1 : item.episodeNo) + "集/更新至" + item.updateNo + "集");

            } else if (item.updateStatus==2) {
                lastWatchProgressTv.setText((TextUtils.isEmpty(item.episodeNo) ? 1 : item.episodeNo) + "集/" + item.updateNo + "集");

            } else {
                lastWatchProgressTv.setText("");
            }
            dot.setVisibility(View.GONE);
            // The id is captured at bind time, so the click lambda toggles the entry this row last
            // showed.
            Long id = item.id;


            if (activity.editMode) editContainer.setVisibility(View.VISIBLE);
            else editContainer.setVisibility(View.GONE);
            if (activity.isSelected(id)) {
                editSelectBox.setImageResource(R.mipmap.l0);
            } else {
                editSelectBox.setImageResource(R.mipmap.x0);
            }
            editContainer.setOnClickListener(v -> {
                activity.toggleSelection(id);
                // A full refresh rather than a single-item one, so every visible row re-reads
                // isSelected and redraws its box.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }catch (Exception e) {
            e.printStackTrace();
        }


    }
}
