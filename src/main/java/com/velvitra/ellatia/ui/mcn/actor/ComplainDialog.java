/*
 * Bottom sheet with one complaint action. Tapping the actor container calls the listener given to
 * setListener, closes the sheet and reports the click to the analytics helper. Every dismissal, by
 * that tap or by cancelling, posts an empty fragment result under "ClipsComplainDialogDismiss" so
 * the parent fragment manager's listeners learn that it closed.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogComplainActorBinding;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ComplainDialog extends BaseBottomSheetDialogFragment<DialogComplainActorBinding, BaseViewModel> {

    /**
     * Set through setListener before the sheet can be tapped, because the click handler invokes it
     * directly.
     */
    public ComplainListener listener;


    public ComplainDialog(LifecycleOwner owner, boolean cancelable) {
        // Only cancelability is applied here. Back press and outside touches close the sheet only
        // when this is true.
        setCancelable(cancelable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_complain_actor;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.actorContainer.setOnClickListener(view -> {
            listener.onComplain();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(MyApplication.getInstance());
    }


    public interface ComplainListener{
        void onComplain();
    }

    public void setListener(ComplainListener listener){
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The empty bundle carries no data, only the signal that the dialog closed. It is sent on
        // each dismissal path because onDismiss runs for all of them.
        getParentFragmentManager().setFragmentResult("ClipsComplainDialogDismiss", new Bundle());
    }

}
