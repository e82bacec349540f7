// Stand-in for the Tencent GDT ad SDK's video options (a mediation network of the ad stand-in), which no registry serves: it accepts the calls and does nothing further.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
