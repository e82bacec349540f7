/*
 * Bottom-anchored first-run dialog showing the agreement text, in which "《用户协议》" and "《隐私政策》" are
 * tappable and open the matching screens. Agreeing stores a non-empty "UserAgreement" value, which
 * WelcomeActivity checks to skip this dialog on later launches, then opens the ad screen and
 * finishes the host activity. Disagreeing dismisses this dialog and opens WelcomeAppSecondPopup as
 * a second prompt. The view, click handlers and window settings are all set up in the constructor
 * through getView.
 */
package com.velvitra.ellatia.ascreen.welcome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.OpenScreenAdvertiSingActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.velvitra.ellatia.utils.ScreenUtils;

/**
 * 启动页弹窗,打开app第一次弹窗
 */
public class WelcomeAppDialog extends Dialog {
  private final Activity activity;
  /**
   * Group 1 captures the title without the brackets, while the span covers the whole match,
   * including 《 and 》.
   */
  private static final Pattern PATTERN = Pattern.compile("《(用户协议|隐私政策)》");
  private TextView welcomeAppDialogContent;
  private String originalText;
  
  public WelcomeAppDialog(Activity activity) {
    super(activity, R.style.CustomProgressDialog);
    this.activity = activity;
    View view = getView();
    setContentView(view);
  }
  
  private View getView(){
    // Serves only as the inflate parent, with attachToRoot false. If the activity has no such view
    // this is null, and the layout's root parameters are then ignored.
    ViewGroup viewGroup = activity.findViewById(R.id.welcomeAppDialogLinearLayout);
    View view = LayoutInflater.from(activity)
        .inflate(R.layout.welcome_app_dialog, viewGroup, false);
    //设置隐私协议内容
    welcomeAppDialogContent = view.findViewById(R.id.welcomeAppDialogContent);
    //给隐私协议部分文字添加点击事件
    originalText = welcomeAppDialogContent.getText().toString();
    // Runs on the text read from the inflated layout, so the spans line up with exactly what the
    // layout shows.
    agreement(welcomeAppDialogContent,originalText);
    //同意隐私协议
    LinearLayout welcomeAgree = view.findViewById(R.id.welcomeAgree);
    welcomeAgree.setOnClickListener(new View.OnClickListener() {
  
      @Override
      public void onClick(View v) {
        dismiss();
        //检查是否勾选用户协议  false 没有勾选 弹出用户协议弹窗,true 自动跳转主页,可以看视频
        SPUtil.putSPString(activity,"UserAgreement","已勾选");
        Intent intent = new Intent(activity, OpenScreenAdvertiSingActivity.class);
        activity.startActivity(intent);
        activity.finish();
      }
    });
    //不同意隐私协议
    TextView welcomeDisagree = view.findViewById(R.id.welcomeDisagree);
    welcomeDisagree.setOnClickListener(new View.OnClickListener() {
  
      @Override
      public void onClick(View v) {
        // Dismissing first means the second popup replaces this dialog instead of appearing over
        // it.
        dismiss();
  
        secondShow();
      }
    });
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Sets the width to the screen width minus 22 dp. The show override later sets it to the full
    // screen width, so this value lasts only until show runs.
    attributes.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity,22);
    //从底部弹起
    window.setGravity(Gravity.BOTTOM);
    //设置动画
    window.setWindowAnimations(R.style.dialogAnim);
    window.setAttributes(attributes);
    return view;
  }
  /**
   * 给隐私协议部分文字添加点击事件
   * @param messageView 需要设置点击事件的TextView
   * @param message 整个协议的文字
   */
  private void agreement(TextView messageView, String message) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
    Matcher matcher = PATTERN.matcher(message);
    // Each match gets its own span. For example, text containing both titles yields two clickable
    // ranges, and text with neither title stays plain.
    while (matcher.find()) {
      String matchText = matcher.group(1);
      int start = matcher.start( );
      int end = matcher.end( );
      spannableStringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if ("用户协议".equals(matchText)){
            Intent intent = new Intent(activity, UserAgreementActivity.class);
            activity.startActivity(intent);
          } else if ("隐私政策".equals(matchText)) {
            Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
            activity.startActivity(intent);
          }
        }
        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          // Removes the default link underline and colors the clickable ranges with banner_select.
          ds.setUnderlineText(false);
          ds.setColor(activity.getColor(R.color.banner_select));
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // LinkMovementMethod delivers taps to the ClickableSpans; without it their onClick would not
    // fire.
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    messageView.setText(spannableStringBuilder);
  }
  
  /**
   * 第二弹窗显示
   */
  private void secondShow(){
    new XPopup.Builder(getContext())
        .hasShadowBg(true)
        .isDarkTheme(true)
        .dismissOnTouchOutside(false).enableDrag(false)
        .asCustom(new WelcomeAppSecondPopup(activity))
        .show();
  }
  
  @Override
  public void show() {
    super.show();
    Log.e("aaa","aaa1");
    // Runs after super.show so the window attributes are in place. The width becomes the full
    // pixel width from the activity's display metrics.
    WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
    params.width = getScreenWidth(activity);
    getWindow().setAttributes(params);
  }
  
  /**
   * Casts the context to Activity, so callers must pass an Activity.
   */
  public int getScreenWidth(Context context) {
    DisplayMetrics metric = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
    return metric.widthPixels;
  }
  
  @Override
  public void dismiss() {
    super.dismiss();
  }
}
