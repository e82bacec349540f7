/*
 * Load-more footer for SmartRefreshLayout, made of a PAG animation and a status text from
 * layout_custom_refresh_footer. The refresh layout drives it. onStateChanged starts the animation
 * on Loading, and onFinish pauses it. setNoMoreData switches between the no-more text with the
 * image hidden and the loading text with the animation restarted.
 */
package com.velvitra.ellatia.model.util;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;


import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.libpag.PAGImageView;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class CustomRefreshFooter extends SimpleComponent implements RefreshFooter {

    public PAGImageView loadingImage;
    public TextView noMoreText;


    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout to the footer itself; iv_loading
        // and tv_footer must be in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_refresh_footer, this);
        loadingImage = view.findViewById(R.id.iv_loading);
        noMoreText = view.findViewById(R.id.tv_footer);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        Log.e("wyyyy", "setNoMoreData=" + noMoreData);
        if (noMoreData) {
            noMoreText.setText(R.string.footer_no_more);
            // Hiding the image here is undone by startLoadingAnimation, which sets it visible
            // again.
            loadingImage.setVisibility(GONE);
        } else {
            startLoadingAnimation();
            noMoreText.setText(R.string.footer_loading);
        }
        // Returning true reports that this footer handles the no-more-data state.
        return true;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stopLoadingAnimation();
        // Pausing freezes the current frame without hiding the image; 500 is the delay in
        // milliseconds the layout waits before closing the footer.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.e("wyyyy", "newState=" + newState);
        // Only Loading is handled; other states leave the text and animation as they are.
        switch (newState) {
            case Loading:
                noMoreText.setText(R.string.footer_loading);
                startLoadingAnimation();
                break;
        }
    }

    public final void startLoadingAnimation() {
        loadingImage.setPath("assets://load.pag");
        loadingImage.setRepeatCount(-1);
        loadingImage.play();
        loadingImage.setVisibility(VISIBLE);
    }

    public final void stopLoadingAnimation() {
        loadingImage.pause();
    }
}
