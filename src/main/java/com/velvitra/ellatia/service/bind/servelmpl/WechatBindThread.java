/*
 * Carries out the WeChat bind. doBind sends a WeChat authorization request through IWXAPI, and the
 * outcome arrives later as a PayResultEvent on the main thread. That event is turned into a 9000
 * or 4000 result for the base class. The instance subscribes to EventBus on each bind and
 * unsubscribes on failure, in cleanup or on release. A shared instance lives in a nested holder
 * class and is created the first time getInstance is called.
 */
package com.velvitra.ellatia.service.bind.servelmpl;

import android.os.Handler;
import android.util.Log;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

import alipay.AlipayResult;
import app.data.PayResultEvent;
import com.velvitra.ellatia.pay.PaymentFactory;

public class WechatBindThread extends BaseBindHandlerThread {

    public static WechatBindThread getInstance() {
        return  WechatInstanceHolder.get();
    }

    public abstract static class WechatInstanceHolder {
        public static final WechatBindThread INSTANCE = new WechatBindThread();
        public static WechatBindThread get() {
            return INSTANCE;
        }
    }
    public IWXAPI wxApi;
    @Override
    public void doBind(String data) {
        // The guard stops EventBus from rejecting a second registration when a bind runs again on
        // the shared instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {


            // The data must hold at least seven '&'-separated fields; fewer make the indexing
            // throw, and the catch reports that as code 4000.
            String[] array = data.split("&");
            String appId=array[0];
            String partnerId=array[1];
            String prepayId=array[2];
            String packageValue=array[3];
            String nonceStr=array[4];
            String timeStamp=array[5];
            String sign=array[6];
            // 构造微信支付请求
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;


            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";

            // When sendReq returns false, the SDK did not send the request, so failure is reported
            // at once with empty text.
            if (!wxApi.sendReq(req)) {
                Log.e("WeChatPay++++++++++++", "");
                sendResult(4000,  "");
            }


        } catch (Exception e) {
            sendResult(4000,  "" + e.getMessage());
        }


    }

    public final void notifyCancelled() {
        sendResult(4000,  "");
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatEventPay(PayResultEvent type) {
        if(type.getCode().equals("")){
            // The base hands a success to the callback as an AlipayResult, so the text goes in
            // as its memo.
            sendResult(9000,  new AlipayResult(Collections.singletonMap("memo", "微信支付成功")));
        }else {
            // This subscriber runs on the main thread, so the handler is created there, and it
            // reports cancellation 100 ms later.
            new android.os.Handler().postDelayed(() -> notifyCancelled(), 100);
        }


    }
    public WechatBindThread() {
        super("WeChatPayHandlerThread", PaymentFactory.PayType.WECHAT_PAY);
        // The API object is created and registered with the configured app id when the instance is
        // constructed, before any bind.
        wxApi = WXAPIFactory.createWXAPI(MyApplication.context, null);
        wxApi.registerApp(WelfareConfig.appId);
    }



    @Override
    public void cleanup() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void release() {
        cleanup();
    }
}
