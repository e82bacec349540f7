package com.velvitra.ellatia.ui.play;

import app.ad.AdManager;
import ad.cache.AdConfigHelper;
import ad.cache.CachedAd;
import ad.config.AdType;
import app.ads.FeedAdLoader;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.PushEventReporter;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.SlideCountdownGuard;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.utils.FragmentDialogUtils;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import dialog.BackPopDialog;
import dialog.UnlockDetainmentDialog;
import event.CutEpisodeEvent;
import app.floatwindow.ImageFloatWindow;
import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import java.util.List;
import app.ui.util.NetworkMonitor;
import org.greenrobot.eventbus.ThreadMode;
import progress.PlayProgressEvent;
import app.ui.unlock.UnlockDialog;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.blankj.utilcode.util.ActivityUtils;
import listener.ActivityCenterListener;

/**
 * Episodes and inserted draw ads share one pager. The adapter data and the view model record list
 * must keep the same order and length.
 */
public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.b_2, ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener, DramaDetailsView.d, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {
    public TaskCountDownTimerHandler countDownHandler;
    public GoldFloatWindow floatingWindow;
    public ImageFloatWindow adHelper;
    public UrlImageFloatWindow adLoader;
    public UnlockDialog unlockDialog;
    public UnlockDetainmentDialog adDialog;
    public BackPopDialog backPopDialog;
    public TaskTimerManager episodeAdCallback;
    public String ellatiaName;
    public String ellatiaId;
    public boolean showToast;
    public DialogManager dialogManager;
    public PaymentView paymentView;
    public GiftUpView giftUpView;
    public VideoPlayControllerView playControllerView;
    public PlayStatusLayout1 statusLayout;
    public PlayAdapter playAdapter;
    public VideoView videoView;
    public String currentVideoId;
    /**
     * Holds an episode number after an event or intent, but a record-list index after
     * switchEpisode.
     */
    public int currentEpisodeIndex2;
    public IncentiveRewardsDialogStrategy incentiveRewardsStrategy;
    public StandardVideoController videoController;
    public boolean rewardShown;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public SlideCountdownGuard rewardHelper;
    public Handler handler;
    public boolean firstPlay;
    public boolean adPlaying;
    public boolean isMuted;
    public int currentIndex3;
    public boolean isForeground;
    public final ActivityResultLauncher resultLauncher;
    public boolean finishedFlag;
    public boolean paidDrama;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayCutEpisodeEvent(CutEpisodeEvent event) {
        if (event != null) {
            currentVideoId = event.getVideoId();
            currentEpisodeIndex2 = event.getEpisode();
            // Only positive episode numbers move the pager, and they move it without animation.
            if (currentEpisodeIndex2 > 0) {
                int index = findEpisodeIndex(playAdapter.getData(), currentVideoId, currentEpisodeIndex2);
                binding.pager.setCurrentItem(index, false);
            }
        }
    }

    /**
     * 在指定位置插入 Draw 广告条目
     */
    public final void insertDrawAds(int position, List list) {
        try {
            // Two locked episodes in a row block insertion. At position 0, get(position - 1)
            // throws and the catch ends the call with nothing inserted.
            if (viewModel.getRecordListOrEmpty().get(position).isLockFlag()
                    && viewModel.getRecordListOrEmpty().get(position - 1).isLockFlag()) {
                return;
            }
            if (!AdConfigHelper.canShowAds("two_insert_intensity")) {
                return;
            }
            // 当前位置已是广告条目时不再插入
            if (viewModel.getRecordListOrEmpty().get(position).getStyle() != 1) {
                viewModel.saveInsertAdList(list);
                Log.d("广告插入", "插入时拿到数据" + list.size());
                // Each ad is inserted at the same position, so the batch ends up reversed. Ads [a,
                // b, c] at position 5 become c, b, a at 5 to 7. The adapter and the record list
                // get the same insert so their indexes stay aligned.
                for (int i = 0; i < list.size(); i++) {
                    WatchEpisodeBean.RecordsBean item = new WatchEpisodeBean.RecordsBean();
                    item.setVideoId(viewModel.getCurrentDetail().getId());
                    item.setStyle(1);
                    item.setDrawCacheAd((CachedAd) list.get(i));
                    AdManager.getInstance().consumeAd((CachedAd) list.get(i));
                    item.setBottomBtnWord(viewModel.getBottomBtnWord());
                    if (com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.rewardAdConfig)
                            && com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.getCachedRewardAd())) {
                        item.setHasRewardAd(com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.rewardAdConfig));
                        item.setFreeAdTime(viewModel.rewardAdConfig.getContent().getBottomBtnWord());
                    }
                    playAdapter.insertItem(position, item);
                    viewModel.getRecordListOrEmpty().add(position, item);
                }
                Log.d("广告插入", "插入后数据长度" + viewModel.getRecordListOrEmpty().size());
                // An empty list inserts nothing, and then get(0) throws. The catch below swallows
                // it after saveInsertAdList has already run.
                CachedAd firstAd = (CachedAd) list.get(0);
                if (firstAd.getAdType() == AdType.CUSTOMER_DRAW_STRONG && firstAd.getIndex() == 1) {
                    // The countdown covers the whole inserted range. Position 5 with 3 ads gives 5
                    // to 7 (3 + 5 - 1).
                    startForcedAdCountdown(firstAd.getCountdown(), position, list.size() + position - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogClicked(String name) {
        // Clears the again-unlock video and the incentive strategy so that dialog is not offered
        // again.
        toggleAgainTaskPendant(false);
        if (com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.unlockState)) {
            viewModel.unlockState.setAgainUnlockIncentiveVideo(null);
        }
        if (dialogManager != null) {
            dialogManager.unregister(IncentiveRewardsDialogStrategy.class);
        }
    }

    public final void postPlayProgress() {
        WatchEpisodeBean.RecordsBean episode = currentEpisode;
        if (episode != null && videoView != null) {
            // Locked episodes post no progress. The position is the player's current position cast
            // to int.
            if (episode.isLockFlag()) {
                return;
            }
            PlayProgressEvent event = new PlayProgressEvent();
            event.ellatiaName = com.velvitra.ellatia.utils.EllatiaCache.getEllatiaName(currentEpisode.getVideoId());
            event.videoId = currentEpisode.getVideoId();
            event.vid = currentEpisode.getVid();
            event.episodeNo = currentEpisode.getEpisodeNo();
            event.position = (int) videoView.getCurrentPosition();
            event.duration = currentEpisode.getDuration();
            event.playAuthToken = currentEpisode.getPlayAuthToken();
            EventBus.getDefault().post(event);
        }
    }

    public final void updateAdViews(boolean isNull) {
        if (isNull) {
            binding.adContainer.setVisibility(View.GONE);
            AdManager.getInstance().findTwoInsertBanner().ifPresent(FeedAdLoader::stopAutoRefresh2);
            // The true branch requires the item at currentIndex3 to carry a cached draw ad.
            WatchEpisodeBean.RecordsBean item = viewModel.getRecordListOrEmpty().get(currentIndex3);
            CachedAd cachedAd = item.getDrawCacheAd();
            // Same rule as insertDrawAds: only the first strong draw ad gets the countdown.
            if (cachedAd.getAdType() == AdType.CUSTOMER_DRAW_STRONG && cachedAd.getIndex() == 1) {
                binding.adTimeContainer.adTimeLayout.setVisibility(View.VISIBLE);
                rewardHelper.startCountdown(binding.adTimeContainer.countdownText, true);
            } else {
                binding.adTimeContainer.adTimeLayout.setVisibility(View.GONE);
            }
            boolean canShow2 = AdConfigHelper.canShowAds("two_rewarded");
            boolean isAvailable = viewModel.isRewardedAvailable();
            // The reward button needs both the config switch and the item's own flag. The free
            // button depends only on isRewardedAvailable.
            if (canShow2) {
                if (playAdapter.getData().get(currentIndex3).hasRewardAd) {
                    binding.adTimeContainer.rewardButton.setVisibility(View.VISIBLE);
                } else {
                    binding.adTimeContainer.rewardButton.setVisibility(View.GONE);
                }
            } else {
                binding.adTimeContainer.rewardButton.setVisibility(View.GONE);
            }
            if (isAvailable) {
                binding.adTimeContainer.freeButton.setVisibility(View.VISIBLE);
            } else {
                binding.adTimeContainer.freeButton.setVisibility(View.GONE);
            }
            binding.adTimeContainer.adTimeText.setText(item.getFreeAdTime());
        } else {
            binding.adContainer.setVisibility(View.VISIBLE);
            showInterstitialAd();
            binding.adTimeContainer.adTimeLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void pageRefresh(String tag) {
        // currentEpisode must be set before a refresh arrives.
        if (!currentEpisode.isLockFlag()) {
            pausePlayback();
        }
    }


    /**
     * Returns true only when a click moves to another drama and jumps to its watched episode. A
     * false return, including same drama, out of range or missing detail, makes the completion
     * handler page forward itself. Negative positions are not checked.
     */
    public final boolean switchEpisode(int targetPosition, boolean isClick) {
        if (viewModel.getRecordListOrEmpty() == null || targetPosition >= viewModel.getRecordListOrEmpty().size()) {
            return false;
        }
        // 切换到另一部剧时才处理
        if (currentEpisode != null && !currentEpisode.getVideoId().equals(viewModel.getRecordListOrEmpty().get(targetPosition).getVideoId())) {
            if (backPopDialog != null) {
                backPopDialog.setCanShow(true);
            }
            // 重置播放器状态
            viewModel.resetCurrentPlayState();
            DetailsApi.Bean movieDetail = viewModel.findDetail(viewModel.getRecordListOrEmpty().get(targetPosition).getVideoId());
            if (movieDetail == null) {
                return false;
            }
            // 有观看记录时跳到上次观看的集数
            if (movieDetail.getWatchedEpisodeNo() > 1 && isClick) {
                currentEpisodeIndex2 = indexOfEpisode(movieDetail.getWatchedEpisodeId().toString());
                currentEpisode = viewModel.getRecordListOrEmpty().get(currentEpisodeIndex2);
                finishedFlag = true;
                // 跳集之后切换条目
                binding.pager.post(this::restoreCurrentItem);
                // Resetting to 1 makes the resume jump happen once per detail, since the check
                // above needs a value above 1.
                movieDetail.setWatchedEpisodeNo(1);
                // Delayed by 1000 ms; onDestroy clears the handler so this never runs after
                // teardown.
                handler.postDelayed(() -> refreshEpisodeCover(targetPosition), 1000);
                return true;
            }
        }
        return false;
    }

    public final void onStatusEvent(String controllerStyle, Bundle bundle) {
        // 恢复控制器自动隐藏
        scheduleAutoHide();
    }
    /**
     * 获取起始集数
     *
     * @param startPoint 起始点类型
     * @return 起始集数
     */
    public final int getStartEpisode(String startPoint) {
        if ("payPoint".equals(startPoint)) {
            // 付费集
            return viewModel.getCurrentDetail().getPayEpisode();
        } else if ("first".equals(startPoint)) {
            // 第一集
            return 1;
        } else if ("appoint".equals(startPoint)) {
            return viewModel.insertAdConfig.getContent().getStartPosition();
        } else {
            return 1;
        }
    }

    public final boolean checkUnlockRequired() {
        // Without unlock state, nothing is treated as locked.
        if (com.velvitra.ellatia.utils.EmptyChecker.isEmpty2(viewModel.unlockState)) return false;
        boolean needUnlock = viewModel.unlockState.getStatus() == 1 && !viewModel.unlockState.isAllUnlock();
        if (needUnlock) {
            if (viewModel.isUnlockPending()) {
                showUnlockDialog(false, false, false);
                // With an unlock pending, the detainment dialog is shown without a close button.
                if (adDialog != null) adDialog.showCloseButton = false;
            } else {
                if (currentEpisode == null || currentEpisode.getHasAddGift() != 1) {
                    showBannerUnlockDialog(false);
                }
                // Unlock is needed, but a dialog that is not ready yet makes this report false.
                if (unlockDialog != null && !unlockDialog.ready) {
                    return false;
                }
            }
        } else {
            // paidDrama is cleared only here; the unlock-needed paths leave it unchanged.
            paidDrama = false;
        }
        return needUnlock;
    }

    public final void refreshItem(int position) {
        playAdapter.notifyItemChanged(position);
    }

    /**
     * 为 true 时关闭页面，否则在当前集未锁定时调用 pausePlayback
     */
    public final void handleExit(boolean isBackPressed) {
        if (isBackPressed) {
            // 直接关闭当前活动
            exitPage();
        } else if (!currentEpisode.isLockFlag()) {
            pausePlayback();
        }
    }

    public final void exitPage() {
        finish();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (playAdapter != null) {
            playAdapter.release();
        }
        if (floatingWindow != null) {
            floatingWindow.dismiss();
            floatingWindow = null;
        }
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        if (episodeAdCallback != null) {
            episodeAdCallback.release();
        }
        if (handler != null) {
            // Pending delayed tasks such as the cover refresh are removed before the handler is
            // dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (videoView != null) {
            videoView.v();
        }
        if (videoController != null) {
            videoController.z();
            videoController = null;
        }
        viewModel.activityBeanLiveData.setValue(null);
        AdManager.getInstance().closeInsertAds();
        // Player views are detached before super.onDestroy.
        binding.playerFrame.removeAllViews();
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            // Back is consumed here and never reaches super, so the default back handling does not
            // run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();
            // With continuePlaying set, the page keeps its current episode and only the name and
            // id fields change.
            boolean isPayDrama = bundle.getBoolean("continuePlaying", false);
            ellatiaName = bundle.getString("ellatiaName");
            ellatiaId = bundle.getString("ellatiaId");
            showToast = bundle.getBoolean("showToast", false);
            viewModel.topUpTip = ellatiaName;
            viewModel.ellatiaId = ellatiaId;
            if (!isPayDrama) {
                currentVideoId = bundle.getString("videoId");
                // The default -1 and any non-positive value leave the pager where it is.
                currentEpisodeIndex2 = bundle.getInt("PlayEpisode", -1);
                if (currentEpisodeIndex2 > 0) {
                    int index = findEpisodeIndex(playAdapter.getData(), currentVideoId, currentEpisodeIndex2);
                    try {
                        if (viewModel.getRecordListOrEmpty().get(index).isLockFlag() && !viewModel.getCurrentDetail().isSkip()) {
                            int lockedEpisodeNo = findLockedEpisodeNo();
                            // This return leaves the whole method, so the push, continue, reload
                            // and detainment flags below are ignored as well.
                            if (viewModel.getRecordListOrEmpty().get(index).getEpisodeNo() > lockedEpisodeNo) {
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An exception in the lock check is only logged, and the pager still moves to
                    // the index.
                    binding.pager.setCurrentItem(index, false);
                }
            }
            // 推送启动
            boolean isPushStart = bundle.getBoolean("isPushStart", false);
            if (isPushStart) {
                //finish掉对应的activity，并打开新的activity
                ActivityUtils.finishActivity(PlayActivity.class);
                PlayActivity.startPlayActivity(bundle);
            }
            // 推送通知-继续观看
            boolean isNotifyContinue = bundle.getBoolean("isNotifyContinue", false);
            if (isNotifyContinue) {
                PushEventReporter.reportContinuePlayClick();
            }
            boolean needReload = bundle.getBoolean("needReload", false);
            if (needReload) {
                onIntentExtras(bundle);
            }
            boolean isDetainmentType = bundle.getBoolean("isDetainmentType", false);
            if (isDetainmentType) {
                // The push and detainment flags both restart the page with the same bundle. If
                // both are set, startPlayActivity runs twice.
                ActivityUtils.finishActivity(PlayActivity.class);
                PlayActivity.startPlayActivity(bundle);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.pageActive = false;
        com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("========看剧=onPause:" + currentIndex3);
        isForeground = false;
        if (currentEpisode != null && viewModel.getCurrentDetail() != null) {
            com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("====doSimulcastHistory:" + videoView.getWatchedDuration());
            // Milliseconds are reported as whole seconds, so 65400 ms becomes 65.
            reportWatchProgress((int) (videoView.getCurrentPosition() / 1000), (int) videoView.getWatchedDuration() / 1000);
        }
        com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("=========onPause:" + currentIndex3);
        refreshCurrentEpisodeStyle();
        if (videoView != null) {
            videoView.w();
            if (playControllerView != null)
                playControllerView.setVisible(false);
        }
        if (countDownHandler != null) {
            countDownHandler.cancelTimer();
            // The timer is dropped, not just cancelled, so a later resume has to build a new one.
            countDownHandler = null;
        }
        AdManager.getInstance().findTwoInsertBanner().ifPresent(FeedAdLoader::stopAutoRefresh2);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // isMuted drops to false on every state change and is set true only on the resume path
        // below.
        isMuted = false;
        switch (playState) {
            case -1:
                if (viewModel.playStatistics != null)
                    viewModel.playStatistics.stopReasonType = StopReason.StopChangeException;
                break;
            case 0:
                if (floatingWindow != null) {
                    floatingWindow.pause();
                }
                if (episodeAdCallback != null) {
                    episodeAdCallback.pauseAll();
                }
                break;
            case 3:
                // A ready ad takes precedence: the player is reset and no timers resume.
                if (viewModel.adReady) {
                    resetPlayer();
                    break;
                }
                // While the back dialog is open, w is called and the countdown timers stay paused.
                if (backPopDialog != null && backPopDialog.isShowing()) {
                    videoView.w();
                    break;
                }
                isMuted = true;
                // 恢复倒计时任务
                if (floatingWindow != null)
                    floatingWindow.resume();
                else {
                    if (viewModel.shouldAutoPlay())
                        viewModel.showPendingDialog.setValue(true);
                }
                if (episodeAdCallback != null)
                    episodeAdCallback.resumeAll();
                if (unlockDialog != null)
                    unlockDialog.dismiss();
                // 没有选集、清晰度、分享弹窗时才安排自动隐藏
                boolean isDialogShowing1 = FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ChooseEpisodeDialog");
                boolean isDialogShowing2 = FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ResolutionRatioDialog");
                boolean isDialogShowing3 = FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ShareDialog");
                if (!isDialogShowing1 && !isDialogShowing2 && !isDialogShowing3) {
                    scheduleAutoHide();
                }
                break;
            case 5:
                // When the episode chooser is open, the end of an episode does not advance the
                // pager.
                if (FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ChooseEpisodeDialog")) {
                    videoView.z(true);
                    return;
                }
                if (viewModel != null && viewModel.playStatistics != null) {
                    viewModel.playStatistics.e_is_end_play = true;
                    viewModel.playStatistics.stopReasonType = StopReason.StopChangeJi;
                }
                int nextPos = binding.pager.getCurrentItem() + 1;
                // With no next episode the pager stays put; otherwise a cross-drama switch is
                // tried first, then a smooth scroll to the next page.
                if (getNextEpisode() != null) {
                    boolean isNextVideo = switchEpisode(nextPos, true);
                    com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("======isNextVideo:" + isNextVideo);
                    if (!isNextVideo) {
                        binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
                    }
                }
                break;
            case 4:
                if (floatingWindow != null) {
                    floatingWindow.pause();
                }
                if (episodeAdCallback != null) {
                    episodeAdCallback.pauseAll();
                }
                setControlsVisible(false);
                break;
            case 6:
                if (floatingWindow != null) {
                    floatingWindow.pause();
                }
                if (episodeAdCallback != null) {
                    episodeAdCallback.pauseAll();
                }
                break;
        }
    }
}
