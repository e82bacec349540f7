package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/** The share card of a drama (and its episode) or of an invitation code. */
public class ShareApi implements IRequestApi {

    public Long videoId;
    public Long episodeId;
    public String inviteId;

    public ShareApi(Long videoId, Long episodeId) {
        this.videoId = videoId;
        this.episodeId = episodeId;
    }

    public ShareApi(Long videoId, String inviteId) {
        this.videoId = videoId;
        this.inviteId = inviteId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/share";
    }

    public static final class Bean {
        private String title;
        private String titleTips;
        private String description;
        private String imgUrl;
        private String webPageUrl;

        public String getTitle() {
            return title;
        }

        public String getTitleTips() {
            return titleTips;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }
    }
}
