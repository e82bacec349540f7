/*
 * Shows the user's watch records from BingeWatchingVM in a three-column grid, reloads them on
 * every resume, retry and pull-down, and reports each exposed item to analytics. initView builds
 * the exposure tracker with this fragment as its listener, registers with EventBus (undone in
 * onDestroy), sets up the status layout, refresh header and footer, and starts the loading
 * animation. initData attaches the grid to the view model's adapter and observes its LiveData
 * events, which end refresh and load-more states and reset exposure tracking 500 ms after data
 * arrives. A CulloudPrefs "Switch" flag hides the header and changes the empty text.
 * CollectSwitchEvent and the retry/empty click each toggle the view model's edit mode and
 * selection state.
 */
package com.velvitra.ellatia.ui.home;



import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentBingeWatchingBinding;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.ReportThrottle;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.sensors.bean.PageOrigin;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.ItemExposureTracker;
import com.velvitra.ellatia.ui.custom.GridSpacingItemDecoration;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.fragment.HomeFragment;
import com.velvitra.ellatia.ui.home.viewmodel.BingeWatchingVM;
import com.velvitra.ellatia.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

import events.CollectSwitchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import swipe.SwipeEnabledEvent;
import com.blankj.utilcode.util.SizeUtils;

public class BingeWatchingFragment extends BaseVMFragment<FragmentBingeWatchingBinding, BingeWatchingVM> implements ItemExposureTracker.ExposureListener {
    public HomeFragment homeFragment;


