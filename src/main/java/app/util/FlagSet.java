/*
 * Declares no members beyond BaseFlagSet, and CompactFlagSet extends it.
 */
package app.util;

public class FlagSet extends BaseFlagSet {
}
