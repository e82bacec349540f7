/*
 * Shows whether teenager mode is on and sends the user to the matching password screen. The stored
 * switch is read once in initView, and it decides the texts, whether the agreement row is visible
 * and where the main button and back actions go. While the mode is off, the agreement box must be
 * ticked: the first tap without it reveals the hint text, and later taps do nothing. While the
 * mode is on, back opens PremiumActivity instead of closing the screen.
 */
package com.velvitra.ellatia.ui.adolescent;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityTeenagerStatusBinding;
import com.velvitra.ellatia.model.settings.useragreement.AgreementNormalActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AgreementUrls;
import app.storage.CloudPrefs;

/***
 * 青少年模式状态页
 */
public class TeenagerStatusActivity extends BaseVMActivity<ActivityTeenagerStatusBinding, BaseViewModel> {

    /*** 模式是否开启*/
    private boolean teenagerModeEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_status;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        // Read only here, so a change made on another screen is not shown until this activity is
        // created again.
        teenagerModeEnabled = CloudPrefs.getBoolean2(TeenagerStatusActivity.this, "teenagerSwitch");

        binding.sixthText.setText(AppConfigCache.getTeenagerConfig().getMainOneRemark());
        binding.eighthText.setText(AppConfigCache.getTeenagerConfig().getMainTwoRemark());
        binding.seventhText.setText(AppConfigCache.getTeenagerConfig().getMainThreeRemark());
        binding.thirdText.setText(teenagerModeEnabled ? "已开启青少年模式" : "青少年模式");
        binding.secondText.setText(teenagerModeEnabled ? "关闭青少年模式" : "开启青少年模式");
        // INVISIBLE hides the agreement row but keeps its space in the layout.
        binding.rowLayout.setVisibility(teenagerModeEnabled ? View.INVISIBLE : View.VISIBLE);
        // The hint starts hidden; it later appears when the box is unticked or on the first tap
        // without agreement.
        binding.fourthText.setVisibility(View.INVISIBLE);


        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The hint shows exactly while the box is unticked.
                binding.fourthText.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });

        binding.fifthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementNormalActivity.start("儿童个人信息保护规则", AgreementUrls.buildAgreementUrl(7));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // First tap without agreement reveals the hint. If the hint is already visible,
                // the next check only records the click and nothing opens.
                if (!teenagerModeEnabled && !binding.agreeCheckBox.isChecked() && binding.fourthText.getVisibility() == View.INVISIBLE) {
                    binding.fourthText.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (!teenagerModeEnabled && !binding.agreeCheckBox.isChecked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // On goes to password verification, off goes to password entry.
                startActivity(new Intent(TeenagerStatusActivity.this, teenagerModeEnabled ? TeenagerVerificationPasswordActivity.class : TeenagerInputPasswordActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        binding.titleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the hardware back key in onKeyDown.
                if (teenagerModeEnabled) {
                    startActivity(new Intent(TeenagerStatusActivity.this, PremiumActivity.class));
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After the routing, the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (teenagerModeEnabled) {
                startActivity(new Intent(TeenagerStatusActivity.this, PremiumActivity.class));
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
