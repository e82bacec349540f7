package notice;

/** Posted with a notice text after a drama was liked or unliked on the old details page. */
public class LikeNoticeEvent {
    private final String message;
    private final String id;

    public LikeNoticeEvent(String message, String id) {
        this.message = message;
        this.id = id;
    }
}
