package refresh;

/** Posted to send the main screen to its welfare tab; fromName names the entry that asked (may be null). */
public class RefreshEvent {
    private String fromName;

    public RefreshEvent() {
    }

    public RefreshEvent(String fromName) {
        this.fromName = fromName;
    }

    public String getFromName() {
        return fromName;
    }
}
