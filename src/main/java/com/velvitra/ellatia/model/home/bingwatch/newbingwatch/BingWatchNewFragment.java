/*
 * Shows the user's followed dramas as theme tags above a paged list that can switch between a
 * three-column grid and a vertical list, with a sort popup and a batch-unfollow edit mode.
 * onResume checks the network, resets to page 1 and calls bingWatchList, which loads the tags,
 * puts a local "全部" tag with id "1" first and then calls bingWatch for the first page. bingWatch
 * replaces or appends records depending on isLoad, and both adapters share the same record list,
 * so each change notifies both. Edit mode is entered with the delete button and left after a
 * successful batch request or an UnBingWatchDeleteEvent, with deleteIds, isClick and clean holding
 * the selection state.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.ha.adapter.AliHaAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentNewBingwatchBinding;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.http.api.BingWatchThemeApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.model.chasingdramas.UnBingWatchCancePopup;
import com.velvitra.ellatia.model.home.TheaterFragment;
import com.velvitra.ellatia.model.adapter.bingewatch.BingWatchGraidAdapter;
import com.velvitra.ellatia.model.home.bingwatch.arrangement.BingWatchListAdapter;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.adapter.BingWatchTagAdapter;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.api.BathUnBingWatchApi;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchDeleteEvent;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchFrameEvent;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.popup.BingWatchSortNewPopup;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.popup.CancelNewBingWatchDialog;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.Recommend.RecommendEllaTiaFragment;
import com.velvitra.ellatia.ui.MainActivity;
import event.CollectChangeEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.util.NetworkUtils;

public class BingWatchNewFragment extends BaseFragmentVB<FragmentNewBingwatchBinding>  implements OnHttpListener {

    /**
     * Parent fragment: the batch request is bound to it, it is told when edit mode starts and
     * ends, and onResume uses it to reach the recommend page's video engine.
     */
    private TheaterFragment theaterFragment;

    public BingWatchNewFragment(TheaterFragment theaterFragment) {
        this.theaterFragment = theaterFragment;
    }


    /**
     * Tag chips shown in the horizontal bar; once loaded, index 0 is always the local "全部" entry
     * with id "1".
     */
    private List<BingWatchThemeApi.Bean> bingWatchTagList = new ArrayList<>();
    private BingWatchTagAdapter bingWatchTagAdapter;
    /**
     * Last tag the user clicked, exposed through getItem.
     */
    private BingWatchThemeApi.Bean item;
    /**
     * Currently selected tag; reset to "全部" on every tag reload and replaced on each tag click,
     * and load-more reads its id to pick the filter.
     */
    private BingWatchThemeApi.Bean bingWatchTagAllBean = null;

    /**
     * Records backing both the grid and the list adapter, so a layout switch needs no reload.
     */
    private List<BingWatchListApi.Bean.RecordsBean> bingWatchList = new ArrayList<>();
    private BingWatchListAdapter bingWatchListAdapter;
    private BingWatchGraidAdapter bingWatchGridAdapter;
    /**
     * True while the list layout is attached; bingWatch re-derives it from the attached adapter on
     * every page response.
     */
    private boolean isToggle = false;
    /**
     * Total page count from the last list response; load-more stops once pagNum passes it.
     */
    private int pages;
    //选择的id
    private String id;
    // 排序类型
    private int sortType = 1;
    private BasePopupView basePopupView;
    /**
     * False means the next list response replaces the records and true means it is appended; only
     * load-more sets it to true.
     */
    private boolean isLoad;
    private BingWatchSortNewPopup bingWatchSortPopup;
    // 判断全部和其他标签分类标签回调
    private boolean isNoAll;
    /**
     * Edit-mode flag, handed to both adapters when they are built and exposed through isClick();
     * toggleEditMode flips it.
     */
    private boolean isClick = false;
    /**
     * Ids selected for unfollowing, parsed from the records' String ids to Long; sent as videoIds
     * in the batch request.
     */
    private List<Long> deleteIds = new ArrayList<Long>();
    /**
     * Select-all state toggled by the select-all button; sent as the clean flag in the batch
     * request body.
     */
    private boolean clean = false;

    /**
     * Page numbers start at 1; a page of 18 fills six rows of the three-column grid.
     */
    private  int pagNum = 1;
    private int pageSize = 18;   // 设置每页的大小
    /**
     * Same records as bingWatchList; select-all and the selected-count checks compare against this
     * list.
     */
    public List<BingWatchListApi.Bean.RecordsBean> dataList = new ArrayList<>();

    public boolean isNoAll() {
        return isNoAll;
    }

    public BingWatchThemeApi.Bean getItem() {
        return item;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Only stores the value; the next bingWatch call uses it, and nothing is reloaded here.
     */
    public void setSortType(int type) {
        sortType = type;
    }

    //获取全部标签
    public BingWatchThemeApi.Bean getBingWatchThemeList() {
        return bingWatchTagAllBean;
    }

    //排序修改
    public void setNewBingWatchSortTextView(String name) {
        dataBinding.newBingWatchSortTextView.setText(name);
    }
    @Override
    protected int initLayout() {
        return R.layout.fragment_new_bingwatch;
    }

    @Override
    protected void initView() {
        // The tag adapter gets this fragment, which exposes the selected tag through getItem and
        // isNoAll.
        bingWatchTagAdapter = new BingWatchTagAdapter(this, bingWatchTagList);
        dataBinding.newBingWatchTagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dataBinding.newBingWatchTagRecyclerView.setAdapter(bingWatchTagAdapter);
        bingWatchTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //点击标签加载数据
                isLoad = false;
                // A tag click always restarts at page 1 with isLoad false, so the response
                // replaces the current records instead of adding to them.
                pagNum = 1;
                item = (BingWatchThemeApi.Bean) adapter.getItem(position);
                bingWatchTagAllBean = item;
                // The local "全部" tag with id "1" is requested with a null id, so the list is not
                // filtered; any other tag passes its own id.
                if (Objects.equals("1",bingWatchTagList.get(position).getId())){
                    // 是全部时打开数据
                    isNoAll = false;
                    bingWatch(pagNum,pageSize,null, sortType);
                }else {
                    isNoAll = true;
                    id = item.getId();
                    bingWatch(pagNum,pageSize,item.getId(), sortType);
                }
                // Redraws every chip so the selection highlight follows the clicked tag.
                bingWatchTagAdapter.notifyDataSetChanged();
            }
        });

        //树级
        bingWatchListAdapter=new BingWatchListAdapter(this, bingWatchList, isClick);
        // Built once and reused by the toggle, so switching layouts does not create a new manager
        // each time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        bingWatchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Opens the series page with id, name and cover; VideoNumber is the watched
                // episode, for example 5 gives 5, and a null episode falls back to 1.
                Intent intent = new Intent(MyApplication.context, DramaSeriesActivity.class);
                intent.putExtra("VideoId", bingWatchList.get(position).getId());
                intent.putExtra("VideoName", bingWatchList.get(position).getName());
                intent.putExtra("VideoCover", bingWatchList.get(position).getCover());
                String watchedEpisodeNo = String.valueOf(bingWatchList.get(position).getWatchedEpisodeNo());
                if (bingWatchList.get(position).getWatchedEpisodeNo()==null){
                    intent.putExtra("VideoNumber", 1);
                }else {
                    intent.putExtra("VideoNumber", Integer.valueOf(watchedEpisodeNo));
                }
                //保存短视频名称跳转回来使用
                SPUtil.putSPString(MyApplication.context, "VideoName", bingWatchList.get(position).getName());
                // The name saved just above lets the series page's return path read it from
                // preferences.
                startActivity(intent);
            }
        });
        //网格
        bingWatchGridAdapter=new BingWatchGraidAdapter(this, bingWatchList, isClick);
        // Three columns; created once and put back when the toggle returns to the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        dataBinding.newBingWatchRecyclerView.setLayoutManager(gridLayoutManager);
        dataBinding.newBingWatchRecyclerView.setAdapter(bingWatchGridAdapter);
        bingWatchGridAdapter.notifyDataSetChanged();
        bingWatchGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Same behaviour as the list click, reading the shared bingWatchList by position.
                Intent intent = new Intent(MyApplication.context, DramaSeriesActivity.class);
                intent.putExtra("VideoId", bingWatchList.get(position).getId());
                intent.putExtra("VideoName", bingWatchList.get(position).getName());
                intent.putExtra("VideoCover", bingWatchList.get(position).getCover());
                String watchedEpisodeNo = String.valueOf(bingWatchList.get(position).getWatchedEpisodeNo());
                if (bingWatchList.get(position).getWatchedEpisodeNo()==null){
                    intent.putExtra("VideoNumber", 1);
                }else {
                    intent.putExtra("VideoNumber", Integer.valueOf(watchedEpisodeNo));
                }
                //保存短视频名称跳转回来使用
                SPUtil.putSPString(MyApplication.context, "VideoName", bingWatchList.get(position).getName());
                startActivity(intent);
            }
        });
        // Switches the one RecyclerView between both layout/adapter pairs; the adapters share the
        // same records, so only a notify is needed after the swap.
        dataBinding.newBingWatchToggle.setOnClickListener(new View.OnClickListener() {//操作数据
            @Override
            public void onClick(View v) {

                if (isToggle == false) {//树级
                    isToggle = true;
                    dataBinding.newBingWatchToggle.setImageResource(R.mipmap.house_scheme);
                    dataBinding.newBingWatchRecyclerView.setLayoutManager(linearLayoutManager);
                    dataBinding.newBingWatchRecyclerView.setAdapter(bingWatchListAdapter);
                    bingWatchListAdapter.notifyDataSetChanged();
                } else {//网格
                    isToggle = false;
                    dataBinding.newBingWatchToggle.setImageResource(R.mipmap.tabular);
                    dataBinding.newBingWatchRecyclerView.setAdapter(bingWatchGridAdapter);
                    dataBinding.newBingWatchRecyclerView.setLayoutManager(gridLayoutManager);
                    bingWatchGridAdapter.notifyDataSetChanged();
                }
            }
        });
        dataBinding.newBingWatchSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup view is built on first use and reused on later clicks.
                bingWatchSortPopup();
                basePopupView.show();
            }
        });

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initData() {
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        //网络连接刷新
        dataBinding.newBingWatchNetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs onResume again, which checks the network once more and reloads tags
                // and the first page when a connection is back.
                BingWatchNewFragment.this.onResume();
            }
        });
        // When the "Switch" preference is true the sort bar, the go-to-theatre box and the delete
        // button are hidden and a fixed empty text is shown; bingWatchList then also skips
        // fetching the server empty text.
        if (SPUtil.getSPBoolean(getContext(), "Switch")){
            dataBinding.newBingWatchSortRelativeLayout.setVisibility(View.GONE);
            dataBinding.newBingWatchGoToTheatreBox.setVisibility(View.GONE);
            dataBinding.newDiscoverNullTextView.setText("暂无收藏");
            dataBinding.newBingWatchDelete.setVisibility(View.GONE);
        }else {
            dataBinding.newBingWatchSortRelativeLayout.setVisibility(View.VISIBLE);
            dataBinding.newBingWatchGoToTheatreBox.setVisibility(View.VISIBLE);
            dataBinding.newBingWatchDelete.setVisibility(View.VISIBLE);
        }
        dataBinding.newBingWatchSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(MyApplication.context));// 设置下拉刷新头
        dataBinding.newBingWatchSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.context));// 设置上拉刷新




        // 上下拉刷新数据
        dataBinding.newBingWatchSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the tags as well, so the selection always goes back to
                // "全部" on page 1.
                isLoad = false;
                pagNum = 1;
                bingWatchList();
            }
        });
        dataBinding.newBingWatchSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the check: with pages 2 while on page 2, pagNum
                // becomes 3, which is greater than 2, so loading ends with no request.
                pagNum = pagNum + 1;
                isLoad = true;
                if (pagNum > pages) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The next page is requested for the currently selected tag ("全部" passes a null
                // id); because isLoad is true the records are appended rather than replacing the
                // list.
                String tagId = Objects.equals("1", bingWatchTagAllBean.getId()) ? null : bingWatchTagAllBean.getId();
                bingWatch(pagNum, pageSize, tagId, sortType);
            }
        });
        // The loading animation stays visible until the first list or empty-tag response hides it.
        loadPAG();
        dataBinding.newBingWatchGoToTheatreBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).selectTheaterTab();
            }
        });

        // 删除事件
        dataBinding.newBingWatchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入批量删除状态
                dataBinding.newBingWatchSortRelativeLayout.setVisibility(View.GONE);
                // Entering edit mode hides sort and tags, tells the parent, flips isClick, posts
                // UnBingWatchFrameEvent(true), shows the bottom bar and turns select-all off.
                dataBinding.newBingWatchTagRecyclerView.setVisibility(View.GONE);
                theaterFragment.unBingWatch();
                toggleEditMode();
                EventBus.getDefault().post(new UnBingWatchFrameEvent(true));
                dataBinding.phRlBottom.setVisibility(View.VISIBLE);
                clean = false;
            }
        });
        // 防止点击穿透到下层
        dataBinding.phRlBottom.setOnClickListener(new View.OnClickListener() {
            // Empty handler so taps on the bottom bar are consumed and do not reach the list
            // beneath it.
            @Override
            public void onClick(View v) {
            }
        });
        // 全选事件
        dataBinding.phpAllClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectAll();
            }
        });

        // 批量取消追剧
        dataBinding.phBackground.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // With nothing selected the confirm dialog is never shown.
                if (deleteIds.size() == 0) return;
                CancelNewBingWatchDialog cancelBingWatchDialog = new CancelNewBingWatchDialog(getActivity());
                cancelBingWatchDialog.show();
                cancelBingWatchDialog.setClickConfirm(new CancelNewBingWatchDialog.ClickConfirm() {
                    @Override
                    public void confirm() {
                        // The batch request is sent only after the dialog is confirmed.
                        deleteHistoryList();
                    }
                });
            }
        });

    }

    // 批量删除
    private void deleteHistoryList() {
        // The request object is serialized with fastjson into the JSON body, so its clean and
        // videoIds values are what the server receives.
        BathUnBingWatchApi bathUnBingWatchApi = new BathUnBingWatchApi();
        bathUnBingWatchApi.setClean(clean);
        bathUnBingWatchApi.setVideoIds(deleteIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(bathUnBingWatchApi));
        // The request is tied to the parent fragment's lifecycle rather than this fragment's
        // activity.
        EasyHttp.post(theaterFragment).api(bathUnBingWatchApi).body(body)
                .request(new HttpCallbackProxy<HttpData<BathUnBingWatchApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<BathUnBingWatchApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // On success: show the confirmation popup, broadcast the removed ids,
                            // clear the selection, update edit mode and the parent, redraw the
                            // bottom bar, and reload tags and the first page.
                            XPopup.Builder builder = new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(true)
                                    .shadowBgColor(getActivity().getColor(R.color.transparent));
                            builder.asCustom(new UnBingWatchCancePopup(getActivity())).show();
                            // 执行成功后广播被取消的Id信息
                            EventBus.getDefault().post(new CollectChangeEvent("", "0", deleteIds));
                            deleteIds.clear();
                            isClick = false;
                            toggleEditMode();
                            theaterFragment.cancelDeleteBingWatch();
                            setClickAllView();
                            bingWatchList();
                        } catch (Exception e) {
                            // A failure while handling the response is recorded and logged only;
                            // the screen stays in its current state.
                            AliHaAdapter.getInstance().addCustomInfo("批量取消追剧接口请求异常", e.getMessage());
                            Log.e("批量取消追剧接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        super.onHttpFail(e);
                        showToast(e.getMessage());
                    }
                });
    }

    // 全选事件
    private void toggleSelectAll() {
        // Select-all is a toggle: when on it clears every selection, otherwise it adds each id in
        // dataList, skipping any already picked; with ids "11","12" and [12] selected the result
        // is [12, 11].
        if (clean) {
            clean = false;
            deleteIds.clear();
        } else {
            clean = true;
            List<String> collect = dataList.stream().map(BingWatchListApi.Bean.RecordsBean::getId).collect(Collectors.toList());
            for (String id : collect) {
                // Long.parseLong throws NumberFormatException if a record id is not numeric.
                long parseId = Long.parseLong(id);
                if (!deleteIds.contains(parseId)) {
                    deleteIds.add(parseId);
                }
            }
        }
        // Both adapters are notified because either one may be attached to the RecyclerView.
        bingWatchGridAdapter.notifyDataSetChanged();
        bingWatchListAdapter.notifyDataSetChanged();
        setClickAllView();
    }

    //设置是否全部删除
    public void setClickAllView() {
        // The "all selected" icon shows when the counts match, which is also the case when both
        // lists are empty (0 equals 0).
        if (deleteIds.size() == dataList.size()) {
            dataBinding.phpAllClick.setImageResource(R.mipmap.ic_selected);
        } else {
            dataBinding.phpAllClick.setImageResource(R.mipmap.ic_unselected);
        }
        setDeleteButtonView();
    }

    private void setDeleteButtonView() {
        // Three states: nothing selected gives a dimmed "清空", all selected gives "清空", and a
        // partial pick shows the count, for example 3 gives "删除(3)".
        if (deleteIds.size() == 0) { // 未选择任何项
            dataBinding.phBackground.setBackgroundResource(R.drawable.playbackhistory_delete_box_s);
            dataBinding.phDeleteText.setTextColor(MyApplication.context.getColor(R.color.color_12FFFFFF));
            dataBinding.phDeleteText.setText("清空");
        } else if (deleteIds.size() == dataList.size()) { // 全选
            dataBinding.phBackground.setBackgroundResource(R.drawable.playback_history_deletion);
            dataBinding.phDeleteText.setText("清空");
            dataBinding.phDeleteText.setTextColor(MyApplication.context.getColor(R.color.black));
        } else {
            dataBinding.phBackground.setBackgroundResource(R.drawable.playback_history_deletion);
            dataBinding.phDeleteText.setText(String.format("%s%s%s", "删除(", deleteIds.size(), ")"));
            dataBinding.phDeleteText.setTextColor(MyApplication.context.getColor(R.color.black));
        }
    }

    private void bingWatchSortPopup() {
        // Popup and its holder are created lazily once and reused, so the chosen sort stays
        // between openings.
        if (bingWatchSortPopup == null){
            bingWatchSortPopup = new BingWatchSortNewPopup(getActivity(), BingWatchNewFragment.this);
        }
        if (basePopupView == null){
            basePopupView =new XPopup.Builder(getActivity())
                    .isDarkTheme(false).hasShadowBg(false).asCustom(bingWatchSortPopup);
        }

    }

    /**
     * Requests one page of records; a null id means no tag filter. On success it ends both refresh
     * and load-more indicators, hides the loading animation, stores the page count and then
     * replaces or appends records.
     */
    public void bingWatch(int pageNum, int pageSize, String id, int sortType) {
        EasyHttp.post(getActivity())
                .api(new BingWatchListApi(pageNum, pageSize,id, sortType))
                .request(new HttpCallbackProxy<HttpData<BingWatchListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<BingWatchListApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // All UI work is skipped when the binding is null, as the response can
                            // arrive after the view is gone.
                            if (Objects.nonNull(dataBinding)) {
                                dataBinding.newBingWatchSmartRefreshLayout.finishLoadMore();
                                dataBinding.newBingWatchSmartRefreshLayout.finishRefresh();
                                if (Objects.nonNull(result)) {
                                    goneLoadPAG();
                                    pages = result.getData().getPages();
                                    // Keeps isToggle in line with whichever adapter is really
                                    // attached, so the next toggle click switches to the other
                                    // layout.
                                    isToggle = dataBinding.newBingWatchRecyclerView.getAdapter() == bingWatchListAdapter;
                                    // A refresh or tag change clears both lists first; a load-more
                                    // keeps them and appends the new page.
                                    if (isLoad == false) {//刷新查询第一页加载
                                        bingWatchList.clear();
                                        dataList.clear();
                                    }
                                    dataList.addAll(result.getData().getRecords());
                                    bingWatchList.addAll(result.getData().getRecords());
                                    bingWatchListAdapter.notifyDataSetChanged();
                                    bingWatchGridAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("追剧列表接口请求异常", e.getMessage());
                            Log.e("追剧列表接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        super.onHttpFail(e);
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Loads the theme tags: an empty result shows the empty state, otherwise the tag bar is
     * rebuilt with "全部" first and selected, and the page in pagNum is requested unfiltered.
     */
    private void bingWatchList() {
        EasyHttp.post(getActivity())
                .api(new BingWatchThemeApi())
                .request(new HttpCallbackProxy<HttpData<List<BingWatchThemeApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<BingWatchThemeApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        try {
                            if (Objects.isNull(dataBinding))return;
                            // Objects.equals boxes 0, so it compares against the Integer returned
                            // by size().
                            if (Objects.equals(0, result.getData().size())) {
                                goneLoadPAG();
                                //获取当前标签为空状态显示
                                if (!SPUtil.getSPBoolean(getContext(), "Switch")) {
                                    // The server-provided empty text is fetched only when the
                                    // "Switch" preference is off; otherwise the fixed text set in
                                    // initData stays.
                                    loadEmptyListText();
                                }
                                dataBinding.newBingWatchNullRelativeLayout.setVisibility(View.VISIBLE);//空数据
                                dataBinding.newBingWatchNoNullRelativeLayout.setVisibility(View.GONE);//横向标签
                            } else {
                                dataBinding.newBingWatchNoNullRelativeLayout.setVisibility(View.VISIBLE);//横向标签数据
                                dataBinding.newBingWatchNullRelativeLayout.setVisibility(View.GONE);//空数据
                                //获取各种标签数据
                                bingWatchTagList.clear();
                                BingWatchThemeApi.Bean bean = new BingWatchThemeApi.Bean();
                                bean.setId("1");
                                bean.setName("全部");
                                // The local "全部" tag is added first so index 0 is always the
                                // unfiltered choice.
                                bingWatchTagList.add(0, bean);
                                bingWatchTagList.addAll(result.getData());
                                // 设置默认全部的选择标签
                                bingWatchTagAllBean = bingWatchTagList.get(0);
                                bingWatchTagAdapter.notifyDataSetChanged();
                                // 调用各种标签下逻辑
                                bingWatch(pagNum,pageSize,null, sortType);
                            }
                        } catch (Exception e) {
                            Log.e("用户追剧题材信息查询接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        super.onHttpFail(e);
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Hides the loading box and pauses its animation so it stops playing while hidden.
     */
    private void goneLoadPAG() {
        dataBinding.newBingWatchLoadLinearLayout.setVisibility(View.GONE);
        dataBinding.newBingWatchLoadPAG.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets isLoad so the reload below replaces records; when offline it shows the network
        // layout and returns without requesting anything.
        isLoad = false;
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            dataBinding.newBingWatchNetWorkRelativeLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            dataBinding.newBingWatchNetWorkRelativeLayout.setVisibility(View.GONE);
        }
        pagNum = 1;
        bingWatchList();

        Log.e("追剧页生命周期", "onResume");
        // When the parent's pager is on its first page and the recommend page has a current
        // fragment with a video engine, that engine is paused on entering this tab.
        if (theaterFragment != null && theaterFragment.getTheaterViewPager() != null && theaterFragment.getTheaterViewPager().getCurrentItem() == 0 && theaterFragment.pagerAdapter != null && theaterFragment.pagerAdapter.getRecommendFragment() != null) {
            RecommendEllaTiaFragment currentFragment = theaterFragment.pagerAdapter.getRecommendFragment().getCurrentFragment();
            if (Objects.nonNull(currentFragment) && currentFragment.getTtVideoEngine() != null) {
                currentFragment.getTtVideoEngine().pause();
            }
        }
    }

    /**
     * Flips isClick and redraws both adapters so either layout reflects the new edit state.
     */
    private void toggleEditMode() {
        if (isClick) {
            isClick = false;
        } else {
            isClick = true;
        }
        bingWatchGridAdapter.notifyDataSetChanged();
        bingWatchListAdapter.notifyDataSetChanged();
    }


    /**
     * Fills the empty-list text with the user's chaseDefaultRemark; if the request fails, a fixed
     * Chinese text is used instead.
     */
    private void loadEmptyListText() {
        EasyHttp.post(getActivity()).api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            if (Objects.nonNull(dataBinding) && Objects.nonNull(data.getData())) {
                                String chaseDefaultRemark = data.getData().getChaseDefaultRemark();
                                dataBinding.newDiscoverNullTextView.setText(chaseDefaultRemark);
                            }
                        } catch (Exception e) {
                            Log.e("用户信息查询 接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        super.onHttpFail(e);
                        if (Objects.nonNull(dataBinding)) {
                            dataBinding.newDiscoverNullTextView.setText("暂无在追剧，去剧场挑几部吧~~");
                        }
                    }
                });
    }

    /**
     * Shows the loading box and plays load.pag from assets until goneLoadPAG hides and pauses it.
     */
    private void loadPAG() {
        dataBinding.newBingWatchLoadLinearLayout.setVisibility(View.VISIBLE);
        dataBinding.newBingWatchLoadPAG.setPath("assets://load.pag");
        dataBinding.newBingWatchLoadPAG.setRepeatCount(-1);
        dataBinding.newBingWatchLoadPAG.play();
    }

    /**
     * The response proxies pass results on to these methods through their super calls; here they
     * do nothing.
     */
    @Override
    public void onHttpSuccess(@NonNull Object result) {
    }

    @Override
    public void onHttpFail(@NonNull Exception e) {
    }

    /**
     * When the event reports isGone, it restores the sort and tag bars, hides the bottom bar,
     * clears the selection and flips edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBingWatchEvent(UnBingWatchDeleteEvent event) {
        if (event.isGone()) {
            dataBinding.newBingWatchSortRelativeLayout.setVisibility(View.VISIBLE);
            dataBinding.newBingWatchTagRecyclerView.setVisibility(View.VISIBLE);
            dataBinding.phRlBottom.setVisibility(View.GONE);
            deleteIds.clear();
            toggleEditMode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, mirroring the guarded register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }
}
