/*
 * Runs a bind flow on its own background thread and hands the outcome to an AuthCallback. The
 * constructor starts a HandlerThread and a Handler on its looper. startBind stores the callback
 * and posts runBind there, which calls the subclass's doBind. Subclasses report through
 * sendResult, and the message comes back through dispatchMessage to handleResult on the same
 * thread, where 9000 means success and any other code means failure. postRequest is a separate
 * helper that sends an API request through EasyHttp.
 */
package com.velvitra.ellatia.service.bind.servelmpl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AuthInfoApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

import app.util2.CrashReporter;
import binding.AuthCallback;
import alipay.AlipayResult;
import com.velvitra.ellatia.pay.PaymentFactory;

public abstract class BaseBindHandlerThread {

    public final int successCode = 9000;
    public final int failureCode = 4000;
    public HandlerThread handlerThread;
    public Handler handler;
    public AuthCallback callback;



    public PaymentFactory.PayType payType;

    public BaseBindHandlerThread(String threadName,PaymentFactory.PayType payType) {
        this.payType=payType;
        handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        // Every message sent to this handler, whether from sendResult or from runBind, is routed
        // to handleResult. Callbacks therefore run on the handler thread, not the main thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                BaseBindHandlerThread.dispatchMessage(BaseBindHandlerThread.this, message);
            }
        };
    }

    /**
     * 启动绑定流程
     */
    public void startBind(AuthInfoApi.Bean bindInfo, AuthCallback cb) {
        // The callback is set before posting so that handleResult sees it. A later startBind
        // replaces it, including for results still queued.
        this.callback = cb;
        handler.post(() -> runBind(bindInfo));
    }

    public void postRequest(IRequestApi    model,Callback callback){

         HttpResultProxy<HttpData<AuthInfoApi.Bean>,  AuthInfoApi.Bean> callbackProxy = new HttpResultProxy<HttpData<AuthInfoApi.Bean>,  AuthInfoApi.Bean>(new Callback() {
            public void handleSuccess( AuthInfoApi.Bean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);

                if (code ==-1){
                    CrashReporter.reportError( ""+msg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                handleSuccess((AuthInfoApi.Bean) data);
            }

        }) {  };

        // The application-wide lifecycle keeps the request from being tied to any one screen.
        PostRequest request = EasyHttp.post(ApplicationLifecycle.getInstance());

        request.api(model).request(callbackProxy);



    }

    public static void dispatchMessage(BaseBindHandlerThread baseBindHandlerThread, Message msg) {
        baseBindHandlerThread.handleResult(msg);
    }
    public final void handleResult(Message msg) {
        // With no callback set, the result message is dropped. A failure also calls cleanup so
        // subclasses can undo per-bind setup; a success does not.
        if (callback != null) {
            if (msg.what == successCode) {
                callback.onSuccess((AlipayResult)msg.obj);
            } else {
                callback.onFailure((String) msg.obj);
                cleanup();
            }
        }
    }

    public final void runBind(AuthInfoApi.Bean bindInfo) {
        try {
            // Exceptions thrown by doBind become a failure message, so the callback still hears
            // about them.
            doBind(bindInfo.getInfoStr());
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = failureCode;
            msg.obj = "绑定时处理异常：" + e.getMessage();
            handler.sendMessage(msg);
        }
    }

    public abstract void doBind(String infoStr);

    public void sendResult(int code, Object result) {
        Message msg = Message.obtain();
        msg.what = code;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void quitThread() {
        if (handlerThread != null) handlerThread.quitSafely();
    }

    public void shutdown() {
        release();
    }
    public abstract void cleanup();
    public abstract void release();
}
