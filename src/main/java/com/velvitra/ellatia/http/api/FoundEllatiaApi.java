/*
 * Requests a page of the discovery short-video feed and defines the item shapes the reply is read
 * into. Each request sends offset and passbackParam from the constructor, together with a fixed
 * size of 10, to the path from getApi. Every feed item is a Bean that links an ActorInfo and a
 * VideoInfo, exposes its fields through getters and setters, and reports view type 0 to the
 * multi-type adapter. Bean also turns a numeric status into a display label through getStatuStr.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;


/**
 *    desc   : 发现短剧列表
 */
public class FoundEllatiaApi implements IRequestApi {

    private int offset;
    private String passbackParam;
    /**
     * Fixed page size, sent with every request; no constructor or setter changes it.
     */
    private int size = 10;

    /**
     * passbackParam is stored as given, null included.
     */
    public FoundEllatiaApi(int offset, String passbackParam) {
        this.offset = offset;
        this.passbackParam = passbackParam;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/ellatia/found";
    }


    /**
     * Primitive fields read 0 when absent, while the boxed Long fields read null, so guard
     * playOverAction, score, totalLikeNum and totalPlayNum before unboxing.
     */
    public static class Bean implements Serializable, MultiItemEntity {



        private ActorInfo actorInfo;
        private String cover;
        private int duration;
        /**
         * The only public field and the only one without accessors, so callers read and write it
         * directly; it starts false.
         */
        public boolean e_is_end_play;
        private String firstFrame;
        private String id;
        /**
         * An int rather than a boolean, so code reading it compares numbers.
         */
        private int liked;
        private String nextVideoId;
        /**
         * Each item carries its own offset and passbackParam, the same names the request sends.
         */
        private int offset;
        private String passbackParam;
        private Long playOverAction;
        /**
         * Kept as a raw String with no parsing.
         */
        private String publishTime;
        private Long score;
        private int status;
        private String title;
        private Long totalLikeNum;
        private Long totalPlayNum;
        private int type;
        private String videoId;
        private VideoInfo videoInfo;
        private String videoPlayToken;
        private String videoVid;

        public ActorInfo getActorInfo() {
            return actorInfo;
        }

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public String getId() {
            return id;
        }

        public int getLiked() {
            return liked;
        }

        public String getNextVideoId() {
            return nextVideoId;
        }

        public int getOffset() {
            return offset;
        }

        public String getPassbackParam() {
            return passbackParam;
        }

        public Long getPlayOverAction() {
            return playOverAction;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public Long getScore() {
            return score;
        }

        //状态 0：待审核 2：审核不通过 4：下架 5：删除
        public String getStatuStr(int status){
            String str;
            // Switches on the argument, not the field, so callers pass the value, as in
            // getStatuStr(getStatus()); for example, status 4 returns the removed label.
            switch (status){
                case 0:
                    str = "待审核";
                    break;
                case 2:
                    str = "审核不通过";
                    break;
                case 4:
                    str = "已下架";
                    break;
                case 5:
                    str = "已删除";
                    break;
                // Any code outside 0, 2, 4 and 5, such as 1, 3 or a negative value, falls here and
                // gets the default label.
                default:
                    str = "未上架";
                    break;
            }

            return str;
        }

        public int getStatus() {
            return status;
        }


        public String getTitle() {
            return title;
        }

        public Long getTotalLikeNum() {
            return totalLikeNum;
        }

        public Long getTotalPlayNum() {
            return totalPlayNum;
        }

        public int getType() {
            return type;
        }

        public String getVideoId() {
            return videoId;
        }

        public VideoInfo getVideoInfo() {
            return videoInfo;
        }

        public String getVideoPlayToken() {
            return videoPlayToken;
        }

        public String getVideoVid() {
            return videoVid;
        }

        /**
         * Setters store values without checks; nothing here keeps related fields such as id and
         * videoId in step.
         */
        public void setActorInfo(ActorInfo actorInfo) {
            this.actorInfo = actorInfo;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFirstFrame(String firstFrame) {
            this.firstFrame = firstFrame;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public void setNextVideoId(String nextVideoId) {
            this.nextVideoId = nextVideoId;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPassbackParam(String passbackParam) {
            this.passbackParam = passbackParam;
        }

        public void setPlayOverAction(Long playOverAction) {
            this.playOverAction = playOverAction;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setScore(Long score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalLikeNum(Long totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public void setTotalPlayNum(Long totalPlayNum) {
            this.totalPlayNum = totalPlayNum;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoInfo(VideoInfo videoInfo) {
            this.videoInfo = videoInfo;
        }

        public void setVideoPlayToken(String videoPlayToken) {
            this.videoPlayToken = videoPlayToken;
        }

        public void setVideoVid(String videoVid) {
            this.videoVid = videoVid;
        }


        @Override
        public int getItemType() {
            // Always 0, so every feed item uses the same adapter view type, whatever its type
            // field holds.
            return 0;
        }
    }

    /**
     * Holder for the actor linked from a feed item; cared and sex are ints that read 0 when
     * absent, and the rest are Strings.
     */
    public static class ActorInfo {

        private int cared;
        private String headPic;
        private String id;
        private String name;
        private String play;
        private String profile;
        private String role;
        private int sex;
        private String userId;

        public int getCared() {
            return cared;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlay() {
            return play;
        }

        public String getProfile() {
            return profile;
        }

        public String getRole() {
            return role;
        }

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setCared(int cared) {
            this.cared = cared;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds the cover, id, name and episode count linked from a feed item; totalEpisode is an int
     * here, while DramaWatchListApi reads totalEpisode as a String.
     */
    public static class VideoInfo {

        private String cover;
        private String id;
        private String name;
        private int totalEpisode;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }
    }
}
