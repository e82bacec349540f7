/*
 * Runs the state behind the episode player screen. It loads a drama's details, its episode list
 * and the user's account, and unlocks locked episodes with points, coins, payment templates or
 * rewarded ads. It also loads the insert ads shown between episodes and fills the play statistics
 * that are reported. initPlayback builds three cold RxJava Observables plus the repository's task
 * observables, and loadMergedData zips them so the requests start together and land on the main
 * thread as one result; applyMergedData and then applyTaskAndUnlockData apply that result. Shared
 * lists and the current pointers (detailsBean, currentWatchEpisode, currentRecord) are moved by
 * switchVideo and read by many methods. Results reach the screen through LiveData and
 * SingleLiveEvent fields, and dialogs are built from the Activity held in activityLiveData.
 */
package com.velvitra.ellatia.ui.play.viewmodel;


import com.blankj.utilcode.util.RomUtils;
import ad.cache.AdConfigHelper;
import ad.cache.CachedAd;
import ad.config.AdPosition;
import ad.config.AdType;

import app.ad.AdManager;
import app.ad.loader.AdLoader;
import app.dialog.StoreScoreDialog;
import app.player2.PlayerFactory;
import app.ellatia.webdialog.WebDialog;
import app.storage.CloudPrefs;
import app.task2.TaskType;
import app.util2.CrashReporter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.CallbackResult;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.ExplanatoryEpisodeApi;
import com.velvitra.ellatia.http.api.GetAddUpdateGiftApi;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.api.QueryActivityApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.AppScoreCommentBean;
import com.velvitra.ellatia.http.bean.ChargeJson;
import com.velvitra.ellatia.http.bean.ContentJson;
import com.velvitra.ellatia.http.bean.FinalResultBean;
import com.velvitra.ellatia.http.bean.GlobalAdConfigBean;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.bean.MergeDataBean;
import com.velvitra.ellatia.http.bean.MergeTaskAndUnlockBean;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.pay.QueryPaymentApi;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.sensors.bean.PlayState;
import com.velvitra.ellatia.sensors.bean.PopupEvent;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.service.notify.VideoContinueNotifyService;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.play.dialog.MemberTemplateDialog;
import com.velvitra.ellatia.ui.play.dialog.PaymentDialog;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import com.velvitra.ellatia.ui.play.model.VideoInfo;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.AppForegroundWatcher;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.ListUtils;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import dialog.AdUnlockDialog;
import dialog.ContinuousAdUnlockDialog;
import dialog.DeductionReminderDialog;
import dialog.RechargeActivitiesDialog;

import event.UnbindResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import push.manager.PushNotifyManager;
import push.DeviceType;

import toast.ActivityToast;


import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import com.blankj.utilcode.util.NotificationUtils;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import playtype.PlayType;

/**
 * BaseViewModel is parameterised with PlayModel; createRepository supplies the instance used as
 * repository by every server call below.
 */
public class PlayVM extends BaseViewModel<PlayModel> {
    public String videoId;
    public boolean autoPlay;                        // 余额不足时是否直接走充值
    /**
     * Step of a multi-step ad unlock in chargeJson.configs. 0 means no step is running. A value n
     * reads configs[n - 1] for the number of episodes to unlock and the step number sent to the
     * server, and configs[n] for the next continue dialog's text. prepareTemplate and
     * initFromActivityData set it to 1, and each continue click adds 1.
     */
    public int playIndex;
    public boolean backPopShown;
    public int unlockCount;
    public String channelId;
    public String detailSource;
    public VideoPlaySensorBean playFromInfo;
    /**
     * The Observables of this field and of detailObservable and episodeObservable are cold: their
     * requests start only when loadMergedData subscribes, so they must be rebuilt before each zip.
     */
    public Observable<UserinformationApi.Bean> userInfoObservable;
    public Observable<DetailsApi.Bean> detailObservable;
    public GetAddUpdateGiftApi.Bean giftBean;
    public Observable<WatchEpisodeBean> episodeObservable;
    /**
     * Set by loadInsertAd. getCurrentAdvertise, getAdType, nextAdIndex and getCachedDrawAds
     * dereference it, so they need loadInsertAd to have found a config first.
     */
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean insertAdConfig;
    public PlayState playStatistics;
    /**
     * Taken from insertAdConfig by loadInsertAd; loadRewardedAdConfig and getAdConfig read it.
     */
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean rewardedAdConfig;
    /**
     * Cleared by resetInsertState. While it is false, reportInsertAdShow reports nothing and a
     * freshly loaded draw feed ad is destroyed.
     */
    public boolean insertAdVisible;
    public int insertAdCount;
    public UserinformationApi.Bean userInfo;
    public DetailsApi.Bean detailsBean;
    /**
     * Episode page of the drama in videoId, picked by switchVideo or findCurrentEpisodeBean;
     * calcEpisodeNoAfter, hasLockedAhead and the reward handler walk its records.
     */
    public WatchEpisodeBean currentWatchEpisode;
    /**
     * Episode that unlocks, statistics and dialogs act on. unlockEpisode picks it from recordList,
     * and refreshEpisodes or requestEpisodes may swap it for a record with a newer play token.
     */
    public WatchEpisodeBean.RecordsBean currentRecord;
    public PaymentBean paymentBean;
    public QueryActivityApi.Bean activityBean;
    public int adIndex;                             // 当前展示广告索引
    /**
     * Ad template of the running ad unlock, with the activity id copied in. loadDetainmentAd reads
     * its ad unit type and id, and unlockByAd reads its activity id.
     */
    public PaymentBean.AdTemplateBean adTemplate;
    public String topUpTip;
    public String ellatiaId;
    public AdUnlockDialog autoUnlockDialog;
    public String playSource;
    public ContinuousAdUnlockDialog unlockDialog;   // 连续广告解锁弹窗
    public boolean templateAutoPopup;
    public MemberTemplateDialog memberDialog;       // 会员模板弹窗
    public String pendingVideoId;
    public PaymentDialog paymentDialog;
    public RechargeActivitiesDialog activityDialog; // 充值活动弹窗
    public boolean playerVisible;
    public WebDialog marketDialog;
    public boolean episodeLoadFailed;

    /**
     * Loaded dramas in the order they were added. loadDetail resets the list to the opened drama,
     * and loadDetailAppend appends later ones. getEndRecommendTag treats index 0 as the opened
     * drama.
     */
    public List<DetailsApi.Bean> detailList = new ArrayList<>();
    /**
     * One episode page per loaded drama, matched to detailList by video id; loadEpisodeList
     * replaces the list, while loadEpisodeListAppend adds to it.
     */
    public List<WatchEpisodeBean> episodeList = new ArrayList<>();
    /**
     * Flat list of the episode records of every loaded drama, merged by id. Unlock results are
     * written into these same objects, and refreshes replace slots, so screen adapters holding
     * this list see the changes.
     */
    public List<WatchEpisodeBean.RecordsBean> recordList = new ArrayList<>();
    /**
     * Rebuilt by buildGlobalAdConfig for each activity or template; it holds the first step's
     * unlock count, button text and auto-unlock timing.
     */
    public GlobalAdConfigBean globalAdConfig = null;
    public ChargeJson chargeJson = null;
    public ContentJson contentJson = null;
    public boolean memberTipsShown = false;         // 会员播放提示仅展示一次
    /**
     * Cleared when the auto-unlock dialog opens, so checkActivity does not run
     * initFromActivityData again on top of it.
     */
    public boolean canShowActivity = true;
    /**
     * showPayTemplate opens an automatic template only once and then clears this flag.
     * forceTemplatePopup, set on each unlockEpisode call, opens the template regardless.
     */
    public boolean firstTemplatePopup = true;
    public boolean forceTemplatePopup = true;

