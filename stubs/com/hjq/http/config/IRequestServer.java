// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the server requests go to.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

public interface IRequestServer extends IRequestType {

    /** Scheme, host and base path, e.g. "http://127.0.0.1:8080/api". */
    @NonNull
    String getHost();

    /** Body type of requests whose api does not say its own. */
    @NonNull
    @Override
    default BodyType getBodyType() {
        return BodyType.FORM;
    }
}
