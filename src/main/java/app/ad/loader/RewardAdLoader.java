/*
 * Loads and immediately shows a rewarded video while a LoadingDialog covers the wait. load calls
 * loadInternal with isPrefetch false. loadInternal builds adInfo, falling back to a minimal record
 * if reading the config throws. It then shows the dialog, reports the load, creates a
 * RewardVideoAdHelper with a callback, turns showing on and starts loading. The error and close
 * callbacks both dismiss the dialog, report to the AdCallback and release the loader. Any
 * dismissal of the dialog, whether by the user or by code, turns showing off on the helper while
 * it still exists.
 */
package app.ad.loader;

import ad.cache.AdConfigHelper;
import ad.config.AdErrorCode;
import ad.config.AdPosition;
import ad.config.AdSdkFactory;
import app.ads.RewardVideoAdHelper;
import app.dialog.LoadingDialog;
import app.storage.CloudPrefs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.utils.DeviceInfo;

public class RewardAdLoader extends AdLoader {
  /**
   * Created on each showDialog call and null after release.
   */
  public LoadingDialog loadingDialog;
  public RewardVideoAdHelper rewardAd;

  /**
   * The dialog is dismissed before the helper is released and cleared.
   */
  @Override
  public void release() {
    dismissDialog();
    loadingDialog = null;
    if (rewardAd != null) {
      rewardAd.release();
      // After this the helper no longer calls back into this loader.
      rewardAd.setCallback(null);  // 清空回调
      rewardAd = null;
    }
  }

  @Override
  public void load(
      AdPosition adPosition, 
      final Activity activity,
      AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
      final String slotId,
      int timeout,
      final AdCallback callback) {
    // isPrefetch is only passed on to reportGdtAd, as its prefetch argument.
    loadInternal(adPosition, activity, false, config, slotId, timeout, callback);
  }

