/*
 * Plain data holder for a list entry with a title, a size, a position and three flags. Each
 * constructor fills a different subset of fields and leaves the rest at Java defaults (0, null,
 * false), so callers must pick the constructor that sets what they later read.
 */
package app.data;

public class ContentItem {
    public int position;
    public String title;
    public int size;
    public boolean visible;
    public boolean selected;
    public boolean pinned;

    public ContentItem(boolean visible, int position, int size, String title) {
        this.visible = visible;
        this.position = position;
        this.size = size;
        this.title = title;
    }

    /**
     * The only constructor that sets selected; every other constructor leaves it false.
     */
    public ContentItem(boolean visible, int position, int size, String title,boolean selected) {
        this.visible = visible;
        this.position = position;
        this.size = size;
        this.title = title;
        this.selected = selected;
    }

    /** A paid order (title: the order id) for the episode at position. */
    public ContentItem(boolean visible, int position, String title) {
        this.visible = visible;
        this.position = position;
        this.title = title;
    }

    public ContentItem(boolean visible, int position, int size) {
        this.visible = visible;
        this.position = position;
        this.size = size;
    }

    /**
     * Leaves position at 0 and is the only constructor that sets pinned, which has no getter and
     * is read through the public field.
     */
    public ContentItem(boolean visible, int size,  String title,boolean pinned) {
        this.visible = visible;
        this.size = size;
        this.title = title;
        this.pinned=pinned;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return size;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
