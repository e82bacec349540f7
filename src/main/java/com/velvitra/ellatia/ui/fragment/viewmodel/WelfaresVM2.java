/*
 * Loads the welfare page's task groups and balance through the repository and rebuilds dataList
 * from them, keeping ad ids for reward videos and sign-in state along the way. init must run first
 * so that index 0 holds a balance header. loadTaskList then replaces everything after that header,
 * and loadUserAccount replaces the header itself; both signal taskListLoaded so the page redraws.
 * A failed load registers networkObserver so that a reconnection triggers a reload, and a
 * successful load removes it again. Start times of the rice-subsidy items drive a timer that
 * reloads the list three seconds after each time arrives.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import welfare.WelfareItem;

import app.task2.TaskType;

import event.TaskEvent;


import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.bean.WithdrawConfigBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.fragment.mode.WelfaresModel;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.CityTimer;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.ad.AdManager;
import ad.config.AdPosition;
import app.ellatia.webdialog.WebDialog;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.TimeUtils;
import com.velvitra.ellatia.ui.custom.StatusLayout;

/**
 * Backs the welfare page. dataList keeps the balance header (type 1) at index 0, followed by
 * task groups and an optional market banner, and is rebuilt on every task-list load.
 */
public class WelfaresVM2 extends BaseViewModel<WelfaresModel> {
    public boolean adPlaying = false;
    public boolean pushPopupShown;
    /**
     * Starts as true and is recomputed only when a DAY_SIGN task is present in a loaded list.
     */
    public boolean signedToday = true;
    /**
     * Updated only when a DAY_AD_VIEW task carries a non-empty Android ad id; otherwise the value
     * from an earlier load is kept.
     */
    public String watchAdId;
    public String doubleAdId;
    /**
     * Holds the ad id reported by the last ad callback and is read by getDoubleParam.
     */
    public String lastAdId;
    public WebDialog webDialog;
    /**
     * Stored by setPageVisible and read by refreshDialog to choose between show and dismiss.
     */
    public boolean dialogVisible = false;
    /**
     * True from the start of a bottom-bar animation until its translation animator ends or is
     * cancelled.
     */
    public boolean animating;
    public NetworkLiveData networkLiveData;
    /**
     * Set to true after each task-list rebuild and after each balance replacement, so one observer
     * covers both kinds of refresh.
     */
    public MutableLiveData<Boolean> taskListLoaded = new MutableLiveData();
    public List<WelfareItem> dataList = new ArrayList<>();
    public MutableLiveData<Boolean> finishTaskResult = new MutableLiveData();
    public MutableLiveData<Boolean> getRewardResult = new MutableLiveData();
    public MutableLiveData<Boolean> doubleTaskResult = new MutableLiveData();
    /**
     * Receives the DAY_SIGN task bean on each load, after signedToday has been recomputed.
     */
    public MutableLiveData<TaskListApi.Bean.TaskListBean> signTask = new MutableLiveData();
    public MutableLiveData<Boolean> mainTabRefresh = new MutableLiveData();

