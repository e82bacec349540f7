/*
 * Plays the episodes of one series in a vertical ViewPager2, one DramaSeriesFragment per episode,
 * and gates locked episodes behind M-coin payment, ad viewing or membership. getVideoList reads
 * the launch extras, or a stored offline-push target, and requests the series details and the
 * episode list. It then builds the fragments and the adapter, registers play sources with
 * TTVideoEngine, and queries the coupon and the continuous-unlock allowance. On every page
 * selection the callback set in initView checks the episode's lock flag and chains a user-info
 * request and a top-up-template request to choose which unlock popup to show. Unlock results come
 * from direct HTTP callbacks or from EventBus events posted by popups; both change the shared
 * records list and post DetailsUnlockEpisodesEvent.
 */
package com.velvitra.ellatia.ellatia.Dramaseries;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.ActivityWathVideoLookBinding;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.ExplanatoryEpisodeApi;
import com.velvitra.ellatia.http.api.SubmitTheOrderTokenApi;
import com.velvitra.ellatia.http.api.TopUpApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.api.WatchEpisodeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.dramahomepage.DetailsEvent;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.PaymentWatchDialog;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;
import com.velvitra.ellatia.ellatia.dialog.event.LingPaiEvent;
import com.velvitra.ellatia.ellatia.dialog.event.PayIndulgenceEvent;
import com.velvitra.ellatia.ellatia.dialog.event.PaySuccessEvent;
import com.velvitra.ellatia.ellatia.dialog.RechargePromptPopup;
import com.velvitra.ellatia.ellatia.NewUsersContinuouslyUnlockTheSeriesApi;
import com.velvitra.ellatia.ellatia.bean.PaymentBean;
import com.velvitra.ellatia.ellatia.event.LoginEvent;
import com.velvitra.ellatia.ellatia.event.PlayEvent;
import com.velvitra.ellatia.ellatia.event.RechargeMemberSuccessBackEvent;
import com.velvitra.ellatia.ellatia.event.RetentionEventBus;
import com.velvitra.ellatia.ellatia.popup.ADViewingUnlockApi;
import com.velvitra.ellatia.ellatia.popup.AdUnlockPopup;
import com.velvitra.ellatia.ellatia.popup.ChargeReminderPopup;
import com.velvitra.ellatia.ellatia.popup.DiscountCouponPopup;
import com.velvitra.ellatia.ellatia.popup.MemberPopup;
import com.velvitra.ellatia.ellatia.popup.RewardUnlockPopup;
import com.velvitra.ellatia.ellatia.popup.api.DiscountCouponApi;
import com.velvitra.ellatia.view.activity.MainActivity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

/**
 * Implements OnHttpListener with empty methods so the activity can be passed as the listener that
 * each HttpCallbackProxy wraps. The real handling lives in the overridden methods of each
 * anonymous proxy.
 */
public class DramaSeriesActivity  extends BaseActivityVB<ActivityWathVideoLookBinding> implements OnHttpListener {

    /**
     * Returns the value read from the "ChaseTheDramaRetentionGenr" extra in getVideoList, or -1
     * when the extra is absent. onKeyDown passes the same value to the retention popup.
     */
    public int getChaseTheDramaRetentionGenr() {
        return chaseTheDramaRetentionGenr;
    }
    /**
     * The episode page currently shown. It comes either from WatchEpisodeApi or from the first
     * element of the "WatchEpisodeBean" extra. Its getTotal() sets how many fragments are built,
     * so records must hold at least that many entries.
     */
    WatchEpisodeBean data;
    // 详情数据
    private  ArrayList<WatchEpisodeBean> watchEpisodeBeanList;
    // 详情页传入的剧集列表
    private  ArrayList<WatchEpisodeBean.RecordsBean> detailsVideoList;
    // 分页数据
    public  List<WatchEpisodeBean.RecordsBean> records;
    /**
     * Alias of dataBinding.vPagerWatch, set in initView. The unlock and payment callbacks use it
     * to jump to an episode by its zero-based page index.
     */
    public ViewPager2 vPager;
    private LinearLayout  wvlNull;
    /**
     * Set to true when the remaining ad allowance is below the configured count. After that, every
     * ad unlock just resumes playback, with no reward or member popup.
     */
    private boolean isbackYm=false;
    /**
     * Built by showMemberPopup. The page-change callback calls show() on this field right after
     * asking for it.
     */
    private MemberPopup memberPopup;
    private BasePopupView memberBasePopupView;
    /**
     * Created the first time a list loads, when it is still null, and reused afterwards.
     * Successful unlocks dismiss it, and the charge reminder and the ad popup receive it.
     */
    public SelectionWatchDialog searchDialog;
    /**
     * Created lazily by showPaymentWatchDialog and only updated after that. onResume pushes a
     * fresh submit token into it, but only once it exists.
     */
    public PaymentWatchDialog paymentWatchDialog;
    // 转去充值弹窗
    private ChargeReminderPopup chargeReminderPopup;
    /**
     * Built once, on the first call to showChargeReminderPopup. Later calls only feed new data to
     * the existing chargeReminderPopup.
     */
    private BasePopupView chargePopupView;

    // 挽留弹窗相关
    private  int chaseTheDramaRetentionGenr;
    /**
     * The launch intent, cached by getVideoList. The list callbacks read the "Endofplay" extra
     * from it.
     */
    private Intent intent;
    private Intent intent1;
    // 首页推荐关联判读
    private int recommend;
    // 详情缓存数据
    private String videoId;
    /**
     * Cover, name and last-watched episode come from DetailsApi, which answers asynchronously.
     * Fragments built from a list response use whatever these fields hold at that moment, or null
     * if the details have not arrived yet.
     */
    private String videoCover;
    private String name;
    private int watchedEpisodeNo;
    private boolean isyhj;
    /**
     * Starts at 1 and is raised through countRewardPopupClose() or setRewardPopupCloses(). The reward popup logic treats 0 and 3
     * specially.
     */
    private int rewardPopupCloses=1;
    /**
     * Remaining ad-unlock allowance, taken from the server's leftCount. numberOfAdsUnlocked lowers
     * it by one after each successful ad unlock. At 0 the popups switch to the member offer.
     */
    private int totalUnlockNumber=0;
    /**
     * The ad-unlock streak. It starts at 1, continuousUnlocking() raises it and
     * continuousUnlockingZero() puts it back to 1. A value of 3 leads to the member popup instead
     * of another ad.
     */
    private int continuousUnlocking=1;
    /**
     * Snapshot of the streak taken when an ad unlock starts, or 0 when validFlag is false. The
     * request sends it and the response handler reads it, so a later change to the streak does not
     * affect a request already in flight.
     */
    private int continuousUnlocking1;
    /**
     * The last ad and charge template from TopUpApi, set in the page-change callback.
     * handlePlayEvent and advertisingunlockingSeries read its ad template id and ad unit id.
     */
    private PaymentBean templateData;
    private String APayToken=null;
    // 播放目标集数
    private int playEpisode;
    // 底部跳转页面参数
    private int videoNumber;
    /**
     * Whether the continuous-unlock feature is on for this series, as reported by
     * NewUsersContinuouslyUnlockTheSeriesApi. It stays false until that response arrives, and
     * while false the ad paths skip all streak and allowance handling.
     */
    private boolean validFlag;
    private Intent intent2;
    /**
     * Episode anchor sent to WatchEpisodeApi on the locked-video path. It holds the PlayEpisode
     * extra when "JuLiang" is "ok", and otherwise the server's watched episode number.
     */
    private int watchedEpisodeNo1;
    // 详情跳转进入参数
    private int tPlaybackTime;
    private int videoEpisodeNo;
    /**
     * fragments and videoFragmentList are filled in the same loop, so index i in either list is
     * the fragment for records.get(i). The adapter is built from fragments, and onPageSelected
     * reads videoFragmentList.
     */
    List<DramaSeriesFragment> fragments  = new ArrayList<>();
    public List<DramaSeriesFragment>  videoFragmentList = new ArrayList<>();
    /**
     * Popup view for the ad unlock. adUnlockPopupShow builds it once, and later calls only refresh
     * adUnlockPopup's data.
     */
    private BasePopupView basePopupView;
    /**
     * Set to true in balanceJudgment whenever the user-info request returns data.
     */
    private  boolean isloginBf=false;
    /**
     * The latest user info. Its M-coin balance is compared with an episode's gold price to choose
     * between a direct unlock and the payment or ad popup.
     */
    private UserinformationApi.Bean userBalanceBean = null;
    private boolean kftx=false;
    // 充值提示弹窗
    private BasePopupView rechargePrompt;

    /**
     * Built once by rechargePromptPopupShow. The page-change callback checks whether it is showing
     * before it opens the payment dialog.
     */
    private RechargePromptPopup rechargePromptPopup;
    private int ggjsNumber;
    private int leftCount;
    private int lxNumber;
    private boolean iskp=false;

    public int getRewardPopupCloses() {
        return rewardPopupCloses;
    }

    public void setRewardPopupCloses(int rewardPopupCloses) {
        this.rewardPopupCloses = rewardPopupCloses;
    }

    public boolean isValidFlag() {
        return validFlag;
    }

    public int getTotalUnlockNumber() {
        return totalUnlockNumber;
    }

    public int getContinuousUnlocking() {
        return continuousUnlocking;
    }

    public void setContinuousUnlocking(int continuousUnlocking) {
        this.continuousUnlocking = continuousUnlocking;
    }

    /**
     * Set to true when loading the episode list fails. The no-content back button then finishes,
     * or opens MainActivity for an offline push, instead of always opening MainActivity.
     */
    private boolean isback=false;

    public MemberPopup getMemberPopup() {
        return memberPopup;
    }

    public RechargePromptPopup getRechargePromptPopup() {
        return rechargePromptPopup;
    }

    public LinearLayout getWvlNull() {
        return wvlNull;
    }

