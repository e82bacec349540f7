package collect;

/** The result of chasing a drama: whether it worked, where ("recommend", "video") and the drama's cover. */
public class ChaseEvent {
    private final boolean success;
    private final String source;
    private final String data;

    public ChaseEvent(boolean success, String source, String data) {
        this.success = success;
        this.source = source;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSource() {
        return source;
    }

    public String getData() {
        return data;
    }
}
