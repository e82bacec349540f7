/*
 * Shows the VIP membership service agreement in a WebView under a transparent status bar with dark
 * status-bar text. The back image closes the screen. The page URL comes from
 * AgreementUrls.buildAgreementUrl with argument 4.
 */
package com.velvitra.ellatia.model.membercenter.agreement;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberServiceAgreementBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AgreementUrls;
import com.gyf.immersionbar.ImmersionBar;


public class MemberServiceAgreementActivity extends BaseActivityVB<ActivityMemberServiceAgreementBinding> {

    @Override
    public void initView() {
        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The recharge agreement screen passes 3 to the same builder, so this argument alone
        // decides which agreement page is shown.
        binding.webView.loadUrl(AgreementUrls.buildAgreementUrl(4));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_service_agreement;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar() // 透明状态栏
                .statusBarDarkFont(true) // 深色字体（适合浅色背景）
                .init();
    }
}
