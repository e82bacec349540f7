/*
 * Holds a member package choice; timestamp and isAutoCheck are boxed and may be null, while
 * payType defaults to 0.
 */
package com.velvitra.ellatia.http.bean;

public class MemberChooseBean {

    public Long timestamp;

    public String iosMoneyChoose;

    public String androidMoneyChoose;

    public int payType;

    public Integer isAutoCheck;

    /**
     * 充值模板id
     */
    public String rechargeTemplateId;
}
