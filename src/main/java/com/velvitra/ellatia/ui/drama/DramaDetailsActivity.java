/*
 * Shows the detail screen for one drama. initView reads the drama id and current episode from the
 * intent extras, builds the single list adapter and wires the clicks, scroll and tab listeners;
 * initData then asks the view model to load with that id, so it needs initView to have run first.
 * Results arrive on LiveData observers that bind the cover, badge, title, actors, range tabs and
 * follow button, and fill the one adapter with either episodes or clips. A panel view slides in
 * and out through slideIn and slideOut, steered by the shared flags userTouching, animating,
 * panelShowing and panelOpen. Follow changes are sent to other screens over EventBus, and
 * EpisodeEvent posts from them keep the follow state and the current episode in step here.
 */
package com.velvitra.ellatia.ui.drama;


import event.EpisodeEvent;



import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityDramaDetailsBinding;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.ColorCallback;
import com.velvitra.ellatia.utils.ImageColorExtractor;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;


import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import events.FollowStateEvent;
import chase.ChaseStatusEvent;
import chase.ToastMessageEvent;
import toast.ActivityToast;
import range.EpisodeRange;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import chase.PlayChaseEvent;
import com.velvitra.ellatia.utils.ScreenUtils;
import cn.hutool.core.util.StrUtil;

/**
 * 剧集详情
 *
 */
public class DramaDetailsActivity extends BaseVMActivity<ActivityDramaDetailsBinding, DramaDetailsViewModel> {

    /**
     * Extras of the launching intent. initView reads them without a null check, so the activity
     * must be started with extras.
     */
    public Bundle arguments;

    /**
     * Latest detail from detailLiveData, null until the first one arrives. Click handlers read it,
     * and updateChaseState writes the follow state back into it.
     */
    public DetailsApi.Bean drama;

    public String videoParam;

    /**
     * Drama id from the "detailsVideoId" extra. Every view model load and both play screens
     * receive it.
     */
    public String videoId;
    /**
     * One-based episode number, 1 when the extra is absent. The episode list scrolls to position
     * episode - 1, and a type 2 EpisodeEvent replaces it.
     */
    public int episode;
    public LinearLayoutManager layoutManager;

    /**
     * Set in the list's item-touch callbacks. While it is true, slideIn does not start its
     * animation.
     */
    public boolean userTouching;
    /**
     * True from an animation's start to its end. The scroll handler won't start an automatic slide
     * while it is set.
     */
    public boolean animating;
    /**
     * Set at the start of slideIn (true) and slideOut (false), so it holds the target state even
     * before or without any animation.
     */
    public boolean panelShowing;
    /**
     * True after an explicit open (the open button or the clips tab). While set, the scroll
     * handler neither shows nor hides the panel on its own.
     */
    public boolean panelOpen; // 是否手动打开面板
    /**
     * Made on each scroll state change. slideOut's end callback and onDestroy cancel it, so a
     * pending hide does not run afterwards.
     */
    public Timer hideTimer;
    public DetailsNumberAdapter numberAdapter;
    /**
     * Ranges of ten episodes, one per tab in the same order. The tab touch listener and the scroll
     * handler both map tab index i to list position i * 10.
     */
    public List<EpisodeRange> episodeRanges = new ArrayList<>();
    public EpisodeRange currentRange = null;
    /**
     * Half the measured width of the actor container, set once layout has run. It caps each actor
     * label's width.
     */
    public int actorMaxWidth;
    /**
     * Holds only the most recent slide, because each slideIn or slideOut replaces it.
     */
    public TranslateAnimation slideAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.m;
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration guard in initView, so unregistering happens only when
        // registration really took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // A scheduled hide task would otherwise run after the screen is gone.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Starts all loads for the drama. Results come back through the lifecycle-bound observers
        // below.
        viewModel.loadAll(videoId);
        viewModel.detailLiveData.observe(this, detail -> {
            drama = detail;
            if (drama != null) {
                // Reported on every detail emission, so a reload after retry reports the page view
                // again.
                PageViewTracker.reportBookPageView("剧集详情页",drama.getId(),drama.getName());
            }
            // 绑定剧集信息
            bindDrama(detail);
        });

