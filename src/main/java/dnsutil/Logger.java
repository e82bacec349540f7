package dnsutil;

import android.util.Log;

/** Log of the httpdns client; prints only while level is DEBUG or lower. */
public class Logger {
    public static int level = Log.ERROR;

    public static void log(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
