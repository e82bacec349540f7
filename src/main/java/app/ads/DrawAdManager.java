/*
 * Loads draw-feed ads through the ad SDK and passes load, render, show and click outcomes to an
 * AdEventListener, with ECPM details attached where they can be read. A caller runs load() to
 * store the activity, build the AdSlot and create the load listener, then runs loadAd() to send
 * the request. On success, cacheAds() stores the list and passes each ad to showAd(). The home
 * position renders each ad and reports it once rendering succeeds, while other positions skip
 * rendering and report each ad at once. destroy() releases the ads and drops every reference, so
 * load() must run again before another loadAd().
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import app.ad.AdManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.utils.ViewUtils;
import com.qq.e.ads.cfg.VideoOption;

import ad.config.AdErrorCode;
import ad.config.AdPosition;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Draw广告对象,用于封装一些Draw广告的信息，以及实现一些回调
 */
public class DrawAdManager {

  /**
   * Created in loadAd() from the activity held in activityRef; destroy() sets it back to null.
   */
  public TTAdNative adNative;
  public AdSlot adSlot;
  /**
   * Built by createAdListener(); load() skips that step when it computes a request count of 0.
   */
  public TTAdNative.DrawFeedAdListener drawListener;
  public AdEventListener adListener;
  public WeakReference<Activity> activityRef;
  public String codeId;

  /**
   * The last loaded batch; showAd() treats null as not yet loaded.
   */
  public List<TTDrawFeedAd> drawAds;
  /**
   * Decides the show mode: AD_POSITION_DRAW_HOME renders and reports after rendering, while any
   * other position reports without rendering.
   */
  public AdPosition position;
  public String tag = "TTDrawAd";

  /***
   * 回收释放广告
   */
  public void destroy() {
    // Each loaded ad is destroyed before the references are cleared; a null list, meaning nothing
    // was loaded, skips the loop.
    if (drawAds != null) {
      for (TTDrawFeedAd drawAd : drawAds) {
        drawAd.destroy();
      }
    }
    adListener = null;
    drawListener = null;
    drawAds = null;
    adNative = null;
    activityRef = null;
    Log.d(tag, "draw destroy");
  }

