/*
 * Inflates one row layout for each string in the list and binds nothing, because convert leaves
 * every row as the layout defines it.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;

import java.util.List;

public class DramasTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DramasTestAdapter(@Nullable List<String> data) {
        super(R.layout.x2, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

    }
}
