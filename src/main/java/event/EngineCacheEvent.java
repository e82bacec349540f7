package event;

/** Asks the recommend feed to hand its play sources to the video engine's preload again. */
public class EngineCacheEvent {
    public EngineCacheEvent() {
    }
}
