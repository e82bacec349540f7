/*
 * Buffers analytics events in a static list until SensorSingle holds a user point bean, then
 * replays them through the Sensors Data SDK. trackEvent is the entry point: on its first call it
 * requests the user bean with initSdk as the callback, and while the bean is still null it hands
 * events to cacheEvent. flushCache moves the buffer into a batch, and uploadCachedEvents sends
 * that batch on the main thread, stamping each event with its capture time. cacheLock guards both
 * the list and the uploading flag.
 */
package com.velvitra.ellatia.sensors;


import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.sensors.bean.EventRecord;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * 神策数据埋点----管理类
 * 用户信息未获取时，埋点事件临时缓存，之后统一上报
 */
public class SensorEventCache {

    /**
     * Raw list of EventRecord entries; cacheEvent adds to it and flushCache snapshots it while
     * holding cacheLock.
     */
    public static ArrayList eventCache = new ArrayList<>();
    public static final Object cacheLock = new Object();
    /**
     * True from the moment flushCache claims an upload until uploadCachedEvents finishes, so a
     * second flush in that window returns at once.
     */
    public static volatile boolean uploading = false;
    /**
     * Set under the class lock, so the user-point request in trackEvent is issued only once.
     */
    public static boolean sdkInitRequested = false;

    public static void cacheEvent(String eventName, JSONObject properties) {
        EventRecord record = new EventRecord();
        record.properties = properties;
        // The capture time is kept so that the replay can send it as $time instead of the upload
        // time.
        record.dateTime = System.currentTimeMillis();
        record.eventName = eventName;
        synchronized (cacheLock) {
            eventCache.add(record);
        }
    }

    public static void clearCache() {
        eventCache.clear();
    }

    //初始化神策SDK
    public static void initSdk(SensorUserPointBean userInfo) {
        MyApplication.context.initSensorsSdk();
    }

    /**
     * 上传缓存的事件
     */
    public static void uploadCachedEvents(ArrayList cachedEvents) {
        try {
            for (EventRecord event : (ArrayList<EventRecord>) cachedEvents) {
                // Replaces the event time with the capture time. A JSONException here stops the
                // loop, so later records go unsent and the batch is not cleared.
                event.properties.put("$time", new Date(event.dateTime));
                SensorsDataAPI.sharedInstance().track(event.eventName, event.properties);
                Log.i("神策缓存", "上传缓存事件: " + event.eventName + JsonUtils.toJson(event.properties));
            }
            cachedEvents.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after success or after a JSONException, so a later flushCache can claim an
        // upload again.
        synchronized (cacheLock) {
            uploading = false;
        }
    }

    /**
     * 事件上报----神策数据
     * @param eventName eventName
     * @param properties properties
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        synchronized (SensorEventCache.class) {
            //首次上报时获取用户信息并初始化神策SDK
            if (!sdkInitRequested && !SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
                sdkInitRequested = true;
                SensorSingle.getInstance().requestUserPoint(SensorEventCache::initSdk);
            }
        }
        // Events are buffered until SensorSingle holds a user bean; after that they go straight to
        // the SDK.
        if (SensorSingle.getInstance().getUserPointBean() == null) {
            cacheEvent(eventName, properties);
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
            //广告相关事件立即刷新到神策后台
            if (TextUtils.equals(eventName, "ADView") || TextUtils.equals(eventName, "ADReturn") || TextUtils.equals(eventName, "ADrequest")) {
                SensorsDataAPI.sharedInstance().flush();
            }
        }
    }
    public static void flushCache() {
        synchronized (cacheLock) {
            if (uploading) return;
            uploading = true;
        }

        ArrayList batch;
        synchronized (cacheLock) {
            // The copy and the clear happen under a single lock, so events cached during the
            // upload go into the emptied list and are neither dropped nor sent twice.
            batch = new ArrayList<>(eventCache);
            eventCache.clear();
        }

        // 延迟200ms后在主线程上传
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            uploadCachedEvents(batch);
        }, 200L);
    }

}
