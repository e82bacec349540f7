/*
 * Watches the system default network and calls a listener on the main thread when connectivity
 * returns after being lost. The callback and the public methods share the lost flag. register
 * seeds it from the current active network, onLost sets it, and onAvailable clears it and fires
 * the listener only if it was set. The registered flag turns repeated register or unregister calls
 * into no-ops.
 */
package app.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

public class NetworkMonitor {
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    public boolean lost = false;
    public boolean registered = false;
    public NetworkRestoreListener listener;
    public Context context;

    public interface NetworkRestoreListener {
        void onNetworkRestored();
    }

    public NetworkMonitor(Context context, NetworkRestoreListener listener) {
        this.context = context;
        this.listener = listener;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // NetworkCallback methods are delivered on a ConnectivityManager thread by default, not
        // the UI thread, so the restore notification is posted to the main looper.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                Log.e("wyyyy", "onAvailable=" + lost);
                if (lost) {
                    // 仅当之前确实丢失网络后才触发回调
                    lost = false;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkMonitor.this.listener != null) {
                                NetworkMonitor.this.listener.onNetworkRestored();
                            }
                        }
                    });
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                lost = true;
            }
        };
    }

    /** A new episode starts: only a loss from now on counts for the next restore. */
    public void reset() {
        lost = false;
    }

    /**
     * 检查当前活动网络是否是有效的互联网传输。
     */
    public final boolean hasInternetTransport() {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // With no active network, register starts with lost set to true.
        if (activeNetwork == null) return false;

        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Only Wi-Fi, cellular and Ethernet count. An active network with only other transports
        // reads as disconnected.
        return caps != null &&
                (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * If this is called while offline, the first onAvailable counts as a restore. If it is called
     * while online, the listener does not fire for the network already present.
     */
    public void register() {
        if (registered) return;

        // 根据当前网络能力初始化 lost 状态
        lost = !hasInternetTransport();

        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            // Set only after the call succeeds. An exception is printed and swallowed, which
            // leaves registered false so a later register() tries again.
            registered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregister() {
        if (!registered) return;

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // If unregistering throws, registered stays true and the exception is only printed.
            registered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
