/*
 * Confirms a passcode to switch teenager mode on or off, with the direction taken from the stored
 * "teenagerSwitch" flag. When the mode is off, this screen is the confirm step of setting a
 * passcode: the typed code must match the "password" extra before it is sent. When the mode is on,
 * the code goes straight to viewModel.submitStatus. On a successful resultEvent, initData flips
 * the flag, rewrites the stored countdown values and opens the next screen. Both handlers branch
 * on the teenagerMode field that initView sets.
 */
package com.velvitra.ellatia.ui.adolescent;


import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityTeenagerVerificationPasswordBinding;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.adolescent.viewmodel.TeenagerStatusVM;
import com.velvitra.ellatia.ui.custom.view.PhoneCodeView;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.UseTimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;
import com.blankj.utilcode.util.SPUtils;

//类描述：验证密码

public class TeenagerVerificationPasswordActivity extends BaseVMActivity<ActivityTeenagerVerificationPasswordBinding, TeenagerStatusVM> {

    /**
     * Read only when the mode is off; otherwise it stays null and the click handler never compares
     * against it.
     */
    public String password;
    public boolean teenagerMode;

    @Override
    public int getLayoutId() {
        return R.layout.V;
    }

    @Override
    public void initView() {
        // True means the mode is currently on, so a correct code on this screen turns it off.
        teenagerMode = CloudPrefs.getBoolean2(this, "teenagerSwitch");
        if (!teenagerMode) {
            password = getIntent().getStringExtra("password");
        }

        int titleRes = teenagerMode ? R.string.q : R.string.l0;
        int subtitleRes = teenagerMode ? R.string.U0 : R.string.v;
        int hintRes = teenagerMode ? R.string.r : R.string.m0;
        int btnTextRes = teenagerMode ? R.string.t : R.string.A;

        binding.f.setText(titleRes);
        binding.e.setText(subtitleRes);
        binding.h.setText(hintRes);
        binding.g.setText(btnTextRes);

        // This view opens ComplainActivity and is shown only while the mode is on.
        binding.d.setVisibility(teenagerMode ? View.VISIBLE : View.INVISIBLE);

        // These callbacks only restyle the submit button; the click handler still checks the
        // length and the match itself.
        binding.b.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onComplete(String inputContent) {
                binding.g.setTextColor(Color.parseColor("#FFFFFF"));
                binding.g.setBackgroundResource(R.mipmap.o);
            }

            @Override
            public void onIncomplete() {
                binding.g.setTextColor(Color.parseColor("#ff999999"));
                binding.g.setBackgroundResource(R.mipmap.m);
            }
        });

        binding.g.setOnClickListener(v -> {
            // Fewer than four digits: the click is tracked but ignored.
            if (binding.b.getPhoneCode().length() < 4) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Only the setup step checks locally; turning the mode off leaves the check to
            // submitStatus.
            if (!teenagerMode && !binding.b.getPhoneCode().equals(password)) {
                ToastHelper.showShortToast("确认密码与设置密码不同，请重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            viewModel.submitStatus(teenagerMode, binding.b.getPhoneCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.d.setOnClickListener(view -> {
            Intent intent = new Intent(this, ComplainActivity.class);
            intent.putExtra("questionType","0");
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void initData() {
        viewModel.resultEvent.observe(this, result -> {
            if (result) {
                // Writes the inverse of the starting state, so each success toggles the mode.
                CloudPrefs.putBoolean(TeenagerVerificationPasswordActivity.this, "teenagerSwitch",!teenagerMode);

                // On a new day the countdown is reset to the full allowance: a value of 40 gives
                // 40*60*1000 = 2,400,000.
                if (!DateUtils.isCacheDayToday()){
                    SPUtils.getInstance().put("mCountDownTime", UseTimeUtils.getUseTimeOrDefault()*60 *1000L);
                }

                if (teenagerMode){
                    // When turning off, the allowance minus the time since "usedTime" replaces the
                    // value above, e.g. 2,400,000 - 600,000 = 1,800,000; it goes negative once the
                    // elapsed time exceeds the allowance.
                    long currentTimeMillis = System.currentTimeMillis();
                    long time = currentTimeMillis - SPUtils.getInstance().getLong("usedTime");
                    SPUtils.getInstance().put("mCountDownTime", UseTimeUtils.getUseTimeOrDefault() *60*1000L -time);
                    Log.i("zhangsan", "写入结束时间:"+currentTimeMillis);
                }else {
                    // When turning on, this records the start time that the branch above later
                    // subtracts.
                    SPUtils.getInstance().put("usedTime", System.currentTimeMillis());
                }

                // finish() removes this screen, so Back does not return to the passcode entry.
                Class<?> targetClass = teenagerMode ? MainActivity.class : TeenagerStatusActivity.class;
                Intent intent = new Intent(TeenagerVerificationPasswordActivity.this, targetClass);

                startActivity(intent);
                finish();
            }
        });
    }
}
