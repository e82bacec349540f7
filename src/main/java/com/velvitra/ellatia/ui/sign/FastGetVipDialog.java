/*
 * Shows the sign-in retain popup that offers a rewarded ad, then routes the server's sign result
 * to a follow-up dialog. bindDismissListener fills the texts from retainResult and signConfig and
 * wires the claim and close clicks. A claim click loads a rewarded ad, and a successful ad makes
 * SignInViewModel request the sign task. The observer set up in onSetupComplete reads the
 * resulting bean. An unsigned result lowers the remaining count on the button label. A signed one
 * enqueues NoRewardSignDialog or GetVipDialog in the shared PopupQueue and dismisses this dialog,
 * so the queue must be set before a result arrives.
 */
package com.velvitra.ellatia.ui.sign;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.ad.AdManager;
import app.util2.ClickThrottle;
import ad.config.AdPosition;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.databinding.DialogFastGetVipBinding;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.PopupTracker;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

//签到视频激励弹框
public class FastGetVipDialog extends BaseLoadingVMDialog<SignInViewModel, DialogFastGetVipBinding> implements PriorityPopup {
    public String pageName;
    public String adPositionId;
    public String pageId;
    /**
     * Supplies the text patterns and the remaining button count; the observer decrements that
     * count in place on this object.
     */
    public SignTaskProgressApi.ReportRetainResult retainResult;
    /**
     * Set only by the seven-argument constructor and updateRetainData; shown in the middle text
     * when the member days are 0.
     */
    public Long dayCount;
    public GetSignInTaskApi.AdvConfig advConfig;
    public GetSignInTaskApi.SignConfig signConfig;
    public DialogCallback helper;
    public String userId;
    /**
     * Must be an Activity, because showAd casts it for the ad loader.
     */
    public Context activityContext;
    /**
     * Created on the first zero-member-day result and reused afterwards.
     */
    public NoRewardSignDialog retainDialog;
    /**
     * Created on the first result with member days and reused afterwards.
     */
    public GetVipDialog successDialog;
    public PopupQueue popupQueue;
    /**
     * Set by PopupQueue to advance to the next popup; run after every dismiss.
     */
    public Runnable dismissListener;

    //默认
    public FastGetVipDialog(@NonNull Context context, boolean fullwindow, SignTaskProgressApi.ReportRetainResult retainResult, GetSignInTaskApi.SignConfig signConfig, DialogCallback helper) {
        // Leaves dayCount null until updateRetainData sets it.
        super(context, fullwindow);
        this.retainResult = retainResult;
        this.signConfig = signConfig;
        this.helper = helper;
        this.activityContext = context;
    }

