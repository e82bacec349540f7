// Stand-in for EasyHttp (com.hjq.http), which no registry serves: turns replies into results and
// failures into the exceptions the listeners get. The app supplies it through EasyConfig.setHandler.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Reads the reply into the listener's type (runs off the main thread); a throw fails the request. */
    @NonNull
    Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response,
                          @NonNull Type type) throws Exception;

    /** Maps a failure to the exception handed to onHttpFail. */
    @NonNull
    Exception requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Exception e);
}
