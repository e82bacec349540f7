/*
 * Shows a payment panel, hidden at construction, with the per-episode price, the balance, a notice
 * line, a hint line and a free-VIP button. Taps on the notice, hint and free-VIP views go to an
 * optional PaymentListener and are always tracked. The free-VIP button and the hint are linked.
 * Non-empty free-VIP content hides the hint, and setHintText does nothing while the free-VIP
 * button is not GONE. Call order therefore matters: set the free-VIP state before the hint.
 * attachPlayer only stores the proxy, and the other player callbacks do nothing.
 */
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.player.PlayerProxy;
import app.player.PlayerView;


import xyz.doikki.videoplayer.R;
import xyz.doikki.videoplayer.ui.custom.GradientStrokeTextView;
import com.velvitra.ellatia.utils.EmptyChecker;

public class PaymentView extends LinearLayout implements
        PlayerView {
    public PlayerProxy stateController;
    public TextView priceEpisodeView;
    public TextView balanceView;
    public TextView noticeView;
    public TextView hintView;
    public GradientStrokeTextView freeGetVipView;
    public PaymentListener paymentListener;

    public PaymentView(Context context) {
        this(context, null);
    }

    /**
     * Starts GONE and clickable, so the host must show it. The three-argument constructor repeats
     * this setup line for line, so any change here must be copied there.
     */
    public PaymentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // The children are looked up only after inflating into this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.k, this,
                true);
        priceEpisodeView = (TextView) findViewById(R.id.V);
        balanceView = (TextView) findViewById(R.id.P);
        noticeView = (TextView) findViewById(R.id.W);
        hintView = (TextView) findViewById(R.id.N);
        freeGetVipView = (GradientStrokeTextView) findViewById(R.id.Q);
        noticeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the tap is tracked either way.
                if (paymentListener != null) {
                    paymentListener.onNoticeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        hintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onHintClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        freeGetVipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onFreeVipClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Makes the panel consume taps on its empty area instead of passing them to views
        // underneath.
        setClickable(true);
    }

    /**
     * Same setup as the two-argument constructor, but passes defStyleAttr to the superclass.
     */
    public PaymentView(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.k, this,
                true);
        priceEpisodeView = (TextView) findViewById(R.id.V);
        balanceView = (TextView) findViewById(R.id.P);
        noticeView = (TextView) findViewById(R.id.W);
        hintView = (TextView) findViewById(R.id.N);
        freeGetVipView = (GradientStrokeTextView) findViewById(R.id.Q);
        noticeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onNoticeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        hintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onHintClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        freeGetVipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onFreeVipClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setClickable(true);
    }

    /**
     * One callback for each tappable view: notice, hint and free-VIP.
     */
    public interface PaymentListener {
        void onNoticeClick(); //点击了通知
        void onHintClick();
        void onFreeVipClick();   //点击了限免
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void attachPlayer(PlayerProxy controller) {
        // Only stores the proxy; unlike the other overlay views, this panel does not change its
        // visibility on attach.
        this.stateController = controller;
    }

    @Override
    public void setProgressVisible(boolean isProgress) {

    }

    @Override
    public void showWithAnimation(boolean isPortrait, Animation animation) {

    }

    @Override
    public void setFullScreen(boolean fullScreen) {

    }



    @Override
    public void setInterceptTouch(boolean interceptTouch) {

    }

    @Override
    public void onSizeChanged(int duration, int position) {

    }

    @Override
    public void hideWithAnimation(boolean isPortrait, Animation animation) {

    }

    @Override
    public void setRenderMode(int renderMode) {

    }

    public void setBalance(int balance){
        // Shown as plain decimal digits, for example 120 becomes "120", with no unit or separator.
        balanceView.setText(String.valueOf(balance));
    }
    public void setFreeGetVipContent(String content){
        // Non-empty content shows the free-VIP button with that text and hides the hint. Empty
        // content hides only the button and leaves the hint as it was.
        if (EmptyChecker.isNotEmpty(content)){
            freeGetVipView.setVisibility(VISIBLE);
            freeGetVipView.setText(content);
            hintView.setVisibility(GONE);
        }else {
            freeGetVipView.setVisibility(GONE);
        }
    }

    public void setOnPaymentListener(PaymentListener listener){
        paymentListener = listener;
    }

    public void setPriceEpisode(int priceEpisode){
        // Shown as plain digits, the same way as setBalance.
        priceEpisodeView.setText(String.valueOf(priceEpisode));
    }
    public void setVisibilityFreeGetVip(boolean canFreeGet){
        // Toggles only the button. Unlike setFreeGetVipContent, it neither sets text nor hides the
        // hint.
        freeGetVipView.setVisibility(canFreeGet ? VISIBLE : GONE);
    }
    public void setHintText(boolean visibility,String content){
        // Acts only while the free-VIP button is GONE. For example, after
        // setFreeGetVipContent("x"), a call to setHintText(true, "y") leaves the hint hidden.
        if (freeGetVipView.getVisibility() == GONE){
            hintView.setVisibility(visibility ? VISIBLE : GONE);
            // Empty or null content keeps the previous text, so only the visibility changes.
            if (!TextUtils.isEmpty(content)){
                hintView.setText(content);
            }
        }
    }
    public void setNoticeText(boolean visibility,String content){
        // The notice does not depend on the free-VIP button. Empty content keeps the previous text
        // here too.
        noticeView.setVisibility(visibility ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(content)){
            noticeView.setText(content);
        }
    }

}
