// Stand-in for vivo push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** The state that turnOnPush reports on success. */
    static final int STATE_SUCCESS = 0;

    private static final PushClient INSTANCE = new PushClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void checkManifest() throws VivoPushException {
    }

    public void initialize(PushConfig config) throws VivoPushException {
    }

    /** This device has no vivo push service. */
    public boolean isSupport() {
        return false;
    }

    public boolean isPushSupport(int feature) {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        handler.post(() -> listener.onStateChanged(STATE_SUCCESS));
    }

    public void getRegId(IPushQueryActionListener listener) {
        handler.post(() -> listener.onSuccess(null));
    }
}
