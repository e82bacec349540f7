/*
 * Shows a bottom-anchored dialog with the CustomProgressDialog style and the dialogAnim window
 * animation, filled from the login_secondary_popup layout. The constructor sets the window width
 * from ScreenUtils as screen width minus 22dp, then show widens it to the full display width from
 * DisplayMetrics.
 */
package com.velvitra.ellatia.login.aliyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvitra.ellatia.R;

import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;

public class OneClickLoginSeconDaryDialog extends Dialog {

    private Activity activity;

    public OneClickLoginSeconDaryDialog(Activity context) {
        super(context, R.style.CustomProgressDialog);
        this.activity = context;
        // getView runs inside the constructor, so the window attributes it changes are already set
        // when the content view is attached.
        setContentView(getView());
    }

    /**
     * 返回VIEW
     */
    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.login_secondary_popup, null);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // This inset width only lasts until show, which replaces it with the full screen width.
        lp.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 22);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim); //添加动画 在style 有Dialog的style dialogAnim
        dialogWindow.setAttributes(lp);
        return view;
    }

    @Override
    public void show() {
        super.show();
        Log.e("aaa", "aaa1");
        WindowManager.LayoutParams params = Objects.requireNonNull(this.getWindow()).getAttributes();
        // Setting the width after super.show replaces the 22dp-inset width chosen in getView, so
        // the visible dialog spans the whole screen.
        params.width = getScreenWidth(activity);
        this.getWindow().setAttributes(params);
    }

    /**
     * Casts the context to Activity, so any other Context type throws ClassCastException. Here it
     * only receives the constructor's activity.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
