/*
 * Centered popup that asks the user to turn on push notifications. The close button reports
 * onClose to the optional listener and dismisses the popup. The enable button reports onEnable,
 * opens the system notification settings for this app, and then dismisses. The listener may be
 * null, so each callback is guarded, and each click is passed to the SensorsData tracker after it
 * is handled.
 */
package com.velvitra.ellatia.model.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 开启推送弹窗
 */
public class EnablePushPopup extends CenterPopupView {

    public Context context;
    /**
     * Optional; set via setOnEnablePushListener and left null if never set.
     */
    public OnEnablePushListener listener;

    public EnablePushPopup(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.k4;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Buttons are looked up in onCreate, after the layout from getImplLayoutId has been
        // inflated.
        findViewById(R.id.p5).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.pi).setOnClickListener(v -> onEnableClick(v));
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
        // Reports the click to SensorsData auto-tracking after the popup is dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onEnableClick(View view) {
        if (listener != null) {
            // The listener hears about the choice before the settings screen is launched.
            listener.onEnable();
        }
        // Settings are opened before dismiss() is called on the popup.
        openNotificationSettings();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //打开系统设置
    public final void openNotificationSettings() {
        Intent intent = new Intent();

        // From API 26 the platform action and package extra are used; older versions get an action
        // string plus package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0及以上版本
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Android 8.0以下版本
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // NEW_TASK lets startActivity run even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setOnEnablePushListener(OnEnablePushListener listener) {

        // Replaces any earlier listener; passing null turns the callbacks off.
        this.listener = listener;

    }

    public interface OnEnablePushListener {
        void onClose();
        void onEnable();

    }


}
