package com.zalretra.httpdns;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One answer of {@link HttpDns}: the addresses of a host, where they came from, and the steps
 * (resolver, time, status) taken to get them. An empty result has empty address lists.
 */
public class DnsResult implements Serializable {
    public String host;
    public List<String> ipv4List = new ArrayList<String>();
    public List<String> ipv6List = new ArrayList<String>();
    // seconds
    public long ttl;
    // time the resolve took (ms)
    public long rtt;
    // client ip the httpdns service saw
    public String cip;
    public Source source;
    public List<DnsTaskInfo> taskInfoList = new ArrayList<DnsTaskInfo>();
}
