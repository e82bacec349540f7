/*
 * Shows a bottom sheet that asks the user to confirm cancelling auto-renewal, built on XPopup's
 * BottomPopupView with the cancel_automatic_popup layout. Confirming shows a toast, writes the
 * CancelAuto preference and closes the sheet, while the other button only closes it.
 */
package com.velvitra.ellatia.model.membercenter.popup;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.membercenter.MemberCenterActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import io.github.muddz.styleabletoast.StyleableToast;

public class CancelAutoMaticPopup  extends BottomPopupView {

    private MemberCenterActivity  activity;
    public CancelAutoMaticPopup(MemberCenterActivity context) {
        super(context);
        activity = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cancel_automatic_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both ids must exist in cancel_automatic_popup, otherwise findViewById returns null and
        // setting the listener throws.
        TextView  CancelAutoMaticRenewalOk = findViewById(R.id.cancel_Automatic_Renewal_ok);
        TextView  CancelAutoMaticRenewalCancel = findViewById(R.id.cancel_Automatic_Renewal_cancel);
        CancelAutoMaticRenewalOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StyleableToast.Builder(MyApplication.context).text("取消自动续费成功").
                        cornerRadius(6).textSize(16).textColor( MyApplication.context.getColor(R.color.DE_FFFFFFF))
                        .backgroundColor( MyApplication.context.  getColor(R.color.color_FF2E2E2E)).show();

                // The cancellation is recorded only locally, under the key CancelAuto, and
                // whatever reads that key decides how the status is shown.
                SPUtil.putSPString(MyApplication.context,"CancelAuto","已取消");

                CancelAutoMaticPopup.this.dismiss();
            }
        });

        CancelAutoMaticRenewalCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelAutoMaticPopup.this.dismiss();
            }
        });

    }
    /**
     * Both size overrides return the parent's limits unchanged, so the sheet sizes exactly as a
     * plain BottomPopupView would.
     */
    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
