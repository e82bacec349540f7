package results;

/**
 * Compares a reply's code with an expected one.
 */
public class ResultCodes {
    public static boolean isCode(int expected, int code) {
        return expected == code;
    }
}
