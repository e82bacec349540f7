package events;

/** Asks the main screen to refresh the theater tab icon. */
public class TheaterTabIconEvent {
    public TheaterTabIconEvent() {
    }
}