  public void createAdListener() {
    drawListener = new TTAdNative.DrawFeedAdListener() {

      @Override
      public void onError(int errCode, String errMsg) {
        Log.d(tag, "draw load fail, errCode: " + errCode + ", errMsg: " + errMsg+";androidId="+codeId);
        if(adListener != null){
          adListener.onError(errCode,"加载失败");
          // drawAd is null here, so the ECPM lookup in sendEcpmInfo throws and its catch reports
          // AD_LOAD_FAIL with null ECPM, SDK and slot fields.
          sendEcpmInfo(null, AdErrorCode.AD_LOAD_FAIL,errCode);
        }
      }

      @Override
      public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        // A null or empty list counts as a load failure and is reported with code -20002 through
        // onAdReport only; onError is not called.
        if(ads != null && ads.size() >0){
          Log.d(tag, "draw load success , id="+codeId);
          //缓存广告对象
          cacheAds(ads, position != AdPosition.AD_POSITION_DRAW_HOME);
        }else {
          if(adListener != null){
            adListener.onAdReport(AdErrorCode.AD_LOAD_FAIL,-20002,null,null,null);
          }
          Log.d(tag, "draw load success, but list is null");
        }

      }
    };
  }

  /**
   * 请求广告
   */
  public void loadAd() {
    // Needs load() to have run first, because it reads activityRef and the adSlot and drawListener
    // that load() builds.
    adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());

    adNative.loadDrawFeedAd(adSlot, drawListener);
  }

  public void setAdListener(AdEventListener adListener) {
    this.adListener = adListener;
  }


  public void cacheAds(List<TTDrawFeedAd> ads, boolean isOverCache) {
    Log.i(tag,isOverCache+"缓存广告展示list.size=:"+ ads.size());
    // drawAds is stored before the loop because showAd() returns early with code -20000 while it
    // is null.
    this.drawAds = ads;
    for (TTDrawFeedAd ad : drawAds){
      Log.i(tag,isOverCache+"--load成功list.size=:"+ ads.size()+"ad内存"+ad);
      showAd(ad,isOverCache);
    }
  }
  public final void sendEcpmInfo(TTDrawFeedAd drawAd, AdErrorCode errorCode,int errCode){
    try{
      // Any failure in this lookup, including a null drawAd, falls to the catch, which still
      // reports the error code but with null details.
      MediationAdEcpmInfo bestEcpm = drawAd.getMediationManager().getBestEcpm();
      String sEcpm = bestEcpm.getEcpm();
      String sdkName = bestEcpm.getSdkName();
      String slotId = bestEcpm.getSlotId();
      if(adListener != null){
        adListener.onAdReport(errorCode,errCode,sEcpm,sdkName,slotId);
      }
    } catch (Exception e) {
      if(adListener != null){
        adListener.onAdReport(errorCode,errCode,null,null,null);
      }
    }
  }
  /**
   * 展示Draw广告
   *
   * @param drawAd 加载后返回的Draw广告对象
   */
  public void showAd(TTDrawFeedAd drawAd, boolean isOverCache) {
    if (drawAds == null) {
      Log.i(tag,"请先加载广告或等待广告加载完毕后再调用show方法");
      if (adListener != null) adListener.onAdReport(AdErrorCode.AD_LOAD_FAIL, -20000,null,null,null);
      //drawAds 为 null 说明广告尚未加载
      return;
    }

    MediationNativeManager manager;
    manager = drawAd.getMediationManager();
    Log.d(tag, "当前广告是否可以展示"+manager.isReady()+"广告对象="+drawAd);
    // Only express (template-rendered) ads are handled; other ads are only logged, with no
    // listener callback.
    if(manager.isExpress()){
      drawAd.setExpressRenderListener(new MediationExpressRenderListener(){
        @Override
        public void onAdShow() {
          Log.d(tag, "draw express show"+String.valueOf(drawAd));
          // Uses the ECPM of the ad actually shown, unlike the render and cache paths, which use
          // getBestEcpm().
          MediationAdEcpmInfo ecpmInfo = drawAd.getMediationManager().getShowEcpm();
          String sEcpm = ecpmInfo.getEcpm();
          String sdkName = ecpmInfo.getSdkName();
          String slotId = ecpmInfo.getSlotId();
          String requestId = ecpmInfo.getRequestId();
          Log.d(tag, "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId + ";requestId=" + requestId + "；isReady=" + drawAd.getMediationManager().isReady()+"；androidId="+codeId);
          if(adListener != null){
            adListener.onDrawFeedShow(drawAd,sEcpm,sdkName,slotId, requestId);
          }
        }

        @Override
        public void onAdClick() {
          Log.d(tag, "draw express click");
          if(adListener != null){
            adListener.onAdClick();
          }
        }


        @Override
        public void onRenderFail(View view, String msg, int code) {
          Log.d(tag, "draw express render fail, errCode: " + code + ", errMsg: " + msg);
          if(adListener != null){
            adListener.onError(code,"渲染失败");
            // Both onError and onAdReport are sent; the report carries ECPM details for this ad
            // when the lookup succeeds.
            sendEcpmInfo(drawAd, AdErrorCode.AD_RENDER_FAIL,code);
          }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
          Log.d(tag, "draw express render success"+String.valueOf(drawAd));
          if(drawAd != null){
            //将广告 View 从父布局中移除
            ViewUtils.removeFromParent(drawAd.getAdView());
            // Only the home position reports here, because other positions already reported from
            // showAd() without rendering.
            if(adListener != null && position == AdPosition.AD_POSITION_DRAW_HOME ){
              MediationAdEcpmInfo ecpmInfo = drawAd.getMediationManager().getBestEcpm();
              String sEcpm = ecpmInfo.getEcpm();
              String sdkName = ecpmInfo.getSdkName();
              String slotId = ecpmInfo.getSlotId();
              String requestId = ecpmInfo.getRequestId();
              Log.d(tag, "onRenderSuccess---->sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId + ";requestId=" + requestId + "；isReady=" + drawAd.getMediationManager().isReady()+"；androidId="+codeId);
              adListener.onDrawFeedAdEvent(true,drawAd,sEcpm,sdkName,slotId, requestId,codeId);
            }
          }else {
            if(adListener != null){
              adListener.onError(-1,"渲染失败");
              adListener.onAdReport(AdErrorCode.AD_RENDER_FAIL,-20003,null,null,null);
            }
          }
        }
      });
      //设置视频播放可被打断
      drawAd.setCanInterruptVideoPlay(true);

      //调用渲染方法，显示广告
      if(!isOverCache){
        drawAd.render();
      }
      // Non-home ads are reported right away with the best ECPM and are not rendered by this call,
      // so onRenderSuccess does not fire for them from here.
      if(adListener != null && isOverCache){
        MediationAdEcpmInfo ecpmInfo = manager.getBestEcpm();
        String sEcpm = ecpmInfo.getEcpm();
        String sdkName = ecpmInfo.getSdkName();
        String slotId = ecpmInfo.getSlotId();
        String requestId = ecpmInfo.getRequestId();
        adListener.onDrawFeedAdEvent(true,drawAd,sEcpm,sdkName,slotId, requestId,codeId);
      }
    } else {
      //非模板渲染方式
      Log.d(tag,"自渲染广告暂不支持"+codeId);
    }

  }

  /**
   * 初始化广告请求参数和加载监听
   *
   * @param codeId   广告id
   */
  public void load(Activity activity, String codeId, AdPosition position,int maxRequest,int adType) {
    // The activity is held weakly; every get() below runs within this call, while the caller still
    // holds the activity.
    this.activityRef = new WeakReference<>(activity);
    this.codeId = codeId;
    this.position = position;
    //创建Draw广告请求参数AdSlot
    DisplayMetrics dm = new DisplayMetrics();
    activityRef.get().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
    ViewUtils.getStatusBarHeight(activityRef.get());
    // Width is the screen width in dp; the view height is 90 percent of the full screen height,
    // given in dp for the express size and in pixels for the image size.
    float expressViewWidth = ViewUtils.getScreenWidthDp(activityRef.get());
    int screenWidth = ViewUtils.getScreenWidth(activityRef.get());
    int fullScreenHeight = ViewUtils.getFullScreenHeight(activityRef.get());
    float dpExpressViewHeight = ViewUtils.pxToDp(activityRef.get(), fullScreenHeight) * 9f / 10f;
    // Example: a full screen height of 2000 px gives 2000 * 9 / 10f = 1800.0, stored as 1800.
    int expressViewAcceptedHeight = (int) (fullScreenHeight * 9 / 10f); //单位像素
    // The home position always asks for one ad.
    int request = 1;
    if(position != AdPosition.AD_POSITION_DRAW_HOME){
      //根据缓存池剩余容量决定请求数量
      int emptySize = AdManager.getInstance().getCachedAdCount(codeId+adType);
      Log.i(tag,codeId+"开始请求，缓存池容量还剩"+emptySize+"需要请求多少个="+Math.min(maxRequest,emptySize));
      // Example: maxRequest 3 and a count of 2 for the key codeId + adType give a request of 2; a
      // count of 0 gives no request at all.
      request = Math.min(maxRequest,emptySize);
    }
    //首页 不用预加载太多

    adSlot = new AdSlot.Builder()
            .setCodeId(codeId)

            /**
             * 期望view尺寸，sdk将依据该尺寸请求合适的广告尺寸
             **/
            .setExpressViewAcceptedSize(expressViewWidth, dpExpressViewHeight)
            .setImageAcceptedSize(screenWidth, expressViewAcceptedHeight)
            .setMediationAdSlot(new MediationAdSlot.Builder()
                    //设置一些扩展参数用来查询一些渠道的广告错误的详情
                    .setExtraObject("show_adn_load_error_detail", true)
                    .setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayMuted(false).build())
                    .build())
            .setAdCount(request)
            .build();

    // With nothing to request the listener is not created, so drawListener keeps its earlier
    // value, which is null on a new object.
    if(request == 0){
      return;
    }

    // load() does not start the request; the caller follows with loadAd().
    createAdListener();
  }


}
