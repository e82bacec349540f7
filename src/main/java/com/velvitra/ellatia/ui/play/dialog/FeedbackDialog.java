/*
 * Bottom sheet with a single report action. A tap on the report view shows a short toast with the
 * report label, and every click is forwarded to the analytics helper. The constructor stores the
 * target and owner IDs in public fields, and nothing here reads them.
 */
package com.velvitra.ellatia.ui.play.dialog;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogFeedbackBinding;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.popup.viewmodel.ShareDialogVM;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FeedbackDialog extends BaseBottomSheetDialogFragment<DialogFeedbackBinding, BaseViewModel> implements View.OnClickListener {

    public Long targetId;
    public Long ownerId;
    public FeedbackDialog(Long targetId,Long ownerId) {
        this.targetId = targetId;
        this.ownerId = ownerId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    public int getDialogStyle() {
        return 0x0;
    }

    @Override
    public void initView() {
        // This is the only view given this click handler, so onClick receives only taps on the
        // report view.
        binding.tvReport.setOnClickListener(this);
    }

    @Override
    public ShareDialogVM createViewModel() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report){
            ToastHelper.showShortToast("举报");
        }
        // Tracking runs after the ID check, so every click is reported whichever view it came
        // from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
