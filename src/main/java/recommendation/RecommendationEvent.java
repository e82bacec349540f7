package recommendation;

/** Posted to switch the home tab to its recommend page. */
public class RecommendationEvent {
    private final boolean show;

    public RecommendationEvent(boolean show) {
        this.show = show;
    }

    public boolean shouldShow() {
        return show;
    }

    public boolean shouldSwitch() {
        return show;
    }
}
