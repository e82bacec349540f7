/*
 * Looks up the actors of the drama given by videoId. Each reply element pairs one ActorBean with a
 * VideoBean list of that actor's dramas, and Gson fills all three classes by field name.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The actors of one drama, each with the dramas they play in. The reply is a list of Bean.
 */
public class VideoActorApi implements IRequestApi {
    /**
     * Sent as the request's only field.
     */
    private String videoId;

    public VideoActorApi(String videoId) {
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/actor/queryActorByVideoId";
    }

    public static class Bean {
        private ActorBean actor;
        /**
         * Null, not empty, when the reply has no videoList key, so check it before iterating.
         */
        private List<VideoBean> videoList;

        public ActorBean getActor() {
            return actor;
        }

        public List<VideoBean> getVideoList() {
            return videoList;
        }
    }

    /**
     * Declared directly in VideoActorApi, not inside Bean, so it is referenced as
     * VideoActorApi.ActorBean.
     */
    public static class ActorBean {
        private String id;
        private String name;
        private String headPic;
        private String play;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getPlay() {
            return play;
        }
    }

    /**
     * Also referenced as VideoActorApi.VideoBean; chaseTotal here is text, not a number.
     */
    public static class VideoBean {
        private String id;
        private String name;
        private String cover;
        private String themeNames;
        private String chaseTotal;
        private String videoParam;
        /**
         * An int, so it reads 0 when the key is absent, and that cannot be told apart from a 0 the
         * server sent.
         */
        private int cornerInfoStatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getVideoParam() {
            return videoParam;
        }

        public int getCornerInfoStatus() {
            return cornerInfoStatus;
        }
    }
}
