package com.velvitra.ellatia.ui.play;

import ad.cache.AdConfigHelper;
import ad.cache.CachedAd;
import ad.config.AdPosition;
import ad.config.AdType;
import app.ads.FeedAdLoader;
import app.ad.AdManager;
import app.floatwindow.ImageFloatWindow;
import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import app.ui.util.NetworkMonitor;
import app.ui.util.NetworkUtils;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.PlaySensorEvent;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.SlideCountdownGuard;
import com.velvitra.ellatia.ui.play.helper.TaskTimerManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.ss.ttvideoengine.Resolution;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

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

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener
        , BaseVideoView.b_2, ResolutionRatioDialog.ResolutionChangeListener, TitleView.d
    , ProgressView.d, PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener, DramaDetailsView.d
    , WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {
    public boolean resumePending;
    public int watchedDuration;
    public TaskCountDownTimerHandler taskCountDownTimerHandler;
    public GoldFloatWindow floatingWindow;
    public ImageFloatWindow adHelper;
    public UrlImageFloatWindow adLoader;
    public TaskTimerManager episodeAdCallback;
    public DialogManager dialogManager;
    public TitleView titleView;
    public int lastPosition;
    public CollectView collectView;
    public PlayAdapter playAdapter;
    public VideoView videoView;
    public int currentPosition;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public SlideCountdownGuard rewardHelper;
    public int interstitialState;
    public final String sourceTag;
    public final String cachePath;
    public Handler handler;
    public boolean isMuted;
    public boolean isForeground;
    public String shareResult;
    public boolean controlsHidden;
    public boolean chaseReported;
    public int currentIndex3;
    public boolean needReplay;
    public int pendingIndex;
    public final Runnable hideControlsRunnable;
    public int savedAdCount;
    public boolean adRefreshNeeded;

    /**
     * A banner is requested only while the container is GONE. A container already showing has its
     * loader resumed instead of being loaded again.
     */
    private void loadBannerAd() {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config = AdConfigHelper.getAdConfig("two_insert_banner");
        if (!((PlayVM) viewModel).canShowBanner(config)) {
            return;
        }
        if (((ActivityPlayBinding) binding).bannerContainer.getVisibility() == View.GONE) {
            if (EmptyChecker.isNotEmpty(config) && AdConfigHelper.canShow("two_insert_banner")) {
                AdManager.getInstance()
                        .showBannerAd(AdPosition.AD_POSITION_TWO_INSERT_BANNER, this, config,
                        AdConfigHelper.getCodeId("two_insert_banner"), 0,
                        new AdCallback() {
                    @Override
                    public void onAdWatched(boolean success, String message) {
                        // Runs before the success check, so the reset happens on failure too.
                        PlayActivity.resetAdBanner(PlayActivity.this);
                        Log.d("TTFeedAd", "watchCallBack-->" + success);
                        // After a watched ad the banner area collapses, and config.isShow() picks
                        // between the button layout and the empty view.
                        if (success) {
                            ((ActivityPlayBinding) binding).bannerContainer.setVisibility(View.GONE);
                            ((ActivityPlayBinding) binding).bannerLoadingView.setVisibility(View.GONE);
                            ((ActivityPlayBinding) binding).bannerEmptyView
                                    .setVisibility(config.isShow() ? View.GONE : View.VISIBLE);
                            ((ActivityPlayBinding) binding).bannerButtonLayout
                                    .setVisibility(config.isShow() ? View.VISIBLE : View.GONE);
                            ((ActivityPlayBinding) binding).bannerButtonText
                                    .setText(config.getContent().getBottomBtnWord());
                        }
                    }

                    // Replaces any earlier ad view so the container holds only the newest render.
                    @Override
                    public void onAdRendered(boolean success, View view, String message) {
                        ((ActivityPlayBinding) binding).bannerLoadingView.setVisibility(View.GONE);
                        ((ActivityPlayBinding) binding).bannerContainer.removeAllViews();
                        ((ActivityPlayBinding) binding).bannerContainer.addView(view);
                        ((ActivityPlayBinding) binding).bannerContainer.setVisibility(View.VISIBLE);
                        ((ActivityPlayBinding) binding).bannerEmptyView.setVisibility(View.GONE);
                        ((ActivityPlayBinding) binding).bannerButtonLayout.setVisibility(View.GONE);
                        ((PlayVM) viewModel).onBannerShown(((ActivityPlayBinding) binding).bannerContainer);
                    }
                });
            }
        } else {
            resumeBannerAd();
        }
    }

    private void showCode2Message() {
        ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
    }

    /**
     * Returns the list index of the non-ad record with the given video id and episode number, or -1.
     */
    public static int findEpisodeIndex(List list, String videoId, int episodeNo) {
        for (int i = 0; i < list.size(); i++) {
            WatchEpisodeBean.RecordsBean bean = (WatchEpisodeBean.RecordsBean) list.get(i);
            // Style 1 records carry ads, so an ad row never matches even when it shares the video
            // id.
            if (bean.getStyle() != 1 && bean.getVideoId().equals(videoId) && bean.getEpisodeNo() == episodeNo) {
                return i;
            }
        }
        return -1;
    }

    public final ShareDialog createShareDialog(long videoId, long episodeId) {
        ShareDialog dialog = new ShareDialog(Long.valueOf(videoId), Long.valueOf(episodeId), true);
        dialog.setPageName("PlayActivity");
        dialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShareResult(boolean success, String message) {
                // A failed share stores nothing and posts nothing.
                if (success) {
                    PlayActivity.storeShareResult(PlayActivity.this, message);
                    EventBus.getDefault().register(PlayActivity.getShareTarget(PlayActivity.this));
                }
            }
        });
        return dialog;
    }

    /**
     * State -1 locks pager swiping and cancels the pending auto-hide. resumePending records that
     * controls were not hidden when that state began.
     */
    @Override
    public void onPageScrollStateChanged2(int state) {
        ((ActivityPlayBinding) binding).pager.setUserInputEnabled(state != -1);
        if (state == -1) {
            handler.removeCallbacks(hideControlsRunnable);
            if (!controlsHidden) {
                resumePending = true;
            }
            setControlsVisible(true);
        }
        // At state 0 a pending flag leads to setControlsVisible(false). The flag is cleared before
        // auto-hide is rescheduled, so it never carries over to the next -1.
        if (state == 0) {
            if (resumePending) {
                setControlsVisible(false);
            }
            resumePending = false;
            scheduleAutoHide();
        }
    }

    public final void resetPlaybackState() {
        showChooseEpisodeDialog();
        showResolutionDialog2();
        titleView.e();
        updateFloatingWindow(false);
        toggleAgainTaskPendant(false);
        GoldFloatWindow window = floatingWindow;
        if (window != null) {
            window.dismiss();
        }
    }

    public final void resumeBannerAd() {
        // Boolean.TRUE.equals treats a null value as not ad-free, so the loader is resumed.
        if (Boolean.TRUE.equals(((PlayVM) viewModel).adFreeState.getValue())) {
            return;
        }
        AdManager.getInstance().getBannerAdLoader().ifPresent(FeedAdLoader::resume);
    }

    @Override
    public void onPopupDismissed() {
        scheduleAutoHide();
    }

    public final void initTaskTimerManager() {
        episodeAdCallback = new TaskTimerManager((success, bean, videoId) -> onTaskComplete(success, bean, videoId));
    }

    /**
     * Walks backward from targetIndex - 1 so removing an entry never shifts an index still to be
     * visited. With ads at 1 and 3 and targetIndex 5, both go, currentIndex3 drops by 2 and the
     * target record ends up at index 3. Non-ad records only lose their insert tag.
     */
    public final void removeAdsBefore(int targetIndex, boolean movingDown) {
        SlideCountdownGuard guard = this.rewardHelper;
        if (guard != null) {
            guard.detach();
        }
        if (EmptyChecker.isEmpty2(((PlayVM) viewModel).getRecordListOrEmpty())) {
            return;
        }

        List adsToRemove = new ArrayList<>();
        for (int i = targetIndex - 1; i >= 0; i--) {
            WatchEpisodeBean.RecordsBean record =
                    (WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(i);
            if (record.getStyle() == 1) {
                // Only when moving down are removed ads collected, to be handed back to the cache
                // at the end.
                if (movingDown) {
                    adsToRemove.add(record.getDrawCacheAd());
                }
                ((PlayVM) viewModel).getRecordListOrEmpty().remove(i);
                currentIndex3--;
                Log.i("广告插入", "移除了位置" + i + "的广告");
            } else {
                record.hasInsertTag = false;
                Log.i("广告插入", "移除了位置" + i + "的插屏广告");
            }
        }
        // Snapshot of the adjusted index, with a flag marking that the ad layout changed.
        savedAdCount = currentIndex3;
        adRefreshNeeded = true;
        if (movingDown) {
            AdManager.getInstance().cacheAds(adsToRemove);
        }
    }

    @Override
    public void onCollect() {
        // Offline taps show an error and leave the chase state unchanged.
        if (!NetworkUtils.hasNetwork(this)) {
            showCode2Message();
            return;
        }
        // isChase 0 means not yet followed, so the tap follows; any other value unfollows.
        if (((PlayVM) viewModel).getCurrentDetail().getIsChase() == 0) {
            updateChaseState(Boolean.TRUE);
            ((PlayVM) viewModel).followChase(currentEpisode.getVideoId()); // 追剧
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：追剧", "追剧", "追剧", ((PlayVM) viewModel).getCurrentDetail().getId(), ((PlayVM) viewModel).getCurrentDetail().getName(), currentEpisode.getVideoId());
        } else {
            updateChaseState(Boolean.FALSE);
            ((PlayVM) viewModel).unfollowChase(currentEpisode.getVideoId());       //取消追剧
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：取消追剧", "追剧", "追剧", ((PlayVM) viewModel).getCurrentDetail().getId(), ((PlayVM) viewModel).getCurrentDetail().getName(), currentEpisode.getVideoId());
        }
    }

    public final void showFloatingWindow(boolean isShow) {
        CollectView collectView = this.collectView;
        // A missing collect view places the window at top 0.
        floatingWindow = new GoldFloatWindow(isShow, this, collectView != null ? collectView.getCollectTop() : 0, ((PlayVM) viewModel).getCurrentDetail().getName(), this);
        floatingWindow.setRewardCallback(this::rewardTaskItem);
    }

    /**
     * Decides whether ads go in after position pos. interstitialState counts forward moves, and
     * insertion happens once it reaches displayFrequency at or past the start episode. With a
     * frequency of 3, the third counted move forward fires it. Any exception is logged and
     * swallowed, so a failed check never interrupts paging.
     */
    public final void checkInsertAd(int pos) {
        try {
            if (!((PlayVM) viewModel).isInsertEnabled()) {
                return;
            }
            int displayFrequency = ((PlayVM) viewModel).getCurrentAdvertise().getDisplayFrequency();
            if (displayFrequency <= 0) {
                return;
            }
            // Ad rows (style 1) never count toward the frequency.
            if (((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(pos)).getStyle() == 1) {
                return;
            }
            // 计算开始集数
            final int startEpisode = this.getStartEpisode(((PlayVM) viewModel).insertAdConfig.getContent().getStartPositionType());

            WatchEpisodeBean.RecordsBean currentRecord = (WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(pos);
            // With no episode playing yet, only records past the start episode are counted.
            if (EmptyChecker.isEmpty2(currentEpisode) && currentRecord.getEpisodeNo() > startEpisode) {
                interstitialState++;
                Log.i("广告插入", "满足条件频率增加1：" + interstitialState);
            } else if (EmptyChecker.isNotEmpty(currentEpisode)) {
                // hasInsertTag keeps an episode already marked for an insert from being counted
                // again.
                if (currentRecord.getEpisodeNo() > currentEpisode.getEpisodeNo() && !currentRecord.hasInsertTag) {
                    interstitialState++;
                    Log.i("广告插入", "满足条件频率增加2：" + interstitialState);
                } else if (currentRecord.getEpisodeNo() < currentEpisode.getEpisodeNo()) {
                    // 往回滑需要清除所有广告
                    Log.i("广告插入", "往回滑需要清除所有广告：" + interstitialState);

                    // Moving back removes every ad from both the adapter data and the record list
                    // and clears all insert tags, so counting starts over from clean data.
                    playAdapter.getData().removeIf(item -> isAdEpisodeRecord(item));
                    ((PlayVM) viewModel).getRecordListOrEmpty().removeIf(item -> isAdEpisode(item));
                    ((PlayVM) viewModel).getRecordListOrEmpty().forEach(item -> clearInsertTag2(item));
                    Log.d("广告插入", "往回滑需要清除所有广告" + ((PlayVM) viewModel).getRecordListOrEmpty().size() + " payEpisodeNun= " + interstitialState);
                }
            }
            int curEpisodeIndex = currentRecord.getEpisodeNo();
            Log.i("广告插入", "满足条件频率增加：次数=" + interstitialState + "频率="
                    + displayFrequency + "当前集号=" + curEpisodeIndex + "上一个的集号=" + currentEpisode.getEpisodeNo() + "开始集号=" + startEpisode);

            // Insertion needs a next playable episode of the same video. Otherwise (last episode,
            // or a switch to another series) this move is taken off the count.
            WatchEpisodeBean.RecordsBean nextRecord = findNextPlayableEpisode(currentRecord);
            if (EmptyChecker.isNotEmpty(nextRecord) && nextRecord.getVideoId().equals(((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(pos)).getVideoId())) {
                if (curEpisodeIndex >= startEpisode && interstitialState >= displayFrequency && currentRecord.getEpisodeNo() > currentEpisode.getEpisodeNo()) {
                    List adList = ((PlayVM) viewModel).getPlayAds();
                    Log.i("广告插入", "重置payEpisodeNun：" + interstitialState);
                    // With no cached ads nothing is inserted. Insert state is reset only when an
                    // episode is playing.
                    if (EmptyChecker.isEmpty2(adList)) {
                        if (EmptyChecker.isNotEmpty(currentEpisode)) {
                            ((PlayVM) viewModel).resetInsertState(true);
                        }
                        return;
                    }
                    // The first ad's type decides the mode for the whole list. Play-insert ads
                    // mark the following episode, and any other type is inserted as feed rows
                    // after pos.
                    if (((CachedAd) adList.get(0)).getAdType() == AdType.AD_TYPE_PLAY_INSERT) {
                        adList.forEach((Consumer<CachedAd>) ad -> markNextInsertTag(pos, ad));
                    } else {
                        Log.i("广告插入", "开始插入信息流广告：" + adList.size());
                        insertAds(pos + 1, adList);
                    }
                }
            } else {
                interstitialState--;
                Log.i("广告插入", "最后一集，或者是切剧了：" + interstitialState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkRestored() {
        if (NetworkUtils.isNetworkAvailable(this) && needReplay) {
            resumePlayback();
        }
    }

    public final void restoreCurrentItem() {
        ((ActivityPlayBinding) binding).pager.setCurrentItem(currentPosition, false);
    }

    /**
     * Skipped for locked episodes or when no detail is loaded. watchedDuration receives the same
     * difference that is uploaded. Starting from 0, playTime 30 uploads 30 and stores 30; a next
     * playTime of 50 uploads 20 and stores 20.
     */
    public final void reportWatchProgress(int progress, int playTime) {
        if (currentEpisode != null && ((PlayVM) viewModel).getCurrentDetail() != null && !currentEpisode.isLockFlag()) {
            int duration = watchedDuration = playTime - watchedDuration;
            ((PlayVM) viewModel)
                    .uploadWatchRecord(NumberParser.parse(currentEpisode.getId()), NumberParser.parse(currentEpisode.getVideoId()),
                    ((PlayVM) viewModel).getCurrentDetail().getIsChase(), progress, duration, ((PlayVM) viewModel).getCurrentDetail().getFree() == 1,
                    ((PlayVM) viewModel).getCurrentDetail().getPayEpisode());
        }
    }

    @Override
    public void onGiftUp() {
        if (EmptyChecker.isNotEmpty(((PlayVM) viewModel).giftConfig)) {
            reportBannerClick(AdPosition.EXTRA_UPDATE_GIFT_ALL);
        }
    }

    /**
     * Puts back the temporary cover on that record and redraws only that item. It does nothing
     * when the view model or its list is null.
     */
    public final void restoreCover(int index) {
        BaseViewModel model = viewModel;
        if (model != null && ((PlayVM) model).getRecordListOrEmpty() != null) {
            ((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(index))
                    .setCover(((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getRecordListOrEmpty().get(index)).getTemporaryCover());
            playAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onResolutionSelected(int index, Resolution resolution) {
        showResolutionDialog2();
        // Choosing the resolution already in use does nothing beyond the call above.
        if (resolution == ((PlayVM) viewModel).currentResolution) return;

        // A user whose membership has terminated and who picks index 0 is sent to the member
        // center and the resolution stays unchanged.
        if (((PlayVM) viewModel).getUserInfoBean() != null && ((PlayVM) viewModel).getUserInfoBean().isMemberTerminate() && index == 0) {
            SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", "", "切换清晰度", ((PlayVM) viewModel).getCurrentDetail().getId(), ((PlayVM) viewModel).getCurrentDetail().getName(), currentEpisode.getVideoId());
            openMemberCenter(false);
            return;
        }
        changeResolution(index, resolution);
    }

    public final void trackRewardUnlock(String from, String reference) {
        // An index or size of -1 is reported as null, and the index is sent one-based. Index 2
        // with size 3 gives 3 of 3, marked as the last task. When both are -1, both are null,
        // Objects.equals holds and it is also marked last.
        Integer taskIndex = ((PlayVM) viewModel).taskState.getAgainTaskIndex() == -1 ? null : ((PlayVM) viewModel).taskState.getAgainTaskIndex() + 1;
        Integer taskAmount = ((PlayVM) viewModel).taskState.getAgainTaskSize() == -1 ? null : ((PlayVM) viewModel).taskState.getAgainTaskSize();
        trackAdEvent(from, reference, "挂件", "全局广告解锁后-再解锁激励视频", taskIndex, taskAmount, Objects.equals(taskIndex, taskAmount) ? "是" : "否");
    }

    @Override
    public void onControllerEvent() {}

    public final void switchToItem(int pos) {
        ((ActivityPlayBinding) binding).pager.setCurrentItem(pos, false);
    }

    public final void trackAdEvent(String from, String reference, String otype, String otypePos, Integer taskIndex, Integer taskAmount, String isLastTask) {
        new PlaySensorEvent.Builder(from)
                .setEleName(reference)
                .setBookId(((PlayVM) viewModel).videoId)
                .setBookName(((PlayVM) viewModel).getCurrentDetail().getName())
                .setOtypeId(((PlayVM) viewModel).taskState.getAdPositionId())
                .setOtypeName(((PlayVM) viewModel).taskState.getAdPositionName())
                .setScence(otype)
                .setRetryCount(((PlayVM) viewModel).taskState.getRetryCount())
                .setFromName("二级播放器")
                .setOtypePos(otypePos)
                .setTaskIndex(taskIndex)
                .setTaskAmount(taskAmount)
                .setIsLastTask(isLastTask)
                .setTacticsGroupId(((PlayVM) viewModel).taskState.getGroupId())
                .setTacticsGroupName(((PlayVM) viewModel).taskState.getGroupName())
                .setTacticsId(((PlayVM) viewModel).taskState.getStrategyId())
                .setTacticsName(((PlayVM) viewModel).taskState.getStrategyName())
                .setAdId(((PlayVM) viewModel).taskState.getAdvertiseId())
                .setAdName(((PlayVM) viewModel).taskState.getAdName())
                .build()
                .track();
    }

    public final boolean isCurrentVideo(TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean bean) {
        return ((PlayVM) viewModel).getCurrentDetail().getId().equals(bean.getVideoId());
    }

    /**
     * Shows the pendant only while the task status is 1 and not everything is unlocked. An episode
     * that already has a gift added hides it instead.
     */
    public final void updateFloatingWindow(boolean isShow) {
        if (EmptyChecker.isEmpty2(((PlayVM) viewModel).taskState)) {
            return;
        }
        if (isShow) {
            if (((PlayVM) viewModel).taskState.getStatus() == 1
                    && !((PlayVM) viewModel).taskState.isAllUnlock()) {
                BaseFloatingWindow window = adHelper;
                // Only a cancelable window is shown; one that is not cancelable is left untouched.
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
                // Marked cancelable before hiding so that a later show request can pass the check
                // above.
                adHelper.setCancelable(true);
                adHelper.hide();
            }
        }
    }
}
