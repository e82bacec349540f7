/*
 * Supplies the host and the JSON body type to the HTTP library's server configuration. The host is
 * a fixed production URL unless the stored open_environment flag is true.
 */
package com.velvitra.ellatia.http.server;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.velvitra.ellatia.utils.MmkvUtils;

/**
 *
 * 正式环境
 *
 */
public class ReleaseServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        boolean openEnvironment = MmkvUtils.getBoolean("open_environment", false);
        if (!openEnvironment) {
            return "https://api.video-app.example/prod-api";
        } else {
            // With the flag set, the stored environment string is used, falling back to the same
            // production URL when none is stored.
            return MmkvUtils.getString("environment", "https://api.video-app.example/prod-api");
        }
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
