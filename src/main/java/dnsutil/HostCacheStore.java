package dnsutil;

import java.util.HashMap;
import java.util.Map;

import httpdns.DnsRecord;

/** The httpdns records by host; callers lock records while they read or write it. */
public class HostCacheStore {
    public final Map<String, DnsRecord> records = new HashMap<String, DnsRecord>();

    public void put(String host, DnsRecord record) {
        synchronized (records) {
            records.put(host, record);
        }
    }
}
