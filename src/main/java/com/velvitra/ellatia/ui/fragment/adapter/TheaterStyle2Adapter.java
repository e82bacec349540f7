/*
 * Binds each video of a two-column style-2 grid and picks one of two looks per item from its novel
 * flag. Novel items round only the top corners, hide the chase count and rank, and show up to two
 * lines of intro. Other items round all corners, show the chase count, and show either a rank
 * label, when a rank channel name exists, or up to three themes on one line. Item views come from
 * the pool passed in by the outer adapter.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.NumberParser;

import java.util.List;

public class TheaterStyle2Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {

    public AsyncViewPool layoutPool;

    public TheaterStyle2Adapter(AsyncViewPool layoutPool, @Nullable List<TheaterBean.VideoList> data) {
        super(R.layout.p3, data);
        // Registers the rank label as a child-click view; the outer adapter's child-click listener
        // then reports the rank channel for it.
        this.addChildClickViewIds(R.id.Ii);
        this.layoutPool = layoutPool;

    }

    @Override
    public void convert(BaseViewHolder holder, TheaterBean.VideoList dataInfo) {
        CornerImageView imageView = holder.getView(R.id.r5);
        ImageView ivIcon = holder.getView(R.id.c6);
        TextView tvName = holder.getView(R.id.Pi);
        TextView tvDesc = holder.getView(R.id.Ei);
        TextView tvRank = holder.getView(R.id.Ii);//排行
        TextView tvChase = holder.getView(R.id.Oi);
        tvName.setText(dataInfo.name);


        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(dataInfo.cover)
                .placeholder(R.mipmap.w1);

        builder.error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(imageView);

        setCornerIcon(ivIcon,dataInfo.cornerInfoStatus);

        // Both views are hidden for novel items and shown again for other items, so recycled views
        // switch cleanly.
        holder.setGone(R.id.Oi,dataInfo.isNovelType);//小说 不展示

        holder.setGone(R.id.Ii,dataInfo.isNovelType);//小说 不展示

        // setVisible hides with INVISIBLE rather than GONE, so this view keeps its space for novel
        // items.
        holder.setVisible(R.id.Oj,!dataInfo.isNovelType);//非小说时展示

        // Each branch sets corner radius, height, length filter and max lines, so a recycled view
        // does not keep the other branch's settings.
        if (dataInfo.isNovelType){//小说

            imageView.setRadiusTop(ResourceUtils.getDimenPixelSize(R.dimen.f));
            tvDesc.setVisibility(View.VISIBLE);
            // The filter acts on the setText below, so a novel intro is cut to 100 characters
            // after its line breaks are removed.
            tvDesc.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
            tvDesc.setMaxLines(2);
            tvDesc.setText(dataInfo.shotIntroduce.replaceAll("\n", "").trim());

            ViewGroup.LayoutParams lp = tvDesc.getLayoutParams();
            lp.height = ResourceUtils.getDimenPixelSize(R.dimen.n);
            tvDesc.setLayoutParams(lp);

        }else {


            // Rounds all corners here, while the novel branch rounds only the top ones.
            imageView.setRadius(ResourceUtils.getDimenPixelSize(R.dimen.f));

            ViewGroup.LayoutParams lp = tvDesc.getLayoutParams();
            lp.height = ResourceUtils.getDimenPixelSize(R.dimen.h);
            tvDesc.setLayoutParams(lp);

            // Set before the setText below because filters act only on text set after them;
            // example: a theme line of 25 characters keeps its first 18.
            tvDesc.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
            tvDesc.setMaxLines(1);


            tvChase.setText(String.format(ResourceUtils.getString2(R.string.G),NumberParser.formatDoubleString(dataInfo.chaseTotal)));

            // Same rule as style 1: at most the first three comma-separated themes, joined by
            // spaces and trimmed.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(dataInfo.themeNames)) {
                String[] themes = dataInfo.themeNames.split(",");
                for (int i = 0; i < Math.min(themes.length,3); i++) {
                    sb.append(themes[i]).append(" ");
                }
            }
            String text = sb.toString().trim();
            tvDesc.setText(text);

            // The rank label and the theme line are mutually exclusive; a non-empty rank channel
            // name wins.
            if (!TextUtils.isEmpty(dataInfo.rankChannleName)){
                tvRank.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                // The format takes the rank channel name followed by the rank number.
                tvRank.setText(String.format(ResourceUtils.getString2(R.string.I0),dataInfo.rankChannleName,dataInfo.rankNum));

            }else {
                tvRank.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Same badge mapping as style 1; unknown codes hide the icon so a recycled view drops its
     * earlier badge.
     */
    private void setCornerIcon(ImageView iv,int videoIcon) {
        switch (videoIcon) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 2:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            case 13:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;
            case 15:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Takes the item view from the shared pool, sized to 50 cached views for this layout.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(layoutPool.obtainView(R.layout.p3, parent));
    }

}
