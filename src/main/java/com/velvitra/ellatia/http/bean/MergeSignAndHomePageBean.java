/*
 * Combines a sign-task bean and a home-page pop bean. A null argument is replaced with a freshly
 * constructed empty bean, so both public fields are non-null right after construction.
 */
package com.velvitra.ellatia.http.bean;

import com.velvitra.ellatia.http.api.HomePagePopApi;
import com.velvitra.ellatia.http.api.ShowSignTaskApi;

public class MergeSignAndHomePageBean {

    public ShowSignTaskApi.Bean showSignBean;
    public HomePagePopApi.Bean homePageBean;

    public MergeSignAndHomePageBean(ShowSignTaskApi.Bean showSignBean, HomePagePopApi.Bean homePageBean) {
        this.showSignBean = showSignBean == null ? new ShowSignTaskApi.Bean(): showSignBean;
        this.homePageBean = homePageBean == null ? new HomePagePopApi.Bean(): homePageBean;
    }
}
