package debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/** One log line for an intent: its action, data and every extra. */
public class IntentDebugFormatter {

    public static String format(Intent intent) {
        if (intent == null) {
            return "Intent{null}";
        }
        StringBuilder sb = new StringBuilder("Intent{action=").append(intent.getAction())
                .append(", data=").append(intent.getDataString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(", ").append(key).append('=').append(extras.get(key));
            }
        }
        return sb.append('}').toString();
    }

    /** Whether the device runs Xiaomi's system (MIUI / HyperOS), which takes Xiaomi push. */
    public static boolean isMiui(Context context) {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
