package app.util;

/**
 * Common interface for types that carry an int value.
 *
 */
public interface HasValue {
    /**
     * FlagUtilsKt.orAll ORs these values together, so each should be a bit mask.
     */
    public int getValue();
}
