/*
 * Shows account record rows by handing each AccountRecordApi.RecordBean to the item layout's data
 * binding, which fills the views from the bean.
 */
package com.velvitra.ellatia.ui.withdrawal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemGoldDetailsBinding;
import com.velvitra.ellatia.http.api.AccountRecordApi;

import java.util.List;

public class GoldDetailsAdapter extends BaseQuickAdapter<AccountRecordApi.RecordBean, BaseViewHolder> {
    public GoldDetailsAdapter(@Nullable List<AccountRecordApi.RecordBean> data) {
        super(R.layout.B2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountRecordApi.RecordBean bean) {
        // A holder is built around the recycled itemView on every bind only to reach its binding;
        // when there is no binding, the row is left as it was.
        BaseDataBindingHolder holder = new BaseDataBindingHolder<ItemGoldDetailsBinding>(helper.itemView);
        if (holder.getDataBinding() != null) {
            ((ItemGoldDetailsBinding)holder.getDataBinding()).setRecord(bean);
        }
    }
}
