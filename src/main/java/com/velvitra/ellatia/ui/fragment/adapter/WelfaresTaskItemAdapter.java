/*
 * Binds a multi-type list of welfare tasks, where each row's layout comes from the bean's item
 * type and its labels and colours come from the task type resolved by TaskType.fromKey. For item
 * types 1 to 4, convert picks the matching data binding and hands the shared common views to
 * bindTaskViews; type 5 fills its own views. bindTaskViews sets the action label, subtitle, reward
 * and icon, and for timed tasks starts a CountDownTimer. Timers are kept in two maps, by adapter
 * position and by label view, so a rebind can cancel the timer left on a recycled row. Child taps
 * inside nested lists go to the single TaskClickListener.
 */
package com.velvitra.ellatia.ui.fragment.adapter;


import app.task2.TaskType;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType1Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType2Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType3Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType4Binding;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType5Binding;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.utils.EmptyChecker;

import app.util2.ClickThrottle;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.TimeUtils;

public class WelfaresTaskItemAdapter extends BaseMultiItemQuickAdapter<TaskListApi.Bean.TaskListBean, BaseViewHolder> {
    /**
     * Timers keyed by the binding adapter position they were started at. bindTaskViews cancels the
     * entry for its position before starting a new one, and cancelTimers cancels and empties the
     * whole map.
     */
    public final Map<Integer, CountDownTimer> countDownTimers = new HashMap<>();
    // The timer currently driving each count text view, whatever position it was started for.
    private final Map<TextView, CountDownTimer> viewTimers = new HashMap<>();
    /**
     * When true, DAY_SIGN rows show the fixed next-day label instead of the server button name; it
     * is read only while a row binds, so changing it affects rows bound afterwards.
     */
    public boolean showTomorrow;

    /**
     * The list may be null; it is handed straight to the base adapter.
     */
    public WelfaresTaskItemAdapter(@Nullable List<TaskListApi.Bean.TaskListBean> data) {
        super(data);
        // Item types 1 to 5 given here are the same values convert branches on through getItemType.
        addItemType(1, R.layout.v3);
        // Types 2 to 5 map to the layouts w3, x3, y3 and z3 in the same way; an item type not
        // registered here is not handled by convert's branches.
        addItemType(2, R.layout.w3);
        addItemType(3, R.layout.x3);
        addItemType(4, R.layout.y3);
        addItemType(5, R.layout.z3);

        // Taps on these child ids in any row are delivered as child clicks by the base adapter,
        // separate from the nested-list listeners wired up in convert.
        addChildClickViewIds(R.id.v0, R.id.W2, R.id.Di); // 设置监听的ID
    }

