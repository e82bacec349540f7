/*
 * Runs one countdown at a time in one-second steps. It can show the remaining seconds in a
 * TextView and passes ticks and completion to a listener. The running flag guards start, and each
 * finished run clears itself so a later start can begin a new one.
 */
package app.ui.util;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.text.MessageFormat;

public class CountdownTimerHelper {

    public CountDownTimer countDownTimer;
    public boolean running = false;

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Ignored while a run is active, so cancel() or the end of the current run must come first. No
     * TextView is passed, so only the listener sees progress.
     */
    public void start(long countdownTime, CountdownListener listener) {
        if (!isRunning()) {
            running = true;
            startCountdown(countdownTime, listener, null);
        }
    }

    /**
     * 开始倒计时
     *
     * @param countdownTime 倒计时时间（毫秒）
     * @param listener      监听器（可传 null）
     */
    public void startCountdown(long countdownTime, CountdownListener listener, TextView textView) {
        // This method does not set running, so isRunning() reports only countdowns begun through
        // start.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("----" + textView, "---" + millisUntilFinished);
                if (textView != null) {
                    // Rounds up to whole seconds: 4999 ms left gives 4 + 1 = 5s, and 1 ms left
                    // gives 0 + 1 = 1s.
                    textView.setText(MessageFormat.format("{0}s", millisUntilFinished / 1000 + 1));
                }
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
                // This reset runs after onFinish, so isRunning() is still true inside it and a
                // start from there is ignored.
                CountdownTimerHelper.this.cancel();
            }
        }.start();
    }

    /**
     * 倒计时回调接口
     */
    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
