/*
 * Chooses the ad unit ID for a placement and decides whether ads may show, based on the
 * configuration JSON stored under "ad_config" and on per-day flags. Each lookup parses that JSON
 * again and takes the first entry whose position matches exactly. A placement uses its first-day
 * ad ID until markAdShown records that ID for the user today. The record key contains the local
 * date, so it lapses the next day, and clearShownRecords deletes older keys. canShowAds blocks ads
 * until a configured number of minutes after a begin time.
 */
package ad.cache;


import android.util.Log;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.MmkvUtils;

import app.storage.CloudPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import com.velvitra.ellatia.utils.JsonUtils;
import com.blankj.utilcode.util.TimeUtils;

public class AdConfigHelper {
    /**
     * 构建广告展示记录的存储key
     *
     * @param userId 用户ID
     * @param adId   广告ID
     * @return 格式化的存储key
     */
    public static String buildShownKey(String userId, String adId) {
        // The date comes from the current clock in the default locale. For user u1 and ad a9 the
        // key is first_ad_shown_u1_a9_ followed by today's yyyyMMdd, so a new key applies after
        // local midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        return "first_ad_shown_" + userId + "_" + adId + "_" + today;
    }

    /**
     * 判断是否需要展示首日广告
     *
     * @param userId 用户ID
     * @param adId   广告ID
     * @return true-需要展示首日广告，false-不需要
     */
    public static boolean shouldShowFirstAd(String userId, String adId) {
        // An empty ID returns false, so getAdUnitIdForPosition falls back to the regular ID.
        if (EmptyChecker.isEmpty2(adId)) {
            return false;
        }
        String key = buildShownKey(userId, adId);
        return !MmkvUtils.getBoolean(key, false);
    }

    /**
     * 判断是否可以展示广告（不在免广告时间段内）
     *
     * @param adPosition 广告位置
     * @return true-可以展示广告，false-在免广告时段内
     */
    public static boolean canShowAds(String adPosition) {
        AdConfigApi.AdConfigBean.AdvertiseFreeTimeVOListBean freeTimeConfig =
                findFreeTimeConfig(adPosition);
        // With no free-time entry for the position, ads are allowed; with one, they are allowed
        // only strictly after the end time.
        if (EmptyChecker.isNotEmpty(freeTimeConfig)) {
            // 计算免广告结束时间并与当前时间比较
            long freeEndTime = getFreeEndTime(
                    freeTimeConfig.getBeginTime(),
                    freeTimeConfig.getFreeTime()
            );
            return System.currentTimeMillis() > freeEndTime;
        }
        return true;
    }

