/*
 * Lists four license rows. Each row opens AgreementLookImgActivity with its own fixed Chinese
 * title and one image URL from the cached AppBeianInfoBean, then reports the tap to Sensors
 * autotrack. initView reads the cache once and binds the rows, and initData does nothing.
 */
package com.velvitra.ellatia.model.settings.useragreement;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRelativityAgreementBinding;
import com.velvitra.ellatia.http.bean.AppBeianInfoBean;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RelativityAgreementActivity extends BaseActivity<ActivityRelativityAgreementBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_relativity_agreement;
    }

    /**
     * The rows do not map to the image fields in numeric order: the first row uses
     * backCaseImageThree, the second One, the third Two and the fourth Four.
     */
    public static void onBusinessLicenseClick(AppBeianInfoBean beianInfo, View view){
        AgreementLookImgActivity.start("营业执照", beianInfo.backCaseImageThree);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onBroadcastLicenseClick(AppBeianInfoBean beianInfo, View view){
        AgreementLookImgActivity.start("广播电视节目制作经营许可证", beianInfo.backCaseImageOne);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onNetworkCultureClick(AppBeianInfoBean beianInfo, View view){
        AgreementLookImgActivity.start("网络文化经营许可证", beianInfo.backCaseImageTwo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onValueAddedClick(AppBeianInfoBean beianInfo, View view){
        AgreementLookImgActivity.start("增值电信业务经营许可证", beianInfo.backCaseImageFour);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initView() {
        // With no cached info the method returns before any listener is set, so no row responds to
        // taps.
        AppBeianInfoBean beianInfo = AppConfigCache.getBeianInfo();
        if (beianInfo == null)
            return;

        // Each lambda captures this beianInfo instance, so later cache updates are not seen by
        // these rows; a null image field opens a screen showing only the title.
        binding.firstLayout.setOnClickListener((view) -> onBusinessLicenseClick(beianInfo, view));
        binding.secondLayout.setOnClickListener((view) -> onBroadcastLicenseClick(beianInfo, view));
        binding.thirdLayout.setOnClickListener((view) -> onNetworkCultureClick(beianInfo, view));
        binding.fourthLayout.setOnClickListener((view) -> onValueAddedClick(beianInfo, view));
    }

    @Override
    public void initData() {

    }
}
