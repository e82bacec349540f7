/*
 * Sends images, videos and web pages to WeChat through the WeChat open SDK, sharing one static
 * IWXAPI instance. registerWxApi, which init also reaches, creates that instance. On its first
 * call it also registers an application-context receiver that re-registers the app when WeChat
 * broadcasts a refresh. shareImage sends on the caller's thread. shareVideo and shareWebpage go
 * through shareMedia, which starts a ShareTask thread that downloads a thumbnail and sends later.
 */
package app.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.AppUtils;
import java.util.logging.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

public class ShareHelper {


    /**
     * Rebuilt by every registerWxApi call; shareImage, ShareTask and the refresh receiver read
     * whichever instance is current when they run.
     */
    public static IWXAPI wxApi;

    /**
     * Null until the first registerWxApi call; once set, later calls skip receiver registration.
     */
    private static BroadcastReceiver wxReceiver;

    public static final Logger log = Logger.getLogger(ShareHelper.class.getName());

    public static void init(Context context) {
        registerWxApi(context);
    }

    public static String uniqueTransaction(final String type) {
        return appendTimestamp(type);
    }

    /**
     * Concatenates without a separator: "img" at 1234 ms gives "img1234", and a null id gives just
     * "1234".
     */
    public static String appendTimestamp(String wxId) {
        return wxId == null ? String.valueOf(System.currentTimeMillis()) : wxId + System.currentTimeMillis();
    }

    /**
     * Blocking GET that returns null on a non-200 status, on any exception (bad URL, timeout,
     * I/O), or when the body does not decode as an image.
     */
    public static Bitmap downloadBitmap(String urlStr) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Up to 15 s to connect and 20 s between reads.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            conn.connect();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Either may still be null if the exception came early; the stream is closed before
            // the connection is dropped.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }


    /**
     * Checks by package name only, without touching wxApi.
     */
    public static boolean isWeChatInstalled() {
        return AppUtils.isAppInstalled("com.tencent.mm");

    }


    /**
     * Replaces wxApi on every call and registers the refresh receiver once, on the application
     * context. Both init and shareImage call it.
     */
    public static void registerWxApi(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, WelfareConfig.appId, true);
        wxApi.registerApp(WelfareConfig.appId);
        if (wxReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // API 26 and up uses the overload taking an export flag; older levels use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The application context keeps the receiver alive beyond the passed Activity, and
            // onReceive reads the static wxApi when it fires, so it re-registers the newest
            // instance.
            context.getApplicationContext().registerReceiver(wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    wxApi.registerApp(WelfareConfig.appId);
                }
            }, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    wxApi.registerApp(WelfareConfig.appId);
                }
            }, intentFilter);
        }

    }


    /**
     * 分享图片到微信
     */
    public static void shareImage(Context context, int scene, Bitmap bitmap) {
        // Refreshes wxApi first, so sendReq below goes through a newly registered instance.
        registerWxApi(context);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("img");
        req.message = msg;
        // Session is the default: scene 1 gives timeline, and 2 or any other value gives session;
        // equals compares the boxed scene by value.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (Integer.valueOf(1).equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (Integer.valueOf(2).equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxApi.sendReq(req);
    }


    /**
     * Wrappers that fix shareType; ShareTask sends a video object only for exactly "video", and a
     * webpage object otherwise.
     */
    public static void shareVideo(Activity activity, String transactionPrefix, String url, int scene, String title, String description, String logoUrl) throws URISyntaxException, InterruptedException {
        shareMedia(activity, transactionPrefix, "video", url, scene, title, description, logoUrl);
    }

    public static void shareWebpage(Activity activity, String transactionPrefix, String url, int scene, String title, String description, String logoUrl) {
        shareMedia(activity, transactionPrefix, "webpage", url, scene, title, description, logoUrl);
    }

    /**
     * Returns as soon as the thread starts, so the caller gets no result or error back from the
     * download or send.
     */
    public static void shareMedia(Activity activity, String transactionPrefix, String shareType, String media, int scene, String title, String description, String logoUrl) {
        Log.i("分享内容", "shareType：" + shareType + ",分享内容：" + media + ",title:" + title + "，description：" + description + ",logoUrl:" + logoUrl);

        //获取图片数据
        ShareTask shareTask = new ShareTask(logoUrl, activity, shareType, media, title, description, transactionPrefix, scene);
        shareTask.start();
    }
}
