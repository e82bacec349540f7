/*
 * Lists cash withdrawal options through data binding and gives the option whose cashId equals
 * selectedCashId a different background. The selection lives only in selectedCashId, so with the
 * starting "-1" no option is marked unless an option's id is "-1".
 */
package com.velvitra.ellatia.ui.withdrawal.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWithdrawalBinding;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<AccountEithdrawalApi.CashConfig, BaseViewHolder> {
    public String selectedCashId = "-1";
    public WithdrawalAdapter(@Nullable List<AccountEithdrawalApi.CashConfig> data) {
        super(R.layout.O3, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountEithdrawalApi.CashConfig bean) {
        BaseDataBindingHolder holder = new BaseDataBindingHolder<ItemWithdrawalBinding>(helper.itemView);
        if (holder.getDataBinding() != null) {
            ((ItemWithdrawalBinding)holder.getDataBinding()).setCashConfig(bean);
            Drawable background;
            // TextUtils.equals also counts two null ids as equal.
            if (TextUtils.equals(selectedCashId, bean.getCashId())) {
                background = ContextCompat.getDrawable(getContext(), R.drawable.e);
            } else {
                background = ContextCompat.getDrawable(getContext(), R.drawable.n);
            }
            ((ItemWithdrawalBinding)holder.getDataBinding()).setBackground(background);
            ((ItemWithdrawalBinding)holder.getDataBinding()).executePendingBindings();
        }

    }

    /**
     * Only stores the id; rows already on screen keep their old background until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedCashId(String cashId) {
        selectedCashId = cashId;
    }
}
