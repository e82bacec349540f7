/*
 * Request to /user/appChaseVideo/batchCancel that sends a list of video ids and a clean flag as a
 * form body, because getBodyType returns BodyType.FORM. Both values are set through setters after
 * the no-argument constructor.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

public class BathUnBingWatchApi  implements IRequestApi, Serializable, IRequestType {

    private static final long serialVersionUID = -2802228692472939723L;


    /**
     * 视频id
     */
    private List<Long> videoIds;

    /**
     * 是否清空
     */
    private boolean clean;


    /**
     * Only a setter exists for videoIds, and it stores the list reference without copying, so
     * later edits to the caller's list change what this request holds.
     */
    public void setVideoIds(List<Long> videoIds) {
        this.videoIds = videoIds;
    }

    public boolean isClean() {
        return clean;
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/batchCancel";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }


    private RequestBody requestBody;

    public final static class Bean {

    }
}
