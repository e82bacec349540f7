/*
 * Shows an amount in a dimmed dialog and runs a set of entrance animations when its views are
 * wired. bindDismissListener attaches the close handler. It then starts a bounce on one view, a
 * fade-in with an endless spin on another, and a scale-and-fade on two decorative views and the
 * close icon. setMoneyText only writes the text field.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogMoneyShowBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MoneyShowDialog extends BaseLoadingVMDialog {
   public MoneyShowDialog(Context context) {
      super(context, true);
   }

   /**
    * Grows from 80% to full size while fading from transparent to opaque, all over 200 ms at a
    * constant rate.
    */
   private void playFadeInAnimation(View target) {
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
    * Overshoots: scale goes 0.8 to 1.2 and back to 1.0 over 400 ms, and the accelerate curve makes
    * the end fastest.
    */
   private void playBounceAnimation(View target) {
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.8F, 1.2F, 1.0F});
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.8F, 1.2F, 1.0F});
      scaleX.setDuration(400L);
      scaleY.setDuration(400L);
      AnimatorSet set = new AnimatorSet();
      set.playTogether(scaleX, scaleY);
      set.setInterpolator(new AccelerateInterpolator());
      set.start();
   }

   private void onCloseClick(View view) {
      this.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Writes straight to the bound view, so binding must exist; the text replaces any earlier
    * value.
    */
   public void setMoneyText(String moneyText) {
      ((DialogMoneyShowBinding)this.binding).moneyText.setText(moneyText);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_money_show;
   }

   @Override
   public int getVariableId() {
      return 0;
   }

   @Override
   public void bindDismissListener() {
      super.bindDismissListener();
      ((DialogMoneyShowBinding)this.binding).closeIcon.setOnClickListener((view) -> {
         this.onCloseClick(view);
      });
      // All five animations start at the same moment; none is chained to another.
      this.playBounceAnimation(((DialogMoneyShowBinding)this.binding).bounceView);
      this.playSpinAnimation(((DialogMoneyShowBinding)this.binding).spinView);
      this.playFadeInAnimation(((DialogMoneyShowBinding)this.binding).fadeViewOne);
      this.playFadeInAnimation(((DialogMoneyShowBinding)this.binding).fadeViewTwo);
      // The close icon fades in with the rest, so for the first moments it is at alpha 0.
      this.playFadeInAnimation(((DialogMoneyShowBinding)this.binding).closeIcon);
   }

   @Override
   public BaseViewModel createViewModel() {
      // No view model; the only content is the text passed to setMoneyText.
      return null;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setBackgroundDimAmount(0.8F);
   }

   // Fades the view in while it keeps rotating endlessly.
   public final void playSpinAnimation(View target) {
      ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F});
      alpha.setDuration(400L);
      ObjectAnimator rotation = ObjectAnimator.ofFloat(target, "rotation", new float[]{0.0F, 360.0F});
      // One full turn every 2000 ms; the linear curve keeps the speed even, so repeats join
      // without a pause.
      rotation.setDuration(2000L);
      rotation.setInterpolator(new LinearInterpolator());
      // -1 is ValueAnimator.INFINITE, so this set never ends on its own.
      rotation.setRepeatCount(-1);
      AnimatorSet set = new AnimatorSet();
      set.playTogether(alpha, rotation);
      // Stop the endless spin once the dialog's views leave the window, and start it again if they
      // come back.
      target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View v) {
            // The guard prevents a second start while the set is already running, such as an
            // attach that follows the start below.
            if (!set.isStarted()) {
               set.start();
            }
         }

         @Override
         public void onViewDetachedFromWindow(View v) {
            // cancel also stops the fade-in; on reattach the whole set starts again, with alpha
            // going from 0 once more.
            set.cancel();
         }
      });
      // Started at once because an already attached view gets no attach callback.
      set.start();
   }
}
