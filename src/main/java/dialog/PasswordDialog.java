/*
 * Unbinding dialog whose model takes the stored withdraw account id and reports back through two
 * events. The dismiss event closes the dialog and calls onPasswordCancel. The unbind-success event
 * closes it and calls onPasswordSubmit with the constructor's type, so the caller knows which
 * platform's account was removed.
 */
package dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.ConfirmUnbindingVM;
import com.velvitra.ellatia.utils.WelfareConfig;

import app.storage.CloudPrefs;

/**
 * The withdrawal page's "confirm unbinding" dialog for the bound account (type 1 Alipay, 2
 * WeChat): unbinding the stored withdraw account reports onPasswordSubmit, closing it
 * onPasswordCancel.
 */
public class PasswordDialog extends BaseLoadingVMDialog {

    public interface OnPasswordListener {
        void onPasswordSubmit(int type);

        void onPasswordCancel();
    }

    public final int type;
    public final String nickname;
    public OnPasswordListener listener;

    public <T extends Context & LifecycleOwner> PasswordDialog(@NonNull T activity, int type, String nickname) {
        super(activity, true, activity);
        this.type = type;
        this.nickname = nickname;
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_unbinding;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public ConfirmUnbindingVM createViewModel() {
        return new ConfirmUnbindingVM(MyApplication.getInstance());
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        ConfirmUnbindingVM vm = (ConfirmUnbindingVM) viewModel;
        // The account id is read from local prefs at setup, not passed to the constructor, so it
        // is whatever was stored when the dialog was set up.
        vm.setAccountId(CloudPrefs.getString3(getContext(), WelfareConfig.withdrawAccountKey));
        vm.dismissEvent.observe(getLifecycleOwner(), o -> {
            // Each handler dismisses before calling the listener, so the dialog is closed whatever
            // the listener does next.
            dismiss();
            if (listener != null) listener.onPasswordCancel();
        });
        vm.unbindSuccessEvent.observe(getLifecycleOwner(), o -> {
            dismiss();
            if (listener != null) listener.onPasswordSubmit(type);
        });
    }
}
