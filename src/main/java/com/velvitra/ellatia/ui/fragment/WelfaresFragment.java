/*
 * Drives the welfare page. Live data from the view model (check-in, task list, notice, record
 * switch, sign state and ad result) feeds a list adapter, and the adapter's header and rows call
 * back into this fragment. A task row click stores the task's group type and task type in fields
 * and sends a reward request. It then reports a tracking event and branches on the task code into
 * tab switches, search, ads, sharing, login or the notification flow. Result texts appear as
 * activity toasts 500 ms later. Every resume reloads config, check-in and task list, and picks up
 * a return from the push popup or a pending share message.
 */
package com.velvitra.ellatia.ui.fragment;

import app.ad.AdManager;

import welfare.PendingTask;
import welfare.WelfareItem;

import app.dialog.GoldShowDialog;

import app.task2.TaskCode;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentWelfaresBinding;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.home.EnablePushPopup;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.model.welfare.WelfareRulesActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.popup.ShareDialog;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.fragment.adapter.WelfaresAdapter;
import com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.WelfareConfig;

import java.util.List;
import java.util.Random;

import toast.ActivityToast;

import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.XPopup;

public class WelfaresFragment extends BaseVMFragment<FragmentWelfaresBinding, WelfaresVM> implements WelfaresAdapter.WelfareActionListener {


    /**
     * Created in initData over viewModel.taskItems; the observers refresh it by passing that same
     * list back through setList.
     */
    public WelfaresAdapter adapter;
    /**
     * Whether today's sign-in ad is done. It is taken from today's check-in entry or from the gold
     * dialog result, and onSignClick and showSignDialog read it to decide whether to open the
     * dialog and whether to hide its bonus view.
     */
    public boolean finishAd;
    /**
     * Group type and task type of the last clicked task that had extra info; loadWelfares reports
     * them and every WelfaresTaskEvent built in handleTaskClick carries them.
     */
    public String groupType;
    public int taskType;
    /**
     * Pixel value of 100 dp, set in initData; vertical scroll offsets above it bring the content
     * view in.
     */
    public int scrollThreshold;
    public GoldShowDialog dialog;
    /**
     * Set through the share dialog's result listener; onResume shows pendingMessage once as a
     * success toast and then clears this flag.
     */
    public boolean hasPendingMessage;
    public String pendingMessage;

    @Override
    public void checkPermissionsRequested() {
        super.checkPermissionsRequested();
        viewModel.showWelfareNotification(requireContext());
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.N1;
    }


    @Override
    public void initView() {
        // Each check-in result rebuilds the type-1 row and recomputes finishAd, which is cleared
        // first and then set from the sign entry whose date equals today's.
        viewModel.checkInLiveData.observe(this, bean -> {
            finishAd = false;
            // 更新 taskItems
            WelfareItem checkInWelfareItem = new WelfareItem(1);
            checkInWelfareItem.setCheckInData(bean);
            // The row type is checked as well as emptiness, so a task row sitting at index 0 is
            // never overwritten by the check-in row.
            if (EmptyChecker.isNotEmpty(viewModel.taskItems) && viewModel.taskItems.get(0).getItemType() == 1) {
                // Index 0 is kept as the check-in row: an earlier check-in row is replaced.
                viewModel.taskItems.set(0, checkInWelfareItem);  // 更新第一个元素
            } else {
                // No check-in row yet (the task groups may have come first): it goes in front of them.
                viewModel.taskItems.add(0, checkInWelfareItem);
            }
            // 通知适配器数据变化
            adapter.setList(viewModel.taskItems);

            // 提取今天的日期
            int todayDate = bean.getTodayDate();
            // 查找与今天日期匹配的项，并获取其 finishAd 属性
            finishAd = bean.getSignDataList().stream()
                    .filter(signDataListBean -> signDataListBean.getSignDate() == todayDate)  // 过滤出匹配今天的项
                    .findFirst()  // 获取匹配的第一个项
                    .map(signDataListBean -> signDataListBean.isFinishAd())
                    .orElse(false);

            // The host is cast to MainActivity, so any other host activity would throw
            // ClassCastException here.
            boolean todaySign = bean.isTodaySign();
            ((MainActivity) requireActivity()).onHomeVisibilityChanged(todaySign);


        });
        // The emitted list is not read; the adapter is refreshed from viewModel.taskItems, which
        // also holds the check-in row, and mediation ads are preloaded for the view model's ad id
        // after every task list load.
        viewModel.taskListLiveData.observe(this, taskItems -> {
            adapter.setList(viewModel.taskItems);
            AdManager.getInstance().preloadMediation(requireActivity(), viewModel.androidAdId);

        });
        // A notice opens the sign dialog, or only a delayed toast when there is no ad id, and then
        // reloads check-in so the signed state shown in the list refreshes.
        viewModel.noticeLiveData.observe(this, msg -> {
            showSignDialog(msg);
            viewModel.loadCheckIn();
        });
        viewModel.recordSwitchLiveData.observe(this, enable -> {
            binding.customerTitle.getRightView().setVisibility(enable ? View.VISIBLE : View.GONE);
            // This fragment becomes the click listener only while the switch is on, so a hidden
            // right view keeps no listener.
            binding.customerTitle.getRightView().setOnClickListener(enable ? this : null);
        });
        viewModel.keepSignLiveData.observe(this, this::setAdapterFlag);
        viewModel.signNameLiveData.observe(this, this::setAdapterText);
        viewModel.adResultLiveData.observe(this, this::showOrPostToast);
    }

