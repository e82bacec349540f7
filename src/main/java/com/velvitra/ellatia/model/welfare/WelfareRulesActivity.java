/*
 * Shows the welfare points rules page in a WebView loaded from a fixed URL constant, with a back
 * icon that closes the screen.
 */
package com.velvitra.ellatia.model.welfare;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityWelfareRulesBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AgreementUrls;

/**
 积分规则
 */
public class WelfareRulesActivity extends BaseActivityVB<ActivityWelfareRulesBinding> {


    @Override
    public void initView() {
        binding.backIcon.setOnClickListener(v -> {
            // The click is reported to the Sensors analytics helper after finish() is requested.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.webView.loadUrl(AgreementUrls.WELFARE_RULES_URL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_rules;
    }

    @Override
    public void initData() {

    }
}
