/*
 * Plain string list adapter that writes each string into one text view of its row layout, keeping
 * no state beyond the list held by the base adapter.
 */
package com.velvitra.ellatia.model.search.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter <String , BaseViewHolder> {
    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.r2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView itemText = helper.getView(R.id.y5);
        itemText.setText(item);
    }
}
