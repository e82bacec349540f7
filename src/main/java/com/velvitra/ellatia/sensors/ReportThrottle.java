package com.velvitra.ellatia.sensors;

import com.velvitra.ellatia.sensors.bean.PlaySource;

import java.util.HashMap;

public class ReportThrottle {

    public static HashMap lastSentTimes = new HashMap();

    //true 在防抖内, 上报忽略
    public static boolean isThrottled(String key, int windowMillis) {
        boolean throttled = false;
        // A key that was never marked is not throttled and is not recorded here either, so its
        // window only starts once markSent is called.
        if (!lastSentTimes.containsKey(key)) {
            return false;
        }
        if (System.currentTimeMillis() - ((Long) lastSentTimes.get(key)).longValue() < windowMillis) {
            throttled = true;
        }

        // Only accepted reports restart the window. With windowMillis = 1000 and a mark at 0, calls at 600
        // and 1100 return true and then false.
        if (!throttled) {
            markSent(key);
        }

        return throttled;
    }

    public static boolean isPageTracked(PlaySource playSource) {
        return playSource == PlaySource.ActorPage
                || playSource == PlaySource.EpisodeDetail
                || playSource == PlaySource.SecondaryPlayer
                || playSource == PlaySource.Found
                || playSource == PlaySource.Home;
    }

    public static void markSent(String key) {
        lastSentTimes.put(key, System.currentTimeMillis());
    }
}