    public MutableLiveData activityLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> freeTimeLiveData = new MutableLiveData<>();
    public MutableLiveData loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> signVisibleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dayVideoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> taskReadyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshDoneLiveData = new MutableLiveData<>();
    public MutableLiveData signDialogLiveData = new MutableLiveData<>();
    public MutableLiveData newVideoLiveData = new MutableLiveData<>();
    /**
     * Unlock progress for the screen: 2 when unlockEpisode starts, 0 after an unlock or a step
     * that needs no further waiting, and 1 after a failure.
     */
    public MutableLiveData unlockStateLiveData = new MutableLiveData<>();
    public MutableLiveData loadingStateLiveData = new MutableLiveData<>();
    public MutableLiveData<GetSignInTaskApi.Bean> signInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> adClosedLiveData = new MutableLiveData<>();
    /** Ad pages reached since the last episode page; the first one loads the next insert ad. */
    public int adPosition;
    /** Episode list paging from the first page. */
    public int pageIndex;
    public int pageCount;
    public boolean networkAvailable = true;
    /** Set before an unlock started by "play next". */
    public boolean pendingNextPlay;
    public boolean playStarted;
    /** The all-unlock retry ad is running. */
    public boolean isRetrying;
    /** Unlock ads take the unlock-all id rather than the retry id. */
    public boolean allUnlocked = true;
    public boolean countingDown;
    public boolean autoPlaying;
    public MutableLiveData<Boolean> signBannerEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> showPendingDialog = new MutableLiveData<>();
    public MutableLiveData<Boolean> autoNextLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> episodeSwitchLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> firstLoadLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> unlockPageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> popupLiveData = new MutableLiveData<>();
    // 网络恢复且剧集列表仍为空时重新加载
    public Observer<Boolean> userInfoObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean hasNetwork) {
            networkAvailable = hasNetwork;
            if (hasNetwork && recordList.isEmpty()) {
                loadingStateLiveData.setValue(Boolean.TRUE);
                initPlayback(videoId);
            }
        }
    };
    /**
     * Copy-on-write, so updateTaskStatus can iterate over it while applyTaskAndUnlockData clears
     * and refills it.
     */
    public CopyOnWriteArrayList<TaskListApi.Bean.TaskListBean> taskList = new CopyOnWriteArrayList<>();
    public AllUnlockStatusApi.Bean allUnlockStatus = null;
    /**
     * applyTaskAndUnlockData sets this to true when the status carries no retry position.
     * checkAllUnlockRetry sends 1 when it is false and 0 when it is true.
     */
    public boolean allUnlockRetryEnabled = true;
    public MutableLiveData<Boolean> allUnlockReadyLiveData = new MutableLiveData<>();
    /**
     * Main-looper handler for the delayed continue-play notice. scheduleContinueNotify and
     * cancelCountDown remove every message on it, not just one.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int delayCount = 0;
    public long retryDelayMillis = 1000L;
    /**
     * Video id to play-source label. reportSimulcast fills it once per video, and
     * getPlaySourceName reads it.
     */
    public ArrayMap<String, String> playSourceMap = new ArrayMap<>();
    public boolean unlockInProgress = false;        // 是否正在解锁中，避免重复解锁
    public int pendingEpisodeNo = 0;                // 最近一次追剧操作时的集号
    public int adMode = 0;                          // 广告模式：0=充值活动广告，1=付费模板广告
    public SingleLiveEvent<DetailsApi.Bean> detailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<WatchEpisodeBean> episodeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<WatchEpisodeBean> episodeLoadedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<PaymentBean> paymentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Resolution> resolutionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> episodeLockEvent = new SingleLiveEvent<>();
    public SingleLiveEvent detailRefreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent payDismissEvent = new SingleLiveEvent<>();
    public SingleLiveEvent episodeRefreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UnbindResult> unbindEvent = new SingleLiveEvent<>();
    public SingleLiveEvent queryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> giftEvent = new SingleLiveEvent<>();
    public MutableLiveData<Integer> giftResultLiveData = new MutableLiveData<>();
    public SingleLiveEvent paymentQueryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent unlockStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<PaymentResultsApi.Bean> paymentResultEvent = new SingleLiveEvent<>();
    public Resolution currentResolution = Resolution.SuperHigh; // 当前选中的清晰度
    public int durationSum = 0;                     // 累计观看时长
    public int chapterCounter = 1;                  // 观看章节计数器
    public int startChapterIndex = 0;               // 本次播放开始的章节索引，0 表示未设置
    public float playSpeed = 1.0F;                  // 当前播放倍速
    public long lastPlayClickTime = 0L;             // 上次触发播放统计的时间戳
    public HashMap<Integer, Boolean> payPointMap = new HashMap<>(); // 集号 -> 是否为待上报的付费点
    public int retryCount = 0;                      // 单集加载重试计数器
    public NetworkLiveData networkState;

    public PlayVM(@NonNull Application application) {
        super(application);
        // Shared NetworkLiveData instance. loadMergedData attaches userInfoObserver to it after a
        // failed load and removes it after a successful one.
        networkState = NetworkLiveData.getInstance(application);
    }

    /**
     * Reports the all-unlock detainment for the status's ad position and ignores the reply; it
     * needs allUnlockStatus loaded.
     */
    public void unlockAllAdPosition() {
        repository.reportAllUnlockDetainment(allUnlockStatus.getAdPositionId(), data -> {
        });
    }

    public void initPlayback(String videoId) {
        this.videoId = videoId;
        // Task and unlock observables come first because loadMergedData zips
        // repository.combinedTasks with the three Observables built next; all of them must exist
        // before it subscribes.
        createObservables();
        loadUserInfoAndAd();
        loadDetail(videoId);
        loadEpisodeList(videoId, 0);
        // Subscribing here is what actually sends the user, detail and episode requests created
        // above.
        loadMergedData();
        // Runs outside the zip, and its reply is not used here.
        loadGlobalConfig();
    }

    /**
     * Hands the draw ads held by the cached entries to the insert-intensity loader, together with
     * the current adIndex. An empty list returns early and leaves the loader unchanged.
     */
    public void preloadDrawAds(List<CachedAd> drawAds) {
        if (drawAds.isEmpty()) {
            return;
        }
        // The cast assumes the loader registered for this position is an AdLoader.
        AdLoader adLoader = (AdLoader) AdManager.getInstance().getLoader(AdPosition.AD_POSITION_TWO_INSERT_INTENSITY);
        List ttAds = new ArrayList<>();
        if (!drawAds.isEmpty()) {
            drawAds.forEach(item -> ttAds.add(item.getDrawAd()));
        }
        adLoader.setAds(ttAds, adIndex);
    }

    /**
     * The label is chosen in this order: the drama's own first play source, then the label stored
     * for this video in playSourceMap, then the entry label from playFromInfo. That last label is
     * overridden by a fixed label when the video matches the user point bean's book id, or by
     * another fixed label when getEndRecommendTag is non-empty. detailsBean must be set first.
     */
    public final String getPlaySourceName() {
        if (!TextUtils.isEmpty(detailsBean.getFirstPlaySource())) {
            return detailsBean.getFirstPlaySource();
        }
        if (!TextUtils.isEmpty(playSourceMap.get(videoId))) {
            return playSourceMap.get(videoId);
        }
        // Null when the screen was opened without play-from info and no override below applies.
        String endRecommendName = playFromInfo != null ? playFromInfo.playFromSourceStr : null;
        if (SensorSingle.getInstance().getUserPointBean() != null) {
            if (TextUtils.equals("" + videoId, SensorSingle.getInstance().getUserPointBean().e_book_id)) {
                endRecommendName = "投放剧";
            } else if (!TextUtils.isEmpty(getEndRecommendTag())) {
                endRecommendName = "剧末推荐";
            }
        }
        return endRecommendName;
    }

    /**
     * Only ad unit type 5 loads the detainment rewarded ad; any other value does nothing. Each
     * path needs adTemplate and the Activity in activityLiveData.
     */
    public void loadDetainmentAd(int adUnitType) {
        if (adUnitType >= 0 && Integer.valueOf(5).equals(adUnitType)) {
            AdInfo adInfo;
            // The bean feeding the report info follows adMode. When that bean is null, adInfo
            // stays null and is still handed to toAdConfigBean and the click reports.
            if (adMode == 0) {
                if (activityBean != null) {
                    adInfo = new AdInfo.AdInfoBuilder().setEAdType("激励视频").setEAdPosition(AdPosition.AD_POSITION_DETAINMENT.getDescription())
                            .setETacticsGroupId(activityBean.groupId).setETacticsGroupName(activityBean.groupName)
                            .setETacticsId(activityBean.strategyId).setETacticsName(activityBean.strategyName)
                            .setEOtypeId(activityBean.getConfigId()).setEOtypeName(activityBean.positionName).build();
                    adInfo.config_name = activityBean.configName;
                    adInfo.position_name = activityBean.positionName;
                    adInfo.position_type = activityBean.positionType;
                    adInfo.activity_id = activityBean.activityId;
                    adInfo.activity_name = activityBean.receptionActivityName;
                } else {
                    adInfo = null;
                }
            } else if (paymentBean != null) {
                adInfo = new AdInfo.AdInfoBuilder().setEAdType("激励视频").setEAdPosition(AdPosition.AD_POSITION_DETAINMENT.getDescription())
                        .setETacticsGroupId(paymentBean.getGroupId()).setETacticsGroupName(paymentBean.getGroupName())
                        .setETacticsId(paymentBean.getStrategyId()).setETacticsName(paymentBean.getStrategyName())
                        .setEOtypeId(paymentBean.getPositionId()).setEOtypeName(paymentBean.getPositionName()).build();
                adInfo.config_name = paymentBean.getPositionName();
                adInfo.position_name = paymentBean.operationTypeName;
                adInfo.position_type = paymentBean.getAdvertiseName();
                adInfo.activity_id = paymentBean.getActivityId();
                adInfo.activity_name = paymentBean.getReceptionActivityName();
            } else {
                adInfo = null;
            }
            // reportInfo is an effectively final copy of adInfo, so the anonymous callback can
            // capture it.
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = repository.toAdConfigBean(adInfo);
            AdInfo reportInfo = adInfo;
            AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_DETAINMENT, (Activity) activityLiveData.getValue(),
                    adConfig, adTemplate.getAndroidAdUnitId(), 0, new AdCallback() {
                        @Override
                        public void onAdStatus(boolean rewarded, String msg) {
                            // Only a rewarded result unlocks anything; a close without reward
                            // falls through.
                            if (rewarded) {
                                BannerEventReporter.reportPositionClick(reportInfo, videoId,
                                        getCurrentDetail() == null ? null : getCurrentDetail().getName(), true);
                                ArrayList<WatchEpisodeBean.RecordsBean> unlockRecords = new ArrayList<>();
                                // Number to unlock: the first-step count from globalAdConfig, or
                                // configs[playIndex - 1].unlockNo while a step runs. For example,
                                // playIndex 2 reads configs[1].
                                int unlockNum = globalAdConfig.getUnlockNum();
                                if (playIndex > 0) {
                                    unlockNum = chargeJson.configs.get(playIndex - 1).unlockNo;
                                }
                                List<WatchEpisodeBean.RecordsBean> records = currentWatchEpisode.getRecords();
                                // Collects up to unlockNum records, and the loop breaks as soon as
                                // the count is reached.
                                for (int i = 0; i < records.size(); i++) {
                                    WatchEpisodeBean.RecordsBean record = records.get(i);
                                    // On later steps, collection starts at list index
                                    // currentEpisodeNo. When the list holds episode i + 1 at index
                                    // i, that is the episode after the current one, taken from the
                                    // first locked one on. For example, current episode 3, count 3
                                    // and episodes 4 onward locked give 4, 5 and 6. Once one
                                    // record is taken, the following ones are added whatever their
                                    // lock flag.
                                    if (playIndex > 1) {
                                        if (!unlockRecords.isEmpty()
                                                || i >= currentRecord.getEpisodeNo() && record.isLockFlag()) {
                                            unlockRecords.add(record);
                                        }
                                    } else if (!unlockRecords.isEmpty()
                                            || currentRecord.getEpisodeNo() == record.getEpisodeNo()) {
                                        unlockRecords.add(record);
                                    }
                                    if (unlockRecords.size() >= unlockNum) {
                                        break;
                                    }
                                }
                                // The first collected record supplies the episode and video for
                                // the server call; unlockByAd then reloads all collected episode
                                // numbers.
                                if (!unlockRecords.isEmpty()) {
                                    PlayVM.this.unlockByAd(unlockRecords.get(0).getEpisodeNo(),
                                            unlockRecords.get(0).getVideoId(), null, unlockRecords, false);
                                }
                                // After the reward, the play type becomes an ad play and the
                                // all-unlock status is fetched again.
                                PlayVM.this.recordPlayType(PlayType.PlayAdvertising, 0);
                                PlayVM.this.checkUnlockStatus(videoId, (Activity) activityLiveData.getValue());
                            }
                        }

                        @Override
                        public void onAdViewResult(boolean success, View view, String msg) {
                            // Any ad view result closes the auto-unlock dialog that launched the
                            // ad, if it is still open.
                            if (autoUnlockDialog != null && autoUnlockDialog.isShowing()) {
                                autoUnlockDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdClick() {
                            // Clicks are reported with false; the rewarded report above passes
                            // true.
                            BannerEventReporter.reportPositionClick(reportInfo, videoId,
                                    getCurrentDetail() == null ? null : getCurrentDetail().getName(), false);
                        }
                    });
        }
    }

    /**
     * Toggles an episode's mark, shifting the zero-based index to an episode number. Index 4
     * stores TRUE for episode 5 the first time; every later call for it stores FALSE because an
     * entry now exists.
     */
    public void markPayPoint(int episodeIndex) {
        int episodeNo = episodeIndex + 1;
        Boolean isPayPoint = payPointMap.get(episodeNo) == null ? Boolean.TRUE : Boolean.FALSE;
        payPointMap.put(episodeNo, isPayPoint);
    }

    public void cancelRequests() {
        // Cancels whatever requests the repository tracks; callbacks already delivered are not
        // undone.
        repository.cancelAllRequests();
    }

    public void startContinueNotify(PlayActivity activity, Intent intent) {
        // Passes two callbacks: the first schedules the continue-play notice, and the second
        // cancels the notice that is showing.
        AppForegroundWatcher.registerForegroundCallbacks(activity, isForeground -> scheduleContinueNotify(activity, intent, isForeground),
                isForeground -> VideoContinueNotifyService.getInstance().cancelNotification());
    }

    public void setTemplateAutoPopup(boolean templateAutoPopup) {
        this.templateAutoPopup = templateAutoPopup;
    }

    /**
     * Runs only when the retry position carries a remote ad config. It needs allUnlockStatus and
     * its retry position to be non-null, and it replaces the status with the reply.
     */
    public final void checkAllUnlockRetry(Activity activity) {
        if (EmptyChecker.isNotEmpty(allUnlockStatus.getAllUnlockRetryPositionVO().getRemoteAdvertiseConfigVO())) {
            repository.retryAllUnlock(allUnlockStatus.getAdPositionId(),
                    allUnlockStatus.getAllUnlockRetryPositionVO().getRemoteAdvertiseConfigVO().getAdPositionId(),
                    !allUnlockRetryEnabled ? 1 : 0, videoId, new Callback<AllUnlockStatusApi.Bean>() {
                        @Override
                        public void onSuccess(AllUnlockStatusApi.Bean data) {
                            PlayVM.this.dismissDialog();
                            PlayVM.this.setAllUnlockStatus(data, activity);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            PlayVM.this.dismissDialog();
                        }
                    });
        }
    }

    /**
     * Starts the layout one full display height below its place and transparent, then slides it up
     * and fades it in over 250 ms with deceleration.
     */
    public void showSlideUpAnimation(FrameLayout layout) {
        layout.setTranslationY(Resources.getSystem().getDisplayMetrics().heightPixels);
        layout.setAlpha(0.0F);
        layout.animate().translationY(0.0F).alpha(1.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * The cache key is the advertise's Android ad id with adIndex appended as text, so index 2
     * gives the id followed by "2". The cache size goes with it.
     */
    public final void preloadNextAd() {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean.ContentBean.AdvertiseBean advertise = getCurrentAdvertise();
        AdManager.getInstance().reportAdEvent(advertise.getAndroidAdId() + adIndex, advertise.getCacheSize());
    }

    public void showLoadingState() {
        loadingLiveData.setValue(Boolean.TRUE);
    }

    public boolean isPendingVideo(String videoId) {
        // Throws if videoId is null, since equals is called on the argument.
        return videoId.equals(pendingVideoId);
    }

    /**
     * Consumed amounts are stored only for point or coin plays, while the type is always set.
     * playStatistics must already be filled by startPlayStatistics.
     */
    public void recordPlayType(PlayType type, int consumePoint) {
        if (type == PlayType.PlayMPoint) {
            playStatistics.consume_m_point = consumePoint;
        }
        if (type == PlayType.PlayMCoin) {
            playStatistics.consume_m_coin = consumePoint;
        }
        playStatistics.e_play_type = type;
    }

    /**
     * Looks up the insert-intensity config and leaves everything unchanged when there is none.
     * AdConfigHelper.shouldShowFirstAd decides, from the stored user id and the first ad id,
     * whether the first ad id or the regular one is loaded.
     */
    public void loadInsertAd(FragmentActivity activity) {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean bean = AdConfigHelper.findAdConfig("two_insert_intensity");
        if (bean != null) {
            insertAdConfig = bean;
            if (EmptyChecker.isNotEmpty(bean.getContent().getAdvertiseList())) {
                String adId;
                if (!AdConfigHelper.shouldShowFirstAd(CloudPrefs.getString3(MyApplication.context, "userId"),
                        getCurrentAdvertise().getFirstAndroidAdId())) {
                    adId = getCurrentAdvertise().getAndroidAdId();
                } else {
                    adId = getCurrentAdvertise().getFirstAndroidAdId();
                }
                // getAdType returns null for an id that is not one of the current advertise's two
                // ids; that also goes to loadTwoInsertAd.
                if (getAdType(adId) == AdType.AD_TYPE_PLAY_INSERT) {
                    loadPlayInsertAd(activity, adId);
                } else {
                    loadTwoInsertAd(activity, adId);
                }
            }
            // Set even when the advertise list is empty. getRewardedAdvertiseConfigVO may still
            // return null, and loadRewardedAdConfig would then fail.
            rewardedAdConfig = insertAdConfig.getRewardedAdvertiseConfigVO();
        }
    }

    /**
     * Reports a pay point at most once per mark. TRUE is flipped to FALSE and returns true; FALSE
     * and a missing entry return false. After markPayPoint(4), consumePayPoint(5) is true once and
     * then false.
     */
    public final boolean consumePayPoint(int episodeNo) {
        Boolean isPayPoint = payPointMap.get(episodeNo);
        if (isPayPoint == null) {
            return false;
        }
        if (isPayPoint) {
            payPointMap.put(episodeNo, Boolean.FALSE);
            return true;
        }
        return isPayPoint;
    }

    public void setCurrentRecord(WatchEpisodeBean.RecordsBean records) {
        currentRecord = records;
    }

    public boolean isInsertAdShow() {
        // EmptyChecker.isEmpty2 guards the config before isShow is read.
        if (EmptyChecker.isEmpty2(insertAdConfig)) {
            return false;
        }
        return insertAdConfig.isShow();
    }

    public boolean hasLoginKey() {
        // True when the stored login key is not empty; createObservables passes this to the task
        // observable.
        return !EmptyChecker.isEmpty2(CloudPrefs.getString3(MyApplication.context, WelfareConfig.loginKey));
    }

    public void setPendingVideoId(String pendingVideoId) {
        this.pendingVideoId = pendingVideoId;
    }

    /**
     * True when a back-pop config exists and its start episode is at or before the current one;
     * start 5 shows from episode 5 on. It needs currentRecord to be set.
     */
    public boolean shouldShowBackPop() {
        return EmptyChecker.isNotEmpty(allUnlockStatus)
                && EmptyChecker.isNotEmpty(allUnlockStatus.getBackPop())
                && allUnlockStatus.getBackPop().getStartEpisode() <= currentRecord.getEpisodeNo();
    }

    /**
     * Returns a non-empty tag when the current drama is not the first loaded one, that is, it was
     * reached after the opened drama. It needs detailsBean and a non-empty detailList.
     */
    public final String getEndRecommendTag() {
        if (detailList != null && !TextUtils.equals(detailsBean.getId(), detailList.get(0).getId())) {
            return "video_end";
        }
        return "";
    }

    /**
     * Starts a template ad unlock directly with no dialog. Step 1 and mode 1 make the reward read
     * configs[0] and the report info come from paymentBean.
     */
    public void prepareTemplate() {
        playIndex = 1;
        if (paymentBean != null && paymentBean.getAdTemplate() != null) {
            adMode = 1;
            // buildGlobalAdConfig also replaces chargeJson and contentJson, which the reward
            // handler and the continue dialog read.
            if (buildGlobalAdConfig(paymentBean.getChargeJson(), paymentBean.getContentJson()) != null) {
                adTemplate = paymentBean.getAdTemplate();
                adTemplate.setActivityId(paymentBean.getActivityId());
                loadDetainmentAd(adTemplate.getAdUnitType());
            }
        }
    }

    /**
     * Same check as shouldShowBackPop, against the second back-pop config.
     */
    public boolean shouldShowSecondBackPop() {
        return EmptyChecker.isNotEmpty(allUnlockStatus)
                && EmptyChecker.isNotEmpty(allUnlockStatus.getBackPopSecond())
                && allUnlockStatus.getBackPopSecond().startEpisode <= currentRecord.getEpisodeNo();
    }

    /**
     * Opened from the auto-unlock dialog's button; the click is reported after the ad load is
     * requested.
     */
    public final void loadAdFromTemplate() {
        loadDetainmentAd(adTemplate.getAdUnitType());
        BannerEventReporter.reportActivityClick(activityBean, "点击跳转", videoId,
                detailsBean == null ? null : detailsBean.getName());
    }

    /**
     * Applies the activity in activityBean. Mode 0 makes reward reports use activityBean, and the
     * charge and content JSON are parsed into chargeJson, contentJson and globalAdConfig before
     * the branches read them.
     */
    public final void initFromActivityData() {
        adMode = 0;
        globalAdConfig = buildGlobalAdConfig(activityBean.getChargeJson(), activityBean.getContentJson());
        // 根据活动类型处理：签到 / H5 市场 / 广告解锁
        if (activityBean != null && !TextUtils.isEmpty(activityBean.getActivityType())
                && TextUtils.equals(activityBean.getActivityType(), "signCharge")) {
            BannerEventReporter.reportActivityExposure(activityBean, videoId,
                    detailsBean != null ? detailsBean.getName() : null);
            showActivityDialog();
        } else if (activityBean != null && !TextUtils.isEmpty(activityBean.getActivityType())
                && TextUtils.equals(activityBean.getActivityType(), "signChargeH5")) {
            showMarketDialog();
        } else if (activityBean != null && activityBean.getIsAd() == 1) {
            BannerEventReporter.reportActivityExposure(activityBean, videoId,
                    detailsBean != null ? detailsBean.getName() : null);
            // The ad-unlock branch also needs at least one charge step and a built config;
            // otherwise only the exposure is reported.
            if (chargeJson != null && !chargeJson.configs.isEmpty() && globalAdConfig != null
                    && !TextUtils.isEmpty(activityBean.getActivityType())
                    && TextUtils.equals(activityBean.getActivityType(), "adUnlock")) {
                adTemplate = activityBean.getAdTemplate();
                adTemplate.setActivityId(activityBean.getActivityId());
                // The dialog clears canShowActivity, and step 1 makes the reward use configs[0].
                showAutoUnlockDialog(true);
                playIndex = 1;
            }
        }
    }

    /**
     * Matches the item's scenario list against the free or pay label of the current drama, chosen
     * by getFree() == 1. Empty items or lists give false.
     */
    public boolean isScenarioMatch(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean item) {
        return !EmptyChecker.isEmpty2(item) && !EmptyChecker.isEmpty2(item.getScenarioList())
                && item.getScenarioList().contains(getCurrentDetail().getFree() == 1 ? "free_video" : "pay_video");
    }

    /**
     * The dismiss of the auto-unlock dialog is reported as a close click on the activity.
     */
    public final void reportDialogCloseFromAuto(DialogInterface dialog) {
        BannerEventReporter.reportActivityClick(activityBean, "关闭", videoId,
                detailsBean == null ? null : detailsBean.getName());
    }

    /**
     * When the stored switch is on, coins are spent at once without the reminder dialog. Either
     * path spends currentRecord's gold for currentRecord.
     */
    public void showDeductionConfirm() {
        if (CloudPrefs.getBoolean2(MyApplication.context, "zdkfSwicth")) {
            unlockByMCoin(currentRecord.getVideoId(), currentRecord.getId(), currentRecord.getGold(),
                    currentRecord.getEpisodeNo());
            return;
        }
        // queryEvent fires with null just before the reminder opens.
        queryEvent.setValue(null);
        DeductionReminderDialog dialog = new DeductionReminderDialog((FragmentActivity) activityLiveData.getValue());
        dialog.setListener(() -> unlockByMCoin(currentRecord.getVideoId(), currentRecord.getId(),
                currentRecord.getGold(), currentRecord.getEpisodeNo()));
        dialog.show();
    }

    /**
     * Same scenario test as isScenarioMatch, applied to insertAdConfig; loadTwoInsertAd loads
     * nothing when it is false.
     */
    public boolean isRewardScenarioMatch() {
        return !EmptyChecker.isEmpty2(insertAdConfig) && !EmptyChecker.isEmpty2(insertAdConfig.getScenarioList())
                && insertAdConfig.getScenarioList().contains(getCurrentDetail().getFree() == 1 ? "free_video" : "pay_video");
    }

    /**
     * Builds the web dialog from the activity's jump URL, with the drama, episode, free flag and
     * channel as referer; it needs activityBean, detailsBean and currentRecord.
     */
    public final void showMarketDialog() {
        marketDialog = new WebDialog((Context) activityLiveData.getValue(), true, getLifecycleOwner(),
                activityBean.getJumpUrl());
        marketDialog.setOrigin("charge_market");
        marketDialog.setReferer(videoId, getCurrentDetail() == null ? null : getCurrentDetail().getName(),
                currentRecord.getEpisodeNo(), detailsBean.getFree(), channelId);
        marketDialog.create();
    }

    /**
     * Fetches the all-unlock status of videoId and hands it to setAllUnlockStatus. On failure it
     * reports the code, message and video to CrashReporter, shows an error toast and closes the
     * loading dialog.
     */
    public void checkUnlockStatus(String videoId, Activity activity) {
        repository.loadAllUnlockStatus(videoId, new Callback<AllUnlockStatusApi.Bean>() {
            @Override
            public void onSuccess(AllUnlockStatusApi.Bean data) {
                PlayVM.this.setAllUnlockStatus(data, activity);
            }

            @Override
            public void onFailure(int code, String msg) {
                Map<String, String> params = new HashMap<>();
                params.put("eventName", "checkUnLockStatus");
                params.put("statusCode", "" + code);
                params.put("error", msg);
                params.put("videoId", videoId);
                CrashReporter.reportWithUserId(params);
                Log.e("checkUnLockStatus", msg);
                ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE1.code);
                PlayVM.this.dismissDialog();
            }
        });
    }

    /**
     * The dismiss of the continuous unlock dialog is reported as a close click.
     */
    public final void reportDialogCloseFromUnlock(DialogInterface dialog) {
        BannerEventReporter.reportActivityClick(activityBean, "关闭", videoId,
                detailsBean == null ? null : detailsBean.getName());
    }

    /**
     * The member template dialog receives the current episode, payment data and source info.
     * mediaSource falls back to the literal "normal" when no user info is loaded.
     */
    public void showMemberDialog() {
        String mediaSource = userInfo != null ? userInfo.mediaSource : "normal";
        memberDialog = new MemberTemplateDialog((FragmentActivity) activityLiveData.getValue());
        memberDialog.setArguments(currentRecord, paymentBean, mediaSource, detailsBean.getFree(), unlockCount,
                channelId, getEndRecommendTag(), topUpTip, playSource, playFromInfo);
        memberDialog.show();
        memberDialog.setDismissListener(new MemberTemplateDialog.DismissListener() {
            @Override
            public void onPaid() {
                Log.e("play播放", "VM充值成功回调");
            }

            // Closing without paying asks for the recharge activity again, with loading shown.
            @Override
            public void onCancelled() {
                PlayVM.this.queryActivity(videoId, true);
            }
        });
    }

    /**
     * True when the drama has a retain activity, the status is 1, it is not all unlocked, and the
     * watch count has reached the configured threshold. For example, a threshold of 3 turns true
     * from the third watch.
     */
    public boolean isRetainActive() {
        if (EmptyChecker.isNotEmpty(allUnlockStatus) && EmptyChecker.isNotEmpty(allUnlockStatus.getRetainActivityVO())) {
            return allUnlockStatus.getStatus() == 1 && !allUnlockStatus.isAllUnlock()
                    && allUnlockStatus.getWatchTimes() >= allUnlockStatus.getConfigureRules().getBeforeRetainHasUnlockNum();
        }
        return false;
    }

    /**
     * Opens a payment template only for a locked current episode with payment data loaded.
     */
    public void showPayTemplate() {
        if (paymentBean != null && currentRecord.isLockFlag()) {
            PaymentBean.ChargeTemplateBean chargeTemplate = paymentBean.getChargeTemplate();
            // By operator precedence, this reads as (firstTemplatePopup and the automatic flag
            // equal to 1) or forceTemplatePopup.
            if (firstTemplatePopup && paymentBean.getIsAutoTemplate() == 1 || forceTemplatePopup) {
                firstTemplatePopup = false;
                // Template type 7 opens the member dialog; every other type opens the payment
                // dialog.
                if (chargeTemplate.getTemplateType() == 7) {
                    showMemberDialog();
                } else {
                    showPaymentDialog();
                }
                // The exposure is reported with the strategy points' id and group name, whichever
                // dialog opened.
                new PopupEvent.Builder("SysPushExp").popupType("半屏收银台")
                        .strategyId(paymentBean.getStrategyTemplatePoints().getStrategyId()).popupName("付费模版")
                        .groupName(paymentBean.getStrategyTemplatePoints().getGroupName()).build().report();
            }
        }
    }

    /**
     * Returns false when the drama is not all unlocked, the status is 0, or no local end time is
     * known (0 or less). Once the clock passes the end time, the whole screen is reloaded and true
     * is returned.
     */
    public boolean isAllUnlockExpired() {
        if (!EmptyChecker.isEmpty2(allUnlockStatus) && allUnlockStatus.getStatus() != 0 && allUnlockStatus.isAllUnlock()) {
            long endTime = allUnlockStatus.getAllUnlockEndLocalTime();
            if (endTime <= 0L) {
                return false;
            }
            if (System.currentTimeMillis() > endTime) {
                // 全集解锁到期，重新加载
                resetAndReload();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the payment dialog from paymentBean and the current episode, sending the price as
     * text. It needs activityLiveData to hold a FragmentActivity.
     */
    public void showPaymentDialog() {
        String mediaSource = userInfo != null ? userInfo.mediaSource : "normal";
        paymentDialog = new PaymentDialog((FragmentActivity) activityLiveData.getValue());
        paymentDialog.setPaymentData(paymentBean, detailsBean.getFree(), currentRecord.getVideoId(),
                currentRecord.getEpisodeNo(), "" + currentRecord.getGold(), mediaSource, unlockCount,
                channelId, getEndRecommendTag(), topUpTip, playSource, playFromInfo);
        paymentDialog.show();
        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dialog closed after a successful payment does nothing more here.
                if (!paymentDialog.isPaid()) {
                    // 未进行充值，二次查询
                    PlayVM.this.queryActivity(videoId, true);
                }
            }
        });
    }

    /**
     * Button text fills {0} with configs[playIndex].unlockNo, the count of the next step. For
     * example, at playIndex 1 it shows configs[1].unlockNo. Without contentJson the text is empty,
     * and chargeJson must have an entry at playIndex.
     */
    public final void showContinuousUnlockDialog(String episodeText) {
        String btnTips = contentJson != null
                ? contentJson.towBtnTips.replace("{0}", "" + chargeJson.configs.get(playIndex).unlockNo) : "";
        PlayActivity activity = (PlayActivity) activityLiveData.getValue();
        Objects.requireNonNull(activity);
        Context context = activity;
        String cover = getCurrentDetail().getCover();
        String name = getCurrentDetail().getName();
        unlockDialog = new ContinuousAdUnlockDialog(context, cover, name, episodeText, btnTips);
        unlockDialog.setListener(new ContinuousAdUnlockDialog.ContinuousUnlockListener() {
            @Override
            public void onUnlock() {
                BannerEventReporter.reportActivityClick(activityBean, "点击跳转", videoId,
                        detailsBean == null ? null : detailsBean.getName());
                // playIndex is raised before the ad, so the reward reads configs[playIndex - 1],
                // the same step whose count the button showed.
                playIndex++;
                PlayVM.this.loadDetainmentAd(adTemplate.getAdUnitType());
            }

            @Override
            public void onClose() {
                // Closing the continuous dialog sends 0 as the lock event, the value
                // unlockEpisodes sends after a finished unlock.
                episodeLockEvent.setValue(0);
            }
        });
        unlockDialog.show();
        unlockDialog.setOnDismissListener(dialog -> reportDialogCloseFromUnlock(dialog));
    }

    public final void startDelayedRefresh() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, as the main thread does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both toasts run one second later, in this order: the member tip first, then the
                // expiry notice.
                PlayVM.this.showMemberToast();
                PlayVM.this.showMemberExpiredToast();
            }
        }, 1000L);
    }

    @Override
    public PlayModel createRepository() {
        return new PlayModel();
    }

    /**
     * Shows nothing unless the drama is all unlocked. It starts the local countdown, formats the
     * success title with the duration converted to days, and colours the text from the day number
     * to the end. Any exception is only logged.
     */
    public void showAllUnlockSuccessToast(Activity activity) {
        if (allUnlockStatus.isAllUnlock()) {
            try {
                allUnlockStatus.setAllUnlockCuntDownTime();
                String days = String.valueOf(repository.toDays(allUnlockStatus.getConfigureRules().getUnlockDuration()));
                String successTitle = MessageFormat.format(allUnlockStatus.getConfigureRules().getAllUnlockSuccessTitle(),
                        new Object[]{days});
                SpannableString spannable = new SpannableString(successTitle);
                // When the day text is not in the title, the span starts at the title's length and
                // so covers nothing.
                int startIndex = successTitle.indexOf(days);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.m)),
                        startIndex == -1 ? successTitle.length() : startIndex, successTitle.length(), 33);
                ActivityToast.showSuccess(activity, spannable);
            } catch (Exception e) {
                Log.e("上报解锁进度", "完成任务toast数据异常");
            }
        }
    }

    /**
     * Sends the ad-unlock request, then reloads the collected episodes. Loading stays shown until
     * unlockEpisodes or the failure path closes it.
     */
    public void unlockByAd(int episodeNo, String videoId, String extraParam,
                           ArrayList<WatchEpisodeBean.RecordsBean> unlockRecords, boolean isAdRetry) {
        showLoading();
        String activityId = "";
        String number;
        // With a step running, the step number comes from configs[playIndex - 1] and the activity
        // id from adTemplate. With no step, the number is null and the activity id is the empty
        // string.
        if (playIndex > 0) {
            number = "" + chargeJson.configs.get(playIndex - 1).number;
            activityId = adTemplate.getActivityId();
        } else {
            number = null;
        }
        repository.loadAdViewingUnlock(episodeNo, videoId, number, activityId, extraParam, new Callback<List>() {
            @Override
            public void onSuccess(List data) {
                ArrayList<Integer> episodeNoList = new ArrayList<>();
                // Episode numbers come from the locally collected records, not from the server
                // reply.
                for (WatchEpisodeBean.RecordsBean record : unlockRecords) {
                    episodeNoList.add(record.getEpisodeNo());
                }
                PlayVM.this.unlockEpisodes(videoId, episodeNoList, isAdRetry);
            }

            @Override
            public void onFailure(int code, String msg) {
                PlayVM.this.dismissDialog();
                Log.e("checkUnLockStatus", msg);
                ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE3.code);
            }
        });
    }

    /**
     * Copies the free-time list into the locally stored ad config and saves it as JSON under
     * ad_config; with no stored config, nothing happens.
     */
    public final void onAdConfigLoaded(AdConfigApi.AdConfigBean bean) {
        AdConfigApi.AdConfigBean adConfig = AdConfigHelper.loadAdConfig();
        if (EmptyChecker.isNotEmpty(adConfig)) {
            List<AdConfigApi.AdConfigBean.AdvertiseFreeTimeVOListBean> freeTimeList = bean.getAdvertiseFreeTimeVOList();
            adConfig.setAdvertiseFreeTimeVOList(freeTimeList);
            MmkvUtils.putString("ad_config", JsonUtils.toJson(adConfig));
            // A free-time entry for the insert-intensity position posts TRUE and wins. Otherwise
            // an entry for the rewarded position posts FALSE, and with neither, nothing is posted.
            if (freeTimeList.stream().filter(Objects::nonNull)
                    .filter(item -> item.getAdPosition().equals("two_insert_intensity")).findFirst().isPresent()) {
                freeTimeLiveData.setValue(Boolean.TRUE);
                return;
            }
            if (freeTimeList.stream().filter(Objects::nonNull)
                    .filter(item -> item.getAdPosition().equals("two_rewarded")).findFirst().isPresent()) {
                freeTimeLiveData.setValue(Boolean.FALSE);
            }
        }
    }

    public final void showMemberExpiredToast() {
        // Reads the VIP flag stored earlier by syncVipState together with the current user info;
        // userInfo must be loaded.
        if (CloudPrefs.getBoolean2(MyApplication.context, "isVIP") && userInfo.isMemberTerminate()) {
            String text = ResourceUtils.getString2(R.string.W0);
            SpannableString spannable = new SpannableString(text);
            int length = text.length();
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.context, R.color.X)), 0,
                    length, 33);
            ActivityToast.showSpan((Activity) activityLiveData.getValue(), spannable, false);
        }
    }

    public void unbindWatch(String videoId) {
        // 记录发起时的集号，失败回调只处理最近一次操作
        pendingEpisodeNo = currentRecord.getEpisodeNo();
        repository.unbindWatch(videoId, new Callback<UnBingWatchApi.Bean>() {
            @Override
            public void onSuccess(UnBingWatchApi.Bean data) {
                unbindEvent.setValue(new UnbindResult(videoId, 0, true));
            }

            @Override
            public void onFailure(int code, String msg) {
                ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE9.code);
                if (pendingEpisodeNo == currentRecord.getEpisodeNo()) {
                    unbindEvent.setValue(new UnbindResult(videoId, 0, false));
                }
            }
        });
    }

    public final void showMemberToast() {
        UserinformationApi.Bean info = userInfo;
        // Shown at most once per view model. With no stored member content or no tip text, null is
        // passed to let ActivityToast use its own text.
        if (info != null && !info.isMemberTerminate() && !memberTipsShown) {
            MemberContentBean bean = (MemberContentBean) JsonUtils.parseObject(
                    CloudPrefs.getString3(MyApplication.context, "memberContent"), MemberContentBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getPlayTips())) {
                ActivityToast.showMemberTips((Activity) activityLiveData.getValue(), bean.getPlayTips());
            } else {
                ActivityToast.showMemberTips((Activity) activityLiveData.getValue(), null);
            }
            memberTipsShown = true;
        }
    }

    /**
     * Mirror of unbindWatch with type 1 in the result. Here the failed result is always sent, and
     * the toast only when the episode is unchanged.
     */
    public void bindWatch(String videoId) {
        // 记录发起时的集号，失败回调只处理最近一次操作
        pendingEpisodeNo = currentRecord.getEpisodeNo();
        repository.bindWatch(videoId, new Callback<String>() {
            @Override
            public void onSuccess(String msg) {
                unbindEvent.setValue(new UnbindResult(videoId, 1, true, msg));
            }

            @Override
            public void onFailure(int code, String msg) {
                unbindEvent.setValue(new UnbindResult(videoId, 1, false));
                if (pendingEpisodeNo == currentRecord.getEpisodeNo()) {
                    ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE8.code);
                }
            }
        });
    }

    /**
     * Polls the order through QueryPaymentApi with loading shown. The result event carries the
     * payment result, or null on failure.
     */
    public void queryPayment(String orderNo, int payType) {
        showLoading();
        new QueryPaymentApi().startPolling(orderNo, payType, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean data) {
                PlayVM.this.dismissDialog();
                paymentResultEvent.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                PlayVM.this.dismissDialog();
                paymentResultEvent.setValue(null);
            }
        });
    }

    /**
     * Only builds the Observable; the request runs when loadMergedData subscribes. The current
     * detail ids are sent along with the request.
     */
    public void loadDetail(String videoId) {
        detailObservable = Observable.create(new ObservableOnSubscribe<DetailsApi.Bean>() {
            @Override
            public void subscribe(ObservableEmitter<DetailsApi.Bean> emitter) {
                repository.loadDetails(videoId, detailSource, getDetailIds(), new Callback<DetailsApi.Bean>() {
                    @Override
                    public void onSuccess(DetailsApi.Bean data) {
                        // A fresh list starts with this drama, which getEndRecommendTag then
                        // treats as the opened one.
                        detailList.clear();
                        detailList.add(data);
                        detailEvent.setValue(data);
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Two fixed server messages set status type 5; any other failure sets 2.
                        if (!TextUtils.isEmpty(msg) && (TextUtils.equals(msg, "该短剧已下架")
                                || TextUtils.equals(msg, "该视频不存在"))) {
                            PlayVM.this.setStatusType(5);
                        } else {
                            PlayVM.this.setStatusType(2);
                        }
                        // Calling onError on a disposed emitter would send the error to RxJava's
                        // global error handler, so it is skipped.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable("doDetail 请求失败：" + msg));
                        }
                    }
                });
            }
        });
    }

    /**
     * Picks up the tracker's state for the current episode unless playback failed. The first
     * episode of the session is kept as the start chapter, because 0 means unset. A watch time of
     * -1 is turned into 0 so the sums below add nothing negative.
     */
    public void startPlayStatistics(boolean isPlayFail) {
        if (currentRecord != null && !isPlayFail) {
            EpisodeTracker.logPlayer("****开始统计播放集：" + currentRecord.getEpisodeNo() + "," + currentRecord.getId());
            playStatistics = EpisodeTracker.getEpisodeState(currentRecord.getId());
            if (startChapterIndex == 0) {
                startChapterIndex = currentRecord.getEpisodeNo();
            }
            PlayState state = playStatistics;
            state.sum_start_chapter_index = startChapterIndex;
            // Sets the default stop reason in the tracker's state.
            state.stopReasonType = StopReason.StopChangeJi;
            if (state.e_watch_time == -1) {
                state.e_watch_time = 0;
            }
        }
    }

    /**
     * When the drama's details are already loaded, only its episodes are fetched; otherwise the
     * details are appended first and the episodes follow on success. Failures are silent.
     */
    public void loadDetailAppend(String videoId) {
        if (detailList.stream().anyMatch(detail -> TextUtils.equals(detail.getId(), videoId))) {
            loadEpisodeListAppend(videoId, 0);
            return;
        }
        repository.loadDetails(videoId, "", getDetailIds(), new Callback<DetailsApi.Bean>() {
            @Override
            public void onSuccess(DetailsApi.Bean data) {
                detailList.add(data);
                detailEvent.setValue(data);
                PlayVM.this.loadEpisodeListAppend(videoId, 0);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Prepares the continue-play notification for the current drama and episode, unless the
     * activity is finishing or notifications are turned off.
     */
    public final void showContinuePlayNotify(PlayActivity activity, Intent intent) {
        if (!activity.isFinishing() && NotificationUtils.areNotificationsEnabled()) {
            VideoContinueNotifyService.getInstance().prepareDramaIntent(getCurrentDetail(), currentRecord.getEpisodeNo(),
                    intent, VideoContinueNotifyService.JumpType.PlayVideo);
        }
    }

    /**
     * Fills the play statistics and hands them to EpisodeTracker for a deferred report. Any
     * exception, for example from user info or details not loaded yet, is caught and logged.
     */
    public void reportPlayEvent(boolean isPointConsume, PlayType playType, int consumeCount) {
        try {
            if (!isPointConsume) {
                // From the pay episode on, a user whose membership has not ended is counted as a
                // VIP play. Before it, the play counts as free unless it was already recorded as a
                // point or coin play.
                if (currentRecord.getEpisodeNo() >= detailsBean.getPayEpisode()) {
                    // 付费点及其以后
                    if (!userInfo.isMemberTerminate()) {
                        playStatistics.e_play_type = PlayType.PlayVIP;
                    } else {
                        currentRecord.isLockFlag();
                    }
                } else {
                    // 付费点之前
                    PlayType currentType = playStatistics.e_play_type;
                    if (currentType != PlayType.PlayMPoint && currentType != PlayType.PlayMCoin) {
                        playStatistics.e_play_type = PlayType.PlayFree;
                    }
                }
            } else {
                // Point or coin consumption sets the type and the amount directly.
                playStatistics.e_play_type = playType;
                if (playType == PlayType.PlayMCoin) {
                    playStatistics.consume_m_coin = consumeCount;
                } else if (playType == PlayType.PlayMPoint) {
                    playStatistics.consume_m_point = consumeCount;
                }
            }
            // The counter starts at 1, so the first report records 2 chapters.
            chapterCounter = chapterCounter + 1;
            playStatistics.sum_chapter = chapterCounter;
            playStatistics.sum_end_chapter_index = currentRecord.getEpisodeNo();

            // Adds this episode's watch time to the running total, so watch times of 12 and then
            // 30 give 12 and then 42.
            durationSum = durationSum + playStatistics.e_watch_time;
            playStatistics.sum_duration = durationSum;
            playStatistics.e_speed = playSpeed;
            playStatistics.e_resolution = currentResolution.toString(VideoRef.TYPE_VIDEO);
            if (playFromInfo != null && playFromInfo.channelInfo == null) {
                playFromInfo.channelInfo = new VideoPlaySensorBean.ChannelInfo(channelId);
            }

            // A free drama reports a pay point through the marks in payPointMap. A paid drama
            // reports it only on the pay episode itself.
            if (detailsBean.getFree() == 1) {
                playStatistics.e_is_pay_point = consumePayPoint(currentRecord.getEpisodeNo());
            } else {
                playStatistics.e_is_pay_point = currentRecord.getEpisodeNo() == detailsBean.getPayEpisode();
            }
            EpisodeTracker.reportEpisodePlayDeferred(detailsBean, currentRecord, playStatistics, isPointConsume, playType,
                    consumeCount, playFromInfo, getPlaySourceName(), this, !TextUtils.isEmpty(getEndRecommendTag()),
                    findDetailIndex());
        } catch (Exception e) {
            e.printStackTrace();
            EpisodeTracker.logPlayer("上报流程异常:" + JsonUtils.toJson(e));
        }
    }

    /**
     * Like loadDetail, this only builds the cold Observable for the zip. The page is tagged with
     * its video id before it is stored.
     */
    public void loadEpisodeList(String videoId, int episodePage) {
        episodeObservable = Observable.create(new ObservableOnSubscribe<WatchEpisodeBean>() {
            @Override
            public void subscribe(ObservableEmitter<WatchEpisodeBean> emitter) {
                repository.loadWatchEpisodes(videoId, episodePage, new Callback<WatchEpisodeBean>() {
                    @Override
                    public void onSuccess(WatchEpisodeBean data) {
                        // Clearing drops the pages of other dramas, while recordList keeps their
                        // records.
                        episodeList.clear();
                        data.setVideoId(videoId);
                        episodeList.add(data);
                        ListUtils.addAllNotMatched(recordList, episodeList.get(episodeList.size() - 1).getRecords(),
                                WatchEpisodeBean.RecordsBean::getId);
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!TextUtils.isEmpty(msg) && (TextUtils.equals(msg, "该短剧已下架")
                                || TextUtils.equals(msg, "该视频不存在"))) {
                            PlayVM.this.setStatusType(5);
                        } else {
                            PlayVM.this.setStatusType(2);
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable("doEpisodeList 请求失败：" + msg));
                        }
                    }
                });
            }
        });
    }

    /**
     * Only a foreground change with a loaded drama and episode schedules the notice. Pending
     * messages are cleared first, so rapid changes leave just one notice queued, 20 ms later.
     */
    public final void scheduleContinueNotify(PlayActivity activity, Intent intent, boolean isForeground) {
        if (isForeground && getCurrentDetail() != null && getRecordListOrEmpty() != null && currentRecord != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(() -> showContinuePlayNotify(activity, intent), 20L);
        }
    }

    /**
     * Maps the picked quality (0, 1 or 2) to a toast, highlights the resolution text inside it,
     * and reports a quality click. A user whose membership has not ended gets the VIP wording and
     * style.
     */
    public void reportDefinition(int definition) {
        boolean memberTerminate = userInfo.isMemberTerminate();
        boolean isVip = !memberTerminate;
        String toastTxt;
        String toastColorTxt;
        switch (definition) {
            case 0:
                toastTxt = "您是尊贵的VIP，正在尊享" + "1080P" + "高清视界效果";
                SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", "1080p超清", "切换清晰度",
                        getCurrentDetail().getId(), getCurrentDetail().getName(), currentRecord.getVideoId());
                toastColorTxt = "1080P";
                break;
            case 1:
                SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", "720p准高清", "切换清晰度",
                        getCurrentDetail().getId(), getCurrentDetail().getName(), currentRecord.getVideoId());
                toastColorTxt = "720P";
                toastTxt = "清晰度已切换到" + "720P";
                if (!memberTerminate) {
                    toastTxt = "清晰度已为您切换到" + "720P";
                }
                break;
            case 2:
                toastColorTxt = "540P";
                toastTxt = "清晰度已切换到" + "540P";
                if (!memberTerminate) {
                    toastTxt = "清晰度已为您切换到" + "540P";
                }
                SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：切换清晰度", "540p标清", "切换清晰度",
                        getCurrentDetail().getId(), getCurrentDetail().getName(), currentRecord.getVideoId());
                break;
            default:
                toastTxt = "";
                toastColorTxt = "";
        }
        SpannableString spannable = new SpannableString(toastTxt);
        // The span runs from the resolution text's first index over its length. For example, a
        // text holding 720P at index 12 colours characters 12 to 15.
        int startIndex = toastTxt.indexOf(toastColorTxt);
        int endIndex = toastColorTxt.length() + startIndex;
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor((Context) activityLiveData.getValue(), R.color.T)),
                startIndex, endIndex, 33);
        ActivityToast.showSpan((Activity) activityLiveData.getValue(), spannable, isVip);
    }

    /**
     * Returns early when this drama's page is already in episodeList, so repeated calls do not
     * duplicate records.
     */
    public void loadEpisodeListAppend(String videoId, int episodePage) {
        if (episodeList.stream().anyMatch(data -> TextUtils.equals(data.getVideoId(), videoId))) {
            return;
        }
        repository.loadWatchEpisodes(videoId, episodePage, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                data.setVideoId(videoId);
                // 已看过的剧首集临时展示上次观看集的封面
                for (int i = 0; i < detailList.size(); i++) {
                    if (TextUtils.equals(detailList.get(i).getId(), videoId)) {
                        int watchEpisodeNo = detailList.get(i).getWatchedEpisodeNo();
                        // For a drama already watched past episode 1, the first episode shows the
                        // cover of the last watched episode, and its own cover is kept as the
                        // temporary cover. Watched episode 4 takes the cover at index 3.
                        if (watchEpisodeNo > 1) {
                            String cover = data.getRecords().get(watchEpisodeNo - 1).getCover();
                            data.getRecords().get(0).setTemporaryCover(data.getRecords().get(0).getCover());
                            data.getRecords().get(0).setCover(cover);
                            break;
                        }
                    }
                }

                episodeList.add(data);
                ListUtils.addAllNotMatched(recordList, episodeList.get(episodeList.size() - 1).getRecords(),
                        WatchEpisodeBean.RecordsBean::getId);
                // The newest page is sent, then a plain refresh event.
                episodeLoadedEvent.setValue(episodeList.get(episodeList.size() - 1));
                episodeRefreshEvent.setValue(null);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Fetches the payment offer for the video and continues the unlock from it. Every reply clears
     * unlockInProgress, and a null reply shows error 0.
     */
    public void topUpForVideo(String videoId) {
        repository.topUp(videoId, new Callback<PaymentBean>() {
            @Override
            public void onSuccess(PaymentBean bean) {
                Integer zero = 0;
                unlockInProgress = false;
                if (bean == null) {
                    PlayVM.this.dismissDialog();
                    Log.e("topUp", "response = null");
                    ErrorToastUtils.showError(0);
                    return;
                }
                paymentBean = bean;
                paymentEvent.setValue(paymentBean);
                // the locked episode's page shows its price, balance and unlock choices
                applyEpisodeStyle(false);
                // isCharge 0 offers only the ad-unlock activity. Value 1 spends coins when the
                // balance covers the episode's gold and otherwise opens the pay template. Any
                // other value just ends the loading.
                if (bean.getIsCharge() == 0) {
                    Log.e("play播放", "只有广告，弹起广告解锁。这种情况不能使用“M币”解锁");
                    PlayVM.this.dismissDialog();
                    PlayVM.this.queryActivity(videoId, false);
                    queryEvent.setValue(null);
                } else if (bean.getIsCharge() == 1) {
                    unlockStateLiveData.setValue(zero);
                    if (userInfo.getMcoinAccount() >= currentRecord.getGold()) {
                        Log.e("play播放", "M币余额足够");
                        PlayVM.this.showDeductionConfirm();
                    } else {
                        PlayVM.this.dismissDialog();
                        PlayVM.this.showPayTemplate();
                        queryEvent.setValue(null);
                    }
                } else {
                    unlockStateLiveData.setValue(zero);
                    PlayVM.this.dismissDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("devtag", "充值statusCode=" + code + "  msg=" + msg);
                unlockInProgress = false;
                PlayVM.this.dismissDialog();
                // A -2 failure ends without a toast or state change; checkUserAccountUnlock and
                // unlockByMPoint follow the same rule.
                if (code != -2) {
                    Log.e("topUp", msg);
                    ErrorToastUtils.showError(code);
                    unlockStateLiveData.setValue(1);
                }
            }
        });
    }

    public void loadGlobalConfig() {
        // Requests four config keys tied to the screen's lifecycle owner, and the reply is not
        // used here.
        new GlobalService().fetchGlobalConfig("GLOBAL_AD_CONFIG,MEMBER_CONTENT,MEMBER_BENEFIT,APP_COMMENT",
                getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
                    @Override
                    public void onSuccess(GlobalServiceApi.Bean data) {
                    }
                });
    }

    public final void setLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            dismissDialog();
        }
    }

    /**
     * One unlock at a time: a call while one is running is dropped until a result path clears
     * unlockInProgress.
     */
    public void unlockEpisode(int index, boolean autoPlay, boolean forceTemplatePopup) {
        if (unlockInProgress) {
            return;
        }
        unlockInProgress = true;
        this.autoPlay = autoPlay;
        this.forceTemplatePopup = forceTemplatePopup;
        // index is a position in the flat recordList across all loaded dramas, not an episode
        // number.
        currentRecord = getRecordListOrEmpty().get(index);
        unlockStateLiveData.setValue(2);
        checkUserAccountUnlock();
    }

    /**
     * Sends the watch history of an episode with a play-source label, computed the same way as in
     * getPlaySourceName but for the passed video id. The first label per video is stored when the
     * current drama has no first play source.
     */
    public void reportSimulcast(long endRecommendDetailId, long endRecommendVideoId,
                                long endRecommendRecordId, long endRecommendEpisodeNo,
                                int contentFrom, boolean hasFreeTicket, int viewerLatency) {
        String playSourceStr = playFromInfo != null ? playFromInfo.playFromSourceStr : null;
        if (SensorSingle.getInstance().getUserPointBean() != null) {
            if (TextUtils.equals("" + endRecommendVideoId, SensorSingle.getInstance().getUserPointBean().e_book_id)) {
                playSourceStr = "投放剧";
            } else if (!TextUtils.isEmpty(getEndRecommendTag())) {
                playSourceStr = "剧末推荐";
            }
        }
        if (detailsBean != null && TextUtils.isEmpty(detailsBean.getFirstPlaySource())
                && !playSourceMap.containsKey(String.valueOf(endRecommendVideoId))) {
            playSourceMap.put(String.valueOf(endRecommendVideoId), playSourceStr);
        }
        repository.loadSimulcastHistory(endRecommendDetailId, endRecommendVideoId, endRecommendRecordId,
                endRecommendEpisodeNo, playSourceStr, contentFrom, hasFreeTicket, viewerLatency,
                new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }
                });
    }

    public final void reportDialogCloseFromActivity(DialogInterface dialog) {
        BannerEventReporter.reportActivityClick(activityBean, "关闭", videoId,
                detailsBean == null ? null : detailsBean.getName());
    }

    /**
     * Shows loading and refreshes the all-unlock progress. It takes the retry path when the status
     * has a retry position; a failed progress call is reported and followed by a status check.
     */
    public void reportUnlockProgress(Activity activity) {
        showLoading();
        if (EmptyChecker.isNotEmpty(allUnlockStatus) && EmptyChecker.isNotEmpty(allUnlockStatus.getAllUnlockRetryPositionVO())) {
            checkAllUnlockRetry(activity);
            return;
        }
        repository.loadUnlockProgress(allUnlockStatus.getAdPositionId(), videoId, new Callback<AllUnlockStatusApi.Bean>() {
            @Override
            public void onSuccess(AllUnlockStatusApi.Bean data) {
                PlayVM.this.dismissDialog();
                PlayVM.this.setAllUnlockStatus(data, activity);
            }

            @Override
            public void onFailure(int code, String msg) {
                Map<String, String> params = new HashMap<>();
                params.put("eventName", "unlockProgress");
                params.put("statusCode", "" + code);
                params.put("error", msg);
                params.put("videoId", videoId);
                CrashReporter.reportWithUserId(params);
                PlayVM.this.checkUnlockStatus(videoId, activity);
            }
        });
    }

    /**
     * Reloads the given episodes and copies their lock flag, vid and play token into the matching
     * recordList objects by id. An empty reply shows a toast.
     */
    public void unlockEpisodes(String videoId, ArrayList<Integer> episodeNoList, boolean isAdRetry) {
        repository.loadWatchEpisodesByList(videoId, episodeNoList, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                PlayVM.this.dismissDialog();
                Integer zero = 0;
                unlockStateLiveData.setValue(zero);
                List<WatchEpisodeBean.RecordsBean> records = data.getRecords();
                if (records != null && !records.isEmpty()) {
                    for (int i = 0; i < recordList.size(); i++) {
                        WatchEpisodeBean.RecordsBean recordBean = recordList.get(i);
                        for (WatchEpisodeBean.RecordsBean item : records) {
                            if (TextUtils.equals(item.getId(), recordBean.getId())) {
                                recordBean.setLockFlag(item.isLockFlag());
                                recordBean.setVid(item.getVid());
                                recordBean.setPlayAuthToken(item.getPlayAuthToken());
                            }
                        }
                    }
                    episodeRefreshEvent.setValue(null);
                    // 后续仍有未解锁集时继续弹连续解锁弹窗
                    if (!isAdRetry && playIndex > 0 && chargeJson != null
                            && playIndex < chargeJson.configs.size() && PlayVM.this.hasLockedAhead()) {
                        // A single episode shows as "4"; a range shows as "4-6".
                        if (records.get(0).getEpisodeNo() == records.get(records.size() - 1).getEpisodeNo()) {
                            PlayVM.this.showContinuousUnlockDialog("" + records.get(0).getEpisodeNo());
                        } else {
                            PlayVM.this.showContinuousUnlockDialog(records.get(0).getEpisodeNo() + "-"
                                    + records.get(records.size() - 1).getEpisodeNo());
                        }
                    } else if (TextUtils.equals(detailsBean.getId(), videoId)) {
                        episodeLockEvent.setValue(zero);
                    }
                    return;
                }
                ToastUtils.showShort(R.string.N);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("doUnlockEpisodeList", msg);
                PlayVM.this.dismissDialog();
                ErrorToastUtils.showError(code);
                // The failure is stored on the record (process node 1 and the episode list) so
                // that a later step can find what was being unlocked.
                currentRecord.setProcessNode(1);
                currentRecord.setEpisodeNoList(episodeNoList);
                unlockStateLiveData.setValue(1);
            }
        });
    }

    /**
     * Marks the drama as loaded and moves the chain to the next list entry.
     */
    public final void markLoadedAndContinue(Set<String> loadedIds, String vid, List<WatchEpisodeBean> list, int index) {
        loadedIds.add(vid);
        loadEpisodeChain(list, index + 1, loadedIds);
    }

    /**
     * Refetches the account; points cover the episode when the point balance is at least the
     * per-episode cost.
     */
    public void checkUserAccountUnlock() {
        repository.loadUserInfo(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean data) {
                userInfo = data;
                Log.e("play播放", "余额：" + userInfo.getMpointAccount() + " 每集消耗：" + userInfo.getSingleUse());
                if (userInfo.getMpointAccount() >= userInfo.getSingleUse()) {
                    PlayVM.this.unlockByMPoint(currentRecord.getVideoId(), currentRecord.getId(),
                            currentRecord.getEpisodeNo());
                } else if (autoPlay) {
                    Log.e("play播放", "账户余额不够解锁");
                    PlayVM.this.topUpForVideo(currentRecord.getVideoId());
                } else {
                    unlockInProgress = false;
                    unlockStateLiveData.setValue(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                unlockInProgress = false;
                Log.e("unlockUserAccount", msg);
                if (code != -2) {
                    ErrorToastUtils.showError(code);
                    unlockStateLiveData.setValue(1);
                }
            }
        });
    }

    /**
     * Builds the cold user Observable for the zip and stores the user on success, before the zip
     * emits.
     */
    public void loadUserInfoAndAd() {
        userInfoObservable = Observable.create(new ObservableOnSubscribe<UserinformationApi.Bean>() {
            @Override
            public void subscribe(ObservableEmitter<UserinformationApi.Bean> emitter) {
                repository.loadUserInfo(new Callback<UserinformationApi.Bean>() {
                    @Override
                    public void onSuccess(UserinformationApi.Bean data) {
                        userInfo = data;
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable("doUserAccount 请求失败：" + msg));
                        }
                    }
                });
            }
        });
    }

    /**
     * The result goes through postValue, so the callback may arrive on any thread. The gift id is
     * posted on success and -1 on failure.
     */
    public void addGift(String videoId, int giftId, String comment, int giftType) {
        repository.reportExtraGift(videoId, giftId, comment, giftType, new Callback<GetAddUpdateGiftApi.Bean>() {
            @Override
            public void onSuccess(GetAddUpdateGiftApi.Bean bean) {
                giftResultLiveData.postValue(giftId);
            }

            @Override
            public void onFailure(int code, String msg) {
                giftResultLiveData.postValue(-1);
            }
        });
    }

    /**
     * Reports an insert ad exposure only with a config, a current drama and the visible flag set.
     */
    public void reportInsertAdShow() {
        if (insertAdConfig != null && getVideoInfo() != null) {
            if (!insertAdVisible) {
                return;
            }
            BannerEventReporter.reportAdExposure(insertAdConfig, getVideoInfo().id, getVideoInfo().name);
        }
    }

    /**
     * Calls unlockEpisodes for every loaded drama, passing null as the episode list.
     */
    public void unlockAllDetails() {
        for (int i = 0; i < detailList.size(); i++) {
            unlockEpisodes(detailList.get(i).getId(), null, false);
        }
    }

    /**
     * Needs rewardedAdConfig from loadInsertAd. The loaded config is passed to onAdConfigLoaded.
     */
    public void loadRewardedAdConfig() {
        repository.loadFreeAd(rewardedAdConfig.getAdPositionId(),
                (Callback<AdConfigApi.AdConfigBean>) bean -> onAdConfigLoaded(bean));
    }

    /**
     * Reloads the current drama first with task refresh, then the other loaded dramas one after
     * another. Does nothing before any episode page exists.
     */
    public void preloadAllEpisodes() {
        if (episodeList != null && !episodeList.isEmpty()) {
            Set<String> loadedIds = new HashSet<>();
            List<WatchEpisodeBean> result = new ArrayList<>();
            // The retry budget is reset for the first request.
            retryCount = 0;
            requestEpisodes(videoId, 0, () -> loadRemainingEpisodes(loadedIds, result), true);
        }
    }

    /**
     * Parses the charge and content JSON into chargeJson and contentJson, keeping the earlier
     * value for an empty argument. It then always returns a new globalAdConfig, which is filled
     * only when the content has button tips.
     */
    public GlobalAdConfigBean buildGlobalAdConfig(String mChargeJson, String mContentJson) {
        if (!TextUtils.isEmpty(mChargeJson)) {
            chargeJson = (ChargeJson) JsonUtils.parseObject(mChargeJson, ChargeJson.class);
        }
        if (!TextUtils.isEmpty(mContentJson)) {
            contentJson = (ContentJson) JsonUtils.parseObject(mContentJson, ContentJson.class);
        }
        globalAdConfig = new GlobalAdConfigBean();
        if (contentJson != null && !TextUtils.isEmpty(contentJson.getBtnTips())) {
            // The first step's count and range fill the texts. For example, current episode 3 and
            // count 3 give the range 3-5, and count 1 gives 3. That text replaces {0} in the
            // button and {1} in the copy.
            globalAdConfig.setUnlockNum(chargeJson.configs.get(0).unlockNo);
            int episodeNo = currentRecord.getEpisodeNo();
            int lastEpisodeNo = calcEpisodeNoAfter(chargeJson.configs.get(0).unlockNo);
            String rangeText = episodeNo != lastEpisodeNo ? episodeNo + "-" + lastEpisodeNo : "" + episodeNo;
            globalAdConfig.setAdUnlockBtnText(contentJson.getBtnTips().replace("{0}", rangeText));
            // The auto-unlock duration and copy are set only for a positive duration, which
            // showAutoUnlockDialog checks.
            if (chargeJson.getAutoUnlockDuration() > 0) {
                globalAdConfig.setAutoUnlockDuration(chargeJson.getAutoUnlockDuration());
                globalAdConfig.setAutoUnlockCopywriting(chargeJson.getAutoUnlockCopywriting().replace("{1}", rangeText));
            }
        }
        return globalAdConfig;
    }

    /**
     * In every task of this type, the first item with status 1 or 5 is set to 2. The matching
     * day-video or new-video LiveData then posts false.
     */
    public void updateTaskStatus(TaskType taskType) {
        for (TaskListApi.Bean.TaskListBean taskListBean : taskList) {
            if (TaskType.fromKey(taskListBean.getTaskType()) == taskType) {
                for (int j = 0; j < taskListBean.getItemList().size(); j++) {
                    if (taskListBean.getItemList().get(j).getStatus() == 1
                            || taskListBean.getItemList().get(j).getStatus() == 5) {
                        taskListBean.getItemList().get(j).setStatus(2);
                        break;
                    }
                }
            }
        }

        if (taskType == TaskType.DAY_VIDEO) {
            dayVideoLiveData.setValue(Boolean.FALSE);
        } else if (taskType == TaskType.NEW_VIDEO) {
            newVideoLiveData.setValue(Boolean.FALSE);
        }
    }

    public String getAndroidAdId() {
        return getCurrentAdvertise().getAndroidAdId();
    }

    /**
     * Marks the current drama as loaded and queues the other dramas' pages, skipping null pages,
     * for loadEpisodeChain.
     */
    public final void loadRemainingEpisodes(Set<String> loadedIds, List<WatchEpisodeBean> result) {
        loadedIds.add(videoId);
        for (WatchEpisodeBean bean : episodeList) {
            if (bean != null && !String.valueOf(bean.getVideoId()).equals(videoId)) {
                result.add(bean);
            }
        }
        loadEpisodeChain(result, 0, loadedIds);
    }

    /**
     * Stores the status and signals both the ready and the popup LiveData with true.
     */
    public final void setAllUnlockStatus(AllUnlockStatusApi.Bean data, Activity activity) {
        allUnlockStatus = data;
        allUnlockReadyLiveData.setValue(Boolean.TRUE);
        popupLiveData.setValue(Boolean.TRUE);
    }

    /**
     * Posts true with the gift data stored, or false on failure, through postValue.
     */
    public void fetchAddUpdateGift(String videoId) {
        repository.addUpdateGift(videoId, new Callback<GetAddUpdateGiftApi.Bean>() {
            @Override
            public void onSuccess(GetAddUpdateGiftApi.Bean bean) {
                giftBean = bean;
                giftEvent.postValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(int code, String message) {
                giftEvent.postValue(Boolean.FALSE);
            }
        });
    }

    /**
     * Loads a draw feed insert ad only when the insert config's scenario matches the drama. The
     * exposure report and cache report go out before the load.
     */
    public void loadTwoInsertAd(Activity activity, String adId) {
        if (!isRewardScenarioMatch()) {
            return;
        }
        BannerEventReporter.logBanner("====二级播放器加载信息流:");
        reportInsertAdShow();
        preloadNextAd();
        AdManager.getInstance().loadAdInternal(AdPosition.AD_POSITION_TWO_INSERT_INTENSITY, activity, false, insertAdConfig,
                adId, getCurrentAdvertise().getPlayTimes(), adIndex, 0, new AdCallback() {
                    @Override
                    public void onDrawFeedLoaded(boolean success, TTDrawFeedAd ad) {
                        // A draw ad that arrives while the insert or the player is hidden destroys
                        // the cached draw ads of the current key.
                        if (!insertAdVisible || !playerVisible) {
                            AdManager.getInstance().adRepository.destroyAds(PlayVM.this.getCachedDrawAds());
                        }
                    }

                    @Override
                    public void onAdStatus(boolean closed, String msg) {
                    }

                    @Override
                    public void onDrawFeedAdResult(boolean success, TTDrawFeedAd ad, String adType) {
                        if (success) {
                            // A successful draw ad is stored under the ad id plus adIndex, with
                            // the advertise's play times and the type derived from the result's ad
                            // type.
                            AdManager.getInstance().onDrawAdLoaded(adId + adIndex, ad,
                                    PlayVM.this.getCurrentAdvertise().getForcePlayTime(), PlayVM.this.getAdType(adType),
                                    PlayVM.this.getCurrentAdvertise().getMergeForcePlayTime());
                        }
                    }

                    @Override
                    public void onAdClick() {
                        VideoInfo info = PlayVM.this.getVideoInfo();
                        if (info != null) {
                            BannerEventReporter.reportAdCloseOrJump(insertAdConfig, info.id, info.name, false);
                        }
                    }
                });
    }

    /**
     * Reports the play of an unlocked episode once statistics exist and playback did not fail.
     */
    public void recordWatchFlag(boolean isPlayFail) {
        if (playStatistics != null && !isPlayFail) {
            if (currentRecord.isLockFlag()) {
                EpisodeTracker.logPlayer("当前还没解锁剧集就不上报");
                return;
            }
            // 短时间内重复触发只上报一次
            if (Math.abs(System.currentTimeMillis() - lastPlayClickTime) < 40L) {
                return;
            }
            lastPlayClickTime = System.currentTimeMillis();
            playStatistics.currentPlayNo = currentRecord.getEpisodeNo();
            // With false, -3 is not stored as an amount; it is only forwarded to the tracker.
            reportPlayEvent(false, playStatistics.e_play_type, -3);
        }
    }

    public String getRevealBtnWord() {
        return getCurrentAdvertise().getRevealBtnWord();
    }

    /**
     * Loads a full-screen insert ad and caches it under the ad id plus adIndex. Closing is posted
     * to adClosedLiveData.
     */
    public final void loadPlayInsertAd(Activity activity, String adId) {
        preloadNextAd();
        AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_PLAY_INSERT, activity, insertAdConfig, adId, 0,
                new AdCallback() {
                    @Override
                    public void onFullScreenVideoResult(boolean success, TTFullScreenVideoAd ad, String msg) {
                        Log.e("TTInterstitialAd", "vm回调=" + ad);
                        AdManager.getInstance().onFullScreenAdLoaded(adId + adIndex, ad,
                                PlayVM.this.getCurrentAdvertise().getForcePlayTime(), AdType.AD_TYPE_PLAY_INSERT, 0);
                    }

                    @Override
                    public void onAdStatus(boolean closed, String msg) {
                        Log.i("广告插入", playerVisible + "----TTInterstitialAd插屏广告关闭" + closed);
                        adClosedLiveData.postValue(closed);
                    }
                });
    }

    public String getCurrentVideoId() {
        if (currentRecord == null) {
            return null;
        }
        return currentRecord.getVideoId();
    }

    /**
     * Advances adIndex before choosing the loader, so the next advertise in the list is loaded.
     */
    public void loadNextInsertAd(Activity activity) {
        nextAdIndex(false);
        if (getAdType(getAndroidAdId()) == AdType.AD_TYPE_PLAY_INSERT) {
            loadPlayInsertAd(activity, getAndroidAdId());
        } else {
            loadTwoInsertAd(activity, getAndroidAdId());
        }
    }

    /**
     * Finds the detail for videoId only while detailsBean is null. Once set, it is replaced by
     * switchVideo, not here.
     */
    public DetailsApi.Bean getCurrentDetail() {
        if (detailsBean == null) {
            for (int i = 0; i < detailList.size(); i++) {
                if (TextUtils.equals(detailList.get(i).getId(), videoId)) {
                    detailsBean = detailList.get(i);
                    break;
                }
            }
        }
        return detailsBean;
    }

    /**
     * Spends coins for one episode, reports the coin play with the server's cost, and reloads that
     * episode. Error 260011 goes on to topUpForVideo, and other errors show a toast.
     */
    public void unlockByMCoin(String videoId, String id, int gold, int episodeNo) {
        repository.loadExplanatoryEpisode(id, videoId, gold, new Callback<ExplanatoryEpisodeApi.Bean>() {
            @Override
            public void onSuccess(ExplanatoryEpisodeApi.Bean explanatoryEpisodeBean) {
                PlayVM.this.reportPlayEvent(true, PlayType.PlayMCoin, explanatoryEpisodeBean.costMCoin);
                PlayVM.this.dismissDialog();
                ArrayList<Integer> episodeNoList = new ArrayList<>();
                episodeNoList.add(episodeNo);
                PlayVM.this.unlockEpisodes(videoId, episodeNoList, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 260011) {
                    Log.e("play播放", "M币解锁");
                    PlayVM.this.topUpForVideo(videoId);
                } else {
                    Log.e("play播放", "M币解锁错误");
                    ErrorToastUtils.showError(code);
                    PlayVM.this.dismissDialog();
                }
            }
        });
    }

    /**
     * Returns the first detail whose id equals the given id, or null.
     */
    public DetailsApi.Bean findDetail(String id) {
        for (int i = 0; i < detailList.size(); i++) {
            if (TextUtils.equals(detailList.get(i).getId(), id)) {
                return detailList.get(i);
            }
        }
        return null;
    }

    /**
     * Steps through the advertise list cyclically: with three advertises, index 2 becomes 0.
     */
    public void nextAdIndex(boolean showLoading) {
        adIndex = (adIndex + 1) % insertAdConfig.getContent().getAdvertiseList().size();
        Log.d("TTInterstitialAd", "广告下标" + adIndex);
        if (showLoading) {
            showLoadingState();
        }
    }

    /**
     * Returns the current drama's id and name, or null before details are loaded.
     */
    public VideoInfo getVideoInfo() {
        DetailsApi.Bean detail = getCurrentDetail();
        if (detail == null) {
            return null;
        }
        return new VideoInfo(detail.getId(), detail.getName());
    }

    /**
     * Spends points for one episode. On success, unlockInProgress is cleared and the spend is
     * reported before the reload.
     */
    public void unlockByMPoint(String videoId, String id, int episodeNo) {
        repository.mpointUnlock(videoId, id, episodeNo, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                unlockInProgress = false;
                // The reply text is parsed as the number of points spent.
                PlayVM.this.reportPlayEvent(true, PlayType.PlayMPoint, NumberParser.parseIntSafe(data));
                PlayVM.this.dismissDialog();
                ArrayList<Integer> episodeNoList = new ArrayList<>();
                episodeNoList.add(episodeNo);
                PlayVM.this.unlockEpisodes(videoId, episodeNoList, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On 260011, unlockInProgress stays set until topUpForVideo answers.
                if (code == 260011) {
                    // M点余额不足，走充值流程
                    Log.e("play播放", "M点账户余额不足");
                    PlayVM.this.topUpForVideo(videoId);
                } else {
                    unlockInProgress = false;
                    PlayVM.this.dismissDialog();
                    if (code != -2) {
                        ErrorToastUtils.showError(code);
                        unlockStateLiveData.setValue(1);
                    }
                }
            }
        });
    }

    /**
     * Walks the current page from the current episode and returns the episode number reached after
     * unlockNo episodes. Current 3 with count 3 returns 5, and a count of 1 or less returns 3. If
     * the page ends first, its last episode number is returned; an empty page returns 0.
     */
    public final int calcEpisodeNoAfter(int unlockNo) {
        int count = 0;
        int episodeNo = 0;
        for (int i = 0; i < currentWatchEpisode.getRecords().size(); i++) {
            episodeNo = currentWatchEpisode.getRecords().get(i).getEpisodeNo();
            // count stays 0 until the current episode is found, so records before it are skipped
            // without counting.
            if ((currentRecord.getEpisodeNo() == episodeNo || count != 0) && ++count >= unlockNo) {
                break;
            }
        }
        return episodeNo;
    }

    public void refreshTasks() {
        // Rebuilds the repository observables before fetching; the result is dropped unless the
        // status type is 4.
        createObservables();
        repository.refreshTasks((Callback<MergeTaskAndUnlockBean>) data -> applyTaskAndUnlockData(data));
    }

    /**
     * An empty list returns a new list, so changes made to the result never reach recordList.
     */
    public List<WatchEpisodeBean.RecordsBean> getRecordListOrEmpty() {
        if (recordList != null && !recordList.isEmpty()) {
            return recordList;
        }
        return new ArrayList<>();
    }

    public final MergeDataBean mergeData(UserinformationApi.Bean userBean, DetailsApi.Bean detailBean,
                                         WatchEpisodeBean episodeBean) {
        return new MergeDataBean(userBean, detailBean, episodeBean);
    }

    /**
     * Detail ids that do not parse as longs are skipped after printing the stack trace.
     */
    public final List<Long> getDetailIds() {
        List<Long> ids = new ArrayList<>();
        if (detailList != null && !detailList.isEmpty()) {
            for (DetailsApi.Bean detail : detailList) {
                try {
                    ids.add(Long.valueOf(detail.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

    /**
     * On success, a non-null activity is stored and applied, and the unlock state is set to 0. A
     * failure sets state 1 only when loading was shown.
     */
    public void queryActivity(String videoId, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        repository.queryActivity(videoId, new Callback<QueryActivityApi.Bean>() {
            @Override
            public void onSuccess(QueryActivityApi.Bean data) {
                PlayVM.this.dismissDialog();
                if (data != null) {
                    activityBean = data;
                    PlayVM.this.initFromActivityData();
                }
                unlockStateLiveData.setValue(0);
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                PlayVM.this.dismissDialog();
                if (isShowLoading) {
                    unlockStateLiveData.setValue(1);
                }
            }
        });
    }

    /**
     * Needs insertAdConfig set, and adIndex inside its advertise list.
     */
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean.ContentBean.AdvertiseBean getCurrentAdvertise() {
        return (AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean.ContentBean.AdvertiseBean) insertAdConfig.getContent()
                .getAdvertiseList().get(adIndex);
    }

    public final void createObservables() {
        // The task observable depends on the login key and the withdraw switch, and the unlock
        // observable on the current videoId.
        repository.createTasksObservable(hasLoginKey(), MyApplication.getInstance().isWithdrawSwitch());
        repository.createUnlockObservable(videoId);
    }

    /**
     * Starts at index currentEpisodeNo, the episode after the current one when index i holds
     * episode i + 1, and returns true at the first locked record.
     */
    public final boolean hasLockedAhead() {
        for (int i = currentRecord.getEpisodeNo(); i < currentWatchEpisode.getRecords().size(); i++) {
            if (currentWatchEpisode.getRecords().get(i).isLockFlag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the recharge activity dialog from activityBean, chargeJson's type and the current
     * episode. Its result listener drives the loading dialog.
     */
    public final void showActivityDialog() {
        activityDialog = new RechargeActivitiesDialog((Context) activityLiveData.getValue(), true,
                activityBean.getEntryImg(), videoId, detailsBean == null ? null : detailsBean.getName(),
                activityBean.getActivityId(), activityBean.getConfigId(), chargeJson.getType(),
                currentRecord.getEpisodeNo(), getLifecycleOwner(), detailsBean.getFree(), channelId, activityBean);
        activityDialog.setResultListener(show -> setLoading(show));
        activityDialog.show();
        activityDialog.setOnDismissListener(dialog -> reportDialogCloseFromActivity(dialog));
    }

    /**
     * Fetches the cached draw ads under the same key used for storing, limited by the advertise's
     * play times.
     */
    public List getCachedDrawAds() {
        Log.d("TTDrawAd", "现目前当前广告下标" + adIndex);
        return AdManager.getInstance().getCachedAds(getAndroidAdId() + adIndex, getCurrentAdvertise().getPlayTimes());
    }

    /**
     * Reloads the first page of a drama and writes its records into recordList and episodeList. It
     * switches to that drama and clears episodeLoadFailed; a failure sets the status type and the
     * flag.
     */
    public void refreshEpisodes(String videoId) {
        repository.loadWatchEpisodes(videoId, 0, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                List<WatchEpisodeBean.RecordsBean> newRecords = data.getRecords();
                if (newRecords != null && !newRecords.isEmpty()) {
                    data.setVideoId(videoId);
                    for (int i = 0; i < recordList.size(); i++) {
                        WatchEpisodeBean.RecordsBean recordBean = recordList.get(i);
                        for (WatchEpisodeBean.RecordsBean item : newRecords) {
                            // The current record is replaced when the reply has the same episode
                            // with a different, non-null play token, so playback uses the fresh
                            // token.
                            if (videoId.equals(item.getVideoId()) && item.getId().equals(currentRecord.getId())
                                    && currentRecord.getPlayAuthToken() != null
                                    && !currentRecord.getPlayAuthToken().equals(item.getPlayAuthToken())) {
                                PlayVM.this.setCurrentRecord(item);
                            }
                            // Each recordList slot takes the first new record with the same id.
                            if (TextUtils.equals(item.getId(), recordBean.getId())) {
                                recordList.set(i, item);
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < episodeList.size(); i++) {
                        if (videoId.equals(episodeList.get(i).getVideoId())) {
                            episodeList.set(i, data);
                        }
                    }
                    PlayVM.this.switchVideo(videoId);
                    episodeRefreshEvent.setValue(null);
                    if (TextUtils.equals(detailsBean.getId(), videoId)) {
                        detailRefreshEvent.setValue(null);
                    }
                    episodeLoadFailed = false;
                    return;
                }
                ToastUtils.showShort(R.string.N);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.isEmpty(msg) && (TextUtils.equals(msg, "该短剧已下架")
                        || TextUtils.equals(msg, "该视频不存在"))) {
                    PlayVM.this.setStatusType(5);
                } else {
                    PlayVM.this.setStatusType(2);
                }
                episodeLoadFailed = true;
            }
        });
    }

    /**
     * Returns the position of the current drama in detailList, and 1 when it is not found.
     */
    public final int findDetailIndex() {
        for (int i = 0; i < detailList.size(); i++) {
            if (TextUtils.equals(detailsBean.getId(), detailList.get(i).getId())) {
                return i;
            }
        }
        return 1;
    }

    public void postData(String first, String second, Callback callback) {
        repository.reportTaskProgress(first, second, callback);
    }

    public WatchEpisodeBean.RecordsBean getCurrentRecord() {
        return currentRecord;
    }

    /**
     * Reloads a drama's first page and merges it like refreshEpisodes. index 0 means the drama
     * being watched: it also switches to it and fires the episode and lock events. The task
     * refresh is optional.
     */
    public final void requestEpisodes(String videoId, int index, Runnable onLoaded, boolean refreshTasks) {
        repository.loadWatchEpisodes(videoId, 0, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                // onLoaded runs before the reply is merged, so in a chain the next drama's request
                // is already sent when this one is applied.
                if (onLoaded != null) {
                    onLoaded.run();
                }
                List<WatchEpisodeBean.RecordsBean> newRecords = data.getRecords();
                if (newRecords != null && !newRecords.isEmpty()) {
                    data.setVideoId(videoId);
                    // On the first drama, every loaded detail is marked with a free and
                    // strategy-free value of 1.
                    if (index == 0) {
                        detailList.forEach(detail -> {
                            detail.setFree(1);
                            detail.setStrategyFree(1);
                        });
                    }
                    for (int i = 0; i < recordList.size(); i++) {
                        WatchEpisodeBean.RecordsBean recordBean = recordList.get(i);
                        for (WatchEpisodeBean.RecordsBean item : newRecords) {
                            if (videoId.equals(item.getVideoId()) && item.getId().equals(currentRecord.getId())
                                    && currentRecord.getPlayAuthToken() != null
                                    && !currentRecord.getPlayAuthToken().equals(item.getPlayAuthToken())) {
                                PlayVM.this.setCurrentRecord(item);
                            }
                            if (TextUtils.equals(item.getId(), recordBean.getId())) {
                                recordList.set(i, item);
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < episodeList.size(); i++) {
                        if (videoId.equals(episodeList.get(i).getVideoId())) {
                            episodeList.set(i, data);
                        }
                    }
                    if (index == 0) {
                        PlayVM.this.switchVideo(videoId);
                        episodeEvent.setValue(null);
                        episodeRefreshEvent.setValue(null);
                        if (TextUtils.equals(detailsBean.getId(), videoId)) {
                            episodeLockEvent.setValue(0);
                        }
                    }
                    if (refreshTasks) {
                        refreshDoneLiveData.setValue(Boolean.TRUE);
                        PlayVM.this.loadSignInTask();
                    }
                    PlayVM.this.dismissDialog();
                    return;
                }
                ToastUtils.showShort(R.string.N);
            }

            @Override
            public void onFailure(int code, String msg) {
                Map<String, String> params = new HashMap<>();
                params.put("eventName", "requestEpisode");
                params.put("statusCode", "" + code);
                params.put("error", msg);
                params.put("videoId", videoId);
                CrashReporter.reportWithUserId(params);
                PlayVM.this.dismissDialog();
                // 每集最多重试一次，之后继续后续流程
                if (retryCount >= 1) {
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                } else {
                    retryCount++;
                    PlayVM.this.requestEpisodes(videoId, index, onLoaded, refreshTasks);
                }
            }
        });
    }

    /**
     * The sign-in data is set, and its visibility is posted as true when the config list is not
     * empty.
     */
    public void loadSignInTask() {
        repository.loadSignInTask(new Callback<GetSignInTaskApi.Bean>() {
            @Override
            public void onSuccess(GetSignInTaskApi.Bean data) {
                signInfoLiveData.setValue(data);
                signVisibleLiveData.postValue(EmptyChecker.isNotEmpty(data.getSignConfigList()));
            }

            @Override
            public void onFailure(int code, String msg) {
                signVisibleLiveData.setValue(Boolean.FALSE);
            }
        });
    }

    /**
     * Loads the dramas in list one after another through requestEpisodes. Null entries and ids
     * already in loadedIds are skipped, and loading is closed at the end of the list.
     */
    public final void loadEpisodeChain(List<WatchEpisodeBean> list, int index, Set<String> loadedIds) {
        if (index >= list.size()) {
            dismissDialog();
            return;
        }
        WatchEpisodeBean bean = list.get(index);
        if (bean == null) {
            loadEpisodeChain(list, index + 1, loadedIds);
            return;
        }
        String vid = bean.getVideoId();
        if (loadedIds.contains(vid)) {
            loadEpisodeChain(list, index + 1, loadedIds);
            return;
        }
        retryCount = 0;
        // index + 1 is never 0, so chained dramas do not switch the current video.
        requestEpisodes(vid, index + 1, () -> markLoadedAndContinue(loadedIds, vid, list, index), false);
    }

    /**
     * Like loadSignInTask, but signals the sign-in dialog with true or false.
     */
    public void loadSignInTaskAndShow() {
        repository.loadSignInTask(new Callback<GetSignInTaskApi.Bean>() {
            @Override
            public void onSuccess(GetSignInTaskApi.Bean data) {
                signInfoLiveData.setValue(data);
                signDialogLiveData.setValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(int code, String msg) {
                signDialogLiveData.setValue(Boolean.FALSE);
            }
        });
    }

    /**
     * Asks the server whether to show the app-store rating dialog. This happens only on one of the
     * device makers checked below, with a usable store on the one that requires it, and for an
     * episode between the configured start and end inclusive. Episode 0 never asks.
     */
    public void checkAppScore(PopupQueue popupQueue, PlayActivity activity, int episodeNo, CallbackResult result) {
        if (activity.isFinishing()) {
            return;
        }
        if (!RomUtils.isHuawei() && !RomUtils.isXiaomi() && !RomUtils.isOppo()
                && !RomUtils.isVivo() && !PushNotifyManager.getInstance().isVendorSupported(activity, DeviceType.HONOR)) {
            EpisodeTracker.logPlayer("不是主流手机厂商，不请求应用市场评分");
            return;
        }
        if (RomUtils.isXiaomi() && !StoreScoreDialog.isXiaomiMarketUsable()) {
            EpisodeTracker.logPlayer("===========小米应用市场版本太低");
            return;
        }
        AppScoreCommentBean bean = AppConfigCache.getAppScoreComment();
        if (bean != null && episodeNo != 0) {
            EpisodeTracker.logPlayer(episodeNo + "应用市场评分：" + bean.start + "," + bean.end);
            if (episodeNo >= bean.start && episodeNo <= bean.end) {
                repository.loadAppStoreScore((Callback<Boolean>) show -> {
                    if (!show) {
                        return;
                    }
                    // The result gets false before the dialog is queued and true when the dialog
                    // closes.
                    result.onResult(false);
                    StoreScoreDialog dialog = new StoreScoreDialog(activity, activity);
                    popupQueue.enqueue(dialog);
                    dialog.setOnDismissListener(d -> result.onResult(true));
                });
            }
        }
    }

    public UserinformationApi.Bean getUserInfoBean() {
        return userInfo;
    }

    /**
     * Clears all loaded dramas, sets backPopShown and runs initPlayback again for the same video.
     */
    public void resetAndReload() {
        backPopShown = true;
        detailList.clear();
        episodeList.clear();
        recordList.clear();
        initPlayback(videoId);
    }

    /**
     * Finds the page of videoId only while currentWatchEpisode is null.
     */
    public WatchEpisodeBean findCurrentEpisodeBean() {
        if (currentWatchEpisode == null) {
            for (int i = 0; i < episodeList.size(); i++) {
                if (TextUtils.equals(episodeList.get(i).getVideoId(), videoId)) {
                    currentWatchEpisode = episodeList.get(i);
                    break;
                }
            }
        }
        return currentWatchEpisode;
    }

    public void loadMergedData() {
        // The inner zip joins user, detail and episode into a MergeDataBean. The outer zip waits
        // for the combined tasks too, so the result is delivered once, on the main thread, when
        // all four have emitted.
        Observable.zip(Observable.zip(userInfoObservable, detailObservable, episodeObservable,
                                (user, detail, episode) -> mergeData(user, detail, episode))
                        .subscribeOn(Schedulers.io()), repository.combinedTasks(), FinalResultBean::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<FinalResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FinalResultBean finalMergeData) {
                        MergeDataBean mergeDataBean = finalMergeData.mergeDataBean;
                        // A result lacking any of the three beans is treated like an error: status
                        // 2, and a retry waits for the network observer.
                        if (mergeDataBean != null && mergeDataBean.getDetailsBean() != null
                                && mergeDataBean.getWatchEpisodeBean() != null
                                && mergeDataBean.getUserInfoBean() != null) {
                            // applyMergedData sets status type 4 first, which
                            // applyTaskAndUnlockData requires.
                            PlayVM.this.applyMergedData(finalMergeData.mergeDataBean);
                            PlayVM.this.applyTaskAndUnlockData(finalMergeData.taskAndUnlockBean);
                            networkState.removeObserver(userInfoObserver);
                            return;
                        }
                        PlayVM.this.setStatusType(2);
                        networkState.observe(PlayVM.this.getLifecycleOwner(), userInfoObserver);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        PlayVM.this.setStatusType(2);
                        networkState.observe(PlayVM.this.getLifecycleOwner(), userInfoObserver);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("devtag", "rxJavaFinalMergeonComplete");
                        // onComplete also follows a successful onNext, so the observer is attached
                        // again only when the status type is not 4.
                        if (PlayVM.this.getStatusType() != 4) {
                            networkState.observe(PlayVM.this.getLifecycleOwner(), userInfoObserver);
                        }
                    }
                });
    }

    /**
     * Enables player strategies, marks the load done with status 4 and switches to the loaded
     * drama. It then starts the sign-in load, sends the episode page and syncs VIP; the member
     * toasts follow one second later.
     */
    public final void applyMergedData(MergeDataBean data) {
        if (data != null && data.getDetailsBean() != null && data.getWatchEpisodeBean() != null) {
            PlayerFactory.enableStrategies();
            setStatusType(4);
            switchVideo(data.getDetailsBean().getId());
            loadSignInTask();
            episodeEvent.setValue(data.getWatchEpisodeBean());
            episodeRefreshEvent.setValue(null);
            syncVipState();
            startDelayedRefresh();
        } else {
            setStatusType(2);
        }
    }

    /**
     * A user whose membership has not ended gets the ExtremelyHigh resolution; the membership
     * state is stored as isVIP for later checks.
     */
    public void syncVipState() {
        if (!userInfo.isMemberTerminate()) {
            resolutionEvent.setValue(Resolution.ExtremelyHigh);
        }
        CloudPrefs.putValue(MyApplication.context, "isVIP", !userInfo.isMemberTerminate());
    }

    /**
     * Ignored unless the merged load finished with status 4. It stores the all-unlock status,
     * starts its countdown and keeps only unfinished tasks of five types, then signals true on the
     * ready, day-video and new-video LiveData.
     */
    public final void applyTaskAndUnlockData(MergeTaskAndUnlockBean data) {
        if (getStatusType() != 4) {
            return;
        }
        allUnlockStatus = data.statusBean;
        allUnlockStatus.setAllUnlockCuntDownTime();
        allUnlockRetryEnabled = EmptyChecker.isEmpty2(allUnlockStatus.getAllUnlockRetryPositionVO());
        taskList.clear();
        List<TaskListApi.Bean.TaskListBean> tasks = data.tasks.stream()
                .filter((TaskListApi.Bean task) -> EmptyChecker.isNotEmpty(task.getTaskList()))
                .flatMap((TaskListApi.Bean task) -> task.getTaskList().stream())
                .filter((TaskListApi.Bean.TaskListBean item) -> {
                    TaskType type = TaskType.fromKey(item.getTaskType());
                    return (type == TaskType.NEW_VIDEO || type == TaskType.DAY_VIDEO
                            || type == TaskType.DAY_VIEW_RECOMMEND || type == TaskType.DAY_TREASURECHEST
                            || type == TaskType.ACHIEVE_DISCOVERYPAGE) && item.getDoneStatus() != 2;
                })
                .collect(Collectors.toList());
        taskList.addAll(tasks);
        Boolean ready = Boolean.TRUE;
        taskReadyLiveData.setValue(ready);
        dayVideoLiveData.setValue(ready);
        newVideoLiveData.setValue(ready);
    }

    /**
     * Classifies an id of the current advertise. Any other id gives null, a draw type gives strong
     * when a forced play time is set and weak otherwise, and everything else is a play insert.
     */
    public final AdType getAdType(String adId) {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean.ContentBean.AdvertiseBean advertise = getCurrentAdvertise();
        if (!adId.equals(advertise.getFirstAndroidAdId()) && !adId.equals(advertise.getAndroidAdId())) {
            return null;
        }
        if (advertise.getCsjAdType().equals(AdType.AD_TYPE_PLAY_DRAW.getCode())) {
            if (advertise.getForcePlayTime() > 0) {
                return AdType.CUSTOMER_DRAW_STRONG;
            }
            return AdType.CUSTOMER_DRAW_WEAK;
        }
        return AdType.AD_TYPE_PLAY_INSERT;
    }

    /**
     * Opens the ad-unlock dialog only with autoPop true. A positive auto-unlock duration shows the
     * auto copy, and otherwise the button text is shown.
     */
    public final void showAutoUnlockDialog(boolean autoPop) {
        if (autoPop) {
            canShowActivity = false;
            String btnText = globalAdConfig.getAdUnlockBtnText();
            String text = globalAdConfig.getAutoUnlockDuration() > 0 ? globalAdConfig.getAutoUnlockCopywriting() : btnText;
            autoUnlockDialog = new AdUnlockDialog((Context) activityLiveData.getValue(), getCurrentDetail().getCover(),
                    globalAdConfig.getAutoUnlockDuration(), text);
            autoUnlockDialog.setListener(() -> loadAdFromTemplate());
            autoUnlockDialog.show();
            autoUnlockDialog.setOnDismissListener(dialog -> reportDialogCloseFromAuto(dialog));
        }
    }

    /**
     * Reapplies the activity unless an auto-unlock dialog has already opened.
     */
    public void checkActivity() {
        if (canShowActivity) {
            initFromActivityData();
        }
    }

    /**
     * Points videoId, detailsBean and currentWatchEpisode at the drama; a pointer keeps its old
     * value when no match is loaded. Loading is shown afterwards.
     */
    public void switchVideo(String videoId) {
        this.videoId = videoId;
        for (int i = 0; i < detailList.size(); i++) {
            if (TextUtils.equals(detailList.get(i).getId(), videoId)) {
                detailsBean = detailList.get(i);
                break;
            }
        }
        for (int i = 0; i < episodeList.size(); i++) {
            if (TextUtils.equals(episodeList.get(i).getVideoId(), videoId)) {
                currentWatchEpisode = episodeList.get(i);
                break;
            }
        }
        showLoadingState();
    }

    /** The bottom banner ad was rendered: its exposure is reported. */
    public void onBannerShown(View bannerView) {
        // The bottom banner config is looked up fresh on each call.
        BannerEventReporter.reportAdExposure(AdConfigHelper.findAdConfig("two_insert_banner"), videoId,
                getCurrentDetail() == null ? null : getCurrentDetail().getName());
    }

    /** Fetches the user's account again (after a purchase or a member change) and applies VIP. */
    public void refreshUserInfo() {
        repository.loadUserInfo(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean data) {
                userInfo = data;
                // Applies the VIP resolution and stored flag again from the new account; a failure
                // is only logged.
                syncVipState();
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("refreshUserInfo", msg);
            }
        });
    }

    public void setCountingDown(boolean countingDown) {
        this.countingDown = countingDown;
    }

    /** Stops the pending delayed work of the episode that is left (continue notice, retries). */
    public void cancelCountDown() {
        countingDown = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Whether the drama of videoId has paid episodes. */
    public boolean isPaidVideo(String videoId) {
        DetailsApi.Bean detail = findDetail(videoId);
        return detail != null && detail.getPayEpisode() > 0;
    }

    /** Syncs the start of the current episode of videoId to the server's watch history. */
    public void reportWatchHistory(String videoId) {
        DetailsApi.Bean detail = findDetail(videoId);
        if (detail == null || currentRecord == null || currentRecord.isLockFlag()) {
            return;
        }
        // NumberParser.parse turns the ids into the long parameters of reportSimulcast, which also
        // stores this video's play source.
        reportSimulcast(NumberParser.parse(currentRecord.getId()), NumberParser.parse(videoId), detail.getIsChase(),
                0, 0, detail.getFree() == 1, detail.getPayEpisode());
    }

    /**
     * Clears insertAdVisible, so loaded draw ads are dropped until the insert shows again.
     */
    public void resetInsertState(boolean playerVisible) {
        insertAdVisible = false;
        this.playerVisible = playerVisible;
    }

    /** The cached interstitial (full-screen) ads of the current insert advertisement; none before one is configured. */
    public List getInterstitialAds() {
        if (insertAdConfig == null) return null;
        // Interstitials are fetched with a count of 1 under the same key as the draw ads.
        return AdManager.getInstance().getCachedAds(getAndroidAdId() + adIndex, 1);
    }

    /** The reward ad of the ad pages, once its loader exists. */
    public Object getCachedRewardAd() {
        // Returns the loader registered for the second reward position, which may be null.
        return AdManager.getInstance().getLoader(AdPosition.AD_POSITION_REWARD_SECOND);
    }

    /** The ad config of the ad pages. */
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean getAdConfig() {
        return rewardedAdConfig;
    }

    public boolean isDayVideoTaskOpen() {
        return Boolean.TRUE.equals(dayVideoLiveData.getValue());
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
    }

    public boolean shouldAutoPlay() {
        return autoPlaying;
    }

    /** After a failed all-unlock ad, whether the unlock dialog may offer it again. */
    public boolean canAutoUnlock() {
        return allUnlockRetryEnabled;
    }

    /** Whether the drama offers the all-unlock and it is not unlocked yet. */
    public boolean canShowUnlockDialog() {
        return EmptyChecker.isNotEmpty(allUnlockStatus)
                && allUnlockStatus.getStatus() == 1 && !allUnlockStatus.isAllUnlock();
    }

    public void resetUnlockState() {
        // Clears the unlock guard, so a stuck unlock no longer blocks unlockEpisode.
        unlockInProgress = false;
        isRetrying = false;
    }

    /** Episode state starts fresh for the next video. */
    public void resetCurrentPlayState() {
        playStarted = false;
        unlockInProgress = false;
        retryCount = 0;
    }

    /** Back from fullscreen: the episode a pending "play next" unlock was for plays once unlocked. */
    public void restorePendingState() {
        // Plays the pending episode only once it is unlocked; the flag stays set while it is still
        // locked.
        if (pendingNextPlay && currentRecord != null && !currentRecord.isLockFlag()) {
            pendingNextPlay = false;
            episodeSwitchLiveData.setValue(currentRecord.getEpisodeNo());
        }
    }

    /** Re-reads the current episode's lock state from the server. */
    public void refreshRecord() {
        if (currentRecord != null && currentRecord.isLockFlag()) {
            refreshEpisodes(currentRecord.getVideoId());
        }
    }

    /**
     * Counts ad pages and marks playback as not started for the page.
     */
    public void onAdPageSelected(int position) {
        adPosition++;
        playStarted = false;
    }

    public void refreshEpisodeStyle(boolean adPage) {
        applyEpisodeStyle(adPage);
    }

    /** An ad page hides the episode's lock page; an episode page shows it while locked. */
    public void applyEpisodeStyle(boolean adPage) {
        // Shows the lock page only on an episode page whose current record is locked; the value is
        // false when no record is set.
        unlockPageLiveData.setValue(!adPage && currentRecord != null && currentRecord.isLockFlag());
    }
}
