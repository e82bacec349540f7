package com.velvitra.ellatia.sensors.bean;

/** 网赚策略基类 */
public class TacticsBase {
    // 策略组ID
    public String e_tactics_group_id;
    // 策略组名称
    public String e_tactics_group_name;
    // 策略ID
    public String e_tactics_id;
    // 策略名称
    public String e_tactics_name;
}
