/*
 * Method-free holder with two groups of public fields, one prefixed e_ and one prefixed p_, plus a
 * creation time; callers read and write the fields directly.
 */
package com.velvitra.ellatia.http.bean;

public class SensorUserPointBean {
    public String e_VIP_level ;
    public String e_book_id ;
    public String e_book_name ;
    public String e_chapter_index ;
    /**
     * The Integer and Boolean fields may stay null when unset, while the primitive boolean p_
     * fields default to false.
     */
    public Integer e_contract_days ;
    public String e_contract_price ;
    public Integer e_pay_count ;
    public Integer e_recharge_count ;
    public Integer e_recharge_days ;
    public Integer e_recharge_price ;
    public Boolean e_book_is_first ;
    public Integer e_vip_count ;
    public Integer e_vip_balance_before ;

    public String p_active_channel ;//渠道
    public String p_active_channel_id ;//渠道id
    public String p_channel_bind_time ;//渠道绑定时间
    public boolean p_is_VIP ;//是否vip
    public boolean p_is_auto_renewal ;//是否自动续费
    public String p_phone_number ;//手机号
    public String p_start_channel ;//启动渠道
    public String p_start_channel_id ;//启动渠道id
    public String p_unlock_end_time ;//解锁到期时间

    public String createTime ;//创建时间
}
