/*
 * Holds two public tip strings, btnTips and towBtnTips, readable either directly or through the
 * matching getters and setters.
 */
package com.velvitra.ellatia.http.bean;

public class ContentJson {

    public String btnTips;
    public String towBtnTips;

    public String getBtnTips() {
        return btnTips;
    }

    public String getTowBtnTips() {
        return towBtnTips;
    }

    public void setBtnTips(String btnTips) {
        this.btnTips = btnTips;
    }

    public void setTowBtnTips(String towBtnTips) {
        this.towBtnTips = towBtnTips;
    }

}
