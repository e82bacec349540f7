/*
 * Holds the clip feed for a player screen. loadClips and loadClipDetail fill clipList from
 * ClipsPlayModel and choose a current clip, and setCurrentClip copies that clip's fields into the
 * flat string fields. Callbacks publish results through LiveData: listLoadedLive after a
 * successful load, likeLive and positionLive for the like and care-actor requests, memberLive
 * after the user info request, and paymentResultEvent after payment polling. Play counts gather
 * per id in playNumList through recordPlay, and reportPlayNums sends them in one batch.
 * targetClipId must be set before a loadClips response arrives for it to pick the clip to play.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import event.LikeStateEvent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.api.ClipsDetailsApi;
import com.velvitra.ellatia.http.api.ClipsLikeApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.api.EllatiaReoprtApi.PlayNumBean;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.pay.QueryPaymentApi;
import com.velvitra.ellatia.ui.play.model.ClipsPlayModel;
import com.velvitra.ellatia.utils.EmptyChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClipsPlayVM extends BaseViewModel<ClipsPlayModel> {
    /**
     * Raw list holding ClipsDetailsApi.Bean items; code reading it casts each element back to that
     * type.
     */
    public List clipList = new ArrayList<ClipsDetailsApi.Bean>();
    public MutableLiveData<LikeStateEvent> likeLive = new MutableLiveData<>();
    public MutableLiveData<Integer> positionLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> listLoadedLive = new MutableLiveData<>();
    public MutableLiveData memberLive = new MutableLiveData();
    /**
     * Copied from the member info response; it keeps its last value when a load fails or returns
     * an empty bean.
     */
    public boolean memberTerminated;
    public String videoName, clipTitle, clipId, nextVideoId, actorId, actorName;
    public String bookId, bookName, videoId;
    public ClipsDetailsApi.Bean currentClip;
    public com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<Boolean> paymentResultEvent = new com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<>();
    public final MutableLiveData<List<PlayNumBean>> playNumList = new MutableLiveData<>();

    public LiveData<List<PlayNumBean>> getPlayNumLive() {
        return playNumList;
    }

    public void recordPlay(String id) {
        // Starting from a new list makes setValue hand observers a new instance, while the beans
        // inside are shared, so a matched count is raised in place. This needs the empty list
        // seeded in the constructor, because copying a null value would throw.
        List<PlayNumBean> newList = new ArrayList<>(playNumList.getValue());

        boolean found = false;
        for (PlayNumBean bean : newList) {
            if (bean.getEllatiaId().equals(id)) {
                bean.incrementPlayCount(); // 封装自增方法
                found = true;
                break;
            }
        }

        // Example: with [a:2], recording b gives [a:2, b:1], and recording a gives [a:3].
        if (!found) {
            newList.add(new PlayNumBean(id, 1L));
        }

        playNumList.setValue(newList);
    }

    public void reportPlayNums() {
        // Sends the full list of accumulated counts; the success callback does nothing with the
        // response.
        repository.reportEllatia(getPlayNumLive().getValue(), new Callback<Objects>() {
            @Override
            public void onSuccess(Objects bean) {
            }
        });
    }

    public void loadCareActor(final int position, final String id) {
        repository.careActor(position, id, new Callback<CareActorApi.Bean>() {
            @Override
            public void onSuccess(CareActorApi.Bean bean) {
                // Only the position is published, so observers learn which row the response
                // belongs to, not the bean contents.
                positionLive.setValue(position);
            }
        });
    }

    public void likeClip(final String id, final String actor, final int position) {
        repository.likeClips(id, actor, position, new Callback<ClipsLikeApi.Bean>() {
            @Override
            public void onSuccess(ClipsLikeApi.Bean bean) {
                // Both outcomes post an event carrying the clip id and position, and the boolean
                // tells success from failure.
                likeLive.setValue(new LikeStateEvent(id, position, true));
            }

            @Override
            public void onFailure(int code, String message) {
                likeLive.setValue(new LikeStateEvent(id, position, false));
            }
        });
    }


    public ClipsPlayVM(@NonNull Application application) {
        super(application);
        // Seeds an empty list so recordPlay has a list to copy on first use.
        playNumList.setValue(new ArrayList<>());
    }

    @Override
    public ClipsPlayModel createRepository() {
        return new ClipsPlayModel();
    }

    public void setCurrentClip(ClipsDetailsApi.Bean bean) {
        this.currentClip = bean;
        // Each field becomes null when bean is null; the actor fields also become null when the
        // bean has no actor info.
        this.actorName = (bean != null && bean.getActorInfo() != null) ? bean.getActorInfo().getName() : null;
        // nextVideoId is left null for clips of type 2, even when the bean carries one.
        this.nextVideoId = (bean != null && bean.getType() != 2) ? bean.getNextVideoId() : null;
        this.videoName = (bean != null && bean.getVideoInfo() != null) ? bean.getVideoInfo().getName() : null;
        this.clipTitle = bean != null ? bean.getTitle() : null;
        this.clipId = bean != null ? bean.getId() : null;
        this.actorId = (bean != null && bean.getActorInfo() != null) ? bean.getActorInfo().getId() : null;
        this.bookId = bean != null ? bean.getVideoId() : null;
        // bookName repeats videoName and bookId takes the bean's video id, but videoId repeats the
        // clip id, not the bean's video id.
        this.bookName = videoName;
        this.videoId = clipId;
    }

    public void checkPayment(String orderNo) {
        // Hides the loading view before polling; both outcomes dismiss the dialog, then emit TRUE
        // on success or FALSE on failure.
        hideLoading();
        QueryPaymentApi poller = new QueryPaymentApi();
        poller.startPolling(orderNo, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean result) {
                dismissDialog();
                paymentResultEvent.setValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialog();
                paymentResultEvent.setValue(Boolean.FALSE);
            }
        });
    }
    public ClipsDetailsApi.Bean getCurrentClip(){
        return currentClip;
    }
    public void loadMemberInfo() {
        repository.loadUserInfo(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean bean) {
                // An empty response counts as neither success nor failure, so memberLive is not
                // updated.
                if (EmptyChecker.isNotEmpty(bean)) {
                    memberTerminated = bean.memberTerminate;
                    memberLive.setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                memberLive.setValue(Boolean.FALSE);
            }
        });
    }

    public int indexOfClip(String id) {
        for (int i = 0; i < clipList.size(); i++) {
            // Matches ids with equals, so a null id throws. With no match the method returns 0,
            // the first position, e.g. searching x in [a, b] gives 0.
            if (id.equals(((ClipsDetailsApi.Bean) clipList.get(i)).getId())) return i;
        }
        return 0;
    }

    public void loadClips(final int index, final int pageNum, final int batch,
                          final int loadType, final String clipsId, final String videoId) {
        repository.loadClipsDetails(index, pageNum, batch, loadType, clipsId, videoId, new Callback<List>() {
            @Override
            public void onSuccess(List list) {
                // loadType 1 keeps the existing list; any other value starts from an empty one.
                if (loadType != 1) {
                    clipList.clear();
                }

                // batch 0 picks a clip to play, 1 appends the page, and 2 puts it in front, e.g.
                // [C, D] with page [A, B] gives [A, B, C, D]. Other batch values add nothing but
                // still fire listLoadedLive.
                if (batch == 0) {
                    clipList.addAll(list);

                    int playIndex = index;
                    // With targetClipId set, the index is searched in the whole clipList and falls
                    // back to 0 when absent; otherwise index counts into the page just received.
                    if (EmptyChecker.isNotEmpty(targetClipId)) {
                        playIndex = indexOfClip(targetClipId);
                    }
                    if (!list.isEmpty()) {
                        // When no target is set, index must lie within the page, or get throws.
                        setCurrentClip((ClipsDetailsApi.Bean) (EmptyChecker.isNotEmpty(targetClipId) ? clipList : list).get(playIndex));
                    } else {
                        // An empty first page sets status 3 and leaves currentClip unchanged, yet
                        // listLoadedLive still fires below.
                        setStatusType(3);
                    }
                } else {
                    if (batch == 1) {
                        clipList.addAll(list);
                    } else if (batch == 2) {
                        clipList.addAll(0, list);
                    }
                }

                listLoadedLive.setValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(int code, String message) {
                setStatusType(2);
            }
        });
    }

    /**
     * Read only inside loadClips callbacks, so the value it holds when the response arrives
     * decides which clip is picked.
     */
    public String targetClipId;

    public void loadClipDetail(String clipId) {
        repository.loadEllatiaDetail(clipId, new Callback<ClipsDetailsApi.Bean>() {
            @Override
            public void onSuccess(ClipsDetailsApi.Bean bean) {
                // Status 4 is set on every successful response, including an empty bean, which
                // leaves the list untouched and fires no listLoadedLive.
                setStatusType(4);
                if (EmptyChecker.isNotEmpty(bean)) {
                    // A single detail replaces the whole feed with a one-item list.
                    clipList.clear();
                    clipList.add(bean);
                    setCurrentClip(bean);
                    listLoadedLive.setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                setStatusType(2);
            }
        });

    }
}
