// Stand-in for the video player fork's GradientStrokeTextView (xyz.doikki.videoplayer.ui.custom),
// which no registry serves: a plain text view (the fork's gradient outline is not drawn).
package xyz.doikki.videoplayer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientStrokeTextView extends AppCompatTextView {

    public GradientStrokeTextView(Context context) {
        super(context);
    }

    public GradientStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
