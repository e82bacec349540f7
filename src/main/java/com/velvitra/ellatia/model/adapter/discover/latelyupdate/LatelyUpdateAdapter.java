/*
 * Binds each recently updated video record to one row of the item_lately_update layout.
 * BaseQuickAdapter calls convert once for each shown row, passing the LatelyUpdateApi.Bean at that
 * position. convert then loads the cover image, sets the name and writes an episode label chosen
 * by updateStatus.
 */
package com.velvitra.ellatia.model.adapter.discover.latelyupdate;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LatelyUpdateAdapter extends BaseQuickAdapter<LatelyUpdateApi.Bean, BaseViewHolder> {
    /**
     * Used only by Glide.with, so each image request follows this context's lifecycle.
     */
    private Context context;
    List<LatelyUpdateApi.Bean> data;

    public LatelyUpdateAdapter(Context context, List<LatelyUpdateApi.Bean> data){
        super(R.layout.item_lately_update,data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder holder, LatelyUpdateApi.Bean item) {
        ImageView urls = holder.getView(R.id.item_lately_update_image);
        TextView titles = holder.getView(R.id.item_lately_update_titles);
        TextView updateNumber= holder.getView(R.id.item_lately_update_update_number);

        // The corner radius is 10 pixels. One mipmap is shown while loading, on a load error, and
        // when the cover URL is null.
        RequestOptions requestOptions=RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(urls);
        titles.setText(item.getName());
        // Only status 1 takes the first label. Status 1 with 30 episodes shows 更新至30集; any other
        // status, including the default 0, shows 全30集.
        if (item.getUpdateStatus() == 1){
            updateNumber.setText("更新至" + item.getTotalEpisode()+"集");
        }else {
            updateNumber.setText("全" + item.getTotalEpisode()+"集");
        }
    }
}
