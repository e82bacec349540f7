/*
 * Binds one consumption-message row per item into the item_consumption_message layout and picks
 * one of two row shapes by the item's type. Type 1 shows an assistant icon, an expiry key and
 * value from the first message-body entry, and a remark, with the deal block and amount hidden.
 * Type 2 shows a pay icon, a "￥"-prefixed amount and two key/value deal lines from the first two
 * body entries, with the time block and remark hidden. A boolean stored in shared preferences
 * under "AndroidLightMode" picks the text colors.
 */
package com.velvitra.ellatia.model.message.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.http.api.MessageListApi;

/**
 * BaseQuickAdapter receives the layout and list, and convert runs for each bound row; the Context
 * kept here feeds Glide loads and color lookups.
 */
public class ConsumptionAdapter extends BaseQuickAdapter<MessageListApi.ConsumptionMessageBean.DataListBean, BaseViewHolder> {
    private Context context;
    private List<MessageListApi.ConsumptionMessageBean.DataListBean> data;

    public ConsumptionAdapter(Context context, List<MessageListApi.ConsumptionMessageBean.DataListBean> data) {
        super(R.layout.item_consumption_message, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageListApi.ConsumptionMessageBean.DataListBean bean) {
        TextView itemConsumptionMessageTopTime = holder.getView(R.id.itemConsumptionMessageTopTime);
        ImageView itemConsumptionAssistantImage = holder.getView(R.id.itemConsumptionAssistantImage);
        TextView itemConsumptionAssistantName = holder.getView(R.id.itemConsumptionAssistantName);
        TextView itemConsumptionTitles = holder.getView(R.id.itemConsumptionTitles);
        TextView itemConsumptionTime = holder.getView(R.id.itemConsumptionTime);
        TextView itemConsumptionBriefIntroduction = holder.getView(R.id.itemConsumptionBriefIntroduction);
        TextView itemConsumptionImmediateRenewal = holder.getView(R.id.itemConsumptionImmediateRenewal);
        TextView itemConsumptionMoney = holder.getView(R.id.itemConsumptionMoney);
        LinearLayout itemConsumptionDealLinearLayout = holder.getView(R.id.itemConsumptionDealLinearLayout);
        TextView itemConsumptionDealObject = holder.getView(R.id.itemConsumptionDealObject);
        TextView itemConsumptionDealModel = holder.getView(R.id.itemConsumptionDealModel);
        TextView itemConsumptionDealModelName = holder.getView(R.id.itemConsumptionDealModelName);
        TextView itemConsumptionDealObjectName = holder.getView(R.id.itemConsumptionDealObjectName);
        TextView itemConsumptionExpiryDate = holder.getView(R.id.itemConsumptionExpiryDate);
        RelativeLayout itemConsumptionTimeRelativeLayout = holder.getView(R.id.itemConsumptionTimeRelativeLayout);

        itemConsumptionMessageTopTime.setText(bean.getFormatTime());
        itemConsumptionAssistantName.setText(bean.getTypeDesc());
        itemConsumptionTitles.setText(bean.getTitle());

        if (1 ==bean.getType()){
            Glide.with(context).load(R.mipmap.member_assistant).into(itemConsumptionAssistantImage);
            itemConsumptionTimeRelativeLayout.setVisibility(View.VISIBLE);
            itemConsumptionMoney.setVisibility(View.GONE);
            itemConsumptionMoney.setText(bean.getAmount());
            itemConsumptionDealLinearLayout.setVisibility(View.GONE);
            itemConsumptionBriefIntroduction.setVisibility(View.VISIBLE);

            // For type 1 this label and color are fixed whatever the stored flag says; only type 2
            // varies the button color by the flag.
            itemConsumptionImmediateRenewal.setText("立即续费");
            itemConsumptionImmediateRenewal.setTextColor(context.getColor(R.color.color_FF58DEE3));

            itemConsumptionTitles.setText(bean.getTitle());
            // The key is shown with a full-width colon appended and the value beside it; type 1
            // needs at least one msgBody entry, or get(0) throws IndexOutOfBoundsException.
            itemConsumptionExpiryDate.setText(bean.getMsgBody().get(0).getKey()+"：");
            itemConsumptionTime.setText(bean.getMsgBody().get(0).getValue());

            itemConsumptionBriefIntroduction.setText(bean.getRemark());
            // When the stored flag is true, both expiry texts use the same translucent white;
            // otherwise the branch marked as day mode gives them two different colors.
            if (SPUtil.getSPBoolean(context, "AndroidLightMode")) {
                itemConsumptionExpiryDate.setTextColor(context.getColor(R.color.F_61FFFFFF));
                itemConsumptionTime.setTextColor(context.getColor(R.color.F_61FFFFFF));
            }else {
                //白天模式
                itemConsumptionExpiryDate.setTextColor(context.getColor(R.color.F757575_color));
                itemConsumptionTime.setTextColor(context.getColor(R.color.F1C1E1F_color));
            }
        }else if (2 ==bean.getType()){
            // Type 2 reads msgBody entries 0 and 1, so it needs at least two; fewer throws
            // IndexOutOfBoundsException.
            Glide.with(context).load(R.mipmap.pay_assistant).into(itemConsumptionAssistantImage);
            // An amount of "30" shows as "￥30".
            itemConsumptionMoney.setText("￥"+bean.getAmount());
            itemConsumptionMoney.setVisibility(View.VISIBLE);
            itemConsumptionDealLinearLayout.setVisibility(View.VISIBLE);
            itemConsumptionBriefIntroduction.setVisibility(View.GONE);
            itemConsumptionTimeRelativeLayout.setVisibility(View.GONE);
            itemConsumptionDealObject.setText(bean.getMsgBody().get(0).getKey()+"：");
            itemConsumptionDealObjectName.setText(bean.getMsgBody().get(0).getValue());

            itemConsumptionDealModel.setText(bean.getMsgBody().get(1).getKey()+"：");
            itemConsumptionDealModelName.setText(bean.getMsgBody().get(1).getValue());

            // Both branches set the same label; only the text color depends on the stored flag.
            if (SPUtil.getSPBoolean(context, "AndroidLightMode")) {
                itemConsumptionImmediateRenewal.setText("查看详情");
                itemConsumptionImmediateRenewal.setTextColor(context.getColor(R.color.color_A6FFFFFF));
            }else {
                //白天模式
                itemConsumptionImmediateRenewal.setText("查看详情");
                itemConsumptionImmediateRenewal.setTextColor(context.getColor(R.color.F757575_color));
            }
        }
    }
}
