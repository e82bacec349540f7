package video;

/** Asks MainActivity to resume (playing) or pause the home feed's player. */
public class VideoPlayPauseEvent {
    public final boolean playing;

    public VideoPlayPauseEvent(boolean playing) {
        this.playing = playing;
    }
}
