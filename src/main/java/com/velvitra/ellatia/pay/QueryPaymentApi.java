/*
 * Polls the payment-result endpoint for an order until the server reports it paid or the retries
 * run out. startPolling resets the shared state and queries at once. Every result other than a
 * paid order goes through handleError, which reposts pollTask on the main-looper handler with a
 * growing delay. After the third retry it reports failure to the Callback instead.
 */
package com.velvitra.ellatia.pay;

import android.os.Handler;
import android.os.Looper;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.ToastHelper;

public class QueryPaymentApi {
    /**
     * Bound to the main looper, so every delayed query starts on the main thread.
     */
    private Handler handler;
    private Runnable pollTask;
    /**
     * Set once the order is paid; pollTask checks it so that a query still pending is skipped.
     */
    private boolean finished;
    private int retryCount;
    /**
     * Grows by 2000 after each retry, so retries wait 1000, 3000 and then 5000 ms.
     */
    private long delayMillis;
    private String orderNo;
    private int payType;
    private Callback callback;
    private void queryPaymentResult(String orderNo) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PaymentResultsApi(orderNo,payType))
                .request(new HttpCallbackProxy<HttpData<PaymentResultsApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        handleError(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<PaymentResultsApi.Bean> result) {
                        // Only code 200 with orderStatus 2 counts as paid. Any other status,
                        // including a still-pending order, uses up a retry like a network failure.
                        if (result != null && result.getCode() == 200) {
                            PaymentResultsApi.Bean data = result.getData();
                            if (data != null) {
                                if (data.getOrderStatus() == 2) {
                                    ToastHelper.showLongToast("充值成功");
                                    if (callback != null) {
                                        callback.onSuccess(result.getData());
                                    }
                                    finished = true;
                                    // Removes any query still waiting on the handler.
                                    handler.removeCallbacks(pollTask);
                                } else {
                                    handleError("");
                                }
                            } else {
                                handleError("");
                            }
                        } else {
                            handleError("");
                        }
                    }
                });
    }

    public QueryPaymentApi() {
        this.handler = new Handler(Looper.getMainLooper());
        this.finished = false;
        this.retryCount = 0;
        this.delayMillis = 1000;
        this.pollTask = new Runnable() {
            @Override
            public void run() {
                if (!finished) {
                    queryPaymentResult(orderNo); // 调用查询接口
                }
            }
        };
    }

    private void handleError(String message) {
        // retryCount goes 0 to 3 across three retries, so at most four queries run before the
        // failure branch.
        if (retryCount < 3) {
            retryCount++;
            handler.postDelayed(pollTask, delayMillis);
            delayMillis += 2000;
        } else {
            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE4.code);
            if (callback != null){
                // The failure toast is shown only when a callback is set, while the error code
                // toast is shown regardless.
                callback.onFailure(-1,message);
                ToastHelper.showLongToast("服务器异常，请稍后重试");
            }
        }
    }

    public void startPolling(String orderNo, int payType, Callback callback) {
        this.callback = callback;
        this.orderNo = orderNo;
        // Resetting the counters lets a reused instance start with the full retry budget and the
        // initial delay.
        this.retryCount = 0;
        this.delayMillis = 1000;
        this.finished = false;
        this.payType = payType;
        queryPaymentResult(orderNo); // 开始查询
    }
    public void startPolling(String orderNo, Callback callback) {
        // Uses payType 0 in every query.
        startPolling(orderNo, 0, callback);
    }
}
