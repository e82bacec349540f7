package com.velvitra.ellatia.model.discovery;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.DemoHelper;
import com.velvitra.ellatia.databinding.FragmentDiscoverBinding;
import com.velvitra.ellatia.http.api.BingWatchTagApi;
import com.velvitra.ellatia.http.api.RegionalBurialPointApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.discovery.adapter.BingeWatchTagDiscoveryAdapter;
import com.velvitra.ellatia.model.discovery.adapter.LatelyUpdateAdapter;
import com.velvitra.ellatia.model.discovery.adapter.MaiMengLibraryAdapter;
import com.velvitra.ellatia.model.discovery.adapter.SkitListAdapter;
import com.velvitra.ellatia.model.discovery.api.LatelyUpdateApi;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.model.discovery.api.SkitListApi;
import com.velvitra.ellatia.model.dramahomepage.DetailsActivity;
import com.velvitra.ellatia.model.home.TheaterFragment;
import com.velvitra.ellatia.model.message.api.MessageSnapshotApi;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Recommend.RecommendEllaTiaFragment;
import com.velvitra.ellatia.ellatia.event.MessageEvent;
import com.velvitra.ellatia.view.fragment.skit.AllSkitActivity;
import com.velvitra.ellatia.viewmodel.fragment.DiscoverViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.utils.ScreenUtils;

public class DiscoverFragment extends BaseFragment<FragmentDiscoverBinding, DiscoverViewModel> implements OnHttpListener, DemoHelper.OaidCallback {


    private LatelyUpdateAdapter latelyUpdateAdapter;
    private  List<LatelyUpdateApi.Bean> LatelyUpdateList = new ArrayList<>();
    private MaiMengLibraryAdapter maiMengLibraryAdapter;
    private String androidId = null;
    private int pageNum = 1;
    /**
     * Sent as a string. Eighteen items fill six rows of the 3-column library grid.
     */
    private String pageSize = "18";
    private boolean isload;
    private List<SkitListApi.Bean> SkitList_List = new ArrayList<>();
    private List<BingWatchTagApi.Bean> BingWatchTagList = new ArrayList<>();
    private List<MaiMengLibraryApi.Bean.RecordsBean> maiMengLibraryRecords = new ArrayList<>();
    private BingWatchTagApi.Bean watchTagBean = null;
    private List<SkitListApi.Bean> data;
    private int pages;
    public MyRecycleView dcMaimengLibraryTagRecyclerview;

    private TheaterFragment theaterFragment;

    /**
     * Keep the theater fragment so onResume can pause its recommend video.
     */
    public DiscoverFragment(TheaterFragment fm) {
        this.theaterFragment = fm;
    }
    /**
     * Android uses the no-argument constructor when it recreates the fragment. theaterFragment is
     * then null and onResume skips the pause.
     */
    public DiscoverFragment() {

    }

    public BingWatchTagApi.Bean getWatchTagBean() {
        return  watchTagBean;
    }


    String lib = "msaoaidsec";


