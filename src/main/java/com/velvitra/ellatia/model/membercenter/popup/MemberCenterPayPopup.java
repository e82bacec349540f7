/*
 * Payment confirmation bottom sheet. It turns the agreement titles written in its layout text into
 * tappable links, each opening its own agreement screen. The view with id ll_member_center_pay
 * posts a MemberCenterPayEvent with false, and the one with id ll_member_center_close calls
 * WeChatChecker.isWeChatInstalled and posts the event with true. Each button then dismisses the
 * sheet. Link setup happens in onCreate, after the layout is inflated, because it reads the text
 * already placed in the TextView.
 */
package com.velvitra.ellatia.model.membercenter.popup;


import com.velvitra.ellatia.model.membercenter.event.MemberCenterPayEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.share.WeChatChecker;
import org.greenrobot.eventbus.EventBus;

/**
 * Payment confirmation sheet. Its two buttons report the choice through EventBus as a
 * MemberCenterPayEvent flag (MemberCenterActivity subscribes to it).
 */
public class MemberCenterPayPopup extends BottomPopupView {

    /**
     * Group 1 captures the name without the 《》 brackets, and that name is used to choose a screen.
     * The whole match, brackets included, becomes the clickable range.
     */
    public static final Pattern agreementPattern = Pattern.compile("《(VIP会员服务协议|隐私协议|充值协议)》");
    public MemberCenterPayPopup(@NonNull Context context) {
        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_member_center_pay;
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

        TextView tvAgreement = findViewById(R.id.tv_agreement);
        // The links come from whatever text the layout supplies. A title outside the three
        // alternatives stays plain text.
        String fullText = tvAgreement.getText().toString();
        highlightAgreementLinks(tvAgreement, fullText);
        LinearLayout llMemberCenterPay = findViewById(R.id.ll_member_center_pay);
        LinearLayout llMemberCenterClose = findViewById(R.id.ll_member_center_close);
        llMemberCenterPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MemberCenterPayEvent(false));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        llMemberCenterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeChatChecker.isWeChatInstalled(MyApplication.context);
                EventBus.getDefault().post(new MemberCenterPayEvent(true));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Each match gets its own ClickableSpan, so a title that appears twice becomes two links. For
     * example, in "同意《隐私协议》", start and end cover "《隐私协议》", the captured name is "隐私协议", and a tap
     * opens PrivacyPolicyActivity. If nothing matches, the text is set back unchanged.
     */
    public final void highlightAgreementLinks(TextView textView, String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Matcher matcher = agreementPattern.matcher(text);

        while (matcher.find()) {
            String agreementName = matcher.group(1);
            int start = matcher.start();
            int end = matcher.end();

            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                    // The name comes from the regex, so it is always one of these three strings,
                    // and exactly one branch runs.
                    if ("VIP会员服务协议".equals(agreementName)) {
                        Intent intent =new Intent(getActivity(), MemberServiceAgreementActivity.class);

                        getActivity().startActivity(intent);
                    } else if ("隐私协议".equals(agreementName)) {
                        Intent intent =new Intent(getActivity(), PrivacyPolicyActivity.class);


                        getActivity().startActivity(intent);
                    } else if ("充值协议".equals(agreementName)) {
                        Intent intent =new Intent(getActivity(), RechargeAgreementActivity.class);


                        getActivity().startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline and colors the link with
                    // R.color.agreement_link.
                    ds.setUnderlineText(false);
                    ds.setColor(getActivity().getColor(R.color.agreement_link));
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
        // A transparent highlight hides the colored background that otherwise appears on a pressed
        // link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
