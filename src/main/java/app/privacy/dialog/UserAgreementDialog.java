/*
 * Shows an agreement dialog that can't be cancelled, whose message links each bracketed agreement
 * title to its page, with confirm and cancel handlers that notify an optional listener and then
 * dismiss. bindDismissListener stores the message in the text field and posts refreshLinks, which
 * passes that field to linkifyText. The field must be set before the posted task runs. Link and
 * handler clicks both go to the analytics helper.
 */
package app.privacy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.WelcomeAppDialogBinding;
import com.velvitra.ellatia.model.settings.useragreement.AgreementNormalActivity;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AgreementUrls;

public class UserAgreementDialog extends BaseLoadingVMDialog {
    // 匹配《协议名》形式的协议链接
    public static final Pattern LINK_PATTERN = Pattern.compile("《(用户协议|隐私政策|收集个人信息明示清单|个人信息第三方共享清单|儿童个人信息保护规则|青少年文明公约)》");

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * May stay null; the a and e handlers then only dismiss.
     */
    public ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Null until bindDismissListener runs; refreshLinks reads it instead of reading the view
     * again.
     */
    public String text;

    @Override
    public int getLayoutId() {
        return R.layout.G4;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    public UserAgreementDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public void bindDismissListener() {
        setCancelable(false);
        // Back presses and outside touches can't close the dialog, so the user leaves through the
        // a or e handlers.
        setCanceledOnTouchOutside(false);
        // 获取原始文本并设置
        text = ((WelcomeAppDialogBinding) binding).b.getText().toString();
        ((WelcomeAppDialogBinding) binding).b.setText(text);
        // 延迟到View布局稳定后执行
        ((WelcomeAppDialogBinding) binding).b.post(() -> refreshLinks());
        ((WelcomeAppDialogBinding) binding).d.setText("个人信息保护指引");
        ((WelcomeAppDialogBinding) binding).a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a calls onConfirm and a click on e calls onCancel. In both, the
                // listener runs before dismiss, and a null listener just dismisses.
                if (null!=listener){
                    listener.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((WelcomeAppDialogBinding) binding).e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener){
                    listener.onCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    @Override
    public void show() {
        super.show();
        Log.e("aaa", "aaa1");
        // requireNonNull throws NullPointerException if the dialog has no window; the attributes
        // are read only after super.show().
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        getWindow().setAttributes(params);
    }

    private void refreshLinks() {
        // Runs on the posted task, so it sees the text field set earlier in bindDismissListener.
        linkifyText(((WelcomeAppDialogBinding) binding).b, text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 将《xxx》设为可点击的ClickableSpan
    public final void linkifyText(TextView textView, String fullText) {
        // Example: for "请阅读《用户协议》和《隐私政策》" the loop finds [3,9) and then [10,16). The spans live on
        // this copy until the setText below.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        Matcher matcher = LINK_PATTERN.matcher(fullText);

        // 遍历所有匹配的协议链接
        while (matcher.find()) {
            // group(0) keeps the brackets, and the equality checks in onClick rely on them.
            final String link = matcher.group(0);
            int startIndex = matcher.start();
            // The span covers [start, end), and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing
            // when text is inserted at its edges.
            int endIndex = matcher.end();

            // 为当前协议添加ClickableSpan
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 按协议名打开对应的协议页面
                    if ("《用户协议》".equals(link)) {
                        // Only these six titles can match, so exactly one branch runs; each passes
                        // the title without brackets and its own fixed id.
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
                    // Drops the default underline and takes the link color from a resource.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getContext().getColor(R.color.r));
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置TextView属性
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method above is what routes taps to onClick, and the transparent highlight
        // hides the pressed-link tint; with no matches, the text shows plain.
        textView.setText(spannableStringBuilder);
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
