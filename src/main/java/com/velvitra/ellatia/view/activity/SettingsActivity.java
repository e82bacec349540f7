/*
 * Runs the logout button's two requests in a fixed order: a logout POST, then, only after it
 * succeeds, a guest login POST that sets up a fresh session. The guest login reads device
 * identifiers saved earlier in shared preferences and adds the build model, OS release and app
 * version name. When the response carries data, it writes the new token, nickname and user id back
 * to preferences and sets the token as the global Authorization header, then closes the screen.
 * Exceptions inside either success callback are logged and sent as custom crash info instead of
 * being thrown.
 */
package com.velvitra.ellatia.view.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivitySettingsBinding;
import com.velvitra.ellatia.http.api.LogOutApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.Objects;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.utils.ScreenUtils;

public class SettingsActivity extends BaseActivityVB<ActivitySettingsBinding> implements OnHttpListener {

    private String androidId = null;
    private String storedText;

    @Override
    public int initLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData() {
        // The logout button is the only listener wired up; initView is empty, so all of this
        // screen's behaviour starts here.
        dataBinding.logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录接口
                EasyHttp.post(SettingsActivity.this)
                        .api(new LogOutApi())
                        .request(new HttpCallbackProxy<HttpData<LogOutApi.Bean>>(SettingsActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<LogOutApi.Bean> data) {
                                // Calling super first passes the result on to the listener given
                                // to the proxy, which is this activity, whose own callbacks do
                                // nothing.
                                super.onHttpSuccess(data);
                                try {
                                    // The guest login starts only from inside the logout success
                                    // callback, so the two requests never overlap; a null binding
                                    // skips it and leaves the user logged out with no new token.
                                    if (Objects.nonNull(dataBinding)) {
                                        // 调用游客登录接口
                                        firstLoginData();
                                    }
                                } catch (Exception e) {
                                    // 捕获并处理异常
                                    AliHaAdapter.getInstance().addCustomInfo("退出登录接口请求异常", e.getMessage());
                                    Log.e("退出登录接口请求异常", String.valueOf(e.getMessage()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Both listener callbacks are empty, so results that the proxies pass on cause no extra
     * action.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    private void firstLoginData() {
        // Builds the guest login request from the build model and OS release, the identifiers
        // stored under "AndroidOAID" and "AndroidId", and the version name; the platform field is
        // always "Android".
        String deviceModel = Build.MODEL; // 获取设备型号
        String osVersion = Build.VERSION.RELEASE; // 获取操作系统版本
        String OAID = SPUtil.getSPString(MyApplication.context, "AndroidOAID");
        String versionCode = ScreenUtils.getVersionName(MyApplication.context);
        String androidId = SPUtil.getSPString(MyApplication.context, "AndroidId");
        EasyHttp.post(SettingsActivity.this)
                .api(new TouristLoginApi(androidId, OAID, deviceModel, "Android", osVersion, versionCode))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(SettingsActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> data) {
                        super.onHttpSuccess(data);
                        try {
                            // A null payload returns before any preference is written, so the old
                            // token and header stay as they are and the screen stays open.
                            if (Objects.isNull(data.getData())) {
                                return; // 数据为空时提前返回
                            }
                            SPUtil.put(MyApplication.context, "isFirstLogin", "isFirstLogin");
                            // The token is stored with its prefix, so a token of abc becomes
                            // "Bearer abc"; the header step reads this exact string back.
                            SPUtil.put(MyApplication.context, "token", "Bearer " + data.getData().getToken());
                            SPUtil.put(MyApplication.context, "isLogin", "");
                            // If getLoginUser() returns null, the exception is caught; the token
                            // written above remains, but the header is not set and finish is not
                            // called.
                            SPUtil.put(MyApplication.context, "pickName", data.getData().getLoginUser().getNickname());
                            SPUtil.put(MyApplication.context, "userId", data.getData().getLoginUser().getUserId());
                            // Adding the header to the global EasyHttp config makes later requests
                            // carry the new guest token.
                            EasyConfig.getInstance().addHeader("Authorization", (String) SPUtil.get(MyApplication.context, "token", ""));
                            Log.i("yk登录请求头:", EasyConfig.getInstance().getHeaders().keySet().toString());
                            // The screen closes only after every preference and the header are in
                            // place.
                            finish();
                        } catch (Exception e) {
                            // 捕获并处理异常
                            AliHaAdapter.getInstance().addCustomInfo("游客登录接口请求异常", e.getMessage());
                            Log.e("游客登录接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }
}
