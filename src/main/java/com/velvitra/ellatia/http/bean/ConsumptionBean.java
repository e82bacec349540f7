/*
 * Plain holder of one int Image and six String fields (button, dqtime, jj, name, time, titles).
 * All are private, so they are reached only through the getters and setters.
 */
package com.velvitra.ellatia.http.bean;

public class ConsumptionBean {

    /**
     * Unlike the other fields this is an int, so an unset value reads as 0 rather than null; its
     * accessors are getImage and setImage.
     */
    private int Image;

    private String button;

    private String dqtime;

    private String jj;

    private String name;

    private String time;

    private String titles;

    public String getButton() {
        return button;
    }

    public String getDqtime() {
        return dqtime;
    }

    public int getImage() {
        return Image;
    }

    public String getJj() {
        return jj;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getTitles() {
        return titles;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setDqtime(String dqtime) {
        this.dqtime = dqtime;
    }

    public void setImage(int Image) {
        this.Image = Image;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

}
