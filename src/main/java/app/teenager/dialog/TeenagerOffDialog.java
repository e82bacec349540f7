/*
 * Shows a teen-mode notice whose text comes from AppConfigCache, with a button that opens
 * TeenagerStatusActivity; once bound, the dialog cannot be cancelled.
 */
package app.teenager.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogTeenagerOffBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.adolescent.TeenagerStatusActivity;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 青少年模式时段提示弹窗，不可取消
 */
public class TeenagerOffDialog extends BaseLoadingVMDialog {
    /**
     * The cancelable flag goes to the base class, but bindDismissListener later sets it to false.
     */
    public TeenagerOffDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_teenager_off;
    }

    @Override
    public int getVariableId() {
        // 数据绑定变量 id
        return 33;
    }

    @Override
    public void bindDismissListener() {
        // Shows the time-range remark while isTimeIng is true and the time-reach remark otherwise;
        // a null teen config would fail here.
        super.bindDismissListener();
        ((DialogTeenagerOffBinding) binding).remarkText.setText(AppConfigCache.getTeenagerConfig().isTimeIng() ? AppConfigCache.getTeenagerConfig().getTimeRangeRemark() : AppConfigCache.getTeenagerConfig().getTimeReachRemark());
        ((DialogTeenagerOffBinding) binding).statusButton.setOnClickListener(v -> {
            // Opens the status screen without dismissing this dialog.
            getContext().startActivity(new Intent(getContext(), TeenagerStatusActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs after super so it overrides any cancel settings the base class applied.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(MyApplication.getInstance());
    }
}
