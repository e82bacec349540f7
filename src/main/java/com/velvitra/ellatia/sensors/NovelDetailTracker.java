/*
 * Assembles novel-detail analytics properties into a JSONObject from the detail response and a
 * JSON-encoded source parameter. The channel name is chosen by isFromMyNovelTab.
 */
package com.velvitra.ellatia.sensors;

import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.velvitra.ellatia.http.bean.VideoParamBean;
import com.velvitra.ellatia.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小说详情页埋点属性组装。
 */
public class NovelDetailTracker {

    /**
     * 组装小说详情页埋点属性（属性只组装，不发送事件）。
     *
     * @param bean                   详情接口返回的小说信息
     * @param videoParamJson         videoParam（JSON），含 origin / channelId / channelName / channelPos / contentPos
     * @param isFromMyNovelTab       为 true 时 e_channel_name 固定为「我的小说列表」
     */
    public static void reportNovelDetailView(NovelDetailApi.NovelDetailBean bean,
                                              String videoParamJson,
                                              boolean isFromMyNovelTab) {
        try {
            JSONObject properties = new JSONObject();
            // 【字段映射】小说基础信息字段来自详情接口返回
            properties.put("e_novel_id", bean.id);
            properties.put("e_novel_name", bean.name);

            // 【预处理逻辑】解析来源透传字段（e_origin/e_channel_*）
            VideoParamBean videoParam = (VideoParamBean) JsonUtils.parseObject(videoParamJson, VideoParamBean.class);
            // When parsing yields null, the source fields are skipped and only the novel id and
            // name are present.
            if (videoParam != null) {
                properties.put("e_origin", videoParam.origin);
                properties.put("e_channel_id", videoParam.channelId);
                // isFromMyNovelTab overrides only the channel name. The channel id and both
                // positions still come from videoParam.
                if (isFromMyNovelTab) {
                    properties.put("e_channel_name", "我的小说列表");
                } else {
                    properties.put("e_channel_name", videoParam.channelName);
                }
                properties.put("e_channel_pos", videoParam.channelPos);
                properties.put("e_content_type", "小说");
                properties.put("e_content_pos", videoParam.contentPos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
