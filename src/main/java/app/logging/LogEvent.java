/*
 * Mutable record of one log call filled field by field through setters, as QueuedLogger does
 * before queueing it; the message is kept as the raw format with its arguments separate, and the
 * timestamp and thread name are those of the calling thread.
 */
package app.logging;

import handler.LoadMoreHandler;
import log.LogMarker;

public class LogEvent implements LoggingEvent {

    public String threadName;
    public LoadMoreHandler logger;
    public String loggerName;
    public LogLevel level;
    public String message;
    public Object[] arguments;
    public Throwable throwable;
    public long timestamp;

    public LoadMoreHandler getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setLogger(LoadMoreHandler logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    /**
     * The marker argument is not kept; LogEvent has no field for it.
     */
    public void setMarker(LogMarker marker) {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
