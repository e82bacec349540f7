package event;

/** Posted when the membership changed (auto-renew managed); isSuccess asks the member center to refresh. */
public class MemberStatusEvent {

    public final boolean isSuccess;

    public MemberStatusEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
