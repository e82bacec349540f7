/*
 * Binds play-history entries to rows from layout E2 that show a rounded cover, the video name and
 * an episode line formatted from string resource B. When the list holds more than 10 items, the
 * last row becomes a footer: its extra layout is shown, the texts are cleared and its item is not
 * bound.
 */
package com.velvitra.ellatia.ui.fragment.adapter;


import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


public class MainPlayHistoryAdapter extends BaseQuickAdapter<PlayHistoryApi.DataBean.DataListBean, BaseViewHolder> {
    public Context context;

    public MainPlayHistoryAdapter(Context context) {
        super(R.layout.E2);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlayHistoryApi.DataBean.DataListBean item) {
        ImageView cover = helper.getView(R.id.r5);
        TextView title = helper.getView(R.id.Gi);
        TextView sub = helper.getView(R.id.Fh);
        RelativeLayout relativeLayout = helper.getView(R.id.D6);

        // Glide's RoundedCorners takes a pixel radius, here 25, and the bitmap transform applies
        // it to the cover.
        RoundedCorners transformation = new RoundedCorners(25);
        RequestOptions options = RequestOptions.bitmapTransform(transformation);
        // With 11 items, position 10 becomes the footer and its item is never shown. With exactly
        // 10 items, every row is bound normally. The footer branch leaves the cover image
        // untouched.
        if(helper.getLayoutPosition() == this.getItemCount() -1 && this.getItemCount()>10){
            relativeLayout.setVisibility(View.VISIBLE);
            title.setText("");
            sub.setText("");
            return;
        }else {
            relativeLayout.setVisibility(View.GONE);
        }
        title.setText(item.videoName);
        // A null or empty episodeNo falls back to "1" before it is formatted into the string.
        sub.setText(String.format(context.getResources().getString(R.string.B), TextUtils.isEmpty(item.episodeNo) ? "1" : (item.episodeNo)));


        // w1 is shown while loading, on error and when videoCover is null.
        Glide
                .with(context)
                .load(item.videoCover)
                .apply(options)
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(cover);
    }
}
