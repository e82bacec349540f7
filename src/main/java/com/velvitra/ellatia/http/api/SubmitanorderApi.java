/*
 * Builds an order-confirmation request that is sent as a form body to a fixed path, while DataBean
 * holds the reply's order id, type, channel and payment info. The constructors cover an episode
 * order with an int or a String episode number, an episode order that adds a first episode and
 * video parameters, and an order by charge good that sets chargeType. free, origin and the
 * EllatiaBO details are optional and are only set through their setters after construction. Fields
 * that no constructor or setter touches stay null or 0.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import okhttp3.RequestBody;

public class SubmitanorderApi implements IRequestApi, IRequestType {

    /**
     * An episode number of 0 means none and is stored as null; any other value is stored as its
     * decimal string, so 12 becomes "12" and -1 becomes "-1". firstEpisodeNo, videoParam,
     * chargeGoodId and chargeType stay unset.
     */
    public SubmitanorderApi(int payChannel, String payAmount, String templateId, int moneyChooseId, String videoId, int videoEpisodeNo, String token) {
        this.payChannel = payChannel;
        this.payAmount = payAmount;
        this.templateId = templateId;
        this.moneyChooseId = moneyChooseId;
        this.videoId = videoId;
        if(videoEpisodeNo == 0){
            this.videoEpisodeNo = null;
        }else{
            this.videoEpisodeNo = String.valueOf(videoEpisodeNo);
        }
        this.token = token;
    }

    /**
     * Basic episode order from callers that hold the episode number as a string (null for none).
     */
    public SubmitanorderApi(int payChannel, String payAmount, String templateId, int moneyChooseId, String videoId, String videoEpisodeNo, String token) {
        // Chains with 0 so that the shared assignments run and videoEpisodeNo starts as null, then
        // overwrites it with the caller's string unchanged: null still means no episode, and "0"
        // is kept as "0" rather than mapped to null.
        this(payChannel, payAmount, templateId, moneyChooseId, videoId, 0, token);
        this.videoEpisodeNo = videoEpisodeNo;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        // Form encoding, so the fields go out as key-value pairs rather than as a JSON body;
        // changing this changes what the server receives.
        return BodyType.FORM;
    }

    @Override
    @NonNull
    public String getApi() {
        return "/order/confirm_order";
    }

    /**
     * Reply payload; the appPayInfo accessors are spelled getappPayInfo and setappPayInfo, so
     * callers must use exactly that casing.
     */
    public static final class DataBean {

        private String orderId;
        private int orderType;
        private int payChannel;
        private int payType;
        private String appPayInfo;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getappPayInfo() {
            return appPayInfo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public void setappPayInfo(String appPayInfo) {
            this.appPayInfo = appPayInfo;
        }
    }

    private int payChannel;

    private String payAmount;

    private String templateId;

    private int moneyChooseId;

    /**
     * Boxed, so it stays null until setFree runs and an unset value can be told apart from 0.
     */
    private Integer free;

    private String videoId;

    private RequestBody requestBody;

    /**
     * Held as a string so that null can stand for no episode; both int constructors map 0 to null.
     */
    private String videoEpisodeNo;

    private String token;

    private String origin;

    private EllatiaBO ellatiaBO;

    private int firstEpisodeNo;

    private String videoParam;

    private String chargeType;

    private String chargeGoodId;

    /**
     * Same episode mapping as the first int constructor, plus firstEpisodeNo and videoParam;
     * chargeGoodId and chargeType stay null.
     */
    public SubmitanorderApi(int payChannel, String payAmount, String templateId, int moneyChooseId, String videoId, int videoEpisodeNo, String token, int firstEpisodeNo, String videoParam) {
        this.payChannel = payChannel;
        this.payAmount = payAmount;
        this.templateId = templateId;
        this.moneyChooseId = moneyChooseId;
        this.videoId = videoId;
        if(videoEpisodeNo == 0){
            this.videoEpisodeNo = null;
        }else{
            this.videoEpisodeNo = String.valueOf(videoEpisodeNo);
        }
        this.token = token;
        this.firstEpisodeNo = firstEpisodeNo;
        this.videoParam = videoParam;
    }

    /**
     * Order by charge good: no video, episode or token is set, and this is the only constructor
     * that sets chargeType, always to "2".
     */
    public SubmitanorderApi(int payChannel, String payAmount, String templateId, int moneyChooseId, String chargeGoodId, String videoParam) {
        this.payChannel = payChannel;
        this.payAmount = payAmount;
        this.templateId = templateId;
        this.moneyChooseId = moneyChooseId;
        this.chargeGoodId = chargeGoodId;
        this.videoParam = videoParam;
        this.chargeType = "2";
    }

    /**
     * Takes an int and boxes it, so once this is called free can no longer be null.
     */
    public void setFree(int free) {
        this.free = free;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setEllatiaBO(EllatiaBO ellatiaBO) {
        this.ellatiaBO = ellatiaBO;
    }

    /**
     * Extra ellatia details attached with setEllatiaBO. The two-argument constructor leaves actor,
     * video and contentPos null.
     */
    public static class EllatiaBO {
        private String ellatiaName;
        private String ellatiaId;
        private String actorId;
        private String actorName;
        private String videoId;
        private String videoName;
        /**
         * Boxed Integer, so a missing position stays null instead of reading 0.
         */
        private Integer contentPos;

        public EllatiaBO(String name, String id) {
            this.ellatiaName = name;
            this.ellatiaId = id;
        }

        public String getActorId() {
            return actorId;
        }

        public String getActorName() {
            return actorName;
        }

        public Integer getContentPos() {
            return contentPos;
        }

        public String getEllatiaId() {
            return ellatiaId;
        }

        public String getEllatiaName() {
            return ellatiaName;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setActorId(String actorId) {
            this.actorId = actorId;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public void setContentPos(Integer contentPos) {
            this.contentPos = contentPos;
        }

        public void setEllatiaId(String ellatiaId) {
            this.ellatiaId = ellatiaId;
        }

        public void setEllatiaName(String ellatiaName) {
            this.ellatiaName = ellatiaName;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        /**
         * Fills every field at once; any argument may be null, contentPos included, because it is
         * boxed.
         */
        public EllatiaBO(String ellatiaName, String ellatiaId, String actorId, String actorName, String videoId, String videoName, Integer contentPos) {
            this.ellatiaName = ellatiaName;
            this.ellatiaId = ellatiaId;
            this.actorId = actorId;
            this.actorName = actorName;
            this.videoId = videoId;
            this.videoName = videoName;
            this.contentPos = contentPos;
        }
    }
}
