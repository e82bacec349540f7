package listener;

/**
 * Marks the screens that host the activity-center entry (the players and the discover feed).
 * Nothing in the app calls through this type, so it declares no methods.
 */
public interface ActivityCenterListener {
}
