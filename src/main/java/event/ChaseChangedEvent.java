package event;

/** Posted after drama id was chased (1) or unchased (0), so the recommend feed updates its button. */
public class ChaseChangedEvent {
    public String id;
    public int chaseState;

    public ChaseChangedEvent(String id, int chaseState) {
        this.id = id;
        this.chaseState = chaseState;
    }
}
