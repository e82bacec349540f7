package event;

/** The result of a follow request for actor id: state is the state asked for, success whether the server took it. */
public class FollowStateEvent {
    public String id;
    public int state;
    public boolean success;

    public FollowStateEvent(String id, int state, boolean success) {
        this.id = id;
        this.state = state;
        this.success = success;
    }
}
