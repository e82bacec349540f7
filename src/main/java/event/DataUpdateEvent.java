package event;

/** Posted after login so that screens reload their data. */
public class DataUpdateEvent {
    public DataUpdateEvent() {
    }
}
