/*
 * Renders the welfare page as a RecyclerView of four row kinds: an account header whose coin and
 * cash figures count up from the values already shown, two task-group cards that each host a
 * nested WelfaresTaskItemAdapter, and a banner that sends exposure and click analytics. The host
 * sets amountHidden, taskEnabled, exposePending and the WelfareActionListener through the setters,
 * and convert reads them again on every bind. Clicks inside a nested task list go through
 * bindTaskListeners and the per-card TaskClickListener. These pick the task type, a child item and
 * an index and pass them to listener.onTaskAction. Header and banner clicks go to onEntryClick,
 * onWalletClick or onJump, and each also sends a Sensors auto-track click.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import welfare.WelfareItem;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresType1Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresType2Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresType3Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresType4Binding;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.sensors.BannerReporter;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.sensors.bean.StrategyHitEvent;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.task2.TaskType;
import app.util2.ClickThrottle;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * 福利适配器
 */
public class WelfaresAdapter2 extends BaseMultiItemQuickAdapter<WelfareItem, BaseViewHolder> {

    /**
     * Handed to the header binding as its login variable on each type 1 bind, so a change shows
     * only after that row is bound again.
     */
    public boolean amountHidden;
    /**
     * Passed to setShowTomorrow of the type 3 nested adapter on every bind, both when the adapter
     * is created and when it is reused.
     */
    public boolean taskEnabled;
    /**
     * May be null; each click path checks it before calling through, and the wallet and banner
     * analytics are skipped while it is null.
     */
    public WelfareActionListener listener;
    /**
     * One-shot flag: the first type 4 bind that sees it true reports the banner exposure and
     * clears it. Later binds, and any other banner rows, report nothing until
     * setExposePending(true) is called again.
     */
    public boolean exposePending;

    /**
     * convert has branches for these four type values only, so WelfareItem.getItemType must return
     * 1 to 4 for a row to get any content.
     */
    public WelfaresAdapter2(@Nullable List<WelfareItem> data) {
        super(data);
        addItemType(1, R.layout.item_welfares_type1);
        addItemType(2, R.layout.item_welfares_type2);
        addItemType(3, R.layout.item_welfares_type3);
        addItemType(4, R.layout.item_welfares_type4);
    }

    /**
     * 控制金额 是否显示 *
     */
    public void setAmountHidden(boolean amountHidden) {
        this.amountHidden = amountHidden;
    }

    public void setExposePending(boolean pending) {
        this.exposePending = pending;
    }

    public void setTaskEnabled(boolean enabled) {
        this.taskEnabled = enabled;
    }

    /**
     * 福利操作监听
     */
    public interface WelfareActionListener {

        void onJump(String jumpUrl);

        /**
         * 任务点击事件回调
         *
         * @param clickedTask 被点击的任务
         * @param clickIndex  任务索引
         */
        void onTaskAction(TaskListApi.Bean.TaskListBean clickedTask, int clickIndex,
                          TaskType taskType, TaskListApi.Bean.TaskListBean.ItemListBean clickedItem, int itemClickIndex
        );

        void onWalletClick();

        void onEntryClick();
    }

