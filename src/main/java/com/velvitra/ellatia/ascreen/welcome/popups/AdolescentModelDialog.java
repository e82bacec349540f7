/*
 * Shows a bottom-anchored dialog about teen mode. Building the view wires two buttons that both
 * write the same preference key and value so the prompt counts as seen, and one of them also opens
 * TeenagerStatusActivity. The window is sized twice: getView sets the screen width minus 22 dp
 * during construction, then show widens it to the full pixel width after super.show, so the later
 * width wins.
 */
package com.velvitra.ellatia.ascreen.welcome.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ui.adolescent.TeenagerStatusActivity;

import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;

/*青少年模式弹框*/
public class AdolescentModelDialog extends Dialog {
    /**
     * Used for inflation, preference writes, starting the activity and measuring the screen.
     * getScreenWidth casts it to Activity.
     */
    private Context context;

    public AdolescentModelDialog(@NonNull Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        // getView also changes the window, so it relies on the Dialog window already existing once
        // the super constructor has run.
        setContentView(getView());
    }

    private View getView() {
        /*声明展示的视图*/
        View adolescentModelDialogBinding = LayoutInflater.from(context).inflate(R.layout.adolescent_model_dialog, null);

        /*用户协议*/
        RelativeLayout adolescentModelAgree = adolescentModelDialogBinding.findViewById(R.id.adolescentModelAgree);
        adolescentModelAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons write this exact key and value, so any code that tests whether the
                // prompt was seen must match both strings.
                SPUtil.putSPString(context, "CuteAgreement", "青少年模式已知道");
                dismiss();
            }
        });
        /*立即开启*/
        TextView adolescentModelOn = adolescentModelDialogBinding.findViewById(R.id.adolescentModelOn);
        adolescentModelOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the dialog as seen, as the agree button does, then opens the teen mode
                // page, where the user turns the mode on by setting a password.
                SPUtil.putSPString(context, "CuteAgreement", "青少年模式已知道");
                context.startActivity(new Intent(context, TeenagerStatusActivity.class));
                dismiss();
            }
        });

        Window window = this.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置宽度
        attributes.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 22);
        //设置展示在底部
        window.setGravity(Gravity.BOTTOM);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnim);
        //设置参数
        window.setAttributes(attributes);

        return adolescentModelDialogBinding;
    }

    @Override
    public void show() {
        super.show();
        Log.e("aaa", "aaa1");
        //设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // getScreenWidth needs context to be an Activity. An application or service context makes
        // its cast throw ClassCastException at this point.
        layoutParams.width = getScreenWidth(context);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 获取屏幕的宽度：像素
     *
     * @param context Context
     * @return int  宽度
     */
    public int getScreenWidth(Context context) {
        // Reads the default display's metrics through the activity's WindowManager. widthPixels is
        // the full width, for example 1080 on a screen 1080 pixels wide, with no 22 dp margin
        // taken off.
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
