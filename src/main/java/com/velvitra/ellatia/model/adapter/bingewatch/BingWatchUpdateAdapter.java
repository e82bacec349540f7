/*
 * Binds recently updated titles into cells with a rounded cover, the name and one episode label,
 * using LatelyUpdateApi beans and a Context passed in by the caller.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.adapter.discover.latelyupdate.LatelyUpdateApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingWatchUpdateAdapter extends BaseQuickAdapter<LatelyUpdateApi.Bean, BaseViewHolder> {

    List<LatelyUpdateApi.Bean> data;

    private Context context;


    public BingWatchUpdateAdapter(Context context, List<LatelyUpdateApi.Bean> data) {
        super(R.layout.item_bw_update, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, LatelyUpdateApi.Bean bean) {

        ImageView item_bw_update_image = holder.getView(R.id.item_bw_update_image);
        TextView item_bw_update_name = holder.getView(R.id.item_bw_update_name);
        TextView item_bw_update_titles = holder.getView(R.id.item_bw_update_titles);

        // The 10 passed to RoundedCorners is a pixel radius, not dp.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Glide.with(context) ties the load to the lifetime of that context.
        Glide.with(context).load(bean.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap) // 占位图
                .error(R.mipmap.vertical_occupation_bitmap) // 请求失败的占位图
                .fallback(R.mipmap.vertical_occupation_bitmap)// 请求的url为空的占位图
                .into(item_bw_update_image);
        item_bw_update_name.setText(bean.getName());
        // Status 1 gives 更新至N集 and other values give 全N集, so status 1 with 12 episodes shows
        // 更新至12集 and status 2 with 40 shows 全40集. Unlike the other watch adapters, no status
        // clears the label.
        if(bean.getUpdateStatus()==1){
            item_bw_update_titles.setText("更新至" + bean.getTotalEpisode() + "集");
        }else {
            item_bw_update_titles.setText("全" + bean.getTotalEpisode() + "集");
        }
    }
}
