/*
 * Shows a web page inside a full-window activity: initView makes the status bar transparent with
 * dark icons, and initData points the web view of activity_user_agreement, the layout
 * AgreementNormalActivity also uses, at AgreementUrls.buildAgreementUrl(1).
 */
package com.velvitra.ellatia.model.settings.useragreement;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityUserAgreementBinding;
import com.velvitra.ellatia.mvvm.base.BaseActivity;

import app.config.AgreementUrls;
import com.gyf.immersionbar.ImmersionBar;


public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar().statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        // 从 AgreementUrls 类获取用户协议网址
        binding.webView.loadUrl(AgreementUrls.buildAgreementUrl(1));
    }
}
