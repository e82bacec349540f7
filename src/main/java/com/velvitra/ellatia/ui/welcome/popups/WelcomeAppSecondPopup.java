/*
 * Bottom popup asking the user to accept the user agreement and privacy policy before using the
 * app. onCreate puts the app name into the title, turns each bracketed agreement title in the
 * agreement text into a coloured link to its activity, and wires the agree and disagree buttons.
 * Each button notifies the optional listener and then dismisses. The listener should be set
 * through setOnAgreeListener before the popup is shown; otherwise the buttons only close it.
 */
package com.velvitra.ellatia.ui.welcome.popups;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WelcomeAppSecondPopup extends BottomPopupView {

    // 定义一个监听器接口
    public interface AgreementListener {
        void onAgree();
        void onDisagree();
    }

    /**
     * May be null. Both buttons check it and still call dismiss() either way.
     */
    public AgreementListener agreeListener;

    // 用于识别《用户协议》和《隐私政策》的正则表达式
    public static final Pattern AGREEMENT_PATTERN = Pattern.compile("《(用户协议|隐私政策)》");

    public WelcomeAppSecondPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_welcome_app_second;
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
    public void onCreate() {
        super.onCreate();
        LinearLayout btnAgree = findViewById(R.id.ll_agree);
        TextView btnDisagree = findViewById(R.id.tv_disagree);
        TextView agreementText = findViewById(R.id.tv_agreement);
        TextView tvTitle = findViewById(R.id.tv_title);

        // The app name comes from the string resource through the host activity, so the popup must
        // be attached to an activity when created.
        tvTitle.setText("您需要同意以上协议后，才能使用"+getActivity().getString(R.string.app_name) +"。");

        // Links are built from the text already set in the layout, so the layout text decides
        // which spans appear. Text without either title gets no spans.
        highlightAgreementLinks(agreementText, agreementText.getText().toString());

        btnDisagree.setOnClickListener(view -> {
            if (agreeListener != null) {
                agreeListener.onDisagree();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        btnAgree.setOnClickListener(view -> {
            if (agreeListener != null) {
                agreeListener.onAgree();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void highlightAgreementLinks(TextView textView, String text) {
        // The builder copies the same string that the matcher scans, so match offsets index the
        // spans correctly.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);

        Matcher matcher = AGREEMENT_PATTERN.matcher(text);
        // Each occurrence gets its own span, including repeats. In "x《用户协议》" the match starts at 1
        // and ends at 7, so the brackets are inside the link.
        while (matcher.find()) {
            // Group 1 holds only the title without the brackets, which is what onClick compares
            // against.
            final String agreement = matcher.group(1);
            int start = matcher.start();
            int end = matcher.end();

            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The pattern only matches these two titles, so one of these branches runs for
                    // each span.
                    if ("用户协议".equals(agreement)) {
                        Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                        getActivity().startActivity(intent);
                    } else if ("隐私政策".equals(agreement)) {
                        Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                        getActivity().startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // 去掉下划线并设置颜色
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                    // The colour is read through the application context, so it does not depend on
                    // the popup's own context.
                    ds.setColor(MyApplication.context.getColor(R.color.agreement_link)); // 设置颜色
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod, a TextView does not deliver taps to ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // 确保可以点击
        textView.setText(spannableBuilder);
    }

    /**
     * Replaces any earlier listener. Passing null makes both buttons only dismiss.
     */
    public void setOnAgreeListener(AgreementListener listener) {
        this.agreeListener = listener;
    }
}
