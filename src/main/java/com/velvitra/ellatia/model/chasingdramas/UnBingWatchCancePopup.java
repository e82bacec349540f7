/*
 * Bottom toast confirming that bing-watch was cancelled; it closes on a tap of its layout or by
 * itself after three seconds. The CountDownTimer is kept in a field so that onDestroy can cancel
 * it. Unlike the success toast, it posts no events.
 */
package com.velvitra.ellatia.model.chasingdramas;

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
        LinearLayout unBingWatchCencel = findViewById(R.id.unbingwatch_toast_ll);
        unBingWatchCencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs for 3000 ms with 1000 ms ticks; the tick handler is empty, so only onFinish does
        // anything.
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
       // Stops a timer that is still pending so that its onFinish does not call dismiss after the
       // popup is torn down.
       countDownTimer.cancel();
    }
}
