/*
 * Binds recently updated dramas to rows with a rounded Glide cover, the title and an episode-count
 * line. It reuses the view ids of the not-logged-in rows but inflates its own item layout. The
 * count line has only two forms, chosen by whether the update status is 1.
 */
package com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.discovery.api.LatelyUpdateApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingWatchUpdateAdapter extends BaseQuickAdapter<LatelyUpdateApi.Bean, BaseViewHolder> {


    List<LatelyUpdateApi.Bean> data;
    private Context context;

    public BingWatchUpdateAdapter(Context context, List<LatelyUpdateApi.Bean> data) {
        super(R.layout.item_bingwatch_update_old, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LatelyUpdateApi.Bean bean) {

        ImageView image = baseViewHolder.getView(R.id.itemBingWatchUnLoginImage);
        TextView name = baseViewHolder.getView(R.id.itemBingWatchUnLoginName);
        TextView content = baseViewHolder.getView(R.id.itemBingWatchUnLoginContent);


        // Same 10-pixel corner radius and single placeholder for loading, failure and null cover
        // as the not-logged-in list.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(bean.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap) // 加载中显示的占位图
                .error(R.mipmap.vertical_occupation_bitmap) // 加载失败显示的错误图
                .fallback(R.mipmap.vertical_occupation_bitmap) // 空路径或 null
                .into(image);

        name.setText(bean.getName());
        // There is no blank case here: any status other than 1, such as 0 or 2, shows the complete
        // form, e.g. 全30集 for a total of 30.
        if (bean.getUpdateStatus() == 1) {
            content.setText("更新至" + bean.getTotalEpisode() + "集");
        } else {
            content.setText("全" + bean.getTotalEpisode() + "集");
        }
    }
}
