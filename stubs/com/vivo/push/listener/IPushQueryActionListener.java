// Stand-in for vivo push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
