/*
 * View-model dialog for a bound account. onSetupComplete fills the model with the account type and
 * nickname given to the constructor, asks it to load the popup title, and wires its confirm event
 * to the listener and its cancel event to dismiss.
 */
package dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountAlreadyBoundVM;

/**
 * The withdrawal page's "account already bound" dialog: the bound account's platform (type 1
 * Alipay, 2 WeChat) and nickname under the withdraw config's popup title. Confirm goes on to the
 * unbinding step (the listener); cancel closes it.
 */
public class ConfirmDialog extends BaseLoadingVMDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public final int type;
    public final String nickname;
    public OnConfirmListener listener;

    /**
     * The type bound makes the same object serve as both the context and the lifecycle owner
     * handed to the base class.
     */
    public <T extends Context & LifecycleOwner> ConfirmDialog(@NonNull T activity, int type, String nickname) {
        super(activity, true, activity);
        this.type = type;
        this.nickname = nickname;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_already_bound;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public AccountAlreadyBoundVM createViewModel() {
        return new AccountAlreadyBoundVM(MyApplication.getInstance());
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        AccountAlreadyBoundVM vm = (AccountAlreadyBoundVM) viewModel;
        vm.status.setValue(type);
        vm.name.setValue(nickname);
        vm.loadPopTitle();
        // The listener is read when the event fires, so setting it after show still takes effect.
        // Unlike cancel, confirm does not dismiss here.
        vm.confirmEvent.observe(getLifecycleOwner(), o -> {
            if (listener != null) listener.onConfirm();
        });
        vm.cancelEvent.observe(getLifecycleOwner(), o -> dismiss());
    }
}
