/*
 * Extends Matcher2 with a static character comparison that can ignore case.
 */
package app.util;

public class CharMatcher extends Matcher2 {
    /**
     * Ignoring case, the upper-case forms are compared first and then their lower-case forms,
     * which also matches characters whose upper cases differ. Otherwise only exact equality
     * counts.
     */
    public static final boolean charsEqual(char ch1, char ch2, boolean ignoreCase) {
        if (ch1 == ch2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upper1 = Character.toUpperCase(ch1);
            char upper2 = Character.toUpperCase(ch2);
            return upper1 == upper2 || (Character.toLowerCase(upper1) == Character.toLowerCase(upper2));
        }
    }
}
