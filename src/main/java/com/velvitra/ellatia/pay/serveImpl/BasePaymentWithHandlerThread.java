/*
 * Shared plumbing for a payment method: a HandlerThread created in the constructor, an order
 * request helper, and routing of results to a PayCallback. requestOrder posts the order API
 * through EasyHttp and records orderType and orderId. pay stores the callback and ids, then queues
 * startPayment on the handler thread, which passes the app pay info to the subclass's doPay.
 * Subclasses report through postResult. handleResult, on that same thread, calls onPaySuccess and
 * onPayFinished for successCode, or onFailure followed by cleanup for any other code.
 */
package com.velvitra.ellatia.pay.serveImpl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.pay.PaymentFactory.PayType;


import app.util2.CrashReporter;
import payresult.PayCallback;

public abstract class BasePaymentWithHandlerThread {

    /**
     * handleResult treats every code other than successCode as a failure, so failureCode is only a
     * label.
     */
    public final int successCode = 9000;
    public final int failureCode = 4000;
    public HandlerThread handlerThread;
    public Handler handler;
    public PayType payType;
    public PayCallback callback;
    public int orderType = -1;
    public String orderId;

    public BasePaymentWithHandlerThread(String threadName, PayType payType) {
        this.payType = payType;
        handlerThread = new HandlerThread(threadName);
        handlerThread.start();

        // Messages are handled on the handler thread's looper, so PayCallback methods run there
        // and not on the main thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleResult(msg);
            }
        };


    }

    public void requestOrder(IRequestApi api, Callback callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(api)
                .request(new HttpResultProxy<HttpData<SubmitanorderApi.DataBean>, SubmitanorderApi.DataBean>(new Callback<SubmitanorderApi.DataBean>() {
                    @Override
                    public void onSuccess(SubmitanorderApi.DataBean result) {
                        // Stores the ids before forwarding, so a later handleResult reports this
                        // order.
                        orderType = result.getOrderType();
                        orderId = result.getOrderId();
                        callback.onSuccess(result);

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(code, errorMsg);
                        // Only code -1 is sent to CrashReporter, after the caller's callback has
                        // already run.
                        if (code == -1) CrashReporter.reportError("" + errorMsg);
                    }
                }) {});
    }

    public PayType getPayType() {
        return payType;
    }

    public final void handleResult(Message msg) {

        // Results that arrive before pay() has set a callback are dropped.
        if (callback != null) {

            if (msg.what == successCode) {
                callback.onPaySuccess(payType, orderId);

                callback.onPayFinished(payType, orderType, orderId);

            } else {
                callback.onFailure((String) msg.obj);
                // cleanup runs only after a failure; after a success, whatever the subclass
                // registered stays in place.
                cleanup();
            }
        }
    }

    public abstract void doPay(String orderId);

    public final void startPayment(SubmitanorderApi.DataBean submitanorderApi) {
        try {

            // Exceptions from doPay become a failure message with the exception text, so the
            // callback still hears about them.
            doPay(submitanorderApi.getappPayInfo());

        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = failureCode;
            msg.obj = "支付时处理异常：" + e.getMessage();
            handler.sendMessage(msg);
        }
    }

    public void postResult(int requestCode, Object obj) {
        Message msg = Message.obtain();
        msg.what = requestCode;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public abstract void cleanup();

    public abstract void release();

    // 在 Handler 线程中执行支付
    public void pay(SubmitanorderApi.DataBean result, PayCallback callback) {

        // A second call before the first result arrives replaces the callback and ids that the
        // first payment's result will be reported with.
        this.callback = callback;
        orderType = result.getOrderType();
        orderId = result.getOrderId();

        handler.post(() -> startPayment(result));

    }


    public void stopHandlerThread() {
        if (handlerThread != null) {
            // quitSafely lets messages that are already due run, then stops the looper. Messages
            // posted after that are not delivered.
            handlerThread.quitSafely();
        }
    }


    public void close() {
        release();
    }
}
