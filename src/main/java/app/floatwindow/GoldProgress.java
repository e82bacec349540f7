package app.floatwindow;

/**
 * What the gold float window saves when it closes ("gold_progress"): the edge it stood at, its Y
 * and the ring's progress angle.
 */
public class GoldProgress {

    private int edgeSide;
    private int y;
    private float progress;

    public GoldProgress(int edgeSide, int y, float progress) {
        this.edgeSide = edgeSide;
        this.y = y;
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
