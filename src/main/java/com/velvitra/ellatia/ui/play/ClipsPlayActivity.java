/*
 * Plays short clips in a vertical ViewPager2 and moves a single VideoView into whichever page is
 * selected. ClipsPlayVM loads clips either by paging through results or as one clip by id, and
 * LiveData observers set up in initData push the results into ClipsPlayAdapter. A page swipe
 * reports the previous clip's play, works out the scroll direction and calls playCurrent, which
 * detaches and rebinds the player and asks for a neighbouring page near either end. When a clip
 * finishes, the pager moves to the next clip or hands off to PlayActivity. A Handler runs delayed
 * control hiding and auto-advance, and the member or payment state decides whether the bottom
 * banner ad area is shown.
 */
package com.velvitra.ellatia.ui.play;

import app.ads.FeedAdLoader;



import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ad.AdManager;
import ad.config.AdPosition;
import ad.cache.AdConfigHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.ClipsDetailsApi;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.EpisodePlayTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.mcn.dialog.ComplainDialog;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.play.adapter.ClipsPlayAdapter;
import com.velvitra.ellatia.ui.play.viewmodel.ClipsPlayVM;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.FragmentDialogUtils;
import com.velvitra.ellatia.utils.LoginUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

import toast.ActivityToast;

import activityhelper.ActivityHelper;




import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import progress.VideoProgressManager;

import app.data.ContentItem;

import app.player2.PlayerFactory;

import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.ClipsDetailsView;
import xyz.doikki.videoplayer.ui.LikeView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import com.gyf.immersionbar.ImmersionBar;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import event.ShareResultEvent;
import event.FollowChangedEvent;
import event.LikeChangedEvent;
import app.ui.util.NetworkUtils;
import listener.ActivityCenterListener;

/**
 * Implements the player, controller, title, progress, like and details listener interfaces, so the
 * activity itself is passed to the adapter and controller as their callbacks.
 */
public class ClipsPlayActivity extends BaseVMActivity<ActivityPlayBinding, ClipsPlayVM> implements ActivityCenterListener, BaseVideoView.OnStateChangeListener, TitleView.TitleViewListener, ProgressView.ProgressListener, LikeView.LikeListener, ClipsDetailsView.DetailsListener, StandardVideoController.OnVideoGestureListener {

    /**
     * Created on the main thread when the activity is constructed, so delayed tasks run on the UI
     * thread. onDestroy clears every queued callback and sets it to null; onResume and onPause
     * check for null before using it.
     */
    public Handler handler=new Handler();
    public TitleView titleView;
    /**
     * True while the title and controls are hidden. reportEpisodePlay reports it, and
     * scheduleHideControls only starts a timer while it is false.
     */
    public boolean clearScreen=false;
    public StandardVideoController controller;
    /**
     * One player shared by every page: playCurrent removes it from its old page's FrameLayout, and
     * the adapter attaches it to the newly selected page.
     */
    public VideoView videoView;

    /**
     * Starts as the clipsCurrentIndex launch extra, which the first loadClips call receives. After
     * that it holds the selected pager position, i.e. an index into the adapter's data.
     */
    public int currentIndex=-1;

    public ClipsPlayAdapter adapter;


    /**
     * The page source is always PlaySource.Other here. The last argument is passed on as the
     * target clip id and stored under "ellatiaId".
     */
    public static void launchClipsFromSource(int currentIndex,int size,int source,String actorId,String videoId,String pageSource) {

        launchClips(currentIndex, size, source, PlaySource.Other.getOriginName(), actorId, videoId,pageSource);
    }

    /**
     * The extra keys written here must match those read in onIntentExtras. nextVideoId is not set,
     * so when no clip follows at completion, the current clip's own next video id is used.
     */
    public static void launchClips(int currentIndex,int size,int source,String pageSource,String actorId,String videoId,String targetClipId) {
        Log.i("http:::","currentIndex-----"+currentIndex+"size---"+size+"source----"+source+"actorId---"+actorId+"videoId----"+videoId);
        Bundle bundle = new Bundle();
        bundle.putInt("clipsCurrentIndex", currentIndex);
        bundle.putInt("size", size);
        bundle.putInt("source", source);
        bundle.putString("pageSource", pageSource);
        bundle.putString("actorId", actorId);
        bundle.putString("videoId", videoId);
        bundle.putString("ellatiaId", targetClipId);

        ActivityUtils.startActivity(bundle, ClipsPlayActivity.class);
    }


    /**
     * Same as launchClips, plus nextVideoId. Playback completion prefers that id over the clip's
     * next video id when no further clip is available.
     */
    public static void launchClipsWithNext(int currentIndex,int size,int source,String pageSource,String actorId,String videoId,String nextVideoId,String ellatiaId) {
        Log.i("http:::","currentIndex-----"+currentIndex+"size---"+size+"source----"+source+"actorId---"+actorId+"videoId----"+videoId);
        Bundle bundle = new Bundle();
        bundle.putInt("clipsCurrentIndex", currentIndex);
        bundle.putInt("size", size);
        bundle.putInt("source", source);
        bundle.putString("pageSource", pageSource);
        bundle.putString("actorId", actorId);
        bundle.putString("videoId", videoId);
        bundle.putString("nextVideoId", nextVideoId);
        bundle.putString("ellatiaId", ellatiaId);

        ActivityUtils.startActivity(bundle, ClipsPlayActivity.class);
    }
    /**
     * The launch "size" extra, passed unchanged to every loadClips call.
     */
    public int totalCount;
    /*
     *  滑动方向
     * */
    public int scrollDirection;

