package oppo;

import com.heytap.msp.push.callback.ICallBackResultService;

import push.DeviceType;
import support.TokenCallback;

/** Hands OPPO push's registration id (null when registration failed) on as the OPPO token. */
public class OppoRegisterCallback implements ICallBackResultService {
    private final TokenCallback callback;

    public OppoRegisterCallback(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        callback.onToken(responseCode == 0 ? registerID : null, DeviceType.OPPO);
    }
}
