/*
 * Runs a vertically paged feed of short-drama records. One shared VideoView is moved into
 * whichever page is selected, and draw-feed ad pages (records with style 1) are spliced into the
 * same list at an episode-based interval. Records arrive through the view model's refresh and
 * load-more LiveData. The page-change callback then either plays the selected record or shows the
 * ad with swiping and tabs locked, and it asks for more records when three or fewer pages remain
 * ahead. Lifecycle methods, dialog callbacks and EventBus subscribers start, pause and resume that
 * one player, queue the sign-in and unlock popups through a PopupQueue, and keep follow ("chase")
 * state and play progress in step with other screens.
 */
package com.velvitra.ellatia.ui.fragment;


import ad.cache.AdConfigHelper;

import app.floatwindow.SignInFloatWindow;
import app.floatwindow.WindowListener;

import event.ChaseChangedEvent;
import event.DataUpdateEvent;
import event.EngineCacheEvent;
import watch.WatchResult;
import event.RefreshTheatersEvent;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentRecommendNewBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.HomePagePopApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.bean.RemoteAdvertiseConfigBean;
import com.velvitra.ellatia.model.settings.SettingActivity;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorPageEvents;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.sensors.bean.PageOrigin;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.ui.fragment.adapter.RecommendAdapter;
import com.velvitra.ellatia.ui.fragment.dialog.ActorDialog;
import com.velvitra.ellatia.ui.fragment.viewmodel.RecommendVM;
import com.velvitra.ellatia.ui.home.DramasWatchRankActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.search.RankingPageActivity;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.ui.sign.FastGetVipDialog;
import com.velvitra.ellatia.ui.sign.GetVipDialog;
import com.velvitra.ellatia.ui.sign.NoRewardSignDialog;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.SignInDialog;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.FragmentDialogUtils;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.ss.ttvideoengine.TTVideoEngine;

import listener.DetailsListener;
import event.CollectChangeEvent;
import app.player2.PlayerFactory;
import events.TabTouchEvent;
import progress.PlayProgressEvent;
import app.task2.EntrySource;
import app.storage.CloudPrefs;
import toast.ActivityToast;
import app.ui.unlock.AgainUnlockDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.HintLayoutView;
import xyz.doikki.videoplayer.ui.RecommendDramaDetailsView;
import xyz.doikki.videoplayer.ui.RecommendProgressView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import swipe.SwipeEnabledEvent;
import app.ui.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import model.ActorItem;
import progress.VideoProgressManager;

