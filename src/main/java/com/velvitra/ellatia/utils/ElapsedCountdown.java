package com.velvitra.ellatia.utils;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A countdown whose states (running with the time left, then finished) are observed as LiveData.
 * Starting it again replaces the running one.
 */
public class ElapsedCountdown {

    private final MutableLiveData<TimerState> countdown = new MutableLiveData<>();
    private CountDownTimer timer;

    public LiveData<TimerState> getCountdown() {
        return countdown;
    }

    public void start(long millis, int intervalMillis) {
        stop();
        timer = new CountDownTimer(millis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setValue(new TimerState.RunningState(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timer = null;
                countdown.setValue(new TimerState.FinishedState());
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
