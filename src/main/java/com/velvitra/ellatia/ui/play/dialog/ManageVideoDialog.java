/*
 * Bottom-sheet dialog for one video, holding the given video and drama ids. It wires two text
 * views to a single click handler. That handler tells clicks apart by view id, shows a toast for
 * the two known ids and reports every click to analytics.
 */
package com.velvitra.ellatia.ui.play.dialog;

import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogEditVideoBinding;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.popup.viewmodel.ShareDialogVM;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ManageVideoDialog extends BaseBottomSheetDialogFragment<DialogEditVideoBinding, BaseViewModel> implements View.OnClickListener {

    public Long videoId;
    public Long dramaId;

    /**
     * The ids are only stored here. The click handler in this class does not read them.
     */
    public ManageVideoDialog( Long videoId, Long dramaId) {

        this.videoId = videoId;
        this.dramaId = dramaId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.G0;
    }

    @Override
    public int getVariableId() {
        // Returns 0 as the binding variable id, and createViewModel returns null.
        return 0;
    }

    @Override
    public ShareDialogVM createViewModel() {
        return null;
    }

    @Override
    public void initView() {
        // Both text views share this dialog as their listener, so onClick receives either of them.
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. Only R.id.Dh and R.id.Eh show a toast; every click is
        // still tracked below.
        if(v.getId() == R.id.Dh) {
            ToastHelper.showLongToast("删除");
        } else if (v.getId() == R.id.Eh) {
            ToastHelper.showLongToast("编辑");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
