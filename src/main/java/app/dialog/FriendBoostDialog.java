/*
 * Shows the result of a boost request and points its one confirm button at one of three follow-up
 * actions. showResult rewrites the title, message and button label through binding and swaps the
 * button's click listener. Each handler dismisses first, then acts, then reports the click to the
 * analytics helper. bindDismissListener sizes the content to the window width and makes the icon a
 * plain close.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogFriendBoostBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;
import refresh.RefreshEvent;

public class FriendBoostDialog extends BaseLoadingVMDialog {
   public FriendBoostDialog(@NonNull Context context, boolean cancelable) {
      super(context, cancelable);
   }

   /**
    * Bound only to the icon in bindDismissListener; it closes without any follow-up action.
    */
   private void dismissOnClick(View view) {
      this.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Bound to the button only when success and hasAlreadyVip are both true; it just closes.
    */
   public final void onConfirmClick(View view) {
      this.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Bound when success is true and hasAlreadyVip is false.
    */
   public final void onLoginClick(View view) {
      this.dismiss();
      // Dismisses first, then starts one-key login with ActivityUtils.getTopActivity().
      LoginUtils.oneKeyLogin(ActivityUtils.getTopActivity());
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Bound only on the failure path of showResult; the event reaches whatever subscribers are
    * registered on the default bus.
    */
   public final void onJoinClick(View view) {
      this.dismiss();
      // Dismisses, then hands a new RefreshEvent to EventBus.getDefault().
      EventBus.getDefault().post(new RefreshEvent());
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * There are three cases. Success with hasAlreadyVip sets the title with days and uses the
    * confirm handler, and leaves messageText as it was, so a message from an earlier call stays.
    * Success without it sets message, title and the login handler. Failure sets fixed texts and
    * the join handler and ignores days. Each call replaces the previous listener, so calling again
    * with other flags switches the action. days goes through %s, so a null prints as "null".
    */
   public void showResult(boolean success, String days, boolean hasAlreadyVip) {
      if (success) {
         if (hasAlreadyVip) {
            ((DialogFriendBoostBinding)this.binding).titleText.setText(String.format("恭喜您获得%s天VIP", days));
            ((DialogFriendBoostBinding)this.binding).confirmButton.setText("确定");
            ((DialogFriendBoostBinding)this.binding).confirmButton.setOnClickListener((view) -> {
               this.onConfirmClick(view);
            });
         } else {
            ((DialogFriendBoostBinding)this.binding).messageText.setText("您离助力成功就差一步！");
            ((DialogFriendBoostBinding)this.binding).titleText.setText(String.format("登录后还可获得%s天VIP！", days));
            ((DialogFriendBoostBinding)this.binding).confirmButton.setText("去登录");
            ((DialogFriendBoostBinding)this.binding).confirmButton.setOnClickListener((view) -> {
               this.onLoginClick(view);
            });
         }
      } else {
         ((DialogFriendBoostBinding)this.binding).messageText.setText("很遗憾，助力失败");
         ((DialogFriendBoostBinding)this.binding).titleText.setText("去福利中心参与领取今日福利吧");
         ((DialogFriendBoostBinding)this.binding).confirmButton.setText("去参加");
         ((DialogFriendBoostBinding)this.binding).confirmButton.setOnClickListener((view) -> {
            this.onJoinClick(view);
         });
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_friend_boost;
   }

   @Override
   public int getVariableId() {
      return 0;
   }

   @Override
   public void bindDismissListener() {
      super.bindDismissListener();
      // With no window, the content keeps its layout size.
      if (this.getWindow() != null) {
         // Match the window width and keep the content's aspect ratio.
         ViewGroup.LayoutParams contentParams = ((DialogFriendBoostBinding)this.binding).contentLayout.getLayoutParams();
         contentParams.width = this.getWindow().getAttributes().width;
         // Example: a window width of 700 gives a height of (int)(700 * 1.1418182) = 799.
         contentParams.height = (int)((float)contentParams.width * 1.1418182F);
      }

      ((DialogFriendBoostBinding)this.binding).iconImage.setOnClickListener((view) -> {
         this.dismissOnClick(view);
      });
   }

   @Override
   public BaseViewModel createViewModel() {
      return new BaseViewModel(MyApplication.getInstance());
   }
}
