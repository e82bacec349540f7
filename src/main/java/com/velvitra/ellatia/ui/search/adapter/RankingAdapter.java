/*
 * Binds search-recommendation ranking rows: a 1-based index, a medal-style icon for the top three,
 * the name, a popularity value suffixed with "W", up to three space-separated themes and a rounded
 * cover. The list passed to the constructor goes to the base adapter and is also kept in dataList.
 * Field binding runs inside a try block. An exception there is printed, and the rest of that row
 * keeps whatever it showed before.
 */
package com.velvitra.ellatia.ui.search.adapter;


import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SearchRecommendApi;


import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RankingAdapter extends BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> {
    public Context context;
    public List<SearchRecommendApi.Bean> dataList;

    public RankingAdapter(Context context, @Nullable List<SearchRecommendApi.Bean> data) {
        super(R.layout.item_search_ranking, data);
        this.context = context;
        dataList = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchRecommendApi.Bean item) {
        ImageView mImageCover = holder.getView(R.id.iv_search_rank_cover);
        TextView textName = holder.getView(R.id.tv_search_rank_name);
        TextView tvTheme = holder.getView(R.id.tv_search_rank_theme);
        ImageView imRankIcon = holder.getView(R.id.iv_rank_icon);
        TextView tvHot = holder.getView(R.id.tv_search_rank_hot);

        // Layout position is 0-based, so the first row shows 1. The index is drawn in fake bold
        // through its Paint.
        holder.setText(R.id.tv_rank_index, "" + (holder.getLayoutPosition() + 1));
        TextView textView = holder.getView(R.id.tv_rank_index);
        textView.getPaint().setFakeBoldText(true);

        if (item != null) {
            try {
                textName.setText(item.getName());
                // The popularity value gets a literal "W" appended by string concatenation, e.g.
                // 12 becomes "12W".
                tvHot.setText(item.getPopularityValueSort() + "W");

                String themeNames = item.getThemeNames();
                if (TextUtils.isEmpty(themeNames)) {
                    tvTheme.setText("");
                } else {
                    // At most the first three comma-separated themes are joined with spaces, and
                    // the trailing space is trimmed. For example, "a,b,c,d" shows "a b c", while
                    // an empty or null string shows blank text.
                    String[] strings = themeNames.split(",");
                    StringBuilder theme = new StringBuilder();
                    for (int i = 0; i < Math.min(strings.length, 3); i++) {
                        theme.append(strings[i]).append(" ");
                    }
                    tvTheme.setText(theme.toString().trim());
                }

                // Cover corners are rounded with a radius of 10 pixels through a bitmap transform.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                //设置封面
                Glide.with(context)
                        .load(item.getCover())
                        .apply(options)
                        .placeholder(R.mipmap.ic_default_cover)
                        .error(R.mipmap.ic_default_cover)
                        .fallback(R.mipmap.ic_default_cover)
                        .into(mImageCover);

                // This call comes last inside the try, so an exception earlier in binding skips
                // the icon update for that row.
                setRankIcon(holder, imRankIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置排名icon
    public final void setRankIcon(BaseViewHolder holder, ImageView index) {
        // Uses the 0-based layout position: rows 0, 1 and 2 get the first, second and third icons,
        // and every later row gets the default icon.
        int position = holder.getLayoutPosition();
        switch (position) {
            case 0:
                index.setImageResource(R.mipmap.ic_rank_first);
                break;
            case 1:
                index.setImageResource(R.mipmap.ic_rank_second);
                break;
            case 2:
                index.setImageResource(R.mipmap.ic_rank_third);
                break;
            default:
                index.setImageResource(R.mipmap.ic_rank_default);
                break;
        }
    }

}
