/*
 * Shows a full-screen popup over DramaSeriesActivity when an episode is locked, offering three
 * ways out: watch an ad, pay, or open the member center. The constructor stores the inputs through
 * setInitDate. onCreate binds the views and wires the clicks, while onShow asks the server for the
 * continuous-unlock count and uses the template flags to choose which buttons to reveal. The ad
 * button starts either a TTAdSdk rewarded video or a full-screen video; their callbacks set the
 * isJWatch or isWatch flag, and when a watched ad closes, a PlayEvent on EventBus tells the player
 * how many episodes to unlock. The pay button hands off to the activity's payment dialog, and
 * every dismiss also stops the loading animation.
 */
package com.velvitra.ellatia.ellatia.popup;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.welcome.WelcomeActivity;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.membercenter.MemberCenterActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.PaymentWatchDialog;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchAdapter;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.NewUsersContinuouslyUnlockTheSeriesApi;
import com.velvitra.ellatia.ellatia.bean.PaymentBean;
import com.velvitra.ellatia.ellatia.event.PlayEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGImageView;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import app.util2.ClickDebounce;

//广告解锁弹窗
public class AdUnlockPopup extends FullScreenPopupView {
    /**
     * Watch-ad button; its click chooses the ad format from the template's adUnitType.
     */
    private LinearLayout adGVideoUnlock;
    private LinearLayout ad_pay_unlock;
    private SelectionWatchAdapter anthologyAdapter;
    private LinearLayout ad_unlock_jz_ll;
    private TextView ad_unlock_popup_validity, ad_number;
    private boolean validFlag;
    /**
     * Set from the continuous-unlock response in onShow; when true, the server's unlock count has
     * replaced the template's.
     */
    private boolean validFlag1;
    //解锁多少集
    private int unlockNum, unlockNum1, leftCount;
    private PAGImageView ad_unlock_load;
    /**
     * onShow compares this with the template's memberAdEpisodeNo to decide whether the
     * member-center button appears.
     */
    private int watchNumber, watchNumberA;

    /**
     * Set true by the full-screen ad's onVideoComplete and false by onSkippedVideo; that ad's
     * onAdClose unlocks only when it is true.
     */
    private boolean isWatch = false;
    /**
     * Rewarded-ad counterpart of isWatch: onVideoComplete sets it and onRewardArrived overwrites
     * it with the reward's validity, so whichever of the two runs last decides whether onAdClose
     * unlocks.
     */
    private boolean isJWatch = false;
    private boolean isFirstJu = false;

    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTRewardVideoAd mTTRewardVideoAd;
    private String theSeriesId;
    public String mMediaId;
    private boolean isThree;
    /**
     * Both listeners are rebuilt by initListeners, which loadInterstitialFullAd calls before each
     * load, so they are set before the SDK can call back.
     */
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    private BasePopupView rechargePrompt;

    private String APayToken = null;

    private boolean chargeTipsSwitch;//充值提示弹窗开关
    //集数
    private int lxNumber;
    private WatchEpisodeBean.RecordsBean item;
    private PaymentBean templateData;

    //选集dialog
    private SelectionWatchDialog selectionWatchDialog;
    //当前解锁集数
    private int newUnlockNum;
    private Context context;
    private DramaSeriesActivity dramaSeriesActivity;
    private LinearLayout adUnLockPopupOccupancy, adUnLockPopupMemberCharge;
    private WatchEpisodeBean bean;

    /**
     * Views are not bound until onCreate, so the constructor only stores its arguments through
     * setInitDate.
     */
    public AdUnlockPopup(Context context,
                         PaymentBean templateData,
                         DramaSeriesActivity dramaSeriesActivity,
                         WatchEpisodeBean.RecordsBean item,
                         SelectionWatchDialog selectionWatchDialog,
                         WatchEpisodeBean bean,
                         boolean isThree,
                         int watchNumber
    ) {
        super(context);
        setInitDate(templateData, dramaSeriesActivity, item, selectionWatchDialog, bean, isThree, watchNumber);
    }

