/*
 * Shows a centered XPopup dialog holding a PAG animation view. When the popup is created, it loads
 * up_video.pag from the app's assets, sets its repeat count and starts playback.
 */
package com.velvitra.ellatia.ellatia.beginner;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;

import org.libpag.PAGImageView;

public class BeginnerSlideUpVideo extends CenterPopupView {
    public RelativeLayout container;

    public BeginnerSlideUpVideo(@NonNull Context context, RelativeLayout container) {
        super(context);
        this.container = container;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.i0;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PAGImageView pagImageView = findViewById(R.id.Q);
        pagImageView.setPath("assets://up_video.pag");
        pagImageView.setRepeatCount(-1);
        pagImageView.play();
    }


}
