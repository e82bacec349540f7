package com.velvitra.ellatia.ui.play;

import app.ui.util.NetworkMonitor;

import ad.cache.AdConfigHelper;

import app.floatwindow.ImageFloatWindow;
import app.floatwindow.WindowListener;
import android.content.Context;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdRewardListener;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.adapter.SignAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.velvitra.ellatia.utils.WelfareConfig;

import app.ad.AdManager;
import app.util2.ClickThrottle;
import app.storage.CloudPrefs;
import app.player2.VideoPlayerFactory;
import app.progress.VideoProgressManager;
import app.ui.unlock.UnlockDialog;
import dialog.UnlockDetainmentDialog;
import java.util.ArrayList;
import java.util.List;


import ad.config.AdPosition;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import listener.ActivityCenterListener;

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM>
        implements ActivityCenterListener,
        BaseVideoView.b_2,
        ResolutionRatioDialog.ResolutionChangeListener,
        TitleView.d,
        ProgressView.d,
        PaymentView.d,
        CollectView.c_2,
        PlayStatusLayout1.StatusClickListener,
        DramaDetailsView.d,
        WindowListener,
        DialogCallback,
        NetworkMonitor.NetworkRestoreListener,
        GiftUpView.a_2 {
    public int pendingIndex;
    public TaskCountDownTimerHandler countDownHandler;
    public ImageFloatWindow adHelper;
    public UnlockDetainmentDialog adDialog;
    public boolean showFinishedToast;
    public DialogManager dialogManager;
    public TitleView titleView;
    public PaymentView paymentView;
    public GiftUpView giftUpView;
    public SignAdapter signAdapter;
    public SignInDialog signHelper;
    public PopupQueue signHelper2;
    public PlayAdapter playAdapter;
    public VideoView videoView;
    public int currentIndex;
    public IncentiveRewardsDialogStrategy episodeHelper;
    public StandardVideoController videoController;
    public boolean isSignShown;
    public PaymentBean paymentBean;
    public NetworkMonitor networkMonitor;
    public TaskTimerManager taskTimerManager;
    public final String sourceTag;
    public final String cachePath;
    public boolean isCollected;
    public boolean isPageSelectedByUser;
    public int currentEpisodeIndex;
    public boolean halfwayReached;
    public final Object lock;

    public final void showRewardAd(AdInfo adInfo, AdPosition position, String scene,
                                   AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean bean) {
        AdManager.getInstance().showAd(position, this, bean, scene, 0, new AdRewardListener() {
            @Override
            public void onResult(boolean rewarded, String message) {
                // The result is reported with true whether or not the reward was earned. Clicks
                // report the same data with false.
                BannerEventReporter.report(adInfo, reportSourceOf(PlayActivity.this),
                        viewModel.getVideoInfo() == null ? null : viewModel.getVideoInfo().getName(), true);
                if (rewarded) {
                    if (position == AdPosition.AD_POSITION_REWARD_SECOND) {
                        handleSecondReward(PlayActivity.this);
                        viewModel.refreshAfterReward();
                    } else if (position != AdPosition.AD_POSITION_ALL_UNLOCK
                            && position != AdPosition.AD_POSITION_UNLOCK_RETRY) {
                        // 礼包升级广告
                        if ((position == AdPosition.EXTRA_UPDATE_GIFT_ALL
                                || position == AdPosition.EXTRA_UPDATE_GIFT_PORTION)
                                && EmptyChecker.isNotEmpty(viewModel.giftAdConfig)) {
                            // The gift-upgrade type is 2 for the full-gift position and 1 for the
                            // partial one. Nothing is requested when the gift config is empty.
                            viewModel.requestGiftUpdate(currentEpisodeOf(PlayActivity.this).getVideoId(),
                                    position == AdPosition.EXTRA_UPDATE_GIFT_ALL ? 2 : 1,
                                    viewModel.giftAdConfig.getAdPositionId(),
                                    currentEpisodeOf(PlayActivity.this).getEpisodeNo());
                        }
                    } else if (unlockDialogOf(PlayActivity.this) != null
                            && unlockDialogOf(PlayActivity.this).isShowing()
                            && unlockDialogOf(PlayActivity.this).isAllUnlock()
                            || adDialogOf(PlayActivity.this) != null
                            && adDialogOf(PlayActivity.this).isShowing()
                            && adDialogOf(PlayActivity.this).isAllUnlock()) {
                        // The && operators bind before ||. A full unlock needs either the unlock
                        // dialog or the ad dialog to be showing in all-unlock mode.
                        viewModel.requestFullUnlock(PlayActivity.this);
                    } else {
                        // 按配置的集数解锁
                        int unlockEpisodes = viewModel.unlockAdConfig.getConfigureRules().getUnlockEpisodes();
                        // Only unlock positions without an all-unlock dialog reach this branch.
                        // The configured episode count, the current episode number and the watch
                        // records decide which episodes are unlocked.
                        ArrayList list = ((PlayModel) viewModel.model).collectUnlockEpisodes(unlockEpisodes,
                                viewModel.getCurrentEpisode().getEpisodeNo(),
                                viewModel.getWatchEpisode().getRecords());
                        viewModel.unlockEpisodes(viewModel.getCurrentEpisode().getEpisodeNo(),
                                viewModel.getCurrentEpisode().getVideoId(),
                                viewModel.unlockAdConfig.getAdPositionId(), list, true);
                    }
                } else {
                    // The failure toast is skipped for the unlock positions. The two retry checks
                    // below run independently of each other and of the toast.
                    if (position != AdPosition.AD_POSITION_ALL_UNLOCK
                            && position != AdPosition.AD_POSITION_UNLOCK_RETRY) {
                        PlayActivity.this.showToast(PlayActivity.this.getString(R.string.X0));
                    }
                    if (viewModel.unlockAdConfig.noRetryFinal()) {
                        viewModel.handleUnlockFailure(viewModel.videoId, PlayActivity.this);
                    }
                    if (viewModel.unlockAdConfig.hasRetryFinal()) {
                        viewModel.isRetrying = false;
                    }
                }
            }

            @Override
            public void onAdClick() {
                BannerEventReporter.report(adInfo, reportSourceOf(PlayActivity.this),
                        viewModel.getVideoInfo() == null ? null : viewModel.getVideoInfo().getName(), false);
            }
        });
    }

    @Override
    public void initView() {
        if (showFinishedToast) {
            ToastHelper.showShortToast("当前内容已播完，为您播放下一部短剧");
        }
        // These are created only once, so running initView again keeps the existing queue and
        // dialog manager.
        if (signHelper2 == null) {
            signHelper2 = PopupQueue.create(this);
        }
        if (dialogManager == null) {
            dialogManager = new DialogManager(this, this);
        }
        String userId = CloudPrefs.getString3(MyApplication.context, "userId");
        SensorSingle.getInstance().loginAndSyncProfile(userId);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A failure to set the bar colour is printed and does not stop the rest of setup.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.g));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The intent is parsed before any view is built, and the activity is published to the view
        // model only after that.
        viewModel.parseIntent(this, getIntent());
        viewModel.activityLiveData.setValue(this);

        videoView = new VideoView(this);
        videoView.setScreenScaleType(0);
        videoView.setPlayerFactory(VideoPlayerFactory.create());
        videoView.setProgressManager(new VideoProgressManager());

        playAdapter = new PlayAdapter(this, binding.pager);
        // 设置ViewPager2预加载的页面数
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(playAdapter);
        videoController = new StandardVideoController(this);
        videoController.setOnVideoGestureListener(this);
        videoView.setVideoController(videoController);
        // 禁用单击手势
        videoController.setPressSingleDisabled(true);
        videoView.setOnStateChangeListener(this);

        titleView = binding.titleView;
        titleView.setOnTitleViewListener(this);

        // 接管未完成的任务倒计时
        if (WelfareConfig.taskInProgress) {
            countDownHandler = new TaskCountDownTimerHandler();
            countDownHandler.startCountdown(
                    WelfareConfig.pendingTaskCount,
                    WelfareConfig.currentTask,
                    this
            );
        }

        playAdapter.setVisibilityListener(isVisible -> {
            // This value is applied again each time scrolling goes idle. Until then, a false value
            // leaves the current touch lock as it is.
            isPageSelectedByUser = isVisible;
            if (isVisible) {
                // 激活 ViewPager2 触控
                setPagerTouchLocked(binding.pager, true);
            }
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // 滑动停止时刷新广告页
                if (state == ViewPager2.SCROLL_STATE_IDLE && isAdRefreshNeeded(PlayActivity.this)
                        && getSavedAdCount(PlayActivity.this) != -1) {
                    // The list is replaced before the jump so that the saved index refers to the
                    // new data. Jumping without smooth scroll avoids animating through the rebuilt
                    // pages.
                    playAdapterOf(PlayActivity.this).r0(viewModel.getEpisodeList());
                    binding.pager.setCurrentItem(getSavedAdCount(PlayActivity.this), false);
                }
                // Both the refresh flag and the saved index are cleared after every scroll state
                // change, not only at idle. A refresh requested during a drag is dropped unless
                // IDLE is the next state reported.
                setAdRefreshNeeded(PlayActivity.this, false);
                setSavedAdCount(PlayActivity.this, -1);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    setPagerTouchLocked(binding.pager, isPageSelectedByUser);
                }
            }

            @Override
            public void onPageSelected(int position) {
                
                try {
                    refreshCurrentEpisodeStyle();
                    if (viewModel.isPageLocked()) {
                        // This returns before the stored position is updated, so the pager snaps
                        // back to the last accepted page.
                        binding.pager.setCurrentItem(getCurrentPosition(PlayActivity.this), false);
                        return;
                    }
                    // When the video is marked skip, or has no info yet, any page may be selected
                    // without the lock check.
                    if (viewModel.getVideoInfo() != null && !viewModel.getVideoInfo().isSkip()) {
                        WatchEpisodeBean.RecordsBean currentItem = viewModel.getEpisodeList().get(position);
                        if (currentItem != null) {
                            // 首个需要解锁的集数
                            int firstLockEpisode = findLockedEpisodeNo();
                            // Only a locked video page (style 0) past the first locked episode is
                            // refused. The first locked episode itself stays reachable. For
                            // example, if episode 5 is the first locked one, swiping to locked
                            // episode 7 jumps back to episode 5's index and shows "请先解锁第5集".
                            if (currentItem.getStyle() == 0 && currentItem.isLockFlag() && currentItem.getEpisodeNo() > firstLockEpisode) {
                                int splitNumber = findEpisodeIndex(viewModel.getEpisodeList(), viewModel.getVideoInfo().getId(), firstLockEpisode);
                                //滑动回没锁之前的集数
                                binding.pager.setCurrentItem(splitNumber, false);
                                ToastHelper.showShortToast(String.format("请先解锁第%s集", firstLockEpisode));
                                return;
                            }
                        }
                    }
                    // 先记录当前位置
                    setCurrentPosition(PlayActivity.this, position);
                    playAdapterOf(PlayActivity.this).setPlayingPosition(getCurrentPosition(PlayActivity.this));
                    if (viewModel.getEpisodeList().get(position).getStyle() != 1) {
                        //还原广告位状态
                        if (viewModel.adPosition != 0) {
                            // The previous ad slot is restored only when an ad page was active,
                            // and then the marker is cleared.
                            restoreAdSlot(PlayActivity.this);
                        }
                        viewModel.adPosition = 0;
                        // 视频剧集
                        if (position > getPendingIndex(PlayActivity.this)) {
                            // Swiping down stores 1 and swiping up stores 2. Selecting the pending
                            // index itself leaves the stored direction unchanged.
                            Log.i("广告插入", "向下滑动 ");
                            setPendingAdIndex(PlayActivity.this, 1);
                        } else if (position < getPendingIndex(PlayActivity.this)) {
                            Log.i("广告插入", "向上滑动");
                            setPendingAdIndex(PlayActivity.this, 2);
                        }

                        selectEpisodeFrom(PlayActivity.this, position);
                        setAdPageSelected(PlayActivity.this, false);
                        // The prepareEpisode call below falls back to position + 1 when no episode
                        // is selected. This assumes index i holds episode i + 1, so position 0
                        // asks for episode 1.
                        onEpisodePageSelected(PlayActivity.this);
                        // 计算要播放的剧集并请求数据
                        viewModel.prepareEpisode(
                                popupQueueOf(PlayActivity.this),
                                PlayActivity.this,
                                currentEpisodeOf(PlayActivity.this) == null ? (position + 1) : currentEpisodeOf(PlayActivity.this).getEpisodeNo(),
                                ready -> {
                                    // The ready flag picks which of the two video view calls runs
                                    // once the episode data has been prepared.
                                    if (ready) {
                                        videoViewOf(PlayActivity.this).A();
                                    } else {
                                        videoViewOf(PlayActivity.this).w();
                                    }
                                });
                    } else {
                        // 广告类型
                        Log.i("广告插入", "当前是广告类型位置是：" + position);
                        viewModel.adReady = true;
                        viewModel.onAdPageSelected(position);
                        setAdPageActive(PlayActivity.this, true);
                        prepareAdPage(PlayActivity.this);
                        // Whether the adapter shows the ad page as enabled depends on the
                        // "two_rewarded" ad switch.
                        boolean enable = AdConfigHelper.canShowAds("two_rewarded");
                        playAdapterOf(PlayActivity.this).updateAdState(enable, viewModel.getAdConfig());
                        setAdPagePosition(PlayActivity.this, position);
                        setAdPageSelected(PlayActivity.this, true);
                    }
                    recordPageStart(PlayActivity.this, position);
                    // The episode-switching flag suppresses the change-episode stop reason for
                    // exactly one selection and is cleared right after.
                    if (viewModel.getCurrentEpisode() != null && !isEpisodeSwitching(PlayActivity.this)) {
                        if (viewModel.playStatistics != null) {
                            viewModel.playStatistics.stopReasonType = StopReason.StopChangeJi;
                        }
                    }
                    setEpisodeSwitching(PlayActivity.this, false);
                    setResumePending(PlayActivity.this, false);


                    // 滑动屏幕时禁止再次滑动翻页
                    binding.pager.setUserInputEnabled(false);
                    // Input was turned off just above. It is turned back on after 450 ms, so a
                    // second swipe cannot land while this page is still settling. An exception
                    // thrown before that point skips both steps and is only printed.
                    uiHandlerOf(PlayActivity.this).postDelayed(() -> {
                        binding.pager.setUserInputEnabled(true);
                    }, 450L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        playAdapter.setOnItemChildClickListener(this::onPaymentItemClick);

        binding.bottomBar.setOnClickListener(this::onActionViewClick);
        binding.adTimeContainer.unlockButton.setOnClickListener(this::onUnlockClick);
        binding.adTimeContainer.rechargeButton.setOnClickListener(this::clickRecharge);

    }

    public final IncentiveRewardsDialogStrategy getUnlockHelper() {
        // This returns null when no again-unlock incentive config exists, so callers must check
        // for null.
        if (EmptyChecker.isEmpty(viewModel.unlockAdConfig.getAgainUnlockIncentiveVideo())) {
            return null;
        }
        // Later calls only refresh data and texts. Constructor-only arguments such as the
        // exhibition scope and signHelper2 keep their first values.
        if (episodeHelper == null) {
            episodeHelper = new IncentiveRewardsDialogStrategy(
                    this,
                    this,
                    getPreferences(Context.MODE_PRIVATE),
                    viewModel.unlockAdConfig.getAgainUnlockIncentiveVideo(),
                    this,
                    viewModel.unlockAdConfig.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getExhibitionScope(),
                    viewModel.videoId,
                    viewModel.getVideoInfo().getName(),
                    signHelper2
            );
        } else {
            // 复用对象，只需刷新数据
            episodeHelper.setData(viewModel.unlockAdConfig.getAgainUnlockIncentiveVideo());
            // The video info must be present here, because its name is read without a check.
            episodeHelper.setTexts(viewModel.videoId, viewModel.getVideoInfo().getName());
        }
        return episodeHelper;
    }


    // 显示签到栏
    public final void showSignBanner() {
        // This guard also keeps the span count below at one or more. GridLayoutManager throws when
        // given fewer than one span.
        if (EmptyChecker.isEmpty(viewModel.signInTask) || EmptyChecker.isEmpty(viewModel.signInTask.getValue()) || EmptyChecker.isEmpty(viewModel.signInTask.getValue().getSignConfigList())) {
            return;
        }
        // The insert banner ad is hidden before the sign bar takes its place.
        AdManager.getInstance().hideAd(AdPosition.AD_POSITION_TWO_INSERT_BANNER);
        binding.sideBar.setVisibility(View.VISIBLE);
        binding.bannerContainer.setVisibility(View.GONE);
        binding.coverImage.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);


        // 设置列表数据
        int spanCount = viewModel.signInTask.getValue().getSignConfigList().size();
        // One column per sign config puts all entries in a single row, so 7 configs give 7
        // columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        binding.episodeList.setLayoutManager(layoutManager);
        if (signAdapter == null) {
            signAdapter = new SignAdapter();
        }

        // The click listener is replaced on every call, while the adapter instance is reused.
        signAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Taps within 1000 ms of the last one on the same view are ignored.
                if (ClickThrottle.checkRepeatClick(view, 1000L)) {
                    return;
                }
                // A tap on any cell acts on every item that is today's and not yet done, whichever
                // cell was tapped.
                for (GetSignInTaskApi.SignConfig item : (List<GetSignInTaskApi.SignConfig>) signAdapterOf(PlayActivity.this).getData()) {
                    if (item.getToday() && !item.getDone()) {
                        onSignClick(PlayActivity.this, item);
                    }
                }
                // Sign-in is requested only if a config was picked up by the loop above.
                if (EmptyChecker.isEmpty(signConfigOf(PlayActivity.this))) {
                    return;
                }
                viewModel.signIn();
            }
        });
        signAdapter.r0(viewModel.signInTask.getValue().getSignConfigList());
        binding.episodeList.setAdapter(signAdapter);
    }

}
