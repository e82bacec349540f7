// Stand-in for the video player fork's VideoView (xyz.doikki.videoplayer.player), which no
// registry serves: the served DKPlayer 3.3.7 VideoView plus the fork's members the pages call
// under their short names: E(vid, token) sets the source, N(ms) where the next play starts,
// w() pauses, A() resumes, z(reset) replays, y()/v() release; the definition and the watched
// duration pass to a vid player (AbstractVidPlayer). It is also the engine side of the fork's control views
// (app.player.PlaybackEngine).
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.ttvideoengine.Resolution;

import java.util.Map;

import app.player.PlaybackEngine;

public class VideoView extends BaseVideoView<AbstractPlayer> implements PlaybackEngine {

    private String playAuthToken;
    private Resolution resolution = Resolution.SuperHigh; // the vid player's own default definition

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The source: a video id and its play auth token. */
    public void E(String vid, String token) {
        setUrl(vid);
        playAuthToken = token;
    }

    /** The next play starts at this position (ms). */
    public void N(int position) {
        skipPositionWhenPlay(position);
    }

    public void w() {
        pause();
    }

    public void A() {
        resume();
    }

    public void z(boolean resetPosition) {
        replay(resetPosition);
    }

    public void y() {
        release();
    }

    public void v() {
        release();
    }

    /** Whether playback stands paused. */
    public boolean u() {
        return getCurrentPlayState() == STATE_PAUSED;
    }

    public long getWatchedDuration() {
        if (mMediaPlayer instanceof AbstractVidPlayer) {
            return ((AbstractVidPlayer) mMediaPlayer).getWatchedDuration();
        }
        return getCurrentPosition();
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
        if (mMediaPlayer instanceof AbstractVidPlayer) {
            ((AbstractVidPlayer) mMediaPlayer).setResolution(resolution);
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        if (resolution != null && mMediaPlayer instanceof AbstractVidPlayer) {
            ((AbstractVidPlayer) mMediaPlayer).setResolution(resolution);
        }
    }

    @Override
    protected boolean prepareDataSource() {
        if (playAuthToken != null && mUrl != null && mMediaPlayer instanceof AbstractVidPlayer) {
            ((AbstractVidPlayer) mMediaPlayer).setDataSource(mUrl, playAuthToken);
            return true;
        }
        return super.prepareDataSource();
    }

    @Override
    public void setUrl(String url, Map<String, String> headers) {
        playAuthToken = null;
        super.setUrl(url, headers);
    }

    @Override
    public void setMuted(boolean muted) {
        setMute(muted);
    }

    @Override
    public boolean isCompleted() {
        return getCurrentPlayState() == STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public void prepare() {
        start();
    }

    @Override
    public void pause(boolean userPaused) {
        pause();
    }

    @Override
    public void stop() {
        release();
    }
}
