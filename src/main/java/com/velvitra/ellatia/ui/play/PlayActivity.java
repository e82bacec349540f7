/*
 * Runs a vertical short-drama player in which every ViewPager2 page is one record, either an
 * episode or an inserted draw-ad record, and one shared VideoView moves to whichever episode page
 * is selected. onPageSelected hands episode pages to playEpisode, which releases the previous
 * player, rebinds the page's views and then starts playback or, for a locked record, opens gift,
 * payment or unlock flows. checkInsertAd and insertDrawAds add ad records to the list, and
 * removeAdsBefore and refreshEpisodeList take them out again. State is shared with the PlayVM view
 * model through the LiveData observers set up in initData and through direct field access, while
 * EventBus brings in payment, chase, episode-cut and share results. Task float windows, unlock
 * pendants, rewarded ads and analytics events all hang off this flow, and finish and onDestroy
 * tear the dialogs, timers and player down.
 */
package com.velvitra.ellatia.ui.play;

import ad.cache.CachedAd;
import ad.config.AdType;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.ReportTaskProgressApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.adapter.SignAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.OperationDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.SlideCountdownGuard;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.ss.ttvideoengine.Resolution;
import dialog.BackPopDialog;
import dialog.FullScreenAdDialog;
import dialog.PayVideoDetainmentDialog;
import dialog.UnlockDetainmentDialog;
import dialog.VideoWelfareDialog;
import event.ShareResultEvent;
import app.floatwindow.ImageFloatWindow;
import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import app.ui.util.NetworkMonitor;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.task2.TaskType;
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
import toast.ActivityToast;
import listener.ActivityCenterListener;
import app.ad.AdManager;
import android.app.Dialog;
import android.os.Bundle;
import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.task2.TaskCode;
import app.ui.unlock.UnlockDialog;
import welfare.PendingTask;
import ad.cache.AdConfigHelper;
import ad.config.AdPosition;
import app.ads.FeedAdLoader;
import app.ui.util.NetworkUtils;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.PlaySensorEvent;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.NumberParser;
import java.util.Objects;
import java.util.function.Consumer;
import app.storage.CloudPrefs;
import android.view.MotionEvent;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.velvitra.ellatia.http.api.GetAddUpdateGiftApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.bean.GlobalAdConfigBean;
import com.velvitra.ellatia.sensors.bean.BannerExposureEvent;
import com.velvitra.ellatia.sensors.bean.UnlockPopEvent;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import dialog.AdResultDialog;
import org.json.JSONObject;
import app.auth.AuthCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.UnlockEventReporter;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.utils.ResourceUtils;
import event.TaskEvent;
import app.data.ContentItem;
import indulgence.PayIndulgenceFinishEvent;
import chase.PlayChaseEvent;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.play.dialog.ChooseEpisodeDialog;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.ToastHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import java.math.BigDecimal;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Activity;
import android.view.KeyEvent;
import com.velvitra.ellatia.sensors.PushEventReporter;
import com.velvitra.ellatia.utils.FragmentDialogUtils;
import event.CutEpisodeEvent;
import progress.PlayProgressEvent;
import android.content.DialogInterface;
import android.view.ViewParent;
import android.widget.FrameLayout;
import app.util2.ClickDebounce;
import com.velvitra.ellatia.sensors.BannerReporter;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.sensors.bean.FloatEntry;
import com.velvitra.ellatia.sensors.bean.StrategyHitEvent;
import com.velvitra.ellatia.ui.mine.WelfaresActivity;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import debug.IntentDebugFormatter;
import androidx.lifecycle.Observer;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.utils.SystemTimeChangeObserver;
import event.EpisodeEvent;
import event.UnlockEvent;
import event.UnbindResult;
import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import app.util2.ClickThrottle;
import app.player2.PlayerFactory;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import progress.VideoProgressManager;


/**
 * PlayActivity - 短视频播放页面
 *
 * Episodes and inserted draw ads share one pager. The adapter data and the view model record list
 * must keep the same order and length.
 */