    /**
     * Static, so one value is shared by every instance; it picks PlaySource.Push over
     * PlaySource.Home for exposure reports and is passed to the page-view event in onResume.
     */
    public static boolean pushMode;
    // 曝光实例（用于 RecyclerView）
    public ItemExposureTracker exposureTracker;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_binge_watching;
    }

    @Override
    public void onItemExposed(Integer position) {
        // Returns early while the view model or its record list is missing or empty, so a callback
        // from the tracker cannot index an empty list.
        if (viewModel == null || viewModel.items == null || viewModel.items.isEmpty()) {
            return;
        }
        final BingWatchListApi.Bean.RecordsBean item = viewModel.items.get(position);
        if (item == null) {
            return;
        }
        // Skips the report when ReportThrottle says this key was hit within its 200 window, so a
        // burst of exposures from one scroll produces at most one report per window.
        if (ReportThrottle.isThrottled("首页-推荐-间隔", 200)) {
            return;
        }
        // Reports the item with HomeCollect as its event source, and with the record's id, name
        // and free flag.
        EpisodeTracker.reportEpisodeShow(new VideoPlaySensorBean(pushMode ? PlaySource.Push : PlaySource.Home,
                item.getVideoParam(), EventSource.HomeCollect, null), item.getId(), item.getName(), item.free);
    }

    @Override
    public void initView() {
        EpisodeTracker.logPlayer("=======initData=======");

        // 初始化 RecyclerView 的曝光监听
        exposureTracker = new ItemExposureTracker(binding.recyclerView, this);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 状态布局初始化
        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.loadRecords(true);
            }

            @Override
            public void onEmptyButtonClick() {
                viewModel.loadRecords(true);
            }
        });
        viewModel.setStatusBackground(R.color.binge_watching_background);
        viewModel.showContentStatus();
        viewModel.setStatusType(StatusLayout.STATUS_LOADING);


        // With the flag on, the refresh layout's top margin becomes 20 dp converted by dpToPx (52
        // px at density 2.625), replacing the hidden header.
        if (CloudPrefs.getBoolean2(getContext(), "Switch")) {
            View target = binding.refreshLayout;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            params.topMargin = dpToPx(20);
            target.setLayoutParams(params);
            binding.headerLayout.setVisibility(View.GONE);
            binding.emptyText.setText("暂无收藏");
        } else {

            binding.headerLayout.setVisibility(View.VISIBLE);
        }

        // 设置刷新控件
        ViewUtils.setupRefreshLayout(binding.refreshLayout);

        // 设置刷新控件为自定义 M刷新头 尾部刷新
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(MyApplication.context));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(MyApplication.context));

        // 初始显示加载动画
        showLoadingAnimation();
    }

    @Override
    public void initData() {
        // getParentFragment returns null when this fragment is not nested, so every later use of
        // homeFragment is null-checked.
        homeFragment = ((HomeFragment) getParentFragment());

        // Spacing values are converted from dp once here; the column count of 3 must match the
        // GridLayoutManager below.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(
                3,
                SizeUtils.dp2px(6f),
                SizeUtils.dp2px(8f),
                false
        );
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        //为RecyclerView 设置自定义的装饰器
        binding.recyclerView.addItemDecoration(gridSpacingItemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(viewModel.gridAdapter);
        // 设置观察者
        viewModel.loadStateEvent.observe(this, this::onLoadingChanged);
        viewModel.emptyEvent.observe(this, this::showEmptyText);
        viewModel.refreshEvent.observe(this, this::onRefreshFinished);
        viewModel.hasMoreEvent.observe(this, this::onLoadMoreFinished);
        // A delete reported by the view model sends the parent HomeFragment back to its main
        // state.
        viewModel.deleteEvent.observe(this, unused -> {
            if (homeFragment != null) {
                homeFragment.resetToMain();
            }
        });

        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSwitchEvent(CollectSwitchEvent event) {
        if (event.isCollect()) {
            // allSelected is forced to true before toggleSelectAll, so the toggle always starts
            // from the all-selected state whatever the user had picked.
            viewModel.allSelected = true;
            viewModel.toggleSelectAll();
            binding.editLayout.setVisibility(View.GONE);
            viewModel.toggleEditMode();
        }
    }

    @Override
    public void onDestroy() {
        // 在onDestroy中确保取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        SensorSingle.getInstance().trackChannelPageView(pushMode, PageOrigin.Home, null, "追剧", 1, null, null, null);

        // Reloads on every resume with true, the same argument the retry, empty-button and
        // pull-refresh paths pass.
        viewModel.loadRecords(true);
    }

    /**
     * The loading view stays visible until onLoadingChanged hides it and pauses the animation.
     */
    private void showLoadingAnimation() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setPath("assets://load.pag");
        binding.loadingView.setRepeatCount(-1);
        binding.loadingView.play();
    }

    /**
     * Returns a listener that delegates to onEmptyClick.
     */
    public View.OnClickListener createRetryListener() {
        return v -> onEmptyClick(v);
    }

    /**
     * With an empty adapter the click is only tracked; otherwise it shows the parent's
     * placeholder, toggles edit mode, posts SwipeEnabledEvent(true), shows the edit bar and clears
     * any selection and the select-all flag.
     */
    private void onEmptyClick(View v) {
        if (viewModel.gridAdapter.getData().isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            if (homeFragment != null) {
                homeFragment.showPlaceholder();
            }
            //切换展示模式
            viewModel.toggleEditMode();
            EventBus.getDefault().post(new SwipeEnabledEvent(true));
            binding.editLayout.setVisibility(View.VISIBLE);
            //重置选中的
            if (!viewModel.getSelectedItems().isEmpty()) {
                viewModel.clearSelection();
            }
            //重置全选按钮
            viewModel.allSelected = false;
            viewModel.updateSelectAllState();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The product is truncated toward zero, e.g. 20 dp at density 1.5 gives 30 px and at 2.625
     * gives 52 px.
     */
    public final int dpToPx(int dp) {
        // 获取屏幕密度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // dp值乘以密度 = px值
        return (int) (dp * density);
    }


    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.loadingView.pause();
        }
    }

    /**
     * Reads the JSON stored under "GlobalServiceActivities" and uses its chaseDefaultRemark field
     * as the empty text; when parsing fails, the error is logged and the text is left unchanged.
     */
    private void showEmptyText(Void unused) {
        //无数据 解析空文案Json
        if (CloudPrefs.getString3(MyApplication.context, "GlobalServiceActivities") != null) {

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(CloudPrefs.getString3(MyApplication.context, "GlobalServiceActivities"));
                String chaseDefaultRemark = jsonObject.getString("chaseDefaultRemark");
                if (chaseDefaultRemark != null) {
                    binding.emptyText.setText(chaseDefaultRemark);
                } else {
                    binding.emptyText.setText("暂无在追剧，去剧场挑选几部吧～");
                }
            } catch (JSONException e) {
                Log.e("追剧页-空文案Json解析失败", String.valueOf(e.getMessage()));
            }

        }
    }

    /**
     * Always ends the refresh animation; only when data arrived is the exposure tracker reset 500
     * ms later, after the new rows have been laid out.
     */
    private void onRefreshFinished(Boolean hasData) {
        binding.refreshLayout.finishRefresh();

        EpisodeTracker.logPlayer("===结束刷新:"+hasData);

        if (hasData) {
            binding.recyclerView.postDelayed(() -> reloadExposure(), 500);
        }
    }

    private void onLoadMoreFinished(Boolean isLastPage) {
        // The load-more animation is ended before the footer state is changed in either branch.
        binding.refreshLayout.finishLoadMore();
        if (isLastPage) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 下拉刷新时，延迟重置曝光统计。
     */
    private void onPullRefresh(RefreshLayout layout) {
        EpisodeTracker.logPlayer("下拉刷新?");
        viewModel.loadRecords(true);

        binding.refreshLayout.postDelayed(() -> reloadExposureAfterPull(), 500);
    }


    /**
     * 重置曝光统计。
     */
    private void reloadExposure() {
        // The null check covers calls made before initView has created the tracker.
        if (exposureTracker != null) {
            exposureTracker.reset(this);
        }
    }


    /**
     * 重置曝光统计。
     */
    private void reloadExposureAfterPull() {
        if (exposureTracker != null) {
            exposureTracker.reset(this);
        }
    }


}
