/*
 * Keeps loaded feed and full-screen video ads in memory, grouped by ad unit ID into lists sorted
 * by eCPM from highest to lowest. Each list is capped by a per-unit limit that defaults to one.
 * The put methods wrap an ad in a CachedAd that expires 25 minutes later, then sort the list and
 * destroy whatever falls past the limit. markShown flags an entry, and removeExpired and
 * removeInvalid gather stale or unusable entries for destroyAds, which unlinks them and releases
 * the SDK objects.
 */
package ad.cache;

import ad.config.AdType;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.velvitra.ellatia.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import util.PriceUtils;

/**
 * 内存缓存。用于存储广告内容
 */
public class AdCache {
    /**
     * Lists are created on first insert, and destroyAds drops a key once its list is empty, so
     * readers treat a missing key and an empty list alike.
     */
    public final Map<String, LinkedList<CachedAd>> adCacheMap = new HashMap<>();// 缓存池

    /**
     * Units with no entry here are capped at one cached ad.
     */
    public final Map<String, Integer> adCountLimits = new HashMap<>();

    /**
     * 25 × 60 × 1000 = 1,500,000 ms, so an ad inserted at time T expires once the clock passes T +
     * 1,500,000.
     */
    public final long expireMillis=25*60*1000;// 过期时间

    /**
     * 广告按ECPM从高到低排序
     *
     */
    public static int compareDrawByEcpm(CachedAd o1,CachedAd o2) {
        // Swapping the arguments gives a descending order: for o1 at 5 and o2 at 8 the result is
        // positive, so o2 sorts first.
        return Double.compare(o2.getEcpm(), o1.getEcpm()); // 降序
    }

    public static void logDrawInsert(String adUnit, LinkedList<CachedAd> cache, CachedAd cached) {
        MediationBaseManager mediationManager = cached.getDrawAd().getMediationManager();
        Log.e("TTDrawAd", "缓存池插入adUnitId=" + adUnit + ",缓存的广告size=" + cache.size() + "---ecpm=" +
                cached.getEcpm() + "---观看时间=" + cached.getWatchTime() + "---是否失效=" + (mediationManager != null ? mediationManager.isReady() : null)+"-----"+cached.getDrawAd());
    }
    public static int compareFullScreenByEcpm(CachedAd o1,CachedAd o2) {
        return Double.compare(o2.getEcpm(), o1.getEcpm()); // 降序
    }
    public static void logFullScreenInsert(String adUnit, LinkedList<CachedAd> cache, CachedAd cached) {
        MediationBaseManager mediationManager = cached.getFullScreenAd().getMediationManager();
        Log.e("TTInterstitialAd", "缓存池插入adUnitId=" + adUnit + ",缓存的广告size=" + cache.size() + "---ecpm=" +
                cached.getEcpm() + "---观看时间=" + cached.getWatchTime() + "---观看时间=" + cached.getFullScreenAd() + "---是否失效=" + (mediationManager != null ? mediationManager.isReady() : null));
    }

    public static void logRemoveShown(CachedAd cached) {
        // Any type other than AD_TYPE_PLAY_INSERT is handled as a draw ad, here and in the rest of
        // this class.
        if(cached.getAdType()!=AdType.AD_TYPE_PLAY_INSERT) {
            MediationBaseManager mediationManager = cached.getDrawAd().getMediationManager();
            Log.d("TTDrawAd", "缓存池数据removeShowEd" + cached.getAdUnitId() + ",是否已经被消费=" + (mediationManager != null ? mediationManager.isReady() : null));
        }else{
            MediationBaseManager mediationManager = cached.getFullScreenAd().getMediationManager();
            Log.e("TTInterstitialAd", "缓存池数据removeShowEd,缓存的广告size=" +
                    "---ecpm=" + cached.getEcpm() + "---观看时间=" + cached.getWatchTime() + "---是否失效=" + mediationManager.isReady());
        }
    }

