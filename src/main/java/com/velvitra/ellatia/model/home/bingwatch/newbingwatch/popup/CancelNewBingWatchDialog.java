/*
 * Bottom-anchored confirmation dialog: Cancel dismisses it, and Confirm runs the callback set with
 * setClickConfirm and then dismisses.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch.popup;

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

import com.velvitra.ellatia.R;

import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;

public class CancelNewBingWatchDialog extends Dialog {
    private Context context;
    /**
     * Must be set with setClickConfirm before the user taps Confirm, since it is called without a
     * null check.
     */
    private ClickConfirm clickConfirm;

    public CancelNewBingWatchDialog(Context context) {
        super(context, R.style.CustomProgressDialog1);
        this.context = context;
        setContentView(getView());
    }


    private View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_cancel_bingwatch, null);
        TextView bingwatchCanelOff = view.findViewById(R.id.bingwatchCanelOff);
        TextView bingwatchCanelVerify = view.findViewById(R.id.bingwatchCanelVerify);
        bingwatchCanelOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelNewBingWatchDialog.this.dismiss();
            }
        });
        bingwatchCanelVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                clickConfirm.confirm();
                CancelNewBingWatchDialog.this.dismiss();
            }
        });

        // Window set up at construction: bottom gravity, the dialogAnim animation style, and a
        // width of the screen minus 22 dp, which show() later replaces.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 22);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(params);

        return view;
    }

    @Override
    public void show() {
        // The width is set after super.show(), so the final width is the full display width from
        // getScreenWidth, replacing the narrower one set in getView.
        super.show();
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = getScreenWidth(context);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Casts the context to Activity, so the dialog must be built with an Activity; returns the
     * default display's width in pixels.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    public interface ClickConfirm {
        void confirm();
    }

    public void setClickConfirm(ClickConfirm clickConfirm) {
        this.clickConfirm = clickConfirm;
    }
}
