package dnsutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.zalretra.httpdns.HttpDns;

import httpdns.core.internal.util.NetworkState;

/**
 * Watches connectivity changes (and the app coming to the foreground). When the network's IP
 * versions change and network-changed refresh is on, the cache is cleaned (message 7).
 */
public class NetworkMonitor {
    public final ActivityLifecycleTracker lifecycleTracker = new ActivityLifecycleTracker();

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            networkChanged(context);
        }
    };

    public void networkChanged(Context context) {
        HttpDns service = HttpDns.getService();
        if (NetworkState.update(context) && service.networkChangedRefresh.get()) {
            Message msg = Message.obtain();
            msg.what = 7;
            msg.obj = service;
            service.getHandler().sendMessage(msg);
        }
    }
}
