/*
 * Binds each theater module row to one of four row layouts and fills that row's nested
 * RecyclerView with a per-style video adapter. The constructor builds the pool of pre-inflated
 * views, preloads eight layouts (four of them the row layouts registered as view types) and maps
 * each type to its layout; onCreateDefViewHolder and the nested adapters then take views from that
 * pool. convert gives each nested adapter click handlers that forward to the ItemListener, and
 * registers one ExposureTracker per nested RecyclerView, with this adapter as its
 * ExposureListener. exposeAll and resetExposure walk every registered tracker, and resetPositions
 * clears the style-4 counters and rebinds all rows.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import app.dialog.RulesDialog;

import android.content.Context;
import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.ExposureTracker;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.custom.GridSpacingItemDecoration;
import com.velvitra.ellatia.ui.custom.SpacingItemDecoration;
import com.velvitra.ellatia.ui.fragment.theater.TheaterSubLevelFragment;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;


/**
 * Outer adapter with one item per module; it also receives exposure callbacks from the trackers it
 * creates.
 */
public class TheaterItemAdapter extends BaseMultiItemQuickAdapter<TheaterBean.ModuleList, BaseViewHolder> implements ExposureTracker.ExposureListener {

    /**
     * Set through setListener; every click handler here checks it for null before calling, so
     * clicks without a listener are dropped.
     */
    public interface ItemListener {
        void onVideoClick(TheaterBean.VideoList dataInfo, String videoParam);

        void onRankChannelClick(String parentId, String rankChannelCode);

    }

    /**
     * View type values; TYPE_STYLE1 is also what getDefItemViewType falls back to for any
     * unregistered type.
     */
    public final int TYPE_STYLE1 = 1;
    public final int TYPE_STYLE2 = 2;
    public final int TYPE_STYLE3 = 3;

    public final int TYPE_STYLE4 = 4;
    /**
     * One tracker per nested RecyclerView; convert adds one only the first time a given
     * RecyclerView is bound, so a recycled row keeps a single tracker, and this class only ever
     * adds entries.
     */
    public HashMap<RecyclerView, ExposureTracker> exposureTrackers;
    /**
     * Static and replaced by every constructor, so inner adapters built in convert and rows built
     * in onCreateDefViewHolder use whichever pool the latest instance created.
     */
    public static AsyncViewPool layoutPool;

    /**
     * May be null; handlers read it when the click happens, not when the row is bound.
     */
    public ItemListener listener;

    //风格4全局序号
    public int style4Index, style4ItemOffset;

    //支持的布局类型集合
    public final ArraySet supportedTypes = new ArraySet();

    /**
     * Read in onItemExposed, where hasChildren decides which play source the exposure event
     * carries.
     */
    public TheaterSubLevelFragment fragment;

    /**
     * Taken from the fragment once in the constructor and used as the context of the rules dialog.
     */
    public Context context;

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the pool before preloading because the cache sizes are set in createLayoutPool;
     * every view type must be registered through addType so getDefItemViewType keeps it.
     */
    public TheaterItemAdapter(TheaterSubLevelFragment fragment, RecyclerView recyclerView, @NonNull List<TheaterBean.ModuleList> data) {
        super(data);
        exposureTrackers = new HashMap();
        this.fragment = fragment;
        context = fragment.getContext();
        layoutPool = createLayoutPool(context);
        // Inflates ahead of time, with recyclerView as parent, the four row layouts and the four
        // item layouts that the nested adapters request.
        layoutPool.preloadView(R.layout.k3, recyclerView);
        layoutPool.preloadView(R.layout.l3, recyclerView);
        layoutPool.preloadView(R.layout.m3, recyclerView);
        layoutPool.preloadView(R.layout.n3, recyclerView);
        layoutPool.preloadView(R.layout.o3, recyclerView);
        layoutPool.preloadView(R.layout.p3, recyclerView);
        layoutPool.preloadView(R.layout.q3, recyclerView);
        layoutPool.preloadView(R.layout.r3, recyclerView);

        // Each style type maps to its own row layout, and all four rows use the same nested
        // RecyclerView id.
        addType(TYPE_STYLE1, R.layout.k3);
        addType(TYPE_STYLE2, R.layout.l3);
        addType(TYPE_STYLE3, R.layout.m3);
        addType(TYPE_STYLE4, R.layout.n3);
    }