    /**
     * 清理过期的广告展示记录（仅保留当天记录）
     *
     * @param userId 用户ID
     */
    public static void clearShownRecords(String userId) {
        String today = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault()).format(new Date());
        String prefix = "first_ad_shown_" + userId + "_";
        // 获取所有键
        Set<String> allKeys = MmkvUtils.getAllKeys();
        if (allKeys == null) return;
            // Matching keys split into at least five parts on underscores. The last part is taken
            // as the date even when the user or ad ID contains underscores, and only keys whose
            // date differs from today are removed.
            for (String key : allKeys) {
                if (key.startsWith(prefix)) {
                    // 检查key是否包含当前日期
                    String[] parts = key.split("_");
                    if (parts.length >= 5) {
                        // 日期部分在最后一个下划线后
                        String datePart = parts[parts.length - 1];
                        if (!today.equals(datePart)) {
                            MmkvUtils.remove(key);
                        }
                    }

            }
        }
    }

    /**
     * 计算免广告结束时间（时间戳）
     *
     * @param beginTimeStr 开始时间字符串
     * @param freeTime     免广告分钟数
     * @return 免广告结束时间的时间戳（毫秒）
     */
    public static long getFreeEndTime(String beginTimeStr, int freeTime) {
        long beginTime = TimeUtils.string2Millis(beginTimeStr); // 转换时间戳
        // Example: a freeTime of 45 adds 45 × 60 × 1000 = 2,700,000 ms to the parsed begin time.
        return beginTime + freeTime * 60 * 1000L; // 计算免广告结束时间
    }

    /**
     * 获取指定位置的广告单元ID
     *
     * @param adPosition 广告位置
     * @return 广告单元ID
     */
    public static String getAdUnitIdForPosition(String adPosition) {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config =
                findAdConfig(adPosition);
        if (EmptyChecker.isNotEmpty(config)) {
            // This user ID must match the one passed to markAdShown, or the first-day record will
            // not be found.
            String userId = CloudPrefs.getString3(MyApplication.context, "userId");
            return shouldShowFirstAd(userId, config.getFirstAndroidAdId())
                    ? config.getFirstAndroidAdId()
                    : config.getAndroidAdId();
        }
        return null;
    }

    /**
     * 查找指定位置的广告配置
     *
     * @param adPosition 广告位置
     * @return 广告配置对象
     */
    public static AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean findAdConfig(
            String adPosition) {
        AdConfigApi.AdConfigBean cachedConfig = loadAdConfig();
        if (EmptyChecker.isNotEmpty(cachedConfig)) {
            // Null entries are skipped before matching.
            return cachedConfig.getAdvertiseConfigVOList().stream()
                    .filter(Objects::nonNull)
                    .filter(config -> matchesAdPosition(adPosition, config))
                    .findFirst()
                    .orElse(null);
        }
        return null;
    }

    /**
     * 查找指定位置的免广告时段配置
     *
     * @param adPosition 广告位置
     * @return 免广告时段配置对象
     */
    public static AdConfigApi.AdConfigBean.AdvertiseFreeTimeVOListBean findFreeTimeConfig(
            String adPosition) {
        AdConfigApi.AdConfigBean cachedConfig = loadAdConfig();
        if (EmptyChecker.isNotEmpty(cachedConfig)) {
            return cachedConfig.getAdvertiseFreeTimeVOList().stream()
                    .filter(Objects::nonNull)
                    .filter(config -> matchesFreeTimePosition(adPosition, config))
                    .findFirst()
                    .orElse(null);
        }
        return null;
    }

    /**
     * 加载缓存的广告配置
     *
     * @return 广告配置对象
     */
    public static AdConfigApi.AdConfigBean loadAdConfig() {
        String cachedJson = MmkvUtils.getString("ad_config", "");
        // An empty or absent string yields null, which makes both find methods return null and
        // canShowAds allow ads.
        if (EmptyChecker.isNotEmpty(cachedJson)) {
            return (AdConfigApi.AdConfigBean) JsonUtils.fromJson(cachedJson, AdConfigApi.AdConfigBean.class);
        }
        return null;
    }

    /**
     * 检查广告位置是否匹配
     *
     * @param adPosition 目标广告位置
     * @param config     广告配置对象
     * @return true-匹配，false-不匹配
     */
    public static boolean matchesAdPosition(String adPosition,
                                             AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config) {
        // Exact, case-sensitive match; a null adPosition never matches.
        return config.getAdPosition().equals(adPosition);
    }

    /**
     * 检查免广告时段位置是否匹配
     *
     * @param adPosition 目标广告位置
     * @param config     免广告时段配置对象
     * @return true-匹配，false-不匹配
     */
    public static boolean matchesFreeTimePosition(
            String adPosition,
            AdConfigApi.AdConfigBean.AdvertiseFreeTimeVOListBean config) {
        return config.getAdPosition().equals(adPosition);
    }

    /**
     * 标记广告已展示
     *
     * @param userId 用户ID
     * @param adId   广告ID
     */
    public static void markAdShown(String userId, String adId) {
        Log.d("广告标记","userId="+userId+"---adId="+adId);
        // Only true is ever written here; old records are deleted by clearShownRecords, not reset.
        MmkvUtils.putBoolean(buildShownKey(userId, adId), true);
    }
}
