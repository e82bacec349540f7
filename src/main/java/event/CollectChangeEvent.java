package event;

/** Posted after chase-list entries were added ("1") or removed ("0"); ids are the videos concerned. */
public class CollectChangeEvent {
    private final String id;
    private final String state;
    private final java.util.ArrayList<Long> ids;

    public CollectChangeEvent(String id, String state, java.util.ArrayList<Long> ids) {
        this.id = id;
        this.state = state;
        this.ids = ids;
    }

    public java.util.ArrayList<Long> getIds() {
        return ids;
    }
}
