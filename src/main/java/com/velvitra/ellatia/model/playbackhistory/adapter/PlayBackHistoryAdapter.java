/*
 * Binds play-history entries to list rows: a rounded cover image, the name, an update-status line
 * and the last watched episode. The selection overlay shows only while the owning activity's
 * isClick() is true. Which rows are selected is kept in the activity's getDeleteIds collection as
 * Long episode ids, not in the adapter. Tapping a row's overlay toggles that id, asks the activity
 * to refresh its select-all view, then rebinds every row.
 */
package com.velvitra.ellatia.model.playbackhistory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.model.playbackhistory.PlaybackHistoryActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlayBackHistoryAdapter extends BaseQuickAdapter<PlayHistoryApi.DataBean.DataListBean, BaseViewHolder> {
    private PlaybackHistoryActivity activity;
    List<PlayHistoryApi.DataBean.DataListBean> data;
    private boolean isClick;

    private LinearLayout playbackHistory_delete;

    public LinearLayout getPlaybackHistory_delete() {
        return playbackHistory_delete;
    }

    public PlayBackHistoryAdapter(PlaybackHistoryActivity activity, List<PlayHistoryApi.DataBean.DataListBean> data, boolean isClick) {
        super(R.layout.item_playback_history, data);
        this.isClick = isClick;
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayHistoryApi.DataBean.DataListBean bean) {

        ImageView playBackHistoryImage = holder.getView(R.id.item_PlayBackHistory_Image);
        TextView playBackHistoryName = holder.getView(R.id.item_PlayBackHistory_Name);
        TextView playBackHistoryNumber = holder.getView(R.id.item_PlayBackHistory_Number);
        TextView coverTv = holder.getView(R.id.item_PlayBackHistory_ImageTexty);
        RelativeLayout click_select = holder.getView(R.id.ph_iv_click_rr);
        ImageView click_s_m = holder.getView(R.id.ph_iv_click);



        // RoundedCorners takes a radius in pixels. The same placeholder image serves while
        // loading, on a load error and, as the fallback, when the cover model is null.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(activity)
                .load(bean.getVideoCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(playBackHistoryImage);

        playBackHistoryName.setText(bean.getVideoName());
        // Only status 1 (ongoing) and status 2 (complete) show a count in coverTv. Any other value
        // clears the text the recycled view already holds.
        if (bean.getUpdateStatus() == 1){
            coverTv.setText("更新至" + bean.getUpdateNo() + "集");
        }else if (bean.getUpdateStatus() == 2){
            coverTv.setText("全" + bean.getUpdateNo() + "集");
        }else {
            coverTv.setText("");
        }
        playBackHistoryNumber.setText("观看至" + bean.getEpisodeNo() + "集");


        // Held as a Long object so that contains, add and remove on the ids collection compare by
        // value, using the same boxed id for both the check and the toggle.
        Long episodeId = Long.valueOf(bean.getId());

        // Both branches set visibility explicitly because rows are recycled and may still show the
        // previous item's state.
        if (activity.isClick()){
            click_select.setVisibility(View.VISIBLE);
        }else {
            click_select.setVisibility(View.GONE);
        }

        // A selected row uses the dark or the white check icon depending on the "AndroidLightMode"
        // preference. An unselected row uses the same icon in both modes.
        if (activity.getDeleteIds().contains(episodeId)){
            // 浅色模式
            if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")){
                click_s_m.setImageResource(R.mipmap.ic_selected);
            }else {
                click_s_m.setImageResource(R.mipmap.ic_selected_white);
            }
        }else {
            click_s_m.setImageResource(R.mipmap.ic_unselected);
        }

        // The listener captures this row's episodeId. Order matters: the selection set is updated
        // first, then the activity refreshes its select-all view from it, then
        // notifyDataSetChanged() rebinds all rows so every icon matches the new set.
        click_select.setOnClickListener(v -> {
            if (activity.getDeleteIds().contains(episodeId)){
                activity.getDeleteIds().remove(episodeId);
            }else {
                activity.getDeleteIds().add(episodeId);
            }
            activity.setClickAllView();
            notifyDataSetChanged();
        });
    }
}
