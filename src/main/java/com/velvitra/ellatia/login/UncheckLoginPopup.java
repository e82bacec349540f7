/*
 * Bottom popup, opened from LoginActivity with a phone number, a verification code and a count,
 * that confirms and then performs the login. onCreate makes each 《用户协议》 or 《隐私政策》 in the layout's
 * text clickable, opening the matching agreement or privacy activity. The cancel row dismisses the
 * popup. The confirm row posts LoginCheckEvent(true), sends a LoginApi request with the stored
 * phone number and code, and dismisses at once without waiting for the reply. On code 200 the
 * callback stores the login flag and the token, sets the Authorization header, saves the user id
 * and nickname, posts two events, calls LoginSuccess unless count is -1, and finishes the
 * activity; a failed request shows a toast with the exception message.
 */
package com.velvitra.ellatia.login;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.LoginApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.login.event.LoginCheckEvent;
import com.velvitra.ellatia.model.settings.UnloginEvent;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.event.LoginEvent;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UncheckLoginPopup extends BottomPopupView implements OnHttpListener {

     private LoginActivity loginActivity;
    private String loginPhoneNumber;
    private String loginVerificationCode;
    /**
     * Forwarded in LoginEvent; a value of -1 also skips the LoginSuccess call.
     */
    private int count;

    public UncheckLoginPopup(@NonNull LoginActivity activity, String loginPhoneNumber, String loginVerificationCode, int count) {
        super(activity);
        this.loginActivity = activity;
        this.loginPhoneNumber = loginPhoneNumber;
        this.loginVerificationCode = loginVerificationCode;
        this.count = count;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_secondary_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Only delegates, so the popup uses the library's default maximum width.
        return super.getMaxWidth();
    }

     @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout uncheckUnLoginNo = findViewById(R.id.uncheck_unLogin_No);
        LinearLayout uncheckUnLoginOk = findViewById(R.id.uncheck_unLogin_Ok);

        TextView loginSecondaryText = findViewById(R.id.login_secondary_text);
        // The pattern runs over the text as loaded from the layout, so spans appear only where
        // that text contains the bracketed names.
        String fullText = loginSecondaryText.getText().toString();

        SpannableStringBuilder spanText = new SpannableStringBuilder(fullText);
        // PATTERN is declared at the bottom, but as a static final it is set when the class loads,
        // before onCreate can run.
        Matcher matcher = PATTERN.matcher(fullText);

        while (matcher.find()) {
            // Group 1 leaves out the brackets; matchText is final, so each span keeps its own name
            // for the checks in onClick.
            final String matchText = matcher.group(1); // 捕获组内容（如"用户协议"）
            // start and end cover the whole match, brackets included. For "同意《用户协议》" the match
            // runs from 2 to 8, so all six characters from 《 to 》 respond to taps.
            int start = matcher.start();
            int end = matcher.end();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if ("用户协议".equals(matchText)) {
                        Intent intent = new Intent(UncheckLoginPopup.this.getActivity(), UserAgreementActivity.class);
                        UncheckLoginPopup.this.getActivity().startActivity(intent);
                    } else if ("隐私政策".equals(matchText)) {
                        Intent intent = new Intent(UncheckLoginPopup.this.getActivity(), PrivacyPolicyActivity.class);
                        UncheckLoginPopup.this.getActivity().startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the link underline and draws the span in the banner_select colour.
                    ds.setUnderlineText(false);
                    ds.setColor(MyApplication.context.getColor(R.color.banner_select));
                }
            };

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable
            // span.
            spanText.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan.
        loginSecondaryText.setMovementMethod(LinkMovementMethod.getInstance());
        loginSecondaryText.setText(spanText);


         uncheckUnLoginNo.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
             UncheckLoginPopup.this.dismiss();
            }
        });
         uncheckUnLoginOk.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {

             // Posted before the request is sent, so listeners get it whether or not the login
             // succeeds.
             EventBus.getDefault().post(new LoginCheckEvent(true));

             //  调用登录接口
             EasyHttp.post(loginActivity)
                     .api(new LoginApi(loginPhoneNumber, loginVerificationCode))
                     .request(new HttpCallbackProxy<HttpData<LoginApi.DataBean>>(loginActivity) {
                         @Override
                         public void onHttpSuccess(HttpData<LoginApi.DataBean> result) {
                             super.onHttpSuccess(result);
                             // ObjectUtil.equal compares the boxed 200 with getCode without
                             // failing on null; any other code skips every step below.
                             if (ObjectUtil.equal(200, result.getCode())){
                                 SPUtil.put(MyApplication.context,"isLogin", "isLogin");
                                 // The token is stored with the same "Bearer " prefix that goes
                                 // into the Authorization header below.
                                 SPUtil.put(MyApplication.context,"token", "Bearer " + result.getData().getToken());
                                 new StyleableToast.Builder(MyApplication.context).
                                         text("登录成功").
                                         cornerRadius(6).
                                         textSize(16).
                                         textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF)).
                                         backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E)).
                                         show();
                                 // 更新API请求头
                                 EasyConfig.getInstance()
                                         .addHeader("Authorization", "Bearer " + result.getData().getToken());

                                 // 存储用户信息
                                 String nickname = result.getData().getLoginUser().getNickname();
                                 SPUtil.putSPString(loginActivity, "userId", result.getData().getLoginUser().getUserId());
                                 SPUtil.putSPString(loginActivity, "userprofileName", nickname);

                                 // 发布登录事件
                                 EventBus.getDefault().post(new UnloginEvent("登录成功"));
                                 // Carries 1 and the count from the constructor.
                                 EventBus.getDefault().post(new LoginEvent(1,count));

                                 // A count of -1 skips LoginSuccess, but the activity is still
                                 // finished below.
                                 if (count != -1) {
                                     loginActivity.LoginSuccess();
                                 }

                                 loginActivity.finish();
                             }

                         }

                         @Override
                         public void onHttpFail(Exception e) {
                             super.onHttpFail(e);
                             // Shows the exception's message as the toast text.
                             new StyleableToast.Builder(MyApplication.context).
                                     text(e.getMessage()).
                                     cornerRadius(6).
                                     textSize(16).
                                     textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF)).
                                     backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E)).
                                     show();

                         }
                     });

            // Runs right after the request is queued, so the callbacks fire after the popup is
            // gone; that is why they use loginActivity and not this view.
            UncheckLoginPopup.this.dismiss();
            }
        });

         }

    /**
     * These listener methods are empty; the login request reports through its own
     * HttpCallbackProxy.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    // 捕获组为书名号内的协议名称
    private static final Pattern PATTERN = Pattern.compile("《(用户协议|隐私政策)》");
}
