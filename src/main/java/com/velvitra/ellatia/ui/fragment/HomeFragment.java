/*
 * Runs the home screen: a top bar with search and cancel buttons above a ViewPager2 whose pages
 * come from TheaterViewPagerAdapter, with a TabLayout kept in step through TabLayoutMediator.
 * initData registers on the default EventBus, then sets up the adapter, the tabs and a page-change
 * callback, and requests page index 2. Each page change swaps the search button's icon, visibility
 * and click listener through updateSearchButton, and choosing the second page reloads the
 * watch-list page. EventBus events from elsewhere switch pages, and public methods let other code
 * hide the top bar, show a placeholder, or lock swiping and tabs. initView attaches analytics
 * touch listeners to the tabs after a short delay, and onDestroy unregisters from the bus.
 */
package com.velvitra.ellatia.ui.fragment;

import app.task2.EntrySource;


import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentHomeBinding;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.home.TheaterViewPagerAdapter;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.home.DramasWatchListFragment;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.utils.ViewUtils;
import com.velvitra.ellatia.viewmodel.fragment.TheaterViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import app.util2.ClickDebounce;
import com.velvitra.ellatia.model.util.TabLayoutUtil;


import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import swipe.SwipeEnabledEvent;
import recommendation.RecommendationEvent;
import watch.BingWatchEvent;
import events.CollectSwitchEvent;
import app.storage.CloudPrefs;

