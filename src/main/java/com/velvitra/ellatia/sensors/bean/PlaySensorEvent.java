/*
 * Holds the properties of one analytics event and turns them into a JSON property map. The
 * properties cover pay retention, strategy hits, banners, pushes and reward tasks. An event is
 * made either by the constructor plus direct writes to its public fields, or through the nested
 * Builder, which fills a single instance and returns that same instance from build().
 * getEventName() and toJson() implement TrackableEvent. toJson() also reads the four strategy
 * fields inherited from TacticsBase.
 */
package com.velvitra.ellatia.sensors.bean;

import android.util.Log;

import com.velvitra.ellatia.sensors.TrackableEvent;

import org.json.JSONException;
import org.json.JSONObject;

/** 神策统计事件（支付挽留等） */
public class PlaySensorEvent extends TacticsBase implements TrackableEvent {

    /**
     * These are name values meant for the constructor or Builder. The constructor accepts any
     * string, so nothing restricts an event to these constants.
     */
    public static final String ORDERCREATE_PAY = "OrderCreate_Pay"; // 支付挽留事件
    public static final String STRATEGYHIT = "StrategyHit"; // 网赚策略命中
    public static final String BANNERCLICK = "BannerClick"; // 横幅点击
    
    public static final String SYSPUSHEXP = "SysPushExp"; // 推送曝光
    public static final String BANNEREXP = "BannerExp"; // banner曝光

    /**
     * Only the event name is set here. Every property field, the Integer ones included, starts as
     * null until it is written.
     */
    public PlaySensorEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returned unchanged by getEventName(). Because it is public, it can still be reassigned after
     * construction.
     */
    public String eventName;
    // 网赚活动入口链路
    public String e_origin;
    //源ID
    public String e_source_id;
    //源名称
    public String e_source_name;
    // 活动ID（通用）
    public String e_activity_id;
    // 活动名称（通用）
    public String e_activity_name;
    // 要素ID
    public String e_otype_id;
    // 要素名称
    public String e_otype_name;
    // 要素样式
    public String e_otype_stype;
    // 要素位置
    public String e_otype_pos;
    // 要素入口名称
    public String e_ele_name;
    /* 支付挽留相关数据 */
    public String e_popup_name;// 弹窗名称
    public String e_activity_type;// 活动类型
    public String e_source_type;// 源类型
    public String e_collection_name;// 所属合集名称
    /**
     * Of the book, selection and channel fields from here to p_start_channel, only e_book_name and
     * e_book_id have Builder setters. The rest must be assigned directly on the instance.
     */
    public String e_book_name;
    public String e_book_id;
    public String e_is_select_amount;
    public String p_active_channel_id;
    public String p_start_channel_id;
    public String p_active_channel;
    public String p_start_channel;
    /* 下单相关的信息 */
    public String e_recharge_type;// 充值类型
    /**
     * Like e_recharge_type above, none of these order fields has a Builder setter. They are all
     * strings, so amounts and day counts must be converted before assignment and are sent as JSON
     * strings.
     */
    public String e_vip_balance_before;// VIP状态及剩余天数
    public String e_payorder_id;// 付费订单ID
    public String e_recharge_way;// 充值方式
    public String e_discount;// 折扣
    public String e_curr_is_promotion;// 当次是否用促销包
    public String e_his_is_promotion;// 历史是否用过促销包
    public String e_curr_success_sign;// 当次是否充值成功
    public String e_initial_order_id;// 初始订单
    public String e_order_id;
    public String e_vip_days;// VIP天数
    public String e_recharge_cycle;// 自定义扣款周期
    public String e_recharge_count;// 自定义扣款次数
    public String e_is_contracted_unit;// 是否连续包月
    public String e_recharge_price;// 扣款金额
    public String e_recharge_days;// 扣款天数
    public String e_contract_price;// 连续包月金额
    public String e_contract_days;// 连续包月天数
    public String e_order_status;// 订单状态
    public String e_channel_name;
    /* 横幅轮播图 */
    public String e_ad_id;//轮播图ID
    public String e_ad_name;//轮播图名称
    public String e_scence;//来源场景
    public String e_retry_count;//重试次数
    /* 领取红包(任务) */
    public Integer e_task_index;// 第几个任务
    public String from_name;// 来源弹窗
    /**
     * e_task_index and e_task_amount are Integer rather than String, so toJson() emits them as
     * JSON numbers, while e_is_last_task stays a string flag.
     */
    public Integer e_task_amount;// 任务总个数
    public String e_is_last_task;// 是否全部完成


    /**
     * Supplies the name given at construction. The event name is kept separate from the property
     * map that toJson() builds.
     */
    @Override
    public String getEventName() {
        return eventName;
    }


    /**
     * Builds a new JSONObject on each call, with one key per field spelled the same as the field.
     * With Android's org.json, putting a null value removes the key, so fields that were never set
     * are left out instead of being sent as null. Integer fields become JSON numbers and all
     * others become strings.
     */
    @Override
    public JSONObject toJson() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("e_origin", e_origin);
            // These four strategy keys read fields inherited from TacticsBase, so the Builder's
            // tactics setters feed exactly these entries.
            properties.put("e_tactics_group_id", e_tactics_group_id);
            properties.put("e_tactics_group_name", e_tactics_group_name);
            properties.put("e_tactics_id", e_tactics_id);
            properties.put("e_tactics_name", e_tactics_name);
            properties.put("e_source_id", e_source_id);
            properties.put("e_source_name", e_source_name);

            properties.put("e_activity_id", e_activity_id);
            properties.put("e_activity_name", e_activity_name);

