/*
 * Binds each order record into a row of the order list. Each row gets the time, status, type
 * description, amount and gift views, plus a name and cover image chosen by order type. Glide
 * loads the covers with rounded corners, using the owning activity as its context. Tapping a row's
 * detail area passes that order's id to the activity through setDeleteOrderId and then shows the
 * activity's popupView, so popupView must exist before any row is tapped.
 */
package com.velvitra.ellatia.model.orderforgoods.adapter;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.model.orderforgoods.OrderForGoodsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class OrderForGoodsAdapter extends BaseQuickAdapter<MyorderApi.Bean.DataListBean, BaseViewHolder> {

    /**
     * Serves as the Glide context for cover loads and receives row clicks.
     */
    public OrderForGoodsActivity activity;
    /**
     * Holds the same list passed to the base adapter, with a raw type.
     */
    public List orderList;
    /**
     * Reassigned on every convert call, so it refers to the most recently bound row's view rather
     * than to any fixed row.
     */
    public LinearLayout detailLayout;

    public OrderForGoodsAdapter(OrderForGoodsActivity activity, @Nullable List<MyorderApi.Bean.DataListBean> data) {
        // The data list is annotated nullable.
        super(R.layout.P2,data);
        this.activity =activity;
        orderList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, MyorderApi.Bean.DataListBean item) {

        TextView time = holder.getView(R.id.m4);
        TextView status = holder.getView(R.id.l4);
        ImageView cover = holder.getView(R.id.i4);
        TextView name = holder.getView(R.id.k4);
        TextView desc = holder.getView(R.id.e4);
        TextView amountCurrency = holder.getView(R.id.j4);
        TextView amount = holder.getView(R.id.f4);
        ImageView giveImg = holder.getView(R.id.g4);
        TextView giveDesc = holder.getView(R.id.h4);
        detailLayout = holder.getView(R.id.Db);

        time.setText(item.getCreateTime());
        status.setText(item.getOrderStatusDesc());
        // One rounded-corner transform with radius 10, used by whichever cover branch runs below.
        RequestOptions cornerTransform = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // 当业务代码进行数据设置的时候先根据orderType进行判断
        int orderType = item.getOrderType();
        // Type 1 shows the template item name with a bundled image. Type 2 shows the video name
        // with its remote cover, and type 3 shows the real coin count with another bundled image.
        // For any other value, name and cover keep whatever a recycled row last held.
        if (Integer.valueOf(1).equals(orderType)) {
            name.setText(item.getTemplateItemName());
            Glide.with(activity).load(R.mipmap.U0)
                    .apply(cornerTransform)
                    .into(cover);
        } else if (Integer.valueOf(2).equals(orderType)) {
            name.setText(item.getVideoName());
            Glide.with(activity).load(item.getVideoCover())
                    .apply(cornerTransform)
                    .into(cover);
        }else if (Integer.valueOf(3).equals(orderType)){
            // For example, a realityNum of 50 is shown as "50M币".
            name.setText(item.getRealityNum() + "M币");
            Glide.with(activity).load(R.mipmap.T0)
                    .apply(cornerTransform)
                    .into(cover);
        }
        desc.setText(item.getOrderTypeDesc());
        // Appending an empty string turns the amount into text, whatever type the getter returns.
        amountCurrency.setText(item.getOrderAmountYuan()+"");
        amount.setText(item.getOrderAmountYuan());

        // 当合计赠送为0时 隐藏赠送控件
        int giveAmount = item.getGiveMcoin();
        if (Integer.valueOf(0).equals(giveAmount)) {
            giveImg.setVisibility(View.GONE);
            giveDesc.setVisibility(View.GONE);
        } else {
            // 当赠送数不为0时 显示赠送控件
            giveImg.setVisibility(View.VISIBLE);
            // Visibility is set in both branches because a row view may be reused from an order
            // with a different gift amount. For example, a gift of 20 shows as "20M币".
            giveDesc.setVisibility(View.VISIBLE);
            // 赠送控件数据绑定
            giveDesc.setText(giveAmount+"M币");
        }

        // A new listener is created on each bind and captures this row's item, so a click acts on
        // the order shown at bind time.
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id arrives as a string and is parsed only when clicked; a non-numeric
                // id throws NumberFormatException from the click handler.
                long id = Long.parseLong(item.getOrderId());
                activity.setDeleteOrderId(id);
                activity.popupView.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


}
