package com.velvitra.ellatia.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.hjq.http.EasyHttp;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.api.TaskFinishApi;
import com.velvitra.ellatia.http.model.HttpData;

import toast.ActivityToast;

/**
 * Counts a welfare task's time down on the page that hosts it (theater, player). When the time is
 * up it reports the task done with TaskFinishApi, shows what the server answers, then tells the
 * listener. cancelTimer stops a countdown that has not ended.
 */
public class TaskCountDownTimerHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable finish;

    public void startCountdown(long millis, WelfaresTaskEvent event, FragmentActivity activity) {
        startCountdownWithListener(millis, event, activity, null);
    }

    public void startCountdownWithListener(long millis, WelfaresTaskEvent event, FragmentActivity activity, Runnable listener) {
        cancelTimer();
        finish = () -> {
            finish = null;
            if (event != null) {
                EasyHttp.post(activity)
                        .api(new TaskFinishApi(event.getMessage(), event.getCode()))
                        .request(new HttpCallbackProxy<HttpData<String>>(null) {
                            @Override
                            public void onHttpSuccess(HttpData<String> result) {
                                if (result.getCode() == 200) {
                                    ActivityToast.showMessage(activity, result.getData());
                                }
                            }
                        });
            }
            if (listener != null) {
                listener.run();
            }
        };
        handler.postDelayed(finish, millis);
    }

    public void cancelTimer() {
        if (finish != null) {
            handler.removeCallbacks(finish);
            finish = null;
        }
    }
}
