/*
 * Shows a three-column grid of records from PremiumVM for teenager mode and locks use behind a
 * daily countdown and a TeenagerOffDialog. initView builds the adapter, dialog and refresh layout,
 * and resets the stored "mCountDownTime" budget when the cached day is not today. initData
 * subscribes to the view model's LiveData and requests the first page. Each onResume reloads the
 * teenager config and then either starts the shared countdown or shows the lock dialog. The
 * countdown ViewModel comes from GlobalScope's store, which this activity clears in onDestroy.
 */
package com.velvitra.ellatia.ui.adolescent;

import app.teenager.dialog.TeenagerOffDialog;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPremiumBinding;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.adolescent.adapter.PremiumAdapter;
import com.velvitra.ellatia.ui.adolescent.viewmodel.GlobalScope;
import com.velvitra.ellatia.ui.adolescent.viewmodel.PremiumVM;
import com.velvitra.ellatia.ui.adolescent.viewmodel.TeenagerCountdownTimeViewModel;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.TimerState;
import com.velvitra.ellatia.utils.UseTimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

public class PremiumActivity extends BaseVMActivity<ActivityPremiumBinding, PremiumVM> implements OnRefreshListener,
        OnLoadMoreListener {
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * closes every activity.
     */
    private long lastBackPressTime;
    /**
     * Taken from GlobalScope's store rather than this activity's, so the same instance is returned
     * to any code using that store until onDestroy clears it.
     */
    private TeenagerCountdownTimeViewModel countdownViewModel;
    private PremiumAdapter adapter;
    /**
     * Lock dialog shown when the time budget is spent or the config reports timing; most show
     * calls check isShowing first so it is not shown twice.
     */
    private TeenagerOffDialog dialog;

    @Override
    public void onDestroy() {
        // Discards the shared countdown ViewModel, so the next ViewModelProvider lookup on
        // GlobalScope creates a fresh one.
        GlobalScope.getInstance().getViewModelStore().clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms is stored; a press at 11500 (gap 1500) exits; a press
            // at 12500 instead (gap 2500) shows the toast again and restarts the window.
            if (currentTime - lastBackPressTime > 2000) {
                // 显示 Toast 提示
                showToast(getResources().getString(R.string.press_again_to_exit));
                lastBackPressTime = currentTime; // 更新点击时间
                return false; // 阻止默认行为
            } else {
                // 退出整个应用
                ActivityUtils.finishAllActivities();
                return true; // 消耗事件
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result arrives later through teenagerConfigEvent, observed in initData.
        viewModel.loadTeenagerConfig();
        refreshLockState();
    }

    private void refreshLockState() {
        // The countdown starts only if the cached config is not timing and either the usage limit
        // is not reached or the dialog is already up; otherwise the dialog is shown. dialog must
        // already be set by initView.
        if (!AppConfigCache.getTeenagerConfig().isTimeIng() && (!DateUtils.isUsageLimitReached() || dialog.isShowing())) {
            startCountdown();
        } else {
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium;
    }

    @Override
    public void initData() {
        // Observed with this activity as owner, so updates from the shared timer stop reaching
        // this screen once it is destroyed.
        countdownViewModel.getCountdown().observe(this, new Observer<TimerState>() {
            @Override
            public void onChanged(TimerState state) {
                // A finished timer shows the lock dialog once; a running one only logs the
                // remaining milliseconds.
                if (state instanceof TimerState.FinishedState) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else if (state instanceof TimerState.RunningState) {
                    Log.i("teenagerCountdown", "倒计时：" + ((TimerState.RunningState) state).getRemainingMillis());
                }
            }
        });

        viewModel.loadingState.observe(this, this::onLoadFinished);
        viewModel.refreshEvent.observe(this, this::onRefreshFinished);
        viewModel.loadMoreEvent.observe(this, this::onLoadMoreFinished);

        // isEmpty turns the refresh layout's no-more-data state on or off; a footer view is
        // inflated and added on each emission while the adapter holds data.
        viewModel.emptyState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                if (!adapter.getData().isEmpty()) {
                    View view = LayoutInflater.from(MyApplication.context).inflate(R.layout.layout_list_footer, null);
                    adapter.addFooterView(view);
                }
                binding.refreshLayout.setNoMoreData(isEmpty);
            }
        });

        viewModel.teenagerConfigEvent.observe(this, new Observer<TeenagerConfigBean>() {
            @Override
            public void onChanged(TeenagerConfigBean teenagerConfigBean) {
                // A timing config locks the screen; otherwise, when the server switch is 0 but the
                // local flag is still on, teenager mode is switched off locally and the user
                // returns to MainActivity.
                if (teenagerConfigBean.isTimeIng() && !dialog.isShowing()) {
                    dialog.show();
                } else if (teenagerConfigBean.getTeenagerSwitch() == 0 && CloudPrefs.getBoolean2(PremiumActivity.this, "teenagerSwitch")) {
                    // Example: a 40-minute budget is 2,400,000 ms; if "usedTime" was stored
                    // 600,000 ms ago, the saved remaining time is 1,800,000 ms.
                    long usedMillis = System.currentTimeMillis() - SPUtils.getInstance().getLong("usedTime");
                    SPUtils.getInstance().put("mCountDownTime", UseTimeUtils.getUseTimeOrDefault() * 60 * 1000L - usedMillis);
                    CloudPrefs.putBoolean(PremiumActivity.this, "teenagerSwitch", false);
                    startActivity(new Intent(PremiumActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        // Same first-page load that onRefresh triggers.
        viewModel.loadRecords(true);
    }

    /**
     * Ends both refresh and load-more animations, sets the empty view if the adapter is still
     * empty, then replaces the list with viewModel.records.
     */
    public final void onLoadFinished(Boolean isEmpty) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
        adapter.setList(viewModel.records);
    }

    public final void onRefreshFinished(List<PremiumApi.DataDTO.RecordsDTO> newList) {
        binding.refreshLayout.finishRefresh();
    }

    private void onLoadMoreFinished(List<PremiumApi.DataDTO.RecordsDTO> newList) {
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * The adapter displays this view only while its list is empty.
     */
    public final void showEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyText.setText("暂无数据");
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initView() {
        // On a new cached day the remaining budget resets to the full minutes in milliseconds,
        // e.g. 30 minutes gives 1,800,000.
        if (!DateUtils.isCacheDayToday()) {
            SPUtils.getInstance().put("mCountDownTime", UseTimeUtils.getUseTimeOrDefault() * 60 * 1000L);
        }
        // Must run before initData observes countdownViewModel.
        countdownViewModel = new ViewModelProvider(GlobalScope.getInstance()).get(TeenagerCountdownTimeViewModel.class);
        adapter = new PremiumAdapter(viewModel.records);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);

        dialog = new TeenagerOffDialog(this, true);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures start disabled, so the onRefresh and onLoadMore listeners set above fire
        // only once they are enabled.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        binding.listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PremiumActivity.this, TeenagerStatusActivity.class));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Sends the whole current list as JSON plus the clicked record's id to
        // TeenagerPlayActivity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PremiumActivity.this, TeenagerPlayActivity.class);

                intent.putExtra("list", new Gson().toJson(PremiumActivity.this.adapter.getData()));
                intent.putExtra("videoId",
                        ((PremiumApi.DataDTO.RecordsDTO) PremiumActivity.this.adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    public final void startCountdown() {
        // Falls back to the full daily budget when nothing is stored yet.
        long countDownTime = SPUtils.getInstance().getLong("mCountDownTime", UseTimeUtils.getUseTimeOrDefault() * 60 * 1000L);
        // Zero or less means the budget is spent, so the dialog is shown; a positive value starts
        // the timer only while the local teenagerSwitch flag is on, and otherwise nothing happens.
        if (countDownTime <= 0) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (CloudPrefs.getBoolean2(PremiumActivity.this, "teenagerSwitch")) {
            countdownViewModel.startCountdown(countDownTime);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true, as in the first load in initData.
        viewModel.loadRecords(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false marks a load-more request, unlike refresh and the first load.
        viewModel.loadRecords(false);
    }
}
