/*
 * Request to clear playback history, carrying a clean flag and a list of numeric ids. There is no
 * constructor, so clean starts false and ids starts null until the setters are called.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import okhttp3.RequestBody;

public class DeletePlayBackHistoryApi implements IRequestApi {

    private boolean clean;

    private List<Long> ids;

    private RequestBody requestBody;

    /**
     * Named for video ids but backed by the field ids, so the parameter name follows the field,
     * not this accessor.
     */
    public List<Long> getVideoIds() {
        return ids;
    }

    public boolean isClean() {
        return clean;
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    @Override
    public @NonNull String getApi() {
        return "/user/clean_play_history";
    }

    public final static class Bean {

    }
    public void setVideoIds(List<Long> ids) {
        this.ids = ids;
    }
}
