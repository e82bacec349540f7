/*
 * Teenager-mode settings with public fields that also have getters and setters, so both access
 * paths read and write the same state. The switches are ints, and the time range and every remark
 * are raw strings. The timeIng flag is stored rather than computed, so nothing here checks
 * timeRange against the clock.
 */
package com.velvitra.ellatia.http.bean;

public class TeenagerConfigBean {

    /**
     * Both switches are plain ints defaulting to 0; this class defines no meaning for their
     * values.
     */
    public int teenagerSwitch;
    public int popSwitch ;
    public String timeRange ;
    /**
     * Stored as a bare int; this class neither converts it nor checks its range.
     */
    public int useTime ;
    public String popRemark ;
    public String mainOneRemark ;
    public String mainTwoRemark ;
    public String mainThreeRemark ;
    public String timeReachRemark ;
    public String timeRangeRemark ;
    /**
     * Changed only by assignment or setTimeIng; isTimeIng returns the stored flag and never
     * evaluates timeRange.
     */
    public boolean timeIng ;//是否在时间区间内

    public String getMainOneRemark() {
        return mainOneRemark;
    }

    public String getMainThreeRemark() {
        return mainThreeRemark;
    }

    public String getMainTwoRemark() {
        return mainTwoRemark;
    }

    public String getPopRemark() {
        return popRemark;
    }

    public int getPopSwitch() {
        return popSwitch;
    }

    public int getTeenagerSwitch() {
        return teenagerSwitch;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getTimeRangeRemark() {
        return timeRangeRemark;
    }

    public String getTimeReachRemark() {
        return timeReachRemark;
    }

    public int getUseTime() {
        return useTime;
    }

    public boolean isTimeIng() {
        return timeIng;
    }

    public void setMainOneRemark(String mainOneRemark) {
        this.mainOneRemark = mainOneRemark;
    }

    public void setMainThreeRemark(String mainThreeRemark) {
        this.mainThreeRemark = mainThreeRemark;
    }

    public void setMainTwoRemark(String mainTwoRemark) {
        this.mainTwoRemark = mainTwoRemark;
    }

    public void setPopRemark(String popRemark) {
        this.popRemark = popRemark;
    }

    public void setPopSwitch(int popSwitch) {
        this.popSwitch = popSwitch;
    }

    public void setTeenagerSwitch(int teenagerSwitch) {
        this.teenagerSwitch = teenagerSwitch;
    }

    public void setTimeIng(boolean timeIng) {
        this.timeIng = timeIng;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setTimeRangeRemark(String timeRangeRemark) {
        this.timeRangeRemark = timeRangeRemark;
    }

    public void setTimeReachRemark(String timeReachRemark) {
        this.timeReachRemark = timeReachRemark;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
