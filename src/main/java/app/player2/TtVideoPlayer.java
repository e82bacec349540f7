/*
 * Adapts a TTVideoEngine to the framework's AbstractVidPlayer. Framework calls such as set source,
 * prepare, start, pause, seek and release go to the engine, and engine callbacks become
 * mPlayerEventListener events. initPlayer must run first, since most engine-backed methods return
 * early while engine is null. setDataSource only builds a source; prepareAsync hands it to the
 * engine and starts playback, and the startPending flag holds the prepared event back until the
 * first rendered frame. Buffering start and end events are paired through the buffering flag, and
 * both report the last percent stored by onBufferingUpdate.
 */
package app.player2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.bytedance.applog.AppLog;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AbstractVidPlayer;

public class TtVideoPlayer extends AbstractVidPlayer implements VideoEngineCallback {

  /**
   * Static, so it is shared by all instances. It holds the source most recently set on any player;
   * each player prepares with its own source.
   */
  public static StrategySource strategySource;
  /**
   * Holds the source built by this player's last setDataSource call, and prepareAsync gives it to
   * the engine; it stays null until setDataSource runs.
   */
  private StrategySource source;
  /**
   * Set from the caller's context via getApplicationContext, so the player keeps the application
   * context rather than the one passed in.
   */
  public Context context;
  /**
   * Null before initPlayer and after release; most methods below check it and do nothing while it
   * is null.
   */
  public TTVideoEngine engine;
  /**
   * The requested resolution is copied into each source that setDataSource builds, and
   * setResolution also applies it to the engine right away.
   */
  public Resolution resolution = Resolution.SuperHigh;

  /**
   * Holds the params from the last setSpeed call; while it is null, getSpeed reports 1.0.
   */
  public PlaybackParams playbackParams;
  /**
   * Holds the latest percent from onBufferingUpdate, which getBufferedPercentage returns and the
   * buffering start and end events carry.
   */
  public int bufferProgress;
  public String vid;
  //是否等待首帧渲染后通知准备完成
  public boolean startPending;
  //是否处于缓冲中
  public boolean buffering;

  public TtVideoPlayer(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public void initPlayer() {
    // Each call creates a fresh engine, and the numeric options are passed through to it
    // unchanged. Registering this object as the callback is what routes every engine event below
    // into the listener.
    engine = new TTVideoEngine(context, 0);
    engine.setIntOption(21, 1);
    engine.setIntOption(602, 200);
    engine.setVideoEngineCallback(this);
  }

  @Override
  public String getEncryptedLocalTime() {
    Log.e("播放状态", "TTVideoPlayer-getEncryptedLocalTime");
    return VideoEngineCallback.super.getEncryptedLocalTime();
  }

  @Override
  public void onLoadingError(boolean failed) {
    // Only a failed load is reported, and the engine is paused after the listener hears the error.
    if (mPlayerEventListener != null && failed) {
      Log.e("播放状态", "TTVideoPlayer-loadingErrorView播放失败");
      mPlayerEventListener.onError();
      if (this.engine != null) {
        this.engine.pause();
      }
    }
  }

  @Override
  public void prepareAsync() {
    if (engine == null) return;
    Log.e("播放", "TTVideoPlayer-播放prepareAsync");
    // Set before prepare, so the first qualifying onRenderStart becomes onPrepared plus a
    // rendering-start info.
    startPending = true;
    // Uses this instance's own source, not the shared static field; if setDataSource has not run,
    // null is passed.
    engine.setStrategySource(source);
    engine.prepare();
    // play follows prepare directly, so playback begins without the framework calling start.
    engine.play();
  }

  @Override
  public void setDataSource(AssetFileDescriptor fd) {

  }
  @Override
  public void onPrepare(TTVideoEngine engine) {
    VideoEngineCallback.super.onPrepare(engine);
    Log.e("播放状态", "TTVideoPlayer-onPrepare");
  }

  @Override
  public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    VideoEngineCallback.super.onPlaybackStateChanged(engine, playbackState);
    Log.i("播放状态", "onPlaybackStateChanged=" + playbackState);
    // Every state is only logged; none of the cases calls the listener.
    if (mPlayerEventListener == null) return;
    switch (playbackState) {
      case TTVideoEngine.PLAYBACK_STATE_PLAYING:
        Log.i("播放状态", "开始");
        break;
      case TTVideoEngine.PLAYBACK_STATE_PAUSED:
        Log.i("播放状态", "TTVideoPlayer-暂停");
        break;
      case TTVideoEngine.PLAYBACK_STATE_STOPPED:
        Log.i("播放状态", "TTVideoPlayer-停止");
        break;
      case TTVideoEngine.PLAYBACK_STATE_ERROR:
        Log.e("播放状态", "TTVideoPlayer-视频播放失败");

        break;
    }
  }

