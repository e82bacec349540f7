package event;

/** Posted after an actor was followed (cared 1) or unfollowed (0), so other feeds update. */
public class FollowChangedEvent {
    private final String actorId;
    private final int cared;

    public FollowChangedEvent(String actorId, int cared) {
        this.actorId = actorId;
        this.cared = cared;
    }

    public String getActorId() {
        return actorId;
    }

    public int getCared() {
        return cared;
    }
}
