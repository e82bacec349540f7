/*
 * Shows a bottom sheet with a three-column grid of video resolutions and reports the chosen one to
 * an optional listener. selectedIndex and resolution are kept in step: grid positions 0, 1 and 2
 * stand for ExtremelyHigh, SuperHigh and H_High. setResolution sets the starting highlight before
 * the view is built, initView applies it, and each tap updates both fields and notifies the
 * listener. Every dismissal is also reported.
 */
package com.velvitra.ellatia.ui.play.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogResolutionRatioBinding;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.ui.play.adapter.ResolutionRatioAdapter;
import com.velvitra.ellatia.ui.play.viewmodel.ResolutionRatioDialogVM;
import com.ss.ttvideoengine.Resolution;

public class ResolutionRatioDialog extends BaseBottomSheetDialogFragment<DialogResolutionRatioBinding, ResolutionRatioDialogVM> {

    public ResolutionRatioAdapter ratioAdapter;
    public final ResolutionChangeListener listener;
    /**
     * Starts in step with resolution: index 1 is SuperHigh.
     */
    public int selectedIndex = 1;
    public Resolution resolution = Resolution.SuperHigh;

    public ResolutionRatioDialog() {
        // A fragment created through this constructor has no listener, so selections and
        // dismissals are not reported.
        this(null);
    }

    public ResolutionRatioDialog(ResolutionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_resolution_ratio;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        // 初始化适配器
        ratioAdapter = new ResolutionRatioAdapter(R.layout.item_resolution_ratio, viewModel.buildRatioOptions());
        
        // 设置网格布局，3列
        binding.ratioList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // 设置选中项与适配器
        ratioAdapter.setSelectedPosition(selectedIndex);
        // selectedIndex is read just above, so setResolution must run before initView to highlight
        // the right item.
        binding.ratioList.setAdapter(ratioAdapter);
        ratioAdapter.setOnItemClickListener(this::onRatioItemClick);
    }



    // 清晰度点击事件
    private void onRatioItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedIndex = position;
        // 更新resolution对象
        updateResolutionByIndex(position);
        ratioAdapter.setSelectedPosition(position);
        if (listener != null) {
            listener.onResolutionSelected(position, resolution);
        }
    }

    public final void updateResolutionByIndex(int selectedPosition) {
        // Any position other than 0, 1 or 2 leaves resolution unchanged.
        switch (selectedPosition) {
            case 0:
                resolution = Resolution.ExtremelyHigh;
                break;
            case 1:
                resolution = Resolution.SuperHigh;
                break;
            case 2:
                resolution = Resolution.H_High;
                break;
        }
    }

    public final void updateIndexByResolution(Resolution resolution) {
        // Any resolution other than the first two, null included, maps to index 2.
        if (resolution == Resolution.ExtremelyHigh) {
            selectedIndex = 0;
        } else if (resolution == Resolution.SuperHigh) {
            selectedIndex = 1;
        } else {
            selectedIndex = 2;
        }
    }


    @Override
    public ResolutionRatioDialogVM createViewModel() {
        return new ResolutionRatioDialogVM(MyApplication.getInstance());
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
        this.updateIndexByResolution(resolution);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismiss handling, on every dismissal.
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    public interface ResolutionChangeListener {
        void onResolutionSelected(int selectedIndex, Resolution resolution);
        void onDialogDismissed();
    }
}
