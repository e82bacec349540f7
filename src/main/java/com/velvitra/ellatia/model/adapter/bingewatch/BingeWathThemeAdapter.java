/*
 * Binds binge-watch themes as text chips for BingewatchFragment. The selected chip gets a
 * background image, bold type and white text; the rest get no background, normal type and
 * color_A6FFFFFF.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchThemeApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.BingewatchFragment;

public class BingeWathThemeAdapter extends BaseQuickAdapter<BingWatchThemeApi.Bean, BaseViewHolder> {

    private TextView titles;
    private BingewatchFragment fragment;

    private List<BingWatchThemeApi.Bean> data;


    public BingeWathThemeAdapter(BingewatchFragment fragment, List<BingWatchThemeApi.Bean> data) {
        super(R.layout.item_binge_watch_theme, data);
        this.data = data;
        this.fragment = fragment;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, BingWatchThemeApi.Bean bean) {

        titles = holder.getView(R.id.item_binge_watch_tag_titles);
        LinearLayout item_binge_watch_tag_ll = holder.getView(R.id.item_binge_watch_tag_ll);
        titles.setText(bean.getName());
        // The match is by reference: getBingWatchThemeList must return the same bean object held
        // in this list, or no chip is highlighted.
        if (fragment.getBingWatchThemeList() == bean) {
            item_binge_watch_tag_ll.setBackground(fragment.getContext().getDrawable(R.mipmap.maimengtag_select));
            titles.setTypeface(null, Typeface.BOLD);
            titles.setTextColor(fragment.getContext().getColor(R.color.white));
        } else {
            // Background, typeface and color are reset here because recycled chips would otherwise
            // keep an earlier highlight.
            item_binge_watch_tag_ll.setBackground(null);
            titles.setTypeface(null, Typeface.NORMAL);
            titles.setTextColor(fragment.getContext().getColor(R.color.color_A6FFFFFF));
        }
    }
}
