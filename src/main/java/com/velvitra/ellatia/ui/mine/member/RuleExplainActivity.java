/*
 * Shows a fixed explanation screen with a transparent status bar and light status bar icons. It
 * needs no data loading. Its three public click handlers each open an agreement screen; the
 * generic problem and service agreement handlers both open MemberServiceAgreementActivity.
 */
package com.velvitra.ellatia.ui.mine.member;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRuleExplainBinding;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;


/**
 * 说明界面
 */
public class RuleExplainActivity extends BaseActivity<ActivityRuleExplainBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_explain;
    }

    @Override
    public void initView() {
        // statusBarDarkFont(false) keeps light status bar icons drawn over the transparent bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    public void initData() {

    }

    /**
     * Opens the same screen as onclickServiceAgreement.
     */
    public void onclickGenericProblem(View view) {
        ActivityUtils.startActivity(MemberServiceAgreementActivity.class);
    }

    public void onclickRechargeAgreement(View view) {
        ActivityUtils.startActivity(RechargeAgreementActivity.class);
    }

    public void onclickServiceAgreement(View view) {
        ActivityUtils.startActivity(MemberServiceAgreementActivity.class);
    }
}
