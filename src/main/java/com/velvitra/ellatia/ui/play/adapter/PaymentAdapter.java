/*
 * Binds MoneyBean price options into data-binding rows. Each row's background is chosen from two
 * checks: whether the bean's id equals selectedId and whether its ellatia type is 1. setSelectedId
 * only stores the id, so the caller must refresh rows before the backgrounds change.
 */
package com.velvitra.ellatia.ui.play.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemPaymentBinding;
import com.velvitra.ellatia.http.bean.MoneyBean;

import java.util.List;

public class PaymentAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {

    /**
     * -1 matches no row unless a bean's id is -1.
     */
    public long selectedId = -1;

    public PaymentAdapter(@Nullable List<MoneyBean> data) {
        super(R.layout.R2, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MoneyBean moneyBean) {
        BaseDataBindingHolder<ViewDataBinding> holder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        // A row whose view has no data binding keeps its previous content.
        if (holder.getDataBinding() == null) {
            return;
        }

        ((ItemPaymentBinding) holder.getDataBinding()).setMoneyBean(moneyBean);
        Drawable drawable;
        // Four backgrounds, chosen by whether the row is selected and whether the ellatia type is
        // 1.
        if (selectedId == moneyBean.getId()) {
            // Example: with selectedId 7, a bean with id 7 and type 1 gets R.drawable.d, while a
            // bean with id 8 and type 2 gets R.drawable.l.
            if (moneyBean.getEllatiaType() == 1) {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.d);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.c);
            }
        } else {
            if (moneyBean.getEllatiaType() == 1) {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.D);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.l);
            }
        }

        ((ItemPaymentBinding) holder.getDataBinding()).setBackground(drawable);
        ((ItemPaymentBinding) holder.getDataBinding()).executePendingBindings();
    }

    /**
     * No notify call, so already bound rows keep their old background until rebound.
     */
    public void setSelectedId(long id) {
        this.selectedId = id;
    }
}
