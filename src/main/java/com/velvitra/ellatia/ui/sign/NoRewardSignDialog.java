/*
 * Shows the sign-in success popup for a day with no member reward: the member day count, a tip
 * line with one highlighted number, and a confirm button that closes it. SignInDialog builds it
 * with the sign result and day count, then calls setSourceInfo before showing or queuing it, so
 * the exposure report sent from show() carries the page and ad context. Every dismiss runs the
 * listener given to setDismissListener.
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
import com.velvitra.ellatia.databinding.DialogSignSuccessNoRewardBinding;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.PopupTracker;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.utils.ColorSpanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NoRewardSignDialog extends BaseLoadingVMDialog<BaseViewModel, DialogSignSuccessNoRewardBinding> implements PriorityPopup {

    /**
     * Server reply to the sign request; its text2 and number2 build the tip line, so it must be
     * non-null by the time the views bind.
     */
    private SignTaskProgressApi.ReportSignResult signResult;

    /**
     * Shown as plain text; because it is a Long, a null value is rendered by String.valueOf as the
     * word "null".
     */
    private Long memberDay;

    private DialogCallback playHelper;

    private Runnable dismissAction;
    private String sourcePage;
    private String sourceId;
    private Context dialogContext;


    /**
     * Ad context for the exposure report, only ever set through setSourceInfo.
     */
    private GetSignInTaskApi.AdvConfig advConfig;

    public NoRewardSignDialog(@NonNull Context context, boolean cancelable, SignTaskProgressApi.ReportSignResult result,DialogCallback reportListener, Long memberDay) {

        super(context, cancelable);
        this.dialogContext = context;
        this.signResult = result;
        this.playHelper = reportListener;
        this.memberDay = memberDay;
    }

    /**
     * Like the constructor above, with a lifecycle owner; memberDay is the day count the day text
     * shows.
     */
    public NoRewardSignDialog(@NonNull Context context, boolean cancelable, LifecycleOwner owner, SignTaskProgressApi.ReportSignResult result, DialogCallback playHelper, Long memberDay) {
        super(context, cancelable,owner);
        this.dialogContext = context;
        this.signResult = result;
        this.playHelper = playHelper;
        this.memberDay = memberDay;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void setDismissListener(Runnable listener) {
        dismissAction = listener;
    }

    /**
     * The listener runs after the base dismiss on every close path, including the confirm button.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    public void setSourceInfo(String sourcePage, String sourceId, GetSignInTaskApi.AdvConfig advConfig) {
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
        this.advConfig = advConfig;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_success_no_reward;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void bindDismissListener() {
        // Back presses and outside taps are blocked, so the confirm button is the only way to
        // close.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        binding.memberDayText.setText(String.valueOf(memberDay));
        // number2 is marked inside text2 with a red span, and that span becomes the tip text.
        SpannableString span = ColorSpanUtils.formatHighlight(signResult.getText2(), signResult.getNumber2(), Color.parseColor("#FF2F21"));
        binding.tipText.setText(span);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(playHelper != null){
                    playHelper.onDialogShown("SignSuccessNoRewardDialog");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    @Override
    public void show() {
        super.show();
        // Any exception in the report, including a null advConfig when setSourceInfo was never
        // called, is caught and only logged, so the popup still shows.
        try {
            PopupTracker.reportSignInExposure(sourcePage, sourceId, advConfig.getAdPositionId(), advConfig.getAdPositionName(), "签到成功弹窗", advConfig.getAdPosition(), advConfig.getGroupId(), advConfig.getGroupName(), advConfig.getStrategyId(), advConfig.getStrategyName(), advConfig.getAdvertiseId(), advConfig.getAdvertiseName());
        } catch (Exception e) {
            Log.e("SA.神策 Debug", "神策上报异常");
        }
        if (playHelper != null) {
            playHelper.onDialogDismissed("SignSuccessNoRewardDialog");
        }
    }

}
