/*
 * Second prompt, shown as an XPopup bottom sheet after the user declines the first dialog.
 * Declining here ends the process with System.exit(0). Agreeing stores the same "UserAgreement"
 * value as the first dialog and opens the ad screen in a fresh task. The agreement text gets the
 * same tappable title spans as in WelcomeAppDialog.
 */
package com.velvitra.ellatia.ascreen.welcome;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.OpenScreenAdvertiSingActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WelcomeAppSecondPopup
    extends BottomPopupView
{
  private static final Pattern PATTERN = Pattern.compile("《(用户协议|隐私政策)》");
  public WelcomeAppSecondPopup(Context context) {
    super(context);
  }
  
  @Override
  protected int getImplLayoutId() {
    return R.layout.welcome_app_second_popup;
  }
  
  @Override
  protected void onCreate() {
    super.onCreate();
    //同意隐私协议
    LinearLayout welcomeSecondAgree=findViewById(R.id.welcomeSecondAgree);
    //不同意隐私协议
    TextView welcomeSecondDisagree =findViewById(R.id.welcomeSecondDisagree);
    TextView welcomeSecondAgreement = findViewById(R.id.welcomeSecondAgreement);
    String messageView = welcomeSecondAgreement.getText().toString();
    // Spans are built over the layout's own text, so a title becomes clickable only if it appears
    // inside 《》 in that string.
    agreement(welcomeSecondAgreement,messageView);
    welcomeSecondDisagree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Ends the whole process at once, without dismissing the popup or finishing the activity.
        System.exit(0);
      }
    });
    welcomeSecondAgree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //检查是否勾选用户协议  false 没有勾选 弹出用户协议弹窗,true 自动跳转主页,可以看视频
        SPUtil.putSPString(getActivity(), "UserAgreement","已勾选");
        dismiss();
        Intent intent = new Intent(getContext(), OpenScreenAdvertiSingActivity.class);
        //在新任务中打开并清除原任务中的所有Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
      }
    });
  }
  
  /**
   * 给隐私协议部分文字添加点击事件
   * @param messageView 需要设置点击事件的TextView
   * @param message 整个协议的文字
   */
  private void agreement(TextView messageView, String message) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
    Matcher matcher = PATTERN.matcher(message);
    while (matcher.find()) {
      String matchText = matcher.group(1);
      int start = matcher.start( );
      int end = matcher.end( );
      spannableStringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if ("用户协议".equals(matchText)){
            Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
            getActivity().startActivity(intent);
          } else if ("隐私政策".equals(matchText)) {
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            getActivity().startActivity(intent);
          }
        }
        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setUnderlineText(false);
          // The color comes from the application context here, while the first dialog uses its
          // activity.
          ds.setColor(MyApplication.context.getColor(R.color.banner_select));
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    messageView.setText(spannableStringBuilder);
  }
  /**
   * Both size overrides return the parent's values unchanged.
   */
  @Override
  protected int getMaxWidth() {
    return super.getMaxWidth();
  }
  
  @Override
  protected int getMaxHeight() {
    return super.getMaxHeight();
  }
}
