/*
 * Collects a code in a PhoneCodeView and, once it has at least four characters, passes it as the
 * "password" extra to TeenagerVerificationPasswordActivity. The tip text acts as the next button:
 * the input listener restyles it as enabled when the code is complete and as disabled when it is
 * not.
 */
package com.velvitra.ellatia.ui.adolescent;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityTeenagerInputPasswordBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.custom.view.PhoneCodeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TeenagerInputPasswordActivity
        extends BaseVMActivity<ActivityTeenagerInputPasswordBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_input_password;
    }

    /**
     * Nothing to load; all behaviour is set up in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.codeInput.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // White text on the enabled background marks the button as ready.
                binding.tipText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tipText.setBackgroundResource(R.mipmap.bg_next_enabled);
            }

            @Override
            public void onIncomplete() {
                binding.tipText.setTextColor(Color.parseColor("#ff999999"));
                binding.tipText.setBackgroundResource(R.mipmap.bg_next_disabled);
            }
        });

        binding.tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int inputLength = binding.codeInput.getPhoneCode().length();
                // With fewer than four characters, e.g. three digits, the click is only tracked
                // and nothing opens; the click is tracked on both paths.
                if (inputLength < 4) {

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent(TeenagerInputPasswordActivity.this,
                        TeenagerVerificationPasswordActivity.class);
                // Reads the code again at click time rather than keeping the value from
                // onComplete.
                intent.putExtra("password", binding.codeInput.getPhoneCode());
                startActivity(intent);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
