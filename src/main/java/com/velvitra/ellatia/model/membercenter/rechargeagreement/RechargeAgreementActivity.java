/*
 * Displays the recharge agreement as a web page with a back control that closes the screen; it is
 * opened from the agreement links in the payment sheet.
 */
package com.velvitra.ellatia.model.membercenter.rechargeagreement;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRechargeAgreementBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.webview.DarkModeApiWeb;

/**
 * 会员充值协议
 */
public class RechargeAgreementActivity extends BaseActivityVB<ActivityRechargeAgreementBinding> {
    /**
     * Layout providing the settingBack and welcomeAppWebView views used through dataBinding.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_recharge_agreement;
    }

    /**
     * Back only finishes this screen; the WebView loads the recharge agreement page from
     * DarkModeApiWeb.
     */
    @Override
    protected void initData() {
        dataBinding.settingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        dataBinding.welcomeAppWebView.loadUrl(DarkModeApiWeb.RECHARGEAGREEMENT);
    }

    /**
     * Nothing to set up here; initData does all the work.
     */
    @Override
    protected void initView() {

    }
}
