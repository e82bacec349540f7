package callback;

import alipay.AlipayResult;

/** What AuthHelper reports to its caller: the authorisation's answer, or why there is none. */
public interface AuthCallback {
    void onAuthResult(AlipayResult result);

    void onFailure(String error);
}
