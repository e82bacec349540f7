/*
 * Shows a bottom popup that asks the user to confirm a delete. onCreate attaches click handlers to
 * two views in the popup's layout. Each handler drops a repeated tap, otherwise dismisses the
 * popup, and confirm then notifies the registered listener. Every click, repeated or not, is
 * reported through SensorsDataAutoTrackHelper.
 */
package com.velvitra.ellatia.model.orderforgoods.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.orderforgoods.OrderForGoodsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;

public class OrderForGoodsDeletePopup extends BottomPopupView {
    /**
     * Must be set through setSelectListener before the confirm view is tapped, because
     * onConfirmClick calls it with no null check.
     */
    public OnDeleteConfirmListener listener;
    public OrderForGoodsActivity activity;

    public OrderForGoodsDeletePopup(@NonNull OrderForGoodsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void onCancelClick(View v) {
        // Ignore repeated taps, but still report the click
        if (ClickDebounce.isRepeatClick(v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onConfirmClick(View v) {
        // Ignore repeated taps, but still report the click
        if (ClickDebounce.isRepeatClick(v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The popup is dismissed before the listener is notified, so any work done in onConfirm
        // starts with the popup already closing.
        dismiss();
        listener.onConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.d4;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both views come from the layout returned by getImplLayoutId; the first cancels and the
        // second confirms.
        LinearLayout cancel = findViewById(R.id.Eb);
        LinearLayout confirm = findViewById(R.id.Fb);
        cancel.setOnClickListener(v -> onCancelClick(v));
        confirm.setOnClickListener(v -> onConfirmClick(v));
    }

    public void setSelectListener(OnDeleteConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteConfirmListener {
        void onConfirm();
    }
}
