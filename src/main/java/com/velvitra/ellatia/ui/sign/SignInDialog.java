/*
 * Shows the daily sign-in popup: a grid of day entries, a sign button for today's open entry and a
 * close button. A day with no required video count signs at once through the view model; otherwise
 * each press plays a rewarded ad, and a successful ad sends the same sign request. onSetupComplete
 * watches the result: while videos remain it raises the done count, and once the watch is finished
 * it hands over to a reward or no-reward dialog. Closing with a retain offer pending opens a
 * retain dialog instead; each follow-up dismisses this one and is shown directly or enqueued in
 * popupQueue.
 */
package com.velvitra.ellatia.ui.sign;

import app.ad.AdManager;
import ad.config.AdPosition;
import ad.cache.AdConfigHelper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.storage.CloudPrefs;
import app.util2.ClickThrottle;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.databinding.DialogSignInBinding;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.PopupTracker;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

public class SignInDialog extends BaseLoadingVMDialog<SignInViewModel, DialogSignInBinding> implements PriorityPopup{

    private GetSignInTaskApi.Bean signBean;

    /**
     * Today's entry that is not yet done, picked in bindDismissListener; it stays null when no
     * such entry exists, and then the sign button does nothing and the close button skips the
     * retain dialog.
     */
    private GetSignInTaskApi.SignConfig signConfig;

    /**
     * Copied from the last day entry and passed on to the result and retain dialogs.
     */
    private Long memberDay;

    private SignListAdapter adapter;


    private GridLayoutManager layoutManager;

    private PopupQueue popupQueue;

    private String sourcePage;

    private String sourceId;


    //激励广告
    private String adId = "";

    private Runnable dismissAction;

    /**
     * The follow-up dialogs are built on first use and kept in these fields for reuse; only the
     * retain dialog has its data refreshed on later calls.
     */
    GetVipDialog rewardDialog;

    NoRewardSignDialog noRewardDialog;

    FastGetVipDialog retainDialog;

    DialogCallback playHelper;
    private Context dialogContext;


