/*
 * Mutable ItemInfo holding a named entry with a position, a start/end pair, an optional index
 * array and a checked flag. Every field is public, and only checked also has a setter.
 */
package app.model;

public class SelectableItem implements ItemInfo{
    public String name;
    public int position;
    public boolean checked;
    public int start;
    public int end;
    public int indices[];

    /**
     * Leaves indices null, so getIndices returns null for items built this way.
     */
    public SelectableItem(int position,String name, int start, int end) {
        this.checked = false;
        this.position = position;
        this.name = name;
        this.start = start;
        this.end = end;
    }
    /**
     * The indices array is stored by reference, not copied, so later changes by the caller show
     * through getIndices.
     */
    public SelectableItem(int position,String name, int start, int end,int indices[]) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.position = position;
        this.indices = indices;
        checked=false;
    }
    /**
     * The only constructor that takes checked as an argument; the other two start unchecked.
     */
    public SelectableItem(int position,String name, int start, int end,int indices[],boolean checked){
        this.name = name;
        this.start = start;
        this.end = end;
        this.position = position;
        this.indices = indices;
        this.checked = checked;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public int getPosition(){
        return this.position;
    }
    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int[] getIndices() {
        return indices;
    }

}
