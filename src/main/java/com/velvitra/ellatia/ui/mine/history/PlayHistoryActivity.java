/*
 * Shows the user's play history in three three-column grids for today, yesterday and earlier, and
 * lets the user select entries for batch delete or batch collect. The lists and adapters live in
 * PlayHistoryVM, while selection state lives here in selectedIds, allSelected and
 * collectSucceeded. Edit mode is entered from the title bar's right button or by long-pressing any
 * item, and toggleEditMode clears that state when edit mode is left. After each change,
 * updateBottomBar refreshes the delete counter and collect style, and viewModel.notifyAdapters
 * redraws the grids. loadHistory fetches through the view model: first from initData, then on
 * pull-to-refresh, on retry and after a successful delete or collect.
 */
package com.velvitra.ellatia.ui.mine.history;



import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlaybackHistoryBinding;
import com.velvitra.ellatia.http.NetworkResult;
import com.velvitra.ellatia.http.api.DeletePlayBackHistoryApi;
import com.velvitra.ellatia.http.api.PlayCollectBatchApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.ItemExposureTracker;
import com.velvitra.ellatia.ui.custom.ConfirmDialog;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mine.history.adapter.PlayBackHistoryAdapter;
import com.velvitra.ellatia.ui.mine.history.viewmodel.PlayHistoryVM;
import com.velvitra.ellatia.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import event.HomeTabEvent;

import java.util.ArrayList;

import toast.ActivityToast;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.blankj.utilcode.util.SizeUtils;

public class PlayHistoryActivity extends BaseVMActivity<ActivityPlaybackHistoryBinding, PlayHistoryVM> {
    // 保存所有选中的 id
    public ArrayList<Long> selectedIds = new ArrayList<>();
    // 编辑状态标志
    public boolean editMode = false;
    // 收藏成功后收藏按钮显示为高亮样式
    public boolean collectSucceeded = false;
    // 是否是全选
    public boolean allSelected = false;
    // 曝光跟踪
    public ItemExposureTracker exposureTracker;

    @Override
    public int getLayoutId() {
        return R.layout.G;
    }

