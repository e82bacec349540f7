/*
 * Shows a dialog listing the agreements picked by the boolean flags, where each shown agreement
 * name is a tappable link that opens that agreement's screen. onSetupComplete sizes the window,
 * wires the close icon and the confirm text, then calls setupAgreementText, which reads the flags,
 * so they must be set before setup runs. The confirm text passes through the optional
 * ConfirmListener before closing. The title's alignment depends on how many '《' characters end up
 * in the shown text.
 */
package com.velvitra.ellatia.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.PopupProtocolBinding;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.ArrayList;
import java.util.List;
import com.velvitra.ellatia.utils.ScreenUtils;

public class ProtocolPopup extends BaseLoadingVMDialog {

    /**
     * Kept from the constructor and used for string and color lookups and for starting the
     * agreement activities from the links.
     */
    public Context context3;
    /**
     * showPrivacy and showSubAgreement have no setters and are set through the public fields;
     * showSubAgreement only has an effect when showMemberService is also true.
     */
    public boolean showPrivacy = false;
    public boolean showRecharge = false;
    public boolean showMemberService = false;
    public boolean showSubAgreement = false;

    public ConfirmListener listener;

    public void setShowRecharge(boolean showRecharge) {
        this.showRecharge = showRecharge;
    }

    public void setShowMemberService(boolean showMemberService) {
        this.showMemberService = showMemberService;
    }

    public ProtocolPopup(@NonNull Context context) {
        super(context, true);
        context3 = context;
    }

