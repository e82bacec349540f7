package com.velvitra.ellatia.view.theaternew;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velvitra.ellatia.utils.ViewUtils;

import java.util.Collections;

/**
 * Views for self-rendered (not express) feed ads.
 */
public class FeedAdUtils {

    /**
     * The ad's view in a container of its own, registered so that taps on it and its showing reach
     * listener; dislikeView may be null. Null when there is no ad or no activity.
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View dislikeView,
                                             TTNativeAd.AdInteractionListener listener) {
        if (ad == null || activity == null) {
            return null;
        }
        View adView = ad.getAdView();
        if (adView == null) {
            return null;
        }
        ViewUtils.removeFromParent(adView);
        FrameLayout container = new FrameLayout(activity);
        container.addView(adView);
        ad.registerViewForInteraction(container, Collections.singletonList(adView),
                Collections.singletonList(adView), null, dislikeView, listener);
        return container;
    }
}
