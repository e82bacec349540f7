/*
 * Shows a web page inside a full-window activity: initView makes the status bar transparent with
 * dark icons, and initData points the binding's web view at the address returned by
 * AgreementUrls.buildAgreementUrl(2).
 */
package com.velvitra.ellatia.model.settings.privacypolicy;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPrivacyPolicyBinding;
import com.velvitra.ellatia.mvvm.base.BaseActivity;

import app.config.AgreementUrls;
import com.gyf.immersionbar.ImmersionBar;


public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
        // Dark status-bar icons keep the bar readable once it is transparent over the page.
        ImmersionBar.with(this)
                .transparentStatusBar().statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        // 从 AgreementUrls 类获取隐私政策网址
        binding.webView.loadUrl(AgreementUrls.buildAgreementUrl(2));
    }
}
