/*
 * Binds each share award to an item_share_award row, reusing the order row's view ids: a fixed
 * status text, the VIP icon, a title with the granted member days, the recharge channel and a
 * membership expiry line.
 */
package com.velvitra.ellatia.ui.mine.order.adapter;



import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MyShareAwardApi;
import com.velvitra.ellatia.utils.DateUtils;


import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import cn.hutool.core.util.StrUtil;

/**
 * @description 分享奖励 适配器
 */
public class ShareAwardAdapter extends BaseQuickAdapter<MyShareAwardApi.Bean, BaseViewHolder> {
    public ShareAwardAdapter(@Nullable List<MyShareAwardApi.Bean> data) {
        super(R.layout.item_share_award, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyShareAwardApi.Bean item) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ImageView iv_template_cover = holder.getView(R.id.iv_order_cover);

        holder.setText(R.id.tv_order_time, item.getCreateTime());
        holder.setText(R.id.tv_order_status, "分享奖励");

        Glide.with(getContext())
                .load(R.mipmap.ic_order_vip)
                .apply(requestOptions)
                .into(iv_template_cover);

        // For a member day count of 30 the title reads "赠送会员30天".
        holder.setText(R.id.tv_order_title, "赠送会员" + item.getMemberDay() + "天");
        // The gift layout is hidden for every award, yet the channel text is still written into
        // tv_order_gift.
        holder.setGone(R.id.layout_order_gift, true);
        holder.setText(R.id.tv_order_gift, "充值渠道：" + item.getChannelInfo());

        // StrUtil.isNotEmpty is false for both null and "", so either case shows only the label
        // with no date after it.
        if (StrUtil.isNotEmpty(item.getMemberValidTime())) {
            holder.setText(R.id.tv_order_desc, "会员到期：" + DateUtils.formatChineseDate(item.getMemberValidTime()));
        } else {
            holder.setText(R.id.tv_order_desc, "会员到期：");
        }
    }

}
