// Stand-in for the Volcengine VOD player environment config, which no registry serves (see Env).
package com.pandora.common.env.config;

import android.content.Context;

import com.pandora.ttlicense2.LicenseManager;

public class Config {
    private String licenseUri;
    private LicenseManager.Callback licenseCallback;

    public String getLicenseUri() {
        return licenseUri;
    }

    public LicenseManager.Callback getLicenseCallback() {
        return licenseCallback;
    }

    public static class Builder {
        private final Config config = new Config();

        /**
         * The stub's builder discards the context, app details, channel and VOD config; only the
         * licence URI and callback reach the built Config.
         */
        public Builder setApplicationContext(Context context) {
            return this;
        }

        public Builder setAppID(String appId) {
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

        public Builder setLicenseCallback(LicenseManager.Callback callback) {
            config.licenseCallback = callback;
            return this;
        }

        public Builder setVodConfig(VodConfig vodConfig) {
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
