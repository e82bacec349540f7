/*
 * Subclass of Marker that adds no members of its own.
 */
package util.collect;

public class TaggedMarker extends Marker {

}
