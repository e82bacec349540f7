/*
 * Lists the text item types from InquireComplainApi and marks one of them as selected, with its
 * own background and text color.
 */
package com.velvitra.ellatia.model.complain;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.InquireComplainApi;

import java.util.List;
import com.velvitra.ellatia.utils.EmptyChecker;

public class ComplainTxtItemAdapter extends BaseQuickAdapter<InquireComplainApi.Bean.ComplaintTxtItemTypes, BaseViewHolder> {
    /**
     * -1 means nothing is selected. Each row's adapter position is compared with this value when
     * the row is bound.
     */
    public int selectedPosition = -1;

    public ComplainTxtItemAdapter(@Nullable List<InquireComplainApi.Bean.ComplaintTxtItemTypes> list) {
        super(R.layout.h2, list);
    }

    @Override
    public void convert(BaseViewHolder holder, InquireComplainApi.Bean.ComplaintTxtItemTypes resultsBean) {
        // A null or empty name leaves the text view unchanged. A non-empty name is trimmed before
        // it is shown.
        if (EmptyChecker.isNotEmpty(resultsBean.name)) {
            holder.setText(R.id.Of, resultsBean.name.trim());
        }
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.setBackgroundResource(R.id.Of, R.drawable.m0);
            holder.setTextColor(R.id.Of, getContext().getColor(R.color.i0));
        } else {
            holder.setBackgroundResource(R.id.Of, R.drawable.o0);
            holder.setTextColor(R.id.Of, getContext().getColor(R.color.x));
        }
    }
    // 更新选中位置
    public void setSelectedPosition(int position) {
        // Only stores the position. Rows already on screen keep their old look until the caller
        // notifies the adapter, for example for the old and the new position.
        selectedPosition = position;
    }
}
