/*
 * Base for a dialog that decides for itself when to appear. Subclasses supply the data,
 * eligibility, trigger checks and show logic, while the base keeps the current Dialog and derives
 * isShowing and dismiss from it. DialogManager calls these methods.
 */
package com.velvitra.ellatia.ui.play.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

public abstract class DialogStrategy {
    // 公共属性
    public Dialog dialog;
    public final Activity activity;
    public final LifecycleOwner owner;
    public final SharedPreferences preferences;
    public final String key;

    public DialogStrategy(Activity activity, LifecycleOwner owner, SharedPreferences preferences, String key) {
        this.activity = activity;
        this.owner = owner;
        this.preferences = preferences;
        this.key = key;
    }

    public abstract Object getData();

    /**
     * 判断此策略下当前是否可以显示
     */
    public abstract boolean canShow();

    /**
     * 触发条件判断（如滑动位置）
     */
    public abstract boolean checkTrigger(int currentPosition, int totalItems);

    /**
     * 显示弹窗的具体逻辑
     */
    public abstract void show(DialogInterface.OnDismissListener dismissListener);

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so isShowing turns false and the next show
        // builds a fresh dialog.
        dialog = null;
    }

    public abstract void setData(Object object);

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
