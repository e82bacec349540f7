/*
 * A centered popup that asks the user to accept the user agreement and privacy policy before
 * logging in. onCreate sets the prompt text and turns each title that linkPattern finds into a
 * clickable span that opens the matching agreement screen. It then wires two buttons that report a
 * Boolean to the Callback given at construction. The popup decides nothing about login itself; its
 * only output is that Boolean.
 */
package com.velvitra.ellatia.login.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录前确认同意协议的弹窗
 */
public class UncheckLoginPopup extends CenterPopupView {

    /**
     * Captures the title between the 《》 marks. Only these two titles match, so any other bracketed
     * text stays plain.
     */
    public static final Pattern linkPattern = Pattern.compile("《(用户协议|隐私政策)》");
    /**
     * Held as the raw Callback type, so onSuccess accepts any Object; only the constructor limits
     * callers to Callback<Boolean>.
     */
    public final Callback callback;

    public UncheckLoginPopup(@NonNull Context context, Callback<Boolean> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.U3;
    }

    /**
     * Returns the base class width unchanged, so the popup keeps its default maximum width.
     */
    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView logReg = findViewById(R.id.gj);
        TextView textView = findViewById(R.id.s7);
        // The text is set and then read back, so the string the regex scans matches what the
        // TextView shows and the match offsets line up with the span positions.
        textView.setText("请阅读并同意《用户协议》《隐私政策》");
        String text = textView.getText().toString();
        // 使用 SpannableStringBuilder 来处理富文本
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // 查找每个 "《》" 中的文本并设置为可点击链接
        Matcher matcher = linkPattern.matcher(text);
        // For the prompt text there are two matches: group(1) is 用户协议 on the first pass and 隐私政策
        // on the second.
        while (matcher.find()) {
            String linkText = matcher.group(1);  // 获取链接文本，例如 "用户协议" 或 "隐私政策"
            // start and end cover the whole match, marks included. 《用户协议》 spans 6 to 12 and 《隐私政策》
            // spans 12 to 18, so the 《 and 》 marks are clickable too.
            int start = matcher.start();
            int end = matcher.end();

            // 设置跳转链接
            spannable.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(View widget) {
                                      // 处理跳转逻辑
                                      if ("用户协议".equals(linkText)) {
                                          Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                                          getActivity().startActivity(intent);
                                      } else if ("天翼账号服务与协议".equals(linkText)) {
                                          Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                                          getActivity().startActivity(intent);
                                      } else if ("隐私政策".equals(linkText)) {
                                          Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                                          getActivity().startActivity(intent);
                                      }
                                      // Reports the tap to the analytics helper after the screen
                                      // is started.
                                      SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                  }

                                  @Override
                                  // 重写updateDrawState移除下划线并设置链接颜色（仅影响这段链接文本）
                                  public void updateDrawState(TextPaint ds) {
                                      // The color comes from the application context, so the link
                                      // color does not depend on the popup's theme.
                                      super.updateDrawState(ds);
                                      ds.setUnderlineText(false);  // 关闭当前TextView中这段文本的下划线
                                      ds.setColor(MyApplication.context.getColor(R.color.o));
                                  }
                              },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, a ClickableSpan is drawn but never receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
        // A transparent highlight stops a colored background from flashing over a link while it is
        // pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        // This button reports false and logReg reports true. The callback runs before dismiss() in both
        // cases.
        findViewById(R.id.R4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess(false);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        logReg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess(true);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
