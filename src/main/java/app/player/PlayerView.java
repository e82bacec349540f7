/*
 * Contract for a player's view layer. The view receives the PlayerProxy through attachPlayer and
 * is told about play-state, size and full-screen changes. It shows or hides with an Animation, and
 * onBufferUpdate and release default to no-ops.
 */
package app.player;

import android.view.View;
import android.view.animation.Animation;

public interface PlayerView {

    View getView();

    void onSizeChanged(int duration, int position);

    default void onBufferUpdate(int percent) {

    }

    void setRenderMode(int renderMode);

    void setFullScreen(boolean full);

    void onPlayStateChanged(int playState);

    void attachPlayer(PlayerProxy player);

    void setInterceptTouch(boolean interceptTouch);

    void setProgressVisible(boolean visible);

    void showWithAnimation(boolean immediate, Animation animation);

    void hideWithAnimation(boolean immediate, Animation animation);

    default void release() {
    }
}
