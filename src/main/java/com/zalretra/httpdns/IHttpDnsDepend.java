package com.zalretra.httpdns;

import android.content.Context;

/** What the host app hands to {@link HttpDns#setHttpDnsDepend}: its context and httpdns account. */
public interface IHttpDnsDepend {
    Context getContext();

    String getHttpdnsAccountID();

    String getHttpdnsSecretKey();

    boolean isTemporaryAuthentication();

    long getHttpdnsTemporaryKeyTimeStamp();

    String getAppId();

    String[] getPreloadDomains();
}
