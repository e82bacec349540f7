/*
 * Resolves one host through the system resolver and caches the answer as a local DNS record.
 * Addresses are split into IPv4 and IPv6 lists. If either list is non-empty, a record is built,
 * any cached record for the host has its pending removal cancelled, a delayed removal message is
 * scheduled for the new record, and the new record replaces the old one in the cache. Afterwards
 * the task notifies the handler when HTTP DNS is not in use, and removes its own entry from the
 * cache's pending futures.
 */
package httpdns;

import android.os.Bundle;
import android.os.Message;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.zalretra.httpdns.HttpDns;
import dnsutil.DnsHandler;

public class HostResolveTask implements Callable
{

    public final String host;
    public final DnsCache cache;
    public final DnsHandler handler;

    public HostResolveTask(String host, DnsCache cache, DnsHandler handler)
    {
        this.host = host;
        this.cache = cache;
        this.handler = handler;
    }

    @Override
    public Object call()
    {

        List<String> ipv4Addresses = new ArrayList<>();
        List<String> ipv6Addresses = new ArrayList<>();
        try
        {
            long start = HttpDns.getService().getCurrentTimeMillis();
            InetAddress[] inetAddresses = InetAddress.getAllByName(host);
            // start and end bracket only the getAllByName call, so resolveTimeMs is the lookup
            // time alone in milliseconds.
            long end = HttpDns.getService().getCurrentTimeMillis();

            for (InetAddress address : inetAddresses)
            {
                if (address instanceof Inet4Address)
                {
                    ipv4Addresses.add(address.getHostAddress());
                }
                else if (address instanceof Inet6Address)
                {
                    ipv6Addresses.add(address.getHostAddress());
                }
            }

            if (ipv4Addresses.size() > 0 || ipv6Addresses.size() > 0)
            {
                DnsRecord record = new DnsRecord(host, HttpDns.getService().getCurrentTimeMillis(), ipv4Addresses, ipv6Addresses, HttpDns.getService().localDnsTtl.get(), end - start, "");

                // replace any cached record and schedule expiry of the new one
                DnsRecord oldRecord = cache.getLocalDnsRecord(host);
                if (oldRecord != null)
                {
                    oldRecord.cancelRemoveMessage();
                }
                Message removeMsg = Message.obtain();
                removeMsg.obj = record;
                removeMsg.what = 11;
                record.attachHostData(removeMsg);
                // The delay is localDnsTtl seconds times 1000; for example a TTL of 60 gives 60000
                // ms. The TTL is read again here rather than taken from the record.
                record.handler.sendMessageDelayed(removeMsg, HttpDns.getService().localDnsTtl.get() * 1000L);
                cache.localDnsRecords.put(host, record);
            }

        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
        }

        // Message 1 with the host under localdns_completed_host is sent even after an
        // UnknownHostException, but only when HTTP DNS is not in use.
        if (!HttpDns.getService().shouldUseHttpDns())
        {
            Message msg = Message.obtain();
            msg.obj = this;
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("localdns_completed_host", host);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        // Reached after a successful lookup or an UnknownHostException, so the host no longer
        // shows as pending in either case.
        cache.localDnsFutures.remove(host);
        return null;
    }
}
