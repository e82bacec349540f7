/*
 * Asks "/user/unlock_mpoint_episode" to unlock one episode. The episode is named by video id,
 * episode id and episode number, all set once in the constructor, and no response shape is
 * declared.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MpointUnLockApi implements IRequestApi {

    private String videoId;
    private String videoEpisodeId;
    private int videoEpisodeNo;

    public MpointUnLockApi(String videoId, String videoEpisodeId, int videoEpisodeNo) {
        this.videoId = videoId;
        this.videoEpisodeId = videoEpisodeId;
        this.videoEpisodeNo = videoEpisodeNo;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/unlock_mpoint_episode";
    }

}
