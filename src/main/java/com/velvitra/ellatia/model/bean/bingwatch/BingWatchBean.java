package com.velvitra.ellatia.model.bean.bingwatch;

/**
 * One row of the chase list: its title, the episode it is updated to and how many follow it.
 */
public class BingWatchBean {

    private String titles;
    private String update_number;
    private String number;

    public String getTitles() {
        return titles;
    }

    public String getUpdate_number() {
        return update_number;
    }

    public String getNumber() {
        return number;
    }
}
