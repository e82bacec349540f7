/*
 * Counts started activities and asks the monitor to re-read the network only on the step from 0 to
 * 1, that is, when the app comes back to the foreground.
 */
package dnsutil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts started activities; when the app comes back to the foreground the network is read again. */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public NetworkMonitor monitor;
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        // For example, A starts (0 to 1, network checked), B starts (1 to 2), both stop (back to
        // 0), and the next start checks again.
        if (started++ == 0 && monitor != null) {
            monitor.networkChanged(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Never goes below zero, even on a stop with no matching start.
        if (started > 0) started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
