/*
 * Shows a bottom sheet that makes agreement names in its text clickable. onCreate takes the text
 * already set on a view from the inflated layout, and linkifyAgreements attaches one ClickableSpan
 * to each bracketed name that agreementPattern finds. Each span opens the matching agreement
 * screen in the host activity. Both buttons only dismiss the popup and report the click to Sensors
 * analytics.
 */
package com.velvitra.ellatia.model.membercenter.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeAgreementPopup extends BottomPopupView {

    // 协议名称正则（匹配书名号《》中的协议名称）
    public static final Pattern agreementPattern = Pattern.compile("《(VIP会员服务协议|隐私协议|充值协议)》");

    public RechargeAgreementPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.W3;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化协议TextView
        TextView tvAgreement = findViewById(R.id.Ka);
        // Links are built from whatever text the layout already holds, so a name becomes clickable
        // only if it appears there inside 《》 exactly as agreementPattern spells it.
        String fullText = tvAgreement.getText().toString();
        linkifyAgreements(tvAgreement, fullText);

        // 取消按钮点击事件
        LinearLayout btnCancel = findViewById(R.id.La);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeAgreementPopup.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 确认按钮点击事件
        LinearLayout btnConfirm = findViewById(R.id.Ja);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeAgreementPopup.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Gives each match of agreementPattern its own ClickableSpan, then puts the spanned copy back
     * into the view. Text with no match is set back unchanged but still gets the link movement
     * method.
     */
    private void linkifyAgreements(TextView textView, String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Matcher matcher = agreementPattern.matcher(text);

        while (matcher.find()) {
            String agreementName = matcher.group(1); // 匹配到的协议名称（不含书名号）
            // The span covers the whole match, brackets included. In "同意《隐私协议》" the match runs
            // from index 2 to 8, so all six characters 《隐私协议》 can be tapped.
            int start = matcher.start();
            int end = matcher.end();

            // 添加点击事件
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 根据协议名称跳转对应页面
                    if ("VIP会员服务协议".equals(agreementName)) {
                        // Routing compares the captured name with the same three strings as the
                        // pattern's alternatives. A name added to the pattern also needs a branch
                        // here, or its link opens nothing.
                        Intent intent = new Intent(getActivity(), MemberServiceAgreementActivity.class);
                        getActivity().startActivity(intent);
                    }else if ("隐私协议".equals(agreementName)) {
                        Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                        getActivity().startActivity(intent);
                    }else if ("充值协议".equals(agreementName)){
                        Intent intent = new Intent(getActivity(), RechargeAgreementActivity.class);
                        getActivity().startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the default link styling from super, then removes the underline and
                    // replaces the colour with a color resource.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // 从 colors.xml 获取颜色
                    ds.setColor(getActivity().getColor(R.color.R));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置链接可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps on ClickableSpans are only dispatched because LinkMovementMethod is set just above.
        // The transparent highlight stops a tapped link from showing a selection background.
        textView.setText(spannable);
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    // 确认按钮点击的回调
    public interface ConfirmListener {
    }

    public void setOnConfirmListener(ConfirmListener listener) {
    }
}
