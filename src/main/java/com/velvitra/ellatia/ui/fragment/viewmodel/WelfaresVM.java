/*
 * ViewModel for a welfare (task and reward) screen that loads task groups, check-in data, notices
 * and global switches from WelfareModel and publishes them through LiveData. loadTaskList rebuilds
 * taskItems for display and collects two side products: pending "NEW" tasks in newTaskEvents, and
 * start times of "DAY" intervals in doneIntervals. Those start times are passed to the CityTimer.
 * When a time is reached, onTimeReached reloads the task list after three seconds, which in turn
 * restarts the timers, so the list refreshes around each interval. The ad id found in daily tasks
 * is reused by showRewardAd, whose result goes to adResultLiveData and adExtra. Helper methods
 * post a notification that opens the main screen and slide a dismiss bar in or out, with animating
 * set while a slide runs.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import ad.config.AdPosition;

import welfare.PendingTask;
import welfare.WelfareItem;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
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
import androidx.lifecycle.MutableLiveData;

import app.ad.AdManager;
import app.storage.CloudPrefs;
import app.task2.TaskCode;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.CheckInListApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.fragment.mode.WelfareModel;
import com.velvitra.ellatia.utils.CityTimer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.ui.custom.StatusLayout;

public class WelfaresVM extends BaseViewModel<WelfareModel> {
    /**
     * Display list for the screen: items of type 1 survive every reload, while group items (types
     * 2 and 3) are rebuilt on each successful load.
     */
    public List<WelfareItem> taskItems = new ArrayList<>();
    /**
     * Receives the raw group list only after taskItems, newTaskEvents and the timers have been
     * updated.
     */
    public MutableLiveData taskListLiveData = new MutableLiveData<>();
    public MutableLiveData<CheckInListApi.Bean> checkInLiveData = new MutableLiveData<>();
    public MutableLiveData<String> noticeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> recordSwitchLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> keepSignLiveData = new MutableLiveData<>();
    public MutableLiveData<String> signNameLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> adResultLiveData = new MutableLiveData<>();
    /**
     * Last non-empty ad id other than "0" found among daily tasks; if a load supplies none, the
     * previous value is kept.
     */
    public String androidAdId;
    public String adExtra;
    /**
     * True from the start of animateIn or animateOut until that call's translation animator ends
     * or is cancelled.
     */
    public boolean animating;
    public boolean loadingTasks;

    public WelfaresVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public WelfareModel createRepository() {
        return new WelfareModel();
    }


    public void loadTaskList() {
        repository.fetchWelfareTaskList(new Callback<List<WelfareTaskListApi.Bean>>() {
            @Override
            public void onFailure(int errorCode,String errorMessage){

                // Failure only changes the status type; taskItems, newTaskEvents, doneIntervals
                // and loadingTasks keep their previous values.
                setStatusType(StatusLayout.STATUS_ERROR);
            }
            @Override
            public void onSuccess(List<WelfareTaskListApi.Bean> result) {
                loadingTasks = false;
                newTaskEvents.clear();
                setStatusType(StatusLayout.STATUS_CONTENT);
                // Keeps only type-1 items, for example types [1, 2, 3] become [1], and the fresh
                // group items are appended after them.
                if (EmptyChecker.isNotEmpty(taskItems)) taskItems.removeIf(welfareItem -> welfareItem.getItemType() != 1);
                for (WelfareTaskListApi.Bean bean : result) {
                    if (EmptyChecker.isNotEmpty(bean.getTaskList())) {
                        // A group with a non-empty task list becomes one item: type 2 for "NEW"
                        // and type 3 for any other group, "DAY" included.
                        WelfareItem item = new WelfareItem(bean.getTaskGroup().equals("NEW") ? 2 : 3);
                        item.setData(bean);
                        taskItems.add(item);
                    }
                    if (bean.getTaskGroup().equals("NEW")) {
                        for (WelfareTaskListApi.Bean.TaskListBean taskItem : bean.getTaskList()) {
                            // Only incomplete NEW tasks with one of the three listed codes are
                            // queued; the configured time is multiplied by 1000, so 30 becomes
                            // 30000.
                            if (!taskItem.isComplete() && (taskItem.getTaskType() == TaskCode.NEW_WATCH_VIDEO.getCode() || taskItem.getTaskType() == TaskCode.NEW_COLLECT.getCode() || taskItem.getTaskType() == TaskCode.NEW_WATCH_THEATER.getCode())) {
                                newTaskEvents.add(new PendingTask(taskItem.getTaskType(), taskItem.getCompleteConfigTime() * 1000L, new WelfaresTaskEvent("NEW", taskItem.getTaskType())));
                            }
                        }
                    } else if (bean.getTaskGroup().equals("DAY")) {
                        // Cleared only when a DAY group arrives, so a response without one leaves
                        // the previous start times in place.
                        doneIntervals.clear();
                        for (WelfareTaskListApi.Bean.TaskListBean taskItem : bean.getTaskList()) {
                            // Each qualifying task overwrites the field, so the last DAY task with
                            // a usable id wins.
                            String androidAdId = taskItem.getExtraInfo().getAndroidAdId();
                            if (EmptyChecker.isNotEmpty(androidAdId) && !androidAdId.equals("0")) {
                                WelfaresVM.this.androidAdId = androidAdId;
                            }
                            if (taskItem.getTaskType() == TaskCode.DAY_GET_M.getCode()) {
                                List<WelfareTaskListApi.Bean.DoneIntervalBean> doneIntervals = taskItem.getDoneInterval();
                                for (WelfareTaskListApi.Bean.DoneIntervalBean doneInterval : doneIntervals) {
                                    // Takes the text before the first "-", for example
                                    // "12:00-12:30" gives "12:00"; a value without "-" is used
                                    // whole.
                                    String startTime = doneInterval.getTimeInterval().split("-")[0];
                                    WelfaresVM.this.doneIntervals.add(startTime);
                                }
                                // Called once for each DAY_GET_M task, after its start times are
                                // added, and always with the shared doneIntervals list.
                                startTaskTimers();
                            }
                        }

                    }
                }
                // Published even when the result is empty, after taskItems has been cut back to
                // the type-1 items.
                taskListLiveData.setValue(result);
            }


        });
    }

    public void reportTask(String adagePieceId, int taskType, Callback callback) {
        repository.finishTask(adagePieceId, taskType, callback);
    }

    public void loadGlobalConfig() {

        repository.fetchGlobalService(new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean result) {
                // MPOINT_ACTIVITY is stored raw under "MPointActivities" before parsing, so a JSON
                // error still leaves the saved copy. recordSwitch "1" gives true and any other
                // value gives false, while a missing key throws, is logged, and leaves the
                // LiveData as it was.
                if (EmptyChecker.isNotEmpty(result.getConfigMap())) {
                    if (EmptyChecker.isNotEmpty(result.getConfigMap().getMPOINT_ACTIVITY())) {
                        CloudPrefs.putString(MyApplication.context, "MPointActivities", result.getConfigMap().getMPOINT_ACTIVITY());
                        String jsonStr = result.getConfigMap().getMPOINT_ACTIVITY();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String recordSwitch = jsonObject.getString("recordSwitch");
                            if (EmptyChecker.isNotEmpty(recordSwitch)) {
                                if ("1".equals(recordSwitch)) {
                                    recordSwitchLiveData.setValue(true);
                                } else {
                                    recordSwitchLiveData.setValue(false);
                                }
                            } else {
                                recordSwitchLiveData.setValue(false);
                            }

                        } catch (JSONException e) {
                            Log.e("GlobalServiceApi-M点活动全局配置解析失败", String.valueOf(e.getMessage()));
                        }
                    }
                    // signName is published before keepSignSwitch is read, so a missing switch key
                    // still updates the name; an empty switch leaves keepSignLiveData unchanged.
                    if (EmptyChecker.isNotEmpty(result.getConfigMap().getMPOINT_SIGN())) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.getConfigMap().getMPOINT_SIGN());
                            String signName = jsonObject.getString("signName");
                            signNameLiveData.setValue(signName);
                            String keepSignSwitch = jsonObject.getString("keepSignSwitch");
                            if (EmptyChecker.isNotEmpty(keepSignSwitch)) {
                                if ("1".equals(keepSignSwitch)) {
                                    keepSignLiveData.setValue(true);
                                } else {
                                    keepSignLiveData.setValue(false);
                                }
                            }

                        } catch (JSONException e) {
                            Log.e("GlobalServiceApi-M点签到配置解析失败", String.valueOf(e.getMessage()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Pending NEW tasks with their delay and event, rebuilt from scratch on each successful task
     * load.
     */
    public List<PendingTask> newTaskEvents = new ArrayList<>();

    public void showRewardAd(String adPointTag, FragmentActivity activity) {
        AdInfo.AdInfoBuilder adInfoBuilder1 = new AdInfo.AdInfoBuilder().setEAdType("激励视频");
        adInfoBuilder1.setEAdPosition(AdPosition.AD_POSITION_ACTIVITY.getDescription()).build();
        // Passes the ad id from the last task load; the reward flag is published first and adExtra
        // assigned just after it.
        AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_ACTIVITY, activity, null, androidAdId, 0, new AdCallback() {
            @Override
            public void onAdResult(boolean rewardResult, String adExtra, String jsonString) {
                adResultLiveData.setValue(rewardResult);
                WelfaresVM.this.adExtra = adExtra;
            }
        });
    }

    private void onTimeReached(String timestamp) {
        //请求任务列表接口，就能检查到状态变化了
        Log.d("!!!!!!!!easy", "时间到了:" + timestamp);
        // The no-argument Handler uses the looper of whichever thread the timer calls back on.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            //延迟3秒再刷新任务列表
            loadTaskList();
        }, 3000);
    }

    /**
     * Runs the interval checks; startTaskTimers and stopTaskTimers are its only start and stop
     * points here.
     */
    public CityTimer taskScheduler = new CityTimer("WelfareFragmentThread");
    /**
     * Start times taken from DAY_GET_M done intervals, shared by reference with the scheduler.
     */
    public List<String> doneIntervals = new ArrayList<>();

    public void startTaskTimers() {
        taskScheduler.startTimeCheck(doneIntervals, this::onTimeReached);
    }

    public void stopTaskTimers() {
        taskScheduler.stop();
    }

    public void requestTaskReward(int taskCode, String eventCode, Callback callback) {
        repository.activateDailyTasks(taskCode, eventCode, callback);
    }

    /**
     * Tapping the notification opens MainActivity with switchPage 2. CLEAR_TOP with SINGLE_TOP
     * reuses an existing instance, and FLAG_UPDATE_CURRENT replaces the extras of a PendingIntent
     * that already exists with request code 0. Because the notification id is fixed at 1, a repeat
     * call replaces the earlier notification.
     */
    public void showWelfareNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switchPage", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID").setSmallIcon(R.drawable.x0).setContentTitle("叮咚🤩快来查收您的福利").setContentText("每日完成任务，免费解锁剧集，戳>>>").setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pendingIntent).setAutoCancel(true);

        NotificationManagerCompat.from(context).notify(1, builder.build());

    }

    public void animateIn(View dismissBar,float maxMoveDistance) {
        animating = true;
        // Made visible before the fade so the bar can appear; both animators run for 150 ms.
        dismissBar.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(dismissBar, "alpha", 0f, 1f);
        fadeIn.setDuration(150);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dismissBar, "translationY", maxMoveDistance, 0f);
        animator.setDuration(150);
        fadeIn.start();
        animator.start();
        // Only the translation animator has a listener, so animating follows that animator's end
        // or cancel and not the fade.
        animator.addListener(new Animator.AnimatorListener() {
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

    public void animateOut(View dismissBar,float maxMoveDistance) {
        animating = true;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(dismissBar, "alpha", 1f, 0f);
        fadeOut.setDuration(300);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dismissBar, "translationY", 0f, maxMoveDistance);

        animator.setDuration(300);
        fadeOut.start();
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a normal end hides the bar; a cancel clears animating but leaves the bar
                // visible wherever the fade stopped.
                dismissBar.setVisibility(View.GONE);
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

    public void loadNotice() {
        // The notice text comes from the repository's signIn call, and only a success updates
        // noticeLiveData.
        repository.signIn(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                noticeLiveData.setValue(result);
            }
        });
    }

    public void loadCheckIn() {
        repository.fetchCheckInList(new Callback<CheckInListApi.Bean>() {
            @Override
            public void onSuccess(CheckInListApi.Bean result) {
                checkInLiveData.setValue(result);
            }
        });

    }

}
