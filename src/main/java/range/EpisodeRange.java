package range;

import java.util.ArrayList;
import java.util.List;

/** One tab of the episode list: episodes start to end, both counted from 1 and included. */
public class EpisodeRange {

    private final int start;
    private final int end;

    public EpisodeRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /** Splits episodes 1..total into ranges of size episodes; the last one holds the rest. */
    public static List<EpisodeRange> buildRanges(int total, int size) {
        List<EpisodeRange> ranges = new ArrayList<>();
        for (int start = 1; start <= total; start += size) {
            ranges.add(new EpisodeRange(start, Math.min(start + size - 1, total)));
        }
        return ranges;
    }
}
