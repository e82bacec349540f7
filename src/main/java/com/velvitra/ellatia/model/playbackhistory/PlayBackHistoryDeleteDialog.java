/*
 * Shows a bottom-anchored confirmation dialog for deleting playback history. The constructor
 * inflates the layout, wires the two buttons and sets the window's gravity, animation and an
 * initial width. The cancel button only dismisses the dialog; the verify button calls the
 * ClickConfirm callback and then dismisses it. setClickConfirm must be called before verify is
 * tapped. show() widens the window to the full screen width, which it reads by casting the context
 * to an Activity.
 */
package com.velvitra.ellatia.model.playbackhistory;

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

public class PlayBackHistoryDeleteDialog extends Dialog {

    private Context context;

    private ClickConfirm clickConfirm;

    public PlayBackHistoryDeleteDialog(Context context) {
        super(context, R.style.CustomProgressDialog1);
        this.context = context;
        setContentView(getView());
    }

    /**
     * Runs from the constructor, so the window attributes are set before the dialog is ever shown.
     * The width is the screen width minus 22dp: on a 1080 px screen at density 3 that is 1080 - 66
     * = 1014 px.
     */
    private View getView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.playback_history_delete_dialog, null);
        TextView playbackHistoryDeleteDialogVerify = inflate.findViewById(R.id.playbackHistoryDeleteDialogVerify);
        TextView playbackHistoryDeleteDialogCancel = inflate.findViewById(R.id.playbackHistoryDeleteDialogCancel);

        playbackHistoryDeleteDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        playbackHistoryDeleteDialogVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so it runs while the dialog is still
                // showing.
                clickConfirm.confirm();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int windowWidth = ScreenUtils.getScreenWidth(context);
        int dp = ScreenUtils.dpToPx(context, 22);
        lp.width = windowWidth - dp;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
        return inflate;
    }

    /**
     * Throws a ClassCastException if the context passed to the constructor is not an Activity.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void show() {
        super.show();
        // The width is applied after super.show() and replaces the 22dp-narrower width set during
        // construction with the full screen width.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = getScreenWidth(context);
        getWindow().setAttributes(params);
    }

    public interface ClickConfirm {
        void confirm();
    }

    public void setClickConfirm(ClickConfirm clickConfirm) {
        this.clickConfirm = clickConfirm;
    }
}
