/*
 * Ties a receiver for the clock, date and time-zone broadcasts to a lifecycle: onCreate registers
 * it, onDestroy unregisters it, and every broadcast in between runs the callback on the main
 * thread.
 */
package com.velvitra.ellatia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * While its lifecycle owner lives, calls onChanged each time the user sets the clock, the date or
 * the time zone.
 */
public class SystemTimeChangeObserver implements DefaultLifecycleObserver {

    /**
     * The same context must register and unregister the receiver, or unregistering throws.
     */
    private final Context context;
    private final Runnable onChanged;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onChanged.run();
        }
    };

    public SystemTimeChangeObserver(Context context, Runnable onChanged) {
        this.context = context;
        this.onChanged = onChanged;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        // ACTION_DATE_CHANGED also arrives when the date rolls over by itself.
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // onDestroy only follows onCreate, so each register is matched by exactly one unregister.
        context.unregisterReceiver(receiver);
    }
}
