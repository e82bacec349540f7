/*
 * A dialog anchored at the bottom of the screen and built from the popup_cancel_bingwatch layout.
 * It has one button that just closes it and one that calls a caller-supplied ClickConfirm and then
 * closes it. The constructor inflates the content, wires both buttons and sets an initial window
 * width. show then widens the window to the full display width. setClickConfirm has to be called
 * before the confirm button can be tapped, because the handler calls clickConfirm directly.
 */
package com.velvitra.ellatia.view.theaternew;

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

public class CancelBingWatchDialog extends Dialog {

    private Context context;
    public interface   ClickConfirm{
        void confirm();
    }

    private ClickConfirm clickConfirm;

    public CancelBingWatchDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        // Must be set before setContentView, because getView inflates the layout and measures the
        // screen with this context.
        this.context=context;
        setContentView(getView());


    }

    private View getView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_cancel_bingwatch, null);
        TextView bingwatchCanelOff = inflate.findViewById(R.id.bingwatchCanelOff);

        TextView verify = inflate.findViewById(R.id.bingwatchCanelVerify);

        bingwatchCanelOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setClickConfirm to have been called first; the listener runs before the
                // dialog is dismissed.
                clickConfirm.confirm();
                dismiss();


            }
        });





        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Initial width is the screen width less 22dp, both computed by ScreenUtils; show later
        // overwrites it.
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 22);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogAnim);

        win.setAttributes(params);
        return inflate;


    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so the full width replaces the narrower width that getView set.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = getScreenWidth(context);
        getWindow().setAttributes(lp);
    }

    /**
     * Casts context to Activity, so an Activity context is required or this throws
     * ClassCastException; the result is the default display's width in pixels.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setClickConfirm(ClickConfirm clickConfirm) {
        this.clickConfirm = clickConfirm;
    }
}
