/*
 * Shows a bottom-sheet popup that offers a reward video. Confirming clears the fragment's
 * pending-reward flag, asks the fragment to play the reward video for the stored source, and then
 * closes the popup. The cancel and close buttons only dismiss it. onCreate also sizes the image
 * from the screen width, and every click is reported to the analytics helper.
 */
package com.velvitra.ellatia.model.welfare.popup;


import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.fragment.WelfareFragment;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.util2.ClickDebounce;

public class WelfareAdvertisingPopup extends BottomPopupView {
    public Context context;
    public WelfareFragment welfareFragment;
    /**
     * Held unchanged and passed to showRewardVideo when the user confirms.
     */
    public String source;

    public WelfareAdvertisingPopup(@NonNull Context context, WelfareFragment welfareFragment, String source) {
        super(context);
        this.context = context;
        this.welfareFragment = welfareFragment;
        this.source = source;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.R1;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_ok = (TextView) findViewById(R.id.Qc);
        TextView tv_cancel = findViewById(R.id.Pc);
        ImageView iv_close = findViewById(R.id.Rc);
        ImageView iv = findViewById(R.id.Oc);


        float marginDp = 70.0F;
        int marginPx = ScreenUtils.dpToPx(context, marginDp);

        // The image width is the screen width minus the 70dp margin. For example, if dpToPx
        // returns 210px on a 1080px-wide screen, the width is 870px.
        int width = ScreenUtils.getScreenWidth(context) - marginPx;

        // 图片宽度为屏幕宽度减去边距，高度按 312:400 的比例计算
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = width;
        // Integer math truncates the height, so 870 * 400 / 312 gives 1115. The width must be
        // assigned before this line because the height is derived from it.
        layoutParams.height = layoutParams.width * 400 / 312;
        iv.setLayoutParams(layoutParams);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickDebounce reports as a repeat is still tracked, but it skips the
                // reward flow, so the video is not requested twice.
                if (ClickDebounce.isRepeatClick(tv_ok)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The pending flag is cleared before the video is requested, and the popup is
                // dismissed only afterwards.
                welfareFragment.setRewardPendingFlag(false);
                welfareFragment.showRewardVideo(source);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
