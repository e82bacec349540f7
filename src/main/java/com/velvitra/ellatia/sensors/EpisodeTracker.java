/*
 * Builds analytics payloads for drama playback and sends them through SensorEventCache.trackEvent:
 * cover exposures as EpisodeShow, finished or left playback as EpisodePlay, and coin or point
 * unlocks as CoinConsume. Play reports run either directly or through the deferred variants, which
 * first ask SensorSingle for the latest user point bean and then report inside the callback. Each
 * report puts its origin and membership fields first, hands most of the fields to putPlayDetails
 * or putUnlockDetails, and may overwrite some of them afterwards. PlayState objects are shared per
 * episode ID through the static episodeStates map, and reportEpisodePlayEnd resets parts of the
 * state it is given after sending.
 */
package com.velvitra.ellatia.sensors;


import android.text.TextUtils;
import android.util.Log;

import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.PlayState;
import com.velvitra.ellatia.sensors.bean.StopReason;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.ui.viewmodel.MainVM;
import com.velvitra.ellatia.utils.NumberParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import playtype.PlayType;
import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class EpisodeTracker {

    /**
     * Raw map from episode ID string to PlayState, static so every caller sees the same entries;
     * getEpisodeState fills it lazily and clearStates empties it.
     */
    public static HashMap episodeStates = new HashMap();

    /**
     * Each report method in this class echoes its payload through this Info log under one fixed
     * tag, so the tag can be used to filter playback reports.
     */
    public static void logPlayer(String message) {
        Log.i("-播放器", message);
    }

    // ====================================== 播放页展示 ======================================

    /**
     * 上报剧集曝光事件
     *
     * @param playInfo 播放来源信息
     * @param bookId   剧ID
     * @param bookName 剧名称
     * @param isFree   为0时是付费剧
     */
    public static void reportEpisodeShow(VideoPlaySensorBean playInfo, String bookId, String bookName, int isFree) {
        // Ordinary exposures are sent as non-inserted, so isInsert is fixed to false; callers that
        // need the insertion flag call sendEpisodeShow directly.
        sendEpisodeShow(playInfo, bookId, bookName, isFree, false);
    }

    /**
     * 发送单条剧集曝光事件
     *
     * @param playInfo 播放来源信息
     * @param bookId   剧ID
     * @param bookName 剧名称
     * @param isFree   为0时是付费剧
     * @param isInsert 是否插播
     */
    public static void sendEpisodeShow(VideoPlaySensorBean playInfo, String bookId, String bookName,
                                       int isFree, boolean isInsert) {
        // Any exception while building, for example a NullPointerException when playInfo or its
        // channelInfo is null, is caught and logged under SensorSingle's error tag, so the event
        // is dropped and the caller keeps running.
        try {
            JSONObject json = new JSONObject();
            json.put("e_book_id", bookId);
            json.put("e_book_name", bookName);
            //剧场tab时，来源改为Push
            PlaySource origin = playInfo.e_origin;
            // The tab check reads MainVM at call time, so the same playInfo can report different
            // origins depending on which tab is active when the exposure fires.
            if (MainVM.isTabActiveFor(MainTab.TheatersTab))
                origin = PlaySource.Push;
            json.put("e_origin", origin.getOriginName()); //页面
            json.put("e_channel_id", playInfo.channelInfo.channelId);
            json.put("e_channel_name", playInfo.channelInfo.channelName);
            json.put("e_channel_pos", playInfo.channelInfo.channelPos);
            json.put("e_column_id", playInfo.channelInfo.columnId);
            json.put("e_column_name", playInfo.channelInfo.columnName);
            json.put("e_column_pos", playInfo.channelInfo.columnPos);
            json.put("e_tag_id", playInfo.channelInfo.tagId);
            json.put("e_tag_name", playInfo.channelInfo.tagName);
            json.put("e_tag_pos", playInfo.channelInfo.tagPos);
            json.put("e_content_pos", playInfo.channelInfo.contentPos);
            // Only isFree == 0 marks a paid book; 1, -1 or any other value sends false.
            json.put("e_is_vip_book", isFree == 0); //是否vip
            json.put("e_is_insert", isInsert);//是否是插播
            logPlayer("====剧封曝光数据：" + json);
            // Same event name as reportPlaylistShow; playlist exposures are the ones carrying
            // e_content_type, which this method never puts.
            SensorEventCache.trackEvent("EpisodeShow", json);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().errorTag, String.valueOf(e.getMessage()));
        }
    }

    /**
     * 清除状态
     */
    public static void clearStates() {
        // After clearing, getEpisodeState hands out a fresh PlayState for any ID, so values
        // accumulated for an episode start again from the defaults.
        episodeStates.clear();
    }

    //播放列表
    public static void reportPlaylistShow(DramaWatchListApi.DramaVideoItemBean videoItemBean, VideoPlaySensorBean.ChannelInfo channelInfo) {
        // Playlist items reuse the EpisodeShow event with a fixed origin and content type and
        // carry only channel and content-position fields, no column or tag fields.
        try {

            JSONObject json = new JSONObject();
            json.put("e_book_id", videoItemBean.id);
            json.put("e_book_name", videoItemBean.name);

            // The origin is a literal here, so the theaters-tab Push override in sendEpisodeShow
            // does not apply to playlist exposures.
            json.put("e_origin", "首页"); //页面
            json.put("e_channel_id", channelInfo.channelId);
            json.put("e_channel_name", channelInfo.channelName);
            json.put("e_channel_pos", channelInfo.channelPos);
            json.put("e_content_type", "剧单");
            json.put("e_content_pos", channelInfo.contentPos);

            logPlayer("====剧封曝光数据：" + json);
            SensorEventCache.trackEvent("EpisodeShow", json);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().errorTag, String.valueOf(e.getMessage()));
        }
    }

    // ====================================== 播放状态管理 ======================================

    /**
     * 获取剧集状态，不存在则创建
     *
     * @param episodeId 剧集ID
     * @return PlayState对象
     */
    public static PlayState getEpisodeState(String episodeId) {
        // Callers asking for the same ID get the same PlayState instance, so changes such as those
        // reportEpisodePlayEnd makes carry over to the next report of that episode.
        if (episodeStates.containsKey(episodeId)) {
            return (PlayState) episodeStates.get(episodeId);
        } else {
            PlayState state = new PlayState();
            episodeStates.put(episodeId, state);
            return state;
        }
    }

    // ====================================== 播放结束/离开 ======================================

    /**
     * 获取停止原因标签
     *
     * @param stopReasonType 停止原因类型
     * @return 标签字符串
     */
    public static String stopReasonLabel(StopReason stopReasonType) {
        // Null, StopChangeBackground and any constant not listed below all map to the background
        // label.
        if (stopReasonType == null) return "后台";
        switch (stopReasonType) {
            case StopChangeJu:
                return "切剧";
            case StopChangeJi:
                return "切集";
            case StopChangeSource:
                return "切播放源";
            case StopChangeException:
                return "异常结束";
            default:
                return "后台";
        }
    }

    /**
     * 上报首页剧集播放事件
     *
     * @param book      剧信息
     * @param episode   剧集信息
     * @param playState 播放状态
     * @param playInfo  播放信息
     */
    public static void reportHomeEpisodePlay(PageuerySkitsApi.Bean.RecordsBean book,
                                             PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episode,
                                             PlayState playState,
                                             VideoPlaySensorBean playInfo, SensorUserPointBean userPointBean) {
        JSONObject json = new JSONObject();
        try {
            // TextUtils.equals also returns true when both IDs are null, so a missing ID on both
            // sides is reported with the delivered-drama origin.
            if (TextUtils.equals(userPointBean.e_book_id, book.getId())) {
                json.put("e_origin", "投放剧集");
            } else {
                json.put("e_origin", PlaySource.Home.getOriginName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            //获取会员信息
            SensorSingle.getInstance().putVipFields(json, userPointBean);
            //首页推荐上传数据
            DetailsApi.Bean bookDetail = new DetailsApi.Bean();
            bookDetail.setId(book.getId());
            bookDetail.setName(book.getName());
            bookDetail.setPayEpisode(book.getPayEpisode());

            WatchEpisodeBean.RecordsBean watchRecordsBean = new WatchEpisodeBean.RecordsBean();
            watchRecordsBean.setId(episode.getId() + "");
            watchRecordsBean.setEpisodeNo(episode.getEpisodeNo());
            watchRecordsBean.setName(null);
            // The duration string is parsed as a double and truncated, so "125.9" becomes 125,
            // then widened to long through its decimal text.
            int value = (int) NumberParser.parseDoubleSafe(episode.getDuration());
            watchRecordsBean.setDuration(Long.parseLong(value + "") );
            watchRecordsBean.setIsChase(book.getIsChase());
            watchRecordsBean.setEpisodeNo(episode.getEpisodeNo());
            watchRecordsBean.setLockFlag(false);

            //上报埋点
            putPlayDetails(json, bookDetail, watchRecordsBean, playState, userPointBean, true, playInfo, false, 0);

            // These three keys are put after putPlayDetails, so e_is_vip_book here replaces the
            // play-type-based value with one based on book.getFree() == 0.
            json.put("e_is_vip_book", book.getFree() == 0); //是否vip
            json.put("e_first_play_source_new", book.getFirstPlaySource()); //首次播放来源追踪
            json.put("e_trigger_time", book.getFirstPlayTime()); //首次播放来源追踪

            logPlayer("===结束Home统计视频信息:" + book.getName() + "," + JsonUtils.toJsonString(json));
            // Unlike reportEpisodePlayEnd, this path sends EpisodePlay without changing playState,
            // so watch time and play type are left as they were.
            SensorEventCache.trackEvent("EpisodePlay", json);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().errorTag, String.valueOf(e.getMessage()));
        }
    }

    /**
     * 结束播放剧集
     *
     * @param bookDetail    书籍详细信息
     * @param watchRecord   观看记录
     * @param playState     播放状态
     * @param isCoinConsume 是否消费M币
     * @param e_play_type   播放类型
     * @param price         价格
     * @param playInfo      播放信息
     */
    public static void reportEpisodePlayEnd(PlayVM playVM, DetailsApi.Bean bookDetail,
                                            PlayState playState, boolean isEndRecommend,
                                            VideoPlaySensorBean playInfo,
                                            String e_first_play_source_new, boolean isCoinConsume,
                                            PlayType e_play_type, int price,
                                            WatchEpisodeBean.RecordsBean watchRecord,
                                            int episodePos,
                                            SensorUserPointBean userPointBean) {

        // The stop reason is overwritten before any field is built so putPlayDetails reports the
        // switch-drama label; the change stays in playState after this call.
        if (!TextUtils.equals(playVM.getCurrentVideoId(), bookDetail.getId()))
            playState.stopReasonType = StopReason.StopChangeJu; //当前播放的剧与上报的剧不同，视为切剧

        // Only JSONException is caught in this method, so a runtime exception while building the
        // payload reaches the caller and the e_watch_time reset below is skipped.
        try {
            JSONObject json = new JSONObject();
            //投放剧集特殊处理
            if (TextUtils.equals(userPointBean.e_book_id, bookDetail.getId())) {
                json.put("e_origin", "投放剧集");
            } else if (isEndRecommend) {
                json.put("e_origin", PlaySource.VideoEndRecommend.getOriginName());
            } else if (playInfo == null) {  //给到值为空的兼容处理
                json.put("e_origin", SensorSingle.getInstance().getCurrentPageName());
            } else {
                json.put("e_origin", playInfo.e_origin.getOriginName()); //页面
            }

            //从我的页面进入时不上报首次播放来源
            if (!isEndRecommend && playInfo != null && PlaySource.MinePage == playInfo.e_origin) {
                // org.json removes a key when it is put with null, so Mine-page plays send the
                // event without these two keys rather than with null values.
                json.put("e_first_play_source_new", null);  //首次播放来源
                json.put("e_trigger_time", null);
            } else {
                json.put("e_first_play_source_new", e_first_play_source_new);  //首次播放来源追踪
                json.put("e_trigger_time", bookDetail.getFirstPlayTime());
            }

            SensorSingle.getInstance().putVipFields(json, userPointBean);


            // A purchase records its type and price on playState: PlayMCoin with price 30 gives
            // coin 30 and point 0, PlayMPoint gives the reverse, and any other type leaves both
            // amounts unchanged; putUnlockDetails then sends them as e_amount and e_award.
            if (isCoinConsume) {
                playState.e_play_type = e_play_type;
                if (e_play_type == PlayType.PlayMCoin) {
                    playState.consume_m_coin = price;
                    playState.consume_m_point = 0;
                } else if (e_play_type == PlayType.PlayMPoint) {
                    playState.consume_m_point = price;
                    playState.consume_m_coin = 0;
                }
                // This log runs before putUnlockDetails, so it shows only the origin, first-play
                // and membership fields.
                logPlayer(watchRecord.getEpisodeNo() + "***消费m币m点事件**" + JsonUtils.toJsonString(json));
                putUnlockDetails(json, bookDetail, watchRecord, playState, userPointBean, playInfo, isEndRecommend, episodePos);
                // The consume branch sends only CoinConsume; no EpisodePlay is tracked for the
                // same call.
                SensorEventCache.trackEvent("CoinConsume", json);

            } else {
                putPlayDetails(json, bookDetail, watchRecord, playState, userPointBean, false, playInfo, isEndRecommend, episodePos);

                // If the top activity is not a PlayActivity, the quit method set by
                // putPlayDetails is replaced with the background label.
                if (ActivityUtils.getTopActivity() instanceof PlayActivity) {
                    //不处理
                } else {
                    json.put("e_quit_method", stopReasonLabel(StopReason.StopChangeBackground));
                }

                logPlayer("\n" + watchRecord.getEpisodeNo() + "====看剧事件===,剧末推荐:" + isEndRecommend + "===离开看剧，观看数据：" + JsonUtils.toJsonString(json));
                // Put after the log and after putPlayDetails, so the tracked e_is_vip_book comes
                // from bookDetail.getFree() == 0 while the logged payload still holds the
                // play-type value.
                json.put("e_is_vip_book", bookDetail.getFree() == 0); //是否vip

                SensorEventCache.trackEvent("EpisodePlay", json);

                // Once the paid episode itself has been reported (its number equals
                // currentPlayNo), the paid type becomes PlayUnlock with zero amounts, so later
                // reports of that episode count as unlocked plays; for example, episode 5 bought
                // with coins is reported once as PlayMCoin, then as PlayUnlock.
                if (playState.e_play_type == PlayType.PlayMPoint &&
                        watchRecord.getEpisodeNo() == playState.currentPlayNo) {
                    playState.e_play_type = PlayType.PlayUnlock;
                    playState.consume_m_coin = 0;
                    playState.consume_m_point = 0;
                }
                if (playState.e_play_type == PlayType.PlayMCoin &&
                        watchRecord.getEpisodeNo() == playState.currentPlayNo) {
                    playState.e_play_type = PlayType.PlayUnlock;
                    playState.consume_m_coin = 0;
                    playState.consume_m_point = 0;
                }

                //广告解锁上报后重置为解锁类型
                if (playState.e_play_type == PlayType.PlayAdvertising)
                    playState.e_play_type = PlayType.PlayUnlock;
            }

            // Runs after either branch, so the next report of this PlayState counts only watch
            // time accumulated from here on.
            playState.e_watch_time = 0;

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().errorTag, String.valueOf(e.getMessage()));
        }

    }

    /**
     * 使用回调获取最新会员信息并结束播放
     *
     * @param bookDetail    书籍详细信息
     * @param watchRecord   观看记录
     * @param playState     播放状态
     * @param isCoinConsume 是否消费M币
     * @param e_play_type   播放类型
     * @param price         价格
     * @param playInfo      播放信息
     */
    public static void reportEpisodePlayDeferred(DetailsApi.Bean bookDetail,
                                                 WatchEpisodeBean.RecordsBean watchRecord,
                                                 PlayState playState,
                                                 boolean isCoinConsume, PlayType e_play_type,
                                                 int price, VideoPlaySensorBean playInfo,
                                                 String e_first_play_source_new,
                                                 PlayVM playVM,
                                                 boolean isEndRecommend,
                                                 int episodePos) {
        // The report is built only when the callback runs, with the fetched bean as userPointBean,
        // so playState is read at that moment rather than at this call.
        SensorSingle.getInstance().fetchUserPointAndNotify(userPoint -> reportEpisodePlayEnd(playVM, bookDetail,
                playState,  isEndRecommend,
                playInfo, e_first_play_source_new,
                isCoinConsume,
                e_play_type, price, watchRecord, episodePos, userPoint));
    }

    /**
     * 使用回调获取最新会员信息并发送剧集播放事件
     *
     * @param book      剧信息
     * @param episode   剧集信息
     * @param playState 播放状态
     * @param playInfo  播放信息
     */
    public static void reportHomeEpisodeDeferred(PageuerySkitsApi.Bean.RecordsBean book,
                                                 PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episode,
                                                 PlayState playState,
                                                 VideoPlaySensorBean playInfo) {
        // The reset happens before the fetch, so the home report sends false for e_is_pay_point
        // unless the flag is set again before the callback runs.
        playState.e_is_pay_point = false; //先重置付费点标记
        SensorSingle.getInstance().fetchUserPointAndNotify((userPointBean ->
                reportHomeEpisodePlay(book, episode, playState, playInfo, userPointBean)));
    }

    // 填充播放事件的字段
    public static void putPlayDetails(JSONObject json,
                                       DetailsApi.Bean bookDetail,
                                       WatchEpisodeBean.RecordsBean watchRecord,
                                       PlayState playState,
                                       SensorUserPointBean userPointBean,
                                       boolean fromHome,
                                       VideoPlaySensorBean playInfo,
                                       boolean isEndRecommend,
                                       int episodePos) throws JSONException {
        // 书籍相关
        json.put("e_book_id", bookDetail.getId());
        // Field filler shared by both play reports; it throws JSONException to its caller and
        // dereferences userPointBean whenever playInfo is non-null, while callers set e_origin
        // beforehand and may overwrite e_is_vip_book and e_quit_method afterwards.
        json.put("e_book_name", bookDetail.getName());

        // 剧集相关
        json.put("e_chapter_id", watchRecord.getId());
        json.put("e_chapter_index", watchRecord.getEpisodeNo());
        json.put("e_chapter_name", watchRecord.getName());
        json.put("e_start_chapter_index", playState.sum_start_chapter_index);
        json.put("e_end_chapter_index", playState.sum_end_chapter_index);
        json.put("e_sum_chapter", fromHome ? 1 : playState.sum_chapter);  //首页推荐固定为1集
        // The two summed durations are scaled down by 1000, while e_video_duration is sent as the
        // watch record holds it.
        json.put("e_sum_duration", playState.sum_duration / 1000);
        json.put("e_video_duration", watchRecord.getDuration());
        json.put("e_watch_time", playState.e_watch_time / 1000);
        json.put("e_is_end_play", playState.e_is_end_play);

        // 播放配置
        json.put("e_is_followed", TextUtils.equals("1", watchRecord.getIsChase()));
        json.put("e_play_type", playState.e_play_type.getTypeName());
        // Derived from the play-type name: anything except the free label counts as VIP; both
        // callers in this class replace this key after the call.
        json.put("e_is_vip_book", !playState.e_play_type.getTypeName().equals("免费"));
        json.put("e_resolution", playState.e_resolution);
        json.put("e_speed", playState.e_speed);

        // 付费相关
        json.put("e_is_vip_episode", watchRecord.getEpisodeNo() >= bookDetail.getPayEpisode());
        json.put("e_is_pay_point", playState.e_is_pay_point);
        json.put("e_chapter_coins", watchRecord.getGold());

        // 来源相关
        json.put("e_play_scene", fromHome ? "首页推荐" : "剧集播放页");
        json.put("e_quit_method", stopReasonLabel(playState.stopReasonType));

        // 统一字段
        if (playInfo != null) {
            if (null != playInfo.channelInfo) {
                // A channel source of 1 marks an inserted item. The e_channel_pos and
                // e_column_name values set here remain only for end-of-video recommendations,
                // because the non-recommendation branch below overwrites both.
                json.put("e_is_insert", playInfo.channelInfo.source == 1);//是否穿插、插播
                json.put("e_channel_pos", playInfo.channelInfo.eleVideoName);
                json.put("e_column_name", playInfo.channelInfo.columnName);
            }
            if (playInfo.channelInfo != null) {
                // The collection keys are added only when both its ID and name are non-empty;
                // otherwise they are absent.
                if (!TextUtils.isEmpty(playInfo.channelInfo.eleVideoId) && !TextUtils.isEmpty(playInfo.channelInfo.eleVideoName)) {
                    json.put("e_ele_video_name", playInfo.channelInfo.eleVideoName); //合集名
                    json.put("e_ele_video_id", playInfo.channelInfo.eleVideoId);
                }
            }
            //投放剧集特殊处理
            if (TextUtils.equals(userPointBean.e_book_id, bookDetail.getId())) {
                json.put("e_channel_name", "投放剧集");
            } else if (isEndRecommend) {
                json.put("e_channel_name", PlaySource.VideoEndRecommend.getOriginName());
            } else {
                json.put("e_channel_name", playInfo.channelInfo.channelName);
            }

            // For end-of-video recommendations none of the channel, column or tag keys below are
            // sent.
            if (!isEndRecommend) {
                json.put("e_channel_id", playInfo.channelInfo.channelId);

                json.put("e_channel_pos", playInfo.channelInfo.channelPos);
                json.put("e_column_id", playInfo.channelInfo.columnId);
                json.put("e_column_name", playInfo.channelInfo.columnName);

                json.put("e_column_pos", playInfo.channelInfo.columnPos);
                json.put("e_tag_id", playInfo.channelInfo.tagId);
                json.put("e_tag_name", playInfo.channelInfo.tagName);

                json.put("e_tag_pos", playInfo.channelInfo.tagPos);
                json.put("e_first_tag", playInfo.channelInfo.firstTag);
                json.put("e_second_tag", playInfo.channelInfo.secondTag);

                json.put("e_third_tag", playInfo.channelInfo.thirdTag);
                json.put("e_sum_index", playInfo.channelInfo.sumIndex);
                json.put("e_book_type", playInfo.channelInfo.bookType);
            }

            // The delivered drama gets no e_content_pos; end recommendations send the episodePos
            // argument in place of the channel's content position.
            if (TextUtils.equals(userPointBean.e_book_id, bookDetail.getId())) {
                //投放剧集不需要关注
            } else {
                if (!isEndRecommend) {
                    json.put("e_content_pos", playInfo.channelInfo.contentPos);
                } else {
                    json.put("e_content_pos", episodePos);
                }
            }
        }

        // 内容类型：无播放信息时兜底为"剧"
        if (playInfo == null) {
            json.put("e_content_type", "剧");
        } else if (playInfo.channelInfo != null && playInfo.channelInfo.isNeedContentType) {
            json.put("e_content_type", !TextUtils.isEmpty(playInfo.channelInfo.contentType) ? playInfo.channelInfo.contentType : "剧");
        }
    }

    // 填充消费解锁事件的字段
    public static void putUnlockDetails(JSONObject json,
                                         DetailsApi.Bean bookDetail,
                                         WatchEpisodeBean.RecordsBean watchRecord,
                                         PlayState playState,
                                         SensorUserPointBean userPointBean,
                                         VideoPlaySensorBean playInfo,
                                         boolean isEndRecommend,
                                         int episodePos) throws JSONException {
        // 书籍相关
        json.put("e_book_id", bookDetail.getId());
        // Mirrors putPlayDetails for book and episode fields but sends no play type, quit method
        // or end-play flag, always takes e_sum_chapter from playState, and adds the consumed
        // amounts.
        json.put("e_book_name", bookDetail.getName());

        // 剧集相关
        json.put("e_chapter_id", watchRecord.getId());
        json.put("e_chapter_index", watchRecord.getEpisodeNo());
        json.put("e_chapter_name", watchRecord.getName());
        json.put("e_start_chapter_index", playState.sum_start_chapter_index);
        json.put("e_end_chapter_index", playState.sum_end_chapter_index);
        json.put("e_sum_chapter", playState.sum_chapter);
        json.put("e_sum_duration", playState.sum_duration / 1000);
        json.put("e_video_duration", watchRecord.getDuration());
        json.put("e_watch_time", playState.e_watch_time / 1000);

        // 付费相关
        json.put("e_is_pay_point", playState.e_is_pay_point);
        // The coin amount goes out as e_amount and the point amount as e_award, both set by
        // reportEpisodePlayEnd just before this call.
        json.put("e_amount", playState.consume_m_coin);
        json.put("e_award", playState.consume_m_point);
        json.put("e_consume_type", "解锁剧集");

        // 统一字段
        if (playInfo != null) {
            //投放剧集特殊处理
            if (TextUtils.equals(userPointBean.e_book_id, bookDetail.getId())) {
                json.put("e_channel_name", "投放剧集");
            } else if (isEndRecommend) {
                json.put("e_channel_name", PlaySource.VideoEndRecommend.getOriginName());
            } else {
                json.put("e_channel_name", playInfo.channelInfo.channelName);
            }

            if (playInfo.channelInfo != null) {
                if (!TextUtils.isEmpty(playInfo.channelInfo.eleVideoId) && !TextUtils.isEmpty(playInfo.channelInfo.eleVideoName)) {
                    json.put("e_ele_video_name", playInfo.channelInfo.eleVideoName); //合集名
                    json.put("e_ele_video_id", playInfo.channelInfo.eleVideoId);
                }
            }

            if (!isEndRecommend) {
                json.put("e_channel_id", playInfo.channelInfo.channelId);

                json.put("e_channel_pos", playInfo.channelInfo.channelPos);
                json.put("e_column_id", playInfo.channelInfo.columnId);
                json.put("e_column_name", playInfo.channelInfo.columnName);

                json.put("e_column_pos", playInfo.channelInfo.columnPos);
                json.put("e_tag_id", playInfo.channelInfo.tagId);
                json.put("e_tag_name", playInfo.channelInfo.tagName);

                json.put("e_tag_pos", playInfo.channelInfo.tagPos);
                json.put("e_first_tag", playInfo.channelInfo.firstTag);
                json.put("e_second_tag", playInfo.channelInfo.secondTag);

                json.put("e_third_tag", playInfo.channelInfo.thirdTag);
                json.put("e_sum_index", playInfo.channelInfo.sumIndex);
                json.put("e_book_type", playInfo.channelInfo.bookType);
            }

            //内容类型：没有频道信息时兜底为"剧"
            if (playInfo.channelInfo == null) {
                json.put("e_content_type", "剧");
            } else if (playInfo.channelInfo.isNeedContentType) {
                json.put("e_content_type", !TextUtils.isEmpty(playInfo.channelInfo.contentType) ? playInfo.channelInfo.contentType : "剧");
            }

            if (TextUtils.equals(userPointBean.e_book_id, bookDetail.getId())) {
                //投放剧集不需要关注
            } else {
                // Same content-position rule as putPlayDetails: none for the delivered drama,
                // episodePos for end recommendations.
                if (!isEndRecommend) {
                    json.put("e_content_pos", playInfo.channelInfo.contentPos);
                } else {
                    json.put("e_content_pos", episodePos);
                }
            }
        }

    }
}
