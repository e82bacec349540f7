/*
 * Shows a bottom sheet with close, cancel and confirm controls and forwards the last two to an
 * optional ActionListener set through setOnClickLinstener. Each control dismisses the sheet and
 * reports the click to Sensors analytics. The listener is read at click time, so it only has to be
 * set before the user taps.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RechargePromptPopup extends BottomPopupView {

    /**
     * Stays null unless setOnClickLinstener is called; in that case both callbacks are skipped and
     * the buttons just close the sheet.
     */
    public ActionListener listener;

    public RechargePromptPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.o4;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Cancel and confirm reach the listener; the close image only calls dismiss().
        ImageView mClose = findViewById(R.id.Ad);
        LinearLayout cancelBn = findViewById(R.id.Cd);
        LinearLayout confirmBn = findViewById(R.id.Bd);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        confirmBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() is called before the callback on both buttons; keep this order the same on
                // both.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Works before or after the popup is shown, since the field is read only inside the click
     * handlers; passing null turns the callbacks off.
     */
    public void setOnClickLinstener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm comes from the Bd row and onCancel from the Cd row; the close image triggers
     * neither.
     */
    public static interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
