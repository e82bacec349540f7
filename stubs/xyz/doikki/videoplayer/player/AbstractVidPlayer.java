// Stand-in for the video player fork's player base (the fork's AbstractPlayer,
// xyz.doikki.videoplayer.player), which no registry serves: the served DKPlayer AbstractPlayer
// plus what the fork adds for engine-backed players: a vid + play-auth-token source, a start time,
// a definition, a texture view and the watched duration. setOptions has nothing to set and a
// surface holder is used through its surface.
package xyz.doikki.videoplayer.player;

import android.view.SurfaceHolder;
import android.view.TextureView;

import com.ss.ttvideoengine.Resolution;

import java.util.Map;

public abstract class AbstractVidPlayer extends AbstractPlayer {

    /** The source: a video id and its play auth token. */
    public abstract void setDataSource(String vid, String playAuthToken);

    /** A vid player plays ids only: a plain path is taken as an id without a token. */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        setDataSource(path, (String) null);
    }

    /** Time actually watched (ms), not the position. */
    public abstract long getWatchedDuration();

    public abstract void setTextureView(TextureView textureView);

    /** Where the next prepared source starts (ms). */
    public abstract void setStartTime(long startPos);

    /** The definition of the source. */
    public abstract void setResolution(Resolution resolution);

    @Override
    public void setOptions() {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        setSurface(holder.getSurface());
    }
}
