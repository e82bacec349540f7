/*
 * Runs the welfare task page: a RecyclerView of task rows backed by the view model's dataList,
 * with a balance header, a withdraw button and a sign-in dialog. initView wires the LiveData
 * observers and initData builds the list, scroll behaviour and status layout; onResume reloads the
 * account and task list, which comes back through taskListLoaded into refreshData. A row tap
 * reaches onTaskAction, which stores taskType, taskNameC and currentTaskId in fields and then
 * starts an ad, a navigation, finishTask or requestGetReward; those requests read the same fields,
 * so the fields must be set first. Results posted to finishTaskResult, doubleTaskResult and
 * getRewardResult are routed to finishTask, requestDoubleReward or requestGetReward, and each
 * successful request reloads the account and the task list.
 */
package com.velvitra.ellatia.ui.fragment;



import ad.config.AdPosition;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentWelfares2Binding;
import com.velvitra.ellatia.http.api.FinishDoubleTaskApi;
import com.velvitra.ellatia.http.api.FinishTaskApi;
import com.velvitra.ellatia.http.api.GetRewardApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.home.EnablePushPopup;
import com.velvitra.ellatia.model.settings.AgreementActivity;
import com.velvitra.ellatia.model.settings.SettingLink;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.fragment.adapter.WelfaresAdapter2;
import com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM2;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.mine.WelfaresActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.withdrawal.WithdrawalActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.dialog.ExchangeCoinsDialog;
import app.dialog.MoneyShowDialog;
import app.dialog.TaskGoldShowDialog;

import discover.TabSwitchEvent;


import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;

import app.ui.util.NetworkUtils;


import withdrawal.dialog.TaskDialog;

import app.storage.CloudPrefs;

import app.task2.TaskType;

import toast.ActivityToast;

import welfare.WelfareItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.blankj.utilcode.util.NotificationUtils;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.utils.JsonUtils;
import event.HomeTabEvent;
import event.ShareResultEvent;
import com.blankj.utilcode.util.TimeUtils;

/**
 * Acts as WelfaresAdapter2's action listener, so row taps, jump links and wallet and login entries
 * from the adapter land here; it is registered in initData and cleared in onDestroyView.
 */
public class WelfaresFragment2 extends BaseVMFragment<FragmentWelfares2Binding, WelfaresVM2> implements WelfaresAdapter2.WelfareActionListener {
    public WelfaresAdapter2 adapter;
    /**
     * currentTaskId, taskType and taskNameC describe the task being acted on. Each tap or sign
     * dialog action overwrites them, and finishTask, requestGetReward and requestDoubleReward read
     * them later, so a request uses whatever values are current when it starts. earnViewCache is
     * reloaded from CloudPrefs on each resume and is the key into popupShownMap.
     */
    public String earnView, earnViewCache, currentTaskId, taskType = "", taskNameC = "";
    public boolean doubleRewardEnabled;
    public TaskDialog taskDialog;
    /**
     * Maps earnViewCache to the time from TimeUtils.getNowString when the sign dialog was last
     * shown automatically. Each resume with a login token replaces it with the JSON stored under
     * welfareSignKey, and each auto-popup writes it back.
     */
    public HashMap popupShownMap = new HashMap(); //key-id  value-弹窗时间
    /**
     * Vertical scroll offset in pixels, set to 100dp through ScreenUtils.dpToPx in initData, that
     * the scroll listener compares against to hide or show the bottom bar.
     */
    public int scrollThreshold;
    /**
     * True between onResume and onPause; showShareSignDialog returns without doing anything while
     * it is false.
     */
    public boolean resumed;

