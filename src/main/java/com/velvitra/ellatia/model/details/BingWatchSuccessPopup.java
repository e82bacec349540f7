/*
 * Bottom popup that confirms a binge-watch action and closes itself in one of three ways. Tapping
 * the outer area only dismisses it. Tapping the look area stops the timer, posts a true event,
 * opens the main activity and dismisses. If neither is tapped, a two-second timer posts a false
 * event and dismisses, so listeners learn which way the popup ended.
 */
package com.velvitra.ellatia.model.details;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class BingWatchSuccessPopup extends BottomPopupView {
    public BingWatchSuccessPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bingwatch_toast;
    }

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout linearLayout =findViewById(R.id.bingwatch_toast_ll);
        LinearLayout looklinearLayout =findViewById(R.id.bingwatch_look);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        looklinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Intent intent = new Intent(getActivity(), MainActivity.class);
                 // The timer is cancelled first so that its onFinish cannot post a false event
                 // after the true one has been sent.
                 countDownTimer.cancel();
                 EventBus.getDefault().post(new BingWatchEventBus(true));
                getActivity().startActivity(intent);
                dismiss();
            }
        });
        // The two-second total with a one-second interval and an empty onTick means only the final
        // onFinish callback does any work.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A false flag marks a timeout close, as distinct from the true flag posted by the
                // look tap.
                EventBus.getDefault().post(new BingWatchEventBus(false));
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
        // Cancelling here stops a pending onFinish from posting an event or dismissing after the
        // popup is destroyed.
        countDownTimer.cancel();
    }
}
