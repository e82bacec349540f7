/*
 * Keeps the app's analytics state in one lazily created instance and wraps the Sensors Data SDK.
 * It fetches a per-user point bean from the server, registers super properties and profile fields
 * from that bean and the device, and builds page view and start events. loginAndFetchPoint logs
 * the user in and requests the bean. On success it caches the bean (flushing SensorEventCache) and
 * registers super properties. An IP city lookup then triggers province, city, device and push
 * profile updates and schedules a latest-active-date update. Most events go through
 * SensorEventCache.trackEvent; trackGlobalPageView, trackRankPageView and trackChannelInstall call
 * the SDK directly.
 */
package com.velvitra.ellatia.sensors;

import app.storage.CloudPrefs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NotificationUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SensorBurialPointApi;
import com.velvitra.ellatia.http.bean.IpAddressBean;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PageOrigin;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.sensors.bean.UserPointCallback;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.viewmodel.MainVM;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.IpLocator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertyFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class SensorSingle {
    public String errorTag = "SA.神策 Error";
    public String logTag = "SA.神策";
    /**
     * The last bean from a successful requestUserPoint. It stays null until then, and while it is
     * null getActiveChannelId returns null.
     */
    public SensorUserPointBean userPointBean;

    public String debugTag = "SA.神策 Debug";
    /**
     * Created on the first getInstance call; the static callbacks below all route back to this
     * instance.
     */
    public static SensorSingle instance = null;
    /** The page the older welfare page marks as current when it shows (2, the welfare page). */
    public int currentPage;

    public static SensorSingle getInstance() {
        if (instance == null) {
            instance = new SensorSingle();
        }
        return instance;
    }


    public void logInfo(String  info){
        Log.i(debugTag,info);
    }
    /**
     * The bean is stored before SensorEventCache.flushCache runs, so the instance already holds it
     * during the flush.
     */
    public void cacheUserPoint(SensorUserPointBean sensorUserPointBean) {
        this.userPointBean = sensorUserPointBean;
        SensorEventCache.flushCache();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public SensorUserPointBean getUserPointBean() {
        return userPointBean;
    }

    //页面曝光
    public void trackGlobalPageView(String origin, String channelName, String columnName, String pageName) {
        // Sent straight through SensorsDataAPI.track, not through SensorEventCache.trackEvent like
        // most page views here.
        try {
            JSONObject properties = new JSONObject();
            properties.put("e_origin", origin);
            properties.put("e_channel_name", channelName);
            properties.put("e_column_name", columnName);
            properties.put("e_page_name", pageName);
            logInfo("全局页面曝光:"+JsonUtils.toJson(properties) );
            SensorsDataAPI.sharedInstance().track("PageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }
    }


    //第一次打开app的时间
    public String getFirstOpenTime() {
        // The time is written only when the key is empty, so later calls return the stored string.
        // isFirstStartAfterInstall reads the same key.
        String value = SPUtils.getInstance().getString("first_open_time");
        if (TextUtils.isEmpty(value)) {
            value = DateUtils.formatDateTime(new Date());
            SPUtils.getInstance().put("first_open_time", value);
        }
        return value;
    }

    //启动完成
    public void trackStartComplete(SensorUserPointBean sensorUserPointBean, boolean flag) {
        try {
            JSONObject properties = new JSONObject();
            // Without flag, no e_origin key is sent at all.
            if (flag) {
                properties.put("e_origin", "push");
            }
            // sensorUserPointBean must be non-null, since its fields are read without a check. The
            // two install properties below must keep their order. isFirstStartAfterInstall is read
            // first, and getFirstOpenTime then stores first_open_time when it is missing. On a
            // fresh install this gives true and stamps the current time; swapped, it would always
            // give false.
            properties.put("e_book_id", sensorUserPointBean.e_book_id);
            properties.put("e_book_is_first", sensorUserPointBean.e_book_is_first);
            properties.put("e_book_name", sensorUserPointBean.e_book_name);
            properties.put("e_chapter_index", sensorUserPointBean.e_chapter_index);
            //是否是安装后第一次启动
            properties.put("e_is_firststart_after_install", isFirstStartAfterInstall());
            //用户的第一次启动时间( app 安装后)
            properties.put("e_firststart_time_after_install", getFirstOpenTime());
            properties.put("e_vip_balance_before", sensorUserPointBean.e_vip_balance_before);
            properties.put("e_vip_count", sensorUserPointBean.e_vip_count);
            logInfo("启动完成:"+JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("startComplete", properties);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }

    }

    public static void unregisterPlugin(SAPropertyPlugin saPropertyPlugin) {
        SensorsDataAPI.sharedInstance().unregisterPropertyPlugin(saPropertyPlugin);
    }
    //是否第一次打开app
    public boolean isFirstStartAfterInstall() {
        // True only while first_open_time is empty, that is, before getFirstOpenTime has stored
        // it.
        return TextUtils.isEmpty(SPUtils.getInstance().getString("first_open_time"));
    }

    public void loginAndFetchPoint(String userId) {
        // A null or empty userId skips both the SDK login and the point request.
        if (!TextUtils.isEmpty(userId)) {
            Log.i(errorTag, "====线程：" + Thread.currentThread().getName() + ",上报的user：" + userId);
            SensorsDataAPI.sharedInstance().login(userId);
            // On success the bean reaches updateUserPoint. A failed request passes null, which
            // notifyUserPointListener drops.
            fetchUserPointAndNotify(SensorSingle::updateUserPoint);
        }
    }

    public void loginAndSyncProfile(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            Log.i(errorTag, "====线程：" + Thread.currentThread().getName() + ",上报的user：" + userId);
            SensorsDataAPI.sharedInstance().login(userId);
            // Once the IP lookup calls back, onLoginSynced sets the profile fields that read the
            // cached IP address.
            IpLocator.fetchCityByIp((Callback<Boolean>) SensorSingle::onLoginSynced);
        }
    }

   /**
    * Null beans are dropped here, so callbacks wired through fetchUserPointAndNotify never see the
    * null that the failure path sends.
    */
   public static void notifyUserPointListener(UserPointCallback sensorUserPoint, SensorUserPointBean sensorUserPointBean) {
       if(sensorUserPointBean != null){
           sensorUserPoint.onSensorUserPoint(sensorUserPointBean);
       }
   }

    public void fetchUserPointAndNotify(UserPointCallback sensorUserPoint) {
        requestUserPoint(point -> {
            notifyUserPointListener(sensorUserPoint, point);
        });
    }


//请求埋点接口
  public void requestUserPoint(UserPointCallback sensorUserPoint) {
        // On success with data, caching and super-property registration finish before the callback
        // runs, so the callback already sees getUserPointBean filled. A success with null data
        // calls nothing, and a failure calls back with null.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SensorBurialPointApi())
                .request(new HttpCallbackProxy<HttpData<SensorUserPointBean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<SensorUserPointBean> result) {
                        if (result != null && result.getData() != null) {
                            getInstance().cacheUserPoint(result.getData());
                            getInstance().updatePubProperties(MyApplication.getInstance(), result.getData());
                            sensorUserPoint.onSensorUserPoint(result.getData());
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        sensorUserPoint.onSensorUserPoint(null);
                        Log.e(errorTag, "===========接口异常=============");
                    }

                });
    }

    /**
     * Rebuilds the super properties from stored prefs, device info and the optional bean,
     * registers them, then logs the user in again through loginAndSyncProfile. With a null bean,
     * only the user, device, platform, version, package, app name, login and start-type keys are
     * set, and no plugin is registered. A successful requestUserPoint reaches this method twice:
     * once directly, and once through updateUserPoint.
     */
    public void updatePubProperties(Context context, SensorUserPointBean sensorUserPointBean) {
        Log.e(logTag, "=======updatePubProperties===========");
        String userId = CloudPrefs.getString3(context, "userId");//用户id
        try {
            JSONObject properties = new JSONObject();
            // putPubProperty drops an empty value and unregisters any earlier super property of
            // that name, so an empty stored userId clears p_user_id.
            putPubProperty(properties, "p_user_id", userId);
            String androidId = DeviceInfo.getAndroidId();
            Log.i("androidId", androidId);
            putPubProperty(properties, "p_device_id", androidId);
            properties.put("p_platform_type", "Android");
            // The app version and package name are fixed strings here, not read from the build.
            properties.put("p_app_version", "2.3.6");
            properties.put("p_package_name", "com.velvitra.ellatia");
            properties.put("p_app_name", context.getString(R.string.i));

            if (sensorUserPointBean != null) {
                //是否vip
                properties.put("p_is_VIP", sensorUserPointBean.p_is_VIP);
                putPubProperty(properties, "p_start_channel", sensorUserPointBean.p_start_channel);//启动渠道
                putPubProperty(properties, "p_active_channel", sensorUserPointBean.p_active_channel);//活跃渠道
                putPubProperty(properties, "p_start_channel_id", sensorUserPointBean.p_start_channel_id);//启动渠道id
                putPubProperty(properties, "p_active_channel_id", sensorUserPointBean.p_active_channel_id);//活跃渠道id

                //渠道绑定时间
                String time = TextUtils.isEmpty(sensorUserPointBean.p_channel_bind_time) ? null : sensorUserPointBean.p_channel_bind_time;
                // An empty bind time becomes null first; either way putPubProperty unregisters
                // p_channel_bind_time.
                putPubProperty(properties, "p_channel_bind_time", time);

                //代扣状态
                properties.put("p_is_auto_renewal", sensorUserPointBean.p_is_auto_renewal);
                //手机号
                putPubProperty(properties, "p_phone_number", sensorUserPointBean.p_phone_number);
                //首日活跃
                properties.put("e_is_first_day_active", DateUtils.isTodayDate(sensorUserPointBean.createTime));
                //截止时间
                properties.put("p_unlock_end_time", sensorUserPointBean.p_unlock_end_time);
                // Taken from the cached bean through getActiveChannelId, not from the
                // sensorUserPointBean argument. Only the part before the first underscore is kept,
                // so 12_34 gives 12.
                properties.put("level1_active_channel_id", getActiveChannelId());
            }
            //是否登录
            properties.put("p_is_login", !TextUtils.isEmpty((String) CloudPrefs.getValue(context, "isLogin", "")));
            // The p_is_login value treats any non-empty isLogin pref as logged in. The start type
            // follows MyApplication.isColdStart.
            properties.put("p_app_start_type", MyApplication.getInstance().isColdStart ? "冷启动" : "热启动");
            // The SDK attaches super properties to every later event, so from here on these keys
            // go with all tracked events.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            loginAndSyncProfile(userId);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }

        // The plugin below needs the bean's createTime, so without a bean the method stops after
        // registering properties.
        if (sensorUserPointBean == null) {
            return;
        }
        //动态修改日期
        getInstance().logInfo("注册属性插件化");
        // Events whose e_is_first_day_active is recomputed; names starting with $ are the SDK's
        // own events.
        ArrayList<String> stringArrayList = new ArrayList<>(
                Arrays.asList("$AppClick", "$AppStart", "$AppEnd", "$AppViewScreen", "$AppClick", "$AppPageLeave", "$AppInstall", "ADReturn", "AdvertisingReward", "ADView"));
        SAPropertyPlugin saPropertyPlugin = new SAPropertyPlugin() {
            @Override
            public boolean isMatchedWithFilter(SAPropertyFilter saPropertyFilter) {
                if (stringArrayList.contains(saPropertyFilter.getEvent())) {
                    return true;
                }
                return false;
            }

            @Override
            public void properties(SAPropertiesFetcher event) {
                // Recomputes first-day-active at send time from createTime, replacing the value
                // fixed when updatePubProperties ran. If the registered value was true and the app
                // stays open past midnight, events sent afterwards carry false.
                try {
                    SensorSingle.getInstance().logInfo("===========属性插件化修改e_is_first_day_active:");
                    event.getProperties().remove("e_is_first_day_active");
                    event.getProperties().put("e_is_first_day_active", DateUtils.isTodayDate(sensorUserPointBean.createTime));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        SensorsDataAPI.sharedInstance().registerPropertyPlugin(saPropertyPlugin);

        //移除插件
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The plugin is removed 20000 ms later on the main thread; events after that carry only
        // the super property value.
        mainHandler.postDelayed(() -> {
                    unregisterPlugin(saPropertyPlugin);
                },
                20000);
    }


    /**
     * Sends u_is_open_push on the first call, and afterwards only when the notification setting
     * has changed. For example, the calls true, true, false send twice: true, then false.
     */
    public void updatePushStatus(){
        boolean push = NotificationUtils.areNotificationsEnabled();
        if(pushEnabled == null){
            pushEnabled = push;
            SensorsDataAPI.sharedInstance().profileSet("u_is_open_push", push);
        }else{
          if(!pushEnabled.equals(push)){
              pushEnabled = push;
              SensorsDataAPI.sharedInstance().profileSet("u_is_open_push", push);
          }
        }
    }
    /**
     * Null until updatePushStatus first runs. updateUserProfile sets the same profile key without
     * updating this field.
     */
    public Boolean pushEnabled = null;
    public void updateUserProfile() {
        //添加省份城市
        IpAddressBean ipAddressBean = IpLocator.getCachedIpAddress();
        SensorsDataAPI.sharedInstance().profileSet("u_province", ipAddressBean.province);
        SensorsDataAPI.sharedInstance().profileSet("u_city", ipAddressBean.city);
        //添加设备id
        String androidId = CloudPrefs.getString3(MyApplication.context, "AndroidId");
        Log.i("androidId", androidId);
        SensorsDataAPI.sharedInstance().profileSet("u_device_id", androidId);
        //添加设备信息
        SensorsDataAPI.sharedInstance().profileSet("u_device_brand", DeviceInfo.getBrand());
        SensorsDataAPI.sharedInstance().profileSet("u_device_model", DeviceInfo.getModel());
        SensorsDataAPI.sharedInstance().profileSet("u_device_os", "Android");
        //添加推送状态
        SensorsDataAPI.sharedInstance().profileSet("u_is_open_push", NotificationUtils.areNotificationsEnabled());

    }

    /**
     * An empty value unregisters any super property of that name. A null or empty value is then
     * left out of properties, so it is not registered again.
     */
    public final void putPubProperty(JSONObject properties, String propertyName, String propertyValue) throws JSONException {
        if (TextUtils.isEmpty(propertyValue)) {
            SensorsDataAPI.sharedInstance().unregisterSuperProperty(propertyName);
            Log.e(errorTag, "手动移除空值：" + propertyName + "," + propertyValue);
            return;
        }
        properties.put(propertyName, propertyValue);
    }

    /**
     * Adds four VIP and payment fields to the given object and returns that same object, so calls
     * can be chained. The bean must be non-null.
     */
    public JSONObject putVipFields(JSONObject properties, SensorUserPointBean sensorUserPointBean) throws JSONException {
        properties.put("e_VIP_level", sensorUserPointBean.e_VIP_level);
        properties.put("e_pay_count", sensorUserPointBean.e_pay_count);
        properties.put("e_vip_count", sensorUserPointBean.e_vip_count);
        properties.put("e_vip_balance_before", sensorUserPointBean.e_vip_balance_before);
        return properties;
    }

    /**
     * Returns null when no bean is cached, or when p_active_channel_id is null (the split then
     * throws and the exception is caught). A value with no underscore is returned whole, and an
     * empty one stays empty.
     */
    public String getActiveChannelId() {
        SensorUserPointBean userPointBean = getUserPointBean();
        if (userPointBean == null) {
            return null;
        }
        String active = userPointBean.p_active_channel_id;
        try {
            return active.split("_")[0];
        } catch (Exception e) {
            return null;

        }
    }

    //更新最新活跃时间
    public void updateLatestActiveDate() {
        // After 10000 ms on the main thread, it stores the current time minus 10000 ms, which is
        // about when this method was called: scheduled at T, it runs near T+10000 and writes near
        // T.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SensorsDataAPI.sharedInstance().profileSet(
                                            "u_latest_active_date", System.currentTimeMillis() - 10000);
                                }
                            },
                10000);
    }



    //页面曝光
    public void trackChannelPageView(boolean isPush, PageOrigin pageOrigin, String e_channel_id, String e_channel_name, Integer e_channel_pos,
                                     String tag_id, String tag_name, Integer tag_pos) {
        try {
            JSONObject properties = new JSONObject();
            // When isPush is true, pageOrigin is never read, so it may be null in that case.
            properties.put("e_origin", isPush ? PageViewEvent.PushPageView.getPageViewName() : pageOrigin.getOriginName());//来源
            //e_page_name 页面名称
            properties.put("e_page_name", MainTab.HomeTab.getMainTabName());
            properties.put("e_channel_id", e_channel_id);
            properties.put("e_channel_name", e_channel_name);
            // A null Integer position leaves e_channel_pos out of the event; the same holds for
            // the tag position below.
            properties.put("e_channel_pos", e_channel_pos);
            properties.put("e_tag_id", tag_id);
            properties.put("e_tag_name", tag_name);
            properties.put("e_tag_pos", tag_pos);
            Log.i("页面曝光", JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("PageView", properties);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }
    }

    public String getCurrentPageName() {
        // Tabs 1 to 3 map to their page names; any other value, including 0, gives the home page
        // name.
        switch (MainActivity.currentTab) {
            case 1:
                return "剧场";
            case 2:
                return "福利页";
            case 3:
                return "我的";
            default:
                return "首页";
        }
    }

    public void trackPageExposure(MainTab pageName, PageViewEvent pageOrigin) {
        try {
            // The origin is the push page-view name when MainVM.isTabActiveFor(pageName) holds,
            // and pageOrigin's name otherwise. A null pageName only leaves out e_page_name.
            JSONObject properties = new JSONObject();
            //e_origin 页面来源
            properties.put("e_origin", MainVM.isTabActiveFor(pageName) ? PageViewEvent.PushPageView.getPageViewName() : pageOrigin.getPageViewName());
            //e_page_name 页面名称
            if (pageName != null) {
                properties.put("e_page_name", pageName.getMainTabName());
            }
            Log.i("页面曝光", JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("PageView", properties);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }
    }

    public void trackChannelPageView(MainTab pageName, PageViewEvent pageOrigin, String e_channel_id, String e_channel_name, Integer e_channel_pos,
                                     String tag_id, String tag_name, Integer tag_pos) {
        try {
            JSONObject properties = new JSONObject();
            // Same origin rule as trackPageExposure, but the next line reads pageName without a
            // null check, so pageName must be non-null.
            properties.put("e_origin", MainVM.isTabActiveFor(pageName) ? PageViewEvent.PushPageView.getPageViewName() : pageOrigin.getPageViewName());//来源
            //e_page_name 页面名称
            properties.put("e_page_name", pageName.getMainTabName());
            properties.put("e_channel_id", e_channel_id);
            properties.put("e_channel_name", e_channel_name);
            properties.put("e_channel_pos", e_channel_pos);
            properties.put("e_tag_id", tag_id);
            properties.put("e_tag_name", tag_name);
            properties.put("e_tag_pos", tag_pos);
            Log.i("页面曝光", JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("PageView", properties);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }
    }

    //榜单集合页曝光
    public void trackRankPageView(String e_origin, String e_channel_id, String e_channel_name,
                                  int e_channel_pos) {
        // Like trackGlobalPageView, this goes straight to SensorsDataAPI.track, with a fixed page
        // name for the ranking collection page.
        try {
            JSONObject properties = new JSONObject();
            properties.put("e_origin", e_origin);
            properties.put("e_page_name", "榜单集合页");
            properties.put("e_channel_id", e_channel_id);
            properties.put("e_channel_name", e_channel_name);
            properties.put("e_channel_pos", e_channel_pos);
            Log.i(debugTag, "榜单页面曝光:" + JsonUtils.toJson(properties));
            SensorsDataAPI.sharedInstance().track("PageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(errorTag, String.valueOf(e.getMessage()));
        }
    }


    /**
     * The IP-lookup callback chained from updateUserPoint. It runs both updates whatever Boolean
     * the lookup passes.
     */
    public static void onProfileSynced(Boolean isLogin) {
        // IP获取完成后更新省市
        getInstance().updateUserProfile();
        getInstance().updateLatestActiveDate();
    }

    /**
     * Same steps as onProfileSynced; this is the callback chained from loginAndSyncProfile.
     */
    public static void onLoginSynced(Boolean isLogin) {
        // IP获取完成后更新省市
        getInstance().updateUserProfile();
        getInstance().updateLatestActiveDate();
    }

    /**
     * Callback for loginAndFetchPoint: it registers super properties from the bean, then starts an
     * IP lookup that ends in onProfileSynced.
     */
    public static void updateUserPoint(SensorUserPointBean userPoint) {
        getInstance().updatePubProperties(MyApplication.getInstance(), userPoint);
        IpLocator.fetchCityByIp((Callback<Boolean>) SensorSingle::onProfileSynced);
    }



    // 渠道安装事件
    public void trackChannelInstall() {
        // The download channel is a fixed string that trackAppInstall records as the install
        // event's DownloadChannel property.
        String channel = "oppo";
            Log.e("渠道信息：", channel);
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", channel);
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
                e.printStackTrace();
                Log.e(errorTag, String.valueOf(e.getMessage()));
        }
    }


}
