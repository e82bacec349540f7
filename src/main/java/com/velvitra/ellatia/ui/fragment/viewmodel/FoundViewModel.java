/*
 * Backs the discovery feed of short dramas. loadPlaylets pages through FoundModel using an offset
 * and a passback cursor from the last item received. It refills or appends to the playlets list
 * and publishes it through one-shot refresh and load-more events. When the first load fails with
 * nothing shown, it watches network state and reloads once the connection returns while the screen
 * is resumed. It also binds the item on screen so that follow, like and report calls use its ids,
 * and it counts plays per id for a batch upload.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import event.FollowStateEvent;
import event.LikeStateEvent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.http.api.FoundEllatiaApi;
import com.velvitra.ellatia.http.api.ReportTaskProgressApi;
import com.velvitra.ellatia.http.api.EllatiaReoprtApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.fragment.mode.FoundModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import collection.CollectionUtils;
import command.Action;
import command.ActionCommand;
import com.velvitra.ellatia.ui.custom.StatusLayout;

/**
 * @Description 发现页的ViewModel
 */
public class FoundViewModel extends BaseViewModel<FoundModel> {
    /**
     * The feed in display order. Refreshes clear it and load-more appends to it, and both events
     * publish this same list object.
     */
    public List<FoundEllatiaApi.Bean> playlets = new ArrayList<>();
    public String actorId;
    public String actorName;
    /**
     * Set by bindEllatia along with the id and name fields below, which are all null when a null
     * item is bound.
     */
    public FoundEllatiaApi.Bean currentEllatia;
    public String nextVideoId;
    public String videoName;
    public String title;
    public String ellatiaId;
    /**
     * Paging cursor: this and offset are copied from the last item of the most recent non-empty
     * page and sent with the next load-more.
     */
    public String passbackParam;
    public int offset;
    /**
     * Flipped by onResume and onPause; the network observer reloads only while this is true.
     */
    public boolean resumed = false;
    /**
     * Linear scan returning -1 when absent; ellatiaId must be non-null because equals is called on
     * it.
     */
    public int indexOfEllatia(String ellatiaId) {
        for (int i = 0; i < playlets.size(); i++) {
            if (ellatiaId.equals(playlets.get(i).getId())) {
                return i;
            }
        }
        return -1;

    }




    public FoundEllatiaApi.Bean getCurrentEllatia() {
        return currentEllatia;
    }




    /**
     * Holds true while a feed request is in flight, which stops overlapping loads; each callback
     * sets it back to false.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<LikeStateEvent> praiseResult = new MutableLiveData<>();
    public MutableLiveData<FollowStateEvent> followResult = new MutableLiveData<>();


    /**
     * Seeded with an empty list in the constructor, so recordPlayNum can always copy the current
     * value.
     */
    public final MutableLiveData<List<EllatiaReoprtApi.PlayNumBean>> playNumList = new MutableLiveData<>();


    public LiveData<List<EllatiaReoprtApi.PlayNumBean>> getPlayNumList() {
        return playNumList;
    }

    /**
     * Adds one play for an id. Example: starting from [(a,2)], recording "a" gives [(a,3)], and
     * recording "b" then appends (b,1). The copy is shallow, so the counter of an existing item is
     * raised on the same object the old list holds, and setValue then publishes the new list.
     */
    public void recordPlayNum(String ellatiaId) {
        List<EllatiaReoprtApi.PlayNumBean> current = new ArrayList<>(playNumList.getValue());
        boolean isNewId = true;
        for (EllatiaReoprtApi.PlayNumBean item : current) {
            if (item.getEllatiaId().equals(ellatiaId)) {
                item.incrementPlayCount();
                isNewId = false;
                break;
            }
        }
        if (isNewId) {
            EllatiaReoprtApi.PlayNumBean newItem = new EllatiaReoprtApi.PlayNumBean(ellatiaId, 1L);
            current.add(newItem);
        }
        playNumList.setValue(current);
    }


    public FoundViewModel(@NonNull Application application) {
        super(application);
        playNumList.setValue(new ArrayList<>());
        networkState = NetworkLiveData.getInstance(application);
    }

