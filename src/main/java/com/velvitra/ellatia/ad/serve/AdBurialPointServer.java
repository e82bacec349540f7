/*
 * Builds ad tracking records and sends them two ways. The report* methods that take an AdInfo copy
 * it through the builder, add the request, slot and channel values passed in, and hand it to a
 * static AdEventReporter method. reportGdtAd and reportAdResult instead build a GDTAdvertisingApi
 * request and post it through sendRequest. The only shared state is result, which the HTTP success
 * callback overwrites later, so getResult reflects the last completed post and not necessarily the
 * one just sent. getAdPositionName turns an AdPosition into the page name used in these reports.
 */
package com.velvitra.ellatia.ad.serve;

import ad.config.AdErrorCode;
import ad.config.AdPosition;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.GDTAdvertisingApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.sensors.AdEventReporter;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * 定义广告数据上报的核心逻辑。
 * 将与广告相关的数据上报到服务器。
 */
public class AdBurialPointServer {


    /**
     * Written from the network callback in sendRequest. It is null until the first post succeeds,
     * then holds the server's data string, or "0" when that data is empty.
     */
    public String result;

    /**
     * Sends a record through AdEventReporter.reportAdFail, using the error code's message as the
     * fail site and reason as a decimal string. scenes is stored in the eEcpm field and req_from
     * in the eExadChnType field. The result argument must be non-null, because getMessage is
     * called on it.
     */
    public void reportAdShow(AdErrorCode result, int reason, String requestId, String codeId, String scenes, String req_from, AdInfo info) {
        AdEventReporter.reportAdFail(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(requestId)
                .setEAdSlotId(codeId)
                .setEEcpm(scenes)
                .setEExadChnType(req_from)
                .setFailSit(result.getMessage())
                .setReason(String.valueOf(reason))
                .build());
    }

    /**
     * Sends through AdEventReporter.reportAdRewardFinish with the same field mapping as
     * reportAdShow, but with no fail site or reason.
     */
    public void reportAdClick(String requestId, String codeId, String scenes, String req_from, AdInfo info) {
        AdEventReporter.reportAdRewardFinish(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(requestId)
                .setEAdSlotId(codeId)
                .setEEcpm(scenes)
                .setEExadChnType(req_from)
                .build());
    }

    /**
     * Returns whatever the latest successful sendRequest stored. Reading it right after a report
     * call may still give the value from an earlier request, because the post completes later.
     */
    public String getResult() {
        return result;
    }

    /**
     * The draw and reward second positions both map to "episode_details". Any position not listed
     * falls back to its own getCode(). A null position passes every comparison and fails at that
     * call.
     */
    public String getAdPositionName(AdPosition adPosition) {
        if (adPosition == AdPosition.AD_POSITION_DRAW_HOME) {
            return "home_page";
        } else if (adPosition == AdPosition.AD_POSITION_DRAW_SECOND||adPosition == AdPosition.AD_POSITION_REWARD_SECOND) {
            return "episode_details";
        } else if (adPosition == AdPosition.AD_POSITION_ACTIVITY) {
            return "activity";
        } else if (adPosition == AdPosition.AD_POSITION_SPLASH) {
            return "openScreen";
        } else if (adPosition == AdPosition.AD_POSITION_BANNER) {
            return "my_banner";
        } else if (adPosition == AdPosition.AD_POSITION_DETAINMENT) {
            return "charge";
        } else if (adPosition == AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE) {
            return "withdrawal_advertise";
        } else if (adPosition == AdPosition.AD_POSITION_WATCH_ADVERTISE_GOLD) {
            return "watch_advertise_gold";
        } else if (adPosition == AdPosition.AD_POSITION_SHOPPING_GOLD) {
            return "shopping_gold";
        } else if (adPosition == AdPosition.AD_POSITION_DOUBLE_REWARDS) {
            return "double_rewards";
        } else if (adPosition == AdPosition.AD_POSITION_REISSUE_DAY) {
            return "reissue_day";
        }
        return adPosition.getCode();
    }


