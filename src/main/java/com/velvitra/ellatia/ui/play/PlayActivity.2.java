package com.velvitra.ellatia.ui.play;

import app.ad.AdManager;
import ad.cache.CachedAd;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.ui.custom.floatingWindow.GoldFloatWindow;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.play.adapter.PlayAdapter;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dialog.UnlockDetainmentDialog;
import dialog.VideoWelfareDialog;
import event.ActivityCenterEvent;
import app.floatwindow.WindowListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.util.NetworkMonitor;
import app.task2.TaskCode;
import toast.ActivityToast;
import app.ui.unlock.UnlockDialog;
import welfare.PendingTask;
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
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import listener.ActivityCenterListener;

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.b_2,
        ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2,
        PlayStatusLayout1.StatusClickListener, DramaDetailsView.d, WindowListener, DialogCallback,
        NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {
    public int currentPosition;
    public TaskCountDownTimerHandler countDownHandler;
    public GoldFloatWindow floatingWindow;
    public UnlockDialog unlockDialog;
    public UnlockDetainmentDialog adDialog;
    public VideoWelfareDialog episodeDialog;
    public String ellatiaName;
    public String ellatiaId;
    public DialogManager dialogManager;
    public TitleView titleView;
    public PaymentView paymentView;
    public int lastResolutionIndex;
    public GiftUpView giftUpView;
    public VideoPlayControllerView playControllerView;
    public PlayStatusLayout1 statusLayout;
    public CollectView collectView;
    public PlayAdapter playAdapter;
    public VideoView videoView;
    public int episodeIndex;
    public long lastTimestamp;
    public StandardVideoController videoController;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public boolean showSignBannerOnPlay;
    public NetworkMonitor networkMonitor;
    public final String sourceTag;
    public final String cachePath;
    public Handler handler;
    public String currentTag;
    public boolean isPaidDrama;
    public boolean isScreenCleared;
    public int currentIndex2;
    public int currentIndex3;
    public boolean playbackStarted;
    public final Runnable hideControlsRunnable;
    public boolean isSignShown;
    public boolean controlsHidden;
    public int holderRetryCount;
    public final Object lock;

    private void onRechargeClick(View view) {
        DetailsApi.Bean bean = ((PlayVM) viewModel).getCurrentDetail();
        openMemberCenter(true);
        if (bean != null) {
            // The click is reported only when a current detail is loaded.
            BannerEventReporter.reportClick(((PlayVM) viewModel).pageSource, bean.getId(), bean.getName(), "立即充值");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Style 1 marks an ad item in the episode list.
     */
    public static boolean isAdRecord(WatchEpisodeBean.RecordsBean bean) {
        return bean.getStyle() == 1;
    }

    public static void resetInsertTag(WatchEpisodeBean.RecordsBean bean) {
        bean.hasInsertTag = false;
    }

    private void startPlayback() {
        DialogManager manager = this.dialogManager;
        // Playback is not started while any dialog the manager tracks is showing.
        if (manager != null && manager.isAnyShowing()) {
            return;
        }
        videoView.start();
        ((PlayVM) viewModel).playStarted = true;
        UnlockDetainmentDialog detainmentDialog = adDialog;
        if (detainmentDialog != null) {
            // ready is set before dismiss so it already holds when the dismissal runs.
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
        setPagerTouchLocked(((ActivityPlayBinding) binding).pager, true);
        playbackStarted = true;
    }

    public static boolean isAdEpisodeRecord(WatchEpisodeBean.RecordsBean bean) {
        return bean.getStyle() == 1;
    }

    public static void launch(Bundle bundle) {
        ActivityUtils.startActivity(bundle, PlayActivity.class);
    }

    private void hideControls() {
        setScreenCleared(true);
    }

    public static void launchPlayer(String videoId, int episodeNo, long playTime, String videoParam, VideoPlaySensorBean playInfo) {
        launchPlayerWithBundle(videoId, episodeNo, playTime, videoParam, playInfo, new Bundle());
    }

    private void onPlayResult(ActivityResult result) {
        // Only result code 100 refreshes the user info; other results are ignored.
        if (result.getResultCode() == 100) {
            ((PlayVM) viewModel).refreshUserInfo();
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
        bundle.putString("sensorVideoSource", JsonUtils.toJson(playInfo));
        ActivityUtils.startActivity(bundle, PlayActivity.class);
    }

    public static boolean isNewWatchTheaterItem(PendingTask item) {
        return item.getTaskCode() == TaskCode.NEW_WATCH_THEATER.getCode();
    }

    public static void launchWithVideoParam(String videoId, String videoParam, VideoPlaySensorBean playInfo) {
        Log.i("SA.神策 Debug：", "播放页面的：videoParam" + videoParam);
        // Starts from episode 0 at time 0.
        launchPlayerWithBundle(videoId, 0, 0L, videoParam, playInfo, new Bundle());
    }

    public static void removeNewWatchTheaterItems() {
        // Removes every pending task with the new watch theater code from the shared list in
        // place.
        WelfareConfig.taskList.removeIf(PlayActivity::isNewWatchTheaterItem);
    }

    private void playEpisode(int position) {
        try {
            ((PlayVM) viewModel).unlockPending = false;
            // Only the page that is still current may start playing. A late call for a page the
            // user already left returns here. unlockPending has already been cleared by then.
            if (playAdapter.getData().isEmpty() || currentIndex3 != position) {
                return;
            }
            setScreenCleared(false);
            if (((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getEpisodeList().get(position)).getStyle() != 1) {
                String videoId = ((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getEpisodeList().get(position)).getVideoId();
                if (viewModel != null && ((PlayVM) viewModel).getCurrentDetail() != null
                        && !videoId.equals(((PlayVM) viewModel).getCurrentDetail().getId())) {
                    boolean isLastEpisode;
                    // currentEpisode still holds the episode played before this one, because it is
                    // only reassigned further down. The test therefore asks whether the previous
                    // episode was the last record loaded before switching to another video.
                    if (((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getWatchEpisodeBean().getRecords()
                            .get(((PlayVM) viewModel).getWatchEpisodeBean().getRecords().size() - 1)).getEpisodeNo() == currentEpisode.getEpisodeNo()) {
                        ActivityToast.show(this, ((PlayVM) viewModel).getUserInfoBean().isMemberTerminate());
                        isLastEpisode = true;
                    } else {
                        isLastEpisode = false;
                    }
                    showChooseEpisodeDialog();
                    ((PlayVM) viewModel).switchVideo(videoId);
                    if (switchEpisode(position, isLastEpisode)) {
                        return;
                    }
                }
            }
            BaseViewHolder holder = (BaseViewHolder) ((RecyclerView) ((ActivityPlayBinding) binding).pager.getChildAt(0))
                    .findViewHolderForAdapterPosition(position);
            // With at most 10 retries at 100 ms each, the holder gets about one second to appear.
            if (holder == null) {
                // The page is not laid out yet: retry a limited number of times
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayActivity activity = PlayActivity.this;
                        if (activity.holderRetryCount < 10) {
                            PlayActivity.selectEpisodeFrom(activity, position);
                            PlayActivity.this.holderRetryCount++;
                        }
                    }
                }, 100L);
                return;
            }
            prepareEpisode(position);
            resetPlayerViews();
            currentIndex2 = position;
            currentEpisode = (WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getEpisodeList().get(position);
            if (showSignBannerOnPlay) {
                ((PlayVM) viewModel).signBannerEvent.setValue(Boolean.TRUE);
                // The sign banner event fires once, on the first episode played after the flag is
                // set.
                showSignBannerOnPlay = false;
            }
            // Ad items stop here, after the shared fields are updated, and get none of the player
            // setup.
            if (currentEpisode.getStyle() == 1) {
                PlayAdapter.ViewHolderAd holderAd = (PlayAdapter.ViewHolderAd) holder;
                return;
            }
            PlayAdapter.ViewHolder viewHolder = (PlayAdapter.ViewHolder) holder;
            // Without a play auth token no source is set on the player, but the page views are
            // still bound below.
            if (!TextUtils.isEmpty(currentEpisode.getPlayAuthToken())) {
                videoView.E(currentEpisode.getVid(), currentEpisode.getPlayAuthToken());
                // lastTimestamp is used once and then reset to 0, so later episodes resume from
                // their own stored playTime.
                long seekTo = lastTimestamp;
                if (seekTo > 0L) {
                    videoView.N((int) seekTo);
                    lastTimestamp = 0L;
                } else {
                    videoView.N((int) currentEpisode.getPlayTime());
                }
            }
            ((PlayVM) viewModel).setCurrentRecord(currentEpisode);
            titleView.setTitle("第" + currentEpisode.getEpisodeNo() + "集");
            // The controller views are taken from the holder of the page now shown, so every
            // episode rebinds the controller to its own page.
            VideoPlayControllerView controlView = playControllerView = viewHolder.controllerView;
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
                collectView.s("" + ((PlayVM) viewModel).getCurrentDetail().getIsChase(), false);
            }
            // Index 0 puts the player beneath the page's other children, so the controls on the
            // page draw on top of the video.
            viewHolder.playerContainer.addView(videoView, 0);
            if (currentEpisode.isLockFlag()) {
                progressView.setDisableProgressBar(true);
                WatchEpisodeBean.RecordsBean episode = currentEpisode;
                if (episode != null && episode.getHasAddGift() == 1) {
                    // Episodes with a gift added load the gift episodes instead of asking for an
                    // unlock.
                    resetPlaybackState();
                    ((PlayVM) viewModel).loadGiftEpisodes(currentEpisode.getVideoId());
                } else if (!checkUnlockRequired()) {
                    Dialog dialog = unlockDialog;
                    // Skipped while the unlock dialog is already on screen, so a repeat call does
                    // not request the same unlock twice.
                    if (dialog == null || !dialog.isShowing()) {
                        ((PlayVM) viewModel).requestUnlock(position, true, false);
                    }
                }
            } else {
                progressView.setDisableProgressBar(false);
                startPlayback();
                if (((PlayVM) viewModel).isPaidVideo(((PlayVM) viewModel).getPlayingRecord().getVideoId())
                        && lastResolutionIndex == 1 && currentEpisode.getHasAddGift() != 1) {
                    dialogManager.onSlide(((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getEpisodeList().get(position)).getEpisodeNo(),
                            ((PlayVM) viewModel).getCurrentDetail().getPayEpisode(), true);
                }
                if (((WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getEpisodeList().get(position)).hasInsertTag) {
                    Log.i("广告插入", "TTInterstitialAd显示插屏" + position);
                    showInterstitialAd();
                }
            }
            ((PlayVM) viewModel).reportWatchHistory(((PlayVM) viewModel).getPlayingRecord().getVideoId());
            // When there is no next episode in this list, the next video from the current detail
            // is loaded ahead of time.
            if (getNextEpisode() == null) {
                ((PlayVM) viewModel).preloadNextVideo(((PlayVM) viewModel).getCurrentDetail().nextVideo.id);
            }
            EventBus.getDefault().post(new ActivityCenterEvent(2, currentEpisode.getVideoId(), currentEpisode.getEpisodeNo()));
            applyCurrentEpisodeStyle();
            // The floating window is shown only for episodes with no gift added that are not
            // locked; every other episode hides it.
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

    /**
     * Sets needReload and, unlike the other launchers, puts no episode number or playback time.
     */
    public static void launchReload(String videoId, VideoPlaySensorBean playInfo, String videoParam) {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("sensorVideoSource", JsonUtils.toJson(playInfo));
        bundle.putString("videoParam", videoParam);
        // Built on the application context, so it can be called without an activity at hand.
        Intent intent = new Intent(MyApplication.context, PlayActivity.class);
        intent.putExtra("needReload", true);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    private void refreshEpisodeList() {
        // Nothing is rebuilt until an episode has been played.
        if (EmptyChecker.isEmpty(currentEpisode)) {
            return;
        }
        AdManager.getInstance().clearPending();
        WatchEpisodeBean.RecordsBean current = (WatchEpisodeBean.RecordsBean) ((PlayVM) viewModel).getEpisodeList().get(currentIndex3);
        String targetEpisodeId;
        // On an ad item, the target is the episode findNextPlayableEpisode returns, falling back
        // to the current one.
        if (current.getStyle() == 1) {
            WatchEpisodeBean.RecordsBean nextEpisode = findNextPlayableEpisode(currentEpisode);
            targetEpisodeId = EmptyChecker.isNotEmpty(nextEpisode) ? nextEpisode.getId() : currentEpisode.getId();
        } else {
            targetEpisodeId = current.getId();
        }
        // Drop ad and inserted items, handing their cached ads back to the ad manager
        List<CachedAd> cachedAds = new ArrayList<>();
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator iterator = ((PlayVM) viewModel).getEpisodeList().iterator();
        while (iterator.hasNext()) {
            WatchEpisodeBean.RecordsBean episode = (WatchEpisodeBean.RecordsBean) iterator.next();
            if (episode.getStyle() != 1 && !episode.hasInsertTag) {
                continue;
            }
            // Cached ads of removed items are collected and handed back in one recycle call.
            CachedAd drawCacheAd = episode.getDrawCacheAd();
            if (drawCacheAd != null) {
                cachedAds.add(drawCacheAd);
            }
            iterator.remove();
        }
        AdManager.getInstance().recycle(cachedAds);
        ((PlayVM) viewModel).getEpisodeList().forEach(episode -> clearInsertTag(episode));
        playAdapter.r0(((PlayVM) viewModel).getEpisodeList());
        // The target id is fixed before ad items are removed, because removing them shifts every
        // index. For example, with [e1, ad, e2] and the pager on index 1, the target is the
        // episode after the ad; once the list is [e1, e2], that episode is at index 1 again and is
        // played in place.
        int targetIndex = indexOfEpisode(targetEpisodeId);
        if (currentIndex3 == targetIndex) {
            playEpisode(targetIndex);
        } else {
            // When the index changed, the switch is posted to the pager so it runs after the new
            // list has been handed to the adapter.
            PlayActivity activity = this;
            ((ActivityPlayBinding) binding).pager.post(() -> activity.switchToItem(targetIndex));
        }
    }

    public static void launchReloadWithEllatia(String videoId, String ellatiaName, String ellatiaId, VideoPlaySensorBean playInfo) {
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

    private void setScreenCleared(boolean cleared) {
        isScreenCleared = cleared;
        videoController.setClearScreen(cleared);
        TitleView title = titleView;
        if (title != null) {
            title.setVisible(!cleared);
        }
        // Restoring the screen cancels a pending hide, so an earlier scheduled hide cannot clear
        // it again right away.
        if (!cleared) {
            handler.removeCallbacks(hideControlsRunnable);
        }
    }

    private void openMemberCenter(boolean fromEncourageAd) {
        Intent intent = new Intent(this, MemberCenterActivity.class);
        intent.putExtra("Adrouting", "ok");
        intent.putExtra("free", ((PlayVM) viewModel).getCurrentDetail().getFree());
        intent.putExtra("episodeNo", currentEpisode.getEpisodeNo());
        intent.putExtra("videoId", currentEpisode.getVideoId());
        intent.putExtra("ellatiaName", ellatiaName);
        intent.putExtra("ellatiaId", ellatiaId);
        intent.putExtra("videoParam", ((PlayVM) viewModel).videoParam);
        // The source is passed on only when the view model has one.
        if (viewModel != null && ((PlayVM) viewModel).sensorVideoSource != null) {
            intent.putExtra("sensorVideoSource", JsonUtils.toJson(((PlayVM) viewModel).sensorVideoSource));
        }
        // Only this path adds the encourage_ad origin.
        if (fromEncourageAd) {
            intent.putExtra("origin", "encourage_ad");
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
