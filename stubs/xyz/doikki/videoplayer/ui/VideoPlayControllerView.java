// Stand-in for the video player fork's VideoPlayControllerView (xyz.doikki.videoplayer.ui), which
// no registry serves: the player's control component with the cover (getThumb), shown until the
// video plays, a pause mark shown while paused, and the filing number at the bottom. While the
// page is away (setVisible(false)) a pause shows no mark.
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayControllerView extends FrameLayout implements IControlComponent {

    private final ImageView thumb;
    private final ImageView pauseMark;
    private final TextView icpNumbers;
    private boolean pageVisible = true;

    public VideoPlayControllerView(Context context) {
        this(context, null);
    }

    public VideoPlayControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pauseMark = new ImageView(context);
        pauseMark.setImageResource(android.R.drawable.ic_media_play);
        pauseMark.setVisibility(GONE);
        addView(pauseMark, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        icpNumbers = new TextView(context);
        icpNumbers.setTextColor(Color.WHITE);
        icpNumbers.setTextSize(10);
        addView(icpNumbers, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** The cover image view, for the adapters to load the first frame into. */
    public ImageView getThumb() {
        return thumb;
    }

    /** The filing (ICP) number shown at the bottom; empty hides it. */
    public void setTvIcpNumbers(String numbers) {
        icpNumbers.setText(numbers);
        icpNumbers.setVisibility(numbers == null || numbers.isEmpty() ? GONE : VISIBLE);
    }

    /** Whether the page is in front; while it is not, a pause shows no mark. */
    public void setVisible(boolean visible) {
        pageVisible = visible;
        if (!visible) {
            pauseMark.setVisibility(GONE);
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {}

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {}

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
                thumb.setVisibility(VISIBLE);
                pauseMark.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                pauseMark.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                pauseMark.setVisibility(pageVisible ? VISIBLE : GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {}

    @Override
    public void setProgress(int duration, int position) {}

    @Override
    public void onLockStateChanged(boolean isLocked) {}
}
