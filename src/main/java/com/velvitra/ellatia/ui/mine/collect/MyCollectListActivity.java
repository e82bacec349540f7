/*
 * Shows the user's collected videos from MyCollectListVM in a three-column grid, with
 * pull-to-refresh and paged load-more, and reports each exposed item with a play source. An edit
 * mode, entered from the title bar's right text or a long press, lets the user pick rows and
 * batch-delete them after a confirm dialog. isEditMode, selectedIds and isAllSelected are shared
 * by the toggle methods. Every change to them goes through refreshDeleteButton, which updates the
 * delete label and rebinds the grid. toggleEditMode flips whichever mode is current, so callers
 * that need a fixed outcome set isEditMode first.
 */
package com.velvitra.ellatia.ui.mine.collect;




import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMyCollectListBinding;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.DeletePlayBackHistoryApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.ItemExposureTracker;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.custom.ConfirmDialog;
import com.velvitra.ellatia.ui.mine.collect.adapter.MyCollectListAdapter;
import com.velvitra.ellatia.ui.mine.collect.viewmodel.MyCollectListVM;
import com.velvitra.ellatia.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import event.HomeTabEvent;
import event.CollectChangeEvent;
import com.blankj.utilcode.util.SizeUtils;

public class MyCollectListActivity extends BaseVMActivity<ActivityMyCollectListBinding, MyCollectListVM> implements ItemExposureTracker.ExposureListener {
    /**
     * Read from the launch extras in initView; onItemExposed uses it to report PlaySource.Push
     * instead of PlaySource.MinePage.
     */
    public boolean isPushStart = false;
    public boolean isEditMode = false;//是否可编辑，默认不可编辑

    /**
     * Never created here; onRetry resets it only when it is non-null.
     */
    public ItemExposureTracker exposureTracker;
    /**
     * Ids of the checked rows. The values are boxed Long, so remove(id) removes by value, not by
     * index; contains and remove scan the whole list.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();
    /**
     * Becomes true when selectedIds grows to the size of dataList or select-all is tapped, and
     * false on any unselect, clear or leaving edit mode.
     */
    public boolean isAllSelected = false; // 是否全选

    @Override
    public int getLayoutId() {
        return R.layout.w;
    }

