package com.velvitra.ellatia.model.util.event;

/**
 * Posted after the drama on show was chased ("1") or unchased ("0") from another page.
 */
public class JuJiBingWatchEvent {

    private String isShouChang;

    public JuJiBingWatchEvent(String isShouChang) {
        this.isShouChang = isShouChang;
    }

    public String getIsShouChang() {
        return isShouChang;
    }
}
