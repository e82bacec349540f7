/*
 * Shows the result of a sign-in that granted member days: the granted number, and either a
 * final-day message or a highlighted progress line. It is a PriorityPopup driven by PopupQueue.
 * FastGetVipDialog builds it with the sign result, sets its page info and enqueues it. The click
 * listener it binds dismisses it, which lets the queue move on and then notifies helper.
 */
package com.velvitra.ellatia.ui.sign;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogGetVipBinding;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.PopupTracker;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.utils.ColorSpanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

// 描述：签到会员弹（点击领取按钮的）
public class GetVipDialog extends BaseLoadingVMDialog<BaseViewModel, DialogGetVipBinding> implements PriorityPopup {
    public String pageName;
    public String pageId;
    public DialogCallback helper;
    public SignTaskProgressApi.ReportSignResult signResult; // 弹框内容数据集
    /**
     * Tracking data from setPageInfo, read by show when reporting exposure.
     */
    public GetSignInTaskApi.AdvConfig advConfig;
    public Runnable dismissListener;   // PopupQueue 注册进来的回调

    public GetVipDialog(@NonNull Context context, boolean fullwindow, SignTaskProgressApi.ReportSignResult bean, DialogCallback helper) {
        super(context, fullwindow);
        this.signResult = bean;
        this.helper = helper;
    }

    public GetVipDialog(@NonNull Context context, boolean fullwindow, LifecycleOwner lifecycleOwner, SignTaskProgressApi.ReportSignResult bean, DialogCallback helper) {
        super(context, fullwindow, lifecycleOwner);
        this.signResult = bean;
        this.helper = helper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.O0;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    @Override
    public void bindDismissListener() {
        // Back presses and outside touches cannot close the dialog; only the click below or other
        // dismiss calls do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 中间数据设置
        binding.e.setText(String.valueOf(signResult.getNumber1()));
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the queue advances before helper is notified.
                dismiss();
                if (helper != null) {
                    helper.onDialogShown("GetVipDialog");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 底部数据设置
        if (signResult.isEnd()) {
            binding.g.setText("您已成功领取年卡会员！");
        } else {
            // 不是最后一天
            try {
                // Highlights number2 within the text2 template. Any exception from the formatter
                // is logged and leaves the view's text unchanged.
                SpannableString spannableString = ColorSpanUtils.formatHighlight(signResult.getText2(), signResult.getNumber2(), (Color.parseColor("#FF2F21")));
                binding.g.setText(spannableString);
            } catch (Exception e) {
                Log.e("GetVipDialog", "数据异常");
            }
        }
    }

    @Override
    public void setDismissListener(Runnable listener) {
        this.dismissListener = listener;
    }

    @Override
    public int getPriority() {
        // Same priority as FastGetVipDialog, so neither one preempts the other in PopupQueue.
        return 100;
    }

    @Override
    public void dismiss() {
        // Running the queue listener after super.dismiss lets PopupQueue show the next popup once
        // this one is closed.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.run();
        }
    }

    @Override
    public void show() {
        // Exposure tracking errors, including a missing advConfig, are caught and logged so
        // showing is never blocked.
        super.show();
        // ✅ 上报神策弹窗实际曝光（show 类似曝光点）
        try {
            PopupTracker.reportSignInExposure(
                    pageName,
                    pageId,
                    advConfig.getAdPositionId(),
                    advConfig.getAdPositionName(),
                    "签到成功弹窗",
                    advConfig.getAdPosition(),
                    advConfig.getGroupId(),
                    advConfig.getGroupName(),
                    advConfig.getStrategyId(),
                    advConfig.getStrategyName(),
                    advConfig.getAdvertiseId(),
                    advConfig.getAdvertiseName()
            );
        } catch (Exception e) {
            Log.e("SA.神策 Debug", "神策上报异常");
        }

        if (helper != null) {
            helper.onDialogDismissed("GetVipDialog");
        }
    }

    public void setPageInfo(String pageName, String pageId, GetSignInTaskApi.AdvConfig advConfig) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.advConfig = advConfig;
    }
}
