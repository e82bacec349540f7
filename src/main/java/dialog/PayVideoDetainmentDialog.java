/*
 * Shows a non-cancelable retention popup listing recommended short dramas, built from a
 * BackPopSecond payload passed in by the caller. bindDismissListener wires the three buttons,
 * sizes the window, trims the video list and creates the adapter. onSetupComplete then records an
 * exposure, attaches the item click handler to that adapter and asks the view model for exposure
 * rules. Each button records a click, dismisses the dialog and calls dismissCallback.onBackPop;
 * the jump button also finishes several list and clip screens and posts a HomeTabEvent. Tapping an
 * item dismisses the dialog and opens PlayActivity with tracking data for that item.
 */
package dialog;


import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.auth.BackPopCallback;
import event.HomeTabEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogPayVideoDetainmentBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.api.VideoDetainmentBean;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.BannerTracker;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.velvitra.ellatia.ui.mine.history.PlayHistoryActivity;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.play.adapter.VideoDetainmentItemAdapter;
import com.velvitra.ellatia.ui.play.viewmodel.VideoDetainmentDialogVM;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Random;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

/**
 播放器挽留内容弹窗
 */
public class PayVideoDetainmentDialog extends BaseLoadingVMDialog<VideoDetainmentDialogVM, DialogPayVideoDetainmentBinding> {
    /**
     * Payload for the popup: configId goes to the view model and videoList fills the list.
     * bindDismissListener dereferences it directly, so it must be non-null by then.
     */
    public AllUnlockStatusApi.Bean.BackPopSecond backPopData;
    /**
     * Passed unchanged to the exposure call and to every button-click tracking call; item clicks
     * send the item's own id and name instead.
     */
    public final String sourcePage;
    public final String sourceId;
    /**
     * Assigned only in bindDismissListener. onSetupComplete and onItemClick read it, so it stays
     * null until that method has run.
     */
    public VideoDetainmentItemAdapter adapter;
    public BackPopCallback dismissCallback; // 弹窗按钮点击关闭后回调业务

