/*
 * Operations on a player's control layer: visibility, lock and showing queries, play-state
 * updates, timer reset and fast-forward.
 */
package app.player;

public interface PlaybackControls {

    void setControlsVisible(boolean visible);

    boolean isLocked();

    boolean isShowing();

    void hideControls();

    void updatePlayState(int state);

    void showControls();

    void resetControls();

    void resetTimer();

    void setFastForward(boolean fastForward);
}