    public SignInDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
        this.dialogContext = context;
    }

    public SignInDialog(@NonNull Context context, boolean cancelable, LifecycleOwner owner, GetSignInTaskApi.Bean signBean) {
        super(context, cancelable,owner);
        this.dialogContext = context;
        this.signBean = signBean;
    }


    @Override
    public SignInViewModel createViewModel() {
        return new SignInViewModel(MyApplication.getInstance());
    }

    @Override
    public int getPriority() {
        return 100;
    }

    /**
     * Replacing the data rebinds every view and listener at once.
     */
    public void setSignBean(GetSignInTaskApi.Bean signBean) {
        this.signBean = signBean;
        bindDismissListener();
    }

    public void setPopupQueue(PopupQueue popupQueue) {
        this.popupQueue = popupQueue;
    }

    public void setPlayHelper(DialogCallback playHelper) {
        this.playHelper = playHelper;
    }

    public void setSourceInfo(String sourcePage, String sourceId) {
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
    }

    private void showRetainDialog(SignTaskProgressApi.ReportRetainResult result) {
        // The first-ad id is used when AdConfigHelper.shouldShowFirstAd approves it for the stored
        // user id; otherwise the regular Android ad id is used.
        if (AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context,"userId"),signBean.getAdvConfig().getFirstAndroidAdId())) {
            adId = signBean.getAdvConfig().getFirstAndroidAdId();
        }else{
            adId = signBean.getAdvConfig().getAndroidAdId();
        }

        // The first call builds the retain dialog; later calls refresh it with the retain result
        // stored on signBean and the current memberDay.
        if (retainDialog == null) {
            retainDialog = new FastGetVipDialog(dialogContext, true, getLifecycleOwner(), result, signConfig, memberDay, playHelper);
        } else {
            retainDialog.updateRetainData(signBean.getRetainResult() ,memberDay);
        }
        retainDialog.setSignConfig(signConfig);
        retainDialog.setAdPositionId(adId);
        retainDialog.setUserId(signConfig.getId());
        retainDialog.setPageInfo(sourcePage,sourceId,signBean.getAdvConfig());
        // Only when it is not already up: this dialog is dismissed, which also runs its dismiss
        // listener, and then the retain dialog is shown directly or queued.
        if (!retainDialog.isShowing()) {
            dismiss();
            if (popupQueue == null) {
                retainDialog.show();
            } else {
                retainDialog.setPopupQueue(popupQueue);
                popupQueue.enqueue(retainDialog);
            }
        }
    }

    private void showRewardDialog(SignTaskProgressApi.ReportSignResult result) {
        if (rewardDialog == null) {
            rewardDialog = new GetVipDialog(dialogContext, true, result, playHelper);
        }

        // Same hand-off as the retain path: dismiss this dialog, attach page info, then show
        // directly or enqueue.
        if (!rewardDialog.isShowing()) {
            dismiss();
            rewardDialog.setPageInfo(sourcePage,sourceId,signBean.getAdvConfig());
            if (popupQueue == null){
                rewardDialog.show();
            }else {
                popupQueue.enqueue(rewardDialog);
            }
        }
    }

    private void showNoRewardDialog(SignTaskProgressApi.ReportSignResult result) {
        if (noRewardDialog == null){
            noRewardDialog = new NoRewardSignDialog(dialogContext, true, result, playHelper ,memberDay);
        }

        if (!noRewardDialog.isShowing()){
            dismiss();
            noRewardDialog.setSourceInfo(sourcePage,sourceId,signBean.getAdvConfig());
            if (popupQueue == null){
                noRewardDialog.show();
            }else {
                popupQueue.enqueue(noRewardDialog);
            }

        }

    }


    @Override
    public void setDismissListener(Runnable listener) {
        dismissAction = listener;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public void onSetupComplete() {
        viewModel.resultLiveData.observe(getLifecycleOwner(), new Observer<SignTaskProgressApi.Bean>() {
            @Override
            public void onChanged(SignTaskProgressApi.Bean bean) {
                // Empty responses are ignored, so no count or dialog changes.
                if (EmptyChecker.isEmpty2(bean)) {
                    return;
                }
                // The latest retain offer is kept on signBean so a later press of the close button
                // can show it.
                if (EmptyChecker.isNotEmpty(signBean)){
                    signBean.setRetainResult(bean.getRetainResult());
                }
                // Once the entry reports the watch finished, a signed result with content chooses
                // the follow-up dialog; before that, each response only adds one finished video to
                // the count.
                if (signConfig.isWatchFinish()) {
                    if (EmptyChecker.isNotEmpty(bean) && bean.getSign() && EmptyChecker.isNotEmpty(bean.getSignResult())) {
                        // A member day of 0 means this sign grants no member days, so the
                        // no-reward dialog is used.
                        if (signConfig.getMemberDay() == 0) {
                            showNoRewardDialog(bean.getSignResult());
                        } else {
                            // On the final day, where day equals dayCount, the result is flagged
                            // as the end before the reward dialog gets it.
                            if (signConfig.getDay().equals(signConfig.getDayCount())) {
                                bean.getSignResult().setEnd(true);
                            }
                            showRewardDialog(bean.getSignResult());
                        }
                    }
                } else {
                    signConfig.addDoneCount();
                    // For example, with a count of 3 and a done count now at 2, the button reads
                    // (2/3).
                    binding.signText.setText(MessageFormat.format("看小视频签到({0}/{1})",signConfig.getDoneCount(),signConfig.getCount()));
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void bindDismissListener() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Without data nothing is bound and no click listeners are set, so the buttons stay inert
        // until setSignBean supplies data.
        if (EmptyChecker.isEmpty2(signBean)){
            return;
        }
        if (layoutManager == null){
            layoutManager = new GridLayoutManager(getContext(),4);
        }

        if (adapter == null){
            adapter = new SignListAdapter();
        }
        if (EmptyChecker.isNotEmpty(signBean.getSignConfigList())){
            // With an empty list, memberDay keeps its previous value.
            memberDay = signBean.getSignConfigList().get(signBean.getSignConfigList().size()-1).getMemberDay();
        }
        adapter.setList(signBean.getSignConfigList());
        //计算列数
        binding.signList.setAdapter(adapter);
        int itemCount = adapter.getItemCount();
        // Items fill two rows: the first holds column = ceil(n / 2) items and the second the rest,
        // and spanCount = (n - column) * column divides evenly by both row sizes. For 5 items:
        // column 3, spanCount 6, the first three span 2 each and the last two span 3 each.
        int column = (int) Math.ceil(itemCount / 2.0);
        int width = (itemCount - column) * column;
        // With 0 or 1 items the product is 0, so the grid is clamped to one span.
        final int spanCount = Math.max(width, 1);
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (itemCount == 6) {
                    // Six items: column 3 and spanCount 9, so every item spans 3, giving two rows
                    // of three.
                    return spanCount / column;
                }else if (itemCount == 7) {
                    // Seven items: column 4 and spanCount 12. Positions 0 to 4 span 3, position 5
                    // spans (12 - 3) / 3 = 3 and position 6 spans 6, so the second row adds up to
                    // 3 + 3 + 6 = 12 with the last day twice as wide.
                    if (position == 6){
                        return (spanCount - spanCount / column) * 2 / (itemCount - column);
                    }
                    if (position > column){
                        return (spanCount - spanCount / column) / (itemCount - column);
                    }
                    return spanCount/column;
                }else {
                    if (position >= column){
                        return spanCount / (itemCount - column) ;
                    } else {
                        return spanCount / column;
                    }
                }
            }
        });

        binding.signList.setLayoutManager(manager);
        // The first entry flagged as today and not yet done becomes signConfig, and the loop stops
        // there.
        for (GetSignInTaskApi.SignConfig dayConfig : signBean.getSignConfigList()) {
            if (!dayConfig.getToday() || dayConfig.getDone()) {
                continue;
            }
            signConfig = dayConfig;
            // A count of 0 means signing needs no video, so plain text is shown with no drawable;
            // otherwise the text carries the progress, such as (0/3).
            if (signConfig.getCount() == 0) {
                binding.signText.setText(dayConfig.getSignText());
                binding.signText.setCompoundDrawables(null, null, null, null);
            } else {
                binding.signText.setText(MessageFormat.format(dayConfig.getSignText() + "({0}/{1})", dayConfig.getDoneCount(), dayConfig.getCount()) );
                binding.signButton.setClickable(true);
            }
            break;
        }
        binding.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press within 1000 ms of the previous one is only tracked and goes no further.
                if (ClickThrottle.checkRepeatClick(binding.signButton, 1000)) {
                    // 1000ms 内重复点击
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Analytics failures, such as a null ad config, are caught and logged so the sign
                // flow still runs.
                try {
                    PopupTracker.reportSignInClick(binding.signText.getText().toString(),sourcePage,sourceId,signBean.getAdvConfig().getAdPositionId(), signBean.getAdvConfig().getAdPositionName(), "签到弹窗", signBean.getAdvConfig().getAdPosition(), signBean.getAdvConfig().getGroupId(), signBean.getAdvConfig().getGroupName(), signBean.getAdvConfig().getStrategyId(), signBean.getAdvConfig().getStrategyName(), signBean.getAdvConfig().getAdvertiseId(), signBean.getAdvConfig().getAdvertiseName());
                } catch (Exception e) {
                    Log.e("SA.神策 Debug","神策上报异常");
                }

                if (signConfig == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (signConfig.getCount() == 0) {
                    // A direct sign; the result arrives through the observer set up in
                    // onSetupComplete.
                    viewModel.requestSignTask(signConfig.getId(), 1);
                }else{
                    showRewardAd();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.checkRepeatClick(binding.closeButton, 1000)) {
                    // 1000ms 内重复点击
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With a retain offer pending and an open entry, closing switches to the retain
                // dialog, which dismisses this one. Otherwise it closes and notifies playHelper.
                if (EmptyChecker.isNotEmpty(signBean.getRetainResult()) && signConfig != null){
                    showRetainDialog(signBean.getRetainResult());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    dismiss();
                    if (playHelper != null) {
                        playHelper.onDialogAction("SignInDialog");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            }
        });
    }

    @Override
    public void show() {
        super.show();
        // A null signBean or ad config throws inside the try and is only logged, so showing still
        // succeeds.
        try {
            PopupTracker.reportSignInExposure(sourcePage,sourceId,signBean.getAdvConfig().getAdPositionId(), signBean.getAdvConfig().getAdPositionName(), "签到弹窗", signBean.getAdvConfig().getAdPosition(), signBean.getAdvConfig().getGroupId(), signBean.getAdvConfig().getGroupName(), signBean.getAdvConfig().getStrategyId(), signBean.getAdvConfig().getStrategyName(), signBean.getAdvConfig().getAdvertiseId(), signBean.getAdvConfig().getAdvertiseName());
        } catch (Exception e) {
            Log.e("SA.神策 Debug","神策上报异常");
        }
        if (playHelper != null) {
            playHelper.onDialogDismissed("SignInDialog");
        }
    }


    private void showRewardAd() {
        if (AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context,"userId"),signBean.getAdvConfig().getFirstAndroidAdId())) {
            adId = signBean.getAdvConfig().getFirstAndroidAdId();
        }else{
            adId = signBean.getAdvConfig().getAndroidAdId();
        }if (EmptyChecker.isEmpty2(adId)){
            return ;
        }
        showAd(AdPosition.AD_POSITION_REWARD_SIGN_DIALOG,adId );
    }

    private void showAd(AdPosition adPosition,String adId){
        // dialogContext must be an Activity, otherwise this cast throws ClassCastException. Only a
        // successful ad sends the sign request; a failed ad leaves the count unchanged.
        AdManager.getInstance().loadAdWithBean(adPosition, (Activity) dialogContext, null, adId, 0, new AdCallback() {
            @Override
            public void onAdStatus(boolean isSuccess, String msg) {
                if (isSuccess){
                    viewModel.requestSignTask(signConfig.getId(), 1);
                }
            }
        });
    }

}
