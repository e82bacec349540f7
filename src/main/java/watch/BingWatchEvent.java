package watch;

/** Posted to switch the home tab to its chase list. */
public class BingWatchEvent {
    private final boolean jump;

    public BingWatchEvent(boolean jump) {
        this.jump = jump;
    }

    public boolean isJump() {
        return jump;
    }

    public boolean shouldShow() {
        return jump;
    }

    public boolean shouldSwitch() {
        return jump;
    }
}
