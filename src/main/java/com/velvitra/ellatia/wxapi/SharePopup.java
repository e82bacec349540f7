/*
 * Bottom popup that shares a web page to WeChat, either to a chat or to Moments. Both share rows
 * first check through WXPayUtil that WeChat is installed, and show a toast and stop if not.
 * Otherwise they pass the stored title, description, image URL and page URL to
 * WxShareUtils.shareWeb, differing only in the scene flag. A call that throws shows an error toast
 * and leaves the popup open, one that returns dismisses it, and the cancel row only dismisses.
 */
package com.velvitra.ellatia.wxapi;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;

import io.github.muddz.styleabletoast.StyleableToast;

import java.net.URISyntaxException;

public class SharePopup extends BottomPopupView {
    private Activity activity;
    private String title;
    private String imgUrl;
    private String description;
    /**
     * Page opened from the shared card; imgUrl is fetched by shareWeb for the thumbnail.
     */
    private String webPageUrl;


    /**
     * The four strings are passed to shareWeb unchanged; nothing here checks them for null or
     * empty.
     */
    public SharePopup(Activity activity,String title,String imgUrl,String description,String webPageUrl) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.imgUrl = imgUrl;
        this.description = description;
        this.webPageUrl = webPageUrl;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_popup;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These ids come from share_popup, the layout returned by getImplLayoutId.
        RelativeLayout wechatFriendShare = findViewById(R.id.wechatFriendShare);
        RelativeLayout wechatCircleOfFriends = findViewById(R.id.wechatCircleOfFriends);
        TextView sharePopupCancel = findViewById(R.id.sharePopupCancel);
        wechatFriendShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on every tap, so WeChat installed while the popup is open is picked up.
                if (!WXPayUtil.isWxAppInstalled(MyApplication.context)){
                    Log.i("是否安装微信","没有安装");
                    new StyleableToast.Builder(MyApplication.context)
                            .text("您未安装微信，请安装后再分享")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                            .show();
                    // Returning here keeps the popup open after the toast.
                    return;
                }
                try {
                    // shareWeb returns at once; its own thread fetches the thumbnail (up to the 5 s
                    // connect plus 5 s read timeouts) and then sends the request. Its checked
                    // exceptions are logged and shown as a toast, and the return then skips
                    // dismiss().
                    WxShareUtils.shareWeb(getActivity(), webPageUrl, 2, title, description, imgUrl);
                } catch (URISyntaxException | InterruptedException e) {
                    // Logged with the throwable so the stack trace reaches logcat.
                    Log.e("微信分享", "分享失败", e);
                    new StyleableToast.Builder(MyApplication.context)
                            .text("分享失败，请稍后重试")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                            .show();
                    // The popup stays open so the user can try again or cancel.
                    return;
                }
                // Dismissed once the share has been started.
                dismiss();
            }
        });
        wechatCircleOfFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same install check and toast as the chat row above.
                if (!WXPayUtil.isWxAppInstalled(MyApplication.context)){
                    Log.i("是否安装微信","没有安装");
                    new StyleableToast.Builder(MyApplication.context)
                            .text("您未安装微信，请安装后再分享")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                            .show();
                    return;
                }
                try {
                    // Flag 1 selects WXSceneTimeline (Moments); the chat row passes 2 for
                    // WXSceneSession, and any other value leaves scene unset.
                    WxShareUtils.shareWeb(getActivity(), webPageUrl, 1, title, description, imgUrl);
                } catch (URISyntaxException | InterruptedException e) {
                    Log.e("微信分享", "分享失败", e);
                    new StyleableToast.Builder(MyApplication.context)
                            .text("分享失败，请稍后重试")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                            .show();
                    return;
                }
                dismiss();
            }
        });
        // Cancel closes the popup without calling shareWeb.
        sharePopupCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
