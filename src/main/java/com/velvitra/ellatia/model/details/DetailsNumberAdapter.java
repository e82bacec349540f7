/*
 * Binds episode records to rows in the episode list: cover image, name, lock icon, formatted
 * duration and episode label. The viewPagerPosition string, set from outside, picks the row that
 * matches the episode on screen. That row shows a looping animation and its duration is hidden,
 * while every other row shows its duration. Because rows are only redrawn when bound, a new
 * position takes effect on the rows that bind after the call.
 */
package com.velvitra.ellatia.model.details;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;

import java.util.List;
import java.util.Objects;

import org.libpag.PAGImageView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

public class DetailsNumberAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder> {
    private Context context;
    List<WatchEpisodeBean.RecordsBean> data;
    private DetailsActivity detailsActivity;
    private String currentEpisode;//标识当前用户是第几集
    private String viewPagerPosition = "" ;//标识当前显示的第几集

    public DetailsNumberAdapter(Context context, List<WatchEpisodeBean.RecordsBean> data, DetailsActivity detailsActivity, String currentEpisode){
        super(R.layout.item_details_number, data);
        this.context = context;
        this.data = data;
        this.currentEpisode = currentEpisode;
        this.detailsActivity = detailsActivity;
    }


    /**
     * Only the stored string changes here; rows already on screen keep their look until the
     * adapter rebinds them.
     */
    public void setViewPagerPosition(String position) {
        this.viewPagerPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, WatchEpisodeBean.RecordsBean recordsBean) {
        TextView tvName = holder.getView(R.id.anthology_list_name);
        TextView tvNumber = holder.getView(R.id.anthology_list_number);
        TextView tvTime = holder.getView(R.id.anthology_list_time);
        ImageView ivCover = holder.getView(R.id.anthology_list_image);
        ImageView ivTheLock = holder.getView(R.id.The_lock);
        PAGImageView bewatch = holder.getView(R.id.de_watch);
        ImageView bewatch_obw = holder.getView(R.id.de_watch_text);
        TextView gangnumber = holder.getView(R.id.anthology_gang_number);
        // Both the rounded-corner options and the later transform use a radius of 10. The same
        // placeholder image stands in while loading, on error and for a null cover.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(recordsBean.getCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(ivCover);
        tvName.setText(recordsBean.getName());
        // The lock icon follows the record's flag, but the highlighted locked branch below hides
        // it again.
        if (!recordsBean.isLockFlag()) {
            ivTheLock.setVisibility(View.GONE);
        }else {
            ivTheLock.setVisibility(View.VISIBLE);
        }
        // The duration is split into hours, minutes and seconds: 3725 gives 1, 2 and 5, shown as
        // "01:02:05".
        int hours = (int) (recordsBean.getDuration() / 3600);
        int minutes = (int) ((recordsBean.getDuration() % 3600) / 60);
        int secs = (int) (recordsBean.getDuration() % 60);
        String dhours, dminutes, dsecs;
        dhours = String.format("%02d", hours);
        dminutes = String.format("%02d", minutes);
        dsecs = String.format("%02d", secs);

        String duration = dhours + ":" + dminutes + ":" + dsecs;
        // Under one hour the hours part is dropped, so a duration of 125 shows as "02:05".
        if (hours == 0) {
            duration = dminutes + ":" + dsecs;
        }
        tvTime.setText(duration);
        tvTime.setText(duration);
        tvNumber.setText("第"+recordsBean.getEpisodeNo()+"集");
        // The episode number is turned into a string to compare it with the position text;
        // Objects.equals also handles a null position without throwing.
        if (Objects.equals(viewPagerPosition, "" + recordsBean.getEpisodeNo())) {//当前显示的集数
            // Both branches show the animation and hide the duration. The locked branch also hides
            // the lock icon, so the highlighted row never shows a lock.
            if (recordsBean.isLockFlag()) {
                bewatch_obw.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
                ivTheLock.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                gangnumber.setVisibility(View.VISIBLE);
                bewatch.setVisibility(View.VISIBLE);
                bewatch.setPath("assets://pag_bewatch.pag");
                bewatch.setRepeatCount(-1);
                bewatch.play();
            } else {
                bewatch_obw.setVisibility(View.VISIBLE);
                bewatch.setVisibility(View.VISIBLE);
                bewatch.setPath("assets://pag_bewatch.pag");
                bewatch.setRepeatCount(-1);
                bewatch.play();
                tvNumber.setVisibility(View.VISIBLE);
                gangnumber.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
            }

        } else {
            bewatch_obw.setVisibility(View.GONE);
            bewatch.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
            gangnumber.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }
    }
}
