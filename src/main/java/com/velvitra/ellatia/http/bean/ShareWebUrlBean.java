/*
 * Public-field holder for a shareable web page: id, title, description, numeric type, thumbnail
 * and link.
 */
package com.velvitra.ellatia.http.bean;

public class ShareWebUrlBean {
    public String id;
    public String title;
    public String description;
    public int type;
    public String thumbUrl;
    public String webUrl;//分享的链接地址
}
