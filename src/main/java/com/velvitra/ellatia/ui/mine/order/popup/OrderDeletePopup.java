/*
 * Bottom sheet built from popup_order_delete that asks the user to confirm a delete. onCreate
 * wires the cancel and confirm rows, and both handlers ignore repeat clicks. Every click, repeated
 * or not, is reported to SensorsDataAutoTrackHelper. The owner learns of a confirm only through
 * the listener.
 */
package com.velvitra.ellatia.ui.mine.order.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;

/**
 * Bottom sheet for confirming a delete. Cancel only calls dismiss(); confirm calls dismiss() and then notifies
 * selectListener.
 */
public class OrderDeletePopup extends BottomPopupView {
    public OnSelectListener selectListener;

    public OrderDeletePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_order_delete;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LinearLayout btn_cancel = findViewById(R.id.ll_order_delete_cancel);
        LinearLayout btn_confirm = findViewById(R.id.ll_order_delete_confirm);

        btn_cancel.setOnClickListener(this::onCancelClicked);
        btn_confirm.setOnClickListener(this::onConfirmClicked);
    }

    // 关闭弹窗
    private void onCancelClicked(View view) {
        // A repeated click is still tracked but returns before dismissing, so a burst of taps
        // closes the sheet only once.
        if (ClickDebounce.isRepeatClick(view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //确认
    private void onConfirmClicked(View view) {
        if (ClickDebounce.isRepeatClick(view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.dismiss();
        // selectListener must be set before the user confirms. The sheet is dismissed first, and
        // only then does the listener run.
        selectListener.onSelected();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSelectListener {
        void onSelected();
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
