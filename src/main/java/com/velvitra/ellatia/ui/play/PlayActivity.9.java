package com.velvitra.ellatia.ui.play;

import app.ad.AdManager;
import android.util.Log;
import android.view.View;
import androidx.lifecycle.Observer;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.OperationDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.SystemTimeChangeObserver;

import dialog.BackPopDialog;
import dialog.PayVideoDetainmentDialog;
import dialog.UnlockDetainmentDialog;
import dialog.VideoWelfareDialog;

import event.EpisodeEvent;
import event.UnlockEvent;
import event.UnlockResult;

import app.floatwindow.WindowListener;

import app.ui.util.NetworkMonitor;

import toast.ActivityToast;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import org.greenrobot.eventbus.EventBus;
import listener.ActivityCenterListener;

/**
 * 播放页面
 */
public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM>
        implements ActivityCenterListener, BaseVideoView.b_2, ResolutionRatioDialog.ResolutionChangeListener,
        TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener, DramaDetailsView.d
        , WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {

    public long lastWatchTimeMillis;
    public int lastPlayedEpisodeNo;
    public UnlockDetainmentDialog adDialog;
    public PayVideoDetainmentDialog backPopSecondDialog;
    public VideoWelfareDialog episodeDialog;
    public BackPopDialog backPopDialog;
    public TaskTimerManager episodeAdCallback;
    public String ellatiaName;
    public String ellatiaId;
    public boolean isFullscreen;
    public TitleView titleView;
    public PaymentView paymentView;
    public int currentIndex;
    public GiftUpView giftUpView;
    public VideoPlayControllerView playControllerView;
    public SignInDialog signHelper;
    public CollectView collectView;
    public PlayAdapter playAdapter;
    public GetSignInTaskApi.SignConfig signConfig;
    public VideoView videoView;
    public int currentEpisodeIndex;
    public String videoId;
    public boolean adRefreshNeeded;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public PaymentBean paymentBean;
    public NetworkMonitor contentHelper;
    public final String cachePath;
    public final String sourceTag;
    public boolean isPaused;
    public boolean isForeground;
    public boolean showToast;
    public boolean isCollected;
    public boolean isNetworkReady;
    public boolean chaseReported;
    public boolean isPaidDrama;
    public int lastResolutionIndex;
    public final Object lock;


    /**
     * Resets per-page state before any observer is attached: ad cache, episode tracking state and
     * paging counters, so results from this load cannot mix with leftovers from earlier playback.
     */
    @Override
    public void initData() {
        // 清理广告缓存
        AdManager.getInstance().clearCache();

        // 清除播放事件统计状态
        EpisodeTracker.clearStates();

        // This activity is both owner and restore listener. The monitor is only registered and
        // unregistered later, from the lock-state observer.
        contentHelper = new NetworkMonitor(this, this);

        // Paging restarts from page zero with no retries spent, so the first episode request
        // always starts at the head of the list.
        viewModel.pageIndex = 0;
        viewModel.pageCount = 0;
        viewModel.retryCount = 0;
        //记录首次加载时间
        lastWatchTimeMillis = System.currentTimeMillis();
        // Empty and retry clicks share one rule. Reset the status type to 1, then fetch the first
        // episode when the network is available, or the video info when it is not.
        viewModel.initStatusLayout(binding.rootLayout, (new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                viewModel.setStatusType(1);
                if (viewModel.networkAvailable) {
                    viewModel.loadFirstEpisode(PlayActivity.getVideoId(PlayActivity.this));
                } else {
                    viewModel.loadVideoInfo(PlayActivity.getVideoId(PlayActivity.this));
                }
            }

            @Override
            public void onRetryClick() {
                viewModel.setStatusType(1);
                if (viewModel.networkAvailable) {
                    viewModel.loadFirstEpisode(PlayActivity.getVideoId(PlayActivity.this));
                } else {
                    viewModel.loadVideoInfo(PlayActivity.getVideoId(PlayActivity.this));
                }
            }

            @Override
            public void onBack() {
                finish();
            }
        }));
        viewModel.setBackButton(R.mipmap.d);
        viewModel.setStatusBackground(R.color.c);
        viewModel.showContentStatus();
        viewModel.setStatusType(1);
        // The load starts before the observers below are attached. LiveData hands its latest value
        // to an observer once it becomes active, so this result is not lost.
        viewModel.loadVideoInfo(videoId);
        // 数据加载成功
        viewModel.detailsLiveData.observe(this, this::updateDetails);
        // The order matters. Details are cached before the record list is replaced. The current
        // index is then reselected so it points into the new list. The event is posted last, so it
        // carries the episode that is now current.
        viewModel.refreshLiveData.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // 防止空指针
                if (PlayActivity.getPlayAdapter(PlayActivity.this) == null) return;
                PlayActivity.getPlayAdapter(PlayActivity.this).cacheDetails(viewModel.getCurrentDetail());
                PlayActivity.getPlayAdapter(PlayActivity.this).setRecords(viewModel.getRecordListOrEmpty());
                PlayActivity.selectEpisodeFrom(PlayActivity.this, PlayActivity.getCurrentEpisodeIndex(PlayActivity.this));
                EventBus.getDefault().post(new EpisodeEvent(3, PlayActivity.getCurrentEpisode(PlayActivity.this).getVideoId(),
                        PlayActivity.getCurrentEpisode(PlayActivity.this).getEpisodeNo()));
            }
        });
        // 数据加载成功
        viewModel.episodeLiveData.observe(this, this::onEpisodeLoaded);

        // Appended records start at the old size. For example, 10 existing plus 5 new gives size
        // 15 and start 10. An empty page gives a start equal to the size.
        viewModel.episodeListLiveData.observe(this, new Observer<WatchEpisodeBean>() {
            @Override
            public void onChanged(WatchEpisodeBean bean) {
                PlayActivity.getPlayAdapter(PlayActivity.this).addRecords(bean.getRecords());
                PlayActivity.getPlayAdapter(PlayActivity.this).notifyItemChanged(
                        PlayActivity.getPlayAdapter(PlayActivity.this).getData().size() - bean.getRecords().size()
                        , PlayActivity.getPlayAdapter(PlayActivity.this).getData().size());
            }
        });

        // 付费视图创建
        viewModel.paymentLiveData.observe(this, this::onPaymentLoaded);
        // 视频清晰度设置
        viewModel.resolutionLiveData.observe(this, this::applyResolution);
        // 剧集切换
        viewModel.episodeSwitchLiveData.observe(this, this::onEpisodeSwitched);
        // 刷新UI
        viewModel.refreshSignalLiveData.observe(this, this::onRefreshSignal);
        // 解锁状态返回
        viewModel.unlockResultLiveData.observe(this, new Observer<UnlockResult>() {
            // Every result, success or not, marks the ad state as needing a refresh. On failure,
            // the flag passed on is true for any type other than 1.
            @Override
            public void onChanged(UnlockResult events) {
                PlayActivity.setAdRefreshNeeded(PlayActivity.this, true);
                if (!events.success) {
                    PlayActivity.onAdResultChanged(PlayActivity.this, events.type != 1);
                } else {
                    EventBus.getDefault().post(new UnlockEvent(PlayActivity.getCurrentEpisode(PlayActivity.this).getVideoId(),
                            "" + events.type));
                    EventBus.getDefault().post(new EpisodeEvent(1, PlayActivity.getCurrentEpisode(PlayActivity.this).getVideoId(),
                            PlayActivity.getCurrentEpisode(PlayActivity.this).getEpisodeNo(), events.type));
                    // Type 1 prefers the message sent with the result. Without one, and for every
                    // other type, a toast appears only when the unlocked episode is the one being
                    // watched. Unlocking a different episode stays silent.
                    if (events.type == 1) {
                        if (events.message != null) {
                            ActivityToast.showMessage(PlayActivity.this, events.message);
                        } else {
                            //当前观看集数=点击解锁集数时，显示土司
                            if (viewModel.unlockEpisodeNo == PlayActivity.getCurrentEpisode(PlayActivity.this).getEpisodeNo()) {
                                ActivityToast.showDefault(PlayActivity.this);
                            }
                        }
                    } else {
                        //当前观看集数=点击解锁集数时，显示土司
                        if (viewModel.unlockEpisodeNo == PlayActivity.getCurrentEpisode(PlayActivity.this).getEpisodeNo()) {
                            ActivityToast.showLocked(PlayActivity.this);
                        }
                    }
                }
            }
        });
        // 锁集通知
        viewModel.lockLiveData.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // 防止空指针
                if (PlayActivity.getCurrentEpisode(PlayActivity.this) == null) {
                    return;
                }
                // Only a locked current episode can raise the dialog. An unlocked episode ignores
                // the notification.
                if (PlayActivity.getCurrentEpisode(PlayActivity.this).isLockFlag()) {
                    //解锁弹窗正在显示时不再重复弹出
                    if (PlayActivity.getUnlockDialog(PlayActivity.this) != null
                            && PlayActivity.getUnlockDialog(PlayActivity.this).isShowing()) {
                        return;
                    }
                    PlayActivity.showLockDialog(PlayActivity.this);
                }
            }
        });
        // 礼包数据
        viewModel.giftLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 防止空指针
                if (PlayActivity.getCurrentEpisode(PlayActivity.this) == null) {
                    return;
                }
                // Both conditions are required. A true signal with an empty gift bean does
                // nothing.
                if (aBoolean && EmptyChecker.isNotEmpty(viewModel.giftBean)) {
                    PlayActivity.applyGiftBean(PlayActivity.this, viewModel.giftBean);
                }
            }
        });
        // 礼包状态回调
        viewModel.giftStateLiveData.observe(this, new Observer<Integer>() {
            // State 2 counts one more watched video. State 1 only refreshes the unlock state. Any
            // other value is ignored.
            @Override
            public void onChanged(Integer integer) {
                if (integer == 2) {
                    // The count is raised before the finish check, so the watch that reaches the
                    // target ends the task. For example, 2 of 3 becomes 3 of 3, the gift view is
                    // hidden and the episode is reloaded.
                    viewModel.giftBean.getExtraUpdateGift().addHasWatchNumber();
                    //完成观看数量
                    if (viewModel.giftBean.getExtraUpdateGift().isWatchFinish()) {
                        if (PlayActivity.getGiftUpView(PlayActivity.this) != null) {
                            PlayActivity.getGiftUpView(PlayActivity.this).setVisibility(View.GONE);
                        }
                        //调用一次接口，刷新解锁状态
                        viewModel.loadFirstEpisode(PlayActivity.getCurrentEpisode(PlayActivity.this).getVideoId());
                    } else {
                        //未完成观看数量
                        if (PlayActivity.getGiftUpView(PlayActivity.this) != null) {
                            PlayActivity.getGiftUpView(PlayActivity.this).q(viewModel.giftBean.getExtraUpdateGift().getManyBtnText(),
                                    viewModel.giftBean.getExtraUpdateGift().getHasWatchLockRewardNum(),
                                    viewModel.giftBean.getExtraUpdateGift().getLockRewardNum());
                        }
                    }
                } else if (integer == 1) {
                    //调用一次接口，刷新解锁状态
                    viewModel.loadFirstEpisode(PlayActivity.getCurrentEpisode(PlayActivity.this).getVideoId());
                }
            }
        });

        viewModel.autoNextLiveData.observe(this, this::onAutoNext);
        viewModel.firstLoadLiveData.observe(this, this::onFirstLoad);
        viewModel.unlockPageLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    PlayActivity.showUnlockPage(PlayActivity.this);
                } else {
                    PlayActivity.hideUnlockPage(PlayActivity.this);
                }
            }
        });
        // 点击解锁的返回状态
        viewModel.paymentResultLiveData.observe(this, this::onPaymentResult);
        // 全剧解锁状态
        viewModel.unlockStatusLiveData.observe(this, this::onUnlockStatusChanged);
        viewModel.dayVideoTaskLiveData.observe(this, this::updateDayVideoTasks);
        viewModel.taskRewardLiveData.observe(this, this::dispatchTaskRewards);
        // The network monitor is registered only while the error view is shown for a locked
        // episode. That way a network restore can retry. States 2 and 0 unregister it again. State
        // 0 does so whether or not the episode is locked.
        viewModel.lockStateLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1 && PlayActivity.getCurrentEpisode(PlayActivity.this).isLockFlag()) {
                    PlayActivity.getNetworkMonitor(PlayActivity.this).register();
                    if (PlayActivity.getPlayStatusLayout(PlayActivity.this) != null) {
                        PlayActivity.getPlayStatusLayout(PlayActivity.this).showError();
                    }
                } else if (integer == 2 && PlayActivity.getCurrentEpisode(PlayActivity.this).isLockFlag()) {
                    PlayActivity.getNetworkMonitor(PlayActivity.this).unregister();
                    if (PlayActivity.getPlayStatusLayout(PlayActivity.this) != null) {
                        PlayActivity.getPlayStatusLayout(PlayActivity.this).startLoading(false);
                    }
                } else if (integer == 0) {
                    PlayActivity.getNetworkMonitor(PlayActivity.this).unregister();
                    if (PlayActivity.getPlayStatusLayout(PlayActivity.this) != null) {
                        // Loading is stopped before success is shown, so the layout leaves the
                        // loading state first.
                        PlayActivity.getPlayStatusLayout(PlayActivity.this).startLoading(false);
                        PlayActivity.getPlayStatusLayout(PlayActivity.this).showSuccess();
                    }
                }
            }
        });

        // 解锁全剧
        viewModel.unlockAllLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 重新拉取签到数据
                PlayActivity.refreshSignConfig(PlayActivity.this);
                // Both dialogs receive the new unlock info before either may be dismissed. A
                // dialog that stays open therefore always shows current data.
                if (PlayActivity.getUnlockDialog(PlayActivity.this) != null) {
                    PlayActivity.getUnlockDialog(PlayActivity.this).setBean(viewModel.unlockInfo);
                }
                if (PlayActivity.getAdDialog(PlayActivity.this) != null) {
                    PlayActivity.getAdDialog(PlayActivity.this).updateUnlockStatus(viewModel.unlockInfo);
                }
                // Closing the dialogs and setting the all-unlocked state need status 1 and the
                // all-unlock flag together. Anything else resets the unlock state.
                if (viewModel.unlockInfo.getStatus() == 1 && viewModel.unlockInfo.isAllUnlock()) {
                    // 解锁成功关闭解锁弹窗
                    if (PlayActivity.getUnlockDialog(PlayActivity.this) != null) {
                        PlayActivity.getUnlockDialog(PlayActivity.this).dismiss();
                    }
                    if (PlayActivity.getAdDialog(PlayActivity.this) != null) {
                        PlayActivity.getAdDialog(PlayActivity.this).dismiss();
                    }
                    PlayActivity.setUnlockAllState(PlayActivity.this, true);
                    viewModel.showAllUnlockToast();
                } else {
                    viewModel.resetUnlockState();
                }
            }
        });

        viewModel.popupLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Pop-ups follow only a finished all-unlock. The operation strategy is added and
                // shown when its list is non-empty. The incentive strategy is queued when a repeat
                // incentive video exists. Otherwise any showing float window is destroyed before
                // the rewards strategy is shown.
                if ("finish".equals(viewModel.unlockInfo.getAllUnlockStatus())) {
                    if (EmptyChecker.isNotEmpty(viewModel.unlockInfo.getAllUnlockAfterPopList())) {
                        PlayActivity.getDialogManager(PlayActivity.this).addStrategy(PlayActivity.getOperationStrategy(PlayActivity.this));
                        PlayActivity.getDialogManager(PlayActivity.this).showStrategyOf(OperationDialogStrategy.class);
                    }
                    if (EmptyChecker.isNotEmpty(viewModel.unlockInfo.getAgainUnlockIncentiveVideo())) {
                        PlayActivity.getDialogManager(PlayActivity.this).addStrategy(PlayActivity.getIncentiveStrategy(PlayActivity.this));
                        PlayActivity.getDialogManager(PlayActivity.this).showNext();
                    } else {
                        if (PlayActivity.getFloatWindow(PlayActivity.this) != null
                                && PlayActivity.getFloatWindow(PlayActivity.this).isShowing()) {
                            PlayActivity.getFloatWindow(PlayActivity.this).destroy();
                        }
                        PlayActivity.getDialogManager(PlayActivity.this).showStrategy(IncentiveRewardsDialogStrategy.class);
                    }
                }
                // Runs on every signal, including when no pop-up was shown.
                viewModel.attachActivity(PlayActivity.this);
            }
        });

        // 观察签到提示状态变化
        viewModel.signTipLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    PlayActivity.showSignTips(PlayActivity.this);
                }
            }
        });

        //插屏广告显示和关闭
        viewModel.interstitialLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both targets may not exist yet, so each is checked for null before use.
                if (aBoolean) {
                    if (PlayActivity.getInterstitialDialog(PlayActivity.this) != null) {
                        PlayActivity.getInterstitialDialog(PlayActivity.this).dismiss();
                    }
                } else {
                    if (PlayActivity.getVideoView(PlayActivity.this) != null) {
                        Log.i("广告插入", "TTInterstitialAd插屏广告显示出来需要暂停");
                        PlayActivity.getVideoView(PlayActivity.this).w();
                    }
                }
            }
        });

        // Bound to this activity's lifecycle. A system time change marks a refresh as pending
        // instead of reloading at once.
        SystemTimeChangeObserver timeObserver = new SystemTimeChangeObserver(
                this,
                this::markRefreshPending
        );
        getLifecycle().addObserver(timeObserver);

    }

    /**
     * Returns the episode number of the first locked record in list order, or -1 when none is
     * locked or the list is empty. For example, episodes 1 and 2 unlocked and 3 locked gives 3.
     */
    public int findLockedEpisodeNo() {
        for (int i = 0; i < viewModel.findCurrentEpisode().getRecords().size(); i++) {
            if (viewModel.findCurrentEpisode().getRecords().get(i).isLockFlag()) {
                return viewModel.findCurrentEpisode().getRecords().get(i).getEpisodeNo();
            }
        }
        return -1;
    }

}
