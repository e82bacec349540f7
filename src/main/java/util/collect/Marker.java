/*
 * Empty class with no members, extended by TaggedMarker.
 */
package util.collect;

public class Marker {
}
