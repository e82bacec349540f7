/*
 * Checks the local clock once per second on a dedicated HandlerThread and calls a listener when
 * the time equals one of the given "HH:mm" points at second zero. The constructor starts the
 * thread and its Handler, startTimeCheck posts a Runnable that reposts itself, and stop clears
 * isRunning and drops pending posts. The listener runs on that background thread, not the UI
 * thread.
 */
package com.velvitra.ellatia.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CityTimer {
    public HandlerThread thread;
    public Handler handler;
    public boolean isRunning = false;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public CityTimer(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    // 每秒检查一次当前时间，到达指定时间点时回调
    public void startTimeCheck(List<String> times, TimeListener listener) {
        // A second call while running is ignored, so the times and listener from the first call
        // stay in effect until stop().
        if (isRunning) return;
        isRunning = true;
        Runnable timeChecker = new Runnable() {
            @Override
            public void run() {
                // Checked inside the run as well, so a run already dequeued when stop() is called
                // does not post itself again.
                if (!isRunning) return;
                String currentTime = timeFormat.format(new Date());
                for (String timePoint : times)//只关注时分:依赖系统时间准确
                    if ((timePoint + ":00").equals(currentTime)) {
                        listener.onTimeReached(timePoint);
                        break;
                    }
                // The delay runs to the next whole second, so runs do not drift and skip a
                // second.
                handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
            }
        };
        handler.post(timeChecker);
    }

    public void stop() {
        isRunning = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface TimeListener {
        void onTimeReached(String time);
    }
}
