// Stand-in for OPPO HeyTap push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
