/*
 * Describes a request to the "/user/clean_play_history" path. Its ids list and clean flag are
 * filled through setters after default construction, since there is no constructor taking them,
 * and its empty Bean means no response fields are read. It implements Serializable, so the object
 * can be passed through Serializable-based channels.
 */
package com.velvitra.ellatia.model.playbackhistory.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

public class DeletePlayBackHistoryApi implements IRequestApi, Serializable {
    private static final long serialVersionUID = 8854916660957703913L;

    private List<Long> ids; //选集ID集合
    private boolean clean; //是否清空全部历史记录

    public List<Long> getVideoIds(){
        return ids;
    }

    public void setVideoIds(List<Long> ids){
        this.ids = ids;
    }

    public boolean isClean(){
        return clean;
    }

    public void setClean(boolean clean){
        this.clean = clean;
    }
    /**
     * 清除指定播放历史/清除所有播放历史
     */
    @Override
    public String getApi() {
        return "/user/clean_play_history";
    }

    private RequestBody requestBody;

    public static final class Bean {

    }
}
