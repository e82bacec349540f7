/*
 * Callbacks that WebBridge delivers on the main thread for page requests. Default methods are
 * empty, so an implementer has to write only onTheaters, onWelfare, onPage, onPlay, close,
 * onPayment and onSaveImage. A bean argument can be null when the page sent empty JSON.
 */
package web.bridge;

import com.velvitra.ellatia.http.bean.InterfaceBean;
import com.velvitra.ellatia.http.bean.ShareWebUrlBean;
import com.velvitra.ellatia.sensors.bean.ActivityConfig;

/**
 * WebView 与 JavaScript 交互
 */

public interface WebBridgeListener {
    void onTheaters();

    default void onShareWechat(InterfaceBean bean) {
    }

    default void onShareWechatUrl(ShareWebUrlBean bean) {

    }

    void onWelfare();

    void onPage(InterfaceBean bean);

    void onPlay(InterfaceBean bean);

    default void goBack() {
    }

    void close();

    default void onOnlineService() {
    }

    default void onBannerExposure(ActivityConfig activityConfig) {

    }

    default void onBannerClick(ActivityConfig activityConfig) {

    }

    void onPayment(InterfaceBean bean);

    default void onToLogin() {
    }

    default void onNetworkError() {
    }

    default void onMemberCenter() {
    }

    default void onSetTitle(InterfaceBean animeId) {
    }

    void onSaveImage(String url);
}
