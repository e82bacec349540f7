/*
 * Binds a flat list of welfare tasks, one row per task, and registers the reward button so the
 * host's child-click listener receives its taps. The style of each row comes from completion
 * state, and NEW_NOTICE tasks get their own label and colors while system notifications are
 * enabled. A divider-like hidden flag is set only on the last row.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import app.task2.TaskCode;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresCommonChildBinding;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;

import java.util.List;
import com.blankj.utilcode.util.NotificationUtils;

public class WelfaresChildCommonAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.TaskListBean, BaseViewHolder> {

    public WelfaresChildCommonAdapter(int layoutResId, @Nullable List<WelfareTaskListApi.Bean.TaskListBean> data) {
        super(layoutResId, data);
        // Only reward_btn is registered, so taps elsewhere in the row produce no child-click
        // event.
        addChildClickViewIds(R.id.reward_btn);
    }

    @Override
    public void convert(BaseViewHolder holder, WelfareTaskListApi.Bean.TaskListBean item) {
        BaseDataBindingHolder<ItemWelfaresCommonChildBinding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (bindingHolder.getDataBinding() != null) {

            Drawable backgroundDrawable;
            // For NEW_NOTICE when NotificationUtils.areNotificationsEnabled() holds, the label is written onto the item itself, so the
            // list data keeps "立即领取" after this bind.
            if (TaskCode.fromCode(item.getTaskType()) == TaskCode.NEW_NOTICE && NotificationUtils.areNotificationsEnabled()) {
                item.setBtnName("立即领取");
                // A completed task gets bg_wel_btn_get_user2 in both branches; only incomplete
                // NEW_NOTICE rows use bg_wel_btn_get_user1 instead of bg_wel_btn_get_user.
                backgroundDrawable = ContextCompat.getDrawable(getContext(), item.isComplete() ? R.drawable.bg_wel_btn_get_user2 : R.drawable.bg_wel_btn_get_user1);
                holder.setTextColor(R.id.reward_btn, ContextCompat.getColor(getContext(), item.isComplete() ? R.color.wel_btn_text_done : R.color.wel_btn_text_new));
            } else {
                backgroundDrawable = ContextCompat.getDrawable(getContext(), item.isComplete() ? R.drawable.bg_wel_btn_get_user2 : R.drawable.bg_wel_btn_get_user);
                holder.setTextColor(R.id.reward_btn, ContextCompat.getColor(getContext(), item.isComplete() ? R.color.wel_btn_text_done : R.color.wel_btn_text_normal));
            }

            bindingHolder.getDataBinding().setTaskItem(item);
            // True only for the last row; for example, with 5 tasks only position 4 is hidden.
            bindingHolder.getDataBinding().setHidden(holder.getBindingAdapterPosition() == getData().size() - 1);
            // The chosen background goes on pointText, while the color chosen above is applied to
            // reward_btn.
            bindingHolder.getDataBinding().pointText.setBackground(backgroundDrawable);
            bindingHolder.getDataBinding().executePendingBindings();


        }
    }
}
