// Stand-in for Honor push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
