/*
 * Holds an ElapsedCountdown, starts it with a caller-given time and 1000 as its second argument,
 * exposes its TimerState LiveData to observers, and stops it in onCleared when the ViewModel is
 * discarded.
 */
package com.velvitra.ellatia.ui.adolescent.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velvitra.ellatia.utils.ElapsedCountdown;
import com.velvitra.ellatia.utils.TimerState;

public class TeenagerCountdownTimeViewModel extends ViewModel {

    public final ElapsedCountdown countdown = new ElapsedCountdown();

    public LiveData<TimerState> getCountdown() {
        return countdown.getCountdown();
    }

    public void startCountdown(long time) {
        countdown.start(time, 1000);
    }

    @Override
    public void onCleared() {
        countdown.stop();
        super.onCleared();
    }
}
