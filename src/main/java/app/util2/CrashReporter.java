/*
 * Reports messages to the crash-analysis SDK by wrapping each one in a RecordedException.
 * reportWithUserId adds the cached userId to a map, serializes the map to JSON and reports that
 * text.
 */
package app.util2;

import com.alibaba.fastjson.JSON;
import com.aliyun.emas.apm.crash.ApmCrashAnalysis;
import com.velvitra.ellatia.MyApplication;

import app.storage.CloudPrefs;

import java.util.Map;

/**
 * @Description 错误信息上报
 */
public class CrashReporter {


    /**
     * 崩溃信息上报
     * @param message 消息
     */
    public static void reportError(String message) {
        ApmCrashAnalysis.getInstance().recordException(new RecordedException(message));
    }

    /**
     * 崩溃信息上报,带用户ID
     * @param map 对象
     */
    public static void reportWithUserId(Map map) {
        // A null map is ignored. The caller's map is changed in place, and any exception from the
        // cache read, serialization or report is swallowed.
        if (map != null) {
            //获取缓存userId
            try {
                map.put("userId", CloudPrefs.getString3(MyApplication.context, "userId"));
                String message = JSON.toJSONString(map);
                reportError(message);
            } catch (Exception e) {

            }
        }
    }

}
