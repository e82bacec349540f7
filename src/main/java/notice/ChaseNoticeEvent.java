package notice;

/** Posted with a notice text after a drama was chased or unchased on the old details page. */
public class ChaseNoticeEvent {
    private final String message;
    private final String id;

    public ChaseNoticeEvent(String message, String id) {
        this.message = message;
        this.id = id;
    }
}
