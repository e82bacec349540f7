/*
 * Fills each row of a new-video reward list from a task item, switching the row's whole look on
 * the item's status code. Status 3 dims the row and shows the amount with a claimed note. Status 2
 * shows it with a pending note, status 10 shows it greyed with an expired note, and any other code
 * shows only the plain reward text.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.TaskListApi;

import java.util.List;

public class WelfaresNewVideoAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {
    public WelfaresNewVideoAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.item_welfares_new_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskListApi.Bean.TaskListBean.ItemListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Every branch sets alpha, icon and visibility again, because a recycled row keeps
        // whatever the previous item left there. For example, a row shown at 0.3 alpha for status
        // 3 returns to 1 when it is rebound to status 2.
        if(item.getStatus() == 3){
            helper.itemView.setAlpha(0.3f);
            helper.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_reward_active));
            // Status rows hide the plain reward text and show the amount plus a status note
            // instead. The default branch does the reverse.
            helper.setGone(R.id.tv_reward, true);
            helper.setVisible(R.id.tv_reward_status, true);
            helper.setVisible(R.id.tv_reward_amount, true);
            // The amount text is whatever the item returns for its yuan value, followed by 元.
            helper.setText(R.id.tv_reward_amount, item.getRewardYuan() + "元");
            helper.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(getContext(), R.color.text_reward));
            helper.setText(R.id.tv_reward_status, "已领取");
        }else if(item.getStatus() == 2){
            helper.itemView.setAlpha(1f);
            helper.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_reward_active));
            helper.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(getContext(), R.color.text_reward));
            helper.setGone(R.id.tv_reward, true);
            helper.setVisible(R.id.tv_reward_status, true);
            helper.setVisible(R.id.tv_reward_amount, true);
            helper.setText(R.id.tv_reward_amount, item.getRewardYuan() + "元");
            helper.setText(R.id.tv_reward_status, "待领取");
        }else if(item.getStatus() == 10){
            helper.itemView.setAlpha(1f);
            // Expired rows swap in the expired icon and the disabled colour but stay at full
            // opacity, unlike claimed rows.
            helper.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_reward_expired));
            helper.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(getContext(), R.color.text_disabled));
            helper.setGone(R.id.tv_reward, true);
            helper.setVisible(R.id.tv_reward_status, true);
            helper.setVisible(R.id.tv_reward_amount, true);
            helper.setText(R.id.tv_reward_amount, item.getRewardYuan() + "元");
            helper.setText(R.id.tv_reward_status, "已过期");
        }else {
            helper.itemView.setAlpha(1f);
            helper.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_reward_default));
            // The amount colour is left alone here because that view is hidden in this branch.
            helper.setGone(R.id.tv_reward_amount, true);
            helper.setGone(R.id.tv_reward_status, true);
            helper.setVisible(R.id.tv_reward, true);
            helper.setText(R.id.tv_reward, item.getRewardYuan() +"元");
        }
    }
}
