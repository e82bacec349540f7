// Stand-in for the logging library the app names logging.Logger / logging.LogFactory (not
// served): a named logger; the app calls none of its methods.
package logging;

public class Logger {

    final String tag;

    Logger(String tag) {
        this.tag = tag;
    }
}
