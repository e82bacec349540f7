package log;

/** A tag a log event may carry besides its level. */
public interface LogMarker {
}
