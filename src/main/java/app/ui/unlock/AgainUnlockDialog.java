/*
 * Runs a dialog that walks the user through a chain of rewarded-video tasks taken from a remote ad
 * config. The user plays an ad for the current task by tapping the title or the current task card,
 * or automatically after a countdown. When AdManager reports success, the view model submits the
 * reward. The adCompletedLive observer then counts the watch, and either updates the title, moves
 * on to the next task and rebinds the UI, or dismisses after the last task. A visible ContentItem
 * from rewardEvent or a successful PaySuccessEvent posts a ContentItem on EventBus and closes the
 * dialog. Most bindings dereference currentTask, so a task must be selected through
 * setAdvertiseConfig or bindDismissListener before the views are bound.
 */
package app.ui.unlock;




import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogAllUnlockBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.bean.RemoteAdvertiseConfigBean;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.sensors.bean.PlaySensorEvent;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.CenterLayoutManager;
import com.velvitra.ellatia.ui.custom.HorizontalSpacingItemDecoration;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.viewmodel.IncentiveRewardsViewModel;
import com.velvitra.ellatia.ui.sign.PriorityPopup;
import com.velvitra.ellatia.ui.unlock.AgainAllUnLockAdapter;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.StyledFormatUtils;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.ad.serve.AdCallback;
import app.ad.AdManager;
import ad.config.AdPosition;
import app.data.ContentItem;
import app.util2.ClickThrottle;
import app.storage.CloudPrefs;
import toast.ActivityToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.utils.JsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import event.PaySuccessEvent;
import com.blankj.utilcode.util.TimeUtils;

/**
 * Implements PriorityPopup so the dialog reports a fixed priority of 100 through getPriority.
 */
public class AgainUnlockDialog extends BaseVMDialog<DialogAllUnlockBinding, IncentiveRewardsViewModel> implements PriorityPopup {
    public RemoteAdvertiseConfigBean advertiseConfig;
    public DialogCallback helper;
    public AgainAllUnLockAdapter adapter;
    /**
     * Task whose ads are being watched; findIncompleteTask sets it to the first incomplete task
     * and the completion observer advances it.
     */
    public RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo currentTask;
    /**
     * Counts down to an automatic ad play; cancelled on dismiss and whenever the user starts an ad
     * by hand.
     */
    public final CountDownHelper autoPlayTimer = new CountDownHelper();
    /**
     * Hides the "auto-play switched off" notice two seconds after it is shown; cancelled on
     * dismiss.
     */
    public final CountDownHelper hideTipTimer = new CountDownHelper();
    public Context context;
    public Runnable onDismissCallback;

    /**
     * Zero-based position of currentTask in the task list; it is sent as 1-based in tracking and
     * used to pick the next task.
     */
    public int currentTaskIndex;
    public String sourceEpisodeId;
    public String sourceBookId;
    public String sourcePage;
    public int seriesIndex;
    public int episodeIndex;

    /**
     * Stores the context, config and helper only; no task is selected here, so currentTask stays
     * null until setAdvertiseConfig or bindDismissListener runs. The context is later cast to
     * Activity.
     */
    public AgainUnlockDialog(@NonNull Context context, boolean isShow, LifecycleOwner viewModelStore, RemoteAdvertiseConfigBean advertiseConfig, DialogCallback helper) {
        super(context, viewModelStore);
        this.context = context;
        this.advertiseConfig = advertiseConfig;
        this.helper = helper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_all_unlock;
    }

