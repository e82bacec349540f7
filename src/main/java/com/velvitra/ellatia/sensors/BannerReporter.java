/*
 * Forwards banner exposure, banner click and strategy-hit analytics events: each method logs the
 * event's JSON under one tag, then passes it to SensorEventCache.trackEvent with a fixed event
 * name.
 */
package com.velvitra.ellatia.sensors;

import android.util.Log;

import com.velvitra.ellatia.sensors.bean.StrategyHitEvent;

public class BannerReporter {

    public static void reportBannerExposure(StrategyHitEvent strategyHitEvent) {
        // toJson runs twice per report, once for the log line and once for the tracked payload.
        Log.i("网赚banner上报", strategyHitEvent.toJson().toString());
        SensorEventCache.trackEvent("BannerExp", strategyHitEvent.toJson());
    }

    public static void reportBannerClick(StrategyHitEvent strategyHitEvent) {
        Log.i("网赚banner上报", strategyHitEvent.toJson().toString());
        SensorEventCache.trackEvent("BannerClick", strategyHitEvent.toJson());
    }

    public static void reportStrategyHit(StrategyHitEvent strategyHitEvent) {
        Log.i("网赚banner上报", strategyHitEvent.toJson().toString());
        SensorEventCache.trackEvent("StrategyHit", strategyHitEvent.toJson());
    }
}
