package event;

/** Asks the main screen to show its discovery page. */
public class GoDiscoveryEvent {
}
