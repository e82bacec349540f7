/*
 * Binds ranking channel tabs, showing each child's channel name and colouring it by the item's own
 * selection flag.
 */
package com.velvitra.ellatia.ui.search.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.LabelBean;

public class RankingTabAdapter extends BaseQuickAdapter<LabelBean.Children, BaseViewHolder> {
    public int selectedPosition = -1;

    public RankingTabAdapter() {
        super(R.layout.item_ranking_tab);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LabelBean.Children item) {
        helper.setText(R.id.tv_tab_name, item.channelName);
        // Dark text for a selected item, grey otherwise. A change in the item's flag shows only
        // after its row is rebound.
        helper.setTextColor(R.id.tv_tab_name, Color.parseColor(item.isSelect() ? "#1A1A1A" : "#999999"));
    }
}
