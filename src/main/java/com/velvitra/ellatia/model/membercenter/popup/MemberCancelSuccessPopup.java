/*
 * A bottom sheet confirming that renewal was cancelled. Its single button dismisses the sheet and
 * finishes the MemberManageActivity passed to the constructor.
 */
package com.velvitra.ellatia.model.membercenter.popup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.membercenter.MemberManageActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MemberCancelSuccessPopup extends BottomPopupView {
    /**
     * Kept so the button can close the whole member management screen, not just this sheet.
     */
    public MemberManageActivity activity;

    public MemberCancelSuccessPopup(@NonNull MemberManageActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_member_cancel_success;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Button btnIGot = findViewById(R.id.btn_i_got);
        btnIGot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs first and finish second, so the popup is torn down before its host
                // activity goes away.
                dismiss();
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
