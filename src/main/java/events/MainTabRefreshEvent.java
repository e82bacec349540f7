package events;

/** Asks the main screen to rebuild its bottom tabs. */
public class MainTabRefreshEvent {
    public MainTabRefreshEvent() {
    }
}