    public void removeExpired() {
        // Entries are collected first and removed afterwards, because destroyAds edits the lists
        // being iterated and removing inside these loops would throw
        // ConcurrentModificationException.
        List<CachedAd> expiredAds = new ArrayList<>();

        for (LinkedList<CachedAd> cache : adCacheMap.values()) {
            for (CachedAd expired : cache) {
                if (System.currentTimeMillis() > expired.getExpireTime()) {
                    Log.d("TTDrawAd", "广告过期，清除：adUnitId=" + expired.getAdUnitId());
                    expiredAds.add(expired);
                }
            }
        }
        // 从缓存池中移除并销毁
        destroyAds(expiredAds);
    }

    /**
     * 销毁广告函数
     *
     * @param ads 需要移除并销毁的广告
     */
    public void destroyAds(List<CachedAd> ads) {
        Log.d("TTDrawAd", "TTInterstitialAd缓存池数据销毁前!!!!!! adCacheMap+size=" + adCacheMap.size() + "销毁的数据=" + ads.size());
        if (ads.isEmpty()) {
            return;
        }
        for (CachedAd cachedAd : ads) {
            String adUnitId = cachedAd.getAdUnitId();
            // LinkedList.remove relies on equals, which CachedAd does not override, so only this
            // exact instance is removed.
            LinkedList<CachedAd> linkedList = adCacheMap.get(adUnitId);
            if (linkedList != null) {
                // 从缓存队列中移除，队列为空时删除整个条目
                linkedList.remove(cachedAd);
                if (linkedList.isEmpty()) {
                    adCacheMap.remove(adUnitId);
                }
            }
            // Play-insert ads are released through their mediation manager only, while draw ads
            // are first detached from their parent view and then destroyed.
            if (cachedAd.getAdType()==AdType.AD_TYPE_PLAY_INSERT) {
                // 删除对应的插播广告
                TTFullScreenVideoAd fullScreenAd = cachedAd.getFullScreenAd();
                if (fullScreenAd != null) {
                    if (fullScreenAd.getMediationManager() != null) {
                        fullScreenAd.getMediationManager().destroy();
                        Log.d("TTDrawAd", "TTInterstitialAd缓存池数据销毁adUnitId=" + adUnitId + ",adCacheMap+size=" + adCacheMap.size());
                    }
                }
            }else{
                // 销毁广告
                TTNativeAd drawAd = cachedAd.getDrawAd();
                if (drawAd != null) {
                    ViewUtils.removeFromParent(drawAd.getAdView());
                    drawAd.destroy();
                    Log.d("TTDrawAd", "TTDrawAd缓存池数据销毁adUnitId=" + adUnitId + ",adCacheMap+size=" + adCacheMap.size());
                }
            }
        }
    }

