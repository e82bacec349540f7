/*
 * Holds the state behind the actor page. Each load method asks ActorModel for one request, and the
 * callback copies the result into shared fields and then publishes a Boolean load state that
 * fragments observe. Drama and clip results go into plain lists that are cleared and refilled
 * before the flag turns true, so observers should read the lists only after that signal. A false
 * flag means the request failed. Follow actions report through careState and careSuccessId.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.ActorClipsApi;
import com.velvitra.ellatia.http.api.ActorInfoApi;
import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.api.ShortDramaApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActorViewModel extends BaseViewModel<ActorModel> {
    public MutableLiveData<ActorInfoApi.Bean> actorInfo = new MutableLiveData<>();
    /**
     * On success this is set true before actorInfo is set. An observer of this flag can therefore
     * run while actorInfo still holds the earlier value.
     */
    public MutableLiveData<Boolean> infoLoadState = new MutableLiveData<>();

    public MutableLiveData<Boolean> dramaLoadState = new MutableLiveData<>();
    /**
     * This is not LiveData, so read it only after dramaLoadState reports true. The same list is
     * reused across loads and never replaced.
     */
    public List<ShortDramaApi.Bean> dramas = new ArrayList<>();

    public List<ActorClipsApi.Bean> clips = new ArrayList<>();
    public MutableLiveData<Boolean> clipsLoadState = new MutableLiveData<>();

    /**
     * careState is posted with the caller's state on both success and failure. careSuccessId
     * carries the id only when the request succeeded.
     */
    public MutableLiveData<Integer> careSuccessId = new MutableLiveData<>();
    public MutableLiveData<Integer> careState = new MutableLiveData<>();

    public ActorViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ActorModel createRepository() {
        return new ActorModel();
    }

    public void loadActorInfo(String actorId) {
        repository.getActorInfo(actorId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                onInfoLoaded((ActorInfoApi.Bean) result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // These callbacks use setValue, unlike careActor's postValue, so they must arrive
                // on the main thread; LiveData's setValue throws otherwise.
                infoLoadState.setValue(false);
            }

            private void onInfoLoaded(ActorInfoApi.Bean result) {
                infoLoadState.setValue(true);
                actorInfo.setValue(result);
            }
        });
    }

    public void loadDramas(String actorId) {
        repository.getShortDramas(actorId, new Callback() {

            @Override
            public void onSuccess(Object result) {
                onDramasLoaded((List<ShortDramaApi.Bean>) result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dramaLoadState.setValue(false);
            }

            private void onDramasLoaded(List<ShortDramaApi.Bean> result) {
                // Clearing first replaces the previous load instead of appending to it. A retry
                // that returns 5 items leaves exactly 5.
                dramas.clear();
                dramas.addAll(result);

                dramaLoadState.setValue(true);
            }
        });
    }

    public void careActor(int id, String actorId, int state) {
        repository.careActor(id, actorId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                onCareSuccess((CareActorApi.Bean) result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                careState.postValue(state);
            }

            private void onCareSuccess(CareActorApi.Bean result) {
                careState.postValue(state);
                careSuccessId.postValue(id);
            }
        });
    }

    public void loadActorClips(String actorId) {
        repository.getActorClips(actorId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                onClipsLoaded((List<ActorClipsApi.Bean>) result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                clipsLoadState.setValue(false);
            }

            private void onClipsLoaded(List<ActorClipsApi.Bean> result) {
                clips.clear();
                clips.addAll(result);

                clipsLoadState.setValue(true);
            }
        });
    }
}
