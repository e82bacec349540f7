/*
 * Public int score settings (start, end, interval, limit), each zero until assigned.
 */
package com.velvitra.ellatia.http.bean;

public class AppScoreCommentBean {

    /**
     * 结束分
     */
    public int end;

    /**
     * 间隔
     */
    public int interval;

    /**
     * 限制
     */
    public int limit;

    /**
     * 开始分
     */
    public int start;
}
