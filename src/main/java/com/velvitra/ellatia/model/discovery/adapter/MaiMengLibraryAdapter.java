/*
 * Binds library record beans into cells with the name, an episode label and a rounded cover loaded
 * through Glide. The label follows the same rule as the recent-updates list: update status 1 means
 * the count so far, and any other value means the full count.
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
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MaiMengLibraryAdapter extends BaseQuickAdapter<MaiMengLibraryApi.Bean.RecordsBean, BaseViewHolder> {

    private List<MaiMengLibraryApi.Bean.RecordsBean> data;
    private Context context;

    public MaiMengLibraryAdapter(Context context, List<MaiMengLibraryApi.Bean.RecordsBean> data) {
        super(R.layout.item_maimeng_library,data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaiMengLibraryApi.Bean.RecordsBean item) {
        ImageView image = helper.getView(R.id.itemMaimengImage);
        TextView titels = helper.getView(R.id.itemMaimengTitles);
        TextView number = helper.getView(R.id.itemMaimengNumber);
        titels.setText(item.getName());
        // With totalEpisode 12 and status 1 the label reads "更新至12集"; status 0 or 2 reads "全12集".
        if (item.getUpdateStatus() == 1){
            number.setText("更新至"+item.getTotalEpisode()+"集");
        }else {
            number.setText("全"+item.getTotalEpisode()+"集");
        }

        // Corners are rounded with a 10-pixel radius.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The placeholder also covers a failed load and a null cover URL, so a recycled cell never
        // keeps an old cover.
        Glide.with(context).load(item.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(image);
    }
}
