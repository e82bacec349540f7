/*
 * Shows a popup whose title is rendered from an HTML string. The popup closes on a tap of the
 * close image or by itself when an 8-second countdown, shown in resultText, runs out. dismiss() is
 * the shared exit for both paths and also stops the timer.
 */
package dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.PopupAdResultBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 弹屏
 *
 * */

public class AdResultDialog extends BaseLoadingVMDialog {
    public final CountDownHelper countDownHelper = new CountDownHelper();
    public String htmlContent;

    /**
     * The string is kept and rendered only when setup completes, so changing htmlContent before
     * then changes what is shown.
     */
    public AdResultDialog(@NonNull Context context, String str) {
        super(context, true);
        this.htmlContent = str;
    }

    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * super.dismiss() is called only while the dialog is showing, and its exceptions are
     * swallowed. This lets the timer's finish action call dismiss() after a manual close without
     * failing. The timer is cancelled in every case.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_ad_result;
    }

    @Override
    public void onSetupComplete() {
        // The helper gets 8000 ms, dismiss as the finish action, and resultText as its display
        // view. Html.fromHtml with flag 0 uses the legacy parse mode.
        countDownHelper.startCountdownWithView(8000L, this::dismiss, ((PopupAdResultBinding) binding).resultText);
        ((PopupAdResultBinding) binding).titleText.setText(Html.fromHtml(htmlContent, 0));
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindDismissListener() {
        ((PopupAdResultBinding) binding).closeImage.setOnClickListener(this::onDismissClick);
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }
}
