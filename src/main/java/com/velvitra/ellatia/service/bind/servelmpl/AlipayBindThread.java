/*
 * Runs the Alipay authorization for a bind on the base class's handler thread. doBind passes the
 * signed info string to the Alipay SDK's AuthTask and wraps the returned map in an AlipayResult.
 * It reports code 9000 with that result when its status is exactly the text "9000", and code 4000
 * with the memo or exception text otherwise.
 */
package com.velvitra.ellatia.service.bind.servelmpl;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

import alipay.AlipayResult;
import com.velvitra.ellatia.pay.PaymentFactory;

public class AlipayBindThread extends BaseBindHandlerThread {


    public Activity activity;
    public AlipayBindThread(Activity activity) {
        super("",PaymentFactory.PayType.ALIPAY);
        this.activity=activity;
    }


    @Override
    public void doBind(String infoStr) {
        try {
            Log.d("",""+infoStr);
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> result = authTask.authV2(infoStr, true);
            AlipayResult resultProxy = new AlipayResult(result);
            String memo = resultProxy.getResultMessage();
            if (resultProxy.getResultStatus().equals(String.valueOf(9000))) {
                sendResult(9000, resultProxy);
            } else {
                // Concatenating with an empty string turns a null memo into the text "null"
                // instead of failing.
                sendResult(4000,  "" + memo);
            }
        } catch (Exception e) {
            sendResult(4000,  "" + e.getMessage());
        }
    }


    @Override
    public void cleanup() {

    }

    @Override
    public void release() {
        // Quitting the handler thread ends result delivery, so call this only after the bind has
        // finished.
        quitThread();
    }
}
