/*
 * Binds theatre ranking rows. Each row shows an index and rank icon from the layout position, the
 * name, intro, formatted popularity and chase totals, and up to three themes. It also shows the
 * cover, an optional channel label with a right-side drawable, a corner badge from an integer
 * status, and a ranking-marker badge. Every optional view is set visible or gone on each bind, so
 * recycled rows drop the previous item's state. The marker's original text colours are stored once
 * as a view tag. They are restored for markers 1 to 3, while 4 to 20 use a fixed colour.
 */
package com.velvitra.ellatia.ui.search.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.ResourceUtils;

public class RankingPageAdapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {
    public RankingPageAdapter() {
        super(R.layout.item_ranking_page);
    }

    //设置rank图标
    private void setRankIcon(BaseViewHolder holder, ImageView imageView) {
        // Icons follow the layout position directly: positions 1, 2 and 3 get the first, second
        // and third icons. Any other position, including 0, gets the default icon.
        int position = holder.getLayoutPosition();
        switch (position) {
            case 1:
                imageView.setImageResource(R.mipmap.ic_rank_first);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.ic_rank_second);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.ic_rank_third);
                break;
            default:
                imageView.setImageResource(R.mipmap.ic_rank_default);
                break;
        }
    }

    /**
     * Only statuses 1, 2, 13 and 15 show a badge. Every other integer hides the view.
     */
    private void setCornerIcon(ImageView imageView, int status) {
        switch (status) {
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_1));
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_2));
                break;
            case 13:
                imageView.setVisibility(View.VISIBLE);

                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_13));
                break;
            case 15:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_15));
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TheaterBean.VideoList item) {
        // 封面， 名称， 角标， 热度， 追更， 主题, 简介
        CornerImageView mimageCover = helper.getView(R.id.iv_ranking_cover);
        TextView tvNumber = helper.getView(R.id.tv_ranking_marker);
        ImageView imgType = helper.getView(R.id.iv_ranking_corner);
        TextView tvName = helper.getView(R.id.tv_ranking_name);
        TextView tvHot = helper.getView(R.id.tv_ranking_hot);
        TextView tvTotal = helper.getView(R.id.tv_ranking_chase);
        TextView tvChannelName = helper.getView(R.id.tv_ranking_channel);
        TextView tvThemeNames = helper.getView(R.id.tv_ranking_theme);
        TextView tvShotIntroduce = helper.getView(R.id.tv_ranking_introduce);
        ImageView ivRankIcon = helper.getView(R.id.iv_rank_icon);

        // Shows the layout position without adding 1, so the row at position 3 shows "3".
        helper.setText(R.id.tv_rank_index, "" + helper.getLayoutPosition());
        TextView textView = helper.getView(R.id.tv_rank_index);
        textView.getPaint().setFakeBoldText(true);

        setRankIcon(helper, ivRankIcon);

        // 名称
        tvName.setText(item.name);
        tvShotIntroduce.setText(item.shotIntroduce);

        //热度
        tvHot.setText(String.format(ResourceUtils.getString(R.string.ranking_hot_format), NumberParser.formatDoubleString(item.popularityValue)));
        tvTotal.setText(String.format(ResourceUtils.getString(R.string.ranking_chase_format), NumberParser.formatDoubleString(item.chaseTotal)));
        //主题
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] strings = item.themeNames.split(",");
            for (int i = 0; i < Math.min(strings.length, 3); i++) {
                sb.append(strings[i]).append(" ");
            }
        }
        tvThemeNames.setText(sb.toString().trim());
        // The text is built behind a TextUtils check, while visibility follows EmptyChecker on the
        // same field. An empty theme string leaves the view blank and hidden.
        tvThemeNames.setVisibility(EmptyChecker.isEmpty(item.themeNames) ? View.GONE : View.VISIBLE);

        //封面
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.ic_default_cover)
                .error(R.mipmap.ic_default_cover)
                .fallback(R.mipmap.ic_default_cover)
                .into(mimageCover);

        // The drawable is fetched on every bind and attached at its intrinsic bounds to the right
        // of the channel text.
        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_channel_right);

        tvChannelName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

        //是否展示标签
        if (!TextUtils.isEmpty(item.rankChannleName)) {
            tvChannelName.setVisibility(View.VISIBLE);
            // The channel name and rank number fill the format string. The label is hidden when
            // the channel name is empty or null.
            tvChannelName.setText(String.format(ResourceUtils.getString(R.string.ranking_channel_format), item.rankChannleName, item.rankNum));
        } else {
            tvChannelName.setVisibility(View.GONE);
        }
        // 设置角标
        setCornerIcon(imgType, item.cornerInfoStatus);

        int rankingMarkers = item.rankingMarkers;
        // The tag is set only on this view's first bind, so it captures the layout's own text
        // colours before any marker branch changes them. Later binds reuse it to undo the colour
        // set for markers 4 to 20 on a recycled view.
        if (tvNumber.getTag(R.id.tv_ranking_marker) == null) {
            tvNumber.setTag(R.id.tv_ranking_marker, tvNumber.getTextColors());
        }
        ColorStateList defaultMarkerColors = (ColorStateList) tvNumber.getTag(R.id.tv_ranking_marker);

        // rankingMarkers 1-20
        // 设置标签图标
        if (rankingMarkers != 0) {
            if (rankingMarkers != 1) {
                if (rankingMarkers != 2) {
                    if (rankingMarkers != 3) {
                        // For example, marker 7 shows "7" on the default background with the fixed
                        // marker colour, while marker 21 is hidden.
                        if (rankingMarkers >= 4 && rankingMarkers < 21) {
                            tvNumber.setText(String.valueOf(rankingMarkers));
                            tvNumber.setVisibility(View.VISIBLE);
                            tvNumber.setBackgroundResource(R.mipmap.bg_marker_default);
                            tvNumber.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.ranking_marker_text));
                        } else {
                            tvNumber.setVisibility(View.GONE);
                        }
                    } else {
                        tvNumber.setText(String.valueOf(rankingMarkers));
                        tvNumber.setVisibility(View.VISIBLE);
                        tvNumber.setBackgroundResource(R.mipmap.bg_marker_3);
                        tvNumber.setTextColor(defaultMarkerColors);
                    }
                } else {
                    tvNumber.setText(String.valueOf(rankingMarkers));
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setBackgroundResource(R.mipmap.bg_marker_2);
                    tvNumber.setTextColor(defaultMarkerColors);
                }
            } else {
                tvNumber.setText(String.valueOf(rankingMarkers));
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setBackgroundResource(R.mipmap.bg_marker_1);
                tvNumber.setTextColor(defaultMarkerColors);
            }
        } else {
            // 无标签时隐藏，避免复用的视图残留上一项的标签
            tvNumber.setVisibility(View.GONE);
        }
    }
}
