/*
 * Shows the user's liked items in a two-column grid with pull-to-refresh and load-more, and
 * reloads from the start each time the screen resumes. The adapter is built on the view model's
 * likeList itself, so whatever the view model puts in that list is what the grid draws once
 * notifyDataSetChanged runs. Every load goes through loadLikeList, whose listener stops the
 * refresh or load-more animation, sets an empty view when nothing came back, and resets exposure
 * tracking half a second after a fresh load. initData needs the adapter that initView creates, and
 * a tap on an item opens playback at that position.
 */
package com.velvitra.ellatia.ui.mine.like;



import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;


import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMyLikeListBinding;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.ItemExposureTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.custom.GridSpacingItemDecoration;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mine.like.adapter.MyLikeListAdapter;
import com.velvitra.ellatia.ui.mine.like.viewmodel.MyLikeListVM;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.EmptyViewFactory;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ViewUtils;

import event.GoDiscoveryEvent;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyLikeListActivity extends BaseVMActivity<ActivityMyLikeListBinding, MyLikeListVM>
                                            implements ItemExposureTracker.ExposureListener {

    /**
     * Only read in this code: resetExposure checks it for null and skips the reset when it is not
     * set.
     */
    public ItemExposureTracker pageTracker;

    @Override
    public int getLayoutId() {
        return R.layout.x;
    }

    @Override
    public void initView() {
        PageViewTracker.reportNamedPageView("我的", "我的点赞");
        // The adapter gets the view model's own list, not a copy, so later loads need only a
        // notify to show up.
        viewModel.adapter = new MyLikeListAdapter(this, viewModel.likeList);
        // The span count of 2 here must match the column count of 2 passed to the spacing
        // decoration below.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(
                        2,
                        ResourceUtils.getDimenPixelSize(R.dimen.q),
                        ResourceUtils.getDimenPixelSize(R.dimen.j),
                        false)
        );

        binding.recyclerView.setAdapter(viewModel.adapter);
        ViewUtils.setupRefreshLayout(binding.refreshLayout);
        // The custom header and footer are set after the shared setup call, so these two take
        // effect.
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));

        // 设置刷新/加载监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes true to append the next page, and pull-to-refresh passes false
                // to reload from the start.
                loadLikeList(true);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadLikeList(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status layout is set to type 1 with its background only when nothing has been loaded
        // yet, so a return to a filled list shows no status layer.
        if (viewModel.likeList.isEmpty()) {
            viewModel.setStatusBackground(R.color.h0);
            viewModel.setStatusType(1);
        }
        // Every resume, including the first, starts a fresh load rather than a load-more.
        loadLikeList(false);

    }

    @Override
    public void initData() {
        // This uses the adapter that initView created, so it fails if initView has not run first.
        viewModel.adapter.setOnItemClickListener(this::onItemClick);

        // The empty-state button and the retry button both start a fresh load.
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                loadLikeList(false);
            }

            @Override
            public void onRetryClick() {
                loadLikeList(false);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("====setOnItemClickListener:");
        // Existing playback screens are closed first, so the new one does not stack on top of an
        // older one.
        ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);
        // The tapped position and the id of the item at that position in the adapter's data are
        // passed to playback.
        ClipsPlayActivity.launchClipsFromSource(position, 10, 1,null,null, viewModel.adapter.getData().get(position).getId());
        // This replaces the default transition with the app's own enter and exit animations.
        overridePendingTransition(R.anim.g, R.anim.j);
    }

    private void loadLikeList(boolean loadMore){
        viewModel.loadLikeList(loadMore, new RefreshListener() {
            @Override
            public void onRefreshFinish() {
                if (!loadMore){
                    // Exposure is reset only after a fresh load, and the reset is posted 500 ms
                    // later, after the notifyDataSetChanged call further down in this callback.
                    binding.recyclerView.postDelayed(() -> resetExposure(), 500);
                }
                if (viewModel.likeList.isEmpty()) {
                    // A "go discover" button is added only when the stored DISCOVERY_PAGE flag is
                    // true, and an unset flag counts as false. The button posts GoDiscoveryEvent
                    // and closes this screen.
                    if (MmkvUtils.getBoolean("DISCOVERY_PAGE", false)) {

                        viewModel.adapter.setEmptyView(EmptyViewFactory.createEmptyViewWithAction(  "您还没有点赞记录，请去看看吧～ ", R.mipmap.p,"去发现",
                                v -> {
                                    EventBus.getDefault().post(new GoDiscoveryEvent());
                                    finish();
                                }));
                    } else {
                        viewModel.adapter.setEmptyView(EmptyViewFactory.createEmptyView(  "您还没有点赞记录，请去看看吧～ ", R.mipmap.p));
                    }

                }
                viewModel.adapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
                // This clears any no-more-data state from an earlier load-more, so the footer can
                // load again after a refresh.
                binding.refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError(boolean isLoadMore) {
                // Both animations are stopped whatever isLoadMore says, so neither spinner stays
                // running after a failure.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onLoadMoreFinish(boolean noMoreData) {
                binding.refreshLayout.finishLoadMore();
                if (noMoreData) {
                    // When the last page is reached, the footer follows the list and shows its
                    // end-of-data state.
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            // 辅助方法：重置曝光记录
            private void resetExposure() {
                if (pageTracker != null) {
                    pageTracker.reset(MyLikeListActivity.this);
                }
            }
        });
    }

    @Override
    public void onItemExposed(Integer position) {
        // 防御性检查：避免ViewModel或列表为空
        if (viewModel == null || viewModel.likeList == null || viewModel.likeList.isEmpty()) {
            return;
        }
        MyLikeEllaTiaApi.DataBean.DataListBean drama = viewModel.likeList.get(position);

    }
}
