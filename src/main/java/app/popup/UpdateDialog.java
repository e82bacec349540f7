/*
 * Shows release notes and an update button, which can be made mandatory so that the dialog cannot
 * be dismissed. The update button calls UpdateAppVM.checkUpdate, cancelling records when the user
 * declined, and every dismiss unregisters the view model's download receiver.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.UpdatePopupBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.popup.viewmodel.UpdateAppVM;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

import app.util2.ClickDebounce;

public class UpdateDialog extends BaseLoadingVMDialog<UpdateAppVM, UpdatePopupBinding> {


    public Context context;
    public boolean forceUpdate;
    public String updateText;

    public UpdateDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, boolean forceUpdate, String updateText) {
        super(context, false, lifecycleOwner);
        this.context = context;
        this.forceUpdate = forceUpdate;
        this.updateText  = updateText;

    }

    @Override
    public int getLayoutId() {
        return R.layout.update_popup;
    }

    @Override
    public void onSetupComplete() {
        viewModel.setMultilineText(context,binding.contentText, updateText, 10, 4);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * When forceUpdate is true, back, outside taps and the close icon are all disabled, so
     * titleText's update action is the only control left.
     */
    @Override
    public void bindDismissListener() {
        binding.closeImage.setOnClickListener(this::onCancelClick);
        binding.titleText.setOnClickListener(this::onUpdateClick);
        setCancelable(!forceUpdate);
        setCanceledOnTouchOutside(!forceUpdate);
        binding.closeImage.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    private void onCancelClick(View v){
        // Records the moment the user declined, in epoch milliseconds, under cancelUpdate.
        CloudPrefs.putLong(context, "cancelUpdate", System.currentTimeMillis());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onUpdateClick(View v){
        // Repeat taps are still reported to analytics but do not start another update check.
        if(ClickDebounce.isRepeatClick(v)){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        viewModel.checkUpdate(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        // Unregistering here covers every close path, including the cancel button.
        super.dismiss();
        viewModel.unregisterDownloadReceiver(context);
    }

    @Override
    public UpdateAppVM createViewModel() {
        return new UpdateAppVM(MyApplication.getInstance());
    }

}
