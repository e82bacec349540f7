/*
 * Displays the member service agreement as a web page inside this screen, with a back control that
 * closes it.
 */
package com.velvitra.ellatia.model.membercenter.memberserviceagreement;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberServiceAgreementBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.webview.DarkModeApiWeb;

/**
 * 会员中心服务协议
 */
public class MemberServiceAgreementActivity extends BaseActivityVB<ActivityMemberServiceAgreementBinding> {
    /**
     * Layout that provides settingBack and welcomeAppWebView through the generated binding.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_member_service_agreement;
    }

    /**
     * Back only finishes this screen; the WebView shows the member service agreement page from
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

        dataBinding.welcomeAppWebView.loadUrl(DarkModeApiWeb.MEMBERSERVICEAGREEMENT);
    }

    /**
     * Left empty because all view setup and loading happen in initData.
     */
    @Override
    protected void initView() {

    }
}
