/*
 * Builds the player's title bar, with a back button and a title text, and fades it in and out with
 * 300 ms alpha animations. Tapping back calls the registered OnTitleViewListener, if there is one,
 * then passes the view to the auto-track helper. Visibility comes either from setVisible, which
 * uses the bar's own fades, or from showWithAnimation, which uses a passed animation and acts only
 * once the attached controller reports completion, so attachPlayer must come first.
 * setProgressVisible sets visibility opposite to its argument.
 */
package xyz.doikki.videoplayer.ui.teenager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.player.PlayerProxy;
import app.player.PlayerView;

import xyz.doikki.videoplayer.R;

public class TeenagerTitleView extends FrameLayout implements PlayerView {
    public PlayerProxy controller;
    public final LinearLayout container;
    public final TextView titleText;
    public OnTitleViewListener titleListener;
    /**
     * Fade-in and fade-out used by setVisible, created by each constructor with a 300 ms duration.
     */
    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public Handler handler;

    /**
     * Called when the back button is tapped, before the click is tracked.
     */
    public interface OnTitleViewListener {
        void onBackClick();
    }

    public void setOnTitleViewListener(OnTitleViewListener listener) {
        this.titleListener = listener;
    }

    /**
     * All three constructors inflate the same layout and set up the same back click and
     * animations, so a change to one must be copied to the others.
     */
    public TeenagerTitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.q, this, true);
        container = findViewById(R.id.M);
        ImageView backButton = findViewById(R.id.a);
        titleText = findViewById(R.id.L);
        // The listener is read at click time, so one set after construction is still used; with a
        // null listener the click is only tracked.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleListener != null) {
                    titleListener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(300);
        handler = new Handler();
    }

    /**
     * Same setup, used when the view is inflated from XML.
     */
    public TeenagerTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.q, this, true);
        container = findViewById(R.id.M);
        ImageView backButton = findViewById(R.id.a);
        titleText = findViewById(R.id.L);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleListener != null) {
                    titleListener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(300);
        handler = new Handler();
    }

    /**
     * Same setup, with a default style attribute.
     */
    public TeenagerTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.q, this, true);
        container = findViewById(R.id.M);
        ImageView backButton = findViewById(R.id.a);
        titleText = findViewById(R.id.L);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleListener != null) {
                    titleListener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(300);
        handler = new Handler();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // True hides the bar as INVISIBLE, which keeps its layout space, and false shows it.
        setVisibility(isVisible ? INVISIBLE : VISIBLE);
    }

    @Override
    public void showWithAnimation(boolean isChecked, Animation animation) {
        // Does nothing unless the controller reports completion; a controller must be attached
        // first, since it is read without a null check.
        if (!controller.isCompleted()) {
            return;
        }
        // Animates only on a GONE-to-VISIBLE or VISIBLE-to-GONE change, so repeated calls with the
        // same flag do nothing, and an INVISIBLE bar is left as it is either way.
        if (isChecked) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (animation != null) {
                    startAnimation(animation);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (animation != null) {
                    startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int duration, int position) {
    }

    @Override
    public void hideWithAnimation(boolean b, Animation animation) {
    }

    @Override
    public void attachPlayer(PlayerProxy controller) {
        // Stores the proxy that showWithAnimation reads.
        this.controller = controller;
    }

    @Override
    public void setInterceptTouch(boolean isInterceptTouch) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setRenderMode(int renderMode) {
    }

    @Override
    public void setFullScreen(boolean isLandscape) {
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Uses the same state checks as showWithAnimation but with the bar's own fades and no
     * completion check, so a bar left INVISIBLE by setProgressVisible(true) does not change for
     * either argument.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (showAnimation != null) {
                    startAnimation(showAnimation);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (hideAnimation != null) {
                    startAnimation(hideAnimation);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
