// Stand-in for the Volcengine VOD cache config, which no registry serves (see Env); the player
// stand-in caches nothing.
package com.pandora.common.env.config;

import android.content.Context;

public class VodConfig {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setCacheDirPath(String path) {
            return this;
        }

        public Builder setMaxCacheSize(int bytes) {
            return this;
        }

        public VodConfig build() {
            return new VodConfig();
        }
    }
}
