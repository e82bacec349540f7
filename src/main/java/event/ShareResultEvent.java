package event;

/**
 * The result of a WeChat share. The transaction string that the share was sent with names its
 * source, so subscribers read it as tag, source or message.
 */
public class ShareResultEvent {
    public final boolean success;
    public final String tag;
    public final String source;
    public final String message;

    public ShareResultEvent(boolean success, String tag) {
        this.success = success;
        this.tag = tag;
        this.source = tag;
        this.message = tag;
    }
}
