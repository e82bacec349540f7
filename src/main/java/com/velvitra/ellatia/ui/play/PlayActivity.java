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
import panel.PlayPanel;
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

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.b_2,
        ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d,
        PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener,
        DramaDetailsView.d, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {
    public long lastTimestamp;
    public int paymentType;
    public boolean isForeground;
    public int playCount;
    public TaskCountDownTimerHandler countDownHandler;
    public GoldFloatWindow goldFloatWindow;
    public ImageFloatWindow imageFloatWindow;
    public UrlImageFloatWindow urlImageFloatWindow;
    public PlayPanel playPanel;
    public BackPopDialog backPopDialog;
    public PayVideoDetainmentDialog payVideoDetainmentDialog;
    public VideoWelfareDialog videoWelfareDialog;
    public UnlockDetainmentDialog unlockDetainmentDialog;
    public TaskTimerManager taskTimerManager;
    public String ellatiaName;
    public String episodeName;
    public boolean isMuted;
    public DialogManager dialogManager;
    public TitleView titleView;
    public PaymentView paymentView;
    public int currentIndex;
    public GiftUpView giftUpView;
    public VideoPlayControllerView playControllerView;
    public SignAdapter signAdapter;
    public PlayStatusLayout1 statusLayout;
    public SignInDialog signInDialog;
    public CollectView collectView;
    public PopupQueue popupQueue;
    public PlayAdapter playAdapter;
    public GetSignInTaskApi.SignConfig signConfig;
    public VideoView videoView;
    public int currentEpisodeIndex;
    public String ellatiaId;
    public int totalEpisodes;
    public OperationDialogStrategy operationDialogStrategy;
    public long enterTime;
    public IncentiveRewardsDialogStrategy incentiveRewardsDialogStrategy;
    public StandardVideoController videoController;
    public boolean isCollected;
    public WatchEpisodeBean.RecordsBean currentRecord;
    public boolean isPaidDrama;
    public PaymentBean paymentBean;
    public FullScreenAdDialog fullScreenAdDialog;
    public NetworkMonitor networkMonitor;
    public SlideCountdownGuard slideCountdownGuard;
    public int interstitialState;
    public final String chooseEpisodeDialogTag = "ChooseEpisodeDialog";
    public final String resolutionRatioDialogTag = "ResolutionRatioDialog";
    public Handler handler = new Handler();
    public boolean durationReached = false;
    public boolean halfwayReached = false;
    public boolean isPlaying = false;
    public boolean chaseReported = false;
    public String currentTag = null;
    public boolean isDragging = false;
    public boolean isPaused = false;
    public boolean controlsShown = false;
    public int lastSelectedIndex = -1;
    /**
     * -1 never equals a page index, so no page counts as the ad page until this is set.
     */
    public int adIndex = -1;
    public boolean isFirstLoad = true;
    public boolean adRemoveScheduled = false;
    public int pendingIndex = -1;
    public TaskListApi.Bean.TaskListBean.ItemListBean currentTask = null;
    /**
     * Kept as one final instance so handler.removeCallbacks can find and cancel the pending hide.
     */
    public final Runnable hideControlsRunnable = this::hideControls;
    /**
     * AndroidX requires registration before the activity is started, which a field initializer
     * satisfies.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPlayResult
    );
    public boolean isPageSelectedByUser = true;
    public boolean isNetworkReady = true;
    public int lastAdIndex = -1;
    public boolean isSignShown = false;
    public boolean isPageSelected = true;
    public boolean isVideoWelfareDialogShowing = false;
    public int rewardCount = 0;
    // Subscriber for share results; it unregisters itself after handling one
    public final Object shareEventSubscriber = new Object() {
        // Priority 100 puts this subscriber ahead of lower-priority subscribers in the same thread
        // mode. Events whose tag does not contain "PlayActivity" are ignored, and the subscriber
        // stays registered.
        @Subscribe(priority = 100)
        public void onEvent(ShareResultEvent event) {
            // 只处理本页面的分享
            if (!TextUtils.isEmpty(event.tag) && event.tag.contains("PlayActivity")) {
                // 回调分享结果
                if (event.success) {
                    // The share tag is used once: the first success toasts under it and clears it,
                    // so later successes fall back to the plain toast.
                    if (PlayActivity.accessShareTag(PlayActivity.this) != null) {
                        ActivityToast.showToastWithTag(PlayActivity.this, PlayActivity.accessShareTag(PlayActivity.this), "分享成功");
                        PlayActivity.accessSetShareTag(PlayActivity.this, null);
                    } else {
                        ActivityToast.showToast(PlayActivity.this, "分享成功");
                    }
                } else {
                    ActivityToast.showToast(PlayActivity.this, "分享失败");
                }
                // Only a matching event unregisters the subscriber, whether the share succeeded or
                // failed.
                EventBus.getDefault().unregister(PlayActivity.accessShareEventSubscriber(PlayActivity.this));
            }
        }
    };

    private void handlePaymentReturn() {
        int type = paymentType;
        // Any paymentType other than 1 or 2, including the default 0, only re-checks unlock for
        // the current page. Values 1 and 2 refresh member data and reload the episode instead.
        if (type != 1 && type != 2) {
            ((PlayVM) viewModel).checkEpisodeUnlock(((ActivityPlayBinding) binding).viewPager.getCurrentItem(), true, false);
        } else {
            ((PlayVM) viewModel).getMemberInfo().setMemberTerminate(false);
            ((PlayVM) viewModel).refreshUserInfo();
            changeResolution(0, Resolution.ExtremelyHigh);
            ((PlayVM) viewModel).reloadCurrentEpisode();
            // The episode list is refreshed only when getFree() is 1.
            if (((PlayVM) viewModel).getEllatiaInfo().getFree() == 1) {
                refreshEpisodeList();
            }
        }
    }

    /**
     * 更新有视频任务数据
     */
    private void reportTaskProgress(String taskId, String type) {
        ((PlayVM) viewModel).reportTaskProgress(taskId, type, new Callback() {
            public void handleResult(ReportTaskProgressApi.Bean reportBean) {
                // Only status 2 completes a task locally, and only for these two task types. Any
                // other status or type leaves the timers untouched.
                if (reportBean.getStatus() == 2 && type.equals(TaskType.DAY_VIEW_RECOMMEND.getKey())) {
                    taskTimerManager.completeTask(TaskType.DAY_VIEW_RECOMMEND.getKey());
                }

                if (reportBean.getStatus() == 2 && type.equals(TaskType.DAY_TREASURECHEST.getKey())) {
                    taskTimerManager.completeTask(TaskType.DAY_TREASURECHEST.getKey());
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
        // Millisecond values become whole seconds, truncated; for example, 65,432 ms is reported
        // as 65. This must run while videoView is still attached, before y() and removal below.
        reportWatchProgress((int) (videoView.getCurrentPosition() / 1000L), (int) videoView.getWatchedDuration() / 1000);
        // Per-episode flags and counters start fresh for the next episode.
        durationReached = false;
        halfwayReached = false;
        isPlaying = false;
        chaseReported = false;
        rewardCount = 0;
        playCount = 0;
        ((PlayVM) viewModel).setCountingDown(false);
        if (statusLayout != null) {
            statusLayout.reset();
        }
        ((PlayVM) viewModel).cancelCountDown();
        // Unlike statusLayout, paymentView and giftUpView, networkMonitor and videoView are not
        // null-checked and must already exist.
        networkMonitor.reset();
        if (paymentView != null && paymentView.getVisibility() == View.VISIBLE) {
            paymentView.setVisibility(View.GONE);
        }
        if (giftUpView != null && giftUpView.getVisibility() == View.VISIBLE) {
            giftUpView.setVisibility(View.GONE);
        }
        videoView.y();
        removeViewFormParent(videoView);
    }

    private void scheduleHideControls() {
        // Nothing is scheduled while paused or when controls are hidden. Removing first keeps a
        // single pending hide, so each call restarts the 3 s delay.
        if (!isPaused && controlsShown) {
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 3000L);
        }
    }

    public static void clearInsertTag(WatchEpisodeBean.RecordsBean currentEpisode) {
        currentEpisode.hasInsertTag = false;
    }

    private void showAdAtPosition(int currentItem) {

        // Reset on every call, even when this page holds no ad.
        interstitialState = 0;
        // currentItem must be a valid index into the record list even when the page is not an ad,
        // or get throws.
        WatchEpisodeBean.RecordsBean recordsBean = (WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(currentItem);
        if (adIndex == currentItem) {
            if (recordsBean.getStyle() == 1) {
                // Counts ad pages reached. The first one loads the next draw ad; later ones may
                // drop earlier ads instead.
                ++((PlayVM) viewModel).adPosition;
                Log.e("广告插入", "bianli adPageNum=" + ((PlayVM) viewModel).adPosition + "-------SIZE="+((PlayVM) viewModel).getRecordListOrEmpty().size());
                if (((PlayVM) viewModel).adPosition == 1) {
                    Log.e("TTDrawAd", "显示广告下标=加载下一个"+((PlayVM) viewModel).adPosition);
                    // ---------------------【加载下一个】
                    ((PlayVM) viewModel).loadNextDrawAd(PlayActivity.this);
                } else {
                    // ---------------------【删除前面的】
                    WatchEpisodeBean.RecordsBean recordsBean2 = (WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(adIndex);
                    // Earlier ads are removed only for a CUSTOMER_DRAW_STRONG ad whose index is
                    // not 1.
                    if (recordsBean2.getDrawCacheAd().getAdType() == AdType.CUSTOMER_DRAW_STRONG && recordsBean2.getDrawCacheAd().getIndex() != 1) {
                        removeAdsBefore(currentItem, true);
                        Log.e("广告插入", "bianli 移除头上的广告=" + ((PlayVM) viewModel).adPosition + "-------SIZE="+((PlayVM) viewModel).getRecordListOrEmpty().size());
                    }
                }

                CachedAd drawCacheAd = recordsBean.getDrawCacheAd();
                playAdapter.setAdCountdown(drawCacheAd.getWatchTime(), recordsBean.getBottomBtnWord());

                resetPlaybackState();

                // The lambda captures currentItem as it is now, and refreshItem runs 250 ms later.
                handler.postDelayed(() -> refreshItem(currentItem), 250L);

            }
        }
    }

    /**
     * 签到弹窗
     */
    private void showSignDialog() {
        // One dialog is built once and reused; later calls only hand it the latest sign-in data.
        if (signInDialog == null) {
            signInDialog = new SignInDialog(this, true, this, (GetSignInTaskApi.Bean) ((PlayVM) viewModel).signInTaskData.getValue());
        } else {
            signInDialog.setSignBean((GetSignInTaskApi.Bean) ((PlayVM) viewModel).signInTaskData.getValue());
        }

        // The helper is replaced on every call, before the isShowing check, so a dialog already
        // showing also gets it. Only dismissal notifies accessOnSignDialogDismissed.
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
        signInDialog.setSourceInfo(ellatiaId, ((PlayVM) viewModel).getEllatiaInfo() == null ? null : ((PlayVM) viewModel).getEllatiaInfo().getName());
        // The queue is set as listener before the dialog is enqueued.
        signInDialog.setListener(popupQueue);
        popupQueue.enqueue(signInDialog);
    }

}
