/*
 * Ranked recommendation list adapter. Each row shows the name, up to three comma-separated theme
 * names joined by spaces, a rounded cover, a play-count description, and a rank badge chosen by
 * the row's layout position. Binding runs inside a try block that prints and swallows any
 * exception, so a failure leaves the row partly filled instead of crashing the list. Null items
 * are skipped entirely, leaving whatever the recycled row last showed.
 */
package com.velvitra.ellatia.model.search.adapter;


import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SearchRecommendApi;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;

public class HotBAdapter extends BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> {
    public List items;
    public Context context;
    public HotBAdapter(Context context, @Nullable List<SearchRecommendApi.Bean> data) {
        super(R.layout.S1, data);
        this.context = context;
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchRecommendApi.Bean item) {
        ImageView cover = helper.getView(R.id.i4);
        ImageView imageView = helper.getView(R.id.k4);
        TextView name = helper.getView(R.id.m4);
        TextView theme = helper.getView(R.id.l4);
        TextView popularity = helper.getView(R.id.j4);

        if (item != null) {
            try {
                name.setText(item.getName());
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                // 解析主题名称
                String themeNamesStr = item.getThemeNames();
                // isEmpty covers both null and "". The text is cleared so a recycled row does not
                // keep the previous item's themes.
                if (TextUtils.isEmpty(themeNamesStr)) {
                    theme.setText("");
                } else {
                    // Example: "a,b,c,d" gives "a b c " after the loop and "a b c" after trim. An
                    // empty segment from doubled commas, as in "a,,b", leaves two spaces inside
                    // the text.
                    String[] splitStringArray = themeNamesStr.split(",");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < Math.min(splitStringArray.length, 3); i++) {
                        stringBuilder.append(splitStringArray[i]).append(" ");
                    }
                    theme.setText(stringBuilder.toString().trim());
                }

                // 加载图片
                Glide.with(context)
                        .load(item.getCover())
                        .apply(options)
                        .placeholder(R.mipmap.W0)
                        .error(R.mipmap.W0)
                        .fallback(R.mipmap.W0)
                        .into(cover);

                // 设置热度
                popularity.setText(item.getPlayNumDesc());
                // 设置排名图片
                setRankImage(helper,imageView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Positions 0 through 9 each get their own badge image. Any later position clears the image so
     * recycled rows drop an old badge.
     */
    public final void setRankImage(BaseViewHolder helper,ImageView topImage) {
        switch (helper.getLayoutPosition()) {
            case 0:
                topImage.setImageResource(R.mipmap.T);
                break;
            case 1:
                topImage.setImageResource(R.mipmap.Y);
                break;
            case 2:
                topImage.setImageResource(R.mipmap.X);
                break;
            case 3:
                topImage.setImageResource(R.mipmap.R);
                break;
            case 4:
                topImage.setImageResource(R.mipmap.Q);
                break;
            case 5:
                topImage.setImageResource(R.mipmap.V);
                break;
            case 6:
                topImage.setImageResource(R.mipmap.U);
                break;
            case 7:
                topImage.setImageResource(R.mipmap.P);
                break;
            case 8:
                topImage.setImageResource(R.mipmap.S);
                break;
            case 9:
                topImage.setImageResource(R.mipmap.W);
                break;
            default:
                topImage.setImageBitmap(null);
                break;
        }
    }
}
