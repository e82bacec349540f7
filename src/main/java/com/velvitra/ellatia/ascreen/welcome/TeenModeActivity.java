/*
 * Lets the user switch a stored teen-mode flag on or off with a four-digit code typed into a
 * hidden EditText. updateModeLabels reads the "teenagerSwitch" flag from CloudPrefs into
 * teenModeOn and picks the title, description and action texts to match. Tapping any digit box
 * focuses the hidden input and raises the keyboard, and passwordWatcher shows each edit as dots in
 * the boxes. At four characters the watcher either saves the code and sets the flag, or checks the
 * code against the saved one and clears the flag, depending on teenModeOn as last read.
 */
package com.velvitra.ellatia.ascreen.welcome;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityTeenModeBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

import java.util.Timer;
import java.util.TimerTask;

public class TeenModeActivity extends BaseActivityVB<ActivityTeenModeBinding>{


    /**
     * Holds the flag as updateModeLabels last read it; passwordWatcher uses it to decide whether a
     * complete code sets a new password or must match the saved one.
     */
    public boolean teenModeOn = false;
    /**
     * Latest full text of the hidden input, overwritten on every edit.
     */
    public String inputPassword;

    @Override
    public void updateModeLabels() {
        teenModeOn = CloudPrefs.getBoolean2(MyApplication.context, "teenagerSwitch");
        if (teenModeOn){
            binding.titleText.setText(getResources().getString(R.string.B0));
            binding.descriptionText.setText(getResources().getString(R.string.T0));
            binding.actionText.setText(getResources().getString(R.string.o));
        }else {
            binding.titleText.setText(getResources().getString(R.string.A0));
            binding.descriptionText.setText(getResources().getString(R.string.x0));
            binding.actionText.setText(getResources().getString(R.string.p));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.R;
    }

    @Override
    public void bindListeners() {
        //设置隐藏EditText 文字监听，获取输入的数字密码
        binding.passwordInput.addTextChangedListener(passwordWatcher);

        //设置数字框 监听， 点击后拉起键盘输入数字
        binding.digitOne.setOnClickListener(keypadClickListener);
        // All four boxes share one listener, so tapping any of them opens the same hidden input.
        binding.digitTwo.setOnClickListener(keypadClickListener);
        binding.digitThree.setOnClickListener(keypadClickListener);
        binding.digitFour.setOnClickListener(keypadClickListener);

        // 设置返回按钮的点击监听器，点击时销毁活动
        binding.backButton. setOnClickListener (new View. OnClickListener () {
                    @Override
                    public void onClick (View v){


                        // 结束当前Activity
                        finish();

                        // finish only schedules the activity to close, so this tracking call still
                        // runs.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                }
        )
        ;
    }


    /**
     * 数字框 点击 监听，自动获取焦点 拉起键盘 输入
     */
    public View.OnClickListener keypadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Focus the hidden EditText and show the keyboard
            focusAndShowKeyboard(binding.passwordInput);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Only the box at the new length gets a dot, and the boxes after it are cleared;
            // earlier boxes keep what they already show. For example, typing "12" marks box two in
            // case 2 while box one keeps its dot from case 1, and deleting from three characters
            // back to two clears box three. A length of zero or more than four reaches default,
            // which clears only box one.
            int passwordLength = s.length();
            String password = s.toString();
            inputPassword = password;
            // Set the text of each digit TextView based on the password
            switch (passwordLength) {
                case 1:
                    binding.digitOne.setText("•");
                    binding.digitTwo.setText("");
                    binding.digitThree.setText("");
                    binding.digitFour.setText("");
                    break;
                case 2:
                    binding.digitTwo.setText("•");
                    binding.digitThree.setText("");
                    binding.digitFour.setText("");
                    break;
                case 3:
                    binding.digitThree.setText("•");
                    binding.digitFour.setText("");
                    break;
                case 4:
                    binding.digitFour.setText("•");
                    break;
                default:
                    binding.digitOne.setText("");
                    break;
            }


            // Nothing is saved or checked until exactly four characters are present.
            if (passwordLength == 4){
                if (teenModeOn){

                    String teenModePassword = CloudPrefs.getString3(MyApplication.context, "teenModePassword");

                    // An empty saved code never matches, so with the flag on and no code stored
                    // every attempt is rejected.
                    if (!TextUtils.isEmpty(teenModePassword) && inputPassword.equals(teenModePassword)){
                        CloudPrefs.putBoolean(MyApplication.context, "teenagerSwitch", false);
                        CloudPrefs.putBoolean(MyApplication.context, "teenagerSwitch", false);
                        showToast("青少年模式已关闭");
                        finish();

                    }else {
                        // After a wrong code, s.clear fires this watcher again with length 0, and
                        // its default case clears box one, so all four boxes end up empty.
                        showToast("密码错误");
                        binding.digitTwo.setText("");
                        binding.digitThree.setText("");
                        binding.digitFour.setText("");
                        s.clear();
                    }


                }else {

                    // With the flag off, the first four characters become the new code at once,
                    // with no second entry to confirm it.
                    CloudPrefs.putBoolean(MyApplication.context, "teenagerSwitch", true);
                    CloudPrefs.putString(MyApplication.context, "teenModePassword", inputPassword);
                    showToast("青少年模式已开启");

                    finish();
                }
            }

        }
    };

    /**
     * Focus the hidden EditText and show the keyboard programmatically.
     */
    public static void focusAndShowKeyboard(EditText editText) {
        // Making the view focusable first lets requestFocus succeed.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setClickable(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

        // Request the keyboard once more after a short delay
        new Timer().schedule(new TimerTask() {
            // The TimerTask runs once, 500 ms later, on the Timer's own background thread.
            @Override
            public void run() {
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
        }, 500);
    }
}
