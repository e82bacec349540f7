/*
 * Binds daily video reward items by status, switching between a progress layout, a plain reward
 * amount, and a status label shown with its reward. Status 1 with a positive circle count shows
 * progress, status 3 shows the received label at 0.3 alpha, and status 2 shows the pending-claim
 * label. Any other status, and status 1 without circles, shows only the reward amount.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.TaskListApi;

import java.util.List;

public class WelfaresDayVideoAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {


    public WelfaresDayVideoAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.item_welfares_day_video, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskListApi.Bean.TaskListBean.ItemListBean item) {
        // 根据状态设置条目显示
        if (item.getStatus() == 1) {
            // Each branch sets alpha, the icon and the visibility of every status view, because
            // recycled holders would otherwise keep another status's layout.
            holder.itemView.setAlpha(1f);

            if (item.getCircleCount() > 0) {
                holder.setVisible(R.id.layout_progress, true);
                holder.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_reward_progress));
                // Percentage of circles done, computed in double and then truncated; for example 2
                // of 3 gives 66.
                int progress = (int) (item.getCircleCount() * 100.0 / item.getCircleTotalCount());
                ProgressBar progressBar = holder.getView(R.id.progress_bar);
                progressBar.setProgress(progress);
                // 使用 setText 设置文本
                holder.setText(R.id.tv_progress, item.getGotReward() + "/" + item.getReward());
                // In progress mode the plain reward and status labels are hidden, so the reward
                // shows only as got/total text.
                holder.setGone(R.id.tv_status, true);
                holder.setGone(R.id.tv_reward, true);
                holder.setGone(R.id.tv_status_reward, true);
            } else {
                holder.setGone(R.id.layout_progress, true);
                holder.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_reward_progress));
                holder.itemView.setAlpha(1f);
                holder.setText(R.id.tv_reward, String.valueOf(item.getReward()));
                holder.setGone(R.id.tv_status, true);
                holder.setVisible(R.id.tv_reward, true);
                holder.setGone(R.id.tv_status_reward, true);
            }

        } else if (item.getStatus() == 3) {
            // Claimed items are dimmed to 0.3 alpha and show the received label together with the
            // reward amount.
            holder.itemView.setAlpha(0.3f);
            holder.setGone(R.id.layout_progress, true);
            holder.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_reward_done));
            holder.setText(R.id.tv_status, "已领取");
            holder.setText(R.id.tv_status_reward, String.valueOf(item.getReward()));
            holder.setVisible(R.id.tv_status, true);
            holder.setGone(R.id.tv_reward, true);
            holder.setVisible(R.id.tv_status_reward, true);

        } else if (item.getStatus() == 2) {
            // Same label layout as status 3 but at full alpha and with the pending-claim label.
            holder.itemView.setAlpha(1f);
            holder.setGone(R.id.layout_progress, true);
            holder.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_reward_done));
            holder.setText(R.id.tv_status_reward, String.valueOf(item.getReward()));
            holder.setText(R.id.tv_status, "待领取");
            holder.setVisible(R.id.tv_status, true);
            holder.setGone(R.id.tv_reward, true);
            holder.setVisible(R.id.tv_status_reward, true);

        } else {
            // Same layout as status 1 without circles: full alpha, progress icon and the plain
            // reward amount.
            holder.itemView.setAlpha(1f);
            holder.setGone(R.id.layout_progress, true);
            holder.setImageDrawable(R.id.iv_reward_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_reward_progress));
            holder.setText(R.id.tv_reward, String.valueOf(item.getReward()));
            holder.setGone(R.id.tv_status, true);
            holder.setVisible(R.id.tv_reward, true);
            holder.setGone(R.id.tv_status_reward, true);

        }

    }

}
