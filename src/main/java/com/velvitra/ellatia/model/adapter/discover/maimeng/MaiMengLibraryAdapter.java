/*
 * Fills one item_maimeng_library row per library record. BaseQuickAdapter calls convert for each
 * shown row with the RecordsBean at that position. convert sets the name, picks an episode label
 * from updateStatus, then loads the cover with rounded corners.
 */
package com.velvitra.ellatia.model.adapter.discover.maimeng;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 麦萌库adapter
 */
public class MaiMengLibraryAdapter extends BaseQuickAdapter<MaiMengLibraryApi.Bean.RecordsBean, BaseViewHolder> {
    /**
     * Only used for Glide.with, which ties each image load to this context's lifecycle.
     */
    private Context context;
    private List<MaiMengLibraryApi.Bean.RecordsBean> data;

    public MaiMengLibraryAdapter(Context context, List<MaiMengLibraryApi.Bean.RecordsBean> data){
        super(R.layout.item_maimeng_library,data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder holder, MaiMengLibraryApi.Bean.RecordsBean item) {
        ImageView urls = holder.getView(R.id.item_maimeng_image);
        TextView titles = holder.getView(R.id.item_maimeng_titles);
        TextView number = holder.getView(R.id.item_maimeng_number);
        titles.setText(item.getName());
        // Only status 1 takes the first label: 1 with 12 episodes gives 更新至12集, any other status
        // gives 全12集.
        if (item.getUpdateStatus() == 1){
            number.setText("更新至" + item.getTotalEpisode()+"集");
        }else {
            number.setText("全" + item.getTotalEpisode()+"集");
        }
        // Radius is 10 pixels. The same mipmap is used while loading, when loading fails, and when
        // the cover is null.
        RequestOptions requestOptions=RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(urls);
    }
}