    // 离线推送跳转播放首页
    private boolean isLxpush=false;
    /**
     * True when the "DetailsActivity" extra equals "Details", meaning the episodes were handed
     * over in the extras. Set to false when a target episode is given.
     */
    private boolean isDetails=false;
    @Override
    public int initLayout() {
        // The same layout is inflated into dataBinding by BaseActivityVB, and every view in this
        // class is reached through it.
        return R.layout.activity_wath_video_look;
    }
    @Override
    protected void initView() {
        // The loading animation plays while data loads. Each list callback pauses it and hides its
        // container once the pager is shown or the no-content view appears.
        dataBinding.videoLookLoad.setPath("assets://load.pag");
        dataBinding.videoLookLoad.setRepeatCount(-1);
        dataBinding.videoLookLoad.play();
        // Stored so the callbacks and event handlers can move the pager without going through
        // dataBinding.
        vPager = dataBinding.vPagerWatch;

        // Each selection makes the page's fragment the current one and stops its engine. It also
        // tells the details screen the episode's chase state. For a locked episode whose publish
        // status is not "1", it then decides which unlock popup to show.
        dataBinding.vPagerWatch.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
               // The dramaSeriesFragment field is assigned here and nowhere else. The unlock,
               // payment, coupon and back-key code all act on it, so it means the most recently
               // selected page, and it stays null until the first selection.
               dramaSeriesFragment  =  videoFragmentList.get(position);
                // Stopping before the lock check means a locked page never keeps playing while its
                // popup is prepared. Unlocked pages are started again by the fragment or by the
                // unlock code.
                if (Objects.nonNull(dramaSeriesFragment.getTtVideoEngine())) {
                    dramaSeriesFragment.getTtVideoEngine().stop();
                }
                dramaSeriesFragment.isFirst = false;
                dramaSeriesFragment.setIsChase();
                // Page index and record index are the same, because the fragments were built from
                // records in order.
                WatchEpisodeBean.RecordsBean recordsBean = records.get(position);
                // 更改追剧 状态
                EventBus.getDefault().post(new DetailsEvent(position+1,recordsBean.getIsChase()));
                // 是否加锁
                if(recordsBean.isLockFlag()) {
                    // With publish status "1" nothing more happens for a locked page. Any other
                    // status starts the user-info request, then the template request.
                    if(!"1".equals(recordsBean.getPublishStatus())) {
                        // The selection dialog is pointed at this episode before any popup that
                        // might dismiss or reuse it.
                        searchDialog.setInitData(recordsBean.getVideoName(),recordsBean.getEpisodeNo(),data.getTotal(),dramaSeriesFragment,records,DramaSeriesActivity.this);
                        // Read now, before the requests start. The M-coin-only branch below shows
                        // the recharge prompt only when this stored value is empty.
                        String isLogin = (String) SPUtil.get(MyApplication.context, "isLogin", "");
                        // The two requests are chained. The user-info result has to be stored
                        // first, because every template branch compares the balance with the
                        // episode's gold.
                        EasyHttp.post(DramaSeriesActivity.this)
                                .api(new UserinformationApi()).request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(DramaSeriesActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    // Kept in a field, so the branches below and balanceJudgment
                                    // share the latest balance.
                                    userBalanceBean = result.getData();
                                    // 调取查询短剧广告和充值模式接口
                                    EasyHttp.post(DramaSeriesActivity.this)
                                            .api(new TopUpApi(records.get(position).getVideoId()))
                                            .request(new HttpCallbackProxy<HttpData<PaymentBean>>(DramaSeriesActivity.this) {
                                                @Override
                                                public void onHttpSuccess(HttpData<PaymentBean> result) {
                                                    super.onHttpSuccess(result);
                                                    try {
                                                        // Guards against the activity being torn down while
                                                        // the requests were in flight.
                                                        if(!Objects.nonNull(vPager)) return;
                                                        // The lock flag is checked again, since an unlock
                                                        // during the two requests makes the popup
                                                        // unnecessary.
                                                        if(records.get(position).isLockFlag()) {
                                                            // The template selects one of three branches by its
                                                            // isAd and isCharge pair: ad only (1,0), coins only
                                                            // (0,1), or coins first with the ad popup as
                                                            // fallback (1,1). Any other pairing shows nothing.
                                                            templateData = result.getData();
                                                            // 广告模式1  M币模式0
                                                            if(templateData.getIsAd()==1 && templateData.getIsCharge() == 0) {
                                                                // 处理广告逻辑
                                                                if(validFlag) {
                                                                    Log.i("剩余解锁次数", totalUnlockNumber + "");
                                                                    // In ad-only mode with the continuous feature on,
                                                                    // three cases arise. A nonzero allowance with a
                                                                    // streak of 3 gives member popup type 1. A nonzero
                                                                    // allowance with any other streak gives the ad popup
                                                                    // with isCharge true. A zero allowance gives member
                                                                    // popup type 2. For example, 2 left with streak 1
                                                                    // opens the ad popup.
                                                                    if (totalUnlockNumber != 0) {
                                                                        if (continuousUnlocking == 3) {
                                                                            showMemberPopup(1,records.get(position));
                                                                            memberPopup.show();
                                                                        } else {
                                                                            // 显示解锁弹窗
                                                                            dramaSeriesFragment.getTtVideoEngine().stop();
                                                                            // The ad popup receives a new SelectionWatchDialog
                                                                            // built from the current page data, not the shared
                                                                            // searchDialog.
                                                                            SelectionWatchDialog selectionWatchDialog = new SelectionWatchDialog(DramaSeriesActivity.this, data, records);
                                                                            adUnlockPopupShow(templateData, records.get(position), selectionWatchDialog, data, true).show();
                                                                        }
                                                                    } else {
                                                                        // 显示超出限制弹窗
                                                                        showMemberPopup(2,records.get(position));
                                                                        memberPopup.show();
                                                                    }
                                                                } else {

                                                                    // Without the continuous feature the allowance and
                                                                    // the streak are ignored. The ad popup opens with
                                                                    // isCharge false.
                                                                    dramaSeriesFragment.getTtVideoEngine().stop();
                                                                    SelectionWatchDialog selectionWatchDialog = new SelectionWatchDialog(DramaSeriesActivity.this, data, records);
                                                                    adUnlockPopupShow(templateData, records.get(position), selectionWatchDialog, data, false).show();
                                                                }
                                                            }

                                                            // 广告模式0  M币模式1
                                                            if(templateData.getIsAd()==0 && templateData.getIsCharge() == 1) {
                                                                // In coins-only mode nothing is shown when the
                                                                // user-info call returned no data.
                                                                if(Objects.nonNull(userBalanceBean)) {
                                                                    Log.i("用户信息余额查询", userBalanceBean.getMcoinAccount()+"----"+recordsBean.getGold());
                                                                    // The balance check is inclusive. A balance of 30
                                                                    // with a price of 30 unlocks, and 0 is passed on as
                                                                    // the new balance. The charge reminder is only
                                                                    // opened; the unlock request is sent at once without
                                                                    // waiting for it.
                                                                    if(userBalanceBean.getMcoinAccount() >= recordsBean.getGold()) {
                                                                        // 扣费提示
                                                                        judgeIsDebitTips(recordsBean);
                                                                        // M币解锁剧集接口
                                                                        unlockEpisodes(recordsBean,userBalanceBean.getMcoinAccount()-recordsBean.getGold());
                                                                    } else {
                                                                        // With charge tips on, the recharge prompt may be
                                                                        // shown first when the stored login value is empty.
                                                                        // The payment dialog is updated either way, but it
                                                                        // is opened only when the prompt is not showing.
                                                                        if (userBalanceBean.isChargeTipsSwitch()) {
                                                                            //M币充值弹窗 和 充值提示
                                                                            if("".equals(isLogin)) {
                                                                                rechargePromptPopupShow();
                                                                                rechargePromptPopup.show();
                                                                            }
                                                                            showPaymentWatchDialog(recordsBean.getVideoId(), recordsBean.getId(), dramaSeriesFragment,recordsBean.getGold());
                                                                            if (rechargePromptPopup != null && Objects.nonNull(rechargePromptPopup.isShow()) && rechargePromptPopup.isShow()) {
                                                                            } else {
                                                                                paymentWatchDialog.show();
                                                                            }
                                                                        }else {
                                                                            showPaymentWatchDialog(recordsBean.getVideoId(), recordsBean.getId(), dramaSeriesFragment,recordsBean.getGold());
                                                                            paymentWatchDialog.show();
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // 广告模式1  M币模式1
                                                            if(templateData.getIsAd()==1 && templateData.getIsCharge() == 1) {
                                                                // Unlike the coins-only branch, this path reads the
                                                                // balance without a null check on userBalanceBean.
                                                                Log.i("yh余额查询", userBalanceBean.getMcoinAccount()+"----"+recordsBean.getGold());
                                                                //判断余额是否足够解锁当前剧集
                                                                if(userBalanceBean.getMcoinAccount() >= recordsBean.getGold()) {
                                                                    // 扣费提示
                                                                    judgeIsDebitTips(recordsBean);
                                                                    // M币解锁剧集接口
                                                                    unlockEpisodes(recordsBean,userBalanceBean.getMcoinAccount()-recordsBean.getGold());
                                                                } else {
                                                                    // Not enough coins in the combined mode: the ad
                                                                    // popup is offered as the alternative, using the
                                                                    // shared searchDialog and isCharge false.
                                                                    dramaSeriesFragment.getTtVideoEngine().stop();
                                                                    adUnlockPopupShow(templateData,records.get(position),searchDialog,data,false).show();
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // Any exception here only goes to AliHaAdapter's
                                                        // custom info and to the log, so the user sees no
                                                        // popup for this page.
                                                        AliHaAdapter.getInstance().addCustomInfo("调取查询短剧广告及充值模板接口接口请求异常", e.getMessage());
                                                        Log.e("调取查询短剧广告及充值模板接口接口请求异常", String.valueOf(e.getMessage()));
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    // Covers exceptions from storing the user info and from
                                    // starting the template request.
                                    AliHaAdapter.getInstance().addCustomInfo("余额查询接口请求异常", e.getMessage());
                                    Log.e("余额查询接口请求异常", String.valueOf(e.getMessage()));
                                }
                            }
                        });
                    }

                }
            }
        });
    }
    // 每个用户对每部短剧只弹一次扣费提醒，已提醒的短剧编号按用户编号存入SP
    public void judgeIsDebitTips(WatchEpisodeBean.RecordsBean recordsBean) {
        // When the stored "zdkfSwicth" flag is true the method returns at once, so no reminder is
        // shown and nothing is recorded.
        Boolean zdkfSwicth = SPUtil.getSPBoolean(MyApplication.context,"zdkfSwicth");
        if(zdkfSwicth) return;
        String userId = SPUtil.getSPString(MyApplication.context, "userId");
        // The stored value is a JSON object that maps each user id to a JSON array string of video
        // ids. For example, {"u1":"[\"v9\"]"} means user u1 was already reminded for series v9.
        String spString = SPUtil.getSPString(MyApplication.context, "isDebitDialogTips");
        Map<String, String> map = null;
        if (!StrUtil.isEmpty(spString)) {
            map = JSON.parseObject(spString, HashMap.class);
        }
        // 用户编号短剧编号
        if (MapUtil.isEmpty(map)) {
            map = new HashMap<>();
        }
        // String.valueOf turns a missing entry into the text "null", not an empty string. The
        // empty-list check after parsing is what catches a user with no entry.
        String debitDialogTips = String.valueOf(map.get(userId));
        List<String> strings = null;
        if (StrUtil.isEmpty(debitDialogTips)) {
            strings = new ArrayList<>();
        } else {
            strings = JSON.parseArray(debitDialogTips, String.class);
        }
        // First reminder for this user: a new list is started with this series, and the popup is
        // shown.
        if (CollectionUtil.isEmpty(strings)) {
            strings = new ArrayList<>();
            strings.add(recordsBean.getVideoId()); // 添加短剧编号
            map.put(userId, JSON.toJSONString(strings));
            showChargeReminderPopup(searchDialog,recordsBean).show();
        } else {
            // 短剧编号是否包含当前短剧编号
            if (!strings.contains(recordsBean.getVideoId())) {
                strings.add(recordsBean.getVideoId());
                map.put(userId, JSON.toJSONString(strings));
                showChargeReminderPopup(searchDialog,recordsBean).show();
            }
        }
        // The map is written back on every call, including when nothing changed.
        SPUtil.putSPString(MyApplication.context, "isDebitDialogTips", JSON.toJSONString(map));
    }
    // M币解锁剧集
    public void unlockEpisodes(WatchEpisodeBean.RecordsBean recordsBean,int mcoinAccount) {
        // Sends ExplanatoryEpisodeApi with the episode id, video id and gold price. mcoinAccount
        // is the caller's balance minus the price, and it is shown in the payment dialog without
        // another balance request.
        EasyHttp.post(this)
                .api(new ExplanatoryEpisodeApi(recordsBean.getId(),recordsBean.getVideoId(),recordsBean.getGold()))
                .request(new HttpCallbackProxy<HttpData<ExplanatoryEpisodeApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ExplanatoryEpisodeApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // Only code 200 counts as success. Any other code leaves the episode
                            // locked and shows nothing.
                            if (Objects.equals(Integer.valueOf(200),Integer.valueOf(result.getCode()))) {
                                // 修改充值模板的的M币数量
                                if(paymentWatchDialog != null) paymentWatchDialog.setMcoinAccount(mcoinAccount);
                                // The record is looked up by id in records, so the activity's own
                                // list entry is the one that gets unlocked, even when the caller
                                // passed a different object with the same id.
                                WatchEpisodeBean.RecordsBean recordsBean2 = records.stream()
                                        .filter((recordsBeanOne) -> recordsBeanOne.getId().equals(recordsBean.getId()))
                                        .findAny()
                                        .orElse(null);
                                Log.i("js剧集",recordsBean.getVideoName()+recordsBean.getVideoId()+"---"+recordsBean.getId()+"---"+(recordsBean.getEpisodeNo()-1));
                                Log.i("js剧集",recordsBean2.getVideoName()+recordsBean2.getVideoId()+"----"+recordsBean2.getId()+"---"+(recordsBean2.getEpisodeNo()-1));
                                EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(records));
                                recordsBean2.setLockFlag(false);
                                // episodeNo is 1-based, so episode 7 goes to page 6. Smooth
                                // scrolling is off, so the jump is immediate.
                                vPager.setCurrentItem(recordsBean2.getEpisodeNo()-1,false);
                                searchDialog.dismiss();
                                // Plays the fragment stored as current, which the page-change
                                // callback keeps up to date.
                                dramaSeriesFragment.playVideo();
                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("M币解释剧集接口请求异常", e.getMessage());
                            Log.e("M币解释剧集接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }
    // 余额处理接口
    public void balanceJudgment(WatchEpisodeBean.RecordsBean recordsBean) {
        // Refreshes the user info before deciding how to unlock after a payment. An expired
        // membership goes through the coin path. An active one clears the lock on every record.
        EasyHttp.post(this)
                .api(new UserinformationApi()).request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(DramaSeriesActivity.this) {
            @Override
            public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    if (Objects.nonNull(result.getData())) {
                        isloginBf = true;
                        // memberTerminate true sends the episode through the coin path. For
                        // example, with a balance of 20 and a gold price of 50 the payment dialog
                        // opens showing 20, while a balance of 60 unlocks and passes 10 on as the
                        // new balance.
                        boolean memberTerminate = result.getData().isMemberTerminate();
                        if(memberTerminate) {
                            userBalanceBean = result.getData();
                            int episodesUnlockPrice = recordsBean.getGold();
                            // 用户信息余额查询
                            int mcoinAccount = result.getData().getMcoinAccount();
                            Log.i("11用户信息余额查询余额  ", result.getData().getMcoinAccount() +"");
                            Log.i(" //当前集数 所需金币", recordsBean.getGold() + "");
                            // 余额不足调取充值弹窗
                            if (mcoinAccount < episodesUnlockPrice) {
                                Log.i("充值","余额不足");
                                showPaymentWatchDialog(recordsBean.getVideoId(),recordsBean.getId(),dramaSeriesFragment,recordsBean.getGold());
                                paymentWatchDialog.setMcoinAccount(mcoinAccount);
                                paymentWatchDialog.show();
                            } else {
                                //判断是否展示扣费提示弹窗
                                judgeIsDebitTips(recordsBean);
                                //余额够调解锁接口
                                unlockEpisodes(recordsBean,userBalanceBean.getMcoinAccount()-recordsBean.getGold());
                            }
                        }else {
                            // 会员未到期，解锁全部剧集
                                for(WatchEpisodeBean.RecordsBean recordsBean4 : data.getRecords()) {
                                    recordsBean4.setLockFlag(false);
                                    searchDialog.dismiss();
                                    dramaSeriesFragment.playVideo();
                                }
                            // After unlocking everything, the pager moves to the requested
                            // episode's zero-based page.
                            vPager.setCurrentItem(recordsBean.getEpisodeNo()-1,false);

                        }
                    }
                } catch (Exception e) {
                    AliHaAdapter.getInstance().addCustomInfo("用户信息查询接口请求异常", e.getMessage());
                    Log.e("用户信息查询接口请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }
    @Override
    protected void initData() {
        // 注册订阅者
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // freeEpisodes calls getVideoList again to reload a one-episode series, which is why the
        // loading logic is in a separate method.
        getVideoList();
    }

    /**
     * Loads the series in one of two ways. On the details path, the extras already hold the
     * episode list and the fragments are built at once. On the network path, WatchEpisodeApi is
     * called with an episode anchor chosen from the "VideoLock" extra and videoNumber, or without
     * an anchor for a home-page launch. Every path then registers play sources. The network paths
     * also query the coupon and the continuous-unlock allowance.
     */
    private void getVideoList() {

        // 开播推送
        // 创建PopupNotifyClick对象
        PopupNotifyClickListener listener = new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String content, Map<String, String> extraMap) {
                // Both "videoId" and "episodeNo" must be in the extras. A missing key raises
                // JSONException, which is rethrown as RuntimeException.
                JSONObject json = new JSONObject(extraMap);
                try {
                    String videoId = json.getString("videoId");

                    int episodeNo = json.getInt("episodeNo");
                    DramaSeriesActivity.this.videoId = videoId;
                    playEpisode = episodeNo;
                    // Initialize is run here so the HTTP client and the video engine are set up
                    // before the requests below.
                    Initialize videoPlay = new Initialize();
                    // 网络请求初始化
                    videoPlay.easyHttp(getApplication(), MyApplication.context);
                    // 火山引擎初始化
                    videoPlay.huoShan(MyApplication.context);

                    // Makes the back buttons open MainActivity rather than just finishing.
                    isLxpush=true;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        };

        // 创建PopupNotifyClick并绑定处理点击事件的监听器
        PopupNotifyClick click = new PopupNotifyClick(listener);
        // 激活监听方法
        click.onCreate(DramaSeriesActivity.this, getIntent());
        // Blocks the calling thread for 200 ms after the push click handler has received the
        // intent, before the extras are read.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        intent = getIntent();
        // -1 stands for "not given" in this and the next extra.
        chaseTheDramaRetentionGenr = intent.getIntExtra("ChaseTheDramaRetentionGenr", -1);
        recommend  = intent.getIntExtra("Recommend", -1);
        // An empty "PushOnline" value means a normal launch, so the series id comes from the
        // "VideoId" extra. Otherwise the id stored under "PushOnlineVideoId" is used.
        String pushOnline = SPUtil.getSPString(MyApplication.context,"PushOnline");
        if(pushOnline.equals("")) {
            if(intent.getStringExtra("VideoId")!= null) {
                this.videoId = intent.getStringExtra("VideoId");
                Log.i("hhhhh","111");
                tPlaybackTime = intent.getIntExtra("tPlaybackTime", -1);
                videoEpisodeNo = intent.getIntExtra("VideoEpisodeNo", -1);

            }
        }else {
            // 离线推送
            videoId  = SPUtil.getSPString(MyApplication.context,"PushOnlineVideoId");
        }
        // 获取剧详情
        EasyHttp.post(this)
                .api(new DetailsApi(videoId)).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<DetailsApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    if (Objects.nonNull(result.getData())) {
                        videoCover = result.getData().getCover();
                        name = result.getData().getName();
                        watchedEpisodeNo = result.getData().getWatchedEpisodeNo();
                        // Unless "PosterNull" is "no", the watched episode replaces videoNumber.
                        // The replacement only affects list callbacks that run after it.
                        if(!Objects.equals("no",getIntent().getStringExtra("PosterNull"))) {
                            videoNumber = watchedEpisodeNo;
                            iskp=true;

                        }
                    }
                } catch (Exception e) {
                    AliHaAdapter.getInstance().addCustomInfo("剧详情接口请求异常", e.getMessage());
                    Log.e("剧详情接口请求异常", String.valueOf(e.getMessage()));
                }
            }
        });

        watchEpisodeBeanList = new ArrayList<>();
        detailsVideoList = new ArrayList<>();
        // Both extras may be absent, in which case the fields are null. The details path needs
        // them to be present.
        detailsVideoList =  (ArrayList<WatchEpisodeBean.RecordsBean>)intent.getSerializableExtra("DetailsVideoList");
        watchEpisodeBeanList = (ArrayList<WatchEpisodeBean>)intent.getSerializableExtra("WatchEpisodeBean");
        String isDetailsActivity =  intent.getStringExtra("DetailsActivity");
        // 视频页码
        videoNumber = intent.getIntExtra("VideoNumber", -1);
        Log.d("VideoNumber1", videoNumber+"");
        // 视频海报
        String intentVideoCover = intent.getStringExtra("VideoCover");
        // 视频名称
        String videoName = intent.getStringExtra("VideoName");
        if(intentVideoCover != null) Log.i("封面",intentVideoCover);
        if(videoName != null) Log.i("名字",videoName);
        // 详情跳转播放
        if(StrUtil.equals(isDetailsActivity,"Details"))  {
            isDetails=true;
            // 目标集数
            playEpisode = getIntent().getExtras().getInt("PlayEpisode", -1);
            dataBinding.detailsOutNull.setVisibility(View.GONE);
            dataBinding.videoLookLoadLl.setVisibility(View.GONE);
            dataBinding.vPagerWatch.setVisibility(View.VISIBLE);
            dataBinding.videoLookLoad.pause();
            // data and records are taken from the extras only when the list extra is not empty.
            if(CollectionUtil.isNotEmpty(watchEpisodeBeanList)) {
                data  = watchEpisodeBeanList.get(0);
                records = detailsVideoList;
            }
            // The loop runs to data.getTotal() and indexes records, so records must hold at least
            // total entries.
            for (int i = 0; i < data.getTotal(); i++) {
                DramaSeriesFragment dramaSeriesFragment;
                 // These fragments receive the cover and name from the extras, not from the
                 // details response.
                 dramaSeriesFragment = new DramaSeriesFragment(i, records.get(i), data,intentVideoCover,this,playEpisode,videoName,records,tPlaybackTime,videoEpisodeNo,recommend);
                fragments.add(dramaSeriesFragment);
                videoFragmentList.add(dramaSeriesFragment);
            }
            if (searchDialog == null) {
                searchDialog = new SelectionWatchDialog(this, data, records);
            }
            DramaSeriesAdapter adapter = new DramaSeriesAdapter(this, fragments);
            dataBinding.vPagerWatch.setAdapter(adapter);
            // With a limit of 2, the two pages on each side of the current one stay attached, so
            // their fragments and engines exist before the user swipes to them.
            dataBinding.vPagerWatch.setOffscreenPageLimit(2);
            // 传入集中参数
            dataBinding.vPagerWatch.setCurrentItem(videoNumber-1, false);
            // 配置所有剧集的播放源
            List<StrategySource> strategySources = new ArrayList<>();
            // Only records that carry a play auth token become sources. Episodes without a token
            // are left out of the list given to TTVideoEngine's strategy.
            for (int i = 0; i < records.size(); i++) {
                if(records.get(i).getPlayAuthToken() != null) {
                    StrategySource source = new VidPlayAuthTokenSource.Builder()
                            .setVid(records.get(i).getVid())
                            .setPlayAuthToken(records.get(i).getPlayAuthToken())
                            .setEncodeType("h264")
                            .setResolution(Resolution.SuperHigh)
                            .build();
                    strategySources.add(source);
                }
            }
            // This list replaces whatever sources were set for TTVideoEngine before.
            TTVideoEngine.setStrategySources(strategySources);
        } else {
            Bundle extras = getIntent().getExtras();
            String pushOnline1 = SPUtil.getSPString(MyApplication.context,"PushOnline");
            // On a normal launch the target comes from the "PlayEpisode" extra. On an offline push
            // it comes from the stored "PushOnlineEpisodeNo", and "PushOnline" is cleared so the
            // next launch is treated as normal.
            if(pushOnline1.equals("")) {
                if(intent.getStringExtra("VideoId")!= null) {
                    // 目标集数
                    playEpisode = extras.getInt("PlayEpisode", -1);
                }
            }else {
                // 离线推送的目标集数
                playEpisode = SPUtil.getSPInt(MyApplication.context,"PushOnlineEpisodeNo");
                SPUtil.putSPString(MyApplication.context,"PushOnline","");
            }
            // A known target episode makes the no-content back button leave at once. Without one,
            // isback decides between finishing and opening MainActivity.
            if(playEpisode != -1) {
                isDetails=false;
                dataBinding.detailsOutNull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After an offline push, MainActivity is started with the "LixianPush"
                        // extra before this screen finishes.
                        if(isLxpush) {

                            Intent intent = new Intent(MyApplication.context, MainActivity.class);
                            intent.putExtra("LixianPush","离线推送初始化");
                            startActivity(intent);
                            finish();
                        }else {
                            finish();
                        }
                    }
                });
            }else {
                dataBinding.detailsOutNull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isback is true only after a failed list load. Until then, the button
                        // opens MainActivity.
                        if(isback) {
                            if(isLxpush) {

                                Intent intent = new Intent(MyApplication.context, MainActivity.class);
                                intent.putExtra("LixianPush","离线推送初始化");
                                startActivity(intent);
                                finish();
                            }else {
                                finish();
                            }
                        }else {

                            Intent intent = new Intent(MyApplication.context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
            Log.i("PlayEpisode",playEpisode+"");
                Intent launchIntent = getIntent();
                // "VideoLock" set to "yes" selects an anchored list request. Without videoNumber,
                // the details are fetched first to learn which episode to anchor on.
                if (Objects.equals("yes", launchIntent.getStringExtra("VideoLock"))) {
                    if (Objects.equals(Integer.valueOf(-1), Integer.valueOf(videoNumber))) {

                        EasyHttp.post(this)
                                .api(new DetailsApi(videoId)).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(this) {
                            @Override
                            public void onHttpSuccess(HttpData<DetailsApi.Bean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    if (Objects.nonNull(result.getData())) {
                                        videoCover = result.getData().getCover();
                                        name = result.getData().getName();
                                        intent2 = getIntent();
                                        launchIntent.getStringExtra("PosterNull");
                                        // "JuLiang" set to "ok" anchors on the PlayEpisode extra
                                        // instead of the watched episode reported by the server.
                                        if(Objects.equals("ok",launchIntent.getStringExtra("JuLiang"))) {
                                            watchedEpisodeNo1 = extras.getInt("PlayEpisode", -1);
                                            Log.i("巨量","");
                                        }else{
                                            watchedEpisodeNo1 = result.getData().getWatchedEpisodeNo();
                                            Log.i("正常","");}
                                        EasyHttp.post(DramaSeriesActivity.this)
                                                .api(new WatchEpisodeApi(videoId,1,1000,watchedEpisodeNo1)).request(new HttpCallbackProxy<HttpData<WatchEpisodeBean>>(DramaSeriesActivity.this) {
                                            @Override
                                            public void onHttpSuccess(HttpData<WatchEpisodeBean> result) {
                                                super.onHttpSuccess(result);
                                                try {
                                                    // Hides the loading and no-content views and shows
                                                    // the pager before the fragments are added.
                                                    dataBinding.detailsOutNull.setVisibility(View.GONE);
                                                    dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                                                    dataBinding.vPagerWatch.setVisibility(View.VISIBLE);
                                                    dataBinding.videoLookLoad.pause();
                                                    // data and records are replaced with this response,
                                                    // and fragments are added to the existing lists. A
                                                    // reload therefore needs new lists, which
                                                    // freeEpisodes provides.
                                                    data = result.getData();
                                                    records = data.getRecords();
                                                    for (int i = 0; i < data.getTotal(); i++) {

                                                        DramaSeriesFragment dramaSeriesFragment = new DramaSeriesFragment(i, records.get(i), data,videoCover,DramaSeriesActivity.this,playEpisode,name,records,tPlaybackTime,videoEpisodeNo,recommend);
                                                        fragments.add(dramaSeriesFragment);
                                                        videoFragmentList.add(dramaSeriesFragment);
                                                    }
                                                    if (searchDialog == null) {
                                                        searchDialog = new SelectionWatchDialog(DramaSeriesActivity.this, result.getData(), result.getData().getRecords());
                                                    }
                                                    DramaSeriesAdapter adapter = new DramaSeriesAdapter(DramaSeriesActivity.this, fragments);
                                                    dataBinding.vPagerWatch.setAdapter(adapter);
                                                    dataBinding.vPagerWatch.setOffscreenPageLimit(2);
                                                    // The first page is chosen in this order.
                                                    // "Endofplay" set to "ok" opens page 1, the second
                                                    // episode. Otherwise playEpisode is used, then
                                                    // videoNumber. For example, playEpisode 5 opens page
                                                    // 4.
                                                    if(intent.getStringExtra("Endofplay") !=null ) {
                                                        if(intent.getStringExtra("Endofplay").equals("ok")) {
                                                            dataBinding.vPagerWatch.setCurrentItem(1,false);
                                                        }


                                                    }else{
                                                        // 传入集中参数
                                                        if (playEpisode != -1) {
                                                            dataBinding.vPagerWatch.setCurrentItem(playEpisode - 1, false);
                                                        } else {
                                                            if(videoNumber != -1) dataBinding.vPagerWatch.setCurrentItem(videoNumber - 1, false);
                                                        }
                                                    }
                                                    // 配置所有剧集的播放源
                                                    List<StrategySource> strategySources = new ArrayList<>();
                                                    for (int i = 0; i < records.size(); i++) {
                                                        if (records.get(i).getPlayAuthToken() != null) {
                                                            StrategySource source = new VidPlayAuthTokenSource.Builder()
                                                                    .setVid(records.get(i).getVid())
                                                                    .setPlayAuthToken(records.get(i).getPlayAuthToken())
                                                                    .setEncodeType("h264")
                                                                    .setResolution(Resolution.SuperHigh)
                                                                    .build();
                                                            strategySources.add(source);
                                                        }
                                                    }
                                                    // The sources are registered after the adapter, so
                                                    // they cover the records of this response.
                                                    TTVideoEngine.setStrategySources(strategySources);
                                                    // The coupon check runs after the first page is set,
                                                    // because it pauses or plays the engine of the
                                                    // current fragment.
                                                    pleaseTryLater();

                                                    // Blocks the thread running this callback for 500 ms
                                                    // before the continuous-unlock query is sent.
                                                    try {
                                                        new Thread();
                                                        // 休眠500毫秒
                                                        Thread.sleep(500);
                                                    } catch (InterruptedException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                    // 判断是否打开连续解锁功能
                                                    if (Objects.nonNull(records)) {
                                                        // The allowance query uses the first record's video
                                                        // id, so the list must not be empty.
                                                        EasyHttp.post(DramaSeriesActivity.this)
                                                                .api(new NewUsersContinuouslyUnlockTheSeriesApi(records.get(0).getVideoId()))
                                                                .request(new HttpCallbackProxy<HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean>>(DramaSeriesActivity.this) {
                                                                    @Override
                                                                    public void onHttpSuccess(HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean> result) {
                                                                        super.onHttpSuccess(result);
                                                                        try {
                                                                            if (Objects.nonNull(result.getData())) {
                                                                                validFlag = result.getData().isValidFlag();
                                                                                Log.i("validFlag", validFlag + "");
                                                                                if (validFlag) {
                                                                                    // 剩余解锁次数
                                                                                    totalUnlockNumber = result.getData().getLeftCount();
                                                                                    // 广告限制解锁次数
                                                                                    int configCount = result.getData().getConfigCount();
                                                                                    // For example, leftCount 2 with configCount 5 sets
                                                                                    // isbackYm, which makes later ad unlocks resume
                                                                                    // playback without any popup.
                                                                                    if (totalUnlockNumber < configCount) {
                                                                                        Log.i("退出本剧", "111");
                                                                                        isbackYm = true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            AliHaAdapter.getInstance().addCustomInfo("推广新用户查询连续解锁信息接口请求异常", e.getMessage());
                                                                            Log.e("推广新用户查询连续解锁信息接口请求异常", String.valueOf(e.getMessage()));
                                                                        }
                                                                    }
                                                                });
                                                    }

                                                } catch (RuntimeException e) {
                                                    AliHaAdapter.getInstance().addCustomInfo("选集列表接口请求异常", e.getMessage());
                                                    Log.e("选集列表接口请求异常", String.valueOf(e.getMessage()));
                                                }
                                            }
                                            @Override
                                            public void onHttpFail(Exception e) {
                                                super.onHttpFail(e);
                                                // A failed list load hides the pager and shows the
                                                // no-content view. isback also changes where its
                                                // back button leads.
                                                dataBinding.detailsOutNull.setVisibility(View.VISIBLE);
                                                dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                                                dataBinding.videoLookLoad.pause();
                                                dataBinding.wvlNull.setVisibility(View.VISIBLE);
                                                dataBinding.vPagerWatch.setVisibility(View.GONE);
                                                isback=true;
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    AliHaAdapter.getInstance().addCustomInfo("剧详情接口请求异常", e.getMessage());
                                    Log.e("剧详情接口请求异常", String.valueOf(e.getMessage()));
                                }
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                dataBinding.detailsOutNull.setVisibility(View.VISIBLE);
                                dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                                dataBinding.videoLookLoad.pause();
                                dataBinding.wvlNull.setVisibility(View.VISIBLE);
                                dataBinding.vPagerWatch.setVisibility(View.GONE);
                                isback=true;
                            }
                        });
                    } else {
                        // With videoNumber known, the list is requested at once, anchored on that
                        // episode.
                        EasyHttp.post(this)
                                .api(new WatchEpisodeApi(videoId,1,1000,videoNumber)).request(new HttpCallbackProxy<HttpData<WatchEpisodeBean>>(this) {
                            @Override
                            public void onHttpSuccess(HttpData<WatchEpisodeBean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    if (Objects.nonNull(result.getData())) {
                                        dataBinding.detailsOutNull.setVisibility(View.GONE);
                                        dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                                        dataBinding.vPagerWatch.setVisibility(View.VISIBLE);
                                        dataBinding.videoLookLoad.pause();
                                        data = result.getData();
                                        records = data.getRecords();
                                        for (int i = 0; i < data.getTotal(); i++) {

                                            DramaSeriesFragment dramaSeriesFragment = new DramaSeriesFragment(i, records.get(i), data,videoCover,DramaSeriesActivity.this,playEpisode,name,records,tPlaybackTime,videoEpisodeNo,recommend);
                                            fragments.add(dramaSeriesFragment);
                                            videoFragmentList.add(dramaSeriesFragment);
                                        }
                                        if (searchDialog == null) {
                                            searchDialog = new SelectionWatchDialog(DramaSeriesActivity.this, result.getData(), result.getData().getRecords());
                                        }
                                        DramaSeriesAdapter adapter = new DramaSeriesAdapter(DramaSeriesActivity.this, fragments);
                                        dataBinding.vPagerWatch.setAdapter(adapter);
                                        dataBinding.vPagerWatch.setOffscreenPageLimit(2);
                                        if(intent.getStringExtra("Endofplay") != null) {
                                            if(intent.getStringExtra("Endofplay").equals("ok")) {
                                                dataBinding.vPagerWatch.setCurrentItem(1,false);
                                            }

                                        }else {

                                            // 传入集中参数
                                            if (playEpisode != -1) {
                                                dataBinding.vPagerWatch.setCurrentItem(playEpisode - 1, false);
                                            } else {
                                                if(videoNumber != -1) dataBinding.vPagerWatch.setCurrentItem(videoNumber - 1, false);
                                            }
                                        }
                                        // 配置所有剧集的播放源
                                        List<StrategySource> strategySources = new ArrayList<>();
                                        for (int i = 0; i < records.size(); i++) {
                                            if (records.get(i).getPlayAuthToken() != null) {
                                                StrategySource source = new VidPlayAuthTokenSource.Builder()
                                                        .setVid(records.get(i).getVid())
                                                        .setPlayAuthToken(records.get(i).getPlayAuthToken())
                                                        .setEncodeType("h264")
                                                        .setResolution(Resolution.SuperHigh)
                                                        .build();
                                                strategySources.add(source);
                                            }
                                        }
                                        TTVideoEngine.setStrategySources(strategySources);
                                        pleaseTryLater();
                                        try {
                                            new Thread();
                                            // 休眠500毫秒
                                            Thread.sleep(500);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }
                                        // 判断是否打开连续解锁功能
                                        if (Objects.nonNull(records)) {
                                            EasyHttp.post(DramaSeriesActivity.this)
                                                    .api(new NewUsersContinuouslyUnlockTheSeriesApi(records.get(0).getVideoId()))
                                                    .request(new HttpCallbackProxy<HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean>>(DramaSeriesActivity.this) {
                                                        @Override
                                                        public void onHttpSuccess(HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean> result) {
                                                            super.onHttpSuccess(result);
                                                            try {
                                                                if (Objects.nonNull(result.getData())) {
                                                                    validFlag = result.getData().isValidFlag();
                                                                    Log.i("validFlag", validFlag + "");
                                                                    if (validFlag) {
                                                                        // 剩余解锁次数
                                                                        totalUnlockNumber = result.getData().getLeftCount();
                                                                        // 广告限制解锁次数
                                                                        int configCount = result.getData().getConfigCount();
                                                                        if (totalUnlockNumber < configCount) {
                                                                            Log.i("退出本剧", "111");
                                                                            isbackYm = true;
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                AliHaAdapter.getInstance().addCustomInfo("推广新用户查询连续解锁信息接口请求异常", e.getMessage());
                                                                Log.e("推广新用户查询连续解锁信息接口请求异常", String.valueOf(e.getMessage()));
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                } catch (RuntimeException e) {
                                    AliHaAdapter.getInstance().addCustomInfo("选集列表接口请求异常", e.getMessage());
                                    Log.e("选集列表接口请求异常", String.valueOf(e.getMessage()));
                                }
                            }
                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                dataBinding.detailsOutNull.setVisibility(View.VISIBLE);
                                dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                                dataBinding.videoLookLoad.pause();
                                dataBinding.wvlNull.setVisibility(View.VISIBLE);
                                dataBinding.vPagerWatch.setVisibility(View.GONE);
                                isback=true;
                            }
                        });
                    }
                } else {
                    //首页跳转
                    EasyHttp.post(this)
                            .api(new WatchEpisodeApi(videoId,1,1000)).request(new HttpCallbackProxy<HttpData<WatchEpisodeBean>>(this) {
                                @Override
                                public void onHttpSuccess(HttpData<WatchEpisodeBean> result) {
                                    super.onHttpSuccess(result);
                                    try {
                                        if (Objects.nonNull(result.getData())) {
                                            dataBinding.detailsOutNull.setVisibility(View.GONE);
                                            dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                                            dataBinding.vPagerWatch.setVisibility(View.VISIBLE);
                                            dataBinding.videoLookLoad.pause();
                                            data = result.getData();
                                            records = data.getRecords();
                                            for (int i = 0; i < data.getTotal(); i++) {

                                                DramaSeriesFragment dramaSeriesFragment = new DramaSeriesFragment(i, records.get(i), data,videoCover,DramaSeriesActivity.this,playEpisode,name,records,tPlaybackTime,videoEpisodeNo,recommend);
                                                fragments.add(dramaSeriesFragment);
                                                videoFragmentList.add(dramaSeriesFragment);
                                            }
                                            if (searchDialog == null) {
                                                searchDialog = new SelectionWatchDialog(DramaSeriesActivity.this, result.getData(), result.getData().getRecords());
                                            }
                                            DramaSeriesAdapter adapter = new DramaSeriesAdapter(DramaSeriesActivity.this, fragments);
                                            dataBinding.vPagerWatch.setAdapter(adapter);
                                            dataBinding.vPagerWatch.setOffscreenPageLimit(2);
                                            if(intent.getStringExtra("Endofplay") != null) {
                                                if(intent.getStringExtra("Endofplay").equals("ok")) {
                                                    dataBinding.vPagerWatch.setCurrentItem(1,false);
                                                }

                                            }else {

                                                // 传入集中参数
                                                if (playEpisode != -1) {
                                                    dataBinding.vPagerWatch.setCurrentItem(playEpisode - 1, false);
                                                } else {
                                                    if(videoNumber != -1) dataBinding.vPagerWatch.setCurrentItem(videoNumber - 1, false);
                                                }
                                            }
                                            // 配置所有剧集的播放源
                                            List<StrategySource> strategySources = new ArrayList<>();
                                            for (int i = 0; i < records.size(); i++) {
                                                if (records.get(i).getPlayAuthToken() != null) {
                                                    StrategySource source = new VidPlayAuthTokenSource.Builder()
                                                            .setVid(records.get(i).getVid())
                                                            .setPlayAuthToken(records.get(i).getPlayAuthToken())
                                                            .setEncodeType("h264")
                                                            .setResolution(Resolution.SuperHigh)
                                                            .build();
                                                    strategySources.add(source);
                                                }
                                            }
                                            TTVideoEngine.setStrategySources(strategySources);
                                            pleaseTryLater();
                                            try {
                                                new Thread();
                                                // 休眠500毫秒
                                                Thread.sleep(500);
                                            } catch (InterruptedException e) {
                                                throw new RuntimeException(e);
                                            }
                                            // 判断是否打开连续解锁功能
                                            if (Objects.nonNull(records)) {
                                                EasyHttp.post(DramaSeriesActivity.this)
                                                        .api(new NewUsersContinuouslyUnlockTheSeriesApi(records.get(0).getVideoId()))
                                                        .request(new HttpCallbackProxy<HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean>>(DramaSeriesActivity.this) {
                                                            @Override
                                                            public void onHttpSuccess(HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean> result) {
                                                                super.onHttpSuccess(result);
                                                                try {
                                                                    if (Objects.nonNull(result.getData())) {
                                                                        validFlag = result.getData().isValidFlag();
                                                                        Log.i("validFlag", validFlag + "");
                                                                        if (validFlag) {
                                                                            // 剩余解锁次数
                                                                            totalUnlockNumber = result.getData().getLeftCount();
                                                                            // 广告限制解锁次数
                                                                            int configCount = result.getData().getConfigCount();
                                                                            if (totalUnlockNumber < configCount) {
                                                                                Log.i("退出本剧", "111");
                                                                                isbackYm = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    AliHaAdapter.getInstance().addCustomInfo("推广新用户查询连续解锁信息异常", e.getMessage());
                                                                    Log.e("推广新用户查询连续解锁信息", String.valueOf(e.getMessage()));
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    } catch (RuntimeException e) {
                                        AliHaAdapter.getInstance().addCustomInfo("选集列表异常", e.getMessage());
                                        Log.e("选集列表接口请求异常", String.valueOf(e.getMessage()));
                                    }
                                }
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // Only a failure whose message equals this exact server text switches to
                        // the no-content view. Any other failure leaves the loading view on
                        // screen.
                        if ("该短剧已下架".equals(e.getMessage().toString())) {
                            dataBinding.detailsOutNull.setVisibility(View.VISIBLE);
                            dataBinding.videoLookLoadLl.setVisibility(View.GONE);
                            dataBinding.videoLookLoad.pause();
                            dataBinding.wvlNull.setVisibility(View.VISIBLE);
                            dataBinding.vPagerWatch.setVisibility(View.GONE);
                            isback=true;
                        }
                    }
                    });
                }
        }

    }

    /**
     * Asks for a coupon. When one exists and the current fragment has an engine, the coupon popup
     * opens and playback stops. With no coupon, playback of the current fragment starts. While no
     * page has been selected, nothing happens in either case.
     */
    private void pleaseTryLater() {
        EasyHttp.post(this)
                .api(new DiscountCouponApi()).request(new HttpCallbackProxy<HttpData<DiscountCouponApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<DiscountCouponApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    if (Objects.nonNull(result.getData())) {

                        if (Objects.nonNull(dramaSeriesFragment) && Objects.nonNull(dramaSeriesFragment.getTtVideoEngine())) {
                            Log.i("弹窗","弹窗");
                            showDiscountCouponPopup(result.getData(),dramaSeriesFragment.getTtVideoEngine());
                            // 优惠券开关
                            dramaSeriesFragment.setSubscriberTelegram(true);
                            discountCouponPopup.show();
                            dramaSeriesFragment.getTtVideoEngine().stop();
                        }
                    }else {
                        if(Objects.nonNull(dramaSeriesFragment) && Objects.nonNull(dramaSeriesFragment.getTtVideoEngine())) {
                            dramaSeriesFragment.setSubscriberTelegram(false);
                            dramaSeriesFragment.getTtVideoEngine().play();
                            isyhj=false;
                        }

                    }
                } catch (Exception e) {
                    AliHaAdapter.getInstance().addCustomInfo("优惠券异常", e.getMessage());
                    Log.e("优惠券Api", String.valueOf(e.getMessage()));
                }
            }
        });
    }
    //解锁
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginSuccessEvent(LoginEvent event) {
        // Any login state other than 1 makes freeEpisodes move back to the last free episode.
        if(event.getIslogin() != 1) freeEpisodes();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayEvent(PlayEvent playEvent) {
        //1.解锁剧集
        //2.广告解锁时调用广告解锁接口
        //3.当前播放页切换视频
        int postion =  playEvent.getPosition();
        Log.i("eventbus+unlock", playEvent.getUnlock()+"");
        Log.i("eventbus+postion", playEvent.getPosition()+"");
        Log.i("eventbus+lockflag", playEvent.isLockFlag()+"");
        // The 1-based current episode is only logged.
        int currentItem = dataBinding.vPagerWatch.getCurrentItem()+1;
        Log.i("当前在哪一集", currentItem+"");
        int unlock = playEvent.getUnlock();
        Log.d("是1111",playEvent.isIslx()+"");
        //解锁处理方案
        if(playEvent.isIslx()) {
            for(int i=0;i<unlock; i++) {

                records.get(i).setLockFlag(false);
                DramaSeriesFragment dramaSeriesFragment = fragments.get(i);
                // Only fragments whose cover view exists have their own record cleared and, unless
                // the event is isMbi, their engine started. The others get the change from records
                // when they are created.
                if(dramaSeriesFragment.getWatch_cover() != null) {
                    dramaSeriesFragment.getRecordsBean().setLockFlag(false);
                    if(!playEvent.isMbi()) {
                        dramaSeriesFragment.getTtVideoEngine().play();
                    }
                }
            }
        }else{
            for(int i=0;i<unlock; i++) {
                records.get(i+postion).setLockFlag(false);
                DramaSeriesFragment dramaSeriesFragment = fragments.get(i+postion);
                if(dramaSeriesFragment.getWatch_cover() != null) {
                    dramaSeriesFragment.getRecordsBean().setLockFlag(false);
                    if(!playEvent.isMbi()) {
                        dramaSeriesFragment.getTtVideoEngine().play();
                    }
                }
            }
        }
        // A local fragment for the event's position. The ad call further down is given the
        // current-page field instead.
        DramaSeriesFragment dramaSeriesFragment = fragments.get(postion);
        dataBinding.vPagerWatch.setCurrentItem(postion,false);
        // For an ad unlock, the series and episode ids must parse as long numbers.
        if(playEvent.isAdvertising()) {
            long videoIdPlay = Long.parseLong(records.get(postion).getVideoId());
            long idPlay = Long.parseLong(records.get(postion).getId());
            // With no ad template id the handler returns here, so DetailsUnlockEpisodesEvent is
            // not posted.
            if(Objects.isNull(templateData.getAdTemplate().getAdTemplateId())) return;
            long advertisingCloudId = Long.parseLong(templateData.getAdTemplate().getAdTemplateId());
            WatchEpisodeBean.RecordsBean recordsBean = records.get(postion);
            int lxNumber = playEvent.getLxNumber();
            advertisingunlockingSeries(postion,videoIdPlay,idPlay,advertisingCloudId,continuousUnlocking,this.dramaSeriesFragment,recordsBean,lxNumber,playEvent);
            // The target page is stopped until the ad-unlock response decides whether to play it
            // or to show a popup.
            dramaSeriesFragment.setGoAhead(true);
            Log.i("广告最新逻辑++++总广告解锁次数",totalUnlockNumber+"");
            dramaSeriesFragment.getTtVideoEngine().stop();

        }
        // Subscribers receive the same records list the activity just changed.
        EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(this.records));
    }
    //  广告解锁连续剧集逻辑接口
    private void advertisingunlockingSeries(int postion,long id,long idPlay,long mTemplateId,int continuousUnlocking,DramaSeriesFragment dramaSeriesFragment,WatchEpisodeBean.RecordsBean recordsBean,int lxNumber,PlayEvent playEvent) {
        // Sends the ad unlock for the target episode. It then decides from validFlag, isbackYm,
        // the server's nextUnlockFlag, the streak, the remaining allowance and rewardPopupCloses whether to
        // resume playback or show a reward or member popup. The streak is read from the field
        // through getContinuousUnlocking(), not from the parameter of the same name.
        continuousUnlocking1 = getContinuousUnlocking();
        // lxNumber names the episode before the target. For example, lxNumber 6 gives episode 7.
        int episodesNumber = lxNumber+1;
        Log.i("核实",episodesNumber+"");
        // An lxNumber of 0 means no explicit target, so the target falls back to the episode of
        // the page at postion (postion + 1 is its 1-based number).
        if(lxNumber == 0) {
            episodesNumber= postion + 1;
        }
        // Without the continuous feature the request reports a streak of 0, and the response
        // handler only resumes playback.
        if(!validFlag) continuousUnlocking1 = 0;
        // episodesNumber is 1-based, so its record is at episodesNumber - 1. For example, postion 4
        // with lxNumber 0 gives episodesNumber 5, and records.get(4) is episode 5.
        long id1 = Long.parseLong(records.get(episodesNumber - 1).getId());
        // The request sends the ad template id, series id, episode id, 1-based episode number, the
        // template's ad unit id, the fixed value 1 and the streak snapshot.
        EasyHttp.post(dramaSeriesFragment.getActivity())
                .api(new ADViewingUnlockApi(mTemplateId,id,id1,episodesNumber,templateData.getAdTemplate().getAndroidAdUnitId(),1,continuousUnlocking1))
                .request(new HttpCallbackProxy<HttpData<ADViewingUnlockApi.Bean>>(dramaSeriesFragment) {
                    @Override
                    public void onHttpSuccess(HttpData<ADViewingUnlockApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            if(Objects.nonNull(result.getData())) {
                                // Each non-null result first lowers the local allowance, and every
                                // check below uses the lowered value. For example, 3 left before
                                // the ad means 2 here.
                                numberOfAdsUnlocked();
                                ADViewingUnlockApi.Bean data = result.getData();
                                boolean nextUnlockFlag = result.getData().isNextUnlockFlag();
                                Log.i("解锁测试","连续解锁次数" + continuousUnlocking1 + "===" +"nextUnlockFlag"+ nextUnlockFlag+"isbackYm===="+isbackYm);
                                // Without the continuous feature the ad unlock only resumes
                                // playback.
                                if (!validFlag) {
                                    dramaSeriesFragment.getTtVideoEngine().play();
                                    return;
                                }
                                // 判断回退标识
                                if (isbackYm) {
                                    dramaSeriesFragment.getTtVideoEngine().play();
                                    return;
                                }
                                // nextUnlockFlag from the server decides between the streak and
                                // reward handling and the allowance-exhausted handling below.
                                if (nextUnlockFlag) {
                                    // A disobey event resumes playback regardless of streak or
                                    // allowance.
                                    if (playEvent.isDisobey()) {
                                        dramaSeriesFragment.getTtVideoEngine().play();
                                        return;
                                    }
                                    // At a streak of 3 the streak goes back to 1. The member popup
                                    // of type 1 opens only while isContinuous is false.
                                    if (continuousUnlocking1 == 3) {
                                        // 达到连续解锁上限 重置连续解锁
                                        continuousUnlockingZero();
                                            // 弹窗解锁
                                        if(!isContinuous){
                                            Log.i("弹窗 核对","不带哭脸");
                                            new XPopup.Builder(DramaSeriesActivity.this)
                                                    .hasShadowBg(true)
                                                    .isDarkTheme(true)
                                                    .enableDrag(false)
                                                    .dismissOnTouchOutside(false)
                                                    .dismissOnBackPressed(false)
                                                    .asCustom(new MemberPopup(DramaSeriesActivity.this,1,records.get(postion),dramaSeriesFragment))
                                                    .show();
                                            dramaSeriesFragment.getTtVideoEngine().stop();
                                        }
                                        // isContinuous is never set back to false here, so after
                                        // the first time it is set, every later ad unlock in this
                                        // branch only resumes playback.
                                        isContinuous=true;

                                    } else {
                                        Log.i("次数","连续数1" + continuousUnlocking1 + "=====" +"总次数剩余1"+totalUnlockNumber+"isContinuous1===="+isContinuous+"ts1===="+rewardPopupCloses);
                                        //判断连续解锁次数
                                        if (continuousUnlocking1 < 3) {
                                            if(!isContinuous) {
                                                // 根据连续解锁次数及剩余解锁次数判定是否弹出奖励解锁弹窗
                                                if (continuousUnlocking1 == 1 && totalUnlockNumber <= 2) {
                                                    Log.i("次数ts", rewardPopupCloses+"");
                                                    if(rewardPopupCloses == 3) {
                                                        rewardUnlockPopup(dramaSeriesFragment, result.getData(), recordsBean,templateData);
                                                        rewardUnlockPopup.show();
                                                        // 视频停止播放
                                                        dramaSeriesFragment.getTtVideoEngine().stop();
                                                    }else{
                                                        dramaSeriesFragment.getTtVideoEngine().play();
                                                    }
                                                    return;
                                                }
                                                // Streak 2 with exactly 2 left shows the reward
                                                // popup. It does not return, so the checks below
                                                // still run.
                                                if (continuousUnlocking1 == 2 && totalUnlockNumber == 2) {
                                                    rewardUnlockPopup(dramaSeriesFragment, result.getData(), recordsBean,templateData);
                                                    rewardUnlockPopup.show();
                                                    // 视频停止播放
                                                    dramaSeriesFragment.getTtVideoEngine().stop();
                                                }
                                                if (continuousUnlocking1 == 1 && totalUnlockNumber == 1) {
                                                    dramaSeriesFragment.getTtVideoEngine().play();
                                                }
                                                // Streak 2 with 1 left resumes playback and returns.
                                                if (continuousUnlocking1 == 2 && totalUnlockNumber == 1) {
                                                    dramaSeriesFragment.getTtVideoEngine().play();
                                                    return;
                                                }
                                                // A rewardPopupCloses of 0 keeps the reward popup away for every
                                                // case that reaches this point.
                                                if (rewardPopupCloses == 0) {
                                                    dramaSeriesFragment.getTtVideoEngine().play();
                                                    return;
                                                }
                                                Log.i("次数", rewardPopupCloses+"");
                                                Log.i("弹窗 核对","连续解锁");
                                                // Any remaining case, for example streak 2 with 4
                                                // left and rewardPopupCloses 1, rebuilds the reward
                                                // popup, shows it and stops playback.
                                                rewardUnlockPopup(dramaSeriesFragment, result.getData(), recordsBean,templateData);
                                                rewardUnlockPopup.show();
                                                // 视频停止播放
                                                dramaSeriesFragment.getTtVideoEngine().stop();
                                            }else {
                                                dramaSeriesFragment.getTtVideoEngine().play();
                                            }
                                        }
                                    }
                                } else {
                                    // 剩余解锁次数为0时弹出会员弹窗
                                    if (Objects.equals(0,totalUnlockNumber)) {
                                        // When the server reports no next unlock, a local
                                        // allowance of 0 opens member popup type 2 and stops
                                        // playback. Any other allowance, including a negative one,
                                        // resumes playback.
                                        new XPopup.Builder(DramaSeriesActivity.this)
                                                .hasShadowBg(true)
                                                .isDarkTheme(true)
                                                .enableDrag(false)
                                                .dismissOnTouchOutside(false)
                                                .dismissOnBackPressed(false)
                                                .asCustom(new MemberPopup(DramaSeriesActivity.this,2,records.get(postion),dramaSeriesFragment))
                                                .show();
                                        dramaSeriesFragment.getTtVideoEngine().stop();
                                    }else{
                                        dramaSeriesFragment.getTtVideoEngine().play();
                                    }

                                    }
                                }
                        } catch (Exception e) {
                            // Failures are only reported and logged. The engine stays in whatever
                            // state the code left it before the exception.
                            AliHaAdapter.getInstance().addCustomInfo("广告观看解锁异常", e.getMessage());
                            Log.e("广告观看解锁接口", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }
    public void numberOfAdsUnlocked()
    {
        // There is no lower bound, so a call at 0 leaves -1.
        totalUnlockNumber= totalUnlockNumber-1;
    }
    public void continuousUnlocking()
    {
        // Raises the streak read by the page-change callback and by advertisingunlockingSeries.
        // The log prints the remaining allowance.
        continuousUnlocking=continuousUnlocking+1;
        Log.i("广告最新逻辑++++连续广告解锁次数",totalUnlockNumber+"");
    }
    public void continuousUnlockingZero()
    {
        // Goes back to 1, the starting value, not to 0.
        continuousUnlocking=1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent paySuccessEvent) {
        // Play types 1 and 2 unlock the whole series locally. Any other type unlocks through
        // balanceJudgment, and only when paySuccess is true.
        boolean paySuccess = paySuccessEvent.isPaySuccess();
        Log.i("PaySuccessEvent", paySuccessEvent.getPlayType()+"");
        // The chase state of the current fragment is set before the type is checked, so every pay
        // event changes it.
        dramaSeriesFragment.setChaseState("1");
        //支付成功刷新
        if(paySuccessEvent.getPlayType()== 1 || paySuccessEvent.getPlayType() ==2 ) {
            // Every record is unlocked. The record whose id matches the payment gets the page
            // jump, playback and the details event.
            searchDialog.dismiss();
            // 全部解锁
            for(WatchEpisodeBean.RecordsBean recordsBean : records) {
                // 本地修改加锁标识
                recordsBean.setLockFlag(false);
                // 判断id是否相等
                if(Objects.equals(recordsBean.getId(),paySuccessEvent.getId())) {
                    Log.i("id",recordsBean.getId()+"----"+paySuccessEvent.getId());
                    vPager.setCurrentItem(recordsBean.getEpisodeNo()-1,false);
                    dramaSeriesFragment.playVideo();
                    EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(this.records));
                }
            }
        }else {
            if(paySuccess) {
                String id = paySuccessEvent.getId();
                // The paid episode is looked up by id in records, and balanceJudgment then decides
                // between a coin unlock and a membership unlock.
                WatchEpisodeBean.RecordsBean recordsBean1 = records.stream()
                        .filter((recordsBean2) -> recordsBean2.getId().equals(id))
                        .findAny()    // 找到任一匹配的元素
                        .orElse(null); // 如果没有找到，返回 null
                Log.i("充值成功3",recordsBean1.getId()+recordsBean1.getName()+recordsBean1.getVideoId()+recordsBean1.isLockFlag()+recordsBean1.getEpisodeNo());
                //调用余额刷新接口 判断包月
                balanceJudgment(recordsBean1);
                EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(this.records));
            }
        }
    }

    // 未支付退出时跳到已解锁的最后一集
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayIndulgenceEventFinish(RetentionEventBus retentionEventBus) {
        String isPay = retentionEventBus.getIsPay();
        // Only this exact status text triggers the move back to the last free episode. Any other
        // value is ignored.
        if("未支付".equals(isPay)) {freeEpisodes();};
    }
    // 接受退出充值成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRechargeMemberBackSuccess(RechargeMemberSuccessBackEvent rechargeMemberSuccessBackEvent) {
        boolean back = rechargeMemberSuccessBackEvent.isBack();
        // When the member recharge screen reports a return, playback of the current page starts
        // again.
        if(back) {
            dramaSeriesFragment.getTtVideoEngine().play();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayIndulgenceEvent(PayIndulgenceEvent paySuccessEvent) {
        // Types 1 and 2 unlock every record and jump to the paid episode, but do not start
        // playback. Type 3 goes through balanceJudgment. For other types only the chase state
        // changes.
        boolean paySuccess = paySuccessEvent.isPaySuccess();
        Log.i("type12121", paySuccessEvent.getPlayType()+"");
        dramaSeriesFragment.setChaseState("1");
        //支付成功刷新
        if(paySuccessEvent.getPlayType()== 1 || paySuccessEvent.getPlayType() ==2 ) {
            Log.i("emmmmmm","eeee");
            searchDialog.dismiss();
            // Closes an open ad popup and sets the payment dialog's preferential value back to 0
            // before the records change.
            if(Objects.nonNull(adUnlockPopup) && adUnlockPopup.isShow()) adUnlockPopup.dismiss();
            if(paymentWatchDialog != null)  paymentWatchDialog.setIsPreferential(0);
            EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(this.records));
            // 全部解锁
            for(WatchEpisodeBean.RecordsBean recordsBean : records) {
                // 本地修改加锁标识
                recordsBean.setLockFlag(false);
                // 判断id是否相等
                if(Objects.equals(recordsBean.getId(),paySuccessEvent.getId())) {
                     vPager.setCurrentItem(recordsBean.getEpisodeNo()-1,false);
                }
            }
        }else if(paySuccessEvent.getPlayType() == 3) {
            if(paySuccess) {
                String id = paySuccessEvent.getId();
                WatchEpisodeBean.RecordsBean recordsBean1 = records.stream()
                        .filter((recordsBean2) -> recordsBean2.getId().equals(id))
                        .findAny()    // 找到任一匹配的元素
                        .orElse(null); // 如果没有找到，返回 null
                Log.i("充值成功2",recordsBean1.getId()+recordsBean1.getName()+recordsBean1.getVideoId()+recordsBean1.isLockFlag()+recordsBean1.getEpisodeNo());
                 //调用余额刷新接口 判断包月
                balanceJudgment(recordsBean1);
            }
            // Type 3 sets the preferential value back to 0 and posts the details event, also when
            // paySuccess is false.
            if(paymentWatchDialog != null)  paymentWatchDialog.setIsPreferential(0);
             EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(this.records));
        }
    }
    // 广告解锁弹窗
    public BasePopupView adUnlockPopupShow(PaymentBean adTpl,WatchEpisodeBean.RecordsBean record,SelectionWatchDialog selectionWatchDialog,WatchEpisodeBean watchEpisodeBean,boolean isCharge) {
        if(basePopupView == null) {
            // 传入目标集
            adUnlockPopup = new AdUnlockPopup(this,adTpl,DramaSeriesActivity.this,record,selectionWatchDialog,watchEpisodeBean,isCharge,vPager.getCurrentItem()+1);
            basePopupView = new XPopup.Builder(DramaSeriesActivity.this)
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .hasNavigationBar(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isRequestFocus(false)
                    .asCustom(adUnlockPopup);

        } else {
            // 复用弹窗 更新参数
            if(adUnlockPopup != null)  // 传入目标集
            adUnlockPopup.setInitDate(adTpl,DramaSeriesActivity.this,record,selectionWatchDialog,watchEpisodeBean,isCharge,vPager.getCurrentItem()+1);
        }
        return basePopupView;
    }
    // 广告解锁奖励弹窗
    public BasePopupView rewardUnlockPopup(DramaSeriesFragment dramaSeriesFragment, ADViewingUnlockApi.Bean result, WatchEpisodeBean.RecordsBean record,PaymentBean templateData) {
        rewardUnlockPopup = new RewardUnlockPopup(this, dramaSeriesFragment,DramaSeriesActivity.this, result, record,templateData,records);
        basePopupRewardUnlock = new XPopup.Builder(DramaSeriesActivity.this)
                .hasShadowBg(true)
                .isDarkTheme(true)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isRequestFocus(false)
                .asCustom(rewardUnlockPopup);
        return basePopupView;
    }

    private RewardUnlockPopup rewardUnlockPopup;
    /**
     * The page fragment set by onPageSelected. It stays null until a page has been selected, and
     * the null checks in pleaseTryLater and onKeyDown depend on that.
     */
    private DramaSeriesFragment dramaSeriesFragment;
    /**
     * Starts false and is set to true once a streak of 3 is reached.
     */
    private boolean isContinuous;
    private AdUnlockPopup adUnlockPopup;
    private BasePopupView basePopupRewardUnlock;
    /**
     * Built once and reused. The page-change callback checks isShow() on the same
     * rechargePromptPopup to decide whether the payment dialog may open.
     */
    public BasePopupView rechargePromptPopupShow() {
        if(rechargePrompt == null) {
            rechargePromptPopup = new RechargePromptPopup(this);
            rechargePrompt = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)   // 是否开启拖动 默认开启
                    .asCustom(rechargePromptPopup);
        }
        return rechargePrompt;
    }
    /**
     * Built again on each call unless the last one still shows, so it takes the caller's type,
     * record and the current fragment.
     */
    public BasePopupView showMemberPopup(int type,WatchEpisodeBean.RecordsBean record) {
        // A popup that is still showing is returned unchanged, so a second request while it is
        // open keeps the first type and record.
        if(memberBasePopupView == null || !memberBasePopupView.isShow()) {
            memberPopup = new MemberPopup(this,type,record,dramaSeriesFragment);
            memberBasePopupView = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .enableDrag(false)   // 是否开启拖动 默认开启
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(memberPopup);
        }
        return memberBasePopupView;
    }

    // 充值弹窗
    public PaymentWatchDialog showPaymentWatchDialog(String videoId, String id, DramaSeriesFragment dramaSeriesFragment ,int styleType) {
        if(paymentWatchDialog == null) {
            paymentWatchDialog = new PaymentWatchDialog(this,videoId,id,dramaSeriesFragment,styleType+"",null);
        }else{
            paymentWatchDialog.setInitDate(videoId,id,dramaSeriesFragment,styleType+"");
        }
        return paymentWatchDialog;
    }

    //优惠券弹窗
    private BasePopupView basePopupViewDiscountCoupon;
    private BasePopupView basePopupViewDiscountCoupon1;
    private DiscountCouponPopup discountCouponPopup;

    public BasePopupView showDiscountCouponPopup(DiscountCouponApi.Bean data, TTVideoEngine ttVideoEngine) {
        // A new popup is built on each call, with the engine of the current fragment passed in.
        discountCouponPopup = new DiscountCouponPopup(this,data,ttVideoEngine);

        basePopupViewDiscountCoupon1 = new XPopup.Builder(this)
                .hasShadowBg(true)
                .isDarkTheme(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(discountCouponPopup);

        return basePopupViewDiscountCoupon1;
    }

    //扣费提示弹窗
    public BasePopupView showChargeReminderPopup(SelectionWatchDialog searchDialog,WatchEpisodeBean.RecordsBean recordsBean) {
        // The first build uses the activity's searchDialog field. Later calls pass the argument to
        // setInitData on the existing popup.
        if(chargePopupView ==null) {
            chargeReminderPopup = new ChargeReminderPopup(this, this.searchDialog, DramaSeriesActivity.this, recordsBean);
            chargePopupView = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(chargeReminderPopup);
        } else {
            chargeReminderPopup.setInitData(searchDialog,recordsBean);
            return chargePopupView;
        }
        return chargePopupView;
    }

    // 跳到第一个加锁剧集的前一集，只有一集时重新加载
    public void freeEpisodes() {
        Log.e("集数",records.size()+"");
        // A series with a single episode is reloaded in full instead of moving the pager.
        if(records.size() == 1) {
            Log.d("当前剧集", "只有一集");
            // The reload appends to these lists, so it starts from new ones; the pager keeps the
            // old lists until the reload sets its new adapter.
            fragments = new ArrayList<>();
            videoFragmentList = new ArrayList<>();
            getVideoList();
            return;
        }
        // Moves to the page just before the first locked episode. For example, if the first locked
        // record is at index 3, page 2 opens. Without a locked record the page stays where it is.
        for (int i = 0; i < records.size(); i++) {
            if(records.get(i).isLockFlag()) {
                vPager.setCurrentItem(i-1,false);
                break;
            }
        }
    }

    /**
     * rewardPopupCloses starts at 1. advertisingunlockingSeries treats 0 and 3 specially.
     */
    public void countRewardPopupClose() {
        rewardPopupCloses=rewardPopupCloses+1;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回按钮时执行操作
        if (keyCode == KeyEvent.KEYCODE_BACK && Objects.nonNull(dramaSeriesFragment)) {
                boolean backBingWatchShow = dramaSeriesFragment.bingWatchBack();
            Log.i("backBingWatchShow",backBingWatchShow+"");
                // When the fragment allows leaving, the screen finishes, going through
                // MainActivity when a target episode was given.
                if(backBingWatchShow) {
                    if(playEpisode !=-1) {
                        startActivity(new Intent(MyApplication.context, MainActivity.class));
                        finish();
                    }else {
                        finish();
                    }
                }else {
                    // 是否关闭挽留
                   boolean switchPush    = SPUtil.getSPBoolean(MyApplication.context,"Switch");
                    // With the stored "Switch" false the retention popup opens. Returning false
                    // without calling super skips the default back handling, so the screen stays
                    // open.
                    if(!switchPush) {
                        // 展示追剧挽留弹窗
                        if (Objects.nonNull(dramaSeriesFragment)) {
                            dramaSeriesFragment.showBingWatchChaseTheDrama(dramaSeriesFragment.getRecordsBean(),videoCover,name,dramaSeriesFragment,chaseTheDramaRetentionGenr);
                            dramaSeriesFragment.getChaseTheDramaToRetainPopup().show();
                            return false;
                        }else{
                            if(playEpisode !=-1) {
                                startActivity(new Intent(MyApplication.context, MainActivity.class));
                                finish();
                            }else {
                                finish();
                            }
                        }
                    }else {
                        finish();
                    }
                }

        }

        // Reached after the finish branches and for all other keys.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("剧集播放页生命周期Activity", "onResume");
        // A fresh submit token is requested on every resume. It reaches the payment dialog only if
        // the dialog already exists, so a dialog built later gets a token on the next resume.
        EasyHttp.post(DramaSeriesActivity.this)
                .api(new SubmitTheOrderTokenApi()).request(new HttpCallbackProxy<HttpData<String>>(DramaSeriesActivity.this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                super.onHttpSuccess(result);
                try {
                    if(Objects.nonNull(paymentWatchDialog) && Objects.nonNull(result.getData())) {
                        paymentWatchDialog.setAPayToken(result.getData());
                    }
                } catch (Exception e) {
                    AliHaAdapter.getInstance().addCustomInfo("获取提交令牌请求异常", e.getMessage());
                    Log.e("获取提交令牌请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("剧集播放页生命周期Activity", "onPause");
        // 暂停当前视频播放
        if(fragments != null) {
            // The engine of the current page is paused, except on page 0, which is not paused.
            if (dataBinding.vPagerWatch.getCurrentItem() != 0) {
                DramaSeriesFragment Fragment = fragments.get(dataBinding.vPagerWatch.getCurrentItem());
                if(Fragment !=null) {
                    Fragment.getTtVideoEngine().pause();
                }
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("剧集播放页生命周期Activity", "onStop");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("剧集播放页生命周期Activity", "onDestroy");
        // Ends the registration made in initData, so the subscribers stop receiving events after
        // destruction.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayLingPaiEvent(LingPaiEvent lingpaiEvent) {
    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    public void onHttpSuccess(Object result) {

    }
}
