// Stand-in for EasyHttp (com.hjq.http), which no registry serves: how a request sends its fields.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    @NonNull
    BodyType getBodyType();
}
