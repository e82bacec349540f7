package app.logging;

/** Levels of a logged event. */
public enum LogLevel {
    TRACE, DEBUG, INFO
}
