/*
 * Shows a swipeable ViewPager2 feed of video pages, one RecommendEllaTiaFragment per record
 * returned by PageuerySkitsApi, with placeholder ad pages spliced in every DrawScreenAdEpisodeNo
 * positions. initData either runs a tourist login to obtain a bearer token or goes straight to
 * refreshVideoList, which checks for an app update and requests page 1 through getVideoList.
 * Selecting the last loaded page requests the next page, which is appended. The lists fragments,
 * videoFragmentList and records are kept index-aligned, so one pager position picks the same entry
 * in each. EventBus handlers keep the like and chase flags of loaded records in step with other
 * screens, and the lifecycle methods pause or resume the video engine of the current page.
 */
package com.velvitra.ellatia.ellatia.Recommend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentRecommendBinding;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.model.home.TheaterFragment;
import com.velvitra.ellatia.model.settings.UnloginEvent;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.model.util.event.IsBingWatchEvent;
import com.velvitra.ellatia.model.util.event.IsLikeEvent;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import event.CollectChangeEvent;
import com.velvitra.ellatia.view.update.UpdateAppPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.api.UpdateApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import app.ui.util.NetworkUtils;
import com.velvitra.ellatia.utils.ScreenUtils;

/**
 * Implements OnHttpListener so the fragment itself can be the listener handed to each
 * HttpCallbackProxy created below.
 */
