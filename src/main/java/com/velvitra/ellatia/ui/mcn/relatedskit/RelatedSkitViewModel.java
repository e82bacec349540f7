/*
 * Ties BaseViewModel to RelatedSkitModel. createRepository returns whatever the BaseViewModel
 * implementation returns instead of constructing a RelatedSkitModel here.
 */
package com.velvitra.ellatia.ui.mcn.relatedskit;

import skit.RelatedSkitModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.mvvm.base.BaseViewModel;

public class RelatedSkitViewModel extends BaseViewModel<RelatedSkitModel> {
    public RelatedSkitViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public RelatedSkitModel createRepository() {
        return super.createRepository();
    }

}
