/*
 * Lazy process-wide singleton owning one ViewModelStore, so ViewModels created against it are not
 * tied to an Activity's or Fragment's store. getInstance is synchronized, so concurrent first
 * calls create just one instance.
 */
package com.velvitra.ellatia.ui.adolescent.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class GlobalScope implements ViewModelStoreOwner {
    public static GlobalScope instance;

    public ViewModelStore store = new ViewModelStore();

    public static synchronized GlobalScope getInstance() {
        if (instance == null) {
            instance = new GlobalScope();
        }
        return instance;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
