/*
 * Shows a bottom toast after a bing-watch action succeeds, and the toast closes itself after two
 * seconds unless the user acts first. onCreate wires two taps and starts a CountDownTimer kept in
 * a field. The go-to-look tap cancels that timer, posts a BingWatchGoToLookEventBus with true and
 * opens MainActivity, while the timer's own finish posts false, so subscribers learn which path
 * was taken. onDestroy cancels the same timer.
 */
package com.velvitra.ellatia.model.chasingdramas;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.home.bingwatch.event.BingWatchGoToLookEventBus;
import com.velvitra.ellatia.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class BingWatchSuccessPopup extends BottomPopupView {

   private CountDownTimer countDownTimer;

    public BingWatchSuccessPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bingwatch_toast;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout bingWatchGoToLookLayout = findViewById(R.id.bingWatchGotoLook);
        LinearLayout bingWatchToastLinearLayoutBottom = findViewById(R.id.bingWatchToastLinearLayoutBottom);
        // Tapping the bottom strip only dismisses; this listener posts no event of its own.
        bingWatchToastLinearLayoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bingWatchGoToLookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts true before opening MainActivity; the timer is cancelled and the popup
                // dismissed, so no false event follows.
                countDownTimer.cancel();
                EventBus.getDefault().post(new BingWatchGoToLookEventBus(true));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                getActivity().startActivity(intent);
                dismiss();
            }
        });
        // Runs for 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts, about two
        // seconds after onCreate.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // False marks the timeout path, where the user did not tap go-to-look before the
                // timer ran out.
                EventBus.getDefault().post(new BingWatchGoToLookEventBus(false));
                dismiss();
            }
        }.start();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
