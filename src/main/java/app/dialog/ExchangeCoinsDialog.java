/*
 * Shows a coin-exchange prompt whose tip text embeds the given amount, colouring and enlarging
 * that amount, and reports confirmation through an optional callback. The base dialog builds the
 * binding from getLayoutId, getVariableId and createViewModel. onSetupComplete then styles the tip
 * once the binding exists. bindDismissListener wires the two tappable views, one confirming and
 * one only closing.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogExchangeCoinsBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.ui.fragment.viewmodel.ExchangeCoinsVM;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ExchangeCoinsDialog extends BaseLoadingVMDialog<ExchangeCoinsVM, DialogExchangeCoinsBinding> {
    public ExchangeCallback callback;
    public String coinsText;

    public ExchangeCoinsDialog(@NonNull Context context, boolean cancelable, LifecycleOwner lifecycleOwner, String coinsText) {
        super(context, cancelable, lifecycleOwner);
        this.coinsText = coinsText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exchange_coins;
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        
        // 设置包含金额的文本
        String fullText = String.format(ResourceUtils.getString2(R.string.exchange_coins_tip), coinsText);
        android.text.SpannableString spannableString = new android.text.SpannableString(fullText);
        
        // 找到金额的位置并设置颜色和字号（17sp）
        int startIndex = fullText.indexOf(coinsText);
        // The spans cover only the first occurrence of coinsText in the formatted tip; for
        // example, a tip of "Get 500 coins" with coinsText "500" gives start 4 and end 7, so both
        // spans cover exactly "500".
        int endIndex = startIndex + coinsText.length();
        spannableString.setSpan(
            new android.text.style.ForegroundColorSpan(getContext().getColor(R.color.coins_highlight)),
            startIndex,
            endIndex,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            new android.text.style.AbsoluteSizeSpan(17, true),
            startIndex,
            endIndex,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        
        binding.balanceText.setText(spannableString);
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void bindDismissListener() {
        // Confirm closes the dialog first and only then calls the callback, so anything the
        // callback shows appears after this dialog is gone; with no callback set the tap just
        // closes it.
        binding.amountText.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        
        // This view only closes the dialog and never calls the callback, so the caller gets no
        // confirmation from it.
        binding.leftIcon.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public ExchangeCoinsVM createViewModel() {
        return new ExchangeCoinsVM(MyApplication.getInstance());
    }

    public void setCallback(ExchangeCallback callback) {
        this.callback = callback;
    }

    public interface ExchangeCallback {
        void onConfirm();
    }
}
