/*
 * Presents an ad image and a text button that can count down and then request an unlock through
 * AdUnlockListener. onSetupComplete loads the image with Glide and, when countdownSeconds is
 * positive, starts the CountDownHelper. Both a tap on textView and the end of the countdown route
 * through notifyUnlock, which drops calls that ClickDebounce reports as fast clicks. The close
 * image reports onClose and dismisses. dismiss() cancels the timer so no unlock fires after the
 * dialog closes. Back presses and outside touches cannot cancel it.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogAdUnlockBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

import app.util2.ClickDebounce;
import com.bumptech.glide.Glide;

// 弹窗
public class AdUnlockDialog extends BaseLoadingVMDialog {
    public int countdownSeconds;
    public String imageUrl;
    /**
     * While counting, countdownText is used as a MessageFormat pattern, so a {0} placeholder
     * receives the remaining seconds. Without a countdown it is shown as-is.
     */
    public String countdownText;

    public AdUnlockListener listener;

    public final CountDownHelper countDownHelper = new CountDownHelper();

    public AdUnlockDialog(@NonNull Context context, String image, int second, String countdownText) {
        super(context, true);
        this.imageUrl = image;
        this.countdownSeconds = second;
        this.countdownText = countdownText;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancelling first stops onFinish from firing a second unlock after a manual tap. The dialog
     * stays open, and the listener decides what happens next.
     */
    private void onUnlockClick(View view) {
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
        }
        notifyUnlock();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shared by the manual tap and the countdown's onFinish. Neither path dismisses the dialog, so
     * the listener must close it if needed.
     */
    private void notifyUnlock() {
        if (ClickDebounce.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.onUnlock();
        }
    }


    public void setListener(AdUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_unlock;
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        // Placeholder, error and fallback all use the same image, so a loading, failed or null URL
        // shows that image.
        Glide.with(MyApplication.getInstance()).load(imageUrl).placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)
                .fallback(R.mipmap.image_placeholder).into(((DialogAdUnlockBinding) binding).cornerImageView);
        if (countdownSeconds > 0) {
            // Converts seconds to milliseconds, e.g. 5 becomes 5000L.
            countDownHelper.startCountdown(countdownSeconds * 1000L, new CountDownHelper.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adds one to the whole seconds left: 2300 ms shows 3 and 300 ms shows 1. The
                    // value 0 appears only in onFinish.
                    if (!TextUtils.isEmpty(countdownText)) {
                        ((DialogAdUnlockBinding) binding).textView.setText(MessageFormat.format(countdownText, (millisUntilFinished / 1000 + 1)));
                    }
                }

                // Shows 0, then requests the unlock through the same debounced path as a tap,
                // leaving the dialog open.
                @Override
                public void onFinish() {
                    if (!TextUtils.isEmpty(countdownText)) {
                        ((DialogAdUnlockBinding) binding).textView.setText(MessageFormat.format(countdownText, 0));
                    }
                    notifyUnlock();
                }
            });
        } else {
            // With no countdown the text is set raw rather than formatted, and no automatic unlock
            // is ever requested.
            if (!TextUtils.isEmpty(countdownText)) {
                ((DialogAdUnlockBinding) binding).textView.setText(countdownText);
            }
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void bindDismissListener() {
        super.bindDismissListener();
        ((DialogAdUnlockBinding) binding).imageView.setOnClickListener(this::onCloseClick);
        ((DialogAdUnlockBinding) binding).textView.setOnClickListener(this::onUnlockClick);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    // 定义回调接口
    public interface AdUnlockListener {
        void onUnlock();

        /**
         * Has an empty default, so implementers need only provide onUnlock.
         */
        default void onClose() {
            // 可选实现，不需要就不实现
        }
    }
}
