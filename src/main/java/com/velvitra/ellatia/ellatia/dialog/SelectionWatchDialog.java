/*
 * Dialog anchored to the bottom of the screen for picking an episode of a drama series, toggling
 * its follow state, and sending a pick on a locked episode into an ad, member, coin or recharge
 * flow. The constructor builds every view through getView, while names, counts, the current
 * RecordsBean and the fragment arrive later through setInitData, which has to run before the
 * follow button is tapped. A row of ten-episode frames and the episode list stay in step: tapping
 * a frame scrolls the list, and scrolling the list moves newPager. An episode tap dismisses the
 * dialog and moves the activity's pager, then chains TopUpApi with a balance or unlock-count
 * request whose answer picks the popup or unlock call on DramaSeriesActivity. Follow changes are
 * announced through EventBus, and the dialog hears the cancel confirmation only between show and
 * dismiss.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollectionUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.ExplanatoryEpisodeApi;
import com.velvitra.ellatia.http.api.TopUpApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DetailsUnlockEpisodesEvent;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;
import com.velvitra.ellatia.ellatia.NewUsersContinuouslyUnlockTheSeriesApi;
import com.velvitra.ellatia.ellatia.adapter.EpisodeFrameAdapter;
import com.velvitra.ellatia.ellatia.bean.PaymentBean;
import com.velvitra.ellatia.ellatia.event.PlayEvent;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchEvent;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchPopup;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.ascreen.TheaterBingWatchEvent;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.utils.ScreenUtils;

public class SelectionWatchDialog extends Dialog implements OnHttpListener {
    private RecyclerView selectionEpisodeFrameRecyclerview;
    private RecyclerView selection_anthology_recyclerview;
    /**
     * Public and also returned by getAnthologyAdapter; it is built once in getView over the list
     * copied in the constructor, so later setInitData calls only ask it to redraw that same list.
     */
    public SelectionWatchAdapter anthologyAdapter;
    /**
     * Frame currently chosen in the episode-frame row; starts null, becomes the first section when
     * bean is non-null, then follows frame taps and list scrolling, and is readable through
     * getNewPager.
     */
    private NewPager newPager = null;
    private String videoName;
    private int episodeNo;
    private int total;
    private TextView selectDialogName;
    private TextView selectDialogGj;
    /**
     * List handed in by setInitData and stored by reference; follow changes write isChase on its
     * first element, and the member popups index it with the anthology adapter position.
     */
    private List<WatchEpisodeBean.RecordsBean> records;
    WatchEpisodeBean bean;
    private WatchEpisodeBean data;
    /**
     * Own copy of the constructor's list, filled once; it backs the anthology adapter, which is
     * why the constructor copies it before calling getView.
     */
    private List<WatchEpisodeBean.RecordsBean> list = new ArrayList<>();
    private DramaSeriesActivity dramaSeriesActivity;
    private RelativeLayout selectionBingWatch;
    private String isCollect;
    /**
     * Episode record taken from the fragment in setInitData; the follow button reads and writes
     * its isChase, where "0" means not followed, and cancelBingWatch uses its video ID.
     */
    private WatchEpisodeBean.RecordsBean recordsBean;
    private AppBarLayout selection_appbar;
    private ImageView selectionNo;
    private ImageView selectionOk;
    public DramaSeriesFragment dramaSeriesFragment;
    /**
     * Ad and recharge template from the last TopUpApi answer for a locked episode; its isAd and
     * isCharge flags pick which follow-up request runs.
     */
    private PaymentBean templateData;
    private boolean validFlag;
    /**
     * Remaining continuous unlocks; only refreshed when the unlock-series answer has validFlag
     * true, otherwise it keeps its previous value.
     */
    private int leftCount;
    private String video_rechargeTemplateId;
    /**
     * Coin balance from the latest UserinformationApi answer, compared against the picked
     * episode's gold price.
     */
    private int mcoinAccount;

    private PageBean pageBean = new PageBean();


    /**
     * The list is copied before the views are built because getView creates the anthology adapter
     * from this.list. setContentView runs here, so videoName, episodeNo and total are still null,
     * 0 and 0 when getView fills the heading, which reads as episode 0 of 0 until setInitData
     * overwrites it.
     */
    public SelectionWatchDialog(DramaSeriesActivity dramaSeriesActivity, WatchEpisodeBean bean, List<WatchEpisodeBean.RecordsBean> list) {
        super(dramaSeriesActivity, R.style.CustomProgressDialog);
        this.dramaSeriesActivity = dramaSeriesActivity;
        this.bean = bean;
        this.list.clear();
        this.list.addAll(list);
        setContentView(getView());
    }

    public NewPager getNewPager() {
        return newPager;
    }

    public SelectionWatchAdapter getAnthologyAdapter() {
        return anthologyAdapter;
    }

    /**
     * Stores the value and shows it on the icons; the null check only matters if the layout has no
     * selection_no view, since getView assigns it during construction.
     */
    public void setIsCollect(String isCollect1) {
        this.isCollect = isCollect1;
        if (null != selectionNo) {
            setIsChase(isCollect);
        }

    }

    /**
     * Supplies the data getView could not have at construction time. The text views already exist,
     * so they are updated directly; episode 3 of 40 gives the heading 正在播放第3集 . 共40集. The
     * fragment's RecordsBean becomes the follow target and its isChase drives the icons, so
     * dramaSeriesFragment must be non-null here.
     */
    public void setInitData(String videoName, int episodeNo, int total, DramaSeriesFragment dramaSeriesFragment, List<WatchEpisodeBean.RecordsBean> records, DramaSeriesActivity dramaSeriesActivity) {
        this.videoName = videoName;
        this.episodeNo = episodeNo;
        this.total = total;
        this.records = records;
        this.dramaSeriesFragment = dramaSeriesFragment;
        this.dramaSeriesActivity = dramaSeriesActivity;
        if (null != anthologyAdapter) {
            // Only asks the adapter to redraw; the records passed to this method are not handed to
            // it.
            anthologyAdapter.notifyDataSetChanged();
        }
        if (null != selectDialogName) {
            selectDialogName.setText(videoName);
            selectDialogGj.setText("正在播放第" + episodeNo + "集 . " + "共" + total + "集");
        }
        recordsBean = dramaSeriesFragment.getRecordsBean();
        setIsChase(dramaSeriesFragment.getRecordsBean().getIsChase());
    }

    public WatchEpisodeBean getData() {
        return data;
    }

    /**
     * Inflates the layout with no parent, wires every listener and sizes the window. It runs from
     * the constructor, before setInitData, so the listeners read recordsBean, records and
     * dramaSeriesFragment only when they fire.
     */
    private View getView() {
        View view = LayoutInflater.from(dramaSeriesActivity).inflate(R.layout.selection_dialog, null);
        selectionEpisodeFrameRecyclerview = view.findViewById(R.id.selection_episode_frame_recyclerview);
        selection_anthology_recyclerview = view.findViewById(R.id.selection_anthology_recyclerview);
        selectDialogName = view.findViewById(R.id.select_dialog_name);
        selectionBingWatch = view.findViewById(R.id.selection_bingwatch);
        selection_appbar = view.findViewById(R.id.selection_appbar);
        selectionNo = view.findViewById(R.id.selection_no);
        selectionOk = view.findViewById(R.id.selection_ok);
        // 点击追剧或取消追剧
        selectionBingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any isChase other than "0", including null, falls to the else branch. The 3
                // passed to CancelBingWatchPopup there is the same status value
                // onCancelBingWatchEvent checks before it calls cancelBingWatch.
                if ("0".equals(recordsBean.getIsChase())){
                    // 发送POST请求以追剧
                    EasyHttp.post(dramaSeriesActivity)
                            // 创建一个BingWatchApi对象，并将视频ID作为参数传递
                            .api(new BingWatchApi(recordsBean.getVideoId()))
                            .request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(dramaSeriesActivity) {
                                @Override
                                public void onHttpSuccess(HttpData<BingWatchApi.Bean> result) {
                                    // super.onHttpSuccess lets the HttpCallbackProxy pass the
                                    // result on to the activity it wraps before this dialog
                                    // reacts.
                                    super.onHttpSuccess(result);
                                    try {
                                        // 判断请求是否成功
                                        if (Objects.equals(200, result.getCode())) {
                                            // Nothing is updated when records is empty, even on
                                            // code 200; otherwise the first record, the
                                            // RecordsBean, the fragment and both icons all switch
                                            // to "1", and two EventBus events carry the new state
                                            // to the details and theater screens.
                                            if (CollectionUtil.isNotEmpty(records)) {
                                                records.get(0).setIsChase("1");
                                                EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(records));
                                                //更新剧详页追剧状态
                                                EventBus.getDefault().post(new TheaterBingWatchEvent(recordsBean.getVideoId(), "1"));
                                                recordsBean.setIsChase("1");

                                                dramaSeriesFragment.setChaseState("1");
                                                dramaSeriesFragment.setIsChase();
                                                selectionNo.setVisibility(View.GONE);
                                                selectionOk.setVisibility(View.VISIBLE);
                                                new XPopup.Builder(dramaSeriesActivity)
                                                        .dismissOnTouchOutside(true)
                                                        .shadowBgColor(dramaSeriesActivity.getColor(R.color.transparent))
                                                        .asCustom(new BingWatchSuccessPopup(dramaSeriesActivity))
                                                        .show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Exceptions thrown in the success handler are only
                                        // logged, so the icons and records keep whatever state
                                        // they had reached.
                                        Log.e("请求接口失败", String.valueOf(e.getMessage()));
                                    }
                                }

                            });
                }else {
                    //弹出确认弹窗
                    new XPopup.Builder(dramaSeriesActivity).dismissOnTouchOutside(true)
                            .asCustom(new CancelBingWatchPopup(dramaSeriesActivity, 3, null, null,0, null))
                            .show();
                }

            }
        });
        // videoName is normally still null at this point, which is why setInitData sets this text
        // again once the real values arrive.
        selectDialogName.setText(videoName);
        selectDialogGj = view.findViewById(R.id.select_dialog_jj);
        selectDialogGj.setText("正在播放第" + episodeNo + "集 . " + "共" + total + "集");
        anthologyAdapter = new SelectionWatchAdapter(dramaSeriesActivity, list, dramaSeriesActivity);
        selection_anthology_recyclerview.setAdapter(anthologyAdapter);
        anthologyAdapter.notifyDataSetChanged();
        // The frame row, the list's layout manager and both click listeners are only set up when
        // bean is non-null; without bean the anthology RecyclerView never gets a
        // LinearLayoutManager.
        if (null != bean) {
            // Sections are built from bean's total with a size of 10, the same 10 used below to
            // turn a frame position into a list index; get(0) expects at least one section.
            List<NewPager> videoSection = NewPager.getVideoSection(bean.getTotal(), 10);
            newPager = videoSection.get(0);
            // The frame adapter receives this dialog and is redrawn after each newPager change.
            EpisodeFrameAdapter episodeFrameAdapter = new EpisodeFrameAdapter(this, videoSection);
            selectionEpisodeFrameRecyclerview.setAdapter(episodeFrameAdapter);
            episodeFrameAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // A bottom above zero means the app bar is at least partly shown, so it gets
                    // collapsed; a fully collapsed bar gets expanded again, animated either way.
                    boolean anthologyRecyclerviewMove = selection_appbar.getBottom() > 0;
                    selection_appbar.setExpanded(!anthologyRecyclerviewMove, true);
                    NewPager item = (NewPager) adapter.getItem(position);
                    newPager = item;
                    // Frame position to first list index, assuming ten episodes per frame:
                    // position 3 gives index 30, which scrollToPositionWithOffset pins to the top
                    // with no offset. The zero case of the ternary gives the same result as 0 *
                    // 10.
                    int scrollY = position == 0 ? 0 : position * 10;
                    // 获取底部RecyclerView的布局管理器并尝试滚动到特定位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) selection_anthology_recyclerview.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(scrollY, 0);
                    }
                    // Redraws the frame row against the newly assigned newPager.
                    adapter.notifyDataSetChanged();
                }
            });
            // Built with the application context, and set before any tap can reach the frame
            // listener's getLayoutManager call.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.context);
            selection_anthology_recyclerview.setLayoutManager(linearLayoutManager);
            selection_anthology_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Both lookups return RecyclerView.NO_POSITION, which is -1, when no item is
                    // fully visible.
                    int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition(); // 第一个完全可见条目位置
                    int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition(); //最后一个完全可见条目位置
                    // A section becomes current when the top fully visible index equals its start
                    // or the bottom one equals its end; with several matches the last section in
                    // the list wins, and with none newPager keeps its value. The frame row is
                    // redrawn on every scroll callback either way.
                    for (int i = 0; i < videoSection.size(); i++) {
                        if (firstItemPosition == videoSection.get(i).getStart() || lastItemPosition == videoSection.get(i).getEnd()) {
                            newPager = videoSection.get(i);
                        }
                    }
                    episodeFrameAdapter.notifyDataSetChanged();
                }
            });
            anthologyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The dialog closes first, which also unregisters it from EventBus, before the
                    // template request starts.
                    dismiss();
                    // item comes from the anthology adapter's list, while the member popups below
                    // use records.get(position) from setInitData with the same position.
                    WatchEpisodeBean.RecordsBean item = (WatchEpisodeBean.RecordsBean) adapter.getItem(position);
                    // 发送POST请求，按视频ID查询广告及充值模板
                    EasyHttp.post(dramaSeriesActivity)
                            .api(new TopUpApi(item.getVideoId()))
                            // 请求成功后执行的回调方法
                            .request(new HttpCallbackProxy<HttpData<PaymentBean>>(dramaSeriesActivity) {
                                @Override
                                public void onHttpSuccess(HttpData<PaymentBean> result) {
                                    super.onHttpSuccess(result);
                                    try {
                                        // 当根据集播页的视频ID调取广告及充值模板接口请求成功后,判断相关模板的投放情况
                                        if (Objects.nonNull(dramaSeriesActivity.vPager)) {
                                            boolean noLockStatus = false;
                                            noLockStatus = item.isLockFlag();
                                            // Episode numbers start at 1 and pager pages at 0, so
                                            // episode 5 moves the pager to page 4, without smooth
                                            // scrolling, before the lock is checked.
                                            dramaSeriesActivity.vPager.setCurrentItem(item.getEpisodeNo() - 1, false);
                                            Log.e("是否带锁", noLockStatus + "");
                                            // Unlocked episodes only close the dialog in the else
                                            // branch; locked ones with publishStatus "1" stop
                                            // right after the pager move, with no pause and no
                                            // popup.
                                            if (noLockStatus) {
                                                //是否审核
                                                if ("1".equals(item.getPublishStatus())) {
                                                    return;
                                                }
                                                //暂停播放
                                                if (null != dramaSeriesFragment.getTtVideoEngine()) {
                                                    // Playback pauses before any unlock flow starts;
                                                    // dramaSeriesFragment must be non-null here even
                                                    // though later branches check it again.
                                                    dramaSeriesFragment.getTtVideoEngine().pause();
                                                }
                                                templateData = result.getData();
                                                Log.e("广告状态", templateData.getIsAd() + "");
                                                Log.e("充值模板状态", templateData.getIsCharge() + "");
                                                // isAd and isCharge pick one of three flows: ad only
                                                // asks for the new-user continuous unlock count,
                                                // charge only compares the balance with the price,
                                                // and both compares the balance and falls back to
                                                // the ad popup when short. Any other pair, such as 0
                                                // and 0, leaves the episode paused with no popup.
                                                if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 0) {
                                                    EasyHttp.post(dramaSeriesActivity)
                                                            .api(new NewUsersContinuouslyUnlockTheSeriesApi(item.getVideoId()))
                                                            .request(new HttpCallbackProxy<HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean>>(dramaSeriesActivity) {
                                                                @Override
                                                                public void onHttpSuccess(HttpData<NewUsersContinuouslyUnlockTheSeriesApi.Bean> response) {
                                                                    super.onHttpSuccess(response);
                                                                    try {
                                                                        // validFlag and leftCount are saved in fields;
                                                                        // leftCount is only read below while validFlag is
                                                                        // true.
                                                                        validFlag = response.getData().isValidFlag();
                                                                        if (validFlag) {
                                                                            //剩余连续解锁次数
                                                                            leftCount = response.getData().getLeftCount();
                                                                        }
                                                                        Log.d("呵呵呵呵呵", dramaSeriesActivity.isValidFlag() + "===========" + dramaSeriesActivity.getTotalUnlockNumber() + "--------------" + dramaSeriesActivity.getContinuousUnlocking());
                                                                        // Valid with unlocks left shows member popup type 1
                                                                        // when the activity's continuous unlock count is
                                                                        // exactly 3, else the ad unlock popup; valid with
                                                                        // none left shows member popup type 2; not valid
                                                                        // shows the ad unlock popup. Both ad-popup paths
                                                                        // pause the fragment's engine after showing.
                                                                        if (validFlag) {
                                                                            if (leftCount != 0) {
                                                                                if (dramaSeriesActivity.getContinuousUnlocking() == 3) {
                                                                                    dramaSeriesActivity.showMemberPopup(1, records.get(position));
                                                                                    dramaSeriesActivity.getMemberPopup().show();
                                                                                    Log.i("呵呵呵呵", "不带苦练弹窗");
                                                                                } else {
                                                                                    //正常弹窗
                                                                                    dramaSeriesActivity.adUnlockPopupShow(templateData, item, SelectionWatchDialog.this, bean, false).show();
                                                                                    if (null != dramaSeriesFragment) {
                                                                                        if (null != dramaSeriesFragment.getTtVideoEngine()) {
                                                                                            dramaSeriesFragment.getTtVideoEngine().pause();
                                                                                        }
                                                                                    }
                                                                                    Log.i("呵呵呵呵", "正常弹窗");
                                                                                }
                                                                            } else {
                                                                                // The null checks guard the type 2 popup; a position
                                                                                // past the end of records makes get throw, which the
                                                                                // catch below logs.
                                                                                if (Objects.nonNull(records) && Objects.nonNull(dramaSeriesActivity) && Objects.nonNull(records.get(position))) {
                                                                                    Log.i("呵呵呵呵", "哭脸弹窗");
                                                                                    dramaSeriesActivity.showMemberPopup(2, records.get(position));
                                                                                    dramaSeriesActivity.getMemberPopup().show();

                                                                                }

                                                                            }
                                                                        } else {
                                                                            dramaSeriesActivity.adUnlockPopupShow(templateData, item, SelectionWatchDialog.this, bean, false).show();
                                                                            Log.i("呵呵呵呵", "正常弹窗");
                                                                            if (null != dramaSeriesFragment) {
                                                                                if (null != dramaSeriesFragment.getTtVideoEngine()) {
                                                                                    dramaSeriesFragment.getTtVideoEngine().pause();
                                                                                }
                                                                            }
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Log.e("推广新用户查询连续解锁信息接口请求异常", String.valueOf(e.getMessage()));
                                                                    }
                                                                }
                                                            });
                                                } else if (templateData.getIsAd() == 0 && templateData.getIsCharge() == 1) {
                                                    //请求用户信息余额
                                                    EasyHttp.post(dramaSeriesActivity).api(new UserinformationApi())
                                                            .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(dramaSeriesActivity) {
                                                                @Override
                                                                public void onHttpSuccess(HttpData<UserinformationApi.Bean> response) {
                                                                    super.onHttpSuccess(response);
                                                                    try {
                                                                        // The balance lands in a field; the local episodeNo
                                                                        // below holds the episode's gold price, not an
                                                                        // episode number, and shadows the field of the same
                                                                        // name.
                                                                        mcoinAccount = response.getData().getMcoinAccount();

                                                                        Log.i("用户信息余额查询余额  ", response.getData().getMcoinAccount() + "-----" + item.getGold());
                                                                        int episodeNo = item.getGold();
                                                                        Log.i(" //当前集数 所需金币", episodeNo + "");

                                                                        // Example: a balance of 30 against a price of 50 is
                                                                        // short. When short with the charge-tips switch on,
                                                                        // an empty isLogin value brings the recharge prompt
                                                                        // plus the payment dialog, and a non-empty one goes
                                                                        // through search; with the switch off,
                                                                        // showPaymentWatchDialog runs and search follows. An
                                                                        // equal or larger balance unlocks directly.
                                                                        if (mcoinAccount < episodeNo) {
                                                                            String token = (String) SPUtil.get(MyApplication.context, "isLogin", "");

                                                                            if (response.getData().isChargeTipsSwitch()) {
                                                                                if ("".equals(token)) {
                                                                                    dramaSeriesActivity.rechargePromptPopupShow().show();
                                                                                    dramaSeriesActivity.showPaymentWatchDialog(item.getVideoId(), item.getId(), dramaSeriesFragment, item.getGold());
                                                                                } else {
                                                                                    search(item);
                                                                                }
                                                                            } else {
                                                                                dramaSeriesActivity.showPaymentWatchDialog(item.getVideoId(), item.getId(), dramaSeriesFragment, item.getGold());
                                                                                search(item);
                                                                            }
                                                                        } else {
                                                                            // With enough coins the dialog closes, the debit-tip
                                                                            // check runs on recordsBean rather than on the
                                                                            // picked item, and ExplanatoryEpisodeApi spends
                                                                            // item's gold on item's ID.
                                                                            dismiss();
                                                                            Log.i("余额够不够", "余额够");
                                                                            //借贷弹窗
                                                                            dramaSeriesActivity.judgeIsDebitTips(recordsBean);

                                                                            // 发送POST请求以解锁剧集
                                                                            EasyHttp.post(dramaSeriesActivity)
                                                                                    // 创建一个ExplanatoryEpisodeApi对象，并将剧集ID、视频ID和金币作为参数传递
                                                                                    .api(new ExplanatoryEpisodeApi(item.getId(), item.getVideoId(), item.getGold()))
                                                                                    // 请求成功后执行的回调方法
                                                                                    .request(new HttpCallbackProxy<HttpData<ExplanatoryEpisodeApi.Bean>>(dramaSeriesActivity) {
                                                                                        @Override
                                                                                        public void onHttpSuccess(HttpData<ExplanatoryEpisodeApi.Bean> result) {
                                                                                            super.onHttpSuccess(result);
                                                                                            try {
                                                                                                // On success a PlayEvent is posted for page index
                                                                                                // episodeNo - 1, so episode 7 gives page 6; the
                                                                                                // remaining arguments are fixed values.
                                                                                                if (Objects.equals(200, 200)) {
                                                                                                    // 发送一个PlayEvent事件
                                                                                                    EventBus.getDefault().post(new PlayEvent(item.getEpisodeNo() - 1, false, 1, false, 0, false, 0, false, false));
                                                                                                }
                                                                                            } catch (Exception e) {
                                                                                                Log.e("解锁异常", String.valueOf(e.getMessage()));
                                                                                            }
                                                                                        }
                                                                                    });
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Log.e("用户信息 余额查询接口请求异常", String.valueOf(e.getMessage()));
                                                                    }
                                                                }
                                                            });
                                                } else if (templateData.getIsAd() == 1 && templateData.getIsCharge() == 1) {
                                                    //请求用户信息余额
                                                    EasyHttp.post(dramaSeriesActivity).api(new UserinformationApi())
                                                            .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(dramaSeriesActivity) {
                                                                @Override
                                                                public void onHttpSuccess(HttpData<UserinformationApi.Bean> response) {
                                                                    super.onHttpSuccess(response);
                                                                    try {
                                                                        //  请求用户信息余额成功后,判断用户的余额是否不足当前剧集所需金币数
                                                                        mcoinAccount = response.getData().getMcoinAccount();
                                                                        int episodeNo = item.getGold();
                                                                        // A short balance falls back to the ad unlock popup
                                                                        // here instead of a payment dialog; otherwise the
                                                                        // unlock is left to the activity's unlockEpisodes
                                                                        // with the fetched balance.
                                                                        if (mcoinAccount < episodeNo) {
                                                                            dramaSeriesActivity.adUnlockPopupShow(templateData, item, SelectionWatchDialog.this, bean, false).show();
                                                                        } else {
                                                                            dismiss();
                                                                            //借贷弹窗
                                                                            dramaSeriesActivity.judgeIsDebitTips(recordsBean);
                                                                            //	调用unlockEpisodes方法，传入剧集信息和用户的余额
                                                                            dramaSeriesActivity.unlockEpisodes(item, mcoinAccount);
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Log.e("用户信息 余额查询接口请求异常", String.valueOf(e.getMessage()));
                                                                    }
                                                                }
                                                            });
                                                }
                                            } else {
                                                dismiss();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Exceptions while handling the template answer end up
                                        // here; the nested requests have their own try blocks
                                        // because their callbacks run later.
                                        Log.e("调取查询短剧广告及充值模板接口请求异常", String.valueOf(e.getMessage()));
                                    }
                                }
                            });
                }
            });
        }
        // Initial window sizing: screen width minus 22 dp, anchored to the bottom with dialogAnim
        // transitions; show() later replaces this width with the full screen width.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(dramaSeriesActivity) - ScreenUtils.dpToPx(dramaSeriesActivity, 22);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
        return view;
    }

    /**
     * Drops the follow on the server for recordsBean's video. On code 200 it sets records[0],
     * recordsBean and the fragment to "0", posts the theater and details events and flips the
     * icons before the toast. If records is empty or null, get(0) throws inside the try, so only
     * the log line runs and nothing is updated; setInitData has to have run first.
     */
    public void cancelBingWatch() {
        // 使用EasyHttp框架发起一个POST请求来取消追剧
        EasyHttp.post(dramaSeriesActivity)
                // 创建一个UnBingWatchApi对象，并将视频ID作为参数传递
                .api(new UnBingWatchApi(recordsBean.getVideoId()))
                // 设置请求的回调代理
                .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(dramaSeriesActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {
                        // 请求成功后执行的回调方法
                        super.onHttpSuccess(result);
                        try {
                            // 判断请求是否成功
                            if (Objects.equals(200, result.getCode())) {
                                records.get(0).setIsChase("0");
                                EventBus.getDefault().post(new TheaterBingWatchEvent(recordsBean.getVideoId(), "0"));
                                EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(records));
                                // 设置Fragment的追剧状态为0,并刷新UI
                                dramaSeriesFragment.setChaseState("0");

                                recordsBean.setIsChase("0");
                                dramaSeriesFragment.setIsChase();
                                selectionNo.setVisibility(View.VISIBLE);
                                selectionOk.setVisibility(View.GONE);
                                // 显示一个Toast消息，提示用户追剧已取消
                                new StyleableToast.Builder(MyApplication.context)
                                        .text("已取消追剧")
                                        .iconStart(R.mipmap.bingwatchcancel)
                                        .cornerRadius(6)
                                        .textSize(16)
                                        .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                                        .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                                        .show();
                            }
                        } catch (Exception e) {
                            // 如果请求过程中发生异常，打印异常信息
                            Log.e("取消追剧请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Only the exact string "1" shows the followed icon; "0", null or any other value shows the
     * not-followed one. Both views must exist, which getView ensures during construction.
     */
    private void setIsChase(String isChase) {
        if ("1".equals(isChase)) {
            selectionNo.setVisibility(View.GONE);
            selectionOk.setVisibility(View.VISIBLE);
        } else {
            selectionNo.setVisibility(View.VISIBLE);
            selectionOk.setVisibility(View.GONE);
        }
    }


    /**
     * Gets the payment dialog from the activity and, only if it is not already showing, fetches
     * user info to decide how to show it. Both branches show it; with the charge-tips switch on
     * and an empty isLogin value, the recharge prompt is added and showPaymentWatchDialog is
     * called once more. When the dialog is already showing, nothing is requested.
     */
    private void search(WatchEpisodeBean.RecordsBean item) {
        //显示充值界面
        PaymentWatchDialog paymentWatchDialog = dramaSeriesActivity.showPaymentWatchDialog(item.getVideoId(), item.getId(), dramaSeriesFragment, item.getGold());
        if (!paymentWatchDialog.isShowing()) {
            // 请求用户信息
            EasyHttp.post(dramaSeriesActivity).api(new UserinformationApi())
                    .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(dramaSeriesActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                            super.onHttpSuccess(result);
                            try {
                                // 请求成功后，判断是否开启充值提示
                                if (result.getData().isChargeTipsSwitch()) {
                                    paymentWatchDialog.show();
                                    String token = (String) SPUtil.get(MyApplication.context, "isLogin", "");
                                    if ("".equals(token)) {
                                        dramaSeriesActivity.rechargePromptPopupShow().show();
                                        dramaSeriesActivity.showPaymentWatchDialog(item.getVideoId(), item.getId(), dramaSeriesFragment, item.getGold());
                                    }
                                } else {
                                    paymentWatchDialog.show();
                                }
                            } catch (Exception e) {
                                Log.e("充值提示弹窗开关接口异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
        }
    }

    /**
     * Acts only on status 3, the value the cancel popup in getView is created with, and only when
     * the event reports the cancel as confirmed. Delivery happens on the main thread and only
     * while the dialog is registered, between show and dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelBingWatchEvent(CancelBingWatchEvent event) {
        Log.e("呃呃呃呃呃","1111");

        if (Objects.equals(3, event.getStatues())){
            if (event.isCancel()){
                Log.i("取消追剧","2222");
                cancelBingWatch();
            }
        }
    }


    @Override
    public void show() {
        // Registration is guarded because show can run more than once, while dismiss unregisters
        // every time.
        super.show();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Replaces the narrower width set in getView with the full display width on every show.
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = getScreenWidth(dramaSeriesActivity);//设置宽度
        getWindow().setAttributes(layoutParams);
    }

    /**
     * context must be an Activity, or the cast fails; returns the display width in pixels.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics displayMetric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetric);
        return displayMetric.widthPixels;
    }

    /**
     * Unregisters from EventBus whenever the dialog closes, so onCancelBingWatchEvent stops
     * receiving events until the next show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        for (int i = 0; i < dramaSeriesActivity.records.size(); i++) {
            WatchEpisodeBean.RecordsBean recordsBean = dramaSeriesActivity.records.get(i);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 计算分页范围
     *
     * @param totalElementSizes 总元素数
     * @return 输出分页范围
     */
    public static List<String> calculateRanges(int totalElementSizes) {
        List<String> results = new ArrayList<>();
        for (int i = 1; i <= totalElementSizes; i += 10) {
            results.add(i + "-" + Math.min(i + 9, totalElementSizes));
        }
        return results;
    }


    @Override
    public void onHttpSuccess(@NonNull Object result) {

    }

    @Override
    public void onHttpFail(@NonNull Exception e) {

    }

}