    // 注册支持的类型
    private void addType(int type, int layoutId) {
        // Without this entry getDefItemViewType would turn the type into 1 even though a layout is registered for
        // it.
        supportedTypes.add(type);
        addItemType(type, layoutId);
    }

    /**
     * Row layouts are capped at 5 cached views each and the per-item layouts at 50, ten times as
     * many, since every row holds a list of items.
     */
    private AsyncViewPool createLayoutPool(Context context) {
        AsyncViewPool pool = new AsyncViewPool(context);
        pool.setCacheSize(R.layout.k3, 5);
        pool.setCacheSize(R.layout.l3, 5);
        pool.setCacheSize(R.layout.m3, 5);
        pool.setCacheSize(R.layout.n3, 5);
        pool.setCacheSize(R.layout.o3, 50);
        pool.setCacheSize(R.layout.p3, 50);
        pool.setCacheSize(R.layout.q3, 50);
        pool.setCacheSize(R.layout.r3, 50);
        return pool;
    }


    /**
     * Example: a module whose type is 3 stays 3, while one whose type is 7 is bound as style 1
     * with the k3 row layout.
     */
    @Override
    public int getDefItemViewType(int position) {
        int viewType = super.getDefItemViewType(position); // 调用原始 getDefItemViewType 方法
        // 检查是否是支持的类型，默认返回 1
        return supportedTypes.contains(viewType) ? viewType : TYPE_STYLE1;
    }

    public void setSharedPool(RecyclerView.RecycledViewPool pool) {

    }

    /**
     * Passes this adapter as the listener to each tracker; HashMap iteration gives no fixed order
     * between rows.
     */
    public void exposeAll() {
        for (RecyclerView child : exposureTrackers.keySet()) {
            ExposureTracker exposureTracker = exposureTrackers.get(child);
            exposureTracker.reportVisibleItems(TheaterItemAdapter.this);
        }
    }

