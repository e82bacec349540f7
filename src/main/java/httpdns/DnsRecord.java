/*
 * Holds one host's resolved IPv4 and IPv6 addresses with its TTL in seconds, creation time, lookup
 * duration and an extra string, plus a handler on the service handler's looper. Messages for a
 * record carry the record itself as obj, so each record cancels only its own pending messages and
 * leaves those of other records alone.
 */
package httpdns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.zalretra.httpdns.HttpDns;
import dnsutil.DnsHandler;

public class DnsRecord
{
    public final String host;
    public final long ttl;
    public final long timestamp;
    public final List ipv4Addresses;
    public final List ipv6Addresses;
    public final long resolveTimeMs;
    public final String extra;
    public final Handler handler;

    public DnsRecord(String host, long timestamp, List<String> ipv4, List<String> ipv6, int ttlSeconds, long resolveTimeMs, String extra)
    {
        this.host = host;
        this.timestamp = timestamp;
        this.ipv4Addresses = ipv4;
        this.ipv6Addresses = ipv6;
        this.ttl = ttlSeconds;
        this.resolveTimeMs = resolveTimeMs;
        this.extra = extra;
        // The service must already exist when a record is built, and messages sent through this
        // handler run on the service handler's thread.
        handler = new DnsHandler(HttpDns.getService().getHandler().getLooper(), HttpDns.getService());
    }

    public void cancelTimeoutMessages()
    {
        if (handler.hasMessages(10, this))
        {
            handler.removeMessages(10, this);
        }
        if (handler.hasMessages(12, this))
        {
            handler.removeMessages(12, this);
        }
        if (handler.hasMessages(13, this))
        {
            handler.removeMessages(13, this);
        }
    }

    /**
     * Puts the host in the message data under dnsrecord_host, replacing any data bundle already
     * set on the message.
     */
    public final void attachHostData(Message msg)
    {
        Bundle bundle = new Bundle();
        bundle.putString("dnsrecord_host", host);
        msg.setData(bundle);
    }

    public void cancelRemoveMessage()
    {
        handler.removeMessages(11, this);
    }


}