    /**
     * Registered only by the failure path of loadTaskList and removed by its success path, so
     * reconnections trigger reloads only while the last load has failed.
     */
    public Observer<Boolean> networkObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean available) {
            onNetworkChanged(available);
        }

        private void onNetworkChanged(Boolean available) {
            if (available) {
                loadTaskList();
            }
        }
    };


    /**
     * Shared by restartTimeCheck and stopTimer; it calls onTimeReached for each time in
     * timeCheckList.
     */
    public CityTimer timer = new CityTimer("WelfareFragmentThread");
    /**
     * Start times of DAY_RICE_SUBSIDY items, taken from the part of each range before "~".
     */
    public List<String> timeCheckList = new ArrayList<>();
    public boolean taskLoading;

    public WelfaresVM2(@NonNull Application application) {
        super(application);
        networkLiveData = NetworkLiveData.getInstance(application);
    }


    @Override
    public WelfaresModel createRepository() {
        return new WelfaresModel();
    }

    /**
     * Fetches the market-activity url for "benefit_market" and builds a dialog from it, but only
     * when no dialog is currently showing; a failed fetch is ignored, and a null url or null
     * context builds nothing.
     */
    public void preloadAd(Context context) {
        Dialog dialog = this.webDialog;
        if (dialog != null && dialog.isShowing()) {
            //不重复请求
            return;
        }

        repository.fetchMarketActivity("benefit_market", new Callback<String>() {

            @Override
            public void onSuccess(String bean) {
                handleMarketActivity(bean);
            }

            private void handleMarketActivity(String url) {
                if (url != null && context != null) {
                    showWebDialog(context, url);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }

    private void showWebDialog(Context context, String url) {
        // The show listener routes display through refreshDialog, so whether the dialog appears
        // depends on dialogVisible at that moment.
        webDialog = new WebDialog(context, true, getLifecycleOwner(), url);
        webDialog.setOrigin("benefit_market");
        webDialog.setShowListener(this::refreshDialog);
        // The destroy observer captures this particular dialog, so it dismisses that one and
        // clears the field only if the field still points to it; a newer dialog built later is
        // left alone.
        WebDialog created = webDialog;
        if (getLifecycleOwner() != null) {
            getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    created.dismiss();
                    if (webDialog == created)
                        webDialog = null;
                }
            });
        }
        // Only create() is called here; in this class, show() is called only from refreshDialog.
        webDialog.create();
    }

    /**
     * 加载任务列表
     */
    public void loadTaskList() {
        // A reload clears adPlaying, which showRewardAd sets to true even when it returns early on
        // an empty ad id.
        adPlaying = false;
        this.repository.fetchTaskList(new Callback<List<TaskListApi.Bean>>() {


            public void onSuccess(List<TaskListApi.Bean> taskListBean) {
                handleTaskList(taskListBean);
            }


            private void handleTaskList(List<TaskListApi.Bean> listBeans) {
                taskLoading = false;
                // Only the balance header (type 1) survives, so index 0 stays the balance item
                // that loadUserAccount and init overwrite with set(0).
                setStatusType(StatusLayout.STATUS_CONTENT);
                if (EmptyChecker.isNotEmpty(dataList)) {
                    dataList.removeIf(item -> item.getItemType() != 1);
                }

                // Built on every load, but added to the list only if an ONLINE_PAGE_BANNER group
                // supplies a non-empty activity.
                int MARKET_ACTIVITY = 4;
                WelfareItem marketWelfareItem = new WelfareItem(MARKET_ACTIVITY);

                for (TaskListApi.Bean bean : listBeans) {
                    if (EmptyChecker.isNotEmpty(bean.getTaskList())) {
                        int itemType = 3;
                        // When the DISCOVERY_PAGE flag is false, the discovery task is removed;
                        // otherwise the first discovery task is posted as a TaskEvent. The
                        // emptiness check runs before this removal, so an ACHIEVE group whose only
                        // task is the discovery task is still added, with an empty list.
                        if (bean.getGroup().equals("ACHIEVE")) {
                            //移除一个任务
                            if (!MmkvUtils.getBoolean("DISCOVERY_PAGE", false)) {
                                bean.getTaskList().removeIf(taskBean -> TaskType.fromKey(taskBean.getTaskType()) == TaskType.ACHIEVE_DISCOVERYPAGE);
                            } else {
                                //发送eventBus通知
                                bean.getTaskList().stream().filter((taskBean) -> TaskType.fromKey(taskBean.getTaskType()) == TaskType.ACHIEVE_DISCOVERYPAGE)
                                        .findFirst()
                                        .ifPresent((taskBean) -> {
                                            EventBus.getDefault().post(new TaskEvent(taskBean));
                                        });
                            }
                        }


                        // NEW groups become type 2, and every other group with tasks becomes type
                        // 3, including ACHIEVE and DAY.
                        if (bean.getGroup().equals("NEW")) {
                            itemType = 2;
                        }
                        WelfareItem welfareItem = new WelfareItem(itemType);
                        welfareItem.setTaskList(bean);

                        dataList.add(welfareItem);
                    }

                    // This branch runs even when the group's task list is empty, and it clears
                    // timeCheckList each time, so the list holds only the times from the latest
                    // DAY group.
                    if (bean.getGroup().equals("DAY")) {
                        timeCheckList.clear();
                        for (TaskListApi.Bean.TaskListBean taskListBean : bean.getTaskList()) {
                            TaskType taskType = TaskType.fromKey(taskListBean.getTaskType());
                            if (taskType == TaskType.DAY_AD_VIEW) {
                                if (EmptyChecker.isNotEmpty(taskListBean.getAdvertiseConfigVO()) && EmptyChecker.isNotEmpty(taskListBean.getAdvertiseConfigVO().getAndroidAdId())) {
                                    watchAdId = taskListBean.getAdvertiseConfigVO().getAndroidAdId();
                                }
                            }

                            // doubleAdId takes the first non-empty ad id of any DAY task and is
                            // then kept across reloads, because it is only assigned while empty.
                            if (EmptyChecker.isEmpty2(doubleAdId) && EmptyChecker.isNotEmpty(taskListBean.getAdvertiseConfigVO()) && EmptyChecker.isNotEmpty(taskListBean.getAdvertiseConfigVO().getAndroidAdId())) {
                                doubleAdId = taskListBean.getAdvertiseConfigVO().getAndroidAdId();
                            }

                            // Each item range contributes its start, so a range of "11:00~13:00"
                            // adds "11:00". The timer is restarted after each subsidy task's times
                            // have been added.
                            if (taskType == TaskType.DAY_RICE_SUBSIDY) {
                                for (TaskListApi.Bean.TaskListBean.ItemListBean itemListBean : taskListBean.getItemList()) {
                                    String startTime = itemListBean.getRange().split("~")[0];
                                    timeCheckList.add(startTime);
                                }

                                restartTimeCheck();
                            }
                            if (taskType == TaskType.DAY_SIGN) {
                                // Takes the first non-null item with status 1. If it starts today,
                                // signedToday becomes false; if it starts on another day, or there
                                // is no such item, signedToday becomes true.
                                Optional<TaskListApi.Bean.TaskListBean.ItemListBean> first = taskListBean
                                        .getItemList()
                                        .stream()
                                        .filter(Objects::nonNull)
                                        .filter(item -> item.getStatus() == 1)
                                        .findFirst();
                                if (first.isPresent()) {
                                    String startTime = first.get().getStartTime();
                                    boolean startsToday = TimeUtils.isToday(startTime);
                                    signedToday = !startsToday;
                                } else {
                                    signedToday = true;
                                }
                                signTask.setValue(taskListBean);
                            }
                        }
                    } else if (bean.getGroup().equals("ONLINE_PAGE_BANNER")) {
                        marketWelfareItem.setMarketActivity(bean.getMarketActivityConfigVo());
                    }
                }

                //将活动添加到指定位置
                if (EmptyChecker.isNotEmpty(marketWelfareItem.getMarketActivity())) {
                    for (int index = 0; index < dataList.size(); index++) {
                        WelfareItem welfareItem = dataList.get(index);
                        int TASK_GROUP = 3;
                        if (welfareItem.getItemType() == TASK_GROUP) {
                            dataList.add(index, marketWelfareItem);
                            break;
                        }
                    }
                }

                taskListLoaded.setValue(true);
                // A successful load no longer needs the reconnection retry.
                networkLiveData.removeObserver(networkObserver);
            }


            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // After init the header keeps dataList non-empty, so the error status is set only
                // when a load fails before init has run.
                if (dataList.isEmpty()) {
                    setStatusType(StatusLayout.STATUS_ERROR);
                }
                if (getLifecycleOwner() != null) {
                    // Observing with the lifecycle owner ties the retry to that owner's lifecycle;
                    // without an owner, no retry is registered.
                    networkLiveData.observe(getLifecycleOwner(), networkObserver);
                }

            }
        });
    }


    /**
     * Like finishDoubleTask, getReward and reportTaskClick, this passes straight through to the
     * repository: the caller's callback gets the result, and the view model keeps no state from
     * it.
     */
    public void finishTask(String taskId, String ellatiaId, Callback callback) {
        repository.finishTask(taskId, ellatiaId, callback);
    }

    public void finishDoubleTask(String taskId, String origin, int amount, Callback callback) {
        repository.finishDoubleTask(taskId, origin, amount, callback);
    }

    /**
     * Builds a fresh balance header with titles applied, swaps it in at index 0 and signals
     * taskListLoaded; no failure handling is overridden here.
     */
    public void loadUserAccount() {
        repository.fetchBalance(new Callback<BalanceApi.Bean>() {
            @Override
            public void onSuccess(BalanceApi.Bean bean) {
                handleBalance(bean);
            }


            private void handleBalance(BalanceApi.Bean bean) {
                WelfareItem welfareItem = new WelfareItem(1);
                welfareItem.setBalance(bean);
                applyBalanceTitles(welfareItem.getBalance());
                // Requires the balance item at index 0, placed by init. On an empty
                // list set(0) throws.
                dataList.set(0, welfareItem);
                taskListLoaded.setValue(true);
            }
        });
    }

    /**
     * Turns the last reported ad id into a number: "123" gives 123, while "abc" or a null id makes
     * parseInt throw and gives 0.
     */
    public int getDoubleParam() {
        try {
            return Integer.parseInt(lastAdId);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Edits the bean in place: each of the four titles takes the configured value when it is
     * non-empty, or a fixed default otherwise. When the config or the bean is null, nothing
     * changes.
     */
    public final void applyBalanceTitles(BalanceApi.Bean bean) {
        WithdrawConfigBean config = AppConfigCache.getWithdrawConfig();
        if (config != null && bean != null) {
            bean.setGoldTitle(EmptyChecker.isNotEmpty(config.goldTitle) ? config.goldTitle : "金币余额（币）");
            bean.setMoneyTitle(EmptyChecker.isNotEmpty(config.moneyTitle) ? config.moneyTitle : "现金余额（元）");
            bean.setLoginTitle(EmptyChecker.isNotEmpty(config.loginTitle) ? config.loginTitle : "登录后天天领现金红包");
            bean.setLoginBtn(EmptyChecker.isNotEmpty(config.loginBtn) ? config.loginBtn : "登录查看余额");
        }
    }

    /**
     * Posts a local notification that opens MainActivity with switchPage 2. CLEAR_TOP with
     * SINGLE_TOP reuses a MainActivity instance already on the task stack instead of stacking a
     * new one. On Android 8 and later, it appears only if a channel with the id CHANNEL_ID exists.
     */
    public void checkNotificationPermission(Context context) {

        Intent intent = new Intent(context, com.velvitra.ellatia.ui.MainActivity.class);
        intent.putExtra("switchPage", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The two tracking calls around getActivity take the same request code, intent and flags
        // as that call.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.drawable.x0)
                .setContentTitle("叮咚🤩快来查收您的福利")
                .setContentText("每日完成任务，免费解锁剧集，戳>>>")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 1 means each new post replaces the previous notification of this kind.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Places a placeholder header with an empty balance and default titles; set(0) replaces an
     * existing header, while add creates one in an empty list. loadUserAccount's set(0) depends on
     * this.
     */
    public void init() {
        WelfareItem welfareItem = new WelfareItem(1);
        welfareItem.setBalance(new BalanceApi.Bean());
        applyBalanceTitles(welfareItem.getBalance());
        if (EmptyChecker.isNotEmpty(dataList)) {
            dataList.set(0, welfareItem);
        } else {
            dataList.add(welfareItem);
        }

    }


    public void reportTaskClick(String type) {
        repository.clickDoTask(type);
    }

    /**
     * Only stores the flag; the dialog changes only on the next call to refreshDialog.
     */
    public void setPageVisible(boolean show) {
        this.dialogVisible = show;
    }

    /**
     * Shows the dialog when the page is visible; otherwise it dismisses the dialog, so preloadAd
     * will build a new one next time.
     */
    public final void refreshDialog() {
        if (webDialog == null) {
            return;
        }
        if (dialogVisible) {
            this.webDialog.show();
        } else {
            this.webDialog.dismiss();
            // Dropping the reference lets preloadAd build a fresh dialog next time.
            this.webDialog = null;
        }
    }


    /**
     * The view is made visible first so the fade can be seen. Alpha goes from 0 to 1 while the
     * view slides from height to 0, both over 150 ms; with a height of 120 it rises 120 px into
     * place.
     */
    public void showBottomBar(View v, float height) {
        animating = true;
        v.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        alpha.setDuration(150);
        ObjectAnimator translation = ObjectAnimator.ofFloat(v, "translationY", height, 0f);
        translation.setDuration(150);
        alpha.start();
        translation.start();
        // Only the translation animator has a listener, so its end or cancel alone clears
        // animating.
        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Fades out and slides down by height over 300 ms, twice as long as showing.
     */
    public void hideBottomBar(View v, float height) {
        animating = true;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
        alpha.setDuration(300);
        ObjectAnimator translation = ObjectAnimator.ofFloat(v, "translationY", 0f, height);
        translation.setDuration(300);
        alpha.start();
        translation.start();
        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is applied only when the animation ends, not when it is cancelled, so a
                // cancelled hide leaves the view visible in a part-faded state.
                v.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void stopTimer() {
        timer.stop();
    }

    /**
     * Stopping before starting keeps a single schedule running, which uses the current contents of
     * timeCheckList.
     */
    public void restartTimeCheck() {
        timer.stop();
        timer.startTimeCheck(timeCheckList, this::onTimeReached);
    }

    public final void onTimeReached(String triggeredTime) {
        Log.d("!!!!!!!!easy", "时间到了:" + triggeredTime);
        // The reload runs 3000 ms after the trigger. The no-argument Handler posts to the looper
        // of the thread that calls this method.
        new Handler().postDelayed(this::loadTaskList, 3000);
    }


    public void getReward(String taskId, String originReward, Callback callback) {
        this.repository.fetchReward(taskId, originReward, callback);
    }

    /**
     * adPlaying is set before the ad id is checked, and a load always passes reward amount 0 and a
     * null third argument.
     */
    public void showRewardAd(FragmentActivity activity, AdPosition adPosition, String adId) {
        adPlaying = true;
        if (EmptyChecker.isEmpty2(adId)) {
            return;
        }
        AdManager.getInstance().loadAdWithBean(adPosition, activity, null, adId, 0, new AdCallback() {

            @Override
            public void onAdStatus(boolean success, String adId) {
                // The result goes to a LiveData chosen by position, and every position not listed
                // falls back to finishTaskResult.
                if (adPosition == AdPosition.AD_POSITION_DOUBLE_REWARDS) {
                    doubleTaskResult.setValue(success);
                } else if (adPosition == AdPosition.AD_POSITION_WATCH_VIDEO_BOX) {
                    getRewardResult.setValue(success);
                } else {
                    finishTaskResult.setValue(success);
                }
                // Recorded so that getDoubleParam can later turn it into a number.
                lastAdId = adId;
            }
        });
    }
}
