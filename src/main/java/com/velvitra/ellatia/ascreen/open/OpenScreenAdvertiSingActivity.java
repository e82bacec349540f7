/*
 * Runs app-wide setup at launch, shows a full-screen splash ad through TTAdSdk when the device is
 * online, and then decides where the user goes next. initData does the work in a set order: it
 * initialises the SDKs, requests the OAID, and calls easyHttp, which installs the global EasyHttp
 * client (HTTPDNS resolver plus POST body encryption) and then the first-run guest login. After
 * that it creates the notification channel and the video player environment, and finally goes
 * offline straight to MainActivity or starts the ad SDK. Ad failure and ad close both lead to the
 * review-switch request, which stores "Switch" and calls hugeAmountOf. hugeAmountOf opens
 * DramaSeriesActivity from a deep link or from the server's answer, and falls back to MainActivity
 * otherwise. The OAID field, written by onIdsUpdated and read by the guest login, and the cached
 * mCsjSplashAd released in onDestroy are the state shared across these steps.
 */
package com.velvitra.ellatia.ascreen.open;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.bumptech.glide.Glide;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.zalretra.httpdns.DnsResult;
import com.zalretra.httpdns.DnsTaskInfo;
import com.zalretra.httpdns.HttpDns;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.BodyRequest;
import com.hjq.http.request.HttpRequest;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ViewUtils;
import com.velvitra.ellatia.databinding.ActivityOpenScreenAdvertiSingBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.EncryptUtils;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.popup.ADViewingUnlockApi;
import com.velvitra.ellatia.ui.MainActivity;
import com.pandora.common.env.Env;
import com.pandora.common.env.config.Config;
import com.pandora.common.env.config.VodConfig;
import com.ss.ttvideoengine.TTVideoEngine;
import com.taobao.sophix.SophixManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import app.ui.util.NetworkUtils;
import com.velvitra.ellatia.utils.ScreenUtils;

/**
 * Implements OnHttpListener so it can be handed to RequestHandler and to each HttpCallbackProxy,
 * and DemoHelper.OaidCallback so the device OAID arrives through onIdsUpdated.
 */
@SuppressLint("CustomSplashScreen")
public class OpenScreenAdvertiSingActivity extends BaseActivityVB<ActivityOpenScreenAdvertiSingBinding> implements OnHttpListener, DemoHelper.OaidCallback {

    /**
     * Read from Settings.Secure in initData and persisted under the key AndroidId; loginAsTourist
     * reads ANDROID_ID again into its own local variable instead of using this field.
     */
    private String androidId;

