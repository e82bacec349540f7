/*
 * Gives the play screen the teenager-mode config: loadTeenagerConfig asks GlobalService for the
 * TEENAGER_CONFIG entry with this ViewModel's lifecycle owner, and the callback then emits the
 * TeenagerConfigBean held in AppConfigCache through teenagerConfigEvent. The repository is an
 * empty TeenagerPlayModel.
 */
package com.velvitra.ellatia.ui.adolescent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.adolescent.model.TeenagerPlayModel;
import com.velvitra.ellatia.utils.AppConfigCache;

public class TeenagerPlayVM extends BaseViewModel<TeenagerPlayModel> {

    public SingleLiveEvent<TeenagerConfigBean> teenagerConfigEvent = new SingleLiveEvent<>();

    public TeenagerPlayVM(@NonNull Application application) {
        super(application);
    }



    @Override
    public TeenagerPlayModel createRepository() {
        return new TeenagerPlayModel();
    }

    public void loadTeenagerConfig() {
        // onConfigLoaded is the callback, so teenagerConfigEvent only fires after GlobalService
        // answers and only if the cache then holds a config.
        new GlobalService().fetchGlobalConfig("TEENAGER_CONFIG", getLifecycleOwner(), this::onConfigLoaded);
    }

    /**
     * Ignores the bean and emits whatever AppConfigCache holds; a null config emits nothing.
     */
    private void onConfigLoaded(GlobalServiceApi.Bean bean) {
        TeenagerConfigBean config = AppConfigCache.getTeenagerConfig();
        if (config != null) {
            teenagerConfigEvent.setValue(config);
        }
    }
}
