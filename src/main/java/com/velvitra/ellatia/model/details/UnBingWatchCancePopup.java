/*
 * Bottom popup shown after binge-watch is cancelled, closing itself on a tap of its main area or
 * after three seconds. The timer is started in onCreate and cancelled in onDestroy. Unlike the
 * success popup, it posts no events and only dismisses.
 */
package com.velvitra.ellatia.model.details;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;

public class UnBingWatchCancePopup extends BottomPopupView {

    private CountDownTimer countDownTimer;
    public UnBingWatchCancePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.unbingwatch_toast;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout linearLayout =findViewById(R.id.unbingwatch_toast_ll);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only the three-second onFinish does work. onTick is empty, so the one-second interval
        // has no visible effect.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops onFinish from calling dismiss on a popup that has
        // already been destroyed.
        countDownTimer.cancel();
    }
}
