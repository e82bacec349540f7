/*
 * Shows the user's novel reading history as a two-column grid with pull-to-refresh and load-more
 * paging. initView builds the adapter over the view model's novelList, wires the refresh and
 * load-more listeners, and starts the first load. loadNovels hands each request to
 * MyNovelVM.loadData and ends the refresh or load-more animations in the RefreshListener
 * callbacks. The list object is owned by MyNovelVM and shared by reference with the adapter, so
 * the view model edits it and this screen only redraws and sets the empty view. Tapping an item
 * closes any open ClipsPlayActivity instances and opens NovelMainNewActivity for that book.
 */
package com.velvitra.ellatia.ui.mine.novel;



import android.view.View;

import channel.ChannelClickEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMyNovelListBinding;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.custom.GridSpacingItemDecoration;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mine.novel.adapter.MyNovelAdapter;
import com.velvitra.ellatia.ui.mine.novel.viewmodel.MyNovelVM;
import com.velvitra.ellatia.ui.novel.NovelMainNewActivity;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.EmptyViewFactory;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.blankj.utilcode.util.LogUtils;
import event.HomeTabEvent;

public class MyNovelListActivity extends BaseVMActivity<ActivityMyNovelListBinding, MyNovelVM> {

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the status background and type are
        // reapplied whenever the history is still empty.
        if (viewModel.novelList.isEmpty()) {
            viewModel.setStatusBackground(R.color.novel_list_background);
            viewModel.setStatusType(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_novel_list;
    }

    @Override
    public void initData() {
        // viewModel.adapter is only assigned in initView, so this line needs initView to have run
        // first or it dereferences null.
        viewModel.adapter.setOnItemClickListener(this::onItemClick);
        // Both the retry and the empty-state buttons reload from the first page rather than
        // continuing paging.
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                loadNovels(false);
            }

            @Override
            public void onEmptyButtonClick() {
                loadNovels(false);
            }
        });
    }

    @Override
    public void initView() {
        PageViewTracker.reportNamedPageView("我的", "我的小说");
        // Passing novelList itself, not a copy, lets the view model's clear and addAll show up
        // after notifyDataSetChanged without handing the adapter new data.
        viewModel.adapter = new MyNovelAdapter(this, viewModel.novelList);
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 2));
        // The span value of 2 must match the GridLayoutManager's span count above, or the spacing
        // is computed for the wrong number of columns.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ResourceUtils.getDimenPixelSize(R.dimen.novel_grid_spacing_horizontal),
                ResourceUtils.getDimenPixelSize(R.dimen.novel_grid_spacing_vertical), false));
        binding.recyclerView.setAdapter(viewModel.adapter);
        ViewUtils.setupRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNovels(true);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNovels(false);
            }
        });
        // The first load is a refresh, so it requests offset 0.
        loadNovels(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        LogUtils.d("====setOnItemClickListener:");
        // Clip player screens are finished before the novel screen opens, so they are not left
        // underneath it.
        ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);
        // position indexes the adapter data, which is the shared novelList, so bookId and
        // videoParam come from the tapped row.
        NovelMainNewActivity.startMyNovelList(viewModel.adapter.getData().get(position).bookId, viewModel.adapter.getData().get(position).videoParam, true);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    /**
     * A loadMore of true asks for the page after the current offset; false reloads from offset 0.
     */
    private void loadNovels(boolean loadMore) {

        viewModel.loadData(loadMore, new RefreshListener() {
            @Override
            public void onError(boolean isLoadMore) {
                // Both animations are ended because either a refresh or a load-more may be the
                // request that failed.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefreshFinish() {
                // MyNovelVM calls this before it clears and refills novelList, so this check sees
                // the list as it was before the refresh result is applied.
                if (viewModel.novelList.isEmpty()) {
                    viewModel.adapter.setEmptyView(EmptyViewFactory.createEmptyViewWithAction("你还没有小说阅读记录，请去看看吧～ ", R.mipmap.ic_empty_novel, "去书城", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The empty-state action closes this screen and posts a
                            // HomeTabEvent(true) and a ChannelClickEvent(6) on the default
                            // EventBus for other screens to handle.
                            finish();
                            EventBus.getDefault().post(new HomeTabEvent(true));
                            EventBus.getDefault().post(new ChannelClickEvent(6));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }));
                }
                viewModel.adapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
                // A refresh clears any earlier no-more-data state, so load-more works again after
                // a previous page run reached the end.
                binding.refreshLayout.setNoMoreData(false);
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onLoadMoreFinish(boolean noMoreData) {
                binding.refreshLayout.finishLoadMore();
                if (noMoreData) {
                    // The footer stays visible in its no-more-data state, and load-more stays off
                    // until the next refresh resets it.
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }


}
