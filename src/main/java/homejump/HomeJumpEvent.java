package homejump;

/** Posted when a welfare task sends the user to the home page. */
public class HomeJumpEvent {
    private final boolean jump;

    public HomeJumpEvent(boolean jump) {
        this.jump = jump;
    }
}
