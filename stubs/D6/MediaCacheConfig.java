// Stand-in for the Volcengine VOD media cache config (obfuscated name D6.MediaCacheConfig in the
// app), which no registry serves; the player stand-in caches nothing.
package D6;

import android.content.Context;

public class MediaCacheConfig {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setCacheDirPath(String path) {
            return this;
        }

        public Builder setMaxCacheSize(int bytes) {
            return this;
        }

        public MediaCacheConfig build() {
            return new MediaCacheConfig();
        }
    }
}
