/*
 * Binds each episode record of a series to a list row showing the cover, name, formatted duration,
 * episode number and a lock icon. The row for the episode that the host activity's pager currently
 * shows also gets a playing marker. The adapter reads the activity's vPager on every bind, so the
 * marker only moves when rows are rebound. Only the last row shows the bottom footer layout.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;

import java.util.List;

import org.libpag.PAGImageView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

public class SelectionWatchAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder>{

    private Context context;

    List<WatchEpisodeBean.RecordsBean> data;

    private DramaSeriesActivity dramaSeriesActivity;

    /**
     * Overwritten on every bind, so it only ever holds the most recently bound row's footer.
     */
    private LinearLayout item_anthology_list_bottom_linearLayout;

    public void setData(List<WatchEpisodeBean.RecordsBean> data) {
        this.data = data;
    }

    public SelectionWatchAdapter(Context context, List<WatchEpisodeBean.RecordsBean> data, DramaSeriesActivity dramaSeriesActivity) {
        super(R.layout.item_anthology_list, data);
        this.dramaSeriesActivity = dramaSeriesActivity;
        this.context = context;
        this .data = data;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, WatchEpisodeBean.RecordsBean item) {

        TextView title = holder.getView(R.id.anthology_list_name);
        TextView section = holder.getView(R.id.anthology_list_number);
        TextView anthology_list_time = holder.getView(R.id.anthology_list_time);
        ImageView icon = holder.getView(R.id.anthology_list_image);
        TextView go_on_broadcasting = holder.getView(R.id.anthology_gang_number);
        item_anthology_list_bottom_linearLayout = holder.getView(R.id.item_anthology_list_Bottom_LinearLayout);
        ImageView The_lock = holder.getView(R.id.The_lock);

        // The later transform call center-crops and then rounds the corners by 20 pixels. One
        // placeholder image covers loading, errors and a null cover.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getCover()).apply(myOptions).placeholder(R.mipmap.vertical_occupation_bitmap).error(R.mipmap.vertical_occupation_bitmap).fallback(R.mipmap.vertical_occupation_bitmap).transform(new CenterCrop(), new RoundedCorners(20)).into(icon);
        title.setText(item.getName());

        // Duration is split as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // 01:02:05, while 125 gives 00:02:05, which is trimmed to 02:05 below.
        long duration = item.getDuration();

        // 计算小时数、分钟数和秒数
        int hours = (int) (duration / 3600);
        int minutes = (int) ((duration % 3600) / 60);
        int seconds = (int) (duration % 60);
        String HH = String.format("%02d",hours);
        String mm = String.format("%02d",minutes);
        String ss = String.format("%02d",seconds);
        String formattedDuration = HH+":"+mm+":"+ss;

        // 如果小时数为零，则只显示分钟和秒

        if (hours == 0) {
            formattedDuration = mm+":"+ss;
        }
        anthology_list_time.setText(formattedDuration);

        section.setText("第"+item.getEpisodeNo()+"集");

        // A locked episode hides the lock when its publish status is "1" or "3" and shows it
        // otherwise, and an unlocked episode always hides it.
        if (item.isLockFlag() == true){
            if ("1".equals(item.getPublishStatus()) || "3".equals(item.getPublishStatus())){
                The_lock.setVisibility(View.GONE);
            }else {
                The_lock.setVisibility(View.VISIBLE);
            }
        }else if (item.isLockFlag() == false){
            The_lock.setVisibility(View.GONE);
        }
        // The pager index is 0-based and episode numbers are 1-based, so index 4 marks episode 5
        // as playing; that row starts the PAG animation from assets and hides the duration.
        PAGImageView pagImageView = holder.getView(R.id.be_watch);
        ImageView beWatchText = holder.getView(R.id.be_watch_text);
        //正在观看的集数
        if(dramaSeriesActivity.vPager.getCurrentItem()+1== item.getEpisodeNo()){
            pagImageView.setVisibility(View.VISIBLE);
            beWatchText.setVisibility(View.VISIBLE);
            section.setVisibility(View.VISIBLE);
            anthology_list_time.setVisibility(View.GONE);
            go_on_broadcasting.setVisibility(View.VISIBLE);
            pagImageView.setPath("assets://pag_bewatch.pag");
            pagImageView.setRepeatCount(-1);
            pagImageView.play();
        }else {
            // Every other row resets each view that the playing branch changes, because a recycled
            // row may last have been the playing one.
            section.setVisibility(View.VISIBLE);
            anthology_list_time.setVisibility(View.VISIBLE);
            go_on_broadcasting.setVisibility(View.VISIBLE);
            beWatchText.setVisibility(View.GONE);
            pagImageView.setVisibility(View.GONE);

        }

        // The adapter position is compared with the last index, so the footer shows only on the
        // final row and every other row hides it explicitly.
        if(holder.getAdapterPosition()== getItemCount()-1){
            holder.getView(R.id.item_anthology_list_Bottom_LinearLayout).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_anthology_list_Bottom_LinearLayout).setVisibility(View.GONE);
        }

    }
}
