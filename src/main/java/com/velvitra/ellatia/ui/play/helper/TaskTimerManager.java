/*
 * Keeps one countdown timer per task type and forwards their results to a single listener. addTask
 * only creates and stores a timer. startAll binds the forwarding listener and starts each timer,
 * and pauseAll, resumeAll and release apply to every timer.
 */
package com.velvitra.ellatia.ui.play.helper;

import com.velvitra.ellatia.http.api.TaskListApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskTimerManager {
    public final Map<String, TaskCountdownTimer> taskTimers = new HashMap<>();
    public TaskCountdownTimer.TaskStateListener listener;

    public TaskTimerManager(TaskCountdownTimer.TaskStateListener listener) {
        this.listener = listener;
    }

    // 创建任务
    public void addTask(String taskType, List<TaskListApi.Bean.TaskListBean.ItemListBean> items) {
        TaskCountdownTimer taskCountdownTimer = new TaskCountdownTimer();
        taskCountdownTimer.setItems(items);
        // A timer already stored under this key is replaced by the new one.
        this.taskTimers.put(taskType, taskCountdownTimer);
    }

    public void removeTask(String taskType) {
        // Requires a registered taskType, because getTask returns null for an unknown key.
        getTask(taskType).release();
        this.taskTimers.remove(taskType);
    }

    // 释放所有任务
    public void release() {
        // 释放当前管理器持有的 listener
        this.listener = null;

        // 遍历释放所有任务计时器
        for (TaskCountdownTimer task : taskTimers.values()) {
            task.release(); // 同时清除任务自己持有的 listener
        }
        taskTimers.clear();
    }


    // 获取任务
    public TaskCountdownTimer getTask(String taskType) {
        return this.taskTimers.get(taskType);
    }

    // 结果回调
    public final void dispatchResult(boolean isFinish, TaskListApi.Bean.TaskListBean.ItemListBean itemListBean, String taskType) {
        if (listener != null) listener.onTaskResult(isFinish, itemListBean, taskType);
    }

    // 暂停执行
    public void pauseAll() {
        for (TaskCountdownTimer task : this.taskTimers.values()) {
            task.pause();
        }
    }

    // 继续执行
    public void resumeAll() {
        for (TaskCountdownTimer task : this.taskTimers.values()) {
            task.resume();
        }
    }

    // 启动执行
    public void startAll(boolean isPause) {
        // The timers are held in a HashMap, so they start in no fixed order.
        for (TaskCountdownTimer task : this.taskTimers.values()) {
            bindTask(task, isPause);
        }
    }

    public final void bindTask(TaskCountdownTimer task, boolean isPause) {
        // The lambda reads this.listener when a result arrives, so after release the results are
        // dropped.
        task.setListener((isFinish, itemListBean, taskType) -> {
            // 转发任务结果
            this.dispatchResult(isFinish, itemListBean, taskType);
        });
        task.start();
        // When isPause is false, the first tick that start just scheduled is cancelled at once;
        // resumeAll posts it again.
        if (!isPause) task.pause();
    }
}
