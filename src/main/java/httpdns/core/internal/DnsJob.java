package httpdns.core.internal;

import com.zalretra.httpdns.IHttpDnsCallback;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One asynchronous request waiting for the answer of a host. Jobs sort by creation order, so two
 * jobs for one host are never taken for the same one in a sorted set.
 */
public class DnsJob implements Serializable, Comparable<DnsJob> {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    public final String host;
    public final IHttpDnsCallback callback;
    // read the localdns answer as a fresh request rather than as cache
    public final boolean needLocalDns;
    private final long id = NEXT_ID.getAndIncrement();

    public DnsJob(String host, IHttpDnsCallback callback, boolean needLocalDns) {
        this.host = host;
        this.callback = callback;
        this.needLocalDns = needLocalDns;
    }

    @Override
    public int compareTo(DnsJob other) {
        return Long.compare(id, other.id);
    }
}
