/*
 * Describes one HTTP request for the welcome screen: the endpoint path from getApi, a platform
 * value passed at construction, and nested beans that model the reply. The reply has three
 * optional parts: a start page image and two ad slots. Each is read through plain getters and
 * setters with no checks, so a part the reply omits stays null and a number it omits stays 0.
 */
package com.velvitra.ellatia.ascreen.welcome.api;

import com.hjq.http.config.IRequestApi;

/*启动页APi*/
public class StartupPageApi implements IRequestApi {
    /**
     * Returns the same fixed path on every call. It carries no host, so the server address comes
     * from the client's configuration.
     */
    public String getApi() {
        return "/base/appConfig/appStartPageAndAd";
    }

    /**
     * The platform value is stored as given, with no check, so null or an empty string is kept
     * unchanged.
     */
    public StartupPageApi(String os) {
        this.os = os;

    }

    private String os;

    /**
     * Payload of the reply. Any of its three beans can be null when the reply leaves it out, so
     * readers must check each one before use.
     */
    public static final class DataBean {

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
         * Start page content: an identifier, a display name and an image address. All three are
         * strings that stay null when absent.
         */
        public static class StartPageVoBean {
            private String id;
            private String name;
            private String imageUrl;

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
         * Opening ad unit. It carries one id per platform side by side, so a reader must pick
         * androidAdUnitId or iosAdUnitId itself. os and adUnitType are bare ints whose codes this
         * class does not define, and both read 0 when absent.
         */
        public static class OpenAdVoBean {
            private int os;
            private int adUnitType;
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
         * Has the same fields as OpenAdVoBean plus adEpisodeNo. The two classes share no base
         * type, so a change to one must be copied to the other by hand.
         */
        public static class DrawAdVoBean {
            private int os;
            private int adUnitType;
            private String androidAdUnitId;
            private String iosAdUnitId;
            private int adEpisodeNo;//广告插入剧集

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

            public int getAdEpisodeNo() {
                return adEpisodeNo;
            }

            public void setAdEpisodeNo(int adEpisodeNo) {
                this.adEpisodeNo = adEpisodeNo;
            }
        }
    }
}
