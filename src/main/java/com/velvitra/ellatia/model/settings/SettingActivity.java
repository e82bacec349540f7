/*
 * Settings screen that shows the cache size with a clear action, four preference switches stored
 * in CloudPrefs, a teenager-mode entry, account deletion and logout. Cache clearing runs on a
 * worker thread (CacheClearTask), which then messages singlePointHandler so the loading dialog and
 * size label are updated on the main thread. Logout is a chain: the logout request, on code 200,
 * wipes local user data and calls mTouristLogin. mTouristLogin stores a new tourist token and
 * Authorization header, then fetches global config and finishes the activity. The logged-in state
 * is read from the "isLogin" preference, where an empty value means a tourist account.
 */
package com.velvitra.ellatia.model.settings;

import events.MainTabRefreshEvent;
import events.RefreshSettingEvent;
import events.TheaterTabIconEvent;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.cache2.CacheCleanManager;
import app.util2.ClickDebounce;
import app.storage.CloudPrefs;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.databinding.ActivitySettingBinding;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.LogOutApi;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.ui.adolescent.TeenagerStatusActivity;
import com.velvitra.ellatia.ui.login.DeleteAccountActivity;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.ErrorToastUtils.ErrorCode;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.ActivityUtils;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Created at the start of initData, before the clear button gets its listener; the size
     * display and CacheClearTask both depend on it.
     */
    public CacheCleanManager cacheManager;
    public String tourist_token = null;
    /**
     * Counts tourist-login retries. mTouristLogin retries only while this is below 2, so one
     * logout makes at most three attempts. Nothing in this class resets it, so a later logout in
     * the same activity gets no retries once it has reached 2.
     */
    public int touristRetryCount = 0;
    /**
     * Created on the activity's thread, so CacheClearTask can hand the result back here for UI
     * work. Message 0 means clearing has finished.
     */
    public Handler singlePointHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                dismissLoading();
                showToast("缓存已清理完成");
                try {
                    String cacheSize = cacheManager.getCacheSizeText();
                    // An empty cache reports "0B", which is shown as "0 M". If reading the size
                    // fails, the error is only printed and the label keeps its old text.
                    if (cacheSize.equals("0B")) {
                        binding.d.setText("0 M");
                    } else {
                        binding.d.setText(cacheSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.Q;
    }

    @Override
    public void initData() {
        cacheManager = new CacheCleanManager(this);
        try {
            String cacheSize = cacheManager.getCacheSizeText();
            // Same "0B" to "0 M" mapping as in singlePointHandler; on failure the label keeps the
            // text from the layout.
            if (cacheSize.equals("0B")) {
                binding.d.setText("0 M");
            } else {
                binding.d.setText(cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置清理缓存按钮的点击事件
        binding.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap inside the debounce window is ignored but still reported to
                // autotrack, as on every exit path of these listeners.
                if (ClickDebounce.isRepeatClick(binding.g)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The loading dialog stays up until singlePointHandler receives message 0 from
                // CacheClearTask.
                showLoading();
                // 在后台线程执行清理操作
                new Thread(new CacheClearTask()).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 初始化WiFi开关
        initWifiSwitch();

        // 初始化移动网络开关
        initMobileNetworkSwitch();

        // 初始化zdkf开关
        initAutoDownloadSwitch();

        // 初始化个性化推荐开关
        initPersonalizedSwitch();

        // 初始化开关可见性
        initSwitchVisibility();

        // 处理退出登录按钮
        initLogoutButton();
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebounce.checkRepeatClick(binding.e, 4000L)) { // 设置4000ms的防抖动时间
                    SensorsDataAutoTrackHelper.trackViewOnClick(v); // 记录点击事件（AutoTrack）
                    return;
                }
                // An empty "isLogin" value marks a tourist, who has no account to delete, so only
                // a logged-in user reaches DeleteAccountActivity. The 4000 ms debounce above
                // matches this toast's 4000 duration.
                if (TextUtils.isEmpty((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) {
                    ToastHelper.showCustomToast("游客账号无需注销，如需注销正式账号，\n请您登陆后操作", 17, 4000);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v); // 记录点击事件（AutoTrack）
                    return;
                } else {
                    ActivityUtils.startActivity(DeleteAccountActivity.class);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teenager mode opens only when its config is cached; otherwise the tap is only
                // recorded.
                if (AppConfigCache.getTeenagerConfig() != null) {
                    startActivity(new Intent(SettingActivity.this, TeenagerStatusActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initWifiSwitch() {
        // 如果未存储过开关状态，则设置默认状态为开启
        if (CloudPrefs.getString3(MyApplication.context, "isSelect").equals("")) {
            CloudPrefs.putBoolean(MyApplication.context, "wifiSwicth", true);
        }

        // 根据存储的开关状态设置开关和图标
        if (CloudPrefs.getBoolean2(MyApplication.context, "wifiSwicth")) {
            binding.h.setChecked(true);
            // Drawable pairs shared by all four switches: thumb N0 with track O0 when on, thumb M0
            // with track P0 when off.
            binding.h.setThumbDrawable(getDrawable(R.drawable.N0));
            binding.h.setTrackDrawable(getDrawable(R.drawable.O0));
        } else {
            binding.h.setChecked(false);
            binding.h.setThumbDrawable(getDrawable(R.drawable.M0));
            binding.h.setTrackDrawable(getDrawable(R.drawable.P0));
        }

        // 设置开关的状态变化监听器
        binding.h.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only whether the marker is empty is ever checked, never its content; writing it
                // stops initWifiSwitch from applying the default.
                CloudPrefs.putString(MyApplication.context, "isSelect", "啊啊啊");
                if (isChecked) {
                    CloudPrefs.putBoolean(MyApplication.context, "wifiSwicth", true);
                    binding.h.setTrackDrawable(getDrawable(R.drawable.O0));
                    binding.h.setThumbDrawable(getDrawable(R.drawable.N0));
                } else {
                    CloudPrefs.putBoolean(MyApplication.context, "wifiSwicth", false);
                    binding.h.setTrackDrawable(getDrawable(R.drawable.P0));
                    binding.h.setThumbDrawable(getDrawable(R.drawable.M0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void initMobileNetworkSwitch() {
        // 如果未存储过开关状态，则设置默认状态为开启
        if (CloudPrefs.getString3(MyApplication.context, "isSelect2").equals("")) {
            CloudPrefs.putBoolean(MyApplication.context, "MobileNetworkSwitch", true);
        }

        // 根据存储的开关状态设置开关和图标
        if (CloudPrefs.getBoolean2(MyApplication.context, "MobileNetworkSwitch")) {
            binding.i.setChecked(true);
            binding.i.setThumbDrawable(getDrawable(R.drawable.N0));
            binding.i.setTrackDrawable(getDrawable(R.drawable.O0));
        } else {
            binding.i.setChecked(false);
            binding.i.setThumbDrawable(getDrawable(R.drawable.M0));
            binding.i.setTrackDrawable(getDrawable(R.drawable.P0));
        }

        // 设置开关的状态变化监听器
        binding.i.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Marks the mobile-network preference as set by the user, so
                // initMobileNetworkSwitch stops rewriting the default.
                CloudPrefs.putString(MyApplication.context, "isSelect2", "啊啊啊");
                if (isChecked) {
                    CloudPrefs.putBoolean(MyApplication.context, "MobileNetworkSwitch", true);
                    binding.i.setThumbDrawable(getDrawable(R.drawable.N0));
                    binding.i.setTrackDrawable(getDrawable(R.drawable.O0));
                } else {
                    CloudPrefs.putBoolean(MyApplication.context, "MobileNetworkSwitch", false);
                    binding.i.setThumbDrawable(getDrawable(R.drawable.M0));
                    binding.i.setTrackDrawable(getDrawable(R.drawable.P0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void initAutoDownloadSwitch() {
        // 如果未存储过开关状态，则设置默认状态为关闭
        if (CloudPrefs.getString3(MyApplication.context, "isSelect").equals("")) {
            CloudPrefs.putBoolean(MyApplication.context, "zdkfSwicth", false);
        }

        // 根据存储的开关状态设置开关和图标
        if (CloudPrefs.getBoolean2(MyApplication.context, "zdkfSwicth")) {
            binding.j.setChecked(true);
            binding.j.setThumbDrawable(getDrawable(R.drawable.N0));
            binding.j.setTrackDrawable(getDrawable(R.drawable.O0));
        } else {
            binding.j.setChecked(false);
            binding.j.setThumbDrawable(getDrawable(R.drawable.M0));
            binding.j.setTrackDrawable(getDrawable(R.drawable.P0));
        }

        // 设置开关的状态变化监听器
        binding.j.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CloudPrefs.putString(MyApplication.context, "isSelect", "啊啊啊");
                if (isChecked) {
                    CloudPrefs.putBoolean(MyApplication.context, "zdkfSwicth", true);
                    binding.j.setThumbDrawable(getDrawable(R.drawable.N0));
                    binding.j.setTrackDrawable(getDrawable(R.drawable.O0));
                } else {
                    CloudPrefs.putBoolean(MyApplication.context, "zdkfSwicth", false);
                    binding.j.setThumbDrawable(getDrawable(R.drawable.M0));
                    binding.j.setTrackDrawable(getDrawable(R.drawable.P0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void initPersonalizedSwitch() {
        // 如果未存储过开关状态，则设置默认状态为开启
        if (CloudPrefs.getString3(MyApplication.context, "isSelect4").equals("")) {
            CloudPrefs.putBoolean(MyApplication.context, "PersonalizedRecommendationSwitch", true);
        }

        // 根据存储的开关状态设置开关和图标
        if (CloudPrefs.getBoolean2(MyApplication.context, "PersonalizedRecommendationSwitch")) {
            binding.f.setChecked(true);
            binding.f.setThumbDrawable(getDrawable(R.drawable.N0));
            binding.f.setTrackDrawable(getDrawable(R.drawable.O0));
        } else {
            binding.f.setChecked(false);
            binding.f.setThumbDrawable(getDrawable(R.drawable.M0));
            binding.f.setTrackDrawable(getDrawable(R.drawable.P0));
        }

        // 设置开关的状态变化监听器
        recommendNeedsRefresh = false;
        theaterNeedsRefresh = false;
        binding.f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Posted on every toggle, before the new value is stored below.
                EventBus.getDefault().post(new RefreshSettingEvent());
                // 记录点击状态
                recommendNeedsRefresh ^= true;
                theaterNeedsRefresh ^= true;
                CloudPrefs.putString(MyApplication.context, "isSelect4", "true");
                if (isChecked) {
                    CloudPrefs.putBoolean(MyApplication.context, "PersonalizedRecommendationSwitch", true);
                    binding.f.setThumbDrawable(getDrawable(R.drawable.N0));
                    binding.f.setTrackDrawable(getDrawable(R.drawable.O0));
                } else {
                    CloudPrefs.putBoolean(MyApplication.context, "PersonalizedRecommendationSwitch", false);
                    binding.f.setThumbDrawable(getDrawable(R.drawable.M0));
                    binding.f.setTrackDrawable(getDrawable(R.drawable.P0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void initSwitchVisibility() {
        // 根据Switch配置隐藏或显示对应设置项
        if (CloudPrefs.getBoolean2(this, "Switch")) {
            binding.k.setVisibility(View.GONE);
        } else {
            binding.k.setVisibility(View.VISIBLE);
        }
    }

    private void initLogoutButton() {
        // 如果是游客账号，则隐藏退出登录相关视图
        if (((String) CloudPrefs.getValue(MyApplication.context, "isLogin", "")).equals("")) {
            binding.b.setVisibility(View.GONE);
            binding.c.setVisibility(View.GONE);

        }

        // 设置退出登录按钮的点击事件
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (ClickDebounce.isRepeatClick(binding.b)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EasyHttp.post(SettingActivity.this)
                        .api(new LogOutApi())
                        .request(new HttpCallbackProxy<HttpData<LogOutApi.Bean>>(null) {

                            @Override
                            public void onHttpFail(Exception e) {
                                // A network or parse failure only closes loading and shows the
                                // CODE1 error; no local data is cleared.
                                super.onHttpFail(e);
                                dismissLoading();
                                ErrorToastUtils.showError(ErrorCode.CODE1.code);
                            }


                            @Override
                            public void onHttpSuccess(HttpData<LogOutApi.Bean> model) {
                                super.onHttpSuccess(model);
                                try {
                                    // Only code 200 clears local user data and starts the tourist
                                    // login. Any other code closes the loading dialog and shows an error.
                                    if (Integer.valueOf(200).equals(model.getCode())) {
                                        // 退出登录，清空用户相关数据

                                        CloudPrefs.putValue(MyApplication.context, "isVIP", Boolean.FALSE);

                                        // 清空广告配置数据
                                        MmkvUtils.putString("ad_config", "");

                                        //清除进度数据
                                        CloudPrefs.putString(MyApplication.context, "gold_progress", "");

                                        //清除余额数据
                                        MmkvUtils.putString("userBalance", "");

                                        //清除个人信息数据
                                        MmkvUtils.putString("userInfo", "");

                                        //清除浏览历史数据
                                        MmkvUtils.putString("browsing_history", "");
                                        //清除追剧记录数据
                                        MmkvUtils.putString("chase_history", "");

                                        //清除点赞历史数据
                                        MmkvUtils.putString("like_history", "");

                                        // 以游客身份登录
                                        mTouristLogin();
                                    } else {
                                        dismissLoading();
                                        ErrorToastUtils.showError(ErrorCode.CODE1.code);
                                    }
                                } catch (Exception e) {
                                    // Any exception while handling the response is treated like a
                                    // non-200 code: loading closes, the error shows, and no
                                    // tourist login starts.
                                    Log.e("退出登录请求异常", String.valueOf(e.getMessage()));
                                    dismissLoading();
                                    ErrorToastUtils.showError(ErrorCode.CODE1.code);
                                }
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Registers a tourist session from device identifiers and the stored OAID, which is empty if
     * none is stored. Every outcome ends in dismissLoading. A successful login also finishes the
     * activity once the global config request returns, whether it succeeds or fails.
     */
    private void mTouristLogin() {
        String oaid = MmkvUtils.getString("AndroidOAID", "");

        EasyHttp.post(this)
                .api(new TouristLoginApi(DeviceInfo.getAndroidId(), oaid, DeviceInfo.getModel(),
                        "Android", DeviceInfo.getOsVersion(), DeviceInfo.getChannel(),
                        DeviceInfo.getFirstInstallTime()))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);

                        // Retries recursively: the first failure sets the counter to 1, the second
                        // to 2, and the third shows the error instead of retrying.
                        if (touristRetryCount < 2) {
                            touristRetryCount++;
                            mTouristLogin();
                        } else {
                            // 请求失败，关闭加载框
                            dismissLoading();
                            ErrorToastUtils.showError(ErrorCode.CODE1.code);
                        }

                    }


                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> model) {
                        super.onHttpSuccess(model);
                        try {

                            // A response with no data shows the error at once and uses no retry,
                            // unlike an HTTP failure or an exception.
                            if (model.getData() != null) {
                                // 以游客身份登录，获取新的token
                                CloudPrefs.putValue(MyApplication.context, "isFirstLogin", "isFirstLogin");
                                // The token is stored with the "Bearer " prefix and then read back
                                // from prefs as the Authorization header, so later requests carry
                                // the tourist token.
                                CloudPrefs.putValue(MyApplication.context, "token", "Bearer " + model.getData().getToken());
                                // An empty isLogin puts the app in tourist state, which the
                                // logout-button and delete-account checks on this screen read.
                                CloudPrefs.putValue(MyApplication.context, "isLogin", "");
                                CloudPrefs.putValue(MyApplication.context, "userprofileName", model.getData().getLoginUser().getNickname());
                                CloudPrefs.putValue(MyApplication.context, "userId", model.getData().getLoginUser().getUserId());
                                Log.e("pickName", model.getData().getLoginUser().getNickname());
                                EasyConfig.getInstance().addHeader("Authorization", (String) CloudPrefs.getValue(MyApplication.context, "token", ""));
                                // Switches the analytics identity to the new tourist user id.
                                SensorSingle.getInstance().loginAndFetchPoint(model.getData().getLoginUser().getUserId());
                                // 只记录请求头名称，不输出token
                                Log.i("yk登录请求头:", EasyConfig.getInstance().getHeaders().keySet().toString());
                                final GlobalService globalService = new GlobalService();
                                // Called with a null callback, so the activity does not wait on
                                // the ad config.
                                globalService.fetchAdConfig(null);

                                EventBus.getDefault().post(new RefreshSettingEvent());
                                // The activity closes only after this request completes. On
                                // success it first refreshes the withdraw switch and posts the tab
                                // refresh events; on failure it just closes.
                                globalService.fetchGlobalConfig(
                                        "GLOBAL_CONFIG,GLOBAL_AD_CONFIG,TEENAGER_CONFIG,OPEN_DISCOVERY_PAGE",
                                        SettingActivity.this,
                                        new Callback<GlobalServiceApi.Bean>() {

                                            public void handleSuccess(final GlobalServiceApi.Bean bean) {
                                                dismissLoading();
                                                // Takes the withdraw switch from MMKV, defaulting to
                                                // false when the key is absent.
                                                MyApplication.getInstance().setWithdrawSwitch(MmkvUtils.getBoolean("withdrawSwitch", false));
                                                EventBus.getDefault().post(new MainTabRefreshEvent());
                                                EventBus.getDefault().post(new TheaterTabIconEvent());
                                                finish();
                                            }

                                            @Override public void onFailure(final int code, final String msg) {
                                                dismissLoading();
                                                finish();
                                            }

                                            @Override public void onSuccess(final GlobalServiceApi.Bean result) {
                                                handleSuccess(result);
                                            }
                                        }
                                );
                            } else {
                                dismissLoading();
                                ErrorToastUtils.showError(ErrorCode.CODE1.code);
                            }
                        } catch (Exception e) {
                            // An exception here, for example a missing login user, uses the same
                            // retry budget as an HTTP failure.
                            Log.e("游客登录请求异常", String.valueOf(e.getMessage()));
                            if (touristRetryCount < 2) {
                                touristRetryCount++;
                                mTouristLogin();
                            } else {
                                dismissLoading();
                                ErrorToastUtils.showError(ErrorCode.CODE1.code);
                            }
                        }

                    }
                });
    }

    /**
     * Static, so their values outlive this activity. They are set to false in
     * initPersonalizedSwitch and flipped on each toggle.
     */
    public static boolean recommendNeedsRefresh;
    public static boolean theaterNeedsRefresh;

    /**
     * Inner class, so it uses this activity's cacheManager and singlePointHandler.
     */
    public class CacheClearTask implements Runnable {
        @Override
        public void run() {
            try {
                cacheManager.clearAll();
                // Waits 1000 ms after clearing before signalling, so the loading dialog is shown
                // for at least that long.
                Thread.sleep(1000L);
                singlePointHandler.sendEmptyMessage(0);

            } catch (Exception e) {
            }
        }
    }
}
