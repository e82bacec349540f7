/*
 * Defines a fixed ladder of levels, each a value plus a terminal flag, compared with isBefore and
 * advanced with next; the levels array holds them in order.
 */
package priority;

public class AdLevel {


    public static final AdLevel level0 = new AdLevel(0, false);
    public static final AdLevel level1 = new AdLevel(1, true);
    public static final AdLevel level2 = new AdLevel(2, false);
    public static final AdLevel level3 = new AdLevel(3, true);
    public static final AdLevel level4 = new AdLevel(4, false);
    public static final AdLevel level5 = new AdLevel(5, true);
    public static final AdLevel level6 = new AdLevel(6, false);
    public static final AdLevel level7 = new AdLevel(7, true);
    public static final AdLevel level8 = new AdLevel(8, false);
    public static final AdLevel level9 = new AdLevel(9, true);
    public static final AdLevel scaleLevel = new AdLevel(10, false);
    public static final AdLevel scaleLevelTerminal = new AdLevel(10, true);

    public final int value;
    public final boolean terminal;

    /**
     * levels[v] has value v for 0 to 10, and index 11 holds scaleLevelTerminal, so next() from
     * scaleLevel (value 10) reaches it.
     */
    public static final AdLevel[] levels={level0,level1,level2,level3,level4,level5,
    level6,level7,level8,level9,scaleLevel,scaleLevelTerminal};

    public AdLevel(int value, boolean terminal) {
        this.value = value;
        this.terminal = terminal;
    }


    public boolean isBefore(AdLevel level) {
        // A lower value always comes first, and equal values count only when this level is
        // non-terminal or is level9, e.g. level2.isBefore(level2) and
        // scaleLevel.isBefore(scaleLevelTerminal) are true, while level3.isBefore(level3) and
        // scaleLevelTerminal.isBefore(scaleLevel) are false.
        return value<level.value || ((!terminal || level9 == this) && value == level.value);
    }

    public AdLevel next() {
        // Terminal levels stay put, e.g. level1.next() is level1 while level2.next() is level3; a
        // non-terminal value above 10 would index past the array.
        return terminal ? this : levels[value+1];
    }
}
