/*
 * Shows one theater channel as a pull-to-refresh list of modules, with an optional row of
 * second-level tabs above it. The channel, theater id and page position come from the fragment
 * arguments. Choosing a tab sets selectedChild, which decides which channel id the view model
 * loads, and the view model's live data then refill or extend moduleList, which the adapter
 * renders. Scrolling down near the end of the list requests the next page. After the list stays
 * idle for 500 ms, exposure is calculated, and page views are reported only when this page is the
 * parent's current item.
 */
package com.velvitra.ellatia.ui.fragment.theater;



import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentTheaterSubLevelBinding;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.model.settings.SettingActivity;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.fragment.TheatersFragment;
import com.velvitra.ellatia.ui.fragment.adapter.TheaterItemAdapter;
import com.velvitra.ellatia.ui.fragment.viewmodel.TheaterSubLevelVM;
import com.velvitra.ellatia.ui.novel.NovelMainNewActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ViewUtils;

import data.DataCompleteEvent;
import toast.ActivityToast;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import com.velvitra.ellatia.utils.JsonUtils;
import channel.ChannelClickEvent;

/**
 * 剧场二级标签Fragment
 */
public class TheaterSubLevelFragment extends BaseVMFragment<FragmentTheaterSubLevelBinding, TheaterSubLevelVM> implements TabLayout.OnTabSelectedListener {

    /**
     * Index of this page inside the parent, or -1 when the argument is missing. It decides whether
     * the first tab is auto-selected, and it is reported one-based in page views.
     */
    public int position;
    public String theaterId;

