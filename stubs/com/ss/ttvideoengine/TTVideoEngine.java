// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves: a renderer
// stand-in that draws nothing and fetches nothing. It takes the source the app sets, prepares, plays,
// pauses, seeks and completes over the main looper's time, and reports position, duration,
// buffering and completion through the engine callbacks. A source's length comes from its play-auth
// token, which the API server stand-in issues as Base64 of {"vid","url","duration" (s)}; a token
// that does not read so fails as a fetch with a bad token does.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    /** How often the position is reported while playing. */
    static final long PROGRESS_INTERVAL_MS = 500L;
    /** The error code reported when the source can't be fetched (none set, or its token is bad). */
    static final int ERROR_FETCH = -9990;

    /** Sources handed over for strategy pre-loading; the stand-in pre-loads and pre-renders none. */
    private static final List<StrategySource> STRATEGY_SOURCES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoEngineCallback> callbacks = new ArrayList<>();
    private StrategySource source;
    private PlaybackParams playbackParams;
    private boolean looping;
    private boolean released;
    /** prepare was asked for; ready once the (posted) preparation has been reported. */
    private boolean prepared;
    private boolean ready;
    private boolean rendered;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int startTimeMs;
    private int durationMs;
    /** The position at the last change, and the uptime since which it has run on from there. */
    private int baseMs;
    private long runningSince;
    /**
     * The position last read while running: a later read is a ms on at least, as a phone's clock
     * moves on between two reads where the looper's may stand still (a controller that reposts
     * its progress task at once would read one position for ever).
     */
    private int readMs;
    /** Time played, counted while the position runs. */
    private long watchedMs;
    private boolean running;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!running()) return;
            int position = getCurrentPlaybackTime();
            for (VideoEngineCallback c : callbacksCopy()) c.onCurrentPlaybackTimeUpdate(TTVideoEngine.this, position);
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final Runnable completion = this::complete;

    public TTVideoEngine(Context context, int type) {
    }

    // ---- process-wide settings ----

    public static void enableEngineStrategy(int strategyType, int scene) {
    }

    public static void setIntValue(int key, int value) {
    }

    public static void setStrategySources(List<? extends StrategySource> sources) {
        STRATEGY_SOURCES.clear();
        if (sources != null) STRATEGY_SOURCES.addAll(sources);
    }

    public static void addStrategySources(List<? extends StrategySource> sources) {
        if (sources != null) STRATEGY_SOURCES.addAll(sources);
    }

    public static void clearAllStrategy() {
        STRATEGY_SOURCES.clear();
    }

    public static TTVideoEngine getPreRenderEngine(StrategySource source) {
        return null;
    }

    public static void addTask(PreloaderVidItem item) {
    }

    // ---- set-up ----

    public void setIntOption(int key, int value) {
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeVideoEngineCallback(VideoEngineCallback callback) {
        callbacks.remove(callback);
    }

    /** Engine infos tell of the media cache, which the stand-in does not have: none is sent. */
    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
    }

    public void setStrategySource(StrategySource source) {
        this.source = source;
        if (playbackState == PLAYBACK_STATE_ERROR) playbackState = PLAYBACK_STATE_STOPPED;
    }

    public void setStartTime(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setPlaybackParams(PlaybackParams params) {
        boolean wasRunning = running();
        stopRunning();
        this.playbackParams = params;
        if (wasRunning) startRunning();
    }

    public void configResolution(Resolution resolution) {
    }

    public void setSurface(Surface surface) {
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void setDisplayMode(View view, int mode) {
    }

    // ---- playback ----

    public void prepare() {
        if (released || prepared || playbackState == PLAYBACK_STATE_ERROR) return;
        durationMs = source != null ? durationOf(source) : -1;
        if (durationMs < 0) {
            fail(source == null ? "no source set" : "play token can't be read");
            return;
        }
        prepared = true;
        baseMs = Math.max(0, Math.min(startTimeMs, durationMs));
        startTimeMs = 0;
        handler.post(() -> {
            if (released || !prepared) return;
            for (VideoEngineCallback c : callbacksCopy()) c.onPrepare(this);
            for (VideoEngineCallback c : callbacksCopy()) c.onPrepared(this);
            for (VideoEngineCallback c : callbacksCopy()) c.onLoadStateChanged(this, LOAD_STATE_PLAYABLE);
            for (VideoEngineCallback c : callbacksCopy()) c.onBufferingUpdate(this, 100);
            ready = true;
            if (playbackState == PLAYBACK_STATE_PLAYING) startRunning();
        });
    }

    public void play() {
        if (released || playbackState == PLAYBACK_STATE_PLAYING || playbackState == PLAYBACK_STATE_ERROR) return;
        if (!prepared) {
            prepare();
            if (!prepared) return;
        }
        setState(PLAYBACK_STATE_PLAYING);
        if (ready) startRunning();
    }

    public void pause() {
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        stopRunning();
        setState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        if (playbackState == PLAYBACK_STATE_STOPPED && !prepared) return;
        stopRunning();
        reset(0);
        setState(PLAYBACK_STATE_STOPPED);
    }

    public void releaseAsync() {
        stopRunning();
        handler.removeCallbacksAndMessages(null);
        released = true;
        reset(0);
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    public boolean isReleased() {
        return released;
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        if (released) return;
        int target = Math.max(0, prepared ? Math.min(positionMs, durationMs) : positionMs);
        boolean wasRunning = running();
        stopRunning();
        // A seek to where the position already stands has nothing to load.
        boolean moves = target != baseMs;
        baseMs = target;
        if (!prepared) startTimeMs = target;
        if (moves) for (VideoEngineCallback c : callbacksCopy()) c.onBufferStart(0, 0, 1);
        handler.post(() -> {
            if (released) return;
            if (wasRunning && playbackState == PLAYBACK_STATE_PLAYING) startRunning();
            for (VideoEngineCallback c : callbacksCopy()) c.onBufferEnd(0);
            if (listener != null) listener.onCompletion(true);
        });
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        if (!running()) return baseMs;
        long played = (long) ((SystemClock.uptimeMillis() - runningSince) * speed());
        readMs = (int) Math.min(durationMs, Math.max(baseMs + played, readMs + 1));
        return readMs;
    }

    public int getDuration() {
        return ready ? durationMs : 0;
    }

    public int getWatchedDuration() {
        return (int) (watchedMs + (running() ? SystemClock.uptimeMillis() - runningSince : 0));
    }

    // ---- inside ----

    private boolean running() {
        return running;
    }

    /** The position starts to run: the first frame is reported once per preparation. */
    private void startRunning() {
        if (running) return;
        running = true;
        runningSince = SystemClock.uptimeMillis();
        readMs = baseMs - 1;
        long remaining = (long) Math.ceil((durationMs - baseMs) / speed());
        handler.postDelayed(completion, Math.max(0, remaining));
        handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        if (!rendered) {
            rendered = true;
            for (VideoEngineCallback c : callbacksCopy()) c.onVideoSizeChanged(this, 720, 1280);
            for (VideoEngineCallback c : callbacksCopy()) c.onReadyForDisplay(this);
            for (VideoEngineCallback c : callbacksCopy()) c.onRenderStart(this);
        }
    }

    /** The position stops where it is and the time played is counted. */
    private void stopRunning() {
        if (running()) {
            baseMs = getCurrentPlaybackTime();
            watchedMs += SystemClock.uptimeMillis() - runningSince;
        }
        running = false;
        handler.removeCallbacks(completion);
        handler.removeCallbacks(progressTick);
    }

    private void reset(int positionMs) {
        prepared = false;
        ready = false;
        rendered = false;
        baseMs = positionMs;
    }

    private float speed() {
        return playbackParams != null && playbackParams.getSpeed() > 0 ? playbackParams.getSpeed() : 1f;
    }

    private void complete() {
        if (released) return;
        watchedMs += SystemClock.uptimeMillis() - runningSince;
        running = false;
        handler.removeCallbacks(progressTick);
        baseMs = durationMs;
        for (VideoEngineCallback c : callbacksCopy()) c.onCurrentPlaybackTimeUpdate(this, durationMs);
        if (looping) {
            baseMs = 0;
            for (VideoEngineCallback c : callbacksCopy()) c.onCompletion(this);
            if (playbackState == PLAYBACK_STATE_PLAYING && !running) startRunning();
            return;
        }
        reset(durationMs);
        playbackState = PLAYBACK_STATE_STOPPED;
        for (VideoEngineCallback c : callbacksCopy()) c.onCompletion(this);
        for (VideoEngineCallback c : callbacksCopy()) c.onPlaybackStateChanged(this, PLAYBACK_STATE_STOPPED);
    }

    /** The length in ms that the source's play-auth token names, or -1. */
    private static int durationOf(StrategySource source) {
        if (!(source instanceof VidPlayAuthTokenSource)) return -1;
        String token = ((VidPlayAuthTokenSource) source).playAuthToken();
        if (token == null) return -1;
        try {
            JSONObject info = new JSONObject(new String(Base64.getDecoder().decode(token.trim()), StandardCharsets.UTF_8));
            double seconds = info.getDouble("duration");
            return seconds > 0 ? (int) Math.round(seconds * 1000) : -1;
        } catch (IllegalArgumentException | JSONException e) {
            return -1;
        }
    }

    private void fail(String why) {
        playbackState = PLAYBACK_STATE_ERROR;
        handler.post(() -> {
            Error error = new Error(ERROR_FETCH, why);
            for (VideoEngineCallback c : callbacksCopy()) c.onLoadStateChanged(this, LOAD_STATE_ERROR);
            for (VideoEngineCallback c : callbacksCopy()) c.onError(error);
            for (VideoEngineCallback c : callbacksCopy()) c.onPlaybackStateChanged(this, PLAYBACK_STATE_ERROR);
        });
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        for (VideoEngineCallback c : callbacksCopy()) c.onPlaybackStateChanged(this, state);
    }

    private List<VideoEngineCallback> callbacksCopy() {
        return new ArrayList<>(callbacks);
    }
}
