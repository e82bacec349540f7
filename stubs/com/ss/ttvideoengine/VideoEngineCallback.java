// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine;

import android.view.Surface;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

/** The engine's listener: every event has an empty default, as in the SDK. */
public interface VideoEngineCallback {
    default String getEncryptedLocalTime() {
        return null;
    }

    default void onLoadingError(boolean failed) {
    }

    default void onPrepare(TTVideoEngine engine) {
    }

    default void onPrepared(TTVideoEngine engine) {
    }

    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    default void onReadyForDisplay(TTVideoEngine engine) {
    }

    default void onRenderStart(TTVideoEngine engine) {
    }

    default void onStreamChanged(TTVideoEngine engine, int type) {
    }

    default void onBufferStart(int reason, int afterFirstFrame, int action) {
    }

    default void onBufferEnd(int code) {
    }

    default void onFirstAVSyncFrame(TTVideoEngine engine) {
    }

    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    default void onSARChanged(int num, int den) {
    }

    default void onVideoSecondFrame(TTVideoEngine engine) {
    }

    default void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long timestamp, long duration, Map frameInfos) {
    }

    default void onFrameDraw(int type, Map frameInfos) {
    }

    default void onRefreshSurface(TTVideoEngine engine) {
    }

    default void onVideoStatusException(int status) {
    }

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
    }

    default void onCompletion(TTVideoEngine engine) {
    }

    default void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    default void onInfoIdChanged(int infoId) {
    }

    default void onError(Error error) {
    }

    default void onVideoURLRouteFailed(Error error, String url) {
    }

    default int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
        return 0;
    }

    default void onABRPredictBitrate(int mediaType, int bitrate) {
    }

    default void onAVBadInterlaced(Map info) {
    }

    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
    }

    default void onPlayUrlChanged(int mediaType, String key, String value) {
    }
}
