/*
 * Shows a coin reward in a full-height, dimmed dialog and plays a sound when the amount is filled
 * in. bindDismissListener wires the close icon and the confirm text. It also starts three
 * animations together: a bounce on the reward icon, a grow-and-fade-in on the content and a
 * growing fade on the outer layout. A confirm tap calls the constructor's listener and then
 * closes; the close icon closes without calling it.
 */
package app.dialog;


import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogTaskGoldShowBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.SoundPlayer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import com.velvitra.ellatia.utils.ScreenUtils;

public class TaskGoldShowDialog extends BaseLoadingVMDialog {
   /**
    * Set once by the constructor; when null, a confirm tap closes nothing and only the click is
    * tracked.
    */
   public TaskGoldShowDialog.OnConfirmListener callback;

   public TaskGoldShowDialog(Context context, TaskGoldShowDialog.OnConfirmListener callback) {
      super(context, true);
      this.callback = callback;
   }

   private void onCloseClick(View view) {
      this.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * MessageFormat formats coin with the locale's digit grouping, so 12000 may show as 12,000
    * before the unit. reward replaces the confirm label.
    */
   public void showReward(int coin, String reward) {
      ((DialogTaskGoldShowBinding)this.binding).coinsText.setText(MessageFormat.format("{0}金币", coin));
      ((DialogTaskGoldShowBinding)this.binding).confirmText.setText(reward);
      // Plays on every call, so calling showReward twice plays the sound twice.
      SoundPlayer.play();
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_task_gold_show;
   }

   @Override
   public int getVariableId() {
      return 0;
   }

   @Override
   public void bindDismissListener() {
      super.bindDismissListener();
      ((DialogTaskGoldShowBinding)this.binding).closeIcon.setOnClickListener((view) -> {
         this.onCloseClick(view);
      });
      this.playBounceAnimation(((DialogTaskGoldShowBinding)this.binding).rewardIcon);
      this.playEnterAnimation(((DialogTaskGoldShowBinding)this.binding).contentLayout);
      this.playExitAnimation(((DialogTaskGoldShowBinding)this.binding).dialogLayout);
      ((DialogTaskGoldShowBinding)this.binding).confirmText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The listener runs before dismiss, while the dialog is still open; with no listener
            // the dialog stays open.
            if (TaskGoldShowDialog.this.callback != null) {
               TaskGoldShowDialog.this.callback.onConfirm();
               TaskGoldShowDialog.this.dismiss();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
   }

   @Override
   public BaseViewModel createViewModel() {
      // No view model; the texts come only from showReward.
      return null;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      // Window height equals the screen height, e.g. 2340px on a 2340px-tall screen, so the window
      // spans the screen vertically.
      params.height = ScreenUtils.getScreenHeight(getContext());
      window.setAttributes(params);
      this.setBackgroundDimAmount(0.8F);
   }

   /**
    * Scales from 80% to full size and fades in, all over 200 ms at a constant rate.
    */
   public final void playEnterAnimation(View target) {
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.8F, 1.0F});
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.8F, 1.0F});
      ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F});
      alpha.setDuration(200L);
      scaleX.setDuration(200L);
      scaleY.setDuration(200L);
      AnimatorSet set = new AnimatorSet();
      set.playTogether(scaleX, scaleY, alpha);
      set.setInterpolator(new LinearInterpolator());
      set.start();
   }

   /**
    * Scales 0.8 to 1.2 to 1.0 over 400 ms with an accelerate curve, an overshoot that settles at
    * normal size.
    */
   public final void playBounceAnimation(View target) {
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.8F, 1.2F, 1.0F});
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.8F, 1.2F, 1.0F});
      scaleX.setDuration(400L);
      scaleY.setDuration(400L);
      AnimatorSet set = new AnimatorSet();
      set.playTogether(scaleX, scaleY);
      set.setInterpolator(new AccelerateInterpolator());
      set.start();
   }

   /**
    * Grows to three times its size over 900 ms while alpha only drops to 0.8, so the view stays
    * mostly visible and keeps the 3x scale once finished.
    */
   public final void playExitAnimation(View target) {
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 3.0F});
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 3.0F});
      ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.8F});
      scaleX.setDuration(900L);
      scaleY.setDuration(900L);
      alpha.setDuration(900L);
      // Each animator has its own accelerate curve, so growth starts slowly and is fastest at the
      // end.
      scaleX.setInterpolator(new AccelerateInterpolator());
      scaleY.setInterpolator(new AccelerateInterpolator());
      alpha.setInterpolator(new AccelerateInterpolator());
      AnimatorSet set = new AnimatorSet();
      set.playTogether(scaleX, scaleY, alpha);
      set.start();
   }

   /**
    * Called from the confirm tap, before the dialog closes.
    */
   public interface OnConfirmListener {
      void onConfirm();
   }
}
