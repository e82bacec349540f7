/*
 * Shows a ranked drama list for one column. The column is passed in as a JSON DramaListModuleBean,
 * its name and subtitle fill the header, and a page view is reported before the view model loads
 * data. While the status is Loading, a skeleton placeholder covers the list. Failure swaps the
 * list for an error layout with a retry control, and pull-to-refresh reloads the data. Collapsing
 * the app bar eases the title from 20 sp down to 15 sp and hides the subtitle once it is fully
 * collapsed.
 */
package com.velvitra.ellatia.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityDramaWatchRankBinding;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.http.bean.NetDataStatus;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.ui.home.viewmodel.DramasWatchRankVM;
import com.velvitra.ellatia.utils.JsonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;



import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;

public class DramasWatchRankActivity extends BaseVMActivity<ActivityDramaWatchRankBinding, DramasWatchRankVM> {
    /**
     * Placeholder list bound in initView; it is shown while the status is Loading and hidden on
     * Success or Failure.
     */
    public RecyclerViewSkeletonScreen skeletonScreen;
    public AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Current title size, which the app bar listener moves toward targetTextSize a small step at a
     * time.
     */
    public float titleTextSize = 20f; // 初始标题大小（sp）
    public float targetTextSize = 20f; // 目标标题大小（sp）

    /**
     * Packs the ids and texts into a bean passed as JSON, and sets isHomeHint so initData reports
     * the bridge page view instead of the list page view.
     */
    public static void start(String theaterId, String channelId, String columnId, String columnName, String subTitle) {
        DramaWatchListApi.DramaListModuleBean moduleBean = new DramaWatchListApi.DramaListModuleBean();
        moduleBean.theaterId = theaterId;
        moduleBean.channelId = channelId;
        moduleBean.columnId = columnId;
        moduleBean.columnName = columnName;
        moduleBean.subTitle = subTitle;

        Bundle bundle = new Bundle();
        bundle.putString("DramaListModuleBean", JsonUtils.toJson(moduleBean));
        bundle.putBoolean("isHomeHint", true);
        ActivityUtils.startActivity(bundle, DramasWatchRankActivity.class);
    }


    /**
     * Without isHomeHint, initData reports a list page view carrying contentPos, which reads as 1
     * when absent.
     */
    public static void startWithBean(DramaWatchListApi.DramaListModuleBean bean, int contentPos) {
        Bundle bundle = new Bundle();
        bundle.putString("DramaListModuleBean", JsonUtils.toJson(bean));
        bundle.putInt("contentPos", contentPos);
        ActivityUtils.startActivity(bundle, DramasWatchRankActivity.class);
    }

    @Override
    public int getLayoutId() {
        // Sets up the status bar while supplying the layout: it is made transparent with light
        // icons, and content is drawn under it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();
        return R.layout.activity_drama_watch_rank;
    }


    @Override
    public void initData() {
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        // Load-more never fetches; it marks the list as complete and ends the footer at once.
        binding.refreshLayout.setOnLoadMoreListener(r -> {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishLoadMore();
        });
        binding.refreshLayout.setOnRefreshListener(r -> {
                    viewModel.loadData();
                }
        );

        // Every refresh event, whatever its value, ends the pull-to-refresh animation.
        viewModel.refreshEvent.observe(this, this::onLoadingChanged);
        // Set before the loadData call below; if parsing yields null, the header text and page
        // view are skipped but loading still runs.
        viewModel.moduleInfo = JsonUtils.parseObject(getIntent().getStringExtra("DramaListModuleBean"),
                DramaWatchListApi.DramaListModuleBean.class);
        if (viewModel.moduleInfo != null) {
            binding.firstText.setText(viewModel.moduleInfo.columnName);
            binding.secondText.setText(viewModel.moduleInfo.subTitle);
             boolean isHomeHint = getIntent().getBooleanExtra("isHomeHint",false);
            if(isHomeHint){
                PageViewTracker.reportDramaBridgePageView();
            }else {
                PageViewTracker.reportDramaListPageView(MainTab.JUdanPage, viewModel.moduleInfo ,
                        getIntent().getIntExtra("contentPos",1));
            }
        }
        viewModel.loadData();
    }

    private void onLoadingChanged(Boolean isLoading) {
        binding.refreshLayout.finishRefresh();

    }


    @Override
    public void initView() {
        initListeners();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.adapter);
        // Shows ten static placeholder rows over viewModel.adapter until onStatusChanged hides
        // them.
        skeletonScreen = Skeleton.bind(binding.recyclerView)
                .adapter(viewModel.adapter)
                .load(R.layout.item_rank_placeholder)
                .shimmer(false)
                .color(R.color.placeholder_color)
                .count(10)
                .show();
        viewModel.loadStatus.observe(this, this::onStatusChanged);
        // thirdText acts as the retry control shown after a Failure.
        binding.thirdText.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        viewModel.loadData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Success and Loading keep the list visible and contentLayout hidden, differing only in the
     * skeleton; Failure swaps in contentLayout, and any other status leaves the views unchanged.
     */
    public final void onStatusChanged(NetDataStatus netDataStatus) {
        switch (netDataStatus) {

            case Success:
                binding.contentLayout.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                skeletonScreen.hide();
                break;

            case Failure:
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
                skeletonScreen.hide();
                break;
            case Loading:
                binding.contentLayout.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                skeletonScreen.show();
                break;
        }
    }


    public final void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void initListeners() {
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 计算偏移值
            float progress = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
            if (progress >= 1f) {
                binding.secondText.setVisibility(View.GONE);
            } else {
                binding.secondText.setVisibility(View.VISIBLE);
            }
            // The eased progress sets the target from 20 sp down to 15 sp; a progress of 0.5 stays
            // 0.5 after easing, so the target is 17.5.
            float smoothProgress = interpolator.getInterpolation(progress);
            targetTextSize = 20f - (5f * smoothProgress);
            // Each callback covers only 15% of the gap, so 20 toward 15 becomes 19.25; changes of
            // 0.01 sp or less are not applied.
            float newTextSize = lerp(titleTextSize, targetTextSize, 0.15f);
            if (Math.abs(newTextSize - titleTextSize) > 0.01f) {
                binding.firstText.setTextSize(newTextSize);
                titleTextSize = newTextSize;
            }
        });
        binding.firstImage.setOnClickListener(this::onBackClick);


    }

    /**
     * Linear interpolation: an amount of 0 gives start and an amount of 1 gives end.
     */
    public final float lerp(float start, float end, float amount) {
        return start + (end - start) * amount;
    }

}
