/*
 * Declares no members; all behaviour comes from FlagSet and BaseFlagSet.
 */
package app.util;

public class CompactFlagSet extends FlagSet{
}
