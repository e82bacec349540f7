/*
 * ViewModel with no state of its own; it only gives its base class a new CashDetailsModel as
 * repository.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.withdrawal.model.CashDetailsModel;

public class CashDetailsVM extends BaseViewModel<CashDetailsModel> {
    public CashDetailsVM(@NonNull Application app) {
        super(app);
    }

    @Override
    public CashDetailsModel createRepository() {
        return new CashDetailsModel();
    }
}
