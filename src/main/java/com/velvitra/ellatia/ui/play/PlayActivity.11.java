package com.velvitra.ellatia.ui.play;

import android.content.Context;

import app.floatwindow.UrlImageFloatWindow;
import app.floatwindow.WindowListener;
import app.ui.util.NetworkMonitor;
import ad.config.AdPosition;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.databinding.ActivityPlayBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.ui.play.dialog.ResolutionRatioDialog;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.play.helper.OperationDialogStrategy;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.NumberParser;
import java.util.List;

import toast.ActivityToast;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import listener.ActivityCenterListener;

public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements ActivityCenterListener, BaseVideoView.b_2,
        ResolutionRatioDialog.ResolutionChangeListener, TitleView.d, ProgressView.d, PaymentView.d, CollectView.c_2,
        PlayStatusLayout1.StatusClickListener, DramaDetailsView.d, WindowListener, DialogCallback, NetworkMonitor.NetworkRestoreListener,
        GiftUpView.a_2 {

    public UrlImageFloatWindow adLoader;
    public PopupQueue signHelper2;
    public OperationDialogStrategy allUnlockPopHelper;
    public WatchEpisodeBean.RecordsBean currentEpisode;
    public NetworkMonitor contentHelper;
    public boolean statusFlag;
    public int currentIndex3;


    /**
     * Returns the entry right after currentEpisode, found with indexOf. Returns null when
     * currentEpisode is not in the list or is the last entry. With 5 entries, index 2 gives index
     * 3 and index 4 gives null.
     */
    public WatchEpisodeBean.RecordsBean getNextEpisode() {
        int index = viewModel.getRecordListOrEmpty().indexOf(currentEpisode);
        if (index != -1 && index < viewModel.getRecordListOrEmpty().size() - 1) {
            int nextIndex = index + 1;
            if (nextIndex >= viewModel.getRecordListOrEmpty().size()) {
                return (WatchEpisodeBean.RecordsBean) viewModel.getRecordListOrEmpty().get(viewModel.getRecordListOrEmpty().size() - 1);
            }
            return (WatchEpisodeBean.RecordsBean) viewModel.getRecordListOrEmpty().get(nextIndex);
        }
        return null;
    }


    /**
     * The ad id depends on two flags: false takes the partial-unlock id, true with allUnlocked
     * takes the unlock-all id, and true without it takes the retry id. An empty id returns before
     * any AdInfo is built, so nothing is shown or reported.
     */
    public final void loadUnlockAd(boolean isAllUnlocked) {
        String unlockAdId = !isAllUnlocked ? viewModel.unlockData.getContentJson().getUnlockPartAndroidAdId()
                : (viewModel.allUnlocked ? viewModel.unlockData.getContentJson().getUnlockAllAndroidAdId() : viewModel.unlockData.getRetryAndroidId());
        if (EmptyChecker.isEmpty2(unlockAdId)) {
            return;
        }

        // Either retry-final flag reports the retry position; otherwise the all-unlock position is
        // used.
        AdPosition adPosition = viewModel.unlockData.noRetryFinal() || viewModel.unlockData.hasRetryFinal() ? AdPosition.AD_POSITION_UNLOCK_RETRY
                : AdPosition.AD_POSITION_ALL_UNLOCK;

        // 构建广告信息对象

        AdInfo adInfo = new AdInfo.AdInfoBuilder().setEAdType("激励视频").setEAdPosition(adPosition.getDescription())
                .setETacticsGroupId(viewModel.unlockData.getGroupId()).setETacticsGroupName(viewModel.unlockData.getGroupName())
                .setETacticsId(viewModel.unlockData.getStrategyId()).setETacticsName(viewModel.unlockData.getStrategyName())
                .setEOtypeId(viewModel.unlockData.getAdPositionId()).setEOtypeName(viewModel.unlockData.getAdPositionName())
                .setEAdId(viewModel.unlockData.getAdvertiseId()).setEAdName(viewModel.unlockData.getAdName())
                .setEBookId(viewModel.bookId).setEBookName(viewModel.getCurrentDetail().getName()).setEOtypePos("付费剧集全部解锁").build();
        adInfo.position_name = viewModel.unlockData.getAdvertiseName();
        adInfo.config_name = viewModel.unlockData.getAdPositionName();
        adInfo.position_type = viewModel.unlockData.getAdCsjType();

        // 获取广告配置并展示
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = ((PlayModel) viewModel.repository).toAdConfigBean(adInfo);
        showAdForPosition(adInfo, adPosition, unlockAdId, adConfig);
    }

    @Override
    public void onSpeedChanged(float speed) {
        // The speed is stored before the null check, so it applies even when no episode is set.
        // Only the report and toast need an episode.
        viewModel.playbackSpeed = speed;
        if (currentEpisode == null) {
            return;
        }
        SensorEventReporter.trackPlayerItemClickWhenReady("剧集中：倍速播放", NumberParser.formatDouble(viewModel.playbackSpeed) + "x", "倍速", viewModel.getCurrentDetail().getId(), viewModel.getCurrentDetail().getName(), currentEpisode.getVideoId());

        ActivityToast.show(this, "当前已切换为" + speed + "倍速播放");
    }


    /**
     * 获取当前集之后第一个 style 不为 1 的剧集
     */
    public WatchEpisodeBean.RecordsBean findNextPlayableEpisode(WatchEpisodeBean.RecordsBean currentEpisode) {
        int currentIndex = viewModel.getRecordListOrEmpty().indexOf(currentEpisode);
        if (currentIndex == -1) return null;

        List episodes = viewModel.getRecordListOrEmpty();
        for (int i = currentIndex + 1; i < episodes.size(); i++) {
            WatchEpisodeBean.RecordsBean nextEpisode = (WatchEpisodeBean.RecordsBean) episodes.get(i);
            if (nextEpisode.getStyle() != 1) {
                return nextEpisode;
            }
        }
        return null;
    }

    /**
     * 解锁完全集弹窗
     */
    public final OperationDialogStrategy getAllUnlockPopHelper() {
        if (EmptyChecker.isEmpty2(viewModel.unlockData.getAllUnlockAfterPopList())) return null;
        if (allUnlockPopHelper == null) {
            return allUnlockPopHelper = new OperationDialogStrategy(this, this, getPreferences(Context.MODE_PRIVATE),
                    (AllUnlockStatusApi.Bean.AllUnlockAfterPop) viewModel.unlockData.getAllUnlockAfterPopList().get(0), this,
                    ((AllUnlockStatusApi.Bean.AllUnlockAfterPop) viewModel.unlockData.getAllUnlockAfterPopList().get(0))
                            .getConfigurationDetailsVO().getExhibitionScope(), signHelper2);
        }
        allUnlockPopHelper.setData(viewModel.unlockData.getAllUnlockAfterPopList().get(0));
        return allUnlockPopHelper;
    }


    public void refreshCurrentEpisodeStyle() {
        // A currentIndex3 of -1 means there is no current episode. Any exception from a stale
        // index is caught and printed.
        if (viewModel.getRecordListOrEmpty().isEmpty() || currentIndex3 == -1) return;
        try {
            viewModel.refreshEpisodeStyle(((WatchEpisodeBean.RecordsBean) viewModel.getRecordListOrEmpty().get(currentIndex3)).getStyle() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogReport(String biTag, List list) {
        // biTag must be non-null. Only the incentive dialog with a non-empty list replaces the
        // rule list and reloads the pendant image.
        if (biTag.equals("IncentiveRewardsDialog") && EmptyChecker.isNotEmpty(list)) {
            viewModel.unlockData.getAgainUnlockIncentiveVideo().getConfigureRulesVO().setAgainUnlockIncentiveVideo(list);
            adLoader.loadImage(viewModel.unlockData.getAgainTaskPendantImage());
        }

    }

    public void applyCurrentEpisodeStyle() {
        // Unlike refreshCurrentEpisodeStyle, an index past the list end is not caught here.
        if (!viewModel.getRecordListOrEmpty().isEmpty() && currentIndex3 != -1) {
            viewModel.applyEpisodeStyle(((WatchEpisodeBean.RecordsBean) viewModel.getRecordListOrEmpty().get(currentIndex3)).getStyle() == 1);
        }
    }

}
