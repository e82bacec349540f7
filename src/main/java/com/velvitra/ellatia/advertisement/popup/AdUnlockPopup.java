/*
 * Shows a full-screen popup that unlocks an episode either by watching a full-screen video ad or
 * by paying. On creation it preloads an ad, and it shows the ad option, the pay option or both
 * according to the template's isAd and isCharge flags. Tapping the ad option sets mShowOnLoad and
 * loads a fresh ad, and the cache callback then displays it. Closing the ad dismisses the
 * selection dialog, posts a PlayEvent for the episode, refreshes the episode adapter and closes
 * this popup. The pay path sends a logged-out user to login, and otherwise opens the payment
 * dialog through DramaSeriesActivity.
 */
package com.velvitra.ellatia.advertisement.popup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.login.LoginActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.PaymentWatchDialog;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchAdapter;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.bean.PaymentBean;
import com.velvitra.ellatia.ellatia.event.PlayEvent;

import org.greenrobot.eventbus.EventBus;

public class AdUnlockPopup extends FullScreenPopupView {

    private SelectionWatchAdapter anthologyAdapter;
    public String mMediaId;
    /**
     * Holds the most recently loaded ad. It is written by the load and cache callbacks and read by
     * showInterstitialFullAd.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    /**
     * The episode being unlocked. Its id, video id, gold price and episode number feed the payment
     * dialog and the PlayEvent.
     */
    private WatchEpisodeBean.RecordsBean item;
    /**
     * Set only by the ad button and cleared in the cache callback, so that an ad is shown only
     * when the user asked for it.
     */
    private boolean mShowOnLoad;
    private SelectionWatchDialog selectionWatchDialog;
    private PaymentBean templateData;
    private DramaSeriesActivity dramaSeriesActivity;
    private Context context;
    private String id1;
    private WatchEpisodeBean bean;
    public AdUnlockPopup(Context context, PaymentBean templateData,DramaSeriesActivity dramaSeriesActivity, WatchEpisodeBean.RecordsBean item,SelectionWatchDialog selectionWatchDialog,WatchEpisodeBean bean) {
        super(context);
        setInitDate(templateData,dramaSeriesActivity,item,selectionWatchDialog,bean);
    }

