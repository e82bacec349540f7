/*
 * Builds property objects for ButtonClick analytics events from the ranking, detail, home,
 * theatre, mine, search, welfare, rating, popup and player screens, and passes them to
 * SensorEventCache.trackEvent. That call either sends each event or buffers it until the user bean
 * is known. Each builder fills a fresh JSONObject with e_-prefixed keys and fixed labels for
 * origin and element type, and it catches JSONException by printing the stack trace. The WhenReady
 * variants first wait on SensorSingle.fetchUserPointAndNotify. They wait so that
 * e_first_play_source_new can compare the clicked source book with the user's e_book_id.
 */
package com.velvitra.ellatia.sensors;


import android.text.TextUtils;
import android.util.Log;

import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.sensors.bean.MineColumn;
import com.velvitra.ellatia.sensors.bean.PageOrigin;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * 神策埋点事件上报类，统一管理各种埋点事件上报
 */
public class SensorEventReporter {

    /**
     * 排行榜页点击事件
     *
     * @param eleType       元素类型
     * @param channelId   一级频道ID
     * @param channelName   一级频道名称
     * @param channelPos    一级频道位置
     * @param bookId        剧ID
     * @param bookName      剧名
     * @param contentPos    内容位置
     */
    public static void trackChannelClick(String eleType, String channelId, String channelName, int channelPos, String bookId, String bookName, int contentPos) {
        // A ranking-label eleType sends only the channel fields. Any other type is treated as a
        // drama tile and gets the content position, the book fields and a first-play source built
        // as a prefix plus channelName; for example, channelName "Hot" gives "榜单集合页_Hot".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("e_origin", PageOrigin.RankingPage.getOriginName());
            jsonObject.put("e_ele_type", eleType );
            if (TextUtils.equals(eleType, "排行榜")) {
                jsonObject.put("e_channel_id", channelId);
                jsonObject.put("e_channel_name", channelName);
                jsonObject.put("e_channel_pos", channelPos);
            } else {
                jsonObject.put("e_content_pos", contentPos);
                jsonObject.put("e_content_type", "剧");
                jsonObject.put("e_book_id", bookId);
                jsonObject.put("e_book_name", bookName);
                jsonObject.put("e_first_play_source_new", "榜单集合页_" + channelName);
            }
            SensorEventCache.trackEvent("ButtonClick", jsonObject);
            // The log runs after trackEvent, and a JSONException thrown earlier skips both.
            Log.i("SA.神策 Debug", "按钮上报:" + JsonUtils.toJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 剧集详情页按钮点击事件
     * @param eleName 元素名称
     * @param eleContent 元素内容
     * @param contentType 内容类型
     */
    public static void trackDetailButtonClick(String eleName, String eleContent, String contentType,String bookId,String bookName) {
        // The origin and element type are fixed, and the other five fields come straight from the
        // arguments.
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "剧集详情页");
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", eleContent);
            obj.put("e_content_type", contentType);
            obj.put("e_book_id", bookId);
            obj.put("e_book_name", bookName);
            // Logged before tracking, so the log line appears even if trackEvent only buffers the
            // event.
            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报首页短剧点击埋点
     *
     */
    public static void trackEllatiaElementClick(VideoPlaySensorBean.ChannelInfo channelInfo,
                                                String ellatiaName, String ellatiaId,
                                                String eleName, String eleContent) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "首页");
            // channelInfo is dereferenced without a check, so it must be non-null. Its channel,
            // tag and column positions are copied as stored, with no offset added.
            obj.put("e_channel_id", channelInfo.channelId);
            obj.put("e_channel_name", channelInfo.channelName);
            obj.put("e_channel_pos", channelInfo.channelPos);
            obj.put("e_tag_id", channelInfo.tagId);
            obj.put("e_tag_name", channelInfo.tagName);
            obj.put("e_tag_pos", channelInfo.tagPos);
            obj.put("e_column_id", channelInfo.columnId);
            obj.put("e_column_name", channelInfo.columnName);
            obj.put("e_column_pos", channelInfo.columnPos);
            obj.put("e_book_id", ellatiaId);
            obj.put("e_book_name", ellatiaName);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            // The content type is the drama label only when eleName is null or empty; any named
            // element is reported as 其他.
            obj.put("e_content_type", TextUtils.isEmpty(eleName)?"剧":"其他");
            obj.put("e_ele_content", eleContent);
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报首页推荐播放列表埋点
     *
     * @param module   频道数据
     * @param columnPos   列位置
     * @param eleName     元素名称
     * @param eleContent  元素内容
     */
    public static void trackPlaylistClick(DramaWatchListApi.DramaListModuleBean module, int columnPos,
                                   String eleName, String eleContent) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "首页");
            // Channel and column identity come from module, but the column position comes from the
            // columnPos argument. The content type is fixed to the playlist label.
            obj.put("e_channel_id", module.channelId);
            obj.put("e_column_id", module.columnId);
            obj.put("e_column_name", module.columnName);
            obj.put("e_column_pos", columnPos);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_content_type", "剧单");
            obj.put("e_ele_content", eleContent);
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部tab点击-------神策数据埋点
     *
     * @param position  tab位置
     */
    public static void trackTabClick(int position) {
        try {
            JSONObject obj = new JSONObject();

            // The origin is the page SensorSingle reports as current at the moment of the tap, not
            // the tab being opened.
            obj.put("e_origin", SensorSingle.getInstance().getCurrentPageName());
            obj.put("e_ele_type", "主tab");
            // Positions 0 to 3 map to home, theatre, welfare and mine, and each sets the same
            // label for content and content type. Any other position sends only the origin and the
            // element type.
            switch (position) {
                case 0:
                    obj.put("e_ele_content", "首页");
                    obj.put("e_content_type", "首页");
                    obj.put("e_ele_name", "切换页面：首页");
                    break;
                case 1:
                    obj.put("e_ele_content", "剧场");
                    obj.put("e_content_type", "剧场");
                    obj.put("e_ele_name", "切换页面：剧场");
                    break;
                case 2:
                    obj.put("e_ele_content", "福利");
                    obj.put("e_content_type", "福利");
                    obj.put("e_ele_name", "切换页面：福利");
                    break;
                case 3:
                    obj.put("e_ele_content", "我的");
                    obj.put("e_content_type", "我的");
                    obj.put("e_ele_name", "切换页面：我的");
                    break;
            }

            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 二级播放器-------神策数据埋点
     *
     * @param eleName        元素名称
     * @param eleContent     元素内容
     * @param contentType    内容类型
     * @param bookId         剧ID
     * @param bookName       剧名
     * @param sourceBookId   与用户投放剧比对的剧ID
     * @param userInfo       用户信息
     */
    public static void trackPlayerItemClick(String eleName,
                                            String eleContent, String contentType,
                                            String bookId,
                                            String bookName, String sourceBookId,
                                            SensorUserPointBean userInfo) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "二级播放器");
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_content", eleContent);
            obj.put("e_content_type", contentType);
            obj.put("e_ele_type", "其他");
            obj.put("e_book_id", bookId);
            obj.put("e_book_name", bookName);
            // userInfo.e_book_id is read directly, so userInfo must be non-null. A match puts 投放剧.
            // A mismatch puts null, which removes the key under Android's JSONObject.put, so the
            // property is left out instead of being sent as null.
            obj.put("e_first_play_source_new", TextUtils.equals(sourceBookId, userInfo.e_book_id) ? "投放剧" : null);
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 首页推荐列表点击事件
     * @param eleName 元素名称
     * @param eleContent 元素内容
     * @param channelName 频道名称
     * @param bookId book_id
     * @param bookName book_name
     * @param sourceBookId 与用户投放剧比对的剧ID
     * @param userInfo 用户信息
     */
    public static void trackHomeItemClick(String eleName,
                                          String eleContent, String channelName,
                                          String bookId,
                                          String bookName, String sourceBookId,
                                          SensorUserPointBean userInfo) {
        // Passes straight through to reportHomeItemClick, which also accepts a null userInfo.
        reportHomeItemClick(eleName, eleContent, channelName, bookId, bookName, sourceBookId, userInfo);
    }

    /**
     * Shared log helper: it writes at info level under the 按钮点击 tag and sends nothing to
     * analytics.
     */
    public static void logButtonClick(String message) {
        Log.i("按钮点击", message);
    }

    /**
     * 切换到我的页面，各个栏目点击，上报神策
     *
     * @param eleName         eleName
     * @param eleContent      eleContent
     * @param channelName     channelName
     * @param column          column
     * @param contentColumn   contentColumn
     * @param columnPos       columnPos
     */
    public static void trackMineClick(String eleName,
                                      String eleContent,
                                      String channelName,
                                      MineColumn column,
                                      MineColumn contentColumn,
                                      Integer columnPos
    ) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "我的");
            obj.put("e_channel_name", channelName);
            // column and contentColumn are both dereferenced, so both must be non-null. Their
            // column names fill e_column_name and e_content_type. A null columnPos removes
            // e_column_pos.
            obj.put("e_column_name", column.getColumnName());
            obj.put("e_column_pos", columnPos);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", eleContent);
            obj.put("e_content_type", contentColumn.getColumnName());
            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换到我的页面，点击具体剧集或者播放历史等推荐列表内容
     *
     * @param eleName         eleName
     * @param eleContent      eleContent
     * @param channelName     channelName
     * @param column          column
     * @param contentColumn   contentColumn
     * @param columnPos       columnPos
     * @param bookId          bookId
     * @param bookName        bookName
     * @param contentPos      contentPos
     */
    public static void trackMineContentClick(String eleName,
                                             String eleContent,
                                             String channelName,
                                             MineColumn column,
                                             MineColumn contentColumn,
                                             Integer columnPos,
                                             String bookId,
                                             String bookName,
                                             int contentPos
    ) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "我的");
            obj.put("e_channel_name", channelName);
            obj.put("e_column_name", column.getColumnName());
            obj.put("e_column_pos", columnPos);
            // e_content_pos is set to columnPos here and replaced by contentPos further down,
            // because put overwrites an existing key, so the event carries contentPos.
            obj.put("e_content_pos", columnPos);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", eleContent);
            obj.put("e_content_type", contentColumn.getColumnName());
            obj.put("e_book_id", bookId);
            obj.put("e_book_name", bookName);
            obj.put("e_content_pos", contentPos);
            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No e_origin is sent, unlike trackPopupTitleElementClick, which adds the current page and the
     * popup title.
     */
    public static void trackPopupElementClick(String popupName, String eleName, String eleContent) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_popup_name", popupName);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", eleContent);
            SensorEventCache.trackEvent("ButtonClick", obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPopupTitleElementClick(String popupName, String titleContent, String eleName, String eleContent) {
        try {
            JSONObject obj = new JSONObject();
            // The origin comes from SensorSingle's current page name, read when the click is
            // reported.
            obj.put("e_origin", SensorSingle.getInstance().getCurrentPageName());
            obj.put("e_popup_name", popupName);
            obj.put("e_title_content", titleContent);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", eleContent);
            SensorEventCache.trackEvent("ButtonClick", obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索页点击事件上报
     * @param channelName  channelName  页面来源的频道，一级频道名称
     * @param eleName eleName 点击元素名称
     * @param keyword keyword  查询关键字
     * @param hasResult hasResult  是否有搜索结果
     * @param searchType searchType 搜索类型
     * @param showClearHistoryPopup 是否为清除历史搜索弹窗
     */
    public static void trackSearchClick(String channelName, String eleName,
                                        String keyword, Boolean hasResult,
                                        String searchType, boolean showClearHistoryPopup
    ) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", PageOrigin.SearchPage.getOriginName());
            // hasResult is a boxed Boolean, so a null value leaves e_has_result out of the event.
            obj.put("e_has_result", hasResult);
            obj.put("e_keyword", keyword);
            obj.put("e_search_type", searchType);
            // The popup name and the confirmation title are added only for the clear-history
            // dialog.
            if (showClearHistoryPopup) {
                obj.put("e_popup_name", "清除历史搜索");
                obj.put("e_title_content", "确认清除搜索历史吗？");
            }
            obj.put("e_ele_name", eleName);
            // eleName fills both the element name and the element content, and no element type is
            // set.
            obj.put("e_ele_content", eleName);
            obj.put("e_channel_name", channelName);

            Log.i("SA.神策 Debug", "按钮上报:" + JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击搜索内容
     * @param channelName channelName
     * @param bookId bookId
     * @param bookName bookName
     * @param indexPos  位置
     */
    public static void trackSearchResultClick(String channelName, String bookId, String bookName, int indexPos) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", PageOrigin.SearchPage.getOriginName());
            obj.put("e_channel_name", channelName);
            obj.put("e_book_id", bookId);
            obj.put("e_book_name", bookName);
            // indexPos is sent exactly as the caller gives it. The element name and type both use
            // the drama label, and the content is the book name.
            obj.put("e_content_pos", indexPos);
            obj.put("e_ele_type", "剧");
            obj.put("e_ele_content", bookName);
            obj.put("e_ele_name", "剧");

            Log.i("SA.神策 Debug", "按钮上报:" + JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackRatingDialogClick(boolean isPraise,String appStore) {
        try {
            JSONObject obj = new JSONObject();
            // No origin is set. isPraise picks one of the two rating-dialog content labels, and
            // appStore is sent alongside it.
            obj.put("e_ele_name","评分弹窗");
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", isPraise?"评分弹窗-好评鼓励":"评分弹窗-我要吐槽");
            obj.put("e_appstore",appStore);
            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 剧场二级频道点击事件
     * @param channel 一级频道
     * @param child 二级频道
     */
    public static void trackDramaChannelSecondClick(LabelBean.ChannelList channel, LabelBean.Children child ) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "剧场二级");
            obj.put("e_channel_id", channel.channelId);
            obj.put("e_channel_name", channel.channelName);
            // Both indices are shifted by one, so they are reported 1-based; for example,
            // parentIndex 2 and childIndex 0 give channel position 3 and tag and content position
            // 1. The channel id and name come from channel, but its position comes from child.
            obj.put("e_channel_pos", child.parentIndex + 1);
            obj.put("e_tag_id", child.channelId);
            obj.put("e_tag_name", child.channelName);
            obj.put("e_tag_pos", child.childIndex + 1);
            obj.put("e_ele_content", child.channelName);
            obj.put("e_ele_name", child.channelName);
            obj.put("e_content_type", "二级频道");
            obj.put("e_content_pos", child.childIndex + 1);
            obj.put("e_ele_type", "其他");

            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 剧场一级频道点击事件
     * @param eleName 元素名称
     * @param channelId 频道ID
     * @param channelName 频道名称
     * @param channelPos 频道位置
     */
    public static void trackDramaChannelClick(String eleName, String channelId, String channelName, Integer channelPos) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "剧场");
            obj.put("e_channel_id", channelId);
            obj.put("e_channel_name", channelName);
            // channelPos fills both the channel position and the content position, so a null
            // Integer drops both keys. eleName likewise fills both the name and the content.
            obj.put("e_channel_pos", channelPos);
            obj.put("e_ele_content", eleName);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_content_type", "一级频道");
            obj.put("e_content_pos", channelPos);
            logButtonClick(JsonUtils.toJson(obj));
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 剧场一级频道，剧点击事件
     * @param isSecond  是否是二级页面
     * @param channel   频道信息
     * @param bookName  剧名
     * @param bookId    剧ID
     */
    public static void trackDramaTagClick(boolean isSecond, VideoPlaySensorBean.ChannelInfo channel, String bookName, String bookId) {
        try {
            JSONObject obj = new JSONObject();
            // isSecond chooses the theatre or secondary-theatre origin. The channel fields are
            // copied from channel with no +1 shift, unlike in trackDramaChannelSecondClick.
            obj.put("e_origin", isSecond ? "剧场二级" : "剧场");
            obj.put("e_channel_id", channel.channelId);
            obj.put("e_channel_name", channel.channelName);
            obj.put("e_channel_pos", channel.channelPos);
            obj.put("e_tag_id", channel.tagId);
            obj.put("e_tag_name", channel.tagName);
            obj.put("e_tag_pos", channel.tagPos);
            obj.put("e_column_id", channel.columnId);
            obj.put("e_column_name", channel.columnName);
            obj.put("e_column_pos", channel.columnPos);
            obj.put("e_ele_content", bookName);
            obj.put("e_ele_name", "剧场页栏目：剧");
            obj.put("e_ele_type", "其他");
            obj.put("e_content_type", "剧");
            obj.put("e_book_name", bookName);
            obj.put("e_book_id", bookId);
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放器内item点击事件(获取用户数据后上报)
     * @param eleName eleName
     * @param eleContent eleContent
     * @param contentType 内容类型
     * @param bookId book_id
     * @param bookName book_name
     * @param sourceBookId 与用户投放剧比对的剧ID
     */
    public static void trackPlayerItemClickWhenReady(String eleName, String eleContent, String contentType,
                                                     String bookId, String bookName, String sourceBookId) {
        // The event is built only when fetchUserPointAndNotify invokes the callback, using the
        // bean it delivers. When, or whether, the callback runs is up to SensorSingle.
        SensorSingle.getInstance().fetchUserPointAndNotify(userPointBean -> {
            trackPlayerItemClick(eleName, eleContent, contentType, bookId, bookName, sourceBookId, userPointBean);
        });
    }

    /**
     * 推荐列表点击事件(获取用户数据后上报)
     * @param eleName eleName
     * @param eleContent eleContent
     * @param channelName 频道名称
     * @param bookId book_id
     * @param bookName book_name
     * @param sourceBookId 与用户投放剧比对的剧ID
     */
    public static void trackHomeItemClickWhenReady(String eleName, String eleContent, String channelName,
                                                   String bookId, String bookName, String sourceBookId) {
        // Same deferred pattern as trackPlayerItemClickWhenReady, ending in trackHomeItemClick and
        // then reportHomeItemClick.
        SensorSingle.getInstance().fetchUserPointAndNotify(userPointBean -> {
            trackHomeItemClick(eleName, eleContent, channelName, bookId, bookName, sourceBookId, userPointBean);
        });
    }
    /**
     * 首页推荐列表点击事件（上报）
     * @param eleName 元素名称
     * @param eleContent 元素内容
     * @param channelName 频道名称
     * @param bookId book_id
     * @param bookName book_name
     * @param sourceBookId 与用户投放剧比对的剧ID
     * @param userInfo 用户信息
     */
    public static void reportHomeItemClick(String eleName, String eleContent, String channelName,
                                     String bookId, String bookName, String sourceBookId,
                                           SensorUserPointBean userInfo) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "首页");
            obj.put("e_channel_name", channelName);
            // The 追剧 channel is reported at position 1, and every other channel name, including
            // null, at position 2.
            if (TextUtils.equals(channelName, "追剧")){
                obj.put("e_channel_pos", 1);
            }else {
                obj.put("e_channel_pos", 2);
            }
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_content", eleContent);
            // The content type mirrors eleContent here, while reportHomeDramaClick fixes it to the
            // drama label.
            obj.put("e_content_type", eleContent);
            obj.put("e_ele_type", "其他");
            obj.put("e_book_id", bookId);
            obj.put("e_book_name", bookName);
            // With a null userInfo the first-play source key is never added. Otherwise it is 投放剧
            // on a match and is removed on a mismatch by the null put.
            if (userInfo != null){
                obj.put("e_first_play_source_new", TextUtils.equals(sourceBookId, userInfo.e_book_id) ? "投放剧" : null);
            }
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页推荐剧点击事件（上报）
     * @param eleName 元素名称
     * @param eleContent 元素内容
     * @param channelName 频道名称
     * @param bookId book_id
     * @param bookName book_name
     * @param sourceBookId 与用户投放剧比对的剧ID
     * @param userInfo 用户信息
     */
    public static void reportHomeDramaClick(String eleName, String eleContent, String channelName,
                                     String bookId, String bookName, String sourceBookId,
                                     SensorUserPointBean userInfo) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "首页");
            obj.put("e_channel_name", channelName);
            // Same channel-position rule as reportHomeItemClick: 追剧 gives 1, and anything else
            // gives 2.
            if (TextUtils.equals(channelName, "追剧")){
                obj.put("e_channel_pos", 1);
            }else {
                obj.put("e_channel_pos", 2);
            }
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_content", eleContent);
            obj.put("e_content_type", "剧");
            obj.put("e_ele_type", "其他");
            obj.put("e_book_id", bookId);
            obj.put("e_book_name", bookName);
            // Same first-play check as reportHomeItemClick; only e_content_type differs between
            // the two methods.
            if (userInfo != null){
                obj.put("e_first_play_source_new", TextUtils.equals(sourceBookId, userInfo.e_book_id) ? "投放剧" : null);
            }
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 弹窗点击事件上报
     *
     * @param popupName   弹窗名称
     * @param titleContent   弹窗标题内容
     * @param eleName     元素名称
     * @param eleContent  元素内容
     */
    public static void trackPopupDialogClick(String popupName,String titleContent, String eleName, String eleContent) {
        try {
            JSONObject obj = new JSONObject();
            // Like trackPopupElementClick with the title content added; no origin is sent.
            obj.put("e_popup_name", popupName);
            obj.put("e_title_content", titleContent);
            obj.put("e_ele_name", eleName);
            obj.put("e_ele_type", "其他");
            obj.put("e_ele_content", eleContent);
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 福利任务点击上报
     *
     * @param elementName      未上报
     * @param taskElement      点击元素名称
     * @param channelName      一级频道
     * @param columnId         columnId
     * @param columnName       column
     * @param columnPos        列表位置
     * @param taskName         任务名称
     * @param taskType         任务类型
     */
    public static void trackWelfareTaskClick(String elementName,
                                                    String taskElement,
                                                    String channelName,
                                                    String columnId,
                                                    String columnName,
                                                    Integer columnPos,
                                                    String taskName, String taskType) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e_origin", "福利页");
            obj.put("e_channel_name", channelName);
            obj.put("e_column_name", columnName);
            obj.put("e_column_id", columnId);
            obj.put("e_column_pos", columnPos);
            // taskElement fills both the element name and the element content. The task name and
            // type come from the arguments, and a null columnPos drops e_column_pos.
            obj.put("e_ele_name", taskElement);
            obj.put("e_ele_content", taskElement);
            obj.put("e_ele_type", "其他");
            obj.put("e_task_name", taskName);
            obj.put("e_task_type", taskType);
            SensorEventCache.trackEvent("ButtonClick", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
