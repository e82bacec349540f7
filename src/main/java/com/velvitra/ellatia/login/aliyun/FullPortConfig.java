/*
 * Builds a full-screen portrait one-tap phone-number login page on the PhoneNumberAuthHelper it is
 * given, with a dark or light look chosen from a saved preference flag. configAuthPage first
 * installs a click listener that parses each UI event's JSON payload. For the back-type events,
 * that listener closes the auth page and finishes the host activity. It then clears earlier custom
 * views, adds a switch-to-SMS view and sets the orientation. Last, it applies one of two
 * AuthUIConfig sets, each with a matching return-button layout, number overlay and privacy-popup
 * layout. initEight_Sex builds the overlay TextView that both branches register.
 */
package com.velvitra.ellatia.login.aliyun;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.login.LoginActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.model.util.webview.DarkModeApiWeb;
import com.velvitra.ellatia.model.util.webview.LightColorModeApiWeb;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏授权页竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {


    /**
     * Tag for the Log.e calls in the click listener below.
     */
    private final String TAG = "全屏竖屏样式";
    private OneClickLoginSeconDaryDialog oneClickLoginSeconDaryDialog;
    /**
     * Keeps the host typed as LoginActivity next to whatever the base class stores from the same
     * constructor argument.
     */
    public LoginActivity activity;

    /**
     * The same activity instance goes to the base class and to the field, so mActivity and
     * activity refer to one object only if the base stores it unchanged.
     */
    public FullPortConfig(LoginActivity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
        this.activity = activity;
    }

    /**
     * Must run before the auth page is shown, because the click listener, custom views and UI
     * config all register on mAuthHelper. Calling it again is allowed because the registrations
     * are cleared before new ones are added.
     */
    @Override
    public void configAuthPage() {
        // A single listener receives every UI event from the auth page as a string code plus an
        // optional JSON payload, and the switch below dispatches on that code.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // When the payload is empty, no JSON is parsed and the object stays empty.
                JSONObject jsonObject = new JSONObject();
                // Malformed JSON also falls back to an empty object, so the optBoolean and
                // optString reads below return false and "" instead of throwing. For example, a
                // payload of "{bad" makes the checkbox logs report false.
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }

                // Codes that match no case are ignored, so unknown events never close the page.
                switch (code) {
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // Quitting the SDK page and then finishing mActivity takes the user out of
                        // the whole login flow rather than back to a bare host screen. The two
                        // calls after 700010 and 700011 repeat this same pair.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "点击登录按钮事件":
                        // optBoolean yields false when "isChecked" is absent, so a payload without
                        // that key is logged as unchecked. This branch only logs and does not
                        // block or start login.
                        if (!jsonObject.optBoolean("isChecked")) {
                            Log.e("aaa", "未勾选");
                        }
                        break;
                    case "700002":
                        if (!jsonObject.optBoolean("isChecked")) {
                            Log.e("aaa", "未勾选");
                        }
                        break;
                    case "700003":
                        // Logs the new checkbox state on each toggle. With an empty payload this
                        // always prints false.
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004":
                        // Missing "name" or "url" keys print as empty strings, not null.
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700010":
                        // This code and 700011 only arrive after userControlAuthPageCancel, which
                        // hands back-navigation to this listener. That is why both quit the page
                        // and finish the activity themselves.
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                }
            }

        });

        // Clears all four kinds of earlier registrations first. Without this, a second
        // configAuthPage call would stack duplicate return buttons, overlays and privacy layouts
        // on top of the old ones.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();


        // Adds the switch view from the base class's initSwitchView(350) to the page body. Its
        // click quits only the auth page and leaves mActivity running, unlike the back paths, so
        // the host activity stays open for the other login method.
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Toast.makeText(mContext, "切换到短信登录方式", Toast.LENGTH_SHORT).show();
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());

        // Picks the orientation by exact SDK level. On API 26 the page follows the activity behind
        // it, and on any other level, such as 30, it is locked to sensor portrait.
        updateScreenSize(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Reads the same preference key as the branch below, so the log shows which style is about
        // to be applied.
        Log.i("当前模式", "" + SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode"));

        // A true flag selects the dark styling: setLightColor(false), DarkModeApiWeb agreement
        // URLs, white number text and the "_s" return layout. False, or an unset key, falls to the
        // light branch.
        if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) { //深色模式
            // The default navigation return button is hidden here, so the custom layout registered
            // next is the only visible back control. Both branches share every size and offset,
            // including logo 124 high at y 128, number at y 335, login button 300x48 at y 423,
            // switch text at y 500 and privacy bar 90 from the bottom. Only images, colors, logo
            // width and URLs differ.
            mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setLightColor(false)//暗黑模式
                    .setStatusBarHidden(false)//显示状态栏
                    .setNavColor(0)//导航区域背景颜色
                    .setNavText("")//导航标题内容
                    .setNavReturnHidden(true)//导航返回按钮是否隐藏
                    .setLogoHidden(false)//图标是否隐藏
                    .setLogoImgPath("login_maimeng_image")//图标
                    .setLogoWidth(80)//图标宽度
                    .setLogoHeight(124)//图标高度
                    .setLogoOffsetY(128)//图标y偏移量
                    .setSloganHidden(true)//隐藏标题
                    .setNumberColor(Color.WHITE)//号码字体颜色
                    .setNumberSizeDp(28)//号码字体大小
                    .setNumberFieldOffsetX(0)//x偏移量
                    .setNumFieldOffsetY(335)//y偏移量
                    .useNumberFontAndPath(true, "D-DIN-Bold.otf")//设置号码栏字体
                    .setLogBtnTextColor(mContext.getColor(R.color.black_FF))//登录按钮文字颜色
                    .setLogBtnTextSize(18)//登录按钮文字大小
                    .setLogBtnWidth(300)//登录按钮宽度
                    .setLogBtnHeight(48)//按钮高度
                    .setLogBtnBackgroundPath("login_button_bg")//按钮背景图
                    .setLogBtnOffsetY(423)//按钮y偏移量
                    .setSwitchAccText("验证码登录")//切换按钮文字
                    .setSwitchAccTextColor(mActivity.getColor(R.color.color_A6FFFFFF))//切换按钮文字颜色
                    .setSwitchAccTextSize(16)//切换按钮文字大小
                    .setSwitchOffsetY(500)//切换按钮y偏移量
                    .setAppPrivacyOne("《用户协议》", DarkModeApiWeb.USERAGREEMENTSETTING)//隐私条款一
                    .setAppPrivacyTwo("《隐私政策》", DarkModeApiWeb.PRIVACYPOLICY)//隐私条款二
                    .setAppPrivacyColor(mActivity.getColor(R.color.privacy_one), mActivity.getColor(R.color.privacy_two))//协议字体颜色
                    .setPrivacyOffsetY_B(90)//协议栏y偏移量（相对于底部）
                    .setPrivacyTextSize(12)//协议内容字体大小
                    .setPrivacyMargin(37)//协议栏与屏幕边缘的间距
                    .setUncheckedImgPath("checkbox_active_16px_s")//未勾选时显示的图片路径
                    .setCheckedImgPath("checkbox_active_16px")//勾选时显示的图片路径
                    .setVendorPrivacyPrefix("《")//协议栏开窗协议名称前缀符
                    .setVendorPrivacySuffix("》")//协议栏开窗协议名称后缀符
                    .setPrivacyAlertIsNeedShow(true)//未勾选协议时是否显示二次弹窗
                    .setPrivacyAlertIsNeedAutoLogin(true)//弹窗同意后是否自动登录
                    .setPrivacyAlertMaskIsNeedShow(true)//设置弹窗外部是否有蒙层

                    .setPrivacyAlertAlignment(Gravity.CENTER)//设置开窗内容对齐样式
                    .setPrivacyAlertCornerRadiusArray(new int[]{6, 6, 6, 6})//设置开窗圆角 左上 右上 右下 左下 顺序不可颠倒

                    .setPrivacyAlertBackgroundColor(mActivity.getColor(R.color.one_click_second_background))//设置弹窗背景颜色
                    .setPrivacyAlertTitleBackgroundColor(mActivity.getColor(R.color.one_click_second_background))//设置弹窗标题背景颜色
                    .setPrivacyAlertTitleContent("服务协议和隐私政策等指引")//设置标题
                    .setPrivacyAlertTitleColor(mActivity.getColor(R.color.DE_FFFFFFF))//设置标题颜色
                    .setPrivacyAlertTitleTextSize(16)//设置标题字大小
                    .setPrivacyAlertTitleOffsetY(20)//标题栏Y偏移量
                    .setPrivacyAlertBtnContent("同意并继续")//按钮文字
                    .setPrivacyAlertWidth(300)//设置弹窗宽度
                    .setPrivacyAlertHeight(270)//设置弹窗高度
                    .setPrivacyAlertContentBackgroundColor(mActivity.getColor(R.color.one_click_second_background))//开窗内容区域背景颜色
                    .setPrivacyAlertContentTextSize(14)//内容字体大小
                    .setPrivacyAlertContentAlignment(Gravity.CENTER_HORIZONTAL | Gravity.LEFT)//设置弹窗文字样式对齐方式
                    .setPrivacyAlertContentColor(mActivity.getColor(R.color.color_A6FFFFFF))//正文字体颜色
                    .setPrivacyAlertContentBaseColor(mActivity.getColor(R.color.F_61FFFFFF))//正文中营销字体颜色
                    .setPrivacyAlertContentHorizontalMargin(24)//文字区域左右边距设置
                    .setPrivacyAlertContentVerticalMargin(24)//文字区域顶部边距设置
                    .setPrivacyAlertBtnGrivaty(new int[]{RelativeLayout.CENTER_HORIZONTAL})//开窗按钮自身对齐样式
                    .setPrivacyAlertBtnBackgroundImgPath("one_click_login_two_button")//设置开窗按钮背景图片
                    .setPrivacyAlertBtnTextColor(mActivity.getColor(R.color.white))//设置开窗按钮字体颜色
                    .setPrivacyAlertBtnTextSize(16)//设置开窗按钮字大小
                    .setPrivacyAlertBtnWidth(206)//开窗按钮宽度
                    .setPrivacyAlertBtnHeigth(44)//开窗按钮高度
                    .setPrivacyAlertBefore("进入下一步前，请先阅读并同意麦萌短剧的") //开窗隐私条款前缀
                    .setWebNavColor(mActivity.getColor(R.color.black))//设置web界面导航栏颜色
                    .setWebNavTextColor(mActivity.getColor(R.color.black))//设置web界面导航区域标题颜色
                    .setWebViewStatusBarColor(mActivity.getColor(R.color.black))//设置web界面状态栏颜色
                    .create());

            // Supplies the replacement back button. R.layout.one_login_return_s must contain an
            // ImageView with id login_getback, or the findViewById result is null and
            // setOnClickListener throws.
            mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.one_login_return_s, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            ImageView ivReturn = view.findViewById(R.id.login_getback);
                            ivReturn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same quit-then-finish pair as the 700000 case, so the custom
                                    // button and the hidden default one end the flow the same way.
                                    mAuthHelper.quitLoginPage();
                                    mActivity.finish();
                                }
                            });
                        }
                    })
                    .build());

            // Places the initEight_Sex TextView in the number area under key "number_logo". Its
            // click handler is empty, so taps on it do nothing.
            mAuthHelper.addAuthRegistViewConfig("number_logo", new AuthRegisterViewConfig.Builder()
                    .setView(initEight_Sex())
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_NUMBER)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                        }
                    })
                    .build());

            // Registers the custom layout for the privacy alert that
            // setPrivacyAlertIsNeedShow(true) enables. The layout must contain a TextView with id
            // one_click_second_No.
            mAuthHelper.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.one_click_login_secondary_popup, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            TextView ivReturn = view.findViewById(R.id.one_click_second_No);
                            ivReturn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining closes only the privacy alert, so the login page
                                    // stays open and the checkbox stays unchecked.
                                    mAuthHelper.quitPrivacyPage();
                                }
                            });
                        }
                    })
                    .build());

        } else { //浅色模式
            // Light variant of the config above: setLightColor(true), LightColorModeApiWeb URLs,
            // dark number and alert text, white alert and web-view backgrounds, and a 112-wide
            // logo instead of 80. Any layout change made in one branch has to be repeated in the
            // other.
            mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setLightColor(true)//浅色模式
                    .setStatusBarHidden(false)//显示状态栏
                    .setNavColor(0)//导航区域背景颜色
                    .setNavText("")//导航标题内容
                    .setNavReturnHidden(true)//导航返回按钮是否隐藏
                    .setLogoHidden(false)//图标是否隐藏
                    .setLogoImgPath("login_maimeng_black_image")//图标
                    .setLogoWidth(112)//图标宽度
                    .setLogoHeight(124)//图标高度
                    .setLogoOffsetY(128)//图标y偏移量
                    .setSloganHidden(true)//隐藏标题
                    .setNumberColor(mContext.getColor(R.color.F1C1E1F_color))//号码字体颜色
                    .setNumberSizeDp(28)//号码字体大小
                    .setNumberFieldOffsetX(0)//x偏移量
                    .setNumFieldOffsetY(335)//y偏移量
                    .useNumberFontAndPath(true, "D-DIN-Bold.otf")//设置号码栏字体
                    .setLogBtnTextColor(mContext.getColor(R.color.white))//登录按钮文字颜色
                    .setLogBtnTextSize(18)//登录按钮文字大小
                    .setLogBtnWidth(300)//登录按钮宽度
                    .setLogBtnHeight(48)//按钮高度
                    .setLogBtnBackgroundPath("button_white_bg")//按钮背景图
                    .setLogBtnOffsetY(423)//按钮y偏移量
                    .setSwitchAccText("验证码登录")//切换按钮文字
                    .setSwitchAccTextColor(mActivity.getColor(R.color.F757575_color))//切换按钮文字颜色
                    .setSwitchAccTextSize(16)//切换按钮文字大小
                    .setSwitchOffsetY(500)//切换按钮y偏移量
                    .setAppPrivacyOne("《用户协议》", LightColorModeApiWeb.USERAGREEMENTSETTING)//隐私条款一
                    .setAppPrivacyTwo("《隐私政策》", LightColorModeApiWeb.PRIVACYPOLICY)//隐私条款二
                    .setAppPrivacyColor(mActivity.getColor(R.color.privacy_one_white), mActivity.getColor(R.color.privacy_two_white))//协议字体颜色
                    .setPrivacyOffsetY_B(90)//协议栏y偏移量（相对于底部）
                    .setPrivacyTextSize(12)//协议内容字体大小
                    .setPrivacyMargin(37)//协议栏与屏幕边缘的间距
                    .setUncheckedImgPath("checkbox_unselect_white")//未勾选时显示的图片路径
                    .setCheckedImgPath("checkbox_active_16px_white")//勾选时显示的图片路径
                    .setVendorPrivacyPrefix("《")//协议栏开窗协议名称前缀符
                    .setVendorPrivacySuffix("》")//协议栏开窗协议名称后缀符
                    .setPrivacyAlertIsNeedShow(true)//未勾选协议时是否显示二次弹窗
                    .setPrivacyAlertIsNeedAutoLogin(true)//弹窗同意后是否自动登录
                    .setPrivacyAlertMaskIsNeedShow(true)//设置弹窗外部是否有蒙层

                    .setPrivacyAlertAlignment(Gravity.CENTER)//设置开窗内容对齐样式
                    .setPrivacyAlertCornerRadiusArray(new int[]{6, 6, 6, 6})//设置开窗圆角 左上 右上 右下 左下 顺序不可颠倒

                    .setPrivacyAlertBackgroundColor(mActivity.getColor(R.color.white))//设置弹窗背景颜色
                    .setPrivacyAlertTitleBackgroundColor(mActivity.getColor(R.color.white))//设置弹窗标题背景颜色
                    .setPrivacyAlertTitleContent("服务协议和隐私政策等指引")//设置标题
                    .setPrivacyAlertTitleColor(mActivity.getColor(R.color.F1C1E1F_color))//设置标题颜色
                    .setPrivacyAlertTitleTextSize(16)//设置标题字大小
                    .setPrivacyAlertTitleOffsetY(20)//标题栏Y偏移量
                    .setPrivacyAlertBtnContent("同意并继续")//按钮文字
                    .setPrivacyAlertWidth(300)//设置弹窗宽度
                    .setPrivacyAlertHeight(270)//设置弹窗高度
                    .setPrivacyAlertContentBackgroundColor(mActivity.getColor(R.color.white))//开窗内容区域背景颜色
                    .setPrivacyAlertContentTextSize(14)//内容字体大小
                    .setPrivacyAlertContentAlignment(Gravity.CENTER_HORIZONTAL | Gravity.LEFT)//设置弹窗文字样式对齐方式
                    .setPrivacyAlertContentColor(mActivity.getColor(R.color.F1C1E1F_color))//正文字体颜色
                    .setPrivacyAlertContentBaseColor(mActivity.getColor(R.color.F1C1E1F_color))//正文中营销字体颜色
                    .setPrivacyAlertContentHorizontalMargin(24)//文字区域左右边距设置
                    .setPrivacyAlertContentVerticalMargin(24)//文字区域顶部边距设置
                    .setPrivacyAlertBtnGrivaty(new int[]{RelativeLayout.CENTER_HORIZONTAL})//开窗按钮自身对齐样式
                    .setPrivacyAlertBtnBackgroundImgPath("one_click_login_two_button")//设置开窗按钮背景图片
                    .setPrivacyAlertBtnTextColor(mActivity.getColor(R.color.F1C1E1F_color))//设置开窗按钮字体颜色
                    .setPrivacyAlertBtnTextSize(16)//设置开窗按钮字大小
                    .setPrivacyAlertBtnWidth(206)//开窗按钮宽度
                    .setPrivacyAlertBtnHeigth(44)//开窗按钮高度
                    .setPrivacyAlertBefore("进入下一步前，请先阅读并同意麦萌短剧的") //开窗隐私条款前缀
                    .setWebNavColor(mActivity.getColor(R.color.white))//设置web界面导航栏颜色
                    .setWebNavTextColor(mActivity.getColor(R.color.white))//设置web界面导航区域标题颜色
                    .setWebViewStatusBarColor(mActivity.getColor(R.color.white))//设置web界面状态栏颜色
                    .create());

            // Same back-button wiring as the dark branch but with R.layout.one_login_return, which
            // also needs an ImageView with id login_getback.
            mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.one_login_return, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            ImageView ivReturn = view.findViewById(R.id.login_getback);
                            ivReturn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAuthHelper.quitLoginPage();
                                    mActivity.finish();
                                }
                            });
                        }
                    })
                    .build());

            // Registers the same overlay as the dark branch. initEight_Sex sets white text, so the
            // overlay stays white in the light style too.
            mAuthHelper.addAuthRegistViewConfig("number_logo", new AuthRegisterViewConfig.Builder()
                    .setView(initEight_Sex())
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_NUMBER)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                        }
                    })
                    .build());

            // Identical to the dark branch's privacy layout registration, so the decline button
            // behaves the same in both styles.
            mAuthHelper.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.one_click_login_secondary_popup, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            TextView ivReturn = view.findViewById(R.id.one_click_second_No);
                            ivReturn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAuthHelper.quitPrivacyPage();
                                }
                            });
                        }
                    })
                    .build());
        }
    }


    /**
     * Creates a new TextView on each call, so each branch's registration gets its own instance.
     * The text size of 28 uses the scaled-pixel unit of setTextSize(float). The D-DIN-Bold.otf
     * file must exist under assets, the same file the number field uses through
     * useNumberFontAndPath.
     */
    private TextView initEight_Sex() {
        TextView mPhoneTextView = new TextView(mContext);
        mPhoneTextView.setTextSize(28.0f);
        mPhoneTextView.setTextColor(Color.WHITE);
        Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "D-DIN-Bold.otf");
        mPhoneTextView.setTypeface(tf2);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the left margin is AppUtils.dp2px(mContext, 100.0f) while
        // the top margin is a raw 4 pixels that does not scale with density.
        lp.setMargins(AppUtils.dp2px(mContext, 100.0f), 4, 0, 0);  //设置上下左右间距
        mPhoneTextView.setLayoutParams(lp);
        return mPhoneTextView;
    }

}
