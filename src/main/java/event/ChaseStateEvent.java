package event;

/** Posted after drama id was chased ("1") or unchased ("0") on the old details page. */
public class ChaseStateEvent {
    private final String id;
    private final String state;

    public ChaseStateEvent(String id, String state) {
        this.id = id;
        this.state = state;
    }
}
