/*
 * Resolves a comma-separated batch of hosts with one HTTP request, turning each usable answer into
 * a DnsRecord stored in the cache with delayed expiry or refresh messages. hosts shrinks as
 * answers are stored while pendingHosts keeps every requested host, so hosts still left afterwards
 * are handed back for batch refresh. Each requested host then gets a new ExpiryTimer replacing any
 * older one, and the handler finally gets one message listing all requested hosts.
 */
package httpdns;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dnsutil.DnsHandler;
import dnsutil.HostCacheStore;
import dnsutil.IpAddressUtils;
import com.zalretra.httpdns.HttpDns;

public class ResolveTask implements Callable {
    public final List hosts = new ArrayList();

    public final List pendingHosts = new ArrayList();

    public final String hostsCsv;

    public final DnsCache cache;

    public final DnsHandler handler;

    public ResolveTask(String hostsCsv, DnsCache cache, DnsHandler handler) {
        this.hostsCsv = hostsCsv;
        this.cache = cache;
        this.handler = handler;
    }

    @Override
    public Object call() {
        // A single host with no comma gives one element, which decides below whether the body is
        // read as one answer or as a dns array.
        String[] hosts = this.hostsCsv.split(",");
        String[] hostArray = hosts;
        int count = hosts.length;

        for (int index = 0; index < count; ++index) {
            String host = hostArray[index];
            this.hosts.add(host);
            this.pendingHosts.add(host);
        }

        long startMs = System.currentTimeMillis();
        ResolveResult rrs = HttpDnsRequests.resolve(HttpDnsRequests.RequestMode.RESOLVE, this.hostsCsv);
        String response = rrs.body;
        long costMs = System.currentTimeMillis() - startMs;

        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                // For a batch, the top-level cip is shared by every answer; for one host the whole
                // body is the answer and its own cip is used.
                if (this.hosts.size() > 1) {
                    JSONArray dnsAnswers = json.optJSONArray("dns");
                    if (dnsAnswers != null) {
                        String cip = json.optString("cip");

                        for(int i = 0; i < dnsAnswers.length(); ++i) {
                            JSONObject dns = dnsAnswers.optJSONObject(i);
                            this.parseAnswer(dns, costMs, cip);
                        }
                    }
                } else {
                    this.parseAnswer(json, costMs, "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Iterator it = this.hosts.iterator();

        String host;

        // hosts left here got no usable answer
        while(it.hasNext()) {
            host = (String)it.next();
            // Dropping the in-flight future lets a later lookup start a new request instead of
            // waiting on this one.
            this.cache.httpDnsFutures.remove(host);
            HttpDns.getService().addBatchRefreshHost(host);
        }

        // One TTL for all timers: with ttl 0 and fallbackTtl 60 every new timer gets 60, whatever
        // TTL each answer carried.
        int ttl = rrs.ttl > 0 ? rrs.ttl : rrs.fallbackTtl;
        it = this.pendingHosts.iterator();

        while(it.hasNext()) {
            host = (String)it.next();
            DnsCache dnsCache = this.cache;

            try {
                ExpiryTimer expire = dnsCache.getExpiryTimer(host);
                // The old timer's pending message is removed first so it cannot fire after the
                // replacement; failures are swallowed per host so one bad host does not stop the
                // rest.
                if (expire != null && expire.handler.hasMessages(21, expire)) {
                    expire.handler.removeMessages(21, expire);
                }

                ExpiryTimer timer = new ExpiryTimer(host, ttl);
                dnsCache.expiryTimers.put(host, timer);
            } catch (Throwable ignored) {
            }
        }

        Message message = Message.obtain();
        message.obj = this;
        message.what = 3;
        Bundle data = new Bundle();
        // Lists every requested host, answered or not; the cast holds because the field is built
        // as an ArrayList.
        data.putStringArrayList("httpdns_completed_hosts", (ArrayList)this.pendingHosts);
        message.setData(data);
        this.handler.sendMessage(message);
        return null;
    }

    /**
     * Stores a record only when the host is still unanswered in this batch and has at least one
     * IPv4 or IPv6 address; strings that are neither are dropped, and a later answer for an
     * already stored host is ignored. A missing ttl reads as 0.
     */
    public final void parseAnswer(JSONObject answer, long costMs, String cip) {
        if (answer != null) {
            String host = answer.optString("host");
            int ttl = answer.optInt("ttl");
            JSONArray ips = answer.optJSONArray("ips");
            ArrayList ipv4 = new ArrayList();
            ArrayList ipv6 = new ArrayList();
            if (ips != null) {
                for(int i = 0; i < ips.length(); ++i) {
                    String ip = ips.optString(i);
                    if (IpAddressUtils.isIpv6(ip)) {
                        ipv6.add(ip);
                    } else if (IpAddressUtils.isIpv4(ip)) {
                        ipv4.add(ip);
                    }
                }
            }

            if (TextUtils.isEmpty(cip)) {
                cip = answer.optString("cip");
            }

            if (this.hosts.contains(host) && (ipv4.size() > 0 || ipv6.size() > 0)) {
                DnsRecord record = new DnsRecord(host, HttpDns.getService().getCurrentTimeMillis(), ipv4, ipv6, ttl, costMs, cip);
                DnsCache dnsCache = this.cache;
                DnsRecord previous = dnsCache.getHttpDnsRecord(host);
                if (previous != null) {
                    // Cancels the previous record's pending timeout messages so they cannot act on
                    // the host after the new record replaces it.
                    previous.cancelTimeoutMessages();
                }
                // When shouldUseHttpDns and refreshStaleCache both hold, the record gets an
                // optional refresh at ttl and a later message at ttl plus cacheStaleTime, e.g. ttl
                // 60 and stale 30 give 90000 ms; otherwise one message at ttl.
                if (HttpDns.getService().shouldUseHttpDns() && HttpDns.getService().refreshStaleCache.get()) {
                    if (HttpDns.getService().batchRefresh.get()) {
                        Message refreshMessage = Message.obtain();
                        refreshMessage.obj = record;
                        refreshMessage.what = 12;
                        record.attachHostData(refreshMessage);
                        record.handler.sendMessageDelayed(refreshMessage, (long)record.ttl * 1000L);
                    }

                    Message message = Message.obtain();
                    message.obj = record;
                    message.what = 10;
                    record.attachHostData(message);
                    long delay = (long)record.ttl * 1000L + HttpDns.getService().cacheStaleTime.get() * 1000L;
                    record.handler.sendMessageDelayed(message, delay);
                } else {
                    Message expireMessage = Message.obtain();
                    expireMessage.obj = record;
                    expireMessage.what = 13;
                    record.attachHostData(expireMessage);
                    record.handler.sendMessageDelayed(expireMessage, (long)record.ttl * 1000L);
                }

                HostCacheStore store = dnsCache.recordStore;
                Map records;
                // The store is locked only to read its map; the put then runs under the map's own
                // lock.
                synchronized (store) {
                    records = store.records;
                }
                synchronized (records) {
                    dnsCache.recordStore.put(host, record);
                }
                this.cache.httpDnsFutures.remove(host);
                // Removing the host marks it answered, so the leftover loop in call will not
                // requeue it.
                this.hosts.remove(host);
            }
        }
    }
}