public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.OnStateChangeListener,
        ResolutionRatioDialog.ResolutionChangeListener, TitleView.TitleViewListener, ProgressView.ProgressListener,
        PaymentView.PaymentListener, CollectView.CollectListener, PlayStatusLayout1.StatusClickListener,
        DramaDetailsView.DramaActionListener, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.GiftUpListener,
        StandardVideoController.OnVideoGestureListener {
    /**
     * Resume point in milliseconds, read from the playbackTime extra. The next playEpisode that
     * has a play auth token seeks to it once and then clears it to 0. While it is 0 or less,
     * onEpisodeLoaded fills it from the detail's play second times 1000, so a play second of 12
     * becomes 12000.
     */
    public long lastTimestamp;                            // 播放进度
    /**
     * Only 1 and 2 select the membership branch of handlePaymentReturn. Any other value, including
     * the 0 that resetPaymentState writes, makes it unlock the current pager item instead.
     */
    public int paymentType;
    /**
     * Set in onResume and cleared in onPause. onProgressUpdate reads it on every tick and calls
     * videoView.w() while it is false.
     */
    public boolean isForeground;                          // 是否前台
    public int playCount;
    /**
     * Countdown of the first NEW_WATCH_VIDEO welfare task. initView may create it to take over a
     * running task, onResume replaces it on each qualifying resume, and onPause cancels it and
     * sets it to null.
     */
    public TaskCountDownTimerHandler countDownHandler;
    public GoldFloatWindow goldFloatWindow;
    public ImageFloatWindow imageFloatWindow;
    public UrlImageFloatWindow urlImageFloatWindow;
    public BackPopDialog backPopDialog;
    public PayVideoDetainmentDialog payVideoDetainmentDialog;
    public VideoWelfareDialog videoWelfareDialog;
    public UnlockDetainmentDialog unlockDetainmentDialog;
    public TaskTimerManager taskTimerManager;
    /**
     * Taken from the ellatiaName extra in onIntentExtras and onNewIntent and copied to
     * viewModel.topUpTip. It is also the fallback drama name in postPlayProgress when no detail is
     * loaded.
     */
    public String ellatiaName;                            // 短剧名称
    public String episodeName;
    public boolean isMuted;
    /**
     * Built once in initView and set to null in finish after dismissAll. startPlayback refuses to
     * start the video while this manager reports that any dialog is showing.
     */
    public DialogManager dialogManager;
    public TitleView titleView;
    /**
     * titleView comes from the layout once. paymentView, giftUpView, playControllerView,
     * statusLayout and collectView are rebound in playEpisode to the holder of the page being
     * bound, so they refer to the last bound page and are null before the first one.
     */
    public PaymentView paymentView;
    public int currentIndex;
    public GiftUpView giftUpView;
    public VideoPlayControllerView playControllerView;
    public SignAdapter signAdapter;
    public PlayStatusLayout1 statusLayout;
    public SignInDialog signInDialog;
    // 追剧/收藏
    public CollectView collectView;
    public PopupQueue popupQueue;
    /**
     * Pager adapter created in initView. setList, addData and removeIf on its data are always
     * paired with the same change to the view model's record list, and onDestroy releases it.
     */
    public PlayAdapter playAdapter;
    public GetSignInTaskApi.SignConfig signConfig;
    /**
     * The single VideoView shared by all pages. playEpisode adds it at child index 0 of the
     * selected page's playContainer, and releaseCurrentPlayer removes it from its FrameLayout
     * parent before the next page takes it.
     */
    public VideoView videoView;
    /**
     * Read from the source extra. The value 1 makes onBackClick open MainActivity before the page
     * finishes.
     */
    public int sourceType;                       // 播放来源
    /**
     * Drama id from the extras. It is passed on to the member center and to the sign-in dialog.
     */
    public String ellatiaId;                              // 短剧ID
    public int totalEpisodes;
    public OperationDialogStrategy operationDialogStrategy;
    public long enterTime;
    public IncentiveRewardsDialogStrategy incentiveRewardsDialogStrategy;
    public StandardVideoController videoController;
    public boolean isCollected;
    public WatchEpisodeBean.RecordsBean currentRecord;
    public boolean isPaidDrama;
    /**
     * Charge information delivered by paymentEvent. showUnlockButton, showPaymentView and onResume
     * read it, and showUnlockPage calls showPaymentView only once it is set.
     */
    public PaymentBean paymentBean;
    public FullScreenAdDialog fullScreenAdDialog;
    /**
     * Created in initData and reset for every episode. It is registered when the unlock state
     * reports 1 on a locked episode and unregistered on 0 or 2, and it calls onNetworkRestored
     * back.
     */
    public NetworkMonitor networkMonitor;
    public SlideCountdownGuard slideCountdownGuard;
    /**
     * Counter of forward episode moves since the last ad. checkInsertAd raises it and compares it
     * with the display frequency, showAdAtPosition sets it to 0 and showInterstitialAd sets it to
     * 1.
     */
    public int interstitialState;
    public final String chooseEpisodeDialogTag = "ChooseEpisodeDialog";
    public final String resolutionRatioDialogTag = "ResolutionRatioDialog";
    /**
     * Main-thread handler for control hiding, holder retries, cover restores and the input lock
     * after a swipe. onDestroy removes everything queued on it and then sets it to null, so it
     * must not be used after onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * durationReached and halfwayReached make onProgressUpdate report progress at most once each
     * per episode. releaseCurrentPlayer clears both before the next page is bound.
     */
    public boolean durationReached = false;
    public boolean halfwayReached = false;
    public boolean isPlaying = false;
    public boolean chaseReported = false;
    public String currentTag = null;
    public boolean isDragging = false;
    /**
     * scheduleHideControls does nothing while this is true. prepareStrategySources sets it and
     * play state 3 clears it.
     */
    public boolean isPaused = false;
    /**
     * Kept by setScreenCleared as the inverse of controlsHidden. The hide timer is armed only
     * while it is true.
     */
    public boolean controlsShown = false;
    public int lastSelectedIndex = -1;
    public int adIndex = -1;
    /**
     * Stays true until firstLoadLiveData delivers TRUE. onFirstLoad recomputes it on every
     * delivery.
     */
    public boolean isFirstLoad = true;
    public boolean adRemoveScheduled = false;
    public int pendingIndex = -1;
    public TaskListApi.Bean.TaskListBean.ItemListBean currentTask = null;
    /**
     * A single Runnable instance is kept so that removeCallbacks cancels exactly the hide that
     * postDelayed queued. A new lambda on every call would never match the queued one.
     */
    public final Runnable hideControlsRunnable = this::hideControls;
    /**
     * Registered in a field initializer, so the registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. Results arrive in
     * onPlayResult.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPlayResult
    );
    /**
     * Set by the adapter's visibility listener and by the episode chooser. Each idle scroll state
     * passes it to setPagerTouchLocked, so it decides whether swiping stays allowed.
     */
    public boolean isPageSelectedByUser = true;
    /**
     * Swipe permission read by the pager's touch interceptor. While it is false, every ACTION_MOVE
     * is intercepted and a toast is shown, and true lets moves through.
     */
    public boolean isNetworkReady = true;
    public int lastAdIndex = -1;
    /**
     * Set to true by refreshUnlockPendant when the campaign applies but no episode is bound yet,
     * and set to false when the sign-in dialog is dismissed.
     */
    public boolean isSignShown = false;
    public boolean isPageSelected = true;
    public boolean isVideoWelfareDialogShowing = false;
    public int rewardCount = 0;
    // Subscriber for share results; it unregisters itself after handling one
    public final Object shareEventSubscriber = new Object() {
        // Registered by createShareDialog only after a successful share. An event whose tag is
        // empty or does not contain PlayActivity is ignored and leaves the subscriber registered.
        // Priority 100 makes EventBus deliver the event to it before subscribers with a lower
        // priority on the same thread mode.
        @Subscribe(priority = 100)
        public void onEvent(ShareResultEvent event) {
            // 只处理本页面的分享
            if (!TextUtils.isEmpty(event.tag) && event.tag.contains("PlayActivity")) {
                // 回调分享结果
                if (event.success) {
                    // shareResult holds the message from the share dialog. It is shown once as the
                    // toast tag and then cleared, so a later share without a message falls back to
                    // the plain toast.
                    if (PlayActivity.this.shareResult != null) {
                        ActivityToast.showToastWithTag(PlayActivity.this, PlayActivity.this.shareResult, "分享成功");
                        PlayActivity.this.shareResult = null;
                    } else {
                        ActivityToast.showToast(PlayActivity.this, "分享成功");
                    }
                } else {
                    ActivityToast.showToast(PlayActivity.this, "分享失败");
                }
                // This pairs with the register call in createShareDialog, so each successful share
                // consumes one matching event.
                EventBus.getDefault().unregister(PlayActivity.this.shareEventSubscriber);
            }
        }
    };
    /**
     * Page last accepted by onPageSelected. playEpisode only binds this position, and
     * restoreCurrentItem and the expired-unlock path return the pager to it.
     */
    public int currentPosition;
    /**
     * Gold coin window for watch tasks. showFloatingWindow and showDefaultFloatingWindow create
     * it. It is dropped in onEpisodeLoaded after a back pop, in updateTaskCountdown when it has no
     * content view, and in onDestroy.
     */
    public GoldFloatWindow floatingWindow;
    /**
     * The all-unlock dialog. Its ready flag decides whether showBannerUnlockDialog may build
     * another one, and startPlayback marks it ready and dismisses it.
     */
    public UnlockDialog unlockDialog;
    /**
     * Detainment dialog built by showUnlockDialog. When it exists without a close button, the next
     * call for a non-paid drama outside the exit path unlocks the last page directly instead of
     * showing a dialog.
     */
    public UnlockDetainmentDialog adDialog;
    /**
     * Welfare-page second back pop. While it is non-null, showSecondUnlockPop builds no other one;
     * its dismiss listener clears it.
     */
    public VideoWelfareDialog episodeDialog;
    public int lastResolutionIndex;
    public int episodeIndex;
    /**
     * Record bound by the last playEpisode; switchEpisode may point it at another drama's watched
     * episode. Most handlers below read it as the episode on screen.
     */
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public boolean showSignBannerOnPlay;
    public String sourceTag;
    public String cachePath;
    /**
     * setScreenCleared writes isScreenCleared, controlsHidden and controlsShown together, so the
     * three always agree.
     */
    public boolean isScreenCleared;
    /**
     * Index of the last page that playEpisode fully bound. onRetry, the unlock error paths and
     * onNoticeClick unlock this index.
     */
    public int lastPlayedIndex;
    /**
     * Index stored by prepareEpisode for the page being bound. removeAdsBefore decrements it for
     * each ad removed in front of it, so it keeps pointing at the same record.
     */
    public int playingIndex;
    public boolean playbackStarted;
    public boolean controlsHidden;
    /**
     * Number of delayed playEpisode retries while the page's view holder is not laid out. It is
     * capped at 10 and reset to 0 once a holder is found.
     */
    public int holderRetryCount;
    public final Object lock = new Object();
    /**
     * Set when scroll state -1 hides controls that were showing, so the following idle state shows
     * them again.
     */
    public boolean resumePending;
    /**
     * Last cumulative play time in seconds sent by reportWatchProgress. releaseCurrentPlayer
     * resets it to 0 for each episode, so every report carries only the newly watched seconds.
     */
    public int watchedDuration;
    public TaskCountDownTimerHandler taskCountDownTimerHandler;
    /**
     * Unlock pendant of the all-unlock campaign. refreshUnlockPendant builds it lazily and
     * destroys it when the campaign no longer applies, and updateFloatingWindow shows or hides it.
     */
    public ImageFloatWindow adHelper;
    /**
     * Pendant of the again-unlock incentive task, built lazily in toggleAgainTaskPendant. Its
     * click triggers the incentive rewards strategy through the dialog manager.
     */
    public UrlImageFloatWindow adLoader;
    /**
     * Timer manager that dispatchTaskRewards recreates for every task update. Completions come
     * back through onTaskComplete.
     */
    public TaskTimerManager taskTimers;
    public int lastPosition;
    /**
     * Swipe limiter over the pager, attached by startSwipeGuide. removeAdsBefore detaches it
     * before shifting indices.
     */
    public SlideCountdownGuard slideGuard;
    /**
     * Message of the last successful share, shown once by shareEventSubscriber and then cleared.
     */
    public String shareResult;
    public boolean needReplay;
    /**
     * savedIndex and adRefreshNeeded are set together by removeAdsBefore. The next idle scroll
     * state reloads the adapter list and moves to savedIndex, and every scroll state change clears
     * both of them again.
     */
    public int savedIndex;
    public boolean adRefreshNeeded;
    /**
     * Popup queue attached in initView. Sign-in and interstitial dialogs are enqueued here rather
     * than shown directly, and finish clears it and sets it to null.
     */
    public PopupQueue dialogQueue;
    /**
     * onEpisodeLoaded converts this value in place from an episode number into a list index, so
     * after that call it holds an index. switchEpisode also stores an index here.
     */
    public int requestedEpisode;                      // 指定播放的集数(-1为默认)
    /**
     * Full-screen ad dialog that is reused: showInterstitialAd updates its ad instead of building
     * a new dialog.
     */
    public FullScreenAdDialog interstitialAd;
    /**
     * Item whose countdown round updateTaskCountdown started most recently. onTaskItemRewarded
     * reports progress for it.
     */
    public TaskListApi.Bean.TaskListBean.ItemListBean currentCircleTask;
    public final Object syncLock = new Object();
    public SignInDialog signHelper;
    /**
     * Video id from the launch extras. initData starts loading with it, and the status layout's
     * retry buttons reload with it.
     */
    public String videoId;                                // 视频ID
    /**
     * Set by the system time change observer through markRefreshPending. The next onResume calls
     * restorePendingState and clears it.
     */
    public boolean isFullscreen;
    public String pageTag;
    public int pendingEpisodeIndex;
    public boolean finishedFlag;
    /**
     * Wall-clock time of the previously counted progress tick. onProgressUpdate adds at most 1000
     * ms of watch time per tick from the gap to it.
     */
    public long lastWatchTimeMillis;
    /**
     * Video-type second back pop. While it is non-null, no other one is built;
     * onResolutionDialogDismiss clears it when the dialog closes.
     */
    public PayVideoDetainmentDialog backPopSecondDialog;
    public boolean showToast;                             // 是否显示提示
    /**
     * Video id from the latest cut-episode event or new intent. It is used to find the page of the
     * requested episode.
     */
    public String currentVideoId;
    public IncentiveRewardsDialogStrategy incentiveRewardsStrategy;
    public boolean rewardShown;
    public boolean firstPlay;
    public boolean adPlaying;
    public boolean paidDrama;
    /**
     * Incentive rewards strategy kept across calls by getUnlockHelper; later calls only refresh
     * its data.
     */
    public IncentiveRewardsDialogStrategy episodeHelper;
    public int lastPlayedEpisodeNo;
    public NetworkMonitor contentHelper;
    public boolean showFinishedToast;
    /**
     * After-unlock operation popup strategy kept across calls by getAllUnlockPopHelper.
     */
    public OperationDialogStrategy allUnlockPopHelper;
    public boolean statusFlag;

    /**
     * Runs after a pay success event without a title. For paymentType 1 or 2 the member flag is
     * cleared, user info is reloaded, the resolution is reset through changeResolution(0,
     * ExtremelyHigh) and the data is reloaded. For any other type the current pager item is
     * unlocked again.
     */
    private void handlePaymentReturn() {
        int type = paymentType;
        if (type != 1 && type != 2) {
            ((PlayVM) viewModel).unlockEpisode(((ActivityPlayBinding) binding).pager.getCurrentItem(), true, false);
        } else {
            ((PlayVM) viewModel).getUserInfoBean().setMemberTerminate(false);
            viewModel.refreshUserInfo();
            changeResolution(0, Resolution.ExtremelyHigh);
            viewModel.resetAndReload();
            // A free drama also gets its episode list rebuilt without ads, and the target record
            // is replayed.
            if (((PlayVM) viewModel).getCurrentDetail().getFree() == 1) {
                refreshEpisodeList();
            }
        }
    }

    /**
     * 更新有视频任务数据
     */
    private void reportTaskProgress(String taskId, String type) {
        // Posts the progress through the view model. When the server answers with status 2 for the
        // recommend-view or the treasure-chest task, that task's timer is removed from taskTimers
        // so it stops counting.
        viewModel.postData(taskId, type, new Callback() {
            public void handleResult(ReportTaskProgressApi.Bean reportBean) {
                if (reportBean.getStatus() == 2 && type.equals(TaskType.DAY_VIEW_RECOMMEND.getKey())) {
                    taskTimers.removeTask(TaskType.DAY_VIEW_RECOMMEND.getKey());
                }

                if (reportBean.getStatus() == 2 && type.equals(TaskType.DAY_TREASURECHEST.getKey())) {
                    taskTimers.removeTask(TaskType.DAY_TREASURECHEST.getKey());
                }
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((ReportTaskProgressApi.Bean) result);
            }
        });
    }

    // Reports the watch progress, resets the per-episode state and detaches the player
    private void releaseCurrentPlayer() {
        // Progress and watched time go out in seconds before the per-episode fields below are
        // reset, because reportWatchProgress reads watchedDuration and currentEpisode. For
        // example, a position of 45300 ms is reported as 45.
        reportWatchProgress((int) (videoView.getCurrentPosition() / 1000L), (int) videoView.getWatchedDuration() / 1000);
        watchedDuration = 0;
        durationReached = false;
        halfwayReached = false;
        isPlaying = false;
        chaseReported = false;
        rewardCount = 0;
        playCount = 0;
        viewModel.setCountingDown(false);
        if (statusLayout != null) {
            statusLayout.reset();
        }
        viewModel.cancelCountDown();
        // networkMonitor is created in initData, so releasing a player needs initData to have run.
        networkMonitor.reset();
        if (paymentView != null && paymentView.getVisibility() == View.VISIBLE) {
            paymentView.setVisibility(View.GONE);
        }
        if (giftUpView != null && giftUpView.getVisibility() == View.VISIBLE) {
            giftUpView.setVisibility(View.GONE);
        }
        // The view is detached last so that the next playEpisode can add the same VideoView to
        // another page's container; an Android View can have only one parent at a time.
        videoView.y();
        removeViewFormParent(videoView);
    }

    private void scheduleHideControls() {
        // Re-arms the hide for 3000 ms from now. Removing the callback first means repeated calls
        // push the hide back instead of stacking several hides.
        if (!isPaused && controlsShown) {
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 3000L);
        }
    }

    /**
     * Used as the forEach body in refreshEpisodeList to clear every remaining insert tag.
     */
    public static void clearInsertTag(WatchEpisodeBean.RecordsBean currentEpisode) {
        currentEpisode.hasInsertTag = false;
    }

    /**
     * Acts only when currentItem equals adIndex and that record is an ad. viewModel.adPosition
     * counts ad pages reached in a row: the first one loads the next insert ad, and later ones
     * remove earlier ads when the ad at adIndex is a strong draw ad whose index is not 1. Then the
     * ad countdown and button text are set, the floating UI is cleared and the item is redrawn 250
     * ms later.
     */
    private void showAdAtPosition(int currentItem) {

        // Entering an ad page restarts the frequency count of checkInsertAd from 0.
        interstitialState = 0;
        WatchEpisodeBean.RecordsBean recordsBean = viewModel.getRecordListOrEmpty().get(currentItem);
        if (adIndex == currentItem) {
            if (recordsBean.getStyle() == 1) {
                ++viewModel.adPosition;
                Log.e("广告插入", "bianli adPageNum=" + viewModel.adPosition + "-------SIZE="+viewModel.getRecordListOrEmpty().size());
                if (viewModel.adPosition == 1) {
                    Log.e("TTDrawAd", "显示广告下标=加载下一个"+viewModel.adPosition);
                    // ---------------------【加载下一个】
                    viewModel.loadNextInsertAd(PlayActivity.this);
                } else {
                    // ---------------------【删除前面的】
                    WatchEpisodeBean.RecordsBean adRecord = viewModel.getRecordListOrEmpty().get(adIndex);
                    if (adRecord.getDrawCacheAd().getAdType() == AdType.CUSTOMER_DRAW_STRONG && adRecord.getDrawCacheAd().getIndex() != 1) {
                        removeAdsBefore(currentItem, true);
                        Log.e("广告插入", "bianli 移除头上的广告=" + viewModel.adPosition + "-------SIZE="+viewModel.getRecordListOrEmpty().size());
                    }
                }

                CachedAd drawCacheAd = recordsBean.getDrawCacheAd();
                playAdapter.setAdCountdown(drawCacheAd.getWatchTime(), recordsBean.getBottomBtnWord());

                resetPlaybackState();

                // The index is captured when the call is made, so the same position is redrawn 250
                // ms later.
                handler.postDelayed(() -> refreshItem(currentItem), 250L);

            }
        }
    }

    /**
     * 签到弹窗
     */
    private void showSignDialog() {
        // One SignInDialog is kept for the activity. Later calls only give it the current value of
        // signInfoLiveData.
        if (signInDialog == null) {
            signInDialog = new SignInDialog(this, true, this, (GetSignInTaskApi.Bean) viewModel.signInfoLiveData.getValue());
        } else {
            signInDialog.setSignBean((GetSignInTaskApi.Bean) viewModel.signInfoLiveData.getValue());
        }

        // The callback is replaced on every call, so it always calls this activity's videoView. A
        // dismiss also clears isSignShown.
        signInDialog.setPlayHelper(new DialogCallback() {
            @Override
            public void onDialogShown(String tag) {
                if (videoView != null) {
                    videoView.w();
                }
            }

            @Override
            public void onDialogDismissed(String tag) {
                if (videoView != null) {
                    videoView.A();
                }
                PlayActivity.accessOnSignDialogDismissed(PlayActivity.this);
            }

            @Override
            public void onDialogAction(String tag) {
                if (videoView != null) {
                    videoView.A();
                }
            }

        });
        // 如果已经在显示，就不重复弹了

        if (signInDialog.isShowing()) return;

        // 正常弹窗流程
        signInDialog.setSourceInfo(ellatiaId, viewModel.getCurrentDetail() == null ? null : viewModel.getCurrentDetail().getName());
        // Shown through the popup queue, which orders it with the other queued popups instead of
        // showing it at once.
        signInDialog.setPopupQueue(dialogQueue);
        dialogQueue.enqueue(signInDialog);
    }

    /**
     * Bound to the bottom bar in initView. It opens the member center with the encourage-ad
     * origin, reports the click when a detail is loaded, and lets the analytics helper record the
     * view click.
     */
    private void onRechargeClick(View view) {
        DetailsApi.Bean bean = viewModel.getCurrentDetail();
        openMemberCenter(true);
        if (bean != null) {
            BannerEventReporter.reportAdClick(viewModel.rewardedAdConfig, bean.getId(), bean.getName(), "立即充值");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Style 1 marks an inserted ad record throughout this class, and every other style is treated
     * as an episode.
     */
    public static boolean isAdRecord(WatchEpisodeBean.RecordsBean bean) {
        return bean.getStyle() == 1;
    }

    public static void resetInsertTag(WatchEpisodeBean.RecordsBean bean) {
        bean.hasInsertTag = false;
    }

    private void startPlayback() {
        // A dialog held by the dialog manager blocks the start entirely; nothing below runs, and
        // the pager lock state stays as it was.
        DialogManager manager = this.dialogManager;
        if (manager != null && manager.isAnyShowing()) {
            return;
        }
        videoView.start();
        viewModel.playStarted = true;
        // Unlock dialogs are marked ready before they are dismissed. For unlockDialog this allows
        // showBannerUnlockDialog to build the next one.
        UnlockDetainmentDialog detainmentDialog = adDialog;
        if (detainmentDialog != null) {
            detainmentDialog.ready = true;
            detainmentDialog.dismiss();
        }
        UnlockDialog dialog = unlockDialog;
        if (dialog != null) {
            dialog.ready = true;
            dialog.dismiss();
        }
        if (paymentView.getVisibility() == View.VISIBLE) {
            paymentView.setVisibility(View.GONE);
        }
        if (giftUpView.getVisibility() == View.VISIBLE) {
            giftUpView.setVisibility(View.GONE);
        }
        // true re-enables swiping; setPagerTouchLocked returns early when the state has not
        // changed.
        setPagerTouchLocked(((ActivityPlayBinding) binding).pager, true);
        playbackStarted = true;
    }

    public static boolean isAdEpisodeRecord(WatchEpisodeBean.RecordsBean bean) {
        return bean.getStyle() == 1;
    }

    /**
     * Starts this activity with the given bundle as its extras; onIntentExtras reads them.
     */
    public static void launch(Bundle bundle) {
        ActivityUtils.startActivity(bundle, PlayActivity.class);
    }

    private void hideControls() {
        // Target of hideControlsRunnable; it clears the screen without touching any pending
        // callbacks.
        setScreenCleared(true);
    }

    public static void launchPlayer(String videoId, int episodeNo, long playTime, String videoParam, VideoPlaySensorBean playInfo) {
        // A fresh Bundle is used, so only the five keys written by launchPlayerWithBundle are
        // sent.
        launchPlayerWithBundle(videoId, episodeNo, playTime, videoParam, playInfo, new Bundle());
    }

    private void onPlayResult(ActivityResult result) {
        // Result code 100 from the welfare page opened in onConfirm reloads user info; other codes
        // are ignored.
        if (result.getResultCode() == 100) {
            viewModel.refreshUserInfo();
        }
    }

    /**
     * Fills the bundle the caller passes in, so extra values set beforehand travel along, and
     * same-named keys are overwritten. VideoPlaySensorBean goes in as a JSON string.
     */
    public static void launchPlayerWithBundle(String videoId, int episodeNo, long playTime, String videoParam, VideoPlaySensorBean playInfo, Bundle bundle) {
        bundle.putString("videoId", videoId);
        bundle.putInt("PlayEpisode", episodeNo);
        bundle.putLong("playbackTime", playTime);
        bundle.putString("videoParam", videoParam);
        // A null playInfo goes straight to JsonUtils.toJson, and onIntentExtras parses the string
        // back only when it is non-empty.
        bundle.putString("sensorVideoSource", JsonUtils.toJson(playInfo));
        ActivityUtils.startActivity(bundle, PlayActivity.class);
    }

    public static boolean isNewWatchTheaterItem(PendingTask item) {
        // Predicate used by removeNewWatchTheaterItems to pick the tasks to drop.
        return item.getTaskCode() == TaskCode.NEW_WATCH_THEATER.getCode();
    }

    public static void launchWithVideoParam(String videoId, String videoParam, VideoPlaySensorBean playInfo) {
        Log.i("SA.神策 Debug：", "播放页面的：videoParam" + videoParam);
        // Episode 0 and time 0 leave the choice to onEpisodeLoaded, which treats a requested
        // episode of 0 or less as a request for the watched episode.
        launchPlayerWithBundle(videoId, 0, 0L, videoParam, playInfo, new Bundle());
    }

    public static void removeNewWatchTheaterItems() {
        // Removes items in place from the shared WelfareConfig.taskList; the watch-task countdown
        // started in onResume calls this when it ends.
        WelfareConfig.taskList.removeIf(PlayActivity::isNewWatchTheaterItem);
    }

    private void playEpisode(int position) {
        // Binds the selected page. After the guards, prepareEpisode releases the old player, the
        // shared views are taken from the page's holder and the VideoView is attached. Locked
        // records go to the gift or unlock flows, and unlocked ones start playback, may show an
        // interstitial and then update the pendants. A record of another drama is first handed to
        // switchEpisode. Any exception is printed and swallowed, so a failure leaves the page
        // unbound.
        try {
            ((PlayVM) viewModel).unlockInProgress = false;
            // Only the page that is still current may start playing. A late call for a page the
            // user already left returns here. unlockInProgress has already been cleared by then.
            if (playAdapter.getData().isEmpty() || currentPosition != position) {
                return;
            }
            setScreenCleared(false);
            // Ad records skip the drama-switch check; only an episode with another video id can
            // switch the drama.
            if (viewModel.getRecordListOrEmpty().get(position).getStyle() != 1) {
                String videoId = viewModel.getRecordListOrEmpty().get(position).getVideoId();
                if (viewModel != null && viewModel.getCurrentDetail() != null
                        && !videoId.equals(viewModel.getCurrentDetail().getId())) {
                    boolean isLastEpisode;
                    // Compares the last record of the current drama with the episode being left.
                    // Equal episode numbers mean the previous drama played to its end, which shows
                    // the next-drama toast and lets switchEpisode jump to the watched episode.
                    if (((WatchEpisodeBean.RecordsBean) viewModel.findCurrentEpisodeBean().getRecords()
                            .get(viewModel.findCurrentEpisodeBean().getRecords().size() - 1)).getEpisodeNo() == currentEpisode.getEpisodeNo()) {
                        ActivityToast.show(this, "当前内容已播完，为您播放下一部短剧");
                        isLastEpisode = true;
                    } else {
                        isLastEpisode = false;
                    }
                    dismissChooseEpisodeDialog();
                    viewModel.switchVideo(videoId);
                    // A true result means switchEpisode has already moved the pager, so this bind
                    // is abandoned.
                    if (switchEpisode(position, isLastEpisode)) {
                        return;
                    }
                }
            }
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the holder is
            // looked up there by adapter position.
            BaseViewHolder holder = (BaseViewHolder) ((RecyclerView) binding.pager.getChildAt(0))
                    .findViewHolderForAdapterPosition(position);
            if (holder == null) {
                // The page is not laid out yet: retry a limited number of times
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayActivity activity = PlayActivity.this;
                        // With 10 retries spaced 100 ms apart the bind gives up after about one
                        // second. The count is incremented after each retry and reset to 0 by the
                        // next successful bind.
                        if (activity.holderRetryCount < 10) {
                            activity.playEpisode(position);
                            PlayActivity.this.holderRetryCount++;
                        }
                    }
                }, 100L);
                return;
            }
            // prepareEpisode runs before the views are rebound, because releaseCurrentPlayer hides
            // the previous page's payment and gift views through these same fields.
            holderRetryCount = 0;
            prepareEpisode(position);
            resetPlayerViews();
            lastPlayedIndex = position;
            currentEpisode = viewModel.getRecordListOrEmpty().get(position);
            if (showSignBannerOnPlay) {
                viewModel.signBannerEvent.setValue(Boolean.TRUE);
                showSignBannerOnPlay = false;
            }
            // An ad page ends here: the player has been released and nothing is attached to it.
            if (currentEpisode.getStyle() == 1) {
                PlayAdapter.ViewHolderAd holderAd = (PlayAdapter.ViewHolderAd) holder;
                return;
            }
            PlayAdapter.ViewHolder viewHolder = (PlayAdapter.ViewHolder) holder;
            // Without a play auth token no source is set and no seek happens. A pending
            // lastTimestamp takes precedence over the record's own play time and is used only
            // once.
            if (!TextUtils.isEmpty(currentEpisode.getPlayAuthToken())) {
                videoView.E(currentEpisode.getVid(), currentEpisode.getPlayAuthToken());
                long seekTo = lastTimestamp;
                if (seekTo > 0L) {
                    videoView.N((int) seekTo);
                    lastTimestamp = 0L;
                } else {
                    videoView.N((int) currentEpisode.getPlayTime());
                }
            }
            viewModel.setCurrentRecord(currentEpisode);
            viewModel.startPlayStatistics(false);
            titleView.setTitle("第" + currentEpisode.getEpisodeNo() + "集");
            // Only a holder with a controller view gets the controller reset through
            // videoController.I(), the page's views added with videoController.k and this activity
            // registered as their listener.
            VideoPlayControllerView controlView = playControllerView = viewHolder.videoControllerView;
            statusLayout = viewHolder.statusLayout;
            collectView = viewHolder.collectView;
            ProgressView progressView = viewHolder.progressView;
            DramaDetailsView dramaDetailsView = viewHolder.dramaDetailsView;
            paymentView = viewHolder.paymentView;
            giftUpView = viewHolder.giftUpView;
            if (controlView != null) {
                videoController.I();
                videoController.k(collectView, true);
                videoController.k(progressView, true);
                videoController.k(playControllerView, true);
                videoController.k(dramaDetailsView, true);
                videoController.k(paymentView, true);
                videoController.k(giftUpView, true);
                videoController.k(titleView, true);
                progressView.setOnAnthologyListener(this);
                paymentView.setOnPaymentListener(this);
                giftUpView.setGiftUpListener(this);
                collectView.setOnCollectListener(this);
                dramaDetailsView.setOnDramaDetailsListener(this);
                statusLayout.setOnStatusClickListener(this);
                // The collect view receives the chase flag as a string, the same 0 or 1 that
                // updateChaseState writes.
                collectView.applyCollectState("" + viewModel.getCurrentDetail().getIsChase(), false);
            }
            // Index 0 places the video beneath the page's other children in the container.
            viewHolder.playContainer.addView(videoView, 0);
            // Locked record: a record with an added gift fetches the gift panel. Otherwise, when
            // checkUnlockRequired returns false and no unlock dialog is on screen, the unlock for
            // this position is requested.
            if (currentEpisode.isLockFlag()) {
                progressView.setDisableProgressBar(true);
                WatchEpisodeBean.RecordsBean episode = currentEpisode;
                if (episode != null && episode.getHasAddGift() == 1) {
                    resetPlaybackState();
                    viewModel.fetchAddUpdateGift(currentEpisode.getVideoId());
                } else if (!checkUnlockRequired()) {
                    Dialog dialog = unlockDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        ((PlayVM) viewModel).unlockEpisode(position, true, false);
                    }
                }
            } else {
                progressView.setDisableProgressBar(false);
                startPlayback();
                // A paid video reached by a downward ad-slot swipe (adSlideDirection 1) lets the
                // dialog manager react to the slide, unless the record carries an added gift.
                if (((PlayVM) viewModel).isPaidVideo(((PlayVM) viewModel).getCurrentRecord().getVideoId())
                        && adSlideDirection == 1 && currentEpisode.getHasAddGift() != 1) {
                    dialogManager.onSlide(viewModel.getRecordListOrEmpty().get(position).getEpisodeNo(),
                            ((PlayVM) viewModel).getCurrentDetail().getPayEpisode(), true);
                }
                // hasInsertTag is set by markNextInsertTag for insert-type ads, so this episode
                // shows the interstitial.
                if (viewModel.getRecordListOrEmpty().get(position).hasInsertTag) {
                    Log.i("广告插入", "TTInterstitialAd显示插屏" + position);
                    showInterstitialAd();
                }
            }
            viewModel.reportWatchHistory(viewModel.getCurrentRecord().getVideoId());
            // When the bound record is the last in the list, the next drama's detail is appended
            // so the pager can continue into it.
            if (getNextEpisode() == null) {
                viewModel.loadDetailAppend(viewModel.getCurrentDetail().nextVideo.id);
            }
            // Every bind posts an episode event of type 2; unlocks post type 1 and an episode
            // refresh posts type 3.
            EventBus.getDefault().post(new EpisodeEvent(2, currentEpisode.getVideoId(), currentEpisode.getEpisodeNo()));
            applyCurrentEpisodeStyle();
            // Pendants and the gold window are shown only for unlocked records without an added
            // gift; any other record only hides the unlock pendant.
            if (currentEpisode.getHasAddGift() != 1 && (!EmptyChecker.isNotEmpty(currentEpisode) || !currentEpisode.isLockFlag())) {
                WatchEpisodeBean.RecordsBean episode = currentEpisode;
                if (episode == null || episode.getHasAddGift() != 1 || !currentEpisode.isLockFlag()) {
                    updateFloatingWindow(true);
                    toggleAgainTaskPendant(true);
                    GoldFloatWindow window = floatingWindow;
                    if (window != null) {
                        window.show();
                    }
                }
            } else {
                updateFloatingWindow(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchReload(String videoId, VideoPlaySensorBean playInfo, String videoParam) {
        // The extras travel in a bundle with needReload true on the intent. If the activity
        // already exists, onNewIntent sees needReload and reads all extras again through
        // onIntentExtras.
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("sensorVideoSource", JsonUtils.toJson(playInfo));
        bundle.putString("videoParam", videoParam);
        Intent intent = new Intent(MyApplication.context, PlayActivity.class);
        intent.putExtra("needReload", true);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    private void refreshEpisodeList() {
        // Rebuilds the list without ads. The target is the record at playingIndex, or for an ad
        // page the next playable episode after currentEpisode, falling back to currentEpisode
        // itself. Ad records and insert-tagged episodes are removed and their cached draw ads
        // destroyed, the remaining tags are cleared and the adapter reset; the target is then
        // played in place or the pager moves to it.
        if (EmptyChecker.isEmpty(currentEpisode)) {
            return;
        }
        AdManager.getInstance().clearCache();
        WatchEpisodeBean.RecordsBean current = viewModel.getRecordListOrEmpty().get(playingIndex);
        String targetEpisodeId;
        if (current.getStyle() == 1) {
            WatchEpisodeBean.RecordsBean nextEpisode = findNextPlayableEpisode(currentEpisode);
            targetEpisodeId = EmptyChecker.isNotEmpty(nextEpisode) ? nextEpisode.getId() : currentEpisode.getId();
        } else {
            targetEpisodeId = current.getId();
        }
        // Drop ad and inserted items, handing their cached ads back to the ad manager
        List<CachedAd> cachedAds = new ArrayList<>();
        Iterator iterator = viewModel.getRecordListOrEmpty().iterator();
        while (iterator.hasNext()) {
            WatchEpisodeBean.RecordsBean episode = (WatchEpisodeBean.RecordsBean) iterator.next();
            if (episode.getStyle() != 1 && !episode.hasInsertTag) {
                continue;
            }
            CachedAd drawCacheAd = episode.getDrawCacheAd();
            if (drawCacheAd != null) {
                cachedAds.add(drawCacheAd);
            }
            iterator.remove();
        }
        AdManager.getInstance().adRepository.destroyAds(cachedAds);
        viewModel.getRecordListOrEmpty().forEach(episode -> clearInsertTag(episode));
        playAdapter.setList(viewModel.getRecordListOrEmpty());
        // indexOfEpisode returns 0 when nothing matches, so a target that is no longer in the list
        // lands on the first page.
        int targetIndex = indexOfEpisode(targetEpisodeId);
        // setCurrentItem on the current item does not select it again, so an unchanged index is
        // played directly.
        if (playingIndex == targetIndex) {
            playEpisode(targetIndex);
        } else {
            PlayActivity activity = this;
            // Posted to the pager's queue, so the move runs after this method has returned with
            // the new list set.
            binding.pager.post(() -> activity.switchToItem(targetIndex));
        }
    }

    public static void launchReloadWithEllatia(String videoId, String ellatiaName, String ellatiaId, VideoPlaySensorBean playInfo) {
        // Same as launchReload, but it carries the drama name and id instead of videoParam;
        // onIntentExtras picks them up on reload.
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("ellatiaName", ellatiaName);
        bundle.putString("ellatiaId", ellatiaId);
        bundle.putString("sensorVideoSource", JsonUtils.toJson(playInfo));
        Intent intent = new Intent(MyApplication.context, PlayActivity.class);
        intent.putExtra("needReload", true);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    private void pausePlayback() {
        videoView.pause();
    }

    private void resumePlayback() {
        videoView.resume();
    }

    /** true clears the screen (hides the controls), false shows them and drops a pending hide. */
    private void setControlsVisible(boolean cleared) {
        setScreenCleared(cleared);
    }

    /**
     * Keeps the three visibility flags, the controller and the title in step. Showing the controls
     * also cancels a pending hide, so callers that want a new timer call scheduleHideControls
     * afterwards.
     */
    private void setScreenCleared(boolean cleared) {
        isScreenCleared = cleared;
        controlsHidden = cleared;
        controlsShown = !cleared;
        videoController.setClearScreen(cleared);
        TitleView title = titleView;
        if (title != null) {
            title.setVisible(!cleared);
        }
        if (!cleared) {
            handler.removeCallbacks(hideControlsRunnable);
        }
    }

    private void openMemberCenter(boolean fromEncourageAd) {
        // Reads currentEpisode and the current detail directly, so it needs a bound episode and a
        // loaded detail. fromEncourageAd adds origin encourage_ad to the intent.
        Intent intent = new Intent(this, MemberCenterActivity.class);
        intent.putExtra("Adrouting", "ok");
        intent.putExtra("free", ((PlayVM) viewModel).getCurrentDetail().getFree());
        intent.putExtra("episodeNo", currentEpisode.getEpisodeNo());
        intent.putExtra("videoId", currentEpisode.getVideoId());
        intent.putExtra("ellatiaName", ellatiaName);
        intent.putExtra("ellatiaId", ellatiaId);
        intent.putExtra("videoParam", viewModel.playSource);
        if (viewModel != null && viewModel.playFromInfo != null) {
            intent.putExtra("sensorVideoSource", JsonUtils.toJson(viewModel.playFromInfo));
        }
        if (fromEncourageAd) {
            intent.putExtra("origin", "encourage_ad");
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    private void loadBannerAd() {
        // Loads the two_insert_banner feed ad only when the scenario matches and the banner
        // container is hidden; a visible container only restarts its auto refresh.
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config = AdConfigHelper.findAdConfig("two_insert_banner");
        if (!viewModel.isScenarioMatch(config)) {
            return;
        }
        if (binding.bannerContainer.getVisibility() == View.GONE) {
            if (EmptyChecker.isNotEmpty(config) && AdConfigHelper.canShowAds("two_insert_banner")) {
                AdManager.getInstance()
                        .loadAdWithBean(AdPosition.AD_POSITION_TWO_INSERT_BANNER, this, config,
                        AdConfigHelper.getAdUnitIdForPosition("two_insert_banner"), 0,
                        new AdCallback() {
                    @Override
                    public void onAdStatus(boolean success, String message) {
                        // Every status callback clears the container first. On success, the hidden
                        // container shows either the empty view or the button layout with the
                        // configured text, depending on config.isShow().
                        PlayActivity.resetAdBanner(PlayActivity.this);
                        Log.d("TTFeedAd", "watchCallBack-->" + success);
                        if (success) {
                            binding.bannerContainer.setVisibility(View.GONE);
                            binding.bannerLoadingView.setVisibility(View.GONE);
                            binding.bannerEmptyView
                                    .setVisibility(config.isShow() ? View.GONE : View.VISIBLE);
                            binding.bannerButtonLayout
                                    .setVisibility(config.isShow() ? View.VISIBLE : View.GONE);
                            binding.bannerButtonText
                                    .setText(config.getContent().getBottomBtnWord());
                        }
                    }

                    @Override
                    public void onAdViewResult(boolean success, View view, String message) {
                        // A delivered ad view replaces the container's content, hides the
                        // placeholders and is reported to the view model as shown.
                        binding.bannerLoadingView.setVisibility(View.GONE);
                        binding.bannerContainer.removeAllViews();
                        binding.bannerContainer.addView(view);
                        binding.bannerContainer.setVisibility(View.VISIBLE);
                        binding.bannerEmptyView.setVisibility(View.GONE);
                        binding.bannerButtonLayout.setVisibility(View.GONE);
                        viewModel.onBannerShown(binding.bannerContainer);
                    }
                });
            }
        } else {
            resumeBannerAd();
        }
    }

    private void showCode2Message() {
        // Shows the shared error toast for code 2, used here when there is no network.
        ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
    }

    /**
     * Returns the list index of the non-ad record with the given video id and episode number, or -1.
     */
    public static int findEpisodeIndex(List list, String videoId, int episodeNo) {
        for (int i = 0; i < list.size(); i++) {
            WatchEpisodeBean.RecordsBean bean = (WatchEpisodeBean.RecordsBean) list.get(i);
            // Ad records carry the drama's id as their video id (insertDrawAds sets it), so the
            // style test is what keeps them from matching.
            if (bean.getStyle() != 1 && bean.getVideoId().equals(videoId) && bean.getEpisodeNo() == episodeNo) {
                return i;
            }
        }
        return -1;
    }

    public final ShareDialog createShareDialog(long videoId, long episodeId) {
        // The ids are boxed into Long for the dialog. On success the message is kept and
        // shareEventSubscriber is registered, so the toast appears only when the matching
        // ShareResultEvent arrives; a failure registers nothing.
        ShareDialog dialog = new ShareDialog(Long.valueOf(videoId), Long.valueOf(episodeId), true);
        dialog.setResultListener(new ShareDialog.ShareResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                if (success) {
                    PlayActivity.this.shareResult = message;
                    EventBus.getDefault().register(PlayActivity.this.shareEventSubscriber);
                }
            }
        });
        return dialog;
    }

    public void onPageScrollStateChanged2(int state) {
        // State -1 disables pager input, cancels the hide and remembers whether the controls were
        // showing before it hides them. State 0 shows them again if they were, clears the memory
        // and re-arms the hide.
        binding.pager.setUserInputEnabled(state != -1);
        if (state == -1) {
            handler.removeCallbacks(hideControlsRunnable);
            if (!controlsHidden) {
                resumePending = true;
            }
            setControlsVisible(true);
        }
        if (state == 0) {
            if (resumePending) {
                setControlsVisible(false);
            }
            resumePending = false;
            scheduleHideControls();
        }
    }

    /**
     * Clears everything drawn over an episode: the chooser and resolution dialogs, the speed
     * popup, the unlock and again-task pendants and the gold window. The ad page and gift panel
     * paths call it.
     */
    public final void resetPlaybackState() {
        dismissChooseEpisodeDialog();
        dismissResolutionDialog();
        titleView.dismissSpeedPopup();
        updateFloatingWindow(false);
        toggleAgainTaskPendant(false);
        GoldFloatWindow window = floatingWindow;
        if (window != null) {
            window.dismiss();
        }
    }

    public final void resumeBannerAd() {
        // In free-time mode the banner's auto refresh stays stopped.
        if (Boolean.TRUE.equals(((PlayVM) viewModel).freeTimeLiveData.getValue())) {
            return;
        }
        AdManager.getInstance().findTwoInsertBanner().ifPresent(FeedAdLoader::startAutoRefresh);
    }

    @Override
    public void onPopupDismissed() {
        // A closed popup lets the controls hide again after the usual delay.
        scheduleHideControls();
    }

    public final void initTaskTimerManager() {
        // Each call builds a new manager; dispatchTaskRewards releases the old one first.
        taskTimers = new TaskTimerManager((success, bean, videoId) -> onTaskComplete(success, bean, videoId));
    }

    /**
     * Walks backward from targetIndex - 1 so removing an entry never shifts an index still to be
     * visited. With ads at 1 and 3 and targetIndex 5, both go, playingIndex drops by 2 and the
     * target record ends up at index 3. Non-ad records only lose their insert tag.
     */
    public final void removeAdsBefore(int targetIndex, boolean movingDown) {
        // The swipe guard is detached first, because its limits were computed from indices that
        // this removal shifts.
        SlideCountdownGuard guard = this.slideGuard;
        if (guard != null) {
            guard.detach();
        }
        if (EmptyChecker.isEmpty2(viewModel.getRecordListOrEmpty())) {
            return;
        }

        List adsToRemove = new ArrayList<>();
        for (int i = targetIndex - 1; i >= 0; i--) {
            WatchEpisodeBean.RecordsBean record =
                    viewModel.getRecordListOrEmpty().get(i);
            if (record.getStyle() == 1) {
                if (movingDown) {
                    // When movingDown is true the removed draw ads are collected and handed back
                    // to AdManager.cacheAds; otherwise they are only dropped from the list.
                    adsToRemove.add(record.getDrawCacheAd());
                }
                viewModel.getRecordListOrEmpty().remove(i);
                playingIndex--;
                Log.i("广告插入", "移除了位置" + i + "的广告");
            } else {
                record.hasInsertTag = false;
                Log.i("广告插入", "移除了位置" + i + "的插屏广告");
            }
        }
        // These two fields ask the next idle scroll state to reload the adapter with the shortened
        // list and return to the same record.
        savedIndex = playingIndex;
        adRefreshNeeded = true;
        if (movingDown) {
            AdManager.getInstance().cacheAds(adsToRemove);
        }
    }

    /**
     * Toggles the chase of the current drama. A chase flag of 0 binds and reports a chase, and any
     * other value unbinds. The UI is updated through updateChaseState before the request is sent.
     * Without network only the code 2 error toast is shown and nothing changes.
     */
    @Override
    public void onCollect() {
        if (!NetworkUtils.hasNetwork(this)) {
            showCode2Message();
            return;
        }
        if (viewModel.getCurrentDetail().getIsChase() == 0) {
            updateChaseState(Boolean.TRUE);
            viewModel.bindWatch(currentEpisode.getVideoId()); // 追剧
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：追剧", "追剧", "追剧", viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());
        } else {
            updateChaseState(Boolean.FALSE);
            viewModel.unbindWatch(currentEpisode.getVideoId());       //取消追剧
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：取消追剧", "追剧", "追剧", viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());
        }
    }

    public final void showFloatingWindow(boolean isShow) {
        // Always creates a new GoldFloatWindow, placed from the collect view's top or at 0 without
        // one; the reward callback goes to onTaskItemRewarded.
        CollectView collectView = this.collectView;
        floatingWindow = new GoldFloatWindow(isShow, this, collectView != null ? collectView.getCollectTop() : 0, viewModel.getCurrentDetail().getName(), this);
        floatingWindow.setRewardCallback(this::onTaskItemRewarded);
    }

    public final void checkInsertAd(int pos) {
        // Decides whether ads follow the record at pos. The counter rises for each forward move to
        // a new, untagged episode, or, before any episode is bound, for a record past
        // startEpisode. A backward move deletes every ad. When the next playable record belongs to
        // the same drama, pos is at or past startEpisode, the count has reached the display
        // frequency and the move was forward, cached ads are placed. Any exception is printed and
        // ignored.
        try {
            if (!viewModel.isInsertAdShow()) {
                return;
            }
            // A frequency of 0 or less turns insertion off.
            int displayFrequency = viewModel.getCurrentAdvertise().getDisplayFrequency();
            if (displayFrequency <= 0) {
                return;
            }
            if (viewModel.getRecordListOrEmpty().get(pos).getStyle() == 1) {
                return;
            }
            // 计算开始集数
            final int startEpisode = this.getStartEpisode(viewModel.insertAdConfig.getContent().getStartPositionType());

            WatchEpisodeBean.RecordsBean currentRecord = viewModel.getRecordListOrEmpty().get(pos);
            // Before any episode is bound, only records past startEpisode count.
            if (EmptyChecker.isEmpty2(currentEpisode) && currentRecord.getEpisodeNo() > startEpisode) {
                interstitialState++;
                Log.i("广告插入", "满足条件频率增加1：" + interstitialState);
            } else if (EmptyChecker.isNotEmpty(currentEpisode)) {
                if (currentRecord.getEpisodeNo() > currentEpisode.getEpisodeNo() && !currentRecord.hasInsertTag) {
                    interstitialState++;
                    Log.i("广告插入", "满足条件频率增加2：" + interstitialState);
                } else if (currentRecord.getEpisodeNo() < currentEpisode.getEpisodeNo()) {
                    // 往回滑需要清除所有广告
                    Log.i("广告插入", "往回滑需要清除所有广告：" + interstitialState);

                    // Both lists drop their ad records and every tag is reset before the adapter
                    // redraws everything.
                    playAdapter.getData().removeIf(item -> isAdEpisodeRecord(item));
                    viewModel.getRecordListOrEmpty().removeIf(item -> isAdRecord(item));
                    viewModel.getRecordListOrEmpty().forEach(item -> resetInsertTag(item));
                    playAdapter.notifyDataSetChanged();
                    Log.d("广告插入", "往回滑需要清除所有广告" + ((PlayVM) viewModel).getRecordListOrEmpty().size() + " payEpisodeNun= " + interstitialState);
                }
            }
            int curEpisodeIndex = currentRecord.getEpisodeNo();
            Log.i("广告插入", "满足条件频率增加：次数=" + interstitialState + "频率="
                    + displayFrequency + "当前集号=" + curEpisodeIndex + "上一个的集号=" + (currentEpisode == null ? -1 : currentEpisode.getEpisodeNo()) + "开始集号=" + startEpisode);

            WatchEpisodeBean.RecordsBean nextRecord = findNextPlayableEpisode(currentRecord);
            if (EmptyChecker.isNotEmpty(nextRecord) && nextRecord.getVideoId().equals(viewModel.getRecordListOrEmpty().get(pos).getVideoId())) {
                // Example: with frequency 3 and startEpisode 1, forward moves to episodes 2, 3 and
                // 4 bring the count to 3 at episode 4, which then places the cached ads.
                if (curEpisodeIndex >= startEpisode && interstitialState >= displayFrequency && (currentEpisode == null || currentRecord.getEpisodeNo() > currentEpisode.getEpisodeNo())) {
                    List adList = viewModel.getCachedDrawAds();
                    Log.i("广告插入", "重置payEpisodeNun：" + interstitialState);
                    // Without cached ads nothing is inserted; the view model's insert state is
                    // reset when an episode was already bound.
                    if (EmptyChecker.isEmpty2(adList)) {
                        if (EmptyChecker.isNotEmpty(currentEpisode)) {
                            viewModel.resetInsertState(true);
                        }
                        return;
                    }
                    // The type of the first cached ad decides for the whole batch.
                    if (((CachedAd) adList.get(0)).getAdType() == AdType.AD_TYPE_PLAY_INSERT) {
                        // Insert-type ads only tag the record after pos; no ad record enters the
                        // list, and the interstitial shows when that episode plays.
                        adList.forEach((Consumer<CachedAd>) ad -> markNextInsertTag(pos, ad));
                    } else {
                        Log.i("广告插入", "开始插入信息流广告：" + adList.size());
                        // Draw ads become records starting at pos + 1, right after the current
                        // record.
                        insertDrawAds(pos + 1, adList);
                    }
                }
            } else {
                // Takes one off the count when no playable record of the same drama follows, for
                // example at the drama's last episode.
                interstitialState--;
                Log.i("广告插入", "最后一集，或者是切剧了：" + interstitialState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkRestored() {
        // Called by networkMonitor. Playback resumes only when the network is available and
        // needReplay is set.
        if (NetworkUtils.isNetworkAvailable(this) && needReplay) {
            resumePlayback();
        }
    }

    public final void restoreCurrentItem() {
        // Moves the pager back to currentPosition without animation; switchEpisode posts this
        // call.
        binding.pager.setCurrentItem(currentPosition, false);
    }

    /**
     * Skipped for locked episodes or when no detail is loaded. watchedDuration keeps the last
     * playTime and only the difference is uploaded. Starting from 0, playTime 30 uploads 30 and
     * stores 30; a next playTime of 50 uploads 20 and stores 50.
     */
    public final void reportWatchProgress(int progress, int playTime) {
        if (currentEpisode != null && ((PlayVM) viewModel).getCurrentDetail() != null && !currentEpisode.isLockFlag()) {
            int duration = playTime - watchedDuration;
            watchedDuration = playTime;
            // The ids are parsed from strings through NumberParser, and the chase flag, free flag
            // and pay episode come from the loaded detail.
            viewModel
                    .reportSimulcast(NumberParser.parse(currentEpisode.getId()), NumberParser.parse(currentEpisode.getVideoId()),
                    ((PlayVM) viewModel).getCurrentDetail().getIsChase(), progress, duration, ((PlayVM) viewModel).getCurrentDetail().getFree() == 1,
                    ((PlayVM) viewModel).getCurrentDetail().getPayEpisode());
        }
    }

    @Override
    public void onNumEndClicked() {
        // The gift panel's whole-unlock button: with gift data it reports the click and loads the
        // EXTRA_UPDATE_GIFT_ALL rewarded ad.
        if (EmptyChecker.isNotEmpty(viewModel.giftBean)) {
            reportBannerClick(AdPosition.EXTRA_UPDATE_GIFT_ALL);
        }
    }

    public final void restoreCover(int index) {
        // Copies the record's temporary cover into its cover and redraws that page; switchEpisode
        // calls it 1 s after a jump.
        if (viewModel != null && viewModel.getRecordListOrEmpty() != null) {
            viewModel.getRecordListOrEmpty().get(index)
                    .setCover(viewModel.getRecordListOrEmpty().get(index).getTemporaryCover());
            playAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onResolutionSelected(int index, Resolution resolution) {
        // Closes the picker first. The current resolution is ignored, and a user whose membership
        // is marked terminated who picks index 0 is sent to the member center instead of
        // switching.
        dismissResolutionDialog();
        if (resolution == viewModel.currentResolution) return;

        if (((PlayVM) viewModel).getUserInfoBean() != null && ((PlayVM) viewModel).getUserInfoBean().isMemberTerminate() && index == 0) {
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", "", "切换清晰度", viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());
            openMemberCenter(false);
            return;
        }
        changeResolution(index, resolution);
    }

    public final void trackRewardUnlock(String from, String reference) {
        // Task index and amount are sent 1-based, or as null when the status reports -1. The
        // last-task flag is 是 when both are equal, including when both are null. Example:
        // again-task index 2 with size 3 sends 3 and 3, so 是.
        Integer taskIndex = ((PlayVM) viewModel).allUnlockStatus.getAgainTaskIndex() == -1 ? null : ((PlayVM) viewModel).allUnlockStatus.getAgainTaskIndex() + 1;
        Integer taskAmount = ((PlayVM) viewModel).allUnlockStatus.getAgainTaskSize() == -1 ? null : ((PlayVM) viewModel).allUnlockStatus.getAgainTaskSize();
        trackAdEvent(from, reference, "挂件", "全局广告解锁后-再解锁激励视频", taskIndex, taskAmount, Objects.equals(taskIndex, taskAmount) ? "是" : "否");
    }

    public void onControllerEvent() {}

    public final void switchToItem(int pos) {
        // Moves without animation; refreshEpisodeList uses it after rebuilding the list.
        binding.pager.setCurrentItem(pos, false);
    }

    public final void trackAdEvent(String from, String reference, String otype, String otypePos, Integer taskIndex, Integer taskAmount, String isLastTask) {
        // Every field not passed in is read from viewModel.allUnlockStatus and the current detail,
        // so both must be loaded; from is the event name.
        new PlaySensorEvent.Builder(from)
                .setEleName(reference)
                .setBookId(viewModel.videoId)
                .setBookName(viewModel.getCurrentDetail().getName())
                .setOtypeId(((PlayVM) viewModel).allUnlockStatus.getAdPositionId())
                .setOtypeName(((PlayVM) viewModel).allUnlockStatus.getAdPositionName())
                .setScence(otype)
                .setRetryCount(((PlayVM) viewModel).allUnlockStatus.getRetryCount())
                .setFromName("二级播放器")
                .setOtypePos(otypePos)
                .setTaskIndex(taskIndex)
                .setTaskAmount(taskAmount)
                .setIsLastTask(isLastTask)
                .setTacticsGroupId(((PlayVM) viewModel).allUnlockStatus.getGroupId())
                .setTacticsGroupName(((PlayVM) viewModel).allUnlockStatus.getGroupName())
                .setTacticsId(((PlayVM) viewModel).allUnlockStatus.getStrategyId())
                .setTacticsName(((PlayVM) viewModel).allUnlockStatus.getStrategyName())
                .setAdId(((PlayVM) viewModel).allUnlockStatus.getAdvertiseId())
                .setAdName(((PlayVM) viewModel).allUnlockStatus.getAdName())
                .build()
                .track();
    }

    public final boolean isCurrentVideo(TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean bean) {
        // Filter used by onTaskComplete to find the current drama in a recommend list.
        return viewModel.getCurrentDetail().getId().equals(bean.getVideoId());
    }

    public final void updateFloatingWindow(boolean isShow) {
        // Shows or hides adHelper, the unlock pendant. Showing needs status 1, not all unlocked
        // and an existing cancelable pendant, and a record with an added gift hides the pendant
        // instead. Hiding makes it cancelable first, so a later show request may display it again.
        if (EmptyChecker.isEmpty2(((PlayVM) viewModel).allUnlockStatus)) {
            return;
        }
        if (isShow) {
            if (((PlayVM) viewModel).allUnlockStatus.getStatus() == 1
                    && !((PlayVM) viewModel).allUnlockStatus.isAllUnlock()) {
                BaseFloatingWindow window = adHelper;
                if (window != null && window.isCancelable()) {
                    WatchEpisodeBean.RecordsBean episode = currentEpisode;
                    if (episode != null && episode.getHasAddGift() == 1) {
                        updateFloatingWindow(false);
                    } else {
                        adHelper.show();
                    }
                }
            } else {
                updateFloatingWindow(false);
            }
        } else {
            BaseFloatingWindow window = adHelper;
            if (window != null && window.isShowing()) {
                adHelper.setCancelable(true);
                adHelper.hide();
            }
        }
    }

    // ---------- 任务回调 ----------
    public final void onTaskComplete(boolean isAllFinish,
                                     TaskListApi.Bean.TaskListBean.ItemListBean task,
                                     String taskType) {
        // Callback of TaskTimerManager, whose third argument is used as the task type. NEW_VIDEO
        // always reports and, when everything is finished, shows the reward and refreshes the
        // task. DAY_VIEW_RECOMMEND reports only when the current drama is in the task's recommend
        // list, and DAY_TREASURECHEST always reports. Other types are ignored.
        Log.d("PlayActivity", "任务完成：" + taskType + " isAllFinish=" + isAllFinish);
        TaskType newVideo = TaskType.NEW_VIDEO;
        if (taskType.equals(newVideo.getKey())) {
            reportTaskProgress(task.getId(), taskType);
            if (isAllFinish) {
                ActivityToast.showReward(this, task.getRewardYuan());
                viewModel.updateTaskStatus(newVideo);
            }
        } else if (taskType.equals(TaskType.DAY_VIEW_RECOMMEND.getKey())) {
            // 推荐列表中有当前视频才上报
            java.util.Optional<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean> any = task.getRecommendVedioList().stream()
                    .filter(Objects::nonNull)
                    .filter(this::isCurrentVideo)
                    .findFirst();
            if (any.isPresent()) {
                reportTaskProgress(task.getId(), taskType);
            }
        } else if (taskType.equals(TaskType.DAY_TREASURECHEST.getKey())) {
            reportTaskProgress(task.getId(), taskType);
        }
    }

    /* ============================================================== */
//                           播放器
    /* ============================================================== */

    /** A tap on the video: a cleared screen gets its controls back and the hide timer again. */
    @Override
    public void onSingleTap(boolean screenCleared) {
        if (controlsHidden) {
            setControlsVisible(false);
            scheduleHideControls();
        } else if (screenCleared) {
            videoController.N(false);
        }
    }

    public final void changeResolution(int position, Resolution resolution) {
        // Stores and applies the resolution, rebuilds the strategy sources so they carry the new
        // resolution, and reports the chosen index.
        viewModel.currentResolution = resolution;
        videoView.setResolution(viewModel.currentResolution);
        prepareStrategySources();
        viewModel.reportDefinition(position);
    }

    public final void updateDetails(DetailsApi.Bean videoDetailDTO) {
        // Details that arrive while there is no adapter are ignored.
        if (playAdapter == null) {
            return;
        }
        playAdapter.cacheDetails(videoDetailDTO);
    }

    /**
     * 全局解锁神策数据上报
     */
    public final void reportUnlockData(String positionId, String positionName) {
        // Any exception while reading the unlock rules is only logged, so a missing field never
        // breaks the caller's dialog flow.
        try {
            new BannerExposureEvent.Builder("BannerExp").adPositionId(positionId)
                    .adPositionName(positionName)
                    .dramaName(viewModel.getCurrentDetail().getName())
                    .dramaId(viewModel.getCurrentDetail().getId())
                    .strategyId(viewModel.allUnlockStatus.getStrategyId())
                    .positionType("运营位")
                    .advertiseId(viewModel.allUnlockStatus.getAdvertiseId())
                    .adName(viewModel.allUnlockStatus.getAdName())
                    .unlockCondition(String.valueOf(viewModel.allUnlockStatus.getConfigureRules().getWatchAdvertisementsNum()))
                    .unlockProgress(String.valueOf(viewModel.allUnlockStatus.getWatchTimes()))
                    .build()
                    .track();
        } catch (Exception e) {
            Log.e("神策数据上报", "全局解锁神策数据上报数据异常");
        }
    }

    public final void onEpisodeLoaded(WatchEpisodeBean episode) {
        // Handles a freshly loaded episode list. After a back pop the gold window and task timers
        // are dropped and the current record is replayed or scrolled to by its episode number.
        // Otherwise the requested episode number, or the watched one when none was requested,
        // becomes an index that the pager moves to, and the resume time falls back to the detail's
        // play second.
        if (playAdapter == null) return;
        playAdapter.cacheDetails(viewModel.getCurrentDetail());
        playAdapter.setList(viewModel.getRecordListOrEmpty());
        if (viewModel.backPopShown) {
            if (floatingWindow != null) {
                floatingWindow.dismiss();
                floatingWindow = null;
            }
            if (taskTimers != null) {
                taskTimers.release();
            }

            // indexOfEpisodeNo falls back to 0. The loop then swaps the current record for the
            // record with the same id in the new list.
            int index = indexOfEpisodeNo(viewModel.getCurrentRecord().getEpisodeNo());
            for (int i = 0; i < viewModel.getRecordListOrEmpty().size(); i++) {
                WatchEpisodeBean.RecordsBean bean = viewModel.getRecordListOrEmpty().get(i);
                if (viewModel.getCurrentRecord().getId().equals(bean.getId())) {
                    viewModel.setCurrentRecord(bean);
                    break;
                }
            }
            // setCurrentItem on the bound index would not fire onPageSelected, so that index is
            // replayed directly.
            if (index == playingIndex) {
                playEpisode(index);
            } else {
                binding.pager.setCurrentItem(index, false);
            }

        } else {
            // Example: requestedEpisode -1 and watched episode 4 store the index of episode 4; a
            // requested episode of 7 stores the index of episode 7 instead.
            if (requestedEpisode <= 0) {
                requestedEpisode = indexOfEpisodeNo(viewModel.getCurrentDetail().getWatchedEpisodeNo());
            } else {
                requestedEpisode = indexOfEpisodeNo(requestedEpisode);
            }
            int targetIndex = requestedEpisode;
            // Index 0 is already the pager's first page, so no move is needed for it.
            if (targetIndex > 0) {
                binding.pager.setCurrentItem(targetIndex, false);
            }
            if (lastTimestamp <= 0)
                lastTimestamp = viewModel.getCurrentDetail().getPlaySecond() * 1000L;
        }
        // Both branches store requestedEpisode here. The back-pop branch leaves it as it was
        // before this load.
        viewModel.unlockCount = requestedEpisode;
        viewModel.backPopShown = false;

    }

    /**
     * 给 ViewPager2 挂上倒计时滑动限制
     */
    public void startSwipeGuide(int seconds, int history, int max) {
        // Replaces any earlier guard. history and max become the up and down limits, and seconds
        // become milliseconds for the countdown. For example, insertDrawAds with two ads at
        // position 6 gives the limits 6 and 7.
        RecyclerView pagerRv = (RecyclerView) binding.pager.getChildAt(0);
        if (pagerRv == null) return;
        if (slideGuard != null) slideGuard.detach();
        slideGuard = new SlideCountdownGuard(binding.pager, pagerRv);
        slideGuard.setUpLimit(history);
        slideGuard.setDownLimit(max);
        slideGuard.setCountdown(seconds * 1000L, viewModel.getRevealBtnWord());
        slideGuard.attach();
    }

    public final void onPaymentLoaded(PaymentBean chargeInfo) {
        paymentBean = chargeInfo;
        if (currentEpisode.isLockFlag()) showUnlockButton();
    }

    /**
     * 拦截 ViewPager2 的滑动，倒计时结束前不可滑动
     */
    public void setPagerTouchLocked(ViewPager2 pager, boolean networkStatus) {
        // The flag is stored on every change, but the touch interceptor is added only once per
        // activity and reads the flag on every move, so later calls only flip it. The default true
        // makes a first call with true return right away.
        if (isNetworkReady == networkStatus) {
            return; // 状态没有改变，直接返回
        }
        isNetworkReady = networkStatus;

        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        if (rv == null) return;
        if (pagerTouchListenerAdded) return;
        pagerTouchListenerAdded = true;

        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE && !PlayActivity.this.isNetworkReady) {
                    // 如果倒计时未结束，阻止滑动，并显示 Toast
                    PlayActivity.this.showToast("倒计时结束后可滑动");
                    return true; // 拦截事件
                }
                return super.onInterceptTouchEvent(view, e);
            }
        });
    }

    public final void applyResolution(Resolution res) {
        // Unlike changeResolution, this neither rebuilds the strategy sources nor reports the
        // change.
        viewModel.currentResolution = res;
        videoView.setResolution(viewModel.currentResolution);
    }

    public final void onEpisodeSwitch(Integer episodeNo) {
        // The insert-ad check runs before the rebind, so checkInsertAd still sees the previous
        // episode as currentEpisode.
        checkInsertAd(playingIndex);
        playEpisode(playingIndex);
    }

    public final void showRewardEndDialog() {
        // Shows the configured end text after a rewarded ad, when a rewarded config exists.
        if (!EmptyChecker.isEmpty(viewModel.rewardedAdConfig)) {
            new AdResultDialog(this, viewModel.rewardedAdConfig.getContent().getEndWord()).show();
        }
    }

    @Override
    public void onRuleClicked() {
        // Reads activityCenterUrl from the cached GlobalServiceActivities JSON and opens it with
        // rule-description/ and the video id appended. A missing key or bad JSON is printed and
        // nothing opens.
        String sJson = CloudPrefs.getString3(this, "GlobalServiceActivities");
        if (!TextUtils.isEmpty(sJson)) {
            try {
                String urlTail = new JSONObject(sJson).getString("activityCenterUrl");
                Log.i("广告插入", "----:" + urlTail + "rule-description/" + currentEpisode.getVideoId());
                ActivityCenterActivity.startWithColor(ContextCompat.getColor(this, R.color.activity_center_bg), urlTail + "rule-description/" + currentEpisode.getVideoId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onStrategyChanged(Void unused) {
        prepareStrategySources();
    }

    public final void showUnlockButton() {
        // Order of precedence: a record with an added gift shows nothing; a configured
        // to-be-unlocked title fills the free content; an ad-unlock payment shows its button text
        // and reports exposure. Otherwise the hint is cleared.
        WatchEpisodeBean.RecordsBean episode = currentEpisode;
        if (episode != null && episode.getHasAddGift() == 1) {
            return;
        }
        if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus)
                && EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getConfigureRules().getToBeUnlockedBtnTitle())) {
            paymentView.setFreeGetVipContent(viewModel.allUnlockStatus.getConfigureRules().getToBeUnlockedBtnTitle());
            trackAdEvent("BannerExp", null, "待解锁页按钮", "付费剧集全部解锁", null, null, null);
            return;
        }
        PaymentBean payment = paymentBean;
        if (payment != null && payment.getIsAd() == 1) {
            GlobalAdConfigBean adConfig = viewModel.buildGlobalAdConfig(paymentBean.getChargeJson(), paymentBean.getContentJson());
            paymentView.setVisibility(View.VISIBLE);
            paymentView.setHintText(true, adConfig.getAdUnlockBtnText());
            if (viewModel.getCurrentDetail() != null) {
                BannerEventReporter.reportPaymentExposure(paymentBean, viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName());
            }
        } else {
            paymentView.setHintText(false, "");
        }
    }

    public final void onPlayNext(Boolean refresh) {
        // true rebuilds the list without ads; false scrolls one page forward with animation.
        if (refresh) {
            refreshEpisodeList();
        } else {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
        }
    }

    public final void updateTaskCountdown(List list, boolean active, boolean withGift) {
        // Makes sure the gold window exists and shows it with or without the gift part, then walks
        // the items in order. Rewards of status 2 items are added up, and the first item with
        // status 1 or 5 starts a round. With no such item the total is shown, and inactive
        // playback pauses the window.
        GoldFloatWindow window = floatingWindow;
        boolean allDone = true;
        if (window == null) {
            // A newly built window is not switched into plain or gift mode here; startRound or
            // updateReward below drives it.
            showFloatingWindow(withGift);
        } else if (window.getContentView() == null) {
            floatingWindow.dismiss();
            floatingWindow = null;
            showFloatingWindow(withGift);
        } else if (withGift) {
            WatchEpisodeBean.RecordsBean episode = currentEpisode;
            if (episode != null && episode.getHasAddGift() == 1) {
                floatingWindow.showPlain();
            } else {
                floatingWindow.showWithGift();
            }
        } else {
            floatingWindow.showPlain();
        }
        // 累计已完成任务的奖励，找到第一个进行中的循环任务
        int earned = 0;
        for (int i = 0; i < list.size(); i++) {
            TaskListApi.Bean.TaskListBean.ItemListBean item = (TaskListApi.Bean.TaskListBean.ItemListBean) list.get(i);
            if (item.getStatus() == 2) {
                earned += item.getReward();
            }
            if (item.getStatus() == 1 || item.getStatus() == 5) {
                TaskListApi.Bean.TaskListBean.ItemListBean task = currentCircleTask = item;
                // Example: after done items worth 10 and 20, an item in status 1 with 30 circle
                // seconds starts a 30000 ms round with 30 already earned.
                floatingWindow.startRound(1000L * task.getCircleSecond(), currentCircleTask.getCircleTotalCount(),
                        currentCircleTask.getCircle1Reward(), currentCircleTask.getReward(), earned,
                        currentCircleTask.getCircleCount());
                allDone = false;
                break;
            }
        }
        if (allDone) {
            floatingWindow.updateReward(earned);
        }
        if (!active) {
            floatingWindow.pause();
        }
    }

    public final void onTaskRefresh(Boolean refresh) {
        // Only true refreshes the tasks; false is ignored.
        if (refresh) {
            viewModel.refreshTasks();
        }
    }

    public final void showInterstitialAd() {
        // interstitialState becomes 1 before the checks, even when no ad ends up shown. Only the
        // first cached interstitial is used, and only when it holds a full-screen ad; the dialog
        // is reused and queued through dialogQueue.
        interstitialState = 1;
        List list = viewModel.getInterstitialAds();
        if (EmptyChecker.isEmpty(list)) {
            return;
        }
        if (((CachedAd) list.get(0)).getFullScreenAd() == null) {
            return;
        }
        FullScreenAdDialog dialog = interstitialAd;
        if (dialog == null) {
            interstitialAd = new FullScreenAdDialog(this, true, this, (CachedAd) list.get(0));
        } else {
            dialog.updateAd((CachedAd) list.get(0));
        }
        // In this callback a dismiss pauses the video and reports the ad as shown, and an action
        // resumes the video.
        interstitialAd.setPlayHelper(new DialogCallback() {
            @Override
            public void onDialogDismissed(String actionName) {
                Log.i("广告插入", "TTInterstitialAd插屏广告显示出来");
                if (PlayActivity.this.videoView != null) {
                    PlayActivity.this.videoView.pause();
                    Log.i("广告插入", "TTInterstitialAd插屏广告显示出来,暂停");
                }
                PlayActivity.this.viewModel.reportInsertAdShow();
            }

            @Override
            public void onDialogAction(String actionName) {
                if (PlayActivity.this.videoView != null) {
                    PlayActivity.this.videoView.resume();
                }
            }
        });
        Log.i("广告插入", "TTInterstitialAd插屏广告显示出来showFullScreenAd");
        dialogQueue.enqueue(interstitialAd);
    }

    @Override
    public void onDialogAction(String dialogName) {
        // DialogCallback used by this activity's own dialogs: an action resumes playback.
        resumePlayback();
    }

    @Override
    public void onDialogDismissed(String actionName) {
        // A dismiss callback pauses the video when a player exists.
        if (videoView != null) {
            videoView.pause();
        }
    }

    public final void onPaymentResult(PaymentResultsApi.Bean result) {
        // Any result resets paymentType. A charge pop inside it opens the back-pop dialog without
        // reloading to the current episode, so its exit action only pauses.
        if (EmptyChecker.isNotEmpty(result)) {
            resetPaymentState();
            if (EmptyChecker.isNotEmpty(result.getChargePopBean())) {
                showUnlockPop(false, result.getChargePopBean());
            }
        }
    }

    public final void onAddUpdateGiftLoaded(GetAddUpdateGiftApi.Bean gift) {
        // The exposure is reported from viewModel.giftBean, which the observers also pass in as
        // gift. The gift panel is then filled only when extra gift data exists: a progress button
        // when more than one reward is required, a plain end button otherwise.
        new BannerExposureEvent.Builder("BannerExp")
                .dramaId(viewModel.videoId)
                .dramaName(viewModel.getCurrentDetail().getName())
                .adPositionId(viewModel.giftBean.getAdPositionId())
                .adPositionName(viewModel.giftBean.getAdPositionName())
                .pageName("二级播放器加更礼")
                .groupId(String.valueOf(viewModel.giftBean.getGroupId()))
                .groupName(viewModel.giftBean.getGroupName())
                .strategyId(viewModel.giftBean.getStrategyId())
                .strategyName(viewModel.giftBean.getStrategyName())
                .advertiseId(viewModel.giftBean.getAdvertiseId())
                .adName(viewModel.giftBean.getAdName())
                .build()
                .track();
        if (EmptyChecker.isEmpty(gift.getExtraUpdateGift())) {
            return;
        }
        giftUpView.setVisibility(View.VISIBLE);
        giftUpView.setTimeContent(gift.getExtraUpdateGift().getGuideText());
        giftUpView.setNumContent(gift.getExtraUpdateGift().getSecondGuideText());
        giftUpView.setRuleUrl(gift.getExtraUpdateGift().getRuleDescription());
        if (gift.getExtraUpdateGift().getLockRewardNum() > 1) {
            giftUpView.setNumProgress(gift.getExtraUpdateGift().getManyBtnText(), gift.getExtraUpdateGift().getHasWatchLockRewardNum(),
                    gift.getExtraUpdateGift().getLockRewardNum());
        } else {
            giftUpView.setNumEnd(gift.getExtraUpdateGift().getManyBtnText());
        }
        if (gift.getExtraUpdateGift().getEpisodesPerUnlock() != 0
                && !TextUtils.isEmpty(gift.getExtraUpdateGift().getOnceBtnText())) {
            // The single-unlock button appears only when an episode count per unlock and its
            // button text are both set.
            giftUpView.settNumLockVisibility(gift.getExtraUpdateGift().getEpisodesPerUnlock() != 0);
            if (EmptyChecker.isNotEmpty(viewModel.findCurrentEpisodeBean().getRecords())
                    && EmptyChecker.isNotEmpty(gift.getExtraUpdateGift().getOnceBtnText())) {
                // 可一次解锁的集数不超过剩余集数
                int min = Math.min(gift.getExtraUpdateGift().getEpisodesPerUnlock(),
                        viewModel.findCurrentEpisodeBean().getRecords().size() - currentEpisode.getEpisodeNo() + 1);
                // Example: 5 episodes per unlock, 20 records and current episode 18 give min(5, 20
                // - 18 + 1) = 3, so {0} becomes 3.
                giftUpView.setNumLock(gift.getExtraUpdateGift().getOnceBtnText().replace("{0}", String.valueOf(min)));
            }
        } else {
            giftUpView.settNumLockVisibility(false);
        }
    }

    public final void onAllUnlockStatusChanged(Boolean changed) {
        // Status finish registers the after-unlock operation popup and the again-unlock incentive
        // strategy when their data exists, unregistering them otherwise. The dialog manager then
        // reacts at the current episode number, or unlockCount + 1 without one, unless the episode
        // has an added gift. Any other status hides the again-task pendant and unregisters the
        // incentive strategy.
        if ("finish".equals(viewModel.allUnlockStatus.getAllUnlockStatus())) {
            if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAllUnlockAfterPopList())) {
                dialogManager.register(getAllUnlockPopHelper());
            } else {
                dialogManager.unregister(OperationDialogStrategy.class);
            }
            if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo())) {
                dialogManager.register(getUnlockHelper());
                toggleAgainTaskPendant(true);
                dialogManager.showNext(dialogManager.pendingQueue);
            } else {
                BaseFloatingWindow window = adLoader;
                if (window != null && window.isShowing()) {
                    adLoader.hide();
                }
                dialogManager.unregister(IncentiveRewardsDialogStrategy.class);
            }
            int episodeNo;
            if (EmptyChecker.isEmpty(currentEpisode)) {
                episodeNo = viewModel.unlockCount + 1;
            } else {
                episodeNo = currentEpisode.getEpisodeNo();
            }
            if (EmptyChecker.isEmpty(currentEpisode) || currentEpisode.getHasAddGift() == 0) {
                dialogManager.onSlide(episodeNo, viewModel.getCurrentDetail().getPayEpisode(), true);
            }
            Log.i("UnlockLog", "当前播放的集" + episodeNo + "----------------收费集"
                    + viewModel.getCurrentDetail().getPayEpisode());
        } else {
            BaseFloatingWindow window = adLoader;
            if (window != null && window.isShowing()) {
                adLoader.hide();
            }
            DialogManager manager = dialogManager;
            if (manager != null) {
                manager.unregister(IncentiveRewardsDialogStrategy.class);
            }
        }
    }

    public final void showDefaultFloatingWindow(boolean active, boolean withGift) {
        // Only while neither pendant is showing does the gold window run the default round: 20000
        // ms per round, Integer.MAX_VALUE rounds and a reward of 20, paused when playback is
        // inactive. Otherwise an existing gold window is only shown plain.
        BaseFloatingWindow imageWindow = adHelper;
        if (imageWindow == null || !imageWindow.isShowing()) {
            BaseFloatingWindow urlWindow = adLoader;
            if (urlWindow == null || !urlWindow.isShowing()) {
                GoldFloatWindow window = floatingWindow;
                if (window == null) {
                    CollectView collect = collectView;
                    int top = collect != null ? collect.getCollectTop() : 0;
                    floatingWindow = new GoldFloatWindow(withGift, this, top, viewModel.getCurrentDetail().getName(), this);
                } else if (withGift) {
                    WatchEpisodeBean.RecordsBean episode = currentEpisode;
                    if (episode != null && episode.getHasAddGift() == 1) {
                        floatingWindow.showPlain();
                    } else {
                        floatingWindow.showWithGift();
                    }
                } else {
                    window.showPlain();
                }
                floatingWindow.startRound(20000L, Integer.MAX_VALUE, 20, 0, 0, 1);
                if (!active) {
                    floatingWindow.pause();
                }
                return;
            }
        }
        // 有其他浮窗显示时，金币浮窗只做普通展示
        GoldFloatWindow window = floatingWindow;
        if (window != null) {
            window.showPlain();
        }
    }

    @Override
    public void onFreeVipClick() {
        // Marks an existing unlock dialog ready, which is what lets showBannerUnlockDialog build
        // the next one, and then opens it.
        trackAdEvent("BannerClick", "待解锁页按钮", "待解锁页按钮", "付费剧集全部解锁", null, null, null);
        UnlockDialog dialog = unlockDialog;
        if (dialog != null) {
            dialog.ready = true;
        }
        showBannerUnlockDialog(false);
    }

    public final void markRefreshPending() {
        // Callback of the system time change observer; onResume acts on the flag.
        this.isFullscreen = true;
    }

    public final void updateDayVideoTasks(Boolean isPlaying) {
        // With the day-video task open, each DAY_VIDEO task drives updateTaskCountdown, with the
        // gift part only when the all-unlock status is not 1 and the task's secondary timer switch
        // is 1; without such a task the gold window is dismissed. With the task closed the default
        // window runs, with the gift part when the status is not 1 and withdraw is switched on.
        boolean hasDayVideo = false;

        if (viewModel.isDayVideoTaskOpen()) {
            if (EmptyChecker.isNotEmpty(viewModel.taskList)) {
                for (TaskListApi.Bean.TaskListBean task : viewModel.taskList) {
                    if (TaskType.fromKey(task.getTaskType()) == TaskType.DAY_VIDEO) {
                        if (viewModel.allUnlockStatus.getStatus() != 1) {
                            updateTaskCountdown(task.getItemList(), videoView.isPlaying(), task.secondaryPlayerTimerSwitch == 1);
                        } else {
                            updateTaskCountdown(task.getItemList(), videoView.isPlaying(), false);
                        }
                        hasDayVideo = true;
                    }
                }
            }
            if (!hasDayVideo && floatingWindow!=null) {
                floatingWindow.dismiss();
            }
        }else {
            boolean showWithdrawPill = viewModel.allUnlockStatus.getStatus() != 1 && MyApplication.getInstance().isWithdrawSwitch();
            showDefaultFloatingWindow(videoView.isPlaying(), hasDayVideo || showWithdrawPill);
        }
        // Pendants are refreshed after the gold window is updated, and a locked episode is checked
        // again for its unlock dialog.
        refreshUnlockPendant();


        if (null != currentEpisode && currentEpisode.isLockFlag()) {
            checkUnlockRequired();
        }

    }

    public final void showUnlockPop(boolean reloadToCurrentEpisode, AllUnlockStatusApi.Bean.BackPop showSecondUnlockPop) {

        // A new BackPopDialog is built every time. Its exit action finishes the page when
        // reloadToCurrentEpisode is true and otherwise pauses an unlocked episode. It reads
        // currentEpisode and the detail directly, so both must be present.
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

    public final void dispatchTaskRewards(Boolean isPlaying) {
        // An empty task list keeps the previous timers. Otherwise the manager is recreated,
        // NEW_VIDEO, DAY_VIEW_RECOMMEND and DAY_TREASURECHEST items are added and
        // ACHIEVE_DISCOVERYPAGE tasks are posted as TaskEvents. startAll is told whether the video
        // is playing.
        if (EmptyChecker.isNotEmpty(viewModel.taskList)) {
            if (taskTimers != null) {
                taskTimers.release();
            }
            initTaskTimerManager();
            for (TaskListApi.Bean.TaskListBean task : viewModel.taskList) {
                if (TaskType.fromKey(task.getTaskType()) == TaskType.NEW_VIDEO ||
                        TaskType.fromKey(task.getTaskType()) == TaskType.DAY_VIEW_RECOMMEND ||
                        TaskType.fromKey(task.getTaskType()) == TaskType.DAY_TREASURECHEST
                ) {
                    taskTimers.addTask(task.getTaskType(), task.getItemList());
                }
                if (TaskType.fromKey(task.getTaskType()) == TaskType.ACHIEVE_DISCOVERYPAGE){
                    EventBus.getDefault().post(new TaskEvent(task));
                }
            }
            taskTimers.startAll(videoView.isPlaying());
        }
    }

    public final void showSecondUnlockPop(AllUnlockStatusApi.Bean.BackPopSecond backPopSecond) {
        // Shown at most once at a time: it needs data, a current episode and a detail, and no
        // dialog already open. Its exit action finishes the page, and the dismiss listener clears
        // episodeDialog.
        if (backPopSecond == null) return;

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
        // Fills in price and balance. The pay button text appears only when the charge flag is 1,
        // using the configured text or the default string, and paymentBean is read directly, which
        // showUnlockPage checks before calling this method.
        WatchEpisodeBean.RecordsBean record = currentEpisode;
        // Episodes that already carry a gift unlock need no payment view
        if (record != null && record.getHasAddGift() == 1) {
            return;
        }
        paymentView.setVisibility(View.VISIBLE);
        paymentView.setPriceEpisode(currentEpisode.getGold());
        if (viewModel.getUserInfoBean() != null) {
            paymentView.setBalance(viewModel.getUserInfoBean().getMcoinAccount());
            String payBtn = paymentBean.getPayBtn();
            if (paymentBean.getIsCharge() == 1) {
                if (!TextUtils.isEmpty(payBtn)) {
                    paymentView.setNoticeText(true, payBtn);
                } else {
                    paymentView.setNoticeText(true, ResourceUtils.getString2(R.string.default_pay_button));
                }
            }
        }
    }

    /**
     * Reports the item whose round updateTaskCountdown started (currentCircleTask). The
     * DAY_VIDEO task list is refreshed only when refreshTasks is true.
     */
    public final void onTaskItemRewarded(boolean refreshTasks) {
        // currentCircleTask must have been set by updateTaskCountdown before the gold window can
        // reward anything.
        reportTaskProgress(currentCircleTask.getId(), currentCircleTask.getTaskType());
        Log.d("~~~~~~~~~~~~",
                "~~~~~~~~~~~~" + currentCircleTask.getStatus() + "~~~~~item奖励~~~" + refreshTasks + "~~~~~~~~~~" + currentCircleTask.getId());
        if (refreshTasks) {
            viewModel.updateTaskStatus(TaskType.DAY_VIDEO);
        }
    }

    public void showResolutionDialog() {
        // A new dialog is created for every call and shown at once under the ResolutionRatioDialog
        // tag, which dismissResolutionDialog and play state 3 look up.
        ResolutionRatioDialog dialog = new ResolutionRatioDialog(this);
        dialog.setResolution(viewModel.currentResolution);
        if (dialog.isAdded()) {
            return;
        }
        dialog.showNow(getSupportFragmentManager(), "ResolutionRatioDialog");
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", null, "切换清晰度",
                viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());
        // The controls stay shown, with no pending hide, while the dialog is up.
        setControlsVisible(false);
    }

    @Override
    public void onActionClick() {
        // Records a background stop reason, then opens the drama details page with the current
        // episode number and video id.
        SensorEventReporter.logButtonClick("=====切剧:后台");
        if (this.viewModel.getCurrentDetail() != null) {
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：剧", this.viewModel.getCurrentDetail().getName(), "查看简介", this.viewModel.getCurrentDetail().getId(), this.viewModel.getCurrentDetail().getName(), this.currentEpisode.getVideoId());
        }
        if (this.viewModel.playStatistics != null) {
            this.viewModel.playStatistics.stopReasonType = StopReason.StopChangeBackground;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentEpisode", this.currentEpisode.getEpisodeNo());
        bundle.putString("detailsVideoId", this.currentEpisode.getVideoId());
        ActivityUtils.startActivity(bundle, DramaDetailsActivity.class);
    }

    public final void showUnlockDialog(boolean closePopup, boolean isStrong, boolean unlockSuccess) {
        // closePopup marks the exit path, isStrong a closed all-unlock dialog and unlockSuccess
        // the pendant path; together they pick the report labels and the error handling. For a
        // non-paid drama outside the exit path, an existing detainment dialog without a close
        // button makes this call unlock the last page directly. Otherwise a new dialog is built,
        // reported as viewed, shown with its status, and videoView.w() is called.
        if (!this.isPaidDrama && !closePopup) {
            UnlockDetainmentDialog unlockDetainmentDialog = this.adDialog;
            if (unlockDetainmentDialog != null && !unlockDetainmentDialog.showCloseButton) {
                this.viewModel.unlockEpisode(this.lastPlayedIndex, true, false);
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
                String eventName = success ? "unlockpop_click" : "partunlock_click";
                if (closePopup) {
                    PlayActivity.this.reportUnlockData(eventName, "退出二级播放器挽留");
                } else if (isStrong) {
                    PlayActivity.this.reportUnlockData(eventName, "关闭全部解锁弹窗挽留");
                } else {
                    PlayActivity PlayActivity2 = PlayActivity.this;
                    PlayActivity2.reportUnlockData(eventName, unlockSuccess ? "挂件点击" : PlayActivity2.isPaidDrama ? "付费剧集点击 " : "付费卡点");
                }
                // Both outcomes load the unlock ad: success selects the unlock-all or retry id and
                // failure the part-unlock id (see loadUnlockAd).
                PlayActivity.this.loadUnlockAd(success);
            }

            @Override
            public void onError(String str) {
                // With closePopup the dialog came from leaving the player, so an error closes the
                // activity. Otherwise a locked episode without unlockSuccess is replayed at
                // lastPlayedIndex, and an unlocked one only ends the unlock flow.
                if (closePopup) {
                    PlayActivity.this.finish();
                    return;
                }
                if (!unlockSuccess && ((PlayVM) PlayActivity.this.viewModel).getCurrentRecord().isLockFlag()) {
                    ((PlayVM) PlayActivity.this.viewModel).unlockEpisode(PlayActivity.this.lastPlayedIndex, true, false);
                } else if (PlayActivity.this.videoView != null) {
                    PlayActivity.this.videoView.A();
                }
                if (!((PlayVM) PlayActivity.this.viewModel).getCurrentRecord().isLockFlag()) {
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
        // Every dialog built here gets a close button; checkUnlockRequired takes it away again
        // when the retain path opened the dialog.
        this.adDialog.showCloseButton = true;
        this.viewModel.unlockAllAdPosition();
        this.adDialog.show();
        this.adDialog.updateStatus(this.viewModel.allUnlockStatus, unlockSuccess);
        if (this.videoView != null) {
            this.videoView.w();
        }
    }

    public final void onPaymentItemClick(BaseQuickAdapter<?, ?> _adapter, View view, int position) {
        // Adapter child clicks: the top-up icon opens the member center and the tip text starts
        // the second rewarded ad. Both report only when a detail is loaded.
        DetailsApi.Bean detail = viewModel.getCurrentDetail();
        if (view.getId() == R.id.iv_top_up) {
            openMemberCenter(true);
            if (detail != null) {
                BannerEventReporter.reportAdClick(viewModel.rewardedAdConfig, detail.getId(), detail.getName(), "立即充值");
            }
        } else if (view.getId() == R.id.tv_tip) {
            showRewardAd();
            if (detail != null) {
                BannerEventReporter.reportAdCloseOrJump(viewModel.rewardedAdConfig, detail.getId(), detail.getName(), false);
            }
        }
    }

    public final void onUnlockClick(View v){
        // Bound to the ad page's unlock button; it does the same as the tip click and also records
        // the view click.
        DetailsApi.Bean bean = viewModel.getCurrentDetail();
        showRewardAd();
        if (bean != null) {
            BannerEventReporter.reportAdCloseOrJump(viewModel.rewardedAdConfig, bean.getId(), bean.getName(), false);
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
        // episode at lastPlayedIndex. Auto play is switched on first in both cases.
        if (viewModel.getCurrentRecord().getProcessNode() == 1) {
            viewModel.unlockEpisodes(videoId, viewModel.getCurrentRecord().getEpisodeNoList(), false);
        } else {
            // 重新播放
            viewModel.unlockEpisode(lastPlayedIndex, true, false);
        }
    }


    public final void showBannerUnlockDialog(boolean closePopup) {

        if (viewModel.allUnlockStatus.getStatus() != 1 || viewModel.allUnlockStatus.isAllUnlock()) {
            return;
        }

        // The ready flag gates a new dialog. Every dialog built below starts with ready false, so
        // once one exists no further one opens, even after it is dismissed, until onFreeVipClick() sets ready
        // back to true. The isShowing check then stops a second copy while this one is still
        // visible.
        if (unlockDialog != null && !unlockDialog.ready) {
            return;
        }

        if (unlockDialog != null && unlockDialog.isShowing()) return;
        unlockDialog = new UnlockDialog(this,
                viewModel.allUnlockStatus,
                closePopup,
                viewModel.allUnlockRetryEnabled,
                new AuthCallback() {
                    @Override
                    public void onDismiss() {
                        PlayActivity.setUnlockShowing(PlayActivity.this, false);
                    }

                    @Override
                    public void onComplete(boolean success, String reason, String videoId) {
                        // The click is tracked with the reason and the third argument as element
                        // and scene, before the success or partial-unlock report; the unlock ad is
                        // loaded in both cases.
                        PlayActivity.this.trackAdEvent("BannerClick", reason, videoId, "付费剧集全部解锁", null, null, null);
                        if (success) {
                            if (closePopup) {
                                UnlockEventReporter.reportUnlockPopClick("挂件点击", ((PlayVM) PlayActivity.this.viewModel).getCurrentDetail().getName());
                            } else {
                                if (PlayActivity.this.isPaidDrama) {
                                    UnlockEventReporter.reportUnlockPopClick("付费剧集点击 " ,((PlayVM) PlayActivity.this.viewModel).getCurrentDetail().getName());
                                } else {
                                    UnlockEventReporter.reportUnlockPopClick( "付费卡点",((PlayVM) PlayActivity.this.viewModel).getCurrentDetail().getName());
                                }
                            }
                        } else {
                            UnlockEventReporter.reportPartUnlockClick(((PlayVM) PlayActivity.this.viewModel).getCurrentDetail().getName());
                        }
                        PlayActivity.this.loadUnlockAd(success);
                    }

                    @Override
                    public void onError(String error) {
                        PlayActivity.this.trackAdEvent("BannerClick", "关闭", error, "付费剧集全部解锁", null, null, null);
                        // Error order matters. With noRetryFinal, retryAllUnlock runs and nothing
                        // else does. With hasRetryFinal, allUnlockRetryEnabled is cleared so the next
                        // UnlockDialog is built without retry. When auto unlock is possible, the
                        // detainment dialog takes over. Otherwise the episode is replayed or the
                        // view resumed, depending on closePopup.
                        if (((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.noRetryFinal()) {
                            PlayActivity.this.viewModel
                                    .checkAllUnlockRetry(PlayActivity.this);
                            return;
                        }
                        if (((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.hasRetryFinal()) {
                            ((PlayVM) PlayActivity.this.viewModel).allUnlockRetryEnabled = false;
                        }

                        if (((PlayVM) PlayActivity.this.viewModel).canAutoUnlock()) {
                            PlayActivity.this.showUnlockDialog(false, true, closePopup);
                            return;
                        }
                        if (!closePopup) {
                            PlayActivity.this.viewModel
                                    .unlockEpisode(PlayActivity.this.lastPlayedIndex, true, false);
                        } else if (PlayActivity.this.videoView != null) {
                            PlayActivity.this.videoView.A();
                        }
                        if (!((PlayVM) PlayActivity.this.viewModel).getCurrentRecord().isLockFlag()) {
                            PlayActivity.onUnlockFinished(PlayActivity.this);
                        }
                    }

                    @Override
                    public void onInfo(String info) {
                        // The view event reports retry details; the retry toast flag is 1 when a
                        // retry position exists.
                        new UnlockPopEvent.Builder("unlockpop_view")
                                .setFromName(closePopup ? "挂件点击" : PlayActivity.this.isPaidDrama ? "付费剧集点击 " : "付费卡点")
                                .setLBookname(PlayActivity.this.viewModel.getCurrentDetail().getName())
                                .setRetryAdToast(String.valueOf(EmptyChecker.isNotEmpty(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus
                                        .getAllUnlockRetryPositionVO()) ? 1 : 0))
                                .setRetryCountdownTime(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getRetryWaitTime())
                                .setRetryCount(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getRetryCount())
                                .setTacticsGroupId(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getGroupId())
                                .setTacticsGroupName(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getGroupName())
                                .setTacticsId(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getStrategyId())
                                .setTacticsName(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getStrategyName())
                                .setOtypeId(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getAdPositionId())
                                .setOtype(((PlayVM) PlayActivity.this.viewModel).allUnlockStatus.getAdPositionName())
                                .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())
                                .build()
                                .track();
                        //界面曝光
                        PlayActivity.this.trackAdEvent("BannerExp", null, info, "付费剧集全部解锁", null, null, null);
                    }
                });
        // A new dialog is not ready until onFreeVipClick() marks it, which blocks repeat openings (see the
        // check above).
        unlockDialog.ready = false;
        unlockDialog.show();
        if (videoView != null) {
            videoView.w();
        }
    }

    @Override
    public void onDialogShown(String dialogName) {
        // When again-unlock video rules exist, the toast shows the incentive days of the last
        // rule, for example 3 when the last rule holds 3 days. Both pendants are then hidden, the
        // again-unlock data is cleared and its strategy unregistered so it is not offered again,
        // and playback pauses.
        if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo()) &&
                EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO()) &&
                EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo())) {
            Long times = viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() - 1).getIncentiveVideoDays();
            ActivityToast.showHighlight(this, "恭喜您再获得" + times + "天全部解锁福利", times + "天");
        }
        BaseFloatingWindow loader = adLoader;
        if (loader != null && loader.isShowing()) {
            adLoader.hide();
        }
        BaseFloatingWindow helper = adHelper;
        if (helper != null && helper.isShowing()) {
            adHelper.hide();
        }
        viewModel.allUnlockStatus.setAgainUnlockIncentiveVideo(null);
        dialogManager.unregister(IncentiveRewardsDialogStrategy.class);
        if (this.videoView != null) {
            pausePlayback();
        }
    }

    /**
     * Runs on every progress tick and ignores ad records. Watch time grows by the wall-clock gap
     * since the last counted tick, capped at 1000 ms, and only while the video plays, so the first
     * tick after a 5 s pause adds only 1000.
     */
    @Override
    public void onProgressUpdate(int duration, int position) {
        if (currentEpisode.getStyle() == 1) return;
        if (viewModel == null || videoView == null) {
            return;
        }

        // 只在非前台时暂停视频
        if (!isForeground) {
            videoView.w();
        }

        if (viewModel.playStatistics != null) {
            if (videoView.isPlaying()) {
                long currentTimeMillis = System.currentTimeMillis();
                int abs = (int) Math.abs(currentTimeMillis - lastWatchTimeMillis);
                viewModel.playStatistics.e_watch_time += Math.min(abs, 1000);
                lastWatchTimeMillis = currentTimeMillis;
            }

        }

        /* 取整剧时长和播放时长 */
        if (!durationReached) {
            // Example: a record duration of 60 and a position of 61000 ms give 61 > 60, so 60 is
            // sent once as both progress and play time.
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
            // Example: 45000 of 60000 ms is 75 percent, which triggers the single report of this
            // episode.
            long playerDuration = videoView.getDuration();
            long currentPosition = videoView.getCurrentPosition();
            // 计算当前播放进度（百分比）
            double progress = (double) currentPosition / playerDuration * 100;
            // 如果当前进度超过75%需要上报
            if (progress >= 75) {
                halfwayReached = true; // 标记已上报
                reportWatchProgress((int) (videoView.getCurrentPosition() / 1000), (int) videoView.getWatchedDuration() / 1000);
            }
        }

        // 判断集数并自动追剧
        if (!chaseReported && viewModel.getCurrentDetail().getAutoChaseNo() > 0
                && currentEpisode.getEpisodeNo() >= viewModel.getCurrentDetail().getAutoChaseNo()) {
            // Auto chase applies from the detail's autoChaseNo episode onward. After 20 s of an
            // unlocked episode of a drama that is not chased, and only if no key userId + videoId
            // is stored yet, the key is written so this happens once per user and drama, and then
            // the chase is bound.
            String userId = CloudPrefs.getString3(MyApplication.context, "userId");
            String videosId = CloudPrefs.getString3(MyApplication.context, userId + currentEpisode.getVideoId());

            // 播放时长不少于20秒并且未追剧并且没记录过该视频id并且该集未加锁
            if ((position / 1000 >= 20
                    && viewModel.getCurrentDetail().getIsChase() == 0
                    && TextUtils.isEmpty(videosId)) && !currentEpisode.isLockFlag()) {
                CloudPrefs.putValue(MyApplication.context, userId + currentEpisode.getVideoId(), currentEpisode.getVideoId());
                updateChaseState(true);
                viewModel.bindWatch(currentEpisode.getVideoId());
            }
        }


    }

    @Override
    public void onDialogDismissed() {
        // A closed dialog lets the controls hide again after the usual delay.
        scheduleHideControls();
    }

    /**
     * 立即充值
     */
    public final void clickRecharge(View view) {
        // Same as onRechargeClick, bound to the ad page's recharge button.
        DetailsApi.Bean currentDetail = viewModel.getCurrentDetail();
        openMemberCenter(true);
        if (currentDetail != null) {
            BannerEventReporter.reportAdClick(viewModel.rewardedAdConfig, currentDetail.getId(), currentDetail.getName(), "立即充值");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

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
            // The campaign applies when the status is 1 and not everything is unlocked. Without an
            // episode only isSignShown is set. For an unlocked episode the pendant is built lazily
            // and shown; in every other case it is hidden, destroyed and dropped, so the next call
            // builds it anew.
            isNotAllUnlockShow = viewModel.allUnlockStatus.getStatus() == 1 && !viewModel.allUnlockStatus.isAllUnlock();
            if (isNotAllUnlockShow && EmptyChecker.isEmpty2(currentEpisode)) {
                isSignShown = true;
            } else if (isNotAllUnlockShow && EmptyChecker.isNotEmpty(currentEpisode) && !currentEpisode.isLockFlag()) {
                // 当对象不为空时执行的方法
                // 显示悬浮窗
                if (adHelper == null) {
                    adHelper = new ImageFloatWindow(this, viewModel.allUnlockStatus.getConfigureRules().getPendantImage(), new WindowListener() {
                        @Override
                        public void onDismiss() {
                            trackAdEvent("BannerClick", "关闭挂件", "挂件", "付费剧集全部解锁", null, null, null);
                        }

                        @Override
                        public void onConfirm() {
                            trackAdEvent("BannerClick", "点击挂件", "挂件", "付费剧集全部解锁", null, null, null);
                            UnlockEventReporter.reportUnlockClick(viewModel.getCurrentDetail().getName());
                            // A pendant click opens the unlock dialog when the view model allows
                            // it, and the member center otherwise; either way an existing unlock
                            // dialog is marked as manually triggered.
                            if (viewModel.canShowUnlockDialog()) {
                                if (PlayActivity.this.unlockDialog != null) {
                                    PlayActivity.this.unlockDialog.manualTrigger = true;
                                }
                                PlayActivity.this.showUnlockDialog(false, false, true);
                            } else {
                                if (PlayActivity.this.unlockDialog != null) {
                                    PlayActivity.this.unlockDialog.manualTrigger = true;
                                }
                                PlayActivity.this.openMemberCenter(true);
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
                if (adHelper != null) {
                    adHelper.hide();
                    adHelper.destroy();
                    adHelper = null;
                }
            }
        } catch (Exception e) {
            // 如果allUnlock为空，不执行任何操作或记录错误
            Log.e("UnlockFloatingWindow", "viewModel.allUnlockStatus 数据异常");
        }
    }

    /**
     * 返回操作
     */
    @Override
    public void onBackClick() {
        // Back passes through four steps and the first match wins: the unlock detainment dialog,
        // the back pop while its dialog allows another, the second back pop, and finally closing
        // the page.
        if (viewModel.canShowUnlockDialog()) {
            showUnlockDialog(true, false, true);
            return;
        }
        if (viewModel.shouldShowBackPop()
                && (backPopDialog == null || backPopDialog.isCanShow())) {
            showUnlockPop(true, viewModel.allUnlockStatus.getBackPop());
            return;
        }

        if (viewModel.shouldShowSecondBackPop()) {
            // A second back pop of any position type other than video or welfare_page shows
            // nothing but still consumes the back press.
            if (TextUtils.equals(viewModel.allUnlockStatus.getBackPopSecond().positionType, "video")) {
                showBackPopSecondDialog(viewModel.allUnlockStatus.getBackPopSecond());
            } else if (TextUtils.equals(viewModel.allUnlockStatus.getBackPopSecond().positionType, "welfare_page")) {
                showSecondUnlockPop(viewModel.allUnlockStatus.getBackPopSecond());
            }
            return;
        }

        // Coming from source 1, the main page is opened before this page closes.
        if (sourceType == 1) {
            openActivity(this, MainActivity.class);
        }
        finish(); // 退出播放页面
    }

    /**
     * 切换再次任务挂件的显示
     */
    public final void toggleAgainTaskPendant(boolean isShow) {
        if (EmptyChecker.isEmpty2(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo())) {
            return;
        }
        // Reading the pendant image may throw; then nothing is built or toggled.
        String imageUrl;
        try {
            imageUrl = viewModel.allUnlockStatus.getAgainTaskPendantImage();
        } catch (Exception e) {
            Log.e("showUnlockPendant--->", "挂件数据异常");
            return;
        }

        // 创建挂件（懒加载模式）
        if (adLoader == null) {
            adLoader = new UrlImageFloatWindow(this, imageUrl, new WindowListener() {
                @Override
                public void onDismiss() {
                    trackRewardUnlock("BannerClick", "关闭挂件");
                }

                @Override
                public void onConfirm() {
                    PlayActivity.this.dialogManager.triggerShow(IncentiveRewardsDialogStrategy.class);
                    trackRewardUnlock("BannerClick", "点击挂件");
                }
            });
        }

        // Showing is skipped while the pendant is already up. A record with an added gift hides
        // it, and otherwise the exposure is reported each time the pendant appears.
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
            // The floating window is refreshed only on the show path.
            showDefaultFloatingWindow(videoView.isPlaying(), false);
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
        // Opens the episode chooser for the current drama's record list after reporting the page
        // view and showing the controls. A picked episode changes pages only when it is not past
        // the first locked one, unless the drama is skippable, and clip picks go to
        // ClipsPlayActivity. Any exception is printed.
        try {
            PageViewTracker.reportBookDetailPageView("二级播放器",
                    "选集页",
                    viewModel.getCurrentDetail().getId(),
                    viewModel.getCurrentDetail().getName());

            setControlsVisible(false);
            if (viewModel.findCurrentEpisodeBean().getRecords() == null) {
                return;
            }
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：剧"
                    , getString(R.string.w0) + "·全" + viewModel.findCurrentEpisodeBean().getRecords().size() + "集·" + getString(R.string.Y0)
                    , "选集"
                    , viewModel.getCurrentDetail().getId()
                    , viewModel.getCurrentDetail().getName()
                    , currentEpisode.getVideoId());
            ChooseEpisodeDialog chooseEpisodeDialog = new ChooseEpisodeDialog(viewModel.findCurrentEpisodeBean().getRecords());
            chooseEpisodeDialog.setCallback(new ChooseEpisodeDialog.Callback2() {
                @Override
                public void onDataLoaded(HttpData<String> data) {
                    if (viewModel.playStatistics != null) {
                        viewModel.playStatistics.stopReasonType = StopReason.StopChangeJi;
                    }
                    if (data != null) {
                        PlayActivity.this.updateChaseState(true);
                        if (data.getData() != null) {
                            ActivityToast.showMessage(PlayActivity.this, data.getData());
                        } else {
                            ActivityToast.showDefault(PlayActivity.this);
                        }
                    } else {
                        PlayActivity.this.updateChaseState(false);
                    }
                }

                @Override
                public void onEpisodeSelected(int position, int records, DramaClipsApi.Bean clipBean) {
                    // Any open clips player is finished first, so only one stays on the stack.
                    if (chooseEpisodeDialog != null) {
                        chooseEpisodeDialog.dismiss();
                    }
                    String nextVideoId = "";
                    if (viewModel.getCurrentDetail().getNextVideo() != null) {
                        nextVideoId = viewModel.getCurrentDetail().getNextVideo().id;
                    }
                    // 关闭已打开的 ClipsPlayActivity
                    ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);
                    ClipsPlayActivity.launchClipsWithNext(position,
                            records,
                            3,
                            PlaySource.SecondaryPlayer.getOriginName(),
                            null,
                            viewModel.getCurrentDetail().getId(),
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
                    // Example: with first locked episode 5, picking episode 7 shows 请先解锁第5集 and
                    // keeps the chooser open.
                    if (viewModel.getCurrentDetail() != null
                            && !viewModel.getCurrentDetail().isSkip()
                            && viewModel.findCurrentEpisodeBean().getRecords().get(indexByEpisodeNo).isLockFlag()) {
                        WatchEpisodeBean.RecordsBean recordsBean = viewModel.getRecordListOrEmpty().get(indexByEpisodeNo);
                        int episodeNo = findLockedEpisodeNo();
                        if (recordsBean.getEpisodeNo() > episodeNo) {
                            ToastHelper.showShortToast(String.format("请先解锁第%s集", episodeNo));
                            return;
                        }
                    }
                    chooseEpisodeDialog.dismiss();

                    // 根据id设置当前集数
                    int setCurrentItem = indexOfEpisode(viewModel.findCurrentEpisodeBean().getRecords().get(indexByEpisodeNo).getId());
                    // The pager index is found by record id, because ads in the pager shift its
                    // indices away from the chooser's.
                    if (indexByEpisodeNo != -1 && setCurrentItem != -1) {
                        if (viewModel.getCurrentDetail() != null) {

                            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：剧"
                                    , "" + (indexByEpisodeNo + 1)
                                    , "选集"
                                    , viewModel.getCurrentDetail().getId()
                                    , viewModel.getCurrentDetail().getName()
                                    , PlayActivity.this.currentEpisode.getVideoId());
                        }
                        if (PlayActivity.this.unlockDialog != null) {
                            PlayActivity.this.unlockDialog.manualTrigger = true;
                        }
                        // These flags mark the change as a chooser switch, so onPageSelected skips
                        // the swipe stop reason and then clears the flag.
                        accessSetEpisodeSelected(PlayActivity.this, true);
                        accessSetSwitchByUser(PlayActivity.this, true);
                        PlayActivity.this.binding.pager.setCurrentItem(setCurrentItem, false);
                    }
                }
            });

            // The chooser's callback is already set, but without a detail or user info the chooser
            // is never shown.
            if (viewModel.getCurrentDetail() == null) {
                return;
            }
            UserinformationApi.Bean userInfoBean = viewModel.getUserInfoBean();
            if (userInfoBean == null) {
                return;
            }
            chooseEpisodeDialog.initData(viewModel.getCurrentDetail(), currentEpisode.getEpisodeNo(), currentEpisode, !userInfoBean.isMemberTerminate(), "" + viewModel.getCurrentDetail().getIsChase());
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
        // Shown only with data, a current episode and a detail, and while no such dialog exists;
        // the dismiss listener onResolutionDialogDismiss clears the field.
        if (backPop != null && backPopSecondDialog == null && currentEpisode != null && viewModel.getCurrentDetail() != null) {
            backPopSecondDialog = new PayVideoDetainmentDialog(this, this, backPop, currentEpisode.getVideoId(), viewModel.getCurrentDetail().getName(), () -> closePage());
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
        // Shows the controls first. Null ids end the call, and Long.parseLong throws on ids that
        // are not numbers.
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
                , viewModel.getCurrentDetail().getId()
                , viewModel.getCurrentDetail().getName()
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
        setControlsVisible(false);
        // The speed is logged even without an episode; the player item click needs both an episode
        // and a detail.
        SensorEventReporter.logButtonClick(NumberParser.formatDouble(viewModel.playSpeed) + "x");
        if (currentEpisode == null) return;
        if (viewModel.getCurrentDetail() == null) return;
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：倍速播放"
                , NumberParser.formatDouble(viewModel.playSpeed) + "倍速"
                , "倍速"
                , viewModel.getCurrentDetail().getId()
                , viewModel.getCurrentDetail().getName()
                , currentEpisode.getVideoId());
    }

    public final void markNextInsertTag(int position, CachedAd ad) {
        // 标记下一集已插入
        WatchEpisodeBean.RecordsBean recordsBean = viewModel.getRecordListOrEmpty().get(position + 1);
        recordsBean.hasInsertTag = true;
    }

    /**
     * 关闭页面
     */
    @Override
    public void finish() {
        // Posts the progress event before the activity finishes, then tears down the dialogs and
        // queue and clears the engine's strategy sources. MainActivity is opened when none is in
        // the activity list, so leaving the player returns to the main page.
        postPlayProgress();
        if (viewModel != null
                && viewModel.playStatistics != null) {
            viewModel.playStatistics.stopReasonType = StopReason.StopChangeBackground;
        }
        // 销毁 DialogManager 实例
        if (dialogManager != null) {
            dialogManager.dismissAll();
            dialogManager = null;
        }
        // 清理弹窗队列
        if (dialogQueue != null) {
            dialogQueue.clear();
            dialogQueue = null;
        }
        super.finish();
        TTVideoEngine.clearAllStrategy();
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
    public void onPlayerStateChanged(int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(ContentItem event) {
        // Invisible events are ignored. A title triggers a payment query with the selected flag
        // sent as 1 or 0; no title falls back to handlePaymentReturn.
        boolean visible = event.isVisible();
        Log.i("充值结果", "PaySuccessEvent--" + event.isVisible() + "==" + event.getSize() + "==" + event.getTitle() + "==" + event.isSelected());
        if (!visible) return;
        currentIndex = event.getSize();
        // 充值成功刷新程序
        if (!TextUtils.isEmpty(event.getTitle())) {
            viewModel.queryPayment(event.getTitle(), event.isSelected() ? 1 : 0); // 使用event中的数据
        } else {
            handlePaymentReturn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayIndulgenceEventFinish(PayIndulgenceFinishEvent event) {
        // Only the 未支付 state reloads from scratch.
        if ("未支付".equals(event.getPayState())) {
            viewModel.resetAndReload();
        }
    }

    /**
     * 监听领取追剧回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayChaseEvent(PlayChaseEvent event) {
        // Only an event for the loaded drama updates the chase flag and the collect view; a
        // missing detail or view is printed and ignored.
        try {
            if (viewModel.getCurrentDetail().getId().equals(event.getDramaId())) {
                viewModel.getCurrentDetail().setIsChase(event.getChaseState());
                collectView.applyCollectState(event.getChaseState() + "", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayCutEpisodeEvent(CutEpisodeEvent event) {
        if (event != null) {
            currentVideoId = event.getVideoId();
            requestedEpisode = event.getEpisode();
            // A requested episode above 0 jumps to that episode's page. findEpisodeIndex gives -1
            // for a miss, which ViewPager2 clamps to the first page.
            if (requestedEpisode > 0) {
                int index = findEpisodeIndex(playAdapter.getData(), currentVideoId, requestedEpisode);
                binding.pager.setCurrentItem(index, false);
            }
        }
    }

    /**
     * 在指定位置插入 Draw 广告条目
     */
    public final void insertDrawAds(int position, List list) {
        try {
            // Nothing is inserted between two locked records, nor when two_insert_intensity
            // forbids ads.
            if (viewModel.getRecordListOrEmpty().get(position).isLockFlag()
                    && viewModel.getRecordListOrEmpty().get(position - 1).isLockFlag()) {
                return;
            }
            if (!AdConfigHelper.canShowAds("two_insert_intensity")) {
                return;
            }
            // 当前位置已是广告条目时不再插入
            if (viewModel.getRecordListOrEmpty().get(position).getStyle() != 1) {
                viewModel.preloadDrawAds(list);
                Log.d("广告插入", "插入时拿到数据" + list.size());
                // Each ad is inserted at the same position, so later ads end up before earlier
                // ones: ads A and B at 6 end as B at 6 and A at 7.
                for (int i = 0; i < list.size(); i++) {
                    WatchEpisodeBean.RecordsBean item = new WatchEpisodeBean.RecordsBean();
                    // The ad record takes the drama's id as its video id, so the style, not the
                    // id, tells it apart from episodes.
                    item.setVideoId(viewModel.getCurrentDetail().getId());
                    item.setStyle(1);
                    item.setDrawCacheAd((CachedAd) list.get(i));
                    AdManager.getInstance().handleRequest((CachedAd) list.get(i));
                    item.setBottomBtnWord(viewModel.getRevealBtnWord());
                    // Reward fields are set only when both a rewarded config and a cached reward
                    // ad exist; hasRewardAd then drives the ad page's reward button in
                    // updateAdViews.
                    if (com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.rewardedAdConfig)
                            && com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.getCachedRewardAd())) {
                        item.setHasRewardAd(com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.rewardedAdConfig));
                        item.setFreeAdTime(viewModel.rewardedAdConfig.getContent().getBottomBtnWord());
                    }
                    playAdapter.addData(position, item);
                    viewModel.getRecordListOrEmpty().add(position, item);
                }
                Log.d("广告插入", "插入后数据长度" + viewModel.getRecordListOrEmpty().size());
                CachedAd firstAd = (CachedAd) list.get(0);
                // Only a strong draw ad with index 1 at the front limits swiping; the guard spans
                // the inserted ads from position to position + size - 1.
                if (firstAd.getAdType() == AdType.CUSTOMER_DRAW_STRONG && firstAd.getIndex() == 1) {
                    startSwipeGuide(firstAd.getWatchTime(), position, list.size() + position - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogClicked(String name) {
        // Clicking through the incentive dialog ends the again-unlock offer: the pendant is
        // hidden, its data cleared and its strategy unregistered.
        toggleAgainTaskPendant(false);
        if (com.velvitra.ellatia.utils.EmptyChecker.isNotEmpty(viewModel.allUnlockStatus)) {
            viewModel.allUnlockStatus.setAgainUnlockIncentiveVideo(null);
        }
        if (dialogManager != null) {
            dialogManager.unregister(IncentiveRewardsDialogStrategy.class);
        }
    }

    public final void postPlayProgress() {
        // Locked episodes post nothing. Otherwise a PlayProgressEvent carries the position in
        // milliseconds together with the episode's vid, duration and play token.
        WatchEpisodeBean.RecordsBean episode = currentEpisode;
        if (episode != null && videoView != null) {
            if (episode.isLockFlag()) {
                return;
            }
            PlayProgressEvent event = new PlayProgressEvent();
            event.ellatiaName = viewModel.getCurrentDetail() == null ? ellatiaName : viewModel.getCurrentDetail().getName();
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
        // true switches to the ad page layout: the banner stops, the countdown shows for a strong
        // draw ad with index 1, and the reward and free buttons follow the two_rewarded switch,
        // the record's hasRewardAd and the reward scenario. false shows the ad container and tries
        // the interstitial.
        if (isNull) {
            binding.adContainer.setVisibility(View.GONE);
            AdManager.getInstance().findTwoInsertBanner().ifPresent(FeedAdLoader::stopAutoRefresh);
            // The true branch requires the item at playingIndex to carry a cached draw ad.
            WatchEpisodeBean.RecordsBean item = viewModel.getRecordListOrEmpty().get(playingIndex);
            CachedAd cachedAd = item.getDrawCacheAd();
            if (cachedAd.getAdType() == AdType.CUSTOMER_DRAW_STRONG && cachedAd.getIndex() == 1) {
                binding.adTimeContainer.adTimeLayout.setVisibility(View.VISIBLE);
                slideGuard.startCountdown(binding.adTimeContainer.countdownText, true);
            } else {
                binding.adTimeContainer.adTimeLayout.setVisibility(View.GONE);
            }
            boolean canShowRewardAds = AdConfigHelper.canShowAds("two_rewarded");
            boolean isAvailable = viewModel.isRewardScenarioMatch();
            if (canShowRewardAds) {
                if (playAdapter.getData().get(playingIndex).hasRewardAd) {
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
    public void pageRefresh(String tag) {
        // Pauses only unlocked episodes; a locked one keeps its state.
        if (!currentEpisode.isLockFlag()) {
            pausePlayback();
        }
    }


    public final boolean switchEpisode(int targetPosition, boolean isClick) {
        // Returns true only when the target belongs to another drama with a loaded detail, a
        // watched episode above 1 and isClick set. Then currentEpisode points at the watched
        // episode, the pager is posted back to currentPosition, the watched number is reset to 1
        // so this happens once, and the target's cover is restored 1 s later. Any move into
        // another drama also re-enables the back pop and resets the play state.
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
                requestedEpisode = indexOfEpisode(movieDetail.getWatchedEpisodeId().toString());
                currentEpisode = viewModel.getRecordListOrEmpty().get(requestedEpisode);
                finishedFlag = true;
                // 跳集之后切换条目
                binding.pager.post(this::restoreCurrentItem);
                movieDetail.setWatchedEpisodeNo(1);
                handler.postDelayed(() -> restoreCover(targetPosition), 1000);
                return true;
            }
        }
        return false;
    }

    public final void onStatusEvent(String controllerStyle, Bundle bundle) {
        // 恢复控制器自动隐藏
        scheduleHideControls();
    }
    /**
     * 获取起始集数
     *
     * @param startPoint 起始点类型
     * @return 起始集数
     */
    public final int getStartEpisode(String startPoint) {
        // payPoint yields the detail's pay episode and appoint the configured start position;
        // first and any other value yield 1.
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
        // Returns true when the all-unlock campaign applies (status 1, not all unlocked) and opens
        // its dialog: the retain dialog without a close button when retain is active, else the
        // banner unlock dialog unless the episode has an added gift. It returns false without a
        // status, when the campaign does not apply (also clearing paidDrama), or when an unlock
        // dialog exists that is not ready.
        if (com.velvitra.ellatia.utils.EmptyChecker.isEmpty2(viewModel.allUnlockStatus)) return false;
        boolean needUnlock = viewModel.allUnlockStatus.getStatus() == 1 && !viewModel.allUnlockStatus.isAllUnlock();
        if (needUnlock) {
            if (viewModel.isRetainActive()) {
                showUnlockDialog(false, false, false);
                if (adDialog != null) adDialog.showCloseButton = false;
            } else {
                if (currentEpisode == null || currentEpisode.getHasAddGift() != 1) {
                    showBannerUnlockDialog(false);
                }
                if (unlockDialog != null && !unlockDialog.ready) {
                    return false;
                }
            }
        } else {
            paidDrama = false;
        }
        return needUnlock;
    }

    public final void refreshItem(int position) {
        // Redraws only that page through the adapter.
        playAdapter.notifyItemChanged(position);
    }

    /**
     * 为 true 时关闭页面，否则在当前集未锁定时调用 pausePlayback
     */
    public final void handleExit(boolean isBackPressed) {
        // true finishes the page, while false pauses an unlocked episode and leaves a locked one
        // as it is.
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
        if (taskTimers != null) {
            taskTimers.release();
        }
        // takenOverCountDown is the countdown that onResume replaced; it keeps running until this
        // point.
        if (takenOverCountDown != null) {
            takenOverCountDown.cancelTimer();
        }
        if (handler != null) {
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
        // Clearing activityLiveData drops the view model's reference to this activity.
        viewModel.activityLiveData.setValue(null);
        AdManager.getInstance().closeInsertAds();
        binding.playerFrame.removeAllViews();
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so only onBackClick decides whether the page
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A running player reuses the new extras. Unless continuePlaying is set, a requested
        // episode above 0 moves the pager to it, except past the first locked episode of a drama
        // that is not skippable. isPushStart and isDetainmentType restart the page with the
        // bundle, and needReload reads all extras again.
        super.onNewIntent(intent);
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();
            boolean isPayDrama = bundle.getBoolean("continuePlaying", false);
            ellatiaName = bundle.getString("ellatiaName");
            ellatiaId = bundle.getString("ellatiaId");
            showToast = bundle.getBoolean("showToast", false);
            viewModel.topUpTip = ellatiaName;
            viewModel.ellatiaId = ellatiaId;
            if (!isPayDrama) {
                currentVideoId = bundle.getString("videoId");
                requestedEpisode = bundle.getInt("PlayEpisode", -1);
                if (requestedEpisode > 0) {
                    int index = findEpisodeIndex(playAdapter.getData(), currentVideoId, requestedEpisode);
                    try {
                        // Example: with first locked episode 5, a request for episode 8 returns
                        // without moving the pager.
                        if (viewModel.getRecordListOrEmpty().get(index).isLockFlag() && !viewModel.getCurrentDetail().isSkip()) {
                            int lockedEpisodeNo = findLockedEpisodeNo();
                            if (viewModel.getRecordListOrEmpty().get(index).getEpisodeNo() > lockedEpisodeNo) {
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.pager.setCurrentItem(index, false);
                }
            }
            // 推送启动
            boolean isPushStart = bundle.getBoolean("isPushStart", false);
            if (isPushStart) {
                //finish掉对应的activity，并打开新的activity
                ActivityUtils.finishActivity(PlayActivity.class);
                PlayActivity.launch(bundle);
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
                // both are set, launch runs twice.
                ActivityUtils.finishActivity(PlayActivity.class);
                PlayActivity.launch(bundle);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.playerVisible = false;
        com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("========看剧=onPause:" + playingIndex);
        isForeground = false;
        if (currentEpisode != null && viewModel.getCurrentDetail() != null) {
            com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("====doSimulcastHistory:" + videoView.getWatchedDuration());
            reportWatchProgress((int) (videoView.getCurrentPosition() / 1000), (int) videoView.getWatchedDuration() / 1000);
        }
        com.velvitra.ellatia.sensors.EpisodeTracker.logPlayer("=========onPause:" + playingIndex);
        refreshCurrentEpisodeStyle();
        if (videoView != null) {
            videoView.w();
            if (playControllerView != null)
                playControllerView.setVisible(false);
        }
        if (countDownHandler != null) {
            countDownHandler.cancelTimer();
            countDownHandler = null;
        }
        AdManager.getInstance().findTwoInsertBanner().ifPresent(FeedAdLoader::stopAutoRefresh);
    }

    @Override
    public void onPlayStateChanged(int playState) {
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
                if (taskTimers != null) {
                    taskTimers.pauseAll();
                }
                break;
            case 3:
                // On an ad page the episode player is released at once.
                if (viewModel.insertAdVisible) {
                    releaseCurrentPlayer();
                    break;
                }
                if (backPopDialog != null && backPopDialog.isShowing()) {
                    videoView.w();
                    break;
                }
                isMuted = true;
                // 恢复倒计时任务
                if (floatingWindow != null)
                    floatingWindow.resume();
                else {
                    // Without a gold window the view model may show its pending dialog when auto
                    // play applies.
                    if (viewModel.shouldAutoPlay())
                        viewModel.showPendingDialog.setValue(true);
                }
                if (taskTimers != null)
                    taskTimers.resumeAll();
                if (unlockDialog != null)
                    unlockDialog.dismiss();
                isPaused = false;
                // 没有选集、清晰度、分享弹窗时才安排自动隐藏
                boolean episodeDialogShowing = FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ChooseEpisodeDialog");
                boolean resolutionDialogShowing = FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ResolutionRatioDialog");
                boolean shareDialogShowing = FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ShareDialog");
                // Controls hide automatically only when none of the chooser, resolution or share
                // dialogs is open.
                if (!episodeDialogShowing && !resolutionDialogShowing && !shareDialogShowing) {
                    scheduleHideControls();
                }
                break;
            case 5:
                if (FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ChooseEpisodeDialog")) {
                    videoView.z(true);
                    return;
                }
                if (viewModel != null && viewModel.playStatistics != null) {
                    viewModel.playStatistics.e_is_end_play = true;
                    viewModel.playStatistics.stopReasonType = StopReason.StopChangeJi;
                }
                // Runs only when a next record exists. switchEpisode may jump into another drama's
                // watched episode; otherwise the pager scrolls one page with animation.
                int nextPos = binding.pager.getCurrentItem() + 1;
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
                if (taskTimers != null) {
                    taskTimers.pauseAll();
                }
                setControlsVisible(false);
                break;
            case 6:
                if (floatingWindow != null) {
                    floatingWindow.pause();
                }
                if (taskTimers != null) {
                    taskTimers.pauseAll();
                }
                break;
        }
    }

    /**
     * 创建封装好播放策略的播放源。
     */
    public final void prepareStrategySources() {
        // Each record with a play auth token becomes a source at the current resolution, encoded
        // h265 when hardware h265 decoding is supported and h264 otherwise; records without a
        // token are skipped.
        if (viewModel.getRecordListOrEmpty().isEmpty()) {
            return;
        }
        List<StrategySource> sources = new ArrayList<>();


        for (int i = 0; i < viewModel.getRecordListOrEmpty().size(); i++) {
            if (viewModel.getRecordListOrEmpty().get(i).getPlayAuthToken() != null) {
                StrategySource strategySource = new VidPlayAuthTokenSource.Builder()
                        .setVid(viewModel.getRecordListOrEmpty().get(i).getVid())
                        .setPlayAuthToken(viewModel.getRecordListOrEmpty().get(i).getPlayAuthToken())
                        .setEncodeType(CodecStrategy.Decoder.isSupport(CodecStrategy.Dimension.h265_HARDWARE) ? "h265" : "h264")
                        .setResolution(viewModel.currentResolution).build();
                sources.add(strategySource);
            }
        }
        TTVideoEngine.setStrategySources(sources);
        // Setting isPaused keeps scheduleHideControls idle until play state 3 clears it.
        isPaused = true;
    }

    @Override
    public void onIntentExtras(Bundle extras) {
        // Reads every launch extra into fields and the view model. Missing keys keep their
        // defaults: -1 for PlayEpisode, 0 for playbackTime and an empty string for videoParam and
        // kocKeyword. sensorVideoSource is parsed back only when it is non-empty.
        sourceType = extras.getInt("source");
        videoId = extras.getString("videoId");
        lastTimestamp = extras.getLong("playbackTime", 0);
        requestedEpisode = extras.getInt("PlayEpisode", -1); // 默认值为 -1
        viewModel.playSource = extras.getString("videoParam","");
        viewModel.channelId= extras.getString("kocKeyword","");
        ellatiaName = extras.getString("ellatiaName");
        ellatiaId = extras.getString("ellatiaId");
        viewModel.topUpTip = ellatiaName;
        viewModel.ellatiaId = ellatiaId;
        showToast = extras.getBoolean("showToast",false);
        String jsonSource = extras.getString("sensorVideoSource");
        if (!TextUtils.isEmpty(jsonSource)) {
            viewModel.playFromInfo = GsonUtils.fromJson(jsonSource, VideoPlaySensorBean.class);
        }
        EpisodeTracker.logPlayer("播放剧携带数据videoParam："+viewModel.playSource +",source:"+GsonUtils.toJson(viewModel.playFromInfo));
        String result = IntentDebugFormatter.format(getIntent());
        EpisodeTracker.logPlayer("播放剧携带bundle参数："+result);
    }

    @Override
    public int getLayoutId() {
        // The immersion bar is set up here, when the layout id is requested, to get a transparent
        // status bar with light text.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        return R.layout.activity_play;
    }

    @Override
    public void onResume() {
        // The steps run in order: restore state after a time change, mark the page as in front,
        // apply the episode style, try the interstitial, refresh the record and report payment
        // exposure. Only when no dialog is up are videoView.A() and the controller view restored
        // and the welfare countdown started.
        super.onResume();
        viewModel.playerVisible = true;
        if (isFullscreen) {
            viewModel.restorePendingState();
            isFullscreen = false;
        }
        isForeground = true; // 标记为前台

        EpisodeTracker.logPlayer("=========onResume:"+ IntentDebugFormatter.format(getIntent()));

        applyCurrentEpisodeStyle();

        showInterstitialAd();

        viewModel.refreshRecord();

        if (paymentBean != null && paymentBean.getIsAd() == 1 && viewModel.getCurrentDetail() != null) {
            BannerEventReporter.reportPaymentExposure(paymentBean, viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName());

        }
        // 检查是否有任何弹窗显示，如果有则跳过后续逻辑
        boolean anyDialogShowing =
                (unlockDialog != null && unlockDialog.isShowing()) ||
                        (adDialog != null && adDialog.isShowing()) ||
                        (backPopDialog != null && backPopDialog.isShowing()) ||
                        (episodeDialog != null && episodeDialog.isShowing()) ||
                        (backPopSecondDialog != null && backPopSecondDialog.isShowing()) ||
                        (dialogManager != null && dialogManager.isAnyShowing()) ||
                        (signHelper != null && signHelper.isShowing()) ||
                        (dialogQueue != null && dialogQueue.isShowing());

        if (anyDialogShowing) {
            return;
        }

        if (videoView != null) {
            videoView.A();
            if (playControllerView != null) {
                playControllerView.setVisible(true);
            }
        }

        // 福利开启时，为看剧任务启动倒计时
        if (WelfareConfig.welfareEnabled&&EmptyChecker.isNotEmpty(WelfareConfig.taskList)) {
            // Only the first NEW_WATCH_VIDEO task starts a countdown; the return ends the loop.
            // Each qualifying resume replaces countDownHandler with a new handler. A countdown
            // taken over in initView keeps running until the page is destroyed.
            for (PendingTask taskBean : WelfareConfig.taskList) {
                // Only the first NEW_WATCH_VIDEO task starts a countdown, and its end removes the
                // NEW_WATCH_THEATER tasks from WelfareConfig.taskList.
                if (taskBean.getTaskCode() == TaskCode.NEW_WATCH_VIDEO.getCode()) {
                    if (countDownHandler != null) {
                        takenOverCountDown = countDownHandler;
                    }
                    countDownHandler = new TaskCountDownTimerHandler();
                    countDownHandler.startCountdownWithListener(taskBean.getCountdown(), taskBean.getTaskEvent(), this, () -> removeNewWatchTheaterItems());
                    return;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EpisodeTracker.logPlayer("========看剧=onStop:"+playingIndex);

    }

    /**
     * 加更礼单次解锁点击：有加更礼数据时上报并展示激励视频
     */
    @Override
    public void onNumLockClicked() {
        // With gift data the click is reported as the single unlock and its rewarded ad loaded;
        // without it nothing happens.
        if (EmptyChecker.isNotEmpty(viewModel.giftBean)) {
            reportBannerClick(AdPosition.EXTRA_UPDATE_GIFT_PORTION);
        }
    }

    /**
     * 更新追剧状态UI（通过 CollectView）
     */
    public final void updateChaseState(Boolean isChasing) {
        // Writes 1 or 0 into the detail and the same value as a string into the collect view, so
        // both need to exist.
        viewModel.getCurrentDetail().setIsChase(isChasing ? 1 : 0);
        collectView.applyCollectState(isChasing ? "1" : "0", true);
    }

    public final void onEpisodeDialogDismiss(DialogInterface dialogInterface) {
        // Clearing the field lets showSecondUnlockPop build the dialog again.
        episodeDialog = null;
    }

    public final void onResolutionDialogDismiss(DialogInterface dialogInterface) {
        // Clears backPopSecondDialog so showBackPopSecondDialog can build a new one.
        backPopSecondDialog = null;
    }

    public final void dismissChooseEpisodeDialog() {
        // The tag matches the one used by onExtraAction's showNow.
        FragmentDialogUtils.dismissDialog(getSupportFragmentManager(), "ChooseEpisodeDialog");
    }


    public final void dismissResolutionDialog() {
        // The tag matches the one used by showResolutionDialog's showNow.
        FragmentDialogUtils.dismissDialog(getSupportFragmentManager(), "ResolutionRatioDialog");
    }

    /**
     * 关闭页面
     */
    public final void closePage() {
        finish();
    }

    /**
     * 根据剧集ID找出索引
     */
    public int indexOfEpisode(String id) {
        // Records without an id are skipped. No match returns 0, the first page, rather than -1.
        for (int i = 0; i < viewModel.getRecordListOrEmpty().size(); i++) {
            if (viewModel.getRecordListOrEmpty().get(i).getId()!=null&&id.equals(viewModel.getRecordListOrEmpty().get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据集数找出索引
     */
    public int indexOfEpisodeNo(int episodeNo) {
        // No match returns 0, the first page.
        for (int i = 0; i < viewModel.getRecordListOrEmpty().size(); i++) {
            if (viewModel.getRecordListOrEmpty().get(i).getEpisodeNo() ==episodeNo) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示激励视频
     */
    public final void showRewardAd() {
        String slotId;
        // shouldShowFirstAd, keyed by the user id, picks the first Android ad id or the regular
        // one; an empty id stops before any report.
        boolean isFirstAdvertiser = AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context, "userId"), viewModel.rewardedAdConfig.getFirstAndroidAdId());
        if (isFirstAdvertiser) {
            slotId = viewModel.rewardedAdConfig.getFirstAndroidAdId();
        } else {
            slotId = viewModel.rewardedAdConfig.getAndroidAdId();
        }
        if (EmptyChecker.isEmpty2(slotId)){
            return;
        }
        AdInfo adInfo = new AdInfo.AdInfoBuilder()
                .setEAdType("激励视频")
                .setEAdPosition(AdPosition.AD_POSITION_REWARD_SECOND.getDescription())
                .setETacticsGroupId(viewModel.rewardedAdConfig.getGroupId())
                .setETacticsGroupName(viewModel.rewardedAdConfig.getGroupName())
                .setETacticsId(viewModel.rewardedAdConfig.getStrategyId())
                .setETacticsName(viewModel.rewardedAdConfig.getStrategyName())
                .setEOtypeId(viewModel.rewardedAdConfig.getAdPositionId())
                .setEOtypeName(viewModel.rewardedAdConfig.getAdPositionName())
                .build();
        adInfo.position_name=viewModel.rewardedAdConfig.getAdvertiseName();
        adInfo.config_name=viewModel.rewardedAdConfig.getAdPositionName();
        adInfo.position_type=viewModel.rewardedAdConfig.getAdCsjType();
        // The config bean is derived from adInfo by the repository, and the position exposure is
        // reported before the ad loads.
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean bean = viewModel.repository.toAdConfigBean(adInfo);
        BannerEventReporter.reportPositionExposure(adInfo, videoId,  viewModel.getCurrentDetail() ==null?null: viewModel.getCurrentDetail().getName());
        showRewardAd(adInfo, AdPosition.AD_POSITION_REWARD_SECOND,slotId,bean);
    }

    /**
     * 上报 timer_click 与 StrategyHit 后打开福利页
     */
    @Override
    public void onConfirm() {
        // Reports the timer click and the strategy hit, then opens the welfare page through
        // resultLauncher, so a result code of 100 reloads user info in onPlayResult.
        EarnEvent event = new EarnEvent.EarnEventBuilder("timer_click")
                .setTBookname( viewModel.getCurrentDetail().getName())
                .build();
        event.track();

        StrategyHitEvent strategyHitEvent = new StrategyHitEvent.Builder()
                .setOrigin(FloatEntry.PLAY_FLOAT.getOriginName())
                .build();
        BannerReporter.reportStrategyHit(strategyHitEvent);

        Intent intent = new Intent(this, WelfaresActivity.class);
        resultLauncher.launch(intent);
    }

    @Override
    public void onHintClick() {
        // prepareTemplate always runs; the payment click is reported only when a detail is loaded.
        viewModel.prepareTemplate();
        // prepareTemplate always runs; the payment click is reported only when a current detail exists.
        if (viewModel.getCurrentDetail() != null){
            BannerEventReporter.reportPaymentClick(paymentBean,  viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(),  "点击跳转");
        }
    }

    @Override
    public void onMoreClick() {
        // The controller's more button opens the resolution picker.
        showResolutionDialog();
    }

    @Override
    public void onNoticeClick() {
        // ClickDebounce drops fast repeated taps.
        if(ClickDebounce.isFastClick()){
            return;
        }
        // pendingNextPlay is set before unlockEpisode so the view model can see it during that
        // call.
        viewModel.pendingNextPlay=true;
        viewModel.unlockEpisode(lastPlayedIndex, true,true);
    }

    /**
     * 上报 BannerClick
     * 用于加更礼和单次解锁按钮的点击埋点，随后展示激励视频
     *
     * @param position 广告位类型（区分加更礼/单次解锁）
     */
    public final void reportBannerClick(AdPosition position) {
        // The element name tells the whole-gift unlock from the single unlock. The ad id is chosen
        // from giftBean the same way as in showRewardAd, and the position is passed on so the
        // reward adds gift 2 for the whole unlock and 1 for a portion.
        PlaySensorEvent bannerEvent = new PlaySensorEvent.Builder("BannerClick")
                .setEleName(  position == AdPosition.EXTRA_UPDATE_GIFT_ALL ? "加更礼解锁按钮" : "单次解锁按钮")
                .setBookId( viewModel.videoId)
                .setBookName( viewModel.getCurrentDetail().getName())
                .setOtypeId( viewModel.giftBean.getAdPositionId())
                .setOtypeName( viewModel.giftBean.getAdPositionName())
                .setOtypePos("二级播放器加更礼")
                .setTacticsGroupId( viewModel.giftBean.getGroupId())
                .setTacticsGroupName( viewModel.giftBean.getGroupName())
                .setTacticsId( viewModel.giftBean.getStrategyId())
                .setTacticsName( viewModel.giftBean.getStrategyName())
                .setAdId( viewModel.giftBean.getAdvertiseId())
                .setAdName( viewModel.giftBean.getAdName())
                .build();
        bannerEvent.track();
        String adId;
        boolean isFirstAdvertiser = AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context, "userId"), viewModel.giftBean.getFirstAndroidAdId());
        if (isFirstAdvertiser) {
            adId = viewModel.giftBean.getFirstAndroidAdId();
        } else {
            adId = viewModel.giftBean.getAndroidAdId();
        }
        if (EmptyChecker.isEmpty2(adId)){
            return;
        }
        AdInfo adInfo = new AdInfo.AdInfoBuilder().setEAdType("激励视频")
                .setEAdPosition(position.getDescription())
                .setETacticsGroupId( viewModel.giftBean.getGroupId())
                .setETacticsGroupName( viewModel.giftBean.getGroupName())
                .setETacticsId( viewModel.giftBean.getStrategyId())
                .setETacticsName( viewModel.giftBean.getStrategyName())
                .setEOtypeId( viewModel.giftBean.getAdPositionId())
                .setEOtypeName( viewModel.giftBean.getAdPositionName())
                .setEAdId( viewModel.giftBean.getAdvertiseId())
                .setEAdName( viewModel.giftBean.getAdName()).setEBookId( viewModel.videoId)
                .setEBookName( viewModel.getCurrentDetail().getName()).setEOtypePos("二级播放器加更礼").build();
        showRewardAd(adInfo, position,adId, viewModel.repository.toAdConfigBean(adInfo));
    }

    public void removeViewFormParent(View v) {
        // Only FrameLayout parents are handled; under any other parent the view stays attached.
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }


    @Override
    public void initData() {
        // 清理广告缓存
        AdManager.getInstance().clearCache();

        // 清除播放事件统计状态
        EpisodeTracker.clearStates();

        networkMonitor = new NetworkMonitor(this, this);

        // Paging and retry counters start from 0 for this page.
        viewModel.pageIndex = 0;
        viewModel.pageCount = 0;
        viewModel.retryCount = 0;
        //记录首次加载时间
        lastWatchTimeMillis = System.currentTimeMillis();
        viewModel.initStatusLayout(binding.rootLayout, (new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                viewModel.setStatusType(1);
                if (viewModel.networkAvailable) {
                    viewModel.refreshEpisodes(PlayActivity.this.videoId);
                } else {
                    viewModel.initPlayback(PlayActivity.this.videoId);
                }
            }

            @Override
            public void onRetryClick() {
                viewModel.setStatusType(1);
                if (viewModel.networkAvailable) {
                    viewModel.refreshEpisodes(PlayActivity.this.videoId);
                } else {
                    viewModel.initPlayback(PlayActivity.this.videoId);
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
        viewModel.initPlayback(videoId);
        // 数据加载成功
        viewModel.detailEvent.observe(this, this::updateDetails);
        // A refreshed episode list replays currentPosition and posts an episode event of type 3
        // for it.
        viewModel.episodeRefreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // 防止空指针
                if (PlayActivity.this.playAdapter == null) return;
                PlayActivity.this.playAdapter.cacheDetails(viewModel.getCurrentDetail());
                PlayActivity.this.playAdapter.setList(viewModel.getRecordListOrEmpty());
                PlayActivity.this.playEpisode(PlayActivity.this.currentPosition);
                WatchEpisodeBean.RecordsBean current = viewModel.getRecordListOrEmpty().get(PlayActivity.this.currentPosition);
                EventBus.getDefault().post(new EpisodeEvent(3, current.getVideoId(),
                        current.getEpisodeNo()));
            }
        });
        // 数据加载成功
        viewModel.episodeEvent.observe(this, this::onEpisodeLoaded);

        viewModel.episodeLoadedEvent.observe(this, new Observer<WatchEpisodeBean>() {
            @Override
            public void onChanged(WatchEpisodeBean bean) {
                PlayActivity.this.playAdapter.addData(bean.getRecords());
                PlayActivity.this.playAdapter.notifyItemChanged(
                        PlayActivity.this.playAdapter.getData().size() - bean.getRecords().size()
                        , PlayActivity.this.playAdapter.getData().size());
            }
        });

        // 付费视图创建
        viewModel.paymentEvent.observe(this, this::onPaymentLoaded);
        // 视频清晰度设置
        viewModel.resolutionEvent.observe(this, this::applyResolution);
        // 剧集切换
        viewModel.episodeSwitchLiveData.observe(this, this::onEpisodeSwitch);
        // 刷新UI
        viewModel.refreshDoneLiveData.observe(this, this::onTaskRefresh);
        // 解锁状态返回
        viewModel.unbindEvent.observe(this, new Observer<UnbindResult>() {
            // Every unlock result asks for an ad refresh. A failure keeps the refresh only for
            // types other than 1. A success posts unlock and episode events; type 1 shows the
            // server message when present, otherwise the default toast, and other types the
            // unfollowed toast. Both toasts without a message appear only when the pending episode
            // is the one on screen.
            @Override
            public void onChanged(UnbindResult events) {
                PlayActivity.this.adRefreshNeeded = true;
                if (!events.success) {
                    PlayActivity.onAdResultChanged(PlayActivity.this, events.type != 1);
                } else {
                    EventBus.getDefault().post(new UnlockEvent(PlayActivity.this.currentEpisode.getVideoId(),
                            "" + events.type));
                    EventBus.getDefault().post(new EpisodeEvent(1, PlayActivity.this.currentEpisode.getVideoId(),
                            PlayActivity.this.currentEpisode.getEpisodeNo(), events.type));
                    if (events.type == 1) {
                        if (events.message != null) {
                            ActivityToast.showMessage(PlayActivity.this, events.message);
                        } else {
                            //当前观看集数=点击解锁集数时，显示土司
                            if (viewModel.pendingEpisodeNo == PlayActivity.this.currentEpisode.getEpisodeNo()) {
                                ActivityToast.showDefault(PlayActivity.this);
                            }
                        }
                    } else {
                        //当前观看集数=点击解锁集数时，显示土司
                        if (viewModel.pendingEpisodeNo == PlayActivity.this.currentEpisode.getEpisodeNo()) {
                            ActivityToast.showUnfollowed(PlayActivity.this);
                        }
                    }
                }
            }
        });
        // 锁集通知
        viewModel.episodeLockEvent.observe(this, new Observer<Integer>() {
            // Any value opens the unlock dialog for a locked current episode, unless an unlock
            // dialog is already showing.
            @Override
            public void onChanged(Integer state) {
                // 防止空指针
                if (PlayActivity.this.currentEpisode == null) {
                    return;
                }
                if (PlayActivity.this.currentEpisode.isLockFlag()) {
                    //解锁弹窗正在显示时不再重复弹出
                    if (PlayActivity.this.unlockDialog != null
                            && PlayActivity.this.unlockDialog.isShowing()) {
                        return;
                    }
                    PlayActivity.showLockDialog(PlayActivity.this);
                }
            }
        });
        // 礼包数据
        viewModel.giftEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 防止空指针
                if (PlayActivity.this.currentEpisode == null) {
                    return;
                }
                if (aBoolean && EmptyChecker.isNotEmpty(viewModel.giftBean)) {
                    PlayActivity.this.onAddUpdateGiftLoaded(viewModel.giftBean);
                }
            }
        });
        // 礼包状态回调
        viewModel.giftResultLiveData.observe(this, new Observer<Integer>() {
            // 2 counts one watched reward: when the required number is reached the panel hides and
            // the episodes reload, otherwise the progress updates. 1 reloads at once.
            @Override
            public void onChanged(Integer integer) {
                if (integer == 2) {
                    viewModel.giftBean.getExtraUpdateGift().addHasWatchNumber();
                    //完成观看数量
                    if (viewModel.giftBean.getExtraUpdateGift().isWatchFinish()) {
                        if (PlayActivity.this.giftUpView != null) {
                            PlayActivity.this.giftUpView.setVisibility(View.GONE);
                        }
                        //调用一次接口，刷新解锁状态
                        viewModel.refreshEpisodes(PlayActivity.this.currentEpisode.getVideoId());
                    } else {
                        //未完成观看数量
                        if (PlayActivity.this.giftUpView != null) {
                            PlayActivity.this.giftUpView.setNumProgress(viewModel.giftBean.getExtraUpdateGift().getManyBtnText(),
                                    viewModel.giftBean.getExtraUpdateGift().getHasWatchLockRewardNum(),
                                    viewModel.giftBean.getExtraUpdateGift().getLockRewardNum());
                        }
                    }
                } else if (integer == 1) {
                    //调用一次接口，刷新解锁状态
                    viewModel.refreshEpisodes(PlayActivity.this.currentEpisode.getVideoId());
                }
            }
        });

        viewModel.autoNextLiveData.observe(this, this::onPlayNext);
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
        viewModel.paymentResultEvent.observe(this, this::onPaymentResult);
        // 全剧解锁状态
        viewModel.allUnlockReadyLiveData.observe(this, this::onAllUnlockStatusChanged);
        viewModel.dayVideoLiveData.observe(this, this::updateDayVideoTasks);
        viewModel.taskReadyLiveData.observe(this, this::dispatchTaskRewards);
        // On a locked episode, 1 shows the error state and listens for the network to return, and
        // 2 stops listening and restarts loading. 0 stops listening and shows success whether or
        // not the episode is locked.
        viewModel.unlockStateLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1 && PlayActivity.this.currentEpisode.isLockFlag()) {
                    PlayActivity.this.networkMonitor.register();
                    if (PlayActivity.this.statusLayout != null) {
                        PlayActivity.this.statusLayout.showError();
                    }
                } else if (integer == 2 && PlayActivity.this.currentEpisode.isLockFlag()) {
                    PlayActivity.this.networkMonitor.unregister();
                    if (PlayActivity.this.statusLayout != null) {
                        PlayActivity.this.statusLayout.startLoading(false);
                    }
                } else if (integer == 0) {
                    PlayActivity.this.networkMonitor.unregister();
                    if (PlayActivity.this.statusLayout != null) {
                        PlayActivity.this.statusLayout.startLoading(false);
                        PlayActivity.this.statusLayout.showSuccess();
                    }
                }
            }
        });

        // 解锁全剧
        viewModel.allUnlockReadyLiveData.observe(this, new Observer<Boolean>() {
            // A second observer on allUnlockReadyLiveData. It refreshes sign data and both
            // dialogs' status; on a full unlock it closes them, marks allUnlocked, refreshes the
            // pendant and the record and shows the success toast, and otherwise resets the unlock
            // state.
            @Override
            public void onChanged(Boolean aBoolean) {
                // 重新拉取签到数据
                PlayActivity.refreshSignConfig(PlayActivity.this);
                if (PlayActivity.this.unlockDialog != null) {
                    PlayActivity.this.unlockDialog.setBean(viewModel.allUnlockStatus);
                }
                if (PlayActivity.this.adDialog != null) {
                    PlayActivity.this.adDialog.updateUnlockStatus(viewModel.allUnlockStatus);
                }
                if (viewModel.allUnlockStatus.getStatus() == 1 && viewModel.allUnlockStatus.isAllUnlock()) {
                    // 解锁成功关闭解锁弹窗
                    if (PlayActivity.this.unlockDialog != null) {
                        PlayActivity.this.unlockDialog.dismiss();
                    }
                    if (PlayActivity.this.adDialog != null) {
                        PlayActivity.this.adDialog.dismiss();
                    }
                    PlayActivity.setUnlockAllState(PlayActivity.this, true);
                    // the locked episode's record is read again, now open, and it plays
                    viewModel.refreshRecord();
                    viewModel.showAllUnlockSuccessToast(PlayActivity.this);
                } else {
                    viewModel.resetUnlockState();
                }
            }
        });

        // With status finish the after-unlock popup is registered and triggered, and the
        // again-unlock strategy is shown when present; otherwise the gold window is dismissed and
        // the incentive strategy triggered. activityLiveData is then set to this activity again.
        viewModel.popupLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if ("finish".equals(viewModel.allUnlockStatus.getAllUnlockStatus())) {
                    if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAllUnlockAfterPopList())) {
                        PlayActivity.this.dialogManager.register(PlayActivity.this.getAllUnlockPopHelper());
                        PlayActivity.this.dialogManager.triggerShow(OperationDialogStrategy.class);
                    }
                    if (EmptyChecker.isNotEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo())) {
                        PlayActivity.this.dialogManager.register(PlayActivity.this.getUnlockHelper());
                        PlayActivity.this.dialogManager.showNext(PlayActivity.this.dialogManager.pendingQueue);
                    } else {
                        if (PlayActivity.this.floatingWindow != null
                                && PlayActivity.this.floatingWindow.isShowing()) {
                            PlayActivity.this.floatingWindow.dismiss();
                        }
                        PlayActivity.this.dialogManager.triggerShow(IncentiveRewardsDialogStrategy.class);
                    }
                }
                viewModel.activityLiveData.setValue(PlayActivity.this);
            }
        });

        // 观察签到提示状态变化
        viewModel.signVisibleLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    PlayActivity.this.showSignBanner();
                }
            }
        });

        // 签到任务加载完成后弹出签到弹窗
        viewModel.signDialogLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    PlayActivity.this.showSignDialog();
                }
            }
        });

        //插屏广告显示和关闭
        viewModel.adClosedLiveData.observe(this, new Observer<Boolean>() {
            // true dismisses the interstitial, and false calls videoView.w().
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (PlayActivity.this.interstitialAd != null) {
                        PlayActivity.this.interstitialAd.dismiss();
                    }
                } else {
                    if (PlayActivity.this.videoView != null) {
                        Log.i("广告插入", "TTInterstitialAd插屏广告显示出来需要暂停");
                        PlayActivity.this.videoView.w();
                    }
                }
            }
        });

        // The observer follows this activity's lifecycle; a system time change marks a pending
        // refresh that onResume handles.
        SystemTimeChangeObserver timeObserver = new SystemTimeChangeObserver(
                this,
                this::markRefreshPending
        );
        getLifecycle().addObserver(timeObserver);

    }

    public int findLockedEpisodeNo() {
        // Episode number of the first locked record in the drama's own record list, or -1 when
        // none is locked. It is the limit for jumps and swipes.
        for (int i = 0; i < viewModel.findCurrentEpisodeBean().getRecords().size(); i++) {
            if (viewModel.findCurrentEpisodeBean().getRecords().get(i).isLockFlag()) {
                return viewModel.findCurrentEpisodeBean().getRecords().get(i).getEpisodeNo();
            }
        }
        return -1;
    }

    public final void showRewardAd(AdInfo adInfo, AdPosition position, String scene,
                                   AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean bean) {
        // The single load path for all rewarded ads. A reward at the second reward position shows
        // the end dialog and reloads the config. Gift positions add the gift, 2 for all and 1 for
        // a portion. Unlock positions either report progress to an unlock-all dialog in progress
        // or unlock the configured number of episodes from the current one. No reward shows a
        // toast outside unlock positions and updates the retry state.
        AdManager.getInstance().loadAdWithBean(position, this, bean, scene, 0, new AdCallback() {
            @Override
            public void onAdResult(boolean rewarded, String result, String message) {
                BannerEventReporter.reportPositionClick(adInfo, viewModel.videoId,
                        viewModel.getVideoInfo() == null ? null : viewModel.getVideoInfo().getName(), true);
                if (rewarded) {
                    if (position == AdPosition.AD_POSITION_REWARD_SECOND) {
                        PlayActivity.this.showRewardEndDialog();
                        viewModel.loadRewardedAdConfig();
                    } else if (position != AdPosition.AD_POSITION_ALL_UNLOCK
                            && position != AdPosition.AD_POSITION_UNLOCK_RETRY) {
                        // 礼包升级广告
                        if ((position == AdPosition.EXTRA_UPDATE_GIFT_ALL
                                || position == AdPosition.EXTRA_UPDATE_GIFT_PORTION)
                                && EmptyChecker.isNotEmpty(viewModel.giftBean)) {
                            viewModel.addGift(PlayActivity.this.currentEpisode.getVideoId(),
                                    position == AdPosition.EXTRA_UPDATE_GIFT_ALL ? 2 : 1,
                                    viewModel.giftBean.getAdPositionId(),
                                    PlayActivity.this.currentEpisode.getEpisodeNo());
                        }
                    } else if (PlayActivity.this.unlockDialog != null
                            && PlayActivity.this.unlockDialog.isShowing()
                            && PlayActivity.this.unlockDialog.isUnlockAll()
                            || PlayActivity.this.adDialog != null
                            && PlayActivity.this.adDialog.isShowing()
                            && PlayActivity.this.adDialog.isUnlocking()) {
                        viewModel.reportUnlockProgress(PlayActivity.this);
                    } else {
                        // 按配置的集数解锁
                        int unlockEpisodes = viewModel.allUnlockStatus.getConfigureRules().getUnlockEpisodes();
                        // filterEpisodes receives the configured count, the current episode number
                        // and the drama's records, and the result is unlocked by ad.
                        ArrayList list = ((PlayModel) viewModel.repository).filterEpisodes(unlockEpisodes,
                                viewModel.getCurrentRecord().getEpisodeNo(),
                                viewModel.findCurrentEpisodeBean().getRecords());
                        viewModel.unlockByAd(viewModel.getCurrentRecord().getEpisodeNo(),
                                viewModel.getCurrentRecord().getVideoId(),
                                viewModel.allUnlockStatus.getAdPositionId(), list, true);
                    }
                } else {
                    if (position != AdPosition.AD_POSITION_ALL_UNLOCK
                            && position != AdPosition.AD_POSITION_UNLOCK_RETRY) {
                        PlayActivity.this.showToast(PlayActivity.this.getString(R.string.X0));
                    }
                    // noRetryFinal re-checks the unlock status, and hasRetryFinal ends retrying.
                    if (viewModel.allUnlockStatus.noRetryFinal()) {
                        viewModel.checkUnlockStatus(viewModel.videoId, PlayActivity.this);
                    }
                    if (viewModel.allUnlockStatus.hasRetryFinal()) {
                        viewModel.isRetrying = false;
                    }
                }
            }

            @Override
            public void onAdClick() {
                BannerEventReporter.reportPositionClick(adInfo, viewModel.videoId,
                        viewModel.getVideoInfo() == null ? null : viewModel.getVideoInfo().getName(), false);
            }
        });
    }

    @Override
    public void initView() {
        // Order: popup queue and dialog manager, analytics login, EventBus registration,
        // navigation bar colour, continue notice, then the player, pager and controller, the
        // welfare countdown takeover and the pager callbacks.
        if (showFinishedToast) {
            ToastHelper.showShortToast("当前内容已播完，为您播放下一部短剧");
        }
        if (dialogQueue == null) {
            dialogQueue = PopupQueue.attach(this);
        }
        if (dialogManager == null) {
            dialogManager = new DialogManager(this, this);
        }
        String userId = CloudPrefs.getString3(MyApplication.context, "userId");
        SensorSingle.getInstance().loginAndSyncProfile(userId);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.g));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The continue-watching notice is set up for this intent before any view is built, and the
        // activity is published to the view model only after that.
        viewModel.startContinueNotify(this, getIntent());
        viewModel.activityLiveData.setValue(this);

        videoView = new VideoView(this);
        videoView.setScreenScaleType(0);
        videoView.setPlayerFactory(PlayerFactory.create());
        videoView.setProgressManager(new VideoProgressManager());

        playAdapter = new PlayAdapter(this, binding.pager);
        // 设置ViewPager2预加载的页面数
        binding.pager.setOffscreenPageLimit(3);
        // Three offscreen pages on each side stay bound, so their holders usually exist when
        // playEpisode looks them up.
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

        // Adapter visibility records whether the user selected the page; becoming visible also
        // unlocks swiping.
        playAdapter.setVisibilityListener(isVisible -> {
            isPageSelectedByUser = isVisible;
            if (isVisible) {
                // 激活 ViewPager2 触控
                setPagerTouchLocked(binding.pager, true);
            }
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // An idle state after removeAdsBefore reloads the shortened list and returns to
                // savedIndex. Every state change then clears the refresh request, and an idle
                // state applies the user-selection lock.
                super.onPageScrollStateChanged(state);
                // 滑动停止时刷新广告页
                if (state == ViewPager2.SCROLL_STATE_IDLE && PlayActivity.this.adRefreshNeeded
                        && PlayActivity.this.savedIndex != -1) {
                    PlayActivity.this.playAdapter.setList(viewModel.getRecordListOrEmpty());
                    binding.pager.setCurrentItem(PlayActivity.this.savedIndex, false);
                }
                PlayActivity.this.adRefreshNeeded = false;
                PlayActivity.this.savedIndex = -1;
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    setPagerTouchLocked(binding.pager, isPageSelectedByUser);
                }
            }

            @Override
            public void onPageSelected(int position) {
                
                // Selection runs in order: style refresh, bounce-back when the all-unlock has
                // expired, the lock limit, then recording the position and either playing an
                // episode or entering an ad page. At the end the page start is recorded and the
                // stop reason set.
                try {
                    refreshCurrentEpisodeStyle();
                    if (viewModel.isAllUnlockExpired()) {
                        binding.pager.setCurrentItem(PlayActivity.this.currentPosition, false);
                        return;
                    }
                    if (viewModel.getCurrentDetail() != null && !viewModel.getCurrentDetail().isSkip()) {
                        WatchEpisodeBean.RecordsBean currentItem = viewModel.getRecordListOrEmpty().get(position);
                        if (currentItem != null) {
                            // 首个需要解锁的集数
                            int firstLockEpisode = findLockedEpisodeNo();
                            // Example: with first locked episode 5, a swipe onto locked episode 6
                            // returns the pager to episode 5 with a toast.
                            if (currentItem.getStyle() == 0 && currentItem.isLockFlag() && currentItem.getEpisodeNo() > firstLockEpisode) {
                                int splitNumber = findEpisodeIndex(viewModel.getRecordListOrEmpty(), viewModel.getVideoInfo().getId(), firstLockEpisode);
                                //滑动回没锁之前的集数
                                binding.pager.setCurrentItem(splitNumber, false);
                                ToastHelper.showShortToast(String.format("请先解锁第%s集", firstLockEpisode));
                                return;
                            }
                        }
                    }
                    // 先记录当前位置
                    PlayActivity.this.currentPosition = position;
                    PlayActivity.this.playAdapter.setAdPosition(PlayActivity.this.currentPosition);
                    if (viewModel.getRecordListOrEmpty().get(position).getStyle() != 1) {
                        //还原广告位状态
                        if (viewModel.adPosition != 0) {
                            // Leaving an ad page clears its slot state.
                            restoreAdSlot(PlayActivity.this);
                        }
                        viewModel.adPosition = 0;
                        // 视频剧集
                        if (position > PlayActivity.this.pendingIndex) {
                            // The direction relative to pendingIndex becomes adSlideDirection,
                            // which playEpisode checks for downward slides.
                            Log.i("广告插入", "向下滑动 ");
                            setPendingAdIndex(PlayActivity.this, 1);
                        } else if (position < PlayActivity.this.pendingIndex) {
                            Log.i("广告插入", "向上滑动");
                            setPendingAdIndex(PlayActivity.this, 2);
                        }

                        PlayActivity.this.playEpisode(position);
                        setAdPageSelected(PlayActivity.this, false);
                        onEpisodePageSelected(PlayActivity.this);
                        // 计算要播放的剧集并请求数据
                        viewModel.checkAppScore(
                                PlayActivity.this.dialogQueue,
                                PlayActivity.this,
                                PlayActivity.this.currentEpisode == null ? (position + 1) : PlayActivity.this.currentEpisode.getEpisodeNo(),
                                ready -> {
                                    if (ready) {
                                        PlayActivity.this.videoView.A();
                                    } else {
                                        PlayActivity.this.videoView.w();
                                    }
                                });
                    } else {
                        // 广告类型
                        Log.i("广告插入", "当前是广告类型位置是：" + position);
                        // On an ad page this flag makes play state 3 release the episode player.
                        // The video pauses, and the reward button follows two_rewarded and the ad
                        // config.
                        viewModel.insertAdVisible = true;
                        viewModel.onAdPageSelected(position);
                        setAdPageActive(PlayActivity.this, true);
                        prepareAdPage(PlayActivity.this);
                        boolean enable = AdConfigHelper.canShowAds("two_rewarded");
                        PlayActivity.this.playAdapter.setRewardVisibility(enable, EmptyChecker.isNotEmpty(viewModel.getAdConfig()));
                        setAdPagePosition(PlayActivity.this, position);
                        setAdPageSelected(PlayActivity.this, true);
                    }
                    recordPageStart(PlayActivity.this, position);
                    if (viewModel.getCurrentRecord() != null && !isEpisodeSwitching(PlayActivity.this)) {
                        if (viewModel.playStatistics != null) {
                            viewModel.playStatistics.stopReasonType = StopReason.StopChangeJi;
                        }
                    }
                    setEpisodeSwitching(PlayActivity.this, false);
                    PlayActivity.this.resumePending = false;


                    // 滑动屏幕时禁止再次滑动翻页
                    binding.pager.setUserInputEnabled(false);
                    // Pager input comes back 450 ms after the selection.
                    PlayActivity.this.handler.postDelayed(() -> {
                        binding.pager.setUserInputEnabled(true);
                    }, 450L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Child clicks and the bottom bar and ad-page buttons are bound last, once the adapter
        // exists.
        playAdapter.setOnItemChildClickListener(this::onPaymentItemClick);

        binding.bottomBar.setOnClickListener(this::onRechargeClick);
        binding.adTimeContainer.unlockButton.setOnClickListener(this::onUnlockClick);
        binding.adTimeContainer.rechargeButton.setOnClickListener(this::clickRecharge);

    }

    public final IncentiveRewardsDialogStrategy getUnlockHelper() {
        // Returns null when there is no again-unlock data.
        if (EmptyChecker.isEmpty(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo())) {
            return null;
        }
        // Later calls only refresh data and texts. Constructor-only arguments such as the
        // exhibition scope and dialogQueue keep their first values.
        if (episodeHelper == null) {
            episodeHelper = new IncentiveRewardsDialogStrategy(
                    this,
                    this,
                    getPreferences(Context.MODE_PRIVATE),
                    viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo(),
                    this,
                    viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().getExhibitionScope(),
                    viewModel.videoId,
                    viewModel.getVideoInfo().getName(),
                    dialogQueue
            );
        } else {
            // 复用对象，只需刷新数据
            episodeHelper.setData(viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo());
            episodeHelper.setTexts(viewModel.videoId, viewModel.getVideoInfo().getName());
        }
        return episodeHelper;
    }


    // 显示签到栏
    public final void showSignBanner() {
        // Needs sign configs. It removes the banner ad loader and swaps the banner, cover and
        // bottom bar for the side bar, with one grid column per sign day. A click picks today's
        // unfinished config, the last one if several match, and loads the sign task when one is
        // set.
        if (EmptyChecker.isEmpty(viewModel.signInfoLiveData) || EmptyChecker.isEmpty(viewModel.signInfoLiveData.getValue()) || EmptyChecker.isEmpty(viewModel.signInfoLiveData.getValue().getSignConfigList())) {
            return;
        }
        AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_TWO_INSERT_BANNER);
        binding.sideBar.setVisibility(View.VISIBLE);
        binding.bannerContainer.setVisibility(View.GONE);
        binding.coverImage.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);


        // 设置列表数据
        int spanCount = viewModel.signInfoLiveData.getValue().getSignConfigList().size();
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        binding.episodeList.setLayoutManager(layoutManager);
        if (signAdapter == null) {
            signAdapter = new SignAdapter();
        }

        signAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (ClickThrottle.checkRepeatClick(view, 1000L)) {
                    return;
                }
                for (GetSignInTaskApi.SignConfig item : (List<GetSignInTaskApi.SignConfig>) PlayActivity.this.signAdapter.getData()) {
                    if (item.getToday() && !item.getDone()) {
                        PlayActivity.this.signConfig = item;
                    }
                }
                if (EmptyChecker.isEmpty(PlayActivity.this.signConfig)) {
                    return;
                }
                viewModel.loadSignInTaskAndShow();
            }
        });
        signAdapter.setList(viewModel.signInfoLiveData.getValue().getSignConfigList());
        binding.episodeList.setAdapter(signAdapter);
    }


    public WatchEpisodeBean.RecordsBean getNextEpisode() {
        // Returns the record after currentEpisode, which may be an ad, or null when currentEpisode
        // is missing or last.
        int index = viewModel.getRecordListOrEmpty().indexOf(currentEpisode);
        if (index != -1 && index < viewModel.getRecordListOrEmpty().size() - 1) {
            int nextIndex = index + 1;
            if (nextIndex >= viewModel.getRecordListOrEmpty().size()) {
                return viewModel.getRecordListOrEmpty().get(viewModel.getRecordListOrEmpty().size() - 1);
            }
            return viewModel.getRecordListOrEmpty().get(nextIndex);
        }
        return null;
    }


    public final void loadUnlockAd(boolean isAllUnlocked) {
        // Picks the ad id: part unlock when false, unlock-all when true and viewModel.allUnlocked
        // is set, and the retry id otherwise. Either retry-final state switches the position to
        // UNLOCK_RETRY. An empty id loads nothing.
        String unlockAdId = !isAllUnlocked ? viewModel.allUnlockStatus.getContentJson().getUnlockPartAndroidAdId()
                : (viewModel.allUnlocked ? viewModel.allUnlockStatus.getContentJson().getUnlockAllAndroidAdId() : viewModel.allUnlockStatus.getRetryAndroidId());
        if (EmptyChecker.isEmpty2(unlockAdId)) {
            return;
        }

        AdPosition adPosition = viewModel.allUnlockStatus.noRetryFinal() || viewModel.allUnlockStatus.hasRetryFinal() ? AdPosition.AD_POSITION_UNLOCK_RETRY
                : AdPosition.AD_POSITION_ALL_UNLOCK;

        // 构建广告信息对象

        AdInfo adInfo = new AdInfo.AdInfoBuilder().setEAdType("激励视频").setEAdPosition(adPosition.getDescription())
                .setETacticsGroupId(viewModel.allUnlockStatus.getGroupId()).setETacticsGroupName(viewModel.allUnlockStatus.getGroupName())
                .setETacticsId(viewModel.allUnlockStatus.getStrategyId()).setETacticsName(viewModel.allUnlockStatus.getStrategyName())
                .setEOtypeId(viewModel.allUnlockStatus.getAdPositionId()).setEOtypeName(viewModel.allUnlockStatus.getAdPositionName())
                .setEAdId(viewModel.allUnlockStatus.getAdvertiseId()).setEAdName(viewModel.allUnlockStatus.getAdName())
                .setEBookId(viewModel.videoId).setEBookName(viewModel.getCurrentDetail().getName()).setEOtypePos("付费剧集全部解锁").build();
        adInfo.position_name = viewModel.allUnlockStatus.getAdvertiseName();
        adInfo.config_name = viewModel.allUnlockStatus.getAdPositionName();
        adInfo.position_type = viewModel.allUnlockStatus.getAdCsjType();

        // 获取广告配置并展示
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = ((PlayModel) viewModel.repository).toAdConfigBean(adInfo);
        showRewardAd(adInfo, adPosition, unlockAdId, adConfig);
    }

    @Override
    public void onSpeedChanged(float speed) {
        // The speed is stored even without an episode; the report and the toast need one.
        viewModel.playSpeed = speed;
        if (currentEpisode == null) {
            return;
        }
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：倍速播放", NumberParser.formatDouble(viewModel.playSpeed) + "x", "倍速", viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());

        ActivityToast.show(this, "当前已切换为" + speed + "倍速播放");
    }


    /**
     * 获取当前集之后第一个 style 不为 1 的剧集
     */
    public WatchEpisodeBean.RecordsBean findNextPlayableEpisode(WatchEpisodeBean.RecordsBean currentEpisode) {
        // indexOf matches by equals, so the record must be in the list; otherwise the result is
        // null.
        int currentIndex = viewModel.getRecordListOrEmpty().indexOf(currentEpisode);
        if (currentIndex == -1) return null;

        List episodes = viewModel.getRecordListOrEmpty();
        for (int i = currentIndex + 1; i < episodes.size(); i++) {
            WatchEpisodeBean.RecordsBean nextEpisode = (WatchEpisodeBean.RecordsBean) episodes.get(i);
            if (nextEpisode.getStyle() != 1) {
                return nextEpisode;
            }
        }
        return null;
    }

    /**
     * 解锁完全集弹窗
     */
    public final OperationDialogStrategy getAllUnlockPopHelper() {
        // Built from the first after-unlock pop on first use; later calls only set that pop's data
        // again.
        if (EmptyChecker.isEmpty2(viewModel.allUnlockStatus.getAllUnlockAfterPopList())) return null;
        if (allUnlockPopHelper == null) {
            return allUnlockPopHelper = new OperationDialogStrategy(this, this, getPreferences(Context.MODE_PRIVATE),
                    (AllUnlockStatusApi.Bean.AllUnlockAfterPop) viewModel.allUnlockStatus.getAllUnlockAfterPopList().get(0), this,
                    ((AllUnlockStatusApi.Bean.AllUnlockAfterPop) viewModel.allUnlockStatus.getAllUnlockAfterPopList().get(0))
                            .getConfigurationDetailsVO().getExhibitionScope(), dialogQueue);
        }
        allUnlockPopHelper.setData(viewModel.allUnlockStatus.getAllUnlockAfterPopList().get(0));
        return allUnlockPopHelper;
    }


    public void refreshCurrentEpisodeStyle() {
        // A playingIndex of -1 means there is no current episode. Any exception from a stale
        // index is caught and printed.
        if (viewModel.getRecordListOrEmpty().isEmpty() || playingIndex == -1) return;
        try {
            viewModel.refreshEpisodeStyle(viewModel.getRecordListOrEmpty().get(playingIndex).getStyle() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogReport(String biTag, List list) {
        if (biTag.equals("IncentiveRewardsDialog") && EmptyChecker.isNotEmpty(list)) {
            viewModel.allUnlockStatus.getAgainUnlockIncentiveVideo().getConfigureRulesVO().setAgainUnlockIncentiveVideo(list);
            adLoader.loadImage(viewModel.allUnlockStatus.getAgainTaskPendantImage());
        }

    }

    public void applyCurrentEpisodeStyle() {
        // Same checks as refreshCurrentEpisodeStyle but without the exception guard; it tells the
        // view model whether the playing record is an ad.
        if (!viewModel.getRecordListOrEmpty().isEmpty() && playingIndex != -1) {
            viewModel.applyEpisodeStyle(viewModel.getRecordListOrEmpty().get(playingIndex).getStyle() == 1);
        }
    }

    /** An episode switch from the episode chooser is under way (no swipe stop reason). */
    public boolean episodeSwitching;
    /** The direction of the last swipe between ad slots: 1 down, 2 up. */
    public int adSlideDirection;
    /** An unlock dialog is on screen. */
    public boolean unlockShowing;
    /**
     * Set once the pager's touch interceptor is added, so setPagerTouchLocked never adds a second
     * one.
     */
    private boolean pagerTouchListenerAdded;
    /** The countdown taken over in initView once onResume has started the watch task's. */
    private TaskCountDownTimerHandler takenOverCountDown;

    /** A page is about to be bound: the previous episode's player is released first. */
    private void prepareEpisode(int position) {
        releaseCurrentPlayer();
        playingIndex = position;
    }

    /** A new page starts with its controls shown. */
    private void resetPlayerViews() {
        setControlsVisible(false);
    }

    private void resetPaymentState() {
        // With 0, a later handlePaymentReturn unlocks the current page instead of refreshing
        // membership.
        paymentType = 0;
    }

    private void onFirstLoad(Boolean loaded) {
        // Null or false leaves isFirstLoad true.
        isFirstLoad = !Boolean.TRUE.equals(loaded);
    }

    private static void accessOnSignDialogDismissed(PlayActivity activity) {
        activity.isSignShown = false;
    }

    private static void setUnlockShowing(PlayActivity activity, boolean showing) {
        activity.unlockShowing = showing;
    }

    /** The unlocked episode plays, its lock page gone. */
    private static void onUnlockFinished(PlayActivity activity) {
        hideUnlockPage(activity);
        activity.startPlayback();
    }

    private static void accessOnEpisodeDialogClosed(PlayActivity activity) {
        activity.resumePlayback();
    }

    private static void accessSetEpisodeSelected(PlayActivity activity, boolean selected) {
        activity.episodeSwitching = selected;
    }

    private static void accessSetSwitchByUser(PlayActivity activity, boolean byUser) {
        activity.isPageSelectedByUser = byUser;
    }

    private static boolean isEpisodeSwitching(PlayActivity activity) {
        return activity.episodeSwitching;
    }

    private static void setEpisodeSwitching(PlayActivity activity, boolean switching) {
        activity.episodeSwitching = switching;
    }

    private static void setPendingAdIndex(PlayActivity activity, int direction) {
        activity.adSlideDirection = direction;
    }

    private static void setAdPageSelected(PlayActivity activity, boolean selected) {
        activity.isPageSelected = selected;
    }

    private static void setAdPageActive(PlayActivity activity, boolean active) {
        activity.adPlaying = active;
    }

    private static void setAdPagePosition(PlayActivity activity, int position) {
        activity.lastAdIndex = position;
    }

    /** Leaving an ad page: its slot is no longer active. */
    private static void restoreAdSlot(PlayActivity activity) {
        activity.adPlaying = false;
        activity.lastAdIndex = -1;
    }

    /** An ad page is shown: the episode's video stops. */
    private static void prepareAdPage(PlayActivity activity) {
        activity.pausePlayback();
    }

    private static void onEpisodePageSelected(PlayActivity activity) {
        activity.adPlaying = false;
    }

    /** When the page was entered, for the stay time of the page. */
    private static void recordPageStart(PlayActivity activity, int position) {
        activity.enterTime = System.currentTimeMillis();
        activity.lastPosition = position;
    }

    /** The banner slot is emptied before its next ad. */
    private static void resetAdBanner(PlayActivity activity) {
        activity.binding.bannerContainer.removeAllViews();
    }

    /** A failed unlock: the ad state is refreshed when the failure asks for it. */
    private static void onAdResultChanged(PlayActivity activity, boolean refresh) {
        activity.adRefreshNeeded = refresh;
    }

    private static void showLockDialog(PlayActivity activity) {
        // The plain detainment path: not from exit, not strong and not from the pendant.
        activity.showUnlockDialog(false, false, false);
    }

    /** The lock page of the current episode: the payment view. */
    private static void showUnlockPage(PlayActivity activity) {
        if (activity.paymentView != null && activity.paymentBean != null && activity.currentEpisode != null) {
            activity.showPaymentView();
        }
    }

    private static void hideUnlockPage(PlayActivity activity) {
        if (activity.paymentView != null) {
            activity.paymentView.setVisibility(View.GONE);
        }
    }

    private static void refreshSignConfig(PlayActivity activity) {
        // Reloads sign-in data after every all-unlock update.
        activity.viewModel.loadSignInTask();
    }

    private static void setUnlockAllState(PlayActivity activity, boolean allUnlocked) {
        // Records the full unlock and refreshes the pendant, which then hides and destroys it
        // because the campaign no longer applies.
        activity.viewModel.allUnlocked = allUnlocked;
        activity.refreshUnlockPendant();
    }
}
