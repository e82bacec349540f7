/*
 * Dialog that shows an ad config entry's name in the welfare prompt layout and hands control back
 * through one continue button. The config is read only in onCreate, so it must be non-null by the
 * time the dialog is shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.AdConfigApi;

/**
 * Shown before a withdrawal when the ad config has a "withdrawal_advertise" entry: the entry's
 * name and a button that goes on with the withdrawal (onContinue).
 */
public class AdvertiseDialog extends Dialog {

    public interface OnAdvertiseListener {
        void onContinue();
    }

    private final AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config;
    private OnAdvertiseListener listener;

    public AdvertiseDialog(@NonNull Context context, boolean cancelable, AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config) {
        super(context);
        this.config = config;
        // The caller decides whether back or an outside tap can close it. The button always closes
        // it.
        setCancelable(cancelable);
    }

    public void setOnAdvertiseListener(OnAdvertiseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welfare_prompt);
        ((TextView) findViewById(R.id.prompt_title)).setText(config.getAdvertiseName());
        TextView button = findViewById(R.id.prompt_button);
        button.setText(R.string.welfare_advertise_continue);
        button.setOnClickListener(v -> {
            // Dismissed before the listener runs, so the dialog is gone whatever the listener then
            // does.
            dismiss();
            if (listener != null) listener.onContinue();
        });
    }
}
