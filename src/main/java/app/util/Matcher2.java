package app.util;

/** Base of the CharMatcher helper. */
public class Matcher2 {
}
