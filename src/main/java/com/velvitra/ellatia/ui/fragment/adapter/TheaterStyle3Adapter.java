/*
 * Binds theater video items to rows whose views come from a shared AsyncViewPool instead of being
 * inflated by the base adapter. For each item, convert fills in the title, a formatted chase
 * count, a theme line of at most three names, a Glide-loaded cover and a corner icon chosen by the
 * item's status. When the item has a rank channel name, the rank text is shown in place of the
 * theme line.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.NumberParser;

import java.util.List;

/**
 * 剧场
 */
public class TheaterStyle3Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {

    public AsyncViewPool layoutPool;

    /**
     * The list may be null. The layout passed here must match the one taken from the pool in onCreateDefViewHolder.
     */
    public TheaterStyle3Adapter(AsyncViewPool layoutPool, @Nullable List<TheaterBean.VideoList> data) {
        super(R.layout.q3, data);
        // 注册需要的子 View
        addChildClickViewIds(R.id.Ii);
        this.layoutPool = layoutPool;
    }

    @Override
    public void convert(BaseViewHolder holder, TheaterBean.VideoList item) {
        CornerImageView poster = holder.getView(R.id.r5);
        ImageView corner = holder.getView(R.id.c6);
        TextView title = holder.getView(R.id.Pi);
        TextView theme = holder.getView(R.id.Ei);
        TextView rank = holder.getView(R.id.Ii);
        TextView chase = holder.getView(R.id.Oi);

        title.setText(item.name);
        // The raw chaseTotal is passed through NumberParser.formatDoubleString first, and the
        // result fills the placeholder of the resource string.
        chase.setText(String.format(ResourceUtils.getString(R.string.G), NumberParser.formatDoubleString(item.chaseTotal)));

        StringBuilder themeName=new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] themeString=item.themeNames.split(",");
            // At most three names are taken, but after the second name the loop stops if the text
            // already has 10 or more characters. For "Romance,Revenge,Office" the builder holds
            // "Romance Revenge " (16 chars) at i = 1, so the third name is dropped.
            for (int i = 0; i < Math.min(themeString.length,3); i++) {
                themeName.append(themeString[i]);
                themeName.append(" ");
                if (i==1) {
                    if (themeName.length()>=10) {
                        break;
                    }
                }
            }
        }
        // trim drops the trailing separator space. A null or empty themeNames leaves the line
        // blank.
        theme.setText(themeName.toString().trim());
        Glide.with(getContext()).load(item.cover)
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(poster);

        // Rank and theme share the row: a non-empty rankChannleName shows the rank text with the
        // channel name and rankNum and hides the theme line, and otherwise the reverse. Both
        // branches set both views, so a recycled row keeps no earlier visibility.
        if (!TextUtils.isEmpty(item.rankChannleName)) {
            rank.setVisibility(View.VISIBLE);
            theme.setVisibility(View.GONE);
            rank.setText(String.format(ResourceUtils.getString(R.string.I0),item.rankChannleName,item.rankNum));
        }else {
            rank.setVisibility(View.GONE);
            theme.setVisibility(View.VISIBLE);
        }

        applyCornerIcon(corner,item.cornerInfoStatus);

    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The holder's view comes from the pool rather than from inflating the layout here.
        View view = layoutPool.obtainView(R.layout.q3, parent);
        return new BaseViewHolder(view);
    }

    /**
     * 应用角标视图
     * @param corner 角标视图
     * @param status 状态
     */
    private void applyCornerIcon(ImageView corner, int status) {
        // Only statuses 1, 2, 13 and 15 show an icon, each with its own drawable. Any other value
        // hides the view, which also clears an icon left over on a recycled row.
        switch (status){
            case 1:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 2:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            case 13:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;
            case 15:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            default:
                corner.setVisibility(View.GONE);
                break;
        }
    }
}
