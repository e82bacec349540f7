/*
 * Sends a request to unlock a video episode by watching an ad. getApi supplies the endpoint path
 * and the private fields hold the request values. The nested Bean holds the reply. A caller builds
 * one with the five-argument constructor and passes it to whatever request layer reads
 * IRequestApi.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ADViewingUnlockApi implements IRequestApi {
    private Long videoId;
    private int videoEpisodeNo;
    private String videoUnlockEpisodes;
    private String activityId;
    private String adPositionId;
    private Long videoEpisodeId;
    private int continueNum;
    private int adType;
    private String position;
    private Long templateId;

    /**
     * Sets only the video, episode number, episodes-to-unlock string, activity and ad position.
     * Every other field keeps its Java default: null for the Long and String fields and 0 for the
     * ints.
     */
    public ADViewingUnlockApi(Long videoId,int videoEpisodeNo,String videoUnlockEpisodes,String activityId,String adPositionId) {
        this.videoId = videoId;
        this.videoEpisodeNo = videoEpisodeNo;
        this.videoUnlockEpisodes = videoUnlockEpisodes;
        this.activityId = activityId;
        this.adPositionId = adPositionId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/unlock_ad_episode";
    }


    /**
     * Holds the reply body. A new instance starts with a null description, 0 and false until the
     * response fills it.
     */
    public final static class Bean {


        private String adUnlockDesc;
        private int nextUnlockNum;
        private boolean nextUnlockFlag;

        public String getAdUnlockDesc() {
            return adUnlockDesc;
        }

        public int getNextUnlockNum() {
            return nextUnlockNum;
        }

        public boolean isNextUnlockFlag() {
            return nextUnlockFlag;
        }

        public void setAdUnlockDesc(String adUnlockDesc) {
            this.adUnlockDesc = adUnlockDesc;
        }

        public void setNextUnlockFlag(boolean nextUnlockFlag) {
            this.nextUnlockFlag = nextUnlockFlag;
        }

        public void setNextUnlockNum(int nextUnlockNum) {
            this.nextUnlockNum = nextUnlockNum;
        }
    }
}
