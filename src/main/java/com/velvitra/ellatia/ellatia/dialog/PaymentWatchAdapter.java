/*
 * Binds MoneyBean rows into the Z1 layout through data binding. convert hands the item to the row
 * binding and picks one of four background drawables. The choice depends on whether the row's id
 * equals selectedId and whether its type is 1. Selection is kept only as an id, set through
 * setSelectedId, and shows on a row the next time that row is bound.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemAmountBinding;
import com.velvitra.ellatia.http.bean.MoneyBean;

import java.util.List;

public class PaymentWatchAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    public Context context;
    public List dataList;
    public String label = "";
    /**
     * -1 means nothing is selected, as long as no item carries id -1.
     */
    public int selectedId = -1;

    public PaymentWatchAdapter(Context context, @Nullable List<MoneyBean> dataList) {
        super(R.layout.Z1, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void convert(BaseViewHolder holder, MoneyBean item) {
        // A new holder wraps the row view on every bind; when it yields no binding, the whole item
        // is skipped and the row is left as it is.
        BaseDataBindingHolder dataBindingHolder = new BaseDataBindingHolder<ItemAmountBinding>(holder.itemView);

        if (dataBindingHolder.getDataBinding() != null) {
            ((ItemAmountBinding) dataBindingHolder.getDataBinding()).setMoneyBean(item);

            Drawable drawable = null;
            // Four backgrounds: selected or not, crossed with ellatiaType 1 or any other value.
            if (selectedId == item.getId()) { // 选中状态
                if (item.getEllatiaType() == 1) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.d);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.c);
                }
            } else {
                if (item.getEllatiaType() == 1) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.D);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.l);
                }

            }
            ((ItemAmountBinding) dataBindingHolder.getDataBinding()).setIcon(drawable);
            ((ItemAmountBinding) dataBindingHolder.getDataBinding()).executePendingBindings();
        }
    }

    /**
     * Does not notify the adapter; call notifyDataSetChanged or a per-item change afterwards so
     * the backgrounds are redrawn.
     */
    public void setSelectedId(int id) {
        selectedId = id;
    }
}
