/*
 * Builds the user's personal page: a login header with a VIP badge, a configurable member card,
 * coin and wallet balances, four tab-switched horizontal lists (watch, chase, like and novel
 * history), a banner ad, and many entry points that report analytics before navigating. initView
 * registers observers on the MineVM LiveData fields and wires click listeners, and initData
 * creates the list adapters and restores cached data. onResume fires the view-model loads, and
 * their results come back through the observers, which write into the binding. The shared state is
 * selectedTab, userInfo, resumed and hasNovelChannel. The list observers need the adapters from
 * initAdapters, and the banner logic needs both userInfo and resumed to be set before the
 * user-info result arrives.
 */
package com.velvitra.ellatia.ui.fragment;

import ad.cache.AdConfigHelper;

import ad.config.AdPosition;

import app.ad.AdManager;

import app.ads.FeedAdLoader;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import channel.ChannelClickEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.databinding.FragmentMvvmMineBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.InquireComplainApi;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.about.AboutActivity;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.model.settings.SettingActivity;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.BannerReporter;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.FloatEntry;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.MineColumn;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.StrategyHitEvent;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.CenterLayoutManager;
import com.velvitra.ellatia.ui.custom.MiniStatusLayout;
import com.velvitra.ellatia.ui.fragment.adapter.MainPlayHistoryAdapter;
import com.velvitra.ellatia.ui.fragment.adapter.MyLikeAdapter;
import com.velvitra.ellatia.ui.fragment.adapter.NovelReadHistoryAdapter;
import com.velvitra.ellatia.ui.fragment.viewmodel.MineVM;
import com.velvitra.ellatia.ui.mcn.follow.ActorFollowActivity;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.velvitra.ellatia.ui.mine.history.PlayHistoryActivity;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;
import com.velvitra.ellatia.ui.mine.novel.MyNovelListActivity;
import com.velvitra.ellatia.ui.mine.order.OrderActivity;
import com.velvitra.ellatia.ui.novel.NovelMainNewActivity;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.LoginUtils;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;




import login.oneclick.OneKeyLoginManager;


import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import refresh.RefreshEvent;

import app.storage.CloudPrefs;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import event.HomeTabEvent;
import app.ui.util.NetworkUtils;

/**
 * Binding and view model come from BaseVMFragment as the binding and viewModel fields. Every
 * observer and listener here reads those fields, so their lifetimes bound when UI updates are
 * possible.
 */
public class MineMvvmFragment extends BaseVMFragment<FragmentMvvmMineBinding, MineVM> {
    /**
     * Both use MainPlayHistoryAdapter and hold PlayHistoryApi list items. watchAdapter backs the
     * browsing list and collectAdapter backs the chase list. Both stay null until initAdapters
     * runs, so no list result can be applied before then.
     */
    public MainPlayHistoryAdapter watchAdapter, collectAdapter;
    public MyLikeAdapter likeAdapter;
    public NovelReadHistoryAdapter novelAdapter;
    /**
     * Tab index from 1 to 4: history, collect, like, novel. It starts at 1, which matches the
     * first tab. tvMoreCard and refreshNovelHistory read it to decide where "更多" goes and whether
     * the novel frame may be shown.
     */
    public int selectedTab = 1;
    /**
     * Becomes true once refreshNovelHistory finds a label channel whose channelType is 6. Nothing
     * in this class sets it back to false, so the novel tab stays enabled after the first hit.
     */
    public boolean      hasNovelChannel = false;
    /**
     * Last non-null bean delivered by the userInfo observer, and null until then.
     * updateMemberCard, refreshBannerAd, loadBannerAd and the member-card click all read it, and
     * isMemberTerminate() == true is treated as "not a member".
     */
    public UserinformationApi.Bean userInfo;

