/*
 * Describes a request to the batch-cancel endpoint; the caller fills in the video ids and the
 * clean flag before the request is sent.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

public class BathUnBingWatchApi implements IRequestApi, Serializable {
    private static final long serialVersionUID = -2802228692472939723L;
    private RequestBody requestBody;
    public void setVideoIds(List<Long> videoIds) {
        this.videoIds = videoIds;
    }

    public boolean isClean() {
        return clean;
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    private List<Long> videoIds;
    private boolean clean ;


    @Override
    public String getApi() {
      return   "/user/appChaseVideo/batchCancel";
    }




    /**
     * Response type with no fields, so no response data is mapped onto it.
     */
    public static final class Bean {


    }
}
