/*
 * Loads the actor list for one actorId and drives a StatusLayout through its loading, empty,
 * content and error states. setupStatusView attaches the layout, shows loading and fires the first
 * request. Retry and empty-button clicks repeat the same request.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.VideoActorApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.fragment.mode.ActorModel;

import java.util.List;

public class DialogActorVM extends BaseViewModel<ActorModel> {

    /**
     * Updated only when a request returns a non-empty list. An empty result or a failure leaves
     * the previous value here.
     */
    public MutableLiveData<List<VideoActorApi.Bean>> actorList = new MutableLiveData<>();

    /**
     * Must be set before setupStatusView or loadActors, because each request reads it when it is
     * sent.
     */
    public String actorId;

    public DialogActorVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public ActorModel createRepository() {
        return new ActorModel();
    }

    /**
     * With an empty list the view shows the empty state and actorList is not updated. A failure
     * ignores the code and message and shows only the error state.
     */
    public void loadActors() {
        repository.loadActors(actorId, new Callback<List<VideoActorApi.Bean>>() {
            @Override
            public void onSuccess(List<VideoActorApi.Bean> data) {
                if (data.isEmpty()){
                    // empty content
                    setStatusType(StatusLayout.STATUS_EMPTY);
                }else {
                    // success
                    setStatusType(StatusLayout.STATUS_CONTENT);
                    actorList.setValue(data);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // error
                setStatusType(StatusLayout.STATUS_ERROR);
            }
        });
    }

    /**
     * The status layout has to be initialised before setStatusType is called, so this order
     * matters. Calling it again sends a fresh request each time.
     */
    public void setupStatusView(View contentView) {
        initStatusLayout(contentView, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                loadActors();
            }

            @Override
            public void onEmptyButtonClick() {
                loadActors();
            }
        });
        // loading
        setStatusType(StatusLayout.STATUS_LOADING);
        loadActors();
    }
}
