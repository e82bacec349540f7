package app.util;

/**
 * Adds nothing; all behaviour comes from FlagUtilsKt.
 */
public class FlagSet extends FlagUtilsKt {
}