    //先判断滑动到第几条件，再判断是否滑到头将数据切换到上一页还是下一页
    public boolean pendingScrollSwitch = false;

    /**
     * Source 4 loads one clip by ellatiaId, source 1 pages through results, and source 3 is never
     * sent to full-episode playback when a clip completes.
     */
    public int sourceType;

    //记录上一次滑动的位置（初始化为-1）
    public int lastPosition = -1;
    /**
     * The launch clip id. It is the clip loaded for source 4, the id checked when the first list
     * arrives, and an extra passed to the member center.
     */
    public String ellatiaId;
    public String videoId;

    public String nextVideoId;
    public String actorId;

    /**
     * Set by playCurrent when the selected clip's status is not 3, and reset on every page
     * selection. onResume branches on it.
     */
    public boolean clipRemoved;
    public int payType;
    /**
     * Toggled in onResume and onPause. onProgressUpdate calls videoView.w() on every progress tick
     * while it is false.
     */
    public boolean foreground = false;

    public String pageSource;
    /**
     * True only until the first onPageSelected, so the first selection does not report a play for
     * a clip that was never shown before it.
     */
    public boolean pageSettled = true;
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        return R.layout.F;
    }

    @Override
    public void initView() {
        setNavigationBarColor(ContextCompat.getColor(this, R.color.g));

        // EventBus throws if the same subscriber is registered twice, hence the check.
        // handlePaySuccessEvent is the subscriber method on this class.
        if (!EventBus.getDefault().isRegistered(ClipsPlayActivity.this))  EventBus.getDefault().register(ClipsPlayActivity.this);

        ActivityHelper.init(this);

        videoView = new VideoView(this);
        videoView.setPlayerFactory(PlayerFactory.create());
        videoView.setProgressManager(new VideoProgressManager());
        adapter=new ClipsPlayAdapter(this, binding.pager);
        // Keeps up to three pages on each side of the current one built, so neighbouring pages
        // already exist when the user swipes.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(adapter);

        controller = new StandardVideoController(this);
        controller.setOnVideoGestureListener(this);
        videoView.setVideoController(controller);
        // Single-press handling is turned off on the controller. Taps and long presses reach
        // onSingleTap and onLongPressSpeed through the gesture listener set above.
        controller.setPressSingleDisabled(true);
        videoView.setOnStateChangeListener(this);

        titleView = binding.titleView;
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // 只有滑到两端并停止后才切换数据
                if (pendingScrollSwitch && state == ViewPager2.SCROLL_STATE_IDLE
                        && (scrollDirection == 1 && currentIndex == adapter.getData().size() - 1
                            || scrollDirection == 2 && currentIndex == 0)) {
                    // The index is looked up again by the current clip's id, because a prepended
                    // page shifts positions. If 10 earlier clips were added in front, the clip at
                    // 0 moves to 10.
                    currentIndex=viewModel.indexOfClip(viewModel.getCurrentClip().getId());
                    adapter.setList(viewModel.clipList);
                    // This jump fires onPageSelected again while pendingScrollSwitch is still
                    // true, so it is not counted as a swipe backwards. The flag is cleared only
                    // afterwards.
                    binding.pager.setCurrentItem(currentIndex, false);
                    lastPosition = currentIndex;
                    pendingScrollSwitch = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Cleared before playCurrent runs; playCurrent sets it again if the newly selected
                // clip is not playable.
                clipRemoved = false;
                // 首次进入不上报
                if (viewModel.getCurrentClip() != null&&!pageSettled) {
                    reportEpisodePlay(false); // 每次切页上报上一条的播放
                }
                pageSettled=false;
               
                if (!pendingScrollSwitch) {
                    if (lastPosition != -1) {
                        if (position > lastPosition) {
                            scrollDirection = 1;
                        } else if (position < lastPosition) {
                            scrollDirection = 2;
                        }
                    }
                    lastPosition = position;
                }
                currentIndex=position;

                // Before any swipe, playback is posted to the pager's message queue instead of
                // running inside the selection callback. After that it starts at once.
                if(scrollDirection==0){
                    binding.pager.post(this::playSelected);
                }else{
                    playCurrent();
                }
            }

            private void playSelected() {
                playCurrent();
            }
        });

        // onBottomBarClick opens the member center marked as coming from the ad.
        binding.bottomBar.setOnClickListener(v -> onBottomBarClick(v));
    }

    public final void onBottomBarClick(View view) {
        openMemberCenter(true); // 跳转会员中心
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
        // Set before the first load call below, so the view model already has the launch clip id.
        viewModel.targetClipId=ellatiaId;

        viewModel.initStatusLayout(binding.rootLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
               MainActivity.start(ClipsPlayActivity.this,1,true);
            }

            @Override
            public void onRetryClick() {
                // Retry restores status type 1 and then repeats the same load branch that initData
                // uses: by id for source 4, paged otherwise.
                viewModel.setStatusType(1);

                if(sourceType==4){
                 viewModel.loadClipDetail(ellatiaId);
                }else{
                    viewModel.loadClips(currentIndex, totalCount, scrollDirection, sourceType, actorId, videoId);
                }

            }

            @Override
            public void onBack() {
             finish();
            }
        });
        viewModel.setStatusBackground(R.color.c);
        viewModel.setStatusType(1);

        // applyTextSize converts the dimension resource to pixels for the empty-state text.
        applyTextSize(viewModel.getStatusLayout().getTvNoData(), R.dimen.C);
        viewModel.setEmptyContentText("您播放的内容已下架，请看看其他内容吧～");
        viewModel.setEmptyButtonText("去看剧");

        // The same observer handles the first load and every page load. Before any swipe, it
        // applies the list immediately. Once the user has swiped, it only raises
        // pendingScrollSwitch, and the idle-edge handler in the page callback applies the list.
        viewModel.listLoadedLive.observe(this, loaded -> {
            if(loaded){

                    // Equal sizes are treated as nothing new. Example: if the adapter holds 10
                    // items and the view model still holds 10, nothing is applied.
                    if (adapter.getData().size()==viewModel.clipList.size())return;

                    if (viewModel.clipList.isEmpty()) {
                        // An empty result switches the status layout to type 3; otherwise type 4
                        // is shown.
                        viewModel.setStatusType(3);
                    }else{
                        viewModel.setStatusType(4);
                        // Only the initial load reaches this branch.
                        if (scrollDirection==0) {
                            // The warning is shown only when a launch clip id was given and no
                            // loaded clip has that id.
                            if(EmptyChecker.isNotEmpty(ellatiaId)){
                                if(!containsCurrentClip(viewModel.clipList)){
                                    ToastHelper.showLongToast("您播放的内容已下架，已自动为您播放下一个");
                                }
                            }
                            adapter.setList(viewModel.clipList);
                            // The index comes from the current clip the view model holds, not from
                            // the launch index.
                            currentIndex=viewModel.indexOfClip(viewModel.getCurrentClip().getId());
                            binding.pager.setCurrentItem(currentIndex, false);
                            ((ClipsPlayVM)viewModel).loadMemberInfo();
                        }else{
                            //滑动结束统一切换
                            pendingScrollSwitch = true;
                        }
                    }

            }
        });

        viewModel.likeLive.observe(this, likeEvent -> {
            // On success, other screens are told about the new like state through
            // LikeChangedEvent, and a one-second toast confirms it.
            if(likeEvent.success){
                EventBus.getDefault().post(new LikeChangedEvent(likeEvent.id, likeEvent.state));
                ActivityToast.show(this, likeEvent.state == 1 ? "已点赞" : "取消点赞", 1000);
            }else{
                ErrorToastUtils.showError((likeEvent.state == 1 ? ErrorToastUtils.ErrorCode.CODE10 : ErrorToastUtils.ErrorCode.CODE11).code);
                // The like was already flipped locally, so a failure flips it back and undoes the
                // count change.
                // The event names the clip that was liked, which may no longer be the one shown.
                if (TextUtils.equals(likeEvent.id, viewModel.getCurrentClip().getId())) {
                    // likeEvent.state is the state that was requested, so the opposite is applied.
                    // Example: a failed like (state 1) reapplies 0 and lowers the count by one.
                    applyLikeState(likeEvent.state == 1 ? 0 : 1);
                } else {
                    revertLike(likeEvent.id, likeEvent.state == 1 ? 0 : 1);
                }

            }
        });

        // The emitted value is the actor's new follow state. The adapter item is updated only when
        // the current item has type 0; the current clip and other screens are updated in every
        // case.
        viewModel.positionLive.observe(this, followState -> {
            if(adapter.getData().get(currentIndex).getItemType()==0){
                ((ClipsDetailsApi.Bean) adapter.getData().get(currentIndex)).getActorInfo().setCared(followState);
                adapter.notifyItemChanged(currentIndex,"updateFollow");
            }
            viewModel.getCurrentClip().getActorInfo().setCared(followState);
            EventBus.getDefault().post(new FollowChangedEvent(viewModel.getCurrentClip().getActorInfo().getId(), followState));
            ActivityToast.show(this, followState == 1 ? "已关注" : "取消关注", 1000);
        });
        ((ClipsPlayVM)viewModel).memberLive.observe(this, memberYes -> {
           showBottomBanner();
        });
        ((ClipsPlayVM)viewModel).paymentResultEvent.observe(this, memberYes -> onPaymentChecked(memberYes));
        // First load: source 4 fetches the single clip named by ellatiaId, and all other sources
        // page from currentIndex.
        if(sourceType==4){
         viewModel.loadClipDetail(ellatiaId);
        }else{
            viewModel.loadClips(currentIndex, totalCount, scrollDirection, sourceType, actorId, videoId);
        }

    }

    /**
     * Receives the result of checkPayment, started from handlePaySuccessEvent. Only a true result
     * changes the layout.
     */
    public final void onPaymentChecked(Boolean memberYes) {
        if(memberYes){
            showAfterPay();
        }
    }

    @Override
    public void onIntentExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, so an absent index, size or source becomes 0.
        // Missing strings become null.
        currentIndex = extras.getInt("clipsCurrentIndex");
        totalCount = extras.getInt("size");
        sourceType = extras.getInt("source");
        pageSource = extras.getString("pageSource");
        actorId = extras.getString("actorId");
        videoId = extras.getString("videoId");
        nextVideoId = extras.getString("nextVideoId");
        ellatiaId=extras.getString("ellatiaId");

    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The order matters: cancel a pending auto-advance, show the controls, detach the player, then
     * choose the clip. A clip with status 3 is recorded and played if it has a play token. Any
     * other status shows a toast and jumps to the next clip after 2000 ms. Finally, the adapter
     * moves the player into the selected page, and only source 1 asks for more pages.
     */
    private void playCurrent(){
        if(adapter.getData().isEmpty()){
            return;
        }

        // Stops a delayed jump scheduled for an earlier unavailable clip from firing after the
        // user has already moved on.
        handler.removeCallbacks(autoAdvanceTask);

        setControlsVisible(false);

        // A View can have only one parent, so the player must leave its old page before the
        // adapter adds it to the new one.
        releaseVideoView();

        ClipsDetailsApi.Bean item = (ClipsDetailsApi.Bean) adapter.getData().get(currentIndex);
        viewModel.setCurrentClip(item);
        if (item.getStatus() == 3) {
            viewModel.recordPlay(item.getId());
            if (!TextUtils.isEmpty(item.getVideoPlayToken())){
                videoView.E(item.getVideoVid(),item.getVideoPlayToken());
            }
        } else {
            clipRemoved = true;
            showToast("您播放的内容已下架");
            handler.postDelayed(autoAdvanceTask, 2000);
        }
        adapter.setCurrentPosition(currentIndex);
        adapter.bindVideoPlayer(controller,titleView,videoView,this,this,this);
        // The "addVideo" payload lets the adapter update only that page instead of rebinding it
        // completely.
        adapter.notifyItemChanged(currentIndex,"addVideo");
        if (sourceType==1) {
            loadMoreIfNeeded();
        }
    }

    /**
     * Kept as a field so that removeCallbacks in playCurrent and onPause cancel this exact
     * Runnable.
     */
    public final Runnable autoAdvanceTask = () -> advanceToNext();

    /**
     * If getNextClip finds nothing, playback continues in PlayActivity with the current clip's
     * next video id. Type 1 clips also pass their title and id, and this screen closes. Otherwise
     * the pager scrolls to the next page with animation.
     */
    public final void advanceToNext() {
        ClipsDetailsApi.Bean nextClip = getNextClip();
        if (nextClip == null) {
            // 没有下一个了
            Bundle bundle = new Bundle();
            bundle.putString("videoId", viewModel.getCurrentClip().getNextVideoId());
            if (viewModel.getCurrentClip().getType() == 1) {
                bundle.putString("ellatiaName", viewModel.getCurrentClip().getTitle());
                bundle.putString("ellatiaId", viewModel.getCurrentClip().getId());
            }
            PlayActivity.launch(bundle);
            finish();
        } else {
            binding.pager.setCurrentItem(currentIndex + 1, true);
        }
    }

    /**
     * The local currentIndex is the current clip's position in the view model's list, not the
     * field. It returns null when the clip is missing or last. The adapter lookup is clamped to
     * its last item; for example, with 20 loaded clips, 10 in the adapter and the clip at 9, item
     * 9 is returned. Callers here only check the result for null.
     */
    public ClipsDetailsApi.Bean getNextClip() {
        int currentIndex=viewModel.clipList.indexOf(viewModel.getCurrentClip());
        if (currentIndex == -1 || currentIndex >= viewModel.clipList.size() - 1) {
            return null;
        }
        int nextIndex = currentIndex + 1;
        if(nextIndex>=adapter.getData().size()){
           return (ClipsDetailsApi.Bean) adapter.getData().get(adapter.getData().size() - 1);
        }
        return (ClipsDetailsApi.Bean) adapter.getData().get(nextIndex);
    }


    // 下滑到倒数第三条时加载下一页，上滑到第二条时加载上一页
    public final void loadMoreIfNeeded() {
        try {
            if (scrollDirection==1 && currentIndex==adapter.getData().size()-3) {
                ClipsDetailsApi.Bean last = (ClipsDetailsApi.Bean) adapter.getData().get(adapter.getData().size() - 1);
                Log.d("滑动方向", "→ 下滑，开始加载更多");
                viewModel.loadClips(last.getOffset(),totalCount, scrollDirection, sourceType,actorId,videoId);

            } else if (scrollDirection==2 && currentIndex==1){
                Log.d("滑动方向", "→ 上划预加载上一页");
                ClipsDetailsApi.Bean first = (ClipsDetailsApi.Bean) adapter.getData().get(0);

                viewModel.loadClips(first.getOffset(), totalCount, scrollDirection, sourceType,actorId,videoId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view starts one full screen height below its place and fully transparent, then slides up
     * and fades in over 250 ms while slowing down. The height comes from the system display
     * metrics.
     */
    public void animateIn(final FrameLayout layout) {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        layout.setTranslationY(screenHeight);
        layout.setAlpha(0f);
        layout.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(250)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }
    /**
     * getDimension already returns pixels, so the size is set in PX units to avoid scaling it a
     * second time.
     */
    public void applyTextSize(TextView tv, int dimenResId) {
        float px = tv.getContext().getResources().getDimension(dimenResId);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * 参数为 true 时清屏，隐藏标题和控制条；为 false 时显示并取消自动隐藏任务
     */
    public final void setControlsVisible(boolean visible) {
        clearScreen = visible;
        controller.setClearScreen(visible);
        if (titleView != null) {
            titleView.setVisible(!visible);
        }
        if(!visible){
            handler.removeCallbacks(hideControlsTask);
        }
    }

    /**
     * Set when a long press starts while the controls are visible, so that releasing the press
     * shows them again.
     */
    public boolean pendingControlsHide;

    // 定义一个隐藏控制视图的任务
    public final Runnable hideControlsTask = () -> setControlsVisible(true);

    // 标题栏返回
    @Override
    public void onBackClick() {
       // Also reached from onKeyDown for the back key.
       finish();
    }

    // 标题点击，打开剧集详情
    @Override
    public void onTitleClick() {
        Bundle bundle = new Bundle();
        // The details screen is opened with the clip's next video id under "detailsVideoId".
        bundle.putString("detailsVideoId", viewModel.getCurrentClip().getNextVideoId());
        ActivityUtils.startActivity(bundle, DramaDetailsActivity.class);
    }

    /**
     * 进度回调，不在前台时暂停播放
     */
    @Override
    public void onProgressUpdate(int progress, int bufferedPercentage) {
        // Runs on every progress callback, so w() is issued again on each tick while the activity
        // is in the background.
        if (videoView == null) return;
        if (!foreground) {
            videoView.w();
        }
    }

    /**
     * Matches the launch ellatiaId against clip ids. The caller must make sure ellatiaId is not
     * null.
     */
    public final boolean containsCurrentClip(List<ClipsDetailsApi.Bean> clipList) {
        for (ClipsDetailsApi.Bean bean : clipList) {
            if (ellatiaId.equals(bean.getId())) {
                return true;
            }
        }
        return false;
    }

    // 点赞按钮
    @Override
    public void onHeadClick() {
        // Without a network, an error is shown and the like state does not change. Otherwise the
        // new state is shown locally at once, and the likeLive observer undoes it if the request
        // fails.
        if(!NetworkUtils.isAvailable(this)){
            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
            return;
        }

        boolean currentState = viewModel.getCurrentClip().getLiked() == 1;
        // The report receives the state from before the toggle.
        ButtonClickTracker.reportLikeClick("视频播放器",currentState,viewModel.actorName,viewModel.bookId,viewModel.bookName,
                viewModel.videoName,
                viewModel.videoId
        );
        setControlsVisible(false);
        scheduleHideControls();
        // Passed as null when the clip has no actor info.
        String actorId = viewModel.getCurrentClip().getActorInfo()!=null?viewModel.getCurrentClip().getActorInfo().getId():null;
        // 本地视图立即切换
        int newState = viewModel.getCurrentClip().getLiked() == 0 ? 1 : 0;
        applyLikeState( newState);
        viewModel.likeClip(viewModel.getCurrentClip().getId(), actorId, newState);
    }

    /**
     * Used when a like fails after the user has already moved to another clip. Only the first
     * adapter item with that id is changed. Example: newState 0 on a clip with 12 likes leaves it
     * unliked with 11.
     */
    private void revertLike(String clipId, int newState) {
        for (int index = 0; index < adapter.getData().size(); index++) {
            Object item = adapter.getData().get(index);
            if (item instanceof ClipsDetailsApi.Bean && TextUtils.equals(clipId, ((ClipsDetailsApi.Bean) item).getId())) {
                ClipsDetailsApi.Bean clip = (ClipsDetailsApi.Bean) item;
                clip.setLiked(newState);
                clip.setTotalLikeNum(newState == 1 ? clip.getTotalLikeNum() + 1 : clip.getTotalLikeNum() - 1);
                adapter.notifyItemChanged(index, "updateLike");
                return;
            }
        }
    }

    /**
     * The count is changed only on the adapter item, and only when the current item has type 0.
     * The view model's current clip always gets the new like state.
     */
    private void applyLikeState(int newState) {
        if(adapter.getData().get(currentIndex).getItemType()==0){
            ClipsDetailsApi.Bean item = (ClipsDetailsApi.Bean) adapter.getData().get(currentIndex);
            item.setLiked(newState);
            item.setTotalLikeNum(newState == 1 ? item.getTotalLikeNum() + 1 : item.getTotalLikeNum() - 1);
            adapter.notifyItemChanged(currentIndex, "updateLike");
        }

        viewModel.getCurrentClip().setLiked(newState);

    }

    // 关注按钮
    @Override
    public void onFollowClick() {
        if (viewModel.getCurrentClip().getActorInfo()!=null) {
            ButtonClickTracker.reportFollowClick("视频播放器",viewModel.getCurrentClip().getActorInfo().getCared()==1, viewModel.actorName, viewModel.actorName, viewModel.bookId, viewModel.bookName, viewModel.videoName, viewModel.videoId);
        }
        setControlsVisible(false);
        scheduleHideControls();
        if (viewModel.getCurrentClip().getActorInfo()!=null) {
            viewModel.loadCareActor(viewModel.getCurrentClip().getActorInfo().getCared()==0?1:0,viewModel.getCurrentClip().getActorInfo().getId());
        }
    }

    /**
     * 未清屏且正在播放时，3 秒后自动清屏
     */
    public final void scheduleHideControls() {
        if (!clearScreen && videoView.isPlaying()) {
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 3000);
        }
    }

    @Override
    public void onSingleTap(boolean screenCleared) {
        if (clearScreen) {
            // 恢复控制视图
            setControlsVisible(false);
            scheduleHideControls();
        } else if (screenCleared) {
            controller.N(false);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        //处理播放状态改变
        switch (playState) {

            case VideoView.STATE_PLAYING:
                // The tag matches the one used by onShareClick to show the share dialog.
                if(!FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "clipsShareDialog")) {
                 // 分享弹窗未显示时重新计时隐藏
                 scheduleHideControls();
                }
                break;

            case VideoView.STATE_PAUSED:
                // 暂停状态立即恢复并取消隐藏任务
                setControlsVisible(false);
                break;

            // A finished clip is marked for play reporting. While the complaint dialog is open,
            // videoView.z(true) is called and the screen stays. A type 1 clip outside source 3
            // continues in PlayActivity with its own video id. Any other clip moves to the next
            // page, or hands off to PlayActivity with nextVideoId or the clip's next video id and
            // a showToast flag.
            case VideoView.STATE_PLAYBACK_COMPLETED: {
                // Stays -1 when there is no current clip, so the type 1 branch is skipped.
                int type = -1;
                if (viewModel != null && viewModel.getCurrentClip() != null) {
                    // 标记当前内容已播完，播放上报时使用
                    viewModel.getCurrentClip().e_is_end_play = true;

                    type = viewModel.getCurrentClip().getType();
                }
                // The tag matches the one used by onCommentClick to show the complaint dialog.
                if(FragmentDialogUtils.isDialogShowing(getSupportFragmentManager(), "ClipsComplainDialog")){
                    videoView.z(true);
                    return;
                }

                // 类型为 1 且来源不是 3 时直接跳转到完整短剧播放
                if (type == 1&&sourceType!=3) {

                    Bundle bundle = new Bundle();
                    if(EmptyChecker.isNotEmpty(viewModel.getCurrentClip().getVideoId())){
                      bundle.putString("videoId", viewModel.getCurrentClip().getVideoId());
                    }
                    if (EmptyChecker.isNotEmpty(viewModel.getCurrentClip().getTitle())) {
                        bundle.putString("ellatiaName", viewModel.getCurrentClip().getTitle());
                    }
                    if (EmptyChecker.isNotEmpty(viewModel.getCurrentClip().getId())) {
                        bundle.putString("ellatiaId", viewModel.getCurrentClip().getId());
                    }
                    ActivityStack.getInstance().finishActivitiesOf(PlayActivity.class);
                    PlayActivity.launch(bundle);
                    finish();
                    return;
                }
                ClipsDetailsApi.Bean nextClip = getNextClip();
                if(nextClip!=null){
                    // Steps from the pager's own current item rather than from currentIndex.
                    binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
                }else{
                    Bundle bundle = new Bundle();
                    if(EmptyChecker.isNotEmpty(nextVideoId)) {
                        bundle.putString("videoId", nextVideoId);
                    } else {
                        bundle.putString("videoId", viewModel.getCurrentClip().getNextVideoId());
                    }

                    if (viewModel.getCurrentClip().getType() == 1) {
                        bundle.putString("ellatiaName", viewModel.getCurrentClip().getTitle());
                        bundle.putString("ellatiaId", viewModel.getCurrentClip().getId());
                    }
                    bundle.putBoolean("showToast", true);
                    ActivityStack.getInstance().finishActivitiesOf(PlayActivity.class);
                    PlayActivity.launch(bundle);
                    finish();
                }
                break;
            }
        }
    }
    /**
     * Calls y() on the player, then detaches it. Only a FrameLayout parent is handled; a parent of
     * any other type keeps the view.
     */
    private void releaseVideoView(){
        if (videoView != null) {
            videoView.y();
            // 将VideoView从父容器中移除
            ViewParent parent = videoView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(videoView);
            }
        }
    }

    @Override
    public void onDestroy() {
       if(videoView!=null){
        videoView.v();
       }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 清除所有未执行的消息
            handler = null;
        }
       if (EventBus.getDefault().isRegistered(this))  EventBus.getDefault().unregister(this);
        // 调用父类的onDestroy
        super.onDestroy();
        AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_ELLATIA_BTM_BANNER);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        if (adapter != null) {
            adapter.showVideoPlayView();
        }

        // A pending auto-advance cancelled in onPause is not posted again here.
        if(handler!=null&&clipRemoved){
            videoView.z(true);
        }else if(videoView!=null){
            videoView.A();
        }
        AdManager.getInstance().findEllatiaBottomBanner().ifPresent(FeedAdLoader::startAutoRefresh);

    }
    @Override
    public void onPause() {
        super.onPause();
        foreground = false;
        if (adapter != null) {
            adapter.hideVideoPlayView();
        }
        if (videoView != null) {
                videoView.w();
        }

        if (handler != null) {
            handler.removeCallbacks(autoAdvanceTask);
        }
        reportEpisodePlay(true);
        viewModel.reportPlayNums();
        AdManager.getInstance().findEllatiaBottomBanner().ifPresent(FeedAdLoader::stopAutoRefresh);

    }

    /**
     * 上报当前这条的播放情况
     * @param exit true 为退出页面，false 为切换视频
     */
    public void reportEpisodePlay(boolean exit) {
        if (viewModel.getCurrentClip() != null && currentIndex >= 0) {
            boolean endPlay = viewModel.getCurrentClip() != null && viewModel.getCurrentClip().e_is_end_play;
            EpisodePlayTracker.enqueueEpisodePlay(pageSource,
                    viewModel.bookId,
                    viewModel.bookName,
                    viewModel.actorName,
                    viewModel.getCurrentClip().getType(),
                    clearScreen,
                    viewModel.videoName,
                    viewModel.videoId,
                    viewModel.getCurrentClip().getDuration(),
                    videoView != null ? videoView.getCurrentPosition() / 1000L : 0L,
                    endPlay,
                    viewModel.getCurrentClip().getLiked() == 1,
                    1.0f,
                    exit ? "退出视频" : "切视频");
        }
    }


    // 简介展开或收起
    @Override
    public void onExpandChanged(Boolean isExpanded) {
        ButtonClickTracker.reportToggleDescriptionClick("视频播放器",
                isExpanded,
                 viewModel.actorName,
                 viewModel.bookId,
                 viewModel.bookName,
                 viewModel.videoName,
                 viewModel.videoId
                );
    }

    // 分享按钮
    @Override
    public void onShareClick() {
        ButtonClickTracker.reportShareClick("视频播放器",viewModel.actorName, viewModel.bookId, viewModel.bookName, viewModel.videoName, viewModel.videoId);
        setControlsVisible(false);
        if(viewModel.getCurrentClip().getId() != null){
            long ellatiaId = Long.parseLong(viewModel.getCurrentClip().getId());
            ShareDialog shareDialog = new ShareDialog(ellatiaId, "shareEllatia", true);
            shareDialog.setShareText("ClipsPlayActivity");
            shareDialog.setResultListener(new ShareDialog.ShareResultListener() {
                @Override
                public void onResult(boolean success, String message) {
                    if (success) {
                        // 注册分享结果订阅
                        EventBus.getDefault().register(shareSubscriber);
                    }
                }
            });
            shareDialog.showNow(getSupportFragmentManager(), "clipsShareDialog");
        }

    }

    // 订阅类：收到本页面的分享结果后注销自身
    public final Object shareSubscriber = new Object() {
        @Subscribe(priority = 100)
        public void onEvent(ShareResultEvent event) {
            if (!TextUtils.isEmpty(event.tag) && event.tag.contains("ClipsPlayActivity")) {
                EventBus.getDefault().unregister(this);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(ContentItem event) {
        boolean visible = event.isVisible();

        Log.i("充值结果","PaySuccessEvent--"  + event.isVisible() + "==" + event.getSize() + "==" + event.getTitle());
        if(!visible) return;
        payType = event.getSize();
        if(!TextUtils.isEmpty(event.getTitle())){
         ((ClipsPlayVM) viewModel).checkPayment(event.getTitle());
        }else{
            showAfterPay();
        }

    }

    /**
     * Only pay types 1 and 2 change anything. They set memberTerminated, clear and hide the ad
     * frame, show the cover image, hide the bottom bar and remove the banner ad loader.
     */
    public final void showAfterPay() {
        if(payType==1||payType==2){
            ((ClipsPlayVM) viewModel).memberTerminated = true;
            binding.playerFrame.removeAllViews();
            binding.playerFrame.setVisibility(View.GONE);
            binding.coverImage.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);
            AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_ELLATIA_BTM_BANNER);
        }
    }

    /**
     * 底部横幅广告：未展示时请求广告，已展示时恢复自动刷新
     */
    public final void showBottomBanner() {
        if(!((ClipsPlayVM) viewModel).memberTerminated){
            return;
        }
        //没有广告重新申请
        if(binding.playerFrame.getVisibility()== View.GONE) {
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = AdConfigHelper.findAdConfig("ellatia_btm_banner");
            if(EmptyChecker.isNotEmpty(adConfig)&&AdConfigHelper.canShowAds("ellatia_btm_banner")) {
                AdManager.getInstance().loadAdWithBean (AdPosition.AD_POSITION_ELLATIA_BTM_BANNER, this, adConfig,AdConfigHelper.getAdUnitIdForPosition("ellatia_btm_banner"),0, new AdCallback() {

                    @Override
                    public void onAdStatus(boolean success, String msg) {
                        // Auto-refresh is restarted whether or not the request succeeded. Only
                        // success shows the bottom bar with the configured button text.
                        AdManager.getInstance().findEllatiaBottomBanner()
                                .ifPresent(FeedAdLoader::startAutoRefresh);
                        if(success){

                            binding.playerFrame.setVisibility(View.GONE);
                            binding.coverImage.setVisibility(View.GONE);
                            binding.bottomBar.setVisibility(View.VISIBLE);
                            binding.titleText.setText(adConfig.getContent().getBottomBtnWord());
                        }
                    }

                    @Override
                    public void onAdViewResult(boolean isAdShown, View adView, String message) {

                        // The ad view replaces anything in the frame, and the frame then slides
                        // in. isAdShown is not checked.
                        binding.playerFrame.removeAllViews();
                        binding.playerFrame.addView(adView);
                        binding.playerFrame.setVisibility(View.VISIBLE);
                        binding.coverImage.setVisibility(View.GONE);
                        binding.bottomBar.setVisibility(View.GONE);
                        animateIn(binding.playerFrame);

                    }
                });
            }
        }else {
            //拉过了
            AdManager.getInstance().findEllatiaBottomBanner()
                    .ifPresent(FeedAdLoader::startAutoRefresh);
        }
    }


    /**
     * Always adds "Adrouting" and the launch clip id. The "origin" extra is added only when the
     * call comes from the ad bar.
     */
    public final void openMemberCenter(boolean isFromAd) {

        // 执行跳转逻辑
        Intent intent = new Intent(this, MemberCenterActivity.class);
        intent.putExtra("Adrouting","ok");
        intent.putExtra("ellatiaId",ellatiaId);
        if(isFromAd){
            intent.putExtra("origin","encourage_ad");
        }
        startActivity(intent);
        overridePendingTransition(R.anim.f, R.anim.i);
    }

    /**
     * Registered in a field initializer, because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> actorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActorResult(result));

    /**
     * Only result code 100 with data is handled. The follow status is written to the current
     * adapter item as received, including the default -1 when the extra is missing.
     */
    public final void onActorResult(ActivityResult result) {
        if (result.getResultCode() == 100 && result.getData() != null) {
            int followStatus = result.getData().getIntExtra("followStatus",-1);

            Log.e("http","followStatus："+followStatus);
            ((ClipsDetailsApi.Bean) adapter.getData().get(currentIndex)).getActorInfo().setCared(followStatus);
            adapter.notifyItemChanged(currentIndex,"updateFollow");
        }
    }

    // 头像点击，打开演员主页
    @Override
    public void onFollowContainerClick() {
        ButtonClickTracker.reportAvatarClick("视频播放器",viewModel.actorName,null,null,null, viewModel.actorName, viewModel.bookId,  viewModel.bookName,viewModel.videoName, viewModel.videoId);
        Intent intent = new Intent(this, ActorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("actorId", viewModel.getCurrentClip().getActorInfo().getId());
        intent.putExtras(bundle);
        actorLauncher.launch(intent);
    }

    // 观看完整短剧
    @Override
    public void onAnthologyClick() {
        ButtonClickTracker.reportWatchFullDramaClick("视频播放器",viewModel.actorName, viewModel.bookId, viewModel.bookName, viewModel.videoName, viewModel.videoId);

          if (PlaySource.ActorPage.getOriginName().equals(pageSource)) {
              VideoPlaySensorBean playInfo = new VideoPlaySensorBean(
                      EventSource.ActorHomeDynamicVideo.formatSourceName(viewModel.actorName),
                      PlaySource.fromOriginName(pageSource),
                      null
              );
              playInfo.channelInfo.channelName = ((ClipsPlayVM) viewModel).actorName;
              playInfo.channelInfo.columnName = "视频_观看完整短剧";
              playInfo.channelInfo.eleVideoName =  ((ClipsPlayVM) viewModel).videoName;
              playInfo.channelInfo.eleVideoId = ((ClipsPlayVM) viewModel).videoId;
              playInfo.channelInfo.actorName = ((ClipsPlayVM) viewModel).actorName;
              playInfo.channelInfo.actorId = ((ClipsPlayVM) viewModel).actorId;
              playInfo.channelInfo.bookName = ((ClipsPlayVM) viewModel).bookName;
              playInfo.channelInfo.bookId = ((ClipsPlayVM) viewModel).bookId;
              playInfo.channelInfo.isNeedContentType = false;
              String video=viewModel.getCurrentClip() != null ? viewModel.getCurrentClip().getNextVideoId() : "";
              PlayActivity.launchReloadWithEllatia(video, viewModel.getCurrentClip().getTitle(), viewModel.getCurrentClip().getId(), playInfo);

          } else {
              VideoPlaySensorBean playInfo = new VideoPlaySensorBean(
                      PlaySource.fromOriginName(pageSource),
                      null,
                      PlaySource.EpisodeDetail.getOriginName().equals(pageSource) ? EventSource.DramaDetailTrailer : EventSource.PlayerEpisodeTrailer,
                      null
              );
              playInfo.channelInfo.channelName = EpisodePlayTracker.mapOriginToChannel(pageSource);
              playInfo.channelInfo.columnName = "片花_观看完整短剧";
              playInfo.channelInfo.eleVideoName = viewModel.videoName;
              playInfo.channelInfo.eleVideoId = viewModel.videoId;
              playInfo.channelInfo.isNeedContentType = false;
              playInfo.channelInfo.bookName = viewModel.bookName;
              playInfo.channelInfo.bookId =viewModel.bookId;

              String video=viewModel.getCurrentClip() != null ? viewModel.getCurrentClip().getNextVideoId() : "";
              PlayActivity.launchReloadWithEllatia(video, viewModel.getCurrentClip().getTitle(), viewModel.getCurrentClip().getId(), playInfo);
          }
          overridePendingTransition(R.anim.g, R.anim.j);

    }

    // 更多按钮，打开投诉弹窗
    @Override
    public void onCommentClick() {

        ButtonClickTracker.reportMoreClick("视频播放器",viewModel.actorName, viewModel.bookId, viewModel.bookName, viewModel.videoName, viewModel.videoId);

        ComplainDialog complainDialog=new ComplainDialog(false);
        complainDialog.setContentView(videoView);
        complainDialog.setListener(new ComplainDialog.ComplainListener() {

            @Override
            public void onConfirm() {
                if("".equals(CloudPrefs.getValue(MyApplication.context,"isLogin",""))) {
                    LoginUtils.oneKeyLogin(ClipsPlayActivity.this);
                }else{
                    ButtonClickTracker.reportFeedbackClick("视频播放器",viewModel.actorName, viewModel.bookId, viewModel.bookName, viewModel.videoName, viewModel.videoId);
                    PageViewTracker.reportChannelPageView("投诉与反馈", viewModel.actorName);
                    ClipsDetailsApi.Bean currentItem = (ClipsDetailsApi.Bean) adapter.getData().get(currentIndex);
                    Intent intent = new Intent(ClipsPlayActivity.this, ComplainActivity.class);
                    intent.putExtra("questionType", "1");
                    intent.putExtra("channelName", currentItem.getActorInfo()!=null?currentItem.getActorInfo().getName():"");
                    intent.putExtra("ellatiaId", currentItem.getId());
                    intent.putExtra("videoName", viewModel.videoName);
                    startActivity(intent);
                }
            }
        });
        setControlsVisible(true);
        if (!complainDialog.isAdded()) {
            complainDialog.showNow(getSupportFragmentManager(), "ClipsComplainDialog");
        }


        // A listener set for the same request key replaces the previous one, so adding it on every
        // click leaves only one listener.
        getSupportFragmentManager().setFragmentResultListener("ClipsComplainDialogDismiss", this, (requestKey, result) -> onComplainDialogDismissed(requestKey, result));

    }

    /**
     * Restores the controls and restarts the hide timer after the complaint dialog reports that it
     * was dismissed.
     */
    public final void onComplainDialogDismissed(String requestKey, Bundle result) {
        setControlsVisible(false);
        scheduleHideControls();
    }



    @Override
    public void onLongPressSpeed(boolean speeding) {
        int state = speeding ? -1 : 0;
        // 为 -1 时禁止翻页并清屏，为 0 时恢复
        binding.pager.setUserInputEnabled(state != -1);

        if (state == -1) {

            // 移除所有延迟隐藏的任务
            handler.removeCallbacks(hideControlsTask);
            if(!clearScreen){
                pendingControlsHide = true;
            }

            setControlsVisible(true);

        }

        if (state == 0) {
            // 之前未清屏则恢复显示

            if (pendingControlsHide) {
                setControlsVisible(false);
            }
            pendingControlsHide = false;

            scheduleHideControls();
        }

    }
}
