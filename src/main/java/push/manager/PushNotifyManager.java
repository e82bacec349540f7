/*
 * Sets up vendor push services on Android phones, choosing each service by asking that vendor's
 * push SDK whether the device supports it. One shared instance holds the NotifyOperator and the
 * most recent TokenCallback. initPush must run first: it creates the notification channels, then
 * registers with every vendor whose check passes. Oppo, Vivo and Xiaomi hand the token to the
 * callback passed in, while Huawei and Honor only store it in the callback field. fetchToken asks
 * for a token again later, clearBadges resets launcher badge counts, and parseMessage turns a
 * Xiaomi message bundle into a PushMessage.
 */
package push.manager;

import model.PushMessage;
import oppo.OppoRegisterCallback;
import debug.IntentDebugFormatter;
import support.TokenCallback;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import push.DeviceType;

/**
 * @ 厂商推送管理类
 **/
public class PushNotifyManager {

    /**
     * Log tag used by every log call in the class; it is public and not final, so other code can
     * change it.
     */
    public static String TAG = PushNotifyManager.class.getSimpleName();

    /**
     * Set by initPush; nothing in this class reads it.
     */
    public NotifyOperator notifyOperator;

    /**
     * The JVM initializes this holder class once, on first access, so the manager is created
     * lazily and only once. Making the holder abstract keeps it from being instantiated.
     */
    public static abstract class InstanceHolder {
        public final static PushNotifyManager instance = new PushNotifyManager();

        public static PushNotifyManager getInstance() {
            return instance;
        }
    }

    public static PushNotifyManager getInstance() {
        return InstanceHolder.getInstance();
    }


    public static void logDebug(String content) {
        Log.d(TAG, content);
    }