    public void setListener(WelfareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, WelfareItem item) {
        // Header row: the current text is read from the views before rebinding, so the counters
        // animate from what the user sees now to the new totals.
        if (item.getItemType() == 1) {
            BaseDataBindingHolder<ItemWelfaresType1Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresType1Binding dataBinding = bindingHolder.getDataBinding();
            if (dataBinding != null) {
                String oldCoinStr = dataBinding.mineScore.getText().toString();
                // On the first bind the views are empty, so both counters start from 0. The coin
                // text parsed here is what updateIntText wrote, a plain integer.
                if (EmptyChecker.isEmpty2(oldCoinStr)) {
                    oldCoinStr = "0";
                }
                String oldCashStr = dataBinding.mineEarnings.getText().toString();
                if (EmptyChecker.isEmpty2(oldCashStr)) {
                    oldCashStr = "0";
                }

                // Without an account both counters animate to 0 and 0.00 rather than keeping the
                // previous values.
                long newCoin = 0L;
                String newCash = "0.00";
                if (EmptyChecker.isNotEmpty(item.getAccount())) {
                    newCoin = item.getAccount().getGlodAccount();
                    newCash = item.getAccount().getCashAmountYuan();
                }

                dataBinding.setBean(item.getAccount());

                // Example: the view shows "120" and the account holds 150, so the text counts 120
                // to 150 over 500 ms.
                animateIntAmount(dataBinding.mineScore, Long.parseLong(oldCoinStr), newCoin);
                animateFloatAmount(dataBinding.mineEarnings, NumberParser.parseFloatSafe(oldCashStr), NumberParser.parseFloatSafe(newCash));

                dataBinding.setLogin(amountHidden);
                dataBinding.executePendingBindings();

                // Listeners are reassigned on every bind and replace the ones a recycled holder
                // carried.
                dataBinding.entryView.setOnClickListener(v -> onEntryClick(v));
                dataBinding.goldWallet.setOnClickListener(v -> onGoldWalletClick(v));
                dataBinding.cashWallet.setOnClickListener(v -> onCashWalletClick(v));
            }

        } else if (item.getItemType() == 2) {
            // Type 2 card: a new layout manager and nested adapter are built on every bind, unlike
            // type 3, which reuses its adapter.
            BaseDataBindingHolder<ItemWelfaresType2Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresType2Binding dataBinding = bindingHolder.getDataBinding();
            if (dataBinding != null) {
                GlideUtils.loadImage(dataBinding.image, item.getTaskGroup().getPic());

                dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                WelfaresTaskItemAdapter taskItemAdapter = new WelfaresTaskItemAdapter(item.getTaskGroup().getTaskList());
                dataBinding.recyclerView.setAdapter(taskItemAdapter);

                bindTaskListeners(taskItemAdapter);
                dataBinding.executePendingBindings();

                taskItemAdapter.setItemClickListener(new WelfaresTaskItemAdapter.TaskClickListener() {
                    @Override
                    public void onTaskChildClick(TaskListApi.Bean.TaskListBean task, int taskPos, TaskListApi.Bean.TaskListBean.ItemListBean child, int childPos) {
                        // Tasks with doneStatus 2 are ignored here for every task type.
                        if (Objects.nonNull(listener) && task.getDoneStatus() != 2) {
                            TaskType taskType = TaskType.fromKey(task.getTaskType());
                            listener.onTaskAction(task, taskPos, taskType, child, childPos);
                        }
                    }
                });
            }

        } else if (item.getItemType() == 3) {
            BaseDataBindingHolder<ItemWelfaresType3Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresType3Binding dataBinding = bindingHolder.getDataBinding();
            if (dataBinding != null) {
                dataBinding.title.setText(item.getTaskGroup().getTitle());
                dataBinding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.bg_welfares_top));

                // "DAY" selects the daily-task icon; any other group value gets the new-user icon.
                if (item.getTaskGroup().getGroup().equals("DAY")) {
                    dataBinding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_welfares_daytask));
                } else {
                    dataBinding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_welfares_newtask));
                }

                // The nested adapter and its listeners are created only on the first bind of this
                // holder. Rebinding a recycled holder takes the else branch and only swaps the
                // list, so listeners are never stacked.
                if (dataBinding.recyclerView.getAdapter() == null) {
                    WelfaresTaskItemAdapter taskItemAdapter = new WelfaresTaskItemAdapter(item.getTaskGroup().getTaskList());
                    taskItemAdapter.setShowTomorrow(this.taskEnabled);
                    dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    dataBinding.recyclerView.setAdapter(taskItemAdapter);
                    bindTaskListeners(taskItemAdapter);

                    taskItemAdapter.setItemClickListener(new WelfaresTaskItemAdapter.TaskClickListener() {
                        @Override
                        public void onTaskChildClick(TaskListApi.Bean.TaskListBean task, int taskPos, TaskListApi.Bean.TaskListBean.ItemListBean child, int childPos) {
                            TaskType taskType = TaskType.fromKey(task.getTaskType());
                            // DAY_VIEW_RECOMMEND is forwarded even when doneStatus is 2; every
                            // other type is dropped at status 2.
                            if (taskType == TaskType.DAY_VIEW_RECOMMEND && Objects.nonNull(listener)) {
                                listener.onTaskAction(task, taskPos, taskType, child, childPos);
                            } else {
                                if (Objects.nonNull(listener) && task.getDoneStatus() != 2) {
                                    listener.onTaskAction(task, taskPos, taskType, child, childPos);
                                }
                            }
                        }
                    });
                } else {
                    // The cast holds because the branch above is the only place that sets an
                    // adapter on this RecyclerView.
                    WelfaresTaskItemAdapter taskItemAdapter = (WelfaresTaskItemAdapter) dataBinding.recyclerView.getAdapter();
                    taskItemAdapter.setShowTomorrow(this.taskEnabled);
                    taskItemAdapter.setList(item.getTaskGroup().getTaskList());
                }

                dataBinding.executePendingBindings();
            }

        } else if (item.getItemType() == 4) {
            BaseDataBindingHolder<ItemWelfaresType4Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresType4Binding binding = bindingHolder.getDataBinding();
            if (binding != null) {
                // Exposure is reported before the banner is bound, and at most once per
                // setExposePending(true).
                if (exposePending) {
                    BannerReporter.reportBannerExposure(
                            new StrategyHitEvent.Builder()
                                    .setOrigin("网赚页")
                                    .setActivityId(item.getBanner().getActivityId())
                                    .setActivityName(item.getBanner().getReceptionActivityName())
                                    .setOtypeId(item.getBanner().getConfigId())
                                    .setOtypeName(item.getBanner().getConfigName())
                                    .setOtypeStype(item.getBanner().getPosition())
                                    .setOtypePos(item.getBanner().getPosition())
                                    .setTacticsGroupId(item.getBanner().getGroupId())
                                    .setTacticsGroupName(item.getBanner().getGroupName())
                                    .setTacticsId(item.getBanner().getStrategyId())
                                    .setTacticsName(item.getBanner().getStrategyName())
                                    .build()
                    );
                    exposePending = false;
                }

                binding.setText(item.getBanner().getEntryImg());
                binding.executePendingBindings();

                // The lambda captures this bind's item, so a recycled view always jumps to the
                // banner it currently shows.
                binding.image.setOnClickListener(v -> onJumpClick(item, v));
            }
        }
    }

    private void onEntryClick(View v) {
        // The entry callback is optional, but the auto-track click below is sent either way.
        if (Objects.nonNull(listener)) {
            listener.onEntryClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onGoldWalletClick(View v) {
        if (Objects.nonNull(listener)) {
            // The wallet_click event is tracked only when a listener exists; both wallets then
            // call the same onWalletClick.
            new EarnEvent.EarnEventBuilder("wallet_click").setEWalleName("金币账户").build().track();
            listener.onWalletClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCashWalletClick(View v) {
        if (Objects.nonNull(listener)) {
            new EarnEvent.EarnEventBuilder("wallet_click").setEWalleName("现金账户").build().track();
            listener.onWalletClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onJumpClick(WelfareItem item, View v) {
        if (Objects.nonNull(listener)) {
            // The click report and the jump happen only with a listener set, and the report is
            // sent before onJump.
            BannerReporter.reportBannerClick(
                    new StrategyHitEvent.Builder()
                            .setEleName("点击跳转")
                            .setActivityId(item.getBanner().getActivityId())
                            .setActivityName(item.getBanner().getReceptionActivityName())
                            .setOtypeId(item.getBanner().getConfigId())
                            .setOtypeName(item.getBanner().getConfigName())
                            .setOtypeStype(item.getBanner().getPosition())
                            .setOtypePos(item.getBanner().getPosition())
                            .setTacticsGroupId(item.getBanner().getGroupId())
                            .setTacticsGroupName(item.getBanner().getGroupName())
                            .setTacticsId(item.getBanner().getStrategyId())
                            .setTacticsName(item.getBanner().getStrategyName())
                            .build());
            listener.onJump(item.getBanner().getJumpUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 为子 RecyclerView 绑定交互监听
     *
     * @param childAdapter 子 RecyclerView 的适配器
     */
    public final void bindTaskListeners(WelfaresTaskItemAdapter childAdapter) {
        // Routes child-view clicks of a nested task list by view id: v0 handles the task's main
        // action, W2 and Di open the first child item, and other ids do nothing.
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position
            ) {
                // The task is taken from the clicked adapter's own data, so position is an index
                // into that task list.
                TaskListApi.Bean.TaskListBean clickedTask = (TaskListApi.Bean.TaskListBean) adapter.getData().get(position);
                TaskType taskType = TaskType.fromKey(clickedTask.getTaskType());
                // For v0, tasks not yet at doneStatus 2 are dispatched by type. At status 2, only
                // DAY_SLEEP_SIGN still calls back, with its first item.
                if (view.getId() == R.id.v0) {
                    if (Objects.nonNull(listener) && clickedTask.getDoneStatus() != 2) {
                        // When ClickThrottle.checkRepeatClick(view, 1500L) returns true the click
                        // is dropped. This check sits after the listener and status checks, so
                        // ignored clicks never reach it.
                        if (ClickThrottle.checkRepeatClick(view, 1500L)) return;
                        if (taskType == TaskType.DAY_RICE_SUBSIDY) {
                            // Rice subsidy passes the first non-null child with status 1, or null
                            // when none has it. The child index is -1 in both cases.
                            Optional<TaskListApi.Bean.TaskListBean.ItemListBean> optional = clickedTask.getItemList()
                                    .stream()
                                    .filter(Objects::nonNull)
                                    .filter(item -> item.getStatus() == 1)
                                    .findFirst();
                            if (optional.isPresent()) {
                                listener.onTaskAction(clickedTask, position, taskType, optional.get(), -1);
                            } else {
                                listener.onTaskAction(clickedTask, position, taskType, null, -1);
                            }
                        } else if (taskType == TaskType.DAY_SLEEP_SIGN) {
                            // Sleep sign passes the first non-null child. With no such child no
                            // callback is made at all, unlike rice subsidy, which still calls back
                            // with null.
                            clickedTask.getItemList()
                                    .stream()
                                    .filter(Objects::nonNull)
                                    .findFirst()
                                    .ifPresent(item -> notifySleepSign(clickedTask, position, taskType, item));
                        } else if (taskType == TaskType.DAY_SIGN) {
                            listener.onTaskAction(clickedTask, position, taskType, null, -1);
                        } else if (taskType == TaskType.DAY_VIEW_RECOMMEND) {
                            Optional<TaskListApi.Bean.TaskListBean.ItemListBean> firstItem = clickedTask.getItemList()
                                    .stream()
                                    .filter(Objects::nonNull)
                                    .findFirst();
                            if (firstItem.isPresent()) {
                                // Index is -1 when doneStatus is 4 and 0 otherwise. Example:
                                // status 1 with a first item gives (task, pos, DAY_VIEW_RECOMMEND,
                                // item, 0).
                                listener.onTaskAction(clickedTask, position, taskType, firstItem.get(), clickedTask.getDoneStatus() == 4 ? -1 : 0);
                            } else {
                                listener.onTaskAction(clickedTask, position, taskType, null, -1);
                            }
                        } else {
                            listener.onTaskAction(clickedTask, position, taskType, null, -1);
                        }
                    } else {
                        // A completed sleep-sign task still reports its first child, for example
                        // so the host can show the finished state.
                        if (Objects.nonNull(listener) && clickedTask.getDoneStatus() == 2) {
                            if (taskType == TaskType.DAY_SLEEP_SIGN) {
                                clickedTask.getItemList()
                                        .stream()
                                        .filter(Objects::nonNull)
                                        .findFirst()
                                        .ifPresent(item -> notifySleepSignDone(clickedTask, position, taskType, item));
                            }
                        }
                    }
                } else if (view.getId() == R.id.W2 || view.getId() == R.id.Di) {
                    // Unlike v0, the throttle here runs before the listener check, and doneStatus
                    // is not consulted.
                    if (ClickThrottle.checkRepeatClick(view, 1500L)) return;
                    if (Objects.nonNull(listener)) {
                        clickedTask.getItemList()
                                .stream()
                                .filter(Objects::nonNull)
                                .findFirst()
                                .ifPresent(item -> notifyFirstItem(clickedTask, position, taskType, item));
                    }
                }
            }

            // 点击子条目
            private void notifySleepSign(TaskListApi.Bean.TaskListBean clickedTask, int position,
                           TaskType taskType, TaskListApi.Bean.TaskListBean.ItemListBean item
            ) {
                // All three helpers pass -1 as the child index; they differ only in which branch
                // calls them.
                listener.onTaskAction(clickedTask, position, taskType, item, -1);
            }

            // 点击子条目
            private void notifySleepSignDone(TaskListApi.Bean.TaskListBean clickedTask, int position,
                           TaskType taskType, TaskListApi.Bean.TaskListBean.ItemListBean item
            ) {
                listener.onTaskAction(clickedTask, position, taskType, item, -1);
            }

            // 点击任务的第一个子项
            private void notifyFirstItem(TaskListApi.Bean.TaskListBean clickedTask, int position,
                           TaskType taskType, TaskListApi.Bean.TaskListBean.ItemListBean item
            ) {
                listener.onTaskAction(clickedTask, position, taskType, item, -1);
            }
        });
    }

    /**
     * 金币fun
     */
    private static void updateIntText(TextView textView, ValueAnimator anim) {
        // The cast matches the ValueAnimator.ofInt used in animateIntAmount.
        int animatedValue = (int) anim.getAnimatedValue();
        textView.setText(String.valueOf(animatedValue));
    }

    public final void animateIntAmount(TextView textView, long startAmount, long endAmount) {
        // Both longs are narrowed to int, so the animation is only meaningful for amounts within
        // int range.
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) startAmount, (int) endAmount);
        valueAnimator.setDuration(500); // 动画时长 0.5秒
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> updateIntText(textView, animation));
        valueAnimator.start();
    }

    /**
     * 余额fun
     */
    private static void updateFloatText(TextView textView, DecimalFormat decimalFormat, ValueAnimator anim) {
        float animatedValue = (float) anim.getAnimatedValue();
        textView.setText(decimalFormat.format(animatedValue));
    }

    public final void animateFloatAmount(TextView textView, float startAmount, float endAmount) {
        // "0.00" always prints two decimals, for example 3.5 shows as "3.50" and 12.345 as "12.35"
        // under DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Example: old text "1.20" and new cash 3.5 animate 1.20 to 3.50 over 500 ms with a
        // decelerating curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startAmount, endAmount);
        valueAnimator.setDuration(500); // 动画时长 0.5秒
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> updateFloatText(textView, decimalFormat, animation));
        valueAnimator.start();
    }

}
