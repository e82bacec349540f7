/*
 * Reports whether WeChat is installed, creating a fresh API instance and registering the app id on
 * every call.
 */
package com.velvitra.ellatia.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        return wxapi.isWXAppInstalled();
    }
}
