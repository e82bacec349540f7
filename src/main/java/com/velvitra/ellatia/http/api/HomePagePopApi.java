/*
 * Requests the home page pop list and maps the reply to a Bean with one field,
 * againUnlockIncentiveVideo, of the shared RemoteAdvertiseConfigBean type. The request sends
 * nothing beyond its path, and the field is null when the reply leaves it out.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.http.bean.RemoteAdvertiseConfigBean;

public class HomePagePopApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/homePagePop/list";
    }

    public static class Bean {
        private RemoteAdvertiseConfigBean againUnlockIncentiveVideo;

        public RemoteAdvertiseConfigBean getAgainUnlockIncentiveVideo() {
            return againUnlockIncentiveVideo;
        }

        public void setAgainUnlockIncentiveVideo(RemoteAdvertiseConfigBean againUnlockIncentiveVideo) {
            this.againUnlockIncentiveVideo = againUnlockIncentiveVideo;
        }
    }
}
