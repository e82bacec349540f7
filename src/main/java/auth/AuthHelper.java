package auth;

import android.app.Activity;

import com.velvitra.ellatia.http.api.AuthInfoApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.service.bind.servelmpl.AlipayBindThread;
import com.velvitra.ellatia.service.bind.servelmpl.BaseBindHandlerThread;
import com.velvitra.ellatia.service.bind.servelmpl.WechatBindThread;

import alipay.AlipayResult;
import callback.AuthCallback;

/**
 * Binds a withdrawal account through its platform's SDK: asks the server for the signed auth
 * string (AuthInfoApi), hands it to the platform's bind thread (Alipay: AuthTask) and reports the
 * SDK's answer, whose result carries the auth_code that the account is bound with.
 */
public class AuthHelper {

    private final BaseBindHandlerThread bindThread;

    public AuthHelper(Activity activity, PaymentFactory.PayType payType) {
        bindThread = payType == PaymentFactory.PayType.WECHAT_PAY ? WechatBindThread.getInstance() : new AlipayBindThread(activity);
    }

    public void requestAuth(AuthInfoApi api, AuthCallback callback) {
        bindThread.postRequest(api, new Callback<AuthInfoApi.Bean>() {
            @Override
            public void onSuccess(AuthInfoApi.Bean info) {
                bindThread.startBind(info, new binding.AuthCallback() {
                    @Override
                    public void onSuccess(AlipayResult result) {
                        callback.onAuthResult(result);
                        bindThread.release();
                    }

                    @Override
                    public void onFailure(String error) {
                        callback.onFailure(error);
                        bindThread.release();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(msg);
                bindThread.release();
            }
        });
    }
}