    /**
     * The int result is sent as the ad type and isFifo as the sign flag. scenes becomes the slot
     * id, and req_from becomes the ecpm.
     */
    public void reportGdtAd(String scenes, String req_from, String adChannel, String codeId, String requestId,String bundleEcpm, int result, boolean isFifo, String page, String posID,String showTime) {
        GDTAdvertisingApi advertisingApi = new GDTAdvertisingApi.Builder().
                setSlotId(scenes).
                setEcpm(req_from).
                setAdnName(adChannel).
                setCodeId(codeId).
                setRequestId(requestId)
                .setAdType(result).
                setPage(page).
                setAdPosition(posID).
                setBundleEcpm(bundleEcpm)
                .setSignFlag(isFifo).
                setPage(page).
                setShowTime(showTime)
                .build();

        sendRequest(advertisingApi);

    }
    /**
     * Posts the request bound to the application lifecycle, so closing a screen does not cancel
     * it. This anonymous proxy overrides only onHttpSuccess, which replaces result and uses "0"
     * when the returned data is empty.
     */
    public void sendRequest(IRequestApi apiRequest) {
        EasyHttp
                .post(ApplicationLifecycle.getInstance())
                .api(apiRequest)
                .request(new HttpResultProxy<HttpData<String>, String>(null) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        AdBurialPointServer.this.result = EmptyChecker.isNotEmpty(result.getData()) ? result.getData() : "0";
                    }
                });
    }
    /**
     * Uses the GDTAdvertisingApi builder with a different mapping: page goes to the slot id, code
     * to the ad type, adChannel to the page and codeId to the ad position, plus the result string.
     */
    public void reportAdResult(String page, int code, String adChannel, String codeId,String result) {
        GDTAdvertisingApi advertisingApi = new GDTAdvertisingApi.Builder().
                setSlotId(page).
                setAdType(code).
                setPage(adChannel).
                setAdPosition(codeId).
                setResult(result).build();
        sendRequest(advertisingApi);
    }

    /**
     * 广告请求的上报处理
     */
    public void reportAdLoad(String slotId, AdInfo info) {
        // The slotId argument is written to the eAdReqid field; no other field beyond what info
        // carries is set.
        AdEventReporter.reportAdRequest(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(slotId)
                .build());
    }

    /**
     * 广告返回的上报处理
     */
    public void reportAdEvent(String slotId, String showId, String ecpm, String ecpmPreciseStr, AdInfo info) {
        AdEventReporter.reportAdReturn(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(slotId)
                .setEAdSlotId(showId)
                .setEEcpm(ecpm)
                .setEExadChnType(ecpmPreciseStr)
                .build());
    }

    /**
     * 广告返回的上报处理（包含扩展参数）
     */
    public void reportAdEventWithExtra(String slotId, String showId, String ecpm, String ecpmPreciseStr, String hxTest, AdInfo info) {
        // Builds the same record as reportAdEvent, with hxTest added in the eAdUniqueId field.
        AdEventReporter.reportAdReturn(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(slotId)
                .setEAdSlotId(showId)
                .setEEcpm(ecpm)
                .setEExadChnType(ecpmPreciseStr)
                .setEAdUniqueId(hxTest).build());
    }


    /**
     * 广告展示的上报处理
     */
    public void reportAdAction(String slotId, String showId, String ecpm, String ecpmPreciseStr, AdInfo info) {
        // Sends through reportAdView, with the same four-field mapping as reportAdEvent.
        AdEventReporter.reportAdView(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(slotId)
                .setEAdSlotId(showId)
                .setEEcpm(ecpm)
                .setEExadChnType(ecpmPreciseStr).build());
    }

    /**
     * 广告展示的上报处理（包含扩展参数）
     */
    public void reportAdActionWithExtra(String slotId, String showId, String ecpm, String ecpmPreciseStr, String hxTest, AdInfo info) {
        AdEventReporter.reportAdView(new AdInfo.AdInfoBuilder()
                .fillFrom(info)
                .setEAdReqid(slotId)
                .setEAdSlotId(showId)
                .setEEcpm(ecpm)
                .setEExadChnType(ecpmPreciseStr)
                .setEAdUniqueId(hxTest).build());
    }

}
