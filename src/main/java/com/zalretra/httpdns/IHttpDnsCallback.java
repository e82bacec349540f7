package com.zalretra.httpdns;

/** Receives the answer of an asynchronous resolve on the main thread; null when none came in time. */
public interface IHttpDnsCallback {
    void onHttpDnsCompleted(DnsResult dnsResult);
}
