/*
 * Binds check-in day items and marks as claimable the one whose sign date equals selectedDate;
 * setSelectedDate only stores the value, so rows already on screen change only when they are bound
 * again.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.databinding.ItemWelfaresSignChildBinding;
import com.velvitra.ellatia.http.api.CheckInListApi;

import java.util.List;

public class WelfaresChildSignAdapter extends BaseQuickAdapter<CheckInListApi.Bean.SignDataListBean, BaseViewHolder> {

    public int selectedDate;

    public WelfaresChildSignAdapter(int layoutResId, @Nullable List<CheckInListApi.Bean.SignDataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckInListApi.Bean.SignDataListBean signData) {
        BaseDataBindingHolder<ItemWelfaresSignChildBinding> baseDataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        ItemWelfaresSignChildBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            binding.setSignData(signData);
            // Claimable is true only when getSignDate equals selectedDate; for example
            // selectedDate 3 makes only the day-3 item claimable.
            binding.setClaimable(Integer.valueOf(selectedDate).equals(signData.getSignDate()));

            binding.executePendingBindings();
        }

    }


    public void setSelectedDate(int date){
        this.selectedDate = date;
    }

}
