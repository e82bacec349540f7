/*
 * Shows a dialog that displays a message and closes itself when its view model signals. The
 * overridden hooks give BaseLoadingVMDialog the layout, the binding variable id and a new
 * WithdrawalSuccessVM. onSetupComplete subscribes to the view model's backEvent using the
 * lifecycle owner passed to the constructor. bindDismissListener writes the message into the
 * binding.
 */
package withdrawal.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogWithdrawalSuccessfulBinding;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalSuccessVM;

public class WithdrawalSuccessDialog extends BaseLoadingVMDialog {

    public WithdrawalSuccessDialog(@NonNull Context context, boolean touchAble, String message, LifecycleOwner lifecycleOwner) {
        super(context, touchAble,lifecycleOwner);
        this.message=message;
    }
    @Override
    public int getLayoutId() {
        return R.layout.r1;
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        ((WithdrawalSuccessVM) viewModel).backEvent.observe(getLifecycleOwner(), new Observer<AccountEithdrawalApi.Bean>() {
            @Override
            public void onChanged(AccountEithdrawalApi.Bean bean) {
                // Any value posted to backEvent closes the dialog; the Bean itself is not read.
                dismiss();
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    public String message;
    @Override
    public void bindDismissListener() {
        // After the base binding runs, the message stored by the constructor is written into the
        // binding's field c.
        super.bindDismissListener();
        ((DialogWithdrawalSuccessfulBinding) binding).c.setText(message);
    }

    @Override
    public WithdrawalSuccessVM createViewModel() {
        return new  WithdrawalSuccessVM(MyApplication.getInstance());
    }
}
