/*
 * Describes a request for the hjq HTTP library, whose getApi supplies the path
 * /user/unlock_ad_episode. The instance fields hold the request inputs and are filled by one of
 * three constructors, which differ in how many fields they set. The nested Bean holds the reply
 * values.
 */
package com.velvitra.ellatia.ellatia.popup;

import com.hjq.http.config.IRequestApi;

/**
 * 看广告，然后解锁该集接口
 * */

public class ADViewingUnlockApi implements IRequestApi {

    /**
     * Sets only adType, so templateId, videoId, videoEpisodeId and position stay null, and
     * videoEpisodeNo and continueNum stay 0.
     */
    public ADViewingUnlockApi(int adType) {
        this.adType = adType;
    }

    /**
     * Sets every input except continueNum, which stays 0. Use the seven-argument constructor when
     * a continuous count is needed.
     */
    public ADViewingUnlockApi(Long templateId, Long videoId, Long videoEpisodeId, int videoEpisodeNo, String position, int adType) {
        this.templateId = templateId;
        this.videoId = videoId;
        this.videoEpisodeId = videoEpisodeId;
        this.videoEpisodeNo = videoEpisodeNo;
        this.position = position;
        this.adType = adType;
    }

    /*-------------- 入参 ---------------------*/
    /**
     * 视频模板ID
     */
    private Long templateId;
    /**
     * 视频ID
     */
    private Long videoId;
    /**
     * 视频集数据ID
     */
    private Long videoEpisodeId;
    /**
     * 第几集
     */
    private int videoEpisodeNo;
    /**
     * 资源位置ID
     */
    private String position;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * Assigned only by the seven-argument constructor; the other two constructors leave it at 0.
     */
    private int continueNum;

    public ADViewingUnlockApi(Long templateId, Long videoId, Long videoEpisodeId, int videoEpisodeNo, String position, int adType, int continueNum) {
        this.templateId = templateId;
        this.videoId = videoId;
        this.videoEpisodeId = videoEpisodeId;
        this.videoEpisodeNo = videoEpisodeNo;
        this.position = position;
        this.adType = adType;
        this.continueNum = continueNum;
    }

    @Override
    public String getApi() {
        return "/user/unlock_ad_episode";
    }

    /**
     * Static, so it can be created without an enclosing ADViewingUnlockApi instance.
     */
    public final static class Bean {
        /**
         * nextUnlockFlag : 下一集是否需要解锁
         * nextUnlockNum : 下次解锁还需看广告数量
         * adUnlockDesc : 解锁提示描述
         */

        private boolean nextUnlockFlag;
        /**
         * A field that is never assigned keeps its Java default: false, 0 or null.
         */
        private int nextUnlockNum;
        private String adUnlockDesc;

        public boolean isNextUnlockFlag() {
            return nextUnlockFlag;
        }

        public void setNextUnlockFlag(boolean nextUnlockFlag) {
            this.nextUnlockFlag = nextUnlockFlag;
        }

        public int getNextUnlockNum() {
            return nextUnlockNum;
        }

        public void setNextUnlockNum(int nextUnlockNum) {
            this.nextUnlockNum = nextUnlockNum;
        }

        public String getAdUnlockDesc() {
            return adUnlockDesc;
        }

        public void setAdUnlockDesc(String adUnlockDesc) {
            this.adUnlockDesc = adUnlockDesc;
        }
    }
}