    /**
     * Safe to call with null; every derived field then becomes null. nextVideoId is left null when
     * the item's type is 2 even if the item has one.
     */
    public void bindEllatia(FoundEllatiaApi.Bean currentItem) {
        currentEllatia = currentItem;
        actorName = currentItem != null && currentItem.getActorInfo() != null ? currentItem.getActorInfo().getName() : null;
        nextVideoId = currentItem != null && currentItem.getType() != 2 ? currentItem.getNextVideoId() : null;
        videoName = currentItem != null && currentItem.getVideoInfo() != null ? currentItem.getVideoInfo().getName() : null;
        title = currentItem != null ? currentItem.getTitle() : null;
        ellatiaId = currentItem != null ? currentItem.getId() : null;
        actorId = currentItem != null && currentItem.getActorInfo() != null ? currentItem.getActorInfo().getId() : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public FoundModel createRepository() {
        return new FoundModel();
    }


    /**
     * actorId is captured when the request is sent, so a bindEllatia in between does not change the
     * actor named in the event.
     */
    public void toggleFollow(int followType) {
        // Example: actorId is "A" when the call is made and "B" when the reply arrives; the event
        // still reports "A".
        final String followedActorId = actorId;
        repository.followActor(followType, followedActorId, new Callback<Objects>() {
            @Override
            public void onSuccess(Objects data) {
                followResult.setValue(new FollowStateEvent(followedActorId, followType, true));
            }

            @Override
            public void onFailure(int code, String message) {
                followResult.setValue(new FollowStateEvent(followedActorId, followType, false));
            }
        });
    }

    public void likeEpisode(String clipId, int likeState) {
        // Sends the actorId of the bound item together with the clip id. The event echoes the
        // requested state and whether the call succeeded, so the view can roll back on failure.
        repository.likeClip(clipId, actorId,likeState, new Callback<Objects>() {
            @Override
            public void onSuccess(Objects data) {
                praiseResult.setValue(new LikeStateEvent(clipId, likeState, true));
            }

            @Override
            public void onFailure(int code, String message) {
                praiseResult.setValue(new LikeStateEvent(clipId, likeState, false));
            }
        });
    }

    /**
     * Assigned in the constructor. The observer is registered from a failed first load and removed
     * after any successful load.
     */
    public NetworkLiveData networkState;

    public Observer networkObserver = new Observer() {

        @Override
        public void onChanged(Object o) {
            handleNetworkChange((Boolean) o);
        }

        private void handleNetworkChange(Boolean isConnected) {
            // Reloads only when the network is connected and the screen is resumed; otherwise it
            // waits for the next change.
            if (!(isConnected && resumed)) {
                return;
            }
            loadPlaylets(true);
        }
    };

    /**
     * 刷新结果事件
     */
    public SingleLiveEvent<List<FoundEllatiaApi.Bean>> refreshResult = new SingleLiveEvent<>();
    public SingleLiveEvent<List<FoundEllatiaApi.Bean>> loadMoreResult = new SingleLiveEvent<>();

    /**
     * Fetches the first page (refresh) or the next one. Example: after a page whose last item
     * carries offset 20 and cursor p, a load-more sends 20 and p, while a refresh sends 0 and
     * null.
     */
    public void loadPlaylets(boolean isRefresh) {
        // A second call while a request is pending is dropped, not queued.
        if (Boolean.TRUE.equals(loadingState.getValue())) {
            return; // 避免重复请求
        }
        loadingState.setValue(true); // 设置为加载中状态

        int requestOffset = offset;
        if (isRefresh) {
            requestOffset = 0;
        }

        String lastPassbackParam = isRefresh ? null : passbackParam;


        repository.loadFoundPlaylets(requestOffset, lastPassbackParam, new Callback<List<FoundEllatiaApi.Bean>>() {

            @Override
            public void onSuccess(List<FoundEllatiaApi.Bean> data) {
                loadingState.setValue(false); // 加载完成
                // success
                setStatusType(StatusLayout.STATUS_CONTENT);
                // A success stops the reload-on-reconnect watch, whatever the page contained.
                networkState.removeObserver(networkObserver);
                if (null != data && CollectionUtils.isNotEmpty(data)) {

                    // Cleared only once a non-empty page has arrived, so a refresh that returns
                    // nothing keeps the old items on screen.
                    if (isRefresh) {
                        playlets.clear();
                    }

                    if (isRefresh) {
                        playlets.addAll(data);
                        refreshResult.setValue(playlets); // 刷新模式下设置
                    } else {
                        playlets.addAll(data);
                        loadMoreResult.setValue(playlets); // 加载更多模式下设置
                    }

                    if (!data.isEmpty()) {
                        // Only a non-empty page advances the cursor; an empty or null page leaves
                        // offset and passbackParam as they were.
                        passbackParam = data.get(data.size() - 1).getPassbackParam();
                        offset = data.get(data.size() - 1).getOffset();
                    }

                } else if (playlets.isEmpty()) {
                    // empty content
                    setStatusType(StatusLayout.STATUS_EMPTY);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingState.setValue(false); // 加载失败
                // Errors are shown only when there is nothing to display; a failed load-more or
                // refresh with items already listed is silent apart from clearing loadingState.
                if (playlets.isEmpty()) {
                    // error
                    setStatusType(StatusLayout.STATUS_ERROR);
                    // Without a lifecycle owner no observer is attached, and the error view relies
                    // only on its retry action.
                    if (null != getLifecycleOwner()) {
                        networkState.observe(getLifecycleOwner(), networkObserver);
                    }
                }
            }
        });
    }



    public void refresh() {
        loadPlaylets(true);
    }

    /**
     * Passes the result straight to the caller's callback with no change to view model state.
     */
    public void reportEllatia(String ellatiaId, String type, Callback<ReportTaskProgressApi.Bean> callback) {
        repository.reportTaskProgress(ellatiaId, type, callback);
    }

    /**
     * Bindable commands for pull-to-refresh and load-more that route into loadPlaylets.
     */
    public ActionCommand refreshTrigger = new ActionCommand(new Action() {

        @Override
        public void call() {
            loadPlaylets(true);
        }
    });

    public ActionCommand loadMoreTrigger = new ActionCommand(new Action() {
        @Override
        public void call() {
            loadPlaylets(false);
        }
    });

    /**
     * Uploads the whole accumulated count list; the reply is discarded and the counts are not
     * reset here.
     */
    public void uploadPlayNums() {
        repository.reportPlaylets(getPlayNumList().getValue(), FoundViewModel::ignoreResult);
    }

    private static void ignoreResult(Object result) {
    }
}
