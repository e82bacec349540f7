package com.velvitra.ellatia.http.api;

/** A drama offered on the detainment (back) popups: cover, name, chase count and corner label. */
public class VideoDetainmentBean {
    public String id;
    public String name;
    public String cover;
    public int chaseTotal;
    public Integer cornerLabel;
    public String videoParam;
}
