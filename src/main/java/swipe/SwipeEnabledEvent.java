package swipe;

/** Posted when the home pager must stop (true) or resume (false) taking swipes and the tab bar hides or shows. */
public class SwipeEnabledEvent {
    private final boolean hidden;

    public SwipeEnabledEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
