/*
 * Binds theme tags into a row and highlights the one the fragment currently holds as selected. The
 * selection is read from the fragment on every bind, so notifying this adapter after the
 * fragment's selection changes moves the highlight.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchThemeApi;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.BingWatchNewFragment;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingWatchTagAdapter extends BaseQuickAdapter<BingWatchThemeApi.Bean, BaseViewHolder> {
    /**
     * Holds the title view of the most recently bound item; convert reassigns it on each bind.
     */
    private TextView titles;

    private List<BingWatchThemeApi.Bean> data;
    private BingWatchNewFragment fragment;

    public BingWatchTagAdapter(BingWatchNewFragment fragment, List<BingWatchThemeApi.Bean> data) {
        super(R.layout.item_binge_watch_theme_old, data);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, BingWatchThemeApi.Bean item) {
        titles = holder.getView(R.id.itemBingWatchTagTitles);
        LinearLayout itemBingeWatchTagLinearLayout = holder.getView(R.id.itemBingeWatchTagLinearLayout);
        titles.setText(item.getName());
        // Reference comparison: the tag is highlighted only when the fragment holds this exact
        // object, not an equal copy. Both branches reset the background, font weight and colour
        // because views are recycled.
        if (fragment.getBingWatchThemeList() == item) {
            itemBingeWatchTagLinearLayout.setBackground(fragment.getContext().getDrawable(R.mipmap.maimengtag_select));
            titles.setTypeface(null, Typeface.BOLD);//设置加粗
            titles.setTextColor(fragment.getContext().getColor(R.color.white));
        } else {
            itemBingeWatchTagLinearLayout.setBackground(null);
            titles.setTypeface(null, Typeface.NORMAL);
            titles.setTextColor(fragment.getContext().getColor(R.color.color_A6FFFFFF));
        }


    }
}