public class RecommendFragment extends BaseVMFragment<FragmentRecommendNewBinding, RecommendVM> implements
        StandardVideoController.OnVideoGestureListener, BaseVideoView.OnStateChangeListener, RecommendProgressView.ProgressListener, CollectView.CollectListener,
        DialogCallback, DetailsListener {

    /**
     * Backing list for the pager: indices here are pager positions. Ad placeholders are inserted
     * into and removed from this list in place, and the adapter is refreshed with setList
     * afterwards.
     */
    public List<PageuerySkitsApi.Bean.RecordsBean> records = new ArrayList<>();

    public RecommendAdapter adapter;
    public StandardVideoController videoController;

    public VideoView videoView; // 视频播放器

    /**
     * These views and the holder's details view are taken from the selected page's view holder in
     * playRecordAt, so they point at the page currently playing and change on every successful
     * bind.
     */
    public VideoPlayControllerView playControllerView; // 视频控制
    public CollectView collectView; // 追剧分享等控制
    public RecommendProgressView progressView; // 进度条显示
    public HintLayoutView hintLayoutView; // hint 显示
    /**
     * Updated in onPageSelected. It is read by the ad checks, resetPlayback and the watch
     * reporting in notifyRecordLeft and notifyRecordShown.
     */
    public int currentPosition;

    /**
     * Cleared whenever playRecordAt binds a page and set by onProgressChanged once the "next
     * episode" toast has been shown, so that toast appears once per bound page.
     */
    public volatile boolean autoPlayNextHinted = false;

    /**
     * Captured when a drag starts and compared in onPageScrolled to tell which way the pager is
     * moving.
     */
    public int lastPageIndex; // track last page position

    /**
     * Home-page ad configuration. While it is null, checkAdInsertion returns at once.
     * resetPlayback clears it and strips the ad pages.
     */
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean advertiseConfig;

    public PageuerySkitsApi.Bean.RecordsBean currentRecord;

    /**
     * Created lazily by showOperationDialog and reused afterwards, with only its configuration
     * replaced.
     */
    public AgainUnlockDialog operationDialog;

    /**
     * Created lazily by showSignInPopupForTask and reused, with its sign-in bean refreshed on
     * later calls.
     */
    public SignInDialog signInDialog;

    /**
     * Message from the share dialog callback. It is held until resumeAfterDialog shows it as a
     * toast and resets it to null.
     */
    public String shareResultMessage = null;

    public String searchKeyword;
    public boolean isResumed = false; // 当前页面是否展示中
    /**
     * Set by resumePlaybackIfVisible when starting had to wait. resumeAfterDialog then calls
     * start() instead of resume().
     */
    public boolean resumePlayback = false; // 是否需要重新开始播放
    public SignInFloatWindow signInFloatingWindow; // 签到悬浮窗
    public PopupQueue popupManager;
    /**
     * Recomputed at the start of each onResume from the queue's current popup and passed to
     * viewModel.loadHomeData.
     */
    public boolean canShowOperationDialog;

    public boolean canShowSignInDialog;
    // 广告是否需要添加
    public boolean needAdInsert = false;
    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment. It runs the playRecordAt retries and the 450 ms input restore.
     */
    public Handler handler = new Handler();
    /**
     * Mirrors the last value applied by setPagerTouchEnabled. The item-touch listener reads it to
     * decide whether to swallow drag moves.
     */
    public boolean touchNotBlocked = true;

    // The pager list that already carries the touch listener.
    private RecyclerView touchListenerRecyclerView;


    /**
     * True when the scrolled position is below the page where the current drag began.
     */
    public boolean scrollingForward;


    /**
     * Set to the bound position by playRecordAt and reset to -1 when a refresh replaces the list.
     */
    public int pendingPosition = -1;


    /**
     * Counts delayed retries of playRecordAt while the selected page's view holder is not laid out
     * yet. It is reset in resetVideoView once a holder is found.
     */
    public int retryCount = 0;

    /**
     * Maps a record id to the play position received in a PlayProgressEvent. onResume replays the
     * current item if its id is present, and onPause clears the map.
     */
    public HashMap<String, Integer> playedProgressMap = new HashMap<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend_new;
    }

    @Override
    public void initView() {
        // Observers are attached first so that the refresh requested at the end of this method has
        // a receiver for its result.
        observeViewModel();
        // EventBus throws when the same subscriber is registered twice, hence the isRegistered
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        viewModel.fragment.setValue(this);
        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                viewModel.refresh();
            }

            @Override
            public void onRetryClick() {
                viewModel.refresh();
            }
        });
        // The content status is shown first, then switched to loading while the first refresh
        // runs. Both the empty and the retry buttons request another refresh.
        viewModel.showContentStatus();

        viewModel.setStatusType(StatusLayout.STATUS_LOADING);
        viewModel.refresh();
    }

    @Override
    public void initData() {
        // The queue is attached once and reused if initData runs again.
        if (popupManager == null) {
            popupManager = PopupQueue.attach(getActivity());
        }
        // On the first call videoView has not been created yet, so checkTeenagerMode can only
        // record the timestamp and cannot pause anything.
        checkTeenagerMode();
        // The parent must be a HomeFragment, or this cast throws. Later code calls it without a
        // null check in onPageSelected and onActorClick.
        homeFragment = (HomeFragment) getParentFragment();

        // 初始化SmartRefreshLayout
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(getContext()));
        // The refresh layout's load-more is off, because onPageSelected fetches further records
        // itself.
        binding.refreshLayout.setEnableLoadMore(false);

        // The adapter receives the same records list that the fragment mutates.
        adapter = new RecommendAdapter(getContext(), binding.viewPager);
        adapter.addData(records);

        // 创建 StandardVideoController 实例
        videoController = new StandardVideoController(getContext()); // 直接在这个类中处理触摸事件
        videoController.setOnVideoGestureListener(this);
        // A single VideoView serves every page. playRecordAt detaches it from the old page and
        // adds it to the newly selected one.
        videoView = new VideoView(getContext());// 创建 VideoView 实例，用于管理视频播放
        videoView.setScreenScaleType(0);// 设置默认缩放类型

        videoView.setPlayerFactory(PlayerFactory.create());

        videoView.setProgressManager(new VideoProgressManager());
        videoView.setVideoController(videoController);// 将控制器添加到播放器
        videoView.setOnStateChangeListener(this);
        videoView.setLooping(true);


        // The adapter reports through this listener whether the current page has reached its end,
        // which decides whether dragging is allowed.
        adapter.setListener(this::onMoreRecordsLoadedVisibility);

        // Keeping three pages on each side bound makes it more likely that
        // findViewHolderForAdapterPosition finds the selected page at once in playRecordAt.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setNestedScrollingEnabled(false);
        ((RecyclerView) binding.viewPager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPageIndex = binding.viewPager.getCurrentItem();
                }

                // 有广告时插入广告数据并跳到广告页
                if (state == 0 && needAdInsert) {
                    adapter.setList(records);
                    binding.viewPager.setCurrentItem(currentPosition + 1, false);
                }
                needAdInsert = false;

                // 恢复ViewPager2手势滚动
                if (state == 0) {

                    // Once the pager settles, dragging follows isPageIdle, which the adapter
                    // listener and resumePlaybackIfVisible keep up to date.
                    setPagerTouchEnabled(binding.viewPager, isPageIdle);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets reported within the page where the drag began are ignored.
                if (position == lastPageIndex) return;
                scrollingForward = position < lastPageIndex;
            }

            @Override
            public void onPageSelected(int position) {
                // The watch report for the page being left has to go out before currentPosition
                // changes, because notifyRecordLeft reads the record at currentPosition.
                if (currentRecord != null) {
                    viewModel.markStopReasonJu();
                    notifyRecordLeft();
                }
                currentPosition = position;

                // checkAdInsertion can insert or remove records, so the records.get(position)
                // calls below read the list after that change.
                checkAdInsertion(position); // 广告插入


                adapter.setAdPosition(currentPosition);
                // Style 1 marks an ad placeholder. Any other style is a playable record.
                if (records.get(position).getStyle() != 1) {
                    viewModel.adLogEnabled = false;
                    homeFragment.enableSwipe();
                    homeFragment.unlockTabs();
                    playRecordAt(position);
                    // The floating window is shown only when showSignInFloat holds a non-empty
                    // true value.
                    if (EmptyChecker.isNotEmpty(viewModel.showSignInFloat) && EmptyChecker.isNotEmpty(
                            viewModel.showSignInFloat.getValue()) && viewModel.showSignInFloat.getValue()) {
                        toggleSignInFloatingWindow(true);
                    }
                } else {
                    // On an ad page the player is released and detached, swiping and tabs in
                    // HomeFragment are locked, and the floating sign-in window is removed.
                    viewModel.adLogEnabled = true;
                    resetVideoView();
                    homeFragment.disableSwipe();
                    homeFragment.lockTabs();
                    tryShowAdForPosition(position);
                    toggleSignInFloatingWindow(false);
                }
                notifyRecordShown();
                // Example: with 20 records, selecting position 17 gives 20 - 3 = 17 ≤ 17, so the
                // next page of records is requested.
                if (records.size() - 3 <= position) {
                    viewModel.fetchRecords(false);
                }
                // User swipes are blocked for 450 ms after each selection, then re-enabled by the
                // runnable posted on handler.
                binding.viewPager.setUserInputEnabled(false);
                handler.postDelayed(() -> {
                    restoreUserInput();
                }, 450L);
            }

            private void restoreUserInput() {
                binding.viewPager.setUserInputEnabled(true);
            }
        });
        // Html.fromHtml with a flags argument needs API level 24 or higher; flag 0 is the legacy
        // mode.
        binding.speedText.setText(Html.fromHtml("<font color='#4CD6DB'>2倍速</font> 播放中", 0));
    }

    /**
     * Keeps ad placeholders in line with displayFrequency for the selected position. The entry
     * test reads as (ad loaded and frequency > 0) or (page is content), so the removal at the
     * bottom is reached only for an ad page when no ad is loaded or the frequency is not positive.
     * Example: with frequency 3, content at position 4 with tempEpisodeNo 5 gives (5 + 1) % 3 ==
     * 0. If no ad is loaded one is requested; otherwise a placeholder is inserted at position 5.
     */
    public final void checkAdInsertion(int position) {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config = advertiseConfig;
        if (config == null) return;

        int displayFrequency = config.getContent().getDisplayFrequency();

        if (viewModel.getDrawFeedAd() != null && displayFrequency > 0 || records.get(position).getStyle() != 1) {
            if (records.get(position).getStyle() != 1) {
                if (displayFrequency > 0 && (records.get(position).tempEpisodeNo + 1) % displayFrequency == 0) {
                    int nextPosition = position + 1;
                    //这里判断一下后续集是不是需要广告
                    if (nextPosition < records.size()) {
                        // 无广告时创建广告，否则插入广告数据
                        if (viewModel.getDrawFeedAd() == null) {
                            viewModel.loadDrawAd(requireActivity(), advertiseConfig);
                        } else {
                            checkAdAvailable(nextPosition);
                            adapter.setList(records);
                        }
                        return;
                    }
                }
            } else {
                // 当前页面是广告
                PageuerySkitsApi.Bean.RecordsBean model = records.get(position);
                // This point is only reached when getDrawFeedAd() is non-null (the style-1 side of the
                // entry test), so no null check is needed here.
                MediationBaseManager mediationManager = viewModel.getDrawFeedAd().getMediationManager();
                Log.i("TTDrawAd",
                        adapter.getAd() + "---adapter显示=:" + viewModel.getDrawFeedAd() + "-------"
                                + mediationManager.isReady());
                // An ad with no view, or one the adapter is already showing, is dropped. The
                // record is removed, the ad released and destroyed, and the pager stays on the
                // same index, which now holds the following record.
                if (viewModel.getDrawFeedAd().getAdView() == null || Objects.equals(adapter.getAd(), viewModel.getDrawFeedAd())) {
                    records.remove(position);
                    adapter.setList(records);
                    adapter.releaseAd();
                    binding.viewPager.setCurrentItem(position, false);
                    viewModel.destroyDrawAd();
                    return;
                }
                // Otherwise the ad page is rebound with its record as the payload.
                adapter.notifyItemChanged(position, model);
            }
            // This check looks back one page. Example: with frequency 3, content at 7 and content
            // at 6 with tempEpisodeNo 8 give (8 + 1) % 3 == 0. checkAdAvailable(7) then inserts an
            // ad at 7 and sets needAdInsert, and the idle-state handler applies it. A
            // previousPosition of 0 is excluded by the > 0 test.
            int previousPosition = position - 1;
            if (previousPosition > 0) {
                PageuerySkitsApi.Bean.RecordsBean selectedModel = records.get(position);
                PageuerySkitsApi.Bean.RecordsBean previousModel = records.get(previousPosition);
                if (selectedModel.getStyle() != 1 && previousModel.getStyle() != 1 && displayFrequency > 0
                        && (previousModel.tempEpisodeNo + 1) % displayFrequency == 0 && checkAdAvailable(position)) {
                    needAdInsert = true;
                }
            }
            return;
        }

        // 无广告时移除广告数据
        records.remove(position);
        adapter.setList(records);
        adapter.releaseAd();
        binding.viewPager.setCurrentItem(position, false);
        viewModel.destroyDrawAd();
    }

    /**
     * Returns true only when it actually inserted a placeholder at index. A true VIP flag, a false
     * canShowAds("home_page"), an ad page at index or no loaded ad leave records untouched. The
     * caller is responsible for pushing the change to the adapter.
     */
    public final boolean checkAdAvailable(int index) {
        if (CloudPrefs.getBoolean2(requireContext(), "isVIP")) {
            return false;
        }

        if (!AdConfigHelper.canShowAds("home_page")) {
            return false;
        }

        // 当前位置不是广告并且广告已创建时插入广告数据
        if (records.get(index).getStyle() != 1 && viewModel.getDrawFeedAd() != null) {
            // The placeholder carries nothing but style 1. The adapter shows the loaded ad in its
            // place.
            PageuerySkitsApi.Bean.RecordsBean adRecord = new PageuerySkitsApi.Bean.RecordsBean();
            adRecord.setStyle(1);
            records.add(index, adRecord);
            return true;
        }
        return false;
    }

    /**
     * Called from each onResume. A VIP user or a missing config goes to resetPlayback, which
     * strips ad pages. With a config the ad is loaded, and ad pages are still stripped if
     * canShowAds says no.
     */
    public void loadAdConfig() {
        if (CloudPrefs.getBoolean2(requireContext(), "isVIP")) {
            resetPlayback();
            return;
        }
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = AdConfigHelper.findAdConfig("home_page");
        if (EmptyChecker.isNotEmpty(adConfig)) {
            advertiseConfig = adConfig;
            viewModel.loadDrawAd(requireActivity(), advertiseConfig);
            if (!AdConfigHelper.canShowAds("home_page")) {
                resetPlayback();
            }
        } else {
            resetPlayback();
        }
    }

    private static boolean isAdRecord(PageuerySkitsApi.Bean.RecordsBean record) {
        return record.getStyle() == 1; // 1 表示广告
    }

    /**
     * Does something only when a config was set, and clears it so a second call returns at once.
     * It keeps the viewer on the same episode while ad pages are removed. Example: [A ep0, B ep1,
     * AD, C ep2] with currentPosition 2 takes episode 2 from C. After removal, [A, B, C] maps
     * episode 2 to index 2, which equals currentPosition, so that page is replayed directly
     * instead of scrolling.
     */
    public final void resetPlayback() {
        if (advertiseConfig == null) return;

        advertiseConfig = null;
        int episode;
        // With an empty list there is nothing to reposition, but advertiseConfig has already been
        // cleared above.
        if (EmptyChecker.isEmpty(records)) return;

        if (records.get(currentPosition).getStyle() == 1 && currentPosition < records.size() - 1) {
            try {
                episode = records.get(currentPosition + 1).tempEpisodeNo;
            } catch (Exception e) {
                episode = records.get(currentPosition - 1).tempEpisodeNo;
            }
        } else {
            episode = records.get(currentPosition).tempEpisodeNo;
        }
        records.removeIf(RecommendFragment::isAdRecord);
        adapter.setList(records);

        int targetPosition = findPositionByEpisode(episode);
        if (currentPosition == targetPosition) {
            playRecordAt(targetPosition);
        } else {
            binding.viewPager.setCurrentItem(targetPosition, false);
        }
    }

    // 查找当前视频集数对应的位置
    public int findPositionByEpisode(int episodeNo) {
        for (int i = 0; i < records.size(); i++) {
            PageuerySkitsApi.Bean.RecordsBean model = records.get(i);
            if (model.tempEpisodeNo == episodeNo) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    public final void observeViewModel() {
        viewModel.refreshEvent.observe(this, this::onRecordsLoaded);
        viewModel.loadMoreEvent.observe(this, this::onMoreRecordsLoaded);
        // Handles follow or unfollow results, where type 0 is an unfollow and any other type is a
        // follow. Success on the current record with an empty message shows a toast. Failure on
        // the current record reverts the button. Failure on another record reverts that record's
        // stored isChase only.
        viewModel.actionEvent.observe(this, new Observer<WatchResult>() {
            @Override
            public void onChanged(WatchResult event) {
                String currentVideoId = currentRecord.getFreeEpisodeList().get(0).getVideoId();
                if (event.success) {
                    if (event.videoId.equals(currentVideoId) && TextUtils.isEmpty(event.message)) {
                        if (event.type == 0) {
                            ActivityToast.showFeedUnfollow(getActivity());
                        } else {
                            ActivityToast.showFeedFollowSuccess(getActivity());
                        }
                    }
                } else {
                    if (event.videoId.equals(currentVideoId)) {
                        // Rolls back the optimistic change made in onCollect. Example: a failed
                        // follow (type 1) sets the state back to 0.
                        setChaseStateValue(event.type == 1 ? 0 : 1);

                        if (event.type == 0) {
                            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE8.code);
                        } else {
                            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE9.code);
                        }
                    } else {
                        try {
                            for (int i = 0; i < records.size(); i++) {
                                PageuerySkitsApi.Bean.RecordsBean model = records.get(i);
                                String videoId = model.getFreeEpisodeList().get(0).getVideoId();
                                if (event.videoId.equals(videoId)) {
                                    // The same rollback mapping for a record that is not on
                                    // screen. The loop returns after the first matching video id.
                                    records.get(i).setIsChase(event.type == 1 ? "0" : "1");
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Both the pull-to-refresh and the load-more indicators are closed once loading
                // turns false.
                if (!isLoading) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        viewModel.homePage.observe(this, new Observer<HomePagePopApi.Bean>() {
            @Override
            public void onChanged(HomePagePopApi.Bean bean) {
                // A home-page response that carries an unlock-incentive configuration queues the
                // unlock popup, which showOperationDialog skips unless the fragment is resumed.
                if (EmptyChecker.isNotEmpty(bean.getAgainUnlockIncentiveVideo())) {
                    showOperationDialog(bean.getAgainUnlockIncentiveVideo());
                }
            }
        });
        viewModel.showSignInFloat.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                toggleSignInFloatingWindow(show);
            }
        });
        viewModel.signInTask.observe(this, new Observer<GetSignInTaskApi.Bean>() {
            @Override
            public void onChanged(GetSignInTaskApi.Bean bean) {
                // 签到弹窗
                if (EmptyChecker.isNotEmpty(bean) && EmptyChecker.isNotEmpty(bean.getSignConfigList())) {
                    showSignInPopupForTask();
                }

            }
        });
    }

    // 刷新数据返回
    private void onRecordsLoaded(List<PageuerySkitsApi.Bean.RecordsBean> newRecords) {
        // 先解绑再重新绑定适配器
        binding.viewPager.setAdapter(null);
        binding.viewPager.setAdapter(adapter);

        records.clear();
        records.addAll(newRecords);
        adapter.setList(records);
        pendingPosition = -1;
        binding.viewPager.setCurrentItem(0, false);
        // Other screens are told that the recommend list was refreshed, with false as the event's
        // flag.
        EventBus.getDefault().post(new RefreshTheatersEvent(false));
    }

    /**
     * The new batch is appended to records and also handed to the adapter through addData, then a
     * change is notified at the index where the batch begins.
     */
    private void onMoreRecordsLoaded(List<PageuerySkitsApi.Bean.RecordsBean> newRecords) {
        records.addAll(newRecords);
        adapter.addData(newRecords);
        adapter.notifyItemChanged(records.size() - newRecords.size(), records.size());
    }

    /**
     * isEnd true re-enables dragging at once. False is only recorded, so the next idle scroll
     * state applies the block.
     */
    private void onMoreRecordsLoadedVisibility(boolean isEnd) {
        isPageIdle = isEnd;
        if (isEnd) {
            setPagerTouchEnabled(binding.viewPager, true);
        }
    }

    /**
     * Binds the shared player to the page at position. If that page's view holder is not laid out
     * yet, the call is retried every 100 ms for up to 10 attempts, about one second. Once found,
     * the player is detached from the previous page, currentRecord is updated, the first free
     * episode's source is passed in, the holder's views become the controller's components, and
     * the player is added to the holder's container before starting.
     */
    private void playRecordAt(int position) {
        if (adapter.getData().isEmpty()) return;

        autoPlayNextHinted = false;
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        RecommendAdapter.ViewHolder holder = (RecommendAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (retryCount < 10) { // 设置最大重试次数
                        playRecordAt(position);
                        retryCount++;
                    }
                }
            };
            handler.postDelayed(runnable, 100L);
            return;
        }
        pendingPosition = position;
        resetVideoView();
        currentRecord = records.get(position);

        if (currentRecord != null && currentRecord.getFreeEpisodeList() != null && !currentRecord.getFreeEpisodeList().isEmpty() && currentRecord.getFreeEpisodeList().get(0) != null) {

            PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episode = currentRecord.getFreeEpisodeList().get(0);
            // Only a first free episode with a non-empty play auth token is handed to videoView.E.
            if (!TextUtils.isEmpty(episode.getPlayAuthToken())) {
                videoView.E(episode.getVid(), episode.getPlayAuthToken());
            }

        }
        playControllerView = holder.playController;
        collectView = holder.collectView;
        hintLayoutView = holder.hintLayout;
        progressView = holder.progressView;
        RecommendDramaDetailsView detailsView = holder.detailsView; // 剧集介绍

        if (playControllerView != null) {
            // Components from the previous page are removed before the new page's views are added,
            // so the controller drives just one page.
            videoController.removeAllControlComponent();
            videoController.addControlComponent(playControllerView, true);
            videoController.addControlComponent(detailsView, true);
            videoController.addControlComponent(collectView, true);
            videoController.addControlComponent(progressView, true);
            videoController.addControlComponent(hintLayoutView, true);

            progressView.setOnProgressListener(this);
            collectView.setOnCollectListener(this);
            hintLayoutView.setOnDramaDetailsListener(this);
            detailsView.setOnDramaDetailsListener(this);
            // 视频追剧数据
            collectView.applyCollectState("" + currentRecord.getIsChase(), false);
            playControllerView.setTvIcpNumbers(currentRecord.getRecordNumber());
        }
        ViewGroup parent = holder.adContainer;
        // Index 0 puts the player first in the container's child order, so the page's other
        // children draw over it.
        parent.addView(videoView, 0);
        resumePlaybackIfVisible();
    }

    /**
     * The player is released before it is detached. The retry counter is reset so the next
     * missing-holder wait starts from zero.
     */
    private void resetVideoView() {
        retryCount = 0;
        videoView.release();
        removeFromParent(videoView);
    }

    private void resumePlaybackIfVisible() {
        MainActivity mainAc = null;
        if (getActivity() instanceof MainActivity) {
            mainAc = (MainActivity) getActivity();
        }
        // Playback starts only while the fragment is resumed, hosted by MainActivity, and
        // isRewardDialogShowing() is false. Otherwise resumePlayback marks the start for
        // resumeAfterDialog.
        if (isResumed && mainAc != null && !mainAc.isRewardDialogShowing()) {
            videoView.start();
            resumePlayback = false;
        } else {
            resumePlayback = true;
        }
        // After a bind, dragging is re-enabled and the page is marked idle, whether playback
        // started or was deferred.
        setPagerTouchEnabled(binding.viewPager, true);
        isPageIdle = true;
    }


    public boolean isPageIdle = true;

    // 分享结果回调
    private void setShareResult(boolean isSuccess, String msg) {
        shareResultMessage = msg;
    }

    /**
     * Replays whatever page the pager shows. onResume posts it when a synced play position exists.
     */
    private void playCurrentItem() {
        int currentItem = binding.viewPager.getCurrentItem();
        playRecordAt(currentItem);
    }

    @Override
    public void onLongPressSpeed(boolean speeding) {
        if (speeding) {
            binding.viewPager.setUserInputEnabled(false);
            binding.speedLayout.setVisibility(View.VISIBLE);

            // 开启动画
            binding.speedPagView.setPath("assets://pag_speed.pag");
            binding.speedPagView.setRepeatCount(-1); // 设置循环播放
            binding.speedPagView.play();
            // 发送事件，通知 HomeFragment
            EventBus.getDefault().post(new SwipeEnabledEvent(true));

            if (homeFragment != null) {
                homeFragment.disableSwipe();
                homeFragment.lockTabs();

            }
        } else {
            // 恢复 ViewPager2 的手势滑动接收
            binding.viewPager.setUserInputEnabled(true);
            binding.speedLayout.setVisibility(View.GONE);
            binding.speedPagView.pause();

            // 发送事件，通知 HomeFragment
            EventBus.getDefault().post(new SwipeEnabledEvent(false));
            // homeFragment is read again from the parent here, unlike the press branch, which uses
            // the stored reference.
            homeFragment = (HomeFragment) getParentFragment();

            if (homeFragment != null) {
                // 恢复 HomeFragment 的滑动事件
                homeFragment.enableSwipe();
                homeFragment.unlockTabs();
            }
        }
    }

    /**
     * The default when nothing is stored is now minus 86,410,000 ms, which is one day and ten
     * seconds. With no saved time, the check therefore sees a moment more than a day old. When the
     * check passes, the player is paused and the current time is saved for the next comparison.
     */
    public void checkTeenagerMode() {
        long lastTeenagerTime = SPUtils.getInstance()
                .getLong("lastTeenagerTime", System.currentTimeMillis() - (24 * 60 * 60 * 1000 + 10 * 1000));
        if (!DateUtils.isAtLeastOneDayAgo(lastTeenagerTime)) { // 一天内不处理
            return;
        }

        if (videoView != null) {
            videoView.pause();
        }
        SPUtils.getInstance().put("lastTeenagerTime", System.currentTimeMillis());
    }

    // 倒计时监听
    @Override
    public void onProgressChanged(int duration, int position) {
        // Each progress callback adds 1 to the view model's watch time.
        viewModel.addWatchTime(1);
        // 剩余不超过3秒时提示 即将为您自动播放下一集
        // RecommendProgressView passes (duration, position).
        int remainingSeconds = (duration - position) / 1000;
        // Integer division truncates toward zero. Example: duration 60000 and position 57500 give
        // 2500 / 1000 = 2, which is ≤ 3, so the hint shows once. With 3999 ms left the value is
        // still 3.
        if (!autoPlayNextHinted && duration > 0 && remainingSeconds <= 3) {
            autoPlayNextHinted = true;
            ToastHelper.showLongToast("即将为您自动播放下一集");
        }
        // A progress tick arriving while the fragment is not resumed pauses the player.
        if (!isResumed && videoView != null) {
            videoView.pause();
        }
    }

    public void onVideoReady() {

    }

    // 追剧点击
    @Override
    public void onUncollect() {
        // onCollect toggles according to the current isChase value, so follow and unfollow clicks
        // take the same path.
        onCollect();
    }

    @Override
    public void onCollect() {

        // 断网直接return
        if (!NetworkUtils.isConnected(getContext())) {
            showNoNetworkToast();
            return;
        }
        if (currentRecord == null) return;
        if ("0".equals(currentRecord.getIsChase())) {
            // The button and the record are updated before the request. The actionEvent observer
            // rolls this back if the request fails.
            setChaseStateValue(1);

            // The follow request goes out through loadHomePagePop with the first free episode's
            // video id.
            viewModel.loadHomePagePop(
                    currentRecord.getFreeEpisodeList().get(0).getVideoId());
            SensorEventReporter.trackHomeItemClickWhenReady("首页：追剧", "追剧",
                    "推荐", currentRecord.getId(), currentRecord.getName(), currentRecord.getId());
        } else {
            setChaseStateValue(0);

            viewModel.unbindWatch(
                    currentRecord.getFreeEpisodeList().get(0).getVideoId());
            SensorEventReporter.trackHomeItemClickWhenReady("首页：取消追剧", "追剧",
                    "推荐", currentRecord.getId(), currentRecord.getName(), currentRecord.getId());
        }
    }

    // 追剧状态修改
    public final void setChaseStateValue(int state) {
        // Stores the state on currentRecord as a string ("0" or "1") and animates the button. Both
        // currentRecord and collectView must be set.
        currentRecord.setIsChase("" + state);
        collectView.applyCollectState("" + state, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataUpdateEvent(DataUpdateEvent event) {
        // Another screen's data change triggers a full reload, which sends the pager back to index
        // 0 in onRecordsLoaded.
        viewModel.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateEngineCacheEvent(EngineCacheEvent event) {
        // Strategies are reapplied here and on a fresh start in resumeAfterDialog. onPause clears
        // them through TTVideoEngine.clearAllStrategy.
        viewModel.applyStrategies();
    }

    // hint 点击
    @Override
    public void onDetailsClick() {
        // Acts on the first hint whose type is 1, 2 or 5 and then stops. Hints of other types are
        // skipped.
        if (EmptyChecker.isEmpty(currentRecord.getHintList())) {
            return;
        }
        for (PageuerySkitsApi.Bean.Hint model : currentRecord.getHintList()) {
            int type = model.getType();
            if (type == 1) { // 剧单hint
                DramasWatchRankActivity.start(model.getTheaterId(), model.getChannelId(), model.getColumnId(),
                        model.getHintValue(), model.getHintSubValue());
                SensorPageEvents.trackButtonClick("首页",
                        "首页Hint", "剧单hint",
                        model.getHintValue(),
                        currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getName());
                break;
            }
            // Types 2 and 5 both open the ranking page with source "4". Type 5 is reported under
            // the list-hint label rather than the ranking-hint label.
            if (type == 2 || type == 5) { // 排行榜hint
                RankingPageActivity.startByChannelId(getContext(), model.getChannelId(), model.getColumnId(),
                        "4");
                SensorPageEvents.trackButtonClick("首页",
                        "首页Hint", type == 2 ? "排行榜hint" : "剧单hint",
                        model.getHintValue(),
                        currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getName());
                SensorPageEvents.trackPageView("首页", "推荐",
                        type == 2 ? "排行榜hint" : "剧单hint",
                        "榜单集合页");
                break;
            }
        }
    }

    // 打开剧集详情
    @Override
    public void onCoverClick() {
        // An episode number that is not positive falls back to 1. Failures such as an empty
        // free-episode list are printed and nothing opens.
        try {
            Bundle bundle = new Bundle();
            PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episodeBean = currentRecord.getFreeEpisodeList().get(0);
            bundle.putInt("currentEpisode", episodeBean.getEpisodeNo() > 0 ? episodeBean.getEpisodeNo() : 1);
            bundle.putString("detailsVideoId", currentRecord.getId());
            bundle.putString("videoParam", currentRecord.getVideoParam());
            ActivityUtils.startActivity(bundle, DramaDetailsActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNoNetworkToast() {
        ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
    }

    // 分享点击
    public void onShareClick() {
        // The video id is parsed with Long.valueOf. A non-numeric id, or any other failure while
        // building or showing the dialog, shows the share-failed toast instead.
        try {
            // 上传用户分享信息
            SensorEventReporter.trackHomeItemClickWhenReady("首页：分享", "分享",
                    "推荐", currentRecord.getId(), currentRecord.getName(), currentRecord.getId());
            PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episodeBean = currentRecord.getFreeEpisodeList().get(0);
            ShareDialog shareDialog = new ShareDialog(Long.valueOf(episodeBean.getVideoId()),
                    Long.valueOf(episodeBean.getEpisodeNo()), true);
            shareDialog.setResultListener((isSuccess, msg) -> setShareResult(isSuccess, msg));
            shareDialog.showNow(getChildFragmentManager(),
                    shareDialog.getTag());
        } catch (Exception e) {
            ToastHelper.showShortToastRes(R.string.share_failed);
        }
    }

    @Override
    public void onFullEpisodeClick() {
        // 剧集介绍上传数据
        String progress = ResourceUtils.getString2(R.string.watch_full_drama) + "·全" + currentRecord.getTotalEpisode() + "集";
        SensorEventReporter.trackHomeItemClick("首页：观看完整短剧", progress, "推荐", currentRecord.getId(), currentRecord.getName(), currentRecord.getId(), null);
        PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episodeBean = currentRecord.getFreeEpisodeList().get(0);
        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.Home, currentRecord.getVideoParam(), EventSource.HomeRecommend, null);
        if (Integer.valueOf(1).equals(episodeBean.getVideoKind())) {
            PlayActivity.launchPlayer(episodeBean.getVideoId(), episodeBean.getEpisodeNo(), videoView.getCurrentPosition(), currentRecord.getVideoParam(), playInfo);
            getActivity().overridePendingTransition(R.anim.play_enter,
                    R.anim.play_exit);
        } else if (Integer.valueOf(2).equals(episodeBean.getVideoKind())) {
            PlayActivity.launchWithVideoParam(episodeBean.getVideoId(), currentRecord.getVideoParam(), playInfo);
            getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
        }
    }

    /**
     * 对话框逻辑处理
     */

    @Override
    public void onDialogAction(String dialogName) {
        resumeAfterDialog();
    }

    @Override
    public void onDialogShown(String dialogName) {
        // Sign-in related dialogs resume playback and hide the floating window. The incentive
        // dialog toasts the day count of the last configured rule. Example: with three rules, the
        // entry at index 2 supplies incentiveVideoDays.
        switch (dialogName) {
            case "GetVipDialog":
            case "SignInDialog":
            case "SignSuccessNoRewardDialog":
                resumeAfterDialog();
                viewModel.showSignInFloat.setValue(false);
                toggleSignInFloatingWindow(false);

                break;
            case "IncentiveRewardsDialog":
                if (EmptyChecker.isNotEmpty(viewModel.homePage.getValue()) && EmptyChecker.isNotEmpty(
                        viewModel.homePage.getValue().getAgainUnlockIncentiveVideo())) {
                    Long incentiveVideoDays = viewModel.homePage.getValue().getAgainUnlockIncentiveVideo()
                            .getConfigureRulesVO()
                            .getAgainUnlockIncentiveVideo()
                            .get(viewModel.homePage.getValue()
                                    .getAgainUnlockIncentiveVideo()
                                    .getConfigureRulesVO()
                                    .getAgainUnlockIncentiveVideo()
                                    .size() - 1)
                            .getIncentiveVideoDays();
                    ActivityToast.showTitledToast(getActivity(),
                            "恭喜您再获得" + incentiveVideoDays + "天全部解锁福利",
                            incentiveVideoDays + "天");
                }
                // The incentive path calls resume() directly and skips the checks in
                // resumeAfterDialog.
                if (videoView != null) {
                    videoView.resume();
                }
                break;
            default:
                break;
        }
    }

    public void resumeAfterDialog() {
        // isResumed is set before the checks, so later progress ticks stop pausing the player even
        // when playback is not restarted here.
        isResumed = true;
        // Assumes the host is MainActivity. Playback resumes only when push is enabled,
        // isRewardDialogShowing() is false and no queued popup is showing.
        MainActivity mainActivity = (MainActivity) getActivity();
        boolean pushEnabled = mainActivity.isPushEnabled();
        if (videoView != null && !mainActivity.isRewardDialogShowing() && pushEnabled
                && (!EmptyChecker.isNotEmpty(popupManager) || !popupManager.isShowing())) {
            // start() is used when resumePlaybackIfVisible had to wait, after reapplying engine
            // strategies; otherwise resume() continues the paused session.
            if (resumePlayback) {
                viewModel.applyStrategies();
                videoView.start();
            } else {
                videoView.resume();
            }
        }
        // A pending share message is shown once and then cleared.
        if (shareResultMessage != null) {
            ActivityToast.showMessage(getActivity(), shareResultMessage, "分享成功");
            shareResultMessage = null;
        }

    }

    @Override
    public void onDialogDismissed(String dialogName) {
        // The player is paused after a dialog closes unless videoView.u() returns true.
        if (videoView != null && !videoView.u()) {
            videoView.pause();
        }
    }

    /**
     * Set in initData and reassigned when a long press ends.
     */
    public HomeFragment homeFragment;


    /**
     * Dismisses any child dialog tagged "ActorDialog". onPlayStateChanged calls it before opening
     * the player page.
     */
    public final void showActorDialog() {
        FragmentDialogUtils.dismissDialog(getChildFragmentManager(), "ActorDialog");
    }

    // 追剧状态回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventChase(ChaseChangedEvent event) {
        // Updates the first record whose id matches the event and refreshes the button, without
        // animation, when it is the current record.
        for (PageuerySkitsApi.Bean.RecordsBean recordModel : records) {
            if (event.id.equals(recordModel.getId())) {
                recordModel.setIsChase("" + event.chaseState);
                if (currentRecord.getId().equals(event.id)) {
                    collectView.applyCollectState("" + currentRecord.getIsChase(), false);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabTouchEvent(TabTouchEvent event) {
        // Touch events from the tab area are forwarded to the current page's progress bar, if one
        // is bound.
        if (progressView != null) {
            progressView.setProgressMotionEvent(event.motionEvent);
        }
    }

    // 同步播放页的播放进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUpdatePlayTime(PlayProgressEvent event) {
        EpisodeTracker.logPlayer("同步首页播放进度:" + JsonUtils.toJson(event));
        if (records == null || adapter == null || currentRecord == null) {
            return;
        }
        if (!TextUtils.equals(currentRecord.getId(), event.videoId)) {
            return;
        }
        int index = -1;
        PageuerySkitsApi.Bean.RecordsBean record = null;
        for (int i = 0; i < records.size(); i++) {
            if (TextUtils.equals(records.get(i).getId(), event.videoId)) {
                record = records.get(i);
                index = i;
                break;
            }
        }
        if (record == null) {
            return;
        }
        List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> freeEpisodeList = record.getFreeEpisodeList();
        if (freeEpisodeList != null && !freeEpisodeList.isEmpty()) {
            PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episodeBean = freeEpisodeList.get(0);
            episodeBean.setId(event.episodeId);
            episodeBean.setVid(event.vid);
            episodeBean.setEpisodeNo(event.episodeNo);
            episodeBean.setDuration("" + event.duration);
            episodeBean.setPlayAuthToken(event.playAuthToken);
            // The list is cut down to the single updated episode object, which playRecordAt then
            // reads at index 0.
            freeEpisodeList.clear();
            freeEpisodeList.add(episodeBean);
            record.setFreeEpisodeList(freeEpisodeList);
            records.set(index, record);
            adapter.setData(index, record);
            playedProgressMap.put(event.videoId, event.position);
            videoView.seekTo(event.position);
            playRecordAt(binding.viewPager.getCurrentItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectChangeEvent(CollectChangeEvent event) {
        // Each id in the event marks its record as not followed. The button resets when that
        // record is on screen.
        for (Long id : event.getIds()) {
            String idText = String.valueOf(id);
            for (PageuerySkitsApi.Bean.RecordsBean recordModel : records) {
                if (idText.equals(recordModel.getId())) {
                    recordModel.setIsChase("0");
                    break;
                }
            }
            if (currentRecord != null && currentRecord.getId().equals(idText)) {
                collectView.applyCollectState("0", false);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.i("onPlayStateChanged", playState + " " + hashCode());
        // State 5 opens the player page; state 2 pauses only while a queued popup is showing.
        // Other states are only logged.
        if (playState != 2) {
            if (playState == 5) { // 播放完成，进入播放页下一集
                showActorDialog();
                VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.Home, currentRecord.getVideoParam(), EventSource.HomeRecommend, null);
                // The next episode is the first free episode's number plus one, started at 0 ms.
                PlayActivity.launchPlayer(currentRecord.getFreeEpisodeList().get(0).getVideoId(),
                        currentRecord.getFreeEpisodeList().get(0).getEpisodeNo() + 1, 0L,
                        currentRecord.getVideoParam(), playInfo);
                getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
            }
        } else if (EmptyChecker.isNotEmpty(popupManager) && popupManager.isShowing()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        viewModel.adLoaded = true;

        FragmentActivity activity = getActivity();
        // The host is cast to MainActivity, so hosting this fragment in any other activity throws
        // here.
        if (activity != null) {
            ((MainActivity) activity).setPushEnabled(true);
        }
        canShowSignInDialog = true;
        canShowOperationDialog = true;
        // The sign-in dialog is suppressed while the floating sign-in window is present and
        // showing. Each popup type checked below clears one or both flags when it is the queue's
        // current entry.
        if (!EmptyChecker.isEmpty(signInFloatingWindow)
                && (!EmptyChecker.isNotEmpty(signInFloatingWindow) || signInFloatingWindow.isShowing())) {
            canShowSignInDialog = false;
        } else {
            canShowSignInDialog = true;
        }
        if (EmptyChecker.isNotEmpty(popupManager) && popupManager.getCurrent() instanceof AgainUnlockDialog) {
            canShowOperationDialog = false;
        }


        if (EmptyChecker.isNotEmpty(popupManager) && popupManager.getCurrent() instanceof SignInDialog) {
            canShowSignInDialog = false;
            canShowOperationDialog = false;
        }

        if (EmptyChecker.isNotEmpty(popupManager) && popupManager.getCurrent() instanceof FastGetVipDialog) {
            canShowSignInDialog = false;
            canShowOperationDialog = false;
        }

        if (EmptyChecker.isNotEmpty(popupManager) && popupManager.getCurrent() instanceof GetVipDialog) {
            canShowSignInDialog = false;
            canShowOperationDialog = false;
        }
        if (EmptyChecker.isNotEmpty(popupManager) && popupManager.getCurrent() instanceof NoRewardSignDialog) {
            canShowSignInDialog = false;
            canShowOperationDialog = false;
        }

        viewModel.loadHomeData(canShowOperationDialog, canShowSignInDialog);
        // 切换到此界面时就为：推荐
        SensorSingle.getInstance().trackChannelPageView(MainTab.HomeTab, PageViewEvent.HomePageView,
                null, "推荐", 2, null, null, null);
        resumeAfterDialog();
        notifyRecordShown();
        // Runs after playback resumes, so resetPlayback may move the pager or rebind the page that
        // just resumed.
        loadAdConfig();

        // A previous load error is retried on resume when online; offline, the error status stays.
        if (EmptyChecker.isNotEmpty(viewModel.showError.getValue()) && viewModel.showError.getValue()) {
            if (NetworkUtils.isConnected(getContext())) {
                viewModel.setStatusType(StatusLayout.STATUS_LOADING);
                viewModel.refresh();
            } else {
                viewModel.setStatusType(StatusLayout.STATUS_ERROR);
            }
        }

        // The static flag is consumed here: it is reset before the refresh so the reload happens
        // once.
        if (SettingActivity.recommendNeedsRefresh) {
            SettingActivity.recommendNeedsRefresh = false;
            viewModel.refresh();
        }
        if (playControllerView != null) {
            playControllerView.setVisible(true);
        }

        // A replay is posted 50 ms later on the pager only when progress was stored for the
        // current record's id.
        if (!playedProgressMap.isEmpty()) {
            Integer integer = playedProgressMap.get(currentRecord.getId());
            if (integer != null) {
                binding.viewPager.postDelayed(this::playCurrentItem, 50L);
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Synced positions are dropped on pause, so the onResume replay only reacts to events
        // received while paused.
        playedProgressMap.clear();
        viewModel.adLoaded = false;
        viewModel.cancelHomePagePop();
        // 非弹窗状态下，隐藏签到悬浮窗
        if (!EmptyChecker.isNotEmpty(popupManager) || !popupManager.isShowing()) {
            toggleSignInFloatingWindow(false);
            viewModel.showSignInFloat.setValue(false);
        }
        // pausePlayback sets isResumed to false, so the progress callback keeps the player paused.
        pausePlayback();
        TTVideoEngine.clearAllStrategy();
        // The watch report for the current record is sent when the fragment leaves the screen.
        notifyRecordLeft();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).setPushEnabled(false);
        }
        if (playControllerView != null) {
            playControllerView.setVisible(false);
        }


    }

    @Override
    public void onDestroy() {
        adapter.releaseAd();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        popupManager.clear();
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
            videoView = null;
            videoController = null;
        }
    }

    public void pausePlayback() {
        // isResumed false also makes onProgressChanged pause any tick that arrives later.
        isResumed = false;
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void notifyRecordLeft() {
        if (records == null || records.isEmpty()) return;
        // Out-of-range positions are skipped. The third argument reports whether the record is an
        // ad page.
        if (currentPosition < 0 || currentPosition >= records.size()) return;

        viewModel.reportHomeWatch(records.get(currentPosition),
                videoView,
                records.get(currentPosition).getStyle() == 1
        );
    }

    public void notifyRecordShown() {
        if (records == null || records.isEmpty()) return;
        // Same range guard as notifyRecordLeft; it starts the watch statistic for the page at
        // currentPosition.
        if (currentPosition < 0 || currentPosition >= records.size()) return;

        viewModel.startWatchStat(records.get(currentPosition),
                videoView,
                records.get(currentPosition).getStyle() == 1
        );
    }

    public void removeFromParent(View view) {
        // 1. 检查 View 是否为 null
        if (view == null) return;

        // 2. 获取父容器
        ViewParent parentView = view.getParent();

        // 3. 如果父容器是 FrameLayout，则移除 View
        if (parentView instanceof FrameLayout) {

            ((FrameLayout) parentView).removeView(view);
        }
    }

    public void setPagerTouchEnabled(ViewPager2 viewPager2, boolean enabled) {
        // Calls with an unchanged value return early. The listener is added at most once per
        // internal RecyclerView, and later calls only flip touchNotBlocked, which that listener
        // reads.
        if (touchNotBlocked == enabled) return;
        touchNotBlocked = enabled;
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        if (recyclerView == null) return;
        if (touchListenerRecyclerView == recyclerView) return;
        touchListenerRecyclerView = recyclerView;

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // While blocked, each ACTION_MOVE is intercepted with a toast, so the RecyclerView
                // does not scroll. Taps and other actions pass through.
                if (e.getAction() == MotionEvent.ACTION_MOVE && !touchNotBlocked) {
                    ToastHelper.showLongToast("倒计时结束后可滑动");
                    return true;
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });

    }

    public final void tryShowAdForPosition(int position) {
        // Ads are shown only for the page that is still selected and only when an ad object
        // exists.
        if (currentPosition != position) return;
        if (viewModel.getDrawFeedAd() == null) return;

        // 广告没有可用的 View 时销毁并重新加载
        if (viewModel.getDrawFeedAd().getAdView() == null) {
            viewModel.getDrawFeedAd().destroy();
            adapter.releaseAd();
            viewModel.loadDrawAd(requireActivity(), advertiseConfig);

        }


        // The wait is forcePlayTime in seconds converted to milliseconds. Example: 5 gives 5000
        // ms, while a negative value gives 0.
        long totalWaitTime = advertiseConfig.getContent().getForcePlayTime() >= 0 ? advertiseConfig.getContent().getForcePlayTime() * 1000L : 0L;
        adapter.setAd(viewModel.getDrawFeedAd());
        adapter.showAd(totalWaitTime, advertiseConfig.getContent().getBottomBtnWord());
    }

    @Override
    public void onActorClick(ActorItem item) {
        // Type 1 opens the actor sheet; type 2 opens search with the tag as keyword. Any other
        // type does nothing.
        switch (item.getType()) {
            case 1: // 演员
                String keyword = searchKeyword = item.getKeyword();
                ActorDialog actorDialog = new ActorDialog(keyword, currentRecord);
                // The sheet's content is offset by 55 dp converted to pixels.
                actorDialog.setContentViewWithOffset(videoView, ScreenUtils.dpToPx(getContext(), 55.0F));
                actorDialog.setSlideListener(new BaseBottomSheetDialogFragment.SlideListener() {
                    @Override
                    public void onSlide(float slideOffset, float offset) {
                        if (homeFragment.getTopBar() == null) {
                            return;
                        }
                        // HomeFragment's top bar fades as the sheet slides. Example: a slideOffset
                        // of 0.4 gives alpha 0.6.
                        homeFragment.getTopBar().setAlpha(1.0F - slideOffset);
                    }
                });
                if (actorDialog.isAdded()) return;

                actorDialog.showNow(getChildFragmentManager(), "ActorDialog");
                // Reported episode numbers are tempEpisodeNo + 1.
                PageViewTracker.reportBookChannelPageView("首页", "推荐", currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getName(), currentRecord.tempEpisodeNo + 1, "相关演员");
                ButtonClickTracker.reportActorHintClick("首页", searchKeyword, "推荐", currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getName(), 2, currentRecord.tempEpisodeNo + 1);
                break;
            case 2: // 标签

                Bundle bundle = new Bundle();
                bundle.putString("IntentSearchPageKeyword", item.getKeyword());
                bundle.putString("IntentSearchPageFromPage", EntrySource.HomePage.getCode());
                bundle.putString("channelName", "推荐");
                bundle.putString("columnName", "标签hint");
                SearchActivity.startSearchActivity(bundle);
                SensorPageEvents.trackButtonClick("首页",
                        "首页Hint", "标签hint",
                        item.getKeyword(),
                        currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getName());
                break;
            default:
                break;
        }
    }


    public final void showOperationDialog(RemoteAdvertiseConfigBean advertiseConfig) {
        // Does nothing unless the fragment is resumed.
        if (!isResumed) {
            return;
        }

        // One dialog instance is kept; later calls only replace its configuration, and a dialog
        // already showing is not queued again.
        if (operationDialog == null) {
            operationDialog = new AgainUnlockDialog(requireActivity(), true, this, advertiseConfig, this);
        } else {
            operationDialog.setAdvertiseConfig(advertiseConfig);
        }
        // 如果弹窗正在显示，不重复显示
        if (operationDialog.isShowing()) {
            return;
        }

        try {

            operationDialog.setSourceParams(
                    currentRecord.getFreeEpisodeList().get(0).getVideoId(),
                    currentRecord.getName(),
                    currentRecord.getFreeEpisodeList().get(0).getEpisodeNo(),
                    currentRecord.getFree(),
                    currentRecord.getVideoParam()
            );
            // The dialog is enqueued rather than shown, so PopupQueue decides when it appears.
            // Failures such as a missing free episode are logged.
            popupManager.enqueue(operationDialog);
        } catch (Exception e) {
            Log.e("operationDialog", "operationDialog show error:" + e.getMessage());
        }
    }

    /**
     * Builds or refreshes the sign-in dialog from the current signInTask value, links it to the
     * popup queue and enqueues it unless it is already showing.
     */
    public final void showSignInPopupForTask() {
        if (signInDialog == null) {
            signInDialog = new SignInDialog(requireActivity(), true, this,
                    viewModel.signInTask.getValue());

        } else {
            signInDialog.setSignBean(viewModel.signInTask.getValue());
        }
        signInDialog.setPlayHelper(this);
        if (signInDialog.isShowing()) {
            return;
        }
        signInDialog.setSourceInfo(currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getName());
        signInDialog.setPopupQueue(popupManager);
        popupManager.enqueue(signInDialog);

    }

    /**
     * Showing creates the window lazily and shows it if hidden. Hiding hides and destroys it and
     * drops the reference, so the next show builds a new one. Exceptions, such as requireActivity
     * on a detached fragment, are logged.
     */
    public final void toggleSignInFloatingWindow(boolean show) {
        try {
            if (show) {
                if (signInFloatingWindow == null) {
                    signInFloatingWindow = new SignInFloatWindow(requireActivity(), new WindowListener() {
                        @Override
                        public void onConfirm() {
                            // 浮窗点击：刷新签到任务
                            viewModel.loadSignInTask();
                        }
                    });
                }
                if (!signInFloatingWindow.isShowing()) {
                    signInFloatingWindow.show();
                }
            } else {
                if (signInFloatingWindow != null) {
                    signInFloatingWindow.hide();
                    signInFloatingWindow.destroy();
                    signInFloatingWindow = null;
                }
            }
        } catch (Exception e) {
            Log.e("floatingSignInWindowHelper", " 数据异常");
        }
    }
}