            properties.put("e_otype_id", e_otype_id);
            properties.put("e_otype_name", e_otype_name);
            properties.put("e_otype_stype", e_otype_stype);
            properties.put("e_otype_pos", e_otype_pos);
            properties.put("e_ele_name", e_ele_name);
            properties.put("e_popup_name", e_popup_name);
            properties.put("e_activity_type", e_activity_type);
            properties.put("e_source_type", e_source_type);
            properties.put("e_collection_name", e_collection_name);

            properties.put("e_book_name", e_book_name);
            properties.put("e_book_id", e_book_id);
            properties.put("e_is_select_amount", e_is_select_amount);
            properties.put("p_active_channel_id", p_active_channel_id);
            properties.put("p_start_channel_id", p_start_channel_id);
            properties.put("p_active_channel", p_active_channel);
            properties.put("p_start_channel", p_start_channel);

            properties.put("e_recharge_type", e_recharge_type);
            properties.put("e_vip_balance_before", e_vip_balance_before);
            properties.put("e_payorder_id", e_payorder_id);
            properties.put("e_recharge_way", e_recharge_way);
            properties.put("e_discount", e_discount);
            properties.put("e_curr_is_promotion", e_curr_is_promotion);
            properties.put("e_his_is_promotion", e_his_is_promotion);
            properties.put("e_curr_success_sign", e_curr_success_sign);
            properties.put("e_initial_order_id", e_initial_order_id);
            properties.put("e_order_id", e_order_id);
            properties.put("e_vip_days", e_vip_days);
            properties.put("e_recharge_cycle", e_recharge_cycle);
            properties.put("e_recharge_count", e_recharge_count);
            properties.put("e_is_contracted_unit", e_is_contracted_unit);
            properties.put("e_recharge_price", e_recharge_price);
            properties.put("e_recharge_days", e_recharge_days);
            properties.put("e_contract_price", e_contract_price);
            properties.put("e_contract_days", e_contract_days);
            properties.put("e_order_status", e_order_status);
            properties.put("e_channel_name", e_channel_name);

            properties.put("e_ad_id", e_ad_id);
            properties.put("e_ad_name", e_ad_name);
            properties.put("e_scence", e_scence);
            properties.put("e_retry_count", e_retry_count);
            // 领取红包(任务)
            properties.put("from_name", from_name);
            properties.put("e_task_index", e_task_index);
            properties.put("e_task_amount", e_task_amount);
            properties.put("e_is_last_task", e_is_last_task);
        } catch (JSONException e) {
            // A JSONException skips the remaining puts. The object filled so far is still
            // returned, so the caller gets a partial map and only a log line.
            Log.e("支付挽留", "json组装出错");
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Wraps one PlaySensorEvent created in the constructor. Every setter writes straight into it
     * and returns this, so calls can be chained. build() does not copy, so setters called after
     * build() still change the event already returned, and calling build() twice yields the same
     * object.
     */
    public static class Builder {
        private final PlaySensorEvent data;

        public Builder(String eventName) {
            data = new PlaySensorEvent(eventName);
        }

        public PlaySensorEvent build() {
            return data;
        }

        public Builder setTacticsGroupId(String tacticsGroupId) {
            data.e_tactics_group_id = tacticsGroupId;
            return this;
        }

        public Builder setTacticsGroupName(String tacticsGroupName) {
            data.e_tactics_group_name = tacticsGroupName;
            return this;
        }

        public Builder setTacticsId(String tacticsId) {
            data.e_tactics_id = tacticsId;
            return this;
        }

        public Builder setTacticsName(String tacticsName) {
            data.e_tactics_name = tacticsName;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            data.e_source_id = sourceId;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            data.e_source_name = sourceName;
            return this;
        }

        public Builder setActivityId(String activityId) {
            data.e_activity_id = activityId;
            return this;
        }

        public Builder setActivityName(String activityName) {
            data.e_activity_name = activityName;
            return this;
        }

        public Builder setOtypeId(String otypeId) {
            data.e_otype_id = otypeId;
            return this;
        }

        public Builder setOtypeName(String otypeName) {
            data.e_otype_name = otypeName;
            return this;
        }

        public Builder setOtypeStype(String otypeStype) {
            data.e_otype_stype = otypeStype;
            return this;
        }

        public Builder setOtypePos(String otypePos) {
            data.e_otype_pos = otypePos;
            return this;
        }

        public Builder setEleName(String eleName) {
            data.e_ele_name = eleName;
            return this;
        }

        public Builder setPopupName(String popupName) {
            data.e_popup_name = popupName;
            return this;
        }

        public Builder setBookName(String bookName) {
            data.e_book_name = bookName;
            return this;
        }

        public Builder setBookId(String bookId) {
            data.e_book_id = bookId;
            return this;
        }

        public Builder setAdId(String adId){
            data.e_ad_id = adId;
            return this;
        }

        public Builder setAdName(String name){
            data.e_ad_name = name;
            return this;
        }

        public Builder setScence(String scence){
            data.e_scence = scence;
            return this;
        }

        public Builder setRetryCount(String retryCount){
            data.e_retry_count = retryCount;
            return this;
        }

        public Builder setFromName(String fromName){
            data.from_name = fromName;
            return this;
        }

        /**
         * Takes a boxed Integer, so null is accepted and simply leaves e_task_index out of the
         * JSON.
         */
        public Builder setTaskIndex(Integer taskIndex){
            data.e_task_index = taskIndex;
            return this;
        }

        public Builder setTaskAmount(Integer taskAmount){
            data.e_task_amount = taskAmount;
            return this;
        }

        public Builder setIsLastTask(String isLastTask){
            data.e_is_last_task = isLastTask;
            return this;
        }

    }
}
