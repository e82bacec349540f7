// Stand-in for the video player fork's StandardVideoController
// (xyz.doikki.videoplayer.videocontroller), which no registry serves: the served
// GestureVideoController with the fork's switches the players set. A single tap's own show/hide of
// the controls can be turned off (the tap is still reported to the listener, with whether the
// screen stands cleared, so the page brings its controls back); a long press plays at double speed
// until the finger lifts (unless turned off), then the speed before comes back; clear-screen mode
// is handed to each of the fork's control views (hideWithAnimation(clear, anim)), which hides
// itself or stays; gestures are reported to the listener. The fork's own control views
// (app.player.PlayerView) are added with k / addControlComponent(view, isPrivate) and get a
// PlayerProxy over the video view and this controller; I() removes every component, z() lets go of
// them when the page closes. While the video plays the progress ticks to the components (the fork's
// views take it as onSizeChanged(duration, position)).
package xyz.doikki.videoplayer.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.player.PlaybackControls;
import app.player.PlaybackEngine;
import app.player.PlayerProxy;
import app.player.PlayerView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.player.VideoView;

public class StandardVideoController extends GestureVideoController implements PlaybackControls {

    /** Gestures on the player, told to the page. */
    public interface OnVideoGestureListener {
        /** A single tap on the video; screenCleared: the controller's clear-screen mode is on. */
        default void onSingleTap(boolean screenCleared) {}

        default void onDoubleTap() {}

        /** True when a long press starts double speed, false when it ends. */
        default void onLongPressSpeed(boolean speeding) {}
    }

    private static final float LONG_PRESS_SPEED = 2f;

    private OnVideoGestureListener gestureListener;
    private boolean pressSingleDisabled;
    private boolean longPressSpeed = true;
    private boolean speeding;
    private float speedBefore = 1f;
    private boolean clearScreen;
    private MediaPlayerControl player;

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setOnVideoGestureListener(OnVideoGestureListener listener) {
        gestureListener = listener;
    }

    /** true: a single tap does not show/hide the controls itself (the listener still hears it). */
    public void setPressSingleDisabled(boolean disabled) {
        pressSingleDisabled = disabled;
    }

    /** false: a long press does not speed playback up. */
    public void setLongPressSpeed(boolean enabled) {
        longPressSpeed = enabled;
    }

    /** true clears the screen, false brings it back; each of the fork's control views decides. */
    public void setClearScreen(boolean clear) {
        clearScreen = clear;
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component.getView() instanceof PlayerView) {
                Animation anim = new AlphaAnimation(clear ? 1f : 0f, clear ? 0f : 1f);
                anim.setDuration(300);
                ((PlayerView) component.getView()).hideWithAnimation(clear, anim);
            }
        }
    }

    public boolean isClearScreen() {
        return clearScreen;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onSingleTap(clearScreen);
        }
        if (pressSingleDisabled) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onDoubleTap();
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (!longPressSpeed || mControlWrapper == null || !mControlWrapper.isPlaying()) {
            return;
        }
        speeding = true;
        speedBefore = mControlWrapper.getSpeed();
        mControlWrapper.setSpeed(LONG_PRESS_SPEED);
        if (gestureListener != null) {
            gestureListener.onLongPressSpeed(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (speeding && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            speeding = false;
            mControlWrapper.setSpeed(speedBefore);
            if (gestureListener != null) {
                gestureListener.onLongPressSpeed(false);
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        player = mediaPlayer;
        super.setMediaPlayer(mediaPlayer);
    }

    public void k(IControlComponent component, boolean isPrivate) {
        addControlComponent(component, isPrivate);
    }

    public void k(PlayerView view, boolean isPrivate) {
        addControlComponent(view, isPrivate);
    }

    /** Adds one of the fork's control views; it gets the player once the video view is set. */
    public void addControlComponent(PlayerView view, boolean isPrivate) {
        addControlComponent(new IControlComponent() {
            @Override
            public void attach(ControlWrapper controlWrapper) {
                if (controlWrapper != null && player instanceof PlaybackEngine) {
                    view.attachPlayer(new PlayerProxy((PlaybackEngine) player, StandardVideoController.this));
                }
            }

            @Override
            public View getView() {
                return view.getView();
            }

            @Override
            public void onVisibilityChanged(boolean isVisible, Animation anim) {
                if (isVisible) {
                    view.showWithAnimation(false, anim);
                } else {
                    view.hideWithAnimation(false, anim);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                view.onPlayStateChanged(playState);
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                view.setFullScreen(playerState == VideoView.PLAYER_FULL_SCREEN);
            }

            /** The fork's views take the progress tick (duration, position) as onSizeChanged. */
            @Override
            public void setProgress(int duration, int position) {
                view.onSizeChanged(duration, position);
            }

            @Override
            public void onLockStateChanged(boolean isLocked) {}
        }, isPrivate);
    }

    /** The progress ticks while the video plays. */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_PLAYING) {
            startProgress();
        } else if (playState != VideoView.STATE_BUFFERING && playState != VideoView.STATE_BUFFERED) {
            stopProgress();
        }
    }

    /** Removes every control component before the next page's are added. */
    public void I() {
        removeAllControlComponent();
    }

    public void N(boolean clear) {
        setClearScreen(clear);
    }

    /** The page is closing: drops the components and stops the timers. */
    public void z() {
        stopProgress();
        stopFadeOut();
        removeAllControlComponent();
    }

    @Override
    public void setControlsVisible(boolean visible) {
        setClearScreen(!visible);
    }

    @Override
    public void hideControls() {
        hide();
    }

    @Override
    public void updatePlayState(int state) {
        setPlayState(state);
    }

    @Override
    public void showControls() {
        show();
    }

    /** A drag ended: the controls hide again after the timeout. */
    @Override
    public void resetControls() {
        startFadeOut();
    }

    /** A drag started: the controls stay up. */
    @Override
    public void resetTimer() {
        stopFadeOut();
    }

    /** While seeking by drag the progress is not refreshed from the player. */
    @Override
    public void setFastForward(boolean seeking) {
        if (seeking) {
            stopProgress();
        } else {
            startProgress();
        }
    }
}
