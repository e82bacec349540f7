/*
 * Holds one cached ad, either a draw feed ad or a full-screen video ad, with its eCPM, watch time,
 * type, unit ID and index. All fields are fixed at construction except the expiry, which AdCache
 * sets on insert, and the shown flag, which AdCache.markShown raises.
 */
package ad.cache;

import ad.config.AdType;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class CachedAd  {
    public final TTDrawFeedAd drawAd;
    public final int watchTime;
    public final double ecpm;
    public final AdType adType;
    public final TTFullScreenVideoAd fullScreenAd;
    public final String adUnitId;
    public final int index;
    public long expireTime;
    /**
     * Starts false; once it is true, removeInvalid drops a draw-type entry.
     */
    public boolean isShown = false;

    public CachedAd(TTDrawFeedAd ad, int watchTime, double ecpm, AdType adType,
                    TTFullScreenVideoAd fullScreenAd, String adUnitId, int index) {
        this.drawAd = ad;
        this.watchTime = watchTime;
        this.ecpm = ecpm;
        this.adType = adType;
        this.fullScreenAd = fullScreenAd;
        this.adUnitId = adUnitId;
        this.index = index;
    }

    public TTDrawFeedAd getDrawAd() {
        return drawAd;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getIndex() {
        return index;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public boolean isShown() {
        return isShown;
    }



    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

}