    /**
     * Left empty; all view lookup and setup happens in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_open_screen_adverti_sing;
    }

    @Override
    protected void initData() {

        // Must be assigned before any ad callback runs, because onSplashRenderSuccess adds the ad
        // view into this container.
        mSplashContainer = findViewById(R.id.openScreenAdvertiSingFrameLayout);
        // 初始化全局 SDK
        ((MyApplication) getApplicationContext()).initSDK();
        // Loads the native library named by lib before DemoHelper is built with that same name to
        // fetch device ids.
        System.loadLibrary(lib);
        // 获取设备标识（OAID），结果通过 onIdsValid 回调
        new DemoHelper(this, lib)
                .getDeviceIds(this, true, true, true);

        // 获取 Android ID
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stored in preferences under AndroidId next to the AndroidOAID value written by
        // onIdsUpdated.
        SPUtil.putSPString(MyApplication.context, "AndroidId", androidId);

        // Must run before any EasyHttp request in this class, since it installs the global client,
        // server, interceptor and headers and then starts the guest login.
        easyHttp();


        // 异步获取补丁信息
        SophixManager.getInstance().queryAndLoadNewPatch();


        // 创建通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel with an id that already exists does not create a second
            // channel; Android only updates its name and description, so repeating this on every
            // launch keeps a single channel.
            String channelId = "13800000000";
            String channelName = "麦萌短剧";
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
            // alerts.
            int importance = NotificationManager.IMPORTANCE_HIGH; // 设置重要性
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

            // 配置通道属性
            channel.setDescription(channelName);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // wait: 100 ms pause, 200 ms buzz, 300 ms pause, 400 ms buzz, and so on through the
            // nine values.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // 将通道注册到系统
            manager.createNotificationChannel(channel);
        }


        // A stored OpenImage value is loaded by Glide as the splash background; it stays visible
        // until onSplashRenderSuccess hides openGgImage.
        String spString = SPUtil.getSPString(MyApplication.context, "OpenImage");
        // Skips the image load when the stored value is empty.
        if (!"".equals(spString)) {
            Glide.with(MyApplication.context)
                    .load(spString)
                    .into(dataBinding.openGgImage);
        }

        // 配置缓存目录
        File cacheDir = new File(getCacheDir(), "video_cache");
        // The cache directory is created before it is handed to VodConfig as the player's cache
        // path.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs(); // 创建缓存目录（需手动确保存在）
        }
        // The maximum cache size works out to 300 * 1024 * 1024 = 314,572,800 bytes.
        VodConfig.Builder vodConfigBuilder = new VodConfig.Builder(this);
        // 设置缓存目录
        vodConfigBuilder.setCacheDirPath(cacheDir.getAbsolutePath());
        // 设置最大缓存大小（300MB，单位：字节）
        vodConfigBuilder.setMaxCacheSize(300 * 1024 * 1024);
        // 构建 VOD 配置
        Config config = new Config.Builder()
                .setApplicationContext(getApplicationContext())
                .setAppID("YOUR_VOD_APP_ID")
                .setAppName("maimeng")
                .setAppVersion("1.0")
                .setAppChannel("xiaomi")
                .setLicenseUri("assets:///license/l-105822-ch-vod-a-539538.lic")
                .setVodConfig(vodConfigBuilder.build())
                .build();

        // 初始化播放器 SDK
        Env.init(config);
        TTVideoEngine.enableEngineStrategy(1, 0);
        TTVideoEngine.enableEngineStrategy(2, 0);

        //Hume 渠道信息
        String channel = HumeSDK.getChannel(this);
        String version = HumeSDK.getVersion();
        Log.i("渠道号", channel);
        Log.i("humeSDK", version);

        // 初始化计数器
        mActivityCount = 0;
        // Activity.registerActivityLifecycleCallbacks exists only from API 29, hence the version
        // check, and it reports this activity's own lifecycle. The counter therefore rises to 1
        // when this screen starts and falls back to 0 when it stops.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 注册 Activity 生命周期监听
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    mActivityCount++; // 增加计数
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    mActivityCount--; // 减少计数
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }

        // Offline launches skip ad SDK init and the review-switch request, so the stored Switch
        // value keeps whatever an earlier launch wrote.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // 网络不可用，直接进入主页面（不加载广告）
            startActivity(new Intent(OpenScreenAdvertiSingActivity.this, MainActivity.class)); // 跳转主页面
            OpenScreenAdvertiSingActivity.this.finish();
        } else {
            // 网络可用，初始化穿山甲SDK、加载广告
            TTAdSdk.init(MyApplication.context, buildConfig(MyApplication.context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    loadAndShowSplashAd1();
                }

                @Override
                public void fail(int code, String msg) {
                    auditSwitch();
                }
            });
        }

    }

    /**
     * Base64 public key passed to EncryptUtils.encryptByRsa to encrypt each request's generated
     * AES key.
     */
    String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoNWP+uCFFHkf35zyg6t/eoPbT/3V79lw/tl4q2nGchcpj6hBv+dpPrDHN52qqgJs8Gihlm8PM3l7uQIS0ZhkJsaK1jZyI52HEmtLASBLBn+IxdcpH5o5/LGQpPoxaHFisrpC8GPuTqKma2dwsySu6iUqspuA22/gpWDTNVVV/TjAbF58ZR8KKHUzphzuiDTJQUcAXn5mBHc20nnWkzQTFdWpZgl7T8wdp5luQh2qkFEywEN/GnmAwAV3qw9Zwi/hJ+mcsGr59foPuYuhnrZq/JHoX0HncBlJ1TDLHQJ8DulN/xZElkgVXBC3Sz7m7myo7/nUb23h1LHEeFsjzdFjhQIDAQAB";

