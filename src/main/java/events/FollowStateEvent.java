package events;

/** Posted after a drama was chased ("1") or unchased ("0") from its details page. */
public class FollowStateEvent {
    private final String id;
    private final String state;

    public FollowStateEvent(String id, String state) {
        this.id = id;
        this.state = state;
    }
}