  @Override
  public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    VideoEngineCallback.super.onLoadStateChanged(engine, loadState);
    Log.e("播放状态", "onLoadStateChanged=" + loadState);
    if (mPlayerEventListener == null) return;
    Log.e("播放状态", "TTVideoPlayer-onLoadStateChanged=" + loadState);
    switch (loadState) {
      case TTVideoEngine.LOAD_STATE_ERROR:
        Log.e("播放状态", "TTVideoPlayer-视频播放失败LOAD_STATE_ERROR");
        AppLog.getDid();
        break;
    }
  }

  @Override
  public void onReadyForDisplay(TTVideoEngine engine) {
    VideoEngineCallback.super.onReadyForDisplay(engine);
    Log.e("播放状态", "TTVideoPlayer-onReadyForDisplay");
  }

  @Override
  public void onRenderStart(TTVideoEngine engine) {
    VideoEngineCallback.super.onRenderStart(engine);
    if (mPlayerEventListener == null) return;
    // Reads the state from the engine field rather than the callback parameter. Paused and error
    // states skip the prepared notification and leave startPending set, so a later render start in
    // another state still sends it.
    switch (this.engine.getPlaybackState()) {
      case TTVideoEngine.PLAYBACK_STATE_PAUSED:

        break;
      case TTVideoEngine.PLAYBACK_STATE_ERROR:

        break;
      default:
        Log.e("播放状态", "TTVideoPlayer-onRenderStart开始渲染时回调，可以认为此刻视频画面已经展示");
        // startPending makes this fire once per prepareAsync: prepareAsync sets it true, the first
        // render start sends onPrepared and the rendering-start info and clears it, and later
        // render starts send nothing.
        if (startPending) {
          mPlayerEventListener.onPrepared();
          Log.e("播放状态", "TTVideoPlayer-onRenderStart1");
          mPlayerEventListener.onInfo(AbstractPlayer.MEDIA_INFO_RENDERING_START, 0);
          startPending = false;
        }
    }
  }

  @Override
  public void onStreamChanged(TTVideoEngine engine, int type) {
    VideoEngineCallback.super.onStreamChanged(engine, type);
    Log.e("播放状态", "TTVideoPlayer-onStreamChanged");
  }

  @Override
  public void onBufferStart(int reason, int afterFirstFrame, int action) {
    VideoEngineCallback.super.onBufferStart(reason, afterFirstFrame, action);
    Log.e("播放状态", "TTVideoPlayer-缓冲中");//卡顿时有
    if (mPlayerEventListener == null)  return;
    int currentPlaybackState = engine.getPlaybackState();
    // Buffering that starts while paused is ignored and does not set the buffering flag.
    if (currentPlaybackState == TTVideoEngine.PLAYBACK_STATE_PAUSED) return;
    buffering = true;
    //卡顿回调
    mPlayerEventListener.onInfo(AbstractPlayer.MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
  }

  @Override
  public int getBufferedPercentage() {
    return this.bufferProgress;
  }

  @Override
  public void onBufferEnd(int streamId) {
    if (engine != null && mPlayerEventListener != null) {
      Log.e("播放状态", "TTVideoPlayer-缓冲结束:当前播放器状态：" + this.engine.getPlaybackState());
      int playbackState = this.engine.getPlaybackState();
      // A buffering end is sent only in states other than paused and error. In those states buffering stays
      // true, so the next end in another state still closes it.
      if (playbackState != TTVideoEngine.PLAYBACK_STATE_PAUSED && playbackState != TTVideoEngine.PLAYBACK_STATE_ERROR) {
        // Drops an end that has no matching start, such as one following a start that was ignored
        // while paused.
        if (!this.buffering) {
          return;
        }

        this.buffering = false;
        this.mPlayerEventListener.onInfo(AbstractPlayer.MEDIA_INFO_BUFFERING_END, this.getBufferedPercentage());
      }
    }
  }
  @Override
  public void onFirstAVSyncFrame(TTVideoEngine engine) {
    VideoEngineCallback.super.onFirstAVSyncFrame(engine);
    Log.e("播放状态", "TTVideoPlayer-onFirstAVSyncFrame");
  }
  @Override
  public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    VideoEngineCallback.super.onVideoSizeChanged(engine, width, height);
    Log.e("播放状态", "TTVideoPlayer-onVideoSizeChanged");
    if (mPlayerEventListener != null)mPlayerEventListener.onVideoSizeChanged(width, height);
  }

  @Override
  public void onSARChanged(int width, int height) {
    VideoEngineCallback.super.onSARChanged(width, height);
    Log.e("播放状态", "TTVideoPlayer-onSARChanged");
  }

  @Override
  public void onPrepared(TTVideoEngine engine) {
    VideoEngineCallback.super.onPrepared(engine);
  }

  @Override
  public void onVideoSecondFrame(TTVideoEngine engine) {
    VideoEngineCallback.super.onVideoSecondFrame(engine);
    Log.e("播放状态", "TTVideoPlayer-onVideoSecondFrame");
  }

  @Override
  public void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long timestamp, long duration, Map frameInfos) {
    VideoEngineCallback.super.onFrameAboutToBeRendered(engine, type, timestamp, duration, frameInfos);
    Log.e("播放状态", "TTVideoPlayer-onFrameAboutToBeRendered");
  }

  @Override
  public void onFrameDraw(int type, Map frameInfos) {
    VideoEngineCallback.super.onFrameDraw(type, frameInfos);
    Log.e("播放状态", "TTVideoPlayer-onFrameDraw");
  }

  @Override
  public void onRefreshSurface(TTVideoEngine engine) {
    VideoEngineCallback.super.onRefreshSurface(engine);
    Log.e("播放状态", "TTVideoPlayer-onRefreshSurface");
  }

  @Override
  public void onVideoStatusException(int status) {
    VideoEngineCallback.super.onVideoStatusException(status);
    Log.e("播放状态", "TTVideoPlayer-onVideoStatusException");
  }

  @Override
  public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
    VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, currentPlaybackTime);
  }

   @Override
  public void onCompletion(TTVideoEngine engine) {
    VideoEngineCallback.super.onCompletion(engine);
    // Completion is reported first. When the engine loops, the listener also receives onPrepared
    // and a rendering-start info, so the framework sees the next pass as started again.
    if (this.mPlayerEventListener == null)return;
    this.mPlayerEventListener.onCompletion();
    if (engine.isLooping()) {
      Log.i("播放状态", "重新开始播放");
      this.mPlayerEventListener.onPrepared();
      this.mPlayerEventListener.onInfo(AbstractPlayer.MEDIA_INFO_RENDERING_START, 0);
    }

  }

  @Override
  public void onBufferingUpdate(TTVideoEngine engine, int percent) {
    VideoEngineCallback.super.onBufferingUpdate(engine, percent);
    // Only stores the percent for getBufferedPercentage and the buffering events; the listener is
    // not called here.
    bufferProgress = percent;
    Log.v("播放状态", "onBufferingUpdate " + engine + " " + percent);
  }

  @Override
  public void onInfoIdChanged(int infoId) {
    VideoEngineCallback.super.onInfoIdChanged(infoId);
    Log.e("播放状态", "TTVideoPlayer-onInfoIdChanged");
  }

  @Override
  public void onError(com.ss.ttvideoengine.utils.Error error) {
    VideoEngineCallback.super.onError(error);
    // Every engine error becomes a single onError with no code or detail passed on.
    if (mPlayerEventListener!=null){
      Log.e("播放状态", "TTVideoPlayer-onError播放失败");
      mPlayerEventListener.onError();
    }
  }

  @Override
  public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {
    VideoEngineCallback.super.onVideoURLRouteFailed(error, url);
    Log.e("播放状态", "TTVideoPlayer-onVideoURLRouteFailed");
  }

  @Override
  public int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
    Log.e("播放状态", "TTVideoPlayer-onSetSurface");
    return VideoEngineCallback.super.onSetSurface(engine, videoSurface, surface);
  }
  //ABR预测比特率
  @Override
  public void onABRPredictBitrate(int mediaType, int alterBitrate) {
    VideoEngineCallback.super.onABRPredictBitrate(mediaType, alterBitrate);
    Log.e("播放状态", "TTVideoPlayer-onABRPredictBitrate");
  }

  @Override
  public void onAVBadInterlaced(Map badInterlacedInfos) {
    VideoEngineCallback.super.onAVBadInterlaced(badInterlacedInfos);
    Log.e("播放状态", "TTVideoPlayer-onAVBadInterlaced");
  }

  @Override
  public void onVideoStreamBitrateChanged(Resolution resolution, int encodedType) {
    VideoEngineCallback.super.onVideoStreamBitrateChanged(resolution, encodedType);
    Log.e("播放状态", "TTVideoPlayer-onVideoStreamBitrateChanged");
  }

  @Override
  public void onPlayUrlChanged(int mediaType, String key, String value) {
    VideoEngineCallback.super.onPlayUrlChanged(mediaType, key, value);
    Log.e("播放状态", "TTVideoPlayer-onPlayUrlChanged");
  }

  @Override
  public void pause() {
    if (this.engine == null) return;
    engine.pause();
    Log.e("播放", "TTVideoPlayer-暂停播放"+"pause");
  }

  @Override
  public void stop() {
    if (this.engine == null) return;
    // Clearing buffering here means no buffering-end event can follow a stop, because onBufferEnd
    // returns while the flag is false.
    this.buffering = false;
    engine.stop();
    Log.e("播放", "TTVideoPlayer-停止播放"+"stop");
  }

  @Override
  public void release() {
    // Stops the engine, releases it asynchronously and detaches the callback before dropping the
    // reference, so later calls see a null engine and return early. The listener is cleared even
    // when there is no engine, which stops further events reaching the framework.
    if (this.engine != null) {
      this.engine.stop();
      this.engine.releaseAsync();
      this.engine.removeVideoEngineCallback(this);
      this.engine = null;
      Log.e("播放状态", "TTVideoPlayer-释放播放器");
    }
    this.startPending = false;
    this.playbackParams = null;
    this.mPlayerEventListener = null;
  }

  @Override
  public void reset() {
    // Keeps the engine but stops and pauses it and detaches both surface forms. Clearing
    // startPending keeps a leftover render start from reporting prepared.
    if (this.engine != null) {
      Log.e("播放", "TTVideoPlayer-reset");
      this.engine.stop();
      this.engine.pause();
      this.engine.setSurface(null);
      this.engine.setSurfaceHolder(null);
      this.startPending = false;
    }
  }

  @Override
  public boolean isPlaying() {
    // Only PLAYBACK_STATE_PLAYING counts as playing.
    return this.engine != null && this.engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
  }

  @Override
  public long getCurrentPosition() {
    // With no engine, the position and both duration getters report 0.
    return this.engine != null ? this.engine.getCurrentPlaybackTime() : 0L;
  }

  @Override
  public long getWatchedDuration() {
    return this.engine != null ? this.engine.getWatchedDuration() : 0L;
  }

  @Override
  public long getDuration() {
    return this.engine != null ? (long) this.engine.getDuration() : 0L;
  }

  @Override
  public float getSpeed() {
    // Speed comes from the last setSpeed params, not from the engine, and reads 1.0 when none were
    // set or after release.
    return this.playbackParams != null ? this.playbackParams.getSpeed() : 1.0F;
  }

  @Override
  public long getTcpSpeed() {
    return 0L;
  }

  @Override
  public void seekTo(long seek) {
    if (this.engine != null) {
      this.engine.seekTo((int) seek, null);
    }

  }

  @Override
  public void setLooping(boolean looping) {
    if (this.engine != null) {
      this.engine.setLooping(looping);
    }

  }

  @Override
  public void setSurface(Surface surface) {
    if (this.engine != null) {
      this.engine.setSurface(surface);
    }

  }

  @Override
  public void setTextureView(TextureView textureView) {
    // A view passed while the engine is null is not stored, so it has no effect once initPlayer
    // runs later.
    if (this.engine != null) {
      this.engine.setDisplayMode(textureView, 2);
    }

  }

  @Override
  public void setVolume(float left, float right) {

  }

  @Override
  public void start() {
    if (this.engine == null) return;
    this.engine.play();
    Log.e("播放", "TTVideoPlayer-播放start");
  }

  @Override
  public void setStartTime(long startPos) {
    if (this.engine != null) {
      this.engine.setStartTime((int) startPos);
    }

  }
  @Override
  public void setResolution(Resolution resolution) {
    // The resolution is stored even without an engine, so a later setDataSource still uses it.
    this.resolution = resolution;
    if (this.engine != null) {
      this.engine.configResolution(this.resolution);
    }
  }

  /**
   * This builds only the source. Nothing plays until prepareAsync hands it to the engine.
   */
  @Override
  public void setDataSource(String vid, String token) {
    this.vid = vid;
    // One chained assignment updates both the instance source and the shared static field. The
    // codec is h265 when the device reports hardware H.265 decoding and h264 otherwise. The
    // current resolution is captured here, so a later setResolution leaves this source unchanged.
    strategySource = source = (new VidPlayAuthTokenSource.Builder())
            .setVid(vid).setPlayAuthToken(token)
            .setEncodeType(CodecStrategy.Decoder.isSupport(CodecStrategy.Dimension.h265_HARDWARE) ? "h265" : "h264")
            .setResolution(this.resolution)
            .build();
  }
  @Override
  public void setSpeed(float speed) {
    // Each call builds new params, so getSpeed reflects the last request even when no engine
    // exists to apply it.
    this.playbackParams = new PlaybackParams();
    this.playbackParams.setSpeed(speed);
    if (this.engine != null) {
      this.engine.setPlaybackParams(this.playbackParams);
    }

  }

}
