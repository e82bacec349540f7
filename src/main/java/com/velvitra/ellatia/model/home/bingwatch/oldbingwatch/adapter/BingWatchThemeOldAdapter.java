/*
 * Renders theme chips and marks as selected the one chip whose bean is the very object the
 * fragment returns from getBingWatchThemeList. The match is by reference, so a reloaded bean with
 * equal fields shows as unselected. Each branch resets the background, typeface and colour, which
 * recycled rows need so they do not keep another chip's look.
 */
package com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchThemeApi;
import com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.BingewatchFragment;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingWatchThemeOldAdapter extends BaseQuickAdapter<BingWatchThemeApi.Bean, BaseViewHolder> {

    private List<BingWatchThemeApi.Bean> data;

    private BingewatchFragment fragment;

    public BingWatchThemeOldAdapter(BingewatchFragment fragment, List<BingWatchThemeApi.Bean> data) {
        super(R.layout.item_binge_watch_theme_old, data);
        this.data = data;
        this.fragment = fragment;
    }

    /**
     * Overwritten on every convert, so it only ever refers to the most recently bound row's title.
     */
    private TextView titles;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BingWatchThemeApi.Bean bean) {
        titles = baseViewHolder.getView(R.id.itemBingWatchTagTitles);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.itemBingeWatchTagLinearLayout);
        titles.setText(bean.getName());
        if (fragment.getBingWatchThemeList() == bean) {
            // Fragment.getContext returns null when the fragment is detached, so binding assumes
            // it is attached.
            linearLayout.setBackground(fragment.getContext().getDrawable(R.mipmap.maimengtag_select));
            titles.setTypeface(null, Typeface.BOLD);
            titles.setTextColor(fragment.getContext().getColor(R.color.white));
        } else {
            linearLayout.setBackground(null);
            titles.setTypeface(null, Typeface.NORMAL);
            titles.setTextColor(fragment.getContext().getColor(R.color.color_A6FFFFFF));
        }
    }
}
