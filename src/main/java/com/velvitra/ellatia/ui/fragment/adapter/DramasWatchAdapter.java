/*
 * Binds a list of modules of three item types, each with its own nested RecyclerView. Type 7 is
 * one video list with a "more" link. Type 8 is a tabbed list where selecting a tab swaps the
 * nested adapter's data to one channel's videos, plus a rank link. Type 6 is a three-column grid
 * whose two refresh controls ask the view model to reload. Each nested list gets one
 * ExposureTracker in trackerMap with this adapter as its listener, so onItemExposed reads the
 * exposed video back and reports it. Scroll-idle on type 7/8 lists and exposeAll report across
 * every tracker, and video clicks go through playVideo.
 */
package com.velvitra.ellatia.ui.fragment.adapter;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemDramaWatch1Binding;
import com.velvitra.ellatia.databinding.ItemDramaWatch2Binding;
import com.velvitra.ellatia.databinding.ItemDramaWatch3Binding;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.ExposureTracker;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.home.DramasWatchRankActivity;
import com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListVM;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.search.RankingPageActivity;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.view.GridSpacingItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.utils.ScreenUtils;

/**
 * 短剧不同类型适配器
 */
public class DramasWatchAdapter extends BaseMultiItemQuickAdapter<DramaWatchListApi.DramaListModuleBean, BaseViewHolder> implements ExposureTracker.ExposureListener{

