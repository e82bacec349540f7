/*
 * Shows a non-cancelable promotional popup built from a BackPopSecond record, tracking exposure
 * and clicks through BannerTracker with the given position and source. onSetupComplete records the
 * exposure and asks VideoDetainmentDialogVM for the record's exposure rules. bindDismissListener
 * wires three tap targets, narrows the window and starts the gift image animation. Every tap
 * tracks a label, dismisses the dialog and calls BackPopCallback.onBackPop. The gift tap also
 * finishes four activity types and posts a RefreshEvent. dismiss() clears the animation before
 * closing.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogPayVideoWelfareBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.BannerTracker;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.velvitra.ellatia.ui.mine.history.PlayHistoryActivity;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.ui.play.viewmodel.VideoDetainmentDialogVM;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.auth.BackPopCallback;

import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;
import refresh.RefreshEvent;


// 弹窗
public class VideoWelfareDialog extends BaseLoadingVMDialog {
    /**
     * May be null: tracking calls receive it as-is, and exposure rules are requested only when it
     * is present.
     */
    public AllUnlockStatusApi.Bean.BackPopSecond popData;
    public final String position;
    public final String source;
    /**
     * Loaded and started on giftImage in bindDismissListener after clearing any running animation,
     * so a repeated bind restarts it from the start; dismiss() clears it.
     */
    public Animation animation;
    /**
     * The click handlers call it without a null check, so a null callback throws on any tap.
     */
    public BackPopCallback listener;

    public VideoWelfareDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, AllUnlockStatusApi.Bean.BackPopSecond backPopSecond,
                              String position, String source, BackPopCallback listener) {
        super(context, true, lifecycleOwner);
        this.popData = backPopSecond;
        this.position = position;
        this.source = source;
        this.listener = listener;
    }

    /**
     * Same tracked label and steps as onDismissClick. The two differ only in which view triggers
     * them.
     */
    private void onCloseClick(View view) {
        BannerTracker.trackBannerClick("关闭", position, source, popData);
        dismiss();
        listener.onBackPop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tapping the gift image closes the dialog like the other targets, then hands four activity
     * classes to ActivityUtils.finishActivity before broadcasting a refresh.
     */
    private void onJumpClick(View view) {
        BannerTracker.trackBannerClick("点击跳转", position, source, popData);
        dismiss();
        listener.onBackPop();
        ActivityUtils.finishActivity(PlayHistoryActivity.class);
        ActivityUtils.finishActivity(MyCollectListActivity.class);
        ActivityUtils.finishActivity(MyLikeListActivity.class);
        ActivityUtils.finishActivity(ClipsPlayActivity.class);
        // Posted only after dismiss() and listener.onBackPop() have run.
        EventBus.getDefault().post(new RefreshEvent());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Wired to titleText.
     */
    private void onDismissClick(View view) {
        BannerTracker.trackBannerClick("关闭", position, source, popData);
        dismiss();
        listener.onBackPop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        // The gift animation is cleared before super.dismiss() so it stops with the closing
        // window.
        if (((DialogPayVideoWelfareBinding) binding).giftImage != null) {
            ((DialogPayVideoWelfareBinding) binding).giftImage.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_video_welfare;
    }

    @Override
    public void onSetupComplete() {
        // Exposure is tracked even when popData is null.
        BannerTracker.trackBannerExposure(position, source, popData);
        // Requests the rules with popData.configId and the fixed scope "activity".
        if (popData != null) {
            ((VideoDetainmentDialogVM) viewModel).loadExposureRules(popData.configId, "activity");
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindDismissListener() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((DialogPayVideoWelfareBinding) binding).titleText.setOnClickListener(this::onDismissClick);
        ((DialogPayVideoWelfareBinding) binding).closeIcon.setOnClickListener(this::onCloseClick);
        ((DialogPayVideoWelfareBinding) binding).giftImage.setOnClickListener(this::onJumpClick);

        // Window width is the screen width divided by 1.3, truncated to an int: 1080 px gives 830.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) / 1.3);
            window.setAttributes(params);
        }
        //设置动画
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.jump_button_anim);
        ((DialogPayVideoWelfareBinding) binding).giftImage.clearAnimation();
        ((DialogPayVideoWelfareBinding) binding).giftImage.startAnimation(animation);
    }

    @Override
    public VideoDetainmentDialogVM createViewModel() {
        return new VideoDetainmentDialogVM(MyApplication.getInstance());
    }
}
