/*
 * Shows a drama's cover, title, free label and collapsible introduction as an overlay that also
 * serves as a PlayerView. Both constructors inflate the same layout, wire a debounced cover click
 * to DramaDetailsListener, and tie the introduction's expand state to a fade of detailsPanel: it
 * is shown when expanded and hidden when collapsed. Most player callbacks only switch this view
 * between INVISIBLE and VISIBLE. The width given to setIntroWidth lasts only until the deferred
 * step started by setItroduce replaces it.
 */
package xyz.doikki.videoplayer.ui.teenager;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import app.player.PlayerProxy;
import app.player.PlayerView;


import xyz.doikki.videoplayer.R;
import xyz.doikki.videoplayer.ui.custom.CornerImageView;
import xyz.doikki.videoplayer.ui.custom.expandtext.CollapseTextViewUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.RequestBuilder;
import app.util2.ClickDebounce;

public class TeenagerDetailsView extends FrameLayout implements PlayerView {

    /**
     * Faded in and out by the introduction's expand callback.
     */
    public View detailsPanel;

    public CornerImageView coverImage;

    public TextView titleText;

    public CollapseTextViewUtil introText;

    public TextView freeLabel;

    public DramaDetailsListener dramaListener;

    /**
     * The player passed to the last attachPlayer call; its isShowing value sets the visibility at
     * attach time.
     */
    public PlayerProxy info;

    /**
     * The layout must be inflated before the findViewById calls, because the listeners below
     * assume that these child ids exist in it.
     */
    public TeenagerDetailsView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.f, this, true);
        detailsPanel = findViewById(R.id.k0);

        coverImage = findViewById(R.id.k);
        titleText = findViewById(R.id.g0);
        introText = findViewById(R.id.T);
        freeLabel = findViewById(R.id.h0);

        coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated click inside the debounce window is still reported to tracking, but
                // it is not passed to the listener.
                if (ClickDebounce.isRepeatClick(coverImage)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (dramaListener != null){
                    dramaListener.onCoverClick();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Fires on every updateText that renders, including the first collapsed one, so
        // detailsPanel is faded out once the introduction is first laid out.
        introText.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                if (isExpand){
                    showWithFade(detailsPanel);
                }else{
                    hideWithFade(detailsPanel);
                }
            }
        });
    }

    /**
     * Same setup as the one-argument constructor; attrs go only to the superclass.
     */
    public TeenagerDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.f, this, true);
        detailsPanel = findViewById(R.id.k0);

        coverImage = findViewById(R.id.k);
        titleText = findViewById(R.id.g0);
        introText = findViewById(R.id.T);
        freeLabel = findViewById(R.id.h0);

        coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebounce.isRepeatClick(coverImage)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (dramaListener != null){
                    dramaListener.onCoverClick();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        introText.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                if (isExpand){
                    showWithFade(detailsPanel);
                }else{
                    hideWithFade(detailsPanel);
                }
            }
        });
    }

    /**
     * The logic is inverted: this view hides while progress is visible, and INVISIBLE keeps its
     * space in the layout.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setRenderMode(int aspectRatio) {

    }

    /**
     * The animation starts before the visibility is set, so a GONE view becomes visible and fades
     * in from transparent over 500 ms.
     */
    public void showWithFade(View view) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        view.startAnimation(fadeIn);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The view stays visible during the 500 ms fade and is set to GONE only when the animation
     * ends.
     */
    public void hideWithFade(View view) {
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeOut);
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        setVisibility(isFullScreen ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onSizeChanged(int duration, int position) {

    }

    /**
     * info must be non-null; the view hides while the player reports that it is showing.
     */
    @Override
    public void attachPlayer(PlayerProxy info) {
        this.info = info;
        setVisibility(info.isShowing() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void showWithAnimation(boolean isInterceptTouch, Animation animation) {

    }

    /**
     * Unlike showWithAnimation, which does nothing, this sets visibility from isInterceptTouch and
     * starts the given animation on the whole view, so animation must be non-null.
     */
    @Override
    public void hideWithAnimation(boolean isInterceptTouch, Animation animation) {
        setVisibility(isInterceptTouch ? View.INVISIBLE : View.VISIBLE);
        startAnimation(animation);
    }

    @Override
    public void setInterceptTouch(boolean isInterceptTouch) {

    }

    /**
     * Passes the width straight to introText, where the next rendering reads it as viewWidth.
     */
    public void setIntroWidth(int width){
        introText.setViewWidth(width);
    }

    public void setCover(String coverPically){
        // Rounds the corners by 10 pixels; the same placeholder image is shown while loading, on
        // error and when the URL is null.
        RequestOptions optionalTransform = RequestOptions.bitmapTransform(new RoundedCorners(10));
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load(coverPically)
                .apply(optionalTransform)
                .placeholder(R.mipmap.j);
        requestBuilder.error(R.mipmap.j)
                .fallback(R.mipmap.j)
                .into(coverImage);

    }

    public void setFree(boolean free){
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        freeLabel.setVisibility(free ? View.VISIBLE : View.INVISIBLE);
    }

    public void setItroduce(String content){
        // Null or empty content is ignored, so the previous introduction stays on screen.
        if (!TextUtils.isEmpty(content)){
            introText.setFoldText(content);
        }
    }

    public void setOnDramaDetailsListener(DramaDetailsListener dramaListener){
        this.dramaListener = dramaListener;
    }

    public void setVideoName(String name){
        titleText.setText(name);
    }

    public interface DramaDetailsListener {
        void onCoverClick();
    }

}
