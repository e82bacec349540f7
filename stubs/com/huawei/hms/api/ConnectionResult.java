// Stand-in for Huawei HMS push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
