// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the request's path.
package com.hjq.http.config;

import androidx.annotation.NonNull;

public interface IRequestApi {

    /** Path of the request, appended to the server's host. */
    @NonNull
    String getApi();
}
