/*
 * Shows a confirm-style dialog for clearing search history and reports each button tap to
 * analytics. The view bound as confirmButton only dismisses the dialog, while the one bound as
 * cancelButton hands the clear action to a caller-supplied ClearListener. Both handlers report the
 * action label to SensorEventReporter and then record the click with the auto-track helper.
 */
package com.velvitra.ellatia.ui.search;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogClearHistoryBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ClearHistoryDialog extends BaseLoadingVMDialog {
    /**
     * Must be set through setClearListener before cancelButton can be tapped, because that handler
     * calls it without a null check.
     */
    public ClearListener clearListener;

    public ClearHistoryDialog(@NonNull Context context, boolean dimEnabled) {
        super(context, dimEnabled);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.B0;
    }

    @Override
    public void bindDismissListener() {
        // The base wiring runs first, and then click handlers are attached to the two buttons of
        // the inflated DialogClearHistoryBinding.
        super.bindDismissListener();
        ((DialogClearHistoryBinding) binding).confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button closes the dialog without clearing anything and reports the "再想想"
                // (think again) action.
                dismiss();
                // 上报 action=再想想
                SensorEventReporter.trackSearchClick(
                        null,
                        "再想想",
                        null,
                        null, null, true
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ((DialogClearHistoryBinding) binding).cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button triggers the clear and reports "确认" (confirm); it does not call
                // dismiss itself.
                clearListener.onClear();

                // 上报 action=确认
                SensorEventReporter.trackSearchClick(
                        null,
                        "确认",
                        null,
                        null, null, true
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        // No dialog-specific state is needed, so a plain BaseViewModel built on the application
        // instance is enough.
        return new BaseViewModel(MyApplication.getInstance());
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * The callback through which the owner of the dialog performs the actual history clearing.
     */
    public interface ClearListener {
        void onClear();
    }
}
