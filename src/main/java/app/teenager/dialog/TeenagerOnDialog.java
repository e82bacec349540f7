/*
 * Shows a non-cancelable teen-mode prompt through PriorityPopup. Callers wire in a dismiss action
 * and three optional callbacks. Confirm and close both store the current version name in
 * CloudPrefs, dismiss, and then fire the update or later callback. The status button opens
 * TeenagerStatusActivity and either hands control to statusCallback or dismisses.
 */
package app.teenager.dialog;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogTeenagerOnBinding;
import com.velvitra.ellatia.http.CallbackResult;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.ui.adolescent.TeenagerStatusActivity;
import com.velvitra.ellatia.ui.sign.PriorityPopup;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import app.storage.CloudPrefs;
import com.velvitra.ellatia.utils.ScreenUtils;

/**
 * 青少年模式提示弹窗，不可取消
 */
public class TeenagerOnDialog extends BaseVMDialog implements PriorityPopup {
    /**
     * Set through setDismissListener and run after every dismiss call.
     */
    public Runnable dismissAction;
    /**
     * When set, the status button leaves dismissing to this callback.
     */
    public CallbackResult statusCallback;
    public CallbackResult laterCallback;
    public CallbackResult updateCallback;

    public TeenagerOnDialog(@NonNull FragmentActivity context) {
        super(context, context);
    }

    /**
     * Any callback may be null; each click handler checks before calling.
     */
    public void setCallbacks(CallbackResult statusCallback, CallbackResult laterCallback, CallbackResult updateCallback) {
        this.statusCallback = statusCallback;
        this.laterCallback = laterCallback;
        this.updateCallback = updateCallback;
    }

    @Override
    public void setDismissListener(Runnable onDismiss) {
        this.dismissAction = onDismiss;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_teenager_on;
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then the action, so the action sees the dialog already
        // dismissed; calling dismiss twice runs the action twice.
        super.dismiss();
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    @Override
    public int getVariableId() {
        // 数据绑定变量 id
        return 33;
    }

    @Override
    public void bindDismissListener() {
        super.bindDismissListener();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // With a null config the remark text keeps the layout's default.
        TeenagerConfigBean config = AppConfigCache.getTeenagerConfig();
        if (config != null) {
            ((DialogTeenagerOnBinding) binding).remarkText.setText(config.popRemark);
        }
        ((DialogTeenagerOnBinding) binding).confirmButton.setOnClickListener(v -> {
            // The version name is written before dismiss, so dismissAction and then updateCallback
            // run after it is saved.
            CloudPrefs.putValue(MyApplication.context, "versionName", ScreenUtils.getVersionName(getContext()));
            dismiss();
            if (updateCallback != null) {
                updateCallback.onResult(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ((DialogTeenagerOnBinding) binding).closeButton.setOnClickListener(v -> {
            // Same order as confirm, but ends with laterCallback.
            CloudPrefs.putValue(MyApplication.context, "versionName", ScreenUtils.getVersionName(getContext()));
            dismiss();
            if (laterCallback != null) {
                laterCallback.onResult(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ((DialogTeenagerOnBinding) binding).statusButton.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), TeenagerStatusActivity.class));
            // With a status callback the dialog stays open after the activity starts; without one
            // it dismisses, which also runs dismissAction.
            if (statusCallback != null) {
                statusCallback.onResult(true);
            } else {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Fixed priority of 0 reported to the PriorityPopup scheduling.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Plain view model bound to the application instance; this dialog has no data of its own
        // in it.
        return new BaseViewModel<>(MyApplication.getInstance());
    }
}
