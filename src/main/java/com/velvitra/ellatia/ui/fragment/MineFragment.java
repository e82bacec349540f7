/*
 * Builds the user's profile tab: header, membership card, wallet figures, banner ad, three
 * horizontal video lists and a row of entry buttons. Each onResume fires independent requests for
 * market entry, global config, user info, complaint status, balance and the three lists, and each
 * callback writes straight into the view binding. The user-info reply stores its record in users,
 * which then drives the member card texts, the banner ad decision and where the member card click
 * leads. Login state comes from the "isLogin" preference, where an empty string means logged out,
 * and tabIndex picks which list is visible and which full list "more" opens.
 */
package com.velvitra.ellatia.ui.fragment;


import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.databinding.FragmentMineBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.InquireComplainApi;
import com.velvitra.ellatia.http.api.MarketCenterApi;
import com.velvitra.ellatia.http.api.MyCollectListApi;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.about.AboutActivity;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.model.settings.SettingActivity;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.SensorsDispatcher;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.AdTrackInfo;
import com.velvitra.ellatia.sensors.bean.EventName;
import com.velvitra.ellatia.sensors.bean.PageName;
import com.velvitra.ellatia.sensors.bean.PageType;
import com.velvitra.ellatia.sensors.bean.SourceType;
import com.velvitra.ellatia.sensors.bean.TrackEvent;
import com.velvitra.ellatia.sensors.bean.TrackInfo;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.CenterLayoutManager;
import com.velvitra.ellatia.ui.custom.MiniStatusLayout;
import com.velvitra.ellatia.ui.fragment.adapter.MainPlayHistoryAdapter;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.mcn.follow.ActorFollowActivity;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.velvitra.ellatia.ui.mine.history.PlayHistoryActivity;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;
import com.velvitra.ellatia.ui.mine.order.OrderActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.AdCheckUtils;
import com.velvitra.ellatia.utils.ConfigHolder;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.OaidHelper;
import com.velvitra.ellatia.utils.ResUtils;
import com.velvitra.ellatia.ad.serve.AdShowCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import apputil.AppUtils;
import dialog.VersionDialog;
import adsdk.AdSdk;
import banner.BannerAdController;
import adconfig.AdConfigManager;


import event.WalletRefreshEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import ad.config.AdPosition;
import com.velvitra.ellatia.sensors.bean.MineColumn;
import com.velvitra.ellatia.utils.ScreenUtils;
import app.util2.ClickDebounce;
import app.storage.CloudPrefs;

public class MineFragment extends BaseFragmentVB<FragmentMineBinding> {
    /**
     * Holds 1, 2 or 3 for watch history, collect and like. bindClickListeners reads it to choose
     * which full list the "more" button opens. updateTabSelection skips any update when asked for
     * the current value, so the layout must already show the first tab at start.
     */
    public int tabIndex = 1; // 默认选中播放记录

    /**
     * Last user record from UserinformationApi, null until the first successful reply.
     * updateMemberCard checks it for null. refreshBanner and loadBannerAd call into it directly
     * and are reached here only from that reply, after it has been set.
     */
    public UserinformationApi.Bean users;
    /**
     * Target page for the market center image, written by loadMarketEntry. A reply without data
     * leaves the earlier value in place.
     */
    public String jumpUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
    @Override
    public void initView() {
        initRecyclerViews();
    }

    /**
     * Decides whether the banner ad should show and how. When it should not, the container is
     * hidden. When the container is GONE, a new ad is requested. When it is visible but has no
     * child, it is hidden so the next call takes the load path. When it is visible with an ad
     * view, the existing banner controller is resumed. Example: a user whose membership has ended
     * resumes the tab, the container starts GONE, so loadBannerAd runs; on a later resume the
     * container is visible with one child, so only resume is called.
     */
    public final void refreshBanner() {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config =
                AdConfigManager.getAdConfig("my_banner");

        // 仅会员已失效的用户展示banner广告
        boolean shouldShow =
                users.isMemberTerminate()
                        && AdCheckUtils.isValid(config)
                        && AdConfigManager.isAdEnabled("my_banner");

        // Hiding leaves any old ad view inside the container. The next load's onAdShow clears it
        // before adding the new one.
        if (!shouldShow) {
            binding.bannerContainer.setVisibility(View.GONE);
            return;
        }

        if (binding.bannerContainer.getVisibility() == View.GONE) {
            loadBannerAd(config);
        } else {
            // A visible but empty container cannot be resumed. Hiding it turns the next refresh
            // into a fresh load.
            if(binding.bannerContainer.getChildCount() <= 0) {
                binding.bannerContainer.setVisibility(View.GONE);
            }else {
                AdSdk.getInstance().getBanner().ifPresent(BannerAdController::resume);
            }
        }
    }

    /**
     * Shows the version dialog at most once per app version. It runs only when the config's pop
     * switch is 1 and the current version name differs from the stored "versionName", and it
     * stores the current name right after showing. Example: stored "1.2.0", running "1.3.0" →
     * dialog shown and "1.3.0" saved, so later resumes skip it. onResume calls this only when
     * ConfigHolder already has a config.
     */
    public final void checkVersionPopup() {
        if (ConfigHolder.getConfig().getPopSwitch() == 1) {
            if (!AppUtils.getVersionName(getContext()).equals(
                    CloudPrefs.getString3(getContext(), "versionName"))) {
                new VersionDialog(getActivity()).show();
                CloudPrefs.putValue(getContext(), "versionName", AppUtils.getVersionName(getContext()));
            }
        }
    }

