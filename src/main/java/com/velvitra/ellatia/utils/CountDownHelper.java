package com.velvitra.ellatia.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.MessageFormat;

/**
 * A one-second countdown. Starting it again replaces the running one; cancelTimer stops it
 * without calling the listener.
 */
public class CountDownHelper {

    public CountDownTimer countDownTimer;

    /** Counts down the given milliseconds, telling the listener each second and at the end. */
    public void startCountdown(long millis, CountdownListener listener) {
        startCountdownWithView(millis, listener, null);
    }

    /** As startCountdown, and shows the seconds left ("3s") in the view while it runs. */
    public void startCountdownWithView(long millis, CountdownListener listener, TextView textView) {
        cancelTimer();
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (textView != null) {
                    textView.setText(MessageFormat.format("{0}s", millisUntilFinished / 1000 + 1));
                }
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                listener.onFinish();
            }
        }.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface CountdownListener {
        default void onTick(long millisUntilFinished) {
        }

        void onFinish();
    }
}
