/*
 * Shows a rules list in a dialog narrowed to part of the screen width, with a close icon as its
 * one control. Unlike the other dialogs here, it returns BR.viewModel as its variable id rather
 * than 0, next to a plain BaseViewModel.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogListRulesBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velvitra.ellatia.utils.ScreenUtils;


public class RulesDialog extends BaseLoadingVMDialog {
   public RulesDialog(@NonNull Context context) {
      super(context, true);
   }

   private void onCloseClick(View view) {
      this.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_list_rules;
   }

   @Override
   public int getVariableId() {
      return BR.viewModel;
   }

   @Override
   public void bindDismissListener() {
      super.bindDismissListener();
      Window window = this.getWindow();
      // With no window, the dialog keeps its default width.
      if (window != null) {
         WindowManager.LayoutParams lp = window.getAttributes();
         int screenWidth = ScreenUtils.getScreenWidth(this.getContext());
         // Example: a 1080px screen gives (int)(1080 / 1.35) = 800px.
         lp.width = (int)((double)screenWidth / 1.35D);
         // The attributes are written back so the window applies the new width.
         window.setAttributes(lp);
      }

      ((DialogListRulesBinding)this.binding).closeIcon.setOnClickListener((view) -> {
         this.onCloseClick(view);
      });
   }

   @Override
   public BaseViewModel createViewModel() {
      return new BaseViewModel(MyApplication.getInstance());
   }
}
