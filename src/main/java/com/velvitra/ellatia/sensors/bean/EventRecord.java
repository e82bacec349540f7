/*
 * Plain holder pairing an event name, its JSON properties and timestamp.
 */
package com.velvitra.ellatia.sensors.bean;

import org.json.JSONObject;

public class EventRecord {
    public String eventName;//事件名称
    public JSONObject properties;//属性
    public long dateTime;//事件埋点时间
}
