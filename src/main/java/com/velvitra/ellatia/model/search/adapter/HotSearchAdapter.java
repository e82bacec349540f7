/*
 * Ranked hot-search list adapter. Each row shows the name, a popularity value, up to three
 * comma-separated theme names joined by spaces, a rounded cover, and a badge picked by the row's
 * position. Null items are skipped. Any exception during binding is printed and swallowed, leaving
 * the row partly updated.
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

public class HotSearchAdapter extends BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> {
    public Context context;
    public List items;
    public HotSearchAdapter(Context context, @Nullable List<SearchRecommendApi.Bean> data) {
        super(R.layout.T1, data);
        this.context = context;
        this.items = data;
    }

    /**
     * The badge follows layout position: positions 0 to 9 map to fixed images, and later rows have
     * their image cleared so a recycled row shows no stale badge.
     */
    private void setRankImage(BaseViewHolder helper, ImageView top) {
        switch (helper.getLayoutPosition()) {
            case 0:
                top.setImageResource(R.mipmap.T);
                break;
            case 1:
                top.setImageResource(R.mipmap.Y);
                break;
            case 2:
                top.setImageResource(R.mipmap.X);
                break;
            case 3:
                top.setImageResource(R.mipmap.R);
                break;
            case 4:
                top.setImageResource(R.mipmap.Q);
                break;
            case 5:
                top.setImageResource(R.mipmap.V);
                break;
            case 6:
                top.setImageResource(R.mipmap.U);
                break;
            case 7:
                top.setImageResource(R.mipmap.P);
                break;
            case 8:
                top.setImageResource(R.mipmap.S);
                break;
            case 9:
                top.setImageResource(R.mipmap.W);
                break;
            default:
                top.setImageBitmap(null);
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SearchRecommendApi.Bean item) {
        ImageView cover = helper.getView(R.id.q4);
        TextView name = helper.getView(R.id.r4);
        TextView theme = helper.getView(R.id.n4);
        ImageView imageView = helper.getView(R.id.p4);
        TextView popularity = helper.getView(R.id.o4);
        if (item != null) {
            try {
                name.setText(item.getName());
                // This list uses getPopularityValue, whereas the other ranked list shows
                // getPlayNumDesc.
                popularity.setText(item.getPopularityValue());
                String s = item.getThemeNames();

                // Clearing on null or empty keeps a recycled row from showing the previous item's
                // themes.
                if (TextUtils.isEmpty(s)) {
                    theme.setText("");
                } else {
                    // Example: "x,y,z,w" keeps x, y and z and trims the trailing space to give "x
                    // y z".
                    String[] splitStringArray = s.split(",");
                    StringBuilder mStringBuilder = new StringBuilder();
                    for (int i = 0; i < Math.min(splitStringArray.length, 3); i++) {
                        mStringBuilder.append(splitStringArray[i]);
                        mStringBuilder.append(" ");
                    }

                    theme.setText(mStringBuilder.toString().trim());
                }

                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(context)
                        .load(item.getCover())
                        .apply(options)
                        .placeholder(R.mipmap.W0)
                        .error(R.mipmap.W0)
                        .fallback(R.mipmap.W0)
                        .into(cover);

                setRankImage(helper,imageView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
