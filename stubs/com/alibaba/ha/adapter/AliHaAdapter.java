// Stand-in for the Aliyun high-availability (AliHA) crash reporter, which no registry serves: it accepts the calls and does nothing further.
package com.alibaba.ha.adapter;

public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addCustomInfo(String key, String value) {
    }
}
