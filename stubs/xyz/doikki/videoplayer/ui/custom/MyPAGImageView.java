// Stand-in for the video player fork's MyPAGImageView (xyz.doikki.videoplayer.ui.custom), which
// no registry serves: the fork's PAG animation view, here the PAGImageView stand-in.
package xyz.doikki.videoplayer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import org.libpag.PAGImageView;

public class MyPAGImageView extends PAGImageView {

    public MyPAGImageView(Context context) {
        super(context);
    }

    public MyPAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