    /**
     * The lifecycleOwner argument is not stored; this behaves like the single-argument
     * constructor.
     */
    public ProtocolPopup(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, true);
        context3 = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_protocol;
    }

    @Override
    public int getVariableId() {
        return 33;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    @Override
    public void onSetupComplete() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is 1/1.3 of the screen width, truncated by the int cast: a 1080 px screen
            // gives 830 px (1080 / 1.3 ≈ 830.77).
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) / 1.3);
            window.setAttributes(params);
        }

        ((PopupProtocolBinding) binding).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((PopupProtocolBinding) binding).confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, confirm just closes the dialog.
                if (listener != null){
                    listener.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Joins the names of the enabled agreements in the order recharge, member service,
        // privacy, with "和" between names and "等" before the last one when it sits past index 2.
        List<String> agreementText = new ArrayList<>();
        if (showRecharge){
            agreementText.add(context3.getString(R.string.recharge_agreement));
        }
        if (showMemberService){
            agreementText.add(context3.getString(R.string.member_service_agreement));
        }
        if (showPrivacy){
            agreementText.add(context3.getString(R.string.privacy_policy));
        }
        String text = "";
        for (int i = 0; i < agreementText.size(); i++) {
            if (TextUtils.isEmpty(text)) {
                text =  agreementText.get(i) ;
            } else {
                if (i == agreementText.size() - 1 && i > 2){
                    text += "等" + agreementText.get(i) ;
                }else {
                    text += "和" + agreementText.get(i) ;
                }
            }
        }
        text.replaceAll("《", "").replaceAll("》", "");
        setupAgreementText();


    }



    /**
     * Builds the title as the prefix string followed by each enabled agreement name, in the order
     * privacy, recharge, member service, then the sub agreement.
     */
    private void setupAgreementText() {
        try {
            String privacyPolicy = context3.getString(R.string.privacy_policy);
            String rechargeAgreement = context3.getString(R.string.recharge_agreement);

            String memberServiceAgreement = context3.getString(R.string.member_service_agreement);
            String subAgreement = context3.getString(R.string.sub_agreement);

            String agreementVersion2 = context3.getString(R.string.agreement_prefix);

            // 创建带有可点击链接的SpannableStringBuilder
            SpannableStringBuilder ssb = new SpannableStringBuilder(agreementVersion2);

            // 处理隐私政策链接
            if (showPrivacy) {
                ssb.append(privacyPolicy);
                // Each span covers just the name appended above: from length minus name length to
                // length. With a 10-char prefix and a 6-char name, the span covers [10, 16).
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context3, PrivacyPolicyActivity.class);
                        context3.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, ssb.length() - privacyPolicy.length(), ssb.length(), 0);
                ssb.setSpan(new ForegroundColorSpan(context3.getColor(R.color.agreement_link)), ssb.length() - privacyPolicy.length(), ssb.length(), 0);
                // A background color of 0 is fully transparent ARGB, so the link gets no visible
                // background.
                ssb.setSpan(new BackgroundColorSpan(0), ssb.length() - privacyPolicy.length(), ssb.length(), 0);
                // ClickableSpan underlines link text by default; this span's draw state turns
                // underlining off for the same range.
                ssb.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 不绘制下划线
                    }
                }, ssb.length() - privacyPolicy.length(), ssb.length(), 0);
                ssb.append("");
            }
            if (showRecharge) {
                ssb.append(rechargeAgreement);
                // 使用ClickableSpan使这部分文本可点击
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // 处理点击事件，比如打开一个新的Activity或者URL
                        Intent intent = new Intent(context3, RechargeAgreementActivity.class);
                        context3.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, ssb.length() - rechargeAgreement.length(), ssb.length(), 0); // 将最后一部分设置为可点击

                ssb.setSpan(new ForegroundColorSpan(context3.getColor(R.color.agreement_link)), ssb.length() - rechargeAgreement.length(), ssb.length(), 0);
                ssb.setSpan(new BackgroundColorSpan(0), ssb.length() - rechargeAgreement.length(), ssb.length(), 0);
                ssb.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 不绘制下划线
                    }
                }, ssb.length() - rechargeAgreement.length(), ssb.length(), 0);
                ssb.append("");
            }
            if (showMemberService) {
                ssb.append(memberServiceAgreement);
                // 使用ClickableSpan使这部分文本可点击
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // 处理点击事件，比如打开一个新的Activity或者URL
                        Intent intent = new Intent(context3, MemberServiceAgreementActivity.class);
                        context3.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, ssb.length() - memberServiceAgreement.length(), ssb.length(), 0); // 将最后一部分设置为可点击

                ssb.setSpan(new ForegroundColorSpan(context3.getColor(R.color.agreement_link)), ssb.length() - memberServiceAgreement.length(), ssb.length(), 0);
                ssb.setSpan(new BackgroundColorSpan(0), ssb.length() - memberServiceAgreement.length(), ssb.length(), 0);
                ssb.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 不绘制下划线
                    }
                }, ssb.length() - memberServiceAgreement.length(), ssb.length(), 0);
                // Unlike the agreement names, the sub agreement gets color and no-underline spans
                // but no ClickableSpan, so it is styled but not tappable.
                if (showSubAgreement) {
                    ssb.append(subAgreement);
                    ssb.setSpan(new ForegroundColorSpan(context3.getColor(R.color.agreement_link)), ssb.length() - subAgreement.length(), ssb.length(), 0);
                    ssb.setSpan(new BackgroundColorSpan(0), ssb.length() - subAgreement.length(), ssb.length(), 0);
                    ssb.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false); // 不绘制下划线
                        }
                    }, ssb.length() - subAgreement.length(), ssb.length(), 0);

                }
                ssb.append("");
            }

            ((PopupProtocolBinding) binding).titleText.setMovementMethod(LinkMovementMethod.getInstance());
            ((PopupProtocolBinding) binding).titleText.setText(ssb);
            ((PopupProtocolBinding) binding).titleText.setHighlightColor(Color.TRANSPARENT);
            // 统计文本中《 字符的数量
            String protocolText = ((PopupProtocolBinding) binding).titleText.getText().toString();
            // Counts every '《' in the displayed text, not just consecutive ones. If two appended
            // names each hold one '《', the count is 2 and the text is left-aligned.
            int consecutiveCount = 0;
            for (int i = 0; i < protocolText.length(); i++) {
                if (protocolText.charAt(i) == '《') {
                    consecutiveCount++;
                }
            }

            if (consecutiveCount > 1 || showSubAgreement) {
                // 多于一个协议或显示附加协议时左对齐
                ((PopupProtocolBinding) binding).titleText.setGravity(Gravity.LEFT);
            } else {
                // 否则居中显示
                ((PopupProtocolBinding) binding).titleText.setGravity(Gravity.CENTER);
            }

        } catch ( Exception e ) {
            // Any failure while building leaves the title as the layout set it; the error is only
            // printed.
            e.printStackTrace();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener{
        void onConfirm();
    }

}
