package com.velvitra.ellatia.utils;

/**
 * A state of ElapsedCountdown: running with the milliseconds left, or finished.
 */
public abstract class TimerState {

    public static final class RunningState extends TimerState {
        private final long remainingMillis;

        public RunningState(long remainingMillis) {
            this.remainingMillis = remainingMillis;
        }

        public long getRemainingMillis() {
            return remainingMillis;
        }
    }

    public static final class FinishedState extends TimerState {
    }
}
