// Stand-in for the logging library the app names logging.LogFactory (see logging.Logger): hands
// out a logger named after the class.
package logging;

public class LogFactory {

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }
}
