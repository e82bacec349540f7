/*
 * Shows short messages as toast-like dialogs on whichever activity is on top. Each dialog is built
 * from the R.layout.w4 view and shown through DialogBuilder on that activity's UI thread. The
 * public shorthands choose top or bottom placement and a duration, then pass to either
 * showToastAtPosition or showCustomToast. Both skip empty messages and do nothing when no activity
 * is on top, and both pass each message to ToastReporter before showing it. Tapping the dialog
 * cancels it.
 */
package com.velvitra.ellatia.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitra.ellatia.R;

import popup.DialogBuilder;
import popup.DialogListener;
import popup.ToastReporter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * @Description:自定义项目Toast
 */
public class ToastHelper {

    /**
     * 顶部显示提示
     */
    public static void showShortToast(String message) {
        // Passes isLong false, which showToastAtPosition turns into its 3000 ms duration.
        showToastAtPosition(message, false, false);
    }

    /**
     * 短提示字符串ID
     */
    public static void showShortToastRes(int resId) {
        // The string is resolved against the top activity; with none, nothing is shown.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        String message = activity.getString(resId);
        // Passes isLong true, so this message shows at the top for 2000 ms.
        showToastAtPosition(message, false, true);
    }

    public static void showLongToast(String message) {
        showToastAtPosition(message, false, true);
    }

    public static void showBottomLongToast(String message) {
        // Same 2000 ms duration as showLongToast, but placed at the bottom.
        showToastAtPosition(message, true, true);
    }

    public static void showGravityToast(String message, int gravity, boolean isShort) {
        // Durations are 1000 or 2000 ms here; showCustomToast only tests the gravity against 0.
        int duration = isShort ? 1000 : 2000;
        showCustomToast(message, gravity, duration);
    }

    /**
     * 显示Toast到指定位置
     *
     * @param message  提示内容
     * @param atBottom true为底部，false为顶部
     * @param isLong   true为长提示，false为短提示
     */
    public static void showToastAtPosition(String message, boolean atBottom, boolean isLong) {
        // runOnUiThread runs the block at once when already on the UI thread, so this catch covers
        // dialog building only in that case; when posted from another thread, failures there are
        // not caught.
        try {

            if (TextUtils.isEmpty(message)) {
                return;
            }
            // 获取当前Activity
            final Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflating with a null root drops the layout's root params; width and height
                    // are set on the builder instead.
                    View toastView = inflater.inflate(R.layout.w4, null);
                    TextView messageText = toastView.findViewById(R.id.Fg);
                    messageText.setText(message);

                    // A reporting failure is caught on its own here, so the dialog is still shown.
                    try {
                        ToastReporter.report(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int gravity = atBottom ? Gravity.BOTTOM : Gravity.TOP;
                    int duration = isLong ? 2000 : 3000; // 长提示2秒，短提示3秒

                    DialogBuilder dialogBuilder = DialogBuilder.with(activity)
                            .setContentView(toastView)
                            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setDuration(duration)
                            .setTag(message)
                            .setGravity(gravity)
                            .setBackgroundDimEnabled(true)
                            .setDialogListener(new DialogListener() {
                                @Override
                                public void onClick(DialogBuilder dialog) {
                                    dialog.cancel();
                                }
                            })
                            .setDialogAnimStyle(R.style.g);

                    // With an AppCompatActivity the Y offset adds the status bar height to
                    // R.dimen.g, so 63 px plus 150 px gives 213 px; other activities get R.dimen.g
                    // alone.
                    if (activity instanceof AppCompatActivity) {
                        // 考虑状态栏高度
                        int statusBarHeight = BarUtils.getStatusBarHeight();
                        int toastHeight = activity.getResources().getDimensionPixelSize(R.dimen.g);
                        dialogBuilder.setYOffset(statusBarHeight + toastHeight);
                    } else {
                        // 非AppCompatActivity时只设置Toast高度
                        int toastHeight = activity.getResources().getDimensionPixelSize(R.dimen.g);
                        dialogBuilder.setYOffset(toastHeight);
                    }
                    // 显示DialogBuilder
                    dialogBuilder.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the duration in milliseconds and maps gravity itself: 0 places the dialog at the top,
     * and any other value, even Gravity.BOTTOM, centers it.
     */
    public static void showCustomToast(String message, int gravity, int duration) {
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            final Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike showToastAtPosition, one try wraps building, reporting and showing,
                    // so a ToastReporter failure stops this dialog from appearing.
                    try {
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        View toastView = inflater.inflate(R.layout.w4, null);
                        TextView messageText = toastView.findViewById(R.id.Fg);
                        messageText.setText(message);
                        ToastReporter.report(message);

                        // 如果gravity等于0，显示在顶部，否则居中
                        int finalGravity = (gravity == 0) ? Gravity.TOP : Gravity.CENTER;

                        DialogBuilder.with(activity)
                                .setContentView(toastView)
                                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setDuration(duration)
                                .setTag(message)
                                .setGravity(finalGravity)
                                .setBackgroundDimEnabled(true)
                                .setDialogListener(new DialogListener() {
                                    @Override
                                    public void onClick(DialogBuilder dialog) {
                                        dialog.cancel();
                                    }
                                })
                                .setDialogAnimStyle(R.style.g)
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