/**
 * 主页 Fragment
 * 承载顶部搜索、标题滚动栏、ViewPager 分页内容
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, TheaterViewModel> {

    public String[] tabTitles = new String[]{"追剧", "发现"};
    public TheaterViewPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    /**
     * Read by the tab strategy to label tab 0, but written only by updateSearchButton, from the
     * CloudPrefs "Switch" flag, when the current page is not 0. Tab 0's label therefore reflects
     * whatever value was set the last time the mediator configured the tabs.
     */
    public boolean isCollected;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public TheaterViewModel createViewModel() {
        // Passing this fragment as the owner scopes the view model to this fragment rather than to
        // its activity.
        return new ViewModelProvider(this).get(TheaterViewModel.class);
    }

    @Override
    public void initData() {

        // The guard matters because EventBus throws if a subscriber registers twice, and
        // registration lasts until onDestroy even if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        binding.cancelButton.setOnClickListener(v -> {
            // 回到初始状态
            resetToMain();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // 设置 TabLayout
        TabLayoutUtil.build(binding.tabLayout)
                .setTextSizes(16, 40);


        // 1. 先设置 Adapter
        pagerAdapter = new TheaterViewPagerAdapter(getChildFragmentManager(), getLifecycle(), this);

        pagerAdapter.notifyDataSetChanged();
        viewPager = binding.viewPager; // ViewPager2视图
        viewPager.setAdapter(pagerAdapter);  // 绑定适配器
        // 2. 然后再配置 TabLayoutMediator
        new TabLayoutMediator(binding.tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0) {
                    if (isCollected) {
                        tab.setText("收藏");
                    } else {
                        tab.setText("追剧");
                    }
                } else if (position == 1) {
                    tab.setText("剧单");
                } else {
                    tab.setText("推荐");

                }
            }
        }).attach();

        // 3. 最后设置 currentItem
        viewPager.setCurrentItem(2, false); // 默认显示推荐页


        // ViewPager2 填满父布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.viewPager.setLayoutParams(layoutParams);

        int tabCount = binding.tabLayout.getTabCount();

        // This runs after attach() because the mediator creates the tabs there, so earlier there
        // would be nothing to configure.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            configureTab(tab);
        }

        // Hook for subclasses. It runs after the tabs are configured and before the first
        // search-button setup.
        onSetupExtra();

        // ✅ 初始设置
        updateSearchButton(v -> {
            // 默认搜索逻辑
            openSearch(v);
        });


        // Within onPageSelected, getCurrentItem() already returns the new position, so
        // updateSearchButton below picks the branch for that page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("当前下标~~~~", "" + position);
                if (position == 1) {
                    // 切到剧单 tab 时刷新
                    DramasWatchListFragment fragment = pagerAdapter.getDramasWatchListFragment();
                    // If the watch-list fragment is not yet created, attached or given a view (for
                    // example, on the first visit to the page), the reload is deferred to the next
                    // global layout pass.
                    if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
                        fragment.reloadData();
                    } else {
                        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first so it fires only once. If the
                                // fragment is still not ready at that point, the reload is skipped
                                // for this selection.
                                binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                DramasWatchListFragment watchListFragment = pagerAdapter.getDramasWatchListFragment();
                                if (watchListFragment != null && watchListFragment.isAdded() && watchListFragment.getView() != null) {
                                    watchListFragment.reloadData();
                                }
                            }
                        });
                    }


                }


                // Page 0 uses the listener supplied by the binge-watching fragment. Other pages
                // get a debounced search launch whose channelName follows the position: 1 gives 剧单
                // and 2 gives 推荐.
                if (position == 0) {
                    // 追剧 tab
                    updateSearchButton(pagerAdapter.getBingeWatchingFragment().createRetryListener());
                } else {
                    // 剧单 或 推荐 tab
                    updateSearchButton(v -> {
                        // When checkRepeatClick returns true within the 1000 ms window, the click
                        // is still tracked but search is not started.
                        if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Bundle bundleChannel = new Bundle();
                        bundleChannel.putString("IntentSearchPageFromPage", EntrySource.HomePage.getCode());
                        bundleChannel.putString("channelName", position == 1 ? "剧单" : "推荐");
                        SearchActivity.startSearchActivity(bundleChannel);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                }


            }
        });


    }

    // 默认空实现
    public void onSetupExtra() {
    }

    /**
     * Only hides the bar. Unlike showPlaceholder, it leaves the placeholder and paging unchanged.
     */
    public void hideTopBar() {
        binding.topBar.setVisibility(View.GONE);
    }

    public void showTopBar() {
        binding.topBar.setVisibility(View.VISIBLE);
    }

    /**
     * 将界面状态重置为初始状态
     */
    public void resetToMain() {
        // Reverses all three changes made by showPlaceholder.
        binding.topBar.setVisibility(View.VISIBLE);
        binding.placeholderView.setVisibility(View.GONE);
        binding.viewPager.setUserInputEnabled(true);
        // The events are posted only after local views are restored, so subscribers see the top
        // bar visible and paging enabled. SwipeEnabledEvent takes "hidden": false brings the tab
        // bar back.
        EventBus.getDefault().post(new CollectSwitchEvent(true));
        EventBus.getDefault().post(new SwipeEnabledEvent(false));
    }


    /**
     * Branches on the current page, so the page must already be set before this is called. The
     * first call in initData comes after setCurrentItem(2), so it takes the first branch. On any
     * page other than 0, the search icon is hidden whenever the "Switch" flag is true. On page 0,
     * the button is always visible and shows the watch-list icon.
     */
    public final void updateSearchButton(View.OnClickListener listener) {
        if (binding.viewPager.getCurrentItem() != 0) {
            binding.searchButton.setImageResource(R.mipmap.home_search_icon);
            isCollected = CloudPrefs.getBoolean2(getContext(), "Switch");
            if (isCollected) {
                binding.searchButton.setVisibility(View.GONE);
            } else {
                binding.searchButton.setVisibility(View.VISIBLE);
            }
            binding.searchButton.setOnClickListener(listener);
        } else {
            binding.searchButton.setVisibility(View.VISIBLE);
            binding.searchButton.setOnClickListener(listener);
            binding.searchButton.setImageResource(R.mipmap.watch_list_icon);
        }
    }


    public final void configureTab(TabLayout.Tab tab) {
        //禁用长按提示
        tab.view.setLongClickable(false);
        // setTooltipText exists from API 26. The empty text clears the long-press tooltip, and
        // this branch runs from O onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.setTooltipText("");
        }
    }

    /**
     * Static, so it needs no fragment instance. The channel is always 推荐, matching the page-change
     * listener's result for page 2.
     */
    public static void openSearch(View v) {
        if (ClickDebounce.checkRepeatClick(v, 1000L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle bundleChannel = new Bundle();
        bundleChannel.putString("IntentSearchPageFromPage", EntrySource.HomePage.getCode());
        bundleChannel.putString("channelName", "推荐");
        SearchActivity.startSearchActivity(bundleChannel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBingWatchEvent(BingWatchEvent event) {
        // Jumps straight to page 0 without animation. MAIN thread mode means the pager is touched
        // only on the main thread.
        if (event == null || !event.shouldSwitch()) return;
        binding.viewPager.setCurrentItem(0, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRecommendation(RecommendationEvent event) {
        if (event.shouldSwitch()) {
            // Moves to page 1 (剧单), which also triggers the watch-list reload in the page-change
            // callback.
            binding.viewPager.setCurrentItem(1, false);
        }
    }


    /**
     * 隐藏顶部导航栏并显示占位符
     */
    public void showPlaceholder() {
        binding.topBar.setVisibility(View.GONE);
        binding.placeholderView.setVisibility(View.VISIBLE);
        // User swipes are blocked, but programmatic setCurrentItem and tab taps can still change
        // the page.
        binding.viewPager.setUserInputEnabled(false);
    }

    /**
     * 禁用ViewPager的左右滑动
     */
    public void disableSwipe() {
        // setUserInputEnabled affects only user swipes. Tabs and setCurrentItem keep working
        // unless lockTabs is also called.
        binding.viewPager.setUserInputEnabled(false);
    }

    /**
     * 启用ViewPager的左右滑动
     */
    public void enableSwipe() {
        binding.viewPager.setUserInputEnabled(true);
    }

    /**
     * 禁用顶部 Tab 的切换
     */
    public void lockTabs() {
        setTabsEnabled(false);
    }

    /**
     * 启用顶部 Tab 的切换
     */
    public void unlockTabs() {
        setTabsEnabled(true);
    }

    /**
     * Disables the tab views themselves, so taps do not select them. Swiping the pager is
     * controlled separately.
     */
    private void setTabsEnabled(boolean enabled) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) tab.view.setEnabled(enabled);
        }
    }

    @Override
    public void initView() {
        // 增大 RecyclerView 滑动阈值
        ViewUtils.increaseRecyclerTouchSlop(binding.viewPager);
        // 延迟绑定 TabLayout 监听
        binding.tabLayout.postDelayed(() -> {
            // Runs 100 ms later on the tab layout's message queue, so it sees whatever tabs exist
            // by then.
            attachTabTouchListeners();
        }, 100L);
    }


    /**
     * 给 TabLayout 的每个 Tab 绑定触摸事件（用于埋点等操作）
     */
    private void attachTabTouchListeners() {
        // Guards against the binding being gone by the time the delayed task runs.
        if (binding == null || binding.tabLayout == null) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Throws if a tab index has no tab. Setting the listener replaces any touch listener
            // already on the tab view.
            Objects.requireNonNull(tab).view.setOnTouchListener(new TabTouchListener(i));
        }
    }

    /**
     * TabLayout 点击埋点监听器（内部类）
     */
    public class TabTouchListener implements View.OnTouchListener {
        /**
         * Fixed when the listener is attached, so it reflects the tab's index at that moment.
         */
        public final int position;

        public TabTouchListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Reports only on ACTION_DOWN, which gives one event per touch even if the finger then
            // slides off. Any position above 1 reports 推荐.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (position == 0) {
                    SensorEventReporter.reportHomeItemClick("切换页面：一级频道", "追剧", "追剧", null, null, null, null);
                } else if (position == 1) {
                    SensorEventReporter.reportHomeItemClick("切换页面：一级频道", "剧单", "剧单", null, null, null, null);
                } else {
                    SensorEventReporter.reportHomeItemClick("切换页面：一级频道", "推荐", "推荐", null, null, null, null);
                }
            }
            // Returning false leaves the touch unconsumed, so the tab view still handles it and
            // selects the tab as usual.
            return false;
        }
    }


    public TheaterViewPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public View getTopBar() {
        return binding.topBar;
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onDestroy() {
        // 解注册事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the registration in initData. Because it runs in onDestroy, events can
            // still arrive while the fragment's view is gone.
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

}
