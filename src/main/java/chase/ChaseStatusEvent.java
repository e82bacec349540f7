package chase;

/** Posted after a drama was chased ("1") or unchased ("0"); videoId is set when the sender knows it. */
public class ChaseStatusEvent {
    private final String videoId;
    private final String chaseState;

    public ChaseStatusEvent(String chaseState) {
        this(null, chaseState);
    }

    public ChaseStatusEvent(String videoId, String chaseState) {
        this.videoId = videoId;
        this.chaseState = chaseState;
    }
}
