package app.ui.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DelayedTaskManager {

    public static DelayedTaskManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, Runnable> pendingTasks = new HashMap<>();

    public static DelayedTaskManager getInstance() {
        if (instance == null) {
            synchronized (DelayedTaskManager.class) {
                if (instance == null) {
                    instance = new DelayedTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提交一个延迟任务（会自动取消同 key 的旧任务）
     *
     * @param key     唯一标识
     * @param runnable 任务
     * @param delayMs  延迟时长
     */
    public void post(String key, Runnable runnable, long delayMs) {
        // 先取消同 key 的旧任务
        cancel(key);

        // The wrapper, not the caller's runnable, is both stored and posted. That lets cancel
        // remove it with removeCallbacks.
        Runnable task = () -> runAndRemove(runnable, key);
        pendingTasks.put(key, task);
        handler.postDelayed(task, delayMs);
    }

    /**
     * 运行任务并清理 map
     */
    public final void runAndRemove(Runnable runnable, String key) {
        Runnable current = pendingTasks.get(key);
        try {
            runnable.run();
        } finally {
            // The key is cleared even if the task throws, unless the task posted a new one under it.
            if (pendingTasks.get(key) == current) {
                pendingTasks.remove(key);
            }
        }
    }

    /**
     * 取消某个任务
     */
    public void cancel(String key) {
        // An unknown key does nothing.
        Runnable old = pendingTasks.get(key);
        if (old != null) {
            handler.removeCallbacks(old);
            pendingTasks.remove(key);
        }
    }

    /**
     * 判断是否还有指定任务未执行
     */
    public boolean hasPending(String key) {
        return pendingTasks.containsKey(key);
    }
}
