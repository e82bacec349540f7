package app.util;

/** Base of the set helpers BoxSet and ValueSet. */
public class BaseSet {
}
