/*
 * Binds novel reading-history entries to rows from layout E2, showing a rounded cover, the book
 * name and the chapter name. When there are more than 10 items, the last row becomes a footer: it
 * shows an extra layout, clears the texts and skips binding its item.
 */
package com.velvitra.ellatia.ui.fragment.adapter;


import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


public class NovelReadHistoryAdapter extends BaseQuickAdapter<NovelHistoryApi.NovelInfoBean, BaseViewHolder> {
    public Context context;

    public NovelReadHistoryAdapter(Context context) {
        super(R.layout.E2);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NovelHistoryApi.NovelInfoBean item) {
        ImageView cover = helper.getView(R.id.r5);
        TextView title = helper.getView(R.id.Gi);
        TextView sub = helper.getView(R.id.Fh);
        RelativeLayout relativeLayout = helper.getView(R.id.D6);

        // A 25-pixel corner radius is applied to the cover as a bitmap transform.
        RoundedCorners transformation = new RoundedCorners(25);
        RequestOptions options = RequestOptions.bitmapTransform(transformation);
        // With 12 items, position 11 is the footer. The cover is not touched there, so it keeps
        // whatever image the reused holder last had.
        if(helper.getLayoutPosition() == this.getItemCount() -1 && this.getItemCount()>10){
            relativeLayout.setVisibility(View.VISIBLE);
            title.setText("");
            sub.setText("");
            return;
        }else {
            relativeLayout.setVisibility(View.GONE);
        }
        title.setText(item.bookName);
        sub.setText(item.bookChapterName);

        // w1 serves as placeholder, error image and fallback for a null bookCover.
        Glide
                .with(context)
                .load(item.bookCover)
                .apply(options)
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(cover);

    }
}
