package httpdns;

import android.content.Context;

import com.zalretra.httpdns.HttpDns;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import dnsutil.HostCacheStore;
import httpdns.core.internal.DnsJob;
import httpdns.core.internal.util.NetworkState;

/**
 * State of the httpdns client: the records of both resolvers, the tasks in flight, the jobs
 * waiting for an answer, the last request status per host and the hosts queued for a batch
 * refresh.
 */
public class DnsCache {
    // httpdns records
    public final HostCacheStore recordStore = new HostCacheStore();
    public final Map<String, DnsRecord> localDnsRecords = new ConcurrentHashMap<String, DnsRecord>();

    public final Map<String, Future> httpDnsFutures = new ConcurrentHashMap<String, Future>();
    public final Map<String, Future> localDnsFutures = new ConcurrentHashMap<String, Future>();

    public final Map<String, ConcurrentSkipListSet<DnsJob>> httpDnsJobs = new ConcurrentHashMap<String, ConcurrentSkipListSet<DnsJob>>();
    public final Map<String, ConcurrentSkipListSet<DnsJob>> localDnsJobs = new ConcurrentHashMap<String, ConcurrentSkipListSet<DnsJob>>();

    // status of the last httpdns request per host, kept a few seconds
    public final Map<String, ExpiryTimer> expiryTimers = new ConcurrentHashMap<String, ExpiryTimer>();

    public final ConcurrentSkipListSet<String> refreshHosts = new ConcurrentSkipListSet<String>();
    public final AtomicInteger batchRefreshCount = new AtomicInteger(5);

    public DnsRecord getHttpDnsRecord(String host) {
        synchronized (recordStore.records) {
            return recordStore.records.get(host);
        }
    }

    public DnsRecord getLocalDnsRecord(String host) {
        return localDnsRecords.get(host);
    }

    public Future getHttpDnsFuture(String host) {
        return httpDnsFutures.get(host);
    }

    public ExpiryTimer getExpiryTimer(String host) {
        return expiryTimers.get(host);
    }

    public synchronized void addHttpDnsJob(String host, DnsJob job) {
        ConcurrentSkipListSet<DnsJob> jobs = httpDnsJobs.get(host);
        if (jobs == null) {
            jobs = new ConcurrentSkipListSet<DnsJob>();
            httpDnsJobs.put(host, jobs);
        }
        jobs.add(job);
    }

    public boolean hasHttpDnsJob(DnsJob job) {
        ConcurrentSkipListSet<DnsJob> jobs = httpDnsJobs.get(job.host);
        return jobs != null && jobs.contains(job);
    }

    public synchronized void removeHttpDnsJob(DnsJob job) {
        removeJob(httpDnsJobs, job);
    }

    public synchronized void removeLocalDnsJob(DnsJob job) {
        removeJob(localDnsJobs, job);
    }

    private static void removeJob(Map<String, ConcurrentSkipListSet<DnsJob>> jobsByHost, DnsJob job) {
        ConcurrentSkipListSet<DnsJob> jobs = jobsByHost.get(job.host);
        if (jobs == null) return;
        jobs.remove(job);
        if (jobs.isEmpty()) jobsByHost.remove(job.host);
    }

    /**
     * An httpdns record expired while httpdns is not in use: it is dropped, so the host is asked
     * again when httpdns is used next.
     */
    public void handleExpiredRecord(String host) {
        DnsRecord record;
        synchronized (recordStore.records) {
            record = recordStore.records.remove(host);
        }
        if (record != null) {
            record.cancelTimeoutMessages();
        }
    }

    /**
     * Reads the network again, drops httpdns records stale for longer than the cache stale time,
     * and (when refreshing stale cache is on) asks httpdns again for the other expired ones.
     */
    public void cleanup(Context context) {
        NetworkState.update(context);
        HttpDns service = HttpDns.getService();
        long now = service.getCurrentTimeMillis();
        List<String> staleHosts = new ArrayList<String>();
        synchronized (recordStore.records) {
            Iterator<Map.Entry<String, DnsRecord>> it = recordStore.records.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DnsRecord> entry = it.next();
                DnsRecord record = entry.getValue();
                long expiry = record.timestamp + record.ttl * 1000L;
                if (expiry + service.cacheStaleTime.get() * 1000L < now) {
                    record.cancelTimeoutMessages();
                    it.remove();
                } else if (expiry <= now && service.refreshStaleCache.get()) {
                    staleHosts.add(entry.getKey());
                }
            }
        }
        if (!staleHosts.isEmpty()) {
            service.submitBatchResolve(staleHosts, false);
        }
    }
}
