/*
 * Declares no members; it extends BoxSet, which adds nothing to BaseSet.
 */
package app.util;

public class ValueSet extends BoxSet {
}
