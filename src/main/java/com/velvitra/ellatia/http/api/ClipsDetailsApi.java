/*
 * Describes a paged clip-feed request and the shape of each clip it returns. A caller builds
 * ClipsDetailsApi with paging values plus actor and video ids, and getApi supplies the endpoint
 * path. Each clip in the reply maps to Bean, which nests ActorInfo for the performer and VideoInfo
 * for the drama the clip belongs to. Bean also implements MultiItemEntity, so a multi-type list
 * adapter can place clips. It carries two public fields, stopReasonType and e_is_end_play, that
 * have no accessors and are read or written directly.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.sensors.bean.StopReason;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;


/**
 * Request for one page of clips at "/video/ellatia/page". The private fields are the request
 * parameters, so renaming one changes what the server receives.
 */
public class ClipsDetailsApi implements IRequestApi {

    private int offset;
    private int size;
    private int action;
    private int source;
    private String actorId;
    private String videoId;

    /**
     * The constructor takes four ints followed by two Strings. Swapping offset with size, or
     * actorId with videoId, still compiles and sends the wrong parameters. Every field is set here
     * and none has a setter, so each page needs a new request object.
     */
    public ClipsDetailsApi(int offset, int size, int action, int source,String actorId,String videoId) {
        this.offset = offset;
        this.size = size;
        this.action = action;
        this.source = source;
        this.actorId = actorId;
        this.videoId = videoId;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/ellatia/page";
    }

    /**
     * One clip from the reply. The counters totalLikeNum and totalPlayNum are boxed Long, so they
     * stay null when absent, and unboxing them to long would throw NullPointerException. Int
     * fields such as duration, liked and status fall back to 0 instead, so a missing status reads
     * as 0.
     */
    public static final class Bean implements Serializable, MultiItemEntity {

        /**
         * This field is public and has no getter or setter, so code sets and reads it directly on
         * the bean.
         */
        public StopReason stopReasonType;
        private ActorInfo actorInfo;
        private String cover;
        private int duration;
        private String firstFrame;
        private String id;
        private int liked;
        private String nextVideoId;
        private int offset;
        private String publishTime;
        private int status;
        private String title;
        private Long totalLikeNum;
        private Long totalPlayNum;

        private int type;
        private String videoId;
        private VideoInfo videoInfo;
        private String videoPlayToken;
        private String videoVid;
        //是否播放完播
        public boolean e_is_end_play;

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

        public String getPublishTime() {
            return publishTime;
        }

        /**
         * Maps its argument, not the stored status field, to a Chinese label, so callers pass
         * getStatus() to label this bean. Codes 0, 2, 4 and 5 give pending review, review
         * rejected, taken down and deleted. Any other value, for example 1 or 3, falls through the
         * switch and keeps the default not-listed label.
         */
        public String getStatuStr(int status) {
            String statuStr = "未上架";
            switch (status) {
                case 0:
                    statuStr = "待审核";
                    break;
                case 5:
                    statuStr = "已删除";
                    break;
                case 4:
                    statuStr = "已下架";
                    break;
                case 2:
                    statuStr = "审核不通过";
                    break;
            }
            return statuStr;
        }

        public int getStatus() {
            return status;
        }

        /**
         * A null title becomes the empty string, so text views can take it without a null check;
         * the other String getters of Bean return their fields as stored, null included.
         */
        public String getTitle() {
            return title == null ? "" : title;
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

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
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

        /**
         * Always 0, so every clip of this type shares one view type in a multi-item adapter;
         * giving it a different layout needs a different return value here.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }



    /**
     * Performer attached to a clip. cared and sex are ints that default to 0 when absent, while
     * the String ids may be null.
     */
    public final static class ActorInfo implements Serializable {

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

        /**
         * Only getName turns null into the empty string; getHeadPic and the other String getters
         * can still return null.
         */
        public String getName() {
            return name == null ? "":name;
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
     * Drama the clip belongs to, with its cover, id, name and total episode count; totalEpisode
     * reads 0 if the reply omits it.
     */
    public final static class VideoInfo implements Serializable {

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

        /**
         * Follows the same null-to-empty rule as ActorInfo.getName, so a missing drama name shows
         * as blank.
         */
        public String getName() {
            return name == null ? "":name;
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
