// Stand-in for the Volcengine VOD player SDK config (obfuscated name D6.SdkConfig in the app), which
// no registry serves (see C6.VideoSdk).
package D6;

import android.content.Context;

public class SdkConfig {
    private String licenseUri;

    public String getLicenseUri() {
        return licenseUri;
    }

    /**
     * This stub's builder keeps only the licence URI and drops every other setting, which the real
     * SDK's config would carry.
     */
    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder setApplicationContext(Context context) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            return this;
        }

        public Builder setAppChannel(String channel) {
            return this;
        }

        public Builder setLicenseUri(String licenseUri) {
            config.licenseUri = licenseUri;
            return this;
        }

        public Builder setCacheConfig(MediaCacheConfig cacheConfig) {
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
