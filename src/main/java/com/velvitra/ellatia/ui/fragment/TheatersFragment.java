/*
 * Shows the theater tab: it loads channel labels through the view model, builds one sub-level
 * fragment per top-level channel inside a ViewPager bound to a scalable tab layout, cycles hint
 * words in the search box, and reports page views and clicks to analytics. mChannelList,
 * mSubFragments and the pager positions share one index, so page i, channel i and fragment i
 * always belong together. The hint loop needs setupBannerLoop before startBannerLoop can do
 * anything, because the handler is created there. isResumed is set in onResume and cleared in
 * onPause, and it decides whether the floating window may be shown and whether a freshly loaded
 * hint loop starts at once. EventBus events can switch channels, reload labels or restart the
 * welfare countdown.
 */
package com.velvitra.ellatia.ui.fragment;

import app.task2.TaskCode;

import welfare.PendingTask;



import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentTheatersBinding;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.ScalableTabLayout;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.fragment.adapter.TopLevelPagerAdapter;
import com.velvitra.ellatia.ui.fragment.theater.TheaterSubLevelFragment;
import com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.velvitra.ellatia.utils.ViewUtils;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.storage.CloudPrefs;
import app.ui.util.NetworkUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.DataUpdateEvent;
import event.RefreshTheatersEvent;
import refresh.RefreshEvent;
import channel.ChannelClickEvent;

public class TheatersFragment extends BaseVMFragment<FragmentTheatersBinding, TheatersVM> implements TabLayout.OnTabSelectedListener {
    /**
     * Filled by setupChannels; index i is the pager page and the entry i in mSubFragments.
     */
    public List<LabelBean.ChannelList> mChannelList; // 保存数据
    public LabelBean mLabelBean; // 显示标签数据
    public List mSubFragments = new ArrayList<>(); // 存储二级Fragment引用
    public TopLevelPagerAdapter mPagerAdapter; // 一级页面适配器
    /**
     * Static, so it is shared by every instance and keeps the theater id of the last label load.
     */
    public static String currentTheaterId;
    /**
     * Hint word shown last; jumpToSearch passes its name and video id to the search page.
     */
    public ShadedWordApi.Bean mBannerBean; // 当前显示的底纹词数据
    /**
     * Index of the next word to show, wrapped by the list size.
     */
    public int mBannerIndex = 0; // 跟踪当前信息索引

    public Handler mHandler; // 跟踪当前信息的循环
    public Runnable mBannerRunnable; // 跟踪当前信息的循环
    /**
     * Stops startBannerLoop from posting the runnable a second time, which would make the words
     * change twice as often.
     */
    public boolean mBannerRunning = false; // 标记是否正在滚动
    public int mPendingIndex = 0;
    /**
     * Non-null only between a resume or task event and the next pause, which cancels it and clears
     * it.
     */
    public TaskCountDownTimerHandler mCountDownHandler;
    public boolean isResumed;