    @Override
    public void initData() {
        viewModel.emptyVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only ObservableInt senders are handled. MyCollectListVM sets GONE for an empty
                // list, which clears the right text and its arrow; VISIBLE restores them.
                if (sender instanceof ObservableInt) {
                    int visibility = ((ObservableInt) sender).get();
                    if (visibility == View.GONE) {
                        // 隐藏右上角的 TextView
                        binding.titleBar.getRightText().setText("");
                        binding.titleBar.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        // 显示右上角的 TextView
                        binding.titleBar.getRightText().setText(isEditMode ? R.string.s : R.string.z);
                        Drawable rightArrow = isEditMode ? null : ContextCompat.getDrawable(MyCollectListActivity.this, R.mipmap.K0);
                        binding.titleBar.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
                    }
                }
            }
        });
        // viewModel.adapter is created in initView, so initView must have run before this line or
        // the call fails on a null adapter.
        viewModel.adapter.setOnItemClickListener((adapter, view, position) -> this.onItemClick(adapter, view, position));
        // The empty-state button sends the user to the home tab and closes this screen, the same
        // as onclickGotoHomeCollect. Retry goes through the load-more path.
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                EventBus.getDefault().post(new HomeTabEvent(true));
                finish();
            }

            @Override
            public void onRetryClick() {
                loadData(true);
            }
        });
        viewModel.setStatusBackground(R.color.h0);
        viewModel.setStatusType(1);
        // First load is a refresh (loadMore false), so once it finishes the exposure reset runs.
        loadData(false);
    }

    @Override
    public void initView() {
        // With no intent or no extras, isPushStart keeps its default false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isPushStart = bundle.getBoolean("isPushStart", false);
        }
        // 设置右上角箭头 drawableRight
        TextView rightText = binding.titleBar.getRightText();
        Drawable rightArrow = ContextCompat.getDrawable(this, R.mipmap.K0);
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
        rightText.setCompoundDrawablePadding(SizeUtils.dp2px(6f));
        // 点击"编辑"事件
        rightText.setOnClickListener(this::onRightTextClick);

        // The adapter is given this activity and the view model's own dataList, so pages the view
        // model adds show up without handing over a new list.
        viewModel.adapter = new MyCollectListAdapter(this, viewModel.dataList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));//设置3列
        binding.recyclerView.setAdapter(viewModel.adapter);

        //刷新
        ViewUtils.setupRefreshLayout(binding.refreshLayout);
        // 设置下拉刷新的样式
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        // 设置加载更多的样式
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                loadData(true);
            }
        });
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadData(false);
            }
        });

        //设置长按事件,
        viewModel.adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Forcing false first makes toggleEditMode take its enter branch even if edit mode
                // is already on. In that case selectedIds is kept, and toggleSelection may
                // unselect the row.
                isEditMode = false; //取相反
                toggleEditMode();

                toggleSelection(viewModel.dataList.get(position).id);
                viewModel.adapter.notifyDataSetChanged();
                // Returning false leaves the event unconsumed. onItemClick ignores any click that
                // follows, because edit mode is on by then.
                return false;
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("====setOnItemClickListener:" );
        // In edit mode a tap does nothing here; rows are chosen only by long press or select-all.
        if (isEditMode) return;
        viewModel.openPlayer(viewModel.dataList.get(position), position);
    }

    private void onRightTextClick(View view) {
        // 切换编辑模式
        toggleEditMode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * loadMore is true for load-more and retry. It is false for the first load, pull-to-refresh and
     * the reload after deletion.
     */
    private void loadData(final boolean loadMore) {
        // refreshDeleteButton is not called after a reload, so selections made before the reload
        // stay in selectedIds until edit mode is left.
        viewModel.refreshOrLoadMore(loadMore, new RefreshListener() {
            @Override
            public void onRefreshFinish() {
                // Only loads that are not load-more reset exposure tracking, after a 500 ms delay, and only
                // when an exposure tracker has been set.
                if (!loadMore) {
                    //延迟处理
                    binding.recyclerView.postDelayed(() -> onRetry(), 500);
                }
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMoreFinish(boolean noMoreData) {
                binding.refreshLayout.finishLoadMore();
                // MyCollectListVM passes true when no page remains (a short page, no body or a
                // failure), so only then is the footer marked no-more-data.
                if (noMoreData) {
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            public final void onRetry() {
                // onRetry is a member of this anonymous listener, and the 500 ms delayed lambda
                // calls it on that same instance.
                if (exposureTracker != null) {
                    exposureTracker.reset(MyCollectListActivity.this);
                }
            }

            @Override
            public void onError(boolean isRefresh) {
            }
        });
    }

    @Override
    public void onItemExposed(Integer index) {
        // Guards against an unset or empty list before indexing; index is unboxed when passed to
        // get.
        if (viewModel == null || viewModel.dataList == null || viewModel.dataList.isEmpty()) {
            return;
        }
        PlayHistoryApi.DataBean.DataListBean dataListBean = viewModel.dataList.get(index);
        if (dataListBean == null) {
            return;
        }
        // Reports the row's video id, name, free flag and videoParam, with the play source chosen
        // by isPushStart.
        EpisodeTracker.reportEpisodeShow(new VideoPlaySensorBean(isPushStart ? PlaySource.Push : PlaySource.MinePage, dataListBean.videoParam, null, null), dataListBean.videoId, dataListBean.videoName, dataListBean.free);
    }

    // 检查是否选择了某项
    public boolean isSelected(Long id) {
        return selectedIds.contains(id);
    }

    public final void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles one id. Removing always clears select-all; adding sets it only when the count
     * reaches the list size. Both paths rebind the grid through refreshDeleteButton.
     */
    public void toggleSelection(Long id) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            isAllSelected = false;
            binding.titleBar.getLeftText().setText(R.string.v0);
        } else {
            selectedIds.add(id);
            // Example: with 3 rows loaded and 2 ids selected, adding the third gives 3 == 3, so
            // the left text switches to the select-all state.
            if (selectedIds.size() == viewModel.dataList.size()) {
                isAllSelected = true;
                binding.titleBar.getLeftText().setText(R.string.m);
            }
        }
        refreshDeleteButton();
    }

    /**
     * The exit branch restores the back arrow and its click handler, clears the selection and
     * swaps the two view-model visibilities. The enter branch hides the back arrow, turns the left
     * text into a select-all toggle and swaps the visibilities the other way.
     */
    private void toggleEditMode() {
        // 切换编辑模式
        if (isEditMode) {
            binding.titleBar.getRightText().setText(R.string.z);
            isEditMode = false;
            binding.titleBar.getImLeft().setVisibility(View.VISIBLE);
            binding.titleBar.getLeftText().setText("");
            binding.titleBar.getLeftText().setOnClickListener(null);
            //左上角
            binding.titleBar.getBackView().setOnClickListener(this::onBackClick);
            // 恢复右上角箭头 drawableRight
            Drawable rightArrow = ContextCompat.getDrawable(this, R.mipmap.K0);
            binding.titleBar.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
            selectedIds.clear(); // 清空已选择项
            isAllSelected = false;
            //不可编辑，正常结束
            viewModel.loadingVisibility.set(View.VISIBLE);
            viewModel.contentVisibility.set(View.GONE);
        } else {
            binding.titleBar.getRightText().setText(R.string.s);
            isEditMode = true;
            binding.titleBar.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 移除右箭头
            binding.titleBar.getLeftText().setText(R.string.v0);
            binding.titleBar.getImLeft().setVisibility(View.GONE);
            //左上角
            binding.titleBar.getBackView().setOnClickListener(null);
            binding.titleBar.getLeftText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelectAll();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //可编辑
            viewModel.loadingVisibility.set(View.GONE);
            viewModel.contentVisibility.set(View.VISIBLE);
        }
        refreshDeleteButton();
    }

    // 切换全选状态
    public final void toggleSelectAll() {
        // Select-all rebuilds selectedIds from every row currently in dataList. Rows on pages not
        // yet loaded are not included.
        if (!isAllSelected) {
            // 未全选， 点击全选
            isAllSelected = !isAllSelected;
            binding.titleBar.getLeftText().setText(R.string.m);
            selectedIds.clear(); // 清空已选择项
            // 将所有项的ID添加到选中集合中
            for (PlayHistoryApi.DataBean.DataListBean item : viewModel.dataList) {
                selectedIds.add(item.id);
            }
        }
        //如果全选，改为 全不选， 点击全部不选了
        else {
            isAllSelected = !isAllSelected;
            binding.titleBar.getLeftText().setText(R.string.v0);
            selectedIds.clear(); // 清空已选择项
        }
        refreshDeleteButton();
    }

    // 刷新删除按钮显示文本deleteButton titleText
    public final void refreshDeleteButton() {
        // Example: with 4 ids selected the label reads "删除(4)"; with none it reads plain "删除".
        if (selectedIds.isEmpty()) {
            binding.titleText.setText("删除");
        } else {
            binding.titleText.setText("删除(" + selectedIds.size() + ")");
        }
        // Rebinds every row so each one reflects the current selection after any toggle.
        viewModel.adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 批量删除收藏
     */
    public void onclickCollectDelete(View view) {
        // With nothing selected, no dialog is shown and no request is sent.
        if (selectedIds.isEmpty()) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show();
        confirmDialog.setContent(getString(R.string.u), getString(R.string.y), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select-all flag is sent along with the ids, so the request can tell a full
                // deletion from a partial one. The server then clears the whole chase list, so it
                // is sent only once the last page loaded came short, i.e. every record is listed.
                viewModel.batchDeleteHistory(selectedIds, isAllSelected && viewModel.dataList.size() < viewModel.pageOffset + viewModel.pageSize, new Callback<DeletePlayBackHistoryApi.Bean>() {
                    @Override
                    public void onSuccess(DeletePlayBackHistoryApi.Bean bean) {
                        onDeleteSuccess(bean);
                    }

                    public void onDeleteSuccess(DeletePlayBackHistoryApi.Bean bean) {
                        // The event carries the selectedIds list before the next line clears it.
                        EventBus.getDefault().post(new CollectChangeEvent("", "0", selectedIds));
                        selectedIds.clear(); // 清空已选择项
                        // Setting true makes toggleEditMode take its exit branch. Then
                        // loadData(false) reloads from the first page.
                        isEditMode = true; //取相反
                        toggleEditMode();
                        loadData(false);//刷新
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the server message is shown, and edit mode and the selection
                        // stay as they were.
                        ToastUtils.showShort(msg);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Same result as the empty-state button: the home tab event is posted and this screen closes.
     */
    public void onclickGotoHomeCollect(View view) {
        EventBus.getDefault().post(new HomeTabEvent(true));
        finish();
    }
}
