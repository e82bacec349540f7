/*
 * Binds each daily welfare task row into a data-bound item layout. A task with time slots gets a
 * nested three-column grid of WelfaresDayGetMTaskAdapter, and receive taps in that grid are
 * forwarded to this adapter's TaskClickListener. A task with an extra reward instead gets a nested
 * WelfaresDayWatchAdAdapter, and its button name is rewritten from its done count before the task
 * itself is bound. Nested receive taps reach a caller only after setListener has been given a
 * listener.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.ClickThrottle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresChildDayBinding;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.utils.EmptyChecker;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class WelfaresChildDayAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.TaskListBean, BaseViewHolder> {


    /**
     * Gets receive taps from the nested slot grids; while it is null those taps are dropped.
     */
    public TaskClickListener listener;


    public WelfaresChildDayAdapter(int layoutResId, @Nullable List<WelfareTaskListApi.Bean.TaskListBean> data) {
        super(layoutResId, data);
        // Registers tv_task_button so taps on it are delivered through the base adapter's
        // item-child click listener, not handled in this class.
        addChildClickViewIds(R.id.tv_task_button);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WelfareTaskListApi.Bean.TaskListBean task) {
        BaseDataBindingHolder<ItemWelfaresChildDayBinding> baseDataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        ItemWelfaresChildDayBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            // True only for the last row, so with four tasks only position 3 gets completed set.
            binding.setCompleted(baseViewHolder.getBindingAdapterPosition() == getData().size() - 1);
            binding.executePendingBindings();
            // Stays null unless the task has time slots, so other rows bind no icon.
            Drawable drawable = null;
            if (EmptyChecker.isNotEmpty(task.getDoneInterval())) {
                // A new nested adapter and layout manager are built on every bind, so a recycled
                // row never keeps the previous task's slots.
                WelfaresDayGetMTaskAdapter adapter = new WelfaresDayGetMTaskAdapter(task.getDoneInterval(), task.getCurrentTime());
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.recyclerView.setAdapter(adapter);
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_task_interval);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (view.getId() == R.id.tv_receive) {
                            // Ignores a repeated tap on the same view within 1500 ms.
                            if (ClickThrottle.checkRepeatClick(view, 1500L)) {
                                return;
                            }
                            // Only the slot whose time interval string equals the task's current
                            // time fires the listener; taps on other slots do nothing here.
                            boolean isCurrentSlot = ((WelfareTaskListApi.Bean.DoneIntervalBean) adapter.getData().get(position))
                                    .getTimeInterval().equals(task.getCurrentTime());
                            if (WelfaresChildDayAdapter.this.listener != null && isCurrentSlot) {
                                // Position is read at click time rather than captured at bind
                                // time, so it reflects the row's current place in the list.
                                WelfaresChildDayAdapter.this.listener.onTaskClick(task, baseViewHolder.getBindingAdapterPosition());
                            }

                        }
                    }
                });
            } else if (EmptyChecker.isNotEmpty(task.getExtraReward())) {
                // Collects the first, third and fifth reward points in that order, one per column
                // of the nested three-column grid.
                ArrayList<Integer> stringList = new ArrayList<>();
                stringList.add(task.getExtraReward().getFirstMpoint());
                stringList.add(task.getExtraReward().getThirdMpoint());
                stringList.add(task.getExtraReward().getFifthMpoint());
                WelfaresDayWatchAdAdapter adapter = new WelfaresDayWatchAdAdapter(stringList, task.getDoneCount());
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.recyclerView.setAdapter(adapter);

                // Done count 0 gives the watch label, 1 to 4 the claim-now label, and 5 or more
                // (or a negative count) the done label; the name is written onto the task bean and
                // shown by the later setTaskItem call.
                if (task.getDoneCount() == 0) {
                    task.setBtnName("去观看");
                } else if (task.getDoneCount() > 0 && task.getDoneCount() < 5) {
                    task.setBtnName("立即领取");
                } else {
                    task.setBtnName("已完成");
                }
            }
            binding.setIconDrawable(drawable);

            Drawable statusBackground;
            if (task.isComplete()) {
                statusBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_task_complete);
            } else {
                statusBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_task_incomplete);
            }

            // Button text color follows isComplete, in step with the background chosen above.
            baseViewHolder.setTextColor(R.id.tv_task_button, ContextCompat.getColor(getContext(), task.isComplete() ? R.color.task_complete_text : R.color.task_pending_text));

            // 创建SpannableStringBuilder用于自定义文本样式
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // 添加第一个数字DoneNum
            int start = builder.length();
            // Builds text such as "2/5", where only the done count "2" is colored.
            builder.append(String.valueOf(task.getDoneCount()));
            int color = ContextCompat.getColor(getContext(), R.color.task_done_count);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // Exclusive bounds keep the slash and day count appended afterwards outside the
            // colored range.
            builder.setSpan(colorSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 添加斜杠符号
            builder.append("/");

            // 添加第二个数字DayNum
            builder.append(String.valueOf(task.getDayCount()));
            binding.rewardText.setText(builder);


            binding.statusText.setBackground(statusBackground);
            // The task is bound last so the button name set above is what the layout shows.
            binding.setTaskItem(task);
            binding.executePendingBindings();
        }

    }

    // 当前时间段是否已领取
    public boolean isCurrentComplete(WelfareTaskListApi.Bean.TaskListBean item) {
        // Returns the complete flag of the first slot whose time interval equals the current time;
        // with no match or an empty slot list it returns false.
        boolean currentComplete = false;
        for (int i = 0; i < item.getDoneInterval().size(); i++) {
            if (item.getCurrentTime().equals(item.getDoneInterval().get(i).getTimeInterval())) {
                currentComplete = item.getDoneInterval().get(i).isCompleteFlag();
                break;
            }
        }
        return currentComplete;
    }


    /**
     * Called for a receive tap on the current slot, with the task and its adapter position.
     */
    public interface TaskClickListener {
        void onTaskClick(WelfareTaskListApi.Bean.TaskListBean item, int position);
    }

    public void setListener(TaskClickListener listener) {
        this.listener = listener;
    }
}
