/*
 * Checks whether the active network is connected through ConnectivityManager. Every other method
 * is an alias that returns isNetworkAvailable's answer, so all of them agree for the same context.
 */
package app.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network right now. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        // A null context yields false rather than an exception.
        if (context == null) {
            return false;
        }
        // The service is looked up through the application context, whatever kind of context was
        // passed.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no default network this is null, which counts as unavailable; a network that is
        // still connecting also gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isNetworkAvailable, as do the three methods below.
     */
    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetWorkAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasNetwork(Context context) {
        return isNetworkAvailable(context);
    }
}
