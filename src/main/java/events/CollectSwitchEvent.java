package events;

/** Asks the chase list to leave (true) its edit mode. */
public class CollectSwitchEvent {
    private final boolean collect;

    public CollectSwitchEvent(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }
}
