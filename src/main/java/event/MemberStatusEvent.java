package event;

/** The user's membership changed (isSuccess: the change went through). */
public class MemberStatusEvent {
    public final boolean isSuccess;

    public MemberStatusEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
