/*
 * Shows an agreement page in a web view. launch packs a SettingLink's url and title into a Bundle
 * and starts the activity. onIntentExtras copies them into fields, which initView uses for the
 * title and initData uses for the page to load.
 */
package com.velvitra.ellatia.model.settings;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityAgreementBinding;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;


public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    public String protocolUrl;
    public String title;

    public static void launch(SettingLink protocol) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onIntentExtras, or the fields fall back to their
        // defaults.
        bundle.putString("protocolUrl",protocol.url);
        bundle.putString("title",protocol.title);
        ActivityUtils.startActivity(bundle,AgreementActivity.class);
    }

    @Override
    public void onIntentExtras(Bundle extras) {
        // A missing key yields an empty string instead of null, so loadUrl and setTitle receive an
        // empty value.
        protocolUrl = extras.getString("protocolUrl", "");
        title = extras.getString("title", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.e;
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(protocolUrl);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        binding.title.setTitle(title);
    }
}
