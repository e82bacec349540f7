package reporter;

import android.util.Log;

import app.monitor.AlertLevel;
import app.monitor.EventCategory;

/**
 * Reports an event the app watches for (an ad that failed, a screen that could not be set up) to
 * the log, at the priority its alert level names.
 */
public class MonitorReporter {

    public static void report(EventCategory category, AlertLevel level, int code, String message) {
        int priority = level == AlertLevel.CRITICAL ? Log.ERROR : level == AlertLevel.WARNING ? Log.WARN : Log.INFO;
        Log.println(priority, "Monitor-" + category.getValue(), code + " " + message);
    }
}
