package com.zalretra.httpdns;

import java.io.Serializable;

/**
 * One step of a resolve: which resolver was asked, how long it took (ms) and its status code
 * (httpdns.ResultCode, or an HTTP/error code of the httpdns request).
 */
public class DnsTaskInfo implements Serializable {
    public enum ResolverType {
        HTTPDNS,
        LOCALDNS
    }

    public final long cost;
    public final ResolverType resolverType;
    public final int status;

    public DnsTaskInfo(long cost, ResolverType resolverType, int status) {
        this.cost = cost;
        this.resolverType = resolverType;
        this.status = status;
    }
}
