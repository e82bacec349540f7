/*
 * Builds a bottom-anchored confirmation dialog with a title, a message and two text buttons. The
 * constructor inflates the layout and sets up the window through initView. Callers then fill in
 * texts and click handlers with setContent or setButtons, and call show. Each button click runs
 * the caller's optional listener, dismisses the dialog and reports the clicked view to the
 * auto-track helper. The four view fields are assigned inside initView, so they can be used once
 * construction finishes.
 */
package com.velvitra.ellatia.ui.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;

//dialog with yes or no
public class ConfirmDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialogStyle);
        this.context = context;

        // initView has to run before setContentView because it creates the view. It also sets the
        // window's width, gravity and animation while the dialog is not yet showing.
        View view = initView();
        setContentView(view);

    }

    /**
     * Reads the full display width in pixels through the activity's window manager. Because of the
     * cast, the context must be an Activity or a ClassCastException is thrown.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public final View initView() {
        // Inflating with a null root drops any layout params on the XML root, so the dialog's
        // width comes from the window attributes set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        titleView = view.findViewById(R.id.warn_title);
        messageView = view.findViewById(R.id.warn_content);
        confirmButton = view.findViewById(R.id.ok_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);


        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        // The starting width is the ScreenUtils width minus 22 dp converted by dpToPx. show
        // replaces it with getScreenWidth once the dialog appears.
        layoutParams.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 22);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialogAnimation);
        win.setAttributes(layoutParams);

        return view;
    }

    /**
     * 封装确认按钮点击事件
     *
     * @param listener 确认按钮的回调监听器
     * @param view     点击的视图
     */
    public final void onConfirmClick(@NonNull View.OnClickListener listener, View view) {
        // The caller's listener receives null, not the clicked view. It runs before dismiss, so it
        // can still read the dialog's views.
        listener.onClick(null);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 封装默认的确认按钮点击事件
     *
     * @param view 点击的视图
     */
    public final void dismissOnConfirm(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 封装取消按钮点击事件
     *
     * @param listener 取消按钮的回调监听器
     * @param view     点击的视图
     */
    public final void onCancelClick(@NonNull View.OnClickListener listener, View view) {
        listener.onClick(null);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 封装默认的取消按钮点击事件
     *
     * @param view 点击的视图
     */
    public final void dismissOnCancel(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    //业务方法包含title内容和confirm按钮点击回调，默认显示"是"和"否"按钮
    public void setContent(String title, String content, final View.OnClickListener clickListener) {
        // Confirm is labelled with the is string and cancel with the no string. Cancel gets a null
        // listener, so it only dismisses and tracks.
        setButtons(title, content, context.getString(R.string.is), context.getString(R.string.no), clickListener, null);
    }

    /**
     * 同时设置title、 content、 confirm、cancel
     *
     * @param title             title
     * @param content           content
     * @param confirmText       confirmText
     * @param cancelText        cancelText
     * @param confirmClickLister confirmClickLister，若值为null，则使用内部的默认实现，即点击按钮消失Dialog
     * @param cancelClickLister cancelClickLister,同上
     */
    public void setButtons(String title, String content, String confirmText, String cancelText, final View.OnClickListener confirmClickLister, final View.OnClickListener cancelClickLister) {
        // Each call replaces the click listeners on both buttons. A null listener falls back to a
        // handler that only dismisses and tracks the click, so either button always closes the
        // dialog.
        titleView.setText(title);
        messageView.setText(content);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);

        // 设置确认按钮的点击事件
        if (confirmClickLister != null) {
            confirmButton.setOnClickListener(view -> onConfirmClick(confirmClickLister, view));
        } else {
            confirmButton.setOnClickListener(this::dismissOnConfirm);
        }

// 设置取消按钮的点击事件
        if (cancelClickLister != null) {
            cancelButton.setOnClickListener(view -> onCancelClick(cancelClickLister, view));
        } else {
            cancelButton.setOnClickListener(this::dismissOnCancel);
        }
    }

    @Override
    public void show() {
        // super.show runs first so the window is attached. The width set afterwards is the full
        // display width from getScreenWidth, which replaces the narrower width chosen in initView
        // and needs an Activity context.
        super.show();
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = getScreenWidth(context);
        getWindow().setAttributes(layoutParams);
    }
}
