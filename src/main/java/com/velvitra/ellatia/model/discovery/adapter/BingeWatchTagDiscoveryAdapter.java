/*
 * Shows each tag's name in a row and highlights the row whose bean is the one the owning fragment
 * reports as selected. The selected row gets a background image, bold text and white text, and
 * every other row is reset to plain style. The fragment is asked for its context on every bind, so
 * it must be attached to a context whenever rows are bound.
 */
package com.velvitra.ellatia.model.discovery.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchTagApi;
import com.velvitra.ellatia.model.discovery.DiscoverFragment;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingeWatchTagDiscoveryAdapter extends BaseQuickAdapter<BingWatchTagApi.Bean, BaseViewHolder> {

    List<BingWatchTagApi.Bean> data;
    private DiscoverFragment fragment;
    /**
     * Holds the title view of the row bound most recently and is replaced on every bind.
     */
    private TextView titles;

    public BingeWatchTagDiscoveryAdapter(DiscoverFragment fragment, List<BingWatchTagApi.Bean> data) {
        super(R.layout.item_binge_watch_tag_discovery,data);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BingWatchTagApi.Bean item) {
        titles = helper.getView(R.id.itemBingWatchTagTitles);
        LinearLayout layout = helper.getView(R.id.itemBingeWatchTagLinearLayout);
        titles.setText(item.getName());

        // This compares references, so only the very same bean object counts as selected, not an
        // equal copy of it.
        if (fragment.getWatchTagBean() == item){
            layout.setBackground(fragment.getContext().getDrawable(R.mipmap.maimengtag_select));
            titles.setTypeface(null, Typeface.BOLD);
            titles.setTextColor(fragment.getContext().getColor(R.color.white));
        }else {
            // View holders are recycled, so a row that was once selected must be reset here or it
            // would keep the highlighted look.
            layout.setBackground(null);
            titles.setTypeface(null, Typeface.NORMAL);
            titles.setTextColor(fragment.getContext().getColor(R.color.color_A6FFFFFF));
        }

    }
}
