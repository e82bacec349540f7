/*
 * Describes the request for the start page and ad configuration at
 * "/base/appConfig/appStartPageAndAd", built with a platform string. The response is modelled by
 * DataBean, which groups three nested beans: a start page with an id, an image URL and a name, an
 * open-ad unit, and a draw-ad unit. The two ad beans share the same type, os and per-platform unit
 * id fields, and the draw-ad bean adds an episode number. Every bean is a plain mutable holder
 * with the default constructor, so unset ints read 0 and unset strings and objects read null.
 */
package com.velvitra.ellatia.ascreen.welcome;

import com.hjq.http.config.IRequestApi;

/*
* 开屏广告
* */
public class StartupPageApi implements IRequestApi {

    /*
    * android
    * ios*/

    private String os;

     /**
      * Stores the platform string given by the caller; the comment above lists android and ios as
      * the expected values.
      */
     public StartupPageApi(String os) {
         this.os = os;
     }
    /**
     * Returns only the path; the host comes from the HTTP client's configuration.
     */
    @Override
    public String getApi() {
        return "/base/appConfig/appStartPageAndAd";
    }

    /**
     * Any of the three nested objects stays null when it is never set, so callers should check
     * each one before chaining getters such as getOpenAdVo().getAndroidAdUnitId().
     */
    public static final class DataBean {

        /**
         * startPageVo : {"id":0,"imageUrl":"string","name":"string"}
         * openAdVo : {"adUnitType":0,"os":0,"androidAdUnitId":"string","iosAdUnitId":"string"}
         * drawAdVo : {"adUnitType":0,"os":0,"androidAdUnitId":"string","iosAdUnitId":"string"}
         */

        private StartPageVoBean startPageVo;
        private OpenAdVoBean openAdVo;
        private DrawAdVoBean drawAdVo;

        public StartPageVoBean getStartPageVo() {
            return startPageVo;
        }

        public void setStartPageVo(StartPageVoBean startPageVo) {
            this.startPageVo = startPageVo;
        }

        public OpenAdVoBean getOpenAdVo() {
            return openAdVo;
        }

        public void setOpenAdVo(OpenAdVoBean openAdVo) {
            this.openAdVo = openAdVo;
        }

        public DrawAdVoBean getDrawAdVo() {
            return drawAdVo;
        }

        public void setDrawAdVo(DrawAdVoBean drawAdVo) {
            this.drawAdVo = drawAdVo;
        }

        /**
         * id is a String here, even though the sample in the comment below shows a number.
         */
        public static class StartPageVoBean {
            /**
             * id : 0
             * imageUrl : string
             * name : string
             */

            private String id;
            private String imageUrl;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Carries separate unit ids for Android and iOS next to an int os and an int adUnitType;
         * choosing between the two ids is left to the caller.
         */
        public static class OpenAdVoBean {
            /**
             * adUnitType : 0
             * os : 0
             * androidAdUnitId : string
             * iosAdUnitId : string
             */

            private int adUnitType;
            private int os;
            private String androidAdUnitId;
            private String iosAdUnitId;

            public int getAdUnitType() {
                return adUnitType;
            }

            public void setAdUnitType(int adUnitType) {
                this.adUnitType = adUnitType;
            }

            public int getOs() {
                return os;
            }

            public void setOs(int os) {
                this.os = os;
            }

            public String getAndroidAdUnitId() {
                return androidAdUnitId;
            }

            public void setAndroidAdUnitId(String androidAdUnitId) {
                this.androidAdUnitId = androidAdUnitId;
            }

            public String getIosAdUnitId() {
                return iosAdUnitId;
            }

            public void setIosAdUnitId(String iosAdUnitId) {
                this.iosAdUnitId = iosAdUnitId;
            }
        }

        /**
         * Has the same four fields as OpenAdVoBean, plus adEpisodeNo.
         */
        public static class DrawAdVoBean {
            /**
             * adUnitType : 0
             * os : 0
             * androidAdUnitId : string
             * iosAdUnitId : string
             * adEpisodeNo : 0
             */

            private int adUnitType;
            private int os;
            private String androidAdUnitId;
            private String iosAdUnitId;
            private int adEpisodeNo;

            public int getAdUnitType() {
                return adUnitType;
            }

            public void setAdUnitType(int adUnitType) {
                this.adUnitType = adUnitType;
            }

            public int getOs() {
                return os;
            }

            public void setOs(int os) {
                this.os = os;
            }

            public String getAndroidAdUnitId() {
                return androidAdUnitId;
            }

            public void setAndroidAdUnitId(String androidAdUnitId) {
                this.androidAdUnitId = androidAdUnitId;
            }

            public String getIosAdUnitId() {
                return iosAdUnitId;
            }

            public void setIosAdUnitId(String iosAdUnitId) {
                this.iosAdUnitId = iosAdUnitId;
            }

            /**
             * Returns 0 when no episode number has been set.
             */
            public int getAdEpisodeNo() {
                return adEpisodeNo;
            }

            public void setAdEpisodeNo(int adEpisodeNo) {
                this.adEpisodeNo = adEpisodeNo;
            }
        }
    }
}
