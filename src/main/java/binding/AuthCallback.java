package binding;

import alipay.AlipayResult;

/** What a bind thread reports: the platform SDK's successful answer, or why it failed. */
public interface AuthCallback {
    void onSuccess(AlipayResult result);

    void onFailure(String error);
}
