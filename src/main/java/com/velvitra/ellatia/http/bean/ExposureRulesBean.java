/*
 * Describes exposure limits for one rule position: the total allowed and shown counts, today's
 * count, day intervals, a hide-linked value, and last and next show times kept as strings. All
 * counts are boxed Long, so unset values are null rather than zero.
 */
package com.velvitra.ellatia.http.bean;

public class ExposureRulesBean {
    /**
     * 总曝光次数
     */
    private Long showTotal;
    /**
     * 累计曝光次数
     */
    private Long hasShowTotal;

    /**
     * 下次曝光时间
     */
    private String nextShowTime;
    /**
     * 上次曝光时间
     */
    private String lastShowTime;
    /**
     * 曝光间隔天数
     */
    private Long interval;

    /**
     * 隐藏联动之后曝光间隔天数
     */
    private Long hideDay;

    /**
     * 隐藏联动值
     */
    private Long hideValue;

    /**
     * 规则id
     */
    private Long positionId;

    /**
     * 当天累计曝光次数
     */
    private Long todayShowTotal;

    /**
     * Null when absent; unboxing it to compare with getShowTotal throws NullPointerException, so
     * check both for null first.
     */
    public Long getHasShowTotal() {
        return hasShowTotal;
    }

    /**
     * Interval in days that applies after the hide link takes effect, separate from the regular
     * getInterval.
     */
    public Long getHideDay() {
        return hideDay;
    }

    public Long getHideValue() {
        return hideValue;
    }

    public Long getInterval() {
        return interval;
    }

    /**
     * Times stay raw strings; no parsing or format check happens here.
     */
    public String getLastShowTime() {
        return lastShowTime;
    }

    public String getNextShowTime() {
        return nextShowTime;
    }

    public Long getPositionId() {
        return positionId;
    }

    public Long getShowTotal() {
        return showTotal;
    }
    /**
     * Count for the current day only, kept beside the running total in hasShowTotal.
     */
    public Long getTodayShowTotal()
    {
        return todayShowTotal;
    }


    public void setHasShowTotal(Long hasShowTotal) {
        this.hasShowTotal = hasShowTotal;
    }

    public void setHideDay(Long hideDay) {
        this.hideDay = hideDay;
    }

    public void setHideValue(Long hideValue) {
        this.hideValue = hideValue;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setLastShowTime(String lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setNextShowTime(String nextShowTime) {
        this.nextShowTime = nextShowTime;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public void setShowTotal(Long showTotal) {
        this.showTotal = showTotal;
    }

    public void setTodayShowTotal(Long todayShowTotal)
    {
        this.todayShowTotal = todayShowTotal;
    }

}
