/*
 * Holds an optional title and an outClick flag; the one-argument constructor leaves the title
 * null.
 */
package com.velvitra.ellatia.http.bean;

public class LoadingBean {
    public String title;
    public boolean outClick;




    public LoadingBean(boolean outClick) {
        this.outClick = outClick;
    }

    public LoadingBean(String title, boolean outClick) {
        this.title = title;
        this.outClick = outClick;
    }


}