    /**
     * Created in initData. onResume calls getItemCount on it, so it must exist before the fragment
     * resumes.
     */
    public TheaterItemAdapter adapter;
    /**
     * Flattened modules of every loaded TheaterBean. A refresh clears and refills it, and a
     * load-more appends to it.
     */
    public List moduleList = new ArrayList();
    /**
     * Read from the "labelBean" argument. Its children decide whether the tab row is shown, and
     * its channelType is always sent to the view model.
     */
    public LabelBean.ChannelList channelList;
    /**
     * Stays null until a tab is selected. While it is null, loadData requests the parent channel's
     * id instead.
     */
    public LabelBean.Children selectedChild;
    /**
     * Given to both the RecyclerView and the adapter so that they draw views from one pool.
     */
    public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * 创建新实例的工厂方法
     */
    public static TheaterSubLevelFragment newInstance(int position, String theaterId, LabelBean.ChannelList channelList) {
        // The argument keys here must match the ones read back in onArgumentsReceived.
        TheaterSubLevelFragment fragment = new TheaterSubLevelFragment();
        Bundle args = new Bundle();
        args.putSerializable("labelBean", channelList);
        args.putString("theaterId", theaterId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tab视图触摸监听器
     */
    public final View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The tag is the tab index set in addTabs. This listener is only attached to views
            // that were tagged there.
            final int tabIndex = (Integer) v.getTag();
            // Selection happens only on ACTION_UP. Returning true consumes every event, so the tab
            // view's own touch handling never runs and this is the only way a touch selects the
            // tab.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIndex);
                if (null != tab) {
                    tab.select();
                }
            }
            return true;
        }
    };

    /**
     * 观察 ViewModel 数据变化
     */
    private void observeViewModel() {
        // Ends the pull-to-refresh animation whenever the view model signals that loading is over.
        viewModel.dismissLoading.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.refreshLayout.finishRefresh();
            }
        });
        // hasData drives the load-more footer, refreshEvent replaces the list, loadMoreEvent
        // appends to it, and pageEvent shows the failure toast.
        viewModel.hasData.observe(this, this::onRefreshStateChanged);
        viewModel.refreshEvent.observe(this, this::onRefreshData);
        viewModel.loadMoreEvent.observe(this, this::appendModules);
        viewModel.pageEvent.observe(this, this::showErrorToast);
    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new DataCompleteEvent());
    }

    /**
     * 处理数据刷新
     */
    private void onRefreshData(List<TheaterBean> theaters) {
        // Replaces the content with the modules of each bean in order. For example, beans holding
        // 3 and 2 modules give 5 entries.
        moduleList.clear();
        for (int index = 0; index < theaters.size(); index++) {
            moduleList.addAll(theaters.get(index).moduleList);
        }
        // Adapter positions are reset because every earlier index is now invalid.
        adapter.resetPositions();
        EpisodeTracker.logPlayer("-剧场-====数据刷新完成====");
        // The data-complete event (MainActivity then follows its theater path) is posted 500 ms
        // after the reset, on the UI thread through the refresh layout's view.
        long delayMills = 500;
        binding.refreshLayout.postDelayed(() -> {
            postRefreshEvent();
        }, delayMills);
    }

    /**
     * Runs 500 ms after the list settles, through the debounce set up in initData.
     */
    private void onScrollIdle() {
        EpisodeTracker.logPlayer("剧场页滑动停止，开始计算");
        adapter.exposeAll();
    }

    /**
     * 重置列表曝光状态
     */
    public final void refreshItems() {
        // Called from reportPageExposure one second after the report, so items can be exposed
        // again for the newly shown page.
        adapter.resetExposure();
    }

    /**
     * 处理刷新状态变化
     */
    public final void onRefreshStateChanged(Boolean hasMore) {
        // The footer's loading state always ends first. With more data, load-more is turned on (it
        // starts disabled in initData); otherwise the footer switches to its no-more-data state.
        binding.refreshLayout.finishLoadMore();
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 重新加载数据
     */
    public final void loadData(boolean viewScroll) {
        // The channel id comes from the selected child when one exists, otherwise from the parent.
        // channelList is dereferenced on both paths, so it must be non-null here.
        if (selectedChild != null) {
            viewModel.setTabInfo(theaterId, selectedChild.channelId, channelList.channelType);
        } else {
            viewModel.setTabInfo(theaterId, channelList.channelId, channelList.channelType);
        }
        // With viewScroll, loading and the jump to the top wait 150 ms on the main looper.
        final int delayTime = 150;
        if (viewScroll) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Loading starts before the isAdded check, so a detached fragment still
                    // requests data but skips touching the views.
                    if (viewModel != null) {
                        viewModel.setStatusType(StatusLayout.STATUS_LOADING);
                        viewModel.loadData(true, false);
                    }
                    if (!isAdded()) {
                        return; // Fragment 已从 Activity 中分离，直接返回
                    }
                    // Jumps to the first item, then pins its top edge to the top of the list with
                    // a zero offset.
                    binding.recyclerView.scrollToPosition(0);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }, delayTime);
        } else {
            // Without scrolling, the load starts at once and the loading status is not set.
            viewModel.loadData(true, false);
        }
    }

    /**
     * 加载更多数据
     */
    public final void appendModules(List<TheaterBean> theaters) {
        // New items begin at the old size. For example, 5 existing modules plus 3 new ones give
        // refreshItem(5, 8).
        int start = moduleList.size();
        for (int index = 0; index < theaters.size(); index = index + 1) {
            TheaterBean data = theaters.get(index);
            moduleList.addAll(data.moduleList);
        }
        adapter.refreshItem(start, moduleList.size());
    }

    /**
     * The Boolean is ignored, so every pageEvent shows the same load-failed message.
     */
    public final void showErrorToast(Boolean it) {
        ActivityToast.show(getActivity(), ResourceUtils.getString2(R.string.load_failed));
    }

    /**
     * 调整第一个tab的左边距
     */
    public final void adjustFirstTabMargin() {
        // Runs from a runnable posted in addTabs, so the fragment may already be detached by then.
        if (!isAdded()) {
            return; // Fragment 已从 Activity 中分离，直接返回
        }
        final float padding = 10.0F;
        // The first child of the TabLayout is the strip that holds the tab views. Only the first
        // tab's left margin is changed, to 10 dp.
        ViewGroup tabLayout = (ViewGroup) binding.tabLayout.getChildAt(0);
        View firstTab = tabLayout.getChildAt(0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstTab.getLayoutParams();
        layoutParams.setMargins(ScreenUtils.dpToPx(getContext(), padding), // left
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );
        firstTab.requestLayout();
    }

    /**
     * 调整最后一个tab的右边距
     */
    public final void adjustLastTabMargin() {
        if (!isAdded()) {
            return; // Fragment 已从 Activity 中分离，直接返回
        }
        final float padding = 16.0F;
        ViewGroup tabLayout = (ViewGroup) binding.tabLayout.getChildAt(0);
        // The last tab is at getTabCount() - 1. Only its right margin is changed, to 16 dp.
        View lastTab = tabLayout.getChildAt(binding.tabLayout.getTabCount() - 1);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lastTab.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                layoutParams.topMargin,
                ScreenUtils.dpToPx(getContext(), padding), // right
                layoutParams.bottomMargin
        );
        lastTab.requestLayout();
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_theater_sub_level;
    }

    @Override
    public void onArgumentsReceived(Bundle arguments) {
        // position defaults to -1 when the argument is absent.
        channelList = (LabelBean.ChannelList) arguments.getSerializable("labelBean");
        theaterId = arguments.getString("theaterId");
        position = arguments.getInt("position", -1);
    }

    @Override
    public void initView() {
        observeViewModel();
        // The tab row appears only when there is at least one child. Otherwise it is hidden and a
        // divider is shown in its place.
        if (channelList != null && channelList.children != null && !channelList.children.isEmpty()) {
            addTabs(channelList.children);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.VISIBLE);
        }
        // Retry and empty-button clicks both reload without scrolling to the top.
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                loadData(false);
            }

            @Override
            public void onEmptyButtonClick() {
                loadData(false);
            }
        });
        viewModel.setStatusBackground(R.color.status_layout_background);
    }

    /**
     * 添加标签页
     */
    public final void addTabs(List<LabelBean.Children> children) {
        // Each child records this page's position as its parentIndex before its tab is built.
        for (int index = 0; index < children.size(); index = index + 1) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            LabelBean.Children child = children.get(index);
            child.parentIndex = position;
            tab.setCustomView(createTabView(child));
            if (tab.getCustomView() != null) {
                // The tag and touch listener go on the custom view's parent, the tab view itself,
                // which exists only after setCustomView.
                View parent = (View) tab.getCustomView().getParent();
                parent.setTag(index);
                parent.setOnTouchListener(tabTouchListener);
            }
            // On page 0, addTab(tab, index) selects the first tab because the layout is still
            // empty when it is added. Other pages add their tabs unselected and choose one in
            // onResume.
            if (position == 0) {
                binding.tabLayout.addTab(tab, index);
            } else {
                binding.tabLayout.addTab(tab, index, false);
            }
        }
        // The margin changes are posted so they run after the new tab views have been attached.
        try {
            binding.tabLayout.post(() -> adjustFirstTabMargin());
            binding.tabLayout.post(() -> adjustLastTabMargin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建自定义Tab视图
     */
    public final View createTabView(LabelBean.Children child) {
        // Inflated with no parent, so the layout is attached later by the tab itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_theater_sub_level_tab, null);
        TextView textView = view.findViewById(R.id.tv_tab_name);
        textView.setText(child.channelName);
        // Reports the second-level channel click on ACTION_DOWN. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SensorEventReporter.trackDramaChannelSecondClick(channelList, child);
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void initData() {
        ViewUtils.setupRefreshLayout(binding.refreshLayout);

        // 添加Tab选择监听器
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(getContext()));
        // Load-more stays off until hasData first reports true.
        binding.refreshLayout.setEnableLoadMore(false);

        // The item animator is removed, so items are not animated when the adapter refreshes them.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setRecycledViewPool(viewPool);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(2);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new TheaterItemAdapter(this, binding.recyclerView, moduleList);
        adapter.setSharedPool(viewPool);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger the next page.
                if (dy > 0) { // 只有向下滚动才检查
                    LinearLayoutManager layoutManagerTmp = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManagerTmp != null) {
                        int visibleItemCount = layoutManagerTmp.getChildCount();
                        int totalItemCount = layoutManagerTmp.getItemCount();
                        int pastVisibleItems = layoutManagerTmp.findFirstVisibleItemPosition();
                        // This guard avoids a second request while one is in flight or after the
                        // last page has loaded.
                        if (!viewModel.loading && !viewModel.noMore) {
                            // Example: with the first visible item at 8 and 5 children shown, the
                            // result is 13. With 15 items and a buffer of 2, 13 >= 13 loads the
                            // next page. pastVisibleItems >= 0 excludes the case where no item is
                            // visible (-1).
                            int lastVisibleItemPosition = visibleItemCount + pastVisibleItems;
                            final int buffer = 2;
                            if (lastVisibleItemPosition >= totalItemCount - buffer && pastVisibleItems >= 0) {
                                viewModel.loadData(false, false);
                            }
                        }
                    }
                }
            }
        });

        adapter.setListener(new TheaterItemAdapter.ItemListener() {
            @Override
            public void onVideoClick(TheaterBean.VideoList item, String jsonStr) {
                // If the JSON cannot be parsed into a ChannelInfo, no click is tracked and
                // channelId stays null.
                VideoPlaySensorBean.ChannelInfo channelInfo = JsonUtils.fromJson(jsonStr, VideoPlaySensorBean.ChannelInfo.class);
                String channelId = null;
                if (channelInfo != null) {
                    if (hasChildren()) {
                        SensorEventReporter.trackDramaTagClick(hasChildren(), channelInfo, item.name, item.id);
                    } else {
                        SensorEventReporter.trackDramaTagClick(hasChildren(), channelInfo, item.name, item.id);
                    }
                    // Combines the channel id and name as "id_name" for the play event.
                    channelId = channelInfo.channelId + "_" + channelInfo.channelName;
                }
                getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                // Novel items open the novel screen. All other items open the player with a sensor
                // bean whose source is TheaterSecond when tabs exist, and Theater otherwise.
                if (item.isNovelType) {
                    NovelMainNewActivity.start(item.id, item.videoParam);
                } else {
                    VideoPlaySensorBean videoPlaySensorBean = new VideoPlaySensorBean(
                            hasChildren() ? PlaySource.TheaterSecond : PlaySource.Theater,
                            jsonStr,
                            EventSource.Theaters,
                            channelId);
                    PlayActivity.launchWithVideoParam(item.id, jsonStr, videoPlaySensorBean);
                }
            }

            @Override
            public void onRankChannelClick(String code, String channelId) {
                // Rank channel clicks are forwarded on the default EventBus instead of being
                // handled here.
                EventBus.getDefault().post(new ChannelClickEvent(code, channelId));
            }
        });

        // Debounce: each idle state removes any pending runnable and posts it again, so only the
        // last stop within 500 ms triggers onScrollIdle.
        Runnable idleRunnable = () -> {
            onScrollIdle();
        };
        RecyclerView.OnScrollListener idleScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.recyclerView.removeCallbacks(idleRunnable);
                    binding.recyclerView.postDelayed(idleRunnable, 500);
                }
            }
        };
        binding.recyclerView.addOnScrollListener(idleScrollListener);
    }

    /**
     * True only when channelList and its children exist and the children list is not empty.
     */
    public boolean hasChildren() {
        if (channelList != null && channelList.children != null) {
            return !channelList.children.isEmpty();
        }
        return false;
    }

    public void selectChannel(String channelId) {
        selectTabByChannelId(channelId);
    }

    /**
     * 标签选择变化时的回调
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes children directly, since the tabs were added in the same order
        // as the children.
        if (channelList != null && !channelList.children.isEmpty()) {
            selectedChild = channelList.children.get(tab.getPosition());
            // A tab change reloads its channel and scrolls back to the top.
            loadData(true);
            // 当前页是父 Fragment 选中的页时上报曝光
            Fragment parent = getParentFragment();
            // Exposure is reported only while this page is the parent's current item.
            if (parent instanceof TheatersFragment) {
                if (position == ((TheatersFragment) parent).getCurrentItemIndex()) {
                    reportPageExposure();
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 根据渠道ID选择对应的标签页
     */
    public void selectTabByChannelId(String channelId) {
        // The first child whose id equals channelId is selected. Selecting a tab that is already
        // selected goes to the empty onTabReselected, so no reload happens.
        if (channelList == null) return;
        List<LabelBean.Children> children = channelList.children;
        for (int index = 0; index < children.size(); index = index + 1) {
            if (children.get(index).channelId.equals(channelId)) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
                if (tab != null) {
                    tab.select();
                }
                break;
            }
        }
    }

    /**
     * 上报页面曝光埋点
     */
    public void reportPageExposure() {
        // Returns early when the view binding is gone.
        if (binding == null || binding.tabLayout == null) return;
        EpisodeTracker.logPlayer("剧场2级页面曝光埋点:" + position + "," + binding.tabLayout.getSelectedTabPosition());
        if (adapter != null) {
            final int delay = 1000;
            // Resets exposure one second later, even when the page-view report below returns
            // early.
            binding.recyclerView.postDelayed(() -> {
                refreshItems();
            }, delay);
        }

        if (channelList != null && selectedChild != null) {
            final int tabSelectedIndex = binding.tabLayout.getSelectedTabPosition();
            // The page view is tracked only when MainActivity.currentTab is 1.
            if (MainActivity.currentTab != 1) {
                return;
            }
            // Both indices are reported one-based. For example, page 2 with its third tab selected
            // sends 3 and 3.
            SensorSingle.getInstance().trackChannelPageView(MainTab.TheatersTab, PageViewEvent.TheatersChannel2Page,
                    channelList.channelId, channelList.channelName, position + 1,
                    selectedChild.channelId, selectedChild.channelName, tabSelectedIndex + 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume with an empty list loads the data and scrolls to the top.
        if (adapter.getItemCount() == 0) {
            loadData(true);
        }
        // Pages other than 0 select their first tab when no tab is selected (-1) or when the first
        // tab is already selected, which goes to the empty reselect callback.
        if (position != 0) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
            if (tab != null && binding.tabLayout.getSelectedTabPosition() <= 0) {
                binding.tabLayout.selectTab(tab);
            }
        }
        // The settings flag is cleared before autoRefresh, so each time it is set, the list
        // refreshes only once.
        if (SettingActivity.theaterNeedsRefresh) {
            SettingActivity.theaterNeedsRefresh = false;
            binding.refreshLayout.autoRefresh();
        }
    }
}
