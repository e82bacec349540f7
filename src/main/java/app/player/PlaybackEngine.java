/*
 * Operations on a media engine: prepare, start, pause, stop and release, plus seeking, speed and
 * mute, and queries for position, duration, buffering and completion.
 */
package app.player;

public interface PlaybackEngine {

    void setMuted(boolean muted);

    boolean isCompleted();

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    float getSpeed();

    void prepare();

    boolean isPlaying();

    void pause(boolean userPaused);

    void release();

    void seekTo(long timeMs);

    void setSpeed(float speed);

    void start();

    void stop();
}
