/*
 * Requests order details for an activity purchase. The constructors collect the video, episode,
 * activity, ad position and origin values, getApi names the confirm-order endpoint, and DataBean
 * returns the pay info.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 获取订单信息
 */
public class ActivityConfirmOrderApi implements IRequestApi {
    private String videoId;//视频Id
    private Integer free;//免费集
    private String activityId;//活动id
    private String videoEpisodeNo;//视频集数
    private String positionId; // 广告位ID

    private String origin;
    private String videoParam;
    private String commonParam;

    /**
     * The int free is boxed into the Integer field, so free is never null here. commonParam stays
     * null in this overload.
     */
    public ActivityConfirmOrderApi(String videoId,int free,int videoEpisodeNo,String activityId,String positionId,String origin,String videoParam) {
        this.videoId = videoId;
        this.free = free;
        this.activityId = activityId;
        // Zero maps to null rather than "0", so an episode number of 0 sends no value. For
        // example, 5 becomes "5".
        this.videoEpisodeNo = videoEpisodeNo == 0 ? null : String.valueOf(videoEpisodeNo);
        this.positionId = positionId;
        this.origin = origin;
        this.videoParam = videoParam;
    }
    /**
     * Does the same as the seven-argument constructor and also stores commonParam.
     */
    public ActivityConfirmOrderApi(String videoId,int free,int videoEpisodeNo,String activityId,String positionId,String origin,String videoParam,String commonParam) {
        this.videoId = videoId;
        this.free = free;
        this.activityId = activityId;
        this.videoEpisodeNo = videoEpisodeNo == 0 ? null : String.valueOf(videoEpisodeNo);
        this.positionId = positionId;
        this.origin = origin;
        this.videoParam = videoParam;
        this.commonParam = commonParam;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/activity/confirm_order";
    }

    public static final class DataBean {


        private String payChannel;
        private String appPayInfo;

        public String getappPayInfo() {
            return appPayInfo;
        }

        public void setappPayInfo(String value){
            this.appPayInfo = value;
        }
    }

}
