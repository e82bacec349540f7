package event;

/** Posted to make the main screen change bottom tab; MainActivity picks the tab. */
public class HomeTabEvent {
    private final boolean jump;

    public HomeTabEvent(boolean jump) {
        this.jump = jump;
    }
}