    /**
     * Cancels and removes every timer keyed by position. viewTimers keeps its entries, so the next
     * bind of a label view still finds its old timer and cancels it again, which has no further
     * effect.
     */
    public void cancelTimers() {
        // 取消已有的计时器
        for (CountDownTimer timer : countDownTimers.values()) {
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownTimers.clear();
    }

    /**
     * Receives every nested child tap; it must be set through setItemClickListener before any tap,
     * because the handlers call it without a null check.
     */
    public TaskClickListener itemClickListener;

    @Override
    public void convert(BaseViewHolder holder, TaskListApi.Bean.TaskListBean item) {
        // The task type drives the label logic in bindTaskViews and the choice of nested adapter
        // for item type 2, while the item type only selects the layout branch.
        TaskType type = TaskType.fromKey(item.getTaskType());
        if (item.getItemType() == 1) {
            // A fresh BaseDataBindingHolder around the existing itemView is used to reach that
            // view's binding; when the view has no binding the branch does nothing.
            BaseDataBindingHolder<ItemWelfaresChildType1Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresChildType1Binding binding = bindingHolder.getDataBinding();
            // The completed flag is true only for the row at the last position of the data list,
            // for example position 4 in a list of 5.
            if (binding != null) {
                // 动态传递布尔值
                boolean isLast = holder.getBindingAdapterPosition() == getData().size() - 1;
                // executePendingBindings applies the flag now, so the row is correct in this bind
                // pass and not one frame later.
                binding.setCompleted(isLast); // 动态更新布尔值
                binding.executePendingBindings(); // 立即更新绑定

                ItemWelfaresChildCommonBinding subBinding = binding.common;

                // All four bound types share one common sub-layout, so a single helper fills the
                // name, subtitle, action label, reward and icon.
                bindTaskViews(subBinding.countText, subBinding.subNameText, subBinding.rewardText, subBinding.nameText, subBinding.iconImage, item, type, holder);
            }

        } else if (item.getItemType() == 2) {
            BaseDataBindingHolder<ItemWelfaresChildType2Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresChildType2Binding binding = bindingHolder.getDataBinding();
            if (binding != null) {
                // Same last-row rule as type 1, but DAY_VIDEO rows force the flag to true whatever
                // their position.
                boolean hide = holder.getBindingAdapterPosition() == getData().size() - 1;
                if (type == TaskType.DAY_VIDEO) {
                    hide = true;
                }
                // 动态传递布尔值
                binding.setCompleted(hide);
                binding.executePendingBindings(); // 立即更新绑定

                ItemWelfaresChildCommonBinding subBinding = binding.common;

                bindTaskViews(subBinding.countText, subBinding.subNameText, subBinding.rewardText, subBinding.nameText, subBinding.iconImage, item, type, holder);

                // Each bind creates a new nested adapter over the bean's child list, so a recycled
                // row never keeps the previous task's children.
                if (type == TaskType.NEW_VIDEO) {
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> adapter = new WelfaresNewVideoAdapter(item.getItemList());
                    binding.recyclerView.setAdapter(adapter);
                    // Arrows follow scrolling in this horizontal list; the recommend and
                    // rice-subsidy grids below get no arrow listener.
                    attachScrollArrows(binding.recyclerView, binding.firstView, binding.secondView);

                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // When ClickThrottle.checkRepeatClick returns true for this view with
                            // a 1500 ms window, the tap is dropped.
                            if (ClickThrottle.checkRepeatClick(view, 1500L)) {
                                return;
                            }
                            // The tapped child is read from the nested adapter's own data at click
                            // time; childPos is -1 because the bean already identifies it.
                            TaskListApi.Bean.TaskListBean.ItemListBean bean = ((TaskListApi.Bean.TaskListBean.ItemListBean) (adapter.getData().get(position)));
                            // The group position is read when the tap happens, not when the row
                            // was bound, so it follows later moves of the row.
                            itemClickListener.onTaskChildClick(item, holder.getBindingAdapterPosition(), bean, -1);
                        }
                    });

                } else if (type == TaskType.DAY_VIDEO) {
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> adapter = new WelfaresDayVideoAdapter(item.getItemList());
                    binding.recyclerView.setAdapter(adapter);
                    attachScrollArrows(binding.recyclerView, binding.firstView, binding.secondView);

                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (ClickThrottle.checkRepeatClick(view, 1500L)) {
                                return;
                            }
                            TaskListApi.Bean.TaskListBean.ItemListBean bean = ((TaskListApi.Bean.TaskListBean.ItemListBean) (adapter.getData().get(position)));
                            itemClickListener.onTaskChildClick(item, holder.getBindingAdapterPosition(), bean, -1);
                        }
                    });
                } else if (type == TaskType.DAY_VIEW_RECOMMEND) {
                    // Only the first child is used, as the holder of the recommended video list;
                    // with no children the grid is left without a new adapter or listener.
                    if (EmptyChecker.isNotEmpty(item.getItemList())) {
                        BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean, BaseViewHolder> recommendAdapter = new WelfaresDayRecommendAdapter(item.getItemList().get(0).getRecommendVedioList());
                        // Three columns; a list of 7 recommendations lays out as rows of 3, 3 and
                        // 1.
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        binding.recyclerView.setAdapter(recommendAdapter);
                        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (ClickThrottle.checkRepeatClick(view, 1500L)) {
                                    return;
                                }
                                // Unlike the other nested lists, this passes the first child of
                                // the task and uses the last argument for the tapped grid
                                // position.
                                itemClickListener.onTaskChildClick(item, holder.getBindingAdapterPosition(), item.getItemList().get(0), position);
                            }
                        });
                    }

                } else if (type == TaskType.DAY_RICE_SUBSIDY) {
                    WelfaresRiceSubsidyAdapter adapter = new WelfaresRiceSubsidyAdapter(item.getItemList());
                    // Four columns of meal entries; the adapter's selected state is true only when
                    // the task's done status is 2.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    adapter.setSelected(item.getDoneStatus() == 2);
                    binding.recyclerView.setAdapter(adapter);
                    binding.recyclerView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.E));

                    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only taps on a meal's claim view (tv_rice_subsidy_action) reach the
                            // listener. Other child views registered for clicks are ignored.
                            if (view.getId() == R.id.tv_rice_subsidy_action) {
                                if (ClickThrottle.checkRepeatClick(view, 1500L)) {
                                    return;
                                }
                                // The bean comes from the nested adapter's data at the tapped
                                // position and is passed with childPos -1.
                                TaskListApi.Bean.TaskListBean.ItemListBean bean = ((TaskListApi.Bean.TaskListBean.ItemListBean) (adapter.getData().get(position)));
                                itemClickListener.onTaskChildClick(item, holder.getBindingAdapterPosition(), bean, -1);
                            }
                        }
                    });
                }

            }

        } else if (item.getItemType() == 3) {
            BaseDataBindingHolder<ItemWelfaresChildType3Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresChildType3Binding binding = bindingHolder.getDataBinding();
            if (binding != null) {
                // 动态传递布尔值
                boolean isLast = holder.getBindingAdapterPosition() == getData().size() - 1;
                // Types 3 and 4 set the flag, fill the extra views, and only then call
                // executePendingBindings, so one call applies both.
                binding.setCompleted(isLast); // 动态更新布尔值

                ItemWelfaresChildCommonBinding subBinding = binding.common;

                bindTaskViews(subBinding.countText, subBinding.subNameText, subBinding.rewardText, subBinding.nameText, subBinding.iconImage, item, type, holder);

                // The getters here may throw on bad task data; any exception replaces the value
                // text with the fixed error text and leaves the progress bar unchanged.
                try {
                    binding.valueText.setText(MessageFormat.format("{0}/{1}次", item.getGotTimes(), item.getTimes()));
                    // Percentage of times done, truncated: 3 done out of 7 gives 300.0 / 7 =
                    // 42.86, stored as 42.
                    int progress = (int) ((item.getGotTimes() * 100.0) / item.getTimes());
                    binding.progressBar.setProgress(progress);
                } catch (Exception e) {
                    binding.valueText.setText("任务数据异常");
                }
                binding.executePendingBindings(); // 立即更新绑定
            }

        } else if (item.getItemType() == 4) {
            BaseDataBindingHolder<ItemWelfaresChildType4Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresChildType4Binding binding = bindingHolder.getDataBinding();
            if (binding != null) {
                // 动态传递布尔值
                boolean isLast = holder.getBindingAdapterPosition() == getData().size() - 1;
                binding.setCompleted(isLast); // 动态更新布尔值

                ItemWelfaresChildCommonBinding subBinding = binding.common;

                bindTaskViews(subBinding.countText, subBinding.subNameText, subBinding.rewardText, subBinding.nameText, subBinding.iconImage, item, type, holder);

                try {
                    // Type 4 reads everything from the first child: its range prefixes the
                    // subtitle text, and its got and cycle rewards drive the progress view.
                    binding.subtitleText.setText(String.format("%s开始攒钱", item.getItemList().get(0).getRange()));
                    // 30 got out of a cycle of 120 gives 3000.0 / 120 = 25 percent; the gold
                    // number shows the raw 30.
                    int progress = (int) ((item.getItemList().get(0).getGotReward() * 100.0) / item.getItemList().get(0).getCycleReward());
                    binding.progressView.setGoldNum(item.getItemList().get(0).getGotReward() + "");
                    binding.progressView.setProgress(progress);
                } catch (Exception e) {
                    // Failures are only logged, so the progress view keeps whatever it showed
                    // before.
                    Log.e("welfaresTaskSleep", e.getMessage() + " ");
                }


                binding.executePendingBindings(); // 立即更新绑定
            }

        } else if (item.getItemType() == 5) {
            BaseDataBindingHolder<ItemWelfaresChildType5Binding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
            ItemWelfaresChildType5Binding binding = bindingHolder.getDataBinding();
            if (binding != null) {
                // 动态传递布尔值
                boolean isLast = holder.getBindingAdapterPosition() == getData().size() - 1;
                binding.setCompleted(isLast); // 动态更新布尔值


                try {
                    // Type 5 does not use bindTaskViews; it fills its own text views and progress
                    // view from the task and its first child.
                    binding.rewardText.setText(item.getTaskNameC());
                    binding.titleText.setText(item.getRewardValue());
                    binding.valueText.setText(item.getTaskNameSub());

                    // Percentage of time accumulated by the first child, truncated to an int in
                    // the same way as type 3.
                    int progress = (int) ((item.getItemList().get(0).getHasTime() * 100.0) / item.getItemList().get(0).getTime());
                    int[] colors = new int[]{
                            Color.parseColor("#FF7553"),
                            Color.parseColor("#FFEE70")
                    };
                    binding.progressView.setIntColors(colors);
                    // The shown gold is reward times percent divided by 100, as a fraction of the
                    // full reward, or "0" when that product is not above zero. With integer
                    // values, reward 100 at 37 percent gives "37/100", and reward 2 at 40 percent
                    // gives 80 / 100 = 0, so "0".
                    String goldNum = item.getItemList().get(0).getReward() * progress / 100 > 0 ? item.getItemList().get(0).getReward() * progress / 100 + "/" + item.getItemList().get(0).getReward() : "0";
                    binding.progressView.setGoldNum(goldNum);
                    binding.progressView.setProgress(progress);

                    // First-child status 2 shows the claim label and badge r0, status 3 shows the
                    // next-day label, and any other status shows the accumulating label; the last
                    // two both use badge q0.
                    if (item.getItemList().get(0).getStatus() == 2) {
                        binding.labelText.setText("立即领取");
                        binding.labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                        binding.labelText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.j));
                        binding.badgeIcon.setImageResource(R.mipmap.r0);
                    } else if (item.getItemList().get(0).getStatus() == 3) {
                        binding.labelText.setText("明日再来");
                        binding.labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.z));
                        binding.labelText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.i));
                        binding.badgeIcon.setImageResource(R.mipmap.q0);
                    } else {
                        binding.labelText.setText("累积中");
                        binding.labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                        binding.labelText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.C));
                        binding.badgeIcon.setImageResource(R.mipmap.q0);
                    }

                } catch (Exception e) {
                    Log.e("welfaresTaskSleep", e.getMessage() + " ");
                }


                binding.executePendingBindings(); // 立即更新绑定
            }

        }


    }


    /**
     * 统一绑定任务视图的辅助方法
     */
    public final void bindTaskViews(TextView countText, TextView subNameText, TextView rewardText, TextView nameText, ImageView iconImage, TaskListApi.Bean.TaskListBean item, TaskType type, BaseViewHolder holder) {


        // Runs in three stages for every row: set the action label and subtitle per task type,
        // then start or skip a countdown for the timed types, then set the reward text and icon by
        // task group. Later stages may overwrite colours set earlier, so the order of the stages
        // matters.
        nameText.setText(item.getTaskNameC());
        // Recycled rows reuse their label view; cancelling the timer last attached to it stops an
        // older task's countdown from writing into this row. Clickability is restored because a
        // running timer's onTick turns it off.
        CountDownTimer previousTimer = viewTimers.remove(countText);
        if (previousTimer != null) {
            previousTimer.cancel();
            countText.setClickable(true);
        }
        // 文本
        if (type == TaskType.DAY_AD_VIEW || type == TaskType.DAY_BROWSE_MALL || type == TaskType.DAY_SHARE_FRIEND || type == TaskType.ACHIEVE_OPEN_PUSH) {
            // ACHIEVE_OPEN_PUSH never reaches the next-day label; the other three types show it
            // only when their done status is 2.
            if (type == TaskType.ACHIEVE_OPEN_PUSH || item.getDoneStatus() != 2) {
                if (type == TaskType.ACHIEVE_OPEN_PUSH) {
                    // Notification state is read on each bind, so the label follows the system
                    // setting once the row is bound again.
                    if (NotificationUtils.areNotificationsEnabled()) {
                        countText.setText("去领取");
                    } else {
                        countText.setText(item.getBtnName());
                    }

                } else {
                    countText.setText(item.getBtnName());
                }
            } else {
                countText.setText("明日再来");
            }
        } else if (type == TaskType.DAY_SLEEP_SIGN) {
            // Done status 1, 4 and 2 each get their own label and style; every other status falls
            // back to the same text as 1 with the G colour and u background.
            if (item.getDoneStatus() == 1) {
                countText.setText("去开启");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.Q));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.w));
            } else if (item.getDoneStatus() == 4) {
                countText.setText("赚钱中");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.x));
            } else if (item.getDoneStatus() == 2) {
                countText.setText("立即领取");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
            } else {
                countText.setText("去开启");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
            }
        } else if (type == TaskType.DAY_EXCHANGE) {
            // Colour is G only for done status 2, and the background is w only for status 1, so
            // status 3 gets Q on u.
            countText.setText(item.getBtnName());
            subNameText.setText(item.getTaskNameSub());
            countText.setTextColor(ContextCompat.getColor(getContext(), item.getDoneStatus() == 2 ? R.color.G : R.color.Q));
            countText.setBackground(ContextCompat.getDrawable(getContext(), item.getDoneStatus() == 1 ? R.drawable.w : R.drawable.u));

        } else if (type == TaskType.DAY_RICE_SUBSIDY) {
            subNameText.setText(item.getTaskNameSub());
            // Null children are skipped; when no child has status 1 the label is left exactly as
            // it was before this call.
            boolean hasData = item.getItemList().stream()
                    .filter(Objects::nonNull)
                    .anyMatch(it -> it.getStatus() == 1);

            if (hasData) {
                countText.setText("立即领取");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
            }

        } else if (type == TaskType.DAY_VIDEO || type == TaskType.NEW_VIDEO) {
            subNameText.setText(item.getTaskNameSub());

            // Done status 4 means claimable and 2 means next day; any other status shows the
            // server button name.
            if (item.getDoneStatus() == 4) {
                countText.setText("立即领取");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
            } else if (item.getDoneStatus() == 2) {
                countText.setText("明日再来");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
            } else {
                countText.setText(item.getBtnName());
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
            }
        } else if (type == TaskType.DAY_SIGN) {
            subNameText.setText(item.getTaskNameSub());
            // The flag overrides the server button name for every DAY_SIGN row.
            if (showTomorrow) {
                countText.setText("明日再来");
            } else {
                countText.setText(item.getBtnName());
            }

        } else if (type == TaskType.DAY_VIEW_RECOMMEND) {
            // Same three-way status rule as the video tasks, except the fallback uses Q on w
            // instead of i0 on y.
            if (item.getDoneStatus() == 4) {
                countText.setText("立即领取");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
            } else if (item.getDoneStatus() == 2) {
                countText.setText("明日再来");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
            } else {
                countText.setText(item.getBtnName());
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.Q));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.w));
            }
            // Watch time is divided by 60 and shown as minutes followed by the fixed unit, for
            // example 600 gives 10.
            String time = item.getWatchTime() / 60 + "分钟";
            String watchText = "今日已观看：" + time;
            SpannableString spannableString = new SpannableString(watchText);
            int color = ContextCompat.getColor(getContext(), R.color.u);
            // The prefix contains no digits, so indexOf lands on the minutes part and only that
            // part is coloured.
            int start = watchText.indexOf(time);
            int end = start + time.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subNameText.setText(spannableString);
        } else if (type == TaskType.ACHIEVE_DISCOVERYPAGE) {
            if (item.getDoneStatus() == 4) {
                countText.setText("立即领取");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
            } else if (item.getDoneStatus() == 2) {
                countText.setText("明日再来");
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
            } else {
                countText.setText(item.getBtnName());
                countText.setTextColor(ContextCompat.getColor(getContext(), R.color.Q));
                countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.w));
            }


            subNameText.setText(item.getTaskNameSub());
        } else {
            // Any type not listed above shows the server button name and subtitle with the
            // status-based colour rule used for DAY_EXCHANGE.
            subNameText.setText(item.getTaskNameSub());

            countText.setText(item.getBtnName());
            countText.setTextColor(ContextCompat.getColor(getContext(), item.getDoneStatus() == 2 ? R.color.G : R.color.Q));
            countText.setBackground(ContextCompat.getDrawable(getContext(), item.getDoneStatus() == 1 ? R.drawable.w : R.drawable.u));

        }


        // Only these four types can run a cooldown timer, and it applies only when the done status
        // is 1.
        if (type == TaskType.DAY_AD_VIEW || type == TaskType.DAY_BROWSE_MALL || type == TaskType.DAY_SHARE_FRIEND || type == TaskType.ACHIEVE_OPEN_PUSH) {
            // 取消该位置已有的计时器
            if (countDownTimers.containsKey(holder.getBindingAdapterPosition())) {
                // Cancels the timer started for this position by an earlier bind, so two
                // countdowns never both write into the same row.
                CountDownTimer countDownTimer = countDownTimers.get(holder.getBindingAdapterPosition());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            if (item.getDoneStatus() == 1) {
                // 过滤出状态为 3 的子项
                Optional<TaskListApi.Bean.TaskListBean.ItemListBean> lastTimeBean = item.getItemList().stream()
                        .filter(it -> it.getStatus() == 3)
                        .reduce((first, second) -> second); // 获取最后一个

                // With no child of status 3 there is nothing to count from, so the row takes the
                // static styling below.
                if (lastTimeBean.isPresent()) {
                    // 获取最后一个子项
                    TaskListApi.Bean.TaskListBean.ItemListBean last = lastTimeBean.get();
                    // The next claim time is the last status-3 child's done time plus its second
                    // count; a done time of 10:00:00 with 300 seconds gives 10:05:00.
                    long targetTime = TimeUtils.string2Millis(last.getDoneTime()) + (last.getSecond() * 1000L);
                    long currentTime = System.currentTimeMillis();

                    // At 10:03:00 the remainder is 120000 ms, so the countdown starts from 02:00;
                    // a remainder of zero or less means the wait is over.
                    long remainingTime = targetTime - currentTime;

                    if (remainingTime > 0) {
                        countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                        countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
                        // 启动倒计时
                        CountDownTimer countDownTimer = new CountDownTimer(remainingTime, 1000) {
                            // Called about every second; it rewrites the subtitle with the
                            // remaining time and keeps the label greyed and not clickable.
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    // Minutes are not capped at 59: 125 s shows "02:05" and 6000 s
                                    // shows "100:00".
                                    long totalSeconds = millisUntilFinished / 1000;

                                    String timeString = String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);

                                    String fullText = "距离下次领金币：" + timeString;
                                    SpannableString spannableString = new SpannableString(fullText);
                                    int color = ContextCompat.getColor(getContext(), R.color.W);
                                    // The prefix has no digits, so the span covers only the time
                                    // part.
                                    int start = fullText.indexOf(timeString);
                                    int end = start + timeString.length();
                                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    subNameText.setText(spannableString);

                                    countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                                    countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
                                    countText.setClickable(false);

                                } catch (Exception e) {
                                    // An exception here cancels every timer in countDownTimers,
                                    // not just this one.
                                    cancelTimers();
                                    Log.e("~~~~~~~~~~~~~", "~~~~~onTick~~~~~~~~~" + type.getDescription());
                                }
                            }

                            // On completion the subtitle returns to the task text and the label
                            // becomes clickable again, styled by type.
                            @Override
                            public void onFinish() {
                                try {
                                    subNameText.setText(item.getTaskNameSub());
                                    // DAY_AD_VIEW and DAY_BROWSE_MALL switch to i0 on y; the share
                                    // and push types switch to Q on w.
                                    if (type == TaskType.DAY_AD_VIEW || type == TaskType.DAY_BROWSE_MALL) {
                                        countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                                        countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
                                    } else {
                                        countText.setTextColor(ContextCompat.getColor(getContext(), R.color.Q));
                                        countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.w));
                                    }
                                    countText.setClickable(true);
                                } catch (Exception e) {
                                    cancelTimers();
                                    Log.e("~~~~~~~~~~~~~", "~~~~~onFinish~~~~~~~~~" + type.getDescription());
                                }

                            }
                        };

                        // The timer is recorded under both the position and the label view before
                        // it starts, so either the next bind at this position or the next bind of
                        // this view can cancel it.
                        countDownTimers.put(holder.getBindingAdapterPosition(), countDownTimer);
                        viewTimers.put(countText, countDownTimer);
                        countDownTimer.start();
                    } else {
                        // Wait already over: the task subtitle is restored and the static colour
                        // rule is applied.
                        subNameText.setText(item.getTaskNameSub());
                        // The share and push types, or a done status of 2, use the status-based
                        // colours; an ad or mall task whose status is not 2 gets i0 on y.
                        if ((type != TaskType.DAY_AD_VIEW && type != TaskType.DAY_BROWSE_MALL) || item.getDoneStatus() == 2) {
                            countText.setTextColor(ContextCompat.getColor(getContext(), item.getDoneStatus() == 2 ? R.color.G : R.color.Q));
                            countText.setBackground(ContextCompat.getDrawable(getContext(), item.getDoneStatus() == 1 ? R.drawable.w : R.drawable.u));
                        } else {
                            countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                            countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
                        }
                    }
                } else {
                    // Same static styling when no child has status 3.
                    subNameText.setText(item.getTaskNameSub());
                    if ((type != TaskType.DAY_AD_VIEW && type != TaskType.DAY_BROWSE_MALL) || item.getDoneStatus() == 2) {
                        countText.setTextColor(ContextCompat.getColor(getContext(), item.getDoneStatus() == 2 ? R.color.G : R.color.Q));
                        countText.setBackground(ContextCompat.getDrawable(getContext(), item.getDoneStatus() == 1 ? R.drawable.w : R.drawable.u));
                    } else {
                        countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                        countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
                    }
                }
            } else {
                // Same static styling for every done status other than 1.
                subNameText.setText(item.getTaskNameSub());
                if ((type != TaskType.DAY_AD_VIEW && type != TaskType.DAY_BROWSE_MALL) || item.getDoneStatus() == 2) {
                    countText.setTextColor(ContextCompat.getColor(getContext(), item.getDoneStatus() == 2 ? R.color.G : R.color.Q));
                    countText.setBackground(ContextCompat.getDrawable(getContext(), item.getDoneStatus() == 1 ? R.drawable.w : R.drawable.u));
                } else {
                    countText.setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
                    countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.y));
                }
            }
        } else if (type == TaskType.DAY_SLEEP_SIGN) {
            // Sleep rows also cancel any timer left at this position before deciding whether to
            // start a new one.
            if (countDownTimers.containsKey(holder.getBindingAdapterPosition())) {
                CountDownTimer countDownTimer = countDownTimers.get(holder.getBindingAdapterPosition());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }


            // With an empty child list this branch sets nothing, and the subtitle keeps its
            // previous text.
            if (!item.getItemList().isEmpty()) {
                // Both bounds come from the first child's time strings, parsed with
                // TimeUtils.string2Millis into epoch milliseconds.
                long stopTime = TimeUtils.string2Millis(item.getItemList().get(0).getEndTime());
                long startTime = TimeUtils.string2Millis(item.getItemList().get(0).getStartTime());
                long currentTime = System.currentTimeMillis();

                // Before the start time, only done status 5 gets a countdown; any other status
                // shows the plain subtitle.
                if (currentTime < startTime) {
                    // 如果当前时间小于开始时间，表示准备开始
                    if (item.getDoneStatus() == 5) {
                        // The countdown runs from now until the start time, ticking once per
                        // second.
                        long remainingTimeToStart = startTime - currentTime;
                        CountDownTimer countDownTimerToStart = new CountDownTimer(remainingTimeToStart, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    long totalSeconds = millisUntilFinished / 1000;
                                    // Split into hours, minutes and seconds: 3725 s gives 1, 2 and
                                    // 5, shown as "01:02:05".
                                    long hours = totalSeconds / 3600;
                                    long minutes = (totalSeconds % 3600) / 60;
                                    long seconds = totalSeconds % 60;
                                    String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

                                    String fullText = timeString + "后开启睡觉赚钱";
                                    SpannableString spannableString = new SpannableString(fullText);
                                    int color = ContextCompat.getColor(getContext(), R.color.W);
                                    // The time is placed at the front of the text, so the span
                                    // runs from index 0 over the formatted time.
                                    int start = fullText.indexOf(timeString);
                                    int end = start + timeString.length();
                                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    subNameText.setText(spannableString);

                                    countText.setTextColor(ContextCompat.getColor(getContext(), R.color.G));
                                    countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u));
                                    countText.setClickable(false);

                                } catch (Exception e) {
                                    cancelTimers();
                                    Log.e("~~~~~~~~~~~~~", "~~~~~onTick~~~~~~~~~" + type.getDescription());
                                }
                            }

                            @Override
                            public void onFinish() {
                                // When the start time arrives the label turns Q on w and becomes
                                // clickable again.
                                try {
                                    subNameText.setText(item.getTaskNameSub());
                                    countText.setTextColor(ContextCompat.getColor(getContext(), R.color.Q));
                                    countText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.w));
                                    countText.setClickable(true);
                                } catch (Exception e) {
                                    cancelTimers();
                                    Log.e("~~~~~~~~~~~~~", "~~~~~onFinish~~~~~~~~~" + type.getDescription());
                                }
                            }
                        };

                        // Registered in both maps before start, as for the cooldown timer.
                        countDownTimers.put(holder.getBindingAdapterPosition(), countDownTimerToStart);
                        viewTimers.put(countText, countDownTimerToStart);
                        countDownTimerToStart.start();

                    } else {
                        subNameText.setText(item.getTaskNameSub());
                    }
                } else if (currentTime > startTime) {
                    // After the start time, the fully coloured sleeping text appears only when the
                    // range is forward (start before stop) and the done status is 4.
                    if (startTime < stopTime) {
                        // 如果当前时间大于开始时间，表示已经开始
                        if (item.getDoneStatus() == 4) {
                            SpannableString sleepingText = new SpannableString("正在睡觉赚钱中");
                            // The span covers the whole fixed text, from 0 to its length.
                            sleepingText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.W)), 0, sleepingText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            subNameText.setText(sleepingText);
                        } else {
                            subNameText.setText(item.getTaskNameSub());
                        }
                    } else {
                        subNameText.setText(item.getTaskNameSub());
                    }
                } else {
                    // A current time exactly equal to the start time also ends up here, with the
                    // plain subtitle.
                    subNameText.setText(item.getTaskNameSub());
                }
            }

        }


        // Tasks in group "NEW" show the reward as an amount with the currency suffix, icon u0 and
        // colour Q; every other group shows the raw value with icon t0 and colour V.
        if (item.getTaskGroup().equals("NEW")) {
            iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.u0));
            rewardText.setText(String.format("%s元", item.getRewardValue()));
            rewardText.setTextColor(ContextCompat.getColor(getContext(), R.color.Q));
        } else {
            iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.t0));
            rewardText.setText(item.getRewardValue());
            rewardText.setTextColor(ContextCompat.getColor(getContext(), R.color.V));
        }
    }

    /**
     * Rows that are already on screen keep their label until they are bound again.
     */
    public void setShowTomorrow(boolean showTomorrow) {
        this.showTomorrow = showTomorrow;
    }

    public void setItemClickListener(TaskClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for taps inside the nested lists and grids that convert builds for item type 2.
     */
    public interface TaskClickListener {
        /**
         * The third argument is the tapped child bean. The last argument is -1 except for
         * recommend-grid taps, where it is the tapped position.
         */
        void onTaskChildClick(TaskListApi.Bean.TaskListBean taskGroupBean, int groupPosition, TaskListApi.Bean.TaskListBean.ItemListBean child, int childPos);
    }


    /**
     * Shows the left arrow when the list is scrolled past its first item, and the right arrow when
     * items remain past the last fully visible one.
     */
    public final void attachScrollArrows(RecyclerView recyclerView, View leftArrow, View rightArrow) {
        // Removes every scroll listener on the reused RecyclerView, so listeners from earlier
        // binds do not pile up.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Visibility is recomputed only inside onScrolled, and nothing happens when no
                // layout manager is set.
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (lm == null) {
                    return;
                }

                // Completely visible positions are used, so an item that is only partly on screen
                // still counts as hidden.
                int firstVisible = lm.findFirstCompletelyVisibleItemPosition();
                int lastVisible = lm.findLastCompletelyVisibleItemPosition();
                int itemCount = lm.getItemCount();

                // With 6 items and positions 2 to 4 fully visible, both arrows show; at positions
                // 0 to 2 only the right arrow shows.
                leftArrow.setVisibility(firstVisible > 0 ? View.VISIBLE : View.INVISIBLE);
                rightArrow.setVisibility(lastVisible < itemCount - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }


}
