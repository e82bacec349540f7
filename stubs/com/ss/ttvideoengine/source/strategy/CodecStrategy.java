// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine.source.strategy;

import android.media.MediaCodecList;

public class CodecStrategy {
    public enum Dimension {
        h265_HARDWARE
    }

    public static class Decoder {
        /** Whether the device has a hardware decoder of that kind, as the media codec list tells. */
        public static boolean isSupport(Dimension dimension) {
            for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder() || !info.isHardwareAccelerated()) continue;
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase("video/hevc")) return true;
                }
            }
            return false;
        }
    }
}
