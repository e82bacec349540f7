/*
 * Sends JSON POST requests through one shared OkHttpClient and reports each outcome as a string
 * through ApiResponseCallback. fetchDataFromApi decrypts the body with a key read from the
 * encrypt-key header when both the body and the header are present, while postApi returns the body
 * unchanged. Both get the client from getOkHttpClient, whose builder sets 10-second timeouts and a
 * network interceptor that replaces User-Agent on every request. Transport failures, non-2xx
 * statuses and body read errors all become onError messages.
 */
package com.velvitra.ellatia.http.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.utils.UserAgentUtils;

import app.util2.CryptoUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {
    // 创建 OkHttpClient 实例
    private static OkHttpClient okHttpClient;

    /**
     * Posts json to url asynchronously and passes the decrypted body, or the plain body when no
     * key was sent, to callback.onSuccess.
     */
    public static void fetchDataFromApi(String url, String json, ApiResponseCallback callback) {
        okHttpClient = getOkHttpClient();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), // 媒体类型为 JSON
                json // 请求体内容
        );
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // enqueue returns at once; OkHttp runs both callback methods on its worker thread, so a
        // callback that touches UI has to switch to the main thread itself.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("Network error: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // isSuccessful is true only for status codes 200 to 299; every other status goes
                // to the else branch.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body into memory and closes it, so the body
                        // cannot be read a second time.
                        String rawData = response.body().string();
                        String encryptKey = response.header("encrypt-key");
                        String deData;
                        // An empty body or a missing or empty encrypt-key header means no
                        // decryption is attempted, and the text is returned as received.
                        if (TextUtils.isEmpty(rawData) || TextUtils.isEmpty(encryptKey)){
                            deData = rawData;
                        } else {
                            // The header value is decoded into key bytes, converted to the string
                            // form that decrypt expects, and then used to decrypt the body.
                            byte[] decryptKey = CryptoUtils.decodeKey(encryptKey);
                            String dk = CryptoUtils.keyToString(decryptKey);
                            deData = CryptoUtils.decrypt(rawData, dk);
                        }
                        callback.onSuccess(deData);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError("Error reading response");
                    }
                } else {
                    // The response is closed before reporting, because this branch never reads the
                    // body; the status code stays readable after closing.
                    response.close();
                    callback.onError("HTTP Error: " + response.code());
                }
            }
        });
    }

    // 获取 OkHttpClient 实例，首次使用时创建
    private static OkHttpClient getOkHttpClient() {
        // Built on first use and reused afterwards, so every request shares one connection pool
        // and the same interceptor.
        if (okHttpClient == null) {
            // 10000 ms gives a 10-second limit on each of connect, read and write.
            okHttpClient = getOkNewBuilder(10000).build();
        }
        return okHttpClient;
    }

    private static OkHttpClient.Builder getOkNewBuilder(long timeoutMillis) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        // A network interceptor runs on each request actually sent over the wire, including
        // redirects, so every hop carries the app's User-Agent.
        builder.addNetworkInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request request = chain.request();
                // Removing the header first ensures that no earlier User-Agent value remains next
                // to the one computed from the application context.
                Request newRequest = request.newBuilder()
                        .removeHeader("User-Agent")
                        .header("User-Agent", UserAgentUtils.getUserAgent(MyApplication.context))
                        .build();
                return chain.proceed(newRequest);
            }
        });

        return builder;
    }

    // 定义一个接口用于回调
    public interface ApiResponseCallback {
        void onSuccess(String response);

        void onError(String errorMessage);
    }

    /**
     * Same flow as fetchDataFromApi, but the content type has no charset and the body is passed to
     * onSuccess without any decryption.
     */
    public static void postApi(String url, String body, ApiResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("Network error: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rawData = response.body().string();
                        callback.onSuccess(rawData);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError("Error reading response");
                    }
                } else {
                    response.close();
                    callback.onError("HTTP Error: " + response.code());
                }
            }
        });
    }
}
