/*
 * Shows a consent dialog that can't be cancelled, whose message turns each bracketed agreement
 * title into a tappable link, and whose two click handlers report the choice to an optional
 * listener. bindDismissListener wires the clicks and posts showLinkedText, which hands the message
 * view and its text to linkifyText. Each link opens the matching agreement page with a fixed id,
 * and every click is passed to the analytics helper.
 */
package app.privacy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.WelcomeAppSecondPopupBinding;
import com.velvitra.ellatia.model.settings.useragreement.AgreementNormalActivity;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AgreementUrls;

public class SecondPopupDialog extends BaseLoadingVMDialog {
    // 匹配6种协议链接
    public static final Pattern LINK_PATTERN = Pattern.compile("《(用户协议|隐私政策|收集个人信息明示清单|个人信息第三方共享清单|儿童个人信息保护规则|青少年文明公约)》");

    public interface PopupListener {
        void onAgree();
        void onReject();
    }

    /**
     * May stay null; the click handlers then just dismiss.
     */
    public PopupListener listener;

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    public SecondPopupDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.H4;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void bindDismissListener() {
        // Back presses and outside touches don't close the dialog, so it ends through the d or c
        // click handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The posted task captures this snapshot, so linking uses this text even if the view's
        // text changes before the task runs.
        String text = ((WelcomeAppSecondPopupBinding) binding).e.getText().toString();
        ((WelcomeAppSecondPopupBinding) binding).e.setText(text);
        // 延迟到View布局稳定后执行
        ((WelcomeAppSecondPopupBinding) binding).e.post(() -> showLinkedText(text));
        // 拒绝按钮
        ((WelcomeAppSecondPopupBinding) binding).d.setOnClickListener(v -> {
            onRejectClicked(v);
        });
        // 同意按钮
        ((WelcomeAppSecondPopupBinding) binding).c.setOnClickListener(v -> {
            onAgreeClicked(v);
        });
    }

    private void onRejectClicked(View v) {
        // The listener is notified before dismiss, and the click is tracked last.
        if (listener != null) {
            listener.onReject();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAgreeClicked(View v) {
        if (listener != null) {
            listener.onAgree();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    public final void showLinkedText(String text) {
        linkifyText(((WelcomeAppSecondPopupBinding) binding).e, text);
    }

    // 将《xxx》设为可点击的协议链接
    private void linkifyText(TextView textView, String fullText) {
        // Spans go onto a copy of the text, and the view shows them only after the setText below.
        // Example: in "请阅读《用户协议》和《隐私政策》" the loop finds [3,9) and then [10,16).
        var spannableStringBuilder = new SpannableStringBuilder(fullText);
        Matcher matcher = LINK_PATTERN.matcher(fullText);

        while (matcher.find()) {
            // group(0) includes the brackets, so the equality checks in onClick compare against
            // bracketed titles.
            final String link = matcher.group(0);
            int startIndex = matcher.start();
            int endIndex = matcher.end();

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The pattern matches only these six titles, so exactly one branch runs; each
                    // branch opens the page under the title without brackets, with its own fixed
                    // id.
                    if ("《用户协议》".equals(link)) {
                        AgreementNormalActivity.start("用户协议", AgreementUrls.buildAgreementUrl(1));
                    } else if ("《隐私政策》".equals(link)) {
                        AgreementNormalActivity.start("隐私政策", AgreementUrls.buildAgreementUrl(2));
                    } else if ("《收集个人信息明示清单》".equals(link)) {
                        AgreementNormalActivity.start("收集个人信息明示清单", AgreementUrls.buildAgreementUrl(10));
                    } else if ("《个人信息第三方共享清单》".equals(link)) {
                        AgreementNormalActivity.start("个人信息第三方共享清单", AgreementUrls.buildAgreementUrl(9));
                    } else if ("《儿童个人信息保护规则》".equals(link)) {
                        AgreementNormalActivity.start("儿童个人信息保护规则", AgreementUrls.buildAgreementUrl(7));
                    } else if ("《青少年文明公约》".equals(link)) {
                        AgreementNormalActivity.start("青少年文明公约", AgreementUrls.buildAgreementUrl(6));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Removes the default underline and takes the link color from a resource.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getContext().getColor(R.color.e));
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Taps reach onClick only through LinkMovementMethod, and the transparent highlight stops
        // a tinted block showing on press; if nothing matched, the text is set plain.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
