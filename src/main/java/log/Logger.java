package log;

/** A named logger: the debug and info calls the app's loggers answer. */
public interface Logger {

    String getName();

    void debug(String message);

    void debug(String message, Object param1);

    void debug(String message, Object param1, Object param2);

    void debug(String message, Object... argArray);

    void debug(String message, Throwable throwable);

    void info(String message);

    void info(String message, Object param1);

    void info(String message, Object... argArray);
}
