package event;

/** Asks the theater tab to reload; forceRefresh reloads even when data is already there. */
public class RefreshTheatersEvent {
    private final boolean forceRefresh;

    public RefreshTheatersEvent(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
