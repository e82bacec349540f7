package event;

/** The result of a like request for clip id: state is the state asked for, success whether the server took it. */
public class LikeStateEvent {
    public String id;
    public int state;
    public boolean success;

    public LikeStateEvent(String id, int state, boolean success) {
        this.id = id;
        this.state = state;
        this.success = success;
    }
}
