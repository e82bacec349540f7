/*
 * Plays a list of teenager-mode videos page by page and stops playback when the daily allowance
 * runs out. The list arrives as JSON in the launching intent, and initData parses it into records,
 * hands it to the adapter and jumps to the page whose id matches videoId. Each newly selected page
 * moves the single shared VideoView into that page's holder container, binds the holder's control
 * views, starts playback and reloads the teenager config. The countdown view model, the config
 * result and onResume all lead to checkAndShowTimeUp, which shows the lock dialog and pauses the
 * player. Foreground changes schedule or cancel a continue-watching notification for
 * currentRecord.
 */
package com.velvitra.ellatia.ui.adolescent;

import app.teenager.dialog.TeenagerOffDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityTeenagerPlayBinding;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.PushEventReporter;
import com.velvitra.ellatia.service.notify.VideoContinueNotifyService;
import com.velvitra.ellatia.ui.adolescent.adapter.TeenagerPlayAdapter;
import com.velvitra.ellatia.ui.adolescent.viewmodel.GlobalScope;
import com.velvitra.ellatia.ui.adolescent.viewmodel.TeenagerCountdownTimeViewModel;
import com.velvitra.ellatia.ui.adolescent.viewmodel.TeenagerPlayVM;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.AppForegroundWatcher;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.TimerState;
import com.velvitra.ellatia.utils.UseTimeUtils;

import java.util.ArrayList;
import java.util.List;


import listener.ActivityCenterListener;

import progress.VideoProgressManager;

import app.player2.PlayerFactory;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import xyz.doikki.videoplayer.ui.teenager.TeenagerDetailsView;
import xyz.doikki.videoplayer.ui.teenager.TeenagerProgressView;
import xyz.doikki.videoplayer.ui.teenager.TeenagerTitleView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.SPUtils;