    /**
     * A new nested adapter and layout manager are installed on every bind, while one-time setup
     * (decoration, cache size, fixed size) is guarded by the decoration count so recycled rows are
     * not configured twice.
     */
    @Override
    public void convert(BaseViewHolder holder, TheaterBean.ModuleList item) {
        int itemViewType = holder.getItemViewType();

        switch (itemViewType) {
            case TYPE_STYLE1:
                // Style 1 is a vertical list whose item views come from the shared pool.
                TheaterStyle1Adapter adapter = new TheaterStyle1Adapter(layoutPool, item.videoList);

                RecyclerView recyclerView = holder.getView(R.id.Qc);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                linearLayoutManager.setItemPrefetchEnabled(true); // 开启子项预加载
                linearLayoutManager.setInitialPrefetchItemCount(5); // 预加载5个item

                recyclerView.setLayoutManager(linearLayoutManager);

                // The decoration count acts as a first-bind flag; without it every rebind of a
                // recycled row would add another SpacingItemDecoration and widen the gaps.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingItemDecoration(ResourceUtils.getDimenPixelSize(R.dimen.t)));
                    recyclerView.setHasFixedSize(true);
                }

                recyclerView.setAdapter(adapter);

                // The video is read from the nested adapter at the tapped position and sent
                // together with its own videoParam.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        if (getItemListener(TheaterItemAdapter.this) != null) {
                            getItemListener(TheaterItemAdapter.this).onVideoClick(adapter.getItem(position), adapter.getItem(position).videoParam);
                        }
                    }
                });

                // Tracker type 1 identifies style-1 rows in exposure callbacks.
                if (exposureTrackers.get(recyclerView) == null) {
                    exposureTrackers.put(recyclerView, new ExposureTracker(recyclerView, 1, this));
                }

                break;

            case TYPE_STYLE2:
                TheaterStyle2Adapter style2Adapter = new TheaterStyle2Adapter(layoutPool, item.videoList);

                RecyclerView recyclerView2 = holder.getView(R.id.Qc);
                // Two-column grid; prefetching 8 items covers four rows of it.
                GridLayoutManager glm = new GridLayoutManager(holder.itemView.getContext(), 2);
                // 开启预加载
                glm.setItemPrefetchEnabled(true);
                glm.setInitialPrefetchItemCount(8);
                recyclerView2.setLayoutManager(glm);

                // Same first-bind guard as style 1; the grid decoration takes the column count and
                // two spacing sizes.
                if (recyclerView2.getItemDecorationCount() == 0) {
                    recyclerView2.setItemViewCacheSize(6);
                    // 2列网格间距
                    recyclerView2.addItemDecoration(new GridSpacingItemDecoration(2, ResourceUtils.getDimenPixelSize(R.dimen.q), ResourceUtils.getDimenPixelSize(R.dimen.t), false));
                    recyclerView2.setHasFixedSize(true);
                }

                recyclerView2.setAdapter(style2Adapter);

                style2Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        if (getItemListener(TheaterItemAdapter.this) != null) {
                            getItemListener(TheaterItemAdapter.this).onVideoClick(style2Adapter.getItem(position), style2Adapter.getItem(position).videoParam);
                        }
                    }
                });

                // TheaterStyle2Adapter registers its rank label as a child-click view, so tapping
                // it opens the rank channel instead of the video.
                style2Adapter.setOnItemChildClickListener(((quickAdapter, view, position) -> {
                    onStyle2Click(style2Adapter,quickAdapter,view,position);
                }));


                if (exposureTrackers.get(recyclerView2) == null) {
                    exposureTrackers.put(recyclerView2, new ExposureTracker(recyclerView2, 2, this));
                }

                break;


            case TYPE_STYLE3:
                TheaterStyle3Adapter style3Adapter = new TheaterStyle3Adapter(layoutPool, item.videoList);

                RecyclerView recyclerView3 = holder.getView(R.id.Qc);
                // Three-column grid; prefetching 9 covers three full rows.
                GridLayoutManager glm3 = new GridLayoutManager(holder.itemView.getContext(), 3);
                // 开启预加载
                glm3.setItemPrefetchEnabled(true);
                glm3.setSmoothScrollbarEnabled(true);

                glm3.setInitialPrefetchItemCount(9);

                recyclerView3.setLayoutManager(glm3);

                // The larger view cache of 30 and the drawing cache are set only once per
                // RecyclerView, under the same first-bind guard.
                if (recyclerView3.getItemDecorationCount() == 0) {
                    recyclerView3.setItemViewCacheSize(30);
                    recyclerView3.setDrawingCacheEnabled(true);
                    recyclerView3.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); // 绘制缓存质量
                    // 3列网格间距
                    recyclerView3.addItemDecoration(new GridSpacingItemDecoration(3, ResourceUtils.getDimenPixelSize(R.dimen.q), ResourceUtils.getDimenPixelSize(R.dimen.t), false));
                    recyclerView3.setHasFixedSize(true);
                }

                recyclerView3.setAdapter(style3Adapter);

                style3Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        if (getItemListener(TheaterItemAdapter.this) != null) {
                            getItemListener(TheaterItemAdapter.this).onVideoClick(style3Adapter.getItem(position), style3Adapter.getItem(position).videoParam);
                        }
                    }
                });

                // Child-view taps inside a style-3 item go to onStyle3Click and report a rank
                // channel.
                style3Adapter.setOnItemChildClickListener(((quickAdapter, view, position) -> {
                    onStyle3Click(style3Adapter,quickAdapter,view,position);
                }));

                if (exposureTrackers.get(recyclerView3) == null) {
                    exposureTrackers.put(recyclerView3, new ExposureTracker(recyclerView3, 3, this));
                }
                break;


            case TYPE_STYLE4:
                TheaterStyle4Adapter style4Adapter = new TheaterStyle4Adapter(layoutPool, item.videoList);
                // Ranking mode applies only when every row before this one is a style-4 row, and
                // its offset is the number of videos in those rows, so a rebound row keeps it.
                int rankOffset = style4OffsetBefore(holder.getLayoutPosition());
                // Example: rows 0 and 1 are style 4 with 3 and 4 videos, so binding row 2 gives
                // offset 7; if row 1 were style 2, rows 2 and later get -1 and stay out of ranking
                // mode, and row 0 always gets offset 0.
                if (rankOffset >= 0) {
                    style4Adapter.setRankingMode(true, rankOffset);
                }
                // These counters grow on every style-4 bind, rebinds included, and only
                // resetPositions sets them back to zero.
                style4ItemOffset += item.videoList.size();
                style4Index++;
                RecyclerView recyclerView4 = holder.getView(R.id.Qc);
                LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(holder.itemView.getContext());
                linearLayoutManager4.setItemPrefetchEnabled(true);
                linearLayoutManager4.setInitialPrefetchItemCount(5);
                recyclerView4.setLayoutManager(linearLayoutManager4);

                // Header block of the style-4 row and its help label.
                RelativeLayout mImgLayoutRoot = holder.getView(R.id.yd);
                TextView mTvHelp = holder.getView(R.id.ci);

                if (recyclerView4.getItemDecorationCount() == 0) {
                    recyclerView4.setItemViewCacheSize(5);

                    recyclerView4.addItemDecoration(new SpacingItemDecoration(ResourceUtils.getDimenPixelSize(R.dimen.t)));
                    recyclerView4.setHasFixedSize(true);
                }

                recyclerView4.setAdapter(style4Adapter);
                // Only the row at layout position 0 shows the header block; both branches set
                // visibility so a recycled holder moved to another position does not keep the old
                // state.
                if (holder.getLayoutPosition() != 0) {
                    mImgLayoutRoot.setVisibility(View.GONE);
                } else {
                    mImgLayoutRoot.setVisibility(View.VISIBLE);
                }

                style4Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        if (getItemListener(TheaterItemAdapter.this) != null) {
                            getItemListener(TheaterItemAdapter.this).onVideoClick(style4Adapter.getItem(position), style4Adapter.getItem(position).videoParam);
                        }
                    }
                });

                style4Adapter.setOnItemChildClickListener(((quickAdapter, view, position) -> {
                    onStyle4Click(style4Adapter,quickAdapter,view,position);
                }));

                // The help label is rebound on every bind and opens the rules dialog through
                // onHelpClick.
                mTvHelp.setOnClickListener(v -> {
                    onHelpClick(v);
                });

                // Tracker type 4 identifies style-4 rows in exposure callbacks.
                if (exposureTrackers.get(recyclerView4) == null) {
                    exposureTrackers.put(recyclerView4, new ExposureTracker(recyclerView4, 4, this));
                }
                break;


        }

    }

    /**
     * Reports the tapped video's rank channel as parent id and channel id; the same pattern is
     * used for styles 3 and 4.
     */
    public final void onStyle2Click(TheaterStyle2Adapter adapter2,BaseQuickAdapter adapter,View view,int position){
        if (listener != null){
            listener.onRankChannelClick(adapter2.getItem(position).rankChannelParentId,adapter2.getItem(position).rankChannelId);
        }
    }

    public final void onStyle3Click(TheaterStyle3Adapter adapter3,BaseQuickAdapter adapter,View view,int position){
        if (listener != null){
            listener.onRankChannelClick(adapter3.getItem(position).rankChannelParentId,adapter3.getItem(position).rankChannelId);
        }
    }

    public final void onStyle4Click(TheaterStyle4Adapter adapter4,BaseQuickAdapter adapter,View view,int position){
        if (listener != null){
            listener.onRankChannelClick(adapter4.getItem(position).rankChannelParentId,adapter4.getItem(position).rankChannelId);
        }
    }

    /**
     * Shows the rules dialog first, then reports the click of the given view to the analytics
     * auto-track helper.
     */
    public final void onHelpClick(View view){
        RulesDialog dialog = new RulesDialog(context);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns null when no listener has been set; callers check for that.
     */
    public static ItemListener getItemListener(TheaterItemAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Sums the videoList sizes of rows 0 to position minus 1, returning -1 as soon as one of them
     * is not style 4 or lies beyond the data list; the loop runs on every style-4 bind, so its
     * cost grows with the row's position.
     */
    private int style4OffsetBefore(int position) {
        int offset = 0;
        for (int i = 0; i < position; i++) {
            if (i >= getData().size() || getDefItemViewType(i) != TYPE_STYLE4) {
                return -1;
            }
            offset += getData().get(i).videoList.size();
        }
        return offset;
    }

    /**
     * The counters are cleared before notifying so that the rebinding that follows counts from
     * zero.
     */
    public void resetPositions() {
        style4Index = 0;
        style4ItemOffset = 0;
        notifyDataSetChanged();
    }

    /**
     * Position is the outer row position; the payload is handed on unchanged to notifyItemChanged.
     */
    public void refreshItem(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    /**
     * Each tracker is reset and reports first, and then exposeAll asks every tracker again for the
     * items currently visible.
     */
    public void resetExposure() {
        for (RecyclerView child : exposureTrackers.keySet()) {
            ExposureTracker exposureTracker = exposureTrackers.get(child);
            exposureTracker.resetAndReport(TheaterItemAdapter.this);
        }
        exposeAll();
    }

    /**
     * Position indexes the data of the nested adapter attached to recyclerView, and the cast
     * expects it to hold TheaterBean.VideoList items; any failure here, such as an index out of
     * range, is caught and logged instead of thrown.
     */
    @Override
    public void onItemExposed(Integer position, RecyclerView recyclerView, int type) {
        try {
            BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> innerAdapter = (BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder>) recyclerView.getAdapter();
            TheaterBean.VideoList video = innerAdapter.getData().get(position);
            // Example: rank channel id 12 and name Top give the channel string 12_Top; null parts
            // are concatenated as the text null.
            String channel = video.rankChannelId + "_" + video.rankChannleName;

            VideoPlaySensorBean playInfo = new VideoPlaySensorBean(fragment.hasChildren() ? PlaySource.TheaterSecond : PlaySource.Theater, video.videoParam, EventSource.Theaters, channel);

            // The final argument is true only when the video's source equals 1.
            EpisodeTracker.sendEpisodeShow(playInfo, video.id, video.name, video.free, 1 == video.source);

        } catch (Exception e) {
            e.getMessage();
            EpisodeTracker.logPlayer("剧场页面item曝光异常" + e.getMessage());
        }
    }

    /**
     * Row views are taken from the pool instead of being inflated; since getDefItemViewType
     * returns only the four registered types, the final super call runs only for other type
     * values.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STYLE1) {
            return new BaseViewHolder(layoutPool.obtainView(R.layout.k3, parent));
        } else if (viewType == TYPE_STYLE2) {
            return new BaseViewHolder(layoutPool.obtainView(R.layout.l3, parent));
        } else if (viewType == TYPE_STYLE3) {
            return new BaseViewHolder(layoutPool.obtainView(R.layout.m3, parent));
        } else if (viewType == TYPE_STYLE4) {
            return new BaseViewHolder(layoutPool.obtainView(R.layout.n3, parent));
        }

        return super.onCreateDefViewHolder(parent, viewType);
    }
}
