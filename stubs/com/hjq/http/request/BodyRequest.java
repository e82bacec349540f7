// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a request with a body, built
// from the api's fields as JSON or as a form (the api's IRequestType, else the server's), unless
// the code sets a body of its own.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T extends BodyRequest<?>> extends HttpRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private RequestBody mRequestBody;

    public BodyRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /** Sends this body instead of one built from the api's fields. */
    public T body(RequestBody body) {
        mRequestBody = body;
        return (T) this;
    }

    @Override
    protected void buildBody(Request.Builder builder, HttpUrl url, HttpParams params) {
        builder.url(url).method(getRequestMethod(), mRequestBody != null ? mRequestBody : createBody(params));
    }

    private RequestBody createBody(HttpParams params) {
        Object api = getRequestApi();
        BodyType type = api instanceof IRequestType ? ((IRequestType) api).getBodyType()
                : EasyConfig.getInstance().getServer().getBodyType();
        if (type == BodyType.JSON) {
            return RequestBody.create(JSON, GSON.toJson(params.getParams()));
        }
        boolean multipart = false;
        for (Object value : params.getParams().values()) {
            // Unlike EasyHttp, which also sends an InputStream or a list of files as parts, this
            // stub switches to multipart only for a File or a RequestBody, and any other value
            // goes in as text.
            if (value instanceof File || value instanceof RequestBody) {
                multipart = true;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), toText(entry.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                parts.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
            } else if (value instanceof RequestBody) {
                parts.addFormDataPart(entry.getKey(), null, (RequestBody) value);
            } else {
                parts.addFormDataPart(entry.getKey(), toText(value));
            }
        }
        return parts.build();
    }
}
