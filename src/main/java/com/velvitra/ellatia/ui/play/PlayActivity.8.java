package com.velvitra.ellatia.ui.play;

import ad.cache.AdConfigHelper;
import ad.config.AdPosition;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import androidx.activity.result.ActivityResultLauncher;
import app.util2.ClickDebounce;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.BannerReporter;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.sensors.bean.FloatEntry;
import com.velvitra.ellatia.sensors.bean.PlaySensorEvent;
import com.velvitra.ellatia.sensors.bean.StrategyHitEvent;
import com.velvitra.ellatia.ui.mine.WelfaresActivity;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.IncentiveRewardsDialogStrategy;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.FragmentDialogUtils;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import debug.IntentDebugFormatter;
import dialog.BackPopDialog;
import dialog.PayVideoDetainmentDialog;
import dialog.UnlockDetainmentDialog;
import dialog.VideoWelfareDialog;
import app.floatwindow.WindowListener;
import java.util.ArrayList;
import java.util.List;
import app.ui.util.NetworkMonitor;
import app.storage.CloudPrefs;
import task.PendingTask;
import app.task2.TaskCode;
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
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.GsonUtils;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import listener.ActivityCenterListener;

/**
 * PlayActivity - 短视频播放页面
 */
public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.b_2, ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2, PlayStatusLayout1.StatusClickListener, DramaDetailsView.d, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener, GiftUpView.a_2 {

    public VideoView videoView;
    public UnlockDialog unlockDialog;
    public StandardVideoController videoController;
    public TaskCountDownTimerHandler countDownHandler;
    public BackPopDialog backPopDialog;
    public UnlockDetainmentDialog adDialog;
    public PayVideoDetainmentDialog backPopSecondDialog;
    public VideoWelfareDialog episodeDialog;
    public SignInDialog signHelper;
    public PopupQueue signHelper2;
    public IncentiveRewardsDialogStrategy episodeHelper;
    public boolean isFullscreen;
    public VideoPlayControllerView playControllerView;

    // 追剧/收藏
    public CollectView collectView;

    public DialogManager dialogManager;

    public boolean isForeground;                          // 是否前台
    public int currentEpisodeIndex2;                      // 指定播放的集数(-1为默认)
    public int currentEpisodeIndex;                       // 播放来源
    public int currentIndex3;
    public int currentIndex2;
    public boolean isPaused;
    public String videoId;                                // 视频ID
    public long lastTimestamp;                            // 播放进度
    public String ellatiaId;                              // 短剧ID
    public String ellatiaName;                            // 短剧名称
    public boolean showToast;                             // 是否显示提示

    public PaymentBean paymentBean;

    public final ActivityResultLauncher resultLauncher;

    /**
     * 创建封装好播放策略的播放源。
     */
    public final void prepareStrategySources() {
        // An empty record list returns before the engine is touched, so the registered sources and
        // isPaused stay as they were.
        if (viewModel.getRecordListOrEmpty().isEmpty()) {
            return;
        }
        List<StrategySource> sources = new ArrayList<>();


        for (int i = 0; i < viewModel.getRecordListOrEmpty().size(); i++) {
            // Records without a play auth token are skipped, so a position in sources may not
            // match the same position in the record list.
            if (viewModel.getRecordListOrEmpty().get(i).getPlayAuthToken() != null) {
                StrategySource strategySource = new VidPlayAuthTokenSource.Builder()
                        .setVid(viewModel.getRecordListOrEmpty().get(i).getVid())
                        .setPlayAuthToken(viewModel.getRecordListOrEmpty().get(i).getPlayAuthToken())
                        .setEncodeType(CodecStrategy.Decoder.isSupport(CodecStrategy.Dimension.h265_HARDWARE) ? "h265" : "h264")
                        .setResolution(viewModel.resolution).build();
                sources.add(strategySource);
            }
        }
        TTVideoEngine.setStrategySources(sources);
        // isPaused is set only after the engine has the new sources.
        isPaused = true;
    }

    @Override
    public void onIntentExtras(Bundle extras) {
        // getInt falls back to 0 when "source" is absent.
        currentEpisodeIndex = extras.getInt("source");
        videoId = extras.getString("videoId");
        lastTimestamp = extras.getLong("playbackTime", 0);
        // A value of -1 means no episode was specified, so default playback applies.
        currentEpisodeIndex2 = extras.getInt("PlayEpisode", -1); // 默认值为 -1
        viewModel.playSource = extras.getString("videoParam","");
        viewModel.channelId= extras.getString("kocKeyword","");
        viewModel.topUpTip = ellatiaName;
        viewModel.previousEllatiaId = ellatiaId;
        ellatiaName = extras.getString("ellatiaName");
        ellatiaId = extras.getString("ellatiaId");
        showToast = extras.getBoolean("showToast",false);
        String jsonSource = extras.getString("sensorVideoSource");
        // The play source is parsed only when the JSON is non-empty; otherwise playFromInfo keeps
        // whatever it already held.
        if (!TextUtils.isEmpty(jsonSource)) {
            viewModel.playFromInfo = GsonUtils.fromJson(jsonSource, VideoPlaySensorBean.class);
        }
        EpisodeTracker.logPlayer("播放剧携带数据videoParam："+viewModel.playSource +",source:"+GsonUtils.toJson(viewModel.playFromInfo));
        String result = IntentDebugFormatter.format(getIntent());
        EpisodeTracker.logPlayer("播放剧携带bundle参数："+result);
    }

    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        return R.layout.activity_play;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.interstitialState=true;
        if (isFullscreen) {
            // The pending state is restored once per return from fullscreen; the flag is cleared
            // so later resumes skip it.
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
                        (signHelper2 != null && signHelper2.isShowing());

        // While any tracked dialog is visible, playback is not resumed and no watch countdown
        // starts, so the dialog stays in front of the video.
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
            // Each qualifying resume replaces countDownHandler with a new handler.
            for (PendingTask taskBean : WelfareConfig.taskList) {
                if (taskBean.getTaskCode() == TaskCode.NEW_WATCH_VIDEO.getCode()) {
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
        EpisodeTracker.logPlayer("========看剧=onStop:"+currentIndex3);

    }

    /**
     * 加更礼单次解锁点击：有加更礼数据时上报并展示激励视频
     */
    @Override
    public void p() {
        // The click is reported only when gift data exists; the single-unlock portion position is
        // used.
        if (EmptyChecker.isNotEmpty(viewModel.giftBean)) {
            reportBannerClick(AdPosition.EXTRA_UPDATE_GIFT_PORTION);
        }
    }

    /**
     * 更新追剧状态UI（通过 CollectView）
     */
    public final void updateChaseState(Boolean isChasing) {
        // isChasing is unboxed, so null throws. The detail stores 1/0 while the view takes
        // "1"/"0".
        viewModel.getCurrentDetail().setIsChase(isChasing ? 1 : 0);
        collectView.s(isChasing ? "1" : "0", true);
    }

    public final void onEpisodeDialogDismiss(DialogInterface dialogInterface) {
        // Clearing the reference keeps the onResume dialog check from treating a dismissed dialog
        // as still showing.
        episodeDialog = null;
    }

    public final void onResolutionDialogDismiss(DialogInterface dialogInterface) {
        // Clearing backPopSecondDialog lets the next onResume go on past the dialog check.
        backPopSecondDialog = null;
    }

    public final void showChooseEpisodeDialog() {
        FragmentDialogUtils.dismissDialog(getSupportFragmentManager(), "ChooseEpisodeDialog");
    }


    public final void showResolutionDialog2() {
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
        // Returns the first match. When nothing matches or the list is empty, it returns 0, which
        // cannot be told apart from a match at the first position. id must not be null once any
        // record has a non-null id.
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
        // As with indexOfEpisode, a missing episode number gives 0. For example, episodeNo 7 in a
        // list holding only episodes 1-5 gives 0.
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
        // The user id decides whether this user gets the first-advertiser slot or the default
        // Android slot.
        boolean isFirstAdvertiser = AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context, "userId"), viewModel.rewardedAdConfig.getFirstAndroidAdId());
        if (isFirstAdvertiser) {
            slotId = viewModel.rewardedAdConfig.getFirstAndroidAdId();
        } else {
            slotId = viewModel.rewardedAdConfig.getAndroidAdId();
        }
        // An empty slot id ends the call before any exposure is reported, so exposures are only
        // counted for ads that are actually requested.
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
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean bean = viewModel.repository.toAdConfigBean(adInfo);
        // Exposure is reported before the ad is shown. The drama name is sent as null when there
        // is no current detail.
        BannerEventReporter.reportPositionExposure(adInfo, videoId,  viewModel.getCurrentDetail() ==null?null: viewModel.getCurrentDetail().getName());
        showAdForPosition(adInfo, AdPosition.AD_POSITION_REWARD_SECOND,slotId,bean);
    }

    /**
     * 上报 timer_click 与 StrategyHit 后打开福利页
     */
    @Override
    public void onConfirm() {
        // This expects a current detail; a null detail throws here before the welfare page opens.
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
    public void t() {
        viewModel.handleHint();
        // handleHint always runs; the payment click is reported only when a current detail exists.
        if (viewModel.getCurrentDetail() != null){
            BannerEventReporter.reportPaymentClick(paymentBean,  viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(),  "点击跳转");
        }
    }

    @Override
    public void u() {
        showResolutionDialog();
    }

    @Override
    public void onNoticeClick() {
        // Rapid repeat taps are dropped so the same episode is not started twice.
        if(ClickDebounce.isFastClick()){
            return;
        }
        // pendingNextPlay is set before playEpisodeAt so the view model can see it during that
        // call.
        viewModel.pendingNextPlay=true;
        viewModel.playEpisodeAt(currentIndex2, true,true);
    }

    /**
     * 上报 BannerClick
     * 用于加更礼和单次解锁按钮的点击埋点，随后展示激励视频
     *
     * @param position 广告位类型（区分加更礼/单次解锁）
     */
    public final void reportBannerClick(AdPosition position) {
        // The label depends only on position: EXTRA_UPDATE_GIFT_ALL gets the gift-unlock label and
        // every other position gets the single-unlock label. Both giftBean and the current detail
        // must be non-null.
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
        // BannerClick is tracked even when no ad id is found below, so clicks can exceed ad
        // requests.
        bannerEvent.track();
        String adId;
        boolean isFirstAdvertiser = AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context, "userId"), viewModel.giftBean.getFirstAndroidAdId());
        if (isFirstAdvertiser) {
            adId = viewModel.giftBean.getFirstAndroidAdId();
        } else {
            adId = viewModel.giftBean.getAndroidAdId();
        }
        // An empty ad id ends the call without showing an ad.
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
        showAdForPosition(adInfo, position,adId, viewModel.repository.toAdConfigBean(adInfo));
    }

    public void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        // Only a FrameLayout parent is detached; a view under any other parent stays where it is.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }
}