    public PayVideoDetainmentDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, AllUnlockStatusApi.Bean.BackPopSecond backPopData, String sourcePage, String sourceId, BackPopCallback dismissCallback) {
        super(context,  true, lifecycleOwner);
        this.backPopData = backPopData;
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
        this.dismissCallback = dismissCallback;


    }

    @Override
    public int getLayoutId() {
        return R.layout.Z0;
    }

    /**
     * Calls adapter.setOnItemClickListener, so it depends on bindDismissListener having created
     * adapter first. The exposure-rule request is skipped when backPopData is null.
     */
    @Override
    public void onSetupComplete() {
        BannerTracker.trackBannerExposure(sourcePage, sourceId, backPopData);
        adapter.setOnItemClickListener(this::onItemClick);
        if (backPopData !=null){
            viewModel.loadExposureRules(backPopData.configId,"activity");
        }

    }

    @Override
    public int getVariableId() {
        return 0;
    }


    @Override
    public void bindDismissListener() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        binding.skipButton.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onCloseButtonClick);
        binding.jumpButton.setOnClickListener(this::onJumpClick);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // On a 1080 px wide screen this gives (int)(1080 / 1.3) = 830 px. The height keeps
            // whatever the layout params already hold.
            lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) / 1.3); // 自适应屏幕宽度
            window.setAttributes(lp);
        }

        List<VideoDetainmentBean> datalist = backPopData.videoList;
        // Defaults to true, so a null videoList keeps the tag layout and hands a null list to the
        // adapter.
        boolean showTag=true;

        if (datalist!=null){
            if (datalist.size()==10){// 10条时随机展示完整列表或前3条
                Random random = new Random();
                 showTag = random.nextBoolean(); // 随机为 true 或 false
                if (!showTag) {
                    // subList returns a view over backPopData.videoList, not a copy, so later
                    // changes to that list show through the adapter.
                    datalist = datalist.subList(0, 3);
                }
            }else {
                // Lists of three to nine items are cut to the first three, while lists of fewer
                // than three or more than ten stay as they are. For example, 7 becomes 3, 2 stays
                // 2 and 12 stays 12. Every case other than ten hides the tag.
                if (datalist.size()<10 &&datalist.size()>=3){
                    datalist = datalist.subList(0, 3);
                }
                showTag = false;
            }

        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // The tag layout removes the list's bottom margin, and the plain layout gives it 15 dp;
        // the title and skip texts also differ between the two.
        if (showTag) {
            binding.tagView.setVisibility(View.VISIBLE);
            binding.titleText.setText("必追好剧");
            binding.skipButton.setText("不了，谢谢");
            layoutParams.bottomMargin = SizeUtils.dp2px(0.0F);
        }else {
            binding.titleText.setText("精彩短剧，点击立享");
            binding.tagView.setVisibility(View.GONE);
            layoutParams.bottomMargin = SizeUtils.dp2px(15.0F);
            binding.skipButton.setText("残忍离开");
        }

      // Built after trimming, so the adapter holds the final list.
      adapter = new VideoDetainmentItemAdapter(datalist);
      binding.recyclerView.setAdapter(adapter);

    }
    /**
     * The skip button follows the same tracking, dismissal and callback path as the close button.
     * dismissCallback is called without a null check, so it must be set.
     */
    private void onBackClick(View view) {
        BannerTracker.trackBannerClick("关闭", sourcePage, sourceId, backPopData);
        dismiss();
        dismissCallback.onBackPop();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    private void onCloseButtonClick(View view) {
        BannerTracker.trackBannerClick("关闭", sourcePage, sourceId, backPopData);
        dismiss();
        dismissCallback.onBackPop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * After the shared close path, this finishes the history, collection, like and clip screens
     * and posts HomeTabEvent(true) on the default EventBus.
     */
    private void onJumpClick(View view) {
        BannerTracker.trackBannerClick("点击跳转", sourcePage, sourceId, backPopData);
        dismiss();
        dismissCallback.onBackPop();

        ActivityUtils.finishActivity(PlayHistoryActivity.class);
        ActivityUtils.finishActivity(MyCollectListActivity.class);
        ActivityUtils.finishActivity(MyLikeListActivity.class);
        ActivityUtils.finishActivity(ClipsPlayActivity.class);
        EventBus.getDefault().post(new HomeTabEvent(true));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public VideoDetainmentDialogVM createViewModel() {
        return  new VideoDetainmentDialogVM(MyApplication.getInstance());
    }

    /**
     * Dismisses first, then passes the tapped item's id and name in the page and id slots of
     * trackBannerClick. The item is read from the adapter field, not from the adapter parameter.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        BannerTracker.trackBannerClick("短剧", ((VideoDetainmentBean) this.adapter.getData().get(position)).id, ((VideoDetainmentBean) this.adapter.getData().get(position)).name, backPopData);
        String videoParam = ((VideoDetainmentBean) this.adapter.getData().get(position)).videoParam;
        VideoPlaySensorBean mPlayInfo = new VideoPlaySensorBean(PlaySource.OperationPosition, videoParam, EventSource.OperationVideoApi,null);
        // Makes sure channelInfo exists before the three channel fields are written.
        if (mPlayInfo.channelInfo == null) {
            mPlayInfo.channelInfo = new VideoPlaySensorBean.ChannelInfo();
        }
        mPlayInfo.channelInfo.channelName="二级播放器挽留弹窗";
        mPlayInfo.channelInfo.isNeedContentType=true;
        mPlayInfo.channelInfo.contentType="运营位";

        Bundle bundle = new Bundle();
        // The play info goes in as a Gson JSON string, not as the object itself. PlayActivity also
        // receives the item's videoId, its videoParam and isDetainmentType set to true.
        bundle.putSerializable("sensorVideoSource", GsonUtils.toJson(mPlayInfo));
        bundle.putString("videoId",((VideoDetainmentBean) this.adapter.getData().get(position)).id);
        bundle.putString("videoParam", videoParam);
        bundle.putBoolean("isDetainmentType",true);
        PlayActivity.launch(bundle);

    }
}
