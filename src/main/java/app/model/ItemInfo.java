/*
 * Read-only view of a selectable entry: its name, position, start and end values, checked flag and
 * index array.
 */
package app.model;

public interface ItemInfo {
    int getStart();
    int getEnd();
    boolean isChecked();
    String getName();
    int getPosition();
    int[] getIndices();
}
