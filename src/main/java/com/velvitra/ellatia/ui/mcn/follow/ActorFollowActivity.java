/*
 * Lists the actors the user follows, with paging and pull-to-refresh backed by
 * ActorFollowViewModel. initView builds the adapter on the view model's list and wires the refresh
 * layout. initData then reads the source extra, loads the first page and attaches click handlers,
 * so it needs the adapter that initView created. Each load reports back through a RefreshListener
 * that closes the refresh or load-more animation and sets the status layout. Follow buttons call
 * toggleFollow, and avatar or row taps open the actor page.
 */
package com.velvitra.ellatia.ui.mcn.follow;



import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityActorFollowBinding;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.MyCareApi;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.mcn.hot.HotActorListActivity;
import com.velvitra.ellatia.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.blankj.utilcode.util.LogUtils;
import app.util2.ClickDebounce;

public class ActorFollowActivity extends BaseVMActivity<ActivityActorFollowBinding, ActorFollowViewModel> {
    /**
     * Taken from the launching intent and null when absent. It is forwarded to the hot actor list
     * only when non-empty.
     */
    private String source;

    @Override
    public int getLayoutId() {
        return R.layout.d;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");

        }
        // 加载关注数据
        loadData(false);
        //设置item点击事件
        viewModel.adapter.setOnItemClickListener((adapter, view, position) ->
                onActorItemClick(adapter,view,position));
        //设置关注等点击事件
        viewModel.adapter.setOnItemChildClickListener((adapter, view, position)
                -> onFollowChildClick(adapter,view,position));
        // Retry and the empty-state button both reload the first page, not the next one.
        viewModel.initStatusLayout(binding.contentLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                loadData(false);
            }

            @Override
            public void onEmptyButtonClick() {
                loadData(false);
            }
        });
    }

    @Override
    public void initView() {
        // 上报页面浏览事件
        PageViewTracker.reportChannelNamePageView("我的", "我的关注");
        // The adapter is built on viewModel.dataList itself, so rows the view model adds or clears
        // appear after a notify call without any copying.
        viewModel.adapter = new MyFollowListAdapter(this, viewModel.dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.adapter);
        // 设置 RefreshLayout
        ViewUtils.setupRefreshLayout(binding.refreshLayout);
        // 设置刷新头部
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));

        // 设置加载底部
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        //点击热门演员的点击事件
        binding.titleBar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上报热门演员点击事件
                ButtonClickTracker.reportHotActorClick("我的", "我的关注");
                Intent intent = new Intent(ActorFollowActivity.this, HotActorListActivity.class);
                if (!TextUtils.isEmpty(source)) {
                    intent.putExtra("source", source);
                }
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

    }

    /**
     * 关注点击事件
     */
    private void onFollowChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are dropped, so one press cannot send two follow requests.
        if (ClickDebounce.isFastClick()){
            return ;
        }
        MyCareApi.DataBean.DataListBean dataListBean = (MyCareApi.DataBean.DataListBean) (viewModel.adapter.getItem(position));
        if (dataListBean == null){
            return;
        }
        int follow_state;
        String actorId = dataListBean.getActorId();
        //关注
        if (view.getId() == R.id.Kf) {
            // The tapped button is hidden at once. The view model then shows the row's loading
            // animation until the request returns.
            view.setVisibility(View.GONE);
            // Kf sends follow state 1 and Nf sends 0. The view model's toast treats 1 as followed.
            follow_state = 1;
        } else if (view.getId() == R.id.Nf) {
            view.setVisibility(View.GONE);
            follow_state = 0;

            //头像点击事件
        } else if (view.getId() == R.id.P4) {
            //如果是点击进入演员主页，需要上报"我的"channel下进入演员主页按钮点击事件
            ButtonClickTracker.reportAvatarClick("我的", dataListBean.getName(), null, null, null, "我的关注", null, null, null, null);
            // Avatar taps open the actor page and return before any follow request or follow click
            // report.
            ActorActivity.launch(dataListBean.getActorId());
            return;
        } else {
            return;
        }
        ButtonClickTracker.reportFollowClick("我的", follow_state == 0, dataListBean.getName(), "我的关注",
                null, null, null, null);
        // The position lets the view model find that row's loading view.
        viewModel.toggleFollow(follow_state,actorId,"",position);
    }


    /**
     * 关注的item点击
     */
    private void onActorItemClick(BaseQuickAdapter adapter, View view, int position){
        LogUtils.d("====setOnItemClickListener:");
        viewModel.openActor(viewModel.dataList.get(position) ,position);
    }



    private void loadData(boolean isLoadMore) {
        viewModel.loadFollowList(isLoadMore, new RefreshListener() {

            @Override
            public void onLoadMoreFinish(boolean noMoreData) {
                // Called after a next-page load. When the page was short or had no body, the
                // footer switches to its no-more-data state and follows the content.
                binding.refreshLayout.finishLoadMore();
                if (noMoreData) {
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(boolean isLoadMore) {
                // Both animations are closed whichever load failed. The status layout changes only
                // when the first page fails, so rows already shown stay visible when a later page
                // fails.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (!isLoadMore) {
                    viewModel.setStatusType(2);
                }
            }

            @Override
            public void onRefreshFinish() {
                //刷新

                viewModel.adapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
                // Clears any earlier no-more-data state so paging can resume after a refresh.
                binding.refreshLayout.setNoMoreData(false);
                viewModel.setStatusType(4);


            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // With no adapter or no rows yet, the status layout gets the h0 background and type 1
        // before the reload. When rows exist, the reload runs without touching the status layout.
        if (viewModel.adapter ==null || viewModel.adapter.followList.size()<= 0){
            viewModel.setStatusBackground(R.color.h0);
            viewModel.setStatusType(1);
        }
        // Reloads the first page on every resume.
        loadData(false);
    }
}
