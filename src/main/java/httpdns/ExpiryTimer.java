/*
 * Keeps a host and TTL and, once built, posts one delayed message about that host to a DnsHandler
 * on the service handler's looper.
 */
package httpdns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import dnsutil.DnsHandler;
import com.zalretra.httpdns.HttpDns;

public class ExpiryTimer {

    //域名
    public final String host;

    //过期时间
    public final int ttl;

    //处理器
    public final Handler handler;

    public ExpiryTimer(String host, int ttl) {
        this.host = host;
        this.ttl = ttl;
        this.handler = new DnsHandler(HttpDns.getService().getHandler().getLooper(), HttpDns.getService());
        this.scheduleExpiry();
    }

    /**
     * The timer is the message object, so ResolveTask can cancel this message by it; the delay is
     * a fixed 5000 ms.
     */
    public final void scheduleExpiry() {
        Message msg = Message.obtain();
        msg.obj = this;
        msg.what = 21;
        Bundle data = new Bundle();
        data.putString("httpdns_resolve_result", this.host);
        msg.setData(data);
        this.handler.sendMessageDelayed(msg, 5000L);
    }
}
