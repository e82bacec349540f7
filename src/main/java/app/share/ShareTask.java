/*
 * Background thread that builds and sends one WeChat video or web-page share. run downloads the
 * thumbnail and passes it through ImageCompressor. It then posts message building to the
 * Activity's UI thread, where ShareHelper.init refreshes the shared wxApi before sendReq. Failures
 * end the thread with a short toast and send nothing.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.velvitra.ellatia.utils.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.util2.ImageCompressor;

import java.io.IOException;

/**
 * Every field except bitmap is fixed at construction and read later by the posted runnable.
 */
public class ShareTask extends Thread {

    private final String mediaUrl;
    private final String imageUrl;
    private final Activity activity;
    private final String shareType;
    private final String title;
    private final String description;
    private final String transactionPrefix;
    private final int scene;
    /**
     * Written on this thread, then read by the UI runnable after it is posted.
     */
    private Bitmap bitmap;

    public ShareTask(String imageUrl, Activity activity, String shareType, String mediaUrl, String title, String description, String transactionPrefix, int scene) {
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.shareType = shareType;
        this.mediaUrl = mediaUrl;
        this.title = title;
        this.description = description;
        this.transactionPrefix = transactionPrefix;
        this.scene = scene;

    }

    @Override
    public void run() {
        // Blocking network call, which is why it runs here, off the UI thread.
        bitmap = ShareHelper.downloadBitmap(imageUrl);
        try {
            if (bitmap == null) {
                ToastHelper.showShortToast("图片下载失败");
                return;
            }

            // Sizes are raw pixel bytes over 1024; for example, a 100x100 ARGB_8888 bitmap is
            // 40000 bytes, logged as 39.0625kb.
            Log.i("分享内容", "原图大小:" + bitmap.getByteCount() / 1024.0 + "kb");
            // Replaces the downloaded bitmap with the compressed one, which later becomes the PNG
            // thumbnail.
            bitmap = ImageCompressor.compressBitmap(bitmap, 30, 150);
            Log.i("分享内容", "压缩后大小:" + bitmap.getByteCount() / 1024.0 + "kb");

            if (bitmap != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-creates wxApi on the UI thread just before it is used below.
                        ShareHelper.init(activity);
                        WXMediaMessage msg = new WXMediaMessage();
                        if (shareType.equals("video")) {
                            WXVideoObject video = new WXVideoObject();
                            video.videoUrl = mediaUrl;
                            msg.mediaObject = video;
                        } else {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = mediaUrl;
                            msg.mediaObject = webpage;
                        }

                        msg.title = title;
                        msg.description = description;
                        //cover
                        msg.thumbData = BitmapUtil.toPngBytes(bitmap, false);

                        // Example: prefix "share" with type "webpage" at 1234 ms gives transaction
                        // "sharewebpage1234".
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = ShareHelper.uniqueTransaction(transactionPrefix + shareType);
                        req.message = msg;
                        // Scene 1 maps to timeline and 2 to session; any other value leaves
                        // req.scene as the request was constructed.
                        if (Integer.valueOf(1).equals(scene)) {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        } else if (Integer.valueOf(2).equals(scene)) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        }
                        ShareHelper.wxApi.sendReq(req);
                    }
                });
            } else {
                ToastHelper.showShortToast("图片数据错误");
            }

        } catch (IOException e) {
            // An IOException in the steps above ends with the same toast as a failed download.
            e.printStackTrace();
            ToastHelper.showShortToast("图片下载失败");
        }
    }

}
