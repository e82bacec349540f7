// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;

/** A feed ad: a large-image ad without an image; render() answers with its placeholder view. */
public class TTFeedAd extends TTNativeAd {
    /** The SDK's image mode of a large image ad. */
    static final int IMAGE_MODE_LARGE = 3;
    /** The SDK's interaction type of an ad that opens a page. */
    static final int INTERACTION_TYPE_BROWSER = 2;

    private MediationExpressRenderListener expressRenderListener;

    public interface CustomizeVideo {
        String getVideoUrl();
    }

    TTFeedAd(Context context, String codeId) {
        super(context, codeId);
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public CustomizeVideo getCustomVideo() {
        return () -> null;
    }

    public int getAdViewWidth() {
        View view = getAdView();
        return view != null ? view.getWidth() : 0;
    }

    public int getAdViewHeight() {
        View view = getAdView();
        return view != null ? view.getHeight() : 0;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    public void render() {
        handler.post(() -> {
            MediationExpressRenderListener listener = expressRenderListener;
            View view = getAdView();
            if (listener == null) return;
            if (view == null) {
                listener.onRenderFail(null, "destroyed", -1);
                return;
            }
            listener.onRenderSuccess(view, -1, -2, true);
            whenShown(view, listener::onAdShow);
        });
    }
}
