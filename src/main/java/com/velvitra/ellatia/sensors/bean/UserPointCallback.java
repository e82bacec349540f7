/*
 * Callback interface that receives a SensorUserPointBean result through onSensorUserPoint.
 */
package com.velvitra.ellatia.sensors.bean;

import com.velvitra.ellatia.http.bean.SensorUserPointBean;

/**
 * 神策用户画像接口回调
 */
public interface UserPointCallback {
    void onSensorUserPoint(SensorUserPointBean ar);
}
