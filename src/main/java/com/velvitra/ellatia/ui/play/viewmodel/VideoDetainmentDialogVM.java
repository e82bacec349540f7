/*
 * Requests exposure rules for a scene and rule code through VideoDialogModel. The repository
 * callback hands the loaded ExposureRulesBean to the static onRulesLoaded, whose body is empty, so
 * the data is neither stored nor published.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.play.model.VideoDialogModel;

/**
 * 视频挽留弹窗
 */
public class VideoDetainmentDialogVM extends BaseViewModel<VideoDialogModel> {
    public VideoDetainmentDialogVM(@NonNull Application application) {
        super(application);
    }

    public static void onRulesLoaded(ExposureRulesBean data) {

    }

    @Override
    public VideoDialogModel createRepository() {
        return new VideoDialogModel();
    }

    public void loadExposureRules(String scene, String ruleCode) {
        // The cast fixes the lambda's target type as Callback of ExposureRulesBean.
        repository.loadExposureRules(scene, ruleCode, (Callback<ExposureRulesBean>) data -> onRulesLoaded(data));
    }

}