    /**
     * Stores earnView under the "earn_view" key, and onArgumentsReceived reads it back under the
     * same key, so the two strings must match.
     */
    public static WelfaresFragment2 newInstance(String earnView) {
        WelfaresFragment2 fragment = new WelfaresFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("earn_view", earnView);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onArgumentsReceived(final Bundle arguments) {
        // In this class earnView is only used as the from-name of the earn_view tracking event.
        earnView = arguments.getString("earn_view");
        //埋点
        new EarnEvent.EarnEventBuilder("earn_view")
                .setFromName(earnView)
                .build()
                .track();
    }

    @Override
    public int getLayoutId(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return R.layout.O1;
    }

    @Override
    public void initView() {
        // Each observer is bound to this fragment's lifecycle. The Boolean from taskListLoaded is
        // not read, because refreshData rereads dataList.
        viewModel.taskListLoaded.observe(this, this::refreshData);
        // 任务结果监听
        viewModel.finishTaskResult.observe(this, this::onTaskFinishResult);
        // 双倍奖励监听
        viewModel.doubleTaskResult.observe(this, this::onDoubleTaskResult);
        // 领取奖励监听
        viewModel.getRewardResult.observe(this, this::onRewardResult);

        // 签到弹窗
        viewModel.signTask.observe(this, new Observer<TaskListApi.Bean.TaskListBean>() {
            @Override
            public void onChanged(final TaskListApi.Bean.TaskListBean task) {
                // The sign dialog pops up automatically only for a logged-in user whose sign task
                // has done status 1.
                if (!isLoggedIn()) {
                    return;
                }
                if (task.getDoneStatus() == 1) {
                    boolean shouldPopup = false;

                    // When history exists, shouldPopup is true if the entry for earnViewCache
                    // holds a timestamp from today, and true blocks the dialog. This limits the
                    // automatic popup to once per day for each key.
                    if (EmptyChecker.isNotEmpty(popupShownMap)) {
                        String lastPopupTime = (String) popupShownMap.get(earnViewCache);

                        shouldPopup = EmptyChecker.isNotEmpty(lastPopupTime) && TimeUtils.isToday(lastPopupTime);
                    } else{
                        // With no stored history a new map is created, and the dialog is blocked
                        // only if viewModel.signedToday is true. Example: the map is empty and
                        // signedToday is false, so the dialog shows and today's time is saved
                        // under earnViewCache.
                        popupShownMap = new HashMap();

                        shouldPopup = viewModel.signedToday;
                    }

                    if(!shouldPopup){
                        // showShareSignDialog can still return without showing anything, for
                        // example when the page is not resumed or signTask is empty, yet the
                        // timestamp below is saved anyway and blocks further automatic popups that
                        // day.
                        showShareSignDialog();

                        String currentTime = TimeUtils.getNowString();
                        popupShownMap.put(earnViewCache, currentTime);
                        String json = JsonUtils.toJson(popupShownMap);
                        // The whole map is saved as JSON under welfareSignKey, the same key that
                        // onResume reads back.
                        CloudPrefs.putString(requireContext(), WelfareConfig.welfareSignKey, json);
                    }
                }
            }
        });

        viewModel.mainTabRefresh.observe(this, this::onMainTabRefresh);
    }

    @Override
    public void initData() {

        // 设置内边距
        binding.f.setPadding(ScreenUtils.dpToPx(requireContext(), requireActivity() instanceof WelfaresActivity ? 40 : 14), 0, ScreenUtils.dpToPx(requireContext(), 14), ScreenUtils.dpToPx(requireContext(), 16));

        scrollThreshold = ScreenUtils.dpToPx(requireContext(), 100);

        // RecyclerView 和 Adapter
        adapter = new WelfaresAdapter2(viewModel.dataList);
        // The adapter is built on viewModel.dataList, the same list that refreshData passes to
        // setList and that refreshBalance reads at index 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.g.setLayoutManager(layoutManager);
        binding.g.setAdapter(adapter);
        // 始终允许越界滚动
        binding.g.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adapter.setListener(this);
        viewModel.init();
        // The header view is installed through the adapter, and its rules link opens the same
        // OnlineEarningRules page as the title bar's right text.
        addHeaderView();
        binding.d.getRightText().setOnClickListener(view -> {
            // 跳转页面逻辑
            AgreementActivity.launch(SettingLink.OnlineEarningRules);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.g.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recyclerView.computeVerticalScrollOffset();
                // Each branch fires only when no animation is running and binding.f's visibility
                // matches its test, and binding.d's visibility changes with it. Both calls receive
                // minus half of binding.f's height; for example, a 120px bar gives -60f.
                if (offset > scrollThreshold && !viewModel.animating && binding.f.getVisibility() != View.VISIBLE) {
                    viewModel.hideBottomBar(binding.f, -(binding.f.getHeight() / 2f));
                    binding.d.setVisibility(View.INVISIBLE);
                } else if (offset <= scrollThreshold && !viewModel.animating && binding.f.getVisibility() == View.VISIBLE) {
                    viewModel.showBottomBar(binding.f, -(binding.f.getHeight() / 2f));
                    binding.d.setVisibility(View.VISIBLE);
                }
            }
        });

        // 初始化状态布局
        viewModel.initStatusLayout(binding.a, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                // Retrying from the status layout's error screen reloads only the task list, not
                // the account.
                viewModel.loadTaskList();
            }

            @Override
            public void onEmptyButtonClick() {

            }
        });

        binding.e.setOnClickListener(this::onWithdrawClick);
    }

    // 处理任务数据刷新
    private void refreshData(Boolean loaded) {
        // The task rows are enabled according to signedToday and the list is reset from dataList.
        // refreshBalance then reads dataList index 0, so after a load the list must start with a
        // WelfareItem.
        adapter.setTaskEnabled(viewModel.signedToday);
        adapter.setList(viewModel.dataList);
        refreshBalance();
    }

    // 处理任务完成结果
    private void onTaskFinishResult(Boolean success) {
        if (success) {
            // true runs finishTask with the current taskType and currentTaskId; false shows string
            // X0 after a 500ms delay.
            finishTask();
        } else {
            showToastWithDelay(getString(R.string.X0));
        }
    }

    // 处理双倍任务结果
    private void onDoubleTaskResult(Boolean success) {
        // Same pattern as onTaskFinishResult: true calls requestDoubleReward, which sends
        // viewModel.getDoubleParam(); false shows X0.
        if (success) {
            requestDoubleReward();
        } else {
            showToastWithDelay(getString(R.string.X0));
        }
    }

    // 处理领取奖励结果
    private void onRewardResult(Boolean success) {
        if (success) {
            // true claims the reward for currentTaskId through requestGetReward.
            requestGetReward();
        } else {
            showToastWithDelay(getString(R.string.X0));
        }
    }

    // 处理主页刷新
    private void onMainTabRefresh(Boolean refresh) {
        // Only when the host is MainActivity, signedToday is passed to onHomeVisibilityChanged;
        // with any other host this does nothing.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).onHomeVisibilityChanged(viewModel.signedToday);
        }
    }

    // 处理提现按钮点击
    private void onWithdrawClick(View view) {
        // The login check and the launch of WithdrawalActivity happen in onWalletClick; the click
        // is then reported to Sensors auto-tracking.
        onWalletClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 添加列表头部
    public final void addHeaderView() {
        // Inflated with a null parent, so the root of R.layout.R3 gets no layout params from a
        // container.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.R3, null);
        adapter.setHeaderView(view);
        view.findViewById(R.id.rk).setOnClickListener(headerView -> {
            AgreementActivity.launch(SettingLink.OnlineEarningRules);
            SensorsDataAutoTrackHelper.trackViewOnClick(headerView);
        });
    }

    // 刷新金币和现金余额
    public final void refreshBalance() {
        try {
            // Both texts come from the first element of dataList cast to WelfareItem. An empty
            // list, a different first element or a null account throws, and the exception is
            // rethrown unchecked. The gold value goes through Long.valueOf and MessageFormat's
            // "{0}", which adds locale grouping; for example, 12345 shows as "12,345" in an
            // English locale.
            binding.b.setText(MessageFormat.format("{0}",
                    Long.valueOf(((WelfareItem) viewModel.dataList.get(0)).getAccount().getGlodAccount())));
            binding.c.setText(MessageFormat.format("{0}元",
                    ((WelfareItem) viewModel.dataList.get(0)).getAccount().getCashAmountYuan()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final void requestPushPermissionPopup() {
        // pushPopupShown is set before the popup shows. onResume reads it to skip reloading and,
        // once notifications are on, to call requestNotificationPermission, which finishes the
        // task. Touching outside, pressing back or dragging cannot dismiss the popup.
        viewModel.pushPopupShown = true;
        EnablePushPopup popup = new EnablePushPopup(requireContext());
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.TRUE)
                .isDarkTheme(true)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }

    public final void requestGetReward() {
        // Claims the reward for currentTaskId and taskType. NEW_VIDEO shows the yuan amount in a
        // MoneyShowDialog. Other types check rewardDouble: 1 opens the double-reward dialog, and
        // any other value shows the reward as a toast after 500ms. Success and failure both reload
        // the task list; only success also reloads the account.
        viewModel.getReward(currentTaskId, taskType, new Callback<GetRewardApi.Bean>() {
            @Override
            public void onSuccess(final GetRewardApi.Bean data) {
                if (taskType.equals(TaskType.NEW_VIDEO.getKey())) {
                    MoneyShowDialog dialog = new MoneyShowDialog(requireContext());
                    dialog.show();
                    dialog.setMoneyText(data.getRewardYuan());
                } else {
                    // Example: rewardDouble 1 opens the dialog with the reward and
                    // rewardDoubleText; rewardDouble 0 shows a toast with the reward as text, such
                    // as "100".
                    doubleRewardEnabled = (data.getRewardDouble() == 1);

                    if (doubleRewardEnabled) {
                        showDoubleRewardDialog(data.getReward(), data.getRewardDoubleText());
                    } else {
                        // 提示奖励已到账
                        showRewardToastDelayed(data.getReward() + "");
                    }
                }
                // 刷新任务数据
                viewModel.loadUserAccount();

                // 刷新任务列表
                viewModel.loadTaskList();
            }

            @Override
            public void onFailure(final int code, final String msg) {
                showToastWithDelay(msg);

                // When viewModel is null, only the delayed toast is scheduled.
                if (viewModel == null) {
                    return;
                }

                // 刷新任务数据
                viewModel.loadTaskList();
            }
        });
    }

    // 触发完成任务
    private void finishTask() {
        // Completes currentTaskId and taskType on the server. Status 2 means done: DAY_EXCHANGE
        // gets the exchange dialog, DAY_SLEEP_SIGN shows nothing, and other types use the item's
        // reward in the same double-or-toast choice as requestGetReward. Any other status shows
        // the server message. Failure only shows a toast and does not reload.
        viewModel.finishTask(currentTaskId, taskType, new Callback<FinishTaskApi.Bean>() {
            @Override
            public void onSuccess(final FinishTaskApi.Bean data) {
                // 任务完成
                if (data.getStatus() == 2) {
                    if (taskType.equals(TaskType.DAY_EXCHANGE.getKey())) {
                        showRewardDialog(data);
                    } else if (taskType.equals(TaskType.DAY_SLEEP_SIGN.getKey())) {
                        // 睡觉打卡
                        // 不提示
                    } else {
                        doubleRewardEnabled = (data.getItem().getRewardDouble() == 1);

                        if (doubleRewardEnabled) {
                            showDoubleRewardDialog(data.getItem().getReward(), data.getRewardDoubleText());
                        } else {
                            //提示领取成功
                            showRewardToastDelayed(data.getItem().getReward() + "");
                        }
                    }
                } else {
                    //提示任务未完成
                    showToastWithDelay(data.getMessage());
                }

                // 刷新任务数据
                viewModel.loadUserAccount();

                // 刷新任务列表
                viewModel.loadTaskList();
            }

            @Override
            public void onFailure(final int code, final String msg) {
                showToastWithDelay(msg);
            }
        });
    }

    // 提示奖励已到账
    public final void showRewardDialog(final FinishTaskApi.Bean result) {
        // The dialog gets this fragment and the reward as text. Its callback passes null to
        // openMainTab, which is harmless because openMainTab never reads its argument.
        ExchangeCoinsDialog dialog = new ExchangeCoinsDialog(requireContext(), true, this, result.getItem().getReward() + "");
        dialog.setCallback(() -> openMainTab(null));
        dialog.show();
    }

    public final void showDoubleRewardDialog(final int reward, final String rewardDoubleText) {
        // The pop_view event is tracked when the dialog is built and pop_click on confirm. Confirm
        // reports doubleWelfare and plays the double-rewards ad only when doubleAdId is not empty;
        // otherwise it shows a failure toast.
        TaskGoldShowDialog dialog = new TaskGoldShowDialog(requireContext(), new TaskGoldShowDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (EmptyChecker.isNotEmpty(viewModel.doubleAdId)) {
                    new EarnEvent.EarnEventBuilder("pop_click")
                            .setETaskName(taskNameC)
                            .build()
                            .track();

                    viewModel.reportTaskClick("doubleWelfare");

                    viewModel.showRewardAd(requireActivity(), AdPosition.AD_POSITION_DOUBLE_REWARDS, viewModel.doubleAdId);
                } else {
                    showToastWithDelay("观看广告失败");
                }
            }
        });

        new EarnEvent.EarnEventBuilder("pop_view")
                .setETaskName(taskNameC)
                .build()
                .track();

        dialog.show();
        dialog.showReward(reward, rewardDoubleText);
    }

    public final void requestDoubleReward() {
        // Requests the doubled reward for the current task with viewModel.getDoubleParam(). On
        // success any sign dialog is dismissed, and isRewardDouble chooses between a toast of
        // rewardDoubleGot and the server message. Success reloads the account and the list,
        // failure only the list, and in both cases only while viewModel is not null.
        viewModel.finishDoubleTask(currentTaskId, taskType, viewModel.getDoubleParam(), new Callback<FinishDoubleTaskApi.Bean>() {
            @Override
            public void onSuccess(final FinishDoubleTaskApi.Bean data) {
                if (taskDialog != null) {
                    taskDialog.dismiss();
                }
                if (data.isRewardDouble()) {
                    //提示领取成功
                    showRewardToastDelayed(data.getRewardDoubleGot() + "");
                } else {
                    // 提示未完成
                    showToastWithDelay(data.getMessage());
                }
                // 刷新任务数据
                if (viewModel != null) {
                    viewModel.loadUserAccount();
                    viewModel.loadTaskList();
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                showToastWithDelay(msg);
                if (viewModel != null) {
                    viewModel.loadTaskList();
                }
            }
        });
    }

    // 跳转到任务详情页回调
    @Override
    public void onJump(final String url) {
        // 跳转到活动中心
        ActivityCenterActivity.startWithUrl(url);
    }

    // 任务按钮点击回调
    @Override
    public void onTaskAction(
            final TaskListApi.Bean.TaskListBean clickedTask,
            final int clickIndex,
            final TaskType type,
            final TaskListApi.Bean.TaskListBean.ItemListBean clickedItem,
            final int itemClickIndex
    ) {
        // doubleRewardEnabled, taskType, taskNameC and doubleAdId are reset from the tapped task
        // before the empty and login checks, so they change even when the tap goes no further.
        doubleRewardEnabled = false;

        taskType = clickedTask.getTaskType();

        taskNameC = clickedTask.getTaskNameC();

        try {
            // Any exception in this chain, such as a null ad config, is caught and logged, and
            // doubleAdId keeps its previous value.
            viewModel.doubleAdId = clickedTask.getRewardAdvertiseConfigVO().getAndroidAdId();
        } catch (Exception e) {
            Log.e("WelfaresFragment2", "doubleAdId为空");
        }

        // A tap on an empty task stops here; a logged-out user is sent to one-key login instead.
        if (EmptyChecker.isEmpty2(clickedTask)) {
            return;
        }

        if (!isLoggedIn()) {
            onEntryClick();
            return;
        }

        // Every tap that passes the checks is reported with the raw task type string. The switch
        // uses the TaskType argument, while the requests send the taskType string copied above.
        viewModel.reportTaskClick(taskType);

        switch (type) {
            case NEW_WITHDRAW:
                // 今天提现
                onWalletClick();
                break;
            case NEW_VIDEO:
            case DAY_VIDEO:
                // 视频任务
                if (EmptyChecker.isNotEmpty(clickedItem)) {
                    // A tap on an item records its id and claims the reward only at status 2;
                    // other statuses do nothing.
                    currentTaskId = clickedItem.getId();
                    if (clickedItem.getStatus() == 2) {
                        requestGetReward();
                    }
                } else {
                    // A row tap with done status 4 claims the first item at status 2 through
                    // selectItemAndReward; any other done status sends the user to the theater
                    // tab.
                    if (clickedTask.getDoneStatus() == 4) {
                        clickedTask.getItemList()
                                .stream()
                                .filter(Objects::nonNull)
                                .filter(WelfaresFragment2::isItemDoneB)
                                .findFirst()
                                .ifPresent(this::selectItemAndReward);
                    } else {
                        openMainTab(clickedTask);
                    }
                }
                break;
            // Opens the sign dialog directly, which still returns early if the page is not resumed
            // or signTask is empty.
            case DAY_SIGN:
                // 弹出签到信息框
                showShareSignDialog();

                break;
            // currentTaskId is taken from the first item at status 1 before the ad plays. If no
            // such item exists, currentTaskId keeps its previous value and the ad still plays with
            // watchAdId.
            case DAY_AD_VIEW:
                // 查找状态为1
                clickedTask.getItemList().stream().filter(Objects::nonNull).filter(WelfaresFragment2::isItemInProgressA)
                        .findFirst()
                        // 触发Action
                        .ifPresent(this::selectItemForAdView);
                // 触发广告
                viewModel.showRewardAd(requireActivity(), AdPosition.AD_POSITION_WATCH_ADVERTISE_GOLD, viewModel.watchAdId);
                break;
            // Same flow as DAY_AD_VIEW, but with the shopping ad position and the task's own ad
            // config id; a null advertise config throws.
            case DAY_BROWSE_MALL:
                clickedTask.getItemList().stream().filter(Objects::nonNull).filter(WelfaresFragment2::isItemInProgressB).findFirst().ifPresent(this::selectItemForMall);
                viewModel.showRewardAd(requireActivity(), AdPosition.AD_POSITION_SHOPPING_GOLD, clickedTask.getAdvertiseConfigVO().getAndroidAdId());
                break;
            case DAY_VIEW_RECOMMEND:
                // itemClickIndex == -1 means the task row itself was tapped rather than a recommended video.
                // With done status 4 that tap claims the reward for clickedItem. Any other itemClickIndex is used
                // as an index into clickedItem's recommend list.
                if (clickedTask.getDoneStatus() == 4 && EmptyChecker.isNotEmpty(clickedItem) && itemClickIndex == -1) {
                    currentTaskId = clickedItem.getId();
                    requestGetReward();
                    break;
                }
                if (clickedItem == null || itemClickIndex == -1) {
                    openMainTab(clickedTask);
                } else {
                    TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean video = clickedItem
                            .getRecommendVedioList()
                            .get(itemClickIndex);

                    // ActivityStack is asked to finish PlayActivity before the chosen video is
                    // launched with an empty second argument and a null third. When the host is
                    // WelfaresActivity, the host is finished as well.
                    ActivityStack.getInstance().finishActivitiesOf(PlayActivity.class);
                    //跳转剧集
                    PlayActivity.launchWithVideoParam(video.getVideoId(), "", null);

                    if (requireActivity() instanceof WelfaresActivity) {
                        requireActivity().finish();
                    }
                }
                break;
            case DAY_SHARE_FRIEND:

                // With no connection, a long toast shows and nothing else happens.
                if (!NetworkUtils.isConnected(requireContext())) {
                    ToastHelper.showLongToast("当前无网络可用");
                    break;
                }

                // 查找状态为1
                Optional<TaskListApi.Bean.TaskListBean.ItemListBean> shareItem = clickedTask
                        .getItemList()
                        .stream()
                        .filter(Objects::nonNull)
                        .filter(WelfaresFragment2::isItemInProgressC)
                        .findFirst();

                if (shareItem.isPresent()) {
                    // Only an item at status 1 starts a share. Its id becomes currentTaskId before
                    // the config check, so an empty config list returns with currentTaskId changed
                    // and nothing shown.
                    currentTaskId = shareItem.get().getId();

                    List<TaskListApi.Bean.TaskListBean.ShareVideoConfig> shareVideoConfigList = clickedTask.getShareVideoConfig();

                    // 视频为空就不进行操作了
                    if (EmptyChecker.isEmpty2(shareVideoConfigList)) {
                        return;
                    }

                    // 剧集和视频取自同一条配置
                    int index = new Random().nextInt(shareVideoConfigList.size());

                    // The index is uniform over the configs; for example, 3 configs give 0, 1 or
                    // 2. The video id is parsed from a string, so a non-numeric id throws
                    // NumberFormatException.
                    long videoId = Long.parseLong(shareVideoConfigList.get(index).getVideoId());

                    long videoEpisodeId = shareVideoConfigList.get(index).getVideoEpisodeId();

                    ShareDialog shareDialog = new ShareDialog(videoId, videoEpisodeId, true);

                    // "WelfaresFragment" is the same substring that eventSubscriber requires in
                    // event.source.
                    shareDialog.setShareText("WelfaresFragment");

                    // onShareResult only registers eventSubscriber; the task is finished when a
                    // matching ShareResultEvent arrives.
                    shareDialog.setResultListener(this::onShareResult);

                    shareDialog.showNow(getParentFragmentManager(), "ShareDialog");
                }
                break;
            case DAY_RICE_SUBSIDY:
                // With no item, the theater tab opens. Status 6 plays the reissue ad with the
                // task's ad config, status 1 finishes the task at once, and other statuses do
                // nothing.
                if (EmptyChecker.isEmpty2(clickedItem)) {
                    openMainTab(clickedTask);
                } else {
                    currentTaskId = clickedItem.getId();

                    if (clickedItem.getStatus() == 6) {
                        viewModel.showRewardAd(requireActivity(), AdPosition.AD_POSITION_REISSUE_DAY, clickedTask.getAdvertiseConfigVO().getAndroidAdId());
                    } else if (clickedItem.getStatus() == 1) {
                        finishTask();
                    }
                }
                break;
            case DAY_SLEEP_SIGN:
                if (EmptyChecker.isEmpty2(clickedItem)) {
                    break;
                }

                currentTaskId = clickedItem.getId();

                // Done status 5 or 1 finishes the task only if now falls inside the item's start
                // and end times, both ends included; done status 2 claims the reward instead.
                // Example: with a 20:00 to 23:00 window, a tap at 21:30 finishes the task and a
                // tap at 19:59 does nothing.
                if (clickedTask.getDoneStatus() == 5 || clickedTask.getDoneStatus() == 1) {
                    // 获取配置的时间范围
                    long startTime = TimeUtils.string2Millis(clickedItem.getStartTime());

                    long endTime = TimeUtils.string2Millis(clickedItem.getEndTime());

                    // 获取当前时间
                    long currentTime = TimeUtils.getNowMills();

                    if (currentTime >= startTime && currentTime <= endTime) {
                        finishTask();
                    }
                } else if (clickedTask.getDoneStatus() == 2) {
                    requestGetReward();
                }
                break;
            case ACHIEVE_OPEN_PUSH:
                // 查找状态为1
                clickedTask.getItemList().stream().filter(Objects::nonNull).filter(WelfaresFragment2::isItemInProgressD).findFirst().ifPresent(this::selectItemForPush);
                // The first item at status 1 is recorded. With notifications off, the enable-push
                // popup shows and completion waits for onResume; otherwise permission is requested
                // and finishTask runs.
                if (!NotificationUtils.areNotificationsEnabled()) {
                    // 弹出开启推送弹窗
                    requestPushPermissionPopup();
                } else {
                    requestNotificationPermission();
                }
                break;
            // Only an item at status 1 is finished, through selectItemForExchange; the status-2
            // result of finishTask then shows the exchange dialog.
            case DAY_EXCHANGE:
                // 可兑换的情况
                clickedTask.getItemList().stream().filter(Objects::nonNull).filter(WelfaresFragment2::isItemInProgressE).findFirst().ifPresent(this::selectItemForExchange);
                break;
            case DAY_TREASURECHEST:
                if (!isLoggedIn()) {
                    onEntryClick();
                    break;
                }
                // clickedItem must be non-null on this path. The ad plays only for an item at status 2
                // when an ad config exists.
                currentTaskId = clickedItem.getId();

                if (clickedItem.getStatus() == 2 && clickedTask.getAdvertiseConfigVO() != null) {
                    viewModel.showRewardAd(requireActivity(), AdPosition.AD_POSITION_WATCH_VIDEO_BOX, clickedTask.getAdvertiseConfigVO().getAndroidAdId());
                }
                break;
            case ACHIEVE_DISCOVERYPAGE:
                // Done status 4 claims the first item at status 2. Otherwise MainActivity is
                // started, but only from WelfaresActivity, and a TabSwitchEvent is posted on
                // EventBus.
                if (clickedTask.getDoneStatus() == 4) {
                    clickedTask.getItemList()
                            .stream()
                            .filter(Objects::nonNull)
                            .filter(WelfaresFragment2::isItemDoneA)
                            .findFirst()
                            .ifPresent(this::selectItemForDiscovery);
                } else {
                    if (getActivity() instanceof WelfaresActivity) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    EventBus.getDefault().post(new TabSwitchEvent());
                }
                break;
            default:
                // Task types without a case show string L0 after the delay.
                showToastWithDelay(getString(R.string.L0));
                break;
        }
    }

    /**
     * isItemDoneA and isItemDoneB both test status 2, and all five isItemInProgress predicates
     * test status 1.
     */
    private static boolean isItemDoneA(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 2;
    }

    private static boolean isItemDoneB(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 2;
    }

    private static boolean isItemInProgressE(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 1;
    }

    private static boolean isItemInProgressD(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 1;
    }

    private static boolean isItemInProgressC(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 1;
    }

    private static boolean isItemInProgressB(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 1;
    }

    private static boolean isItemInProgressA(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        return item.getStatus() == 1;
    }

    // 打开首页的Tab
    public void openMainTab(final TaskListApi.Bean.TaskListBean task) {
        // task is not read. Outside MainActivity, a HomeTabEvent is posted before MainActivity is
        // started.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (EmptyChecker.isNotEmpty(activity)) {
                activity.selectTheaterTab();
            }
        } else {
            // 发送切换Tab事件
            EventBus.getDefault().post(new HomeTabEvent(true));
            // A plain EventBus post reaches only subscribers registered at that moment.
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    // 记录逛商城任务项
    private void selectItemForMall(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        currentTaskId = item.getId();
    }

    // 每日分享相关事件
    private void onShareResult(final boolean success, final String errorMessage) {
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice, which could happen after several successful shares.
        if (success && !EventBus.getDefault().isRegistered(eventSubscriber)) {
            // 分享成功后注册事件监听
            EventBus.getDefault().register(eventSubscriber);
        }
    }

    // 发现页任务领取奖励
    private void selectItemForDiscovery(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        // Sets currentTaskId, which selectItemAndReward sets again from the same item before
        // claiming.
        currentTaskId = item.getId();

        selectItemAndReward(item);
    }

    // 记录任务项并领取奖励
    private void selectItemAndReward(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        currentTaskId = item.getId();

        // 发起请求，领取奖励
        requestGetReward();
    }

    // 申请通知权限并完成任务
    public final void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions request nothing. finishTask runs at once in both cases, without waiting for the
        // permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        }
        // 开启完成后就结束任务
        finishTask();
    }

    // 权限检查后回调
    @Override
    public void checkPermissionsRequested() {
        super.checkPermissionsRequested();

        // After the base handling, the view model checks the notification permission again using
        // the fragment's context.
        viewModel.checkNotificationPermission(requireContext());
    }

    // 记录看广告任务项
    private void selectItemForAdView(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        currentTaskId = item.getId();
    }

    // 记录开启推送任务项
    private void selectItemForPush(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        currentTaskId = item.getId();
    }

    // 记录兑换任务项并完成任务
    private void selectItemForExchange(final TaskListApi.Bean.TaskListBean.ItemListBean item) {
        currentTaskId = item.getId();
        finishTask();
    }

    // 签到框的处理逻辑
    private void showShareSignDialog() {
        // 检查页面是否处于活跃状态
        if (!resumed) {
            // Blocks the dialog whenever the fragment is not resumed, including when signTask
            // changes while the page is started but not resumed.
            return;
        }
        // 确保数据存在
        TaskListApi.Bean.TaskListBean taskBean = viewModel.signTask.getValue();
        if (EmptyChecker.isEmpty2(taskBean)) {
            return;
        }

        // 初始化签到弹框
        taskDialog = new TaskDialog(requireContext(), true);
        // The dialog is kept in taskDialog so that requestDoubleReward can dismiss it after a
        // double claim.
        taskDialog.setData(viewModel.signTask.getValue(), viewModel.signedToday);

        // 设置点击事件监听器
        taskDialog.setListener(new TaskDialog.OnSignListener() {
            @Override
            public void onSign(String taskId) {
                // The sign task's type and name and the dialog's task id are copied into the
                // shared fields before finishTask reads them. The dialog is then released and
                // dismissed, and the click is reported as daySign.
                taskType = taskBean.getTaskType();
                taskNameC = taskBean.getTaskNameC();
                currentTaskId = taskId;

                // 触发 finishTask 逻辑，刷新任务状态
                finishTask();
                // 关闭弹框
                taskDialog.release();
                taskDialog.dismiss();

                viewModel.reportTaskClick("daySign");
            }

            @Override
            public void onDouble(String taskDoubleId) {
                // The sign task's own type and name are copied here before the ad plays, and its
                // double-reward ad id when it has one; otherwise doubleAdId keeps its last value.
                taskType = taskBean.getTaskType();
                taskNameC = taskBean.getTaskNameC();
                if (taskBean.getRewardAdvertiseConfigVO() != null
                        && EmptyChecker.isNotEmpty(taskBean.getRewardAdvertiseConfigVO().getAndroidAdId())) {
                    viewModel.doubleAdId = taskBean.getRewardAdvertiseConfigVO().getAndroidAdId();
                }
                currentTaskId = taskDoubleId;

                // 观看双倍奖励广告
                viewModel.showRewardAd(
                        requireActivity(), AdPosition.AD_POSITION_DOUBLE_REWARDS, viewModel.doubleAdId
                );
            }
        });

        // 显示弹框
        taskDialog.show();
    }

    // 延迟提示奖励
    private void showRewardToastDelayed(String reward) {
        // Both delayed helpers post to a Handler on the calling thread's Looper after 500ms and
        // check isAdded when they run, so a fragment detached in the meantime shows nothing.
        new Handler().postDelayed(() -> showRewardToast(reward), 500);
    }

    private void showRewardToast(String reward) {
        if (isAdded() && EmptyChecker.isNotEmpty(reward)) {
            ActivityToast.showReward(requireActivity(), reward);
        }
    }

    // 延迟显示提示
    public final void showToastWithDelay(String message) {
        new Handler().postDelayed(() -> showToastIfAdded(message), 500);
    }

    private void showToastIfAdded(String message) {
        if (isAdded() && EmptyChecker.isNotEmpty(message)) {
            ActivityToast.showMessage(requireActivity(), message);
            // adPlaying is cleared only when a non-empty message actually shows; onResume skips
            // the preload and reloads while adPlaying is true.
            viewModel.adPlaying = false;
        }
    }

    @Override
    public void onWalletClick() {
        //是否登录
        if (!isLoggedIn()) {
            onEntryClick();
            return;
        }

        //跳转到提现页面
        startActivity(new Intent(requireContext(), WithdrawalActivity.class));
    }

    @Override
    public void onEntryClick() {
        //跳转到登录
        LoginUtils.oneKeyLogin(getActivity());
    }

    // 判断是否登录
    private boolean isLoggedIn() {
        // Logged in means a non-empty token under loginKey, read through MyApplication.context
        // rather than the fragment's context.
        String token = CloudPrefs.getString3(MyApplication.context, WelfareConfig.loginKey);
        return !EmptyChecker.isEmpty2(token);
    }

    public final Object eventSubscriber = new Object() {
        // Kept in a field so that register and unregister get the same object; priority 100
        // delivers it before lower-priority subscribers in the same thread mode.
        @Subscribe(priority = 100)
        public void onEvent(ShareResultEvent event) {
            // 业务逻辑只处理 WelfaresFragment
            if (TextUtils.isEmpty(event.source) || !event.source.contains("WelfaresFragment")) {
                // Events from other sources return here and leave the subscriber registered. It is
                // removed after handling a matching event, success or failure, or when the view
                // is destroyed.
                return;
            }
            // On success, the share task is finished with the currentTaskId set when the share
            // opened, unless a later tap has changed it since.
            if (event.success) {
                // 分享成功，触发 finishTask()
                finishTask();
            } else {
                // 分享失败或取消
                ActivityToast.showFailure(getActivity(), "分享失败");
            }
            // 记得解绑观察者，避免内存泄漏
            EventBus.getDefault().unregister(eventSubscriber);
        }
    };

    @Override
    public void onDestroyView() {
        // 清理 adapter 引用，避免 Activity 被 RecyclerView 持有
        adapter.setListener(null);
        // The listener, adapter and scroll listeners are detached before super, and
        // eventSubscriber is unregistered if a share is still pending.
        binding.g.setAdapter(null);
        binding.g.clearOnScrollListeners();
        if (EventBus.getDefault().isRegistered(eventSubscriber)) {
            EventBus.getDefault().unregister(eventSubscriber);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // resumed is cleared first; then the view model's timer stops and the page is marked as
        // not visible.
        resumed = false;
        super.onPause();

        viewModel.stopTimer();
        viewModel.setPageVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        // earnViewCache is read from the withdrawAccountKey preference and becomes the key for the
        // sign-popup history.
        earnViewCache = CloudPrefs.getString3(requireContext(), WelfareConfig.withdrawAccountKey);

        String token = CloudPrefs.getString3(MyApplication.context, WelfareConfig.loginKey);

        if (EmptyChecker.isNotEmpty(token)) {
            String json = CloudPrefs.getString3(requireContext(), WelfareConfig.welfareSignKey);

            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            // Without a token, the map from the previous resume stays in place.
            popupShownMap = JsonUtils.fromJson(json, type);
        }

        // setAmountHidden gets true when a token exists and false otherwise.
        adapter.setAmountHidden(EmptyChecker.isNotEmpty(token));
        adapter.setExposePending(true);

        // Returning from an ad, or after the push popup has been shown, skips this preload and
        // both reloads.
        if (!viewModel.adPlaying && !viewModel.pushPopupShown) {
            viewModel.preloadAd(getActivity());

            // Data reloads when the network is up, or when the status layout is not in STATUS_ERROR.
            // Offline with STATUS_ERROR, the current status screen stays.
            if (NetworkUtils.isNetworkAvailable(getContext()) || viewModel.getStatusType() != StatusLayout.STATUS_ERROR) {
                // With at most one entry in the list, no task rows exist yet, so the status layout
                // is switched to STATUS_LOADING before loading.
                if (adapter.getData().size() <= 1) {
                    viewModel.setStatusType(StatusLayout.STATUS_LOADING);
                }

                viewModel.loadUserAccount();

                viewModel.loadTaskList();
            }
        }

        // 上报页面打开
        SensorSingle.getInstance().trackPageExposure(MainTab.WelfareTab, PageViewEvent.WelfarePageView);

        // Once the push popup has been shown and notifications are now on, the push task is
        // completed through requestNotificationPermission, which calls finishTask.
        if (viewModel.pushPopupShown && NotificationUtils.areNotificationsEnabled()) {
            requestNotificationPermission();
        }

        viewModel.setPageVisible(true);

        // Runs on every resume, including resumes where the branch above skipped its own preload.
        viewModel.preloadAd(getActivity());
    }
}
