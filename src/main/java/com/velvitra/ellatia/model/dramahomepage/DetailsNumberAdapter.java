/*
 * List adapter for an episode picker. Each row shows a rounded, center-cropped cover, a title, the
 * episode number, a lock icon for locked episodes, and a duration shown as mm:ss or hh:mm:ss. The
 * row whose episode number equals selectedEpisodeNo hides the duration and the lock icon, and
 * plays a looping PAG animation instead. Callers change the selection with setSelectedEpisodeNo
 * and must refresh the adapter themselves.
 */
package com.velvitra.ellatia.model.dramahomepage;


import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

import java.util.List;

import org.libpag.PAGImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;

public class DetailsNumberAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean , BaseViewHolder> {
    /**
     * The same list reference that is handed to the base adapter.
     */
    public List episodeList;
    /**
     * Defaults to 0, so no row is selected until it is set, unless an item has episode number 0.
     */
    public int selectedEpisodeNo; // 选中的集数

    public Context context;
    public DetailsActivity activity;

    public DetailsNumberAdapter(Context context, @Nullable List<WatchEpisodeBean.RecordsBean> data ,DetailsActivity activity) {
        super(R.layout.I1, data);
        this.context = context;
        this.episodeList =data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, WatchEpisodeBean.RecordsBean item) {
        TextView tv_title = helper.getView(R.id.c0);
        TextView tv_epesodeNo = helper.getView(R.id.d0);
        TextView duration = helper.getView(R.id.e0);
        ImageView coverImg = helper.getView(R.id.b0);
        ImageView lockImg = helper.getView(R.id.o);
        PAGImageView pagImage = helper.getView(R.id.f2);
        ImageView ivBeRebranding =  helper.getView(R.id.g2);
        TextView num = helper.getView(R.id.a0);

        // Glide's later transform call replaces the transformation set through apply. The
        // effective result is center-crop followed by 10-pixel rounded corners.
        RequestOptions options= RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getCover())
                .apply(options)
                .placeholder(R.mipmap.W0)
                .error(R.mipmap.W0)
                .fallback(R.mipmap.W0)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(coverImg);
        tv_title.setText(item.getName());

        // Lock visibility is set on every bind because recycled rows keep the previous item's
        // state. The selected branch below may hide it again.
        if(!item.isLockFlag()){
            lockImg.setVisibility(View.GONE);
        }else {
            lockImg.setVisibility(View.VISIBLE);
        }

        //设置视频时间格式
        long durationS = item.getDuration();

        // Example: 3725 s gives hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, so
        // 01:02:05. For 125 s, hours is 0, so the text is 02:05. Hours are not capped at 24.
        int hours = (int) (durationS / 3600);
        int minutes = (int) ((durationS % 3600) / 60);
        int remainderSeconds = (int) (durationS % 60);
        String hoursFormatted  = String.format("%02d", hours);
        String minutesFormatted  = String.format("%02d", minutes);
        String remainderSecondsFormatted  = String.format("%02d", remainderSeconds);

        String formattedHoursMinutesOrSeconds  = hoursFormatted +":" +minutesFormatted +":" +remainderSecondsFormatted;
        if (hours == 0) {
            formattedHoursMinutesOrSeconds  = minutesFormatted +":" +remainderSecondsFormatted;
        }

        duration.setText(formattedHoursMinutesOrSeconds);
        duration.setText(formattedHoursMinutesOrSeconds);
        // The episode number is wrapped in fixed Chinese text.
        tv_epesodeNo.setText("第"+item.getEpisodeNo()+"集");

        //选中的item和没选中
        if (selectedEpisodeNo  == item.getEpisodeNo() ){
            if (item.isLockFlag()){
                ivBeRebranding.setVisibility(View.VISIBLE);
                tv_epesodeNo.setVisibility(View.VISIBLE);
                lockImg.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
                num.setVisibility(View.VISIBLE);

                pagImage.setVisibility(View.VISIBLE);
                pagImage.setPath("assets://pag_bewatch.pag");
                pagImage.setRepeatCount(-1);
                pagImage.play();
            }else {
                ivBeRebranding.setVisibility(View.VISIBLE);

                pagImage.setVisibility(View.VISIBLE);
                pagImage.setPath("assets://pag_bewatch.pag");
                pagImage.setRepeatCount(-1);
                pagImage.play();
                tv_epesodeNo.setVisibility(View.VISIBLE);
                num.setVisibility(View.VISIBLE);
                duration.setVisibility(View.GONE);
            }

        }else {
            // Resets the views the selected branch changed, so a recycled row that was selected
            // returns to the plain layout.
            ivBeRebranding.setVisibility(View.GONE);
            pagImage.setVisibility(View.GONE);
            tv_epesodeNo.setVisibility(View.VISIBLE);
            num.setVisibility(View.VISIBLE);
            duration.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does not notify the adapter, so the caller must refresh the rows for convert to apply the
     * new selection.
     */
    public void setSelectedEpisodeNo(int episodeNo) {
        this.selectedEpisodeNo = episodeNo;
    }
}
