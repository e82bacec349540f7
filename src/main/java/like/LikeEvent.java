package like;

/** After a like: whether MainActivity should switch to the theater tab. */
public class LikeEvent {
    private final boolean switchTab;

    public LikeEvent(boolean switchTab) {
        this.switchTab = switchTab;
    }

    public boolean isSwitchTab() {
        return switchTab;
    }
}
