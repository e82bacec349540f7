package com.velvitra.ellatia.ui.play;

import app.floatwindow.ImageFloatWindow;
import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import app.storage.CloudPrefs;
import app.ui.util.NetworkMonitor;
import ad.cache.CachedAd;
import app.data.ContentItem;
import dialog.BackPopDialog;
import dialog.FullScreenAdDialog;
import dialog.PayVideoDetainmentDialog;
import toast.ActivityToast;
import indulgence.PayIndulgenceFinishEvent;
import chase.PlayChaseEvent;

import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.PlayEventReporter;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.UnlockEventReporter;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.play.dialog.ChooseEpisodeDialog;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.ss.ttvideoengine.TTVideoEngine;

import java.math.BigDecimal;
import java.util.List;

import listener.ActivityCenterListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import com.blankj.utilcode.util.ActivityUtils;

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.b_2,
        ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener, DramaDetailsView.d, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {

    public VideoView videoView;
    public StandardVideoController videoController;
    public TitleView titleView;
    public PaymentView paymentView;
    public GiftUpView giftUpView;
    public CollectView collectView;
    public boolean isCollected;
    public String ellatiaId, videoId;
    public final Runnable hideControlsRunnable;
    public FullScreenAdDialog interstitialAd;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public boolean chaseReported, finishedFlag, durationReached, halfwayReached, isSignShown, isForeground;
    public DialogManager dialogManager;
    public PopupQueue signHelper2;
    public int currentEpisodeIndex, currentIndex;
    public final String sourceTag;
    public long lastWatchTimeMillis;
    public GoldFloatWindow floatingWindow;
    public BackPopDialog backPopDialog;
    public PayVideoDetainmentDialog backPopSecondDialog;
    public TaskTimerManager taskTimerManager;
    public SignInDialog signInDialog;
    public PaymentBean paymentBean;

    /**
     * Progress tick, called with the episode duration and position in milliseconds. Episodes with
     * style 1 skip all tracking below. The duration, 75% and chase steps each check a flag first,
     * so each one fires at most once while its flag stays set.
     */
    @Override
    public void c(int duration, int position) {
        if (currentEpisode.getStyle() == 1) return;
        if (mViewModel == null || videoView == null) {
            return;
        }

        // 只在非前台时暂停视频
        if (!isForeground) {
            videoView.w();
        }

        if (mViewModel.watchEvent != null) {
            if (videoView.isPlaying()) {
                long currentTimeMillis = System.currentTimeMillis();
                // Watch time grows only while playing, by the time since the last counted tick,
                // capped at 1000 ms. For example, ticks 250 ms apart add 250 each, while a 30 s
                // gap (the last stamp went stale while paused) adds just 1000. The abs keeps a
                // clock moved backwards from subtracting time.
                int abs = (int) Math.abs(currentTimeMillis - lastWatchTimeMillis);
                mViewModel.watchEvent.e_watch_time += Math.min(abs, 1000);
                lastWatchTimeMillis = currentTimeMillis;
            }

        }

        /* 取整剧时长和播放时长 */
        if (!durationReached) {
            // The duration arrives as a string. BigDecimal accepts a decimal form and intValue
            // drops the fraction, so "95.7" becomes 95. A null or non-numeric string throws here,
            // out of the callback.
            int totalDurationSeconds = new BigDecimal(currentEpisode.getRecordDuration()).intValue(); // 剧集总时长（秒）
            int playedDurationSeconds = position / 1000; // 已播放时长（秒）
            // 如果播放时长大于总时长
            if (playedDurationSeconds > totalDurationSeconds) {
                durationReached = true; // 标记已上报

                int recordDurationSeconds = NumberParser.parseIntSafe(currentEpisode.getRecordDuration());

                reportWatchProgress(recordDurationSeconds, recordDurationSeconds);
            }
        }

        /* 上报进度 */
        if (!halfwayReached) {
            long duration2 = videoView.getDuration();
            long currentPosition = videoView.getCurrentPosition();
            // 计算当前播放进度（百分比）
            double progress = (double) currentPosition / duration2 * 100;
            // 如果当前进度超过75%需要上报
            if (progress >= 75) {
                halfwayReached = true; // 标记已上报
                reportWatchProgress((int) (videoView.getCurrentPosition() / 1000), (int) videoView.getWatchedDuration() / 1000);
            }
        }

        // 判断集数并自动追剧
        if (!chaseReported && mViewModel.getCurrentDetail().getAutoChaseNo() > 0
                && currentEpisode.getEpisodeNo() >= mViewModel.getCurrentDetail().getAutoChaseNo()) {
            String userId = CloudPrefs.getString3(MyApplication.context, "userId");
            String videosId = CloudPrefs.getString3(MyApplication.context, userId + currentEpisode.getVideoId());

            // 播放时长不少于20秒并且未追剧并且没记录过该视频id并且该集未加锁
            if ((position / 1000 >= 20
                    && mViewModel.getCurrentDetail().getIsChase() == 0
                    && TextUtils.isEmpty(videosId)) && !currentEpisode.isLockFlag()) {
                CloudPrefs.putValue(MyApplication.context, userId + currentEpisode.getVideoId(), currentEpisode.getVideoId());
                updateChaseState(true);
                mViewModel.addChase(currentEpisode.getVideoId());
            }
        }


    }

    @Override
    public void onDialogDismissed() {
        scheduleAutoHide();
    }

    public final ActivityResultLauncher resultLauncher;

    /**
     * 立即充值
     */
    public final void clickRecharge(View view) {
        DetailsApi.Bean currentDetail = mViewModel.getCurrentDetail();
        openMemberCenter(true);
        if (currentDetail != null) {
            PlayEventReporter.reportRechargeClick(mViewModel.source, currentDetail.getId(), currentDetail.getName(), "立即充值");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public UrlImageFloatWindow adLoader;
    public ImageFloatWindow adHelper;

    /**
     * 判断解锁挂件解锁是否成立
     */
    public final void refreshUnlockPendant() {
        // 如果解锁挂件或再次任务挂件正在显示，隐藏悬浮窗后直接返回
        if ((adHelper != null && adHelper.isShowing())
                || (adLoader != null && adLoader.isShowing())) {
            if (floatingWindow != null) floatingWindow.hide();
            return;
        }
        // 检查allUnlock是否为空并安全地访问其方法
        try {
            boolean isNotAllUnlockShow;
            // The pendant requires status 1 and not everything unlocked. With no current episode,
            // only isSignShown is set. A locked episode falls to the last branch and removes the
            // pendant.
            isNotAllUnlockShow = mViewModel.allUnlock.getStatus() == 1 && !mViewModel.allUnlock.isAllUnlock();
            if (isNotAllUnlockShow && EmptyChecker.isEmpty2(currentEpisode)) {
                isSignShown = true;
            } else if (isNotAllUnlockShow && EmptyChecker.isNotEmpty(currentEpisode) && !currentEpisode.isLockFlag()) {
                // 当对象不为空时执行的方法
                // 显示悬浮窗
                if (adHelper == null) {
                    adHelper = new ImageFloatWindow(this, mViewModel.allUnlock.getConfigureRules().getPendantImage(), new WindowListener() {
                        @Override
                        public void onDismiss2() {
                            trackAdEvent("BannerClick", "关闭挂件", "挂件", "付费剧集全部解锁", null, null, null);
                        }

                        @Override
                        public void onConfirm() {
                            trackAdEvent("BannerClick", "点击挂件", "挂件", "付费剧集全部解锁", null, null, null);
                            UnlockEventReporter.reportUnlockClick(mViewModel.getCurrentDetail().getName());
                            // manualTrigger is set before the dialog opens, marking it as
                            // user-started.
                            if (mViewModel.canShowUnlockDialog()) {
                                if (accessUnlockPopup(PlayActivity.this) != null) {
                                    accessUnlockPopup(PlayActivity.this).manualTrigger = true;
                                }
                                accessShowUnlockDialog(PlayActivity.this, false, false, true);
                            } else {
                                if (accessUnlockDialog(PlayActivity.this) != null) {
                                    accessUnlockDialog(PlayActivity.this).manualTrigger = true;
                                }
                                accessOpenRecharge(PlayActivity.this, true);
                            }
                        }

                    });
                }

                // 已加赠礼物的剧集不曝光挂件
                if (currentEpisode == null || currentEpisode.getHasAddGift() != 1) {
                    trackAdEvent("BannerExp", null, "挂件", "付费剧集全部解锁", null, null, null);
                    adHelper.show();
                }
                if (floatingWindow != null) {
                    // 隐藏悬浮窗
                    floatingWindow.hide();
                }
            } else {
                // Destroyed and nulled so the next eligible call rebuilds it with current data.
                if (adHelper != null) {
                    adHelper.hide();
                    adHelper.destroy();
                    adHelper = null;
                }
            }
        } catch (Exception e) {
            // 如果allUnlock为空，不执行任何操作或记录错误
            Log.e("UnlockFloatingWindow", "mViewModel.allUnlock 数据异常");
        }
    }

    /**
     * 返回操作
     */
    @Override
    public void onBackClick() {
        if (mViewModel.canShowUnlockDialog()) {
            showUnlockDialog(true, false, true);
            return;
        }
        if (mViewModel.canShowBackPop()
                && (backPopDialog == null || backPopDialog.isCanShow())) {
            showUnlockPop(true, mViewModel.allUnlock.getBackPop());
            return;
        }

        if (mViewModel.canShowBackPopSecond()) {
            if (TextUtils.equals(mViewModel.allUnlock.getBackPopSecond().positionType, "video")) {
                showBackPopSecondDialog(mViewModel.allUnlock.getBackPopSecond());
            } else if (TextUtils.equals(mViewModel.allUnlock.getBackPopSecond().positionType, "welfare_page")) {
                showSecondUnlockPop(mViewModel.allUnlock.getBackPopSecond());
            }
            return;
        }

        // Coming from episode index 1, the main page is opened before this page closes.
        if (currentEpisodeIndex == 1) {
            openActivity(this, MainActivity.class);
        }
        finish(); // 退出播放页面
    }

    /**
     * 切换再次任务挂件的显示
     */
    public final void toggleAgainTaskPendant(boolean isShow) {
        if (EmptyChecker.isEmpty2(mViewModel.allUnlock.getAgainUnlockIncentiveVideo())) {
            return;
        }
        String imageUrl;
        try {
            imageUrl = mViewModel.allUnlock.getAgainTaskPendantImage();
        } catch (Exception e) {
            Log.e("showUnlockPendant--->", "挂件数据异常");
            return;
        }

        // 创建挂件（懒加载模式）
        if (adLoader == null) {
            // Created once with the first URL seen. Later calls reuse it.
            adLoader = new UrlImageFloatWindow(this, imageUrl, new WindowListener() {
                @Override
                public void onDismiss2() {
                    trackRewardUnlock("BannerClick", "关闭挂件");
                }

                @Override
                public void onConfirm() {
                    accessDialogManager(PlayActivity.this).triggerShow(IncentiveRewardsDialogStrategy.class);
                    trackRewardUnlock("BannerClick", "点击挂件");
                }
            });
        }

        if (isShow) {
            // 显示挂件（优化状态检查）
            if (!adLoader.isShowing()) {
                // 已加赠礼物的剧集隐藏挂件
                if (currentEpisode != null && currentEpisode.getHasAddGift() == 1) {
                    adLoader.hide();
                } else {
                    trackRewardUnlock("BannerExp", null);
                    adLoader.show();
                }
            }
            // The collect popup is refreshed only on the show path.
            showCollectPopup(videoView.isPlaying(), false);
        } else {
            // 隐藏挂件
            if (adLoader.isShowing()) {
                adLoader.hide();
            }
        }
    }

    /**
     * 更多功能
     */
    @Override
    public void onExtraAction() {
        try {
            PageViewTracker.reportBookDetailPageView("二级播放器",
                    "选集页",
                    mViewModel.getCurrentDetail().getId(),
                    mViewModel.getCurrentDetail().getName());

            setControlsVisible(false);
            if (mViewModel.findCurrentEpisode().getRecords() == null) {
                return;
            }
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：剧"
                    , getString(R.string.w0) + "·全" + mViewModel.findCurrentEpisode().getRecords().size() + "集·" + getString(R.string.Y0)
                    , "选集"
                    , mViewModel.getCurrentDetail().getId()
                    , mViewModel.getCurrentDetail().getName()
                    , currentEpisode.getVideoId());
            ChooseEpisodeDialog chooseEpisodeDialog = new ChooseEpisodeDialog(mViewModel.findCurrentEpisode().getRecords());
            chooseEpisodeDialog.setCallback(new ChooseEpisodeDialog.Callback2() {
                @Override
                public void onDataLoaded(HttpData<String> data) {
                    if (mViewModel.watchEvent != null) {
                        mViewModel.watchEvent.stopReasonType = StopReason.StopChangeJi;
                    }
                    if (data != null) {
                        accessUpdateChaseState(PlayActivity.this, true);
                        if (data.getData() != null) {
                            ActivityToast.showMessage(PlayActivity.this, data.getData());
                        } else {
                            ActivityToast.showDefault(PlayActivity.this);
                        }
                    } else {
                        accessUpdateChaseState(PlayActivity.this, false);
                    }
                }

                @Override
                public void onEpisodeSelected(int position, int records, DramaClipsApi.Bean clipBean) {
                    if (chooseEpisodeDialog != null) {
                        chooseEpisodeDialog.dismiss();
                    }
                    String nextVideoId = "";
                    if (mViewModel.getCurrentDetail().getNextVideo() != null) {
                        nextVideoId = mViewModel.getCurrentDetail().getNextVideo().id;
                    }
                    // 关闭已打开的 ClipsPlayActivity
                    ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);
                    ClipsPlayActivity.launch(position,
                            records,
                            3,
                            PlaySource.SecondaryPlayer.getOriginName(),
                            null,
                            mViewModel.getCurrentDetail().getId(),
                            nextVideoId,
                            clipBean.getId());
                    overridePendingTransition(R.anim.g,
                            R.anim.j);
                }

                @Override
                public void onClose() {
                    accessOnEpisodeDialogClosed(PlayActivity.this);
                }

                @Override
                public void onPositionChanged(int indexByEpisodeNo) {
                    // Unless the drama is marked skip, an episode past the first locked one is
                    // refused. For example, with episode 5 the first locked, picking 7 toasts
                    // "请先解锁第5集", while picking 5 proceeds.
                    if (mViewModel.getCurrentDetail() != null
                            && !mViewModel.getCurrentDetail().isSkip()
                            && mViewModel.findCurrentEpisode().getRecords().get(indexByEpisodeNo).isLockFlag()) {
                        WatchEpisodeBean.RecordsBean recordsBean = mViewModel.getRecordListOrEmpty().get(indexByEpisodeNo);
                        int episodeNo = findLockedEpisodeNo();
                        if (recordsBean.getEpisodeNo() > episodeNo) {
                            ToastHelper.showShortToast(String.format("请先解锁第%s集", episodeNo));
                            return;
                        }
                    }
                    chooseEpisodeDialog.dismiss();

                    // 根据id设置当前集数
                    int setCurrentItem = indexOfEpisode(mViewModel.findCurrentEpisode().getRecords().get(indexByEpisodeNo).getId());
                    if (indexByEpisodeNo != -1 && setCurrentItem != -1) {
                        if (mViewModel.getCurrentDetail() != null) {

                            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：剧"
                                    , "" + (indexByEpisodeNo + 1)
                                    , "选集"
                                    , mViewModel.getCurrentDetail().getId()
                                    , mViewModel.getCurrentDetail().getName()
                                    , accessCurrentEpisode(PlayActivity.this).getVideoId());
                        }
                        if (accessUnlockDialog(PlayActivity.this) != null) {
                            accessUnlockDialog(PlayActivity.this).manualTrigger = true;
                        }
                        // These flags are set before setCurrentItem so the page change it triggers
                        // is treated as a user switch. Passing false jumps without scrolling
                        // through the pages in between.
                        accessSetEpisodeSelected(PlayActivity.this, true);
                        accessSetSwitchByUser(PlayActivity.this, true);
                        ((ActivityPlayBinding) accessBinding(PlayActivity.this)).pager.setCurrentItem(setCurrentItem, false);
                    }
                }
            });

            // The callback is already attached, but the dialog is shown only when both the detail
            // and the user info are present.
            if (mViewModel.getCurrentDetail() == null) {
                return;
            }
            UserinformationApi.Bean userInfoBean = mViewModel.getUserInfoBean();
            if (userInfoBean == null) {
                return;
            }
            chooseEpisodeDialog.initData(mViewModel.getCurrentDetail(), currentEpisode.getEpisodeNo(), currentEpisode, !userInfoBean.isMemberTerminate(), "" + mViewModel.getCurrentDetail().getIsChase());
            // 滑动到当前集数
            chooseEpisodeDialog.setPosition(currentEpisode.getEpisodeNo());
            if (!chooseEpisodeDialog.isAdded()) {
                chooseEpisodeDialog.showNow(getSupportFragmentManager(), "ChooseEpisodeDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示二次返回挽留弹窗
     */
    public final void showBackPopSecondDialog(AllUnlockStatusApi.Bean.BackPopSecond backPop) {
        // Shown only while the field is null. The field is kept after show, so later calls do
        // nothing while it stays set.
        if (backPop != null && backPopSecondDialog == null && currentEpisode != null && mViewModel.getCurrentDetail() != null) {
            backPopSecondDialog = new PayVideoDetainmentDialog(this, this, backPop, currentEpisode.getVideoId(), mViewModel.getCurrentDetail().getName(), () -> closePage());
            backPopSecondDialog.show();
            if (videoView != null) {
                videoView.w();
            }
            backPopSecondDialog.setOnDismissListener(di -> onResolutionDialogDismiss(di));
        }
    }

    /**
     * 前往分享
     */
    @Override
    public void onUncollect() {
        // Opens sharing. Ids are null-checked, but parseLong still throws on a non-numeric id.
        setControlsVisible(false);
        if (currentEpisode.getVideoId() == null) {
            return;
        }
        if (currentEpisode.getId() == null) {
            return;
        }
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：分享"
                , "分享"
                , "分享"
                , mViewModel.getCurrentDetail().getId()
                , mViewModel.getCurrentDetail().getName()
                , currentEpisode.getVideoId());
        ShareDialog shareDialog = createShareDialog(Long.parseLong(currentEpisode.getVideoId()), Long.parseLong(currentEpisode.getId()));

        // 显示对话框
        if (shareDialog.isAdded()) {
            return;
        }
        shareDialog.showNow(getSupportFragmentManager(), "ShareDialog");

        // 监听分享弹窗返回的结果
        getSupportFragmentManager().setFragmentResultListener("ShareDialog", this, (requestKey, result) -> onStatusEvent(requestKey, result));
    }

    /**
     * 倍速显示
     */
    @Override
    public void onSpeedPopupShow() {
        // The speed button click is logged before the null checks, so it is logged even with no
        // episode or detail.
        setControlsVisible(false);
        SensorEventReporter.logButtonClick(NumberParser.formatDouble(mViewModel.playSpeed) + "x");
        if (currentEpisode == null) return;
        if (mViewModel.getCurrentDetail() == null) return;
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：倍速播放"
                , NumberParser.formatDouble(mViewModel.playSpeed) + "倍速"
                , "倍速"
                , mViewModel.getCurrentDetail().getId()
                , mViewModel.getCurrentDetail().getName()
                , currentEpisode.getVideoId());
    }

    /**
     * position + 1 must be inside the record list. Passing the last index throws.
     */
    public final void markNextInsertTag(int position, CachedAd ad) {
        // 标记下一集已插入
        WatchEpisodeBean.RecordsBean recordsBean = mViewModel.getRecordListOrEmpty().get(position + 1);
        recordsBean.hasInsertTag = true;
    }

    /**
     * 关闭页面
     */
    @Override
    public void finish() {
        reportPlayProgress();
        if (mViewModel != null
                && mViewModel.watchEvent != null) {
            mViewModel.watchEvent.stopReasonType = StopReason.StopChangeBackground;
        }
        // 销毁 DialogManager 实例
        if (dialogManager != null) {
            dialogManager.dismissAll();
            dialogManager = null;
        }
        // 清理弹窗队列
        if (signHelper2 != null) {
            signHelper2.clear();
            signHelper2 = null;
        }
        super.finish();
        TTVideoEngine.clearAllStrategy();
        // The loop looks for a MainActivity among the returned activities. When none is found, the
        // fallback below starts one.
        boolean isActivityFound = false;
        for (Activity activity : (List<Activity>) ActivityUtils.getActivityList()) {
            if (activity instanceof MainActivity) {
                isActivityFound = true;
                break;
            }
        }
        if (!isActivityFound) {
            // 尝试跳转到MainActivity
            ActivityUtils.startActivity(MainActivity.class);
        }
    }

    /*************************************************************
     ******************** 各种监听区域 ********************
     *************************************************************/
    @Override
    public void g(int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(ContentItem event) {
        boolean visible = event.isVisible();
        Log.i("充值结果", "PaySuccessEvent--" + event.isVisible() + "==" + event.getSize() + "==" + event.getTitle() + "==" + event.isSelected());
        if (!visible) return;
        currentIndex = event.getSize();
        // 充值成功刷新程序
        if (!TextUtils.isEmpty(event.getTitle())) {
            mViewModel.refreshAfterPay(event.getTitle(), event.isSelected() ? 1 : 0); // 使用event中的数据
        } else {
            refreshAfterRecharge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayIndulgenceEventFinish(PayIndulgenceFinishEvent event) {
        // Only the exact state "未支付" triggers a reload.
        if ("未支付".equals(event.getPayState())) {
            mViewModel.refreshData();
        }
    }

    /**
     * 监听领取追剧回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayChaseEvent(PlayChaseEvent event) {
        // Only events for the drama on screen apply. A missing detail or id is caught and printed.
        // The chase state is stored on the detail first, then shown on the view as a string.
        try {
            if (mViewModel.getCurrentDetail().getId().equals(event.getDramaId())) {
                mViewModel.getCurrentDetail().setIsChase(event.getChaseState());
                collectView.s(event.getChaseState() + "", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
