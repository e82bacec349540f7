/*
 * Forwards account deletion from the screen to LoginModel and passes the caller's Callback through
 * unchanged, so the result goes straight back to it.
 */
package com.velvitra.ellatia.viewmodel.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

public class DeleteAccountVM extends BaseViewModel<LoginModel> {


    public DeleteAccountVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public LoginModel createRepository() {
        return new LoginModel();
    }

    public void deleteAccount(Callback callback){
        repository.deleteAccount(callback);
    }
}