  @Override
  public void loadInternal(
      AdPosition adPosition,
      final Activity activity,
      final boolean isPrefetch,
      AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
      final String slotId,
      int timeout,
      final AdCallback callback) {
    // Any exception from the config getters, including a null config, lands in the catch below.
    try {
      adInfo = new AdInfo.AdInfoBuilder()
              .setEAdType("激励视频")
              .setEAdPosition(adPosition.getDescription())
              .setETacticsGroupId(config.getGroupId())//组ID
              .setETacticsGroupName(config.getGroupName())//广告组名称
              .setETacticsId(config.getStrategyId())//策略id
              .setETacticsName(config.getStrategyName())
              .setEOtypeId(config.getAdPositionId())//广告位ID
              .setEOtypeName(config.getAdPositionName())//广告位名称
              .setDeviceId(DeviceInfo.getAndroidId())//客户端唯一标识
              .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())//视频所属主渠道
              .setEAdId(config.getE_ad_id())
              .setEAdName(config.getE_ad_name())
              .setEBookId(config.getE_book_id())
              .setEBookName(config.getE_book_name())
              .setEOtypePos(config.getE_otype_pos())
              .build();
    } catch (Exception e) {
      // The fallback keeps only type, position, device id and channel, so reports still carry the
      // ad type.
      adInfo = new AdInfo.AdInfoBuilder()
              .setEAdType("激励视频")
              .setEAdPosition(adPosition.getDescription())
              .setDeviceId(DeviceInfo.getAndroidId())//客户端唯一标识
              .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())//视频所属主渠道
              .build();
      Log.i("RewardAdLoader", "激励视频config为null");
    }
    // The dialog is shown before the fetch starts, so activity must be usable as a dialog context.
    showDialog(activity);
    burialPoint.reportAdLoad(slotId, adInfo);

    // Each call makes a new helper, so repeated loads replace rewardAd.
    rewardAd = new RewardVideoAdHelper(activity, slotId);
    rewardAd.setCallback(new RewardVideoAdHelper.RewardVideoCallback() {

      @Override
      public void onAdLoaded(boolean success, String ecpm, String sdkName, String adnSlotId, String requestId) {
        // Reported whatever the success flag is.
        burialPoint.reportAdEvent(slotId, adnSlotId, ecpm, sdkName, adInfo);
      }

      @Override
      public void onAdFailed(AdErrorCode errorCode, int code, String ecpm, String sdkName, String adnSlotId) {
        burialPoint.reportAdShow(errorCode, code, slotId, adnSlotId, ecpm, sdkName, adInfo);
      }

      @Override
      public void onError(int code, String msg) {
        // Message example: code 40001 with msg "timeout" gives "40001timeout". The listener gets
        // that string in both calls, status then result, both false. This type uses code 1, where
        // the interstitial uses 2.
        dismissDialog();
        
        burialPoint.reportAdResult(slotId, 1, burialPoint.getAdPositionName(adPosition), 
            adPosition.getCode(), code + msg);
        if (callback != null) {
          callback.onAdStatus(false, code + msg);
          callback.onAdResult(false, burialPoint.getResult(), code + msg);
        }
        // Released last, so the callbacks above run while the helper is still set.
        RewardAdLoader.this.release();
      }

      @Override
      public void onAdShown(String codeId, String ecpm, String sdkName, String adnSlotId, String requestId) {
        dismissDialog();
        // Marked as shown under slotId, not under the codeId given to the callback.
        AdConfigHelper.markAdShown(CloudPrefs.getString3(MyApplication.context, "userId"), slotId);
        if (callback != null) {
          // No view is passed for this ad type.
          callback.onAdViewResult(true, null, codeId);
        }

        burialPoint.reportAdAction(slotId, adnSlotId, ecpm, sdkName, adInfo);
        burialPoint.reportGdtAd(codeId, ecpm, sdkName, adnSlotId, requestId, null, 1, isPrefetch, "show", adPosition.getCode(), "show");
      }

      @Override
      public void onAdClosed(boolean isRewarded, String ecpm) {
        dismissDialog();
        
        if (callback != null) {
          // Status is sent before the result, and both carry the reward flag from the helper.
          callback.onAdStatus(isRewarded, ecpm);
          // The result's last argument is ecpm, not an error message.
          callback.onAdResult(isRewarded, burialPoint.getResult(), ecpm);
        }

        RewardAdLoader.this.release();
      }

      @Override
      public void onRewardEarned(String codeId, String ecpm, String sdkName, String adnSlotId, String requestId, String bundleEcpm) {
        // A reward is recorded with reportAdClick, plus a "finish" report that carries bundleEcpm.
        burialPoint.reportAdClick(slotId, adnSlotId, ecpm, sdkName, adInfo);
        burialPoint.reportGdtAd(codeId, ecpm, sdkName, adnSlotId, requestId, bundleEcpm, 1, isPrefetch, 
            "finish", adPosition.getCode(), "finish");
      }

      @Override
      public void onAdClicked() {
        if (callback != null) {
          callback.onAdClick();
        }
      }
    });
    // Turned on before loading; dismissing the dialog turns it off through onDialogDismiss.
    rewardAd.setShowEnabled(true);
    rewardAd.loadAd(AdSdkFactory.createAdSlot(slotId));
  }

  /**
   * 显示加载对话框
   * @param context 上下文
   */
  public final void showDialog(Context context) {
    // A new dialog on every call; any earlier reference is overwritten.
    loadingDialog = new LoadingDialog(context);
    loadingDialog.show();
    loadingDialog.setOnDismissListener(this::onDialogDismiss);
  }

  /**
   * 对话框关闭事件回调
   * @param dialog 对话框实例
   */
  public final void onDialogDismiss(DialogInterface dialog) {
    // The null check covers dismissals after release has cleared the helper.
    if (rewardAd != null) {
      rewardAd.setShowEnabled(false);
    }
  }

  /**
   * 关闭加载对话框
   */
  public final void dismissDialog() {
    // Called from several callbacks and from release, so it may run more than once per load.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }
}
