/*
 * Adds nothing to BaseViewModel: it binds the plain repository type and passes the application
 * through.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class ExchangeCoinsVM extends BaseViewModel<BaseRepository> {
    public ExchangeCoinsVM(@NonNull Application application) {
        super(application);
    }
}
