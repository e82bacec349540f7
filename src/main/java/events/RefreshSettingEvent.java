package events;

/** Posted when a setting that other screens show has changed. */
public class RefreshSettingEvent {
}