    @Override
    public void initData() {
        // Paired with unregister in onDestroyView; the subscriber methods below only receive
        // events in between.
        EventBus.getDefault().register(this); // 注册事件
        // 设置ViewPager预加载页面数量
        binding.viewPager.setOffscreenPageLimit(10);

        // 减小ViewPager的触摸滑动阈值
        ViewUtils.reducePagerTouchSlop(requireActivity(), binding.viewPager);

        // 设置ViewPager滚动速度 - 加快切换速度
        try {
            // 通过反射修改ViewPager的滚动持续时间
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            // mScroller is a private ViewPager field, so it can only be replaced through
            // reflection.
            mScroller.setAccessible(true);

            // Ignores the duration asked for and always scrolls in 250 ms, so both tab taps and
            // setCurrentItem switch pages faster.
            Scroller customScroller = new Scroller(binding.viewPager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // 设置更短的滚动时间
                    super.startScroll(startX, startY, dx, dy, 250);
                }
            };

            mScroller.set(binding.viewPager, customScroller);
        } catch (Exception e) {
            // If the field lookup or set fails, the pager keeps its default scroller and the page
            // still works.
            e.printStackTrace();
        }
    }

    @Override
    public void onArgumentsReceived(Bundle arguments) {

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.L1;
    }

    @Override
    public void initView() {
        // Observers are attached before any load is started, so the first results are not missed.
        observeViewModel();

        // The retry and empty buttons do the same thing: reload the labels.
        viewModel.initStatusLayout(binding.linearLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.loadLabels();
            }

            @Override
            public void onEmptyButtonClick() {
                viewModel.loadLabels();
            }
        });

        viewModel.setStatusBackground(R.color.h0);
        viewModel.showErrorStatus();
        viewModel.loadTheaters();

        // 监听数据状态，通知主页面隐藏导航栏（所有空状态：无网络/网络超时/空数据）
        viewModel.noDataLiveData.observe(this, hasDatas -> {
            // Only the visible fragment changes the floating window; no data hides it, the same rule
            // onResume applies.
            if (isResumed) {
                ((MainActivity) requireActivity()).setFloatWindowShown(!hasDatas);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EpisodeTracker.logPlayer("====剧场页onResume1===");
        isResumed = true;
        // Does nothing until setupBannerLoop has created the handler, or while the loop is already
        // running.
        startBannerLoop();
        reportCurrentChannel();
        viewModel.setDialogVisible(true);
        viewModel.checkMarketUpdate(getActivity());
        // 回到前台时，根据当前数据状态控制导航栏（所有空状态：无网络/网络超时/空数据）
        if (Boolean.FALSE.equals(viewModel.noDataLiveData.getValue())) {
            ((MainActivity) requireActivity()).setFloatWindowShown(true);
        } else {
            // 有网络或当前状态不是2时，恢复显示并重新加载
            if (NetworkUtils.isNetWorkAvailable(getContext()) || viewModel.getStatusType() != StatusLayout.STATUS_ERROR) {
                // Reached when noData is true or not yet set, and either the network is up or the
                // page is not already in the error state; with no network on an error page nothing
                // is reloaded.
                viewModel.setStatusType(StatusLayout.STATUS_LOADING);
                ((MainActivity) requireActivity()).setFloatWindowShown(false);
                viewModel.loadLabels();
            }
        }
        // A new countdown handler is made on each resume; onPause cancels it and sets it to null.
        if (WelfareConfig.welfareEnabled) {
            mCountDownHandler = new TaskCountDownTimerHandler();
            if (EmptyChecker.isNotEmpty(WelfareConfig.taskList)) {
                //如果是"新剧看完1全集"
                for (PendingTask pendingTask : WelfareConfig.taskList) {
                    // The break means only the first matching task starts a countdown. When that
                    // countdown finishes, every task with the same code is removed.
                    if (pendingTask.getTaskCode() == TaskCode.NEW_WATCH_THEATER.getCode()) {
                        ((TaskCountDownTimerHandler) mCountDownHandler).startCountdownWithListener(pendingTask.getCountdown(), pendingTask.getTaskEvent(), requireActivity(), () -> {
                            removeNewWatchTask();
                        });
                        break;
                    }
                }
            }
        }
    }

    /**
     * Changes the shared WelfareConfig list, so the new-watch task is gone for every screen that
     * reads it.
     */
    public static void removeNewWatchTask() {
        WelfareConfig.taskList.removeIf(currentTask -> isNewWatchTheater(currentTask));
    }

    public static boolean isNewWatchTheater(PendingTask pendingTask) {
        return pendingTask.getTaskCode() == TaskCode.NEW_WATCH_THEATER.getCode();
    }

    /**
     * The bundle is empty, and onArgumentsReceived ignores arguments anyway.
     */
    public static TheatersFragment newInstance() {
        // 创建Fragment实例
        TheatersFragment fragment = new TheatersFragment();
        // 创建Bundle对象，用于传递参数
        Bundle args = new Bundle();
        // 设置Fragment参数
        fragment.setArguments(args);
        // 返回TheatersFragment实例
        return fragment;
    }

    /**
     * The mapping is by code, not by name: refreshEvent opens the search page, and loadMoreEvent
     * posts the search icon RefreshEvent.
     */
    private void observeViewModel() {
        viewModel.labelEvent.observe(this, this::onLabelLoaded);
        viewModel.theatersEvent.observe(this, this::onBannerLoaded);
        viewModel.refreshEvent.observe(this, this::jumpToSearch);
        viewModel.loadMoreEvent.observe(this, TheatersFragment::postSearchIconEvent);
    }

    public static void postSearchIconEvent(Void unused) {
        EventBus.getDefault().post(new RefreshEvent("剧场页搜索框icon"));
    }

    /**
     * A rebuilt loop only starts here if the fragment is visible; otherwise the next onResume
     * starts it.
     */
    private void onBannerLoaded(List banners) {
        setupBannerLoop(banners);
        if (isResumed) {
            startBannerLoop();
        }
    }

    public final void onLabelLoaded(LabelBean bean) {
        mLabelBean = bean;
        currentTheaterId = bean.theaterId;
        setupChannels(bean);
        // Stores the time of this successful label load in CloudPrefs under theater_refresh_time.
        CloudPrefs.putLong(getContext(), "theater_refresh_time", System.currentTimeMillis());
    }

    public final void jumpToSearch(Void unused) {
        Bundle bundle = new Bundle();
        // If no hint word has been shown yet, the search page opens with an empty bundle.
        if (mBannerBean != null) {
            bundle.putString("newTheaterText", mBannerBean.getName());
            bundle.putString("newTheaterId", mBannerBean.getVideoId());
        }
        SearchActivity.startSearchActivity(bundle);
    }


    public final void setupChannels(LabelBean data) {
        mChannelList = data.channelList;
        List<String> titles = new ArrayList<>();

        // 清空旧引用并创建新列表
        mSubFragments.clear();
        mSubFragments = new ArrayList<>();

        // 仅收集标题，创建Fragment
        for (int i = 0; i < mChannelList.size(); i++) {
            // Stamps each child with its position. For example, the third child of the second
            // channel gets parentIndex 1 and childIndex 2.
            for (int j = 0; j < mChannelList.get(i).children.size(); j++) {
                mChannelList.get(i).children.get(j).parentIndex = i;
                mChannelList.get(i).children.get(j).childIndex = j;
            }
            ;
            titles.add(mChannelList.get(i).channelName);

            // 只创建一级Fragment实例，传入二级标签列表
            mSubFragments.add(TheaterSubLevelFragment.newInstance(i, data.theaterId, mChannelList.get(i)));
        }

        // 创建新的Adapter
        mPagerAdapter = new TopLevelPagerAdapter(getChildFragmentManager(), this, mSubFragments, titles);

        // 清空ViewPager中所有已有Fragment
        mPagerAdapter.clearFragments(binding.viewPager);

        // 设置adapter
        binding.viewPager.setAdapter(mPagerAdapter);

        // 使用自定义的ScalableTabLayout绑定ViewPager
        binding.scalableTabLayout.setupWithViewPager(binding.viewPager, titles);

        // 添加页面切换监听器
        binding.scalableTabLayout.setOnPageSelectedListener(new ScalableTabLayout.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                reportCurrentChannel();
            }
        });

        // Each tab view gets its own click listener; tabIndex is copied per loop so each click
        // reports its own channel.
        for (int i = 0; i < binding.scalableTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.scalableTabLayout.getTabAt(i);
            if (tab != null) {
                final int tabIndex = i;
                tab.view.setOnClickListener(v -> onChannelClick(tabIndex, v));
            }
        }
    }

    public final void onChannelClick(int tabIndex, View v) {
        LabelBean.ChannelList channelList = mChannelList.get(tabIndex);
        Log.i("-剧场-", tabIndex + "点击:" + channelList.channelName);
        // The local named channelId holds the channel name. The tracker therefore receives the
        // name, then the real channelId, the name again, and the 1-based tab position.
        String channelId = channelList.channelName;
        SensorEventReporter.trackDramaChannelClick(channelId, channelList.channelId, channelList.channelName, tabIndex + 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void startBannerLoop() {
        if (!mBannerRunning && mHandler != null) {
            mBannerRunning = true;
            // The first word appears 500 ms after the start; after that the runnable reposts
            // itself every 3000 ms.
            mHandler.postDelayed(mBannerRunnable, 500);
        }
    }

    public final void stopBannerLoop() {
        if (mBannerRunning && mHandler != null) {
            mHandler.removeCallbacks(mBannerRunnable);
            mBannerRunning = false;
        }
    }

    public final void setupBannerLoop(List banners) {
        // A null or empty list keeps the current loop and handler unchanged.
        if (banners == null || banners.isEmpty()) return;
        // 初始化Handler和Runnable
        stopBannerLoop();
        mBannerIndex = 0;
        mHandler = new Handler(Looper.getMainLooper());
        mBannerRunnable = new Runnable() {
            @Override
            public void run() {
                // 更新当前文本
                mBannerBean = (ShadedWordApi.Bean) banners.get(mBannerIndex);
                animateBannerText(mBannerBean.getName());
                // 更新索引，循环显示
                mBannerIndex = (mBannerIndex + 1) % banners.size();
                // 延迟3秒再次执行
                mHandler.postDelayed(this, 3000);
            }
        };
    }

    public final void animateBannerText(String text) {
        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.h);
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.l);
        // Cancels a fade still running from the previous word before starting the next one.
        binding.textView.clearAnimation();
        binding.textView.requestFocus();
        binding.textView.startAnimation(fadeOut);

        // The listener is attached right after startAnimation. The animation only begins on the
        // next drawing pass, so onAnimationEnd still swaps the text and fades it back in.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.textView.setText(text);
                binding.textView.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void reportCurrentChannel() {
        int position = binding.viewPager.getCurrentItem();
        // 确保 mChannelList 有数据，防止数组越界
        if (mChannelList == null || mChannelList.isEmpty()) return;
        LabelBean.ChannelList channelList = (LabelBean.ChannelList) mChannelList.get(position);
        TheaterSubLevelFragment fragment = (TheaterSubLevelFragment) mSubFragments.get(position);
        // Only a channel whose sub fragment has no children is tracked as a level-one channel page
        // here. Exposure is reported by the sub fragment in every case.
        if (!fragment.hasChildren()) {
            SensorSingle.getInstance().trackChannelPageView(MainTab.TheatersTab, PageViewEvent.TheatersChannel1Page, channelList.channelId, channelList.channelName, position + 1, null, null, null);
        }
        fragment.reportPageExposure();
    }

    /**
     * Works from the current measured width, so the change adds up. An 80 dp tab becomes 90 dp
     * when selected and 80 dp again when unselected, but two selects in a row make it 100 dp.
     */
    public final void animateTabWidth(View view, boolean select) {
        // 获取TabView根布局的LayoutParams
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // 如果设置为固定宽度，才能精确控制大小
        if (select) {
            layoutParams.width = view.getWidth() + ScreenUtils.dpToPx(getContext(), 10.0F); // 增大10dp
        } else {
            layoutParams.width = view.getWidth() - ScreenUtils.dpToPx(getContext(), 10.0F); // 减小10dp
        }

        // 应用新的LayoutParams
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so a label load that finishes while paused cannot show the floating
        // window or start the hint loop.
        isResumed = false;
        stopBannerLoop();
        ((MainActivity) requireActivity()).setFloatWindowShown(false);
        viewModel.setDialogVisible(false);
        if (mCountDownHandler != null) {
            mCountDownHandler.cancelTimer();
            mCountDownHandler = null;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        EpisodeTracker.logPlayer("剧场1级切换table" + tab.getText());
        // Selected tabs use 20 sp and unselected tabs 17 sp; both also change the tab width by 10
        // dp.
        updateTabStyle(tab, 20, true); // 选中效果：变大
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, 17, false); // 未选中效果：变小
    }

    public final void updateTabStyle(TabLayout.Tab tab, float textSizeSp, final boolean select) {
        // Tabs without a custom view are left unstyled.
        if (tab.getCustomView() == null) return;
        // 设置文本大小
        TextView tabTextView = tab.getCustomView().findViewById(R.id.Ue);
        if (null != tabTextView) {
            // A width of 0 means the view has not been laid out yet, so the resize is posted to
            // run after layout. The text size is still set right away.
            if (tab.getCustomView().getWidth() == 0) {
                tabTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        animateTabWidth(tab.getCustomView(), select);
                    }
                });
            } else {
                animateTabWidth(tab.getCustomView(), select);
            }
            // 以sp为单位设置文字大小
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The first channel that matches either the id or the type wins. The pager switches first,
     * then the matching sub fragment selects the child channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void theaterSwitchEvent(ChannelClickEvent event) {
        if (mLabelBean != null) {
            List<LabelBean.ChannelList> channelLists = mLabelBean.channelList;
            for (int i = 0; i < channelLists.size(); i++) {
                if (channelLists.get(i).channelId.equals(event.channelId) || channelLists.get(i).channelType == event.channelType) {
                    // 1. 切换加载的ViewPager
                    binding.viewPager.setCurrentItem(i);
                    // 2. 切换加载的二级页
                    TheaterSubLevelFragment subLevelFragment = (TheaterSubLevelFragment) mSubFragments.get(i);
                    subLevelFragment.selectChannel(event.childChannel);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startTask(WelfaresTaskEvent event) {
        // Any running countdown is cancelled before it is replaced, so only one timer runs. The
        // new one counts WelfareConfig.pendingTaskCount.
        if (mCountDownHandler != null) {
            mCountDownHandler.cancelTimer();
        }
        mCountDownHandler = new TaskCountDownTimerHandler();
        mCountDownHandler.startCountdown(WelfareConfig.pendingTaskCount, event, requireActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDatasEvent(DataUpdateEvent event) {
        viewModel.loadLabels();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTheatersEvent(RefreshTheatersEvent event) {
        // Reloads only when forced or when no labels have loaded yet, so repeated events do not
        // refetch data already shown.
        if (event.isForceRefresh() || mLabelBean == null) {
            viewModel.loadLabels();
        }
    }

    /**
     * 获取当前一级频道ViewPager的选中下标
     */
    public int getCurrentItemIndex() {
        // Returns the top-level channel index, which is also the index into mChannelList and
        // mSubFragments.
        return binding.viewPager.getCurrentItem();
    }
}