    /**
     * selectionWatchDialog must be non-null here, because its anthologyAdapter is read at once and
     * later refreshed in onAdClose.
     */
    public void setInitDate(PaymentBean templateData,DramaSeriesActivity dramaSeriesActivity, WatchEpisodeBean.RecordsBean item,SelectionWatchDialog selectionWatchDialog,WatchEpisodeBean bean){
        this.templateData=templateData;
        this.dramaSeriesActivity=dramaSeriesActivity;
        this.item=item;
        this.anthologyAdapter=selectionWatchDialog.anthologyAdapter;
        this.selectionWatchDialog=selectionWatchDialog;
        this.bean=bean;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ad_unlock_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // item must already be set by the constructor. id1 is cached for the later payment dialog
        // call.
        id1=item.getId();
        mMediaId = "YOUR_AD_CODE_ID";
        // Preloads with mShowOnLoad still false, so the ad is only stored and not shown.
        loadInterstitialFullAd();
        ImageView ad_unlock_popup_back=findViewById(R.id.ad_unlock_popup_back);
        LinearLayout ad_GVideo_Unlock=findViewById(R.id.ad_GVideo_Unlock);
        LinearLayout ad_Pay_Unlock=findViewById(R.id.ad_Pay_Unlock);
        TextView ad_number=findViewById(R.id.ad_number);
        ad_unlock_popup_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Log.e("什么模板",templateData.getIsAd()+""+templateData.getIsCharge());
        // isAd=1 with isCharge=0 shows only the ad option, and isAd=1 with isCharge=1 shows both
        // options. Any other pair leaves the visibility the layout already has.
        if(templateData.getIsAd()==1 && templateData.getIsCharge()==0){
            ad_GVideo_Unlock.setVisibility(View.VISIBLE);
            ad_Pay_Unlock.setVisibility(View.GONE);
        }else if(templateData.getIsAd()==1 && templateData.getIsCharge()==1){
            ad_GVideo_Unlock.setVisibility(View.VISIBLE);
            ad_Pay_Unlock.setVisibility(View.VISIBLE);
        }
        // The unlock count is an int, and concatenating it with an empty string turns it into the
        // text.
        ad_number.setText(templateData.getAdTemplate().getUnlockNum()+"");
        ad_GVideo_Unlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dramaSeriesActivity.isPay=true;
                // The flag must be set before loading, because the cache callback checks it to
                // decide whether to display. The new load also replaces the ad that was preloaded
                // in onCreate.
                mShowOnLoad = true;
                loadInterstitialFullAd();
            }
        });
        ad_Pay_Unlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no isLogin value is stored, the default is returned, and the user is sent
                // to LoginActivity instead of paying.
                String token=(String)SPUtil.get(dramaSeriesActivity, "isLogin","");
                if(token.equals("")){
                    dismiss();
                    //登录
                    Intent intent=new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }else {
                    //请求用户信息
                    EasyHttp.get(dramaSeriesActivity)
                            .api(new UserinformationApi())
                            .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(dramaSeriesActivity) {
                                @Override
                                public void onHttpSuccess(HttpData<UserinformationApi.Bean> data) {
                                    super.onHttpSuccess(data);
                                    data.getData().getMcoinAccount();
                                }
                            });
                    // Runs right after the user-info request is queued and does not wait for its
                    // reply, so the payment dialog opens whatever that request returns.
                    search(item.getVideoId());
                    dismiss();

                }
            }
        });
    }
    /**
     * Asks the activity to build the payment dialog for this video and episode, with the fragment
     * and the episode's gold price. It calls show only when the dialog is not already visible.
     */
    private void search(String videoId){
        PaymentWatchDialog paymentWatchDialog=dramaSeriesActivity.showPaymentWatchDialog(videoId,id1,selectionWatchDialog.dramaSeriesFragment,item.getGold());
        if (!paymentWatchDialog.isShowing()){
            paymentWatchDialog.show();
        }
    }
    /**
     * Each call creates a new TTAdNative and, through initListeners, new listener objects. This
     * replaces the listener fields before the request is sent.
     */
    private void loadInterstitialFullAd() {
        //step4:创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) //广告位id
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:创建广告请求对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(dramaSeriesActivity);
        //step6:创建广告请求监听器
        initListeners();
        //step7:请求广告，调用loadFullScreenVideoAd()方法，传入广告请求参数AdSlot和广告请求监听器FullScreenVideoAdListener
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
        //step9:展示广告，在素材缓存完毕回调中调用showFullScreenVideoAd()方法，展示全屏广告
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    //广告展示方法
    private void showInterstitialFullAd() {
        // Returns when no ad has been loaded yet, so nothing is shown.
        if (mTTFullScreenVideoAd == null) {
            Log.d("穿山甲","请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //设置广告互动监听回调
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        //展示广告
        mTTFullScreenVideoAd.showFullScreenVideoAd(dramaSeriesActivity);
    }

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("穿山甲","InterstitialFull onError code = " + code + " msg = " + message);
            }

            //广告加载完毕回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("穿山甲","InterstitialFull onFullScreenVideoLoaded");
                // Stored at load time but not shown. Display waits for the cached callback, when
                // the video material is ready.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("穿山甲","InterstitialFull onFullScreenVideoCached");
            }

            //广告的视频素材缓存完毕回调
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("穿山甲","InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // The flag is cleared before showing, so a single tap displays the ad only once
                // even if caching is reported again.
                if (mShowOnLoad) {
                    mShowOnLoad = false;
                    showInterstitialFullAd();
                }
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            //广告展示
            @Override
            public void onAdShow() {
                Log.d("穿山甲","InterstitialFull onAdShow");
            }

            //广告的下载bar点击回调
            @Override
            public void onAdVideoBarClick() {
                Log.d("穿山甲","InterstitialFull onAdVideoBarClick");
            }

            //广告关闭回调
            @Override
            public void onAdClose() {
                // The unlock steps run on close whether the video was completed or skipped.
                if(selectionWatchDialog!=null) selectionWatchDialog.dismiss();
                // The episode index is zero-based. For example, episode 3 is posted as index 2,
                // together with the template's unlock count.
                EventBus.getDefault().post(new PlayEvent(item.getEpisodeNo()-1,false,templateData.getAdTemplate().getUnlockNum()));
                anthologyAdapter.notifyDataSetChanged();
                dismiss();
                Log.d("穿山甲","InterstitialFull onAdClose");
            }

            //广告视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.d("穿山甲","InterstitialFull onVideoComplete");
            }

            //跳过视频回调
            @Override
            public void onSkippedVideo() {
                Log.d("穿山甲","InterstitialFull onSkippedVideo");
            }
        };
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad's mediation manager only when an ad was loaded and it has one.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        EventBus.getDefault().unregister(context);
    }
}
