/*
 * Holds the state of a ranking screen: label children fetched through requestLabels and a paged
 * list of video entries fetched through loadTheaters, each announced by a LiveData flag. Each list
 * is filled before its flag is set, so an observer reacting to true reads the new data.
 * loadTheaters pages by the offset carried in each response and flattens every bean's modules into
 * video entries appended to theaters. A request counter makes callbacks of superseded requests
 * return without touching any state.
 */
package com.velvitra.ellatia.ui.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.search.model.RankingModel;
import com.velvitra.ellatia.utils.EmptyChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RankingViewModel extends BaseViewModel<RankingModel> {
    public RankingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public RankingModel createRepository() {
        return new RankingModel();
    }

    /**
     * Set from the labels response; loadTheaters takes its own theaterId argument rather than
     * reading this field.
     */
    public String theaterId;

    //标签
    public List<LabelBean.Children> labelList = new ArrayList<>();
    public MutableLiveData<Boolean> labelLoaded = new MutableLiveData();

    //榜单
    public List<TheaterBean.VideoList> theaters = new ArrayList<>();
    public int offset;
    public boolean loading = false;
    /**
     * Set true after theaters, noMore and offset are updated, false on failure; callbacks of
     * superseded requests set neither.
     */
    public MutableLiveData<Boolean> theatersLoaded = new MutableLiveData();
    public boolean noMore = false;
    /**
     * Incremented by each loadTheaters call and captured as seq; a callback whose seq is no longer
     * current returns at once, so a refresh started while a load-more is pending discards the
     * load-more answer and leaves loading as the newer request set it.
     */
    private int requestSeq;

    public void requestLabels() {
        repository.fetchLabels(new Callback<LabelBean>() {
            @Override
            public void onSuccess(LabelBean bean) {
                theaterId = bean.theaterId;
                fillLabels(bean);
                labelLoaded.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                labelLoaded.setValue(false);
            }
        });
    }


    public void loadTheaters(boolean isRefresh, String theaterId, String channelId, String fromPage, String columnId) {
        // A refresh always goes ahead, even while loading, and restarts from offset 0; a load-more
        // is dropped while any request is pending.
        if (isRefresh) {
            offset = 0;
            noMore = false;
        } else {
            if (loading) {
                return;
            }
        }
        loading = true;
        final int seq = ++requestSeq;
        repository.fetchRanking(offset, theaterId, channelId, fromPage, columnId, new Callback<List<TheaterBean>>() {
            @Override
            public void onSuccess(List<TheaterBean> theaterBeans) {
                if (seq != requestSeq) {
                    return;
                }
                // 数据加载完成，重置加载状态
                loading = false;

                // 如果是刷新操作，先清空当前列表
                if (isRefresh) {
                    // Cleared only on success, so a failed refresh leaves the previous items in
                    // theaters.
                    theaters.clear();
                }

                // 追加新数据到 theaters 列表中
                appendTheaters(theaterBeans);

                // 封装最新的 offset 供分页用
                noMore = theaterBeans.isEmpty();
                if (!theaterBeans.isEmpty()) {
                    // The next page starts at the last bean's offset, e.g. beans with offsets 10
                    // and 20 set offset to 20; an empty page sets noMore and keeps the old offset.
                    offset = theaterBeans.get(theaterBeans.size() - 1).offset;
                }

                // 设置数据已加载成功
                theatersLoaded.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // 标记加载失败
                theatersLoaded.setValue(false);

                // 重置加载状态，允许用户重新尝试刷新或加载更多
                loading = false;
            }
        });
    }


// ---------------------------------------- 私有方法 ----------------------------------------

    private static boolean isSupportedChannel(LabelBean.ChannelList item) {
        // Only channel types 2 and 4 contribute children; every other type is skipped.
        return item.channelType == 2 || item.channelType == 4;
    }

    private static java.util.stream.Stream<LabelBean.Children> childStream(LabelBean.ChannelList item) {
        return item.children.stream();
    }

    private void fillLabels(LabelBean bean) {
        // 如果 bean 为空，直接返回
        if (EmptyChecker.isEmpty2(bean)) {
            return;
        }
        labelList.clear();

        // Collecting a parallel stream into a list keeps encounter order, so children stay in the
        // channel order of the response.
        labelList.addAll(bean.channelList.parallelStream().filter(RankingViewModel::isSupportedChannel)
                .flatMap(RankingViewModel::childStream).collect(Collectors.toList()));
    }

    private static java.util.stream.Stream<TheaterBean.ModuleList> moduleStream(TheaterBean item) {
        return item.moduleList.stream();
    }

    private static java.util.stream.Stream<TheaterBean.VideoList> videoStream(TheaterBean.ModuleList module) {
        return module.videoList.stream();
    }

    /**
     * Every video of every module of every bean is appended, in response order.
     */
    private void appendTheaters(List<TheaterBean> theaterBeans) {
        // 如果新数据为空，直接返回
        if (theaterBeans.isEmpty()) {
            return;
        }
        // 流式获取所有视频项并追加到 theaters 列表中
        theaters.addAll(theaterBeans.stream().flatMap(RankingViewModel::moduleStream)
                .flatMap(RankingViewModel::videoStream).collect(Collectors.toList()));
    }
}
