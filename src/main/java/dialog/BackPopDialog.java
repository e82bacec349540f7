/*
 * Shows a retention pop-up built from a BackPop configuration, offering either an in-app payment
 * or a web promotion. show registers the dialog on the default EventBus, requests exposure rules
 * for the config id and tracks a strategy-hit and an exposure event. dismiss unregisters it and
 * tracks a close click. Tapping the right image either starts a payment order through the view
 * model ("Pop") or opens the activity center at the jump URL ("H5"). The left image closes the
 * dialog and notifies the callback. A successful payment event or a visible reward from the view
 * model sets canShow to false, posts an item and dismisses; bindPopData should run before any tap
 * so the order and navigation get the drama and page fields.
 */
package dialog;

import event.PaySuccessEvent;


import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.auth.BackPopCallback;
import app.data.ContentItem;
import app.util2.ClickThrottle;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogPayDetainmentBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.bean.PlaySensorEvent;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.play.viewmodel.OperationDialogViewModel;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackPopDialog extends BaseLoadingVMDialog<OperationDialogViewModel, DialogPayDetainmentBinding> {
    public Context hostContext;
    public AllUnlockStatusApi.Bean.BackPop backPop;
    public BackPopCallback callback;
    public String sourcePage;
    public String sourcePageName;
    public int dramaId;
    public int episodeNumber;
    public String dramaTitle;
    /**
     * Starts true and is set to false by the reward and payment paths, so callers reading
     * isCanShow can tell that this dialog already led to a reward or payment.
     */
    public boolean canShow = true;
    /**
     * Chooses the order source string: true sends "play_second_back_pop", false sends
     * "play_second_charge_pop".
     */
    public boolean isBackPop;

    public BackPopDialog(@NonNull Context context, AllUnlockStatusApi.Bean.BackPop backPop, LifecycleOwner lifecycleOwner, BackPopCallback callback) {
        // OperationDialog passes its cancelable flag in this same argument position;
        // bindDismissListener still turns cancelling off.
        super(context, true, lifecycleOwner);
        this.hostContext = context;
        this.callback = callback;
        this.backPop = backPop;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public void bindPopData(String sourcePage, String sourcePageName, int episodeNumber, int dramaId, String dramaTitle, boolean isBackPop) {
        this.sourcePage = sourcePage;
        this.sourcePageName = sourcePageName;
        this.episodeNumber = episodeNumber;
        this.dramaId = dramaId;
        this.dramaTitle = dramaTitle;
        this.isBackPop = isBackPop;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The isRegistered check lets dismiss run safely when show never registered or dismiss has
        // already run once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissals after a reward or payment also reach the close tracking below, because only a
        // null backPop stops it.
        if(backPop == null) return;
        new PlaySensorEvent.Builder("BannerClick")
                .setEleName("关闭")
                .setActivityId(backPop.getActivityId())
                .setActivityName(backPop.getReceptionActivityName())
                .setOtypeId(backPop.getConfigId())
                .setOtypeName(backPop.getConfigName())
                .setOtypeStype(backPop.getPositionType())
                .setOtypePos(backPop.getPositionName())
                .setTacticsGroupId(String.valueOf(backPop.getGroupId()))
                .setTacticsGroupName(backPop.getGroupName())
                .setTacticsId(backPop.getStrategyId())
                .setTacticsName(backPop.getStrategyName())
                .build().track();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_detainment;
    }

    @Override
    public void onSetupComplete() {
        // The right image shows the activity entry picture and also acts as the charge button.
        Glide.with(getContext()).load(backPop.getActivityEntryImg()).into(binding.rightImage);
        viewModel.rewardEvent.observe(getLifecycleOwner(), item -> {
            // Only visible reward items act: the title is cleared on the posted item, and canShow
            // is set false before dismissing.
            if (item.isVisible()) {
                canShow = false;
                item.setTitle(null);
                EventBus.getDefault().post(item);
                dismiss();
            }
        });
    }

    @Override
    public int getVariableId() {
        // Returns 0, unlike OperationDialog, which binds BR.viewmodel.
        return 0;
    }

    /**
     * MAIN delivery keeps the post and dismiss on the UI thread; events arrive only between show
     * and dismiss, while the dialog is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent event) {
        if (event.isSuccess()) {
            canShow = false;
            // Posts a ContentItem carrying the current episodeNumber and the payment event's
            // message, then closes the dialog.
            EventBus.getDefault().post(new ContentItem(true, episodeNumber, event.getMessage()));
            dismiss();
        }
    }

    @Override
    public OperationDialogViewModel createViewModel() {
        return new OperationDialogViewModel(MyApplication.getInstance());
    }

    public boolean isCanShow() {
        return canShow;
    }

    @Override
    public void bindDismissListener() {
        // Back presses and outside touches cannot close the dialog, so closing depends on the left
        // image or on the payment and reward paths.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.leftImage.setOnClickListener(v -> onCloseClicked(v));
        binding.rightImage.setOnClickListener(v -> onChargeClicked(v));
    }

    private void onChargeClicked(View v) {
        // Returns early when ClickThrottle reports a repeat tap on the right image within the 1000
        // ms window.
        if (ClickThrottle.checkRepeatClick(binding.rightImage, 1000L)) return;

        // Only the "Pop" and "H5" activity ways do anything; any other value makes the tap a
        // no-op.
        if ("Pop".equals(backPop.getActivityWay())) {
            if(backPop == null) return;

            new PlaySensorEvent.Builder("BannerClick")
                    .setEleName("立即充值")
                    .setActivityId(backPop.getActivityId())
                    .setActivityName(backPop.getReceptionActivityName())
                    .setOtypeId(backPop.getConfigId())
                    .setOtypeName(backPop.getConfigName())
                    .setOtypeStype(backPop.getPositionType())
                    .setOtypePos(backPop.getPositionName())
                    .setTacticsGroupId(String.valueOf(backPop.getGroupId()))
                    .setTacticsGroupName(backPop.getGroupName())
                    .setTacticsId(backPop.getStrategyId())
                    .setTacticsName(backPop.getStrategyName())
                    .build().track();
            // The cast requires hostContext to be an Activity. The dialog stays open, and the
            // payment result arrives later through handlePaySuccessEvent.
            viewModel.payOperationOrder(
                    (Activity) hostContext,
                    dramaId, sourcePage, episodeNumber,
                    backPop.getActivityId(),
                    backPop.getConfigId(),
                    isBackPop?"play_second_back_pop": "play_second_charge_pop",
                    dramaTitle
            );
        } else if ("H5".equals(backPop.getActivityWay())) {
            // With an empty jump URL, neither the click tracking nor the navigation happens.
            if (backPop != null && !TextUtils.isEmpty(backPop.getJumpUrl())) {
                new PlaySensorEvent.Builder("BannerClick")
                        .setEleName("点击跳转")
                        .setActivityId(backPop.getActivityId())
                        .setActivityName(backPop.getReceptionActivityName())
                        .setOtypeId(backPop.getConfigId())
                        .setOtypeName(backPop.getConfigName())
                        .setOtypeStype(backPop.getPositionType())
                        .setOtypePos(backPop.getPositionName())
                        .setTacticsGroupId(String.valueOf(backPop.getGroupId()))
                        .setTacticsGroupName(backPop.getGroupName())
                        .setTacticsId(backPop.getStrategyId())
                        .setTacticsName(backPop.getStrategyName())
                        .build().track();
                // The dialog is not dismissed here, so it is still open when the user returns from
                // the activity center.
                ActivityCenterActivity.startWithVideo(
                        backPop.getJumpUrl(),
                        sourcePage, sourcePageName,
                        1,
                        episodeNumber,
                        dramaId,
                        dramaTitle
                );
            }
        }

    }

    /**
     * Only this explicit close notifies callback.onBackPop. Dismissals after a reward or payment do
     * not.
     */
    private void onCloseClicked(View v) {
        // Dismissing first means the close click is tracked before the callback runs.
        dismiss();
        if (callback != null) {
            callback.onBackPop();
        }

    }

    @Override
    public void show() {
        // Registration happens only after the dialog is shown, so payment events are received only
        // while it is on screen.
        super.show();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The rules are requested with the "activity" type; this class does not observe the
        // result.
        viewModel.loadExposureRules(backPop.getConfigId(), "activity");
        // The strategy-hit event uses the config id and name as its source fields.
        new PlaySensorEvent.Builder("StrategyHit")
                .setTacticsGroupId(String.valueOf(backPop.getGroupId()))
                .setTacticsGroupName(backPop.getGroupName())
                .setTacticsId(backPop.getStrategyId())
                .setTacticsName(backPop.getStrategyName())
                .setSourceId(backPop.getConfigId())
                .setSourceName(backPop.getConfigName())
                .build().track();

        // The exposure event is tracked on every show call, including repeated ones.
        new PlaySensorEvent.Builder("BannerExp")
                .setActivityId(backPop.getActivityId())
                .setActivityName(backPop.getReceptionActivityName())
                .setOtypeId(backPop.getConfigId())
                .setOtypeName(backPop.getConfigName())
                .setOtypeStype(backPop.getPositionType())
                .setOtypePos(backPop.getPositionName())
                .setTacticsGroupId(String.valueOf(backPop.getGroupId()))
                .setTacticsGroupName(backPop.getGroupName())
                .setTacticsId(backPop.getStrategyId())
                .setTacticsName(backPop.getStrategyName())
                .build().track();

    }
}