public class RecommendFragment extends BaseFragmentVB<FragmentRecommendBinding>
        implements OnHttpListener {
    /**
     * Request code sent with the POST_NOTIFICATIONS permission request in initData.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    public static volatile Integer
            DRAWSCREENADEPISODENO;
    /**
     * The chained assignment in this initializer sets both POSITIONSTATIC and
     * DRAWSCREENADEPISODENO to 0 when the class is loaded.
     */
    private static volatile Integer POSITIONSTATIC =
            DRAWSCREENADEPISODENO = 0;
    /**
     * Same pager as the binding's vPagerWatch, cached in initView; the EventBus handlers read the
     * current item through this field, so they rely on initView having run.
     */
    public ViewPager2 vPagerWatch;
    /**
     * Cached copy of the "Switch" preference, assigned inside the if condition in initData.
     */
    private boolean aSwitch;
    /**
     * Most recent preload source built in getVideoList; each pass of the loop overwrites it after
     * adding it to the source list.
     */
    private VidPlayAuthTokenSource build;
    private String androidId = null;
    /**
     * Page that onResume last found at the current pager position; onResume plays or pauses it,
     * and both update popups receive it as an argument.
     */
    private RecommendEllaTiaFragment
            recommendEllaTiaFragment;
    /**
     * A new adapter over the fragments list is created in clearGoableList on every first-page
     * load; appended pages are reported to it through notifyItemRangeInserted.
     */
    private RecommendAdapter fragmentAdapter;
    /**
     * Set to true before either kind of update popup is shown, and while it stays true onResume
     * does not start playback; in this class only setUpdateApp can set it back to false.
     */
    private boolean isUpdateApp = false; // 更新弹窗是否已弹出
    private boolean isseven;
    /**
     * Page number sent to PageuerySkitsApi: 1 on refresh, incremented when the last page is
     * selected, and reset to 0 once it equals the server's page count.
     */
    private int pageNum;
    /**
     * Popup interval in milliseconds, computed from the server's popupFrequency counted in days.
     */
    private long valid;
    private Integer count = 4;
    // 推荐探头片列表
    List<RecommendEllaTiaFragment> fragments = new ArrayList<>();

    public boolean isUpdateApp() {
        return isUpdateApp;
    }

    public void setUpdateApp(boolean updateApp) {
        isUpdateApp = updateApp;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setIsseven(boolean isseven) {
        this.isseven = isseven;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Holds the same fragments in the same order as fragments, because both lists are appended
     * together in getVideoList and cleared together in clearGoableList; onPageSelected reads from
     * this list.
     */
    List<RecommendEllaTiaFragment>
            videoFragmentList = new ArrayList<>();
    /**
     * Server records kept index-aligned with the pages: an empty RecordsBean is inserted at each
     * ad position, so record i always belongs to page i.
     */
    List<PageuerySkitsApi.Bean.RecordsBean>
            records = new ArrayList<>();
    private String sb;
    /**
     * Passed into every page created in getVideoList; it stays null when the no-argument
     * constructor is used.
     */
    private TheaterFragment theaterFragment;

    /**
     * Android recreates fragments through a public no-argument constructor, and in that case
     * theaterFragment stays null.
     */
    public RecommendFragment() {

    }

    public RecommendFragment(
            TheaterFragment theaterFragment) {
        this.theaterFragment = theaterFragment;
    }

    /**
     * Returns the page at the pager's current item, or null while no pages are loaded.
     */
    public RecommendEllaTiaFragment getCurrentFragment() {
        // 在Fragment中获取ViewPager2当前的Fragment
        if (fragments.size() > 0) {
            Fragment
                    currentFragment = fragments.get(
                    ((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem());
            return
                    (RecommendEllaTiaFragment) currentFragment;
        }
        return null;
    }

    @Override
    protected int initLayout() {
        return (R.layout.fragment_recommend);
    }

    @Override
    protected void initView() {
        // Caches the pager for the event handlers and sets up the refresh header and footer; a
        // pull-to-refresh reloads the feed from page 1.
        vPagerWatch = ((FragmentRecommendBinding) dataBinding).vPagerWatch;
        ((FragmentRecommendBinding) dataBinding).srLayout.setRefreshHeader(new MRefreshHeader(getContext()));
        ((FragmentRecommendBinding) dataBinding).srLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        ((FragmentRecommendBinding) dataBinding).srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh runs the same reload as the first start. The spinner is stopped
                // by clearGoableList when the reply succeeds, or by onHttpFail when the request
                // fails.
                refreshVideoList();
            }
        });
    }

    /**
     * Restarts the feed. It checks for an update, resets pageNum to 1 and loads with isFirst true,
     * so the old pages are cleared only when the new reply arrives.
     */
    private void refreshVideoList() {
        appUpdateApp();
        // pageNum must be set before getVideoList, because the request object is built from the
        // field at call time.
        pageNum = 1;
        getVideoList(true);
    }

    /**
     * Asks UpdateApi whether an update exists. By updateType it shows nothing (1), an optional
     * popup (2) or a forced popup (any other value). The optional popup is throttled by a
     * millisecond timestamp stored under "isCancelUpdate".
     */
    private void appUpdateApp() {
        // The whole check is skipped when the "Switch" preference is true.
        if (!SPUtil.getSPBoolean(MyApplication.context,
                "Switch")) {
            EasyHttp.post(this)
                    .api(new UpdateApi())
                    .request(new HttpCallbackProxy<HttpData<UpdateApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<UpdateApi.Bean> data) {
                            // The super call passes the result on to this fragment's own
                            // onHttpSuccess, which is empty.
                            super.onHttpSuccess(data);
                            try {
                                // A reply without a data object shows no popup.
                                if (Objects.nonNull(data.getData())) {
                                    // The same market list is passed to both popup kinds.
                                    List<String> apkMarkets = data.getData().getApkMarkets();
                                    if (data.getData().getUpdateType() != 1) {
                                        if (data.getData().getUpdateType() == 2) {
                                            // 提示更新
                                            if (Objects.nonNull(data)) {
                                                String updateText = data.getData().getUpdateText();
                                                // Read as an epoch-millisecond string; an empty
                                                // value means no timestamp is stored, and the popup
                                                // then shows at once.
                                                String spString = SPUtil.getSPString(MyApplication.context,
                                                        "isCancelUpdate");
                                                if (!"".equals(spString)) {
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    // Long.parseLong throws NumberFormatException for a
                                                    // non-numeric stored value; the catch below logs it
                                                    // and no popup appears.
                                                    long cancelTime = Long.parseLong(spString);
                                                    // Converts days to milliseconds: a popupFrequency of
                                                    // 3 gives 3 × 86,400,000 = 259,200,000 ms.
                                                    valid = data.getData().getPopupFrequency() * 86400000;
                                                    Log.i("当前时间错", "" + currentTimeMillis);
                                                    Log.i("存储的时间错", "" + cancelTime);
                                                    Log.i("接口返回的时间错", "" + valid);
                                                    long elapsed = currentTimeMillis - cancelTime;
                                                    Log.i("当前时间错-", "" + elapsed);
                                                    // Shows the popup only once more time than the
                                                    // interval has passed. With a 3-day interval, a
                                                    // timestamp 4 days old (345,600,000 ms) shows it;
                                                    // one 2 days old (172,800,000 ms) does not.
                                                    if (elapsed > valid) {
                                                        // Set before the popup is built, so later onResume
                                                        // calls skip autoplay for as long as the flag stays
                                                        // set.
                                                        isUpdateApp = true;
                                                        if (Objects.nonNull(getActivity())) {
                                                            // Passes true as the second argument, which
                                                            // separates this optional popup from the forced one
                                                            // below, which passes false.
                                                            new XPopup.Builder(getActivity())
                                                                    .isDarkTheme(true)
                                                                    .hasShadowBg(false)
                                                                    .dismissOnTouchOutside(false)
                                                                    .asCustom(new UpdateAppPopup(getActivity(),
                                                                            true,
                                                                            updateText,
                                                                            apkMarkets,
                                                                            recommendEllaTiaFragment,
                                                                            RecommendFragment.this)).show();
                                                        }
                                                    }
                                                } else {
                                                    // With no stored timestamp, the optional popup shows
                                                    // without the interval check.
                                                    isUpdateApp = true;
                                                    if (Objects.nonNull(getActivity())) {
                                                        new XPopup.Builder(getActivity())
                                                                .isDarkTheme(true)
                                                                .hasShadowBg(false)
                                                                .dismissOnTouchOutside(false)
                                                                .asCustom(new UpdateAppPopup(getActivity(),
                                                                        true,
                                                                        updateText,
                                                                        apkMarkets,
                                                                        recommendEllaTiaFragment,
                                                                        RecommendFragment.this)).show();
                                                    }
                                                }
                                            }
                                        } else {
                                            // Reached for any updateType other than 1 or 2.
                                            if (Objects.nonNull(data)) {
                                                // 强制更新
                                                isUpdateApp = true;
                                                String updateText = data.getData().getUpdateText();
                                                if (Objects.nonNull(getActivity())) {
                                                    // onBackPressed returns true, which swallows back
                                                    // presses, and dismissOnTouchOutside is false, so
                                                    // neither back nor an outside touch dismisses this
                                                    // popup.
                                                    XPopup.Builder isDarkTheme = new XPopup.Builder(getActivity())
                                                            .isDarkTheme(true)
                                                            .hasShadowBg(false)
                                                            .dismissOnTouchOutside(false)
                                                            .setPopupCallback(new SimpleCallback() {
                                                                @Override
                                                                public boolean onBackPressed(BasePopupView
                                                                                                     popupView) {
                                                                    return true;
                                                                }
                                                            });
                                                    isDarkTheme.asCustom(new UpdateAppPopup(getActivity(),
                                                            false,
                                                            updateText,
                                                            apkMarkets,
                                                            recommendEllaTiaFragment,
                                                            RecommendFragment.this)).show();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // Only NumberFormatException is caught here.
                                Log.e("检查版本更新接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
        }
    }

    /**
     * Sets up a page transformer that shifts each page sideways by 30 px per page of distance
     * (position 1 or -1 gives -30 px), then sets screen protection, EventBus and the first load.
     * Last, it installs the page callback that drives paging.
     */
    @Override
    protected void initData() {
        ((FragmentRecommendBinding) dataBinding).vPagerWatch
                .setPageTransformer((page, position) -> page.setTranslationX(-Math.abs(position) * 30));
        //无网络点击重新加载
        ((FragmentRecommendBinding) dataBinding).recommendNetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onResume again repeats the network check. Once the network is back, that
                // hides the offline overlay and resumes the current page.
                onResume();
            }
        });
        // 加入防截屏处理
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SECURE);
        // Guarded so a second initData does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The assignment inside the condition caches the "Switch" preference in aSwitch and
        // branches on it. When it is true, a tourist login runs first unless both "isFirstLogin"
        // and "isLogin" are non-empty.
        if (aSwitch =
                SPUtil.getSPBoolean(getContext(), "Switch")) {
            if ("".equals((String) SPUtil.get(
                    MyApplication.context, "isFirstLogin", ""))) {
                firstLoginData();
            } else if ("".equals((String) SPUtil.get(
                    MyApplication.context, "isLogin", ""))) {
                firstLoginData();
            } else {
                refreshVideoList();
            }
            // 适配Android 13 需要动态申请通知权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES
                    .TIRAMISU) {
                //是否已有通知权限
                boolean hasPermission =
                        ContextCompat.checkSelfPermission(MyApplication.context,
                                Manifest.permission.POST_NOTIFICATIONS) ==
                                PackageManager.PERMISSION_GRANTED;
                // The permission result is delivered to the host activity, since the request is
                // made through ActivityCompat on the activity.
                if (!hasPermission) {
                    //没有的话需要申请
                    ActivityCompat.requestPermissions(getActivity(), new
                                    String[]{Manifest.permission.POST_NOTIFICATIONS}
                            , PERMISSION_REQUEST_CODE);
                }
            }
        } else {
            // When "Switch" is false, no login or permission request happens and the feed loads
            // straight away.
            refreshVideoList();
        }
        ((FragmentRecommendBinding) dataBinding).vPagerWatch.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The offline overlay is shown or hidden on every page change, but playback is not
                // paused here.
                if (!NetworkUtils.isNetworkAvailable(MyApplication.context)) {
                    ((FragmentRecommendBinding) dataBinding).recommendNetWorkRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    ((FragmentRecommendBinding) dataBinding).recommendNetWorkRelativeLayout.setVisibility(View.GONE);
                }
                // videoFragmentList holds the same page at this index as fragments.
                RecommendEllaTiaFragment
                        fragment = videoFragmentList.get(position);
                fragment.ismd = false;
                // 判断是不是快滑动到底部了，是就更新数据
                if ((position + 1) == (fragments.size())) {
                    // Selecting the last loaded page requests the next one; getVideoList appends
                    // its pages because isFirst is false.
                    pageNum++;
                    getVideoList(false);
                }
                // Binds the page to the record at the same index; for an ad page this is the empty
                // placeholder RecordsBean.
                fragment.setRecordsBean(records.get(position));
                // Redraws the like and chase state from the record just assigned.
                fragment.isLike();
                // 追剧
                fragment.setIsChase();
                count--;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        });
    }

    /**
     * 游客登录接口，入参AndroidId、OAID、手机型号、系统版本、应用版本
     */
    private void firstLoginData() {
        // Collects the device model, OS release, stored OAID, stored Android ID and app version
        // name. TouristLoginApi receives them as id, OAID, model, the literal "Android", release
        // and version.
        String brand = android.os.Build.MODEL;
        String versionRelease =
                android.os.Build.VERSION.RELEASE;
        String hVaid = SPUtil.getSPString(MyApplication.context, "AndroidOAID");
        String appVersionName =
                ScreenUtils.getVersionName(MyApplication.context);
        String id = SPUtil.getSPString(MyApplication.context, "AndroidId");
        EasyHttp.post(RecommendFragment.this)
                .api(new TouristLoginApi(id, hVaid, brand, "Android",
                        versionRelease, appVersionName))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> data) {
                        super.onHttpSuccess(data);
                        try {
                            if (Objects.nonNull(data.getData())) {
                                // Marks the first login, so later runs of initData skip the login
                                // as long as "isLogin" is also set.
                                SPUtil.put(MyApplication.context, "isFirstLogin", "isFirstLogin");
                                //存token
                                SPUtil.put(MyApplication.context, "token",
                                        "Bearer " + data.getData().getToken());
                                //添加到请求头中
                                EasyConfig.getInstance().addHeader("Authorization",
                                        (String) SPUtil.get(MyApplication.context, "token", ""));
                                // The feed reloads only after the Authorization header has been
                                // added, so the feed request carries the new token; the stored
                                // value already includes the "Bearer " prefix.
                                refreshVideoList();
                            }
                        } catch (Exception e) {
                            // Any exception while storing the reply is only logged, and the feed
                            // is then not loaded.
                            Log.e("游客登录接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // A failed login shows only a toast; no feed load follows.
                        showToast("当前无网络可用");
                    }
                });
    }

    /**
     * 获取视频数据
     * 当滑到底部时，再次调取接口获取最新数据
     */
    private void getVideoList(boolean isFirst) {
        //正常获取视频并拼装数据
        EasyHttp.post(RecommendFragment.this)
                .api(new PageuerySkitsApi(pageNum))
                .request(new HttpCallbackProxy<HttpData<PageuerySkitsApi.Bean>>(this) {
                    // Appends the reply to records and preloads the new entries. It then builds
                    // one page per record, splices in ad pages, and tells the adapter about the
                    // new range. With isFirst, the three lists and the adapter are reset first.
                    @Override
                    public void onHttpSuccess(HttpData<PageuerySkitsApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            // The reply can arrive after the view is destroyed; with no binding
                            // there is nothing to update.
                            if (Objects.isNull(dataBinding)) {
                                return;
                            }
                            // 清空数据
                            if (isFirst) {
                                // Clearing waits for the reply, so the old pages stay on screen
                                // while page 1 loads.
                                clearGoableList();
                            }
                            ((FragmentRecommendBinding) dataBinding).vPagerWatch.setUserInputEnabled(true);
                            Log.e("清空", fragments.size() + "" + videoFragmentList.size() + records.size());
                            PageuerySkitsApi.Bean dataData =
                                    data.getData();
                            if (Objects.nonNull(dataData) && CollectionUtil.isNotEmpty(dataData.getRecords())) {
                                // New records go after any placeholders already present, so
                                // earlier indices stay unchanged.
                                records.addAll(dataData.getRecords());
                                //封装视频预加载集合，然后执行预加载
                                Log.e("fragment", records.size() + "---");
                                List<VidPlayAuthTokenSource>
                                        sources = new ArrayList<>();
                                int sourcesStart = 0;
                                if (!isFirst) {
                                    // On append, only the entries just added are preloaded. With
                                    // 12 entries before and 10 new ones, records holds 22 and the
                                    // loop starts at 22 - 10 = 12.
                                    sourcesStart = records.size() - dataData.getRecords().size();
                                }
                                for (int finalI = sourcesStart; finalI < records.size(); finalI++) {
                                    // Each record adds at most one source: its first free episode,
                                    // with that episode's vid and play auth token, H.264 encoding
                                    // and Resolution.SuperHigh.
                                    if (Objects.nonNull(records.get(finalI)) ||
                                            Objects.nonNull(records.get(finalI).getFreeEpisodeList())) {
                                        if (CollectionUtil.isNotEmpty(records.get(finalI).getFreeEpisodeList())) {
                                            //限免公集
                                            List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> freeEpisodeList = records.get(finalI).getFreeEpisodeList();
                                            PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean = freeEpisodeList.get(0);
                                            if (BeanUtil.isNotEmpty(freeEpisodeListBean)) {
                                                build = new VidPlayAuthTokenSource.Builder()
                                                        .setVid(freeEpisodeListBean.getVid())
                                                        // 在这里配置 vid 所对应的 PlayAuthToken
                                                        .setPlayAuthToken(freeEpisodeListBean.getPlayAuthToken())
                                                        // 编码类型
                                                        .setEncodeType("h264")
                                                        // 标清 / 高清 / 超清
                                                        .setResolution(Resolution.SuperHigh)
                                                        .build();
                                                sources.add(build);
                                            }
                                        }
                                    }
                                }
                                // The engine's preload strategy receives only this batch, not the
                                // whole feed.
                                TTVideoEngine.setStrategySources(sources);
                            }
                            // 获取广告位位置
                            int drawScreenAdEpisodeNo =
                                    SPUtil.getSPInt(MyApplication.context,
                                            "DrawScreenAdEpisodeNo");
                            // Index of the first page this reply adds, used for the
                            // notifyItemRangeInserted call below.
                            int insertStart = fragments.size();
                            int i = 0;
                            // The loop bound re-reads records.size(), which grows by one at each
                            // ad slot. With DrawScreenAdEpisodeNo 5 and records r0–r9, indices 0–4
                            // are r0–r4. Index 5 gets a placeholder and r5 moves to 6; index 10
                            // gets another and r9 moves to 11, giving 12 pages and 12 records. A
                            // stored value of 0 turns ad slots off, and index 0 is never one.
                            if (isFirst) {
                                //封装视频剧集信息并创建fragment视频播放页面
                                for (i = 0; i < records.size(); i++) {
                                    //找到广告位,至少第2集以后才允许出广告
                                    if (i != 0 && drawScreenAdEpisodeNo != 0 && (i % drawScreenAdEpisodeNo) == 0) {
                                        //通过前端页面显示广告部，将在满足条件的页面展示
                                        RecommendEllaTiaFragment recommendEllaTiaFragment =
                                                new RecommendEllaTiaFragment(i, null, theaterFragment,
                                                        RecommendFragment.this);
                                        // 添加视频页面到集合中
                                        fragments.add(recommendEllaTiaFragment);
                                        // An ad page is built with a null record, and an empty
                                        // RecordsBean is inserted at the same index, so records
                                        // stays aligned with fragments.
                                        videoFragmentList.add(recommendEllaTiaFragment);
                                        // 插入占位数据，原剧集后移一位，在下一次循环中处理
                                        records.add(i, new PageuerySkitsApi.Bean.RecordsBean());
                                    } else {
                                        RecommendEllaTiaFragment recommendEllaTiaFragment =
                                                new RecommendEllaTiaFragment(i, records.get(i), theaterFragment,
                                                        RecommendFragment.this);
                                        // 添加视频页面到集合中
                                        fragments.add(recommendEllaTiaFragment);
                                        videoFragmentList.add(recommendEllaTiaFragment);
                                    }
                                }
                            } else {
                                //上拉加载，从最后一个恢复
                                i = records.size() - dataData.getRecords().size();
                                // On append, the scan resumes at the first new index and uses
                                // global positions, so ad spacing continues across pages. With 12
                                // entries before and a spacing of 5, index 15 is the next ad slot,
                                // then 20.
                                for (int l = i; l < records.size(); l++) {
                                    //找到广告位,至少第2集以后才允许出广告
                                    Log.e("fragment", l + "---" + records.size());
                                    //l 从0开始 第6集 5%5==0
                                    if (l != 0 && drawScreenAdEpisodeNo != 0 && (l % drawScreenAdEpisodeNo) == 0) {
                                        //通过前端页面显示广告布局，将在满足条件的页面展示
                                        RecommendEllaTiaFragment recommendEllaTiaFragment =
                                                new RecommendEllaTiaFragment(l, null, theaterFragment,
                                                        RecommendFragment.this);
                                        // 添加视频页面到集合中
                                        fragments.add(recommendEllaTiaFragment);
                                        videoFragmentList.add(recommendEllaTiaFragment);
                                        // Inserting moves the real record at l to l+1, and the
                                        // next pass builds its page.
                                        records.add(l, new PageuerySkitsApi.Bean.RecordsBean());
                                    } else {
                                        RecommendEllaTiaFragment recommendEllaTiaFragment =
                                                new RecommendEllaTiaFragment(l, records.get(l), theaterFragment,
                                                        RecommendFragment.this);
                                        // 添加视频页面到集合中
                                        fragments.add(recommendEllaTiaFragment);
                                        videoFragmentList.add(recommendEllaTiaFragment);
                                    }
                                }
                            }
                            // New pages are announced only when records is non-empty and the
                            // reply's size field is non-zero.
                            if (records.size() != 0 && dataData.getSize() != 0) {
                                Log.e("清空", "刷新");
                                // The range covers every page this reply added, ad pages included:
                                // with insertStart 12 and 24 pages afterwards, the count is 12.
                                fragmentAdapter.notifyItemRangeInserted(insertStart,
                                        fragments.size() - insertStart);
                            }
                            Log.e("清空", records.size() + "");
                            // 是否达到最后一页，达到 page不进行增长
                            if (data.getData().getPages() == pageNum) {
                                // Resetting to 0 makes the next increment in onPageSelected
                                // request page 1 again, so scrolling past the last page appends
                                // the feed again from its start.
                                pageNum = 0;
                            }
                        } catch (Exception e) {
                            // Any exception is logged, and the lists keep whatever had been added
                            // before it was thrown.
                            Log.e("推荐页分页查询短剧接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // The binding may be gone when the failure arrives; if it is still there,
                        // the refresh spinner is stopped.
                        if (Objects.nonNull(dataBinding)) {
                            ((FragmentRecommendBinding) dataBinding).srLayout.finishRefresh();
                        }
                        showToast("当前无网络可用");
                    }
                });
    }

    /**
     * Ends the refresh animation, empties the three lists and attaches a fresh adapter built on
     * fragments. Swiping is turned off here, and getVideoList turns it back on right after this
     * call returns.
     */
    private void clearGoableList() {
        Log.e("清空", "清空");
        ((FragmentRecommendBinding) dataBinding).srLayout.finishRefresh();
        fragments.clear();
        videoFragmentList.clear();
        records.clear();
        fragmentAdapter = new RecommendAdapter(getActivity(), fragments);
        ((FragmentRecommendBinding) dataBinding).vPagerWatch.setAdapter(fragmentAdapter);
        ((FragmentRecommendBinding) dataBinding).vPagerWatch.setUserInputEnabled(false);
    }

    /**
     * 点赞状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventLike(IsLikeEvent event) {
        //遍历集合对比
        PageuerySkitsApi.Bean.RecordsBean recordsZanEvent =
                records.stream().filter(x -> {
                    // A record matches when its first free episode's videoId equals the event id.
                    // Records with an empty or missing free list never match, and if several
                    // records share the id, findAny updates only one of them.
                    List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> freeEpisodeList =
                            x.getFreeEpisodeList();
                    if (CollectionUtil.isNotEmpty(freeEpisodeList)) {
                        if (BeanUtil.isNotEmpty(freeEpisodeList.get(0))) {
                            return StrUtil.equals(freeEpisodeList.get(0).getVideoId(), event.getId());
                        }
                    }
                    return false;
                }).findAny().orElse(null);
        // Any islike value other than "点赞" sets the flag to 0.
        if ("点赞".equals(event.getIslike())) {
            if (recordsZanEvent != null) {
                recordsZanEvent.setIsLike(1);
            }
        } else {
            if (recordsZanEvent != null) {
                recordsZanEvent.setIsLike(0);
            }
        }
        // Skips the page update when the current item is past the loaded pages, for example right
        // after clearGoableList has emptied the list.
        if (vPagerWatch.getCurrentItem() >= fragments.size()) {
            return;
        }
        RecommendEllaTiaFragment
                recommendEllaTiaFragment = fragments.get(vPagerWatch.getCurrentItem());
        // Only the visible page is redrawn, and only when its own record has the same videoId;
        // other pages pick up the new flag when onPageSelected binds them again.
        if (CollectionUtil.isNotEmpty(recommendEllaTiaFragment.getRecordsBean().getFreeEpisodeList())) {
            if (recommendEllaTiaFragment.getRecordsBean().getFreeEpisodeList().get(0).getVideoId().equals(event.getId())) {
                recommendEllaTiaFragment.isLike();
            }
        }
    }

    /**
     * 追剧
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBingWatch(IsBingWatchEvent event) {
        if (Objects.isNull(records)) {
            return;
        }
        PageuerySkitsApi.Bean.RecordsBean recordsZZEvent =
                records.stream().filter(x -> {
                    List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> freeEpisodeList =
                            x.getFreeEpisodeList();
                    if (CollectionUtil.isNotEmpty(freeEpisodeList)) {
                        if (BeanUtil.isNotEmpty(freeEpisodeList.get(0))) {
                            return StrUtil.equals(freeEpisodeList.get(0).getVideoId(), event.getId());
                        }
                    }
                    return false;
                }).findAny().orElse(null);
        // Any value other than "追剧成功" stores "0".
        if ("追剧成功".equals(event.getIsShouChang())) {
            if (recordsZZEvent != null) {
                recordsZZEvent.setIsChase("1");
            }
        } else {
            if (recordsZZEvent != null) {
                recordsZZEvent.setIsChase("0");
            }
        }
        if (vPagerWatch.getCurrentItem() >= fragments.size()) {
            return;
        }
        RecommendEllaTiaFragment
                recommendEllaTiaFragment = fragments.get(vPagerWatch.getCurrentItem());
        if (CollectionUtil.isNotEmpty(recommendEllaTiaFragment.getRecordsBean().getFreeEpisodeList())) {
            if (recommendEllaTiaFragment.getRecordsBean().getFreeEpisodeList().get(0).getVideoId().equals(event.getId
                    ())) {
                //赋值当前集的信息
                recommendEllaTiaFragment.setRecordsBean(recordsZZEvent);
                // The matched record is assigned to the visible page before setIsChase, so the
                // page reads the updated chase flag.
                recommendEllaTiaFragment.setIsChase();
            }
        }
    }

    /**
     * 其他页面取消追剧时，同步更新列表中的追剧状态，点赞状态不做处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinnowHotSearchEvent(CollectChangeEvent event) {
        // Each id in the event is compared as a string with the first free episode's videoId, and
        // the matching record gets chase "0"; the like state is left alone.
        for (Long id : event.getIds()) {
            String vId = String.valueOf(id);
            //遍历集合对比。
            PageuerySkitsApi.Bean.RecordsBean recordsZZEvent =
                    records.stream().filter(x -> {
                        List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> freeEpisodeList =
                                x.getFreeEpisodeList();
                        if (CollectionUtil.isNotEmpty(freeEpisodeList)) {
                            if (BeanUtil.isNotEmpty(freeEpisodeList.get(0))) {
                                return StrUtil.equals(freeEpisodeList.get(0).getVideoId(), vId);
                            }
                        }
                        return false;
                    }).findAny().orElse(null);
            if (Objects.nonNull(recordsZZEvent)) {
                recordsZZEvent.setIsChase("0");
                // Only the visible page is redrawn now; other pages show "0" when they are next
                // selected.
                RecommendEllaTiaFragment
                        recommendEllaTiaFragment = fragments.get(vPagerWatch.getCurrentItem());
                if (CollectionUtil.isNotEmpty(recommendEllaTiaFragment.getRecordsBean().getFreeEpisodeList())) {
                    if (recommendEllaTiaFragment.getRecordsBean().getFreeEpisodeList().get(0).getVideoId().equals(vId)) {
                        //赋值当前集的信息
                        recommendEllaTiaFragment.setRecordsBean(recordsZZEvent);
                        recommendEllaTiaFragment.setIsChase();
                    }
                }
            }
            Log.i("追剧页 是否接受到 取消追剧", "id   " + vId);
        }
    }

    /**
     * 退出登录或者登陆成功，刷新首页的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(UnloginEvent unloginEvent) {
        // Both logout and login reload the feed from page 1; any other value is ignored.
        if ("退出登录".equals(unloginEvent.getIsLogin())) {
            Log.i("RecommendFragment 登录回调", "退出登录");
            refreshVideoList();
        } else if ("登录成功".equals(unloginEvent.getIsLogin())) {
            Log.i("RecommendFragment 登录回调", "登录成功");
            refreshVideoList();
        }
    }

    /**
     * 可见的时候要判断是否连接网络
     */
    @Override
    public void onResume() {
        super.onResume();
        // 判断网络是否连接
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ((FragmentRecommendBinding) dataBinding).recommendNetWorkRelativeLayout.setVisibility(View.VISIBLE);
            ((FragmentRecommendBinding) dataBinding).vPagerWatch.setVisibility(View.GONE);
            // recommendEllaTiaFragment is null until onResume has once found a page, so there is
            // nothing to pause before that.
            if (Objects.nonNull(recommendEllaTiaFragment)) {
                if (Objects.nonNull(recommendEllaTiaFragment.getTtVideoEngine())) {
                    recommendEllaTiaFragment.getTtVideoEngine().pause();
                }
            }
        } else {
            ((FragmentRecommendBinding) dataBinding).recommendNetWorkRelativeLayout.setVisibility(View.GONE);
            ((FragmentRecommendBinding) dataBinding).vPagerWatch.setVisibility(View.VISIBLE);
            Log.i("视频生命周期走向", "onResume-RecommendFragment");
            // Returns without touching any page when the pager's item lies beyond the number of
            // loaded pages.
            if (fragments.size() < ((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem()) {
                return;
            }
            if (fragments.size() > 0) {
                Log.d("aaaa", "3333333");
                // 获取当前ViewPager中显示的Fragment
                recommendEllaTiaFragment =
                        fragments.get(((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem());
                // Keeps the found page in recommendEllaTiaFragment, so a later offline onResume
                // can pause it and the update popups receive it.
                if (recommendEllaTiaFragment != null) {
                    Log.d("aaaa", "222222");
                    if (recommendEllaTiaFragment.getTtVideoEngine() != null) {
                        Log.d("aaaaaa", "11111");
                        //判断是否在运行时出现的更新弹窗，如果是则不执行播放状态
                        if (!isUpdateApp) {
                            recommendEllaTiaFragment.getTtVideoEngine().play();
                            // The view returned by getVideo_play is hidden once play() has been
                            // called.
                            recommendEllaTiaFragment.getVideo_play().setVisibility(View.GONE);
                        }
                    }

                    // The network is checked again after playback starts, and the engine is paused
                    // if the connection dropped in the meantime.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        Log.i("无网络", "暂停播放");
                        recommendEllaTiaFragment.getTtVideoEngine().pause();
                    }
                    recommendEllaTiaFragment.isLike();
                    recommendEllaTiaFragment.setIsChase();
                    // 介绍小手势
                    if (!SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
                        if (Objects.nonNull(getActivity())) {
                            // The guide runs only when "Switch" is false and the fragment is still
                            // attached to an activity.
                            recommendEllaTiaFragment.NoviceGuide();
                        }
                    }
                }
            }
        }
    }

    /**
     * 页面不可见时暂停当前视频
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i("视频生命周期走向", "onPause-Activity");
        // Returns early when no page is loaded or the current page is null.
        if (!CollectionUtil.isNotEmpty(fragments) ||
                Objects.isNull(fragments.get(((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem())) ||
                Objects.isNull(((FragmentRecommendBinding) dataBinding).vPagerWatch)) {
            return;
        }
        RecommendEllaTiaFragment recommendEllaTiaFragment =
                fragments.get(((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem());
        if (Objects.isNull(recommendEllaTiaFragment) || Objects.isNull(recommendEllaTiaFragment.getTtVideoEngine())) {
            return;
        }
        // Pauses the video so it stops playing once the fragment is no longer in the foreground.
        recommendEllaTiaFragment.getTtVideoEngine().pause();
        // Written on every pause that reaches this point, that is, whenever the current page has a
        // video engine.
        SPUtil.putSPString(MyApplication.context, "GuidePage", "已学会1");


    }

    /**
     * 当整个Activity不可见的时候运行
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.i("视频生命周期走向", "onStop-Activity");
        // 获取当前显示的Fragment
        if (fragments.size() < ((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem()) {
            return;
        }
        // Pauses only when the current item is a valid index into fragments and that page has an
        // engine.
        if (((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem() >= 0 &&
                ((FragmentRecommendBinding) dataBinding).vPagerWatch.getCurrentItem() < fragments.size()) {
            RecommendEllaTiaFragment fragment = fragments.get(((FragmentRecommendBinding)
                    dataBinding).vPagerWatch.getCurrentItem());
            if (fragment != null) {
                if (fragment.getTtVideoEngine() == null) {
                    return;
                }
                fragment.getTtVideoEngine().pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // 注销EventBus
        super.onDestroy();
        // Unregisters to match the registration in initData, so events are not delivered to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getVideoListNoNet() {
    }

    /**
     * Each HttpCallbackProxy above is built with this fragment, so their super calls end up here.
     * Both bodies are empty, so all handling lives in the anonymous callbacks.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }
}
