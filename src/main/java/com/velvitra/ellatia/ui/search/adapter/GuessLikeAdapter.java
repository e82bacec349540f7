/*
 * Binds each search result record to a guess-like row. The cover loads through Glide, with a
 * default image shown while loading, on error and for a null URL. A corner badge is picked from
 * the record's status string, and the name, protagonist and short intro are highlighted in one
 * teal colour. Up to three theme tags are filled in. Badge, alias, protagonist and tag views have
 * their visibility set on every bind, so a recycled row does not keep showing another record's
 * values.
 */
package com.velvitra.ellatia.ui.search.adapter;


import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SearchApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.HighlightUtils;

import java.util.Arrays;
import com.velvitra.ellatia.utils.EmptyChecker;

public class GuessLikeAdapter extends BaseQuickAdapter<SearchApi.Bean.RecordsBean, BaseViewHolder> {
    public Context context;
    public android.widget.LinearLayout themeLayout;

    /**
     * The context is kept for the Glide requests and drawable lookups in convert. The row layout
     * is fixed to the guess-like item.
     */
    public GuessLikeAdapter(Context context) {
        super(R.layout.item_guess_like);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchApi.Bean.RecordsBean item) {
        CornerImageView imageCover = helper.getView(R.id.iv_guess_cover);
        themeLayout = helper.getView(R.id.ll_guess_theme);
        ImageView imageStatus = helper.getView(R.id.iv_guess_corner);
        TextView tv01 = helper.getView(R.id.tv_guess_theme1);
        TextView tv02 = helper.getView(R.id.tv_guess_theme2);
        TextView tv03 = helper.getView(R.id.tv_guess_theme3);

        //封面
        Glide.with(context)
                .load(item.getCover())
                .placeholder(R.mipmap.ic_default_cover)
                .error(R.mipmap.ic_default_cover)
                .fallback(R.mipmap.ic_default_cover)
                .into(imageCover);

        //角标
        if ("1".equals(item.getCornerInfoStatus())) {
            // Status values are compared as strings with the literal first, so a null status falls
            // through to GONE. Only "1", "2", "3" and "11" show a badge.
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_corner_status_1));
        } else if ("2".equals(item.getCornerInfoStatus())) {
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_corner_status_2));
        } else if ("3".equals(item.getCornerInfoStatus())) {
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_corner_status_3));
        } else if ("11".equals(item.getCornerInfoStatus())) {
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_corner_status_11));
        } else {
            imageStatus.setVisibility(View.GONE);
        }

        // highlightKeyword gets only a colour and the text here, so which part gets marked is
        // decided inside HighlightUtils.
        helper.setText(R.id.tv_guess_name, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), item.getName()));
        if (!EmptyChecker.isEmpty(item.getAlias())) {
            helper.setText(R.id.tv_guess_alias, item.getAlias());
        }
        // Visibility uses the same empty check as the text. An empty alias therefore leaves any
        // old text from a recycled row in place, but hidden.
        helper.setGone(R.id.tv_guess_alias, EmptyChecker.isEmpty(item.getAlias()));
        helper.setGone(R.id.tv_guess_protagonist, EmptyChecker.isEmpty(item.getProtagonist()));
        if (!EmptyChecker.isEmpty(item.getProtagonist())) {
            // Full-width commas in the protagonist list are replaced by spaces before
            // highlighting, e.g. "A，B" becomes "A B".
            helper.setText(R.id.tv_guess_protagonist, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), item.getProtagonist().replace("，", " ")));
        }
        helper.setText(R.id.tv_guess_introduce, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), item.getShotIntroduce()));

        //主题(逗号分隔)，取前4个
        if (item.getThemeNames() != null) {
            // split drops trailing empty strings. "a,b" gives two tags, "" gives one empty tag,
            // and "," gives zero tags, which is the only way case 0 is reached.
            String[] tags = item.getThemeNames().split(",");
            // Keeps at most the first four entries, e.g. "a,b,c,d,e" becomes [a, b, c, d].
            tags = tags.length > 4 ? Arrays.copyOfRange(tags, 0, 4) : tags;

            // Each case sets all three tag views' visibility, so state left by a recycled row is
            // cleared.
            switch (tags.length) {
                case 0:
                    tv01.setVisibility(View.GONE);
                    tv02.setVisibility(View.GONE);
                    tv03.setVisibility(View.GONE);
                    break;
                case 1:
                    tv01.setVisibility(View.VISIBLE);
                    tv02.setVisibility(View.GONE);
                    tv03.setVisibility(View.GONE);
                    tv01.setText(tags[0]);
                    break;
                case 2:
                    tv01.setVisibility(View.VISIBLE);
                    tv02.setVisibility(View.VISIBLE);
                    tv03.setVisibility(View.GONE);
                    tv01.setText(tags[0]);
                    tv02.setText(tags[1]);
                    break;
                case 3:
                    tv01.setVisibility(View.VISIBLE);
                    tv02.setVisibility(View.VISIBLE);
                    tv03.setVisibility(View.VISIBLE);
                    tv01.setText(tags[0]);
                    tv02.setText(tags[1]);
                    tv03.setText(tags[2]);
                    break;
                case 4:
                    tv01.setVisibility(View.VISIBLE);
                    tv02.setVisibility(View.VISIBLE);
                    tv03.setVisibility(View.VISIBLE);
                    tv01.setText(tags[0]);
                    tv02.setText(tags[1]);
                    tv03.setText(tags[2]);
                    break;
            }
        } else {
            // A null theme string hides all three tag views.
            tv01.setVisibility(View.GONE);
            tv02.setVisibility(View.GONE);
            tv03.setVisibility(View.GONE);
        }
    }
}
