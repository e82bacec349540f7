package event;

/** Posted by the player after a chase result for a drama; type is the chase state it reported. */
public class UnlockEvent {

    private final String videoId;
    private final String type;

    public UnlockEvent(String videoId, String type) {
        this.videoId = videoId;
        this.type = type;
    }
}
