/*
 * Sends a WeChat Pay request through the WeChat open SDK and waits for the outcome as a
 * PayResultEvent on EventBus. One shared instance is held in InstanceHolder and registered with
 * the app id when it is built. doPay subscribes the instance, takes seven fields from orderInfo
 * for the PayReq and sends it; a failed send or an exception posts a failure at once. The event
 * handler maps the result text to a success or a delayed failure, and cleanup or release
 * unsubscribes.
 */
package com.velvitra.ellatia.pay.serveImpl;

import android.os.Handler;
import android.util.Log;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.pay.PaymentFactory.PayType;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.data.PayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatPayment extends BasePaymentWithHandlerThread {

    public IWXAPI wxApi;

    public static abstract class InstanceHolder {
        /**
         * Built on first access to the holder class, so the SDK registration happens then rather
         * than at app start.
         */
        public static final WechatPayment instance = new WechatPayment();

        public static WechatPayment getInstance() {
            return instance;
        }
    }

    public WechatPayment() {
        super("WeChatPayHandlerThread", PayType.WECHAT_PAY);
        // 使用 applicationContext 创建微信 API
        wxApi = WXAPIFactory.createWXAPI(MyApplication.context, null);
        wxApi.registerApp(WelfareConfig.appId);
    }

    public static WechatPayment getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void doPay(String orderInfo) {

        // Registering here means events are received only once a payment starts. The isRegistered
        // check stops a repeat doPay from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            String[] info = orderInfo.split("");
            // Fields are taken by fixed positions 0 to 6. Fewer than seven parts throws an index
            // exception, which the catch turns into a failure result.
            String appId = info[0];
            String partnerId = info[1];
            String prepayId = info[2];
            String packageValue = info[3];
            String nonceStr = info[4];
            String timeStamp = info[5];
            String sign = info[6];

            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;

            // true only means the request was handed to WeChat; the real outcome arrives later as
            // a PayResultEvent.
            boolean success = wxApi.sendReq(req);

            if (!success) {
                Log.e("WeChatPay++++++++++++", "");

                postResult(failureCode, "");
            }
        } catch (Exception e) {
            postResult(failureCode, "" + e.getMessage());
        }
    }

    @Override
    public void cleanup() {
        // Runs from handleResult after a failure and from release.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void release() {
        cleanup();

    }



    /**
     * Runs on the main thread, but postResult passes the outcome to the handler thread, so the
     * callbacks still run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatEventPay(PayResultEvent event) {

        // Only this exact success text counts as success; any other result text is treated as a
        // failure.
        if (event.getResult().equals("充值成功")) {
            // 支付成功
            postResult(successCode, "微信支付成功");

        } else {
            // new Handler() binds to the current looper, which is the main one under
            // ThreadMode.MAIN; the failure is reported 100 ms later.
            new Handler().postDelayed(this::notifyFailure, 100);

        }
    }

    // 支付失败的回调
    public final void notifyFailure() {
        postResult(failureCode, "");
    }
}
