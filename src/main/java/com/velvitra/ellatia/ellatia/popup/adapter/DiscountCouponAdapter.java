/*
 * Binds coupon rows into layout o2, filling the title, amount and subtitle texts from each
 * DiscountCouponBean. The H3 layout is made visible only on the row at the last adapter position,
 * so it appears once, on the final row.
 */
package com.velvitra.ellatia.ellatia.popup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;

import java.util.List;

public class DiscountCouponAdapter extends BaseQuickAdapter<DiscountCouponBean, BaseViewHolder> {
    public List dataList;
    public Context context;


    public DiscountCouponAdapter(Context context, @Nullable List<DiscountCouponBean> dataItemList) {
        super(R.layout.o2, dataItemList);
        this.dataList = dataItemList;
        this.context = context;
    }

    // item数据加载在这里，方法中自带了一个viewholder给你用（这个看起来就好熟悉！）
    @Override
    public void convert(BaseViewHolder viewHolder, DiscountCouponBean item) {
        TextView itemPrimaryColor = viewHolder.getView(R.id.I3);
        TextView itemStartTimeText = viewHolder.getView(R.id.s2);
        LinearLayout itemLayoutId = viewHolder.getView(R.id.H3);
        TextView itemTitleText = viewHolder.getView(R.id.r2);

        itemTitleText.setText(item.getPreferentialMainTips());
        // getDiscountMoney is shown as given, without the NumberParser formatting the other
        // adapters apply.
        itemPrimaryColor.setText(item.getDiscountMoney());
        itemStartTimeText.setText(item.getPreferentialSubTips());
        // With three items, position 2 equals 3 - 1 and shows H3, while positions 0 and 1 hide it.
        // Both branches set visibility so that a recycled row never keeps the last row's state.
        if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
            itemLayoutId.setVisibility(View.VISIBLE);
        } else {
            itemLayoutId.setVisibility(View.GONE);
        }
    }
}
