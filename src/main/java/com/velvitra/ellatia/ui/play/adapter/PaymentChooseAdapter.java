/*
 * Binds PaymentItem rows through data binding and gives every row the same selectedIndex alongside
 * its item. setSelectedIndex stores the new index and rebinds all rows, so the selection mark can
 * move between rows.
 */
package com.velvitra.ellatia.ui.play.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemChoosePaymentBinding;

import java.util.List;

import payment.PaymentItem;

public class PaymentChooseAdapter extends BaseQuickAdapter<PaymentItem, BaseViewHolder> {

    /**
     * -1 until a selection is set.
     */
    public int selectedIndex = -1;

    public PaymentChooseAdapter(@Nullable List<PaymentItem> data) {
        super(R.layout.item_choose_payment, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PaymentItem paymentItem) {
        BaseDataBindingHolder<ViewDataBinding> holder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        if (holder.getDataBinding() == null) {
            return;
        }

        ((ItemChoosePaymentBinding) holder.getDataBinding()).setPayment(paymentItem);
        ((ItemChoosePaymentBinding) holder.getDataBinding()).setSelectedIndex(selectedIndex);
        ((ItemChoosePaymentBinding) holder.getDataBinding()).executePendingBindings();
    }


    /**
     * Rebinds every row, not just the previously and newly selected ones.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