    @Override
    public void onSetupComplete() {
        // Forwards only visible reward items to EventBus, then closes the dialog.
        viewModel.rewardEvent.observe(getLifecycleOwner(), new Observer<ContentItem>() {
            @Override
            public void onChanged(ContentItem contentItem) {
                if (contentItem.isVisible()) {
                    EventBus.getDefault().post(contentItem);
                    if (helper != null) {
                        helper.onDialogShown("IncentiveRewardsDialog");
                    }
                    dismiss();
                }
            }
        });

        viewModel.exposureRulesLive.observe(getLifecycleOwner(), new Observer<ExposureRulesBean>() {
            @Override
            public void onChanged(ExposureRulesBean exposureRulesBean) {
                // Swaps in the freshly loaded exposure rules so that dismiss() checks the new
                // next-show time.
                advertiseConfig.setExposureRulesVO(exposureRulesBean);
            }
        });

        viewModel.adCompletedLive.observe(getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isComplete) {
                // The Boolean is unboxed here, so only a true value starts the completion
                // handling.
                if (isComplete) {
                    currentTask.addHasWatchNumber();

                    // Clears auto-play so that a rebind for this task does not start the countdown
                    // again.
                    currentTask.setIsAutoPlay(0);
                    currentTask.setOngoing(true);

                    // The task is marked complete only once its watch count reaches the required
                    // number, as reported by isWatchFinish.
                    currentTask.setIsComplete(currentTask.isWatchFinish());

                    if (helper != null) {
                        helper.onDialogReport("IncentiveRewardsDialog", advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo());
                    }

                    if (currentTask.isWatchFinish()) {

                        currentTask.setOngoing(false);

                        // Closes when the finished task is the last by sort order, or when the
                        // list holds a single task. For example, with 3 tasks a task with sort 2
                        // gives 2+1 == 3 and dismisses, while sort 0 moves on to the next task.
                        if (currentTask.getSort() + 1 == advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() || advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() == 1) {
                            if (helper != null) {
                                helper.onDialogShown("IncentiveRewardsDialog");
                            }
                            dismiss();
                        } else {
                            Long incentiveVideoDays = currentTask.getIncentiveVideoDays();

                            // Builds the day fragment, for example 3 days gives "3天", which is
                            // passed to the toast together with the full congratulation message.
                            String unlockAllDays = incentiveVideoDays + "天";

                            ActivityToast.show( (Activity)context, "恭喜您再获得" + incentiveVideoDays +"天全部解锁福利", unlockAllDays);

                            // Takes the next task by position. The last-task check above uses
                            // getSort, so sort and currentTaskIndex are expected to line up,
                            // otherwise get() can run past the list.
                            currentTask = advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(currentTaskIndex + 1);
                            currentTask.setOngoing(true);
                            currentTaskIndex += 1;

                            // Rebinds every view for the new task, which also restarts the
                            // auto-play countdown if the new task asks for it.
                            bindDismissListener();

                            return;
                        }

                    } else {
                        // The task is not finished yet, so the title shows progress. For example,
                        // a title "Watch" after 1 of 3 views reads "Watch(1/3)".
                        binding.titleView.setText(MessageFormat.format(currentTask.getIncentiveVideoIconTitle() + "({0}/{1})", currentTask.getThisTaskWatchTimes(), currentTask.getIncentiveVideosNumber()));
                    }

                }
            }
        });
    }

    /**
     * Replacing the config reselects the first incomplete task and rebinds the UI, so call it only
     * after the binding exists.
     */
    public void setAdvertiseConfig(RemoteAdvertiseConfigBean advertiseConfig) {
        this.advertiseConfig = advertiseConfig;
        findIncompleteTask();
        bindDismissListener();
    }

    /**
     * Stores where the dialog was opened from; these values feed tracking, payment and the H5
     * jump.
     */
    public void setSourceParams(String sourceBookId, String sourceEpisodeId, int seriesIndex, int episodeIndex, String sourcePage) {
        this.sourceBookId = sourceBookId;
        this.sourceEpisodeId = sourceEpisodeId;
        this.seriesIndex = seriesIndex;
        this.episodeIndex = episodeIndex;
        this.sourcePage = sourcePage;
    }

    public void setSourceBook(String sourceBookId, String sourceEpisodeId) {
        this.sourceBookId = sourceBookId;
        this.sourceEpisodeId = sourceEpisodeId;
    }


    @Override
    public IncentiveRewardsViewModel createViewModel() {
        return new IncentiveRewardsViewModel(MyApplication.getInstance());
    }

    /**
     * Closes the view first, then stops the timers, sends the close tracking event, and tears down
     * the ad loader and the EventBus subscription. Close, reward and payment paths can each call
     * it, so every teardown step is null- or registration-guarded.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        cancelAutoPlayTimer();
        // The last-task flag is "是" only when the 1-based index equals the list size; for example,
        // index 2 of 3 tasks gives 3 == 3.
        trackBannerEvent("BannerClick", "关闭", "弹窗", "全局广告解锁后-再解锁激励视频", (currentTaskIndex + 1), advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size(), currentTaskIndex + 1 == advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() ? "是" : "否");

        if (hideTipTimer != null) {
            hideTipTimer.cancelTimer();
        }

        // Notifies the helper only when exposure rules exist and their next show time falls
        // outside today.
        if (EmptyChecker.isNotEmpty(advertiseConfig.getExposureRulesVO()) && !TimeUtils.isToday(advertiseConfig.getExposureRulesVO().getNextShowTime())) {
            if (helper != null) {
                helper.onDialogClicked("IncentiveRewardsDialog");
            }
        }

        // Drops the ad loader for the information-advertisement position when the dialog goes
        // away.
        AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_INFORMATION_ADVERTISEMENT);

        // The isRegistered check keeps a repeated dismiss from unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Lets the popup queue continue after this dialog closes.
        if (onDismissCallback != null) {
            onDismissCallback.run();
        }
    }

    /**
     * The dialog opens only when the stored next show time is at or before now; otherwise nothing
     * is shown, registered or tracked. The exposure rules must be non-null here.
     */
    @Override
    public void show() {
        if (TimeUtils.string2Millis(advertiseConfig.getExposureRulesVO().getNextShowTime()) <= System.currentTimeMillis()) {
            super.show();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (helper != null) {
                helper.onDialogDismissed("IncentiveRewardsDialog");
            }
            // Refreshes the exposure rules; the result arrives through exposureRulesLive.
            viewModel.loadExposureRules(advertiseConfig.getAdPositionId(), "advertise");

            trackBannerEvent("BannerExp", null, "弹窗", "全局广告解锁后-再解锁激励视频", (currentTaskIndex + 1), advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size(), currentTaskIndex + 1 == advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() ? "是" : "否");
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    /**
     * Delivered on the main thread while the dialog is registered. A successful payment is wrapped
     * with seriesIndex into a visible ContentItem, reposted, and the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent event) {
        if (event.isSuccess()) {
            EventBus.getDefault().post(new ContentItem(true, seriesIndex, event.getData()));
            if (helper != null) {
                helper.onDialogShown("IncentiveRewardsDialog");
            }
            dismiss();
        }
    }

    @Override
    public void setDismissListener(Runnable onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    /**
     * Binds the whole dialog for currentTask: texts, auto-play countdown, task cards and all click
     * handlers. It runs on setup and again after each finished task, so each setup step either
     * reuses existing objects or replaces its listener. The dialog cannot be cancelled by back or
     * an outside touch, so the close image is the way out. Any exception during binding is logged
     * and closes the dialog.
     */
    @Override
    public void bindDismissListener() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (currentTask == null) {
            findIncompleteTask();
        }

        // The auto-play opt-out is stored per user, so the key includes the user id.
        String userId = CloudPrefs.getString3(MyApplication.context, "userId");

        try {
            // "All_UN_LOCK_TIME" + userId holds the time until which auto-play stays switched off
            if (hasAutoPlayVideo()) {
                // The opt-out link shows only when some task auto-plays and no opt-out is still
                // running, meaning the stored time is at or before now.
                binding.descriptionView.setVisibility(MmkvUtils.getLong("All_UN_LOCK_TIME" + userId, 0L) <= System.currentTimeMillis() ? View.VISIBLE : View.GONE);
                binding.descriptionView.setText(Html.fromHtml("不想自动看视频？<font color='#333333'>关闭</font>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.descriptionView.setVisibility(View.GONE);
            }

            // Highlights the last occurrence of the task's day value inside the main title.
            binding.hintView.setText(StyledFormatUtils.highlightLastOccurrence(currentTask.getMainTitle(), Color.parseColor("#333333"), currentTask.getIncentiveVideoDays()));

            binding.buttonView.setVisibility(View.VISIBLE);
            binding.buttonView.setText(StyledFormatUtils.highlightLastOccurrence(currentTask.getSubTitle(), Color.parseColor("#FF7E00"), currentTask.getIncentiveVideoDays(), currentTask.getIncentiveVideosNumber()));

            if (EmptyChecker.isNotEmpty(advertiseConfig.getActivityConfig())) {
                binding.priceView.setText(advertiseConfig.getActivityConfig().getReceptionActivityName());
                binding.priceView.setVisibility(View.VISIBLE);
            } else {
                binding.priceView.setVisibility(View.GONE);
            }

            // The countdown runs only when no opt-out is running, the task auto-plays and it has
            // not been watched yet; the task countdown is given in seconds.
            if (MmkvUtils.getLong("All_UN_LOCK_TIME" + userId, 0L) <= System.currentTimeMillis() && currentTask.getIsAutoPlay() == 1 && currentTask.getThisTaskWatchTimes() == 0) {
                autoPlayTimer.startCountdown(currentTask.getCountdown() * 1000L, new CountDownHelper.CountdownListener() {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows the seconds left, rounded up. For example, 4200 ms left gives
                        // 4200/1000+1 = 5, so the text never shows 0 while the countdown is
                        // ticking.
                        binding.titleView.setText(MessageFormat.format(currentTask.getCountdownText(), millisUntilFinished / 1000L + 1L));
                    }

                    @Override
                    public void onFinish() {
                        cancelAutoPlayTimer();
                        // Plays the ad when the countdown ends, then resets the title from the
                        // countdown text to the task title.
                        playAd("自动播放广告");
                        updateTitleText();
                    }
                });

            } else {
                updateTitleText();
            }

            if (EmptyChecker.isNotEmpty(advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo())) {
                // Two or more tasks show a card list; a single task shows one image instead.
                if (advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() >= 2) {
                    binding.closeImageView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);

                    // The adapter is created once and only its list is refreshed on later rebinds.
                    if (adapter == null) {
                        adapter = new AgainAllUnLockAdapter(advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo(), advertiseConfig.getConfigureRulesVO().getTaskCardStatusImage());
                    }

                    adapter.setList(advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo());
                    // With 2 or 3 tasks the cards fill one row of that many columns; with 4 or
                    // more they scroll horizontally.
                    if (advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() < 4) {
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size()));
                        binding.recyclerView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
                    } else {
                        // The count check keeps rebinds from stacking spacing decorations.
                        if (binding.recyclerView.getItemDecorationCount() == 0) {
                            binding.recyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(0, ScreenUtils.dpToPx(getContext(), 5), ScreenUtils.dpToPx(getContext(), 5)));
                        }
                        binding.recyclerView.setLayoutManager(new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.footerDivider.setVisibility(View.VISIBLE);
                    }

                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            // Only the current task's card starts an ad; taps on other cards are
                            // ignored, and repeat taps within one second are dropped.
                            if (currentTaskIndex == position) {
                                if (ClickThrottle.checkRepeatClick(view, 1000)) {
                                    return;
                                }

                                cancelAutoPlayTimer();
                                playAd("任务卡片");
                                updateTitleText();

                            }
                        }
                    });

                    binding.recyclerView.setAdapter(adapter);
                    // Posted so the scroll runs after the RecyclerView has laid out its new
                    // adapter.
                    binding.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.smoothScrollToPosition(currentTaskIndex);
                        }
                    });
                } else {
                    binding.closeImageView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);

                    // The placeholder covers loading, error and null-URL cases.
                    Glide.with(getContext()).load(advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(0).getPopSubTitleImage()).placeholder(R.mipmap.ic_task_placeholder).error(R.mipmap.ic_task_placeholder).fallback(R.mipmap.ic_task_placeholder).into(binding.closeImageView);

                }
            }

            // Opens the configured activity. "Pop" starts a payment order through the view model,
            // and "H5" opens the jump URL, but only when one is set. Any other mode does nothing
            // beyond stopping the countdown.
            binding.priceView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (ClickThrottle.checkRepeatClick(binding.priceView, 1000)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    cancelAutoPlayTimer();
                    updateTitleText();

                    if (EmptyChecker.isEmpty2(advertiseConfig.getActivityConfig())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // The ad position is serialized into the JSON string passed with the order or
                    // the jump, and the shared map is cleared afterwards.
                    trackParams.put("adPositionId", advertiseConfig.getAdPositionId());
                    trackParams.put("adPosition", advertiseConfig.getAdPosition());

                    String data = JsonUtils.toJson(trackParams);

                    if ("Pop".equals(advertiseConfig.getActivityConfig().getActivityWay())) {
                        viewModel.payActivityOrder((Activity) context, episodeIndex, sourceBookId, seriesIndex, advertiseConfig.getActivityConfig().getActivityId(), advertiseConfig.getActivityConfig().getActivityPositionId(), advertiseConfig.getActivityConfig().getActivityPosition(), sourcePage, data);
                    } else if ("H5".equals(advertiseConfig.getActivityConfig().getActivityWay()) && advertiseConfig != null && !TextUtils.isEmpty(advertiseConfig.getActivityConfig().getJumpUrl())) {
                        ActivityCenterActivity.startWithVideoAndCommon(advertiseConfig.getActivityConfig().getJumpUrl(), sourceBookId, sourceEpisodeId, 1, seriesIndex, episodeIndex, sourcePage, data);
                    }

                    trackParams.clear();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Manual play from the title: stop the countdown first so the ad is not started twice.
            binding.titleView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (ClickThrottle.checkRepeatClick(binding.titleView, 1000)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    cancelAutoPlayTimer();
                    playAd("全部解锁按钮");
                    updateTitleText();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The close image dismisses the dialog before notifying the helper.
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (ClickThrottle.checkRepeatClick(binding.imageView, 1000)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    dismiss();
                    if (helper != null) {
                        helper.onDialogAction("IncentiveRewardsDialog");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Switches auto-play off for this user for 24 hours, which is 86,400,000 ms, and shows
            // a short confirmation.
            binding.descriptionView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    binding.descriptionView.setText("已关闭自动看视频");
                    MmkvUtils.putLong("All_UN_LOCK_TIME" + userId, System.currentTimeMillis() + 24 * 60 * 60 * 1000L);

                    // Hides the confirmation after 2000 ms. The countdown is started but not shown
                    // here, so the text change stays until this timer fires.
                    hideTipTimer.startCountdown(2000L, new CountDownHelper.CountdownListener() {

                        @Override
                        public void onFinish() {
                            binding.descriptionView.setVisibility(View.GONE);

                            if (hideTipTimer != null) {
                                hideTipTimer.cancelTimer();
                            }
                        }
                    });

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } catch (Exception e) {
            Log.e("IncentiveRewardsDialog", "---" + e.getMessage());
            dismiss();
        }
    }

    /**
     * Copies the tactics, position, ad and book fields from the tracking info into the bean the ad
     * loader expects. A null input gives an empty bean.
     */
    public final AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean toAdvertiseConfig(AdInfo adInfo) {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean advertiseConfig = new AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean();
        if (adInfo != null) {
            advertiseConfig.setGroupId(adInfo.e_tactics_group_id);
            advertiseConfig.setGroupName(adInfo.e_tactics_group_name);
            advertiseConfig.setStrategyId(adInfo.e_tactics_id);
            advertiseConfig.setStrategyName(adInfo.e_tactics_name);
            advertiseConfig.setAdPositionId(adInfo.e_otype_id);
            advertiseConfig.setAdPositionName(adInfo.e_otype_name);
            advertiseConfig.setE_ad_id(adInfo.e_ad_id);
            advertiseConfig.setE_ad_name(adInfo.e_ad_name);
            advertiseConfig.setE_book_id(adInfo.e_book_id);
            advertiseConfig.setE_book_name(adInfo.e_book_name);
            advertiseConfig.setE_otype_pos(adInfo.e_otype_pos);
        }
        return advertiseConfig;
    }

    /**
     * Shows progress once at least one ad was watched, for example "Title(2/3)"; with none watched
     * it shows the plain title.
     */
    public final void updateTitleText() {
        if (currentTask.getThisTaskWatchTimes() > 0) {
            binding.titleView.setText(MessageFormat.format(currentTask.getIncentiveVideoIconTitle() + "({0}/{1})", currentTask.getThisTaskWatchTimes(), currentTask.getIncentiveVideosNumber()));
        } else {
            binding.titleView.setText(currentTask.getIncentiveVideoIconTitle());
        }
    }

    private void cancelAutoPlayTimer() {
        if (autoPlayTimer != null) {
            autoPlayTimer.cancelTimer();
        }
    }

    /**
     * Sends one tracking event. The source is the home page when the context is MainActivity and
     * the secondary player otherwise, so the context must be an Activity.
     */
    private void trackBannerEvent(String eName, String eleName, String scene, String otypePosName, Integer currentTaskSort, Integer taskNum, String isComplete) {
        String fromName;
        Activity activity = (Activity) context;
        if (activity instanceof MainActivity) {
            fromName = "首页";
        } else {
            fromName = "二级播放器";
        }

        new PlaySensorEvent.Builder(eName).setEleName(eleName)
                .setBookId(sourceBookId)
                .setBookName(sourceEpisodeId)
                .setOtypeId(advertiseConfig.getAdPositionId())
                .setOtypeName(advertiseConfig.getAdPositionName())

                .setScence(scene)
                .setFromName(fromName)

                .setOtypePos(otypePosName)
                .setTaskIndex(currentTaskSort)
                .setTaskAmount(taskNum)
                .setIsLastTask(isComplete)

                .setTacticsGroupId(advertiseConfig.getGroupId())
                .setTacticsGroupName(advertiseConfig.getGroupName())
                .setTacticsId(advertiseConfig.getStrategyId())
                .setTacticsName(advertiseConfig.getStrategyName())
                .setAdId(advertiseConfig.getAdvertiseId())
                .setAdName(advertiseConfig.getAdvertiseName())

                .build()
                .track();
    }

    /**
     * Picks the first task not marked complete and its position. If every task is complete,
     * currentTask and currentTaskIndex keep their previous values, which are null and 0 when no
     * task was ever chosen.
     */
    public final void findIncompleteTask() {
        for (RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo task : advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo()) {
            if (!task.getIsComplete()) {
                currentTaskIndex = advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().indexOf(task);
                currentTask = task;
                break;
            }
        }
    }

    /**
     * True when any task is set to auto-play; this decides whether the opt-out link can appear at
     * all.
     */
    public final boolean hasAutoPlayVideo() {
        for (int i = 0; i < advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size(); i++) {
            RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo task = advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(i);

            if (task.getIsAutoPlay() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared, reused map that the activity click fills and clears.
     */
    public Map trackParams = new HashMap<>();

    /**
     * Tracks the click first, even when no Android ad id is configured, in which case nothing is
     * played.
     */
    public final void playAd(String clickSource) {
        trackBannerEvent("BannerClick", clickSource, "弹窗", "全局广告解锁后-再解锁激励视频", (currentTaskIndex + 1), advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size(), currentTaskIndex + 1 == advertiseConfig.getConfigureRulesVO().getAgainUnlockIncentiveVideo().size() ? "是" : "否");

        if (EmptyChecker.isEmpty(advertiseConfig.getAndroidAdId())) {
            return;
        }

        AdInfo adInfo = new AdInfo.AdInfoBuilder()
                .setEAdType("激励视频")
                .setEAdPosition(AdPosition.AD_POSITION_UNLOCK_INCENTIVE_VIDEO.getDescription())
                .setETacticsGroupId(advertiseConfig.getGroupId())
                .setETacticsGroupName(advertiseConfig.getGroupName())
                .setETacticsId(advertiseConfig.getStrategyId())
                .setETacticsName(advertiseConfig.getStrategyName())
                .setEOtypeId(advertiseConfig.getAdPositionId())
                .setEOtypeName(advertiseConfig.getAdPositionName())
                .setEAdId(advertiseConfig.getAdvertiseId())
                .setEAdName(advertiseConfig.getAdvertiseName())

                .setEBookId(sourceBookId)
                .setEBookName(sourceEpisodeId)
                .setEOtypePos("全局广告解锁后-再解锁激励视频")

                .build();
        // Loads the rewarded video for the unlock position on the current activity. Only a
        // successful status triggers a reward submission; completion is then reported back through
        // adCompletedLive.
        AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_UNLOCK_INCENTIVE_VIDEO, (Activity) context, toAdvertiseConfig(adInfo), advertiseConfig.getAndroidAdId(), 0, new AdCallback() {
            @Override
            public void onAdStatus(boolean success, String message) {
                if (success) {
                    // currentTaskIndex is read when the callback fires, so the reward goes to the
                    // task that is current at that moment.
                    viewModel.submitAdReward(advertiseConfig.getAdPositionId(), "advertise", sourceBookId, currentTaskIndex);
                }
            }
        });
    }
}
