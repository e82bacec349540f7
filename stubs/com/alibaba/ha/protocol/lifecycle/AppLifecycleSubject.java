// Stand-in for the Aliyun high-availability (AliHA) app lifecycle watcher, which no registry serves: it accepts the calls and does nothing further.
// No lifecycle event is sent to an observer.
package com.alibaba.ha.protocol.lifecycle;

public class AppLifecycleSubject {
    private static final AppLifecycleSubject INSTANCE = new AppLifecycleSubject();

    public static AppLifecycleSubject getInstance() {
        return INSTANCE;
    }

    public void addObserver(Object observer) {
    }
}
