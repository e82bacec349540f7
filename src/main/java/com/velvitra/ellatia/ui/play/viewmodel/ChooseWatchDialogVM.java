/*
 * Backs a dialog that binds or unbinds a drama through ChooseWatchDialogModel, loads a page of
 * recommended clips, and holds its title text and view visibility. Each request passes a callback
 * that writes into LiveData only on success. After each bind or unbind, observers see a state flag
 * plus the raw HttpData response; a failed request changes none of these values.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.play.model.ChooseWatchDialogModel;

import java.util.List;

public class ChooseWatchDialogVM extends BaseViewModel<ChooseWatchDialogModel> {
    public MutableLiveData titleLive = new MutableLiveData<>();
    // 1 after binding, 0 after unbinding
    public MutableLiveData stateLive = new MutableLiveData<>();
    public MutableLiveData<HttpData> watchDataLive = new MutableLiveData<>();
    public MutableLiveData<HttpData> unwatchDataLive = new MutableLiveData<>();
    public ObservableInt visibility = new ObservableInt(View.GONE);
    public MutableLiveData listLive = new MutableLiveData<>();

    public void loadWatchState(String drama) {
        repository.bindWatch(drama, new Callback<HttpData>() {
            @Override
            public void onSuccess(HttpData bean) {
                // stateLive is set first, so observers of watchDataLive already read 1 from it.
                stateLive.setValue(1);
                watchDataLive.setValue(bean);
            }
        });

    }

    public void loadUnwatchState(String drama) {
        repository.unbindWatch(drama, new Callback<HttpData>() {
            @Override
            public void onSuccess(HttpData bean) {
                stateLive.setValue(0);
                unwatchDataLive.setValue(bean);
            }
        });
    }

    public ChooseWatchDialogVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public ChooseWatchDialogModel createRepository() {
        return new ChooseWatchDialogModel();
    }

    /**
     * The page is sent as given, and the returned list replaces listLive's value rather than being
     * added to it.
     */
    public void loadRecommendList(String page) {
        repository.loadDramaClips(page, new Callback<List>() {
            @Override
            public void onSuccess(List list) {
                listLive.setValue(list);
            }
        });
    }

    public void setVisible(boolean visible) {
        // Maps true to VISIBLE and false to GONE, never INVISIBLE, so a hidden view takes no
        // layout space.
        visibility.set(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        titleLive.setValue(text);
    }
}
