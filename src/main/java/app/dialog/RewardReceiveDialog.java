/*
 * Shows a reward image sized to the screen, with an optional text line and a close icon.
 * bindDismissListener resizes the image and wires two taps. The icon only closes; tapping the
 * image closes and posts HomeTabEvent(true) to the default bus for subscribers elsewhere.
 * setRewardText switches the text between shown and hidden.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;


import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogRewardReceiveBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import event.HomeTabEvent;
import com.blankj.utilcode.util.SizeUtils;

public class RewardReceiveDialog extends BaseLoadingVMDialog {
   public RewardReceiveDialog(@NonNull Context context, boolean cancelable) {
      super(context, cancelable);
   }

   /**
    * Close icon handler; it closes without posting any event.
    */
   private void onCloseClick(View view) {
      this.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_reward_receive;
   }

   @Override
   public int getVariableId() {
      return 0;
   }

   @Override
   public void bindDismissListener() {
      super.bindDismissListener();
      // The cast requires the image's parent in the layout to be a RelativeLayout, or it throws
      // ClassCastException.
      RelativeLayout.LayoutParams rewardImageParams = (RelativeLayout.LayoutParams)((DialogRewardReceiveBinding)this.binding).rewardImage.getLayoutParams();
      // Screen width minus a 9dp margin on each side, height kept to the image's aspect ratio.
      int size = ScreenUtils.getScreenWidth(this.getContext()) - SizeUtils.dp2px(9.0F) * 2;
      rewardImageParams.width = size;
      // Example: a 1080px screen at density 3 (9dp = 27px) gives width 1080 - 54 = 1026 and height
      // (int)(1026 * 1.1025641) = 1131.
      rewardImageParams.height = (int)((float)rewardImageParams.width * 1.1025641F);
      ((DialogRewardReceiveBinding)this.binding).rewardImage.setLayoutParams(rewardImageParams);
      ((DialogRewardReceiveBinding)this.binding).closeIcon.setOnClickListener((view) -> {
         this.onCloseClick(view);
      });
      ((DialogRewardReceiveBinding)this.binding).rewardImage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            RewardReceiveDialog.this.dismiss();
            // Dismiss runs before the event is handed to EventBus.getDefault().
            EventBus.getDefault().post(new HomeTabEvent(true));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
   }

   @Override
   public BaseViewModel createViewModel() {
      return new BaseViewModel(MyApplication.getInstance());
   }

   public void setRewardText(String reward) {
      // A null or empty reward hides the text instead of showing a blank label. A later non-empty
      // call sets the text and makes it visible again.
      if (TextUtils.isEmpty(reward)) {
         ((DialogRewardReceiveBinding)this.binding).confirmText.setVisibility(View.GONE);
      } else {
         ((DialogRewardReceiveBinding)this.binding).confirmText.setText(reward);
         ((DialogRewardReceiveBinding)this.binding).confirmText.setVisibility(View.VISIBLE);
      }

   }
}
