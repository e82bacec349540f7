package chase;

/** Posted when a drama was chased (1) or unchased (0) outside the player. */
public class PlayChaseEvent {

    private final String dramaId;
    private final int chaseState;

    public PlayChaseEvent(String dramaId, int chaseState) {
        this.dramaId = dramaId;
        this.chaseState = chaseState;
    }

    public String getDramaId() {
        return dramaId;
    }

    public int getChaseState() {
        return chaseState;
    }
}
