/*
 * Shows a web page in a full-screen dialog that appears only once the page has mostly loaded, and
 * handles the calls the page makes through a JavaScript bridge. When bindDismissListener runs, it
 * starts a 2-second close timer and loads the URL; reaching 90% progress cancels the timer and
 * shows the dialog 500 ms later. Bridge callbacks start payment, open screens, play video, report
 * banner events, and save or share images. A payment success arrives either from the view model's
 * LiveData or from an EventBus PaySuccessEvent; both post a ContentItem for SeriesId and dismiss.
 * EventBus registration lasts from show to dismiss.
 */
package app.ellatia.webdialog;




import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogWebBinding;
import com.velvitra.ellatia.http.bean.H5PaymentResults;
import com.velvitra.ellatia.http.bean.InterfaceBean;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.bean.ActivityConfig;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.mine.WelfaresActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.web.viewModel.WebDialogVM;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.ThreadMode;

import app.data.ContentItem;
import app.util2.ClickDebounce;
import app.util2.ImageSaver;
import app.share.ShareHelper;
import web.bridge.WebBridge;
import web.bridge.WebBridgeListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.velvitra.ellatia.utils.JsonUtils;
import event.HomeTabEvent;
import event.PaySuccessEvent;

public class WebDialog extends BaseLoadingVMDialog<WebDialogVM, DialogWebBinding> implements WebBridgeListener {
    /**
     * Cast to Activity for payment and image download, so the constructor's context must be an
     * Activity for those paths.
     */
    public Context hostContext;
    public String url;
    public String refererPage;
    public String moduleName;
    /**
     * Referer fields below are set by setReferer and passed along to payment, navigation and
     * banner reporting.
     */
    public int position;
    public String refererId;
    public int SeriesId;
    /**
     * Set once the page passes 90% progress or the timeout fires, so only the first of the two
     * outcomes acts.
     */
    public boolean pageFinished = false;
    /**
     * Runs on the main thread: message 1 is the load timeout, which blanks the page and closes the
     * dialog, and any other message (2 in practice) reveals the dialog.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what==1){
                pageFinished = true;
                stopWebLoading();
                dismiss();
            }else {
                // A registered ShowListener takes over showing the dialog, so the caller decides
                // when or whether it appears.
                if (null!= showListener){
                    showListener.onShow();
                }else {
                    show();
                }
            }
        }
    };
    public ShowListener showListener;
    public boolean closedByUser = false; // 是否通过点击关闭按钮关闭窗口
    public String origin;//订单来源

    /**
     * The URL is only loaded later, when bindDismissListener runs.
     */
    public WebDialog(@NonNull Context context, boolean cancelable, LifecycleOwner lifecycleOwner, String url) {
        super(context, cancelable, lifecycleOwner);
        this.hostContext = context;
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the dialog window to the full screen height.
        attributes.height = ScreenUtils.getScreenHeight(getContext());
        window.setAttributes(attributes);

        // On every dismissal the WebView is detached from its parent and destroyed; errors are
        // only printed so dismissal always finishes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    ViewGroup parent = (ViewGroup) binding.webView.getParent();
                    if (parent != null)
                        parent.removeView(binding.webView);

                    binding.webView.removeAllViews();
                    binding.webView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onSetupComplete() {
        // Observed with the host lifecycle owner, so updates stop when that owner is destroyed
        // rather than when the dialog closes.
        viewModel.paymentResultEvent.observe(getLifecycleOwner(), new Observer<H5PaymentResults>() {
            @Override
            public void onChanged(H5PaymentResults h5PaymentResults) {
                // Failed results are ignored and the dialog stays open for another attempt.
                if (h5PaymentResults.isPaySuccess()) {
                    //发送支付成功事件
                    EventBus.getDefault().post(new ContentItem(true, SeriesId,h5PaymentResults.getOrderType()));
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_web;
    }

    @Override
    public WebDialogVM createViewModel() {
        return new WebDialogVM(MyApplication.getInstance());
    }

    /**
     * Called from the permission callback; a denied permission ends here before any loading
     * indicator is shown.
     */
    private void saveImage(String imgUrl, boolean granted) {
        if (!granted) {
            return;
        }
        showLoading();
        Activity activity = (Activity) hostContext;

        if (activity == null) return;

        // The PNG flag is taken from the URL suffix, so a URL ending in ".png?x=1" is treated as
        // not PNG.
        ImageSaver.downloadImageAsync(
                activity,
                imgUrl,
                false,
                imgUrl.endsWith(".png"),
                (success, bitmap) -> {
                    onImageSaved(activity, success, bitmap);
                }
        );
    }

    private void sharePoster(InterfaceBean bean, boolean granted) {
        if (!granted) {
            return;
        }
        showLoading();
        Activity activity = (Activity) hostContext;

        if (activity == null) return;

        // The poster URL is read twice; onShareWechat has already rejected an empty one.
        ImageSaver.downloadImageAsync(
                activity,
                bean.getPosterUrl(),
                true,
                bean.getPosterUrl().endsWith(".png"),
                (success, bitmap) -> {
                    onPosterReady(activity, bean, success, bitmap);
                }
        );
    }

    /**
     * Must be called before the page triggers payment or navigation, otherwise nulls and zeros are
     * passed on.
     */
    public void setReferer(String refererPage, String refererId, int seriesId, int position,String moduleName) {
        this.refererPage = refererPage;
        this.refererId = refererId;
        this.SeriesId = seriesId;
        this.position = position;
        this.moduleName = moduleName;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public void show() {
        super.show();
        // Checked because EventBus throws when the same subscriber is registered twice, for
        // example when show runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here stops payment events from reaching a closed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 移除超时检测消息
        timeoutHandler.removeMessages(1);
        // Without removing message 2, a delayed show could reopen the dialog after it was
        // dismissed.
        timeoutHandler.removeMessages(2);
    }

    public interface ShowListener {
        void onShow();
    }

    // 在事件总线中处理支付成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent event) {
        // A failed payment event is ignored.
        if (event.isSuccess()) {
            EventBus.getDefault().post(new ContentItem(true, SeriesId,event.getOrderType()));
            dismiss();
        }
    }

    /**
     * Last banner config reported by the page; onDismissed reuses it to send a close click.
     */
    public ActivityConfig trackEvent;

    @Override
    public void bindDismissListener() {
        // 设置超时检测，如果2秒内页面没有加载完成，则关闭窗口
        timeoutHandler.sendEmptyMessageDelayed(1, 2000);
        // Default caching plus DOM storage and database support let the web page keep its own
        // local state.
        WebSettings settings = binding.webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The page reaches the callbacks below through a JavaScript object named "android".
        binding.webView.addJavascriptInterface(new WebBridge(this), "android");
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!pageFinished) {
                    // With progress at 95 before 2000 ms, the timeout is cancelled and the dialog
                    // appears about 500 ms later; if 2000 ms passes first, message 1 closes it and
                    // later progress is ignored.
                    if (newProgress >= 90) {
                        pageFinished = true;
                        // 移除超时检测消息并延迟显示窗口
                        timeoutHandler.removeMessages(1);
                        timeoutHandler.sendEmptyMessageDelayed(2, 500);
                    }
                }
            }
        });
        binding.webView.loadUrl(url);
        // Each loadUrl is mirrored to JSHookAop.loadUrl with the same URL.
        JSHookAop.loadUrl(binding.webView, url);
    }

    public void stopWebLoading() {
        if (binding.webView != null) {
            binding.webView.stopLoading();
            // Stops loading natively, then inside the page, then replaces the content with
            // about:blank so nothing keeps running after the timeout.
            binding.webView.loadUrl("javascript:window.stop();");
            JSHookAop.loadUrl(binding.webView, "javascript:window.stop();");
            binding.webView.clearView();
            binding.webView.loadUrl("about:blank");
            JSHookAop.loadUrl(binding.webView, "about:blank");
        }
    }

    @Override
    public void onPayment(InterfaceBean bean) {
        if (null!=bean){
            // A non-empty origin from the page overrides the one set by setOrigin, and it is
            // stored even when the debounce below drops the click.
            if (!TextUtils.isEmpty(bean.getOrigin())) {
                origin = bean.getOrigin();
            }
            if (ClickDebounce.isFastClick()) {
                return;
            }
            // SeriesId and the referer fields come from setReferer; the result comes back through
            // paymentResultEvent.
            viewModel.confirmOrderAndPay((Activity) hostContext,position,refererPage, SeriesId, bean.getActivityId(), bean.getPositionId(), origin,moduleName);
        }
    }

    @Override
    public void onPage(InterfaceBean bean) {
        // The dialog stays open while the activity page is opened on top.
        if (null!=bean && !TextUtils.isEmpty(bean.getPath())){
            ActivityCenterActivity.startWithVideo(bean.getPath(), refererPage, refererId, 1, SeriesId, position, moduleName);
        }
    }

    @Override
    public void onPlay(InterfaceBean bean) {
        if (null!=bean && !TextUtils.isEmpty(bean.getVideoId())){
            // Playback and the theater tab close the dialog, unlike onPage and onOnlineService.
            PlayActivity.launchWithVideoParam(bean.getVideoId(),"",null);
            dismiss();
        }
    }

    @Override
    public void onTheaters() {
        EventBus.getDefault().post(new HomeTabEvent(true));
        dismiss();
    }

    @Override
    public void onBannerExposure(ActivityConfig config) {
        WebBridgeListener.super.onBannerExposure(config);
        // Keeps the most recent exposure so a close can be reported against it.
        this.trackEvent = config;
        BannerEventReporter.sendBannerExposure(config, refererPage, refererId);
    }

    @Override
    public void onBannerClick(ActivityConfig config) {
        WebBridgeListener.super.onBannerClick(config);
        // A click whose element name is "关闭" marks the close as user-driven, which suppresses the
        // synthetic report in onDismissed.
        if (config != null && TextUtils.equals("关闭", config.e_ele_name)){
            closedByUser = true;
        }
        BannerEventReporter.sendBannerClick(config, refererPage, refererId);
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        // 当窗口被销毁时检测是否是通过关闭按钮触发的销毁
        if (trackEvent!=null && !closedByUser){
            // Changes the stored config itself, so the close click is reported with the last
            // exposure's data under the name "关闭".
            trackEvent.e_ele_name = "关闭";
            BannerEventReporter.sendBannerClick(trackEvent, refererPage, refererId);
        }
    }

    @Override
    public void onWelfare() {
        ActivityUtils.startActivity(WelfaresActivity.class);
        dismiss();
    }

    @Override
    public void onOnlineService() {
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @Override
    public void onSaveImage(String imgUrl) {
        // An empty URL shows an error toast and requests no permission.
        if (TextUtils.isEmpty(imgUrl)){
            ToastHelper.showShortToast("图片数据错误");
            return;
        }
        Log.e("保存海报到相册","saveImg："+imgUrl);
        // The save only runs if storage permission is granted.
        ImageSaver.requestStoragePermission(hostContext, granted -> {
            saveImage(imgUrl, granted);
        });
    }

    @Override
    public void onShareWechat(InterfaceBean bean) {
        WebBridgeListener.super.onShareWechat(bean);
        Log.i("分享","shareWechat："+ JsonUtils.toJson(bean));
        // The bean is logged before this check, so a null bean is logged too.
        if (null == bean || TextUtils.isEmpty(bean.getPosterUrl())){
            ToastHelper.showShortToast("未获取到分享数据");
            return;
        }
        // If ShareHelper reports the app missing, only a toast is shown; permission errors raised
        // here are printed and swallowed.
        if (ShareHelper.isWeChatInstalled()) {
            try {
                ImageSaver.requestStoragePermission(hostContext, granted -> {
                    sharePoster(bean, granted);
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ToastHelper.showShortToast("未安装微信客户端");
        }
    }

    @Override
    public void close() {
        dismiss();
    }

    /**
     * The download callback may arrive off the main thread, so the toast and loading-dialog
     * changes are posted to the UI thread.
     */
    public final void onImageSaved(Activity activity, boolean status, Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status) {
                    ToastHelper.showShortToast("图片已保存到相册");
                } else {
                    ToastHelper.showShortToast("图片保存失败");
                }
                dismissLoadingDialog();
            }
        });
    }

    public final void onPosterReady(Activity activity, InterfaceBean bean, boolean status, Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog closes whatever the result; sharing happens only when the
                // download succeeded and returned a bitmap.
                dismissLoadingDialog();
                if (status && bitmap != null) {
                    ShareHelper.shareImage(hostContext, bean.getType(), bitmap);
                }
            }
        });
    }
}