    /**
     * 查询fetch广告
     */
    public String findDrawAdUnitId(TTDrawFeedAd ad) {
        // Scans every unit's list and compares by reference. The first match with a non-empty unit
        // ID returns that ID minus its last character, so a stored "abc1" yields "abc". A match
        // with a null or empty ID is skipped and the scan goes on.
        if (ad == null) return null;
        for (Map.Entry<String, LinkedList<CachedAd>> entry : adCacheMap.entrySet()) {
            for (CachedAd cached : entry.getValue()) {
                if (cached.getDrawAd() == ad) {
                    String id = cached.getAdUnitId();
                    if (id != null && !id.isEmpty()) {
                        return id.substring(0, id.length() - 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 查询fetch插播广告
     */
    public String findFullScreenAdUnitId(TTFullScreenVideoAd ad) {
        if (ad == null) return null;
        for (Map.Entry<String, LinkedList<CachedAd>> entry : adCacheMap.entrySet()) {
            for (CachedAd cached : entry.getValue()) {
                if (cached.getFullScreenAd() == ad) {
                    String id = cached.getAdUnitId();
                    if (id != null && !id.isEmpty()) {
                        return id.substring(0, id.length() - 1);
                    }
                }
            }
        }
        return null;
    }
    /**
     * 查询还可以添加的位置
     */
    public int getRemainingCapacity(String adUnitId) {
        // Example: with a limit of 3 and one cached ad the result is 2; if the limit was lowered
        // to 1 while 3 are cached, Math.max returns 0 instead of -2.
        int max = adCountLimits.getOrDefault(adUnitId, 1);
        int current = adCacheMap.getOrDefault(adUnitId, new LinkedList<>()).size();
        return Math.max(0, max - current);
    }


    /**
     * 查询
     */
    public List<CachedAd> getAds(String adUnitId, int count) {
        // Returns the first count entries, which are the highest eCPM ones because puts keep the
        // list sorted. Entries stay in the cache, and a count of zero or less yields an empty
        // list.
        LinkedList<CachedAd> list = adCacheMap.get(adUnitId);
        List<CachedAd> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        int size = Math.min(count, list.size());
        Iterator<CachedAd> iterator = list.iterator();
        for (int i = 0; i < size; i++) {
            result.add(iterator.next());
        }
        return result;
    }

    // 插入draw广告
    public void putDrawAd(String adUnitId, TTDrawFeedAd drawFeedAd,
                           int watchTime, AdType adType, int index) {
        Log.i("ttd","插入draw广告"+drawFeedAd);
        if (drawFeedAd == null) {
            return;
        }
        // eCPM is the mediation manager's best eCPM text parsed by PriceUtils; without a manager
        // the ad ranks at 0.0.
        String ecpmText = null;
        if (drawFeedAd.getMediationManager() != null) {
            ecpmText = drawFeedAd.getMediationManager().getBestEcpm().getEcpm();
        }
        double ecpm = ecpmText != null ? PriceUtils.parseNumber(ecpmText).doubleValue() : 0.0;
        // 获取缓存队列
        LinkedList<CachedAd> cache = adCacheMap.getOrDefault(adUnitId, new LinkedList<>());
        int maxCapacity = adCountLimits.getOrDefault(adUnitId, 1);
        long now = System.currentTimeMillis();
        CachedAd cached = new CachedAd(drawFeedAd, watchTime, ecpm, adType,
                null, adUnitId, index);
        cached.setExpireTime(now + expireMillis);
        // Example with a limit of 2 and cached eCPMs 30 and 10: adding 20 sorts to 30, 20, 10, and
        // the loop evicts 10. Under the default limit of 1, a new ad with a lower eCPM than the
        // cached one is itself evicted and destroyed at once.
        cache.add(cached);
        // 保持高ECPM优先
        cache.sort(AdCache::compareDrawByEcpm);

        // 如果超过限制，销毁最低优先级的广告
        while (cache.size() > maxCapacity) {
            CachedAd removed = cache.removeLast();  // 获取并移除最后一个元素
            TTNativeAd ad = removed.getDrawAd();
            if (ad != null) {
                Log.d("TTDrawAd", "缓存池插入时销毁adUnitId=" + adUnitId);
                ViewUtils.removeFromParent(ad.getAdView());
                ad.destroy();
            }
        }
        cache.forEach(queued -> logDrawInsert(adUnitId, cache, queued));
        // 更新缓存队列
        adCacheMap.put(adUnitId, cache);
        Log.e("TTDrawAd", "缓存池插入adUnitId=" + adUnitId + ",size=" + adCacheMap.size());
    }

    // 插播广告
    public void putFullScreenAd(String adUnitId, TTFullScreenVideoAd fullScreenAd,
                           int watchTime, AdType adType, int index) {
        // Mirrors putDrawAd for full-screen video ads, except that evicted ads are released only
        // through their mediation manager.
        if (fullScreenAd == null) {
            return;
        }
        String ecpmText = null;
        if (fullScreenAd.getMediationManager() != null) {
            ecpmText = fullScreenAd.getMediationManager().getBestEcpm().getEcpm();
        }
        double ecpm = ecpmText != null ? PriceUtils.parseNumber(ecpmText).doubleValue() : 0.0;

        // 获取缓存队列
        LinkedList<CachedAd> cache = adCacheMap.getOrDefault(adUnitId, new LinkedList<>());
        int maxCapacity = adCountLimits.getOrDefault(adUnitId, 1);

        long now = System.currentTimeMillis();
        CachedAd cached = new CachedAd(null, watchTime, ecpm, adType, fullScreenAd,
                adUnitId, index);
        cached.setExpireTime(now + expireMillis);
        cache.add(cached);
        // 保持高ECPM优先
        cache.sort(AdCache::compareFullScreenByEcpm);

        // 如果超过限制，销毁最低优先级的广告
        while (cache.size() > maxCapacity) {
            CachedAd removed = cache.removeLast();  // 获取并移除最后一个元素
            TTFullScreenVideoAd ad = removed.getFullScreenAd();
            if (ad != null) {
                if (ad.getMediationManager() != null) {
                    ad.getMediationManager().destroy();
                }
            }
        }
        cache.forEach(queued -> logFullScreenInsert(adUnitId, cache, queued));
        // 更新缓存队列
        adCacheMap.put(adUnitId, cache);
        Log.e("TTInterstitialAd", "缓存池插入adUnitId=" + adUnitId + ",size=" + adCacheMap.size());

    }

    public void removeInvalid() {
        // A draw-type entry is kept only while it has an ad, is not marked shown, and its
        // mediation manager is absent or ready. A play-insert entry is kept while it has an ad and
        // its manager is absent or ready; its shown flag is not checked. Every other entry is
        // logged and destroyed.
        List<CachedAd> invalidAds = new ArrayList<>();
        // 统一清理已展示或已失效的广告
        for (LinkedList<CachedAd> cache : adCacheMap.values()) {
            // 遍历时避免 ConcurrentModificationException
            for (CachedAd cached : cache) {
                if (cached.getAdType()!=AdType.AD_TYPE_PLAY_INSERT) {
                    // 防止空指针异常
                    if (cached.getDrawAd() != null && !cached.isShown()&&(cached.getDrawAd() == null || cached.getDrawAd().getMediationManager() == null || cached.getDrawAd().getMediationManager().isReady())) {

                    } else {
                        invalidAds.add(cached);
                    }
                } else {
                    if (cached.getFullScreenAd() != null&&(cached.getFullScreenAd() == null || cached.getFullScreenAd().getMediationManager() == null || cached.getFullScreenAd().getMediationManager().isReady())) {

                    } else {
                        invalidAds.add(cached);
                    }
                }
            }
        }
        // 删除处理
        invalidAds.forEach(invalid -> logRemoveShown(invalid));
        destroyAds(invalidAds);
    }

    public void setMaxCount(String adUnitId, int maxCount) {
        // A new limit takes effect at the next put for that unit, which is when an over-full list
        // is trimmed.
        adCountLimits.put(adUnitId, maxCount);
    }

    public void markShown(CachedAd cached) {
        // Searches by reference in the list for the entry's own unit ID only, so a CachedAd the
        // cache does not hold stays unflagged.
        if (cached == null) return;
        String adUnitId = cached.getAdUnitId();
        LinkedList<CachedAd> cache = adCacheMap.get(adUnitId);
        if (cache == null || cache.isEmpty()) return;

        for (ListIterator<CachedAd> it = cache.listIterator(); it.hasNext(); ) {
            CachedAd ad = it.next();
            if (ad == cached) {
                // The flag is set on the shared object; removeInvalid then discards this entry on
                // its next pass if it is of draw type.
                ad.setShown(true);
                // 覆盖原位置
                it.set(ad);
                Log.d("TTDrawAd", "广告标记为已展示：adUnitId=" + adUnitId);
                return;
            }
        }
    }

}
