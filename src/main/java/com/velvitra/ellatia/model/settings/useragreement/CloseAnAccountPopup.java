/*
 * A bottom popup that cancels the user's account and then signs the device back in as a guest.
 * Tapping close_close chains three requests in order: an offline heartbeat, then the sign-out call
 * once that heartbeat ends, then, only when sign-out returns code 200, a tourist login in
 * firstLoginData. A successful tourist login replaces the stored token and the Authorization
 * header, sends an online heartbeat, shows a toast and restarts MainActivity in a cleared task.
 * close_ok only dismisses the popup.
 */
package com.velvitra.ellatia.model.settings.useragreement;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;


import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.http.api.HeartBeatApi;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SignoutApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ui.MainActivity;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.Objects;

import okhttp3.Call;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.utils.ScreenUtils;

public class CloseAnAccountPopup extends BottomPopupView implements OnHttpListener {
    private String androidId = null;
    /**
     * 构造方法
     * @param context 上下文
     */
    public CloseAnAccountPopup(Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        // The popup base class inflates this layout; it must contain the close_ok and close_close
        // views that onCreate looks up.
        return R.layout.colse_account_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout close_ok = findViewById(R.id.close_ok);
        LinearLayout close_close = findViewById(R.id.close_close);

        close_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 先上报下线，结束后再注销账户
                EasyHttp.post(CloseAnAccountPopup.this)
                        .api(new HeartBeatApi(2))
                .request(new HttpCallbackProxy<HeartBeatApi>(CloseAnAccountPopup.this) {

                    @Override
                    public void onHttpSuccess(HeartBeatApi api) {
                        super.onHttpSuccess(api);
                        Log.d("BaseAppApplication用户在线时长下线", api.toString());
                        Log.i("onHttp", "Success");
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        Log.i("onHttp", "Fail");
                    }

                    @Override
                    public void onHttpEnd(Call call) {
                        super.onHttpEnd(call);
                        Log.i("onHttp", "End");

                        EasyHttp.post(CloseAnAccountPopup.this)
                                .api(new SignoutApi())
                        .request(new HttpCallbackProxy<HttpData<SignoutApi.DataBean>>(CloseAnAccountPopup.this) {

                            @Override
                            public void onHttpSuccess(HttpData<SignoutApi.DataBean> result) {
                                super.onHttpSuccess(result);
                                try {

                                    // Only code 200 goes on to the guest login; any other code
                                    // leaves the stored login data untouched and shows the user
                                    // nothing.
                                    if (Objects.equals(200, result.getCode())) {
                                        firstLoginData();
                                    }

                                } catch (Exception e) {
                                    Log.e("注销账户请求异常", String.valueOf(e.getMessage()));
                                }
                            }
                        });
                    }
                });
            }
        });

        close_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds the guest login from the device model, the OS release, the OAID and Android ID kept
     * in preferences, and the app version name.
     */
    private void firstLoginData() {
        String model = Build.MODEL; // 获取手机型号
        String systemVersion = Build.VERSION.RELEASE; // 获取系统版本
        String oaid = SPUtil.getSPString(MyApplication.context, "AndroidOAID");
        String version_code = ScreenUtils.getVersionName(MyApplication.context);
        String androidId = SPUtil.getSPString(MyApplication.context, "AndroidId");

        EasyHttp.post(CloseAnAccountPopup.this)
                .api(new TouristLoginApi(androidId, oaid, model, "Android", systemVersion, version_code))
        .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(CloseAnAccountPopup.this) {
            @Override
            public void onHttpSuccess(HttpData<TouristLoginBean> result) {
                super.onHttpSuccess(result);
                try {
                    // Null data ends the flow: nothing is stored and the popup stays open.
                    if (Objects.nonNull(result.getData())) {
                        // Marks a fresh guest session: isFirstLogin holds its own key as its value
                        // and isLogin is reset to an empty string.
                        SPUtil.put(MyApplication.context, "isFirstLogin", "isFirstLogin");
                        // The token is saved with a "Bearer " prefix and read back two lines below
                        // for the Authorization header, so this put must come before addHeader.
                        SPUtil.put(MyApplication.context, "token", "Bearer " + result.getData().getToken());
                        SPUtil.put(MyApplication.context, "isLogin", "");
                        SPUtil.put(MyApplication.context, "userId", result.getData().getLoginUser().getUserId());
                        EasyConfig.getInstance().addHeader("Authorization", (String) SPUtil.get(MyApplication.context, "token", ""));
                        Log.i("yk登录请求头:", EasyConfig.getInstance().getHeaders().keySet().toString());

                        // Sent with the application as lifecycle owner, so finishing the
                        // Activity below does not cancel it.
                        online();

                        new StyleableToast
                                .Builder(MyApplication.context)
                                .text("账户已注销")
                                .cornerRadius(6)
                                .textSize(16)
                                .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                                .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                                .show();

                        dismiss();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // Clearing the task removes every screen of the cancelled account from the
                        // back stack; the new MainActivity then starts as the task's only screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // Any exception, such as a null login user, is only logged, and preferences
                    // written before it stay written.
                    Log.e("游客登录请求异常", String.valueOf(e.getMessage()));
                }

            }

        });

    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    /**
     * Each HttpCallbackProxy above is built with this popup as its listener; these overrides take
     * no action, so all result handling lives in the anonymous callbacks.
     */
    @Override
    public void onHttpSuccess(Object result) {


    }

    @Override
    public void onHttpFail(Exception e) {


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void online() {
        postOnlineHeartBeat();
    }

    private void postOnlineHeartBeat() {

        // Reports the new guest session online with HeartBeatApi(1), the counterpart of the
        // HeartBeatApi(2) offline report sent before sign-out.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new HeartBeatApi(1))
                .request(new HttpCallbackProxy<HeartBeatApi>(CloseAnAccountPopup.this) {
                    @Override
                    public void onHttpSuccess(HeartBeatApi api) {
                        super.onHttpSuccess(api);
                        Log.d("BaseAppApplication用户在线时长上线", api.toString());
                    }
                });
    }
}
