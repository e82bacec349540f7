/*
 * Bottom popup that confirms closing the user's account. Tapping submit posts a sign-out request,
 * and a response code of 200 starts a tourist login built from device identifiers. That login's
 * result replaces the stored token and user id, refreshes the Authorization header and dismisses
 * the popup. Once a global config fetch returns, either way, it restarts MainActivity and finishes
 * the current activity. Tapping cancel only dismisses, and exceptions thrown inside either success
 * callback are caught and logged, leaving the popup as it is.
 */
package com.velvitra.ellatia.ui.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.SignoutApi;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

public class CloseAnAccountPopup extends BottomPopupView {
    public String message = null;

    public CloseAnAccountPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }


    /**
     * Signs in as a tourist once the account is gone; the OAID falls back to an empty string when
     * nothing was saved under that MMKV key.
     */
    private void touristLogin() {
        String oaid = MmkvUtils.getString("AndroidOAID", "");
        EasyHttp.post(this)
                .api(new TouristLoginApi(DeviceInfo.getAndroidId(),
                        oaid, DeviceInfo.getModel(), "Android", DeviceInfo.getOsVersion(), DeviceInfo.getChannel(), DeviceInfo.getFirstInstallTime()))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // With no data in the response nothing is stored and the popup stays
                            // open.
                            if (null != result.getData()) {
                                CloudPrefs.putValue(MyApplication.context, "isFirstLogin", "isFirstLogin");
                                // The token is saved with its Bearer prefix, so the header built
                                // from it below can be sent as is.
                                CloudPrefs.putValue(MyApplication.context, "token", "Bearer " + result.getData().getToken());
                                // isLogin is written as an empty string and isFirstLogin as its
                                // own key name, so code reading these keys depends on those exact
                                // values.
                                CloudPrefs.putValue(MyApplication.context, "isLogin", "");
                                CloudPrefs.putValue(MyApplication.context, "userId", result.getData().getLoginUser().getUserId());
                                SensorSingle.getInstance().loginAndFetchPoint(result.getData().getLoginUser().getUserId());
                                // Read back from storage after the write above, so later EasyHttp
                                // requests carry the new tourist token rather than the old
                                // account's.
                                EasyConfig.getInstance().addHeader("Authorization", (String) CloudPrefs.getValue(MyApplication.context, "token", ""));
                                Log.i("yk登录请求头:", EasyConfig.getInstance().getHeaders().keySet().toString());
                                // Calls onPopupClosed, which has an empty body, so this changes
                                // nothing as written.
                                afterLoginSuccess();
                                ToastHelper.showLongToast("账户已注销");
                                dismiss();
                                // Both callbacks do the same thing, so the config value does not
                                // affect navigation; the restart only waits for the request to
                                // finish.
                                new GlobalService().fetchGlobalConfig("OPEN_DISCOVERY_PAGE",CloseAnAccountPopup.this,new Callback<GlobalServiceApi.Bean>() {

                                    @Override
                                    public void onSuccess(GlobalServiceApi.Bean bean) {
                                        //成功的回调
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        getActivity().startActivity(intent);
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMessage) {
                                        //失败的回调
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        getActivity().startActivity(intent);
                                        getActivity().finish();
                                    }

                                });
                            }


                        } catch (Exception e) {
                            Log.e("游客登录请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    public final void onPopupClosed() {
    }

    public final void afterLoginSuccess() {
        onPopupClosed();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.l0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both views must exist in R.layout.l0, or the setOnClickListener calls below throw.
        LinearLayout cancelLayout = findViewById(R.id.M0);
        LinearLayout submit =  findViewById(R.id.K0);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 EasyHttp.post(CloseAnAccountPopup.this)
                        .api(new SignoutApi())
                        .request(new HttpCallbackProxy<HttpData<SignoutApi.DataBean>>(null) {
                            @Override
                            public void onHttpSuccess(HttpData<SignoutApi.DataBean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    // Any other code ends the flow silently; only 200 continues to
                                    // the tourist login.
                                    if (Integer.valueOf(200).equals(result.getCode())) {

                                        touristLogin();
                                    }
                                } catch (Exception e) {
                                    Log.e("注销账户请求异常", String.valueOf(e.getMessage()));
                                }
                            }
                        });
                // Recorded as soon as the request is queued, whatever its outcome.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancel sends no request.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }
}
