package app.util;

/** Base of the Checker helper. */
public class BaseChecker {
}
