package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The start command's WebView: Robolectric's, which also keeps each WebView that loads a page, so
 * that the phone (host.Device) reports the page as loaded also where the WebView is not yet in a
 * window (a dialog that shows itself once its page is in).
 */
@Implements(WebView.class)
public class LoadingWebView extends ShadowWebView {
    static final Set<WebView> LOADING = Collections.newSetFromMap(new WeakHashMap<>());

    @RealObject private WebView web;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        LOADING.add(web);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        LOADING.add(web);
    }
}
