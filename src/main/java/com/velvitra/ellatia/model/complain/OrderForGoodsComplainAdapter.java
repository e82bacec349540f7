/*
 * Binds each order row for the complaint popup: time, status, a name and cover chosen by order
 * type, amounts, a bonus-coin line, and a checked or unchecked look. Whether a row is checked is
 * worked out on every bind by searching the shared selection list for the row's orderId, so
 * changing that list and calling notifyDataSetChanged is what updates the marks. A footer view
 * inside the rows is shown only on the last row.
 */
package com.velvitra.ellatia.model.complain;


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


import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class OrderForGoodsComplainAdapter extends BaseQuickAdapter<MyorderApi.Bean.DataListBean, BaseViewHolder> {

    public ComplainActivity activity;
    public TextView footerView;
    /**
     * selectedOrders is the list held by the popup; the adapter only reads it.
     */
    public List<MyorderApi.Bean.DataListBean> orders, selectedOrders;

    public OrderForGoodsComplainAdapter(ComplainActivity activity, @Nullable List<MyorderApi.Bean.DataListBean> data, List<MyorderApi.Bean.DataListBean> selectedOrders) {
        super(R.layout.item_order_complain, data);
        this.activity = activity;
        this.orders = data;
        this.selectedOrders = selectedOrders;
    }

    @Override
    public void convert(BaseViewHolder helper, MyorderApi.Bean.DataListBean item) {

        TextView time = helper.getView(R.id.tv_order_time);
        TextView status = helper.getView(R.id.tv_order_status);
        ImageView imageView = helper.getView(R.id.iv_order_cover);
        TextView name = helper.getView(R.id.tv_order_name);
        TextView type = helper.getView(R.id.tv_order_type);
        TextView num = helper.getView(R.id.tv_order_num);
        TextView amount = helper.getView(R.id.tv_order_amount);
        ImageView giveImage = helper.getView(R.id.iv_order_give);
        TextView give = helper.getView(R.id.tv_order_give);
        ImageView state = helper.getView(R.id.iv_order_check);
        LinearLayout view = helper.getView(R.id.ll_order_item);
        // Kept in a field so that onBindViewHolder, which runs right after this method through
        // super, can reach the footer of the row just bound.
        footerView = helper.getView(R.id.tv_order_footer);

        //消费时间
        time.setText(item.getCreateTime());
        //消费状态
        status.setText(item.getOrderStatusDesc());
        // Cover images are drawn with 10px rounded corners.
        RequestOptions roundedCornersTransform = RequestOptions.bitmapTransform(new RoundedCorners(10));

        //订单类型
        Integer orderType = item.getOrderType();
        // Comparing from the boxed constant handles a null orderType without unboxing; a null or
        // any type other than 1, 2 or 3 sets neither the name nor the cover.
        if (Integer.valueOf("1").equals(orderType)) {
            name.setText(item.getTemplateItemName());
            Glide.with(activity).load(R.mipmap.ic_order_template).apply(roundedCornersTransform).into(imageView);
        } else if (Integer.valueOf("2").equals(orderType)) {
            name.setText(item.getVideoName());
            Glide.with(activity).load(item.getVideoCover()).apply(roundedCornersTransform).into(imageView);
        } else if (Integer.valueOf("3").equals(orderType)) {
            // Coin orders show the coin count with an "M币" suffix, so 60 becomes "60M币".
            name.setText(item.getRealityNum() + "M币");
            Glide.with(activity).load(R.mipmap.ic_order_coin).apply(roundedCornersTransform).into(imageView);
        }
        type.setText(item.getOrderTypeDesc());

        num.setText(item.getOrderAmountYuan() + "");

        //实付金额
        amount.setText(item.getOrderAmountYuan());

        //赠送M币
        Integer giveMcoin = item.getGiveMcoin();
        // A zero bonus hides the bonus icon and text; null or any other value shows them, with the
        // value followed by "M币".
        if (Integer.valueOf("0").equals(giveMcoin)) {
            giveImage.setVisibility(View.GONE);
            give.setVisibility(View.GONE);
        } else {
            giveImage.setVisibility(View.VISIBLE);
            give.setVisibility(View.VISIBLE);
            give.setText(giveMcoin + "M币");
        }

        // With an empty selection the search is skipped and the row is drawn unchecked.
        if (selectedOrders.size() > 0) {
            MyorderApi.Bean.DataListBean value = selectedOrders.stream().filter(f -> f.getOrderId().equals(item.getOrderId())).findAny().orElse(null);
            if (value != null) {
                Glide.with(activity).load(R.mipmap.ic_order_checked).into(state);
                view.setBackground(activity.getDrawable(R.drawable.bg_order_checked));
            } else {
                Glide.with(activity).load(R.mipmap.ic_order_unchecked).into(state);
                view.setBackground(activity.getDrawable(R.drawable.bg_order_unchecked));
            }
        } else {
            Glide.with(activity).load(R.mipmap.ic_order_unchecked).into(state);
            view.setBackground(activity.getDrawable(R.drawable.bg_order_unchecked));
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // super calls convert first, which sets footerView for this holder.
        super.onBindViewHolder(holder, position);
        //只在最后一项显示底部视图
        if (footerView != null) {
            // Shows the footer only where position is the last index; with 5 items, position 4
            // shows it and positions 0 to 3 hide it.
            if (Integer.valueOf(position).equals(getItemCount() - 1))
                footerView.setVisibility(View.VISIBLE);
            else
                footerView.setVisibility(View.GONE);
        }
    }
}
