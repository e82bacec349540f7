/*
 * Runs Alipay's PayTask on the base class's handler thread and turns its result map into a success
 * or failure message. A resultStatus equal to successCode posts the raw map. Any other status
 * posts the memo, and any exception posts its message as a failure.
 */
package com.velvitra.ellatia.pay.serveImpl;

import android.app.Activity;
import android.util.Log;

import alipay.AlipayResult;

import com.alipay.sdk.app.PayTask;
import com.velvitra.ellatia.pay.PaymentFactory.PayType;

import java.util.Map;

public class AlipayPayment extends BasePaymentWithHandlerThread {

    public Activity activity;

    public AlipayPayment(Activity activity) {
        super("", PayType.ALIPAY);
        this.activity = activity;
    }

    @Override
    public void doPay(String orderInfo) {
        try {

            Log.d("", "" + orderInfo);
            // payV2 blocks until the user finishes in Alipay, which is why it runs on the handler
            // thread queued by pay().
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Log.d("", "" + result);

            AlipayResult payResult = new AlipayResult(result);
            String memo = payResult.getMemo();

            // For example, a status of "9000" matches String.valueOf(successCode) and counts as
            // success; any other status is a failure.
            if (payResult.getResultStatus().equals(String.valueOf(successCode))) {
                postResult(successCode, result);

            } else {
                postResult(failureCode, "" + memo);

            }

        } catch (Exception e) {
            postResult(failureCode, "" + e.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void release() {
        // cleanup is empty here, so release only stops the handler thread.
        stopHandlerThread();
    }
}
