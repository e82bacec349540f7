/*
 * Asks the WeChat SDK whether WeChat is installed, using a throwaway IWXAPI not shared with
 * ShareHelper.
 */
package app.share;

import android.content.Context;

import com.velvitra.ellatia.utils.WelfareConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 检测微信是否安装
 */
public class WeChatChecker {
    // 检查微信是否安装
    public static boolean isWeChatInstalled(Context context) {
        // Created with a null app id, then registered with the configured one.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WelfareConfig.appId);

        return api.isWXAppInstalled();
    }

}
