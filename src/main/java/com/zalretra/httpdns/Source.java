package com.zalretra.httpdns;

/** Where the addresses of a {@link DnsResult} came from. */
public enum Source {
    HTTPDNS_REQUEST,
    HTTPDNS_CACHE,
    HTTPDNS_STALE_CACHE,
    LOCALDNS_REQUEST,
    LOCALDNS_CACHE
}
