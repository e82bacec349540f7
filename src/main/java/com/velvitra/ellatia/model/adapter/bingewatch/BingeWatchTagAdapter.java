/*
 * Binds discovery tags as text chips for DiscoverFragment. The chip the fragment reports as
 * selected gets a background image, bold type and white text; the others get no background, normal
 * type and color_A6FFFFFF.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchTagApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.model.discovery.DiscoverFragment;

public class BingeWatchTagAdapter extends BaseQuickAdapter<BingWatchTagApi.Bean, BaseViewHolder> {

    private TextView titles;
    private DiscoverFragment fragment;


    List<BingWatchTagApi.Bean> data;
    private int selectedItem = 0;

    public BingeWatchTagAdapter(DiscoverFragment fragment, List<BingWatchTagApi.Bean> data) {
        super(R.layout.item_binge_watch_tag, data);
        this.fragment = fragment;
        this.data = data;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, BingWatchTagApi.Bean bean) {
        titles = holder.getView(R.id.item_binge_watch_tag_titles);
        LinearLayout item_binge_watch_tag_ll = holder.getView(R.id.item_binge_watch_tag_ll);
        titles.setText(bean.getName());
        // Selection is by object identity: getWatchTagBean must return the very instance held in
        // this list, because an equal copy would not be highlighted. Changing the selection needs
        // a rebind, such as notifyItemChanged or notifyDataSetChanged, to redraw the chips.
        if (fragment.getWatchTagBean() == bean) {
            item_binge_watch_tag_ll.setBackground(fragment.getContext().getDrawable(R.mipmap.maimengtag_select));
            titles.setTypeface(null, Typeface.BOLD);
            titles.setTextColor(fragment.getContext().getColor(R.color.white));
        } else {
            // Every style is reset in the else branch because chips are recycled and could keep a
            // previous highlight.
            item_binge_watch_tag_ll.setBackground(null);
            titles.setTypeface(null, Typeface.NORMAL);
            titles.setTextColor(fragment.getContext().getColor(R.color.color_A6FFFFFF));
        }
    }

}
