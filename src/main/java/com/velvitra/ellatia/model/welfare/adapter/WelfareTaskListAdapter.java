/*
 * Binds reward tasks to rows and routes a tap on the task button to a rewarded ad, the home or
 * favourites tab, or an activity named by class. The type field selects the list variant: "NEW"
 * hides the progress row, while "DAY" shows done and allowed counts and also sends an activation
 * request on each tap. returnToMain decides whether tab jumps happen in place, through EventBus or
 * the fragment, or by starting MainActivity and finishing the current activity. The shared
 * WelfareFragment scopes image loading and HTTP calls and plays the reward video.
 */
package com.velvitra.ellatia.model.welfare.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ActivateDailyTasksApi;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.mylike.MyLikeJumpEvent;
import com.velvitra.ellatia.model.welfare.JumpTarget;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.fragment.WelfareFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import homejump.HomeJumpEvent;
import tabjump.TabJumpEvent;
import org.greenrobot.eventbus.EventBus;
import app.util2.ClickDebounce;

public class WelfareTaskListAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.TaskListBean, BaseViewHolder> {
    /**
     * Same list reference that the constructor hands to the base adapter as its data.
     */
    public List list;

    public WelfareFragment fragment;

    public Context context;

    // 为true时跳转会打开MainActivity并关闭当前页面
    public boolean returnToMain;

    /**
     * Compared against "NEW" and "DAY". Any other value leaves the progress row's visibility
     * untouched and sends no activation request.
     */
    public String type;

    public WelfareTaskListAdapter(Context context, WelfareFragment fragment, @Nullable List<WelfareTaskListApi.Bean.TaskListBean> data, String type, boolean returnToMain) {
        super(R.layout.item_welfare_task, data);
        this.context = context;
        this.list = data;
        this.fragment = fragment;
        this.type = type;
        this.returnToMain = returnToMain;
    }

