/*
 * Describes the request for recently updated videos, giving the endpoint path for the hjq EasyHttp
 * client. The nested bean holds one video record, and Lombok generates its getters and setters.
 * The adapter reads the name, cover, totalEpisode and updateStatus from it.
 */
package com.velvitra.ellatia.model.discovery.api;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;

public class LatelyUpdateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/video/appVideo/lastUpdateVideos";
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
        /**
         * The episode label reads this as an int, together with updateStatus.
         */
        private int totalEpisode;
        private Object shotIntroduce;
        private Object author;
        private Object episodeGold;
        private int updateStatus;
        private Object likeInitQuantity;
        private Object likeActualQuantity;
        /**
         * Fields typed Object accept any JSON value type but are not shown by the adapter.
         */
        private Object likeTotal;
        private Object themeNames;


    }
}
