/*
 * Renders membership package cards and highlights the selected one. The selected bean comes from
 * the MemberCenterActivity when one was given, otherwise from the MemberPopup, and the comparison
 * is by reference. Each card shows a corner badge controlled by hornSwitch, a price that uses the
 * coupon amount when payType is 3, the bottom tips, and a title chosen by ellatiaType. Colours and
 * background are set in both branches so recycled cards take the correct style.
 */
package com.velvitra.ellatia.model.membercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ellatia.popup.MemberPopup;
import com.velvitra.ellatia.model.membercenter.MemberCenterActivity;
import com.velvitra.ellatia.model.membercenter.bean.MemberSetMealBean;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberSetMealAdapter extends BaseQuickAdapter<MemberSetMealBean, BaseViewHolder> {

    List<MemberSetMealBean> data;
    private Context context;
    private MemberCenterActivity activity;
    /**
     * Fixed at construction; switching between coupon and regular prices needs a new adapter.
     */
    private int payType;
    /**
     * Null when built with the activity constructor; only the popup constructor sets it.
     */
    private MemberPopup popup;

    public MemberSetMealAdapter(Context context, List<MemberSetMealBean> data, MemberCenterActivity activity, int payType) {
        super(R.layout.item_member_set_meal, data);
        this.context = context;
        this.data = data;
        this.activity = activity;
        this.payType = payType;
    }

    /**
     * The same cards in the play screen's member popup; the selected card is popup.getMealBean().
     */
    public MemberSetMealAdapter(Context context, List<MemberSetMealBean> data, int payType, MemberPopup popup) {
        // Passing a null activity here is what makes convert read the selection from the popup.
        this(context, data, null, payType);
        this.popup = popup;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberSetMealBean bean) {

        TextView content = baseViewHolder.getView(R.id.itemMemberSetMealContent);
        TextView bottomContent = baseViewHolder.getView(R.id.itemMemberSetMealBottomContent);
        TextView money = baseViewHolder.getView(R.id.itemMemberSetMealMoney);
        TextView title = baseViewHolder.getView(R.id.itemMemberSetMealTitle);
        RelativeLayout background = baseViewHolder.getView(R.id.itemMemberSetMealBackground);
        RelativeLayout angleMark = baseViewHolder.getView(R.id.itemMemberSetMealAngleMark);

        TextView symbol = baseViewHolder.getView(R.id.itemMemberSetMealSymbol);//货币符号

        //能否显示角标
        content.setText(bean.getHornTips());
        // A hornSwitch other than 0 or 1, including null, leaves the badge's visibility untouched,
        // so a recycled card keeps the previous card's badge state.
        if (Objects.equals(0, bean.getHornSwitch())) {
            angleMark.setVisibility(View.GONE);
        } else if (Objects.equals(1, bean.getHornSwitch())) {
            angleMark.setVisibility(View.VISIBLE);
        }

        if (Objects.equals(3, payType)) {
            money.setText(bean.getDiscountCouponMoney());
        } else {
            money.setText(bean.getMoney());
        }
        bottomContent.setText(bean.getBottomTips());

        // An ellatiaType outside 1 to 3 leaves the title as it was. For type 3, if value and
        // extraValue are both numbers, e.g. 100 and 20, they add first and the title reads 120M币;
        // if the first is a String they are joined as text instead.
        if (bean.getEllatiaType() == 1) {
            title.setText(bean.getTopTips());
        } else if (bean.getEllatiaType() == 2) {
            title.setText("整剧免费观看");
        } else if (bean.getEllatiaType() == 3) {
            title.setText(bean.getValue() + bean.getExtraValue() + "M币");
        }

        // The activity constructor needs a non-null activity, because a null one makes this read
        // from popup, which that constructor leaves unset.
        if ((activity != null ? activity.getMealBean() : popup.getMealBean()) == bean) {
            background.setBackground(context.getDrawable(R.drawable.member_setmeal));
            bottomContent.setTextColor(context.getColor(R.color.member_center_tc));
            money.setTextColor(context.getColor(R.color.member_center_tc));
            title.setTextColor(context.getColor(R.color.member_center_tc));
            symbol.setTextColor(context.getColor(R.color.member_center_tc));   //货币符号
        } else {
            background.setBackground(context.getDrawable(R.drawable.member_unsetmeal));
            bottomContent.setTextColor(context.getColor(R.color.member_center_untc));
            money.setTextColor(context.getColor(R.color.member_center_untc));
            title.setTextColor(context.getColor(R.color.member_center_untc));
            symbol.setTextColor(context.getColor(R.color.member_center_untc));   //货币符号
        }
    }
}