    /**
     * onResume and onPause toggle it. refreshBannerAd returns early when it is false, so a
     * user-info result that lands while the page is paused does not start ad work.
     */
    public boolean resumed; // 页面是否在前台
    /**
     * Each observer is registered with this fragment as lifecycle owner and receives a raw Object,
     * which it casts to the bean type the matching load produces. A value of another type would
     * throw ClassCastException at the cast.
     */
    private void observeData(){
        // Any emission reruns the whole resume sequence, including super.onResume, the teenager
        // dialog check, every reload and page-exposure tracking.
        viewModel.retryTrigger.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onResume();
            }
        });
        //用户信息查询
        viewModel.userInfo.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The binding check below drops results that arrive after the view is gone. A null
                // bean is ignored, so the last shown state stays.
                UserinformationApi.Bean data = (UserinformationApi.Bean) o;
                try {
                    if(binding==null){
                        return;
                    }
                    if(data!=null) {
                        if (data != null) {
                            // userInfo is stored before touching views because updateMemberCard
                            // and refreshBannerAd, called at the end of this branch, read the
                            // field rather than the local value.
                            userInfo=data;
                            //把是否是会员写入本地（isVIP true 是会员,false 不是会员）
                            boolean isVIP = !data.isMemberTerminate();
                            // The inverse of isMemberTerminate() is persisted under the key isVIP,
                            // so a terminated membership writes false.
                            CloudPrefs.putValue(MyApplication.context, "isVIP", isVIP);
                            // Non-member branch: show the "not member" flag, and pick the badge by
                            // login state. A non-empty isLogin preference selects the user badge,
                            // and an empty one selects the guest badge.
                            if (data.isMemberTerminate()) {
                                binding.ivVipFlagNotMember.setVisibility(View.VISIBLE);
                                binding.ivVipFlagMember.setVisibility(View.GONE);
                                // An empty-string isLogin preference means logged out. The same
                                // test is repeated in several click handlers below.
                                if(!"".equals((String) CloudPrefs.getValue(MyApplication.context,  "isLogin", ""))) {
                                    Glide.with(getContext()).load(R.mipmap.ic_vip_badge_user).into(binding.ivVipBadge);
                                }else{
                                    Glide.with(getContext()).load(R.mipmap.ic_vip_badge_guest).into(binding.ivVipBadge);
                                }
                                binding.tvValidTimeMember.setVisibility(View.GONE);
                            } else {
                                binding.ivVipFlagNotMember.setVisibility(View.GONE);
                                binding.ivVipFlagMember.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(R.mipmap.ic_vip_badge_member).into(binding.ivVipBadge);
                                // The member branch shows the formatted expiry text followed by "
                                // 到期", so a formatted value X is displayed as "X 到期".
                                String validTimeFormat=data.getMemberValidTimeFormat();
                                binding.tvValidTimeMember.setVisibility(View.VISIBLE);
                                binding.tvValidTimeMember.setText(validTimeFormat+" 到期");
                            }
                            // Both calls depend on userInfo, which was just set. refreshBannerAd
                            // hides the banner for members and may load it for non-members.
                            updateMemberCard();
                            //用户信息更新后同步banner广告位置显示与否
                            refreshBannerAd();
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while updating views is only logged, so the header can
                    // be left partly updated (for example the flags changed but the badge not
                    // loaded).
                    Log.e("用户信息查询接口请求异常", String.valueOf(e.getMessage()));
                }


            }
        });
        //查询用户投诉与反馈接口
        viewModel.inquireComplain.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The complaint dot shows only when the reply flag is 1, the read flag is 0, and
                // the local complainRead marker is not "已读". For example, reply 1, read 0 and an
                // empty marker make it visible, while the same values with the marker "已读" hide
                // it.
                InquireComplainApi.Bean data = (InquireComplainApi.Bean) o;
                if(data!=null) {
                    if(data!=null) {
                        try {
                            int isRead = data.getIsRead();
                            int isreply = data.getIsReply();
                            // Integer.valueOf(1).equals(int) autoboxes its argument, so this is
                            // the same as isreply == 1 && isRead == 0.
                            if(Integer.valueOf(1).equals(isreply)&&Integer.valueOf(0).equals(isRead)){
                                // The local marker overrides the server's unread state. onResume
                                // also hides the dot from this marker before the network result
                                // arrives.
                                if("已读".equals(CloudPrefs.getString3(MyApplication.context, "complainRead"))){
                                    binding.viewComplainPoint.setVisibility(View.GONE);
                                }else{
                                    binding.viewComplainPoint.setVisibility(View.VISIBLE);
                                }

                            }else{
                                binding.viewComplainPoint.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e("查询用户投诉与反馈接口请求异常", String.valueOf(e.getMessage()));
                        }

                    }
                }
            }
        });
        //用户余额信息接口
        viewModel.balance.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Coins are shown as a plain integer. The cash string is parsed as a float and
                // formatted with two decimals, so "12.5" becomes "12.50" and "3" becomes "3.00".
                BalanceApi.Bean data = (BalanceApi.Bean) o;
                if(data!=null){
                    if(data!=null){
                        try {
                            // The coin text is set before the cash is parsed. If parsing fails,
                            // the coin value is still updated while the wallet text keeps its
                            // previous value.
                            long glodAccount = data.getGlodAccount();
                            String moneyAccount = data.getCashAmountYuan();
                            binding.tvMcoinNum.setText(""+glodAccount);

                            // DecimalFormat uses HALF_EVEN rounding by default, so a cash string
                            // "0.125" (exactly representable as a float) formats as "0.12".
                            NumberFormat decimalFormat = new DecimalFormat("0.00");
                            binding.tvWalletNum.setText(decimalFormat.format(Float.parseFloat(moneyAccount)));

                        } catch (Exception e) {
                            // A null or non-numeric cash string throws in parseFloat. The
                            // exception is printed and the rest of the update is skipped.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        //浏览记录
        viewModel.browsingHistory.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // For a non-null bean, an empty or null list hides the recycler and switches the
                // status layout to state 3 with the empty-history texts, and a non-empty list
                // shows the recycler with state 4. The list is passed to setList in both cases.
                PlayHistoryApi.DataBean data = (PlayHistoryApi.DataBean) o;
                if(data!=null){
                    List<PlayHistoryApi.DataBean.DataListBean> listInfo = data.dataList;
                    if(listInfo==null||listInfo.isEmpty()) {
                       binding.rvWatch.setVisibility(View.GONE);
                       binding.statusErrorWatch.setStateWithTexts(3, ResourceUtils.getString2(R.string.mine_watch_history_empty),ResourceUtils.getString2(R.string.mine_go_watch));
                    }else{
                       binding.rvWatch.setVisibility(View.VISIBLE);
                        binding.statusErrorWatch.setStateType(4);
                    }
                    // setList replaces the adapter contents with the new result.
                    watchAdapter.setList(listInfo);
                    binding.rvWatch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                } else {
                    // A null result keeps whatever the adapter already holds. The empty state is
                    // shown only when nothing was loaded before, so a failed refresh does not wipe
                    // a list that loaded earlier.
                    if(watchAdapter.getData().isEmpty()) {
                        binding.rvWatch.setVisibility(View.GONE);
                        binding.statusErrorWatch.setStateWithTexts(3, ResourceUtils.getString2(R.string.mine_watch_history_empty),ResourceUtils.getString2(R.string.mine_go_watch));
                    }
                }
            }
        });
        //追剧记录
        viewModel.chaseHistory.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Same flow as the browsing observer, applied to the chase list, collectAdapter
                // and the collect status layout with the collect empty texts.
                PlayHistoryApi.DataBean data = (PlayHistoryApi.DataBean) o;
                if(data!=null){
                    List<PlayHistoryApi.DataBean.DataListBean> listInfo = data.dataList;
                    // State 3 set here is the value the collect status retry listener in initView
                    // checks to decide between navigating and reloading.
                    if(listInfo==null||listInfo.isEmpty()){
                        binding.rvCollect.setVisibility(View.GONE);
                        binding.statusErrorCollect.setStateWithTexts(3, ResourceUtils.getString2(R.string.mine_collect_empty),ResourceUtils.getString2(R.string.mine_go_watch));
                    }else{
                        binding.rvCollect.setVisibility(View.VISIBLE);
                        binding.statusErrorCollect.setStateType(4);
                    }
                    collectAdapter.setList(listInfo);
                    binding.rvCollect.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                } else {
                   // On a null result the empty state appears only if the adapter has no items
                   // yet.
                   if(collectAdapter.getData().isEmpty()){
                       binding.rvCollect.setVisibility(View.GONE);
                       binding.statusErrorCollect.setStateWithTexts(3, ResourceUtils.getString2(R.string.mine_collect_empty),ResourceUtils.getString2(R.string.mine_go_watch));
                    }
                }
            }
        });
        //喜欢记录
        viewModel.likeHistory.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Like-history flow. It differs from the history observers in passing a final
                // boolean to setStateWithTextsAndButton.
                MyLikeEllaTiaApi.DataBean data = (MyLikeEllaTiaApi.DataBean) o;
                if(data!=null){
                    List<MyLikeEllaTiaApi.DataBean.DataListBean> listInfo = data.getDataList();
                    if(listInfo==null||listInfo.isEmpty()){

                        binding.rvLike.setVisibility(View.GONE);
                        // The DISCOVERY_PAGE flag picks the final argument: false when the flag is
                        // set and true otherwise.
                        if(MmkvUtils.getBoolean("DISCOVERY_PAGE",false)){
                            binding.statusErrorLike.setStateWithTextsAndButton(3, ResourceUtils.getString2(R.string.mine_like_empty),ResourceUtils.getString2(R.string.mine_go_discover),false);
                        }else{
                            binding.statusErrorLike.setStateWithTextsAndButton(3, ResourceUtils.getString2(R.string.mine_like_empty),ResourceUtils.getString2(R.string.mine_go_discover),true);
                        }
                    }else{
                        binding.rvLike.setVisibility(View.VISIBLE);
                        binding.statusErrorLike.setStateType(4);
                    }
                    likeAdapter.setList(listInfo);
                    binding.rvLike.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                } else {
                    // The null-result path passes true regardless of DISCOVERY_PAGE.
                    if(likeAdapter.getData().isEmpty()){
                        binding.rvLike.setVisibility(View.GONE);
                        binding.statusErrorLike.setStateWithTextsAndButton(3, ResourceUtils.getString2(R.string.mine_like_empty),ResourceUtils.getString2(R.string.mine_go_discover),true);
                    }
                }
            }
        });
        //小说阅读记录
        viewModel.novelHistory.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Novel-history flow, using literal Chinese texts instead of string resources for
                // the empty state.
                NovelHistoryApi.Bean data = (NovelHistoryApi.Bean) o;
                if(data!=null){
                    ArrayList<NovelHistoryApi.NovelInfoBean> listInfo=data.dataList;
                    if(listInfo==null||listInfo.isEmpty()){
                        binding.rvNovel.setVisibility(View.GONE);
                        // As in the like observer, DISCOVERY_PAGE selects false for the last
                        // argument and the default selects true. The null-result path below passes
                        // true.
                        if(MmkvUtils.getBoolean("DISCOVERY_PAGE",false)){
                            binding.statusErrorNovel.setStateWithTextsAndButton(3,"你还没有小说阅读记录，请去看看吧","去书城",false);
                        }else{
                            binding.statusErrorNovel.setStateWithTextsAndButton(3,"你还没有小说阅读记录，请去看看吧","去书城",true);
                        }
                    }else{
                        binding.rvNovel.setVisibility(View.VISIBLE);
                        binding.statusErrorNovel.setStateType(4);
                    }
                    novelAdapter.setList(listInfo);
                } else {
                    // A null result leaves loaded novels in place and shows the empty state only
                    // when the adapter is empty.
                    if(novelAdapter.getData().isEmpty()){
                        binding.rvNovel.setVisibility(View.GONE);
                        binding.statusErrorNovel.setStateWithTextsAndButton(3,"你还没有小说阅读记录，请去看看吧","去书城",true);
                    }
                }
            }
        });
        //配置更新后刷新会员卡片
        viewModel.globalConfigState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The value is unboxed from Boolean, so a non-null value is expected. Only true
                // triggers a member-card refresh.
                Boolean data = (Boolean) o;
                if(data){
                    //更新会员卡片数据
                    updateMemberCard();

                }
            }
        });
        // 观察消息红点数量
        viewModel.userCoins.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // The value must be a boxed Long for this cast.
                long unreadCount = (long) data;
                // INVISIBLE is used for zero or negative counts, so the dot keeps its layout space
                // instead of collapsing as GONE would.
                binding.tvRedDot.setVisibility(unreadCount>0?View.VISIBLE:View.INVISIBLE);
            }
        });
    }

    /**
     * The result arrives through the balance observer, which writes the coin and wallet texts.
     */
    private void refreshBalance(){
        viewModel.loadBalance();
    }

    /**
     * Makes the service card and the complaint entry visible, then wires three listeners. In each,
     * SensorsDataAutoTrackHelper.trackViewOnClick runs after the navigation.
     */
    private void setupCardClicks() {
        binding.flDiscoveryServiceCard.setVisibility(View.VISIBLE);
        binding.llcomplain.setVisibility(View.VISIBLE);
        binding.tvMoreCard.setOnClickListener(v -> {
            // Routes "更多" by the current tab: 1 opens watch history, 2 collects, 3 likes and 4
            // novels. The last tracking argument follows the tab (4, 5, 6, 7). Tab 1 tracks before
            // starting the activity, and the others start it first. A selectedTab outside 1 to 4
            // only runs the auto-track call.
            if (selectedTab == 1) {
                MineColumn column = MineColumn.WatchHistoryCard;
                SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.WatchHistoryCard_More, 4);
                ActivityUtils.startActivity(PlayHistoryActivity.class);
            }else if(selectedTab == 2){
                ActivityUtils.startActivity(MyCollectListActivity.class);
                MineColumn column = MineColumn.MyCollectCard;
                SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.MyCollectCard_More, 5);

            }else if(selectedTab == 3){
                ActivityUtils.startActivity(MyLikeListActivity.class);
                MineColumn column = MineColumn.MyLikeCard;
                SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.MyLikeCard_More, 6);

            }else if(selectedTab == 4){
                ActivityUtils.startActivity(MyNovelListActivity.class);
                MineColumn column = MineColumn.NovelCard;
                SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.NovelCard_More, 7);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 会员卡片
        binding.clCardMedia.setOnClickListener(v -> {
            MineColumn column = MineColumn.MemberCard;
            SensorEventReporter.trackMineClick("乐看会员", "立即开通", null, column, column, 3);
            // A logged-out user is sent to one-key login when userInfo is null or its mediaSource
            // equals "normal". A logged-out user with another mediaSource, or any logged-in user,
            // goes to the member center.
            if("".equals((String) CloudPrefs.getValue(MyApplication.context,  "isLogin", ""))&&(userInfo==null||userInfo.mediaSource.equals("normal"))){
                LoginUtils.oneKeyLogin(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityUtils.startActivity(MemberCenterActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 消费记录
        binding.consumeRecord.setOnClickListener(v -> {
            MineColumn column = MineColumn.ConsumeHistory;
            SensorEventReporter.trackMineClick("消费记录", "消费记录", null, column, column, 7);
            Intent intent = new Intent(getContext(), MpointRecordActivity.class);
            intent.putExtra("MpointRecordRoutin", "mine");
            ActivityUtils.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initAdapters(){
        // Nested scrolling is turned off on all four horizontal lists.
        binding.rvWatch.setNestedScrollingEnabled(false);
        binding.rvCollect.setNestedScrollingEnabled(false);
        binding.rvLike.setNestedScrollingEnabled(false);
        binding.rvNovel.setNestedScrollingEnabled(false);

        // The watch list uses a plain horizontal LinearLayoutManager. The collect, like and novel
        // lists below use CenterLayoutManager.
        watchAdapter=new MainPlayHistoryAdapter(getActivity());
        binding.rvWatch.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
        binding.rvWatch.setAdapter(watchAdapter);
        watchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is read before the position check, so the list must have an element at
                // the clicked index even on the index-10 path.
                PlayHistoryApi.DataBean.DataListBean itemBean = (PlayHistoryApi.DataBean.DataListBean) watchAdapter.getData().get(position);
                // Index 10 is handled as the "更多" entry: it tracks WatchHistoryCard_More and opens
                // PlayHistoryActivity. Every other index starts playback.
                if(position == 10){
                    MineColumn column = MineColumn.WatchHistoryCard;
                    SensorEventReporter.trackMineClick( "更多", "更多", column.getColumnName(), column, MineColumn.WatchHistoryCard_More, 4);
                    Intent intent = new Intent(getContext(), PlayHistoryActivity.class);
                    getActivity().startActivity(intent);
                }else {
                    // Whenever VideoPlaySensorBean builds channel info, the channel name carried into
                    // playback is overwritten with the card's column name.
                    VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.MinePage,itemBean.videoParam, null,null);
                    VideoPlaySensorBean.ChannelInfo channelInfo = playInfo.channelInfo;
                    if(null != channelInfo){
                        channelInfo.channelName = MineColumn.WatchHistoryCard.getColumnName();
                    }
                    MineColumn column = MineColumn.WatchHistoryCard;
                    // The reported index is 1-based (position + 1), so the first card is reported
                    // as 1.
                    SensorEventReporter.trackMineContentClick(itemBean.videoName, itemBean.videoName, column.getColumnName(), column, MineColumn.WatchHistoryCard_Ju, 4, itemBean.videoId,itemBean.videoName,position + 1);
                    // overridePendingTransition is called right after the launch so the play
                    // enter/exit animations apply to this transition.
                    PlayActivity.launchWithVideoParam(itemBean.videoId,itemBean.videoParam,playInfo);
                    getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
                }
            }
        });
        collectAdapter=new MainPlayHistoryAdapter(getActivity());
        binding.rvCollect.setLayoutManager(new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Same index-10 rule as the watch list, but routed to MyCollectListActivity with
                // MyCollectCard_More and column value 5.
                PlayHistoryApi.DataBean.DataListBean itemBean = (PlayHistoryApi.DataBean.DataListBean) collectAdapter.getData().get(position);
                if(position == 10){
                    MineColumn column = MineColumn.MyCollectCard;
                    SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.MyCollectCard_More, 5);
                    Intent intent = new Intent(getContext(), MyCollectListActivity.class);
                    getActivity().startActivity(intent);
                }else {
                    VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.MinePage,itemBean.videoParam, null,null);
                    VideoPlaySensorBean.ChannelInfo channelInfo = playInfo.channelInfo;
                    if(null != channelInfo){
                        channelInfo.channelName = MineColumn.MyCollectCard.getColumnName();
                    }
                    // Here playback starts before the content click is tracked, the reverse of the
                    // watch list's order.
                    PlayActivity.launchWithVideoParam(itemBean.videoId,itemBean.videoParam,playInfo);
                    MineColumn column = MineColumn.MyCollectCard;
                    SensorEventReporter.trackMineContentClick(itemBean.videoName, itemBean.videoName, column.getColumnName(), column, MineColumn.MyCollectCard_JU, 5, itemBean.videoId,itemBean.videoName,position + 1);
                    getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
                }
            }
        });
        likeAdapter=new MyLikeAdapter(getActivity());
        binding.rvLike.setLayoutManager(new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvLike.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Index 10 opens the full like list. Any other index opens clip playback.
                MyLikeEllaTiaApi.DataBean.DataListBean itemBean = (MyLikeEllaTiaApi.DataBean.DataListBean) likeAdapter.getData().get(position);
                if(position == 10){
                    MineColumn column = MineColumn.MyLikeCard;
                    SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.MyLikeCard_More, 6);
                    Intent intent = new Intent(getContext(), MyLikeListActivity.class);
                    getActivity().startActivity(intent);
                }else{
                    // Any ClipsPlayActivity already on the app's stack is finished first, so
                    // launching from here does not stack a second instance.
                    ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);
                    // The clicked index, the constants 10 and 1, and the item's id are passed to
                    // the clip launcher.
                    ClipsPlayActivity.launchClipsFromSource(position, 10, 1, null,null,((MyLikeEllaTiaApi.DataBean.DataListBean)likeAdapter.getData().get(position)).getId());
                    getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
                }
            }
        });
        novelAdapter=new NovelReadHistoryAdapter(getActivity());
        binding.rvNovel.setLayoutManager(new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvNovel.setAdapter(novelAdapter);
        // Delegates to onNovelItemClick, which holds the novel click logic.
        novelAdapter.setOnItemClickListener((adapter, view, position) -> onNovelItemClick(adapter, view, position));
    }

    /**
     * The banner is animated from an offset equal to the full device width and alpha 0, back to
     * its laid-out position and full opacity over 300 ms with deceleration. On a 1080-px-wide
     * display it starts 1080 px to the right.
     */
    public void slideInBanner(FrameLayout banner) {
        // 初始位置：移到屏幕右侧外
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // System display metrics give the whole screen width, not the container's width.
        banner.setTranslationX(screenWidth);
        banner.setAlpha(0f);

        banner.animate()
                .translationX(0f)    // 平滑移动到原位
                .alpha(1f)           // 渐显
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }
    /**
     * Index 10 opens MyNovelListActivity. Other indices track a NovelCard content click (1-based
     * position) and open the book via NovelMainNewActivity with its bookId and videoParam.
     */
    public final void onNovelItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position){
        NovelHistoryApi.NovelInfoBean itemBean = (NovelHistoryApi.NovelInfoBean) novelAdapter.getData().get(position);
        if(position == 10){
            MineColumn column = MineColumn.MyCollectCard;
            SensorEventReporter.trackMineClick("更多", "更多", column.getColumnName(), column, MineColumn.MyCollectCard_More, 5);
            Intent intent = new Intent(getContext(), MyNovelListActivity.class);
            getActivity().startActivity(intent);
        }else {
            VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.MinePage,itemBean.videoParam, null,null);
            VideoPlaySensorBean.ChannelInfo channelInfo = playInfo.channelInfo;
            if(null != channelInfo){
                channelInfo.channelName = MineColumn.MyCollectCard.getColumnName();
            }
            MineColumn column = MineColumn.NovelCard;
            // The NovelCard column is passed both as the column and as the sub-column, with value
            // 5.
            SensorEventReporter.trackMineContentClick(itemBean.bookName, itemBean.bookName, column.getColumnName(), column, column, 5, itemBean.bookId,itemBean.bookName,position + 1);
            getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
            // The transition override runs before this launch call, the reverse of the video
            // lists.
            NovelMainNewActivity.startMyNovelList(itemBean.bookId,itemBean.videoParam,false);
        }
    }

    /**
     * Precondition: userInfo must be non-null, since it is read in the guard. refreshBannerAd
     * calls this only after it has read userInfo itself.
     */
    public final void loadBannerAd(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig) {
        // 广告位 id 为空或用户是会员时不加载
        if (EmptyChecker.isEmpty(adConfig.getAndroidAdId())||!userInfo.isMemberTerminate()) return;
        // The ad is requested for the banner position with the unit id that AdConfigHelper maps to
        // "my_banner". Results come back through the two callbacks below.
        AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_BANNER, requireActivity(), adConfig, AdConfigHelper.getAdUnitIdForPosition("my_banner"), 0, new AdCallback() {
            @Override
            public void onAdStatus(boolean showSuccess, String msg) {
                // A status callback hides the container whatever showSuccess says. A later view
                // result can show it again.
                binding.adBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdViewResult(boolean showSuccess, View adView, String msg) {
                // Old children are removed first, so reloading replaces the banner view instead of
                // stacking a second one.
                binding.adBannerContainer.removeAllViews();
                binding.adBannerContainer.addView(adView);
                binding.adBannerContainer.setVisibility(View.VISIBLE);
                // The slide-in runs after the container is made visible, so the animation is seen
                // on screen.
                slideInBanner(binding.adBannerContainer);
            }
        });
    }


    /**
     * 更新会员卡片
     */
    public final void updateMemberCard() {
        // The update is skipped when the GlobalServiceActivities preference is missing or the view
        // is gone.
        if (CloudPrefs.getString3(MyApplication.context, "GlobalServiceActivities") == null || binding == null || binding.clCardMedia == null) {
            return;
        }
        try {
            // JSONObject.getString throws when androidMemberSwitch is absent. The catch below then
            // logs it and skips all later steps, including the texts and icons.
            JSONObject jsonObject = new JSONObject(CloudPrefs.getString3(MyApplication.context, "GlobalServiceActivities"));
            // 控制会员卡片显示隐藏
            String androidMemberSwitch = jsonObject.getString("androidMemberSwitch");
            // Only "1" shows the member card. Any other value hides it.
            if (androidMemberSwitch != null) {
                if ("1".equals(androidMemberSwitch)) {
                    binding.clCardMedia.setVisibility(View.VISIBLE);
                } else {
                    binding.clCardMedia.setVisibility(View.GONE);
                }
            }


            // memberContent is a second cached JSON string parsed into MemberContentBean.
            MemberContentBean memberContentBean = JsonUtils.parseObject(
                    CloudPrefs.getString3(MyApplication.context, "memberContent"),
                    MemberContentBean.class);
            // Until user info has arrived (or when the member content is missing), only the card's
            // visibility is updated. The user-info observer calls this again once userInfo is set.
            if (memberContentBean == null || userInfo == null) {
                return;
            }

            // Non-member: the card remark and button text come from the config. Member: the button
            // uses the member_card_button string resource and the remark uses the member variant
            // from the config.
            if (userInfo.isMemberTerminate()) {
                // 会员卡片标题
                binding.ivCardMediaRemark.setText(memberContentBean.getMyCardRemark());
                // 按钮文案
                binding.tvMemberBtn.setText(memberContentBean.getCardBtn());
            } else {
                binding.tvMemberBtn.setText(R.string.member_card_button);
                // 会员卡片标题
                String memberRemark = memberContentBean.getMyCardMemberRemark();
                binding.ivCardMediaRemark.setText(memberRemark);
            }

            // An empty or missing icon list returns before the container is cleared, so icons from
            // an earlier call stay on screen.
            List<MemberContentBean.CardIcons> cardIconsList = memberContentBean.getCardIcons();
            if (cardIconsList == null || cardIconsList.isEmpty()) {
                return;
            }

            // Clearing first makes the rebuild repeatable. Calling this twice does not duplicate
            // icons.
            binding.llIconContainer.removeAllViews();
            for (int i = 0; i < cardIconsList.size(); i++) {
                // The icon view is inflated with no parent. The cast to LinearLayout.LayoutParams
                // below relies on the ImageView's parent inside item_member_card_icon being a
                // LinearLayout.
                View iconView = LayoutInflater.from(MyApplication.context).inflate(R.layout.item_member_card_icon, null);

                ImageView imageView = iconView.findViewById(R.id.iv_card_icon);
                TextView textView = iconView.findViewById(R.id.tv_card_title);

                Glide.with(iconView.getContext())
                        .load(cardIconsList.get(i).icon)
                        .into(imageView);
                textView.setText(cardIconsList.get(i).title);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Every icon but the first gets a 10 dp left margin. With three icons the margins
                // are 0, 10 dp and 10 dp.
                if (i != 0) {
                    int marginLeft = ScreenUtils.dpToPx(getContext(), 10);
                    params.setMargins(marginLeft, params.topMargin, params.rightMargin, params.bottomMargin);
                }
                imageView.requestLayout();

                binding.llIconContainer.addView(iconView);
            }
        } catch (JSONException e) {
            Log.e("会员卡片Json解析失败", String.valueOf(e.getMessage()));
        }
    }


    public final void updateLoginHeader(){
        // Offline, the method only logs: it does not touch the header, rebind the avatar or
        // request user info.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Log.e("有无网络", "无网");
        } else {
            Log.e("有无网络", "有网");
            //登录点击
            binding.ivHeaderPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) {
                        MineColumn column = MineColumn.Header;
                        SensorEventReporter.trackMineClick( "头像", null, "头像", column, column, 2);
                        LoginUtils.loginFromAvatar(getActivity(), "头像");
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Logged-in branch: show the login flag and the stored profile name.
            if (!"".equals((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) {
                Log.i("我的页面是否登录", "已登录");
                binding.ivLoginFlag.setVisibility(View.VISIBLE);
                binding.tvLoginFrist.setVisibility(View.GONE);
                String userprofileName = CloudPrefs.getString3(getContext(), "userprofileName");
                binding.tvLogin.setText(userprofileName);
                // Logged-in avatar clicks only run auto-tracking, so no login flow opens.
                binding.ivHeaderPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Logged-out branch: show "登录/注册", the stored pickName, and zeroed coin and wallet
                // values.
                Log.i("我的页面是否登录", "未登录");
                binding.ivLoginFlag.setVisibility(View.GONE);
                binding.tvLoginFrist.setVisibility(View.VISIBLE);
                binding.tvLogin.setText("登录/注册");
                String pickName = CloudPrefs.getString3(getContext(), "pickName");
                binding.tvLoginFrist.setText(pickName);
                // The zeros shown here can be overwritten by the balance observer when the balance
                // load that onResume starts right after this call returns.
                binding.tvMcoinNum.setText("" + 0);
                binding.tvWalletNum.setText("0.00");
            }
            // The result is handled by the userInfo observer, which updates the VIP views, the
            // member card and the banner.
            viewModel.loadUserInfo();
        }
    }

    /**
     * Each of these reload calls hands its result to the matching observer in observeData.
     */
    public void refreshBrowsingHistory(){
        viewModel.loadBrowsingHistory();
    }

    public void refreshChaseHistory(){
        viewModel.loadChaseHistory();
    }

    public void refreshLikeHistory(){
        viewModel.loadLikeHistory();
    }

    /**
     * Besides the novel history, loads the theater labels to decide whether the novel tab exists.
     */
    public void refreshNovelHistory(){
        viewModel.loadNovelHistory();
        viewModel.loadTheaterLabels(new Callback() {
            @Override
            public void onSuccess(Object data) {
                LabelBean labelBean = (LabelBean) data;
                if (labelBean != null) {
                    // The scan stops at the first channel whose channelType is 6.
                    for (int i = 0; i < labelBean.channelList.size(); i++) {
                        LabelBean.ChannelList channel = labelBean.channelList.get(i);
                        if (channel.channelType == 6) {
                            hasNovelChannel = true;
                            break;
                        }
                    }
                    // With a novel channel, the tab is shown, and the novel frame is shown only if
                    // tab 4 is already selected. Without one, both the tab and the frame are
                    // hidden.
                    if (hasNovelChannel) {
                        binding.tvTabNovel.setVisibility(View.VISIBLE);
                        if (selectedTab == 4) {
                            binding.flNovel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvTabNovel.setVisibility(View.GONE);
                        binding.flNovel.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * Switches the visible list frame and the tab text colors for indices 1 to 4.
     */
    public final void selectTab(int index) {
        // Re-selecting the current tab returns early. Because selectedTab starts at 1,
        // selectTab(1) does nothing until another tab has been chosen.
        if (index==selectedTab) return;
        selectedTab = index;
        // An index outside 1 to 4 is still stored in selectedTab but changes no views, and "更多"
        // then does nothing.
        if (index == 1) {
            binding.flHistory.setVisibility(View.VISIBLE);
            binding.flCollect.setVisibility(View.GONE);
            binding.flLike.setVisibility(View.GONE);
            binding.flNovel.setVisibility(View.GONE);
            binding.tvTabHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_selected));
            binding.tvTabCollect.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabNovel.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
        } else if (index == 2) {
            binding.flHistory.setVisibility(View.GONE);
            binding.flCollect.setVisibility(View.VISIBLE);
            binding.flLike.setVisibility(View.GONE);
            binding.flNovel.setVisibility(View.GONE);
            binding.tvTabHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabCollect.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_selected));
            binding.tvTabNovel.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
        } else if (index == 3) {
            binding.flHistory.setVisibility(View.GONE);
            binding.flCollect.setVisibility(View.GONE);
            binding.flLike.setVisibility(View.VISIBLE);
            binding.flNovel.setVisibility(View.GONE);
            binding.tvTabHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabCollect.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabNovel.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_selected));
        } else if (index == 4) {
            binding.flHistory.setVisibility(View.GONE);
            binding.flCollect.setVisibility(View.GONE);
            binding.flLike.setVisibility(View.GONE);
            binding.flNovel.setVisibility(View.VISIBLE);
            binding.tvTabHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabCollect.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselected));
            binding.tvTabNovel.setTextColor(ContextCompat.getColor(getActivity(),R.color.tab_selected));
            // Choosing the novel tab also sets the tab strip's horizontal scroll to 1500 px.
            binding.hsvTabsMine.setScrollX(1500);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource comes from this method. The binding type is fixed by the class's
        // generic parameters.
        return R.layout.fragment_mvvm_mine;
    }

    /**
     * The observers are registered before any load is started from this method. The avatar
     * listener set here is later replaced by updateLoginHeader when the device is online.
     */
    @Override
    public void initView() {

        observeData();
        // 注册卡片入口点击
        setupCardClicks();

        // 活动中心
        binding.rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MineColumn column = MineColumn.ActivityCenter;
                SensorEventReporter.trackMineClick( "活动中心", "活动中心", null, column, column, 6);

                // A null or empty config string shows the unavailable toast. A config without
                // activityCenterUrl throws inside the try, is printed, and opens nothing.
                String jsonString = CloudPrefs.getString3(getActivity(), "GlobalServiceActivities");
                String activityCenterUrl="";
                if(!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        activityCenterUrl = jsonObject.getString("activityCenterUrl");
                        ActivityCenterActivity.startWithUrl(activityCenterUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastHelper.showShortToastRes(R.string.activity_center_unavailable);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Opens the follow list with the extra "source" set to "我的页面".
        binding.renyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MineColumn column = MineColumn.MyFollow;
                SensorEventReporter.trackMineClick( "我的关注", "我的关注", null, column, column, 2);

                Intent intent=new Intent(getContext(), ActorFollowActivity.class);
                intent.putExtra("source","我的页面");
                getActivity().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The result feeds the userCoins observer that drives the red dot. onResume repeats this
        // load.
        viewModel.loadCoins();
        // 公告
        binding.flNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotice();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.rlNoticeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotice();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //头像点击
        binding.ivHeaderPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineColumn column = MineColumn.Header;
                SensorEventReporter.trackMineClick( "头像", null, null, column, column, 2);
                // A logged-out avatar click starts login with the argument 2000. Logged-in clicks
                // are only reported.
                if ("".equals((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) {
                    OneKeyLoginManager.getInstance().startLogin(2000);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 在线客服
        binding.flDiscoveryServiceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets one-key login instead of the customer service screen.
                MineColumn column = MineColumn.OnlineService;
                SensorEventReporter.trackMineClick( "在线客服", "在线客服", null, column, column, 9);
                if ("".equals((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) {
                    LoginUtils.oneKeyLogin(getActivity());
                }else{
                    Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 关于我们
        binding.rlUsIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the about screen without any login check.
                MineColumn column = MineColumn.AboutMe;
                SensorEventReporter.trackMineClick( "关于我们", "关于我们", null, column, column, 11);
                Intent intent = new Intent(getContext(), AboutActivity.class);
                getActivity().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //查询用户投诉与反馈接口入口
        refreshInquireComplain();
        //投诉与反馈点击进入
        binding.llcomplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //投诉与反馈入口
                ButtonClickTracker.reportFeedbackClick("我的","投诉与反馈",null,null,null,null);
                // The feedback click and page view are reported before the login check, so a
                // logged-out tap is counted too.
                PageViewTracker.reportChannelPageView("我的","投诉与反馈");
                if ("".equals((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) {
                    LoginUtils.oneKeyLogin(getActivity());
                }else{
                    Intent intent = new Intent(getContext(), ComplainActivity.class);
                    intent.putExtra("questionType","0");
                    getActivity().startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 设置
        binding.flSettingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens settings without any login check.
                MineColumn column = MineColumn.Setting;
                SensorEventReporter.trackMineClick( "设置", "设置", null, column, column, 1);
                ActivityUtils.startActivity(SettingActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 订单
        binding.flOrderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order screen opens whatever the login state.
                MineColumn column = MineColumn.OrderRechargeHistory;
                SensorEventReporter.trackMineClick( "订单充值记录", "订单充值记录", null, column, column, 8);
                String isLogin = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                Intent intent = new Intent(getContext(), OrderActivity.class);
                MineMvvmFragment.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each tab listener reports the click with that tab's column and value (4 to 7), then
        // calls selectTab. For the first three tabs, name and title come from the same string
        // resource.
        binding.tvTabHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = getString(R.string.mine_tab_history);
                String title = getString(R.string.mine_tab_history);
                MineColumn column = MineColumn.WatchHistoryCard;
                SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 4);
                selectTab(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.tvTabCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = getString(R.string.mine_tab_collect);
                String title = getString(R.string.mine_tab_collect);
                MineColumn column = MineColumn.MyCollectCard;
                SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 5);
                selectTab(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.tvTabLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = getString(R.string.mine_tab_like);
                String title = getString(R.string.mine_tab_like);
                MineColumn column = MineColumn.MyLikeCard;
                SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 6);
                selectTab(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvTabNovel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineColumn column = MineColumn.NovelCard;
                SensorEventReporter.trackMineClick("我的小说", "我的小说", column.getColumnName(), column, column, 7);
                selectTab(4);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //钱包入口
        binding.clCardWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wallet card opens no screen here. It reports a strategy hit with the
                // MINE_WALLET origin and posts RefreshEvent("个人中心账户") on the default EventBus for
                // subscribers to act on.
                BannerReporter.reportStrategyHit(
                        new StrategyHitEvent.Builder()
                                .setOrigin(FloatEntry.MINE_WALLET.getOriginName())
                                .build());
                EventBus.getDefault().post(new RefreshEvent("个人中心账户"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //刷新逻辑
        binding.statusErrorWatch.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onRetry() {
                // State 3 is the empty state the observers set. Its button reports a click and
                // switches MainActivity to the home tab, which needs the host activity to be a
                // MainActivity. Any other state reloads the list.
                if(binding.statusErrorWatch.getStateType() == 3){
                    String name = getString(R.string.mine_go_watch);
                    String title = getString(R.string.mine_go_watch);
                    MineColumn column = MineColumn.WatchHistoryCard;
                    SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 4);
                    ((MainActivity) getActivity()).selectHomeTab();
                }else{
                    refreshBrowsingHistory();
                }
            }
        });
        // Same rule for the collect list: state 3 goes to the home tab, and other states reload
        // the chase history.
        binding.statusErrorCollect.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onRetry() {
                if(binding.statusErrorCollect.getStateType() == 3) {
                    String name = getString(R.string.mine_go_watch);
                    String title = getString(R.string.mine_go_watch);
                    MineColumn column = MineColumn.MyCollectCard;
                    SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 5);
                    ((MainActivity) getActivity()).selectHomeTab();
                }
                else{
                    refreshChaseHistory();
                }
            }
        });
        binding.statusErrorLike.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onRetry() {
                // For the like list, state 3 calls selectMineTab on MainActivity instead of the
                // home tab.
                if(binding.statusErrorLike.getStateType() == 3){
                    String name = getString(R.string.mine_go_discover);
                    String title = getString(R.string.mine_go_discover);
                    MineColumn column = MineColumn.MyLikeCard;
                    SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 6);
                    ((MainActivity) getActivity()).selectMineTab();
                }else{
                    refreshLikeHistory();
                }
            }
        });
        binding.statusErrorNovel.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onRetry() {
                // For the novel list, state 3 posts HomeTabEvent(true) and then
                // ChannelClickEvent(6) on the EventBus instead of calling MainActivity.
                if(binding.statusErrorNovel.getStateType() == 3){
                    String name = getString(R.string.mine_go_discover);
                    String title = getString(R.string.mine_go_discover);
                    MineColumn column = MineColumn.NovelCard;
                    SensorEventReporter.trackMineClick(name, title, column.getColumnName(), column, column, 7);
                    // The two events are posted in this order: the home-tab event first, then the
                    // channel event.
                    EventBus.getDefault().post(new HomeTabEvent(true));
                    EventBus.getDefault().post(new ChannelClickEvent(6));
                }else{
                    refreshNovelHistory();
                }
            }
        });
    }

    public final void openNotice(){
        String jsonString = CloudPrefs.getString3(getActivity(), "GlobalServiceActivities");
        String activityCenterUrl="";
        // Only null is screened out here. An empty string reaches the JSONObject constructor,
        // which throws, and the exception is printed.
        if(jsonString!=null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                activityCenterUrl = jsonObject.getString("activityCenterUrl");
                //拼接公告路径
                activityCenterUrl+="notice";
                // "notice" is appended with no separator, so the configured url must already end
                // where the notice path can follow.
                ActivityCenterActivity.startWithUrl(activityCenterUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewModel.logout();
    }

    @Override
    public void initData() {
        // The adapters must exist before restoreCache, because list observers call setList on them
        // when cached data is delivered.
        initAdapters();
        viewModel.restoreCache();

        // The withdraw card's visibility follows the application's withdraw switch.
        binding.clCardWithdraw.setVisibility(MyApplication.getInstance().isWithdrawSwitch() ? View.VISIBLE : View.GONE);
   }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed stops refreshBannerAd from loading or restarting the banner while
        // paused.
        resumed = false;
        // Auto refresh stops only if a banner loader exists. refreshBannerAd restarts it when user
        // info arrives after resume.
        AdManager.getInstance().findBanner().ifPresent(FeedAdLoader::stopAutoRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.showTeenagerDialog(getActivity());
        // resumed is set before updateLoginHeader starts loadUserInfo, so the userInfo observer's
        // call to refreshBannerAd sees the page as active.
        resumed = true;
        //有未处理消息点
        if("已读".equals(CloudPrefs.getString3(MyApplication.context, "complainRead"))){
            // A locally read complaint hides the dot at once, without waiting for the complaint
            // query below.
            binding.viewComplainPoint.setVisibility(View.GONE);
        }
        // Global config is requested first. Its observer refreshes the member card, which needs
        // userInfo from the later user-info load to fill the texts and icons.
        refreshGlobalConfig();
        refreshInquireComplain();
        viewModel.loadCoins();
        //登陆后更新ui
        updateLoginHeader();
        //余额更新
        refreshBalance();
        //浏览、追剧、喜欢、小说记录刷新
        refreshBrowsingHistory();
        refreshChaseHistory();
        refreshLikeHistory();
        refreshNovelHistory();

        SensorSingle.getInstance().trackPageExposure(MainTab.MineTab, PageViewEvent.MinePageView);

        String oaid = MmkvUtils.getString("AndroidOAID", "");
        String androidId = CloudPrefs.getString3(MyApplication.context, "AndroidId");
        // Logs the stored userId, androidId and OAID under the EasyHttp tag each time the page
        // resumes.
        Log.i("EasyHttp", "UserId=" + CloudPrefs.getString3(requireActivity(), "userId"));
        Log.i("EasyHttp", "androidId: " + androidId + ",androidOAID:" + oaid);
    }

    public final void refreshBannerAd() {
        // The user-info observer calls this whenever new user info arrives, so it returns at once
        // while paused.
        if(!resumed) return;// 页面不在前台时不处理

        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfigBean = AdConfigHelper.findAdConfig("my_banner");
        // A banner is considered only for non-members (isMemberTerminate true) when a "my_banner"
        // config exists and AdConfigHelper allows ads for it. Otherwise the container is hidden.
        if (userInfo.isMemberTerminate() && EmptyChecker.isNotEmpty(adConfigBean) && AdConfigHelper.canShowAds("my_banner")){
            // A hidden container means no banner was shown yet, so a fresh load starts.
            // loadBannerAd re-checks the ad id and member status.
            if (binding.adBannerContainer.getVisibility() == View.GONE) {
                // 首次显示：加载广告
                loadBannerAd(adConfigBean);
            } else if (binding.adBannerContainer.getChildCount() <= 0) {
                // A visible but empty container is hidden, so the next call takes the load branch.
                // For example, a failed view result followed by another user-info update causes
                // one hide, then a reload.
                binding.adBannerContainer.setVisibility(View.GONE);
            } else {
                // 已显示：有横幅实例时继续使用，否则重新加载
                Optional<FeedAdLoader> optionalFeedAdLoader = AdManager.getInstance().findBanner();
                // A visible banner is reused: if AdManager still holds a banner loader its auto
                // refresh resumes (after onPause stopped it), and if not a new load starts.
                if (!optionalFeedAdLoader.isPresent()) {
                    loadBannerAd(adConfigBean);
                } else {
                    optionalFeedAdLoader.get().startAutoRefresh();
                }
            }
        }else{
            // Members, missing config or disallowed ads hide the container. The loaded view stays
            // inside it as a child.
            binding.adBannerContainer.setVisibility(View.GONE);
        }
    }


    // 刷新投诉与反馈接口
    public final void refreshInquireComplain() {
        // The result goes to the inquireComplain observer, which sets the complaint red dot.
        viewModel.loadInquireComplain();
    }

    public void refreshGlobalConfig() {
        // The result is signaled through globalConfigState, and a true value makes the observer
        // call updateMemberCard.
        viewModel.loadGlobalConfig();
    }

}
