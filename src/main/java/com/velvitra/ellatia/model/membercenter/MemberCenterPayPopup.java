/*
 * Shows the payment agreement sheet used before recharging or opening a membership, and turns the
 * agreement titles in its text into links. onCreate reads the text already in
 * member_center_popop_text. It marks each bracketed title with a ClickableSpan that opens the
 * matching agreement screen, then writes the result back. The two buttons report the user's choice
 * by posting a MemberCenterPayEvent on the default EventBus, false for close and true for agree,
 * and then dismiss the sheet.
 */
package com.velvitra.ellatia.model.membercenter;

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
import com.velvitra.ellatia.model.membercenter.memberserviceagreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.rechargeagreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.wxapi.WXPayUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import com.velvitra.ellatia.model.membercenter.event.MemberCenterPayEvent;

/**
 * 充值或 开通会员  支付弹窗协议确认
 */
public class MemberCenterPayPopup extends BottomPopupView {
    /**
     * Group 1 captures the bare title. For the text "阅读《隐私协议》" the match spans the title with its
     * 《》 brackets, while group(1) is just "隐私协议".
     */
    private static final Pattern PATTERN = Pattern.compile("《(会员服务协议|隐私协议|充值协议)》");

    public MemberCenterPayPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.membercenterpay_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView memberCenterText = findViewById(R.id.member_center_popop_text);
        String text = memberCenterText.getText().toString();
        SpannableStringBuilder spannableString =
                new SpannableStringBuilder(text);
        Matcher matcher = PATTERN.matcher(text);
        // Every occurrence gets its own span, so a title that appears twice is linked twice; text
        // with no match is set back unchanged.
        while (matcher.find()) {
            // Copied into a final local so that each anonymous span keeps its own title.
            final String matchText = matcher.group(1);
            int start = matcher.start();
            int end = matcher.end();

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The pattern admits only these three titles, so exactly one branch runs for
                    // any click.
                    if ("会员服务协议".equals(matchText)) {
                        Intent intent = new Intent(getActivity(), MemberServiceAgreementActivity.class);
                        getActivity().startActivity(intent);
                    } else if ("隐私协议".equals(matchText)) {
                        Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                        getActivity().startActivity(intent);
                    } else if ("充值协议".equals(matchText)) {
                        Intent intent = new Intent(getActivity(), RechargeAgreementActivity.class);
                        getActivity().startActivity(intent);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 取消下划线
                    ds.setColor(getActivity().getColor(R.color.banner_select)); // 设置超链接颜色
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans,
        // so the links would not respond.
        memberCenterText.setMovementMethod(LinkMovementMethod.getInstance());
        memberCenterText.setText(spannableString);


        LinearLayout memberColseClose = findViewById(R.id.member_close_close);
        memberColseClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回false现在不同意支付协议
                EventBus.getDefault().post(new MemberCenterPayEvent(false));
                dismiss();
            }
        });

        LinearLayout memberColseOk = findViewById(R.id.member_close_ok);
        memberColseOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回true同意支付协议
                WXPayUtil.isWxAppInstalled(MyApplication.context);
                EventBus.getDefault().post(new MemberCenterPayEvent(true));
                dismiss();
            }
        });

    }

    /**
     * Both size overrides only defer to the parent class.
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
