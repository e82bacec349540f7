/*
 * Shows a pop-up driven by an AllUnlockAfterPop configuration, with its exposure limited by that
 * configuration's next show time. show goes ahead only when pendingShow is set or that time has
 * passed. It then registers on EventBus, notifies playHelper, requests fresh exposure rules, which
 * an observer stores back into the configuration, and tracks an exposure. The title text starts a
 * payment order ("Pop") or opens the activity center ("H5") and tracks a click, while the first
 * icon closes the dialog. dismiss notifies playHelper and the dismiss listener and unregisters; a
 * successful payment or a visible reward posts an item and dismisses.
 */
package dialog;


import event.PaySuccessEvent;


import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.util2.ClickThrottle;
import app.data.ContentItem;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogUnlockOperationBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.BannerTracker;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.viewmodel.OperationDialogViewModel;
import com.velvitra.ellatia.ui.sign.PriorityPopup;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.blankj.utilcode.util.TimeUtils;

public class OperationDialog extends BaseLoadingVMDialog<OperationDialogViewModel, DialogUnlockOperationBinding> implements PriorityPopup {
    public String sourcePage;
    public int dramaId;
    public String pageName;
    public int episodeNumber;
    /**
     * Holds a single listener set through the PriorityPopup contract; each new call to
     * setDismissListener replaces the previous one.
     */
    public Runnable dismissListener;
    public String dramaTitle;
    /**
     * When true, the next show call skips the exposure-time check; it is reset to false once the
     * dialog has actually been shown.
     */
    public boolean pendingShow;
    public Context hostContext;
    public AllUnlockStatusApi.Bean.AllUnlockAfterPop unlockAfterPop;
    public DialogCallback playHelper;

    /**
     * Both constructors set hostContext. The "Pop" click path casts it to Activity, so that
     * path needs an Activity passed here.
     */
    public OperationDialog(@NonNull Context context, boolean cancelable, LifecycleOwner lifecycleOwner, AllUnlockStatusApi.Bean.AllUnlockAfterPop unlockAfterPop, DialogCallback playHelper) {
        super(context, cancelable, lifecycleOwner);
        this.hostContext = context;
        this.unlockAfterPop = unlockAfterPop;
        this.playHelper = playHelper;
    }

    public OperationDialog(@NonNull Context context, boolean cancelable, AllUnlockStatusApi.Bean.AllUnlockAfterPop unlockAfterPop, DialogCallback playHelper) {
        super(context, cancelable);
        this.hostContext = context;
        this.unlockAfterPop = unlockAfterPop;
        this.playHelper = playHelper;
    }

    @Override
    public OperationDialogViewModel createViewModel() {
        return new OperationDialogViewModel(MyApplication.getInstance());
    }

