// Stand-in for the video player fork's CornerImageView (xyz.doikki.videoplayer.ui.custom), which
// no registry serves: the app's own rounded-corner image view under the fork's name, which the
// player views and layouts use.
package xyz.doikki.videoplayer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

public class CornerImageView extends com.velvitra.ellatia.ui.custom.CornerImageView {

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
