/*
 * Binds each order from the order list response to one item_order row: time, status, a title and
 * cover chosen by order type, the type description, amounts and an optional gift line.
 * BaseQuickAdapter calls convert for every visible row, so each row is rebuilt from its own item
 * alone.
 */
package com.velvitra.ellatia.ui.mine.order.adapter;


import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MyorderApi;


import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * @description 订单列表 适配器
 */
public class OrderAdapter extends BaseQuickAdapter<MyorderApi.Bean.DataListBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<MyorderApi.Bean.DataListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyorderApi.Bean.DataListBean item) {
        // Cover images are clipped to rounded corners with a 10-pixel radius; the options object
        // is built anew on every bind.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ImageView iv_template_cover = holder.getView(R.id.iv_order_cover);

        holder.setText(R.id.tv_order_time, item.getCreateTime());
        holder.setText(R.id.tv_order_status, item.getOrderStatusDesc());

        // Type 1 shows the template item name with the bundled VIP icon, type 2 the video name
        // with its remote cover, and type 3 the real amount, so 100 becomes "100M币", with the
        // bundled coin icon. Any other type sets neither title nor cover.
        switch (item.getOrderType()) {
            case 1:
                holder.setText(R.id.tv_order_title, item.getTemplateItemName());
                Glide.with(getContext())
                        .load(R.mipmap.ic_order_vip)
                        .apply(requestOptions)
                        .into(iv_template_cover);
                break;
            case 2:
                holder.setText(R.id.tv_order_title, item.getVideoName());
                Glide.with(getContext())
                        .load(item.getVideoCover())
                        .apply(requestOptions)
                        .into(iv_template_cover);
                break;
            case 3:
                holder.setText(R.id.tv_order_title, item.getRealityNum() + "M币");
                Glide.with(getContext())
                        .load(R.mipmap.ic_order_mcoin)
                        .apply(requestOptions)
                        .into(iv_template_cover);
                break;
        }

        holder.setText(R.id.tv_order_desc, item.getOrderTypeDesc());
        holder.setText(R.id.tv_order_amount, item.getOrderAmountYuan());
        holder.setText(R.id.tv_order_pay_amount, item.getOrderAmountYuan());
        // The gift block and its text are hidden only when getGiveMcoin() is 0; for 5 both show
        // and the text reads "5M币". The text is written even while hidden.
        holder.setGone(R.id.layout_order_gift, item.getGiveMcoin() == 0);
        holder.setGone(R.id.tv_order_gift, item.getGiveMcoin() == 0);
        holder.setText(R.id.tv_order_gift, item.getGiveMcoin() + "M币");
    }

}