    /**
     * 36 symbols; a 32-character key drawn from them has 36^32 possible values, about 165 bits.
     */
    private static final String AES_KEY_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    // 使用安全随机数生成指定长度的密钥字符串
    private static String randomAesKey(int length) {
        // Each character is picked by SecureRandom.nextInt(36), an index from 0 to 35; a length of
        // 0 yields an empty string.
        StringBuilder key = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            key.append(AES_KEY_CHARS.charAt(SECURE_RANDOM.nextInt(AES_KEY_CHARS.length())));
        }
        return key.toString();
    }

    /**
     * The ad slot id comes from the PangolinsScreen preference. The requested size is the full
     * screen width and height, and the mediation slot turns off the shake button.
     */
    private void loadAndShowSplashAd1() {
        String spString = SPUtil.getSPString(MyApplication.context, "PangolinsScreen");
        Log.i("穿山甲开屏广告位ID", spString);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位ID
                .setCodeId(spString)
                // 期望模板渲染View的size
                .setImageAcceptedSize(ViewUtils.getScreenWidth(this), ViewUtils.getScreenHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashShakeButton(false)
                        .build())
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Must run before loadSplashAd, which receives mCSJSplashAdListener and would otherwise
        // get a null listener.
        initListeners();
        // The timeout argument is in milliseconds.
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500 /*开屏超时时间*/);
    }

    //各种接口配置
    private void easyHttp() {
        // 服务器配置
        IRequestServer server = new ReleaseServer();
        // Every request made through the global client resolves hosts with this resolver: a
        // blocking HTTPDNS lookup first, falling back to system DNS.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .dns(new okhttp3.Dns() {
                    @NonNull
                    @org.jetbrains.annotations.NotNull
                    @Override
                    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
                        long startTime = System.currentTimeMillis();
                        DnsResult result = HttpDns.getService().getHttpDnsResultForHostSyncBlock(hostname);
                        long endTime = System.currentTimeMillis();

                        // A null result, or one with both address lists empty, counts as a failure
                        // and takes the system DNS branch.
                        if (result != null && (!result.ipv4List.isEmpty() || !result.ipv6List.isEmpty())) {
                            List<InetAddress> inetAddressList = new ArrayList<>();

                            Iterator<String> ipv6Iterator = result.ipv6List.iterator();
                            Iterator<String> ipv4Iterator = result.ipv4List.iterator();

                            // IPv6 and IPv4 addresses are interleaved, IPv6 first in each round,
                            // so OkHttp tries them in that order; for example, IPv6 [a, b] and
                            // IPv4 [c] give [a, c, b].
                            while (ipv6Iterator.hasNext() || ipv4Iterator.hasNext()) {
                                if (ipv6Iterator.hasNext()) {
                                    // The strings are IP literals, so getByName parses them
                                    // without a further DNS query.
                                    inetAddressList.add(InetAddress.getByName(ipv6Iterator.next()));
                                }
                                if (ipv4Iterator.hasNext()) {
                                    inetAddressList.add(InetAddress.getByName(ipv4Iterator.next()));
                                }
                            }
                            Log.i("HTTP DNS 测试成功", JSONUtil.toJsonStr(inetAddressList) + "===" + result.source);

                            return inetAddressList;
                        } else {

                            TextView textView = new TextView(MyApplication.context);
                            textView.setText(server.toString());
                            textView.post(() -> {
                                StringBuilder error = new StringBuilder();
                                error.append("httpdns resolve failed for " + hostname + ", fallback to localdns");
                                error.append("\n");

                                if (result != null) {
                                    for (DnsTaskInfo taskInfo : result.taskInfoList) {
                                        error.append(JSONUtil.toJsonStr(taskInfo)).append("\n");
                                    }
                                }

                                // Each DnsTaskInfo of the failed result is appended as JSON so the
                                // log shows why HTTPDNS did not resolve the host.
                                Log.e("HTTP DNS 测试失败", error.toString());
                                textView.setText(error.toString());
                                textView.append("\n");

                            });

                            Log.e("HTTP DNS 测试失败", hostname);
                            // If system DNS also fails, its UnknownHostException propagates to
                            // OkHttp as the lookup failure.
                            return Dns.SYSTEM.lookup(hostname);
                        }
                    }
                }).build();

        // into() installs this as the global EasyConfig used by every EasyHttp call. It allows at
        // most one retry after 2000 ms, and every request carries the os, version and channel
        // headers.
        EasyConfig.with(okHttpClient)
                // 设置服务器配置
                .setServer(server)
                // 设置请求处理策略
                .setHandler(new RequestHandler(getApplication(), this))
                // 设置请求加密
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
                        // Keeps the interface's default handling before adding the timestamp
                        // header, which every request method receives.
                        IRequestInterceptor.super.interceptArguments(httpRequest, params, headers);
                        // 添加时间戳
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));

                        String method = httpRequest.getRequestMethod();
                        // Only POST requests get their body encrypted; other methods leave here
                        // with just the timestamp added.
                        if (!StrUtil.equals("POST", method)) {
                            return;
                        }
                        String requestApi = httpRequest.getRequestApi().getApi();

                        Log.e("全局", requestApi + "---" + params.getParams());

                        // 生成 32 位 AES 密钥
                        String aesKey = randomAesKey(32);
                        // The fresh 32-character key is Base64-encoded, and that encoding is
                        // RSA-encrypted with publicKey. The result is sent in the encrypt-key
                        // header, while the raw key encrypts the body.
                        String encryptedKey = EncryptUtils.encryptByBase64(aesKey);
                        String sign = EncryptUtils.encryptByRsa(encryptedKey, publicKey);
                        // 添加请求头
                        headers.put("Content-Type", "application/json");
                        headers.put("encrypt-key", sign);

                        // The cast relies on every POST request reaching this point being a
                        // BodyRequest.
                        BodyRequest<?> postRequest = (BodyRequest<?>) httpRequest;
                        String jsonParams = JSONUtil.toJsonStr(params.getParams());
                        // The request parameters are serialised to JSON and that whole string is
                        // AES-encrypted with the raw key.
                        String encryptedData = EncryptUtils.encryptByAes(jsonParams, aesKey);
                        Log.i("Params", "" + params.getParams());
                        // The encrypted bytes replace the parameter body. The null media type
                        // means the body declares no content type of its own, so the Content-Type
                        // header set above is what describes it.
                        postRequest.body(RequestBody.create(null, encryptedData.getBytes(StandardCharsets.UTF_8)));


                    }
                })
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求重试时间
                .setRetryTime(2000)
                .addHeader("os", "1")
                .addHeader("version", "1.7.11")
                .addHeader("channel", "02")
                .into();

        // Runs after into() so the guest login already goes through the resolver, interceptor and
        // headers installed above.
        loginAsTourist();

    }

    private void loginAsTourist() {
        // 设置全局请求头
        EasyConfig.getInstance().addHeader("Authorization", (String) SPUtil.get(MyApplication.context, "token", ""));
        String isFirstLogin = (String) SPUtil.get(MyApplication.context, "isFirstLogin", "");
        Log.i("游客登录", "" + isFirstLogin.toString());
        Log.i("HTTP DNS   获取用户信息", EasyConfig.getInstance().getClient().dns().toString());
        // An empty isFirstLogin means no guest login has succeeded yet. A success writes a
        // non-empty marker, so this request is made only until that happens.
        if ("".equals(isFirstLogin)) {
            String model = android.os.Build.MODEL; // 手机型号
            String releaseVersion = android.os.Build.VERSION.RELEASE; // Android系统版本
            //版本号
            String versionCode = ScreenUtils.getVersionName(MyApplication.context);
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // OAID is whatever onIdsUpdated has stored by this moment, or null if it has not been
            // called yet.
            EasyHttp.post(this)
                    .api(new TouristLoginApi(androidId, OAID, model, "Android", releaseVersion, versionCode))
                    .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<TouristLoginBean> result) {
                            super.onHttpSuccess(result);
                            try {
                                // isFirstLogin is written first. An exception from any later line,
                                // such as a null getData(), is caught below and leaves the flag
                                // set while the token and user keys keep their previous values.
                                if (Objects.nonNull(result)) {
                                    // 第一次登录
                                    SPUtil.put(MyApplication.context, "isFirstLogin", "isFirstLogin");
                                    // The token is stored with its Bearer prefix so the next
                                    // launch can put it into the Authorization header unchanged.
                                    SPUtil.put(MyApplication.context, "token", "Bearer " + result.getData().getToken());
                                    SPUtil.put(MyApplication.context, "pickName", result.getData().getLoginUser().getNickname());
                                    SPUtil.put(MyApplication.context, "userId", result.getData().getLoginUser().getUserId());

                                    // 设置全局请求头
                                    EasyConfig.getInstance().addHeader("Authorization", "Bearer " + result.getData().getToken());
                                    // 只记录请求头的键，避免令牌写入日志
                                    String string = EasyConfig.getInstance().getHeaders().keySet().toString();
                                    Log.i("游客登录请求头:", string);
                                    SPUtil.putSPString(OpenScreenAdvertiSingActivity.this, "OnlineValue", "第一次进入 已记录");
                                }
                            } catch (Exception e) {
                                // Reports the failure to AliHaAdapter as custom info in addition
                                // to logging it.
                                AliHaAdapter.getInstance().addCustomInfo("游客登录请求异常", e.getMessage());
                                Log.e("游客登录接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }

                    });
        }
    }

    // 缓存开屏广告
    private CSJSplashAd mCsjSplashAd;

    /**
     * Keeps the OAID in memory for loginAsTourist and persists it under AndroidOAID.
     */
    @Override
    public void onIdsUpdated(String oaid) {
        OAID = oaid;
        SPUtil.putSPString(MyApplication.context, "AndroidOAID", oaid);
    }

    /**
     * Native library name shared by System.loadLibrary and DemoHelper in initData.
     */
    String lib = "msaoaidsec";


    private void loadAndShowSplashAd() {
        String spString = SPUtil.getSPString(MyApplication.context, "PangolinsScreen");
        Log.i("穿山甲开屏广告位ID", spString);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位ID
                .setCodeId(spString)
                // 期望模板渲染View的size
                .setImageAcceptedSize(ViewUtils.getScreenWidth(this), ViewUtils.getScreenHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashShakeButton(false)
                        .build())
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initListeners();
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500 /*开屏超时时间*/);
    }

    private boolean isAdShow = false;

    private boolean isTokenRenew = false;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Static, so it outlives this activity. initData resets it to 0 before registering the
     * callbacks that update it.
     */
    private static int mActivityCount = 0;

    private static volatile Integer numCount = 1;
    /**
     * Reads the mediation local config from an asset into one string and parses it as JSON. Lines
     * are joined without newlines, which JSON parsing ignores, and any read or parse failure
     * leaves the config null. Multi-process support is enabled, and the data string sets
     * personal_ads_type and is_shake_ads to "0".
     */
    private static TTAdConfig buildConfig(Context context) {

        JSONObject jsonObject = null;
        try (InputStreamReader inputStream = new InputStreamReader(context.getResources().getAssets().open("site_config_5437277.json.json"));
             BufferedReader reader = new BufferedReader(inputStream)) {
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            String jsonString = content.toString();
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useMediation(true)
                .supportMultiProcess(true)
                .customController(getTTCustomController())
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}, {\"name\":\"is_shake_ads\",\"value\":\"0\"}]")
                .setMediationConfig(new MediationConfig.Builder()
                        .setCustomLocalConfig(jsonObject)
                        .build())
                .build();
    }

    /**
     * Every override returns the TTCustomController default, so the SDK sees the same permissions
     * and identifiers as with an unmodified controller. Changing one of these methods is how to
     * restrict what the SDK may read.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Both privacy answers likewise return the MediationPrivacyConfig defaults.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }


    /**
     * Host for the rendered splash view; assigned in initData.
     */
    private FrameLayout mSplashContainer;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    /**
     * Builds both listeners on each call. The load listener handles load and render results; on
     * render success it attaches the interaction listener and swaps the ad view into
     * mSplashContainer. The interaction listener is created here, before loading starts, so it
     * exists by the time render success attaches it.
     */
    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            //开屏广告渲染成功时回调
            @SuppressLint("SetTextI18n")
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // When dataBinding is null nothing is shown: the background stays and no
                // interaction listener is attached.
                if (Objects.nonNull(dataBinding)) {
                    //隐藏广告背景界面
                    dataBinding.openGgImage.setVisibility(View.GONE);
                    Log.d(("穿山甲"), "splash render success");
                    csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                    View splashView = csjSplashAd.getSplashView();
                    // addView throws IllegalStateException for a view that already has a parent,
                    // so the ad view is detached first.
                    ViewUtils.removeFromParent(splashView);
                    // Clearing the container keeps exactly one ad view in it.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);

                }
            }

            //开屏广告加载成功时回调
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d(("穿山甲"), "splash load success");
                // Loading only caches the ad; it appears on screen once onSplashRenderSuccess
                // fires.
                mCsjSplashAd = csjSplashAd;
            }

            //开屏广告加载失败时回调
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("穿山甲开屏广告-加载展示监听", "splash load fail, " + "errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                // Load and render failures both go to auditSwitch so the user still moves on from
                // the splash screen.
                auditSwitch();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                Log.d("穿山甲开屏广告-加载展示监听", "splash render fail, " + "errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                auditSwitch();
            }
        };


        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            //开屏广告展示时回调
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d(("穿山甲"), "splash show");
                // Each time the ad is shown, the show is reported to the server.
                appOpenAdStatisticsNumber();
            }

            //开屏广告点击时回调
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                Log.d(("穿山甲"), "splash click");
            }

            //开屏广告关闭时回调
            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Log.d(("穿山甲"), "splash close");

                // Closing the ad makes the same review-switch request as auditSwitch, and each of
                // its paths ends in hugeAmountOf.
                EasyHttp.post(OpenScreenAdvertiSingActivity.this)
                        .api(new SwitchApi())
                        .request(new HttpCallbackProxy<HttpData<SwitchApi.Bean>>(OpenScreenAdvertiSingActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<SwitchApi.Bean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    SwitchApi.Bean data;
                                    // With data, isUnderCheckFlag is stored as Switch. Without
                                    // data, the stored value is left unchanged and navigation
                                    // proceeds anyway.
                                    if (Objects.nonNull(result.getData())) {
                                        data = result.getData();
                                        boolean underCheck = data.isUnderCheckFlag();
                                        SPUtil.putSPBoolean(OpenScreenAdvertiSingActivity.this, "Switch", underCheck);
                                        Log.i("巨量测试","11111");
                                        hugeAmountOf();
                                    } else {
                                        hugeAmountOf();
                                    }
                                } catch (Exception e) {
                                    AliHaAdapter.getInstance().addCustomInfo("审核开关请求异常", e.getMessage());
                                    Log.e("审核开关接口请求异常", String.valueOf(e.getMessage()));
                                }
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                // A failed request stores Switch as false before navigating.
                                SPUtil.putSPBoolean(OpenScreenAdvertiSingActivity.this, "Switch", false);
                                Log.i("巨量测试","2222");
                                hugeAmountOf();

                            }
                        });

            }
        };
    }


    /**
     * Used when TTAdSdk start, ad loading or ad rendering fails. It stores the review flag under
     * Switch in the same way as the close handler, then calls hugeAmountOf.
     */
    private void auditSwitch() {
        EasyHttp.post(OpenScreenAdvertiSingActivity.this)
                .api(new SwitchApi())
                .request(new HttpCallbackProxy<HttpData<SwitchApi.Bean>>(OpenScreenAdvertiSingActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<SwitchApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            SwitchApi.Bean data;
                            if (Objects.nonNull(result.getData())) {
                                data = result.getData();
                                boolean underCheck = data.isUnderCheckFlag();
                                Log.i("Switch", "" + underCheck);
                                SPUtil.putSPBoolean(OpenScreenAdvertiSingActivity.this, "Switch", underCheck);
                                Log.i("巨量测试","3333");
                                hugeAmountOf();
                            } else {
                                hugeAmountOf();
                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("审核开关请求异常", e.getMessage());
                            Log.e("开关接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        SPUtil.putSPBoolean(OpenScreenAdvertiSingActivity.this, "Switch", false);
                        Log.i("巨量测试","4444");
                        hugeAmountOf();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an ad that reached onSplashLoadSuccess is cached, so there is nothing to release
        // when loading never succeeded.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }


    /**
     * Receives the results HttpCallbackProxy forwards to this activity through the super calls
     * above; nothing more is done with them here.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    /**
     * Keeps a newline after each line so a PEM file's line layout is preserved. It returns an
     * empty string if the asset cannot be read.
     */
    public static String loadPemFromAssetFile(Context context, String fileName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException ex) {
            Log.e("", "loadPemFromAssetFile failed");
            return "";
        }
    }

    //巨量回传跳转
    private void hugeAmountOf() {
        // If the launch intent carries data, its videoId and episodeNo query values open
        // DramaSeriesActivity directly; for example, a query of videoId=42&episodeNo=3 plays
        // episode 3 of video 42, unlocked. Without data, massiveEngines asks the server where to
        // go instead. A missing or non-numeric episodeNo makes Integer.parseInt throw
        // NumberFormatException, which also falls back to massiveEngines.
        Intent intent = getIntent();
        try {
            if (Objects.nonNull(intent.getData())) {
                String videoId = intent.getData().getQueryParameter("videoId");
                String episodeNo = intent.getData().getQueryParameter("episodeNo");
                int episodeNo1 = Integer.parseInt(episodeNo);
                Intent playIntent = new Intent(this, DramaSeriesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("PlayEpisode", episodeNo1);
                playIntent.putExtras(bundle);
                playIntent.putExtra("VideoId", videoId);
                playIntent.putExtra("VideoLock", "yes");
                playIntent.putExtra("JuLiang", "ok");
                startActivity(playIntent);
                finish();
            } else {
                massiveEngines();
            }

        } catch (NumberFormatException e) {
            Log.i("跳转错误", e.toString());
            massiveEngines();
        }
    }


    /**
     * Reports a splash ad show through ADViewingUnlockApi(2); the response is only logged.
     */
    private void appOpenAdStatisticsNumber() {
        EasyHttp.post(this)
                .api(new ADViewingUnlockApi(2))
                .request(new HttpCallbackProxy<HttpData<ADViewingUnlockApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ADViewingUnlockApi.Bean> result) {
                        super.onHttpSuccess(result);
                        Log.i("穿山甲开屏广告", "展示回传");
                    }

                });
    }

    //巨量回传
    private void massiveEngines() {
        // If the server returns data, DramaSeriesActivity opens at the episode and video it names,
        // with the same JuLiang and VideoLock extras as the deep-link path. Otherwise, and on
        // request failure, MainActivity opens; each branch closes the splash screen.
        EasyHttp.post(this)
                .api(new HugeAmountOfApi())
                .request(new HttpCallbackProxy<HttpData<HugeAmountOfApi.Bean>>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onHttpSuccess(HttpData<HugeAmountOfApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            if (Objects.nonNull(result) && Objects.nonNull(result.getData())) {
                                Intent intent = new Intent(OpenScreenAdvertiSingActivity.this, DramaSeriesActivity.class);
                                Bundle bundle = new Bundle();
                                //查看开哪一集
                                bundle.putInt("PlayEpisode", result.getData().getPlayEpisode());
                                intent.putExtras(bundle);
                                //哪一部短剧
                                intent.putExtra("VideoId", result.getData().getVideoId());
                                //巨量跳转
                                intent.putExtra("JuLiang", "ok");
                                //直接解锁
                                intent.putExtra("VideoLock", "yes");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(OpenScreenAdvertiSingActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("巨量回传请求异常", e.getMessage());
                            Log.e("巨量接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        Intent intent = new Intent(OpenScreenAdvertiSingActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Stays null until onIdsUpdated delivers an OAID.
     */
    private String OAID = null;


}
