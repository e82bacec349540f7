package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Unlocks one episode with coins at "/user/unlock_episode_coin".
 */
public class ExplanatoryEpisodeApi implements IRequestApi {

    private String episodeId;
    private String videoId;
    private int gold;

    public ExplanatoryEpisodeApi(String episodeId, String videoId, int gold) {
        this.episodeId = episodeId;
        this.videoId = videoId;
        this.gold = gold;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/unlock_episode_coin";
    }

    /**
     * Reply of the unlock: the coins it cost.
     */
    public final static class Bean {
        public int costMCoin;
    }
}
