/*
 * Opens any web page under a title given by the caller. start puts the URL and title into the
 * launch Bundle, initView reads them into fields and sets the title bar, and initData loads webUrl
 * into the web view.
 */
package com.velvitra.ellatia.model.settings.useragreement;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityUserAgreementBinding;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;


public class AgreementNormalActivity extends BaseActivity<ActivityUserAgreementBinding> {

    public String webUrl;
    public String title;

    public static void start(String title, String url) {
        Bundle bundle = new Bundle();
        // The keys webUrl and title must match the getStringExtra calls in initView.
        bundle.putString("webUrl", url);
        bundle.putString("title", title);
        ActivityUtils.startActivity(bundle, AgreementNormalActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar().statusBarDarkFont(true)
                .init();
        // initData reads webUrl, so it relies on initView having run first; before that the field
        // is still null.
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");

        binding.titleBar.setTitle(title);
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(webUrl);
    }
}
