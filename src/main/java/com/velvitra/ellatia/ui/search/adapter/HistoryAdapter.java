/*
 * Binds each search-history keyword string directly into its row's text view, with no formatting
 * or click handling in this adapter.
 */
package com.velvitra.ellatia.ui.search.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView textKeyName = helper.getView(R.id.tv_history_keyword);
        textKeyName.setText(item);
    }
}
