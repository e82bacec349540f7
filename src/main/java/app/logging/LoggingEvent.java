package app.logging;

/** One event a logger recorded (level, message, arguments, thread, time). */
public interface LoggingEvent {
}
