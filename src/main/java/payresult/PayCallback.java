package payresult;

import com.velvitra.ellatia.pay.PaymentFactory.PayType;

/**
 * The result of one payment. On success the payment reports onPaySuccess, then onPayFinished
 * with the order type; otherwise onFailure. Each caller overrides the calls it needs.
 */
public abstract class PayCallback {

    public void onPaySuccess(PayType payType, String orderId) {
    }

    public void onPayFinished(PayType payType, int orderType, String orderId) {
    }

    public void onFailure(String message) {
    }
}
