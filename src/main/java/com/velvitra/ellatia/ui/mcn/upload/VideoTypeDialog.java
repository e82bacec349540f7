/*
 * Shows a dialog for picking an uploaded video's type, with a close button and two type buttons
 * wired in bindDismissListener after the base class binds its own dismiss handling. A chosen type
 * reaches the caller as a fixed Chinese label through the OnVideoTypeListener passed to
 * setListener. Every button click is then passed to the analytics tracker after its handler runs.
 */
package com.velvitra.ellatia.ui.mcn.upload;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogChoseVideoTypeBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VideoTypeDialog extends BaseVMDialog {

    /**
     * Stays null until setListener is called; while it is null, the type buttons only report the
     * click and the dialog stays open.
     */
    public OnVideoTypeListener listener;

    public void setListener(OnVideoTypeListener listener) {
        this.listener = listener;
    }

    public VideoTypeDialog(@NonNull FragmentActivity activity) {
        super(activity, activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chose_video_type;
    }

    @Override
    public int getVariableId() {
        return 33;
    }

    @Override
    public void bindDismissListener() {
        super.bindDismissListener();
        ((DialogChoseVideoTypeBinding) binding).closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((DialogChoseVideoTypeBinding) binding).trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so the selection is delivered while the
                // dialog is still showing.
                if(listener!=null){
                    listener.onTypeSelected("片花及拍摄花絮");
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((DialogChoseVideoTypeBinding) binding).vlogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onTypeSelected("Vlog或其他");
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    /**
     * Receives the label text of the chosen type rather than an id, so callers must compare
     * against those exact strings.
     */
    public interface OnVideoTypeListener {
        void onTypeSelected(String type);
    }


}
