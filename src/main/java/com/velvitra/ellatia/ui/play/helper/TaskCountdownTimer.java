/*
 * Runs a lap-based countdown for the first active task in a list, ticking once a second on the
 * main thread. start picks the item with status 1 and passes its lap length, lap count and
 * finished laps to configure, which schedules the tick. Each tick lowers remainingSeconds; at zero
 * it advances the lap and reports through the listener, with false after a lap and true at the
 * last. pause and resume cancel and repost the runnable, and release removes all callbacks and
 * marks the timer destroyed.
 */
package com.velvitra.ellatia.ui.play.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velvitra.ellatia.http.api.TaskListApi;

import app.task2.TaskType;

import java.util.List;

public class TaskCountdownTimer {
    public boolean paused = false;

    // 执行任务的操作
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tickRunnable;

    // 用于执行任务的数据
    public long remainingSeconds;  // 当前圈剩余秒
    public long lapSeconds;        // 每圈总秒数
    public int totalLaps;          // 总圈数
    public long currentLap;        // 当前是第几圈
    public String taskType;        // 任务类型
    public TaskListApi.Bean.TaskListBean.ItemListBean currentItem;  // 当前任务项
    public List<TaskListApi.Bean.TaskListBean.ItemListBean> items;
    public TaskStateListener listener;
    public boolean posted;
    public boolean destroyed;

    // 任务结果的回调
    public final void notifyListener(boolean isFinish) {
        if (listener != null)
            listener.onTaskResult(isFinish, currentItem, taskType);
    }

    public TaskCountdownTimer() {
        // 每秒减少1秒，直到所有圈结束
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (paused) return; // 已暂停则不执行

                remainingSeconds--;

                Log.d("~~~~~~~~~~~~", taskType + "---任务剩余时间: " + remainingSeconds + " 秒" + "----第几圈---" + currentLap);

                if (remainingSeconds <= 0) {
                    currentLap++;    // 当前圈完成，进入下一圈

                    // Example: configure(30, 3, 1) runs 30 ticks, reaches lap 2, reports false and
                    // restarts at 30. After 30 more ticks lap 3 equals totalLaps, so it reports
                    // true and posts nothing more.
                    if ((currentLap == totalLaps)) {
                        Log.e("~~~~~~~~~~~~", taskType + "---" + currentLap + "----第几圈--true -" + totalLaps);
                        notifyListener(true);
                    } else if (currentLap < totalLaps) {
                        remainingSeconds = lapSeconds;  // 重置当前圈
                        notifyListener(false);
                        handler.postDelayed(this, 1000L);
                    } else {
                        remainingSeconds = 0;
                        Log.d("~~~~~~~~~~~~", taskType + "---任务已完成");
                    }
                } else {
                    handler.postDelayed(this, 1000L);
                }
            }
        };
    }

    // 销毁的时候执行
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        posted = false;      // 清除已调度标记
        // Because currentItem is also null, a later resume stops at scheduleTick's guard instead
        // of posting.
        tickRunnable = null; // 清空 Runnable
        listener = null;     // 切断对外部引用
        currentItem = null;
        destroyed = true;    // 标记为已销毁，防止 start() 重新注册

        Log.d("~~~~~~~~~~~~", taskType + "---任务销毁，释放资源");
    }

    // 暂停任务
    public void pause() {
        paused = true;
        // Removing the pending tick freezes remainingSeconds; resume continues from that value.
        handler.removeCallbacks(tickRunnable);
        Log.d("~~~~~~~~~~~~", taskType + "---任务暂停，剩余时间: " + remainingSeconds + " 秒");
    }

    // 恢复任务
    public void resume() {
        if (paused) {
            paused = false;
            Log.d("~~~~~~~~~~~~", taskType + "---任务恢复");
            scheduleTick();
        }
    }

    // 设置任务列表
    public void setItems(List<TaskListApi.Bean.TaskListBean.ItemListBean> items) {
        this.items = items;
    }

    // 设置监听器
    public void setListener(TaskStateListener listener) {
        this.listener = listener;
    }

    // 开始任务
    public void start() {
        // Does nothing after release or once scheduleTick has set posted. items must be set first,
        // because it is read without a null check.
        if (destroyed || posted)
            return;
        Log.d("~~~~~~~~~~~~", taskType + "-------任务开始 -");
        currentItem = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getStatus() == 1) {
                currentItem = items.get(i);
                taskType = items.get(i).getTaskType();
                Log.d("~~~~~~~~~~~~", taskType + "---" + currentItem.getCircleSecond() + "~~~~~~~~~~~~" + currentItem.getCircleTotalCount() + "~~~~~~~~~~~~");
                // These task types get Integer.MAX_VALUE laps, so in practice they never report
                // true and they report false after every lap.
                boolean endlessLaps = (taskType.equals(TaskType.DAY_VIEW_RECOMMEND.getKey()) || taskType.equals(TaskType.DAY_TREASURECHEST.getKey()) || taskType.equals(TaskType.ACHIEVE_DISCOVERYPAGE.getKey()));
                int totalLaps = endlessLaps ? Integer.MAX_VALUE : items.get(i).getCircleTotalCount();
                configure(currentItem.getCircleSecond(), totalLaps, currentItem.getCircleCount());
                break;
            }
        }
    }

    // 调度第一次执行 tick
    public final void scheduleTick() {
        // A zero or negative lap length, or no active item, schedules nothing.
        if (lapSeconds <= 0 || currentItem == null) return;
        paused = false;
        posted = true;
        handler.postDelayed(tickRunnable, 1000L);
    }

    // 初始化
    public final void configure(long circleSecond, int circleTotalCount, int circleCount) {
        // Starting at lap circleCount means laps already finished count toward totalLaps, while
        // the current lap always starts from a full circleSecond.
        remainingSeconds = circleSecond;
        lapSeconds = circleSecond;
        totalLaps = circleTotalCount;
        currentLap = circleCount;
        this.scheduleTick();
    }


    public interface TaskStateListener {
        void onTaskResult(boolean isFinish, TaskListApi.Bean.TaskListBean.ItemListBean itemListBean, String taskType);
    }
}
