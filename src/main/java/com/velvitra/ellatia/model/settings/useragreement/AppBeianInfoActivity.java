/*
 * Shows backCaseNumber from the cached AppBeianInfoBean, and makes the company text open a fixed
 * external page in WebViewActivity, reporting each tap to Sensors autotrack.
 */
package com.velvitra.ellatia.model.settings.useragreement;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityBeianInfoBinding;
import com.velvitra.ellatia.http.bean.AppBeianInfoBean;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.velvitra.ellatia.ui.message.WebViewActivity;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AppBeianInfoActivity extends BaseActivity<ActivityBeianInfoBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_beian_info;
    }

    @Override
    public void initView() {

    }

    public static void onBeianClick(View view){
        WebViewActivity.start("https://beian.miit.gov.cn/#/home");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
        // The listener is attached before the null check, so the link still works when no cached
        // info exists.
        binding.companyText.setOnClickListener((view) -> onBeianClick(view));

        AppBeianInfoBean beianInfo = AppConfigCache.getBeianInfo();
        // Without cached info, beianText keeps whatever text the layout gives it.
        if (beianInfo == null)
            return;
        binding.beianText.setText(beianInfo.backCaseNumber);
    }
}
