/*
 * Lets the user pick which backend base URL the app uses, then wipes local data and restarts from
 * the welcome screen. bindDismissListener loads the stored URL into currentUrl and wires the radio
 * group, restart and close taps. onSetupComplete turns that URL into a checked radio button and a
 * label. restartHandler later saves currentUrl and relaunches. The radio choice lives only in
 * currentUrl until the restart path writes it, so closing through titleText discards it.
 */
package app.popup;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogEnvironmentBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.welcome.WelcomeActivity;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;
import com.blankj.utilcode.util.SPUtils;

public class EnvironmentDialog extends BaseVMDialog {


    /**
     * Selected base URL. It starts as the stored "environment" value, or the production URL when
     * that is unset, and each radio tap replaces it.
     */
    public String currentUrl;

    public EnvironmentDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_environment;
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();

        String environmentName = "生产环境";
         // Markers are tested in the order test, prod, pre. A URL matching none keeps the
         // production label and leaves every button unchecked. For example, a URL containing
         // api.pre yields 预发环境 and checks the third option. currentUrl must already be loaded, as
         // bindDismissListener does.
         if (currentUrl.contains("api.test")) {
                environmentName = "测试环境";
                ((DialogEnvironmentBinding) binding).optionTwoButton.setChecked(true);
            }else if (currentUrl.contains("api.prod")) {
                environmentName = "生产环境";
                ((DialogEnvironmentBinding) binding).optionOneButton.setChecked(true);
            }else if (currentUrl.contains("api.pre")) {
                environmentName = "预发环境";
                ((DialogEnvironmentBinding) binding).optionThreeButton.setChecked(true);
            }
        ((DialogEnvironmentBinding) binding).valueText.setText("当前："+environmentName);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindDismissListener() {
        super.bindDismissListener();

        currentUrl = MmkvUtils.getString("environment","https://api.prod.example/prod-api");

        ((DialogEnvironmentBinding) binding).environmentGroup.setOnCheckedChangeListener((group, checkedId) ->{
          if (checkedId == R.id.option_one_button){
              currentUrl = "https://api.prod.example/prod-api";
          }else if (checkedId == R.id.option_two_button){
                currentUrl = "https://api.test.example";
            }else if (checkedId == R.id.option_three_button){
                currentUrl = "http://api.pre.example";
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);

        } );

        ((DialogEnvironmentBinding) binding).subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DialogEnvironmentBinding) binding).subtitleText.setOnClickListener(null);
          Toast.makeText(getContext(),"正在重启...",Toast.LENGTH_LONG).show();
                CloudPrefs.putValue(MyApplication.context, "isVIP", Boolean.FALSE);
                MmkvUtils.putString("ad_config", "");
                CloudPrefs.putString(MyApplication.context, "gold_progress", "");
                MmkvUtils.putString("userBalance", "");
                MmkvUtils.putString("userInfo", "");
                MmkvUtils.putString("browsing_history", "");
                MmkvUtils.putString("chase_history", "");
                MmkvUtils.putString("like_history", "");
                // After the single-key resets, the whole MMKV store, CloudPrefs and the default
                // SPUtils preferences are cleared, which also removes the previous "environment"
                // value.
                MmkvUtils.clear();
                CloudPrefs.clearAll(MyApplication.context);
                SPUtils.getInstance().clear();
                // The restart runs 2000 ms later on the main looper, through restartHandler.
                restartHandler.sendEmptyMessageDelayed(0,2000L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ((DialogEnvironmentBinding) binding).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }


    /**
     * Runs after the wipe. It re-initialises MMKV, then writes the chosen URL and the
     * open_environment flag so that they outlast the clear. The cast of context to Activity
     * requires the dialog to have been built with an Activity.
     */
    public Handler restartHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            MmkvUtils.init(getContext());
            MmkvUtils.putString("environment",currentUrl);
            MmkvUtils.putBoolean("open_environment",true);
            // With the switch on, the device ID is reset and a new random 16-character string is
            // stored as AndroidOAID.
            if (((DialogEnvironmentBinding)binding).switchToggle.isChecked()){
                DeviceInfo.resetAndroidId();
                MmkvUtils.putString("AndroidOAID", DeviceInfo.randomString(16));
            }
            // getContext() is the dialog's theme wrapper; context is the activity it was made with.
            navigateToWelcome((Activity) context);
            dismiss();
        }

    };

    /**
     * CLEAR_TOP with NEW_TASK starts WelcomeActivity, and finishing the given activity closes the
     * screen the dialog was shown over.
     */
    public final void navigateToWelcome(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same mapping as onSetupComplete, but it reads the stored URL directly, using the production
     * URL when unset. It returns 生产环境 when no marker matches.
     */
    public static String getEnvironmentName(){
        String url = MmkvUtils.getString("environment","https://api.prod.example/prod-api");
        String environmentName = "生产环境";
        if (url.contains("api.test")) {
            environmentName = "测试环境";
        }else if (url.contains("api.prod")) {
            environmentName = "生产环境";
        }else if (url.contains("api.pre")) {
            environmentName = "预发环境";
        }
        return environmentName;
    }

}
