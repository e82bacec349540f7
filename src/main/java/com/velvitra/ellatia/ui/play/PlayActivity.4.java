package com.velvitra.ellatia.ui.play;

import app.floatwindow.ImageFloatWindow;
import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import app.storage.CloudPrefs;
import app.task2.TaskType;
import app.ui.util.NetworkMonitor;
import ad.cache.CachedAd;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.GetAddUpdateGiftApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.bean.GlobalAdConfigBean;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.bean.BannerExposureEvent;
import com.velvitra.ellatia.sensors.bean.UnlockPopEvent;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatWindow;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.OperationDialogStrategy;
import com.velvitra.ellatia.ui.play.helper.SlideCountdownGuard;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.ss.ttvideoengine.Resolution;
import dialog.AdResultDialog;
import dialog.FullScreenAdDialog;
import toast.ActivityToast;
import java.util.List;
import java.util.Objects;

import listener.ActivityCenterListener;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements
        ActivityCenterListener,
        BaseVideoView.b_2,
        ResolutionRatioDialog.ResolutionChangeListener,
        TitleView.d,
        ProgressView.d,
        PaymentView.d,
        CollectView.c_2,
        PlayStatusLayout1.StatusClickListener, DramaDetailsView.d, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {

    public GoldFloatWindow floatingWindow;
    public ImageFloatWindow adHelper;
    public UrlImageFloatWindow adLoader;
    public TaskTimerManager episodeAdCallback;
    public DialogManager dialogManager;
    public TitleView titleView;
    public PaymentView paymentView;
    public GiftUpView giftUpView;
    public CollectView collectView;
    public PopupQueue signHelper2;
    public PlayAdapter playAdapter;
    public VideoView videoView;
    public int currentEpisodeIndex2;
    public long lastTimestamp;
    public StandardVideoController videoController;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public PaymentBean paymentBean;
    public FullScreenAdDialog interstitialAd;
    public SlideCountdownGuard rewardHelper;
    public int interstitialState;
    public boolean halfwayReached;
    public boolean controlsHidden;
    public int currentIndex3;
    public TaskListApi.Bean.TaskListBean.ItemListBean currentCircleTask;
    public boolean isNetworkReady;
    public final Object syncLock;

    // ---------- 任务回调 ----------
    public final void onTaskComplete(boolean isAllFinish,
                                     TaskListApi.Bean.TaskListBean.ItemListBean task,
                                     String taskType) {
        Log.d("PlayActivity", "任务完成：" + taskType + " isAllFinish=" + isAllFinish);
        TaskType newVideo = TaskType.NEW_VIDEO;
        // New-video progress is reported on every call. The reward toast and the view model notice
        // happen only when all are finished.
        if (taskType.equals(newVideo.getKey())) {
            reportTaskProgress(task.getId(), taskType);
            if (isAllFinish) {
                ActivityToast.showReward(this, task.getRewardYuan());
                viewModel.onTaskFinished(newVideo);
            }
        } else if (taskType.equals(TaskType.DAY_VIEW_RECOMMEND.getKey())) {
            // 推荐列表中有当前视频才上报
            java.util.Optional<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean> any = task.getRecommendVedioList().stream()
                    .filter(Objects::nonNull)
                    .filter(this::isCurrentVideo)
                    .findFirst();
            // Daily recommend progress counts only when the current video is in the task's
            // recommend list. Task types not matched here are ignored.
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

    @Override
    public void onPlayCompleted(boolean b) {
        if (controlsHidden) {
            setControlsVisible(false);
            scheduleAutoHide();
        } else if (b) {
            videoController.N(false);
        }
    }

    /**
     * Unlike applyResolution, this also rebuilds strategy sources and shows the definition toast.
     */
    public final void changeResolution(int position, Resolution resolution) {
        viewModel.currentResolution = resolution;
        videoView.setResolution(viewModel.currentResolution);
        prepareStrategySources();
        viewModel.showDefinitionToast(position);
    }

    public final void updateDetails(DetailsApi.Bean videoDetailDTO) {
        // Details that arrive before the adapter exists are dropped.
        if (playAdapter == null) {
            return;
        }
        playAdapter.cacheDetails(videoDetailDTO);
    }

    /**
     * 全局解锁神策数据上报
     */
    public final void reportUnlockData(String positionId, String positionName) {
        // Any failure while building the event is logged and swallowed, including a missing detail
        // or unlock bean, so tracking never breaks playback.
        try {
            new UnlockPopEvent.Builder(positionId)
                    .positionName(positionName)
                    .dramaName(viewModel.getCurrentDetail().getName())
                    .dramaId(viewModel.getCurrentDetail().getId())
                    .strategyId(viewModel.allUnlockBean.getStrategyId())
                    .positionType("运营位")
                    .advertiseId(viewModel.allUnlockBean.getAdvertiseId())
                    .adName(viewModel.allUnlockBean.getAdName())
                    .unlockCondition(String.valueOf(viewModel.allUnlockBean.getConfigureRules().getWatchAdvertisementsNum()))
                    .unlockProgress(String.valueOf(viewModel.allUnlockBean.getWatchTimes()))
                    .build()
                    .track();
        } catch (Exception e) {
            Log.e("神策数据上报", "全局解锁神策数据上报数据异常");
        }
    }

    public final void onEpisodeLoaded(WatchEpisodeBean episode) {
        if (playAdapter == null) return;
        playAdapter.cacheDetails(viewModel.getCurrentDetail());
        playAdapter.setList(viewModel.getRecordListOrEmpty());
        if (viewModel.backPopShown) {
            if (floatingWindow != null) {
                floatingWindow.dismiss();
                floatingWindow = null;
            }
            if (episodeAdCallback != null) {
                episodeAdCallback.release();
            }

            int index = indexOfEpisodeNo(viewModel.getCurrentRecordBean().getEpisodeNo());
            // The current record is looked up by id in the reloaded list, so it points at the
            // object from the new list rather than the old one.
            for (int i = 0; i < viewModel.getRecordListOrEmpty().size(); i++) {
                WatchEpisodeBean.RecordsBean bean = viewModel.getRecordListOrEmpty().get(i);
                if (viewModel.getCurrentRecordBean().getId().equals(bean.getId())) {
                    viewModel.setCurrentRecord(bean);
                    break;
                }
            }
            // The pager is already on this index, so setCurrentItem would not change the page.
            // Playback is started directly instead.
            if (index == currentIndex3) {
                playEpisode(index);
            } else {
                binding.pager.setCurrentItem(index, false);
            }

        } else {
            // With no stored index, the position comes from the detail's watched episode number.
            // Otherwise the stored value is passed to indexOfEpisodeNo as an episode number and
            // replaced by the index it returns.
            if (currentEpisodeIndex2 <= 0) {
                currentEpisodeIndex2 = indexOfEpisodeNo(viewModel.getCurrentDetail().getWatchedEpisodeNo());
            } else {
                currentEpisodeIndex2 = indexOfEpisodeNo(currentEpisodeIndex2);
            }
            int targetIndex = currentEpisodeIndex2;
            // Index 0 is where the pager starts, so it is only moved for later episodes, without
            // animation.
            if (targetIndex > 0) {
                binding.pager.setCurrentItem(targetIndex, false);
            }
            // The server play position is used only when no local position is set yet, converted
            // from seconds to ms. For example, 95 s becomes 95000.
            if (lastTimestamp <= 0)
                lastTimestamp = viewModel.getCurrentDetail().getPlaySecond() * 1000L;
        }
        // Both branches store currentEpisodeIndex2 here. The back-pop branch leaves it as it was
        // before this load.
        viewModel.unlockCount = currentEpisodeIndex2;
        // The flag is cleared so the next load takes the normal branch.
        viewModel.backPopShown = false;

    }

    /**
     * 给 ViewPager2 挂上倒计时滑动限制
     */
    public void startSwipeGuide(int seconds, int history, int max) {
        RecyclerView pagerRv = (RecyclerView) binding.pager.getChildAt(0);
        if (pagerRv == null) return;
        // The previous guard is detached first so two guards never act on the same pager.
        if (rewardHelper != null) rewardHelper.detach();
        rewardHelper = new SlideCountdownGuard(binding.pager, pagerRv);
        rewardHelper.setUpLimit(history);
        rewardHelper.setDownLimit(max);
        // The limit is given in seconds and passed on in ms.
        rewardHelper.setCountdown(seconds * 1000L, viewModel.getRevealBtnWord());
        rewardHelper.attach();
    }

    public final void onPaymentLoaded(PaymentBean chargeInfo) {
        paymentBean = chargeInfo;
        // currentEpisode must be set before payment info arrives, because it is read here without
        // a null check.
        if (currentEpisode.isLockFlag()) showUnlockButton();
    }

    /**
     * 拦截 ViewPager2 的滑动，倒计时结束前不可滑动
     */
    public void setPagerTouchLocked(ViewPager2 pager, boolean networkStatus) {
        // Calls with an unchanged status return early, so repeated calls do not add another touch
        // listener.
        if (isNetworkReady == networkStatus) {
            return; // 状态没有改变，直接返回
        }
        isNetworkReady = networkStatus;

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0. It can be missing
        // before layout.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        if (rv == null) return;

        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                // Only ACTION_MOVE is intercepted, so taps still reach the page's own views while
                // the countdown runs.
                if (e.getAction() == MotionEvent.ACTION_MOVE && !PlayActivity.isCountdownFinished(PlayActivity.this)) {
                    // 如果倒计时未结束，阻止滑动，并显示 Toast
                    PlayActivity.this.showToast("倒计时结束后可滑动");
                    return true; // 拦截事件
                }
                return super.onInterceptTouchEvent(view, e);
            }
        });
    }

    public final void applyResolution(Resolution res) {
        viewModel.currentResolution = res;
        videoView.setResolution(viewModel.currentResolution);
    }

    public final void onEpisodeSwitch(Integer episodeNo) {
        // The episodeNo argument is not used. The current pager index decides which episode is
        // checked and played.
        checkInsertAd(currentIndex3);
        playEpisode(currentIndex3);
    }

    public final void showRewardEndDialog() {
        if (!EmptyChecker.isEmpty(viewModel.globalAdConfig)
                && !EmptyChecker.isEmpty(viewModel.globalAdConfig.getRewardedAdvertiseConfigVO())) {
            new AdResultDialog(this, viewModel.globalAdConfig.getRewardedAdvertiseConfigVO().getContent().getEndWord()).show();
        }
    }

    @Override
    public void onRuleClicked() {
        // The rule page URL is activityCenterUrl + "rule-description/" + video id. A missing key
        // or bad JSON is caught and nothing opens.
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
        WatchEpisodeBean.RecordsBean episode = currentEpisode;
        // Episodes that already have the add-on gift show no unlock button. After that, the
        // all-unlock title wins over the ad-unlock button, and otherwise the button is turned off.
        if (episode != null && episode.getHasAddGift() == 1) {
            return;
        }
        if (EmptyChecker.isNotEmpty(viewModel.allUnlockBean)
                && EmptyChecker.isNotEmpty(viewModel.allUnlockBean.getConfigureRules().getToBeUnlockedBtnTitle())) {
            paymentView.setFreeGetVipContent(viewModel.allUnlockBean.getConfigureRules().getToBeUnlockedBtnTitle());
            trackAdEvent("BannerExp", null, "待解锁页按钮", "付费剧集全部解锁", null, null, null);
            return;
        }
        PaymentBean payment = paymentBean;
        if (payment != null && payment.getIsAd() == 1) {
            GlobalAdConfigBean adConfig = viewModel.parseGlobalAdConfig(paymentBean.getChargeJson(), paymentBean.getContentJson());
            paymentView.setVisibility(View.VISIBLE);
            paymentView.c(true, adConfig.getAdUnlockBtnText());
            if (viewModel.getCurrentDetail() != null) {
                BannerEventReporter.reportPaymentAdExposure(paymentBean, viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName());
            }
        } else {
            paymentView.c(false, "");
        }
    }

    public final void onPlayNext(Boolean refresh) {
        if (refresh) {
            refreshEpisodeList();
        } else {
            // This moves to the next page with animation. A refresh reloads the list instead.
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
        }
    }

    public final void updateTaskCountdown(List list, boolean active, boolean withGift) {
        GoldFloatWindow window = floatingWindow;
        boolean allDone = true;
        // A window whose content view is gone is dismissed and rebuilt rather than reused.
        if (window == null) {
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
        // Rewards are summed only for status 2 items that come before the first status 1 or 5
        // item. For example, statuses [2 (reward 10), 2 (reward 20), 1] start the countdown with
        // earned = 30. Items after the in-progress one are never summed.
        for (int i = 0; i < list.size(); i++) {
            TaskListApi.Bean.TaskListBean.ItemListBean item = (TaskListApi.Bean.TaskListBean.ItemListBean) list.get(i);
            if (item.getStatus() == 2) {
                earned += item.getReward();
            }
            if (item.getStatus() == 1 || item.getStatus() == 5) {
                TaskListApi.Bean.TaskListBean.ItemListBean task = currentCircleTask = item;
                floatingWindow.startCountdown(1000L * task.getCircleSecond(), currentCircleTask.getCircleTotalCount(),
                        currentCircleTask.getCircle1Reward(), currentCircleTask.getReward(), earned,
                        currentCircleTask.getCircleCount());
                allDone = false;
                break;
            }
        }
        // With no status 1 or 5 item, the window shows finished with the total of every status 2
        // reward. An empty list gives 0.
        if (allDone) {
            floatingWindow.setFinished(earned);
        }
        // The countdown is always started first and then paused when the screen is not active, so
        // it keeps its values for later resumption.
        if (!active) {
            floatingWindow.pause();
        }
    }

    public final void onTaskRefresh(Boolean refresh) {
        if (refresh) {
            viewModel.requestTaskList(this);
        }
    }

    public final void showInterstitialAd() {
        // The state is set to 1 before the checks, so it stays 1 even when no ad is shown.
        interstitialState = 1;
        List list = viewModel.getInterstitialAds();
        if (EmptyChecker.isEmpty(list)) {
            return;
        }
        // Only the first cached ad is used, and only if it holds an ad object.
        if (((CachedAd) list.get(0)).getAd() == null) {
            return;
        }
        FullScreenAdDialog dialog = interstitialAd;
        // One dialog instance is kept and reused with the newest ad.
        if (dialog == null) {
            interstitialAd = new FullScreenAdDialog(this, true, this, (CachedAd) list.get(0));
        } else {
            dialog.setAd((CachedAd) list.get(0));
        }
        interstitialAd.setDialogCallback(new DialogCallback() {
            @Override
            public void onDialogDismissed(String actionName) {
                Log.i("广告插入", "TTInterstitialAd插屏广告显示出来");
                if (PlayActivity.getVideoView(PlayActivity.this) != null) {
                    PlayActivity.getVideoView(PlayActivity.this).pause();
                    Log.i("广告插入", "TTInterstitialAd插屏广告显示出来,暂停");
                }
                ((PlayVM) PlayActivity.getViewModel(PlayActivity.this)).onInterstitialShown(PlayActivity.this);
            }

            @Override
            public void onDialogClosed(String actionName) {
                if (PlayActivity.getVideoView(PlayActivity.this) != null) {
                    PlayActivity.getVideoView(PlayActivity.this).resume();
                }
            }
        });
        Log.i("广告插入", "TTInterstitialAd插屏广告显示出来showFullScreenAd");
        // The ad goes into the popup queue instead of being shown directly.
        signHelper2.enqueue(interstitialAd);
    }

    @Override
    public void onDialogDismissed(String actionName) {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public final void onPaymentResult(PaymentResultsApi.Bean result) {
        if (EmptyChecker.isNotEmpty(result)) {
            // Payment state is reset before any charge pop is shown.
            resetPaymentState();
            if (EmptyChecker.isNotEmpty(result.getChargePopBean())) {
                showUnlockPop(false, result.getChargePopBean());
            }
        }
    }

    public final void onAddUpdateGiftLoaded(GetAddUpdateGiftApi.Bean gift) {
        // Exposure is tracked before the gift check, so it is reported even when no gift view is
        // shown.
        new BannerExposureEvent.Builder("BannerExp")
                .dramaId(viewModel.dramaId)
                .dramaName(viewModel.getCurrentDetail().getName())
                .adPositionId(viewModel.giftAdPosition.getAdPositionId())
                .adPositionName(viewModel.giftAdPosition.getAdPositionName())
                .pageName("二级播放器加更礼")
                .groupId(String.valueOf(viewModel.giftAdPosition.getGroupId()))
                .groupName(viewModel.giftAdPosition.getGroupName())
                .strategyId(viewModel.giftAdPosition.getStrategyId())
                .strategyName(viewModel.giftAdPosition.getStrategyName())
                .advertiseId(viewModel.giftAdPosition.getAdvertiseId())
                .adName(viewModel.giftAdPosition.getAdName())
                .build()
                .track();
        if (EmptyChecker.isEmpty(gift.getExtraUpdateGift())) {
            return;
        }
        giftUpView.setVisibility(View.VISIBLE);
        giftUpView.setTimeContent(gift.getExtraUpdateGift().getGuideText());
        giftUpView.setNumContent(gift.getExtraUpdateGift().getSecondGuideText());
        giftUpView.setRuleUrl(gift.getExtraUpdateGift().getRuleDescription());
        // A progress count appears only when more than one lock reward exists. Otherwise only the
        // end text is set.
        if (gift.getExtraUpdateGift().getLockRewardNum() > 1) {
            giftUpView.q(gift.getExtraUpdateGift().getManyBtnText(), gift.getExtraUpdateGift().getHasWatchLockRewardNum(),
                    gift.getExtraUpdateGift().getLockRewardNum());
        } else {
            giftUpView.setNumEnd(gift.getExtraUpdateGift().getManyBtnText());
        }
        if (gift.getExtraUpdateGift().getEpisodesPerUnlock() != 0
                && !TextUtils.isEmpty(gift.getExtraUpdateGift().getOnceBtnText())) {
            giftUpView.settNumLockVisibility(gift.getExtraUpdateGift().getEpisodesPerUnlock() != 0);
            if (EmptyChecker.isNotEmpty(viewModel.getEpisodePage().getRecords())
                    && EmptyChecker.isNotEmpty(gift.getExtraUpdateGift().getOnceBtnText())) {
                // 可一次解锁的集数不超过剩余集数
                int min = Math.min(gift.getExtraUpdateGift().getEpisodesPerUnlock(),
                        viewModel.getEpisodePage().getRecords().size() - currentEpisode.getEpisodeNo() + 1);
                giftUpView.setNumLock(gift.getExtraUpdateGift().getOnceBtnText().replace("{0}", String.valueOf(min)));
            }
        } else {
            giftUpView.settNumLockVisibility(false);
        }
    }

    public final void onAllUnlockStatusChanged(Boolean changed) {
        // Only the "finish" status adds strategies. Any other status hides the URL window and
        // drops the incentive strategy.
        if ("finish".equals(viewModel.allUnlockBean.getAllUnlockStatus())) {
            if (EmptyChecker.isNotEmpty(viewModel.allUnlockBean.getAllUnlockAfterPopList())) {
                dialogManager.addStrategy(getAllUnlockPopHelper());
            } else {
                dialogManager.removeStrategy(OperationDialogStrategy.class);
            }
            if (EmptyChecker.isNotEmpty(viewModel.allUnlockBean.getAgainUnlockIncentiveVideo())) {
                dialogManager.addStrategy(getUnlockHelper());
                toggleAgainTaskPendant(true);
                dialogManager.showNext();
            } else {
                BaseFloatWindow window = adLoader;
                if (window != null && window.isShowing()) {
                    adLoader.hide();
                }
                dialogManager.removeStrategy(IncentiveRewardsDialogStrategy.class);
            }
            int episodeNo;
            // Without a current episode the number falls back to unlockCount + 1. For example, 4
            // gives 5.
            if (EmptyChecker.isEmpty(currentEpisode)) {
                episodeNo = viewModel.unlockCount + 1;
            } else {
                episodeNo = currentEpisode.getEpisodeNo();
            }
            // The dialog manager gets the episode only when no add-on gift was added to it.
            if (EmptyChecker.isEmpty(currentEpisode) || currentEpisode.getHasAddGift() == 0) {
                dialogManager.updateEpisode(episodeNo, viewModel.getCurrentDetail().getPayEpisode(), true);
            }
            Log.i("UnlockLog", "当前播放的集" + episodeNo + "----------------收费集"
                    + viewModel.getCurrentDetail().getPayEpisode());
        } else {
            BaseFloatWindow window = adLoader;
            if (window != null && window.isShowing()) {
                adLoader.hide();
            }
            // dialogManager is null-checked only on this branch.
            DialogManager manager = dialogManager;
            if (manager != null) {
                manager.removeStrategy(IncentiveRewardsDialogStrategy.class);
            }
        }
    }

    public final void showDefaultFloatingWindow(boolean active, boolean withGift) {
        BaseFloatWindow imageWindow = adHelper;
        // The gold window runs its own countdown only while neither the image window nor the URL
        // image window is showing.
        if (imageWindow == null || !imageWindow.isShowing()) {
            BaseFloatWindow urlWindow = adLoader;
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
                // A fresh window gets a default cycle, read with the argument order used in
                // startCountdown above: 20000 ms per cycle, Integer.MAX_VALUE total cycles, 20 per
                // cycle, no task reward, nothing earned yet, and cycle count 1. Any path that
                // reaches here, new or reused window, restarts that default cycle.
                floatingWindow.startCountdown(20000L, Integer.MAX_VALUE, 20, 0, 0, 1);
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
}
