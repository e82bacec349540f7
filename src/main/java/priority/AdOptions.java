/*
 * Holds five fixed option records, each a code with enabled and sticky flags.
 */
package priority;

public class AdOptions {
    public static final AdOptions option0 = new AdOptions(0,true,false);
    public static final AdOptions option1 = new AdOptions(1,true,true);
    public static final AdOptions option2 = new AdOptions(2,false,false);
    public static final AdOptions option3 = new AdOptions(3,true,false);
    public static final AdOptions option4 = new AdOptions(4,true,false);

    /**
     * The array is indexed so that options[c] has code c; only option2 is disabled, and only
     * option1 is sticky.
     */
    public static final AdOptions[] options={option0,option1,option2,option3,option4};

    public final int code;

    public final boolean enabled;

    public final boolean sticky;

    public AdOptions(int code, boolean enabled, boolean sticky) {
        this.code = code;
        this.enabled = enabled;
        this.sticky = sticky;
    }
}
