package model;

/** One row of the resolution list: its index, title (e.g. "1080P") and subtitle (e.g. "超清"). */
public class ItemPresenter {
    private final int index;
    private final String title;
    private final String subtitle;

    public ItemPresenter(int index, String title, String subtitle) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