    @Override
    protected int initLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    protected @org.jetbrains.annotations.Nullable DiscoverViewModel createViewModel() {
        return new ViewModelProvider(this).get(DiscoverViewModel.class);
    }



    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        refreshRercycleView();
        // An empty "isFirstLogin" value means no tourist login has been saved yet. Both other
        // branches only load data.
        if ("".equals(SPUtil.get(MyApplication.context, "isFirstLogin", ""))){
            //首次注册的登录接口
            firstLoginData();
        }else if ( "".equals(SPUtil.get(MyApplication.context, "isLogin", ""))){
            findData();

        }else {
            findData();
        }
    }

    /**
     * Logs in as a tourist with the saved device ids and device info, saves the token and user
     * details, and then loads the page data.
     */
    private void firstLoginData() {


        String model = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String deviceType = "Android";
        String appVersion = ScreenUtils.getVersionName(MyApplication.context);
        //OAID 唯一设备参数
        String OAID = SPUtil.getSPString(MyApplication.context,"AndroidOAID");
        String AndroidId = SPUtil.getSPString(MyApplication.context,"AndroidId");
        EasyHttp.post(this).api(new TouristLoginApi(AndroidId, OAID, model, deviceType, systemVersion, appVersion))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(this){
                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> data) {
                        super.onHttpSuccess(data);
                        // Without data the flag is not saved, so the next initData tries the
                        // tourist login again.
                        if (data.getData() == null){
                            return;
                        }
                        //登录成功后，把当前设备的状态改为已经登陆
                        SPUtil.put(MyApplication.context, "isFirstLogin", "isFirstLogin");
                        //保存token
                        SPUtil.put(MyApplication.context, "token", "Bearer "+ data.getData().getToken());
                        //保存用户昵称
                        SPUtil.put(MyApplication.context, "pickName", data.getData().getLoginUser().getNickname());
                        SPUtil.put(MyApplication.context, "userId", data.getData().getLoginUser().getUserId());

                        // Set the header before findData so the requests it sends carry the new
                        // token.
                        EasyConfig.getInstance()
                                .addHeader("Authorization", (String) SPUtil.get(MyApplication.context, "token",""));
                        Log.i("游客登录请求头:", EasyConfig.getInstance().getHeaders().keySet().toString());
                        findData();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        findData();


                    }
                });
    }

    private void findData() {
        // Reapply the saved token on every load. When no token is saved, the header value is an
        // empty string.
        EasyConfig.getInstance()
                .addHeader("Authorization", (String) SPUtil.get(MyApplication.context, "token",""));
        //消息状态
        messageSnapshot();

        //热门短剧
        SkitList();
        bingWatchTag();


        dataBinding.discoverAllskit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                burialPoint(2);
                //点击事件
                Intent intent = new Intent(MyApplication.context, AllSkitActivity.class);
                startActivity(intent);
            }
        });


        dataBinding.discoverSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(MyApplication.context));


        dataBinding.discoverSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.context));
        dataBinding.discoverSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //这个方法执行是在用户下拉了
                //消息状态
                messageSnapshot();
                //热门短剧
                SkitList();
                bingWatchTag();
                //结束刷新
                dataBinding.discoverSmartRefreshLayout.finishRefresh();
            }
        });

    }


    /**
     * Fetches the message summary and posts a MessageEvent that tells whether any message is
     * unread.
     */
    private void messageSnapshot() {
        EasyHttp.post(this).api(new MessageSnapshotApi())
                .request(new HttpCallbackProxy<HttpData<List<MessageSnapshotApi.Bean>>>(this){
                    @Override
                    public void onHttpSuccess(HttpData<List<MessageSnapshotApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        boolean isok = false;
                        // A single message type with a nonzero unread count is enough to show the
                        // red dot. An empty list gives false.
                        for (MessageSnapshotApi.Bean item : data.getData()){
                            if (item.getUnread() != 0){
                                isok = true;
                                break;
                            }
                        }
                        // An event is posted in both cases, so subscribers can clear the dot as
                        // well as show it.
                        if (isok){
                            //如果是真的发送红点事件
                            EventBus.getDefault().post(new MessageEvent(true));
                        }else {
                            EventBus.getDefault().post(new MessageEvent(false));
                        }


                    }
                });
    }

    //根据点击tab栏追剧的iD来获取麦萌片库的内容
    private void bingWatch(String id) {
        //加载更多
        dataBinding.discoverSmartRefreshLayout
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        //这个方法执行是在用户上拉了
                        pageNum++;
                        // Once this is set, later responses are added to maiMengLibraryRecords
                        // instead of replacing it.
                        isload = true;
                        dataBinding.discoverMaimengok.setVisibility(View.GONE);

                        // pageNum has already been increased here, so this compares the next page
                        // with the page count. For example, with pages = 3, the fourth pull-up
                        // gives pageNum 4, sends no request and shows the end marker.
                        if (pageNum > pages){
                            dataBinding.discoverMaimengok.setVisibility(View.VISIBLE);
                            dataBinding.discoverSmartRefreshLayout.finishLoadMore();
                            return;
                        }
                        maiMengPianKu(id);
                    }
                });
        // Each call replaces the load-more listener, so later pages use this id. The first page is
        // requested straight away.
        maiMengPianKu(id);
    }

    private void maiMengPianKu(String id) {


        EasyHttp.post(getActivity()).api(new MaiMengLibraryApi(id,
                        pageNum,pageSize,null,null))
                .request(new HttpCallbackProxy<HttpData<MaiMengLibraryApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<MaiMengLibraryApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // Skip UI work when the binding is not available when the response
                        // arrives.
                        if (dataBinding == null){
                            return;
                        }
                        if (result != null) {
                            dataBinding.discoverSmartRefreshLayout.finishLoadMore();

                            // Store the page count so the load-more listener knows when to stop
                            // requesting.
                            pages = result.getData().getPages();
                            // A total of zero clears the list, shows the empty image and returns
                            // before the adapter is touched.
                            if (result.getData().getTotal() == 0){
                                maiMengLibraryRecords.clear();
                                //请求到发现页面的麦萌片库的数目是0 展示 空数据图片
                                dataBinding.discoverMmplNull.setVisibility(View.VISIBLE);
                                dataBinding.dcMaimengLibraryRecyclerview.setVisibility(View.GONE);
                                dataBinding.discoverScrollView.smoothScrollTo(0, dataBinding.discoverScrollView.getBottom());
                                return;
                            }else {
                                dataBinding.dcMaimengLibraryRecyclerview.setVisibility(View.VISIBLE);
                                dataBinding.discoverMmplNull.setVisibility(View.GONE);
                            }

                            // Replace the list only when this is not a load-more response.
                            // Otherwise the new page is added after the ones already shown.
                            if (!isload){
                                maiMengLibraryRecords.clear();
                            }
                            maiMengLibraryRecords.addAll(result.getData().getRecords());

                            // Each response builds a new adapter and a 3-column grid over the
                            // whole list, so every loaded page is shown again.
                            maiMengLibraryAdapter = new MaiMengLibraryAdapter(getContext(),maiMengLibraryRecords);
                            GridLayoutManager manager = new GridLayoutManager(getContext(),3);
                            dataBinding.dcMaimengLibraryRecyclerview.setLayoutManager(manager);

                            dataBinding.dcMaimengLibraryRecyclerview.setAdapter(maiMengLibraryAdapter);
                            maiMengLibraryAdapter.notifyDataSetChanged();
                            Log.i("麦萌片库 调试成功", "");

                            maiMengLibraryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    burialPoint(3);
                                    //进入短剧详情页
                                    Intent intent = new Intent(MyApplication.context, DetailsActivity.class);
                                    // position indexes maiMengLibraryRecords, which holds every
                                    // loaded page in request order.
                                    intent.putExtra("detailsVideoId",maiMengLibraryRecords.get(position).getId());
                                    getContext().startActivity(intent);

                                }
                            });
                        }
                    }

                    @Override
                    public void onHttpFail(@Nullable Exception e) {
                        super.onHttpFail(e);
                        if (pageNum > 1) pageNum--;
                        if (dataBinding != null) dataBinding.discoverSmartRefreshLayout.finishLoadMore();

                    }
                });
    }

    /**
     * Builds the tag bar with a local "全部" entry first, then loads the library for that entry.
     */
    private void bingWatchTag() {

        EasyHttp.post(getActivity()).api(new BingWatchTagApi())
                .request(new HttpCallbackProxy<HttpData<List<BingWatchTagApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<BingWatchTagApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        if (dataBinding == null){
                            return;
                        }
                        if (result != null) {
                            BingWatchTagList.clear();
                            BingWatchTagApi.Bean item = new BingWatchTagApi.Bean();
                            item.setName("全部");
                            BingeWatchTagDiscoveryAdapter bingeWatchTagDiscoveryAdapter = new BingeWatchTagDiscoveryAdapter(DiscoverFragment.this, BingWatchTagList);
                            //把 "全部" 放到第一位
                            BingWatchTagList.add(0, item);
                            BingWatchTagList.addAll(result.getData());
                            bingeWatchTagDiscoveryAdapter.notifyDataSetChanged();
                            dataBinding.dcMaimengLibraryTagRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                            // The synthetic "全部" entry counts as the initial selection, and
                            // getWatchTagBean returns it.
                            watchTagBean = BingWatchTagList.get(0);
                            //调用bingWatch 传入"全部"的搜索参数
                            bingeWatchTagDiscoveryAdapter.notifyItemChanged(0);
                            // Load the first library page for "全部" as soon as the tags arrive.
                            pageNum = 1;
                            isload = false;
                            bingWatch("");
                            boolean newTagView = dcMaimengLibraryTagRecyclerview != dataBinding.dcMaimengLibraryTagRecyclerview;
                            // This public field stays null until the first tag response has been
                            // handled.
                            dcMaimengLibraryTagRecyclerview = dataBinding.dcMaimengLibraryTagRecyclerview;
                            dataBinding.dcMaimengLibraryTagRecyclerview.setAdapter(bingeWatchTagDiscoveryAdapter);


                            if (newTagView) dataBinding.dcMaimengLibraryTagRecyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                                @Override
                                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                    return false;
                                }

                                @Override
                                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                }

                                @Override
                                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                                }
                            });


                            bingeWatchTagDiscoveryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    burialPoint(3);
                                    //每次点击的时候，先清空麦萌片库的List数据
                                    maiMengLibraryRecords.clear();

                                    // Record the tapped tag so getWatchTagBean reports the current
                                    // selection.
                                    watchTagBean = (BingWatchTagApi.Bean) adapter.getItem(position);

                                    // The "全部" entry is matched by its name and loads with an
                                    // empty id. Any other name is looked up in the server list.
                                    if ("全部".equals(BingWatchTagList.get(position).getName())){
                                        dataBinding.rankingLl.setVisibility(View.VISIBLE);
                                        dataBinding.everyoneWatchingText.setVisibility(View.VISIBLE);
                                        //开始加载麦萌片库默认的数据
                                        pageNum = 1;
                                        bingWatch("");
                                    }else {
                                        dataBinding.rankingLl.setVisibility(View.GONE);
                                        dataBinding.everyoneWatchingText.setVisibility(View.GONE);
                                        //隐藏当前麦萌片库的recyclerview
                                        dataBinding.dcMaimengLibraryRecyclerview.setVisibility(View.GONE);
                                        pageNum = 1;
                                        // Subtract one because the "全部" entry sits at index 0 of
                                        // BingWatchTagList but is not in the server list. For
                                        // example, tapping position 3 loads the tag at index 2 of
                                        // the response.
                                        bingWatch(result.getData().get(position - 1).getId());
                                        dataBinding.dcMaimengLibraryRecyclerview.setVisibility(View.VISIBLE);
                                    }

                                    // 刷新 RecyclerView
                                    bingeWatchTagDiscoveryAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                    }

                });
    }

    private void SkitList() {

        EasyHttp.post(getActivity()).api(new SkitListApi(6))
                .request(new HttpCallbackProxy<HttpData<List<SkitListApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<SkitListApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        if (dataBinding == null){
                            return;
                        }
                        if (data != null) {
                            SkitList_List.clear();
                            // Keep the raw response list separately from the copy given to the
                            // adapter.
                            DiscoverFragment.this.data = data.getData();
                            SkitList_List.addAll(data.getData());
                            // The grid has three rows and scrolls horizontally.
                            SkitListAdapter adapter = new SkitListAdapter(getContext(),SkitList_List);
                            dataBinding.dcSkitListRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false));
                            dataBinding.dcSkitListRecyclerview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    burialPoint(2);
                                    //进入短剧详情页
                                    Intent intent = new Intent(MyApplication.context, DetailsActivity.class);
                                    // position indexes SkitList_List, which holds only the latest
                                    // response.
                                    intent.putExtra("detailsVideoId",SkitList_List.get(position).getId());
                                    getContext().startActivity(intent);
                                }
                            });

                        }
                    }

                });
    }

    private void burialPoint(int region) {
        // The region codes used here are 2 for the all-skit and hot-skit clicks and 3 for the
        // library and tag clicks.
        Log.i("数据埋点", "区域" + region);

        EasyHttp.post(this).api(new RegionalBurialPointApi(region))
                .request(new HttpCallbackProxy<HttpData<RegionalBurialPointApi.Bean>>(this){
                    @Override
                    public void onHttpSuccess(HttpData<RegionalBurialPointApi.Bean> data) {
                        super.onHttpSuccess(data);
                        Log.i("数据埋点","发现页");
                    }
                });
    }

    @Override
    public void onIdsUpdated(final String ids)  {

    }

    @Override
    public void onHttpSuccess(@NonNull Object result) {

    }

    @Override
    public void onHttpFail(@Nullable Exception e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the red dot state on every resume.
        messageSnapshot();
        Log.e("发现生命周期","onResume");

        //如果当前在剧场界面，且切到了剧场里的推荐页面
        if(theaterFragment!=null &&
                theaterFragment.getTheaterViewPager() !=null &&
                theaterFragment.getTheaterViewPager().getCurrentItem() == 0 &&
                theaterFragment.pagerAdapter !=null &&
                theaterFragment.pagerAdapter.getRecommendFragment() !=null){

            RecommendEllaTiaFragment currentFragment = theaterFragment.pagerAdapter.getRecommendFragment().getCurrentFragment();
            if (currentFragment.getTtVideoEngine()!=null)
                currentFragment.getTtVideoEngine().pause();


        }
    }


    private void refreshRercycleView() {
    }
}
