/*
 * Mutable data holder for an activity configuration: public string and int fields with no
 * behavior, plus a nested Strategy holding group and strategy identifiers and names. Fields start
 * null or zero until something assigns them.
 */
package com.velvitra.ellatia.sensors.bean;

public class ActivityConfig {

    public String receptionActivityName;
    public String strategyId;
    public String activityWay;
    public String exposureRules;
    public String backendActivityName;
    public String question;
    public String chargeJson;
    public String entryImg;
    public String contentJson;
    public String jumpUrl;
    public String strategyName;
    public String ruleJson;
    public int configStatus;
    public String activityEntryImg;

    public String positionName;
    public String createBy;
    public String activityId;
    public String groupName;
    public int status;
    public String e_ele_name;
    public String remark;
    public String activityType;
    public String positionType;
    public String activityChannel;
    public String groupId;
    public String configId;
    public String configureRules;
    public String configName;


    public Strategy strategy;
    /**
     * Non-static inner class, so every Strategy instance needs an enclosing ActivityConfig, as in
     * config.new Strategy().
     */
    public class Strategy {
        public String groupId;
        public String groupName;
        public String strategyId;
        public String strategyName;
    }
}
