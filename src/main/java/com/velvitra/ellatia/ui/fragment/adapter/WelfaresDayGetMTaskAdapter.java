/*
 * Binds one cell per time slot of a task, choosing label, text color and background from the
 * slot's completion flag and from how its time compares with currentTime. An exact string match
 * with currentTime marks the current slot; otherwise the text before the first '-' is taken as an
 * HH:mm start and isExpired compares it with the start of currentTime. Taps on tv_receive go
 * through the base adapter's child-click listener, which the owning adapter sets.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresTaskDayBinding;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class WelfaresDayGetMTaskAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.DoneIntervalBean, BaseViewHolder> {
    /**
     * Marks the current slot by exact string equality with a slot's time interval.
     */
    public String currentTime;

    public WelfaresDayGetMTaskAdapter(@Nullable List<WelfareTaskListApi.Bean.DoneIntervalBean> data, String currentTime) {
        super(R.layout.item_welfares_task_day, data);
        addChildClickViewIds(R.id.tv_receive);

        this.currentTime = currentTime;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WelfareTaskListApi.Bean.DoneIntervalBean interval) {
        BaseDataBindingHolder<ItemWelfaresTaskDayBinding> baseDataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        ItemWelfaresTaskDayBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            String titleText;
            int textColor = 0;
            Drawable backgroundDrawable = null;

            // A completed slot shows the received label even when it is the current one, because
            // this check runs first.
            if (interval.isCompleteFlag()) {
                textColor = ContextCompat.getColor(getContext(), R.color.receive_disabled_text);
                backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_receive_disabled);
                titleText = "已领取";
            } else if (currentTime.equals(interval.getTimeInterval())) {
                textColor = ContextCompat.getColor(getContext(), R.color.receive_current_text);
                backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_receive_current);
                titleText = "立即领取";
            } else {
                try {
                    // Only the part before the first '-' is used, e.g. "18:00" from "18:00-20:00".
                    String timeInterval = interval.getTimeInterval().split("-")[0];
                    if (isExpired(timeInterval, currentTime)) {
                        titleText = "已过期";
                        textColor = ContextCompat.getColor(getContext(), R.color.receive_disabled_text);
                        backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_receive_disabled);
                    } else {
                        titleText = timeInterval + "可领";
                        textColor = ContextCompat.getColor(getContext(), R.color.task_pending_text);
                        backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_receive_pending);
                    }
                } catch (Exception e) {
                    titleText = "无法领取";
                    backgroundDrawable = null;
                }
            }


            binding.setTitleText(titleText);
            binding.setTextColor(textColor);
            binding.setBackgroundDrawable(backgroundDrawable);
            binding.setDoneInterval(interval);
            binding.executePendingBindings();
        }
    }

    /**
     * Parses the start of currentTime (before its first '-') and the given start as HH:mm and
     * returns true only when the current start is strictly later; with current "12:00-14:00",
     * "08:00" is expired while "12:00" and "18:00" are not. Other formats throw
     * DateTimeParseException, which convert catches.
     */
    public boolean isExpired(String timeInterval, String currentTime) {
        // 定义时间格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");

        // 分割并解析时间字符串
        String[] timeParts = currentTime.split("-");
        LocalTime currentTimeParsed = LocalTime.parse(timeParts[0], formatter);
        LocalTime timeIntervalParsed = LocalTime.parse(timeInterval, formatter);

        // 比较两个时间
        return currentTimeParsed.isAfter(timeIntervalParsed);
    }
}
