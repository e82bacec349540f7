/*
 * Shows a bottom sheet whose actor container, when tapped, runs the listener's confirm callback
 * and closes the sheet. Every dismissal, whether from that tap or any other, posts an empty
 * fragment result to the parent fragment manager.
 */
package com.velvitra.ellatia.ui.mcn.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogComplainActorBinding;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ComplainDialog extends BaseBottomSheetDialogFragment<DialogComplainActorBinding, BaseViewModel> {

    /**
     * Must be set through setListener before the container can be tapped, because the click
     * handler calls it without a null check.
     */
    private ComplainListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.C0;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        //设置点击事件
        binding.actorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    public ComplainDialog(boolean fromTheatre) {
        super(fromTheatre);

    }

    public void setListener(ComplainListener listener) {
        this.listener = listener;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        // A parent must listen under this result key. The bundle is empty, so only the fact of
        // dismissal is reported.
        super.onDismiss(dialog);
        // 发送结果给 Fragment
        getParentFragmentManager().setFragmentResult("ClipsComplainDialogDismiss", new Bundle());
    }


    public interface ComplainListener {
        void onConfirm();
    }

}
