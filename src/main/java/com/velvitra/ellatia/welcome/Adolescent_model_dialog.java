/*
 * Shows a bottom-anchored dialog whose confirm button stores a marker under the "CuteAgreement"
 * preference key and then closes it. Welcome_app_dialog_Dialog builds and shows this dialog while
 * that key is still empty, so the stored marker keeps it from coming back. The constructor
 * inflates the layout and sets the window's gravity, animation and an inset width. show then
 * widens the window to the full display width, which it measures through the owning Activity.
 */
package com.velvitra.ellatia.welcome;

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
import android.widget.RelativeLayout;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;

public class Adolescent_model_dialog extends Dialog {
    /**
     * Must be an Activity, because getScreenWidth casts it to one.
     */
    private Context context;

    public Adolescent_model_dialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        // getView also configures the window, so it runs in the constructor, before any show call.
        setContentView(getView());
    }

    private View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.adolescent_model_dialog, null);

        RelativeLayout adolescent_model_ok = view.findViewById(R.id.adolescent_model_ok);
        adolescent_model_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录青少年模式已查看
                SPUtil.putSPString(context,"CuteAgreement","青少年模式已知道");
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Example: if dpToPx returns 66 px on a 1080 px wide screen, the window width is 1080 - 66
        // = 1014 px.
        lp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 22);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);

        return view;
    }

    @Override
    public void show() {
        super.show();
        Log.e("aaa","aaa1");
        WindowManager.LayoutParams WindowlayoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // Replaces the inset width set in getView with the full pixel width of the display.
        WindowlayoutParams.width = getScreenWidth(context);
        getWindow().setAttributes(WindowlayoutParams);
    }

    /**
     * Reads the default display's metrics through the Activity's WindowManager; a non-Activity
     * context throws ClassCastException at the cast.
     */
    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
