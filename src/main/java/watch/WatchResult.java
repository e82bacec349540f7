package watch;

/**
 * The outcome of a chase (type 1) or un-chase (type 0) request from the recommend feed; message is
 * the server's text when it sent one.
 */
public class WatchResult {
    public final String videoId;
    public final int type;
    public final String message;
    public final boolean success;

    public WatchResult(String videoId, int type, boolean success) {
        this(videoId, type, null, success);
    }

    public WatchResult(String videoId, int type, String message, boolean success) {
        this.videoId = videoId;
        this.type = type;
        this.message = message;
        this.success = success;
    }
}