    @Override
    public void setDismissListener(Runnable listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including the one after a setup failure: playHelper first, then
        // the listener, then unregistering.
        super.dismiss();
        if (playHelper != null) {
            playHelper.onDialogAction("OperationDialog");
        }
        if (dismissListener != null) {
            dismissListener.run();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_unlock_operation;
    }

    @Override
    public void onSetupComplete() {
        // Any exception while reading the configuration details, such as a missing details object,
        // is logged and closes the dialog. The observers below are still attached afterwards.
        try {
            binding.actionText.setText(unlockAfterPop.getConfigurationDetailsVO().getPositionMainTitle());
            binding.subtitleText.setText(unlockAfterPop.getConfigurationDetailsVO().getPositionSubTitle());
            // titleText receives the button title and is also the button that handles the main
            // click.
            binding.titleText.setText(unlockAfterPop.getConfigurationDetailsVO().getBtnTitle());
        }catch (Exception e){
            Log.e("OperationDialog","---"+e.getMessage());
            dismiss();
        }

        viewModel.rewardEvent.observe(getLifecycleOwner(), item -> {
            // Unlike BackPopDialog, the reward item is posted unchanged and no show flag is
            // cleared.
            if (item.isVisible()) {
                EventBus.getDefault().post(item);
                dismiss();
            }
        });
        viewModel.exposureRulesLive.observe(getLifecycleOwner(), exposureRulesBean -> {
            // Storing the new rules in unlockAfterPop means a later show compares against the new
            // next show time. If that time is in the future, show without pendingShow does
            // nothing.
            unlockAfterPop.setExposureRulesVO(exposureRulesBean);
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public int getPriority() {
        // Reports a fixed priority value of 100 to the PriorityPopup contract.
        return 100;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent event) {
        if (event.isSuccess()) {
            // Posts a ContentItem carrying episodeNumber and the payment message, then dismisses,
            // which also notifies playHelper and the listener.
            EventBus.getDefault().post(new ContentItem(true, episodeNumber, event.getMessage()));
            dismiss();
        }

    }

    @Override
    public void bindDismissListener() {
        // Disabling cancel and outside-touch closing leaves the first icon and the payment and
        // reward paths as the ways this dialog closes itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.checkRepeatClick(binding.titleText, 1000L)) return;
                // The "Pop" path casts hostContext to Activity and sends
                // "unlock_all_episodes_success" as the order source. Neither path dismisses the
                // dialog.
                if ("Pop".equals(unlockAfterPop.getActivityWay())) {
                    viewModel.payOperationOrder((Activity) hostContext,
                            dramaId,
                            sourcePage,
                            episodeNumber,
                            unlockAfterPop.getActivityId(),
                            unlockAfterPop.getConfigId(),
                            "unlock_all_episodes_success",
                            dramaTitle
                    );
                } else  if ("H5".equals(unlockAfterPop.getActivityWay())){
                    if(unlockAfterPop != null && !TextUtils.isEmpty(unlockAfterPop.getJumpUrl())){
                        ActivityCenterActivity.startWithVideo(unlockAfterPop.getJumpUrl(),sourcePage,pageName,1,
                                episodeNumber,
                                dramaId,
                                dramaTitle
                        );
                    }
                }

                // The click is tracked after every tap that passes the throttle, even when the
                // activity way matches neither branch or the jump URL is empty.
                BannerTracker.trackBannerClickDetail(unlockAfterPop.getActivityId(),unlockAfterPop.getReceptionActivityName(),unlockAfterPop.getActivityType(),sourcePage,pageName,unlockAfterPop.getConfigId(),unlockAfterPop.getConfigName()
                        ,unlockAfterPop.getPositionType(),unlockAfterPop.getPositionName(),unlockAfterPop.getGroupId(),unlockAfterPop.getGroupName(),unlockAfterPop.getStrategyId(),unlockAfterPop.getStrategyName(),"点击进入");
            }
        });
        binding.iconFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.checkRepeatClick(binding.iconFirst, 1000L)) return;
                // Unlike BackPopDialog, closing here fires no callback beyond what dismiss
                // notifies; the close click is tracked after dismissing.
                dismiss();
                BannerTracker.trackBannerClickDetail(unlockAfterPop.getActivityId(),unlockAfterPop.getReceptionActivityName(),unlockAfterPop.getActivityType(),sourcePage,pageName,unlockAfterPop.getConfigId(),unlockAfterPop.getConfigName()
                        ,unlockAfterPop.getPositionType(),unlockAfterPop.getPositionName(),unlockAfterPop.getGroupId(),unlockAfterPop.getGroupName(),unlockAfterPop.getStrategyId(),unlockAfterPop.getStrategyName(),"关闭");
            }
        });
    }

    @Override
    public void show() {
        // Only show when forced or once the next allowed exposure time has passed
        if (pendingShow||TimeUtils.string2Millis(unlockAfterPop.getExposureRulesVO().getNextShowTime())<=System.currentTimeMillis()) {
            // The next show time string is parsed to epoch milliseconds and compared with the
            // current clock; when the check fails, nothing in this block runs.
            super.show();
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
            if (playHelper != null) {
                // After showing, playHelper is notified through onDialogDismissed with the tag
                // "OperationDialog", while dismiss uses onDialogAction with the same tag.
                playHelper.onDialogDismissed("OperationDialog");
            }
            // The response reaches exposureRulesLive, whose observer updates unlockAfterPop, so
            // the limit for the next show is refreshed after each exposure.
            viewModel.loadExposureRules(unlockAfterPop.getConfigId(),"activity");
            BannerTracker.trackBannerExposureDetail(unlockAfterPop.getActivityId(),unlockAfterPop.getReceptionActivityName(),unlockAfterPop.getActivityType(),sourcePage,pageName,unlockAfterPop.getConfigId(),unlockAfterPop.getConfigName()
                    ,unlockAfterPop.getPositionType(),unlockAfterPop.getPositionName(),unlockAfterPop.getGroupId(),unlockAfterPop.getGroupName(),unlockAfterPop.getStrategyId(),unlockAfterPop.getStrategyName());

            // Cleared only inside this branch, so a forced show applies to one successful display.
            pendingShow = false;
        }
    }
}
