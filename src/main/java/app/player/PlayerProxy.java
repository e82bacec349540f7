/*
 * Combines a playback engine and a controls layer behind one object that implements both
 * interfaces, and forwards each call unchanged to the matching delegate. Only two pieces of state
 * live here. playingState is refreshed whenever updatePlayState runs, and paused changes only
 * through setPaused. togglePlayback decides between pause and start from the engine's own playing
 * flag. Views receive this object through PlayerView.attachPlayer.
 */
package app.player;

import android.util.Log;

import androidx.annotation.NonNull;

public class PlayerProxy implements PlaybackEngine, PlaybackControls {

    /**
     * Both delegates are fixed at construction, and each engine-side method calls straight into
     * engine with no state checks of its own.
     */
    public final PlaybackEngine engine;
    public final PlaybackControls controls;

    /**
     * True only while the last state passed to updatePlayState was 3; it is not derived from
     * engine.isPlaying().
     */
    public boolean playingState;
    /**
     * Only setPaused writes this field and only isPaused reads it, so setting it neither pauses
     * nor resumes the engine.
     */
    public boolean paused;

    public PlayerProxy(@NonNull PlaybackEngine engine, @NonNull PlaybackControls controls) {
        this.engine = engine;
        this.controls = controls;
    }

    @Override
    public void setControlsVisible(boolean visible) {
        controls.setControlsVisible(visible);
    }

    @Override
    public void setMuted(boolean muted) {
        engine.setMuted(muted);
    }

    @Override
    public boolean isLocked() {
        return controls.isLocked();
    }

    @Override
    public boolean isShowing() {
        return controls.isShowing();
    }

    @Override
    public boolean isCompleted() {
        return engine.isCompleted();
    }

    @Override
    public void hideControls() {
        controls.hideControls();
    }

    @Override
    public void updatePlayState(int state) {
        // The controls are updated first and the flag second; for example, updatePlayState(3) sets
        // playingState to true and any other value clears it.
        controls.updatePlayState(state);
        playingState = state == 3;
    }

    @Override
    public int getBufferedPercentage() {
        return engine.getBufferedPercentage();
    }

    @Override
    public long getCurrentPosition() {
        return engine.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return engine.getDuration();
    }

    @Override
    public float getSpeed() {
        return engine.getSpeed();
    }

    @Override
    public void prepare() {
        engine.prepare();
    }

    @Override
    public void showControls() {
        controls.showControls();
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public void resetControls() {
        controls.resetControls();
    }

    @Override
    public void pause(boolean userPaused) {
        engine.pause(userPaused);
    }

    @Override
    public void release() {
        engine.release();
    }

    @Override
    public void resetTimer() {
        controls.resetTimer();
    }

    public boolean isPlayingState() {
        return playingState;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;

    }

    /**
     * The choice depends only on engine.isPlaying(), not on playingState or paused. userPaused is
     * passed only to pause.
     */
    public void togglePlayback(boolean userPaused) {
        if (isPlaying()){
            Log.e("wyyyy","播放和暂停pause");
            pause(userPaused);
        }else {
            Log.e("wyyyy","播放和暂停start");

            start();
        }
    }

    @Override
    public void seekTo(long timeMs) {
        engine.seekTo(timeMs);
    }

    @Override
    public void setFastForward(boolean fastForward) {
        controls.setFastForward(fastForward);
    }

    @Override
    public void setSpeed(float speed) {
        engine.setSpeed(speed);
    }

    @Override
    public void start() {
        engine.start();
    }

    @Override
    public void stop() {
        engine.stop();
    }

}