    /**
     * Writes a badge count of 0 through the launcher content provider of each matching vendor.
     * Each vendor has its own try block, so a provider that is missing or throws only prints a
     * stack trace and does not stop the next vendor. More than one vendor check can pass.
     */
    public void clearBadges(Context context) {
        if (isVendorSupported(context, DeviceType.HUAWEI)) {
            //华为桌面角标
            try {
                // The Huawei and Honor providers take the package, a fixed launcher activity class
                // name and the badge number; 0 clears the badge.
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", "com.velvitra.ellatia.ui.welcome.WelcomeActivity");
                extra.putInt("badgenumber", 0);
                Uri uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
                context.getContentResolver().call(uri, "change_badge", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isVendorSupported(context, DeviceType.VIVO)) {
            //vivo桌面角标
            try {
                // The vivo provider takes only a count, with no package or class.
                Bundle extra = new Bundle();
                extra.putInt("badgeCount", 0);
                Uri uri = Uri.parse("content://com.vivo.badge");
                context.getContentResolver().call(uri, "setAppBadgeCount", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isVendorSupported(context, DeviceType.HONOR)) {
            //荣耀桌面角标
            try {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", "com.velvitra.ellatia.ui.welcome.WelcomeActivity");
                extra.putInt("badgenumber", 0);
                Uri uri = Uri.parse("content://com.honor.android.launcher.settings/badge/");
                context.getContentResolver().call(uri, "change_badge", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        isVendorSupported(context, DeviceType.OPPO);
    }


    /**
     * 初始化默认消息渠道
     *
     * @param context
     */
    public final void createDefaultChannel(Context context) {
        // Channels exist only from API 26 (O), so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Id "10" is also used by initOppoPush and initVivoPush. Creating a channel whose id
            // already exists updates its name and description, so after initPush on an Oppo device
            // channel "10" carries the Oppo description, because createDefaultChannel runs first.
            NotificationChannel channel = new NotificationChannel("10", "消息通知", NotificationManager.IMPORTANCE_LOW);
            channel.setName("消息通知");
            channel.setDescription("关闭可能会无法收到通知");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            // A vibration pattern alternates wait and vibrate times in milliseconds, starting with
            // a wait. These nine values add up to 2800 ms.
            long[] pattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
            channel.setVibrationPattern(pattern);
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.createNotificationChannel(channel);

        }
    }

    /**
     * 初始化消息渠道
     *
     * @param context
     */
    public final void createChannel(Context context, String channelId, String channelName, String name) {
        // channelName is the initial name. name then overwrites that name and
        // is also used as the description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same low importance, green light, badge and vibration pattern as the
            // default channel; only the id and texts vary.
            NotificationChannel channelInfo = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channelInfo.setName(name);
            channelInfo.setDescription(name);
            channelInfo.enableLights(true);
            channelInfo.setLightColor(Color.GREEN);
            channelInfo.enableVibration(true);
            channelInfo.setShowBadge(true);
            long[] pattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
            channelInfo.setVibrationPattern(pattern);
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.createNotificationChannel(channelInfo);
        }
    }

    /**
     * Returns the first vendor that matches, checked in the order Oppo, Vivo, Huawei, Honor,
     * Xiaomi. initPush instead acts on every match, so a device that passes both the Oppo and
     * Xiaomi checks is reported here as OPPO only.
     */
    public DeviceType getVendor(Context context) {
        if (isVendorSupported(context, DeviceType.OPPO)) {
            return DeviceType.OPPO;
        }
        if (isVendorSupported(context, DeviceType.VIVO)) {
            return DeviceType.VIVO;
        }

        if (isVendorSupported(context, DeviceType.HUAWEI)) {
            return DeviceType.HUAWEI;
        }

        if (isVendorSupported(context, DeviceType.HONOR)) {
            return DeviceType.HONOR;
        }

        if (isVendorSupported(context, DeviceType.XIAOMI)) {
            return DeviceType.XIAOMI;
        }
        return DeviceType.OTHERS;
    }

    /**
     * Falls back to "unknown" when Build.MANUFACTURER is null or empty; otherwise returns it
     * lowercased, so "HUAWEI" becomes "huawei".
     */
    public String getManufacturer() {
        String manu = Build.MANUFACTURER;
        if (manu == null || manu.length() <= 0) {
            return "unknown";
        }
        manu = manu.toLowerCase();
        return manu;
    }

    /**
     * Returns null when the bundle has no MiPushMessage under "key_message". messageId and
     * notifyId are read from the bundle itself, not from the message.
     */
    public PushMessage parseMessage(Bundle bundle) {
        MiPushMessage miPushMessage = (MiPushMessage) bundle.getSerializable("key_message");
        if (miPushMessage == null) {
            logDebug("小米消息没有携带数据");
            return null;
        }
        PushMessage pushMessage = new PushMessage();
        pushMessage.messageId = bundle.getString("messageId");
        pushMessage.title = miPushMessage.getTitle();
        pushMessage.content = miPushMessage.getDescription();
        pushMessage.notifyId = bundle.getString("notifyId");

        if (miPushMessage.getExtra() != null) {
            // When extras exist, the "type" entry must be a decimal integer or parseInt throws
            // NumberFormatException.
            pushMessage.type = Integer.parseInt(miPushMessage.getExtra().get("type"));
            pushMessage.taskId = miPushMessage.getExtra().get("taskId");

        } else {
            // A message with no extras gets type 4 and no taskId.
            pushMessage.type = 4;

        }
        // Non-empty content is parsed by Gson as JSON into PushExtra, and malformed JSON makes
        // Gson throw. Null or empty content leaves extraData unset.
        String content = miPushMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            pushMessage.extraData = new Gson().fromJson(content, PushMessage.PushExtra.class);

        }
        return pushMessage;
    }

    /**
     * The operator is stored and the default channel is created before any vendor starts. Each
     * vendor check runs on its own, so several vendors can be set up in one call.
     */
    public void initPush(Context context, NotifyOperator notifyOperator, TokenCallback callback) {
        this.notifyOperator = notifyOperator;
        createDefaultChannel(context);
        if (isVendorSupported(context, DeviceType.OPPO)) {
            logDebug("========init push oppo==");
            initOppoPush(context, callback);
        }

        if (isVendorSupported(context, DeviceType.VIVO)) {
            logDebug("========init push VIVO==");
            initVivoPush(context, callback);

        }

        if (isVendorSupported(context, DeviceType.HUAWEI)) {
            logDebug("========init push HUAWEI==");
            initHuaweiPush(context, callback);

        }

        if (isVendorSupported(context, DeviceType.HONOR)) {
            logDebug("========init push HONOR==");
            initHonorPush(context, callback);
        }

        if (isVendorSupported(context, DeviceType.XIAOMI)) {
            logDebug("========init push xiaomi==");
            initXiaomiPush(context, callback);
        }
    }


    /**
     * Last writer wins: initHuaweiPush, initHonorPush, initXiaomiPush and fetchToken overwrite it,
     * and clearCallback sets it to null. initOppoPush and initVivoPush do not touch it.
     */
    public TokenCallback callback;

    /**
     * Stores the callback, turns push on and enables auto-init; no token is requested here.
     */
    public final void initHuaweiPush(Context context, TokenCallback tokenCallback) {
        callback = tokenCallback;
        HmsMessaging.getInstance(context).turnOnPush();
        // 开启自动初始化
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);

    }

    /**
     * Stores the callback and initializes the Honor client; no token is requested here.
     */
    public final void initHonorPush(Context context, TokenCallback tokenCallback) {
        callback = tokenCallback;
        HonorPushClient.getInstance().init(context, true);

    }


    /**
     * Calling createChannel again rewrites the description of channel "10". The token callback is
     * wrapped in OppoRegisterCallback rather than stored in the callback field.
     */
    public final void initOppoPush(Context context, TokenCallback tokenCallback) {
        Log.i(TAG, "=============initPush====Oppo========");
        createChannel(context, "10", "消息通知", "oppo私信通道，关闭无法收到私信消息");
        HeytapPushManager.init(context, true);
        HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new OppoRegisterCallback(tokenCallback));

    }

    /**
     * A manifest check failure is only logged and setup carries on, and an initialize failure is
     * only printed, so turnOnPush still runs after either one.
     */
    public final void initVivoPush(Context context, TokenCallback tokenCallback) {
        createChannel(context, "10", "消息通知", "oppo私信通道，关闭无法收到私信消息");
        try {
            PushClient.getInstance(context).checkManifest();
            Log.i(TAG, "=============initPush====Vivo========");
        } catch (VivoPushException e) {
            Log.e(TAG, "=============initPush====Vivo===配置问题=====");
            e.printStackTrace();
        }
        try {
            // 初始化时传入PushConfig并设置用户同意隐私协议
            final PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(context).initialize(pushConfig);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        // The result of isPushSupport is only logged; nothing else depends on it.
        boolean isRootNotify = PushClient.getInstance(context).isPushSupport(512);
        Log.i(TAG, "Vivo是否支持“前台应用消息不展示”:" + isRootNotify);
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.i(TAG, "推送开关状态处理:" + state);
                // Only state 0 leads to a regId request; any other state is only logged.
                switch (state) {
                    case 0:
                        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String regId) {
                                // The callback is null-checked here, so a null tokenCallback just
                                // skips token delivery.
                                if (tokenCallback != null) {
                                    tokenCallback.onToken(regId, DeviceType.VIVO);
                                }
                                Log.i(TAG, "vivo-regid:" + regId);
                            }

                            @Override
                            public void onFail(Integer state) {
                                Log.e(TAG, "vivo getRegId fail:" + state);
                            }
                        });
                        break;
                }
            }
        });
    }

    public final void initXiaomiPush(Context context, TokenCallback tokenCallback) {
        // Xiaomi setup, with its four channels and registration, runs only when
        // IntentDebugFormatter.isMiui returns true.
        boolean isMiui = IntentDebugFormatter.isMiui(context);
        if (isMiui) {
            Log.i(TAG, "=============initPush====Xiaomi========");
            createChannel(context, "135900", "继续观看提醒", "订阅了短剧上新提醒的用户进行推送");
            createChannel(context, "135890", "账号与资产", "会员快到期了");
            createChannel(context, "135889", "关注提醒", "关注的演员有更新咯");
            createChannel(context, "117640", "个人资源变化", "权益升级");

            MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            this.callback = tokenCallback;
            // The regId is read right after registerPush is called, not in a registration
            // callback.
            tokenCallback.onToken(MiPushClient.getRegId(context), DeviceType.XIAOMI);
        }
    }


    public boolean isHonor() {
        String manu = getManufacturer();
        // Compares the lowercased manufacturer ignoring case, so "HONOR" and "honor" both match.
        return manu.equalsIgnoreCase("HONOR") || manu.equalsIgnoreCase("isHonor");
    }

    public boolean isHuawei() {
        String manu = getManufacturer();
        // Uses substring tests, so any manufacturer containing "huawei" matches; for example
        // "HUAWEI" becomes "huawei" and passes.
        return manu.contains("HUAWEI") || manu.contains("OCE") || manu.contains("huawei");
    }


    /**
     * Nothing is cached, so each call queries the vendor SDK again. Huawei needs both a
     * manufacturer match and HMS availability equal to SUCCESS. A manufacturer that does not match
     * reaches the break and returns false, as do OTHERS and any other unlisted value.
     */
    public boolean isVendorSupported(Context context, DeviceType vendor) {
        switch (vendor) {
            case HUAWEI:
                if (isHuawei()) {
                    int status =
                            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
                    return status == ConnectionResult.SUCCESS;
                }
                break;
            case OPPO:
                return HeytapPushManager.isSupportPush(context);

            case XIAOMI:
                return MiPushClient.c0(context);
            case VIVO:
                return PushClient.getInstance(context).isSupport();
            case HONOR:
                return HonorPushClient.getInstance().checkSupportHonorPush(context);
            default:
                return false;
        }
        return false;
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * Only Oppo, Huawei and Honor are handled. An Oppo-supported device calls getRegister and
     * returns at once, which skips the Huawei and Honor paths.
     */
    public void fetchToken(Activity activity, TokenCallback callback) {

        logDebug("第一次获取没有成功，重试获取设备id");
        this.callback = callback;
        if (HeytapPushManager.isSupportPush(activity)) {
            HeytapPushManager.getRegister();
            return;
        }
        if (isVendorSupported(activity, DeviceType.HUAWEI)) {
            // getToken blocks, so it runs on a new thread. The lambda and branches use the method
            // parameter, not the field, so clearCallback does not stop this delivery.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // On API 30 (R) and above the second argument is "HCM", otherwise "HMS";
                        // for example SDK_INT 29 gives "HMS".
                        String methodName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "HCM" : "HMS";
                        String token = HmsInstanceId.getInstance(activity).getToken("YOUR_HUAWEI_APP_ID", methodName);
                        Log.i(TAG, "huawei token:" + token);
                        // A non-empty token is posted to the UI thread. An empty one is sent as
                        // null straight from the worker thread. An exception is only logged, and
                        // the callback is never called.
                        if (!TextUtils.isEmpty(token)) {
                            activity.runOnUiThread(() -> callback.onToken(token, DeviceType.HUAWEI));
                        } else {
                            callback.onToken(null, DeviceType.HUAWEI);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "get token failed, " + e);
                    }
                }
            }.start();
        }
        if (isVendorSupported(activity, DeviceType.HONOR)) {
            // Both outcomes reach the callback: success passes the token, and failure passes null
            // with type HONOR, so the caller always hears back.
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    Log.i(TAG, "荣耀 token:" + token);
                    callback.onToken(token, DeviceType.HONOR);
                }

                @Override
                public void onFailure(int errorCode, String errString) {
                    Log.i(TAG, "荣耀失败token:" + errorCode + "," + errString);
                    callback.onToken(null, DeviceType.HONOR);
                }
            });
        }
    }
}
