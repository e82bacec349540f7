/*
 * Runs one payment from order request to payment. submitOrder asks the current payment to request
 * the order. On success, handleOrder may replace a default payment with the channel the server
 * chose, then starts payment. On failure, the message goes to the PayCallback and the payment is
 * closed and dropped.
 */
package com.velvitra.ellatia.pay;

import android.app.Activity;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.pay.serveImpl.BasePaymentWithHandlerThread;
import com.velvitra.ellatia.utils.ToastHelper;
import app.share.WeChatChecker;
import payresult.PayCallback;

public class PaymentHelper {
    private BasePaymentWithHandlerThread payment;
    private Activity activity;
    public PaymentHelper(Activity activity, PaymentFactory.PayType payType) {
        this.activity = activity;
        this.payment = PaymentFactory.create(activity, payType);
    }

    public void submitOrder(IRequestApi requestApi, PayCallback payCallback) {
        payment.requestOrder(requestApi, new Callback<SubmitanorderApi.DataBean>() {
            @Override
            public void onSuccess(SubmitanorderApi.DataBean result) {
                handleOrder(result, payCallback);
            }

            @Override
            public void onFailure(int code,String message) {
                payCallback.onFailure(message);
                // After a failed order request the payment is closed and the field nulled.
                release();
            }
        });
    }

    private void handleOrder(SubmitanorderApi.DataBean dataBean, PayCallback payCallback) {
        // Only the default payment is swapped. A helper built for Alipay or WeChat keeps its
        // payment whatever channel the server returns.
        if (payment.getPayType() == PaymentFactory.PayType.DEFAULT_PAY) {
            // Channel 2 selects Alipay. Any other value, including 1, selects WeChat.
            PaymentFactory.PayType selectedPayType = dataBean.getPayChannel() == 2
                    ? PaymentFactory.PayType.ALIPAY
                    : PaymentFactory.PayType.WECHAT_PAY;
            // DefaultPayment's close() releases nothing, so its thread is quit here.
            payment.stopHandlerThread();
            payment = PaymentFactory.create(activity, selectedPayType);
        }
        // Channel 1 without WeChat installed only shows a toast, so the PayCallback gets neither
        // success nor failure.
        if (dataBean.getPayChannel() == 1 && !WeChatChecker.isWeChatInstalled(activity)) {
            ToastHelper.showShortToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
        } else {
            payment.pay(dataBean, payCallback);
        }
    }

    private void release() {
        if (payment != null) {
            payment.close();
            payment = null;
        }
    }
}