    /**
     * Wires the title bar, the three section grids, the refresh layout callbacks and the
     * long-press handlers; the adapters are stored on the view model so notifyAdapters can reach
     * them later.
     */
    @Override
    public void initView() {

        //初始化右侧按钮点击
        TextView right = binding.titleView.getRightText();
        // The same K0 icon on the right edge is set again when edit mode is left and when the list
        // becomes visible, so these three places must stay in step.
        right.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.K0), null);
        right.setCompoundDrawablePadding(SizeUtils.dp2px(6.0F));
        // The right button toggles edit mode both ways; its text and icon change with the mode
        // inside toggleEditMode.
        right.setOnClickListener(this::onEditClick);
        //初始化刷新
        ViewUtils.setupRefreshLayout(binding.refreshLayout);
        //今天
        viewModel.todayAdapter = new PlayBackHistoryAdapter(this, viewModel.todayList);
        // Each section gets its own adapter over its own list, so an adapter position only means
        // something within that section's list.
        binding.playRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.playRecycler.setAdapter(viewModel.todayAdapter);
        //昨天
        viewModel.yesterdayAdapter = new PlayBackHistoryAdapter(this, viewModel.yesterdayList);
        binding.tagRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.tagRecycler.setAdapter(viewModel.yesterdayAdapter);
        //更早
        viewModel.earlierAdapter = new PlayBackHistoryAdapter(this, viewModel.earlierList);
        binding.historyRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.historyRecycler.setAdapter(viewModel.earlierAdapter);


        //刷新控件
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        // No further page is requested here: the footer animation is simply closed after 2000 ms,
        // and every successful loadHistory also marks the footer as having no more data.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore(2000);
            }
        });
        //回调中重新加载历史
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with refresh set to true, the same path used on first
                // load and on retry.
                loadHistory(true);
            }
        });
        //item长按回调 开启编辑并选中 通知页面刷新 今天的item
        viewModel.todayAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Forcing editMode to false makes the next toggle always enter edit mode. If the
                // user is already editing, the current selection is kept, because only leaving
                // clears it; the pressed item is then toggled, so long-pressing an already
                // selected item deselects it.
                editMode = false;
                toggleEditMode();
                // The position is looked up in this section's own list, which is why each of the
                // three listeners reads a different list.
                toggleSelection(viewModel.todayList.get(position).id);
                viewModel.todayAdapter.notifyDataSetChanged();
                return false;
            }
        });


        //item长按回调 开启编辑并选中 通知页面刷新 昨天的item
        viewModel.yesterdayAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                editMode = false;
                toggleEditMode();
                toggleSelection(viewModel.yesterdayList.get(position).id);
                viewModel.yesterdayAdapter.notifyDataSetChanged();
                return false;
            }
        });

        //更早的item
        viewModel.earlierAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, final View view, int position) {
                editMode = false;
                toggleEditMode();
                toggleSelection(viewModel.earlierList.get(position).id);
                viewModel.earlierAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }

    //切换编辑模式
    private void toggleEditMode() {
        // editMode true here means the user is leaving edit mode; false means entering it.
        if (editMode) {
            binding.titleView.getRightText().setText(R.string.z);
            // 关闭编辑模式
            editMode = false;
            // 显示左侧图标
            binding.titleView.getImLeft().setVisibility(View.VISIBLE);
            binding.titleView.getLeftText().setText("");
            // 恢复点击返回功能
            binding.titleView.getBackView().setOnClickListener(this::onBackClick);
            // 恢复右侧按钮图标
            Drawable rightArrow = ContextCompat.getDrawable(this, R.mipmap.K0);
            binding.titleView.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
            // editVisibility is an observable on the view model; it is GONE outside edit mode and
            // VISIBLE inside it.
            viewModel.editVisibility.set(View.GONE);
            // 清空已选ID（取消选择）
            selectedIds.clear();
            allSelected = false;
            collectSucceeded = false;
        } else {
            binding.titleView.getRightText().setText(R.string.s);
            // 进入编辑模式
            editMode = true;
            // 去除右侧图标
            binding.titleView.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewModel.editVisibility.set(View.VISIBLE);
            // 隐藏左侧图标，显示左侧文本
            binding.titleView.getLeftText().setText(R.string.v0);
            binding.titleView.getImLeft().setVisibility(View.GONE);
            // 去除左侧返回功能
            binding.titleView.getBackView().setOnClickListener(null);
            binding.titleView.getLeftText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击“全选”时，执行全选操作
                    toggleSelectAll();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Both branches end here so that the delete counter, the collect style and every grid show
        // the cleared or kept selection.
        updateBottomBar();
        //更新布局
        viewModel.notifyAdapters();
    }

    private void onEditClick(View view) {
        // Clicks on the right title button land here through the method reference set in initView.
        toggleEditMode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载最近看过
     * refresh 为 true 时成功后延迟 500ms 执行 finishLoad
     */
    private void loadHistory(boolean refresh) {
        // On success the refresh spinner stops and the footer is set to follow content with no
        // more data. The refresh flag only decides whether finishLoad is scheduled 500 ms later.
        viewModel.loadHistory(new NetworkResult() {
            @Override
            public void onSuccess(Object result) {
                if (refresh) {
                    binding.refreshLayout.postDelayed(this::finishLoad, 500L);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            public final void finishLoad() {
                ItemExposureTracker tracker = exposureTracker;
            }

            @Override
            public void onFail(String code) {
                // On failure only the refresh spinner is stopped; the footer keeps its earlier
                // state.
                super.onFail(code);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    //全选
    // 切换全选：如果当前未全选，则全选所有，更新左侧 text；否则清空所有选择
    private void toggleSelectAll() {
        // Ids come from viewModel.allList. toggleSelection compares against the size of that same
        // list to decide when a selection counts as all.
        if (!allSelected) {
            allSelected = true;
            binding.titleView.getLeftText().setText(R.string.m);
            // Clearing first keeps ids from being duplicated: with 2 of 5 items already picked,
            // select-all leaves 5 ids, not 7.
            selectedIds.clear();
            for (PlayHistoryApi.DataBean.DataListBean item : viewModel.allList) {
                selectedIds.add(item.id);
            }

        } else {
            allSelected = false;
            binding.titleView.getLeftText().setText(R.string.v0);
            selectedIds.clear();
        }
        // Select-all changes the counter and every grid, so both the bottom bar and all adapters
        // are refreshed.
        updateBottomBar();

        //更新布局
        viewModel.notifyAdapters();
    }

    //更新底部栏显示
    private void updateBottomBar() {
        // 更新删除按钮显示
        if (selectedIds.isEmpty()) {
            binding.historyTitle.setText("删除");
        } else {
            // The label carries the count, for example three picked items give "删除(3)"; with none
            // it is the plain label.
            binding.historyTitle.setText("删除(" + selectedIds.size() + ")");
        }
        if (collectSucceeded) {
            // The highlighted color and icon show only while collectSucceeded is true, which is
            // set only after a successful collect.
            binding.refreshText.setTextColor(getColor(R.color.O));
            Drawable collectIcon = ContextCompat.getDrawable(this, R.mipmap.I0);
            binding.refreshText.setCompoundDrawablesWithIntrinsicBounds(collectIcon, null, null, null);
        } else {
            // Outside a successful collect, the collect text uses color f and icon H0.
            binding.refreshText.setTextColor(getColor(R.color.f));
            Drawable collectIcon = ContextCompat.getDrawable(this, R.mipmap.H0);
            binding.refreshText.setCompoundDrawablesWithIntrinsicBounds(collectIcon, null, null, null);
        }
    }

    @Override
    public void initData() {
        //监听列表显示状态
        viewModel.listVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 只监听 visibility 的变化
                if (sender instanceof ObservableInt) {
                    ObservableInt visibility = (ObservableInt) sender;
                    if (visibility.get() == View.GONE) {
                        // 占位隐藏右侧 Text
                        binding.titleView.getRightText().setText("");
                        binding.titleView.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        binding.titleView.getRightText().setText(R.string.z);
                        // 显示右侧文本和图标
                        Drawable rightArrow = ContextCompat.getDrawable(PlayHistoryActivity.this, R.mipmap.K0);
                        binding.titleView.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
                    }
                }
            }
        });
        // The status layout is attached around the refresh layout. Retry reloads the history; the
        // empty-state button posts a HomeTabEvent and then closes this page.
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                // 重试加载
                loadHistory(true);
            }

            @Override
            public void onEmptyButtonClick() {
                //发送事件后关闭页面
                EventBus.getDefault().post(new HomeTabEvent(true));
                finish();
            }
        });
        viewModel.setStatusBackground(R.color.h0);
        viewModel.setStatusType(1);
        //查询最近看过
        loadHistory(true);
    }


    /**
     * Kept public and final because it is passed as a method reference to the back view when edit
     * mode is left.
     */
    public final void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 是否已选中
     */
    public boolean isSelected(Long id) {
        // selectedIds holds boxed Long values, and contains compares them with equals, so ids
        // match by value, not by object.
        return selectedIds.contains(id);
    }


    // 切换选择某个元素
    public void toggleSelection(Long id) {
        // Because id is a Long object, remove picks remove(Object) and takes out the matching id
        // rather than treating it as an index.
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            allSelected = false; // 取消一个，全选状态也要取消
            binding.titleView.getLeftText().setText(R.string.v0);
        } else {
            selectedIds.add(id);
            // Full selection is only checked when adding: with allList holding 4 items, picking
            // the fourth id sets allSelected and switches the left text.
            if (selectedIds.size() == viewModel.allList.size()) {
                // 如果选择的数量等于总数量，视为全选
                allSelected = true;
                binding.titleView.getLeftText().setText(R.string.m);
            }
        }
        // 更新删除按钮显示
        updateBottomBar();
    }


    /**
     * 删除按钮
     *
     * @param view
     */
    public void onclickDelete(View view) {
        // With nothing selected the button does nothing and no dialog is shown.
        if (selectedIds.isEmpty()) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show();
        // Deletion only starts from the dialog's confirm listener; allSelected is passed as the
        // last argument so the view model is told whether everything was picked.
        confirmDialog.setContent(getString(R.string.u), getString(R.string.y), new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                viewModel.deleteHistory(selectedIds, new Callback<DeletePlayBackHistoryApi.Bean>() {
                    @Override
                    public void onSuccess(DeletePlayBackHistoryApi.Bean result) {
                        // 删除成功后的处理
                        selectedIds.clear();
                        // Setting the flag to true makes the toggle always leave edit mode.
                        // Leaving clears selectedIds, allSelected and collectSucceeded and
                        // restores the title bar.
                        editMode = true;
                        toggleEditMode();
                        // Reloads with refresh set to false, so no delayed finishLoad is
                        // scheduled.
                        loadHistory(false);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // On failure, edit mode and the current selection are left as they were,
                        // so the user can try again.
                        ToastUtils.showShort(message);
                    }
                }, allSelected);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 收藏按钮
     *
     * @param view
     */
    public void onclickBranchCollect(View view) {
        // With nothing selected the button does nothing and no request is sent.
        if (selectedIds.isEmpty()) {
            return;
        }
        viewModel.collectVideos(selectedIds, new Callback<PlayCollectBatchApi.DataBean>() {
            @Override
            public void onSuccess(PlayCollectBatchApi.DataBean result) {
                // 收藏成功后的处理
                collectSucceeded = true;
                // collectSucceeded is already true at this point, so updateBottomBar switches the
                // collect text to the highlighted color and icon.
                updateBottomBar();
                ActivityToast.show(PlayHistoryActivity.this);
                // 延迟刷新列表
                binding.refreshText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新加载历史列表
                        selectedIds.clear();
                        // Leaving edit mode resets collectSucceeded to false, so the highlighted
                        // collect style set on success lasts only this 200ms.
                        editMode = true;
                        toggleEditMode();
                        // As after a delete, the history is reloaded without the delayed
                        // finishLoad.
                        loadHistory(false);
                    }
                }, 200L); // 延迟200ms
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure, the selection and edit mode are kept and only the server message is
                // shown.
                ToastUtils.showShort(message);
            }
        });
    }

}