    /**
     * Copies the unlock inputs into the fields that onCreate and onShow read. selectionWatchDialog
     * must be non-null, because its anthologyAdapter is read here and is refreshed after a
     * rewarded unlock.
     */
    public void setInitDate(PaymentBean templateData,
                            DramaSeriesActivity dramaSeriesActivity,
                            WatchEpisodeBean.RecordsBean item,
                            SelectionWatchDialog selectionWatchDialog,
                            WatchEpisodeBean bean,
                            boolean isThree,
                            int watchNumber
    ) {
        this.templateData = templateData;
        this.dramaSeriesActivity = dramaSeriesActivity;
        this.item = item;
        this.anthologyAdapter = selectionWatchDialog.anthologyAdapter;
        this.selectionWatchDialog = selectionWatchDialog;
        this.bean = bean;
        this.isThree = isThree;
        this.watchNumber = watchNumber;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ad_unlock_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // If the activity was launched with NEW_TASK or CLEAR_TOP, WelcomeActivity is started and
        // the activity is finished; the rest of onCreate still runs on the finishing activity.
        Intent intent = dramaSeriesActivity.getIntent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            Intent intent1 = new Intent(dramaSeriesActivity, WelcomeActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dramaSeriesActivity.startActivity(intent1);
            dramaSeriesActivity.finish();
        }
        ImageView ad_unlock_popup_back = findViewById(R.id.ad_unlock_popup_back);
        adGVideoUnlock = findViewById(R.id.ad_GVideo_Unlock);
        ad_pay_unlock = findViewById(R.id.ad_Pay_Unlock);
        ad_number = findViewById(R.id.ad_number);
        ad_unlock_jz_ll = findViewById(R.id.ad_unlock_jz_ll);
        ad_unlock_load = findViewById(R.id.ad_unlock_load);
        ad_unlock_popup_validity = findViewById(R.id.ad_unlock_popup_validity);
        adUnLockPopupOccupancy = findViewById(R.id.adUnLockPopupOccupancy);
        adUnLockPopupMemberCharge = findViewById(R.id.adUnLockPopupMemberCharge);
        //通过遍历查询最后一集不带锁的集数
        for (int i = 0; i < bean.getRecords().size(); i++) {
            if (bean.getRecords().get(i).isLockFlag()) {
                Log.i("目前最后一集不带锁", i + "");

                break;
            }
        }
        Log.i("是否是跳着解锁", lxNumber + 1 + "===" + (dramaSeriesActivity.vPager.getCurrentItem() + 1));
        // Logs whether the current page lies past the first locked episode, using the same
        // comparison that onAdClose uses to pick a PlayEvent.
        if (lxNumber + 1 < dramaSeriesActivity.vPager.getCurrentItem() + 1) {
            Log.i("是否是跳着解锁", "是");
        } else {
            Log.i("是否是跳着解锁", "否");
        }
        //用户信息查询接口
        EasyHttp.post(dramaSeriesActivity)
                .api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(dramaSeriesActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            if (Objects.nonNull(data.getData())) {
                                chargeTipsSwitch = data.getData().isChargeTipsSwitch();
                            }
                        } catch (Exception e) {
                            //异常上传阿里链路埋点
                            AliHaAdapter.getInstance().addCustomInfo("用户信息查询接口请求异常", e.getMessage());
                            Log.e("用户信息查询接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
        // FLAG_SECURE on the activity window keeps its content out of screenshots and non-secure
        // displays.
        dramaSeriesActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // theSeriesId is the episode id that search passes to the payment dialog.
        theSeriesId = item.getId();
        ad_unlock_popup_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the back button hands control back to the activity through
                // freeEpisodes before the popup goes away.
                dramaSeriesActivity.freeEpisodes();
                dismiss();
            }
        });
        if (Objects.nonNull(templateData)) {

            Log.e("模板类型", "" + templateData.getIsAd() + templateData.getIsCharge());
        }

