package event;

/** Posted after chase-list entries were added ("1") or removed ("0"); ids are the videos concerned. */
public class CollectChangeEvent {
    private final String id;
    private final String state;
    private final java.util.List<Long> ids;

    public CollectChangeEvent(String id, String state, java.util.List<Long> ids) {
        this.id = id;
        this.state = state;
        this.ids = ids;
    }

    public String getId() {
        return id;
    }
    public String getStatus() {
        return state;
    }
    public java.util.List<Long> getIds() {
        return ids;
    }
}
