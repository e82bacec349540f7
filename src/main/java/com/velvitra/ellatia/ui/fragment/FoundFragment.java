/*
 * Shows a vertically paged feed of clips in a ViewPager2, with a single VideoView that is detached
 * from the old page and handed to the adapter for the newly selected page on each page change. The
 * view model loads and holds the list (playlets) and the current item. LiveData observers copy
 * refresh and load-more results into the adapter, and like and follow results either confirm with
 * a toast or revert the change the UI already made. Lifecycle callbacks pause and resume playback,
 * send an episode play report on page switch and on pause, and drive a task countdown timer fed by
 * TaskEvent bus events. Overlay clicks open the actor page, drama details, the full play screen,
 * and share or complaint dialogs, mostly reporting a click event first.
 */
package com.velvitra.ellatia.ui.fragment;

import app.util2.ClickDebounce;

import event.TaskEvent;
import event.FollowChangedEvent;
import event.FollowStateEvent;
import event.LikeChangedEvent;
import event.LikeStateEvent;


import listener.ActivityCenterListener;

import app.ui.util.NetworkUtils;

import app.player2.PlayerFactory;

import app.storage.CloudPrefs;

import progress.VideoProgressManager;

import app.task2.EntrySource;

import swipe.SwipeEnabledEvent;


