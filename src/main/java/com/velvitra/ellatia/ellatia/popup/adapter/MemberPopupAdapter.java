/*
 * Binds membership price options into layout H2. Each row shows top, bottom and corner tips. When
 * isDiscount is 1, the row shows the discounted price with the original struck through. A
 * background marks the selected row. The selected row is tracked by object reference in
 * selectedBean and changed through setSelectedBean, which rebinds every row.
 */
package com.velvitra.ellatia.ellatia.popup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.utils.NumberParser;

import java.util.List;

public class MemberPopupAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    public Context context;
    public List dataList;
    public MoneyBean selectedBean;

    public MemberPopupAdapter(Context context, @Nullable List<MoneyBean> dataList) {
        super(R.layout.H2, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    // item数据加载在这里，方法中自带了一个viewholder给你用（这个看起来就好熟悉！）
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder viewHolder, MoneyBean item) {
        TextView itemCornerMarkerText = viewHolder.getView(R.id.N3); // 角标
        TextView itemLimitedTimeText = viewHolder.getView(R.id.S3); // 上面文本
        TextView itemMoneyText = viewHolder.getView(R.id.O3); // 金额
        TextView itemDiscountedText = viewHolder.getView(R.id.fc); // 原价
        RelativeLayout itemLayoutId = viewHolder.getView(R.id.P3);
        TextView itemStartTimeText = viewHolder.getView(R.id.Q3);

        if (item.getIsDiscount() == 1) {
            itemDiscountedText.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is
            // turned back on in the next line; swapping the two lines would lose it.
            itemDiscountedText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemDiscountedText.getPaint().setAntiAlias(true);// 抗锯齿
            itemDiscountedText.setText("\uffe5" + NumberParser.formatDoubleString(item.getMoney()));
            itemMoneyText.setText(NumberParser.formatDoubleString(item.getDiscountMoney()));
        } else {
            // Hiding and clearing resets a recycled row that last showed a discounted item.
            itemDiscountedText.setVisibility(View.GONE);
            itemDiscountedText.setText("");
            itemMoneyText.setText(NumberParser.formatDoubleString(item.getMoney()));
        }

        itemStartTimeText.setText(item.getBottomTips());// 底部文本
        itemLimitedTimeText.setText(item.getTopTips()); // 上面文本
        itemCornerMarkerText.setText(item.getHornTips()); // 角标文本


        // Comparing through Integer.valueOf(...).equals avoids unboxing, so a null hornSwitch
        // doesn't throw. For null or any value other than 0 and 1, the corner text keeps whatever
        // visibility the recycled view already had.
        if(Integer.valueOf(0).equals(item.getHornSwitch())){
            itemCornerMarkerText.setVisibility(View.GONE);
        }else if (Integer.valueOf(1).equals(item.getHornSwitch())){
            itemCornerMarkerText.setVisibility(View.VISIBLE);
        }

        // 设置选中状态的背景
        if (selectedBean != null && selectedBean == item) {
            itemLayoutId.setBackground(context.getDrawable(R.drawable.B0)); // 选中状态背景
        } else {
            itemLayoutId.setBackground(context.getDrawable(R.drawable.R)); // 未选中状态背景
        }
    }


    /**
     * Passing null clears the selection; notifyDataSetChanged rebinds all rows so both the old and
     * the new selection repaint.
     */
    public void setSelectedBean(MoneyBean bean) {
        this.selectedBean = bean;
        notifyDataSetChanged();
    }
}
