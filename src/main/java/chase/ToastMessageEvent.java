package chase;

/** Posted after a chase change on the detail screen: the message to show and the drama it is about. */
public class ToastMessageEvent {

    private final String message;
    private final String dramaId;

    public ToastMessageEvent(String message, String dramaId) {
        this.message = message;
        this.dramaId = dramaId;
    }
}
