/*
 * Shows a small non-modal panel near the bottom of the screen with a title, a loading indicator
 * and a countdown label, and calls RetryCallback.onFinish when the countdown runs out.
 * bindDismissListener starts the CountDownHelper countdown, fills the text views from title and
 * subtitle, and places the window above a height of offsetY. The timer is cancelled when the
 * countdown finishes and in dismiss, so closing the panel early stops the countdown.
 */
package app.ui.unlock;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.LoadingRetryBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.ScreenUtils;

import java.text.MessageFormat;

public class RetryDialog extends BaseLoadingVMDialog {

    // 倒计时辅助类
    public final CountDownHelper countdown = new CountDownHelper();

    public Long durationMs;// 持续时间

    public String title;
    public String subtitle;
    /**
     * Pixel height subtracted from the screen height when placing the window, so the panel sits
     * that far higher.
     */
    public int offsetY;

    public RetryCallback callback;

    public RetryDialog(@NonNull Context context, String title,String text, Long durationMs,int offsetY, RetryCallback callback) {
        super(context, false);
        this.durationMs = durationMs;
        this.title = title;
        this.subtitle = text;
        this.offsetY = offsetY;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // The countdown is cancelled before closing so it does not keep running after the panel is
        // gone.
        stopTimer();
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_retry;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindDismissListener() {
        // 开始倒计时
        countdown.startCountdown(durationMs, new CountDownHelper.CountdownListener() {
            @Override
            public void onFinish() {
                // The timer is stopped before the callback runs, and callback must be non-null or
                // this throws.
                stopTimer();
                callback.onFinish();
            }

            // The label shows whole seconds left, rounded up: with 2300 ms left, 2300 / 1000 = 2,
            // plus 1 gives 3, passed as {0} to the subtitle pattern.
            @Override
            public void onTick(long millisUntilFinished) {
                ((LoadingRetryBinding) binding).retryButton.setText(MessageFormat.format(subtitle, (millisUntilFinished / 1000) + 1));
            }
        });
        ((LoadingRetryBinding) binding).messageText.setText(title);
        ((LoadingRetryBinding) binding).retryButton.setText(subtitle);
        ((LoadingRetryBinding) binding).loadingIndicator.setVisibility(View.VISIBLE);
        // The window is resized to its content and anchored to the bottom, so the y value below is
        // a distance up from the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        // Screen height minus offsetY minus a band of screen width / 1.9. For a 2000 px tall, 1080
        // px wide screen and offsetY 600: 1080 / 1.9 ≈ 568.4, and 2000 − 600 − 568.4 = 831.6,
        // truncated to 831.
        windowParams.y = (int) (ScreenUtils.getScreenHeight(context) - offsetY - ScreenUtils.getScreenWidth(context) / (1.9));
        window.setAttributes(windowParams);
        // NOT_TOUCH_MODAL passes touches outside the panel to windows behind it, and NOT_FOCUSABLE
        // keeps key input and focus on those windows.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(MyApplication.getInstance());
    }

    /**
     * Called once when the countdown reaches its end, after the timer has been stopped.
     */
    public interface RetryCallback {

        public void onFinish();

    }


    /**
     * 停止倒计时
     */
    public final void stopTimer() {
        if (countdown != null) {
            countdown.cancelTimer();
        }
    }
}
