/*
 * Methods exposed to page JavaScript through @JavascriptInterface that turn page calls into
 * WebBridgeListener callbacks. JavaScript calls arrive on a WebView background thread, so every
 * call that reaches the listener is first posted to the main looper. Most parse their JSON inside
 * the posted task, while shareWechatUrl and saveImg parse before posting. A few methods answer at
 * once instead: login state, token, channel and status bar height. With no listener set, the
 * action methods do nothing.
 */
package web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.storage.CloudPrefs;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.bean.InterfaceBean;
import com.velvitra.ellatia.http.bean.ShareWebUrlBean;
import com.velvitra.ellatia.sensors.bean.ActivityConfig;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ViewUtils;

/**
 * WebView 与 JavaScript 交互
 */
public class WebBridge {
    /**
     * Set once in the constructor; a null listener turns every action method into a no-op.
     */
    public WebBridgeListener listener;

    public WebBridge(WebBridgeListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public boolean checkLogin(String json) {
        // The user counts as logged in whenever the stored "isLogin" value is non-empty; json is
        // not read.
        String userInfoStr = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
        if ("".equals(userInfoStr)) {
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void toLogin(String json) {
        if (listener != null) {
            // Posting moves the listener call from the JavaScript thread onto the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> handleToLogin());
        }
    }

    @JavascriptInterface
    public void setTitle(String json) {
        if (listener != null) {

            // The JSON is parsed later, on the main thread, inside handleSetTitle.
            new Handler(Looper.getMainLooper()).post(() -> handleSetTitle(json));
        }
    }

    @JavascriptInterface
    public void bannerExp(String json) {
        // Logs the raw JSON before posting, whether or not a listener is set.
        Log.i("WebView", "bannerExp:" + json);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handleBannerExp(json));
        }
    }

    @JavascriptInterface
    public void bannerClick(String json) {
        Log.i("WebView", "bannerClick:" + json);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handleBannerClick(json));
        }
    }

    @JavascriptInterface
    public void pay(String json) {

        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handlePay(json));
        }
    }

    @JavascriptInterface
    public void shareWechat(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handleShareWechat(json));
        }
    }

    @JavascriptInterface
    public void shareWechatUrl(String json) {
        // Empty JSON is dropped here. Parsing happens on the calling thread, and the posted task
        // only uses the bean it captured.
        if (listener != null && !TextUtils.isEmpty(json)) {
            ShareWebUrlBean bean = JsonUtils.parseObject(json, ShareWebUrlBean.class);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onShareWechatUrl(bean);
                }
            });
        }
    }

    @JavascriptInterface
    public void toTheaters(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> openTheaters());
        }
    }

    @JavascriptInterface
    public void toWelfare(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> openWelfare());
        }
    }

    @JavascriptInterface
    public void toPage(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> openPage(json));
        }
    }

    @JavascriptInterface
    public void toPlay(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> openPlay(json));
        }
    }

    @JavascriptInterface
    public void saveImg(String json) {
        if (listener != null) {
            InterfaceBean bean = parseInterfaceBean(json);
            // Empty JSON gives a null bean, and the call ends here so run never reads from it.
            if (bean == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveImage(bean.getImgUrl());
                }
            });
        }
    }

    @JavascriptInterface
    public void goBack(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handleGoBack());
        }
    }

    @JavascriptInterface
    public void close(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> closePage());
        }
    }


    @JavascriptInterface
    public String getVersion(String json) {
        // Returns DeviceInfo.getChannel(); json is not read.
        return DeviceInfo.getChannel();
    }

    @JavascriptInterface
    public String getToken() {
        // Takes no argument, unlike the other bridge methods, and reads the stored token directly.
        return CloudPrefs.getString3(MyApplication.getInstance(), "token");
    }

    @JavascriptInterface
    public void toOnlineService(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> openOnlineService());
        }
    }

    @JavascriptInterface
    public void toMemberCenter(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handleToMemberCenter());
        }
    }

    @JavascriptInterface
    public void networkError(String json) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNetworkError();
                }
            });
        }
    }

    @JavascriptInterface
    public int getNavHeight(String json) {
        // The status bar height is converted from pixels to dp before it is returned to the page.
        int statusBarHeight =
                (int) ViewUtils.getStatusBarHeight(MyApplication.getInstance());
        return ScreenUtils.pxToDp(MyApplication.getInstance(), statusBarHeight);
    }


    /**
     * Null or empty JSON gives null. The handlers below pass the result on unchanged, so the
     * listener can receive a null bean.
     */
    public final InterfaceBean parseInterfaceBean(String json) {
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.parseObject(json, InterfaceBean.class);
        }
        return null;
    }

    /**
     * Same rule as parseInterfaceBean, producing an ActivityConfig for the banner events.
     */
    public final ActivityConfig parseEvent(String json) {
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.parseObject(json, ActivityConfig.class);
        }
        return null;
    }

    /**
     * This and the handlers below run in tasks posted only after the listener was found non-null,
     * and they call it without checking again.
     */
    public final void handlePay(String json) {
        InterfaceBean bean = parseInterfaceBean(json);
        listener.onPayment(bean);
    }

    public final void handleToLogin() {
        listener.onToLogin();
    }

    public final void handleSetTitle(String json) {
        InterfaceBean bean = parseInterfaceBean(json);
        listener.onSetTitle(bean);
    }

    public final void handleShareWechat(String json) {
        InterfaceBean bean = parseInterfaceBean(json);
        listener.onShareWechat(bean);
    }

    public final void openTheaters() {
        listener.onTheaters();
    }

    public final void openWelfare() {
        listener.onWelfare();
    }

    public final void openPage(String json) {
        InterfaceBean bean = parseInterfaceBean(json);
        listener.onPage(bean);
    }

    public final void openPlay(String json) {
        InterfaceBean bean = parseInterfaceBean(json);
        listener.onPlay(bean);
    }

    public final void openOnlineService() {
        listener.onOnlineService();
    }

    public final void handleGoBack() {
        listener.goBack();
    }

    public final void handleBannerExp(String json) {
        ActivityConfig activityConfig = parseEvent(json);
        listener.onBannerExposure(activityConfig);
    }

    public final void handleBannerClick(String json) {
        ActivityConfig activityConfig = parseEvent(json);
        listener.onBannerClick(activityConfig);
    }

    public final void handleToMemberCenter() {
        listener.onMemberCenter();
    }

    public final void closePage() {
        listener.close();
    }

}