    /**
     * Used only by refreshModule; until setViewModel is called, refresh clicks are tracked but
     * load nothing.
     */
    public DramasWatchListVM viewModel;
    /**
     * One ExposureTracker per nested RecyclerView. The containsKey checks in convert use it so
     * that rebinding a recycled holder neither adds a second tracker nor a second scroll listener
     * to the same view.
     */
    public HashMap trackerMap = new HashMap<RecyclerView, ExposureTracker>();
    public void setViewModel(DramasWatchListVM viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onItemExposed(Integer position, RecyclerView recyclerView, int moduleType) {
        try {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            DramaWatchListApi.DramaVideoItemBean data = (DramaWatchListApi.DramaVideoItemBean) adapter.getData().get(position);
            // Channel info comes from parsing the video's videoParam JSON.
            EpisodeTracker.reportPlaylistShow(data,JsonUtils.fromJson(data.videoParam, VideoPlaySensorBean.ChannelInfo.class));

        } catch(Exception e) {
            e.getMessage();
            // A failed cast, out-of-range position or parse error is logged with its message
            // rather than thrown, so one bad item does not stop exposure reporting.
            EpisodeTracker.logPlayer("剧单页面item曝光异常"+e.getMessage());
        }
    }


    public GridSpacingItemDecoration spacingDecoration;
    /**
     * Registers one layout per module type; convert then branches on the same three type values.
     */
    public DramasWatchAdapter(ArrayList<DramaWatchListApi.DramaListModuleBean> data) {
        super(data);
        //一排两个剧
        spacingDecoration = new GridSpacingItemDecoration(2,  ScreenUtils.dimenToPx(R.dimen.q), ScreenUtils.dimenToPx(R.dimen.d));
        addItemType(7, R.layout.u2);
        addItemType(8, R.layout.v2);
        addItemType(6, R.layout.w2);
    }


    @Override
    public void convert(BaseViewHolder holder, DramaWatchListApi.DramaListModuleBean item) {

        //一排多个剧
        if (item.getItemType() == 7) {
            DramasWatchItemAdapter adapter = new DramasWatchItemAdapter(item.videoList, false);
            BaseDataBindingHolder<ItemDramaWatch1Binding> binding = new BaseDataBindingHolder<>(holder.itemView);
            ItemDramaWatch1Binding dataBinding = binding.getDataBinding();
            if (dataBinding!=null) {
                if (!trackerMap.containsKey(dataBinding.recyclerView)) {
                    trackerMap.put(dataBinding.recyclerView, new ExposureTracker(dataBinding.recyclerView,7, this));
                    addScrollListener(dataBinding.recyclerView);
                }
                dataBinding.thirdTextView.setText(item.columnName);
                dataBinding.firstTextView.setText(item.subTitle);
                dataBinding.recyclerView.setAdapter(adapter);
                // The click position indexes item.videoList directly, which lines up because this
                // adapter was built from that same list.
                adapter.setOnItemClickListener((a, v, p) -> {
                    onModuleItemClick(item, a, v, p);
                });
                // The position is read once at bind time and held by the listener, unlike the rank
                // link, which reads the holder's position on click.
                dataBinding.secondTextView.setOnClickListener(createMoreClickListener(item, holder.getLayoutPosition()));
                dataBinding.imageView.setOnClickListener(createMoreClickListener(item, holder.getLayoutPosition()));
            }
        }

        //一排多个剧并分频道+排行榜
        if (item.getItemType() == 8) {
            ArrayList<DramaWatchListApi.DramaChannelListBean> channelList = item.channelList;
            BaseDataBindingHolder<ItemDramaWatch2Binding> binding = new BaseDataBindingHolder<>(holder.itemView);
            ItemDramaWatch2Binding dataBinding = binding.getDataBinding();
            // An empty channel list leaves the row unbound, because both the first tab's data and
            // the rank link index into it.
            if (dataBinding!=null && !channelList.isEmpty()) {
                if (!trackerMap.containsKey(dataBinding.recyclerView)) {
                    trackerMap.put(dataBinding.recyclerView, new ExposureTracker(dataBinding.recyclerView,8, this));
                    addScrollListener(dataBinding.recyclerView);
                }

                // The first channel's videos are shown first, matching the first tab, which
                // TabLayout selects when it is added. The adapter gets its own copy, since a tab
                // switch's setList clears the adapter's list before it adds the channel's videos.
                ArrayList<DramaWatchListApi.DramaVideoItemBean> vidioList = channelList.get(0).videoList;
                DramasWatchItemAdapter adapter = new DramasWatchItemAdapter(vidioList == null ? new ArrayList<>() : new ArrayList<>(vidioList), true);
                //创建tab
                dataBinding.tabLayout.clearOnTabSelectedListeners();
                dataBinding.tabLayout.removeAllTabs();
                for(int i = 0;i < channelList.size();i++) {
                    TabLayout.Tab tab = dataBinding.tabLayout.newTab();
                    tab.setCustomView(createTabView(channelList.get(i)));
                    tab.setText(channelList.get(i).chanelName);
                    dataBinding.tabLayout.addTab(tab);
                }

                // Added after the tabs, so the automatic selection of the first tab does not call
                // setList or send a tab-switch click event; the adapter already holds channel 0's
                // videos.
                dataBinding.tabLayout.addOnTabSelectedListener(createTabListener(adapter, channelList));

                dataBinding.secondTextView.setText(item.columnName);
                dataBinding.recyclerView.setAdapter(adapter);
                // The video is looked up through the currently selected tab, so a click after a
                // tab switch resolves against that channel's list.
                adapter.setOnItemClickListener((a, v, p) -> onChannelItemClick(dataBinding, channelList, a, v, p));
                dataBinding.firstTextView.setOnClickListener(createRankClickListener(holder, item, channelList, dataBinding));
                dataBinding.imageView.setOnClickListener(createRankClickListener(holder, item, channelList, dataBinding));
            }
        }

        if(item.getItemType() == 6) {
            BaseDataBindingHolder<ItemDramaWatch3Binding> binding = new BaseDataBindingHolder<>(holder.itemView);
            ItemDramaWatch3Binding dataBinding = binding.getDataBinding();
            if (dataBinding!=null) {
                // Type 6 grids get a tracker but no scroll listener. Their items are reported only
                // when another list goes idle or exposeAll runs.
                if (!trackerMap.containsKey(dataBinding.recyclerView)) {
                    trackerMap.put(dataBinding.recyclerView, new ExposureTracker(dataBinding.recyclerView, 6, this));
                }
                // 设置标题
                dataBinding.thirdTextView.setText(item.columnName);
                dataBinding.secondTextView.setText(item.subTitle);
                // 检查 RecyclerView 是否需要初始化
                if (dataBinding.recyclerView.getLayoutManager() == null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
                    // The spacing decoration is added at most once. Adding it on each bind would
                    // stack the spacing.
                    if(dataBinding.recyclerView.getItemDecorationCount() == 0){
                        dataBinding.recyclerView.addItemDecoration(new com.velvitra.ellatia.ui.custom.GridSpacingItemDecoration(3, ResourceUtils.getDimenPixelSize(R.dimen.q), ResourceUtils.getDimenPixelSize(R.dimen.d), false));
                        dataBinding.recyclerView.setHasFixedSize(true);
                    }
                    dataBinding.recyclerView.setLayoutManager(layoutManager);
                    // 禁用嵌套滚动
                    dataBinding.recyclerView.setNestedScrollingEnabled(false);
                }

                // 获取当前适配器
                DramasWatchItem2Adapter adapter = (DramasWatchItem2Adapter) dataBinding.recyclerView.getAdapter();

                // The grid adapter is kept across binds. Only the first bind creates it; every
                // bind sets its click listener.
                if (adapter == null) {
                    // 首次创建适配器
                    adapter = new DramasWatchItem2Adapter(item.videoList == null ? new ArrayList<>() : new ArrayList<>(item.videoList));
                    dataBinding.recyclerView.setAdapter(adapter);
                } else {
                    // 强制回收所有视图
                    dataBinding.recyclerView.getRecycledViewPool().clear();
                    // 重置 LayoutManager
                    dataBinding.recyclerView.setLayoutManager(null);
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
                    dataBinding.recyclerView.setLayoutManager(layoutManager);
                    // 更新数据
                    adapter.setList(item.videoList);
                    // 强制重新布局
                    dataBinding.recyclerView.post(() -> requestLayoutStatic(dataBinding));
                }
                // Reset on every bind because the lambda captures this bind's item, and the reused
                // adapter would otherwise open videos from the module bound before.
                adapter.setOnItemClickListener((a, v, p) -> {
                    onGridItemClick(item, a, v, p);
                });

                // 设置点击事件
                dataBinding.firstTextView.setOnClickListener(view -> onChangeClick( item, holder,view));
                // The text link and the image both run refreshModule; they differ only in which
                // view is passed to auto-tracking.
                dataBinding.imageView.setOnClickListener(view -> onRefreshClick( item, holder,view));
            }
        }
    }

    // 滚动监听器，用于横滑触发曝光
    public final void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public Runnable scrollRunnable = () -> exposeItems();

            public final void exposeItems() {
                exposeVisibleItems();
            }
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    rv.removeCallbacks(scrollRunnable);
                    rv.postDelayed(scrollRunnable, 500);
                }
            }
        });
    }

    /**
     * 触发曝光的逻辑
     */
    public void exposeVisibleItems() {
        // Walks every registered nested list, including lists whose rows may be off screen or
        // recycled, and leaves each tracker to decide what is visible.
        for (RecyclerView  trackerMapKey: (Set<RecyclerView>) trackerMap.keySet()) {
            ExposureTracker exposureTracker = (ExposureTracker) trackerMap.get(trackerMapKey);
            exposureTracker.reportVisibleItems(this);
        }
    }

    /**
     * Static, so the posted lambda refers only to the binding and not to this adapter.
     */
    public static void requestLayoutStatic(ItemDramaWatch3Binding dataBinding) {
        dataBinding.recyclerView.requestLayout();
    }

    // 1. Tab选中监听创建
    public final TabLayout.OnTabSelectedListener createTabListener(DramasWatchItemAdapter adapter, ArrayList<DramaWatchListApi.DramaChannelListBean> channelList) {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Replaces the shared adapter's data with the chosen channel's videos, matching
                // the index-based lookup in onChannelItemClick.
                adapter.setList(channelList.get(tab.getPosition()).videoList);
                adapter.notifyDataSetChanged();
                // The tab-switch event borrows the channel info of the channel's first video, so
                // channels with a null or empty list send no event.
                if (channelList.get(tab.getPosition()).videoList != null && !channelList.get(tab.getPosition()).videoList.isEmpty()){
                    SensorEventReporter.trackEllatiaElementClick(JsonUtils.fromJson(channelList.get(tab.getPosition()).videoList.get(0).videoParam, VideoPlaySensorBean.ChannelInfo.class),tab.getText().toString(), null,"切换页面：一级频道",tab.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        };
    }

    public final View createTabView(DramaWatchListApi.DramaChannelListBean channelBean) {
        // Inflated with no parent, so layout params declared on the layout's root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.t1, null);
        TextView titleTv = view.findViewById(R.id.Pe);
        titleTv.setText(channelBean.chanelName);
        return view;
    }

    // 2. 更多按钮创建
    public final View.OnClickListener createMoreClickListener(DramaWatchListApi.DramaListModuleBean item, int position) {
        return view -> {
            onMoreClick(item, position, view);
        };
    }

    // 3. 排行榜按钮创建
    public final View.OnClickListener createRankClickListener(BaseViewHolder holder,  DramaWatchListApi.DramaListModuleBean item, ArrayList<DramaWatchListApi.DramaChannelListBean> channelList, ItemDramaWatch2Binding dataBinding) {
        return view -> {
            onAllRankClick(channelList, dataBinding, item, holder, view);
        };
    }

    // 具体点击事件方法
    public static void onMoreClick(DramaWatchListApi.DramaListModuleBean item, int position, View view) {
        DramasWatchRankActivity.startWithBean(item, position);
        SensorEventReporter.trackPlaylistClick(item, position, "更多", "更多");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onAllRankClick(ArrayList<DramaWatchListApi.DramaChannelListBean> channelList, ItemDramaWatch2Binding dataBinding, DramaWatchListApi.DramaListModuleBean item, BaseViewHolder holder, View view) {
        // The selected tab index is used as a channel index, which holds because one tab was added
        // per channel in list order.
        DramaWatchListApi.DramaChannelListBean channelBean = channelList.get(dataBinding.tabLayout.getSelectedTabPosition());
        RankingPageActivity.startByTheater(getContext(), channelBean.chanelId, item.columnId, item.theaterId);
        // The holder's position is read at click time, so it reflects where the row sits now.
        SensorEventReporter.trackPlaylistClick(item, holder.getLayoutPosition(), "全部榜单", "全部榜单");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onChangeClick(DramaWatchListApi.DramaListModuleBean item, BaseViewHolder holder, View view) {
        refreshModule(item, holder.getLayoutPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onRefreshClick(DramaWatchListApi.DramaListModuleBean item, BaseViewHolder holder, View view) {
        refreshModule(item, holder.getLayoutPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onModuleItemClick(DramaWatchListApi.DramaListModuleBean item, BaseQuickAdapter adapter, View view, int position) {
        playVideo(item.videoList.get(position));
    }

    public final void onChannelItemClick(ItemDramaWatch2Binding dataBinding, ArrayList<DramaWatchListApi.DramaChannelListBean> channelList, BaseQuickAdapter adapter, View view, int position) {
        // Checks only the upper bound of the selected tab index before indexing the channel list.
        if(dataBinding.tabLayout.getSelectedTabPosition() >= channelList.size()){
            return;
        }
        playVideo(channelList.get(dataBinding.tabLayout.getSelectedTabPosition()).videoList.get(position));
    }

    public final void onGridItemClick(DramaWatchListApi.DramaListModuleBean item, BaseQuickAdapter adapter, View view, int position) {
        // Position indexes item.videoList, whose videos the grid adapter was filled from on this
        // bind.
        playVideo(item.videoList.get(position));
    }




    /**
     * Channel info is parsed separately for click tracking. The VideoPlaySensorBean's own channelInfo gets
     * channelPos 2 only when it exists.
     */
    public final void playVideo(DramaWatchListApi.DramaVideoItemBean video) {
        // Parsed separately for the click event.
        VideoPlaySensorBean.ChannelInfo channelInfo = JsonUtils.fromJson(video.videoParam, VideoPlaySensorBean.ChannelInfo.class);
        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.Home, video.videoParam, null,null);
        // Only a channelInfo built by the bean itself gets channelPos 2.
        if(playInfo.channelInfo != null)
            playInfo.channelInfo.channelPos = 2;
        PlayActivity.launchWithVideoParam(video.id,video.videoParam, playInfo);
        // Reported after playback is launched, using the video's name and id and the parsed
        // channel info.
        SensorEventReporter.trackEllatiaElementClick(channelInfo, video.name, video.id, null,null);
    }

    /**
     * Tracking comes first and needs a non-empty list; loading then needs a view model, so either
     * step can happen without the other.
     */
    public final void refreshModule(DramaWatchListApi.DramaListModuleBean item, int position) {
        //刷新之前上报点击事件
        if (item.videoList != null && !item.videoList.isEmpty()){
            SensorEventReporter.trackPlaylistClick(item,position,  "换一换", "换一换");
        }

        if (viewModel == null) return;
        viewModel.loadVideos(item);
    }


    /**
     * 页面回显曝光
     */
    public void exposeAll() {
        for (RecyclerView  trackerMapKey: (Set<RecyclerView>) trackerMap.keySet()) {
            ExposureTracker exposureTracker = (ExposureTracker) trackerMap.get(trackerMapKey);
            exposureTracker.resetAndReport(this);
        }
        exposeVisibleItems();
    }
}
