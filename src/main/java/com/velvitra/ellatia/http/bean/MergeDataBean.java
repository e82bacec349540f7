/*
 * Holds the user-information, details and watch-episode beans in one object so they can travel
 * together. The constructor stores each argument as given, including null, and each getter returns
 * the stored reference unchanged. Each setter replaces one part without touching the other two.
 */
package com.velvitra.ellatia.http.bean;

import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.UserinformationApi;

public class MergeDataBean {

    private DetailsApi.Bean detailsBean;
    private UserinformationApi.Bean userInfoBean;
    private WatchEpisodeBean  watchEpisodeBean;

    /**
     * The argument order differs from the field order: user info comes first, then details, then
     * the watch-episode bean.
     */
    public MergeDataBean(UserinformationApi.Bean userInfoBean, DetailsApi.Bean detailsBean, WatchEpisodeBean watchEpisodeBean) {
        this.userInfoBean = userInfoBean;
        this.detailsBean = detailsBean;
        this.watchEpisodeBean = watchEpisodeBean;
    }

    public DetailsApi.Bean getDetailsBean() {
        return detailsBean;
    }

    public UserinformationApi.Bean getUserInfoBean() {
        return userInfoBean;
    }

    public WatchEpisodeBean getWatchEpisodeBean() {
        return watchEpisodeBean;
    }

    public void setDetailsBean(DetailsApi.Bean detailsBean) {
        this.detailsBean = detailsBean;
    }

    public void setUserInfoBean(UserinformationApi.Bean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public void setWatchEpisodeBean(WatchEpisodeBean watchEpisodeBean) {
        this.watchEpisodeBean = watchEpisodeBean;
    }
}
