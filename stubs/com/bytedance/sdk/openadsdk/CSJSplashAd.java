// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A splash ad: once its view is on screen and a listener is set, it reports the show and, when
 * its count-down has run out in looper time, the close.
 */
public class CSJSplashAd extends StandInAd {
    /** The close type that the SDK reports when the count-down ran out. */
    static final int CLOSE_COUNT_DOWN_OVER = 2;

    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, String codeId) {
        super(context, codeId);
    }

    public View getSplashView() {
        View view = placeholderView();
        if (view != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    maybeShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        maybeShow();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    private void maybeShow() {
        View view = placeholderView();
        if (shown || listener == null || view == null || !view.isAttachedToWindow()) return;
        shown = true;
        handler.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        handler.postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
        }, VIDEO_MS);
    }
}
