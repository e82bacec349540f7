// Stand-in for EasyHttp (com.hjq.http), which no registry serves: starts requests and cancels
// them by tag. Requests go out through the OkHttp client given to EasyConfig.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import com.hjq.http.request.HttpRequest;


public final class EasyHttp {

    private EasyHttp() {}

    /** A POST tied to the owner's lifecycle: it is cancelled when the owner is destroyed. */
    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    /** A GET tied to the owner's lifecycle. */
    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    /** Cancels every unfinished request (sent or waiting for a retry) whose tag equals this one. */
    public static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        for (HttpRequest<?> request : HttpRequest.unfinished()) {
            if (tag.equals(request.getTag())) {
                request.cancel();
            }
        }
    }

    /** Cancels every unfinished request. */
    public static void cancel() {
        for (HttpRequest<?> request : HttpRequest.unfinished()) {
            request.cancel();
        }
    }
}
