/*
 * Bottom popup on the same layout as UncheckLoginPopup, but with no clickable spans added to its
 * text. The cancel row dismisses it. The confirm row posts LoginCheckEvent(true), calls
 * loginActivity.GetCode() and then dismisses. No request is sent from this class, so its empty
 * OnHttpListener methods receive no calls here.
 */
package com.velvitra.ellatia.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.login.event.LoginCheckEvent;

import org.greenrobot.eventbus.EventBus;

public class UncodeLoginPopup extends BottomPopupView implements OnHttpListener {
    private LoginActivity loginActivity;
    private String loginPhoneNumber;
    private String loginVerificationCode;

    public UncodeLoginPopup(@NonNull LoginActivity loginActivity, String loginPhoneNumber, String loginVerificationCode) {
        super(loginActivity);
        this.loginActivity = loginActivity;
        this.loginPhoneNumber = loginPhoneNumber;
        this.loginVerificationCode = loginVerificationCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_secondary_popup;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout uncheckUnLoginNo = findViewById(R.id.uncheck_unLogin_No);
        LinearLayout uncheckUnLoginOk = findViewById(R.id.uncheck_unLogin_Ok);

        uncheckUnLoginNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UncodeLoginPopup.this.dismiss();
            }
        });
        uncheckUnLoginOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posted before GetCode runs, so listeners see the check as done before the
                // activity continues.
                EventBus.getDefault().post(new LoginCheckEvent(true));


              loginActivity.GetCode();

                // Dismisses right after GetCode returns; any reply that GetCode causes is handled
                // by the activity.
                UncodeLoginPopup.this.dismiss();
            }
        });
    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    public void onHttpSuccess(Object result) {

    }
}