    @Override
    public void initData() {
        // The threshold is computed before the scroll listener below is added, which compares
        // offsets against it.
        scrollThreshold = ScreenUtils.dpToPx(requireContext(), 100f);
        createNotificationChannel();
        View imageView = binding.imageView;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The header image gets a fixed height of 486 dp, whatever its XML height.
        layoutParams.height = ScreenUtils.dpToPx(requireContext(), 486f);
        imageView.setLayoutParams(layoutParams);

        // The listener and header are attached right after the adapter exists, because
        // addHeaderView reads the header back through the adapter.
        adapter = new WelfaresAdapter(viewModel.taskItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adapter.setListener(this);
        addHeaderView();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The decision uses the total scroll position, not dy. Offsets above
                // scrollThreshold show the content view and offsets at or below 150 hide it. The
                // animating flag and visibility checks keep a running animation from being
                // restarted on every callback; with a 300 px threshold, an offset of 200 changes
                // nothing in either direction.
                int offset = recyclerView.computeVerticalScrollOffset();
                if (offset > scrollThreshold && !viewModel.animating && binding.contentView.getVisibility() != View.VISIBLE) {
                    // Passes minus half the content view's height, for example -60 for a 120 px
                    // view; animateOut below gets the same value.
                    viewModel.animateIn(binding.contentView, -(binding.contentView.getHeight() / 2f));
                } else if (offset <= 150 && !viewModel.animating && binding.contentView.getVisibility() == View.VISIBLE) {
                    viewModel.animateOut(binding.contentView, -(binding.contentView.getHeight() / 2f));
                }
            }

        });

        // Retry reloads only the task list; the empty-state button does nothing.
        viewModel.initStatusLayout(binding.constraintLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.loadTaskList();
            }

            @Override
            public void onEmptyButtonClick() {
            }
        });
        viewModel.setStatusType(StatusLayout.STATUS_LOADING);
    }

    /**
     * On API 26 and later this registers a high-importance channel with the id "CHANNEL_ID";
     * earlier versions have no channels and nothing happens.
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "WelfaresFragment Channel";
            String description = "WelfaresFragment channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = requireActivity().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }


    /**
     * On API 33 and later it asks for POST_NOTIFICATIONS. On every version the current task is
     * then reported straight after, without waiting for a permission result.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
            requestPermissions(permissions);
        }
        loadWelfares();
    }

    private void loadWelfares() {
        // Success and failure both end the same way: the result text or the error message is
        // scheduled as a toast, and the task list is reloaded so the task row shows its new state.
        viewModel.reportTask(groupType, taskType, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                postOpenLink(result);
                //通知任务更新
                viewModel.loadTaskList();
            }

            @Override
            public void onFailure(int error, String msg) {
                postOpenPage(msg);
                //通知任务更新
                viewModel.loadTaskList();
            }
        });

    }

    private void reloadData() {
        viewModel.loadGlobalConfig();
    }

    private void showNoNetworkToast() {
        ToastHelper.showShortToast("当前无网络可用");
    }

    private void addHeaderView() {
        // Inflated without a parent, so the header root's XML layout params are not applied at
        // this point.
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.R3, null);
        adapter.setHeaderView(headerView);
        // The view is looked up through the adapter's header layout; onClick handles it as the
        // activity-rules entry.
        View textView = adapter.getHeaderLayout().findViewById(R.id.rk);
        textView.setOnClickListener(this);
    }


    /**
     * Result of the gold dialog. Finishing shows the dialog's extra text as a delayed success
     * toast; otherwise the X0 string is shown as a delayed failure toast.
     */
    public final void onDialogResult(boolean finish, String extra) {
        finishAd = finish;
        if (finish) {
            postOpenLink(extra);
        } else {
            postOpenPage(getString(R.string.X0));
        }
    }

    public final void setAdapterFlag(Boolean enable) {
        adapter.setKeepSign(enable);
    }

    public final void setAdapterText(String signName) {
        adapter.setSignName(signName);
    }

    /**
     * Handles the rewarded-ad result from adResultLiveData, using the view model's adExtra as the
     * success text.
     */
    public final void showOrPostToast(Boolean success) {
        if (success) {
            postOpenLink(viewModel.adExtra);
        } else {
            postOpenPage(getString(R.string.X0));
        }
    }

    /**
     * Only DAY_GET_M reacts, by reporting the stored task; the success value is not read here.
     */
    public final void onTaskFinished(TaskCode taskCode, Boolean success) {
        switch (taskCode) {
            case DAY_GET_M:
                loadWelfares();
                break;
        }
    }

    /**
     * Shows the text as a success activity toast; null or empty text shows nothing.
     */
    public final void openLink(String deepLink) {
        if (EmptyChecker.isNotEmpty(deepLink)) {
            ActivityToast.showSuccess(getActivity(), deepLink);
        }
    }

    /**
     * Shows the text as a failure activity toast; null or empty text shows nothing.
     */
    public final void openPage(String msg) {
        if (EmptyChecker.isNotEmpty(msg)) {
            ActivityToast.showFailure(getActivity(), msg);
        }
    }

    private void postOpenLink(String extra) {
        // Runs 500 ms later on the looper of the calling thread.
        new Handler().postDelayed(() -> openLink(extra), 500);
    }

    private void postOpenPage(String msg) {
        new Handler().postDelayed(() -> openPage(msg), 500);
    }

    /**
     * With an ad id, it opens a gold dialog whose result goes to onDialogResult. The bonus view is
     * hidden only when today's ad is unfinished and msg is empty, for example when onSignClick
     * passes null while finishAd is false. Without an ad id, msg goes straight to a delayed
     * success toast.
     */
    public final void showSignDialog(String msg) {
        if (EmptyChecker.isNotEmpty(viewModel.androidAdId)) {
            dialog = new GoldShowDialog(requireContext(), requireActivity(), viewModel.androidAdId);
            dialog.setListener((finish, extra) -> onDialogResult(finish, extra));
            dialog.show();
            if (!finishAd && EmptyChecker.isEmpty(msg)) {
                dialog.hideBonusView();
            }
        } else {
            postOpenLink(msg);
        }
    }

    private void showEnablePushPopup() {
        // Marks the popup as shown, so onResume calls requestNotificationPermission once NotificationUtils.areNotificationsEnabled()
        // holds on return.
        viewModel.loadingTasks = true;
        EnablePushPopup pushPopup = new EnablePushPopup(requireContext());
        // The popup cannot be dismissed by touching outside, by the back key or by dragging.
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).isDarkTheme(true).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false);
        builder.asCustom(pushPopup).show();
    }

    @Override
    public void onTaskClick(String groupType, int pos, WelfareTaskListApi.Bean.TaskListBean data, TaskCode taskCode) {
        // A task without extra info stops here with a toast: no fields are set and no request,
        // tracking or action follows.
        if (data.getExtraInfo() != null) {
            // The fields are set before the reward request, so later callbacks such as
            // onTaskFinished and loadWelfares report this task.
            taskType = data.getTaskType();
            this.groupType = groupType;
            //任务时长换算为毫秒
            WelfareConfig.pendingTaskCount = data.getCompleteConfigTime() * 1000;
            // Only the success callback is overridden, and it forwards to onTaskFinished; the task
            // action below runs without waiting for it.
            viewModel.requestTaskReward(taskType, this.groupType, new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean success) {
                    onTaskFinished(taskCode, success);

                }
            });
            // The "NEW" group is tracked under the new-user label and every other group under the
            // daily label; the position is 1-based, so the first row reports 1.
            if (TextUtils.equals(this.groupType, "NEW")) {
                //埋点上报
                SensorEventReporter.trackWelfareTaskClick(
                        data.getName(),
                        data.getBtnName(),
                        "新人福利",
                        null,
                        data.getName(),
                        pos + 1,
                        data.getName(),
                        "新人福利"
                );
            } else {
                SensorEventReporter.trackWelfareTaskClick(
                        data.getName(),
                        data.getBtnName(),
                        "日常福利",
                        null,
                        data.getName(),
                        pos + 1,
                        data.getName(),
                        "日常福利"
                );
            }
            handleTaskClick(taskCode, data);
        } else {
            ToastHelper.showShortToast("任务跳转为null");
        }
    }

    /**
     * Task codes that are not listed here do nothing. For every listed code, the caller has
     * already checked that data.getExtraInfo() is not null.
     */
    public final void handleTaskClick(TaskCode taskCode, WelfareTaskListApi.Bean.TaskListBean data) {
        switch (taskCode) {
            case NEW_WATCH_THEATER:
                refreshMainTab();
                break;
            case DAY_WATCH_THEATER:
                refreshMainTab();
                // Besides switching tab, the daily watch task posts an event with the stored group
                // type and task type on the default EventBus.
                EventBus.getDefault().post(new WelfaresTaskEvent(groupType, taskType));

                break;
            case NEW_NOTICE:
                // When notifications are already on, the permission request and task report run at
                // once. Otherwise the push popup is shown, and onResume continues the flow once
                // notifications have been enabled.
                if (NotificationUtils.areNotificationsEnabled()) {
                    requestNotificationPermission();
                } else {
                    showEnablePushPopup();
                }
                break;
            case NEW_WATCH_VIDEO:
                refreshMainTab();
                break;
            case DAY_WATCH_VIDEO:
                // The pending task gets its duration in milliseconds, for example 15 seconds
                // becomes 15000. The WelfareConfig fields below then record that a task is running
                // and which event belongs to it, before the tab switch.
                new PendingTask(true, data.getTaskType(), 1000L * data.getCompleteConfigTime(),
                        new WelfaresTaskEvent(groupType, taskType));
                WelfareConfig.taskInProgress = true;
                WelfareConfig.currentTask = new WelfaresTaskEvent(groupType, taskType);
                refreshMainTab();
                break;
            case NEW_COLLECT:
                refreshMainTab();
                break;
            case NEW_SEARCH:
                // The search activity receives a task flag and the task event as extras; putExtra
                // only takes such an object if it is Parcelable or Serializable.
                Intent intent = new Intent(requireContext(), SearchActivity.class);
                intent.putExtra("searchTaskActive", true);
                intent.putExtra("searchTaskBean", new WelfaresTaskEvent(groupType, taskType));
                startActivity(intent);
                break;
            case DAY_WATCH_AD:
                String adId = data.getExtraInfo().getAndroidAdId();
                // 检查广告ID是否有效（非空且非0）
                if (EmptyChecker.isNotEmpty(adId) && !adId.equals("0")) {
                    // The ad's outcome comes back through adResultLiveData to showOrPostToast; ids
                    // that are empty or "0" do nothing.
                    viewModel.showRewardAd(adId, requireActivity());
                }
                break;
            case DAY_SHARE:
                // The share task stops here when NetworkUtils.isConnected() is false, after a no-network toast.
                if (!NetworkUtils.isConnected()) {
                    showNoNetworkToast();
                    return;
                }
                List<WelfareTaskListApi.Bean.TaskListBean.ExtraInfoBean.ShareVideo> shareVideos = data.getExtraInfo().getShareVideos();
                if (EmptyChecker.isEmpty(shareVideos)) {
                    return;
                } else {
                    // 随机选取一个视频，视频ID与剧集ID取自同一项
                    WelfareTaskListApi.Bean.TaskListBean.ExtraInfoBean.ShareVideo shareVideo = shareVideos.get(new Random().nextInt(shareVideos.size()));
                    // The video id arrives as a String and is parsed, so a non-numeric value
                    // throws NumberFormatException.
                    Long videoId = Long.parseLong(shareVideo.getVideoId());
                    long detailId = shareVideo.getVideoEpisodeId();
                    ShareDialog shareDialog = new ShareDialog(videoId, detailId, true);
                    // The share result is only stored here and is shown by onResume when the
                    // fragment resumes.
                    shareDialog.setResultListener((pending, msg) -> setPendingMessage(pending, msg));
                    // showNow commits the dialog transaction synchronously, not queued like show.
                    shareDialog.showNow(getParentFragmentManager(), "ShareDialog");
                }

                break;
            case NEW_LOGIN:
                startActivity(new Intent(requireContext(), LoginActivity.class));
                break;
        }
    }

    /**
     * For the "NEW" group this turns welfare mode on and hands the view model's new-task events to
     * WelfareConfig. It then switches the host to the theater tab; a null activity skips only the
     * switch.
     */
    public void refreshMainTab() {
        if (groupType.equals("NEW")) {
            WelfareConfig.welfareEnabled = true;
            WelfareConfig.taskList = viewModel.newTaskEvents;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (EmptyChecker.isNotEmpty(activity)) {
            activity.selectTheaterTab();
        }
    }

    public final void setPendingMessage(boolean pending, String msg) {
        hasPendingMessage = pending;
        pendingMessage = msg;
    }

    @Override
    public void onSignClick(boolean isSigned) {
        if (!isSigned) {
            viewModel.loadNotice();
        } else if (!finishAd) {
            showSignDialog(null);
        }
    }


    @Override
    public void onClick(View v) {
        // Handles the header rules view and the record view. Each opens its activity first and
        // then reports a tracking event with only the name fields filled in.
        if (v.getId() == R.id.rk) {//活动规则
            //跳转
            startActivity(new Intent(getActivity(), WelfareRulesActivity.class));
            //埋点上告
            SensorEventReporter.trackWelfareTaskClick(
                    "福利页：活动规则",
                    "《活动规则》",
                    "活动规则",
                    null,
                    null,
                    null,
                    null,
                    null
            );
        } else if (v.getId() == R.id.md) {//M点记录
            //跳转
            startActivity(new Intent(getActivity(), MpointRecordActivity.class));
            //埋点上告
            SensorEventReporter.trackWelfareTaskClick(
                    "福利页：M点记录",
                    "M点记录",
                    "M点记录",
                    null,
                    null,
                    null,
                    null,
                    null
            );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model's task timers stop whenever the page leaves the foreground.
        viewModel.stopTaskTimers();
    }

    @Override
    public void onResume() {
        // Data reloads on every resume, so check-in and task rows refresh after returning from any
        // activity or popup started above.
        super.onResume();
        reloadData();
        viewModel.loadCheckIn();
        viewModel.loadTaskList();
        //埋点上报
        SensorSingle.getInstance().trackPageExposure(
                MainTab.WelfareTab,
                PageViewEvent.WelfarePageView
        );
        //恢复检测通知授权
        if (viewModel.loadingTasks && NotificationUtils.areNotificationsEnabled()) {
            requestNotificationPermission();
        }
        if (hasPendingMessage) {
            ActivityToast.showSuccess(getActivity(), pendingMessage);
            hasPendingMessage = false;
        }
    }

}
