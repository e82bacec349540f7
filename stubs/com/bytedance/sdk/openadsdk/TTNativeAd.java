// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A native ad: its container reports the show once it is on screen; clicks report a click. */
public class TTNativeAd extends StandInAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, String codeId) {
        super(context, codeId);
    }

    public View getAdView() {
        return placeholderView();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        if (listener == null) return;
        View.OnClickListener click = v -> listener.onAdClicked(v, this);
        for (List<View> views : java.util.Arrays.asList(imageViews, clickViews, creativeViews)) {
            if (views == null) continue;
            for (View v : views) if (v != null) v.setOnClickListener(click);
        }
        whenShown(container, () -> listener.onAdShow(this));
    }

    void whenShown(View view, Runnable onShow) {
        if (view == null) return;
        if (view.isAttachedToWindow()) {
            handler.post(onShow);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed) handler.post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
