/*
 * Host name stamped with the service clock when created; compareTo orders newer hosts first.
 */
package httpdns;

import java.io.Serializable;

import com.zalretra.httpdns.HttpDns;

public class TimestampedHost implements Serializable, Comparable {
    public final String host;
    public final long createdAt;
    public final boolean persistent;

    public TimestampedHost(String host, HttpDnsConfig.DomainSource source, boolean persistent) {
        this.host = host;
        this.createdAt = HttpDns.getService().getCurrentTimeMillis();
        this.persistent = persistent;
    }

    @Override
    public int compareTo(Object o) {
        // Returns -1 when this is newer: this at 200 and o at 100 gives -1, so sorting puts this
        // first; equal stamps give 0.
        return ((TimestampedHost)o).createdAt == this.createdAt ? 0 : (((TimestampedHost)o).createdAt < this.createdAt ? -1 : 1);
    }
}
