/*
 * Shows the recharge agreement in a WebView under a transparent status bar with dark status-bar
 * text. The close image finishes the activity. The page URL comes from
 * AgreementUrls.buildAgreementUrl with argument 3, the same builder the membership agreement
 * screen calls with 4.
 */
package com.velvitra.ellatia.model.membercenter.agreement;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRechargeAgreementBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AgreementUrls;
import com.gyf.immersionbar.ImmersionBar;


public class RechargeAgreementActivity extends BaseActivityVB<ActivityRechargeAgreementBinding> {


    @Override
    public void initView() {
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Changing this argument changes which agreement page is loaded.
        binding.webView.loadUrl(AgreementUrls.buildAgreementUrl(3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_agreement;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar() // 透明状态栏
                .statusBarDarkFont(true) // 深色字体（适合浅色背景）
                .init();
    }
}