    /**
     * Passes the lifecycle owner to the base dialog and also records the signed-day count.
     */
    public FastGetVipDialog(@NonNull Context context, boolean fullwindow, LifecycleOwner lifecycleOwner, SignTaskProgressApi.ReportRetainResult retainResult, GetSignInTaskApi.SignConfig signConfig, Long dayCount, DialogCallback helper) {
        super(context, fullwindow, lifecycleOwner);
        this.retainResult = retainResult;
        this.dayCount = dayCount;
        this.signConfig = signConfig;
        this.helper = helper;
        this.activityContext=context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.J0;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void onSetupComplete() {
        // Handles each sign-task result that the view model publishes after a successful rewarded
        // ad.
        viewModel.resultLiveData.observe(getLifecycleOwner(), new Observer<SignTaskProgressApi.Bean>() {
            @Override
            public void onChanged(SignTaskProgressApi.Bean bean) {
                // An empty bean changes nothing and keeps the dialog open.
                if (EmptyChecker.isEmpty(bean)) {
                    return;
                }
                //视频广告激励触发
                if (!(EmptyChecker.isNotEmpty(bean) && bean.getSign())) {
                    // The day was not signed, so the remaining count drops by one and the button
                    // label is rebuilt from its pattern. For example, a count of 3 re-renders the
                    // pattern with 2.
                    retainResult.setButtonNumber(retainResult.getButtonNumber() - 1);
                    binding.h.setText(MessageFormat.format(retainResult.getButtonText(), retainResult.getButtonNumber()));
                    return;
                }

                // A signed bean without a sign result shows nothing and leaves this dialog open.
                if (EmptyChecker.isNotEmpty(bean.getSignResult())) {
                    // 会员天数为0，弹出签到结果弹框
                    if (0 == bean.getItem().getMemberDay()) {
                        showRetainDialog(bean.getSignResult());
                    } else {
                        // 有会员天数，签到到最后一天时标记为结束
                        if (bean.getItem().getDay().equals(bean.getItem().getDayCount())) {
                            // A day equal to dayCount marks the last day, for example day 7 of 7.
                            // GetVipDialog then shows its final message instead of the highlighted
                            // line.
                            bean.getSignResult().setEnd(true);
                        }
                        showSuccessDialog(bean.getSignResult());
                    }
                }

            }
        });

    }


    @Override
    public SignInViewModel createViewModel() {
        return new SignInViewModel(MyApplication.getInstance());
    }

    @Override
    public void bindDismissListener() {
        // Back presses and outside touches cannot close the dialog; only code that calls dismiss,
        // such as the close click, does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 顶部文本内容
        if (EmptyChecker.isNotEmpty(retainResult.getText()) || EmptyChecker.isNotEmpty(retainResult.getTipText())) {
            // 会员天数为0时显示提示文本，否则显示挽留文本
            binding.g.setText(null != signConfig && 0 == signConfig.getMemberDay() ? MessageFormat.format(retainResult.getTipText(), retainResult.getTipNumber()) : retainResult.getText());
        }
        // 中部文本内容
        if (null != signConfig) {
            // With 0 member days, the middle shows the signed-day count and a different image;
            // otherwise it shows the member days, for example "3".
            binding.f.setText(0 == signConfig.getMemberDay() ? String.valueOf(dayCount) : signConfig.getMemberDay().toString());
            binding.e.setImageResource(0 == signConfig.getMemberDay() ? R.mipmap.F : R.mipmap.G);
        }
        // 底部按钮文本
        if (EmptyChecker.isNotEmpty(retainResult.getButtonText())) {
            // The label is a MessageFormat pattern filled with the remaining count; the observer
            // repeats this formatting after each unsigned result.
            binding.h.setText(MessageFormat.format(retainResult.getButtonText(), retainResult.getButtonNumber()));
        }
        // Re-running this method, as updateRetainData does, replaces both click listeners instead
        // of stacking them.
        binding.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ✅ 先判断是否重复点击
                if (ClickThrottle.checkRepeatClick(binding.h, 1000)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // ✅ 再上报神策点击事件
                try {
                    // Needs advConfig from setPageInfo. If it is missing, the exception is caught
                    // and logged, so the ad flow below still runs.
                    PopupTracker.reportSignInClick(
                            binding.h.getText().toString(),
                            pageName,
                            pageId,
                            advConfig.getAdPositionId(),
                            advConfig.getAdPositionName(),
                            "签到挽留弹窗",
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

                // ✅ 执行业务逻辑
                showRewardAd();

                // ✅ 自动化埋点（最后执行）
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 关闭按钮点击事件
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ✅ 优先处理重复点击判断
                if (ClickThrottle.checkRepeatClick(binding.c, 1000)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // ✅ 正常业务执行
                dismiss();

                // ✅ 自动化埋点放在最后
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * 看广告领取
     */
    private void showRewardAd() {
        // Without an ad position id, a claim click does nothing.
        if (EmptyChecker.isEmpty(adPositionId)) {
            return;
        }
        // The ad position id goes into showAd's second argument.
        showAd(AdPosition.AD_POSITION_REWARD_SIGN_DIALOG, adPositionId);

    }

    public final void showAd(AdPosition adPosition, String booKId) {
        // The ad loader receives activityContext cast to Activity.
        AdManager.getInstance().loadAdWithBean(adPosition, (Activity) activityContext, null, booKId, 0, new AdCallback() {
            @Override
            public void onAdStatus(boolean success, String info) {
                // Only a successful ad status triggers the sign request; a failed ad leaves the
                // dialog as it is.
                if (success) {
                    // The result comes back through resultLiveData to the observer in
                    // onSetupComplete; userId comes from setUserId.
                    viewModel.requestSignTask(userId, 2);
                }
            }
        });
    }


    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setPopupQueue(PopupQueue queue) {
        this.popupQueue = queue;
    }

    public void updateRetainData(SignTaskProgressApi.ReportRetainResult retainResult, Long signedSum) {
        this.retainResult = retainResult;
        this.dayCount = signedSum;
        // Rebinding refreshes every text with the new data and reattaches the click listeners.
        bindDismissListener();
    }

    /**
     * Page and ad data used for click and exposure tracking and handed on to the follow-up
     * dialogs.
     */
    public void setPageInfo(String pageName, String pageId, GetSignInTaskApi.AdvConfig advConfig) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.advConfig = advConfig;
    }

    public void setSignConfig(GetSignInTaskApi.SignConfig signConfig) {
        this.signConfig = signConfig;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public final void showSuccessDialog(SignTaskProgressApi.ReportSignResult signResult) {
        // Built once with the first sign result; later calls reuse it with that first result.
        if (successDialog == null) {
            successDialog = new GetVipDialog(activityContext, true, signResult, helper);
        }
        // The dialog is enqueued before this one is dismissed. When this dialog is the queue's
        // current popup, the equal-priority success dialog waits in the queue. The dismiss below
        // then runs showNext, which shows it.
        if (!successDialog.isShowing()) {
            successDialog.setPageInfo(pageName, pageId, advConfig);
            popupQueue.enqueue(successDialog); // 入队竞争
            this.dismiss();
        }
    }

    public final void showRetainDialog(SignTaskProgressApi.ReportSignResult signResult) {
        if (retainDialog == null) {
            // Built once with the current dayCount and the first sign result; later calls reuse
            // it.
            retainDialog = new NoRewardSignDialog(activityContext, true, signResult, helper, dayCount);
        }
        // Same enqueue-then-dismiss order as showSuccessDialog.
        if (!retainDialog.isShowing()) {
            retainDialog.setSourceInfo(pageName, pageId, advConfig);
            popupQueue.enqueue(retainDialog);// 入队竞争
            this.dismiss();
        }
    }


    //============================= 竞争逻辑 =================================
    @Override
    public void setDismissListener(Runnable listener) {
        this.dismissListener = listener;
    }

    @Override
    public int getPriority() {
        // PopupQueue shows lower numbers first and preempts only on a strictly lower number, so
        // this dialog never displaces another popup at 100.
        return 100;
    }

    @Override
    public void dismiss() {
        // The queue listener runs after the window is closed, so showNext starts from a dismissed
        // popup.
        super.dismiss();
        if (dismissListener != null) dismissListener.run();
    }

    @Override
    public void onDismissed() {
        // Reports the close to helper with this dialog's tag.
        super.onDismissed();
        if (helper != null) {
            helper.onDialogAction("FastGetVipDialog");
        }

    }

    @Override
    public void show() {
        // Exposure is reported after super.show. Tracking errors, including a missing advConfig,
        // are only logged and never stop the dialog from showing.
        super.show();
        // ✅ 上报神策弹窗实际曝光（show 类似曝光点）
        try {
            PopupTracker.reportSignInExposure(
                    pageName,
                    pageId,
                    advConfig.getAdPositionId(),
                    advConfig.getAdPositionName(),
                    "签到挽留弹窗",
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
            helper.onDialogDismissed("FastGetVipDialog");
        }
    }
}
