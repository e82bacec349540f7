package event;

/**
 * Result of a chase change in the player: type 1 chased, 0 unchased; message is the server's
 * reply to a successful chase, when it sent one.
 */
public class UnbindResult {

    public final String videoId;
    public final int type;
    public final boolean success;
    public final String message;

    public UnbindResult(String videoId, int type, boolean success) {
        this(videoId, type, success, null);
    }

    public UnbindResult(String videoId, int type, boolean success, String message) {
        this.videoId = videoId;
        this.type = type;
        this.success = success;
        this.message = message;
    }
}
