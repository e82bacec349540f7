/*
 * Binds recently updated video beans into cells. Each cell gets a rounded cover loaded through
 * Glide, the video name, and an episode label chosen by the bean's update status.
 */
package com.velvitra.ellatia.model.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.discovery.api.LatelyUpdateApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LatelyUpdateAdapter extends BaseQuickAdapter<LatelyUpdateApi.Bean, BaseViewHolder> {

    List<LatelyUpdateApi.Bean> data;
    private Context context;

    public LatelyUpdateAdapter(Context context, List<LatelyUpdateApi.Bean> data) {
        super(R.layout.item_lately_update,data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LatelyUpdateApi.Bean item) {
        ImageView image = helper.getView(R.id.itemLatelyUpdateImage);
        TextView titles = helper.getView(R.id.itemLatelyUpdateTitles);
        TextView number = helper.getView(R.id.itemLatelyUpdateNumber);

        // The corner radius of 10 is in pixels of the loaded bitmap.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The same placeholder image shows while loading, when loading fails, and when the cover
        // URL is null.
        Glide.with(context).load(item.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(image);
        titles.setText(item.getName());
        // For example, 30 episodes with status 1 reads "更新至30集", and any other status reads
        // "全30集".
        if (item.getUpdateStatus() == 1){
            number.setText("更新至"+item.getTotalEpisode()+"集");
        }else {
            number.setText("全"+item.getTotalEpisode()+"集");
        }


    }
}
