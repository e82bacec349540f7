/*
 * Backs the home recommendation feed. fetchRecords pages skit records from the repository, keeps
 * only those with free episodes, appends them to records and publishes each batch through
 * refreshEvent or loadMoreEvent. It also registers the first free episode of each kept record with
 * TTVideoEngine as a strategy source. When the first load fails with nothing shown, it shows the
 * error state and watches the network so that retryObserver refreshes once connectivity returns
 * while the screen is resumed. Play statistics follow a set order: startWatchStat creates
 * playSession, addWatchTime adds to it, markStopReasonJu tags it, and reportHomeWatch reports a
 * modified clone once per session.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import ad.cache.AdConfigHelper;

import ad.config.AdPosition;

import app.ad.AdManager;

import watch.WatchResult;

import app.player2.PlayerFactory;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.hjq.http.EasyHttp;
import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.HomePagePopApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.bean.MergeSignAndHomePageBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.PlayState;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.fragment.RecommendFragment;
import com.velvitra.ellatia.ui.fragment.mode.RecommendMode;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import checker.CityCacheChecker;

import java.util.ArrayList;
import java.util.List;

import collection.CollectionUtils;

import command.Action;
import command.ActionCommand;

import toast.ActivityToast;

import xyz.doikki.videoplayer.player.VideoView;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.custom.StatusLayout;

public class RecommendVM extends BaseViewModel<RecommendMode> {

    /**
     * Set by onResume and cleared by onPause; retryObserver refreshes only while this is true.
     */
    public boolean resumed = false;
    /**
     * Feed accumulated across pages, cleared only by a successful refresh that returns records;
     * every entry kept here has at least one free episode.
     */
    public List<PageuerySkitsApi.Bean.RecordsBean> records = new ArrayList<>();


    /**
     * 加载失败
     */
    public MutableLiveData<Boolean> showError = new MutableLiveData<>();

    /**
     * Guards against overlapping fetches: it is set true before each request and back to false in
     * both callbacks.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * loadHomePagePop reads this to find the activity for its toast, so it must hold a fragment
     * before a bind returns a message.
     */
    public MutableLiveData<RecommendFragment> fragment = new MutableLiveData<>();

    public MutableLiveData<HomePagePopApi.Bean> homePage = new MutableLiveData<>();
    public MutableLiveData<GetSignInTaskApi.Bean> signInTask = new MutableLiveData<>();

    public MutableLiveData<Boolean> showSignInFloat = new MutableLiveData<>();

    /**
     * Null until startWatchStat runs; each method that reads or changes it returns early or skips
     * its work while it is null.
     */
    public PlayState playSession;


    public MutableLiveData<Boolean> pendingState=new MutableLiveData<>();
    /**
     * Page of the last request: 1 after a refresh, plus one for each load-more, and reset to 0
     * when the server's page count equals it.
     */
    public int pageIndex;
    /**
     * Taken from the last kept record of each successful batch and sent with the next load-more; a
     * refresh sends null instead.
     */
    public String passbackParam;
    /**
     * Time of the last home watch report; reportHomeWatch drops any call made within 500 ms of it.
     */
    public long lastReportTime;


    public NetworkLiveData networkLiveData;
    public ActionCommand refreshCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            fetchRecords(true);
        }
    });
    public ActionCommand loadMoreCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            fetchRecords(false);
        }
    });

    /**
     * Registered on the network LiveData only after a failed load that leaves the feed empty, and
     * removed again by the next successful load.
     */
    public Observer<? super Boolean> retryObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isNetworkAvailable) {
            onNetworkChanged(isNetworkAvailable);

        }

        private void onNetworkChanged(Boolean isNetworkAvailable) {
            if (isNetworkAvailable&&resumed) {
                refresh();
            }
        }
    };
    /**
     * Releases the held ad and clears the reference, so getDrawFeedAd returns null until a new ad
     * arrives.
     */
    public void destroyDrawAd() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        drawFeedAd = null;
    }

    /**
     * onDrawFeedLoaded destroys the ad unless both flags are true; adLogEnabled also gates the
     * exposure report in loadDrawAd.
     */
    public boolean adLoaded;
    public boolean adLogEnabled;
    public TTDrawFeedAd drawFeedAd;


    /**
     * Each event carries only the newly kept batch, not the whole records list.
     */
    public SingleLiveEvent<List<PageuerySkitsApi.Bean.RecordsBean>> refreshEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<List<PageuerySkitsApi.Bean.RecordsBean>> loadMoreEvent=new SingleLiveEvent<>();


    public RecommendVM(@NonNull Application application) {
        super(application);
        networkLiveData = NetworkLiveData.getInstance(application);
    }

    @NonNull
    @Override
    public RecommendMode createRepository() {
        return new RecommendMode();
    }


    /**
     * Reports the outcome through actionEvent as a WatchResult with 0 and a success flag; the
     * response body itself is not read.
     */
    public void unbindWatch(String id){
        repository.unbindWatch(id,new Callback<UnBingWatchApi.Bean>() {

            @Override
            public void onSuccess(UnBingWatchApi.Bean data) {
                onUnbindResult(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                actionEvent.setValue(new WatchResult(id,0,false));
            }


            private void onUnbindResult(UnBingWatchApi.Bean data) {
                actionEvent.setValue(new WatchResult(id,0,true));
            }
        } );
    }


    /**
     * Calls repository.bindWatch and reports through actionEvent with 1. When the response string
     * is non-null, it is attached to the result and also shown as a toast on the fragment's
     * activity.
     */
    public void loadHomePagePop(String id) {
        repository.bindWatch(id,new Callback<String>() {

            @Override
            public void onSuccess(String data) {
                handlePop(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                actionEvent.setValue(new WatchResult(id,1,false));
            }

            private void handlePop(String data) {
                if (data!=null) {
                    actionEvent.setValue(new WatchResult(id,1,data,true));
                    ActivityToast.show(fragment.getValue().getActivity(),data);
                }else {
                    actionEvent.setValue(new WatchResult(id,1,true));
                }
            }
        });
    }

    /**
     * true restarts from page 1 and replaces the feed; false requests the next page and appends to
     * it.
     */
    public void fetchRecords(boolean isRefresh) {
        if (Boolean.TRUE.equals(loading.getValue())) {
            // 正在加载，防止重复触发
            return;
        }
        loading.setValue(true);


        // Example: a refresh requests page 1, and two load-mores after it request pages 2 and 3.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }


        // A refresh sends no passback value, so the server starts from the top.
        String pb = isRefresh ? null : passbackParam;
        repository.loadSkits(pageIndex, pb, new Callback<PageuerySkitsApi.Bean>() {

            @Override
            public void onSuccess(PageuerySkitsApi.Bean result) {
                handleRecords(result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loading.setValue(false);
                // The error state and retry observer appear only when nothing is shown yet; a
                // failed load-more over existing records changes nothing visible.
                if (records.isEmpty()) {
                    setStatusType(StatusLayout.STATUS_ERROR);
                    showError.setValue(true);
                    // Observing needs a lifecycle owner; without one, no automatic retry is set
                    // up.
                    if (getLifecycleOwner() != null) {
                        getNetworkLiveData().observe(getLifecycleOwner(), retryObserver);
                    }
                }
            }

            private void handleRecords(PageuerySkitsApi.Bean result) {
                 loading.setValue(false);

                // Content status is set first so that the empty check below can override it.
                setStatusType(StatusLayout.STATUS_CONTENT);


                if (result != null
                        && CollectionUtils.isNotEmpty(result.getRecords())) {
                    if (isRefresh) {
                        records.clear();
                    }
                    // Records without free episodes are dropped here, so this list can be empty
                    // even when the server returned records.
                    List<PageuerySkitsApi.Bean.RecordsBean> filterList = new ArrayList<>();
                    for (int i = 0; i < result.getRecords().size(); i++) {
                        if (CollectionUtils.isNotEmpty(result.getRecords().get(i).getFreeEpisodeList())) {
                            filterList.add(result.getRecords().get(i));
                        }
                    }
                    // Numbers each kept record by its position in the whole feed, using the size
                    // before addAll: with 5 records held and 3 kept, they get 5, 6 and 7. After a
                    // refresh the clear makes numbering start at 0.
                    for (int i = 0; i < filterList.size(); i++) {
                        filterList.get(i).tempEpisodeNo = records.size() + i;
                    }
                    // A refresh replaces the engine's strategy sources, and a load-more adds to
                    // them.
                    if (isRefresh) {
                        records.addAll(filterList);
                        refreshEvent.setValue(filterList);
                        buildStrategySources(false, filterList);
                    } else {
                        records.addAll(filterList);
                        loadMoreEvent.setValue(filterList);
                        buildStrategySources(true, filterList);
                    }
                    // When every record was filtered out, the previous passback value is kept.
                    if (!filterList.isEmpty()) {
                        passbackParam = filterList.get(filterList.size() - 1).getPassbackParam();
                    }
                    // Example: with 3 pages, loading page 3 sets pageIndex to 0, so the next
                    // load-more requests page 1.
                    if (result.getPages() == pageIndex) {
                        pageIndex = 0;
                    }

                } else {
                    // The empty status shows only when no earlier records are held.
                    if (records.isEmpty()) {
                        setStatusType(StatusLayout.STATUS_EMPTY);
                    }
                }

                // Any successful response clears the error flag and stops the network retry.
                showError.setValue(false);
                getNetworkLiveData().removeObserver(retryObserver);


            }
        });

    }


    /**
     * Only the first free episode of each record is used, and only when
     * CityCacheChecker.isPlayable accepts it and it carries a play auth token. Records that fail
     * either check add no source. A null or empty list returns before the engine is touched, but a
     * list whose records all fail the checks still passes an empty list to the engine.
     */
    public final void buildStrategySources(boolean append, List<PageuerySkitsApi.Bean.RecordsBean> beans) {
        if (beans == null || beans.isEmpty()) return;
        PlayerFactory.enableStrategies();
        List<StrategySource> tempSources = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            if (CollectionUtils.isNotEmpty(beans.get(i).getFreeEpisodeList())) {
                PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean = beans.get(i).getFreeEpisodeList().get(0);
                if (CityCacheChecker.isPlayable(freeEpisodeListBean)) {

                    if (freeEpisodeListBean.getPlayAuthToken() != null) {

                        // The source asks for h265 when the device supports hardware h265 decoding
                        // and h264 otherwise, always at SuperHigh resolution.
                        VidPlayAuthTokenSource tempSource = new VidPlayAuthTokenSource.Builder()
                                .setVid(freeEpisodeListBean.getVid())
                                .setPlayAuthToken(freeEpisodeListBean.getPlayAuthToken())
                                .setEncodeType(CodecStrategy.Decoder.isSupport(CodecStrategy.Dimension.h265_HARDWARE) ? "h265" : "h264")
                                .setResolution(Resolution.SuperHigh)
                                .build();

                        tempSources.add(tempSource);
                    }


                }
            }


        }
        if (append) {
            TTVideoEngine.addStrategySources(tempSources);
        } else {
            TTVideoEngine.setStrategySources(tempSources);

        }


    }


    /**
     * reportHomeWatch keeps this reason unchanged, whereas any other non-null reason is reported
     * as a background stop.
     */
    public void markStopReasonJu() {
        if (playSession==null) return;
        playSession.stopReasonType = StopReason.StopChangeJu;

    }


    /**
     * 加载合并
     */

    public void loadHomeData(boolean refresh, boolean showLoading) {
        // The two flags go to the repository's preparation first, then the merged sign-in and home
        // popup result goes through handleHomeData.
        setRefreshState(refresh,showLoading);
        repository.loadMergedSignAndHome(bean -> handleHomeData(bean));
    }
    public void refresh() {
        fetchRecords(true);
    }

    public final void setRefreshState(boolean refresh, boolean showLoading) {
        repository.prepareHomePagePop(refresh);
        repository.prepareSignTask(showLoading);
    }

    /**
     * 加载签到
     */
    public void loadSignInTask() {
        // Only onSuccess is overridden, so a failure leaves signInTask unchanged.
        repository.loadSignInTask(new Callback<GetSignInTaskApi.Bean>() {
            @Override
            public void onSuccess(GetSignInTaskApi.Bean data) {
                handleSignIn(data);
            }
            private void handleSignIn(GetSignInTaskApi.Bean data) {
                signInTask.setValue(data);
            }
        });
    }


    /**
     * bean.showSignBean must be non-null. showSignInFloat changes only for a non-empty value, while
     * homePage is always set.
     */
    public final void handleHomeData(MergeSignAndHomePageBean bean) {
        if (EmptyChecker.isNotEmpty(bean.showSignBean.getShow())) {
            showSignInFloat.setValue(bean.showSignBean.getShow());
        }
        homePage.setValue(bean.homePageBean);
    }


    /**
     * Reports at most once per playSession: it returns within 500 ms of the last report, when
     * stopped, when any input or the session is null, or when the session was already uploaded.
     */
    public void reportHomeWatch(PageuerySkitsApi.Bean.RecordsBean recordsBean, VideoView player, boolean isStop) {


        if (Math.abs(lastReportTime - System.currentTimeMillis()) < 500) {
            return;
        }
        if (isStop) return;
        if (recordsBean == null || playSession == null) return;
        if (player == null) return;
        if (playSession.isHomeUploaded) {
            return;
        }



        // The flag is set on the live session before cloning, so later calls return early; the
        // fields below are changed only on the clone.
        playSession.isHomeUploaded = true;
        PlayState clone = playSession.clone();


        // Needs a non-empty free episode list, which every record kept by fetchRecords has.
        PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean = recordsBean.getFreeEpisodeList().get(0);
        if (freeEpisodeListBean != null) {
            clone.sum_end_chapter_index = freeEpisodeListBean.getEpisodeNo();
        }
        clone.e_speed = 1;
        clone.e_resolution = player.getResolution().toString();
        // Total duration is the watch time built up by addWatchTime, in milliseconds.
        clone.sum_duration = clone.e_watch_time;
        // A null reason stays null, and episode or series change reasons are kept; any other
        // reason becomes a background stop.
        if (clone.stopReasonType != null
                && clone.stopReasonType != StopReason.StopChangeJi
                && clone.stopReasonType != StopReason.StopChangeJu) {
            clone.stopReasonType = StopReason.StopChangeBackground;

        }

        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.Home, EventSource.HomeRecommend, null);
        playInfo.channelInfo =new VideoPlaySensorBean.ChannelInfo(recordsBean.getVideoParam());


        EpisodeTracker.reportHomeEpisodeDeferred(recordsBean, freeEpisodeListBean, clone, playInfo);


        lastReportTime = System.currentTimeMillis();
        clone.isHomeUploaded = true;

    }


    /**
     * 开始统计当前播放剧 集信息
     */
    public void startWatchStat(PageuerySkitsApi.Bean.RecordsBean item, VideoView player, boolean isStop) {
        // Runs only on tab 0 and when not stopped. It replaces any previous session, so a new
        // upload becomes possible and the watch time starts from zero.
        if (item == null) return;
        if (MainActivity.currentTab != 0) return;


        if (isStop) return;
        EpisodeTracker.logPlayer("===========\u5f00\u59cb\u7edf\u8ba1\u89c6\u9891\u603b\u4fe1\u606f:" + item.getName());
        playSession = new PlayState();
        playSession.isHomeUploaded = false;
        PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean = item.getFreeEpisodeList().get(0);


        if (freeEpisodeListBean != null) {
            playSession.sum_start_chapter_index = freeEpisodeListBean.getEpisodeNo();

        }
        playSession.sum_duration = 0;

    }

    /**
     * Returns without loading when the config has no Android ad id.
     */
    public void loadDrawAd(FragmentActivity activity, AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config) {
        if (EmptyChecker.isEmpty2(config.getAndroidAdId())) {
            return;
        }


        BannerEventReporter.logBanner("======home draw\u4fe1\u606f\u6d41\uff1a" + adLogEnabled);
        if (adLogEnabled) {
            BannerEventReporter.reportAdExposure(config, null, null);
        }

        AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_DRAW_HOME, activity, config, AdConfigHelper.getAdUnitIdForPosition("home_page"), 0, new AdCallback() {
                    @Override
                    public void onAdStatus(boolean isLoadSuccess, String message) {
                    }

                    @Override
                    public void onDrawFeedAdResult(boolean isLoadSuccess, TTDrawFeedAd ad, String androidId) {
                        // Logs the best eCPM details from the mediation manager, then keeps the ad
                        // for getDrawFeedAd.
                        MediationAdEcpmInfo bestEcpm = ad.getMediationManager().getBestEcpm();
                        Log.d("ttd", "sEcpm=" + bestEcpm.getEcpm() + ";sdkName=" + bestEcpm.getSdkName() + ";slotId=" + bestEcpm.getSlotId() + ";requestId=" + bestEcpm.getRequestId() + "\uff1bisReady=" + ad.getMediationManager().isReady() + "\uff1bandroidId=" + androidId);


                        drawFeedAd = ad;


                    }

                    @Override
                    public void onDrawFeedLoaded(boolean isLoadSuccess, TTDrawFeedAd ad) {

                        BannerEventReporter.logBanner("======home watchCallBack");
                        loadDrawAd(activity, config);

                        if (!adLogEnabled || !adLoaded) {
                            //销毁广告数据
                            destroyDrawAd();
                        }

                    }

                    @Override
                    public void onAdClick() {
                        BannerEventReporter.reportAdCloseOrJump(config, null, null, false);
                    }
                }
        );

    }

    /**
     * Converts seconds to milliseconds: a call with 3 adds 3000 to e_watch_time. Calls before
     * startWatchStat add nothing.
     */
    public void addWatchTime(int watchTime) {


        if (playSession != null) {
            playSession.e_watch_time += watchTime * 1000;
        }

    }

    /**
     * Re-registers the whole feed, replacing the engine's current sources.
     */
    public void applyStrategies() {
        buildStrategySources(false,records);

    }

    /**
     * Cancels any in-flight request tagged "getHomePagePop".
     */
    public void cancelHomePagePop() {
        EasyHttp.cancel("getHomePagePop");


    }

    public TTDrawFeedAd getDrawFeedAd() {
        return drawFeedAd;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

    }


    public LiveData getNetworkLiveData() {
        return networkLiveData;
    }


    /**
     * Carries bind and unbind outcomes for one-time handling by the screen.
     */
    public SingleLiveEvent<WatchResult> actionEvent = new SingleLiveEvent<>();
}
