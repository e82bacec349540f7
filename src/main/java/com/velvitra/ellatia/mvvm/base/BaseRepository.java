/*
 * Base for data sources that build EasyHttp POST requests tied to a lifecycle owner held only
 * weakly.
 */
package com.velvitra.ellatia.mvvm.base;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.request.PostRequest;

import java.lang.ref.WeakReference;

public abstract class BaseRepository {
    public WeakReference<LifecycleOwner> lifecycleOwnerRef;

    public PostRequest createPostRequest(IRequestApi request) {
        return EasyHttp.post(getLifecycleOwner()).api(request);
    }

    public LifecycleOwner getLifecycleOwner() {
        // Needs setLifecycleOwnerRef first (BaseViewModel.attachLifecycleOwner does it), as the
        // field starts null; returns null once the owner is collected.
        return lifecycleOwnerRef.get();
    }

    public void setLifecycleOwnerRef(WeakReference<LifecycleOwner> lifecycleOwnerRef) {
        this.lifecycleOwnerRef = lifecycleOwnerRef;
    }
}
