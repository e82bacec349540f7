package com.velvitra.ellatia.model.util.event;

/**
 * Posted after a drama was chased ("追剧成功") or unchased ("取消追剧"); id is its video id.
 */
public class IsBingWatchEvent {

    private String isShouChang;
    private String id;

    public IsBingWatchEvent(String isShouChang, String id) {
        this.isShouChang = isShouChang;
        this.id = id;
    }

    public String getIsShouChang() {
        return isShouChang;
    }

    public String getId() {
        return id;
    }
}
