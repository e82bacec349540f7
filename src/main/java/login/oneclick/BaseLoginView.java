/*
 * Supplies the shared base for screens that customise a one-tap phone-number login page driven by
 * a PhoneNumberAuthHelper. A static factory picks the concrete subclass by style. Subclasses
 * implement page setup, failure handling, view cleanup, the switch to the regular login activity,
 * and release. The base also builds the bottom "other phone number login" text view. Through
 * updateScreenSize, it stores the screen width and height in dp, swapped to match the orientation
 * it resolves.
 */
package login.oneclick;


import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvitra.ellatia.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.blankj.utilcode.util.SizeUtils;

public abstract class BaseLoginView {
    public Activity activity;
    public PhoneNumberAuthHelper authHelper;
    public Context appContext;

    /**
     * Screen size in dp, written only by updateScreenSize. Both fields stay 0 until it runs, and
     * they keep their old values when the orientation cannot be resolved.
     */
    public int screenWidth;
    public int screenHeight;

    public BaseLoginView(Activity activity, PhoneNumberAuthHelper helper) {
        this.activity = activity;
        // The application context is kept for resource lookups, while the activity itself is still
        // used to create views and start activities.
        this.appContext = activity.getApplicationContext();
        this.authHelper = helper;
    }

    /**
     * Only style 0 is mapped; any other value returns null, so callers must check the result
     * before use.
     */
    public static BaseLoginView create(int style, Activity activity, PhoneNumberAuthHelper helper) {
        if (style == 0) {
            return new FullScreenPortraitLoginView(activity, helper);
        } else {
            return null;
        }
    }

    public View createOtherLoginView(int width) {
        //添加自定义View
        TextView tv = new TextView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(62F));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setText("其他手机号登录");
        Drawable leftDrawable = appContext.getResources().getDrawable(R.mipmap.M0);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        // The icon goes in the top slot, so it is drawn above the label. The setBounds call above
        // is required because setCompoundDrawables uses the drawable's bounds as they are.
        tv.setCompoundDrawables(null, leftDrawable, null, null);
        tv.setCompoundDrawablePadding(SizeUtils.dp2px(7F));
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
        tv.setLayoutParams(params);
        return tv;
    }

    public abstract void setupLoginPage();
    public abstract void onLoginFailed();
    public abstract void removeCustomViews();
    public abstract void jumpToLoginActivity();
    public abstract void release();

    /**
     * Resolves an orientation from the requested-orientation constant, falling back to the display
     * rotation, then stores the size in dp either as read or swapped. Example: metrics of 1080 by
     * 2340 px at density 3 give 360 by 780 dp. Portrait stores width 360 and height 780; landscape
     * stores width 780 and height 360.
     */
    public void updateScreenSize(int currentOrientation) {
        int screenHeight = DisplayUtils.pxToDp(appContext, DisplayUtils.getScreenHeight(appContext));
        int screenWidth = DisplayUtils.pxToDp(appContext, DisplayUtils.getScreenWidth(appContext));

        int statusBarRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int statusBarOrientation = Configuration.ORIENTATION_UNDEFINED;

        // SCREEN_ORIENTATION_BEHIND is what setupLoginPage passes on Android 8.0; it is replaced
        // by the activity's requested orientation before being classified.
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            currentOrientation = activity.getRequestedOrientation();
        }
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            statusBarOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            statusBarOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            // Any other constant, such as unspecified or sensor, is classified by the current
            // display rotation: 0 and 180 degrees count as portrait, 90 and 270 as landscape.
            switch (statusBarRotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    statusBarOrientation = Configuration.ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    statusBarOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    break;
                default:
                    break;
            }
        }
        // If the orientation is still undefined here, neither field is written.
        switch (statusBarOrientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                this.screenWidth = screenHeight;
                this.screenHeight = screenWidth;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;
                break;
            default:
                break;
        }
    }
}
