/*
 * Bottom sheet built on XPopup's BottomPopupView that asks the user once more after they decline
 * the privacy agreement. The decline text ends the whole process with System.exit(0). The confirm
 * area stores the "UserAgreement" marker that WelcomeActivity checks, dismisses the popup and
 * starts OpenScreenAdvertiSingActivity in a fresh task.
 */
package com.velvitra.ellatia.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.advertisement.open.OpenScreenAdvertiSingActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

/**
 *  底部弹窗
 */
public class Weclome_app_popup_Second extends BottomPopupView {

    public Weclome_app_popup_Second(Context context) {
        super(context);
    }
    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout, which must contain welcome_Secondok and
        // welcome_Secondno for onCreate to find.
        return R.layout.welcome_app_seconddialog;
    }

    @Override
    protected void onCreate() {
        // Must run first so the layout exists before findViewById.
        super.onCreate();
        LinearLayout welcome_Secondok = findViewById(R.id.welcome_Secondok);
        TextView welcome_Second = findViewById(R.id.welcome_Secondno);

        welcome_Second.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //不开启应用
                System.exit(0);
            }
        });

        welcome_Secondok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //记录隐私政策已勾选
                SPUtil.putSPString(getActivity(),"UserAgreement","已勾选");

                dismiss();
                Intent intent_splash_Activity  = new Intent(getContext(), OpenScreenAdvertiSingActivity.class);
                // CLEAR_TASK with NEW_TASK finishes every activity already in the task, so Back
                // from the ad screen cannot return to the welcome screen.
                intent_splash_Activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent_splash_Activity);
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

}
