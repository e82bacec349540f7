/*
 * A payment of type DEFAULT_PAY whose doPay, cleanup and release all do nothing, so no result
 * message is ever posted and no callback fires.
 */
package com.velvitra.ellatia.pay.serveImpl;

import android.app.Activity;

import com.velvitra.ellatia.pay.PaymentFactory.PayType;

public class DefaultPayment extends BasePaymentWithHandlerThread {


    public DefaultPayment(Activity activity) {
        super("DefaultPayHandlerThread", PayType.DEFAULT_PAY);


    }

    @Override
    public void doPay(String orderInfo) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void release() {
    }

}
