/*
 * Names the "/base/appOpenJumpInfo" endpoint for the EasyHttp client. The nested Bean holds the
 * response: an entry page number, a video id and an episode to play.
 */
package com.velvitra.ellatia.ascreen.open;

import com.hjq.http.config.IRequestApi;

/*
* 获取界面ID和视频ID跳转
* */

public class HugeAmountOfApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/base/appOpenJumpInfo";
    }

    /**
     * Bean has no constructor of its own, so entryPage and playEpisode read 0 and videoId reads
     * null until they are set.
     */
    public static final class Bean {

        /**
         * entryPage : 0
         * videoId : string
         */

        private int entryPage;
        private String videoId;
        private int playEpisode;

        public int getEntryPage() {
            return entryPage;
        }

        public void setEntryPage(int entryPage) {
            this.entryPage = entryPage;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getPlayEpisode() {
            return playEpisode;
        }

        public void setPlayEpisode(int playEpisode) {
            this.playEpisode = playEpisode;
        }
    }


}
