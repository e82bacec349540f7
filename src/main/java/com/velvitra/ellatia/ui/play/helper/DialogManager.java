/*
 * Queues registered dialog strategies and shows them one at a time. Each class is registered once.
 * Strategies are then queued by checkDailyShow (at most one per new day or user), by onSlide (each
 * strategy whose trigger fires) or by triggerShow (by class). showNext pops the head and chains
 * the next show from that dialog's dismiss listener. The last shown day and user persist in a
 * private preferences file, and the owner's ON_DESTROY runs dismissAll, which empties both queue
 * and registry.
 */
package com.velvitra.ellatia.ui.play.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;

import app.storage.CloudPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DialogManager {
    public final Context appContext; // application context
    public final SharedPreferences preferences;
    /**
     * Insertion order decides which strategy checkDailyShow tries first; only one instance is kept
     * per class.
     */
    public final Map<Class<?>, DialogStrategy> strategies = new LinkedHashMap<>();
    public final LifecycleOwner lifecycleOwner;
    public List<DialogStrategy> pendingQueue = new ArrayList<>();

    public DialogManager(Context context, LifecycleOwner lifecycleOwner) {
        this.appContext = context.getApplicationContext();
        this.lifecycleOwner = lifecycleOwner;
        this.preferences = context.getSharedPreferences("dialog_prefs", Context.MODE_PRIVATE);
        // 监听生命周期并在销毁时清理
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismissAll();
                }
            }
        });
    }

    /**
     * 注册一个弹窗策略
     *
     * @param strategy 策略对象
     */
    public void register(DialogStrategy strategy) {
        // A repeat class keeps the first instance and only passes the new one's data to it through
        // updateData.
        if (!strategies.containsKey(strategy.getClass())) {
            strategies.put(strategy.getClass(), strategy);
        } else {
            updateData(strategy.getClass(), strategy.getData());
        }
    }

    /**
     * 每天（或换用户后）首次调用时，把第一个可显示的策略加入队列，并在没有弹窗显示时弹出
     */
    public void checkDailyShow() {
        String userId = CloudPrefs.getString3(MyApplication.context, "userId");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String lastDate = preferences.getString("last_show_date", "");
        String lastUser = preferences.getString("last_show_user", "");
        // Both keys are saved before the scan, so the check runs once per day and user even if no
        // strategy can show.
        if (!today.equals(lastDate) || !lastUser.equals(userId)) {
            preferences.edit().putString("last_show_date", today).apply();
            preferences.edit().putString("last_show_user", userId).apply();
            // Only the first strategy in registration order whose canShow is true gets queued.
            for (DialogStrategy strategy : strategies.values()) {
                if (strategy.canShow()) {
                    pendingQueue.add(strategy);
                    break;
                }
            }
        }
        if (!isAnyShowing()) {
            showNext(pendingQueue);
        }
    }

    public void unregister(Class<?> strategyClass) {
        DialogStrategy strategy = strategies.remove(strategyClass);
        if (strategy != null) strategy.dismiss();
    }

    /**
     * 检查各策略是否满足触发条件，并依次弹出
     */
    public void onSlide(int currentPosition, int totalItems, boolean isLoggedIn) {
        if (!isLoggedIn) return;

        for (DialogStrategy strategy : strategies.values()) {
            // checkTrigger runs on every strategy, so each one's counter advances on every slide,
            // and every strategy that fires is queued.
            if (strategy.checkTrigger(currentPosition, totalItems)) {
                pendingQueue.add(strategy);
            }
        }
        showNext(pendingQueue);
    }

    /**
     * 手动触发显示
     */
    public void triggerShow(Class<?> strategyClass) {
        DialogStrategy strategy = strategies.get(strategyClass);
        if (strategy != null) {
            pendingQueue.add(strategy);
        }

        if (!isAnyShowing()) {
            showNext(pendingQueue);
        }
    }

    /**
     * 更新某个策略的数据
     */
    public void updateData(Class<?> strategyClass, Object newData) {
        DialogStrategy strategy = strategies.get(strategyClass);
        // Null data, or data equal to the current value, is ignored, so setData only receives
        // changed values.
        if (strategy != null && newData != null && !newData.equals(strategy.getData())) {
            strategy.setData(newData);
        }
    }

    /**
     * 关闭所有弹窗
     */
    public void dismissAll() {
        // Emptying the queue first means dismiss listeners that call showNext find nothing left to
        // show.
        pendingQueue.clear();
        for (DialogStrategy strategy : strategies.values()) {
            strategy.dismiss();
        }
        strategies.clear();
    }

    // 取出队首策略显示，关闭后继续显示下一个
    public final void showNext(List<DialogStrategy> queue) {
        if (queue.isEmpty()) {
            return;
        }

        // The listener recurses on the same list. A queue of A then B shows A, shows B once A is
        // dismissed, and stops when the list is empty.
        DialogStrategy next = queue.remove(0);
        next.show(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNext(queue);
            }
        });
    }

    public boolean isAnyShowing() {
        // Only dialogs currently on screen count; strategies still waiting in the queue do not.
        for (DialogStrategy s : strategies.values()) {
            if (s.isShowing()) return true;
        }
        return false;
    }
}
