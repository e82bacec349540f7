/*
 * Maps a PayType to the payment implementation that handles it. PaymentHelper uses it both at
 * construction and when a default payment is swapped for a concrete channel.
 */
package com.velvitra.ellatia.pay;

import android.app.Activity;

import com.velvitra.ellatia.pay.serveImpl.AlipayPayment;
import com.velvitra.ellatia.pay.serveImpl.BasePaymentWithHandlerThread;
import com.velvitra.ellatia.pay.serveImpl.DefaultPayment;
import com.velvitra.ellatia.pay.serveImpl.WechatPayment;

public class PaymentFactory {
    public static BasePaymentWithHandlerThread create(Activity activity, PayType payType) {
        return switch (payType) {
            // WeChat comes from getInstance rather than being constructed per call like the other
            // two types.
            case WECHAT_PAY -> WechatPayment.getInstance();
            case DEFAULT_PAY -> new DefaultPayment(activity);
            case ALIPAY -> new AlipayPayment(activity);
            // A null payType throws NullPointerException at the switch before this branch is
            // reached.
            default -> throw new UnsupportedOperationException("Unsupported payment type: " + payType);
        };
    }

    public enum PayType {
        ALIPAY, WECHAT_PAY, DEFAULT_PAY;

        // 添加一个公共静态方法来获取所有枚举值
        public static PayType[] allValues() {
            // A new array is built on each call, in declaration order.
            return new PayType[]{ALIPAY, WECHAT_PAY, DEFAULT_PAY};
        }
    }
}
