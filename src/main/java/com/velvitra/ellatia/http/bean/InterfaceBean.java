/*
 * Describes one menu entry: a type code, a title and image, and targets such as a link URL, a
 * path, video and activity ids and a poster. Nothing here ties fields to the type, so any of them
 * may be null.
 */
package com.velvitra.ellatia.http.bean;

public class InterfaceBean {

    /** 类型 1 内部链接  2 第三方H5  3 追剧频道   4 主题 5 text文本 */
    private int type;

    /** 内部链接 第三方跳转链接*/
    private String linkUrl;

    /** 菜单图片*/
    private String imgUrl;

    /** 菜单标题 */
    private String title;

    /** 活动id */
    private String activityId;

    /** 视频id */
    private String videoId;

    /** 第三方活动入口(广告位、导航页、开机启动) */
    private String origin;

    /** 跳转路径 */
    private String path;

    /** 公共参数 */
    private String commonParam;

    /** 位置id */
    private String positionId;

    /** 海报图片地址 */
    private String posterUrl;

    public String getActivityId() {
        return activityId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Names the third-party activity entry, such as an ad slot, navigation page or launch, as free
     * text.
     */
    public String getOrigin() {
        return origin;
    }

    public String getPath() {
        return path;
    }

    /**
     * A String here, while ExposureRulesBean holds its positionId as a Long.
     */
    public String getPositionId() {
        return positionId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Codes are 1 internal link, 2 third-party H5, 3 drama channel, 4 theme, 5 text; an unset type
     * reads 0, matching none of them.
     */
    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
