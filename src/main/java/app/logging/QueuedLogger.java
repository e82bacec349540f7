/*
 * Logger that writes nothing itself: each debug or info call becomes a LogEvent added to the queue
 * given at construction, for a consumer elsewhere to drain. Format and arguments are stored
 * unformatted, and the marker is always null on this path. Several loggers may share one queue, so
 * whether concurrent calls work depends on the Queue implementation passed in.
 */
package app.logging;

import handler.LoadMoreHandler;
import log.LogMarker;
import log.Logger;

import java.util.Queue;

public class QueuedLogger implements Logger {

    public String name;
    public LoadMoreHandler delegate;

    public Queue<LogEvent> eventQueue;

    public QueuedLogger(LoadMoreHandler delegate, Queue<LogEvent> eventQueue) {
        this.delegate = delegate;
        // The name is read once here; delegate must not be null.
        this.name = delegate.getName();
        this.eventQueue = eventQueue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void debug(String message, Object param1, Object param2) {
        logInternal(LogLevel.DEBUG, message, new Object[]{param1, param2}, null);
    }

    @Override
    public void info(String message, Object param1) {
        logInternal(LogLevel.INFO, message, new Object[]{param1}, null);
    }

    @Override
    public void debug(String message, Object param1) {
        logInternal(LogLevel.DEBUG, message, new Object[]{param1}, null);
    }

    /**
     * A call with a Throwable as its second argument resolves to this overload rather than
     * debug(String, Object), so it lands in the throwable field.
     */
    @Override
    public void debug(String message, Throwable throwable) {
        logInternal(LogLevel.DEBUG, message, null, throwable);
    }

    @Override
    public void debug(String message) {
        logInternal(LogLevel.DEBUG, message, null, null);
    }

    @Override
    public void info(String message) {
        logInternal(LogLevel.INFO, message, null, null);
    }

    @Override
    public void debug(String message, Object... argArray) {
        logInternal(LogLevel.DEBUG, message, argArray, null);
    }

    @Override
    public void info(String message, Object... argArray) {
        logInternal(LogLevel.INFO, message, argArray, null);
    }

    public final void logInternal(LogLevel level, String format, Object[] parameters, Throwable throwable) {
        enqueueEvent(level, null, format, parameters, throwable);
    }

    public final void enqueueEvent(LogLevel level, LogMarker marker,
                                   String format, Object[] argArray, Throwable throwable) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(delegate);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(format);
        event.setArguments(argArray);
        event.setThrowable(throwable);
        event.setThreadName(Thread.currentThread().getName());

        // For a capacity-bounded queue, add throws IllegalStateException when full instead of
        // dropping the event.
        eventQueue.add(event);
    }
}
