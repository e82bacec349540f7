// Stand-in for NiftySlider's focus effect (package slider), which no registry serves: the
// AnimationEffect stand-in under the names the progress bar sets; a touch grows the thumb and
// recolours the track to the focused values. This stand-in draws no dividers or ticks, so their
// sizes and colours are only kept.
package slider;

import com.litao.slider.NiftySlider;
import com.litao.slider.effect.AnimationEffect;

public class SliderEffect extends AnimationEffect {

    private int dividerWidth;
    private int tickWidth;
    private int dividerColor;
    private int focusedDividerWidth;
    private int focusedTickWidth;
    private int focusedTickColor;
    private int focusedDividerColor;

    public SliderEffect(NiftySlider slider) {
        super(slider);
    }

    public void setInactiveTrackHeight(int value) {
        setActiveTrackHeight(value);
    }

    public void setActiveTrackHeight(int value) {
        setSrcTrackHeight(value);
        setTargetTrackHeight(value);
    }

    public void setThumbColor(int value) {
        setSrcThumbColor(value);
        setTargetThumbColor(value);
    }

    public void setActiveTrackColor(int value) {
        setSrcTrackColor(value);
    }

    public void setFocusedThumbWidth(int value) {
        setTargetThumbWidth(value);
    }

    public void setFocusedThumbHeight(int value) {
        setTargetThumbHeight(value);
    }

    public void setFocusedTrackColor(int value) {
        setTargetTrackColor(value);
    }

    public void setDividerWidth(int value) { dividerWidth = value; }

    public void setTickWidth(int value) { tickWidth = value; }

    public void setDividerColor(int value) { dividerColor = value; }

    public void setFocusedDividerWidth(int value) { focusedDividerWidth = value; }

    public void setFocusedTickWidth(int value) { focusedTickWidth = value; }

    public void setFocusedTickColor(int value) { focusedTickColor = value; }

    public void setFocusedDividerColor(int value) { focusedDividerColor = value; }
}
