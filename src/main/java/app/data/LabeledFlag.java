/*
 * Holds a text label, an integer code and an enabled flag; the constructor stores its key argument
 * in code.
 */
package app.data;

public class LabeledFlag {
    public String text;
    public int code;
    public boolean enabled;

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LabeledFlag(boolean enabled, int key, String text) {
        this.text = text;
        this.code = key;
        this.enabled = enabled;
    }
}
