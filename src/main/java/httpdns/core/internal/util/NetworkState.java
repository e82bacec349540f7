package httpdns.core.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

/** Which IP versions the current network offers; read from the active network's addresses. */
public class NetworkState {
    public static final AtomicBoolean ipv4Available = new AtomicBoolean(true);
    public static final AtomicBoolean ipv6Available = new AtomicBoolean(false);

    /**
     * Reads the active network again; returns whether either flag changed. Without a readable
     * network (none, or before API 23) the flags stay as they are.
     */
    public static boolean update(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties == null) return false;
        boolean v4 = false;
        boolean v6 = false;
        for (LinkAddress linkAddress : properties.getLinkAddresses()) {
            InetAddress address = linkAddress.getAddress();
            if (address.isLoopbackAddress() || address.isLinkLocalAddress()) continue;
            if (address instanceof Inet4Address) v4 = true;
            else if (address instanceof Inet6Address) v6 = true;
        }
        boolean changed = ipv4Available.getAndSet(v4) != v4;
        return ipv6Available.getAndSet(v6) != v6 || changed;
    }
}
