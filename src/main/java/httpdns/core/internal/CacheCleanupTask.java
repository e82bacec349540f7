package httpdns.core.internal;

import android.os.Message;

import com.zalretra.httpdns.HttpDns;

import java.util.concurrent.Callable;

/** Asks the handler thread to clean the cache (message 6), where all cache bookkeeping runs. */
public class CacheCleanupTask implements Callable {
    @Override
    public Object call() {
        HttpDns service = HttpDns.getService();
        Message msg = Message.obtain();
        msg.what = 6;
        msg.obj = service;
        service.getHandler().sendMessage(msg);
        return null;
    }
}
