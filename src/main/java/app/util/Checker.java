/*
 * Declares no members; all behaviour comes from BaseChecker.
 */
package app.util;

public class Checker extends BaseChecker {
}