public class TeenagerPlayActivity
        extends BaseVMActivity<ActivityTeenagerPlayBinding, TeenagerPlayVM>
        implements
        ActivityCenterListener,
        TeenagerTitleView.OnTitleViewListener,
        BaseVideoView.OnStateChangeListener,
        TeenagerProgressView.OnProgressListener,
        TeenagerDetailsView.DramaDetailsListener, StandardVideoController.OnVideoGestureListener {

    /**
     * 视频地址的数据
     */
    private List<PremiumApi.DataDTO.RecordsDTO> records = new ArrayList<>();
    private TeenagerPlayAdapter adapter;
    /**
     * 视频播放控制器
     */
    private StandardVideoController videoController;
    /**
     * 视频播放器
     */
    private VideoView videoView;
    /***
     * 进度管理器
     */
    private TeenagerProgressView progressView;


    /**
     * The one title view from the layout, reattached to the controller each time a page starts
     * playing.
     */
    private TeenagerTitleView titleView;

    /**
     * 当前播放的视频实体
     */
    private PremiumApi.DataDTO.RecordsDTO currentRecord;
    /**
     * 等待 holder 加载的重试次数
     */
    private int retryCount = 0;

    /**
     * Set only once a page's holder was found and playback began; stays -1 before that.
     */
    private int currentPosition = -1;
    /**
     * Filters out repeated onPageSelected calls for the same page; starting at -1 lets page 0
     * through the first time.
     */
    private int lastSelectedPosition = -1;


    /**
     * Runs the holder retries and the delayed notification task; onDestroy clears all of its
     * pending work.
     */
    private Handler handler = new Handler();


    /**
     * 计时器
     */
    private TeenagerCountdownTimeViewModel countdownViewModel;

    /**
     * initData uses this dialog, the adapter and countdownViewModel, all created in initView, so
     * initView must run first.
     */
    private TeenagerOffDialog dialog;

    /**
     * True only between an onResume that showed no dialog and the next onPause; onProgressChanged
     * pauses the player whenever it is false.
     */
    private boolean resumed = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_play;
    }

    @Override
    public void initData() {

        String string = getIntent().getStringExtra("list");
        // A videoId of 0 or an id not in the list falls back to index 0 through indexOfVideo.
        int videoId = getIntent().getIntExtra("videoId", 0);

        List<PremiumApi.DataDTO.RecordsDTO> list = JsonUtils.parseList(string, PremiumApi.DataDTO.RecordsDTO.class);
        records.addAll(list);


        if (records != null) {
            adapter.setList(records);
            // Jumps without animation; the page callback registered in initView plays the selected
            // page.
            binding.viewPager.setCurrentItem(indexOfVideo(videoId), false);
        }

        // The countdown is shared, so it can finish while this screen is open; the dialog check
        // stops it from being shown again.
        countdownViewModel.getCountdown().observe(this, new Observer<TimerState>() {
            @Override
            public void onChanged(TimerState state) {
                if (state instanceof TimerState.FinishedState) {
                    if (!dialog.isShowing()) {
                        checkAndShowTimeUp();
                    }
                }
            }
        });

        // A new config arrives after each page change, and a time-up flag in it locks the screen
        // at once.
        viewModel.teenagerConfigEvent.observe(this, new Observer<TeenagerConfigBean>() {
            @Override
            public void onChanged(TeenagerConfigBean teenagerConfigBean) {
                if (teenagerConfigBean.isTimeIng()) {
                    if (!dialog.isShowing()) {
                        checkAndShowTimeUp();
                    }
                }
            }
        });
    }


    @SuppressLint({"SourceLockedOrientationActivity", "MissingPermission", "WrongConstant"})
    @Override
    public void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Set when the screen was opened from the continue-watching notification, so that
            // click is reported.
            boolean isNotifyContinue = getIntent().getExtras().getBoolean("isNotifyContinue", false);
            if (isNotifyContinue) {
                //通知栏继续观看点击
                PushEventReporter.reportContinuePlayClick();
            }
        }

        if (!DateUtils.isCacheDayToday()) {
            // On the first use of a new day the stored countdown is reset to the allowance in
            // milliseconds, e.g. 40 minutes gives 40 × 60 × 1000 = 2,400,000.
            SPUtils.getInstance().put("mCountDownTime", UseTimeUtils.getUseTimeOrDefault() * 60 * 1000L);
        }

        // A failure to set the navigation bar colour is ignored and the screen carries on.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(TeenagerPlayActivity.this, R.color.navigation_bar));
        } catch (Exception e) {

        }

        // Taken from GlobalScope's store rather than the activity's, so every request made against
        // that owner gets the same countdown instance.
        countdownViewModel = new ViewModelProvider(GlobalScope.getInstance()).get(TeenagerCountdownTimeViewModel.class);

        dialog = new TeenagerOffDialog(TeenagerPlayActivity.this, true);

        //适配器
        adapter = new TeenagerPlayAdapter(TeenagerPlayActivity.this, binding.viewPager);
        //控制层
        videoController = new StandardVideoController(TeenagerPlayActivity.this);
        videoController.setOnVideoGestureListener(this);
        //播放器
        videoView = new VideoView(this);
        videoView.setPlayerFactory(PlayerFactory.create());
        videoView.setProgressManager(new VideoProgressManager());
        videoView.setVideoController(videoController);
        videoView.setOnStateChangeListener(TeenagerPlayActivity.this);
        //viewpager 内部控制
        binding.viewPager.setOffscreenPageLimit(3);
        //设置适配器
        binding.viewPager.setAdapter(adapter);
        //自定义标题
        titleView = binding.titleView;
        titleView.setOnTitleViewListener(this);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPageSelected(int position) {

                if (position == lastSelectedPosition) {
                    return;
                }
                lastSelectedPosition = position;

                // Posting defers playback until after the pager's current layout pass, so the
                // page's holder has a chance to exist.
                binding.viewPager.post(() -> playPosition(position));

                // Reloads the config for each newly selected page; the result reaches the
                // teenagerConfigEvent observer in initData.
                requestPlayerData();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });


        //注册前台的回调
        requestNotifyPermission(TeenagerPlayActivity.this, this.getIntent());


    }


    /***
     * 播放放在指定的位置
     * @param position
     */
    private void playPosition(int position) {
        playAtPosition(position);
    }


    /**
     * position 转换为列表 index 后播放
     *
     * @param position
     */
    private void playAtPosition(int position) {

        // With an empty list there is nothing to play, and the modulo below would divide by zero.
        int count = adapter.getData().isEmpty() ? 0 : adapter.getData().size();
        if (count == 0) {
            return;
        }
        // Maps the pager position onto the list, e.g. position 7 with 5 records gives index 2; the
        // holder is still looked up by the raw position.
        int index = position % count;

        //判断是否加载到列表中
        TeenagerPlayAdapter.ViewHolder holder = (TeenagerPlayAdapter.ViewHolder) ((RecyclerView) binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        //没有加载到 加载  holder  延迟播放视频
        if (holder == null) {

            // Retries every 100 ms. Each failed attempt posts the next one before retryCount
            // grows, so at most 10 retries run, about one second. retryCount is reset only in
            // releasePlayer, once a holder was found.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //最多重试 10 次
                    if (retryCount < 10) {
                        playAtPosition(position);
                        retryCount++;
                    }

                }
            }, 100);

            //停止往下执行
            return;
        }
        //记录当前位置
        currentPosition = position;
        //重新释放
        releasePlayer();
        //记录当前 播放的对象
        currentRecord = records.get(index);
        // currentRecord, just read from records, is also what the continue-watching notification
        // uses.
        if (!TextUtils.isEmpty(currentRecord.getVideoPlayToken())) {
            videoView.E(currentRecord.getVideoVid(), currentRecord.getVideoPlayToken());
        }
        VideoPlayControllerView controlsView = holder.controllerView;
        progressView = holder.progressView;
        TeenagerDetailsView detailsView = holder.detailsView;

        // The listeners route progress ticks to onProgressChanged and detail clicks back to this
        // activity.
        if (controlsView != null) {
            videoController.I();
            videoController.k(controlsView, true);
            videoController.k(detailsView, true);
            videoController.k(progressView, true);
            videoController.k(titleView, true);
            //设置刷新器
            progressView.setOnProgressListener(this);
            //设置点击事件
            detailsView.setOnDramaDetailsListener(this);
        }
        //容器添加 播放器
        holder.container.addView(videoView, 0);
        //开始播放
        startPlayback();

    }


    /***
     * 开始播放
     */
    private void startPlayback() {
        videoView.start();
    }

    /***
     * 请求播放器配置
     */
    private void requestPlayerData() {
        viewModel.loadTeenagerConfig();
    }


    /**
     * status列表里面找到指定的list数据获取index
     *
     * @param videoId id
     * @return index
     */
    public int indexOfVideo(int videoId) {
        // Returns the first record whose id matches, or 0 when none matches or the list is empty.
        for (int i = 0; i < records.size(); i++) {
            PremiumApi.DataDTO.RecordsDTO recordsDTO = records.get(i);
            if (videoId == recordsDTO.getId()) {
                return i;
            }
        }
        return 0;
    }


    public void requestNotifyPermission(TeenagerPlayActivity activity, Intent intent) {
        // The first callback may schedule the continue-watching notification and the second
        // cancels it.
        AppForegroundWatcher.registerForegroundCallbacks(activity,
                isForeground -> scheduleContinueNotification(activity, intent, isForeground),
                isForeground -> TeenagerPlayActivity.stopContinueNotify(isForeground));
    }

    //通知延迟任务
    private void scheduleContinueNotification(TeenagerPlayActivity activity, Intent intent, boolean isForeground) {
        // Nothing is scheduled unless the callback reports the app as in the foreground.
        if (!isForeground) {
            return;
        }

        // Without a current record nothing has played yet, so there is nothing to continue.
        if (currentRecord != null) {
            handler.postDelayed(
                    () -> sendContinueNotification(activity, intent),
                    20
            );
        }
    }


    //发送继续观看通知
    private void sendContinueNotification(TeenagerPlayActivity activity, Intent intent) {
        // Checked when the task runs 20 ms later, not when it was scheduled.
        if (!activity.isFinishing() && NotificationUtils.areNotificationsEnabled()) {
            VideoContinueNotifyService.getInstance()
                    .prepareTeenagerIntent(currentRecord, intent);
        }
    }


    /**
     * The flag is ignored; any call cancels the notification.
     */
    public static void stopContinueNotify(boolean isForeground) {
        VideoContinueNotifyService.getInstance().cancelNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the lock dialog has been shown, resuming neither restarts playback nor sets
        // resumed. Nothing in this class clears dialogShown.
        if (dialogShown) {
            return;
        }
        resumed = true;

        if (videoView != null) {
            videoView.resume();
        }
        checkAndShowTimeUp();
    }

    boolean dialogShown;

    private void checkAndShowTimeUp() {

        //若时间标识为时间到，直接弹窗
        if (AppConfigCache.getTeenagerConfig().isTimeIng()) {
            dialog.show();
            // Calling onPause directly pauses the player and clears resumed, so progress ticks
            // keep it paused.
            this.onPause();
            dialogShown = true;
        }

        //检查是否超出使用时长
        if (DateUtils.isUsageLimitReached() && !dialog.isShowing()) {
            dialog.show();
            this.onPause();
            dialogShown = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (videoView != null) {
            videoView.pause();
        }

    }

    @Override
    public void onDestroy() {

        // Pending retries and notification tasks are dropped first so none of them touch the
        // player after its release.
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();

    }

    private void releasePlayer() {
        retryCount = 0;
        // The player is released, then detached so the next page's container can take it; a view
        // that still has a parent cannot be added to another ViewGroup.
        videoView.release();
        removeViewFormParent(videoView);
    }


    /**
     * 向父容器移除某个view实例
     *
     * @param view
     */
    public void removeViewFormParent(View view) {

        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        // Only a FrameLayout parent is handled; a view under any other kind of parent stays
        // attached.
        if (viewParent instanceof FrameLayout) {

            ViewGroup tempViewGroup = (FrameLayout) viewParent;
            tempViewGroup.removeView(view);
        }
    }


    /**
     * 播放状态
     */
    @Override
    public void onPlayStateChanged(int playState) {

        switch (playState) {

            // 播放完成
            case 5: {
                // Moves one page forward with animation, and the page callback then plays the next
                // record; any exception from the pager is ignored.
                try {

                    //播放下一个视频
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
                } catch (Exception e) {

                }
                break;
            }
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onCoverClick() {

    }

    public void a() {

    }

    @Override
    public void onProgressChanged(int time, int currentPosition) {
        // While the screen is not resumed, every progress update pauses the player again.
        if (!resumed) {
            videoView.pause();
        }

    }


    public void g(int progress) {

    }


    @Override
    public void onBackClick() {

        // Closes the screen and leaves player release to onDestroy.
        finish();
    }

}