        //跳转开通中心
        adUnLockPopupMemberCharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The extras carry the marker value "ok" and the id of the current episode to
                // MemberCenterActivity.
                Intent intentA = new Intent(getActivity(), MemberCenterActivity.class);
                intentA.putExtra("Adrouting", "ok");
                intentA.putExtra("AdroutingId", item.getId());
                getActivity().startActivity(intentA);
                dismiss();
            }
        });
        // templateData and its ad template must be non-null from here on. The ad unit id is kept
        // in a field for both ad loaders and is also saved through SPUtil under
        // MotivationalVideoId.
        androidAdUnitId = templateData.getAdTemplate().getAndroidAdUnitId();
        SPUtil.putSPString(dramaSeriesActivity, "MotivationalVideoId", templateData.getAdTemplate().getAndroidAdUnitId());
        Log.i("广告位id", androidAdUnitId);
        // Only a null day text hides the validity label; any other value, even an empty one, is
        // shown.
        if (Objects.isNull(templateData.getAdTemplate().getAdUnlockDayText())) {
            ad_unlock_popup_validity.setVisibility(View.GONE);
        } else {
            ad_unlock_popup_validity.setVisibility(View.VISIBLE);
            ad_unlock_popup_validity.setText(templateData.getAdTemplate().getAdUnlockDayText());
        }

        ad_pay_unlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty isLogin value, which is also the default when the key is unset, takes
                // the recharge-prompt branch when the charge switch is on; every other case goes
                // straight to search.
                String lognStatus = (String) SPUtil.get(dramaSeriesActivity, "isLogin", "");
                if (chargeTipsSwitch) {
                    if ("".equals(lognStatus)) {
                        dramaSeriesActivity.rechargePromptPopupShow().show();
                        dramaSeriesActivity.showPaymentWatchDialog(item.getVideoId(), item.getId(), selectionWatchDialog.dramaSeriesFragment, item.getGold());
                    } else {

                        search(item.getVideoId());
                        dismiss();
                    }
                } else {

                    search(item.getVideoId());
                    dismiss();
                }


                // This dismiss runs on every branch, so the popup also closes after the recharge
                // prompt and payment dialog are opened.
                dismiss();
            }
        });
        adGVideoUnlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //防抖
                if (ClickDebounce.isRepeatClick(adGVideoUnlock)) {
                    return;
                }
                // The loading overlay appears before the ad type is checked; for an adUnitType
                // other than 5 or 10, no ad is requested and the overlay stays up until dismiss.
                loadPAG();
                int adUnitType = templateData.getAdTemplate().getAdUnitType();
                Log.e("广告类型", adUnitType + "");
                // Type 5 takes the rewarded-video path and type 10 the full-screen-video path.
                if (adUnitType == 5) {
                    IncentiveVideo();
                } else if (adUnitType == 10) {
                    loadInterstitialFullAd();
                }
            }

        });
    }

    /**
     * Shows the loading overlay and plays load.pag from assets; the ad load callbacks and dismiss
     * pause it again.
     */
    private void loadPAG() {
        ad_unlock_jz_ll.setVisibility(View.VISIBLE);
        ad_unlock_load.setPath("assets://load.pag");
        ad_unlock_load.setRepeatCount(-1);
        ad_unlock_load.play();
    }

    //激励视频广告位ID
    private String androidAdUnitId;

    //激励视频
    private void IncentiveVideo() {
        Log.d("激励视频广告位ID", androidAdUnitId);
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(dramaSeriesActivity);
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(androidAdUnitId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();
        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("激励视频", message.toString() + code);
                //异常上传阿里链路埋点
                AliHaAdapter.getInstance().addCustomInfo("广告-激励视频加载失败", message + "======" + code);
                // A load failure only clears the loading overlay; the popup stays open, so the
                // user can press again or pay.
                ad_unlock_jz_ll.setVisibility(View.GONE);
                ad_unlock_load.pause();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is kept for onDestroy; this callback hides the overlay but does not show
                // the ad.
                mTTRewardVideoAd = ad;
                ad_unlock_jz_ll.setVisibility(View.GONE);
                ad_unlock_load.pause();

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                mTTRewardVideoAd = ad;
                // The interaction listener is attached before showRewardVideoAd, so the show,
                // completion and close callbacks reach it.
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        isAppInBackground(dramaSeriesActivity);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Log.e("激励视频", "关闭了广告");
                        // isJWatch decides between unlocking and falling back to the activity's
                        // freeEpisodes.
                        if (isJWatch) {
                            if (selectionWatchDialog != null) {
                                selectionWatchDialog.dismiss();
                            }
                            //通过遍历查询最后一集不带锁的集数
                            for (int i = 0; i < bean.getRecords().size(); i++) {
                                if (bean.getRecords().get(i).isLockFlag()) {
                                    Log.i("目前最后一集不带锁", i + "");
                                    lxNumber = i;
                                    break;
                                }
                            }
                            Log.i("是否是跳着解锁", lxNumber + 1 + "===" + (dramaSeriesActivity.vPager.getCurrentItem() + 1));
                            // Skip-ahead test. With records 0 to 4 unlocked, lxNumber is 5. On
                            // pager index 5, 6 < 6 is false, so the third PlayEvent argument is 5
                            // + unlockNum1, which is 8 when unlockNum1 is 3. On index 8, 6 < 9 is
                            // true, the argument is unlockNum1 alone, and the sixth and eighth
                            // flags are swapped.
                            if (lxNumber + 1 < dramaSeriesActivity.vPager.getCurrentItem() + 1) {
                                Log.i("是否是跳着解锁", "是");
                                // The first argument is the zero-based index of the clicked
                                // episode; leftCount comes from the server response that onShow
                                // received.
                                EventBus.getDefault().post(new PlayEvent(item.getEpisodeNo() - 1,
                                        false,
                                        unlockNum1,
                                        true,
                                        leftCount,
                                        false,
                                        0,
                                        true,
                                        true
                                ));
                            } else {
                                Log.i("是否是跳着解锁", "否");
                                EventBus.getDefault().post(new PlayEvent(item.getEpisodeNo() - 1,
                                        false,
                                        lxNumber + unlockNum1,
                                        true,
                                        leftCount,
                                        true,
                                        0,
                                        false,
                                        true
                                ));
                            }
                            Log.i("本地解锁Event", "点击解锁集数" + item.getEpisodeNo() + "+++解锁几集" + (unlockNum1 + lxNumber));
                            anthologyAdapter.notifyDataSetChanged();
                            if (dramaSeriesActivity.searchDialog != null) {
                                dramaSeriesActivity.searchDialog.dismiss();
                            }
                            dismiss();
                        } else {
                            // Without a completed or rewarded view, the popup closes and the
                            // activity's freeEpisodes runs instead of any unlock.
                            dismiss();
                            ad_unlock_load.setVisibility(View.GONE);
                            ad_unlock_load.pause();
                            dramaSeriesActivity.freeEpisodes();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion alone marks the view as watched; onRewardArrived may
                        // overwrite this afterwards.
                        isJWatch = true;
                        Log.e("视频播放完毕的回调", 2 + "");


                    }

                    @Override
                    public void onVideoError() {
                        Log.d("激励视频", "VideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d("激励视频", "RewardVerify");

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        Log.d("奖励是否发放", isRewardValid + "");
                        // An invalid reward clears isJWatch even if the video has completed.
                        if (isRewardValid) {
                            isJWatch = true;

                        } else {
                            isJWatch = false;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("激励视频", "SkippedVideo");

                    }
                });
                // The ad is shown as soon as the cached ad is available.
                mTTRewardVideoAd.showRewardVideoAd(dramaSeriesActivity);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Reports an ad unlock to the server through ADViewingUnlockApi. The video and episode ids are
     * parsed before the template-id check, so a non-numeric id throws NumberFormatException; a
     * null template id only skips the request. The success callback reads nothing from the
     * response.
     */
    private void requestAdUnlock() {
        long longVideoId = Long.parseLong(item.getVideoId());
        long longId = Long.parseLong(item.getId());
        if (Objects.isNull(templateData.getAdTemplate().getAdTemplateId())) {
            return;
        }
        long adTemplateId = Long.parseLong(templateData.getAdTemplate().getAdTemplateId());
        // The continuous-unlocking value is read from the activity at request time.
        int isContinuousUnlocking = dramaSeriesActivity.getContinuousUnlocking();
        EasyHttp.post(dramaSeriesActivity)
                .api(new ADViewingUnlockApi(
                        adTemplateId,//广告模板id
                        longVideoId,//剧集id
                        longId,//目前所看内容集数的id
                        item.getEpisodeNo(),//需要解锁的集数  代表目前集数
                        androidAdUnitId,//广告位id
                        1,
                        isContinuousUnlocking
                ))
                .request(new HttpCallbackProxy<HttpData<ADViewingUnlockApi.Bean>>(dramaSeriesActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ADViewingUnlockApi.Bean> data) {
                        super.onHttpSuccess(data);
                        if (Objects.nonNull(data.getData())) {

                        }
                    }
                });
    }

    /**
     * Uses the payment dialog that the activity builds for this video and episode, and calls show
     * only when that dialog is not already showing.
     */
    private void search(String vidId) {
        PaymentWatchDialog paymentWatchDialog = dramaSeriesActivity.showPaymentWatchDialog(vidId, theSeriesId, selectionWatchDialog.dramaSeriesFragment, item.getGold());
        if (!paymentWatchDialog.isShowing()) {
            paymentWatchDialog.show();
        }
    }

    //插全屏视频广告
    private void loadInterstitialFullAd() {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(androidAdUnitId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(dramaSeriesActivity);
        initListeners();
        ttAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * Returns quietly when neither the load callback nor the ad-bearing cached callback has stored
     * an ad yet.
     */
    private void showInterstitialFullAd() {
        if (mTTFullScreenVideoAd == null) {
            Log.d("穿山甲", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(dramaSeriesActivity);
    }

    /**
     * Builds the load listener and the interaction listener as a pair. The load listener's
     * no-argument cached callback calls showInterstitialFullAd, which is where the interaction
     * listener gets attached to the ad.
     */
    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("穿山甲", "InterstitialFull onError code = " + code + " msg = " + message);
                //异常上传阿里链路埋点
                AliHaAdapter.getInstance().addCustomInfo("广告-插全屏视频加载失败", "InterstitialFull onError code = " + code + " msg = " + message);
                // A load failure clears the loading overlay but leaves the popup open.
                ad_unlock_jz_ll.setVisibility(View.GONE);
                ad_unlock_load.pause();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("穿山甲", "InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d("穿山甲", "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only this no-argument cached callback shows the ad, and it relies on
                // mTTFullScreenVideoAd having been stored by the earlier callbacks.
                ad_unlock_jz_ll.setVisibility(View.GONE);
                ad_unlock_load.pause();
                Log.d("穿山甲", "InterstitialFull onFullScreenVideoCached");
                showInterstitialFullAd();
            }

        };


        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("穿山甲", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("穿山甲", "InterstitialFull onAdVideoBarClick");
                // Tapping the ad's action bar unlocks nothing: the activity runs freeEpisodes, and
                // the search dialog and recharge prompt are closed.
                dramaSeriesActivity.freeEpisodes();
                if (dramaSeriesActivity.searchDialog != null) {
                    dramaSeriesActivity.searchDialog.dismiss();
                }
                if (dramaSeriesActivity.getRechargePromptPopup() != null) {

                    dramaSeriesActivity.getRechargePromptPopup().dismiss();
                }
            }

            @Override
            public void onAdClose() {

                // The unlock count is the template's unlockNum, which onShow may have replaced
                // with the server value; leftCount is fixed at 0 on this path.
                if (isWatch) {
                    if (selectionWatchDialog != null) {
                        selectionWatchDialog.dismiss();
                    }
                    EventBus.getDefault().post(new PlayEvent(item.getEpisodeNo() - 1,
                            false,
                            templateData.getAdTemplate().getUnlockNum(),
                            true,
                            0,
                            false,
                            0,
                            false,
                            true
                    ));
                    anthologyAdapter.notifyDataSetChanged();
                    if (dramaSeriesActivity.searchDialog != null) {
                        dramaSeriesActivity.searchDialog.dismiss();
                    }
                }
                Log.d("穿山甲", "InterstitialFull onAdClose");
                Log.d("插全屏关闭回调", "关闭了");

            }

            @Override
            public void onVideoComplete() {
                Log.d("穿山甲", "InterstitialFull onVideoComplete");
                Log.d("插全屏是否播放结束", "结束了");
                // The popup is dismissed on completion, before the ad closes, so onAdClose later
                // runs with the popup already gone.
                isWatch = true;
                dismiss();

            }

            @Override
            public void onSkippedVideo() {
                Log.d("穿山甲", "InterstitialFull onSkippedVideo");
                isWatch = false;
                Log.d("插全屏用户是否点击了跳过", "跳过了");
                // For an ad-only template (isAd 1, isCharge 0), a skip leads to freeEpisodes in
                // every branch. Otherwise, a logged-out user with the charge switch on gets the
                // recharge prompt, and everyone else goes to balanceJudgment for this episode.
                String lognStatus = (String) SPUtil.get(dramaSeriesActivity, "isLogin", "");
                dismiss();
                if (chargeTipsSwitch) {//充值提示开启

                    if (lognStatus.equals("")) {//未登录，调起充值提示弹窗
                        if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 0) {
                            dramaSeriesActivity.freeEpisodes();
                        } else {

                            dramaSeriesActivity.rechargePromptPopupShow().show();
                        }


                    } else {//已经登录，直接加载数据
                        if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 0) {
                            dramaSeriesActivity.freeEpisodes();
                        } else {
                            dramaSeriesActivity.balanceJudgment(item);
                        }

                        dismiss();
                    }
                } else {
                    if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 0) {
                        dramaSeriesActivity.freeEpisodes();
                    } else {
                        dramaSeriesActivity.balanceJudgment(item);
                    }

                    dismiss();
                }
            }
        };
    }


    @Override
    public void dismiss() {
        // Hides and pauses the loading animation after the base dismiss, so the back button, the
        // pay path and the ad callbacks all stop it.
        super.dismiss();
        ad_unlock_jz_ll.setVisibility(View.GONE);
        ad_unlock_load.pause();
    }

    @Override
    public void onDestroy() {
        // Each ad's mediation manager is checked and destroyed separately, since a popup may have
        // loaded only one of the two ad types.
        super.onDestroy();
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        if (context != null) {

            EventBus.getDefault().unregister(context);
        }
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * Returns <code>true</code> if the application is not in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        ComponentName topActivity = tasks.get(0).topActivity;
        return !topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Both size overrides keep the base popup's limits unchanged.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    //全屏弹窗
    @Override
    protected void onShow() {
        // All three action buttons are hidden first, so none of them is visible before the
        // template flags are checked below.
        super.onShow();
        adGVideoUnlock.setVisibility(View.GONE);
        adUnLockPopupMemberCharge.setVisibility(View.GONE);
        ad_pay_unlock.setVisibility(View.GONE);

        // The continuous-unlock query runs asynchronously for this video; ad_number is filled in
        // only when it returns, after the button visibility below has already been set.
        EasyHttp.post(dramaSeriesActivity)
                .api(new NewUsersContinuouslyUnlockTheSeriesApi(item.getVideoId()))
                .request(new HttpCallbackProxy<HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean>>(dramaSeriesActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean> data) {
                        super.onHttpSuccess(data);
                        Log.i("哈哈哈哈", "222222");
                        try {
                            if (Objects.nonNull(data.getData())) {
                                validFlag1 = data.getData().isValidFlag();
                                Log.i("validFalg1", validFlag1 + "");
                                if (data.getData().isValidFlag()) {
                                    // Writing the server count into templateData lets the
                                    // full-screen ad's onAdClose use it as well.
                                    templateData.getAdTemplate().setUnlockNum(data.getData().getUnlockNum());
                                    unlockNum1 = templateData.getAdTemplate().getUnlockNum();
                                    leftCount = data.getData().getLeftCount();
                                    ad_number.setText("" + unlockNum1);
                                    Log.i("观看广告可以解锁几集1", "" + unlockNum1);
                                } else {
                                    // When the offer is not valid, leftCount keeps its previous
                                    // value and the template's own count is shown.
                                    unlockNum1 = templateData.getAdTemplate().getUnlockNum();
                                    ad_number.setText("" + unlockNum1);
                                    Log.i("观看广告可以解锁几集2", "" + unlockNum1);
                                }
                            }
                        } catch (Exception e) {
                            //异常上传阿里链路埋点
                            AliHaAdapter.getInstance().addCustomInfo("推广新用户查询连续解锁信息接口请求异常", e.getMessage());
                            Log.e("推广新用户查询连续解锁信息接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });

        // For an ad-only template, the member-center button appears only for member-ad templates
        // whose memberAdEpisodeNo is at or below watchNumber; 10 against 12 shows it, 15 against
        // 12 does not.
        if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 0) {

            if (Objects.equals(1, templateData.getAdTemplate().getIsMemberAd())) {
                if (templateData.getAdTemplate().getMemberAdEpisodeNo() <= watchNumber) {
                    adUnLockPopupOccupancy.setVisibility(View.VISIBLE);
                    adGVideoUnlock.setVisibility(View.VISIBLE);
                    adUnLockPopupMemberCharge.setVisibility(View.VISIBLE);
                    ad_pay_unlock.setVisibility(View.GONE);
                } else {
                    adUnLockPopupOccupancy.setVisibility(View.GONE);
                    adGVideoUnlock.setVisibility(View.VISIBLE);
                    ad_pay_unlock.setVisibility(View.GONE);
                    adUnLockPopupMemberCharge.setVisibility(View.GONE);
                }
            } else {
                adUnLockPopupOccupancy.setVisibility(View.GONE);
                adGVideoUnlock.setVisibility(View.VISIBLE);
                ad_pay_unlock.setVisibility(View.GONE);
                adUnLockPopupMemberCharge.setVisibility(View.GONE);
            }

        } else if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 1) {
            adGVideoUnlock.setVisibility(View.VISIBLE);
            ad_pay_unlock.setVisibility(View.VISIBLE);
            adUnLockPopupOccupancy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDismiss() {
        // Hides the buttons again as the popup closes; onShow re-evaluates them the next time it
        // opens.
        adGVideoUnlock.setVisibility(View.GONE);
        adUnLockPopupMemberCharge.setVisibility(View.GONE);
        ad_pay_unlock.setVisibility(View.GONE);
        super.onDismiss();
    }


}
