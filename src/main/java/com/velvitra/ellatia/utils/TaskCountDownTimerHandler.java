package com.velvitra.ellatia.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.TaskFinishApi;
import com.velvitra.ellatia.http.model.HttpData;

import toast.ActivityToast;

/**
 * Counts down a welfare points task that the user does on another page (watch a drama, browse the
 * theater) and then finishes it on the server (TaskFinishApi), showing the reward's message. The
 * task started from the welfare page (WelfareConfig.taskInProgress) ends with it.
 */
public class TaskCountDownTimerHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void startCountdown(long millis, WelfaresTaskEvent event, Activity activity) {
        startCountdownWithListener(millis, event, activity, null);
    }

    /** listener runs once the server has finished the task. */
    public void startCountdownWithListener(long millis, WelfaresTaskEvent event, Activity activity, Runnable listener) {
        cancelTimer();
        if (event == null) return;
        pending = () -> finishTask(event, activity, listener);
        handler.postDelayed(pending, millis);
    }

    public void cancelTimer() {
        if (pending != null) handler.removeCallbacks(pending);
        pending = null;
    }

    private void finishTask(WelfaresTaskEvent event, Activity activity, Runnable listener) {
        pending = null;
        if (event == WelfareConfig.currentTask) {
            WelfareConfig.taskInProgress = false;
            WelfareConfig.currentTask = null;
        }
        EasyHttp.post(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : ApplicationLifecycle.getInstance())
                .api(new TaskFinishApi(event.getMessage(), event.getCode()))
                .request(new HttpCallbackProxy<HttpData<String>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        if (result.getCode() != 200) return;
                        if (!activity.isFinishing()) ActivityToast.showMessage(activity, result.getData());
                        if (listener != null) listener.run();
                    }
                });
    }
}
