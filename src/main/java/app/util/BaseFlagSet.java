package app.util;

/** Base of the flag-set helpers FlagSet and CompactFlagSet. */
public class BaseFlagSet {
}
