/*
 * Entry screen that chooses between the privacy agreement dialog and the open-screen ad activity.
 * An empty "UserAgreement" preference means the user has not agreed yet, so it builds a
 * non-cancelable Welcome_app_dialog_Dialog and shows it. Otherwise it goes straight to
 * OpenScreenAdvertiSingActivity.
 */
package com.velvitra.ellatia.welcome;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.advertisement.open.OpenScreenAdvertiSingActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

public class WelcomeActivity extends AppCompatActivity {
    private Welcome_app_dialog_Dialog welcome_app_dialog_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        if (SPUtil.getSPString(MyApplication.context, "UserAgreement").length() ==0 ){
            // show() only builds the dialog; the next line displays it.
            show();
            welcome_app_dialog_dialog.show();
        }else {
            Intent intent  = new Intent(MyApplication.context, OpenScreenAdvertiSingActivity.class);
            startActivity(intent);
        }
    }

    //隐私协议弹窗
    private void show() {
        // Dismisses any earlier instance so repeated calls never leave two dialogs on screen.
        if (welcome_app_dialog_dialog != null) {
            welcome_app_dialog_dialog.dismiss();
            welcome_app_dialog_dialog = null;
        }
        welcome_app_dialog_dialog = new Welcome_app_dialog_Dialog(this);
        // With both flags false, neither Back nor a tap outside closes the dialog, so the user
        // must pick agree or decline.
        welcome_app_dialog_dialog.setCanceledOnTouchOutside(false);
        welcome_app_dialog_dialog.setCancelable(false);
    }
}
