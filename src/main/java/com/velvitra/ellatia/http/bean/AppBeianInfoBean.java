/*
 * Holds an app's filing number and up to four filing image strings as public fields, each null
 * until assigned.
 */
package com.velvitra.ellatia.http.bean;

public class AppBeianInfoBean {

    /**
     * 备案图片1
     */
    public String backCaseImageOne;

    /**
     * 备案图片2
     */
    public String backCaseImageTwo;

    /**
     * 备案图片3
     */
    public String backCaseImageThree;

    /**
     * 应用备案号
     */
    public String backCaseNumber;

    /**
     * 备案图片4
     */
    public String backCaseImageFour;

}
