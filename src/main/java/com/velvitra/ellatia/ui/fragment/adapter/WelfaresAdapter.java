/*
 * Renders the welfare page as a multi-type list. Type 1 is the sign-in card, and types 2 and 3 are
 * task groups sharing one layout; each card holds a nested RecyclerView whose child adapter is
 * built anew on every bind. Taps are not handled here but forwarded to one WelfareActionListener:
 * sign-in taps go to onSignClick, and task taps go to onTaskClick with the group name, the index
 * within the group, the task bean and the TaskCode for its type. signEnabled and signKey are set
 * from outside and applied when the sign card is bound.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import welfare.WelfareItem;

import app.task2.TaskCode;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresTypeCommonBinding;
import com.velvitra.ellatia.databinding.ItemWelfaresTypeSignBinding;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import app.util2.ClickThrottle;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class WelfaresAdapter extends BaseMultiItemQuickAdapter<WelfareItem, BaseViewHolder> {

    /**
     * May stay null. Every click path checks it first and then does nothing, neither throttling
     * nor tracking.
     */
    public WelfareActionListener listener;
    public boolean signEnabled;
    public String signKey;

    public WelfaresAdapter(@Nullable List<WelfareItem> data) {
        super(data);
        // Types 2 and 3 share one layout. convert tells them apart by the type passed to setStatus
        // and by which child adapter it builds.
        addItemType(1, R.layout.N3);
        addItemType(2, R.layout.M3);
        addItemType(3, R.layout.M3);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WelfareItem welfareItem) {
        if (welfareItem.getItemType() == 1) {
            BaseDataBindingHolder<ItemWelfaresTypeSignBinding> dataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
            if (dataBindingHolder.getDataBinding() != null) {
                // The day count and the today-signed flag come from the item, while the signed
                // flag and the label come from adapter fields set through setKeepSign and
                // setSignName.
                dataBindingHolder.getDataBinding().setDay(welfareItem.getSignData().getKeepSignCount());
                dataBindingHolder.getDataBinding().setEnabled(welfareItem.getSignData().isTodaySign());
                dataBindingHolder.getDataBinding().executePendingBindings();
                dataBindingHolder.getDataBinding().setSigned(signEnabled);
                dataBindingHolder.getDataBinding().setLabel(signKey);
                // Seven columns, so the sign days are laid out in rows of seven.
                dataBindingHolder.getDataBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
                // A new child adapter is built on each bind from the item's sign-day list, with
                // today's date marked as selected.
                WelfaresChildSignAdapter dayAdapter = new WelfaresChildSignAdapter(R.layout.F3, welfareItem.getSignData().getSignDataList());
                dayAdapter.setSelectedDate(welfareItem.getSignData().getTodayDate());
                dataBindingHolder.getDataBinding().recyclerView.setAdapter(dayAdapter);
                dataBindingHolder.getDataBinding().title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap counts only when a listener is set and the tap is not within 500
                        // ms of the previous one on the title view. The tracking call records a
                        // different action label depending on whether today is already signed, and
                        // the same flag is passed to onSignClick.
                        if (listener!=null&&!ClickThrottle.checkRepeatClick(dataBindingHolder.getDataBinding().title,500)) {
                            if (!welfareItem.getSignData().isTodaySign()) {
                                SensorEventReporter.trackWelfareTaskClick("福利页：签到","点击签到","签到",null,"签到任务",null,null,"签到");
                            }else {
                                SensorEventReporter.trackWelfareTaskClick("福利页：签到","明日签到","签到",null,"签到任务",null,null,"签到");
                            }
                            listener.onSignClick(welfareItem.getSignData().isTodaySign());
                        }
                    }
                });
            }
        } else if (welfareItem.getItemType() == 2) {
            BaseDataBindingHolder<ItemWelfaresTypeCommonBinding> dataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
            if (dataBindingHolder.getDataBinding() != null) {
                // setStatus receives the item type itself: 2 here and 3 in the last branch.
                dataBindingHolder.getDataBinding().setStatus(welfareItem.getItemType());
                dataBindingHolder.getDataBinding().executePendingBindings();
                WelfaresChildCommonAdapter commonAdapter = new WelfaresChildCommonAdapter(R.layout.A3, welfareItem.getTaskData().getTaskList());
                dataBindingHolder.getDataBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                dataBindingHolder.getDataBinding().recyclerView.setAdapter(commonAdapter);
                commonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the reward_btn child view reacts. A completed task or a missing listener
                        // returns before the 1500 ms throttle is consulted. position is the index
                        // inside this group's task list.
                        if (view.getId() == R.id.reward_btn) {
                            WelfareTaskListApi.Bean.TaskListBean item = (WelfareTaskListApi.Bean.TaskListBean) adapter.getData().get(position);
                            if (listener != null&&!item.isComplete()) {
                                if (ClickThrottle.checkRepeatClick(view, 1500)) {
                                  return;
                                }
                                // The TaskCode is derived from the task's type code only after the
                                // throttle has let the tap through.
                                TaskCode taskCode = TaskCode.fromCode(item.getTaskType());
                                listener.onTaskClick(welfareItem.getTaskData().getTaskGroup(),position, item,taskCode);

                            }
                        }
                    }
                });
            }
        } else {
            // Any type other than 1 or 2 lands here and is built as a day-task group, although
            // only types 1, 2 and 3 are registered.
            BaseDataBindingHolder<ItemWelfaresTypeCommonBinding> dataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
            if (dataBindingHolder.getDataBinding() != null) {
                dataBindingHolder.getDataBinding().setStatus(welfareItem.getItemType());
                dataBindingHolder.getDataBinding().executePendingBindings();
                WelfaresChildDayAdapter dayAdapter = new WelfaresChildDayAdapter(R.layout.u3, welfareItem.getTaskData().getTaskList());
                dataBindingHolder.getDataBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                dataBindingHolder.getDataBinding().recyclerView.setAdapter(dayAdapter);
                // Taps reported through the day adapter's own listener go to handleDayTaskClick,
                // which has no repeat-click throttle. The tv_task_button clicks below do have one.
                dayAdapter.setListener((item,position) -> handleDayTaskClick(dayAdapter, welfareItem, item, position));
                dayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same gating as in the type 2 group, applied to the tv_task_button child.
                        if (view.getId() == R.id.tv_task_button) {
                            WelfareTaskListApi.Bean.TaskListBean item = (WelfareTaskListApi.Bean.TaskListBean) adapter.getData().get(position);
                            if (listener != null&&!item.isComplete()) {
                                if (ClickThrottle.checkRepeatClick(view, 1500)) {
                                    return;
                                }
                                TaskCode taskCode = TaskCode.fromCode(item.getTaskType());
                                listener.onTaskClick(welfareItem.getTaskData().getTaskGroup(),position, item,taskCode);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Applies the same listener and completion checks as the child-click path, then also asks the
     * day adapter whether the task counts as complete there. onTaskClick fires only if neither
     * check reports it complete. The TaskCode is computed before that last check.
     */
    public final void handleDayTaskClick(WelfaresChildDayAdapter dayAdapter, WelfareItem welfareItem, WelfareTaskListApi.Bean.TaskListBean item, int position) {
        if (listener != null&&!item.isComplete()) {

            TaskCode taskCode = TaskCode.fromCode(item.getTaskType());

            if (dayAdapter.isCurrentComplete(item)) {
                return;
            }else {
                listener.onTaskClick(welfareItem.getTaskData().getTaskGroup(),position, item,taskCode);
            }

        }
    }

    /**
     * Refreshes only the first item, the sign card, which stands after the header.
     */
    public void setKeepSign(boolean signEnabled) {
        this.signEnabled = signEnabled;
        // getHeaderLayoutCount is the adapter position of the first data item, so with one header
        // view, position 1 is refreshed.
        notifyItemChanged(getHeaderLayoutCount());
    }

    public void setSignName(String signKey) {
        // Sends no notification, so the new label appears on the next bind of the sign card.
        // Calling this before setKeepSign lets that refresh pick it up.
        this.signKey = signKey;
    }

    public void setListener(WelfareActionListener listener) {
        // Replacing the listener also affects clicks already wired, because every handler reads
        // this field when the tap happens.
        this.listener = listener;
    }

    public interface  WelfareActionListener{
        /**
         * todaySign is the item's isTodaySign value at the moment of the tap.
         */
        void onSignClick(boolean todaySign);

        /**
         * 去完成任务
         * @param position 当前组的 item 索引位置
         */
        void onTaskClick(String taskGroup, int position, WelfareTaskListApi.Bean.TaskListBean data, TaskCode taskCode);

    }

}