    /**
     * Drives the red dot on the feedback entry. The server reports isRead and isReply as 0 or 1,
     * and the dot shows only for a replied but unread complaint (isReply 1, isRead 0) when the
     * local "complainRead" preference is not "已读". Example: isReply 1, isRead 0, preference never
     * written → dot visible. Called from both initData and onResume.
     */
    public final void queryComplainStatus() {
        EasyHttp.post(this).api(new InquireComplainApi()).request(new HttpCallbackProxy<HttpData<InquireComplainApi.Bean>>(null) {
            @Override
            public void onHttpSuccess(HttpData<InquireComplainApi.Bean> Data) {
                super.onHttpSuccess(Data);
                if (Data != null) {
                    try {
                        if (Data.getData() != null) {
                            int isRead = Data.getData().getIsRead();
                            int isReply = Data.getData().getIsReply();
                            // 0-未读 1-已读  0-未回复 1-已回复
                            if (Integer.valueOf(1).equals(isReply) && Integer.valueOf(0).equals(isRead)) {
                                // The local flag wins over the server. Once it holds "已读", the dot
                                // stays hidden even while the server still reports the reply as
                                // unread.
                                if ("已读".equals(CloudPrefs.getString3(MyApplication.context, "complainRead"))) {
                                    binding.suggestionFeedbackPoint.setVisibility(View.GONE);
                                } else {
                                    binding.suggestionFeedbackPoint.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.suggestionFeedbackPoint.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("查询用户投诉与反馈接口请求异常", String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Asks for three config keys in one comma-separated string. The returned bean is passed along
     * but not read. Success only triggers updateMemberCard, which takes its values from
     * preferences. Failure is ignored, so the card keeps its previous state.
     */
    public void loadGlobalConfig() {
        GlobalService globalService = new GlobalService();
        globalService.request("GLOBAL_CONFIG,MEMBER_CONTENT,TEENAGER_CONFIG", this, new Callback() {

            public void handleGlobalConfig(GlobalServiceApi.Bean data) {
                updateMemberCard();
            }

            @Override
            public void onSuccess(Object result) {
                handleGlobalConfig((GlobalServiceApi.Bean) result);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Wires three horizontal lists, each with its own MainPlayHistoryAdapter and click listener.
     * Nested scrolling is turned off so the lists do not take part in nested scrolling with the
     * page around them. The first list uses a plain LinearLayoutManager; the other two use
     * CenterLayoutManager.
     */
    public final void initRecyclerViews() {
        binding.mineCollectList.setNestedScrollingEnabled(false);
        binding.mineCollectList2.setNestedScrollingEnabled(false);
        binding.mineCollectList3.setNestedScrollingEnabled(false);
        watchHistoryAdapter = new MainPlayHistoryAdapter(getActivity());
        binding.mineCollectList.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false));
        binding.mineCollectList.setAdapter(watchHistoryAdapter);
        watchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                // The item is read before the branch, so the tapped index must lie inside the
                // adapter's data even on the "more" path.
                PlayHistoryApi.DataBean.DataListBean dataListBean = watchHistoryAdapter.getData().get(index);
                // The list loads pass 11 as their first argument. Here the eleventh position
                // (index 10) counts as "more" and opens the full history page instead of playing.
                // Example: with 11 items, indexes 0–9 start playback and index 10 opens
                // PlayHistoryActivity.
                if (index == 10) {
                    SensorEventReporter.trackMineClick("更多", "更多", MineColumn.WatchHistoryCard.getName(), MineColumn.WatchHistoryCard, MineColumn.WatchHistoryCard_More, 4);
                    Intent intent = new Intent(getContext(), PlayHistoryActivity.class);
                    getActivity().startActivity(intent);
                } else {

                    // The tracking context carries the page type and the item's videoParam. Its
                    // channel name is replaced by the card's name only when channelInfo exists.
                    // The reported position is 1-based: the third item, index 2, is sent as 3.
                    TrackInfo trackInfo = new TrackInfo(PageType.MinePage, dataListBean.videoParam, null, null);
                    if (trackInfo.channelInfo != null) {
                        trackInfo.channelInfo.channelName = MineColumn.WatchHistoryCard.getName();
                    }
                    // 点击短剧埋点
                    SensorEventReporter.trackMineContentClick(dataListBean.videoName, dataListBean.videoName, MineColumn.WatchHistoryCard.getName(), MineColumn.WatchHistoryCard, MineColumn.WatchHistoryCard_Ju, 4, dataListBean.videoId, dataListBean.videoName, index + 1);

                    PlayActivity.start(dataListBean.videoId, dataListBean.videoParam, trackInfo);
                    // overridePendingTransition only affects a transition that was just started,
                    // so it must stay after the playback start call.
                    getActivity().overridePendingTransition(R.anim.play_enter,R.anim.play_exit);
                }
            }
        });
        myCollectAdapter = new MainPlayHistoryAdapter(getActivity());
        binding.mineCollectList2.setLayoutManager(new CenterLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false));
        binding.mineCollectList2.setAdapter(myCollectAdapter);
        myCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                PlayHistoryApi.DataBean.DataListBean dataListBean = myCollectAdapter.getData().get(index);
                // Same rule as the history list: index 10 opens the full collect list, any other
                // index plays the item.
                if (index == 10) {
                    SensorEventReporter.trackMineClick("更多", "更多", MineColumn.MyCollectCard.getName(), MineColumn.MyCollectCard, MineColumn.MyCollectCard_More, 5);
                    Intent intent2 = new Intent(getContext(), MyCollectListActivity.class);
                    getActivity().startActivity(intent2);
                } else {
                    TrackInfo trackInfo = new TrackInfo(PageType.MinePage, dataListBean.videoParam, null, null);
                    if (trackInfo.channelInfo != null) {
                        trackInfo.channelInfo.channelName = MineColumn.MyCollectCard.getName();
                    }
                    // Here playback starts before the click is tracked; both still happen within
                    // the same tap.
                    PlayActivity.start(dataListBean.videoId, dataListBean.videoParam, trackInfo);
                    SensorEventReporter.trackMineContentClick(dataListBean.videoName, dataListBean.videoName, MineColumn.MyCollectCard.getName(), MineColumn.MyCollectCard, MineColumn.MyCollectCard_JU, 5, dataListBean.videoId, dataListBean.videoName, index + 1);
                    getActivity().overridePendingTransition(R.anim.play_enter,R.anim.play_exit);
                }
            }
        });
        myLikeAdapter = new MainPlayHistoryAdapter(getActivity());
        binding.mineCollectList3.setLayoutManager(new CenterLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false));
        binding.mineCollectList3.setAdapter(myLikeAdapter);
        myLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                PlayHistoryApi.DataBean.DataListBean dataListBean = myLikeAdapter.getData().get(index);
                // Index 10 opens the full like list; other indexes play the item with the like
                // card's tracking values.
                if (index == 10) {
                    SensorEventReporter.trackMineClick("更多", "更多", MineColumn.MyLikeCard.getName(), MineColumn.MyLikeCard, MineColumn.MyLikeCard_More, 6);
                    Intent intent3 = new Intent(getContext(), MyLikeListActivity.class);
                    getActivity().startActivity(intent3);
                } else {

                    TrackInfo trackInfo = new TrackInfo(PageType.MinePage, dataListBean.videoParam, null, null);
                    if (trackInfo.channelInfo != null) {
                        trackInfo.channelInfo.channelName = MineColumn.MyLikeCard.getName();
                    }
                    PlayActivity.start(dataListBean.videoId, dataListBean.videoParam, trackInfo);
                    SensorEventReporter.trackMineContentClick(dataListBean.videoName, dataListBean.videoName, MineColumn.MyLikeCard.getName(), MineColumn.MyLikeCard, MineColumn.MyLikeCard_JU, 6, dataListBean.videoId, dataListBean.videoName, index + 1);
                    getActivity().overridePendingTransition(R.anim.play_enter,R.anim.play_exit);
                }
            }
        });
    }

    /**
     * Slides a view in from the right edge. It starts offset by the full screen width from the
     * system display metrics, not by the view's own width, and fully transparent. It then animates
     * to no offset and full opacity over 300 ms with deceleration. Example: on a 1080 px wide
     * screen it starts 1080 px to the right.
     */
    public void playEnterAnimation(FrameLayout view) {
        // 初始状态
        view.setTranslationX(Resources.getSystem().getDisplayMetrics().widthPixels);
        view.setAlpha(0f);

        // 执行动画
        view.animate()
                .translationX(0)
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Returns early when the config has no Android ad id or when the user is a member again.
     * Otherwise it builds ad tracking info from the config's group, strategy and position fields
     * and asks the AdSdk singleton to show a banner. The display time is showPlayTime seconds
     * times 1000L, computed as a long. Example: 30 → 30000 ms.
     */
    public final void loadBannerAd(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config) {
        String adId = config.getAndroidAdId();

        if (AdCheckUtils.isEmpty(adId)) return;
        if (!users.isMemberTerminate()) return;

        AdTrackInfo adTrackInfo = new AdTrackInfo.Builder()
                .setName("banner广告")
                .setAdType(AdPosition.AD_POSITION_BANNER.getValue())
                .setGroupId(config.getGroupId())
                .setGroupName(config.getGroupName())
                .setStrategyId(config.getStrategyId())
                .setStrategyName(config.getStrategyName())
                .setAdPositionId(config.getAdPositionId())
                .setAdPositionName(config.getAdPositionName())
                .build();
        AdSdk.getInstance()
                .setAdInfo(adTrackInfo)
                .show(
                        requireActivity(),
                        adId,
                        config,
                        AdPosition.AD_POSITION_BANNER,
                        config.getContent().getShowPlayTime() * 1000L,
                        new AdShowCallback() {
                            @Override
                            public void onAdShow(boolean hasAd, View adView) {
                                // Clearing first keeps at most one ad view in the container. The
                                // VISIBLE state set next makes refreshBanner choose resume instead
                                // of reload on the following call.
                                binding.bannerContainer.removeAllViews();
                                binding.bannerContainer.addView(adView);
                                binding.bannerContainer.setVisibility(View.VISIBLE);
                                playEnterAnimation(binding.bannerContainer);

                            }

                            @Override
                            public void onAdFailed(boolean hasAd, String error) {
                                // Going back to GONE means the next refreshBanner call requests a
                                // new ad.
                                binding.bannerContainer.setVisibility(View.GONE);
                            }
                        });
    }

    /**
     * Fills the member card from two cached JSON preferences. It returns at once if
     * "GlobalServiceActivities" is absent or the card view is gone. androidMemberSwitch "1" shows
     * the card image and any other value hides it. Next, "memberContent" is parsed and the texts
     * are chosen by membership state. Last, the feature icon row is rebuilt. Called from the
     * global-config reply and from the user-info reply.
     */
    public final void updateMemberCard() {
        if (CloudPrefs.getString3(MyApplication.context, "GlobalServiceActivities") != null) {
            if (binding == null || binding.mineMemberCardImage == null) {
                return;
            }
            try {
                JSONObject GlobalObject = new JSONObject(CloudPrefs.getString3(MyApplication.context, "GlobalServiceActivities"));
                // JSONObject.getString throws JSONException when the key is missing. That jumps
                // straight to the catch, so the texts and icons below are skipped as well.
                String androidMemberSwitch = GlobalObject.getString("androidMemberSwitch");
                if (androidMemberSwitch != null) {
                    if ("1".equals(androidMemberSwitch)) {
                        binding.mineMemberCardImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.mineMemberCardImage.setVisibility(View.GONE);
                    }
                }
                String memberContent = CloudPrefs.getString3(MyApplication.context, "memberContent");
                MemberContentBean beanData = JsonUtils.fromJson(memberContent, MemberContentBean.class);
                // Texts and icons change only when both the parsed content and users are present.
                // Before the first user-info reply they keep whatever they showed.
                if (beanData != null) {
                    if (users != null) {
                        // Ended membership shows the bean's card remark and button text. Active
                        // membership shows the fixed button string with the member remark.
                        if (users.isMemberTerminate()) {
                            binding.mineMeMemberNumberday.setText(beanData.getMyCardRemark());
                            binding.mineMeBuyMemberText.setText(beanData.getCardBtn());
                        } else {
                            binding.mineMeBuyMemberText.setText(R.string.member_card_button);
                            String myCardMemberRemark = beanData.getMyCardMemberRemark();
                            binding.mineMeMemberNumberday.setText(myCardMemberRemark);
                        }
                        List<MemberContentBean.CardIcons> cardIcons = beanData.getCardIcons();
                        if (cardIcons != null && !cardIcons.isEmpty()) {
                            // Both callers can run on every resume, so the row is emptied before
                            // inflating. Otherwise icons would pile up.
                            binding.mineMemberFeatureLayout.removeAllViews();
                            for (int i = 0; i < cardIcons.size(); i++) {
                                // Inflated with no parent. The cast below needs the icon's own
                                // parent in item_member_feature to be a LinearLayout; a
                                // ClassCastException would not be caught by the JSONException
                                // handler.
                                View view = LayoutInflater.from(MyApplication.context).inflate(R.layout.item_member_feature, null);
                                ImageView iconImageView = view.findViewById(R.id.item_member_feature_image);
                                TextView textView = view.findViewById(R.id.item_member_feature_text);
                                Glide.with(view.getContext())
                                        .load(cardIcons.get(i).icon)
                                        .into(iconImageView);
                                textView.setText(cardIcons.get(i).title);
                                LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) iconImageView.getLayoutParams();
                                // Every icon after the first gets a 10 dp left margin and keeps
                                // its other margins. Example with three icons: left margins stay
                                // default, 10 dp, 10 dp.
                                if (i != 0) {
                                    // 非第一个元素，设置 Margin
                                    iconLayoutParams.setMargins(ScreenUtils.dpToPx(getContext(), 10), iconLayoutParams.topMargin, iconLayoutParams.rightMargin, iconLayoutParams.bottomMargin);
                                }
                                iconImageView.requestLayout();
                                binding.mineMemberFeatureLayout.addView(view);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e("会员卡片Json解析失败", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * With no network it only logs, leaving the header and membership views as they were. Online,
     * it wires the avatar, fills the header from preferences by login state, and then requests
     * user info. The reply stores users and the "isVIP" flag and switches between the VIP strip
     * and the member card. It then calls updateMemberCard and refreshBanner in that order.
     */
    public final void loadUserInfo() {

        if (!AppUtils.isNetworkAvailable(getContext())) {
            Log.e("有无网络", "无网");
        } else {
            Log.e("有无网络", "有网");
            // setOnClickListener replaces the avatar listener set in initData. When logged in,
            // this one is replaced again below by a listener that only tracks the tap.
            binding.mineAvatarImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                    if ("".equals(isLogin)) {
                        SensorEventReporter.trackMineClick("头像", null, "头像", MineColumn.Header, MineColumn.Header, 2);
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // This value is captured by the reply callback. The VIP logo therefore follows the
            // login state at request time, not at reply time.
            String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
            if (!"".equals(isLogin)) {
                Log.i("我的页面是否登录", "已登录");
                binding.mineUserInfoLayout.setVisibility(View.VISIBLE);
                binding.mineUserLoginLayout.setVisibility(View.GONE);
                String userprofileName = CloudPrefs.getString3(getContext(), "userprofileName");
                binding.mineUserInfoLogo.setText(userprofileName);
                binding.mineAvatarImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Logged out: the like, collect and money fields are reset to zero placeholders.
                // loadBalance overwrites them if its reply carries data.
                Log.i("我的页面是否登录", "未登录");
                binding.mineUserInfoLayout.setVisibility(View.GONE);
                binding.mineUserLoginLayout.setVisibility(View.VISIBLE);
                binding.mineUserInfoLogo.setText("登录/注册");
                String pickName = CloudPrefs.getString3(getContext(), "pickName");
                binding.mineUserLoginLayout.setText(pickName);
                binding.mineLikeNumberText.setText("0");
                binding.mineCollectNumberText.setText("0");
                binding.mineMoneyNumberText.setText("0.00");
                binding.moneyWithdraw.setText("0.00");
            }

            //调用用户信息查询接口
            EasyHttp.post(getActivity())
                    .api(new UserinformationApi())
                    .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<UserinformationApi.Bean> Data) {
                            super.onHttpSuccess(Data);
                            try {
                                // The reply can arrive after the view is gone, so it stops before
                                // touching any view.
                                if (binding == null) return;
                                if (Data != null) {
                                    if (Data.getData() != null) {
                                        users = Data.getData();
                                        // "isVIP" is stored as the opposite of isMemberTerminate.
                                        CloudPrefs.putValue(MyApplication.context, "isVIP", !users.isMemberTerminate());
                                        // Ended membership shows the VIP strip with a logo picked
                                        // by login state and hides the member card and expiry
                                        // time. Active membership shows the card and "<formatted
                                        // time> 到期".
                                        if (users.isMemberTerminate()) {
                                            binding.adSettingsVipLayout.setVisibility(View.VISIBLE);
                                            binding.mineMemberCardLayout.setVisibility(View.GONE);
                                            if (!"".equals(isLogin)) {
                                                Glide.with(getContext())
                                                        .load(R.mipmap.vip_logo_normal)
                                                        .into(binding.adSettingsVipLogo);

                                            } else {
                                                Glide.with(getContext())
                                                        .load(R.mipmap.vip_logo_guest)
                                                        .into(binding.adSettingsVipLogo);
                                            }
                                            binding.adSettingsVipTime.setVisibility(View.GONE);
                                        } else {
                                            binding.adSettingsVipLayout.setVisibility(View.GONE);
                                            binding.mineMemberCardLayout.setVisibility(View.VISIBLE);
                                            Glide.with(getContext())
                                                    .load(R.mipmap.vip_logo_member)
                                                    .into(binding.adSettingsVipLogo);
                                            String memberValidTimeFormat = Data.getData().getMemberValidTimeFormat();
                                            binding.adSettingsVipTime.setVisibility(View.VISIBLE);
                                            binding.adSettingsVipTime.setText(memberValidTimeFormat + " 到期");
                                        }
                                        // updateMemberCard runs first so the card texts match the
                                        // new membership. refreshBanner follows because it calls
                                        // into users directly.
                                        updateMemberCard();
                                        refreshBanner();
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("用户信息查询接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
        }
    }

    /**
     * Loads the market entry for "my_page". With data it stores jumpUrl and loads the entry image,
     * using one placeholder for loading, error and null URL. Either way exactly one of ivEntry and
     * tvEntry is visible: the image when data exists, the text otherwise.
     */
    public final void loadMarketEntry() {
        EasyHttp.post(this)
                .api(new MarketCenterApi("my_page"))
                .request(new HttpCallbackProxy<HttpData<MarketCenterApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<MarketCenterApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            if (data != null && data.getData() != null) {
                                jumpUrl = data.getData().getJumpUrl();
                                Glide.with(MyApplication.context)
                                        .load(data.getData().getEntryImg())
                                        .placeholder(R.mipmap.market_entry_placeholder).error(R.mipmap.market_entry_placeholder).fallback(R.mipmap.market_entry_placeholder)
                                        .into(binding.mineMarketCenter);
                            }
                            binding.ivEntry.setVisibility(data != null && data.getData() != null ? View.VISIBLE : View.GONE);
                            binding.tvEntry.setVisibility(data != null && data.getData() != null ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Created in initRecyclerViews. The list replies and click handlers use them without null
     * checks.
     */
    public MainPlayHistoryAdapter watchHistoryAdapter;
    public MainPlayHistoryAdapter myCollectAdapter;
    public MainPlayHistoryAdapter myLikeAdapter;

    /**
     * Loads the watch history list with arguments 11 and 0. A reply counts as success only with
     * non-null data and code 200. The status layout then takes state 2 for failure, 3 for empty
     * and 4 for content. The status click handler in initData relies on these numbers: 3 leads
     * home, anything else retries. The list is handed to the adapter even when null or empty.
     */
    public void loadPlayHistory() {
        EasyHttp.post(getActivity()).api(new PlayHistoryApi(11, 0)).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                binding.mineCollectList.setVisibility(View.GONE);
                binding.collectionHistoryStatus.showStatus(2, ResUtils.getString(R.string.status_fail_title), ResUtils.getString(R.string.status_fail_button));
            }

            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> Data) {
                super.onHttpSuccess(Data);
                if (Data != null && Data.getData() != null && 200 == Data.getCode()) {
                    List<PlayHistoryApi.DataBean.DataListBean> dataList = Data.getData().dataList;
                    if (dataList != null && !dataList.isEmpty()) {
                        binding.mineCollectList.setVisibility(View.VISIBLE);
                        binding.collectionHistoryStatus.setStateType(4);
                    } else {
                        binding.mineCollectList.setVisibility(View.GONE);
                        binding.collectionHistoryStatus.showStatus(3, ResUtils.getString(R.string.status_empty_history), ResUtils.getString(R.string.status_empty_button));
                    }
                    watchHistoryAdapter.n0(dataList);
                    binding.mineCollectList.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500);
                } else {
                    binding.mineCollectList.setVisibility(View.GONE);
                    binding.collectionHistoryStatus.showStatus(2, ResUtils.getString(R.string.status_fail_title), ResUtils.getString(R.string.status_fail_button));
                }
            }
        });
    }

    public void loadMyCollect() {
        // Same flow as loadPlayHistory for the collect list, reporting into collectHistoryStatus
        // with the empty-collect text.
        EasyHttp.post(getActivity()).api(new MyCollectListApi(11, 0)).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                binding.mineCollectList2.setVisibility(View.GONE);
                binding.collectHistoryStatus.showStatus(2, ResUtils.getString(R.string.status_fail_title), ResUtils.getString(R.string.status_fail_button));
            }

            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> Data) {
                super.onHttpSuccess(Data);
                if (Data != null && Data.getData() != null && 200 == Data.getCode()) {
                    List<PlayHistoryApi.DataBean.DataListBean> dataList = Data.getData().dataList;
                    if (dataList != null && !dataList.isEmpty()) {
                        binding.mineCollectList2.setVisibility(View.VISIBLE);
                        binding.collectHistoryStatus.setStateType(4);
                    } else {
                        binding.mineCollectList2.setVisibility(View.GONE);
                        binding.collectHistoryStatus.showStatus(3, ResUtils.getString(R.string.status_empty_collect), ResUtils.getString(R.string.status_empty_button));
                    }
                    myCollectAdapter.n0(dataList);
                    binding.mineCollectList2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500);
                } else {
                    binding.mineCollectList2.setVisibility(View.GONE);
                    binding.collectHistoryStatus.showStatus(2, ResUtils.getString(R.string.status_fail_title), ResUtils.getString(R.string.status_fail_button));
                }
            }
        });

    }

    public void loadMyLike() {
        // Same flow for the like list, reporting into followHistoryStatus. Its empty state also
        // uses the status_empty_collect text.
        EasyHttp.post(getActivity()).api(new MyLikeEllaTiaApi(11, 0)).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                binding.mineCollectList3.setVisibility(View.GONE);
                binding.followHistoryStatus.showStatus(2, ResUtils.getString(R.string.status_fail_title), ResUtils.getString(R.string.status_fail_button));
            }

            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> Data) {
                super.onHttpSuccess(Data);
                if (Data != null && Data.getData() != null && 200 == Data.getCode()) {
                    List<PlayHistoryApi.DataBean.DataListBean> dataList = Data.getData().dataList;
                    if (dataList != null && !dataList.isEmpty()) {
                        binding.mineCollectList3.setVisibility(View.VISIBLE);
                        binding.followHistoryStatus.setStateType(4);
                    } else {
                        binding.mineCollectList3.setVisibility(View.GONE);
                        binding.followHistoryStatus.showStatus(3, ResUtils.getString(R.string.status_empty_collect), ResUtils.getString(R.string.status_empty_button));
                    }
                    myLikeAdapter.n0(dataList);
                    binding.mineCollectList3.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500);
                } else {
                    binding.mineCollectList3.setVisibility(View.GONE);
                    binding.followHistoryStatus.showStatus(2, ResUtils.getString(R.string.status_fail_title), ResUtils.getString(R.string.status_fail_button));
                }
            }
        });
    }

    /**
     * Shows one of the three tab layouts and colours the matching label as selected. Asking for
     * the current tab does nothing. A value outside 1–3 still changes tabIndex but leaves the
     * views alone. Example: 4 → no tab changes, and the "more" button then matches no branch.
     */
    public final void updateTabSelection(int index) {
        if (index == tabIndex) return;
        tabIndex = index;
        if (index == 1) {
            binding.mineCollectListTabLayout.setVisibility(View.VISIBLE);
            binding.mineCollectList2TabLayout.setVisibility(View.GONE);
            binding.mineCollectList3TabLayout.setVisibility(View.GONE);
            binding.watchHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_selected));
            binding.collectHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_normal));
            binding.followHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_normal));
        } else if (index == 2) {
            binding.mineCollectListTabLayout.setVisibility(View.GONE);
            binding.mineCollectList2TabLayout.setVisibility(View.VISIBLE);
            binding.mineCollectList3TabLayout.setVisibility(View.GONE);
            binding.watchHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_normal));
            binding.collectHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_selected));
            binding.followHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_normal));
        } else if (index == 3) {
            binding.mineCollectListTabLayout.setVisibility(View.GONE);
            binding.mineCollectList2TabLayout.setVisibility(View.GONE);
            binding.mineCollectList3TabLayout.setVisibility(View.VISIBLE);
            binding.watchHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_normal));
            binding.collectHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_normal));
            binding.followHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_text_selected));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner if the SDK holds one. It is resumed later from refreshBanner after the
        // user-info reply, not directly in onResume.
        AdSdk.getInstance().getBanner().ifPresent(BannerAdController::pause);
    }
    /**
     * Refreshes the whole page each time the fragment resumes. The dot is hidden right away from
     * the local flag, before the complaint request returns. Then every load runs, the page view is
     * tracked, identifiers are logged, and the version popup is checked once a config is
     * available.
     */
    @Override
    public void onResume() {
        super.onResume();
        String complainRead = CloudPrefs.getString3(MyApplication.context, "complainRead");
        if ("已读".equals(complainRead)) {
            binding.suggestionFeedbackPoint.setVisibility(View.GONE);
        }
        loadMarketEntry();
        loadGlobalConfig();
        loadUserInfo();
        queryComplainStatus();
        loadBalance();
        loadPlayHistory();
        loadMyCollect();
        loadMyLike();
        SensorSingle.getInstance().track(PageName.MineTab, EventName.MinePageView);
        String androidOAID = OaidHelper.get("AndroidOAID", "");
        String androidId = CloudPrefs.getString3(MyApplication.context, "AndroidId");
        Log.i("EasyHttp", "UserId=" +
                CloudPrefs.getString3(requireActivity(), "userId"));
        Log.i("EasyHttp", "androidId: " + androidId + ",androidOAID:" + androidOAID);
        if (ConfigHolder.getConfig() != null){
            checkVersionPopup();
        }
    }

    /**
     * Binds the click handlers once and shows the version as "v" plus the version name. Example:
     * "1.3.0" → "v1.3.0".
     */
    @Override
    public void initData() {
        bindClickListeners();
        String versionName = AppUtils.getVersionName(MyApplication.context);
        binding.tvVersion.setText("v" + versionName);
        binding.myEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("活动中心", "活动中心", null, MineColumn.ActivityCenter, MineColumn.ActivityCenter, 6);
                // The activity center address is the "activityCenterUrl" key inside the cached
                // "GlobalServiceActivities" JSON. A missing key or bad JSON is printed and the tap
                // does nothing more.
                String activityCenterUrl = CloudPrefs.getString3(getActivity(), "GlobalServiceActivities");
                if (activityCenterUrl != null) {
                    try {
                        JSONObject activityCenter = new JSONObject(activityCenterUrl);
                        ActivityCenterActivity.start(activityCenter.getString("activityCenterUrl"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Follow, online service, feedback and settings all share one gate: an empty "isLogin"
        // sends the user to LoginActivity, otherwise to the target page.
        binding.myFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("我的关注", "我的关注", null, MineColumn.MyFollow, MineColumn.MyFollow, 2);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                if ("".equals(isLogin)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ActorFollowActivity.class);
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.mineAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("头像", null, null, MineColumn.Header, MineColumn.Header, 2);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                if ("".equals(isLogin)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.onlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("在线客服", "在线客服", null, MineColumn.OnlineService, MineColumn.OnlineService, 9);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                if ("".equals(isLogin)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("关于我们", "关于我们", null, MineColumn.AboutMe, MineColumn.AboutMe, 11);
                Intent intent = new Intent(getContext(), AboutActivity.class);
                getActivity().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs here as well as in onResume, so the dot can update on first setup.
        queryComplainStatus();
        binding.suggestionFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("投诉与反馈", "投诉与反馈", null, MineColumn.ComplainFeedback, MineColumn.ComplainFeedback, 10);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                if ("".equals(isLogin)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ComplainActivity.class);
                    // The complaint page gets questionType "0" as an extra.
                    intent.putExtra("questionType", "0");
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("设置", "设置", null, MineColumn.Setting, MineColumn.Setting, 1);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                if ("".equals(isLogin)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The order page opens whatever the login state; the isLogin value read here is not used.
        binding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("订单充值记录", "订单充值记录", null, MineColumn.OrderRechargeHistory, MineColumn.OrderRechargeHistory, 8);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                Intent intent = new Intent(getContext(), OrderActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The three tab labels each track the tap and then switch the tab through
        // updateTabSelection.
        binding.watchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick(getString(R.string.tab_watch_history), getString(R.string.tab_watch_history), MineColumn.WatchHistoryCard.getName(), MineColumn.WatchHistoryCard, MineColumn.WatchHistoryCard, 4);
                updateTabSelection(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.collectHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick(getString(R.string.tab_my_collect), getString(R.string.tab_my_collect), MineColumn.MyCollectCard.getName(), MineColumn.MyCollectCard, MineColumn.MyCollectCard, 5);
                updateTabSelection(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.followHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick(getString(R.string.tab_my_like), getString(R.string.tab_my_like), MineColumn.MyLikeCard.getName(), MineColumn.MyLikeCard, MineColumn.MyLikeCard, 6);
                updateTabSelection(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both the text and the image entry dispatch the same wallet tracking event and post a
        // WalletRefreshEvent on the default EventBus. Neither opens a page here.
        binding.tvEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDispatcher.dispatch(new TrackEvent.Builder().setSource(SourceType.MINE_WALLET.getValue()).build());
                //通知刷新钱包
                EventBus.getDefault().post(new WalletRefreshEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.ivEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDispatcher.dispatch(new TrackEvent.Builder().setSource(SourceType.MINE_WALLET.getValue()).build());
                //通知刷新钱包
                EventBus.getDefault().post(new WalletRefreshEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // State 3 is the empty state set by loadPlayHistory. There the button switches the host to
        // its home tab, which needs the host to be MainActivity. Any other state retries the load.
        binding.collectionHistoryStatus.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onStatusClick() {
                if (binding.collectionHistoryStatus.getStateType() == 3) {
                    SensorEventReporter.trackMineClick(getString(R.string.status_empty_button), getString(R.string.status_empty_button), MineColumn.WatchHistoryCard.getName(), MineColumn.WatchHistoryCard, MineColumn.WatchHistoryCard, 4);
                    ((MainActivity) getActivity()).switchToHomeTab();
                } else {
                    loadPlayHistory();
                }
            }
        });
        // Same rule for the collect list: empty leads home, failure reloads.
        binding.collectHistoryStatus.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onStatusClick() {
                if (binding.collectHistoryStatus.getStateType() == 3) {
                    SensorEventReporter.trackMineClick(getString(R.string.status_empty_button), getString(R.string.status_empty_button), MineColumn.MyCollectCard.getName(), MineColumn.MyCollectCard, MineColumn.MyCollectCard, 5);
                    ((MainActivity) getActivity()).switchToHomeTab();
                } else {
                    loadMyCollect();
                }
            }
        });
        // Same rule for the like list.
        binding.followHistoryStatus.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onStatusClick() {
                if (binding.followHistoryStatus.getStateType() == 3) {
                    SensorEventReporter.trackMineClick(getString(R.string.status_empty_button), getString(R.string.status_empty_button), MineColumn.MyLikeCard.getName(), MineColumn.MyLikeCard, MineColumn.MyLikeCard, 6);
                    ((MainActivity) getActivity()).switchToHomeTab();
                } else {
                    loadMyLike();
                }
            }
        });
    }

    /**
     * Forces the service and feedback entries visible and wires the "more" button, member card,
     * consumption record and market entry.
     */
    private void bindClickListeners() {
        binding.onlineService.setVisibility(View.VISIBLE);
        binding.suggestionFeedback.setVisibility(View.VISIBLE);
        binding.afterSellRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which full list opens depends on the tab last chosen through updateTabSelection.
                if (tabIndex == 1) {
                    SensorEventReporter.trackMineClick("更多", "更多", MineColumn.WatchHistoryCard.getName(), MineColumn.WatchHistoryCard, MineColumn.WatchHistoryCard_More, 4);
                    ActivityUtils.startActivity(PlayHistoryActivity.class);
                } else if (tabIndex == 2) {
                    ActivityUtils.startActivity(MyCollectListActivity.class);
                    SensorEventReporter.trackMineClick("更多", "更多", MineColumn.MyCollectCard.getName(), MineColumn.MyCollectCard, MineColumn.MyCollectCard_More, 5);
                } else if (tabIndex == 3) {
                    ActivityUtils.startActivity(MyLikeListActivity.class);
                    SensorEventReporter.trackMineClick("更多", "更多", MineColumn.MyLikeCard.getName(), MineColumn.MyLikeCard, MineColumn.MyLikeCard_More, 6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.mineMemberCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("青禾会员", "立即开通", null, MineColumn.MemberCard, MineColumn.MemberCard, 3);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                // The login page opens only when logged out and users is null or has mediaSource
                // "normal". Otherwise the member center opens, so a logged-out user from another
                // media source goes straight there. Example: logged out and mediaSource "normal" →
                // LoginActivity.
                if ("".equals(isLogin) && (users == null || users.mediaSource.equals("normal"))) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(MemberCenterActivity.class);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.moneyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorEventReporter.trackMineClick("消费记录", "消费记录", null, MineColumn.ConsumeHistory, MineColumn.ConsumeHistory, 7);
                Intent intent = new Intent(getContext(), MpointRecordActivity.class);
                // The record page receives "mine" under "MpointRecordRoutin".
                intent.putExtra("MpointRecordRoutin", "mine");
                ActivityUtils.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.mineMarketCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickDebounce marks as too fast is tracked but opens nothing.
                if (ClickDebounce.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Nothing opens until a market reply has given a non-empty jumpUrl.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    ActivityCenterActivity.start(jumpUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Writes the gold count into both the like and the collect number views. The cash string is
     * parsed as a float and shown with two decimals. Example: "12.5" → "12.50". A null or
     * unparsable string throws, is printed, and leaves the earlier text.
     */
    private void loadBalance() {
        EasyHttp.post(this)
                .api(new BalanceApi())
                .request(new HttpCallbackProxy<HttpData<BalanceApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<BalanceApi.Bean> data) {
                        super.onHttpSuccess(data);
                        if (data != null) {
                            try {
                                if (data.getData() != null) {
                                    //更新用户金币个数
                                    binding.mineLikeNumberText.setText(data.getData().getGlodAccount() + "");
                                    binding.mineCollectNumberText.setText(data.getData().getGlodAccount() + "");
                                    //更新用户现金余额
                                    // 创建DecimalFormat对象，并指定两位小数的格式
                                    NumberFormat formatPrice = new DecimalFormat("0.00");
                                    // 对data.getData().cashAmountYuan进行格式化
                                    binding.mineMoneyNumberText.setText(formatPrice.format(Float.parseFloat(data.getData().getCashAmountYuan())));
                                    binding.moneyWithdraw.setText(formatPrice.format(Float.parseFloat(data.getData().getCashAmountYuan())));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
