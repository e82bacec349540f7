/*
 * Declares no members beyond BaseSet, and ValueSet extends it.
 */
package app.util;

public class BoxSet extends BaseSet {
}
