package logging;

import android.util.Log;

/** Logs the errors the stats records meet while they write themselves out. */
public class StatsLogger {
    public static final String TAG = "StatsLogger";

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
