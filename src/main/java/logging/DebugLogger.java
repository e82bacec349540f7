package logging;

import android.util.Log;

/** Debug log lines of the notification helpers. */
public class DebugLogger {
    public static final String TAG = "DebugLogger";

    public static void log(String content) {
        Log.d(TAG, content);
    }
}
