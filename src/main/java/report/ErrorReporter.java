package report;

import android.util.Log;

/**
 * Reports an error the older ad code ran into (a reward ad that failed to load or show) to the
 * log at error priority, as reporter.MonitorReporter does for the newer code.
 */
public class ErrorReporter {

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
