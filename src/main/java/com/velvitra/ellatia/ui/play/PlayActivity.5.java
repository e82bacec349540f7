package com.velvitra.ellatia.ui.play;

import app.auth.AuthCallback;
import app.floatwindow.ImageFloatWindow;
import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import app.ui.util.NetworkMonitor;
import app.task2.TaskType;
import app.ui.unlock.UnlockDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.UnlockEventReporter;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.sensors.bean.UnlockPopEvent;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dialog.BackPopDialog;
import dialog.UnlockDetainmentDialog;
import dialog.VideoWelfareDialog;

import toast.ActivityToast;

import event.TaskEvent;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import org.greenrobot.eventbus.EventBus;
import listener.ActivityCenterListener;

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM>
    implements ActivityCenterListener, BaseVideoView.b_2, ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener, DramaDetailsView.d,WindowListener,DialogCallback, NetworkMonitor.NetworkRestoreListener ,GiftUpView.a_2{
    public int currentEpisodeIndex;
    public GoldFloatWindow floatingWindow;
    public ImageFloatWindow adHelper;
    public UrlImageFloatWindow adLoader;
    public UnlockDialog unlockDialog;
    public UnlockDetainmentDialog adDialog;
    public BackPopDialog backPopDialog;
    public VideoWelfareDialog episodeDialog;
    public TaskTimerManager episodeAdCallback;
    public DialogManager dialogManager;
    public TitleView titleView;
    public PaymentView paymentView;
    public GiftUpView giftUpView;
    public SignInDialog signHelper;
    public CollectView collectView;
    public PopupQueue popupQueue;
    public PlayAdapter playAdapter;
    public VideoView videoView;
    public int currentPosition;
    public String videoId;
    public int savedAdCount;
    public long lastTimestamp;
    public boolean isFullscreen;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public PaymentBean paymentBean;
    public final String sourceTag;
    public final String pageTag;
    public boolean controlsHidden;
    public String currentTag;
    public boolean halfwayReached;
    public int currentIndex;
    public TaskListApi.Bean.TaskListBean.ItemListBean currentTask;
    public int pendingEpisodeIndex;
    public boolean isPaidDrama;

    @Override
    public void V() {
        trackAdEvent("BannerClick", "待解锁页按钮", "待解锁页按钮", "付费剧集全部解锁", null, null, null);
        UnlockDialog dialog = unlockDialog;
        if (dialog != null) {
            // Marks the current unlock dialog ready so that showBannerUnlockDialog will build a
            // new one. Without this, the ready check there returns early.
            dialog.ready = true;
        }
        showBannerUnlockDialog(false);
    }

    public final void markRefreshPending() {
        this.isFullscreen = true;
    }

    public final void updateDayVideoTasks(Boolean isPlaying) {
        boolean hasDayVideo = false;

        if (viewModel.isDayVideoTaskOpen()) {
            if (EmptyChecker.isNotEmpty(viewModel.taskList)) {
                for (TaskListApi.Bean.TaskListBean task : viewModel.taskList) {
                    if (TaskType.fromKey(task.getTaskType()) == TaskType.DAY_VIDEO) {
                        // With all-unlock status 1 the secondary player timer is forced off,
                        // whatever the task's own switch says.
                        if (viewModel.allUnlockStatus.getStatus() != 1) {
                            updateTaskCountdown(task.getItemList(), videoView.isPlaying(), task.secondaryPlayerTimerSwitch == 1);
                        } else {
                            updateTaskCountdown(task.getItemList(), videoView.isPlaying(), false);
                        }
                        hasDayVideo = true;
                    }
                }
            }
            // The gold window is dismissed when the day-video switch is open but no DAY_VIDEO task
            // came back, including when the task list is empty.
            if (!hasDayVideo && floatingWindow!=null) {
                floatingWindow.dismiss();
            }
        }else {
            boolean showWithdrawPill = viewModel.allUnlockStatus.getStatus() != 1 && MyApplication.getInstance().isWithdrawSwitch();
            // hasDayVideo is still false on this branch, so only the withdraw condition decides
            // whether the pill is shown.
            showCollectPopup(videoView.isPlaying(), hasDayVideo || showWithdrawPill);
        }
        refreshUnlockPendant();


        // The null check comes first because isLockFlag needs a current episode.
        if (null != currentEpisode && currentEpisode.isLockFlag()) {
            checkUnlockRequired();
        }

    }

    /**
     * Each call replaces backPopDialog. The reload flag is passed on to both the dialog data and
     * handleExit when the user leaves.
     */
    public final void showUnlockPop(boolean reloadToCurrentEpisode, AllUnlockStatusApi.Bean.BackPop showSecondUnlockPop) {

        this.backPopDialog = new BackPopDialog(this, showSecondUnlockPop, this, () -> {
            this.handleExit(reloadToCurrentEpisode);
        });
        BackPopDialog dialog = this.backPopDialog;
        dialog.bindPopData(videoId, this.viewModel.getCurrentDetail() == null ? null : this.viewModel.getCurrentDetail().getName(), this.currentEpisode.getEpisodeNo(), this.viewModel.getCurrentDetail().getFree(), this.viewModel.playSource, reloadToCurrentEpisode);
        this.backPopDialog.show();
        if (this.videoView != null) {
            this.videoView.w();
        }
    }

    /**
     * Does nothing when the task list is empty. Otherwise it creates the timer manager before any
     * addTask call. NEW_VIDEO, DAY_VIEW_RECOMMEND and DAY_TREASURECHEST tasks are registered,
     * ACHIEVE_DISCOVERYPAGE tasks are posted as a TaskEvent, and all timers then start with the
     * current playing state.
     */
    public final void dispatchTaskRewards(Boolean isPlaying) {
        if (EmptyChecker.isNotEmpty(viewModel.taskList)) {
            initEpisodeAdCallback();
            for (TaskListApi.Bean.TaskListBean task : viewModel.taskList) {
                if (TaskType.fromKey(task.getTaskType()) == TaskType.NEW_VIDEO ||
                        TaskType.fromKey(task.getTaskType()) == TaskType.DAY_VIEW_RECOMMEND ||
                        TaskType.fromKey(task.getTaskType()) == TaskType.DAY_TREASURECHEST
                ) {
                    episodeAdCallback.addTask(task.getTaskType(), task.getItemList());
                }
                if (TaskType.fromKey(task.getTaskType()) == TaskType.ACHIEVE_DISCOVERYPAGE){
                    EventBus.getDefault().post(new TaskEvent(task));
                }
            }
            episodeAdCallback.startAll(videoView.isPlaying());
        }
    }

    public final void showSecondUnlockPop(AllUnlockStatusApi.Bean.BackPopSecond backPopSecond) {
        if (backPopSecond == null) return;

        // episodeDialog stays set after showing, so this guard allows at most one such dialog
        // until it is cleared. A missing episode or detail also returns, since both feed the
        // dialog.
        if (episodeDialog != null) return;
        if (currentEpisode == null) return;
        if (null == viewModel.getCurrentDetail()) return;

        episodeDialog = new VideoWelfareDialog(
                this,
                this,
                backPopSecond,
                currentEpisode.getVideoId(),
                viewModel.getCurrentDetail().getName(),
                this::exitPage
        );

        episodeDialog.show();

        if (videoView != null) {
            videoView.w();
        }

        episodeDialog.setOnDismissListener(this::onEpisodeDialogDismiss);
    }

    public final void showPaymentView() {
        WatchEpisodeBean.RecordsBean record = currentEpisode;
        // Episodes that already carry a gift unlock need no payment view
        if (record != null && record.getHasAddGift() == 1) {
            return;
        }
        paymentView.setVisibility(View.VISIBLE);
        paymentView.setPriceEpisode(currentEpisode.getGold());
        // Balance and the pay button are set only once the user account is known. The button
        // appears only when isCharge is 1, and it falls back to the default text when payBtn is
        // null or empty.
        if (viewModel.getUserAccount() != null) {
            paymentView.setBalance(viewModel.getUserAccount().getMcoinAccount());
            String payBtn = paymentBean.getPayBtn();
            if (paymentBean.getIsCharge() == 1) {
                if (!TextUtils.isEmpty(payBtn)) {
                    paymentView.d(true, payBtn);
                } else {
                    paymentView.d(true, ResourceUtils.getString(R.string.default_pay_button));
                }
            }
        }
    }

    /**
     * currentTask must be set before this runs, because its id and type are reported. The
     * DAY_VIDEO task list is refreshed only when refreshTasks is true.
     */
    public final void onTaskItemRewarded(boolean refreshTasks) {
        reportTaskProgress(currentTask.getId(), currentTask.getTaskType());
        Log.d("~~~~~~~~~~~~",
                "~~~~~~~~~~~~" + currentTask.getStatus() + "~~~~~item奖励~~~" + refreshTasks + "~~~~~~~~~~" + currentTask.getId());
        if (refreshTasks) {
            viewModel.refreshTask(TaskType.DAY_VIDEO);
        }
    }

    public void showResolutionDialog() {
        ResolutionRatioDialog dialog = new ResolutionRatioDialog(this);
        dialog.setResolutionList(viewModel.resolutionList);
        if (dialog.isAdded()) {
            return;
        }
        dialog.showNow(getSupportFragmentManager(), "ResolutionRatioDialog");
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", null, "切换清晰度",
                viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());
        // Controls are hidden once the dialog is shown, so they do not stay over it.
        setControlsVisible(false);
    }

    @Override
    public void a() {
        SensorEventReporter.logButtonClick("=====切剧:后台");
        if (this.viewModel.getCurrentDetail() != null) {
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：剧", this.viewModel.getCurrentDetail().getName(), "查看简介", this.viewModel.getCurrentDetail().getId(), this.viewModel.getCurrentDetail().getName(), this.currentEpisode.getVideoId());
        }
        PlayVM playVM = this.viewModel;
        if (playVM.playEvent != null) {
            // The stop reason is set before leaving, so the playback event ends as a background
            // change rather than an ordinary stop.
            playVM.playEvent.stopReasonType = StopReason.StopChangeBackground;
        }
        Bundle bundle = new Bundle();
        // The details screen receives the episode number and video id under "currentEpisode" and
        // "detailsVideoId", so currentEpisode must be set here.
        bundle.putInt("currentEpisode", this.currentEpisode.getEpisodeNo());
        bundle.putString("detailsVideoId", this.currentEpisode.getVideoId());
        ActivityUtils.startActivity(bundle, DramaDetailsActivity.class);
    }

    public final void showUnlockDialog(boolean closePopup, boolean isStrong, boolean unlockSuccess) {
        if (!this.isPaidDrama && !closePopup) {
            UnlockDetainmentDialog unlockDetainmentDialog = this.adDialog;
            // For a free drama opened other than on exit, an existing detainment dialog whose
            // close button is off replays the current index instead of opening another dialog.
            // Every dialog built here gets showCloseButton set to true before it shows.
            if (unlockDetainmentDialog != null && !unlockDetainmentDialog.showCloseButton) {
                this.viewModel.playEpisodeAt(this.currentIndex, true, false);
                return;
            }
        }
        this.adDialog = new UnlockDetainmentDialog(this, unlockSuccess, new AuthCallback() {
            @Override
            public void onDismiss() {
                PlayActivity.setUnlockShowing(PlayActivity.this, false);
            }

            @Override
            public void onComplete(boolean success, String reason, String videoId) {
                // A full unlock reports "unlockpop_click" and a partial one reports
                // "partunlock_click". The from-name follows the same closePopup / isStrong /
                // unlockSuccess / isPaidDrama order as the view report below, so view and click
                // events match.
                String eventName = success ? "unlockpop_click" : "partunlock_click";
                if (closePopup) {
                    PlayActivity.trackUnlockClick(PlayActivity.this, eventName, "退出二级播放器挽留");
                } else if (isStrong) {
                    PlayActivity.trackUnlockClick(PlayActivity.this, eventName, "关闭全部解锁弹窗挽留");
                } else {
                    PlayActivity PlayActivity2 = PlayActivity.this;
                    PlayActivity.trackUnlockClick(PlayActivity2, eventName, unlockSuccess ? "挂件点击" : PlayActivity.isPaidDrama(PlayActivity2) ? "付费剧集点击 " : "付费卡点");
                }
                PlayActivity.onUnlockResult(PlayActivity.this, success);
            }

            @Override
            public void onError(String str) {
                // With closePopup the dialog came from leaving the player, so an error closes the
                // activity. Otherwise a locked episode without unlockSuccess is replayed at
                // currentIndex, and an unlocked one only ends the unlock flow.
                if (closePopup) {
                    PlayActivity.this.finish();
                    return;
                }
                if (!unlockSuccess && PlayActivity.getCurrentRecord(PlayActivity.this).isLockFlag()) {
                    ((PlayVM) PlayActivity.getPlayModel(PlayActivity.this)).playEpisodeAt(PlayActivity.getCurrentIndex(PlayActivity.this), true, false);
                } else if (PlayActivity.getVideoView(PlayActivity.this) != null) {
                    PlayActivity.getVideoView(PlayActivity.this).A();
                }
                if (!PlayActivity.getCurrentRecord(PlayActivity.this).isLockFlag()) {
                    PlayActivity.onUnlockFinished(PlayActivity.this);
                }
            }
        });
        if (closePopup) {
            reportUnlockData("unlockpop_view", "退出二级播放器挽留");
        } else if (isStrong) {
            reportUnlockData("unlockpop_view", "关闭全部解锁弹窗挽留");
        } else {
            reportUnlockData("unlockpop_view", unlockSuccess ? "挂件点击" : this.isPaidDrama ? "付费剧集点击 " : "付费卡点");
        }
        // The close button is forced on for every dialog opened here.
        this.adDialog.showCloseButton = true;
        this.viewModel.unlockAllAdPosition();
        this.adDialog.show();
        this.adDialog.updateStatus(this.viewModel.allUnlockStatus, unlockSuccess);
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            videoView2.w();
        }
    }

    public final void onPaymentItemClick(BaseQuickAdapter<?, ?> _adapter, View view, int position) {
        DetailsApi.Bean bean2 = viewModel.getCurrentDetail();
        // Only the top-up button and the tip text react. Clicks on other views do nothing. Banner
        // reports are sent only once the drama detail is loaded.
        if (view.getId() == R.id.iv_top_up) {
            openMemberCenter(true);
            if (bean2 != null) {
                BannerEventReporter.reportAdClick(viewModel.pageName, bean2.getId(), bean2.getName(), "立即充值");
            }
        } else if (view.getId() == R.id.tv_tip) {
            showRewardAd();
            if (bean2 != null) {
                BannerEventReporter.reportAdCloseOrJump(viewModel.pageName, bean2.getId(), bean2.getName(), false);
            }
        }
    }

    public final void onUnlockClick(View v){
        DetailsApi.Bean bean = viewModel.getCurrentDetail();
        // Same path as the tip click in the payment list, plus the auto-track call for the clicked
        // view.
        showRewardAd();
        if (bean != null) {
            BannerEventReporter.reportAdCloseOrJump(viewModel.pageName, bean.getId(), bean.getName(), false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }



    /**
     * 重试按钮点击
     */
    @Override
    public void onRetry() {
        viewModel.setAutoPlaying(true);
        // processNode 1 replays the record's selected episode list. Any other value replays the
        // episode at currentIndex. Auto play is switched on first in both cases.
        if (viewModel.getCurrentRecordBean().getProcessNode() == 1) {
            viewModel.playSelectedEpisodes(videoId, viewModel.getCurrentRecordBean().getEpisodeNoList(), false);
        } else {
            // 重新播放
            viewModel.playEpisodeAt(currentIndex, true, false);
        }
    }


    public final void showBannerUnlockDialog(boolean closePopup) {

        // Continues only when the all-unlock status equals 1 and not everything is unlocked yet.
        // Any other status returns without showing anything.
        if (viewModel.allUnlockStatus.getStatus() != 1 || viewModel.allUnlockStatus.isAllUnlock()) {
            return;
        }

        // The ready flag gates a new dialog. Every dialog built below starts with ready false, so
        // once one exists no further one opens, even after it is dismissed, until V() sets ready
        // back to true. The isShowing check then stops a second copy while this one is still
        // visible.
        if (unlockDialog != null && !unlockDialog.ready) {
            return;
        }

        if (unlockDialog != null && unlockDialog.isShowing()) return;
        unlockDialog = new UnlockDialog(this,
                viewModel.allUnlockStatus,
                closePopup,
                viewModel.retryAllowed,
                new AuthCallback() {
                    @Override
                    public void onDismiss() {
                        PlayActivity.setUnlockShowing(PlayActivity.this, false);
                    }

                    @Override
                    public void onComplete(boolean success, String reason, String videoId) {
                        PlayActivity.trackBannerEvent(PlayActivity.this, "BannerClick", reason, videoId, "付费剧集全部解锁", null, null, null);
                        if (success) {
                            if (closePopup) {
                                UnlockEventReporter.reportUnlockPopClick("挂件点击", ((PlayVM) PlayActivity.getUnlockModel(PlayActivity.this)).getCurrentDetail().getName());
                            } else {
                                if (PlayActivity.isPaidDrama(PlayActivity.this)) {
                                    UnlockEventReporter.reportUnlockPopClick("付费剧集点击 " ,((PlayVM) PlayActivity.getUnlockModel(PlayActivity.this)).getCurrentDetail().getName());
                                } else {
                                    UnlockEventReporter.reportUnlockPopClick( "付费卡点",((PlayVM) PlayActivity.getUnlockModel(PlayActivity.this)).getCurrentDetail().getName());
                                }
                            }
                        } else {
                            UnlockEventReporter.reportPartUnlockClick(((PlayVM) PlayActivity.getUnlockNameModel(PlayActivity.this)).getCurrentDetail().getName());
                        }
                        PlayActivity.onUnlockResult(PlayActivity.this, success);
                    }

                    @Override
                    public void onError(String error) {
                        PlayActivity.trackBannerEvent(PlayActivity.this, "BannerClick", "关闭", error, "付费剧集全部解锁", null, null, null);
                        // Error order matters. With noRetryFinal, retryAllUnlock runs and nothing
                        // else does. With hasRetryFinal, retryAllowed is cleared so the next
                        // UnlockDialog is built without retry. When auto unlock is possible, the
                        // detainment dialog takes over. Otherwise the episode is replayed or the
                        // view resumed, depending on closePopup.
                        if (((PlayVM) PlayActivity.getFinalRetryModel(PlayActivity.this)).allUnlockStatus.noRetryFinal()) {
                            ((PlayVM) PlayActivity.getRetryLoopModel(PlayActivity.this))
                                    .retryAllUnlock(((PlayVM) PlayActivity.getRetryTargetModel(PlayActivity.this)).videoId, PlayActivity.this);
                            return;
                        }
                        if (((PlayVM) PlayActivity.getHasRetryModel(PlayActivity.this)).allUnlockStatus.hasRetryFinal()) {
                            ((PlayVM) PlayActivity.getRetryFlagModel(PlayActivity.this)).retryAllowed = false;
                        }

                        if (((PlayVM) PlayActivity.getCanRetryModel(PlayActivity.this)).canAutoUnlock()) {
                            PlayActivity.showUnlockDialogStatic(PlayActivity.this, false, true, closePopup);
                            return;
                        }
                        if (!closePopup) {
                            ((PlayVM) PlayActivity.getRetryAgainModel(PlayActivity.this))
                                    .playEpisodeAt(PlayActivity.getCurrentIndex(PlayActivity.this), true, false);
                        } else if (PlayActivity.getVideoView(PlayActivity.this) != null) {
                            PlayActivity.getVideoView(PlayActivity.this).A();
                        }
                        if (!PlayActivity.getCurrentRecord(PlayActivity.this).isLockFlag()) {
                            PlayActivity.onUnlockFinished(PlayActivity.this);
                        }
                    }

                    @Override
                    public void onInfo(String info) {
                        new UnlockPopEvent.Builder("unlockpop_view")
                                .setFromName(closePopup ? "挂件点击" : PlayActivity.isPaidDrama(PlayActivity.this) ? "付费剧集点击 " : "付费卡点")
                                .setLBookname(((PlayVM) PlayActivity.getDetailModel(PlayActivity.this)).getCurrentDetail().getName())
                                .setRetryAdToast(String.valueOf(EmptyChecker.isNotEmpty(((PlayVM) PlayActivity.getRetryPositionModel(PlayActivity.this)).allUnlockStatus
                                        .getAllUnlockRetryPositionVO()) ? 1 : 0))
                                .setRetryCountdownTime(((PlayVM) PlayActivity.getRetryWaitModel(PlayActivity.this)).allUnlockStatus.getRetryWaitTime())
                                .setRetryCount(((PlayVM) PlayActivity.getRetryCountModel(PlayActivity.this)).allUnlockStatus.getRetryCount())
                                .setTacticsGroupId(((PlayVM) PlayActivity.getGroupIdModel(PlayActivity.this)).allUnlockStatus.getGroupId())
                                .setTacticsGroupName(((PlayVM) PlayActivity.getGroupNameModel(PlayActivity.this)).allUnlockStatus.getGroupName())
                                .setTacticsId(((PlayVM) PlayActivity.getStrategyIdModel(PlayActivity.this)).allUnlockStatus.getStrategyId())
                                .setTacticsName(((PlayVM) PlayActivity.getStrategyNameModel(PlayActivity.this)).allUnlockStatus.getStrategyName())
                                .setOtypeId(((PlayVM) PlayActivity.getAdPositionIdModel(PlayActivity.this)).allUnlockStatus.getAdPositionId())
                                .setOtype(((PlayVM) PlayActivity.getAdPositionNameModel(PlayActivity.this)).allUnlockStatus.getAdPositionName())
                                .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())
                                .build()
                                .track();
                        //界面曝光
                        PlayActivity.trackBannerEvent(PlayActivity.this, "BannerExp", null, info, "付费剧集全部解锁", null, null, null);
                    }
                });
        // A new dialog is not ready until V() marks it, which blocks repeat openings (see the
        // check above).
        unlockDialog.ready = false;
        unlockDialog.show();
        if (videoView != null) {
            videoView.w();
        }
    }

    @Override
    public void onDialogShown(String dialogName) {
        if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO()) &&
                EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo())) {
            // Uses the days of the last rule in the list. With three rules, index 2 is read, and a
            // value of 7 gives "恭喜您再获得7天全部解锁福利" with "7天" highlighted.
            Long times = viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() - 1).getIncentiveVideoDays();
            ActivityToast.showHighlight(this, "恭喜您再获得" + times + "天全部解锁福利", times + "天");
        }
        // Both floating windows are hidden while the dialog covers the player, and playback pauses
        // only if a video view exists.
        BaseFloatingWindow loader = adLoader;
        if (loader != null && loader.isShowing()) {
            adLoader.hide();
        }
        BaseFloatingWindow helper = adHelper;
        if (helper != null && helper.isShowing()) {
            adHelper.hide();
        }
        // The incentive data is cleared and its strategy unregistered from dialogManager, so the
        // congratulation comes with this dialog only.
        viewModel.allUnlockStatus.setAgainUnlockIncentiveVideo(null);
        dialogManager.unregister(IncentiveRewardsDialogStrategy.class);
        if (this.videoView != null) {
            pausePlayback();
        }
    }
}
