package com.velvitra.ellatia.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Objects;

/**
 * api is static and is replaced by regToWx on every shareWeb call.
 */
public class WxShareUtils {
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static IWXAPI api;
    private static BroadcastReceiver receiverbr;
    /**
     * Flag 1 sends to Moments and 2 to a chat. Any other value leaves scene at the SDK default.
     */
    public static void shareWeb(Context context,String webPageUrl, int flag, String title, String description,String imgUrl ) throws URISyntaxException, InterruptedException {
        regToWx(context);
        Log.i("分享内容",new StringBuffer().append(webPageUrl).append("--").append(title).append("--").append(description).append("--").append(imgUrl).toString());

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webPageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" followed by the current milliseconds gives each request its own transaction
        // id.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (Objects.equals(1, flag)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (Objects.equals(2, flag)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        try {
            // The thumbnail is fetched off the calling thread, since network access on the main
            // thread is refused, and that thread sends the request once it is done, so thumbData
            // is set before sendReq and the caller is not held up. On a non-200 response
            // thumbData stays unset and the share goes ahead without it.
            Thread thread = new Thread(() -> {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(imgUrl).openConnection();
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取图片输入流
                        InputStream in = conn.getInputStream();
                        msg.thumbData = Base64WxUtil.inputStreamToByte(in);
                    }
                } catch (IOException e) {
                    // Caught on the worker thread and only logged. The share continues without
                    // thumbData.
                    Log.i("获取网络图片出现异常，图片路径为：", imgUrl, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                api.sendReq(req);
            },"获取图片地址线程");
            thread.start();
        } catch (Exception e) {
            Log.i("获取网络图片出现异常，图片路径为：",imgUrl);
            throw e;

        }
    }
    private static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Each call creates a new API instance; the receiver is registered once, on the application
     * context. It re-registers the app id whenever WeChat sends its refresh broadcast.
     */
    private static void regToWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);

        //将应用的appId注册到微信
        api.registerApp(APP_ID);

        if (receiverbr != null) {
            return;
        }
        //创建接收广播
        receiverbr = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                //将该app注册到微信
                api.registerApp(APP_ID);
            }
        };

        //注册广播
        context.getApplicationContext().registerReceiver(receiverbr, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