    @Override
    public void convert(BaseViewHolder holder, WelfareTaskListApi.Bean.TaskListBean item) {
        ImageView icon = holder.getView(R.id.task_icon);
        TextView name = holder.getView(R.id.task_name);
        // buttonName is the task_point view that shows the reward. point is the task_button view
        // that shows the button label and takes clicks.
        TextView buttonName = holder.getView(R.id.task_point);
        TextView content = holder.getView(R.id.task_sub_name);
        TextView point = holder.getView(R.id.task_button);

        LinearLayout progressXu = holder.getView(R.id.task_progress);
        TextView dayNumTask = holder.getView(R.id.task_day_count);
        TextView numberCompleted = holder.getView(R.id.task_done_count);
        TextView totalTask = holder.getView(R.id.task_total_count);

        if("NEW".equals(type)) {
            progressXu.setVisibility(View.GONE);
        }else if("DAY".equals(type)) {
            progressXu.setVisibility(View.VISIBLE);
            // For example, dayCount 3 and doneCount 1 show "每日3次机会" with 1 and 3 in the counters.
            dayNumTask.setText("每日" + item.getDayCount() + "次机会");
            numberCompleted.setText(item.getDoneCount() + "");
            totalTask.setText(item.getDayCount() + "");
        }
        Glide.with(fragment)
                .load(item.getImage())
                .into(icon);
        name.setText(item.getName());
        content.setText(item.getSubName());
        point.setText(item.getBtnName());
        buttonName.setText("+" + item.getMpoint());
        // The first bind of each row view saves the button's original text colors and background
        // under the task_button tag key. Later binds find the tag already set and keep those first
        // values.
        if (point.getTag(R.id.task_button) == null) {
            point.setTag(R.id.task_button, new Object[]{point.getTextColors(), point.getBackground()});
        }

        // A completed task disables and restyles the button. Otherwise the saved defaults are put
        // back, so a recycled row that last showed a completed task regains its normal look and
        // becomes clickable.
        if (item.isComplete()) {
            point.setEnabled(false);
            point.setText("已完成");
            point.setTextColor(context.getColor(R.color.welfare_completed));// 文字颜色
            point.setBackground(context.getDrawable(R.mipmap.task_completed_bg));
        } else {
            point.setEnabled(true);
            Object[] defaults = (Object[]) point.getTag(R.id.task_button);
            point.setTextColor((ColorStateList) defaults[0]);
            point.setBackground((Drawable) defaults[1]);
        }

        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without extraInfo a tap does nothing except get tracked.
                if (item.getExtraInfo() != null) {
                    // 跳转信息字符串
                    String jumpInformation = item.getExtraInfo().getJumpPage();
                    String adId = item.getExtraInfo().getAndroidAdId();
                    // For daily tasks the activation request goes out before any branch. It is
                    // sent even on a debounced ad tap or when no target matches.
                    if("DAY".equals(type)) {
                        activateDailyTask(item.getTaskType());
                    }
                    // A non-null adId other than "0" takes precedence over any jump page.
                    if (adId != null && !"0".equals(adId)) {
                        // 广告
                        if (ClickDebounce.isRepeatClick(point)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        fragment.setRewardPendingFlag(false);
                        fragment.showRewardVideo(adId);
                    } else if (jumpInformation != null) {
                        // parse may give null, and so may the target. Either case ends the tap
                        // with only tracking.
                        JumpTarget jumpTarget = JumpTarget.parse(jumpInformation);
                        if (jumpTarget != null) {
                            String pageType = jumpTarget.getTarget();
                            if (pageType != null) {
                                // Target "1" posts both home events in either mode. With
                                // returnToMain they are posted before MainActivity is started and
                                // the current activity finished.
                                if ("1".equals(pageType)) {
                                    if (returnToMain) {
                                        EventBus.getDefault().post(new HomeJumpEvent(true));// 首页
                                        EventBus.getDefault().post(new TabJumpEvent(true));// 首页
                                        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                                        fragment.getActivity().startActivity(intent);
                                        fragment.getActivity().finish();
                                    } else {
                                        EventBus.getDefault().post(new HomeJumpEvent(true));// 首页
                                        EventBus.getDefault().post(new TabJumpEvent(true));// 首页
                                    }
                                } else if ("2".equals(pageType)) {
                                    // 是否返回主页
                                    if (returnToMain) {
                                        // With returnToMain, MyLikeJumpEvent is posted before
                                        // MainActivity starts. The in-place path calls
                                        // jumpToMyLike on the fragment instead of using the bus.
                                        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                                        EventBus.getDefault().post(new MyLikeJumpEvent(true));// 页面触发
                                        fragment.getActivity().startActivity(intent);
                                        fragment.getActivity().finish();
                                    } else {
                                        fragment.jumpToMyLike();
                                    }
                                } else {
                                    try {
                                        // Any other target is taken as a fully qualified activity
                                        // class name. A name with no matching class throws
                                        // ClassNotFoundException, which is logged, and the tap
                                        // does nothing more.
                                        Intent intent = new Intent(fragment.getActivity(), Class.forName(pageType));
                                        launchActivity(intent, item.getExtraInfo());
                                    } catch (Exception e) {
                                        Log.e("任务列表跳转异常", String.valueOf(e.getMessage()));
                                    }
                                }
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            // When extraInfo carries a videoId, the episode is added as int extra PlayEpisode,
            // along with the videoId and the JuLiang and VideoLock string extras. The intent is
            // then started from the fragment's activity; without a videoId it is started
            // unchanged.
            public final void launchActivity(Intent intent, WelfareTaskListApi.Bean.TaskListBean.ExtraInfoBean ei) {
                if (ei.getVideoId() != null) {
                    Log.i("任务调试", "短剧ID" + ei.getVideoId() + "集数" + ei.getPlayEpisode());
                    Bundle bundle = new Bundle();
                    bundle.putInt("PlayEpisode", ei.getPlayEpisode());
                    intent.putExtras(bundle);
                    intent.putExtra("videoId", ei.getVideoId());
                    intent.putExtra("JuLiang", "ok");
                    intent.putExtra("VideoLock", "yes");
                    fragment.getActivity().startActivity(intent);
                } else {
                    Log.i("任务调试", "正常跳转");
                    fragment.getActivity().startActivity(intent);
                }

            }
        });
    }

    /**
     * Posts the task type for daily activation, scoped to the fragment. The success override only
     * calls super and never reads the result, and no failure override is given.
     */
    public final void activateDailyTask(int taskType) {
        EasyHttp.post(fragment)
                .api(new ActivateDailyTasksApi(taskType))
                .request(new HttpCallbackProxy<HttpData<ActivateDailyTasksApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<ActivateDailyTasksApi.Bean> result) {
                        super.onHttpSuccess(result);
                    }
                });
    }
}
