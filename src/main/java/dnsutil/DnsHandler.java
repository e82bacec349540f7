package dnsutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Handler of the httpdns thread: hands every message to the client's callback. */
public class DnsHandler extends Handler {
    public interface MessageCallback {
        void handleDnsMessage(Message msg);
    }

    private final MessageCallback callback;

    public DnsHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null && callback != null) {
            callback.handleDnsMessage(msg);
        }
    }
}
