/*
 * Shows a list of ItemPresenter rows and gives every row the same adapter-wide selected position
 * through its data binding. Calling setSelectedPosition stores the new index and rebinds every row
 * so the rows can show the change.
 */
package com.velvitra.ellatia.ui.play.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.databinding.ItemResolutionRatioBinding;

import java.util.List;
import model.ItemPresenter;


public class ResolutionRatioAdapter extends BaseQuickAdapter<ItemPresenter, BaseViewHolder> {
    public int selectedPosition;
    public ResolutionRatioAdapter(int layoutResId, @Nullable List<ItemPresenter> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder holder, ItemPresenter item) {
        // A new BaseDataBindingHolder is wrapped around itemView on each bind to reach the row's
        // binding. If the row layout has no data binding, getDataBinding() returns null and the
        // row is left unbound.
        BaseDataBindingHolder<?> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null){
            ((ItemResolutionRatioBinding)dataBindingHolder.getDataBinding()).setPresenter(item);
            ((ItemResolutionRatioBinding)dataBindingHolder.getDataBinding()).setPosition(selectedPosition);
            ((ItemResolutionRatioBinding)dataBindingHolder.getDataBinding()).executePendingBindings();
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound because the previously selected row and the newly selected row both
        // change.
        notifyDataSetChanged();
    }

}
