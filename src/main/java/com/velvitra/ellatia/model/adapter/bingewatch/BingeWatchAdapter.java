/*
 * Fills list rows from BingWatchBean items using the item_binge_watch layout. BaseQuickAdapter
 * calls convert once for each row it binds, passing the row's holder and item. convert sets three
 * text views and loads one of two bundled images with Glide, picking the image by the title text.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.bean.bingwatch.BingWatchBean;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingeWatchAdapter extends BaseQuickAdapter<BingWatchBean, BaseViewHolder> {
    private Context context;
    List<BingWatchBean> data;

    public BingeWatchAdapter(Context context, List<BingWatchBean> data) {
        super(R.layout.item_binge_watch, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BingWatchBean bingWatchBean) {
        ImageView image = baseViewHolder.getView(R.id.item_bing_watch_image);
        TextView number = baseViewHolder.getView(R.id.item_bing_watch_update);
        TextView titles = baseViewHolder.getView(R.id.item_bing_watch_titles);
        TextView numbers = baseViewHolder.getView(R.id.item_bing_watch_number);
        number.setText(bingWatchBean.getUpdate_number());
        titles.setText(bingWatchBean.getTitles());
        numbers.setText(bingWatchBean.getNumber());
        // RoundedCorners takes its radius in pixels, so 10 gives the same pixel radius on every
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Compares the text just set from getTitles(): only that exact string selects wuyong3, and
        // any other title, including an empty one, gets wuyong2.
        if (titles.getText().equals("长相思长相思")) {
            Glide.with(context).load(R.mipmap.wuyong3).apply(options).into(image);
        } else {
            Glide.with(context).load(R.mipmap.wuyong2).apply(options).into(image);
        }
    }
}