        viewModel.episodesLiveData.observe(this, episodeList -> {
            // Replaces the adapter's data with the episode list. The scroll then shows the current
            // episode, e.g. episode 3 lands at position 2.
            numberAdapter.setList(episodeList);
            binding.k.scrollToPosition(episode - 1);
        });
        // The emitted boolean is ignored. Any emission restyles the switch for episode mode.
        viewModel.episodesLoadedLiveData.observe(this, aBoolean -> showEpisodeTab());

        viewModel.clipsLoadedLiveData.observe(this, aBoolean -> showClipsTab());

        viewModel.clipsLiveData.observe(this, clipsList -> {
            // The empty view is set before the list, so the adapter has it ready when the clip
            // list is empty.
            if (clipsList.isEmpty()){
                showEmptyState();
            }
            numberAdapter.setList(clipsList);
        });

        // Status 1 means the drama was followed and 0 means it was unfollowed. Each of these posts
        // four events tagged with the drama id, so it relies on the detail having arrived.
        viewModel.bindStateLiveData.observe(this,status->{
            if (status == 1){
                EventBus.getDefault().post(new FollowStateEvent(drama.getId(), "1"));
                EventBus.getDefault().post(new PlayChaseEvent(drama.getId(), 1));
                EventBus.getDefault().post(new ToastMessageEvent("追剧成功", drama.getId()));
                EventBus.getDefault().post(new ChaseStatusEvent("1"));
                ActivityToast.showFollowSuccess(DramaDetailsActivity.this);

            }else if (status == 0){
                EventBus.getDefault().post(new FollowStateEvent(drama.getId(), "0"));
                EventBus.getDefault().post(new PlayChaseEvent(drama.getId(), 0));
                EventBus.getDefault().post(new ToastMessageEvent("取消追剧", drama.getId()));
                EventBus.getDefault().post(new ChaseStatusEvent("0"));
                ActivityToast.showUnfollow(DramaDetailsActivity.this);
            }
            // Runs for every status. A value other than 0 or 1 is only stored into drama and
            // leaves the button as it was.
            updateChaseState(status);

        });

    }

    /**
     * 显示空内容状态
     */
    private void showEmptyState() {
        // Inflated with no parent. The adapter shows it in place of rows when its list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.s1, null);
        numberAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initView() {
        setNavigationBarColor(ContextCompat.getColor(this, R.color.g));
        viewModel.onPlayClick(this, getIntent(), binding.m);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 初始化状态布局
        viewModel.initStatusLayout(binding.m, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                viewModel.setStatusType(1);
                viewModel.loadAll(videoId);
            }

            @Override
            public void onRetryClick() {
                viewModel.setStatusType(1);
                viewModel.loadAll(videoId);
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        viewModel.setBackButton(R.mipmap.d);
        viewModel.setStatusBackground(R.color.c);
        viewModel.showContentStatus();
        viewModel.setStatusType(1);

        // Taps on this view are only reported to tracking.
        binding.h.setOnClickListener(res->trackClick(res));
        binding.g.setPath("assets://pag_bewatch.pag");//播放assets目录下的pag
        binding.g.setRepeatCount(-1);
        binding.g.play();

        // Opening by hand sets panelOpen first, so the scroll handler will not hide the panel. The
        // view slides from 0 down to three times its height, e.g. 40 px tall moves 120 px, over
        // 500 ms.
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelOpen = true;
                slideIn(binding.h, 0, binding.h.getHeight() * 3, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The ratio is |offset| / total scroll range: 0 when the bar is fully expanded and 1 when
        // it is collapsed. For example, -150 of 300 gives alpha 0.5, so the toolbar title fades in
        // as the header scrolls away.
        binding.q.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            float offsetRatio = Math.abs((float)verticalOffset/appBarLayout.getTotalScrollRange());

            // 动态控制透明度
            binding.a.getLeftText().setAlpha(offsetRatio);

        });
        Intent intent = getIntent();
        arguments = intent.getExtras();
        // Extras are read only after the listeners above are set. They must be read before the
        // videoId check and the adapter below, which use them.
        videoParam = arguments.getString("videoParam");
        videoId = arguments.getString("detailsVideoId");
        episode = arguments.getInt("currentEpisode",1);

        // With an id present, the continue button shows the episode from the extras, so it reads
        // "watch to episode N, continue".
        if (videoId != null){
            binding.f.setText(""+episode);
            binding.b.setText("继续观看");
            binding.i.setText("观看至第");
        }

        // The adapter, layout manager and click listener are only set up if no adapter exists yet.
        if (numberAdapter == null){
            numberAdapter = new DetailsNumberAdapter(this);
            numberAdapter.setCurrentEpisode(episode);
            layoutManager = new LinearLayoutManager(this);
            binding.k.setLayoutManager(layoutManager);
            binding.k.setAdapter(numberAdapter);

            // 设置列表项点击事件监听器
            numberAdapter.setOnItemClickListener((adapter, view, position) -> onEpisodeClick(adapter, view, position));
        }

        binding.k.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                userTouching = true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                userTouching = false;
            }

        });

        // Checked once here. If binding.h is not visible, or a slide is running when initView
        // runs, no scroll listener is attached at all.
        if (binding.h.getVisibility() == View.VISIBLE && !animating) {
            binding.k.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    hideTimer = new Timer();

                    // SETTLING is the fling after the finger lifts. The panel pops in
                    // automatically only if nobody opened it by hand, it isn't already showing and
                    // no slide is running.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING && !userTouching && !animating) {
                        // 当容器不可见且动画未在进行时，启动滑入动画
                        // 自动弹出
                        if (!panelOpen && !panelShowing && binding != null && binding.h != null) {
                            slideIn(binding.h, 0, binding.h.getHeight() * 3, 1000);
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !panelOpen) {
                        //延迟1秒后执行
                        hideTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask.run executes on the timer's own thread, so the view
                                // work is moved to the UI thread. panelShowing is checked again
                                // there because it may have changed during the one second wait.
                                runOnUiThread(() -> {
                                    if (panelShowing && binding != null && binding.h != null) {
                                        slideOut(binding.h, binding.h.getHeight() * 3, 0, 1000);  // 向上滑出
                                    }
                                });
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Keeps the range tabs in step with the list. Any exception thrown here is
                    // printed and scrolling carries on.
                    try {
                        // 获取第一个完全可见项的位置
                        int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                        // canScrollVertically(1) is false at the bottom. The last range is
                        // selected there even if its first row is not at the top.
                        if (!recyclerView.canScrollVertically(1)) {
                            // 滚动到底部
                            binding.C.getTabAt(binding.C.getTabCount() - 1).select();
                        } else {
                            // Ten rows per tab, so positions 0 to 9 give tab 0 and position 23
                            // gives tab 2. When no row is fully visible the position is -1, and -1
                            // / 10 is 0 in Java.
                            int tabIndex = (firstVisibleItemPosition) / 10;

                            // The tab is only re-selected when it has changed, so steady scrolling
                            // inside one range does not select it again.
                            if (binding.C.getSelectedTabPosition() != tabIndex) {
                                binding.C.getTabAt(tabIndex).select();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        //继续观看按钮点击事件
        binding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking is reported only once the detail has loaded. Playback below goes ahead
                // either way.
                if (drama != null){
                    SensorEventReporter.trackDetailButtonClick("剧集详情页：剧", "继续观看", "继续观看", drama.getId(),drama.getName());
                }
                // 1. 获取显示的集数字符串，并转成 int
                String input = binding.f.getText().toString();
                // Plays the number shown on the button, not the field episode. Both the episode
                // picker and type 2 events update that text, and it must parse as an integer.
                int episode = Integer.parseInt(input);

                // 2. 把必要信息放进 Bundle
                Bundle bundle = new Bundle();
                bundle.putString("videoId", videoId); // 视频id
                bundle.putInt("PlayEpisode", episode); // 播放集数
                bundle.putLong("playbackTime",0); // 播放时间
                // True here, while picking a specific episode in onEpisodeClick passes false.
                bundle.putBoolean("continuePlaying", true);//是否继续播放
                PlayActivity.launch(bundle);
                overridePendingTransition(R.anim.g, R.anim.j);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        binding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到选集模式
                numberAdapter.getData().clear();
                numberAdapter.notifyDataSetChanged();
                viewModel.loadEpisodes(videoId);
                ButtonClickTracker.reportFlowerClick("剧集详情页","选集观看",videoId,
                        binding.B.getText().toString().trim());
                // Clearing panelOpen hands the panel back to scroll-driven show and hide, and
                // slideOut hides it now.
                panelOpen = false;
                slideOut(binding.h, binding.h.getHeight() * 3, 0, 1000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        binding.t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title comes from the text shown on screen, so it is empty until the detail
                // has been bound.
                ButtonClickTracker.reportFlowerClick("剧集详情页","片花花絮",videoId,
                        binding.B.getText().toString().trim());
                // 切换到片花模式
                numberAdapter.getData().clear();
                numberAdapter.notifyDataSetChanged();
                viewModel.loadClips(videoId);
                // 显示面板
                panelOpen = true;
                slideIn(binding.h, 0, binding.h.getHeight() * 3, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        binding.x.setOnClickListener(v -> {

            // A repeated tap, or one while no detail has come, is still reported to tracking but
            // does nothing else.
            if (ClickDebounce.isRepeatClick(binding.x) || drama == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);                return;
            }
            // isChase 0 asks to follow and 1 asks to unfollow. The outcome arrives on
            // bindStateLiveData, which posts the events and updates the button. Any other value is
            // only reported to tracking.
            if (drama.getIsChase() == 0){
                SensorEventReporter.trackDetailButtonClick("剧集详情页：追剧", "追剧", "追剧", drama.getId(),drama.getName());
                viewModel.bindWatch(videoId);
            }else if (drama.getIsChase() == 1){
                SensorEventReporter.trackDetailButtonClick("剧集详情页：追剧", "取消追剧", "追剧", drama.getId(),drama.getName());
                viewModel.unbindWatch(videoId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    /**
     * Handles touches on each range tab's view. Returning true consumes every event, so selecting
     * the tab and scrolling are done here on ACTION_UP instead of by TabLayout.
     */
    public View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The tag is the tab index set in buildEpisodeTabs. A view without an Integer tag
            // would make this cast fail.
            int index = (int) v.getTag();
            int position;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TabLayout.Tab tab = binding.C.getTabAt(index);

                if (tab != null) {
                    tab.select();
                }
                //计算位置
                if (index == 0) {
                    position = 0;
                } else {
                    position = index * 10;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.k.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            return true;
        }
    };


    /**
     * 下落动画
     *
     * @param view     执行动画的视图
     * @param fromYDel 从哪里开始
     * @param toYDel   到哪里结束
     * @param duration 动画持续时间
     */
    public final void slideIn(View view, int fromYDel, int toYDel, int duration) {
        // Set before the animation, and even if it is skipped because userTouching is true, so the
        // scroll handler sees the panel as showing right away.
        panelShowing = true;

        slideAnimation = new TranslateAnimation(0, 0, fromYDel, toYDel);
        slideAnimation.setDuration(duration); // 动画持续时间
        // A TranslateAnimation moves only what is drawn. Without fill-after the view would jump
        // back to its laid-out place when the animation ends.
        slideAnimation.setFillAfter(true);  // 动画结束后保持状态

        // 设置动画监听器
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.i("动画", "开始");
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("动画", "结束");
                animating = false;
                // The listener always updates binding.h, whatever view was passed in; every caller
                // passes binding.h. It stops taking clicks once shown and takes them again after
                // slideOut ends.
                binding.h.setClickable(false);
                binding.h.setFocusable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.i("动画", "重复");
                animating = true;
            }
        });

        // 启动动画
        if (!userTouching) {
            view.startAnimation(slideAnimation);
        }


    }

    /**
     * 收起动画
     *
     * @param view     执行动画的视图
     * @param fromYDel 从哪里开始
     * @param toYDel   到哪里结束
     * @param duration 动画持续时间
     */
    public final void slideOut(View view, int fromYDel, int toYDel, int duration) {
        // Cleared at once, so a pending delayed hide checks this flag on the UI thread and skips a
        // second slide out.
        panelShowing = false;

        slideAnimation = new TranslateAnimation(0, 0, fromYDel, toYDel);
        slideAnimation.setDuration(duration); // 动画持续时间
        slideAnimation.setFillAfter(true);  // 动画结束后保持状态

        // 设置动画监听器
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.i("动画", "开始");
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("动画", "结束");
                animating = false;
                binding.h.setClickable(true);
                binding.h.setFocusable(true);
                // Once the panel is hidden, any pending hide is dropped and the reference is
                // cleared.
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.i("动画", "重复");
                animating = true;
            }
        });

        // 启动动画
        view.startAnimation(slideAnimation);
    }

    /**
     * 事件追踪辅助方法
     */
    private static void trackClick(@NonNull View view) {
        // Lets the panel's click listener be a one-line lambda that only reports the tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 创建演员视图
     */
    public final TextView createActorView(DetailsApi.ActorBean actor) {
        TextView actorView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 6 dp on the right and bottom only, giving space between labels in a row and
        // between rows.
        params.setMargins(0, 0, ScreenUtils.dpToPx(this, 6), ScreenUtils.dpToPx(this, 6));
        actorView.setLayoutParams(params);
        // With the limit at half the container width, two labels fit side by side, and longer
        // names are cut off with an ellipsis.
        actorView.setMaxWidth(actorMaxWidth);
        actorView.setText("演员·" + actor.getActorName());
        actorView.setSingleLine(true);
        actorView.setTextColor(Color.parseColor("#ffffffff"));
        actorView.setTextSize(12);
        actorView.setMaxLines(1);
        actorView.setPadding(ScreenUtils.dpToPx(this, 8), ScreenUtils.dpToPx(this, 4), ScreenUtils.dpToPx(this, 8), ScreenUtils.dpToPx(this, 4));
        actorView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        // 可根据UI需求设置点击事件、点击态等
        actorView.setBackgroundResource(R.drawable.A);
        // The label itself is passed on so onActorClick can debounce taps per actor.
        actorView.setOnClickListener(v -> onActorClick(actorView, actor, v));
        return actorView;
    }

    /**
     * 绑定剧信息到视图
     */
    public final void bindDrama(DetailsApi.Bean detail) {
        // A null detail skips all binding, but the layout listener below is still added. Its own
        // null check then keeps the actor rows empty.
        if (detail != null) {

            // An empty cover returns before anything else is bound: title, tabs, follow button,
            // adapter title and actors are all skipped.
            if (StrUtil.isEmpty(detail.getCover())) {
                return;
            }

            // Two loads of the same cover: the first fills the view as it is, and the second
            // applies 12 px rounded corners.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(12));
            // 使用Glide加载封面图片
            Glide.with(this)
                    .load(detail.getCover())
                    .placeholder(R.mipmap.w1)
                    .error(R.mipmap.w1)
                    .fallback(R.mipmap.w1)
                    .into(binding.v);

            Glide.with(this)
                    .load(detail.getCover())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.w1)
                    .error(R.mipmap.w1)
                    .fallback(R.mipmap.w1)
                    .into(binding.u);
            ImageColorExtractor.extractDarkMutedColor(this, detail.getCover(), new ColorCallback() {
                @Override
                public void onColorReady(final int color) {
                    Log.i("http", "color:" + color);
                    // Three stops from top to bottom: the extracted color at alpha 220, then fully
                    // opaque twice. For example, rgb(30,40,50) becomes argb(220,30,40,50) fading
                    // into argb(255,30,40,50) over the upper part.
                    final int[] gradientColors = {Color.argb(220, Color.red(color), Color.green(color), Color.blue(color)), Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)), Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))};
                    final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                    // Posting to the view moves the background change onto the UI thread, whatever
                    // thread the callback runs on.
                    binding.r.post(() -> applyBackground(gradientDrawable, color));
                }

                private void applyBackground(GradientDrawable gradientDrawable, int color) {
                    binding.r.setBackground(gradientDrawable);
                    binding.s.setBackgroundColor(color);
                }
            });

            // Only statuses 1, 2 and 11 show the corner badge, each with its own image. Every
            // other value hides it.
            switch (detail.getCornerInfoStatus()) {
                case 1:
                    binding.z.setVisibility(View.VISIBLE);
                    binding.z.setImageDrawable(getDrawable(R.mipmap.C));
                    break;
                case 2:
                    binding.z.setVisibility(View.VISIBLE);
                    binding.z.setImageDrawable(getDrawable(R.mipmap.B));
                    break;
                case 11:
                    binding.z.setVisibility(View.VISIBLE);
                    binding.z.setImageDrawable(getDrawable(R.mipmap.y));
                    break;
                default:
                    binding.z.setVisibility(View.GONE);
                    break;
            }

            // 设置标题
            binding.B.setText(detail.getName());

            if (StrUtil.isNotEmpty(detail.getThemeNames())) {
                // 设置题材
                binding.A.setText(detail.getThemeNames().replace(",", "  "));
            }
            // 在绑定数据时设置标题
            binding.a.getLeftText().setText(detail.getName());
            // 设置初始透明度为0
            binding.a.getLeftText().setTextColor(Color.WHITE);
            // The title starts fully transparent. The offset listener in initView raises its alpha
            // as the app bar collapses.
            binding.a.getLeftText().setAlpha(0);
            // 设置简介/一句话简介
            binding.w.setFoldText(detail.getShotIntroduce());

            // 设置选项卡（仅选集）
            buildEpisodeTabs(detail.getTotalEpisode());

            // 设置追剧按钮状态
            updateChaseState(detail.getIsChase());



            // The adapter gets the title and cover only when the name is not empty.
            if (numberAdapter != null && StrUtil.isNotEmpty(detail.getName())){
                numberAdapter.setTitle(detail.getName());
                numberAdapter.setCoverUrl(detail.getCover());
            }
        }

        binding.o.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so the actor rows are built once per
                // bindDrama. It waits for layout because the width is 0 before measuring, e.g. a
                // 600 px container gives labels at most 300 px.
                binding.o.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                actorMaxWidth = binding.o.getWidth() / 2;
                if (detail != null && detail.getActorList() != null) {
                    showActors(detail.getActorList());
                }
            }
        });
    }

    public final void showActors(List<DetailsApi.ActorBean> actors) {
        // At most four actors, two per row. i = 0 and i = 2 start a new row, so three actors give
        // rows of 2 and 1. Rows are added after whatever the container already holds.
        int count = Math.min(actors.size(), 4);
        LinearLayout currentRow = null;
        for (int i = 0; i < count; i++) {
            if (i % 2 == 0) {
                currentRow = new LinearLayout(this);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                binding.o.addView(currentRow);
            }
            TextView actorView = createActorView(actors.get(i));
            if (currentRow != null) {
                currentRow.addView(actorView);
            }
        }

    }

    public final void updateChaseState(int chaseState) {

        // Stored into drama first, so later follow taps pick the opposite call. This needs drama
        // to be non-null.
        drama.setIsChase(chaseState);
        if (1 == chaseState) {
            binding.D.setText("已追剧");
            binding.l.setImageResource(R.mipmap.J);
        } else if (chaseState == 0) {
            binding.D.setText("追剧");
            binding.l.setImageResource(R.mipmap.K);
        }

    }

    /**
     * Delivered on the main thread. It is ignored until the detail has loaded, and for events
     * about another drama.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(EpisodeEvent event) {

        if (drama == null){
            return;
        }


        if (event == null) {
            return;
        }

        // 处理 event
        if (drama.getId().equals(event.getDramaId())) {
            if (event.getType() == 1) {
                drama.setIsChase(event.getChaseState());
                updateChaseState(event.getChaseState());
            } else if (event.getType() ==2){
                // 当前已观看的集数 用于序列选中状态
                numberAdapter.setCurrentEpisode(event.getEpisode());
                numberAdapter.notifyDataSetChanged();

                binding.f.setText(event.getEpisode()+"");

                episode = event.getEpisode();
            } else if (event.getType() == 3) {
                numberAdapter.getData().clear();
                numberAdapter.notifyDataSetChanged();
                viewModel.loadEpisodes(videoId);
            }
        }
    }

    /**
     * 演员点击，跳转到演员页
     */
    public final void onActorClick(TextView actorView, DetailsApi.ActorBean actor, View clickedView) {
        // A repeated tap is still reported to tracking but does not open the actor page.
        if (ClickDebounce.isRepeatClick(actorView)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
            return;
        }
        if (drama != null) {
            ButtonClickTracker.reportActorHintClick("剧集详情页", actor.getActorName(), null, drama.getId(), drama.getName(), null, null);
        }
        ActorActivity.launch(actor.getActorId());
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    public final void onEpisodeClick(BaseQuickAdapter adapter, View view, int position) {
        int viewType = numberAdapter.getItemViewType(position);
        // 105 is an episode row and 106 a clip row. The row's data is cast according to that type.
        if (viewType == 105) {

            // Applies only when the drama is not marked skippable and a locked episode exists.
            // Taps beyond the first locked position are refused, and the toast gives its one-based
            // number: first locked at 4, tapping 6 shows episode 5. Tapping the first locked one
            // itself goes ahead.
            if (drama.isSkip() == false && position > numberAdapter.getFirstLockedPosition() && numberAdapter.getFirstLockedPosition() >= 0) {

                ToastHelper.showShortToast(String.format("请先解锁第%s集", numberAdapter.getFirstLockedPosition() + 1));
                return;
            }

            // 是普通剧集，跳转到播放页
            WatchEpisodeBean.RecordsBean episode = (WatchEpisodeBean.RecordsBean) numberAdapter.getData().get(position);

            if (drama != null) {
                SensorEventReporter.trackDetailButtonClick("剧集详情页：剧", episode.getName(), "选集", drama.getId(),drama.getName());
            }

            // The picked episode is highlighted and shown on the continue button before playback
            // opens, so returning here shows it.
            numberAdapter.setCurrentEpisode(episode.getEpisodeNo());
            numberAdapter.notifyDataSetChanged();
            if (videoId != null){
                binding.f.setText(""+episode.getEpisodeNo());
                binding.b.setText("继续观看");
                binding.i.setText("观看至第");
            }

            Bundle bundle = new Bundle();
            bundle.putString("videoId", videoId);
            bundle.putInt("PlayEpisode", episode.getEpisodeNo());
            bundle.putLong("playbackTime",0);
            bundle.putBoolean("continuePlaying", false);
            PlayActivity.launch(bundle);
            overridePendingTransition(R.anim.g, R.anim.j);
        } else if (viewType == 106) {
            // 是片花花絮，跳转到片花播放页

            // 获取点击的片花
            DramaClipsApi.Bean episode = (DramaClipsApi.Bean) numberAdapter.getData().get(position);

            // Stays empty when the detail has no next video.
            String firstEpisodeVideoId = "";

            if (drama.getNextVideo() != null){
                firstEpisodeVideoId = drama.getNextVideo().id;
            }
            // 关闭已有的片花播放页后重新打开
            ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);
            ClipsPlayActivity.launchClipsWithNext(position, numberAdapter.getData().size(), 3, PlaySource.EpisodeDetail.getOriginName(), null, videoId, firstEpisodeVideoId,episode.getId());
            overridePendingTransition(R.anim.g, R.anim.j);
        }
    }

    public final void buildEpisodeTabs(int totalEpisodes) {
        // Ranges are added after any already in the list. The first one becomes the current range.
        episodeRanges.addAll(EpisodeRange.buildRanges(totalEpisodes, 10));
        // 设置初始范围
        currentRange = episodeRanges.get(0);
        // 动态添加选项卡
        for (int i = 0; i < episodeRanges.size(); i++) {

            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.q2, null);

            EpisodeRange range = episodeRanges.get(i);
            textView.setText(range.getStart() + " - " + range.getEnd());

            // 创建选项卡
            TabLayout.Tab tab = binding.C.newTab().setCustomView(textView);
            if (tab.getCustomView() != null) {

                // The index tag and the touch listener go on the tab's own view, the parent of the
                // custom text, so touches anywhere on the tab reach tabTouchListener.
                View parent = (View) tab.getCustomView().getParent();
                parent.setTag(i);
                parent.setOnTouchListener(tabTouchListener);
            }

            // Sets a right padding of 18 px on the tab strip. It is set again on every pass with
            // the same value.
            binding.C.setPadding(0, 0, 18, 0);
            // 添加到 TabLayout
            binding.C.addTab(tab);
        }
    }

    /**
     * 显示片花花絮选项卡
     */
    public final void showClipsTab() {
        // The active mode gets 18 sp white text and the other 16 sp grey. Range tabs are hidden
        // because they only match episode positions.
        binding.t.setTextSize(18);
        binding.t.setTextColor(Color.parseColor("#FFFFFF"));
        binding.p.setTextSize(16);
        binding.p.setTextColor(Color.parseColor("#C6C6C6"));
        binding.C.setVisibility(View.GONE);

        // The active switch can't be tapped, so tapping the current mode does not clear and reload
        // the list.
        binding.t.setClickable(false);
        binding.p.setClickable(true);
    }

    /**
     * 显示选集选项卡
     */
    public final void showEpisodeTab() {
        binding.p.setTextSize(18);
        binding.p.setTextColor(Color.parseColor("#FFFFFF"));
        binding.t.setTextSize(16);
        binding.t.setTextColor(Color.parseColor("#C6C6C6"));
        // Range tabs come back in episode mode, where tab index times ten matches list positions.
        binding.C.setVisibility(View.VISIBLE);

        binding.p.setClickable(false);
        binding.t.setClickable(true);

    }

}
