package pagestatus;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the placeholder rows a list shows while its first page loads: how many rows of which
 * layout, in which colour, standing in for which adapter. The drama list screens set it up under
 * two sets of names (attach ... build, bind ... create); both build the same thing.
 */
public class PageStatusBuilder {

    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private int itemLayout;
    private int colorRes;
    private boolean animate = true;
    private int count = 10;

    private PageStatusBuilder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static PageStatusBuilder attach(RecyclerView recyclerView) {
        return new PageStatusBuilder(recyclerView);
    }

    public static PageStatusBuilder bind(RecyclerView recyclerView) {
        return new PageStatusBuilder(recyclerView);
    }

    public PageStatusBuilder adapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public PageStatusBuilder setAdapter(RecyclerView.Adapter<?> adapter) {
        return adapter(adapter);
    }

    public PageStatusBuilder itemLayout(int layoutRes) {
        this.itemLayout = layoutRes;
        return this;
    }

    public PageStatusBuilder setEmptyLayoutRes(int layoutRes) {
        return itemLayout(layoutRes);
    }

    public PageStatusBuilder color(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public PageStatusBuilder setBackgroundColor(int colorRes) {
        return color(colorRes);
    }

    /** Whether the placeholder rows pulse while they show. */
    public PageStatusBuilder animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public PageStatusBuilder setEnabled(boolean animate) {
        return animate(animate);
    }

    /** How many placeholder rows show. */
    public PageStatusBuilder count(int count) {
        this.count = count;
        return this;
    }

    public PageStatusBuilder setMargin(int count) {
        return count(count);
    }

    public PageStatusHelper create() {
        return new PageStatusHelper(recyclerView, adapter, itemLayout, colorRes, animate, count);
    }

    public PageStatusHelper build() {
        return create();
    }
}
