/*
 * Shows a bottom sheet using layout e4 whose only wired control is a close image. Tapping that
 * image dismisses the sheet and reports the click to Sensors analytics.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Description: <付款说明弹窗>
 */
public class PayMentInstructionsPopup extends BottomPopupView {
    /**
     * Only a Context is taken, because the sheet's content comes entirely from the layout.
     */
    public PayMentInstructionsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.e4;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ImageView closeImg = findViewById(R.id.sc);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs first, and the click is then reported to Sensors analytics, as in the
                // other pop-ups.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
