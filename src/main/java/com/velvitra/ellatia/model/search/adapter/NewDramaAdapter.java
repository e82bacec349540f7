/*
 * Ranked new-release list adapter. Each row shows the name, up to three comma-separated theme
 * names joined by spaces, a rounded cover, and a position-based rank badge. Null items are
 * skipped, and exceptions during binding are printed and swallowed.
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

public class NewDramaAdapter extends BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> {

    public List items;
    public Context context;
    public NewDramaAdapter(Context context, @Nullable List<SearchRecommendApi.Bean> data) {
        super(R.layout.e2, data);
        this.context = context;
        this.items = data;
    }

    /**
     * Rows 0 to 9 take fixed badge images by layout position. Any other position gets a null
     * bitmap, which removes a recycled badge.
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
        ImageView cover = helper.getView(R.id.L4);
        ImageView top = helper.getView(R.id.M4);
        TextView theme = helper.getView(R.id.N4);
        TextView name = helper.getView(R.id.O4);
        if (item != null) {
            try {
                name.setText(item.getName());

                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                String themeNamesStr = item.getThemeNames();
                // A null or empty theme string clears the text, so the recycled row shows none.
                if (TextUtils.isEmpty(themeNamesStr)) {
                    theme.setText("");
                } else {
                    String[] splitStringArray = themeNamesStr.split(",");  // 主题名称是用逗号分隔的字符串
                    // split never returns null. A string made only of commas, such as ",,", yields
                    // an empty array, and the theme text is then left as it was from the previous
                    // bind.
                    if (splitStringArray != null && splitStringArray.length > 0) {
                        StringBuilder mStringBuilder = new StringBuilder();
                        // Example: "a,b,c,d" gives "a b c" once the trailing space is trimmed.
                        for (int i = 0; i < Math.min(splitStringArray.length, 3); i++) {
                            mStringBuilder.append(splitStringArray[i]);
                            mStringBuilder.append(" ");
                        }
                        theme.setText(mStringBuilder.toString().trim());
                    }
                }

                Glide.with(context)
                        .load(item.getCover())
                        .apply(options)
                        .placeholder(R.mipmap.W0)
                        .error(R.mipmap.W0)
                        .fallback(R.mipmap.W0)
                        .into(cover);

                // The badge depends on the row's position in the layout, not on any field of the
                // item.
                setRankImage(helper,top);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
