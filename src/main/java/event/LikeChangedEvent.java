package event;

/** Posted after a clip was liked (1) or unliked (0) in the clip player, so the discover feed updates. */
public class LikeChangedEvent {
    private final String ellatiaId;
    private final int liked;

    public LikeChangedEvent(String ellatiaId, int liked) {
        this.ellatiaId = ellatiaId;
        this.liked = liked;
    }

    public String getEllatiaId() {
        return ellatiaId;
    }

    public int getLiked() {
        return liked;
    }
}
