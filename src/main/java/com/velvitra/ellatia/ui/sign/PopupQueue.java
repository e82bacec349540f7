/*
 * Keeps one app-wide queue that shows PriorityPopup dialogs one at a time for a bound Activity.
 * enqueue shows a popup at once when nothing is current, lets a lower priority number preempt the
 * current one, and queues the rest. Each shown popup gets showNext as its dismiss listener, so
 * closing it pulls the next lowest number. attach rebinds the single instance, which clears
 * everything left from the previous Activity. That Activity's destruction clears the queue and
 * drops the instance.
 */
package com.velvitra.ellatia.ui.sign;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;

//用来控制优先级和竞争规则的队列
public class PopupQueue {
    public static PopupQueue instance;// 单例（用来保证全局唯一）
    public final PriorityQueue<PriorityPopup> queue = new PriorityQueue<>((a, b) -> compareByPriority(a, b));// 用于管理待显示的弹窗队列，会按照优先级自动排序
    public PriorityPopup current;// 这里是当前正在展示的弹窗，如果为空，说明当前没有弹窗显示
    /**
     * A preempted popup stays in this set while it waits, so enqueueing it again is ignored.
     */
    public final Set<PriorityPopup> enqueued = new HashSet<>();// 用于记录已排队或已展示的弹窗，防止重复添加
    public WeakReference<Activity> activityRef;// 弱引用持有当前关联的Activity，避免内存泄漏
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;// Activity生命周期回调，监听Activity销毁事件

    // 获取单例实例，并绑定到指定的Activity
    public static PopupQueue attach(Activity activity) {
        // The first attach creates the instance; later calls reuse it but still rebind, which
        // clears it.
        if (instance == null) {
            instance = new PopupQueue();
        }
        instance.bindActivity(activity);
        return instance;
    }

    // 按优先级比较两个弹窗的高低（数字越小优先级越高）
    public static int compareByPriority(PriorityPopup a, PriorityPopup b) {
        // Sorts ascending. For example, priorities 50 and 100 give -50, so the 50 popup is polled
        // first.
        return a.getPriority() - b.getPriority();
    }

    // 弹窗入队逻辑
    public synchronized void enqueue(PriorityPopup popup) {
        if (enqueued.contains(popup)) {
            return;// 如果已经排队或已显示，直接返回
        }
        enqueued.add(popup);// 标记该弹窗已加入队列

        if (current == null) {
            // 当前没有弹窗，直接展示
            showPopup(popup);
        } else if (popup.getPriority() < current.getPriority()) {
            // 新弹窗优先级更高，立即抢占当前显示
            PriorityPopup preempted = current;
            // The listener is removed first, so this dismiss does not run showNext and pull
            // another popup. The preempted dialog then returns to the queue to show after the new
            // one. For example, current 100 and new 50 preempts; new 100 only queues.
            preempted.setDismissListener(null);
            preempted.dismiss();
            queue.offer(preempted);
            showPopup(popup);
        } else {
            // 否则加入等待队列
            queue.offer(popup);
        }
    }

    // 清除所有弹窗（包括当前显示的和排队中的），并解绑Activity回调
    public synchronized void clear() {
        if (current != null) {
            current.setDismissListener(null);// 移除监听
            current.dismiss();
            current = null;
        }

        // Queued popups are dismissed with their listeners cleared, so no dismiss triggers
        // showNext during the clear.
        while (!queue.isEmpty()) {
            PriorityPopup p = queue.poll();
            p.setDismissListener(null);
            p.dismiss();

        }

        Reference<Activity> ref = activityRef;
        if (ref != null && ref.get() != null) {
            activityRef.get().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Emptied last, so every cleared popup can be enqueued again.
        enqueued.clear();
    }

    // 获取当前正在显示的弹窗
    public synchronized PriorityPopup getCurrent() {
        return current;
    }

    // 判断当前是否有弹窗显示
    public synchronized boolean isShowing() {
        // True only when there is a current popup and its window is still showing.
        return current != null && current.isShowing();
    }

    // 绑定当前Activity，并注册生命周期回调以在Activity销毁时清理弹窗
    public final void bindActivity(Activity activity) {
        // Clearing first drops the popups and lifecycle callback of any previously bound Activity.
        clear();
        activityRef = new WeakReference<>(activity);
        lifecycleCallbacks = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Only the bound Activity's destruction counts; other Activities are ignored.
                if (activityRef.get() == destroyed) {
                    clear();
                    // Dropping the instance makes the next attach build a fresh queue.
                    instance = null;
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // 展示指定的弹窗，并设置关闭监听
    public final void showPopup(PriorityPopup popup) {
        // current is set before show, so enqueue calls made while the popup opens see it as
        // current.
        current = popup;
        popup.setDismissListener(this::showNext);
        popup.show();
    }

    // 显示下一个队列中的弹窗
    public final synchronized void showNext() {
        // Removing the finished popup from enqueued lets it be enqueued again later.
        if (current != null) {
            enqueued.remove(current);
        }
        current = null;

        if (!queue.isEmpty()) {
            PriorityPopup next = queue.poll();
            showPopup(next);
        }
    }


    // Activity生命周期回调抽象适配类（避免实现全部方法）
    public abstract static class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        /**
         * Every callback except onActivityDestroyed is a no-op here, so subclasses supply only
         * that one.
         */
        public ActivityLifecycleAdapter() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
