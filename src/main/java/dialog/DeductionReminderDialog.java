/*
 * Shows a non-cancelable reminder with a switch and a confirm button, persisting the user's
 * choices through CloudPrefs. Each switch change writes its state under "zdkfSwicth". Confirm
 * dismisses the dialog, stores a fixed string under "ChargeReminder", and then calls
 * ReminderListener.onConfirm when a listener is set. Nothing is read back from those keys in this
 * class.
 */
package dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogDeductionReminderBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

public class DeductionReminderDialog extends BaseVMDialog {
    public ReminderListener listener;

    public DeductionReminderDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_deduction_reminder;
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }


    @Override
    public void bindDismissListener() {
        super.bindDismissListener();
        // Blocking back presses and outside touches makes the confirm button's dismiss() the way
        // out that this class offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((DialogDeductionReminderBinding) binding).checkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every toggle rather than at confirm, so the stored value persists
                // even if the user never confirms.
                CloudPrefs.putBoolean(getContext(), "zdkfSwicth", isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        ((DialogDeductionReminderBinding) binding).confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs before the preference write and the callback, so onConfirm runs
                // after the dialog has been asked to close.
                dismiss();
                // The same fixed string is stored on every confirm, whatever the switch state.
                CloudPrefs.putString(getContext(),"ChargeReminder","已知晓");
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    public void setListener(ReminderListener listener) {
        this.listener = listener;
    }

    public interface ReminderListener {
        void onConfirm();
    }
}
