package tabjump;

/** Posted with HomeJumpEvent when a welfare task sends the user to the home tab. */
public class TabJumpEvent {
    private final boolean jump;

    public TabJumpEvent(boolean jump) {
        this.jump = jump;
    }
}
