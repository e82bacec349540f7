package app.ad.loader;

import ad.config.AdPosition;

import android.app.Activity;

import com.velvitra.ellatia.ad.serve.AdBurialPointServer;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.sensors.bean.AdInfo;

import java.util.List;

/**
 * One ad position's loader, kept by AdManager (one per position). AdManager sets delay (the number
 * of times already shown) and limit (-1 for none) before each load.
 */
public abstract class AdLoader {
    public int delay;
    public int limit = -1;
    /** What the reports say about the ad being loaded. */
    public AdInfo adInfo;
    public final AdBurialPointServer burialPoint = new AdBurialPointServer();
    /** Ads handed over from the cache, and the index of the next one to show. */
    public List ads;
    public int adIndex;

    public abstract void load(AdPosition adPosition, Activity activity,
                              AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
                              String slotId, int counts, AdCallback callback);

    /** A load that may be a preload; loaders that keep no preloads just load. */
    public void loadInternal(AdPosition adPosition, Activity activity, boolean preload,
                             AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
                             String slotId, int counts, AdCallback callback) {
        load(adPosition, activity, config, slotId, counts, callback);
    }

    public void setAds(List ads, int adIndex) {
        this.ads = ads;
        this.adIndex = adIndex;
    }

    public abstract void release();
}
