/*
 * Binds each day of a check-in strip to a cell in one of three looks. A claimed day reads "已领"
 * with the highlight style. The unclaimed day whose signDate equals currentDay gets the today icon
 * and highlight. Any other unclaimed day uses the pending icon and normal colors. currentDay is
 * read on every bind, so changing the public field affects only cells bound afterwards.
 */
package com.velvitra.ellatia.model.welfare.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.CheckInListApi;

import java.util.List;

public class WelfareSignInAdapter extends BaseQuickAdapter<CheckInListApi.Bean.SignDataListBean, BaseViewHolder> {
    public List list;

    public Context context;

    /**
     * Day value compared with each item's signDate to pick today's cell. Here it is set only by
     * the constructor.
     */
    public int currentDay;

    public WelfareSignInAdapter(Context context, @Nullable List<CheckInListApi.Bean.SignDataListBean> data, int currentDay) {
        super(R.layout.item_welfare_sign_in, data);

        this.list = data;

        this.context = context;

        this.currentDay = currentDay;
    }

    @Override
    public void convert(BaseViewHolder holder, CheckInListApi.Bean.SignDataListBean item) {
        TextView day = holder.getView(R.id.sign_in_day);
        TextView point = holder.getView(R.id.sign_in_point);
        ImageView icon = holder.getView(R.id.sign_in_icon);
        LinearLayout bj = holder.getView(R.id.sign_in_background);

        // Every branch sets the icon, both text colors and the background, so a recycled cell
        // keeps no style from its previous item.
        if (!item.isIsSign()) {
            day.setText("第" + item.getOffset() + "天");
            // 未签到
            if (Integer.valueOf(currentDay).equals(item.getSignDate())) {
                icon.setImageResource(R.mipmap.sign_in_today);
                point.setTextColor(context.getColor(R.color.welfare_highlight));
                bj.setBackground(context.getDrawable(R.drawable.sign_in_highlight_bg));
                day.setTextColor(context.getColor(R.color.welfare_highlight));
            } else {
                icon.setImageResource(R.mipmap.sign_in_pending);
                point.setTextColor(context.getColor(R.color.welfare_normal));
                bj.setBackground(context.getDrawable(R.drawable.sign_in_normal_bg));
                day.setTextColor(context.getColor(R.color.welfare_normal));
            }
        } else {
            day.setText("已领");
            icon.setImageResource(R.mipmap.sign_in_received);
            point.setTextColor(context.getColor(R.color.welfare_received));
            day.setTextColor(context.getColor(R.color.welfare_highlight));
            bj.setBackground(context.getDrawable(R.drawable.sign_in_highlight_bg));
        }
        // The reward label is set the same way in all three states; givePoint 10 shows "+10".
        point.setText("+" + item.getGivePoint());
    }
}
