/*
 * Configures the full-screen portrait one-tap login page. setupLoginPage registers a click
 * listener, custom views and the complete UI config on the shared auth helper, and the other
 * members handle leaving the page. The back, close and switch-to-code paths call release, which
 * cancels any pending retry, quits the login page, and clears and deactivates the
 * OneKeyLoginManager singleton. On a login failure while that manager is active, a toast is shown
 * and jumpToLoginActivity runs two seconds later on the handler. The retryPending flag, shared by
 * onLoginFailed and release, keeps only one retry scheduled at a time.
 */
package login.oneclick;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AgreementUrls;
import com.blankj.utilcode.util.SizeUtils;

public class FullScreenPortraitLoginView extends BaseLoginView {
    /**
     * Used as the log tag for the click events handled in setupLoginPage.
     */
    public final String styleName = "全屏竖屏样式";
    public boolean agreementChecked = false;

    /**
     * Set when a retry is scheduled and cleared only by release, so repeated failure callbacks
     * before the jump schedule nothing more.
     */
    public boolean retryPending = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this view, and that thread must have a looper.
     */
    public Handler handler = new Handler();
    public Activity hostActivity;

    /**
     * Kept as a single instance so release can cancel exactly this callback with removeCallbacks.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            jumpToLoginActivity();
        }
    };

    public FullScreenPortraitLoginView(Activity activity, PhoneNumberAuthHelper helper) {
        super(activity, helper);
        hostActivity = activity;
    }

    @Override
    public void release() {
        handler.removeCallbacks(retryRunnable);
        authHelper.quitLoginPage();
        OneKeyLoginManager.getInstance().clear();
        OneKeyLoginManager.getInstance().setActive(false);
        retryPending = false;
    }

    @Override
    public void setupLoginPage() {
        authHelper.setUIClickListener(new AuthUIControlClickListener() {

            @Override
            public void onClick(String code, final Context context, String jsonString) {
                // Missing or malformed JSON leaves an empty object, so optBoolean reads false and
                // optString reads an empty string instead of throwing.
                JSONObject jobj = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jobj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jobj = new JSONObject();
                }

                switch (code) {
                    case "点击登录按钮事件":
                        // This case only logs; the login itself is not stopped here.
                        if (!jobj.optBoolean("isChecked")) {
                            Log.d("aaa", "未勾选");
                        }
                        break;
                    case "700002":
                        if (!jobj.optBoolean("isChecked")) {
                            Log.d("aaa", "未勾选");
                        }
                        break;
                    case "700003":
                        Log.d(styleName, "checkbox状态变为" + jobj.optBoolean("isChecked"));
                        break;
                    // The default back button and the two back actions handed to the app after
                    // userControlAuthPageCancel all end the page through release.
                    case "700000":
                        Log.d(styleName, "点击了授权页默认返回按钮");
                        release();
                        break;
                    case "700001":
                        Log.d(styleName, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700004":
                        Log.d(styleName, "点击协议，name: " + jobj.optString("name") + ", url: " + jobj.optString("url"));
                        break;
                    case "700010":
                        Log.d(styleName, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        release();
                        break;
                    case "700011":
                        Log.d(styleName, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        release();
                        break;
                    default:
                        break;
                }
            }
        });

        // The registrations made by any earlier call are cleared first, so calling this method
        // again does not register the custom views a second time.
        PhoneNumberAuthHelper authHelper = this.authHelper;
        //移除自定义view
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();

        //添加其他手机号登录按钮
        authHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder()
                        .setView(createOtherLoginView(750))
                        .setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            // Tapping the custom "other phone number" label opens LoginActivity
                            // with animations disabled (flag plus zero transition), then releases
                            // the auth page. This label takes the place of the built-in switch
                            // link, which is hidden in the config below.
                            @Override
                            public void onClick(Context context) {
                                //跳转至登录页
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                                release();
                            }
                        })
                        .build());

        // On Android 8.0 the activity's requested orientation is resolved; elsewhere portrait is
        // passed, so the stored size is never swapped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //Android 8.0 上按当前请求的方向计算
            updateScreenSize(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        } else {
            updateScreenSize(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // 页面主色调
        int mainColor = activity.getColor(R.color.i0);
        // 标题栏
        int navColor = activity.getColor(R.color.i0);
        // 页面主要文字
        int primaryTextColor = activity.getColor(R.color.o);
        // 页面次要文字
        int secondaryTextColor = activity.getColor(R.color.u);
        // 按钮文字
        int btnTextColor = activity.getColor(R.color.i0);

        // Sizes read from dimension resources come back in pixels and are converted with
        // ScreenUtils.pxToDp before being passed to the builder. The privacy offset subtracts 4
        // dp, converted to pixels, before that conversion, so it ends up about 4 dp smaller than
        // the dimension. The built-in switch link is hidden and replaced by the custom label
        // registered above. The number field uses the same D-DIN-Bold font file as
        // createPhoneNumberView.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //1、状态栏配置
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)//布局延伸到状态栏下
                .setLightColor(true)
                .setStatusBarHidden(false)

                //2、导航区配置
                // 导航栏颜色
                .setNavColor(Color.TRANSPARENT)
                .setNavText("")
                // 导航栏返回按钮
                .setNavReturnHidden(true)
                // logo图
                .setLogoHidden(false)
                .setLogoImgPath("login_maimeng_black_image")
                .setLogoWidth(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.c)))
                .setLogoHeight(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.e)))
                // 下移距离
                .setLogoOffsetY(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.s)))

                //slogan设置
                .setSloganHidden(true)
                .setNumberColor(appContext.getColor(R.color.a))
                .setNumberSizeDp(28)
                .setNumberFieldOffsetX(0)
                .setNumFieldOffsetY(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.k)))
                .useNumberFontAndPath(true, "D-DIN-Bold.otf")

                //3、登录按钮配置
                .setLogBtnTextColor(appContext.getColor(R.color.i0))
                .setLogBtnTextSize(17) // 文字大小
                .setLogBtnWidth(295)
                .setLogBtnHeight(44)
                .setLogBtnBackgroundDrawable(activity.getResources().getDrawable(R.drawable.C0))
                .setLogBtnOffsetY(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.m)))

                .setSwitchAccHidden(true)
                .setSwitchAccText("其他手机号登录")
                .setSwitchAccTextColor(secondaryTextColor)
                .setSwitchAccTextSize(13)
                .setSwitchOffsetY_B(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.r)))

                // 协议区设置
                .setAppPrivacyOne("《用户协议》", AgreementUrls.getPrivacyUrl())
                .setAppPrivacyTwo("《隐私政策》\n", AgreementUrls.getAgreementUrl())
                .setProtocolAction("com.aliqin.maimeng.protocolWeb")
                .protocolNameUseUnderLine(false)
                .setPrivacyOperatorIndex(2)
                .setPrivacyConectTexts(new String[]{"", "", ""})
                .setAppPrivacyColor(secondaryTextColor, primaryTextColor)
                .setPrivacyOffsetY(ScreenUtils.pxToDp(hostActivity, hostActivity.getResources().getDimensionPixelSize(R.dimen.p) - SizeUtils.dp2px(4F)))
                .setPrivacyTextSize(12)
                .setPrivacyMargin(40)
                .setUncheckedImgDrawable(appContext.getDrawable(R.mipmap.s))
                .setCheckedImgDrawable(appContext.getDrawable(R.mipmap.r))
                .setCheckBoxMarginTop(0)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)//设置是否需要弹窗蒙层
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertCornerRadiusArray(new int[]{6, 6, 6, 6})
                .setPrivacyAlertBackgroundColor(mainColor)
                .setPrivacyAlertTitleBackgroundColor(mainColor)
                .setPrivacyAlertTitleContent("同意协议")
                .setPrivacyAlertTitleColor(primaryTextColor)
                .setPrivacyAlertTitleTextSize(17)
                .setPrivacyAlertTitleOffsetY(26)
                .setPrivacyAlertBtnContent("同意并登录")
                .setPrivacyAlertBtnBackgroundImgDrawable(activity.getResources().getDrawable(R.drawable.C0))
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnWidth(260)
                .setPrivacyAlertBtnHeigth(44)
                .setPrivacyAlertBtnBackgroundImgPath("one_click_login_two_button")
                .setPrivacyAlertBtnHorizontalMargin(20)
                .setPrivacyAlertBtnTextColor(btnTextColor)
                .setPrivacyAlertCornerRadiusArray(new int[]{15, 15, 15, 15})
                .setPrivacyAlertTitleTypeface(Typeface.SANS_SERIF)
                .privacyAlertProtocolNameUseUnderLine(false)//协议是否需要下划线
                .setPrivacyAlertBtnVerticalMargin(13)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertWidth(300)
                .setPrivacyAlertHeight(200)
                .setPrivacyAlertContentBackgroundColor(mainColor)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentAlignment(3)
                .setPrivacyAlertContentColor(primaryTextColor)
                .setPrivacyAlertContentBaseColor(secondaryTextColor)
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentVerticalMargin(15)
                .setPrivacyAlertBefore("请阅读并同意")
                .setWebNavColor(navColor)//授权页协议详情颜色
                .setWebNavTextColor(navColor)//授权页协议详情颜色
                .setWebViewStatusBarColor(mainColor)//授权页协议详情颜色
                .create());

        //添加授权页自定义布局，点击关闭按钮退出
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.c4, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The close control in the custom full-page layout releases the whole auth
                        // page, then reports the click to analytics tracking.
                        view.findViewById(R.id.p7).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FullScreenPortraitLoginView.this.release();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .build());

        //添加号码区自定义文本框
        TextView tv = createPhoneNumberView();
        // The number-area label is attached with root view id 2, and its empty click handler means
        // taps on it do nothing.
        authHelper.addAuthRegistViewConfig("number_logo", new AuthRegisterViewConfig.Builder()
                .setView(tv)
                .setRootViewId(2)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build());

        //修改登录页面协议弹窗XML
        authHelper.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.b4, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // This button only closes the privacy dialog through quitPrivacyPage.
                        // Unlike the close control above, it leaves the login page and the manager
                        // as they are.
                        view.findViewById(R.id.R4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FullScreenPortraitLoginView.this.authHelper.quitPrivacyPage();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .build());
    }

    /**
     * Example: a failure while the manager is active sets retryPending, shows the toast and posts
     * the jump for 2000 ms later. A second failure in that window returns at once, and when the
     * jump runs, release clears the flag. If the manager is inactive, nothing is scheduled and the
     * flag stays false.
     */
    @Override
    public void onLoginFailed() {
        if (retryPending) {
            return;
        }

        if (OneKeyLoginManager.getInstance().isActive()) {
            retryPending = true;
            ToastHelper.showLongToast("一键登录失败，将切换至验证码登录");
            handler.postDelayed(retryRunnable, 2000);
        }
    }

    /**
     * Drops the same four registrations that setupLoginPage clears before adding its own. The UI
     * config and click listener are not touched here.
     */
    @Override
    public void removeCustomViews() {
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();
    }

    /**
     * Same navigation as the custom label's click: it starts LoginActivity without animation, then
     * calls release, which also clears retryPending after a scheduled retry.
     */
    @Override
    public void jumpToLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        release();
    }

    /**
     * Builds the 28 sp white number label in the D-DIN-Bold asset font, and createFromAsset throws
     * if that asset is missing. The left margin is 100 dp converted to px, while the top margin of
     * 4 is in raw px.
     */
    public final TextView createPhoneNumberView() {
        TextView tv = new TextView(appContext);
        tv.setTextSize(28);
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "D-DIN-Bold.otf"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dpToPx(appContext, 100F), 4, 0, 0);
        tv.setLayoutParams(params);
        return tv;
    }

}
