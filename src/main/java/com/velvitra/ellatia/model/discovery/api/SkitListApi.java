/*
 * Describes the request for the video ranking list. It carries a limit on the request object,
 * which EasyHttp sends as a request parameter. The nested bean holds one ranked video.
 */
package com.velvitra.ellatia.model.discovery.api;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;

public class SkitListApi implements IRequestApi {

    /**
     * Set only through the constructor.
     */
    private int limit;
    public SkitListApi(int limit) {

        this.limit = limit;
    }

    @Override
    public String getApi() {
        return "/video/appVideo/videoRankingList";
    }


    @Getter
    @Setter
    public static final class Bean {

        private String id;
        private String name;
        private Object videoChargeType;
        private boolean userWholePay;
        private String cover;
        private Object payEpisode;
        private Object totalEpisode;
        private Object shotIntroduce;
        private Object author;
        private Object episodeGold;
        private int updateStatus;
        private int likeInitQuantity;
        private int likeActualQuantity;
        /**
         * likeTotal and themeNames are Strings here, because the ranking adapter passes likeTotal
         * to setText and splits themeNames on commas.
         */
        private String likeTotal;
        private String themeNames;

        private  String chaseTotal;

    }
}
