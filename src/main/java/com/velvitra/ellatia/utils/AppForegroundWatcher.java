/*
 * Tracks whether the whole app is in the foreground by registering one ActivityLifecycleCallbacks
 * on the Application that counts started and resumed activities across every activity. Each
 * activity start cancels any pending check and reports onForeground with true. Each stop posts a
 * check 20 ms later on the main thread, and that check reports onBackground once per trip to the
 * background, when no activity is started or resumed. The callbacks stay registered until the
 * activity passed in is destroyed.
 */
package com.velvitra.ellatia.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.CallbackResult;

/**
 * @Description:判断APP前后台
 */
public class AppForegroundWatcher {

    @SuppressLint("Lifecycle")
    public static void registerForegroundCallbacks(FragmentActivity fragmentActivity, CallbackResult onBackground, CallbackResult onForeground) {
        // The counters and the flag live in this one anonymous instance, so each call to
        // registerForegroundCallbacks keeps its own separate state.
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            private int startedCount = 0;
            private int resumedCount = 0;
            // Set once a background report has been made; it blocks repeat reports until an
            // activity starts again.
            private boolean backgroundHandled = false;
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.i("BaseAppApplication", "========onActivityStarted");
                // Cancels a check queued by a recent stop, so a stop followed by a start within 20
                // ms never reports background.
                handler.removeCallbacksAndMessages(null); // 清除所有待处理任务
                startedCount++;
                // Clearing the flag on the first start lets the next trip to the background be
                // reported again.
                if (startedCount == 1 && backgroundHandled) {
                    // 应用刚从后台回到前台
                    backgroundHandled = false;
                }
                // 处理应用进入前台的逻辑
                onForeground.onResult(true);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedCount++;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumedCount--;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.i("BaseAppApplication", "========onActivityStopped");
                startedCount--;
                handler.removeCallbacksAndMessages(null); // 清除所有待处理任务
                // 延迟检查以处理 Activity 快速切换的情况
                handler.postDelayed(checkRunnable, 20);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the destruction of the registering activity unregisters; other activities
                // pass through.
                if (activity == fragmentActivity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            private final Runnable checkRunnable = () -> checkBackground(fragmentActivity, onBackground);

            private void checkBackground(FragmentActivity fragmentActivity, CallbackResult onBackground) {
                if (startedCount <= 0 && !backgroundHandled && resumedCount == 0) {
                    // 应用进入后台
                    backgroundHandled = true;
                    // 处理应用进入后台的逻辑
                    MyApplication application1 = (MyApplication) fragmentActivity.getApplication();
                    Log.i("BaseAppApplication", "========进入后台:" + application1.isAppGoBackground);
                    // The value passed is the isAppGoBackground flag itself: false when it is
                    // false, true otherwise.
                    if (!application1.isAppGoBackground) {
                        onBackground.onResult(false);
                    } else {
                        onBackground.onResult(true);
                    }
                }
            }
        };

        // The callbacks observe every activity in the application and are unregistered when
        // this activity is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fragmentActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else {
            fragmentActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
}
