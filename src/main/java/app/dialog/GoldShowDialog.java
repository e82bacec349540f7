/*
 * Shows a gold dialog whose title button asks the view model to play a rewarded ad and reports the
 * outcome to one listener. bindDismissListener makes the dialog non-cancelable, starts an
 * animation, paints the title's gradient after layout and wires both click targets.
 * onSetupComplete observes the view model's adResult. When it changes and a listener is set, the
 * listener gets the boolean plus adMessage and the dialog closes. The constructor's placement and
 * activity pass unchanged to showRewardAd.
 */
package app.dialog;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogGoldShowBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.fragment.viewmodel.DialogGoldShowVM;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GoldShowDialog extends BaseLoadingVMDialog {
   /**
    * Host activity, given to the base constructor and later to showRewardAd.
    */
   public FragmentActivity activity;
   /**
    * Set through setListener; while null, ad results are ignored and the dialog stays open.
    */
   public GoldShowDialog.OnResultListener listener;
   /**
    * Forwarded unchanged to showRewardAd on each title tap.
    */
   public String placement;

   public GoldShowDialog(@NonNull Context context, FragmentActivity activity, String placement) {
      super(context, true, activity);
      this.placement = placement;
      this.activity = activity;
   }

   /**
    * GONE rather than INVISIBLE, so the icon also gives up its layout space.
    */
   public void hideBonusView() {
      ((DialogGoldShowBinding)this.binding).rightIcon.setVisibility(View.GONE);
   }

   @Override
   public DialogGoldShowVM createViewModel() {
      return new DialogGoldShowVM(MyApplication.getInstance());
   }

   /**
    * Loads the animation from the app's assets with a repeat count of 1; called once from
    * bindDismissListener.
    */
   public final void playGoldAnimation() {
      ((DialogGoldShowBinding)this.binding).animationView.setPath("assets://gold_anim.pag");
      ((DialogGoldShowBinding)this.binding).animationView.setRepeatCount(1);
      ((DialogGoldShowBinding)this.binding).animationView.play();
   }

   // Runs after layout so the view's size is known for the gradient.
   public final void applyGradientBackground() {
      ((DialogGoldShowBinding)this.binding).titleText.post(new Runnable() {
         @Override
         public void run() {
            // The start and end colours come from resources and sit at stops 0 and 1.
            int[] colors = new int[]{ContextCompat.getColor(GoldShowDialog.this.getContext(), R.color.gold_button_gradient_start), ContextCompat.getColor(GoldShowDialog.this.getContext(), R.color.gold_button_gradient_end)};
            float[] positions = new float[]{0.0F, 1.0F};
            int width = ((DialogGoldShowBinding)GoldShowDialog.this.binding).titleText.getWidth();
            int height = ((DialogGoldShowBinding)GoldShowDialog.this.binding).titleText.getHeight();
            // Runs horizontally from x=0 to the measured width; beyond either end CLAMP repeats
            // the edge colour.
            LinearGradient gradient = new LinearGradient(0.0F, 0.0F, (float)width, 0.0F, colors, positions, Shader.TileMode.CLAMP);
            // Eight values give the x and y radius of each of the four corners, here 200px on
            // every corner.
            float[] outerRadii = new float[]{200.0F, 200.0F, 200.0F, 200.0F, 200.0F, 200.0F, 200.0F, 200.0F};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            // The shader on the paint is what fills the shape with the gradient.
            shapeDrawable.getPaint().setShader(gradient);
            ((DialogGoldShowBinding)GoldShowDialog.this.binding).titleText.setBackground(shapeDrawable);
         }
      });
   }

   public void setListener(GoldShowDialog.OnResultListener listener) {
      this.listener = listener;
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_gold_show;
   }

   @Override
   public void onSetupComplete() {
      super.onSetupComplete();
      ((DialogGoldShowVM)this.viewModel).adResult.observe(this.getLifecycleOwner(), new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean success) {
            // A result arriving with no listener is neither reported nor followed by dismiss, so
            // setListener must run before the ad finishes.
            if (GoldShowDialog.this.listener != null) {
               // adMessage is read when the change arrives, so it carries whatever the view model
               // holds at that moment.
               GoldShowDialog.this.listener.onResult(success, ((DialogGoldShowVM)GoldShowDialog.this.viewModel).adMessage);
               GoldShowDialog.this.dismiss();
            }

         }
      });
   }

   @Override
   public int getVariableId() {
      return 0;
   }

   @Override
   public void bindDismissListener() {
      super.bindDismissListener();
      // Together with setCancelable(false), this stops outside touches and back presses from
      // closing it. Within this class, the left icon and a delivered ad result are the ways it
      // closes.
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      this.playGoldAnimation();
      this.applyGradientBackground();
      ((DialogGoldShowBinding)this.binding).leftIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            GoldShowDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
      ((DialogGoldShowBinding)this.binding).titleText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Logs the tap with the button's current text before requesting the ad, so the label
            // shown at tap time is recorded.
            SensorEventReporter.trackWelfareTaskClick("福利页：签到广告弹框", ((DialogGoldShowBinding)GoldShowDialog.this.binding).titleText.getText().toString(), "签到", null, "签到任务", null, "签到", "签到");
            ((DialogGoldShowVM)GoldShowDialog.this.viewModel).showRewardAd(GoldShowDialog.this.placement, GoldShowDialog.this.activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
   }

   /**
    * success is the adResult value; message is the view model's adMessage.
    */
   public interface OnResultListener {
      void onResult(boolean success, String message);
   }
}
