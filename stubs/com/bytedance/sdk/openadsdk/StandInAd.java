// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.UUID;

/** What every stand-in ad shares: its slot, its placeholder view and its mediation info. */
abstract class StandInAd {
    /** How long a stand-in video "plays" before it completes, in looper time. */
    static final long VIDEO_MS = 5000L;

    final Context context;
    final String codeId;
    final Handler handler = new Handler(Looper.getMainLooper());
    final MediationNativeManager mediationManager;
    private View placeholder;
    boolean destroyed;

    StandInAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
        MediationAdEcpmInfo info = new MediationAdEcpmInfo("pangle", codeId, "0", UUID.randomUUID().toString());
        this.mediationManager = new MediationNativeManager(info, this::destroy);
    }

    View placeholderView() {
        if (placeholder == null && context != null && !destroyed) {
            TextView view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            placeholder = view;
        }
        return placeholder;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
