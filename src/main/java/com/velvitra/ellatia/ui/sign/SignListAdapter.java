/*
 * Binds each day of a sign-in schedule to a list row. The reward label comes from the day's member
 * days. The row's background, visibilities, colors and icon come from its state, checked in order:
 * signed, today, already past, or not started.
 */
package com.velvitra.ellatia.ui.sign;


import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.blankj.utilcode.util.TimeUtils;

// 描述：签到列表的适配器
public class SignListAdapter extends BaseQuickAdapter<GetSignInTaskApi.SignConfig, BaseViewHolder> {

    public SignListAdapter() {
        super(R.layout.m2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetSignInTaskApi.SignConfig item) {
        // Zero member days show the sign-now label; otherwise the count gets a days suffix, for
        // example 3 gives "3天会员".
        Long memberDays = item.getMemberDay();
        helper.setText(R.id.Xh, memberDays == 0 ? "立即签到" : memberDays + "天会员");
        helper.setText(R.id.Wh, "第" + item.getDay() + "天");
        // Layout position 6, the seventh row, hides the C5 view and shows D5; every other row
        // shows C5.
        if (helper.getLayoutPosition() == 6) {
            helper.setGone(R.id.C5, true);
            helper.setGone(R.id.D5, false);
        } else {
            helper.setGone(R.id.C5, false);
        }

        // Checked first, so a signed day keeps this style even when it is today.
        if (item.getDone()) {
            // 已签到
            helper.setBackgroundResource(R.id.k9, R.drawable.I);
            helper.setGone(R.id.V5, false);
            helper.setGone(R.id.Wh, true);
            helper.setGone(R.id.W5, true);
            helper.setTextColor(R.id.Xh, Color.parseColor("#FFFF2F21"));
            helper.setImageResource(R.id.C5, R.mipmap.H);

        } else if (TimeUtils.isToday(item.getStartTime())) {
            // 签到当天
            helper.setBackgroundResource(R.id.k9, R.drawable.H);
            // Today's row gets its own background and the same text color for both labels.
            helper.setGone(R.id.W5, false);
            helper.setGone(R.id.V5, true);
            helper.setGone(R.id.Wh, false);
            helper.setTextColor(R.id.Xh, Color.parseColor("#FFFFFFFF"));
            helper.setTextColor(R.id.Wh, Color.parseColor("#FFFFFFFF"));
            helper.setImageResource(R.id.C5, R.mipmap.H);

        } else if (TimeUtils.string2Date(item.getStartTime()).before(TimeUtils.getNowDate())) {
            // 已过期：开始时间早于当前时间
            helper.setBackgroundResource(R.id.k9, R.drawable.I);
            // Reached only when the start time is not today and parses to a moment before now.
            helper.setGone(R.id.W5, true);
            helper.setGone(R.id.V5, true);
            helper.setGone(R.id.Wh, false);
            helper.setTextColor(R.id.Xh, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.Wh, Color.parseColor("#CCCCCC"));
            helper.setImageResource(R.id.C5, R.mipmap.I);
            // Replaces the day number set at the top of this method.
            helper.setText(R.id.Wh, "已过期");

        } else {
            // 未开始
            helper.setBackgroundResource(R.id.k9, R.drawable.I);
            // Any remaining day does not start before now and keeps its day number.
            helper.setGone(R.id.W5, true);
            helper.setGone(R.id.V5, true);
            helper.setGone(R.id.Wh, false);
            helper.setTextColor(R.id.Xh, Color.parseColor("#FFFF2F21"));
            helper.setTextColor(R.id.Wh, Color.parseColor("#666666"));
            helper.setImageResource(R.id.C5, R.mipmap.H);
        }

    }
}