import toast.ActivityToast;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentFoundBinding;
import com.velvitra.ellatia.http.api.FoundEllatiaApi;
import com.velvitra.ellatia.http.api.ReportTaskProgressApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.EpisodePlayTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.ui.fragment.adapter.FoundEllatiaAdapter;
import com.velvitra.ellatia.ui.fragment.viewmodel.FoundViewModel;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.mcn.dialog.ComplainDialog;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.play.helper.TaskCountdownTimer;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.FragmentDialogUtils;
import com.velvitra.ellatia.utils.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.ClipsDetailsView;
import xyz.doikki.videoplayer.ui.LikeView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class FoundFragment extends BaseVMFragment<FragmentFoundBinding, FoundViewModel> implements ActivityCenterListener, BaseVideoView.OnStateChangeListener, LikeView.LikeListener, ClipsDetailsView.DetailsListener, StandardVideoController.OnVideoGestureListener {

    /**
     * Created once in initData and reused for every page. The adapter receives it together with
     * the video view in playCurrentVideo.
     */
    private StandardVideoController videoController;
    private VideoProgressManager progressManager;
    /**
     * One player for the whole feed. releasePlayer takes it off the old page before the adapter
     * gets it for the new one.
     */
    private VideoView videoView;
    /**
     * Tag under which the share dialog is shown in the child fragment manager.
     */
    private final String shareDialogTag = "foundFragmentShareDialog";
    /**
     * Set in initData and cleared in onDestroyView, so loadIfVisible never touches the pager or
     * adapter without a view.
     */
    private boolean viewCreated = false;
    /**
     * True between onResume and onPause, and it follows onHiddenChanged in between.
     */
    private boolean visible = false;
    /**
     * Written by the share dialog's result callback. onResume only clears it.
     */
    private boolean shareResult;
    private FoundEllatiaAdapter ellatiaAdapter;
    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment. It
     * is used only to post and cancel autoNextRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Stays true until the first onPageSelected, so the first selection sends no play report for
     * an earlier episode.
     */
    private boolean firstSelection = true;


    /**
     * Index of the selected page in the adapter data. It is reset to 0 on every non-empty refresh.
     */
    private int currentPosition = 0;

    /**
     * Passed to handleDiscoveryTasks, so a timer started while the fragment is paused is paused
     * again right away.
     */
    private boolean resumed = false;

    /**
     * Posted 5000 ms after an item whose status is not 3 is selected. It is removed before each
     * new play and in onDestroyView, so a skip scheduled for one item cannot move the pager later.
     */
    private final Runnable autoNextRunnable = this :: scrollToNext;
    private com.velvitra.ellatia.ui.play.helper.TaskCountdownTimer taskHelper;
    /**
     * Set when a finished type 1 ellatia opens the full drama. The next onResume then calls
     * z(true) on the player instead of A(), and clears the flag.
     */
    private boolean playAfterResume;
    public ActivityResultLauncher actorLauncher;

    public FoundFragment() {

        // Registered in the constructor because registerForActivityResult must be called before
        // the fragment reaches the CREATED state. Results go to onActorActivityResult.
        actorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this :: onActorActivityResult);
    }


    /**
     * When true, the next idle scroll state reloads the adapter from playlets and restores
     * currentPosition, so the list is never swapped in the middle of a swipe.
     */
    private boolean pendingReload = false;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_found;
    }

    @Override
    public void initView() {
        // 初始化状态布局
        viewModel.initStatusLayout(binding.headerLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                viewModel.refresh();
            }

            @Override
            public void onRetryClick() {
                viewModel.refresh();
            }
        });

        // 背景和状态初始处理
        viewModel.setStatusBackground(R.color.status_background);
        viewModel.showContentStatus();
        // The screen starts in the loading state. onEllatiaListChanged later switches it to
        // content or empty.
        viewModel.setStatusType(StatusLayout.STATUS_LOADING);

        // 观察加载结果
        viewModel.refreshResult.observe(this, this :: onEllatiaListChanged);
        viewModel.loadMoreResult.observe(this, this :: onMoreListAppended);

        // 加载结束时结束刷新和加载更多
        viewModel.loadingState.observe(this, new Observer < Boolean > () {
            @Override
            public void onChanged(Boolean isLoading) {
                if (!isLoading) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        // 点赞事件
        viewModel.praiseResult.observe(this, new Observer < LikeStateEvent > () {
            @Override
            public void onChanged(LikeStateEvent event) {
                // Until an ellatia has been bound there is nothing on screen to compare with, so
                // the result is dropped.
                if (viewModel.getCurrentEllatia() == null) {
                    return;
                }
                String currentEllatiaId = viewModel.getCurrentEllatia().getId();
                // A toast or error is shown only for the ellatia on screen. On failure, the state
                // goes back to the opposite of the one requested, and other playlets are reverted
                // silently.
                if (event.success) {
                    if (event.id.equals(currentEllatiaId)) {
                        ActivityToast.show(getActivity(), event.state == 1 ? "已点赞" : "取消点赞", 1000);
                    }
                } else {
                    if (event.id.equals(currentEllatiaId)) {
                        ErrorToastUtils.showError(
                                event.state == 1 ? ErrorToastUtils.ErrorCode.CODE10.code : ErrorToastUtils.ErrorCode.CODE11.code);
                        setLikedState(event.state == 1 ? 0 : 1);
                    } else {
                        // For example, a failed like request (state 1) for an item that is not on
                        // screen sets liked to 0 on it and lowers its count by one.
                        updateLikeById(event.id, event.state == 1 ? 0 : 1);
                    }
                }
            }
        });

        // 关注事件
        viewModel.followResult.observe(this, new Observer<FollowStateEvent>() {
            @Override
            public void onChanged(FollowStateEvent event) {
                String actorId = viewModel.actorId;
                if (event.success) {
                    if (event.id.equals(actorId)) {
                        ActivityToast.show(getActivity(), event.state == 1 ? "已关注" : "取消关注", 1000);
                    }
                } else {
                    int uiState = event.state;
                    if (event.id.equals(actorId)) {
                        ErrorToastUtils.showError(
                                uiState == 1 ? ErrorToastUtils.ErrorCode.CODE12.code : ErrorToastUtils.ErrorCode.CODE13.code);
                    }
                    updateFollowById(event.id, event.state == 1 ? 0 : 1);
                }
            }
        });
    }


    @Override
    public void initData() {
        // Set first, so a loadIfVisible from a later onResume can start loading.
        viewCreated = true;
        //设置下拉刷新Header样式
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));
        //设置上拉加载更多Footer样式
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(getContext()));
        // The footer's own load-more is turned off. More items come from the preload check in
        // onPageSelected.
        binding.refreshLayout.setEnableLoadMore(false);
        videoView = new VideoView(getContext());
        videoView.setPlayerFactory(PlayerFactory.create());

        //缓存相关
        progressManager = new VideoProgressManager();
        videoView.setProgressManager(progressManager);
        ellatiaAdapter = new FoundEllatiaAdapter(getContext(), binding.viewPager);
        // Keeps up to three pages on each side of the current one laid out.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(ellatiaAdapter);
        videoController = new StandardVideoController(getContext());
        videoController.setLongPressSpeed(false);
        videoController.setOnVideoGestureListener(this);
        videoView.setVideoController(videoController);
        videoView.setOnStateChangeListener(this);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback () {
            private void playSelected() {

                playCurrentVideo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The deferred reload waits for SCROLL_STATE_IDLE. It jumps back to
                // currentPosition without a smooth scroll.
                if (pendingReload && state == ViewPager2.SCROLL_STATE_IDLE) {
                    ellatiaAdapter.setList(viewModel.playlets);
                    binding.viewPager.setCurrentItem(currentPosition, false);
                    pendingReload = false;
                }

            }
            @Override
            public void onPageSelected(int position) {
                // This runs before playSelected is posted, so the view model still holds the
                // ellatia being left and the report describes that one. The first selection has no
                // earlier episode, so nothing is reported for it.
                if (viewModel.getCurrentEllatia() != null) {
                    if (!firstSelection) {
                        reportEpisodePlay(false);
                    }
                }
                firstSelection = false;
                currentPosition = position;
                // 等待布局完成后播放
                binding.viewPager.post(this :: playSelected);
                // 预加载：当位置接近末尾时加载更多
                if (viewModel.playlets.size() - 3 <= position) {
                    // With 10 playlets, positions 7, 8 and 9 all pass 10 - 3 <= position, so each
                    // of those selections calls this.
                    viewModel.loadPlaylets(false);
                }
            }
        });

    //搜索页面
        binding.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap within 1000 ms of the last one is dropped.
                if(ClickDebounce.checkRepeatClick(binding.backgroundImage, 1000L)) {
                    return ;
                }
                Bundle bundle = new Bundle();
                // The search page is told which page opened it, through the entry source code.
                bundle.putString("IntentSearchPageFromPage", EntrySource.FoundPage.getCode());
                SearchActivity.startSearchActivity(bundle);
            }
        });

    }


    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Called from onResume and onHiddenChanged, each time after visible has been updated.
     */
    private void loadIfVisible() {
        if (viewCreated && visible && ellatiaAdapter.getData().isEmpty()) {
            // Loads only when the view exists, the fragment is visible and the adapter is empty.
            // With no network it still retries, unless the status type is already STATUS_ERROR.
            if (NetworkUtils.isAvailable(getContext()) || viewModel.getStatusType() != StatusLayout.STATUS_ERROR) {
                viewModel.setStatusType(StatusLayout.STATUS_LOADING);
                viewModel.refresh();
            }
        }
    }
    /**
     * Returns null when the current ellatia is not in the list or is the last one. The index comes
     * from viewModel.playlets, but the item comes from the adapter data, capped at the adapter's
     * last item. For example, current index 4 returns adapter item 5.
     */
    public FoundEllatiaApi.Bean getNextEllatia() {
        int index = viewModel.playlets.indexOf(viewModel.getCurrentEllatia());
        // For example, with 5 playlets the current index 4 fails this check and null is returned.
        if (index != -1 && index < viewModel.playlets.size() - 1) {
            int nextIndex = index + 1;
            int adapterNextIndex = nextIndex;
            if (adapterNextIndex >= ellatiaAdapter.getData().size()) {
                adapterNextIndex = ellatiaAdapter.getData().size() - 1;
                return (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(adapterNextIndex);
            }
            return (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(adapterNextIndex);
        }
        return null;
    }

    /**
     * The argument is not read. The adapter is filled from viewModel.playlets.
     */
    private void onEllatiaListChanged(List < FoundEllatiaApi.Bean > newPlaylets) {
        // An empty result only switches the status to STATUS_EMPTY, and the adapter keeps whatever it
        // held before.
        if (viewModel.playlets.isEmpty()) {
            viewModel.setStatusType(StatusLayout.STATUS_EMPTY);
        } else {
            progressManager.clearAll();
            // Setting the adapter to null and back makes ViewPager2 drop and rebind every page, so
            // no old list's page stays on screen.
            binding.viewPager.setAdapter(null);
            binding.viewPager.setAdapter(ellatiaAdapter);
            viewModel.setStatusType(StatusLayout.STATUS_CONTENT);
            ellatiaAdapter.setList(viewModel.playlets);
            // The feed restarts at the first page after each refresh.
            currentPosition = 0;
            binding.viewPager.setCurrentItem(0, false);

        }


    }

    /**
     * viewModel.playlets must already contain the new items. For example, when the list grows from
     * 10 to 15 with 5 new items, start is 10.
     */
    private void onMoreListAppended(List<FoundEllatiaApi.Bean> moreItems) {
        ellatiaAdapter.addData(moreItems);
        int start = viewModel.playlets.size() - moreItems.size();
        ellatiaAdapter.notifyItemChanged(start, viewModel.playlets.size());
    }

    /**
     * Runs posted from onPageSelected. It binds the adapter item at currentPosition to the view
     * model, then either passes the item's vid and play token to the player or schedules a skip.
     * In both cases the adapter receives the player, and the page is refreshed with the addVideo
     * payload.
     */
    private void playCurrentVideo() {
        if (ellatiaAdapter.getData().isEmpty()) return;
        // Cancelled first, so a skip scheduled for an earlier item cannot move the pager past the
        // one just selected.
        handler.removeCallbacks(autoNextRunnable);
        // A View can have only one parent, so the player must leave the old page before the
        // adapter attaches it to the new one.
        releasePlayer();
        FoundEllatiaApi.Bean currentItem = (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(currentPosition);
        viewModel.bindEllatia(currentItem);
        if (currentItem.getStatus() == 3) {

            // Plays are counted only for status 3 items. onPause sends the counts through
            // uploadPlayNums.
            viewModel.recordPlayNum(currentItem.getId());
            if (!TextUtils.isEmpty(currentItem.getVideoPlayToken())) {
                // With an empty play token nothing is passed to the player, but the page is still
                // given the view below.
                videoView.E(currentItem.getVideoVid(), currentItem.getVideoPlayToken());
            }
        } else {
            ToastHelper.showLongToast("您播放的内容已下架，已自动为您播放下一个");
            handler.postDelayed(autoNextRunnable, 5000L);
        }

        ellatiaAdapter.setCurrentPosition(currentPosition);
        ellatiaAdapter.setVideoPlayer(videoController, videoView, this, this);
        ellatiaAdapter.notifyItemChanged(currentPosition, "addVideo");

    }

    private void scrollToNext() {
        // On the last page ViewPager2 clamps the index to the last item, so the pager stays where
        // it is.
        binding.viewPager.setCurrentItem(currentPosition + 1, true);
    }

    private void releasePlayer() {
        if (videoView != null) {
            videoView.y();
            ViewParent parent = videoView.getParent();
            // The player is removed only from a FrameLayout parent. Under any other parent it
            // stays attached.
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(videoView);
            }
        }
    }


    private void onActorActivityResult(ActivityResult result) {
        // Only result code 100 with an intent carries a follow status. A missing extra is written
        // as -1.
        if (result.getResultCode() == 100) {
            if (result.getData() != null) {
                int followStatus = result.getData().getIntExtra("followStatus", -1);
                Log.e("http", "followStatus：" + followStatus);
                ((FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(currentPosition)).getActorInfo().setCared(followStatus);
                ellatiaAdapter.notifyItemChanged(currentPosition, "updateFollow");
                // 这里处理返回结果
            }
        }
    }

    /**
     * The actor page is opened through actorLauncher, so the follow status it returns reaches
     * onActorActivityResult.
     */
    @Override
    public void onFollowContainerClick() {
        ButtonClickTracker.reportAvatarClick("发现", viewModel.actorName, null, null, null, viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
        Intent intent = new Intent(getContext(), ActorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("actorId", viewModel.getCurrentEllatia().getActorInfo().getId());
        intent.putExtras(bundle);
        actorLauncher.launch(intent);

    }


    @Override
    public void onTitleClick() {
        Bundle bundle = new Bundle();
        // The details page receives the current item's nextVideoId, not its own id.
        bundle.putString("detailsVideoId", (viewModel.getCurrentEllatia().getNextVideoId()));
        ActivityUtils.startActivity(bundle, DramaDetailsActivity.class);
    }

    @Override
    public void onExpandChanged(Boolean expanded) {
        ButtonClickTracker.reportToggleDescriptionClick("发现", expanded, viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
    }

    @Override
    public void onAnthologyClick() {

        ButtonClickTracker.reportWatchFullDramaClick("发现", viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
        openFullDrama();
    }

    @Override
    public void onCommentClick() {
        // The tag ClipsComplainDialog is also what onPlayStateChanged checks to hold playback
        // while the dialog is open.
        ComplainDialog complainDialog = new ComplainDialog(false);
        complainDialog.setContentView(videoView);
        complainDialog.setListener(new ComplainDialog.ComplainListener() {
            @Override
            public void onConfirm() {
                ButtonClickTracker.reportFeedbackClick(
                        "发现", viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
                // 处理确认逻辑，例如提交投诉意见
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                // An empty string, which is also the default for a missing key, counts as logged
                // out, and the login page opens instead.
                if ("".equals(isLogin)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The complaint describes the adapter item at currentPosition. The channel name is
                // empty when it has no actor info.
                FoundEllatiaApi.Bean current = (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(currentPosition);
                Intent intent = new Intent(getContext(), ComplainActivity.class);
                intent.putExtra("questionType", "1");
                intent.putExtra("channelName", current.getActorInfo() != null ? current.getActorInfo().getName() : "");
                intent.putExtra("ellatiaId", current.getId());
                intent.putExtra("videoName", viewModel.title);
                intent.putExtra("sourcePage", "发现");
                startActivity(intent);

            }
        });
        if (!complainDialog.isAdded()) {
            complainDialog.showNow(getChildFragmentManager(), "ClipsComplainDialog");
        }
        ButtonClickTracker.reportMoreClick("发现", viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
    }

    @Override
    public void onShareClick() {
        // Nothing happens when the current ellatia has no id. The dialog's success flag is kept in
        // shareResult.
        if (viewModel.getCurrentEllatia().getId() != null) {
            ButtonClickTracker.reportShareClick("发现", viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
            // The ellatia id must be a decimal number. Anything else throws NumberFormatException
            // here.
            Long videoId = Long.parseLong(viewModel.getCurrentEllatia().getId());
            ShareDialog shareDialog = new ShareDialog(videoId, "shareEllatia", true);
            shareDialog.setResultListener(new ShareDialog.ShareResultListener() {
                @Override
                public void onResult(boolean isSuccess, String platformName) {
                    shareResult = isSuccess;
                }
            });
            // 显示对话框
            if (!shareDialog.isAdded()) {
                shareDialog.showNow(getChildFragmentManager(), shareDialogTag);
            }

        }
    }

    /**
     * The change is made in the UI before the request. cared 0 becomes 1 and any other value
     * becomes 0, on every item of that actor. The followResult observer reverts it if the request
     * fails. For example, cared 1 gives isCared 0 and is reported with true, meaning the actor was
     * followed before.
     */
    @Override
    public void onFollowClick() {
        if (viewModel.getCurrentEllatia() != null && viewModel.getCurrentEllatia().getActorInfo() != null) {
            int isPre = viewModel.getCurrentEllatia().getActorInfo().getCared();
            int isCared = viewModel.getCurrentEllatia().getActorInfo().getCared() == 0 ? 1 : 0;
            updateFollowById(viewModel.getCurrentEllatia().getActorInfo().getId(), isCared);
            viewModel.toggleFollow(isCared);
            ButtonClickTracker.reportFollowClick("发现", (isPre == 1), viewModel.actorName, viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
        }

    }

    /**
     * Toggles the like of the current ellatia, although the local variable is named followStatus.
     * liked 0 becomes 1 and any other value becomes 0. The UI changes first and praiseResult
     * reverts it on failure.
     */
    @Override
    public void onHeadClick() {

        ButtonClickTracker.reportLikeClick("发现", (1 == viewModel.getCurrentEllatia().getLiked()), viewModel.actorName, viewModel.nextVideoId, viewModel.videoName, viewModel.title, viewModel.ellatiaId);
        int followStatus = viewModel.getCurrentEllatia().getLiked() == 0 ? 1 : 0;
        setLikedState(followStatus);
        viewModel.likeEpisode(viewModel.getCurrentEllatia().getId(), followStatus);

    }


    /**
     * Follow changes posted on the bus are applied on the main thread. An empty actor id is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOnFollowEvent(FollowChangedEvent event) {
        if (EmptyChecker.isNullOrEmpty(event.getActorId())) {
            return;
        }

        updateFollowById(event.getActorId(), event.getCared());
    }

    /**
     * Like changes posted on the bus are applied by ellatia id on the main thread. An empty id is
     * ignored.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void handleOnLikeEvent(LikeChangedEvent event) {
        if (EmptyChecker.isNullOrEmpty(event.getEllatiaId())) {
            return;
        }

        updateLikeById(event.getEllatiaId(), event.getLiked());
    }

    /**
     * Every type 0 item with the given actor id gets the new cared value. Only the current page is
     * redrawn, and only when it shows that actor. currentPosition must be a valid index into the
     * adapter data here.
     */
    private void updateFollowById(String actorId, int cared) {
        if(EmptyChecker.isEmpty2(ellatiaAdapter.getData())){
            return;
        }

        for (int i = 0; i < ellatiaAdapter.getData().size(); i++) {
            // Only item type 0 holds a FoundEllatiaApi.Bean. Other types are skipped.
            if (ellatiaAdapter.getData().get(i).getItemType() == 0) {
                FoundEllatiaApi.Bean item = (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(i);
                if (item.getActorInfo() != null && item.getActorInfo().getId().equals(actorId)) {
                    item.getActorInfo().setCared(cared);
                }
            }
        }
        if( ellatiaAdapter.getData().get(currentPosition).getItemType() == 0){
            FoundEllatiaApi.Bean currentItem = (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(currentPosition);
            if (currentItem.getActorInfo() == null || !currentItem.getActorInfo().getId().equals(actorId)) {
                return;
            }
            ellatiaAdapter.notifyItemChanged(currentPosition, "updateFollow");
        }

    }


    /**
     * While speeding, paging is locked, the overlay is shown with its animation looping, and
     * SwipeEnabledEvent(true) is posted. On release each step is undone and false is posted.
     */
    @Override
    public void onLongPressSpeed(boolean speeding) {
        int state = speeding ? -1 : 0;
        if (state == -1) {
            binding.viewPager.setUserInputEnabled(false);
            binding.container.setVisibility(View.VISIBLE);
            binding.pagImage.setPath("assets://pag_speed.pag");
            binding.pagImage.setRepeatCount(ValueAnimator.INFINITE);
            binding.pagImage.play();
            EventBus.getDefault().post(new SwipeEnabledEvent(true));
        } else {
            binding.viewPager.setUserInputEnabled(true);
            binding.container.setVisibility(View.GONE);
            binding.pagImage.pause();
            EventBus.getDefault().post(new SwipeEnabledEvent(false));
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * On completion the current ellatia is marked as finished. The order of the checks below
     * matters: an open complaint dialog holds the user on this item, a type 1 item opens the full
     * drama, and only then does the feed move to the next page.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // Stays -1 when there is no current ellatia, so the type 1 branch cannot run.
            int type = -1;
            if (viewModel != null) {
                if (viewModel.getCurrentEllatia() != null) {
                    // Marks the ellatia as watched to the end, so the play report sent on the next
                    // switch or exit carries it.
                    viewModel.getCurrentEllatia().e_is_end_play = true;
                    type = viewModel.getCurrentEllatia().getType();
                }
            }
            if(FragmentDialogUtils.isDialogShowing(getChildFragmentManager(), "ClipsComplainDialog")) {//展示投诉弹签
                videoView.z(true);
                return ;
            }
            if(type == 1) {
                // Set before the full play screen opens, so coming back to this fragment takes the
                // z(true) path in onResume.
                playAfterResume = true;
                openFullDrama();
                return ;
            }
            // Advances only when a next ellatia exists, so the last item does not scroll.
            FoundEllatiaApi.Bean currentEllatia = getNextEllatia();
            if (currentEllatia != null) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true); // true 表示平滑滚动
            }

        }
    }

    /**
     * visible must be set before loadIfVisible, which reads it. The first load of a fragment that
     * was never shown happens here.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (ellatiaAdapter != null) {
            ellatiaAdapter.showVideoPlayView();
        }
        if(playAfterResume) {
            videoView.z(true);
            playAfterResume = false;
        }else {
            if (videoView != null) {
                videoView.A();
            }
        }
        if (shareResult) {
            // The share outcome is only reset here. Nothing else reads it.
            shareResult = false;

        }
        PageViewTracker.reportPageNamePageView("发现");
        visible = true;
        loadIfVisible();
        if (taskHelper != null) {
            taskHelper.resume();
        }
    }

    /**
     * The player is handled before super.onPause. The exit play report and the play count upload
     * then describe the item that is still bound.
     */
    @Override
    public void onPause() {
        if (ellatiaAdapter != null) {
            ellatiaAdapter.hideVideoPlayView();
        }
        if (videoView != null) {
            videoView.w();
        }
        super.onPause();
        resumed = false;
        reportEpisodePlay(true);
        viewModel.uploadPlayNums();
        visible = false;
        if (taskHelper != null) {
            taskHelper.pause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hidden fragment is shown again, a first load can start here with the empty
        // adapter.
        visible = !hidden;
        loadIfVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscoveryTaskEvent(TaskEvent event) {
        // Both the task list and its item list must be non-empty, otherwise the event is ignored.
        if (!EmptyChecker.isNotEmpty(event.getTaskList())) return;
        if (!EmptyChecker.isNotEmpty(event.getTaskList().getItemList())) return;
        List<TaskListApi.Bean.TaskListBean.ItemListBean> records = event.getTaskList().getItemList();
        handleDiscoveryTasks(records, resumed);
    }

    /**
     * 处理任务清单，设置或启动倒计时
     */
    private void handleDiscoveryTasks(List<TaskListApi.Bean.TaskListBean.ItemListBean> itemList, boolean isResumed) {
        // The timer is created once and reused. Each event replaces its items and restarts it,
        // then pauses it if the fragment is not resumed, so it only counts while the fragment is
        // resumed. onResume and onPause resume and pause it after that.
        if (taskHelper == null) {
            taskHelper = new TaskCountdownTimer();
            taskHelper.setListener(this :: onTaskCompleted);
        }
        taskHelper.setItems(itemList);
        // 启动任务计时
        taskHelper.start();
        if (!isResumed) {
            taskHelper.pause();
        }
    }

    private  void onTaskCompleted(boolean isLogin, TaskListApi.Bean.TaskListBean.ItemListBean task, String duration) {

          // The completion and its duration are always reported. The reward toast appears only
          // when the timer says the user is logged in.
          reportTaskComplete(task.getId(), duration);
          Log.d("~~~~~~~~~~~~", "----任务完成 -" + isLogin);
          if(isLogin) {
              ActivityToast.showReward(requireActivity(), task.getRewardYuan());
          }
     }

     private void reportTaskComplete(String taskId, String duration) {

          viewModel.reportEllatia(taskId, duration, this :: onTaskProgressReported);
     }
            /**
             * A report status of 2 releases the timer. Any other status leaves it as it is.
             */
            private void onTaskProgressReported(ReportTaskProgressApi.Bean bean) {

                if (bean.getStatus() == 2) {
                    taskHelper.release();
                }
            }


            @Override
            public void onDestroyView() {
                super.onDestroyView();
                // Cleared first, so a later loadIfVisible cannot use the destroyed views. The
                // pending skip is removed so it cannot scroll a pager that no longer exists.
                viewCreated = false;
                handler.removeCallbacks(autoNextRunnable);
                if (videoView != null) videoView.v();
                if (taskHelper != null) {
                    taskHelper.release();
                }
            }


    private void setLikedState(int followStatus) {
        // Only a type 0 page gets its like flag and count changed, by one in either direction. The
        // view model's current ellatia is updated in every case.
        if (ellatiaAdapter.getData().get(currentPosition).getItemType() == 0) {
            FoundEllatiaApi.Bean ellatia = (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(currentPosition);
            ellatia.setLiked(followStatus);
            // 更新点赞数
            if (followStatus == 1) {
                ellatia.setTotalLikeNum(ellatia.getTotalLikeNum() + 1);
            } else {
                ellatia.setTotalLikeNum(ellatia.getTotalLikeNum() - 1);
            }
            // 通知 RecyclerView 指定位置的 item 更新 UI
            ellatiaAdapter.notifyItemChanged(currentPosition, "updateLike");
        }
        viewModel.getCurrentEllatia().setLiked(followStatus);
    }


    /**
     * The index comes from the view model's list but is used on the adapter data, so both lists
     * must hold the same items in the same order. Unlike setLikedState, the view model's current
     * ellatia is not touched.
     */
    private void updateLikeById(String albumId, int type) {
        if (EmptyChecker.isNullOrEmpty(albumId)) {
            return;
        }
        int itemIndex = viewModel.indexOfEllatia(albumId);
        // An id that is not in the list is ignored.
        if(itemIndex < 0) {
            return ;
        }
        if (ellatiaAdapter.getData().get(itemIndex).getItemType() == 0) {
            FoundEllatiaApi.Bean ellatia = (FoundEllatiaApi.Bean) ellatiaAdapter.getData().get(itemIndex);
            ellatia.setLiked(type);
            // 更新点赞数
            if (type == 1) {
                ellatia.setTotalLikeNum(ellatia.getTotalLikeNum() + 1);
            } else {
                ellatia.setTotalLikeNum(ellatia.getTotalLikeNum() - 1);
            }
            // 通知 RecyclerView 指定位置的 item 更新 UI
            ellatiaAdapter.notifyItemChanged(itemIndex, "updateLike");
        }
    }

    /**
     * Describes the ellatia bound when it is called. onPageSelected calls it with false before the
     * next item is bound, and onPause calls it with true. The position is sent in whole seconds.
     * For example, 65432 ms becomes 65. The playback speed is always reported as 1.0.
     */
    public void reportEpisodePlay(boolean isExit) {
        if (viewModel.getCurrentEllatia() != null && currentPosition >= 0) {
            // e_is_end_play is set in onPlayStateChanged when playback completes, so a finished
            // item is reported as played to the end.
            boolean isEndPlay = viewModel.getCurrentEllatia() != null && viewModel.getCurrentEllatia().e_is_end_play;

            EpisodePlayTracker.enqueueEpisodePlay("发现", viewModel.nextVideoId, viewModel.videoName, viewModel.actorName, viewModel.getCurrentEllatia().getType(), false, viewModel.title, viewModel.ellatiaId, viewModel.getCurrentEllatia().getDuration(), videoView != null ? videoView.getCurrentPosition() / 1000L : 0L, isEndPlay, viewModel.getCurrentEllatia().getLiked() == 1, 1.0f, isExit ? "退出视频" : "切视频");
        }
    }

    private void openFullDrama() {

        // The sensor info is filled from the view model fields of the current ellatia, so it has
        // to be built before the play screen starts.
        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(
                EventSource.FoundTrailer.getSourceName(),
                PlaySource.Found,
                null
        );

        playInfo.channelInfo.columnName = "观看完整短剧";
        playInfo.channelInfo.eleVideoName = viewModel.title;
        playInfo.channelInfo.eleVideoId = viewModel.ellatiaId;
        playInfo.channelInfo.actorName = viewModel.actorName;
        playInfo.channelInfo.actorId = viewModel.actorId;
        playInfo.channelInfo.bookName = viewModel.videoName;
        playInfo.channelInfo.bookId = viewModel.nextVideoId;
        playInfo.channelInfo.isNeedContentType = false;
        // Every open PlayActivity is finished first, so only the one launched below remains.
        com.velvitra.ellatia.utils.ActivityStack.getInstance().finishActivitiesOf(com.velvitra.ellatia.ui.play.PlayActivity.class);
        // Launches the play screen with the current item's nextVideoId, title and id, then applies
        // the play enter and exit animations.
        PlayActivity.launchReloadWithEllatia(viewModel.getCurrentEllatia() != null ? viewModel.getCurrentEllatia().getNextVideoId() : "", viewModel.getCurrentEllatia().getTitle(), viewModel.getCurrentEllatia().getId(), playInfo);
        getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
    }
}
