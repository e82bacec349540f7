/*
 * Fetches short-lived upload credentials with no request fields. The reply nests them as
 * Bean.result.credentials, so readers go through getResult().getCredentials(), and either step can
 * be null if the server leaves out that key.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Temporary credentials for uploading to the object storage ("/base/volcano/credentials").
 */
public class VolcanoApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/volcano/credentials";
    }

    public static class Bean {
        private Result result;

        public Result getResult() {
            return result;
        }

        public static class Result {
            private Credentials credentials;

            public Credentials getCredentials() {
                return credentials;
            }
        }

        /**
         * The key id, secret and session token only work as a set: a temporary key pair is
         * rejected without its session token.
         */
        public static class Credentials {
            private String accessKeyId;
            private String secretAccessKey;
            private String sessionToken;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public String getSecretAccessKey() {
                return secretAccessKey;
            }

            public String getSessionToken() {
                return sessionToken;
            }
        }
    }
}
