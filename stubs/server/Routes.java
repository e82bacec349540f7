/*
 * The endpoints of the API-server stand-in (see ApiServer): one route per *Api path, each reading
 * the Api object's fields from the request body and answering with the shape of its Bean.
 * Paths of Api classes that the first commit lacks are chosen here (listed in the README).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer.ApiError;
import server.ApiServer.Order;
import server.ApiServer.Req;
import server.ApiServer.Teen;
import server.ApiServer.User;

import static server.ApiServer.FAIL;
import static server.ApiServer.array;
import static server.ApiServer.asText;
import static server.ApiServer.copy;
import static server.ApiServer.intOf;
import static server.ApiServer.log;
import static server.ApiServer.page;
import static server.ApiServer.stringOf;

/**
 * Maps each API path to a handler that reads the request body through Req and builds its answer
 * from ApiServer's data objects and the per-user state kept in User. In this code, /auth/sms_code
 * writes the code to the log rather than sending an SMS. /auth/one_click_login always fails.
 * /base/volcano/credentials returns random tokens. payInfo returns the order's terms as a plain
 * unsigned string.
 */
final class Routes {

    private Routes() {
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    static void register(ApiServer a) {
        Map<String, ApiServer.Route> r = a.routes;

        // ---- start chain ----
        r.put("/base/global_config", q -> {
            JsonObject g = a.obj("globalConfig").deepCopy();
            JsonObject map = g.getAsJsonObject("configMap");
            for (String k : new ArrayList<>(map.keySet())) {
                if (!k.equals("OPEN_DISCOVERY_PAGE")) map.add(k, asText(map.get(k)));
            }
            return g;
        });
        r.put("/base/advertise/config", q -> adConfig(a, q.str("adPositions")));
        r.put("/base/advertise/free-ad", q -> adConfig(a, q.str("adPositionId")));
        r.put("/auth/visitor_login", q -> {
            String device = q.str("deviceCode") != null ? q.str("deviceCode") : q.str("deviceId");
            if (device == null || device.isEmpty()) throw new ApiError(FAIL, "设备号不能为空");
            User u = a.usersByDevice.get(device);
            if (u == null) {
                u = a.newUser(device);
                a.usersByDevice.put(device, u);
            }
            return session(a, u, "loginUser");
        });
        r.put("/auth/device_authorize", q -> {
            if (q.user != null) q.user.deviceCode = q.str("deviceCode");
            return new JsonObject();
        });
        r.put("/auth/app_link_start", q -> {
            JsonObject link = a.pendingAppLink;
            a.pendingAppLink = null;
            return link;
        });
        r.put("/auth/app_ad_report", q -> null);
        r.put("/user/burial/point", q -> {
            User u = q.user();
            JsonObject o = new JsonObject();
            o.addProperty("p_is_VIP", u.isMember(a.clock));
            o.addProperty("p_is_auto_renewal", u.autoRenew);
            o.addProperty("p_phone_number", u.phone);
            o.addProperty("p_unlock_end_time", u.memberUntil == null ? null : u.memberUntil.format(ApiServer.TIME));
            o.addProperty("p_active_channel", "02");
            o.addProperty("createTime", u.createTime);
            return o;
        });
        r.put("/user/homePagePop/list", q -> {
            q.user();
            return a.obj("homePagePop");
        });
        r.put("/auth/token_renew", q -> session(a, q.user(), "loginUserInfo"));
        // Answers with no data unless the newest version is above the app's version header.
        r.put("/base/appConfig/newestVersion", q -> newer(stringOf(a.obj("newestVersion"), "version"), q.version) ? newest(a) : null);
        r.put("/base/appConfig/apkUrl", q -> copy(newest(a), "url"));
        r.put("/user/addPushClickNum", q -> new JsonObject());
        r.put("/user/receive_share_reward", q -> {
            User u = q.user();
            // a reward that data.json holds for the user's phone (shareRewards) is received once
            for (JsonElement e : a.arr("shareRewards")) {
                JsonObject w = e.getAsJsonObject();
                if (stringOf(w, "phone").equals(u.phone) && u.taskGot.add("shareReward:" + u.phone)) a.giveShareReward(u, stringOf(w, "type"), intOf(w, "day"));
            }
            JsonObject o = u.shareReward == null ? new JsonObject() : u.shareReward;
            o.addProperty("receiveFlag", u.shareReward != null);
            if (u.shareReward != null) {
                // kept for 分享奖励 (share_activity_award), newest first
                JsonObject award = new JsonObject();
                award.addProperty("channelInfo", "分享活动");
                award.addProperty("createTime", a.now());
                award.addProperty("info", "好友通过你的分享加入，获得" + stringOf(o, "day") + "天VIP");
                award.addProperty("memberDay", intOf(o, "day"));
                award.addProperty("memberValidTime", u.memberUntil == null ? "" : u.memberUntil.format(ApiServer.TIME));
                u.shareAwards.add(0, award);
            }
            u.shareReward = null;
            o.addProperty("loginFlag", q.user.phone == null ? 0 : 1);
            return o;
        });
        r.put("/user/account", q -> account(a, q.user()));

        // ---- login, logout, account ----
        r.put("/auth/sms_code", q -> {
            String phone = q.str("mobileNo", "phone", "mobile", "phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(FAIL, "请输入正确的手机号");
            String code = String.format("%06d", a.random.nextInt(1_000_000));
            a.smsCodes.put(phone, code);
            log("SMS to " + phone + ": " + code);
            return new JsonObject();
        });
        r.put("/auth/sms_login", q -> {
            String phone = q.str("mobileNo", "phone", "mobile", "phoneNumber");
            String code = q.str("smsCode", "code", "verificationCode");
            String sent = phone == null ? null : a.smsCodes.get(phone);
            if (sent == null || !sent.equals(code)) throw new ApiError(FAIL, "验证码错误");
            a.smsCodes.remove(phone);
            User u = null;
            for (User x : a.users) if (phone.equals(x.phone)) u = x;
            if (u == null) {
                u = q.user != null && q.user.phone == null ? q.user : a.newUser(null);
                u.phone = phone;
                User phoneUser = u;
                a.usersByDevice.values().removeIf(x -> x == phoneUser);
                u.nickname = "用户" + phone.substring(7);
            }
            loggedIn(a, u);
            return session(a, u, "loginUser");
        });
        r.put("/auth/one_click_login", q -> {
            throw new ApiError(FAIL, "一键登录不可用");
        });
        r.put("/user/account_logout", q -> {
            User u = q.user();
            u.tokens.remove(q.token);
            a.tokens.remove(q.token);
            return new JsonObject();
        });
        r.put("/auth/account_remove", q -> {
            a.dropUser(q.user());
            return new JsonObject();
        });

        // ---- feed, theater, lists ----
        r.put("/video/appVideo/pageQuerySkits", q -> {
            User u = q.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : a.dramas(d -> !d.has("teenOnly"))) {
                JsonObject o = a.videoItem(d, u);
                JsonArray free = new JsonArray();
                for (JsonElement ep : a.episodes(d)) {
                    if (a.locked(u, d, intOf(ep.getAsJsonObject(), "no"))) continue;
                    JsonObject e = a.episode(d, ep.getAsJsonObject(), u);
                    e.addProperty("videoKind", 1);
                    free.add(e);
                }
                o.add("freeEpisodeList", free);
                JsonArray actors = actorList(a, d);
                for (JsonElement x : actors) x.getAsJsonObject().add("name", x.getAsJsonObject().get("actorName"));
                o.add("actorList", actors);
                o.addProperty("style", 0);
                o.addProperty("type", 0);
                all.add(o);
            }
            int size = 10;
            int pageNo = Math.max(1, q.num("pageNo", q.num("pageNum", q.num("current", 1))));
            return page(all, (pageNo - 1) * size, size);
        });
        r.put("/video/theater/info", q -> {
            JsonObject t = a.obj("theater");
            JsonObject o = copy(t, "theaterId", "theaterName");
            JsonArray channels = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("channels")) {
                JsonObject c = copy(e.getAsJsonObject(), "channelId", "channelName", "channelType");
                c.add("children", e.getAsJsonObject().has("children") ? e.getAsJsonObject().get("children") : new JsonArray());
                channels.add(c);
            }
            o.add("channelList", channels);
            return o;
        });
        r.put("/video/theater/channel/video", q -> {
            JsonArray out = new JsonArray();
            if (q.num("offset", 0) > 0) return out;
            JsonObject rank = ranking(a, "channelId", q.str("channelId"));
            if (rank != null) {
                out.add(rankingBean(a, q.user, rank));
                return out;
            }
            JsonObject ch = channel(a, q.str("channelId"));
            for (JsonElement e : ch.getAsJsonArray("columns")) {
                JsonObject col = e.getAsJsonObject();
                JsonObject o = copy(col, "columnId", "columnName");
                o.addProperty("offset", 0);
                o.addProperty("passbackParam", "");
                JsonArray videos = items(a, q.user, col.getAsJsonArray("videoIds"));
                o.addProperty("videoSize", videos.size());
                JsonObject module = new JsonObject();
                module.addProperty("style", intOf(col, "style"));
                module.add("videoList", videos);
                JsonArray modules = new JsonArray();
                modules.add(module);
                o.add("moduleList", modules);
                out.add(o);
            }
            return out;
        });
        r.put("/video/theater/channel/video/collection", q -> {
            JsonArray out = new JsonArray();
            JsonObject rank = ranking(a, "channelId", q.str("channelId"));
            if (rank == null) throw new ApiError(FAIL, "榜单不存在");
            if (q.num("offset", 0) == 0) out.add(rankingBean(a, q.user, rank));
            return out;
        });
        r.put("/base/appBase/shadedWordList", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : a.arr("shadedWords")) {
                JsonObject d = a.drama(id.getAsString());
                JsonObject o = copy(d, "id", "name", "cover", "totalEpisode", "updateStatus", "shotIntroduce");
                o.addProperty("videoId", stringOf(d, "id"));
                out.add(o);
            }
            return out;
        });
        r.put("/video/theater/drama/list", q -> {
            JsonArray lists = new JsonArray();
            for (JsonElement e : a.arr("dramaLists")) {
                JsonObject list = e.getAsJsonObject();
                int turn = q.user == null ? 0 : q.user.dramaListTurns.getOrDefault(stringOf(list, "columnId"), 0);
                lists.add(dramaList(a, q.user, list, turn));
            }
            JsonObject o = new JsonObject();
            o.add("dramaList", lists);
            o.addProperty("more", 0);
            o.addProperty("offset", 0);
            o.addProperty("theaterId", stringOf(a.obj("theater"), "theaterId"));
            return o;
        });
        r.put("/video/theater/drama/refresh", q -> {
            JsonObject list = dramaListById(a, q.str("columnId"));
            int turn = q.user().dramaListTurns.merge(stringOf(list, "columnId"), 1, Integer::sum);
            return dramaList(a, q.user, list, turn).getAsJsonObject("module").get("videoList");
        });
        r.put("/video/theater/drama/more/list", q -> items(a, q.user, dramaListById(a, q.str("columnId")).getAsJsonArray("videoIds")));
        r.put("/video/theater/rank/video", q -> {
            JsonObject rank = ranking(a, "rankType", String.valueOf(q.num("rankType", 1)));
            if (rank == null) throw new ApiError(FAIL, "榜单不存在");
            return items(a, q.user, rank.getAsJsonArray("videoIds"));
        });
        r.put("/video/theater/guessYouLikeList", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : a.dramas(d -> !d.has("teenOnly"))) if (q.user == null || !q.user.chase.contains(stringOf(d, "id"))) all.add(a.videoItem(d, q.user));
            return page(all, 0, 6);
        });
        r.put("/video/appVideo/search", q -> {
            String word = q.str("name");
            if (word == null || word.trim().isEmpty()) throw new ApiError(FAIL, "请输入搜索内容");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : search(a, word)) {
                JsonObject o = a.videoItem(d, q.user);
                o.addProperty("itemType", 0);
                all.add(o);
            }
            int size = Math.max(1, q.num("pageSize", 20));
            return page(all, (Math.max(1, q.num("pageNum", 1)) - 1) * size, size);
        });
        r.put("/video/appVideo/searchAssociate", q -> {
            String word = q.str("name");
            JsonArray videos = new JsonArray();
            JsonArray actors = new JsonArray();
            if (word != null && !word.trim().isEmpty()) {
                for (JsonObject d : search(a, word)) videos.add(a.videoItem(d, q.user));
                for (JsonElement e : a.arr("actors")) {
                    JsonObject act = e.getAsJsonObject();
                    if (stringOf(act, "name").contains(word.trim())) {
                        JsonObject o = copy(act, "id", "name");
                        o.addProperty("tag", "演员");
                        actors.add(o);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("videoList", videos);
            o.add("actorList", actors);
            return o;
        });

        // ---- details, episodes, history ----
        r.put("/video/appVideo/detail", q -> {
            User u = q.user();
            JsonObject d = a.drama(q.str("videoId"));
            JsonObject o = a.videoItem(d, u);
            o.add("actorList", actorList(a, d));
            JsonObject h = u.history.get(stringOf(d, "id"));
            o.addProperty("watchedEpisodeNo", h == null ? 1 : intOf(h, "episodeNo"));
            o.addProperty("watchedEpisodeId", h == null ? stringOf(a.episodes(d).get(0).getAsJsonObject(), "id") : stringOf(h, "episodeId"));
            o.addProperty("playSecond", h == null ? 0 : intOf(h, "playSecond"));
            o.addProperty("displayStatus", 1);
            o.addProperty("strategyFree", 0);
            JsonArray cache = new JsonArray();
            for (JsonElement ep : a.episodes(d)) cache.add(a.episode(d, ep.getAsJsonObject(), u));
            o.add("cacheList", cache);
            List<JsonObject> others = a.dramas(x -> !x.has("teenOnly") && !stringOf(x, "id").equals(stringOf(d, "id")));
            if (!others.isEmpty()) o.add("nextVideo", copy(others.get(0), "id", "name"));
            return o;
        });
        r.put("/video/appVideo/episodeList", q -> {
            User u = q.user();
            JsonObject d = a.drama(q.str("videoId"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement ep : a.episodes(d)) all.add(a.episode(d, ep.getAsJsonObject(), u));
            JsonObject p = page(all, 0, 0);
            p.addProperty("videoId", stringOf(d, "id"));
            return p;
        });
        r.put("/user/sync_play_history", q -> {
            User u = q.user();
            JsonObject d = a.drama(q.str("videoId"));
            String epId = q.str("videoEpisodeId");
            JsonObject ep = null;
            for (JsonElement e : a.episodes(d)) if (stringOf(e.getAsJsonObject(), "id").equals(epId)) ep = e.getAsJsonObject();
            if (ep == null) throw new ApiError(FAIL, "剧集不存在");
            JsonObject old = u.history.remove(stringOf(d, "id"));
            JsonObject h = new JsonObject();
            h.addProperty("id", old == null ? a.nextId++ : old.get("id").getAsLong());
            h.addProperty("userId", String.valueOf(u.id));
            h.addProperty("videoId", stringOf(d, "id"));
            h.addProperty("videoName", stringOf(d, "name"));
            h.addProperty("videoCover", stringOf(d, "cover"));
            h.addProperty("videoParam", ApiServer.videoParam(stringOf(d, "id")));
            h.addProperty("episodeId", epId);
            h.addProperty("episodeNo", String.valueOf(intOf(ep, "no")));
            h.addProperty("playSecond", String.valueOf(q.num("playSecond", 0)));
            h.addProperty("free", intOf(d, "payEpisode") <= 0 ? 1 : 0);
            h.addProperty("createTime", old == null ? a.now() : stringOf(old, "createTime"));
            h.addProperty("updateTime", a.now());
            h.addProperty("timeFormat", a.now());
            h.addProperty("updateNo", String.valueOf(intOf(d, "totalEpisode")));
            h.addProperty("updateStatus", intOf(d, "updateStatus"));
            h.addProperty("cornerInfoStatus", "0");
            h.addProperty("cornerLabel", 0);
            u.history.put(stringOf(d, "id"), h);
            return "";
        });
        r.put("/user/play_history", q -> {
            List<JsonObject> all = new ArrayList<>(q.user().history.values());
            Collections.reverse(all);
            // timeFormat: the day label the history screen groups by (今天, 昨天, 更早)
            LocalDate today = LocalDate.now(a.clock);
            for (JsonObject h : all) {
                LocalDate day = LocalDateTime.parse(stringOf(h, "updateTime"), ApiServer.TIME).toLocalDate();
                h.addProperty("timeFormat", day.equals(today) ? "今天" : day.equals(today.minusDays(1)) ? "昨天" : "更早");
            }
            return page(all, q.num("offset", 0), q.num("limit", 20));
        });
        r.put("/user/clean_play_history", q -> {
            User u = q.user();
            if (q.body.has("clean") && q.body.get("clean").getAsBoolean()) u.history.clear();
            List<String> ids = q.list("ids");
            u.history.values().removeIf(h -> ids.contains(stringOf(h, "id")));
            return new JsonObject();
        });

        // ---- chase list ----
        r.put("/user/appChaseVideo/add", q -> {
            q.user().chase.add(stringOf(a.drama(q.str("videoId")), "id"));
            return null;
        });
        r.put("/user/appChaseVideo/cancel", q -> {
            q.user().chase.remove(q.str("videoId"));
            return new JsonObject();
        });
        r.put("/user/appChaseVideo/batchCancel", q -> {
            User u = q.user();
            if (q.body.has("clean") && q.body.get("clean").getAsBoolean()) u.chase.clear();
            u.chase.removeAll(q.list("videoIds"));
            return new JsonObject();
        });
        r.put("/user/appChaseVideo/batch/add", q -> {
            User u = q.user();
            List<String> ids = q.list("videoIdList");
            if (q.str("videoId") != null) ids.add(q.str("videoId"));
            for (String id : ids) u.chase.add(stringOf(a.drama(id), "id"));
            return new JsonObject();
        });
        r.put("/user/appChaseVideo/list", q -> page(chased(a, q.user()), q.num("offset", 0), q.num("limit", 20)));
        r.put("/user/appChaseVideo/page", q -> {
            int size = Math.max(1, q.num("pageSize", q.num("row", q.num("limit", 20))));
            int pageNo = Math.max(1, q.num("pageNum", q.num("page", 1)));
            return page(chased(a, q.user()), (pageNo - 1) * size, size);
        });

        // ---- unlocking ----
        r.put("/user/unlock_mpoint_episode", q -> {
            User u = q.user();
            JsonObject d = a.drama(q.str("videoId"));
            int no = q.num("videoEpisodeNo", 0);
            if (!a.locked(u, d, no)) return "";
            int cost = intOf(d, "episodeGold");
            if (u.points < cost) throw new ApiError(ApiServer.NOT_ENOUGH_POINTS, "M点不足，请充值");
            u.addPoints(-cost, "解锁《" + stringOf(d, "name") + "》第" + no + "集", "解锁剧集", a.now());
            u.unlocked.add(stringOf(d, "id") + ":" + no);
            return "";
        });
        r.put("/user/unlock_episode_coin", q -> {
            User u = q.user();
            JsonObject d = a.drama(q.str("videoId", "dramaId"));
            String epId = q.str("episodeId", "videoEpisodeId", "id");
            JsonObject ep = null;
            for (JsonElement e : a.episodes(d)) if (stringOf(e.getAsJsonObject(), "id").equals(epId)) ep = e.getAsJsonObject();
            if (ep == null) throw new ApiError(FAIL, "剧集不存在");
            int cost = intOf(d, "episodeGold");
            if (a.locked(u, d, intOf(ep, "no"))) {
                if (u.points < cost) throw new ApiError(ApiServer.NOT_ENOUGH_POINTS, "M点不足，请充值");
                u.addPoints(-cost, "解锁《" + stringOf(d, "name") + "》第" + intOf(ep, "no") + "集", "解锁剧集", a.now());
                u.unlocked.add(stringOf(d, "id") + ":" + intOf(ep, "no"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("costMCoin", cost);
            return o;
        });
        r.put("/user/unlock_ad_episode", q -> {
            User u = q.user();
            JsonObject d = a.drama(q.str("videoId"));
            // the all-unlock card's part offer sends the all-unlock's ad position: it opens configureRules.unlockEpisodes
            JsonObject all = a.obj("allUnlock");
            boolean part = stringOf(all, "adPositionId").equals(q.str("adPositionId"));
            int per = Math.max(1, part ? intOf(all.getAsJsonObject("configureRules"), "unlockEpisodes") : intOf(a.obj("adUnlock"), "episodesPerAd"));
            int no = q.num("videoEpisodeNo", 0);
            JsonArray out = new JsonArray();
            for (int n = no; n < no + per && n <= intOf(d, "totalEpisode"); n++) u.unlocked.add(stringOf(d, "id") + ":" + n);
            JsonObject o = new JsonObject();
            o.addProperty("adUnlockDesc", "已解锁" + per + "集");
            int next = no + per;
            o.addProperty("nextUnlockNum", next);
            o.addProperty("nextUnlockFlag", next <= intOf(d, "totalEpisode") && a.locked(u, d, next));
            out.add(o);
            return out;
        });
        r.put("/user/allUnlockPosition", q -> allUnlockStatus(a, q.user(), q.str("videoId"), q.str("adPosition"), false));
        // an all-unlock video watched (a retry's too): the answer may offer the retry
        for (String p : new String[]{"/user/addUserAllUnlock", "/user/addRetryAllUnlock"}) {
            r.put(p, q -> {
                allUnlockWatched(a, q.user(), stringOf(a.drama(q.str("videoId")), "id"));
                return allUnlockStatus(a, q.user, q.str("videoId"), q.str("adPosition"), true);
            });
        }
        r.put("/user/retainActivityExposureReport", q -> null);
        // a video of the again-unlock offer's task (sort): its last one adds the task's days
        r.put("/user/reportWatchAdUnlock", q -> {
            User u = q.user();
            String id = stringOf(a.drama(q.str("videoId")), "id");
            int sort = q.num("sort", 0);
            for (JsonElement e : againTasks(a)) {
                JsonObject t = e.getAsJsonObject();
                if (intOf(t, "sort") != sort) continue;
                if (u.taskDone.merge("againUnlock:" + id + "#" + sort, 1, Integer::sum) != intOf(t, "incentiveVideosNumber")) continue;
                LocalDateTime from = u.allUnlocked(id, a.clock) ? u.allUnlockUntil.get(id) : LocalDateTime.now(a.clock);
                u.allUnlockUntil.put(id, from.plusDays(intOf(t, "incentiveVideoDays")));
            }
            return null;
        });
        // the next time an offer may show (the again-unlock dialog reads it): now
        r.put("/user/savePositionExposure", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("nextShowTime", a.now());
            o.addProperty("lastShowTime", a.now());
            return o;
        });
        r.put("/user/secondPlayer/getExtraGift", q -> a.obj("extraGift"));
        r.put("/user/secondPlayer/reportExtraGift", q -> a.obj("extraGift"));
        r.put("/user/app-comment-v2", q -> true);
        r.put("/user/app-comment-xmuri", q -> "");
        r.put("/video/appVideo/queryActivity", q -> new JsonObject());
        r.put("/base/marketActivity", q -> {
            JsonElement page = a.obj("marketActivity").get(q.str("type"));
            // a page type is offered to a user once a day
            if (page == null || a.today().equals(q.user().marketOffered.put(q.str("type"), a.today()))) return null;
            return a.address() + page.getAsString();
        });

        // ---- membership, recharge, orders ----
        r.put("/video/member/queryChargeTemplate", q -> {
            JsonObject t = a.obj("memberTemplate").deepCopy();
            t.add("androidMoneyChoose", asText(t.get("androidMoneyChoose")));
            t.addProperty("payType", q.num("payType", 0));
            t.addProperty("timestamp", System.currentTimeMillis());
            return t;
        });
        r.put("/video/appVideo/queryRechargeTemplateInfo", q -> {
            JsonObject t = a.obj("rechargeTemplate").deepCopy();
            JsonObject c = t.getAsJsonObject("chargeTemplate");
            // the dramas of memberOffer sell membership (templateType 7) in place of M points
            JsonObject offer = a.obj("memberOffer");
            if (offer.has("videoIds") && offer.getAsJsonArray("videoIds").contains(new JsonPrimitive(String.valueOf(q.str("videoId"))))) {
                t.addProperty("btn", offer.get("btn").getAsString());
                c.addProperty("templateType", 7);
                c.add("androidMoneyChoose", a.obj("memberTemplate").get("androidMoneyChoose"));
            }
            c.add("androidMoneyChoose", asText(c.get("androidMoneyChoose")));
            return t;
        });
        r.put("/order/confirm_order", q -> newOrder(a, q, q.str("moneyChooseId")));
        r.put("/order/activity/confirm_order", q -> newOrder(a, q, q.str("activityId")));
        r.put("/order/query_order_status", q -> {
            Order o = q.user().orders.get(q.str("orderNo", "orderId"));
            if (o == null) throw new ApiError(FAIL, "订单不存在");
            JsonObject b = new JsonObject();
            b.addProperty("orderStatus", o.status);
            b.addProperty("videoId", o.videoId);
            return b;
        });
        r.put("/order/my_order_list", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (Order o : q.user().orders.values()) {
                if (o.deleted) continue;
                all.add(0, orderJson(a, o));
            }
            return page(all, q.num("offset", 0), q.num("limit", q.num("size", 20)));
        });
        r.put("/order/order_details", q -> {
            Order o = q.user().orders.get(q.str("orderId"));
            if (o == null || o.deleted) return null;
            JsonObject b = orderJson(a, o);
            b.addProperty("payChannel", o.payChannel);
            b.addProperty("payChannelDesc", o.payChannel == 2 ? "支付宝" : "微信支付");
            return b;
        });
        r.put("/order/delete_order", q -> {
            Order o = q.user().orders.get(q.str("orderId"));
            if (o == null) throw new ApiError(FAIL, "订单不存在");
            o.deleted = true;
            return new JsonObject();
        });
        r.put("/order/repay_order", q -> {
            Order o = q.user().orders.get(q.str("orderId"));
            if (o == null || o.deleted) throw new ApiError(FAIL, "订单不存在");
            if (o.status == ApiServer.PAID) throw new ApiError(FAIL, "订单已支付");
            JsonObject b = new JsonObject();
            b.addProperty("appPayInfo", payInfo(o));
            return b;
        });
        r.put("/video/member/cancelRenewal", q -> {
            q.user().autoRenew = false;
            return new JsonObject();
        });
        r.put("/user/mpoint_record", q -> {
            List<JsonObject> all = new ArrayList<>();
            boolean consume = q.body.has("consume") && q.body.get("consume").getAsBoolean();
            for (JsonObject rec : q.user().pointRecords) if ((intOf(rec, "pointNum") < 0) == consume) all.add(rec);
            return page(all, q.num("offset", 0), q.num("limit", 20));
        });

        // ---- welfare: check-in, points tasks ----
        r.put("/user/load_user_sign_list", q -> checkInList(a, q.user()));
        r.put("/user/user_day_sign", q -> {
            User u = q.user();
            if (u.checkIns.contains(a.today())) throw new ApiError(FAIL, "今日已签到");
            int day = keepSign(a, u) % 7;
            u.checkIns.add(a.today());
            int give = a.arr("checkInPoints").get(day).getAsInt();
            u.addPoints(give, "签到", "第" + (day + 1) + "天", a.now());
            return "签到成功，获得" + give + "M点";
        });
        r.put("/user/v2/mpoint_task_list", q -> {
            User u = q.user();
            JsonArray out = new JsonArray();
            for (String group : new String[]{"NEW", "DAY"}) {
                JsonObject g = new JsonObject();
                g.addProperty("taskGroup", group);
                JsonArray list = new JsonArray();
                for (JsonElement e : a.arr("pointTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!group.equals(stringOf(t, "taskGroup"))) continue;
                    JsonObject o = t.deepCopy();
                    int done = u.taskDone.getOrDefault(taskKey(a, group, intOf(t, "taskType")), 0);
                    o.addProperty("doneCount", done);
                    o.addProperty("isComplete", done >= Math.max(1, intOf(t, "dayCount")));
                    list.add(o);
                }
                g.add("taskList", list);
                out.add(g);
            }
            return out;
        });
        r.put("/user/v2/mpoint_task_activate", q -> {
            q.user();
            return true;
        });
        r.put("/user/v2/mpoint_complete_task", q -> {
            User u = q.user();
            int type = q.num("taskType", 0);
            String group = q.str("taskGroup") == null ? "DAY" : q.str("taskGroup");
            JsonObject task = null;
            for (JsonElement e : a.arr("pointTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (intOf(t, "taskType") == type && group.equalsIgnoreCase(stringOf(t, "taskGroup"))) task = t;
            }
            if (task == null) throw new ApiError(FAIL, "任务不存在");
            if (!completeTask(a, u, task)) throw new ApiError(FAIL, "任务已完成");
            return "任务完成，获得" + intOf(task, "mpoint") + "M点";
        });

        // ---- welfare: sign in for membership ----
        r.put("/user/signGetMember/getTask", q -> signTask(a, q.user()));
        r.put("/user/signGetMember/show", q -> {
            User u = q.user();
            JsonObject o = new JsonObject();
            o.addProperty("show", !u.memberSignDays.contains(a.today()));
            return o;
        });
        r.put("/user/signGetMember/reportTask", q -> {
            User u = q.user();
            JsonObject res = new JsonObject();
            // type 2: a video of the quick-membership offer (signRetain); its last one signs the day
            // and gives the membership that the offer shows: the day's own, else the cycle's last day's
            boolean quick = q.num("type", 1) == 2;
            if (quick && u.taskDone.merge(taskKey(a, "DAY", "signRetain"), 1, Integer::sum) < Math.max(1, intOf(a.obj("signRetain"), "adCount"))) {
                res.addProperty("report", true);
                res.addProperty("sign", false);
                res.addProperty("status", 0);
                res.addProperty("message", "再看视频即可领取");
                res.add("retainResult", retainResult(a, u));
                return res;
            }
            boolean first = u.memberSignDays.add(a.today());
            int days = u.memberSignDays.size();
            JsonObject day = signDay(a, days);
            JsonArray cycle = a.arr("signGetMember");
            JsonObject given = quick && day != null && intOf(day, "memberDay") == 0 ? cycle.get(cycle.size() - 1).getAsJsonObject() : day;
            if (first && given != null && intOf(given, "memberDay") > 0) {
                LocalDateTime from = u.isMember(a.clock) ? u.memberUntil : LocalDateTime.now(a.clock);
                u.memberUntil = from.plusDays(intOf(given, "memberDay"));
            }
            if (given != null) {
                JsonObject item = given.deepCopy();
                item.addProperty("id", intOf(given, "day"));
                item.addProperty("dayCount", intOf(cycle.get(cycle.size() - 1).getAsJsonObject(), "day"));
                res.add("item", item);
            }
            res.add("retainResult", retainResult(a, u));
            res.addProperty("report", first);
            res.addProperty("sign", true);
            res.addProperty("status", 1);
            res.addProperty("message", first ? "签到成功" : "今日已签到");
            JsonObject sr = new JsonObject();
            sr.addProperty("text1", "已连续签到");
            sr.addProperty("number1", days);
            // the days still to sign for the next membership reward, as the dialogs show them
            JsonObject next = nextMemberDay(a, days);
            sr.addProperty("text2", next != null ? "再签到{0}天得会员" : "已连续签到{0}天");
            sr.addProperty("number2", next != null ? intOf(next, "day") - days : days);
            sr.addProperty("isEnd", day == null);
            res.add("signResult", sr);
            return res;
        });

        // ---- welfare: coin tasks, balance, withdrawal ----
        r.put("/user/user/withdraw/getTaskList", q -> coinTasks(a, q.user()));
        r.put("/user/user/withdraw/doTask", q -> {
            User u = q.user();
            JsonObject t = coinTask(a, q.str("taskType"));
            String key = taskKey(a, "COIN", stringOf(t, "taskType"));
            if (t.has("meals")) return claimMeal(a, u, t, key, q.str("itemId"));
            int done = u.taskDone.getOrDefault(key, 0);
            if (done >= Math.max(1, intOf(t, "times"))) throw new ApiError(FAIL, "任务已完成");
            u.taskDone.put(key, done + 1);
            // a task done in the app pays at once (status 2, doubling may follow); a watch task's
            // reward (rewardStep) waits for getReward
            boolean pays = !t.has("rewardStep");
            if (pays) {
                u.taskGot.add(key + "#" + (done + 1));
                addCoins(a, u, intOf(t, "reward"), stringOf(t, "taskNameC"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", pays ? 2 : 1);
            o.addProperty("done", true);
            o.addProperty("message", "任务完成");
            o.addProperty("rewardDoubleText", stringOf(t, "rewardDoubleBtnText"));
            o.add("item", copy(t, "taskType", "taskNameC", "reward", "times", "rewardDouble"));
            return o;
        });
        r.put("/user/user/withdraw/getReward", q -> {
            User u = q.user();
            JsonObject t = coinTask(a, q.str("taskType"));
            String key = taskKey(a, "COIN", stringOf(t, "taskType"));
            int done = u.taskDone.getOrDefault(key, 0);
            if (done == 0) throw new ApiError(FAIL, "任务未完成");
            // the first finished round whose reward is not yet taken
            int round = 1;
            while (round <= done && u.taskGot.contains(key + "#" + round)) round++;
            if (round > done) throw new ApiError(FAIL, "奖励已领取");
            u.taskGot.add(key + "#" + round);
            addCoins(a, u, intOf(t, "reward"), stringOf(t, "taskNameC"));
            JsonObject o = new JsonObject();
            o.addProperty("got", true);
            o.addProperty("status", 1);
            o.addProperty("reward", intOf(t, "reward"));
            o.addProperty("rewardDouble", intOf(t, "rewardDouble"));
            o.addProperty("rewardDoubleText", stringOf(t, "rewardDoubleBtnText"));
            o.addProperty("rewardYuan", rewardYuan(a, t));
            o.addProperty("message", "领取成功");
            return o;
        });
        r.put("/user/user/withdraw/getRewardDouble", q -> {
            User u = q.user();
            JsonObject t = coinTask(a, q.str("taskType"));
            String key = taskKey(a, "COIN", stringOf(t, "taskType"));
            // the last round whose reward was taken
            int round = u.taskDone.getOrDefault(key, 0);
            while (round > 0 && !u.taskGot.contains(key + "#" + round)) round--;
            if (round == 0) throw new ApiError(FAIL, "奖励未领取");
            if (!u.taskDoubled.add(key + "#" + round)) throw new ApiError(FAIL, "已翻倍");
            addCoins(a, u, intOf(t, "reward"), stringOf(t, "taskNameC") + "翻倍");
            JsonObject o = new JsonObject();
            o.addProperty("rewardDouble", true);
            o.addProperty("reward", intOf(t, "reward"));
            o.addProperty("rewardDoubleGot", intOf(t, "reward"));
            o.addProperty("status", 1);
            o.addProperty("message", "翻倍成功");
            return o;
        });
        r.put("/user/user/withdraw/reportProgress", q -> {
            User u = q.user();
            JsonObject t = coinTask(a, q.str("taskType"));
            String key = taskKey(a, "COIN", stringOf(t, "taskType"));
            int done = u.taskDone.getOrDefault(key, 0);
            if (done < Math.max(1, intOf(t, "times"))) u.taskDone.put(key, ++done);
            JsonObject o = new JsonObject();
            o.addProperty("status", done >= Math.max(1, intOf(t, "times")) ? 2 : 1); // 2: all done, the countdown stops
            return o;
        });
        r.put("/user/user/withdraw/click/btn", q -> balance(a, q.user()));
        r.put("/user/user/withdraw/account/balance", q -> balance(a, q.user()));
        r.put("/base/withDrawcashConfig/list", q -> {
            User u = q.user();
            JsonObject o = new JsonObject();
            for (String p : new String[]{"alipay", "wechat"}) {
                JsonObject acc = new JsonObject();
                acc.addProperty("binded", p.equals(u.boundPlatform) ? 1 : 0);
                acc.addProperty("nickname", p.equals(u.boundPlatform) ? u.boundNickname : null);
                JsonArray list = new JsonArray();
                for (JsonElement e : a.arr("cashConfigList")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("platform", p);
                    list.add(c);
                }
                acc.add("cashConfigList", list);
                o.add(p, acc);
            }
            return o;
        });
        r.put("/user/user/withdraw/account/authInfo", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("infoStr", "apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + q.user().id);
            return o;
        });
        r.put("/user/user/withdraw/account/bind", q -> {
            User u = q.user();
            if (q.str("code") == null || q.str("code").isEmpty()) throw new ApiError(FAIL, "授权失败");
            u.boundPlatform = q.str("platform") == null ? "alipay" : q.str("platform");
            u.boundNickname = u.nickname;
            JsonObject o = new JsonObject();
            o.addProperty("nickname", u.boundNickname);
            return o;
        });
        r.put("/user/user/withdraw/account/unbind", q -> {
            q.user().boundPlatform = null;
            return new JsonObject();
        });
        r.put("/order/confirm", q -> {
            User u = q.user();
            JsonObject cash = null;
            for (JsonElement e : a.arr("cashConfigList")) if (stringOf(e.getAsJsonObject(), "cashId").equals(q.str("cashId"))) cash = e.getAsJsonObject();
            if (cash == null) throw new ApiError(FAIL, "提现档位不存在");
            String platform = q.str("platform");
            if (u.boundPlatform == null || (platform != null && !platform.equals(u.boundPlatform))) {
                throw new ApiError(ApiServer.WITHDRAW_REFUSED, "请先绑定提现账户");
            }
            // an amount for new users (新人专享) is withdrawn once: its record keeps its cashId
            if ("新人专享".equals(stringOf(cash, "msg"))) for (JsonObject done : u.coinRecords) {
                if (stringOf(cash, "cashId").equals(stringOf(done, "cashId"))) throw new ApiError(ApiServer.WITHDRAW_REFUSED, "新人专享仅可提现一次");
            }
            long cents = Math.round(Double.parseDouble(stringOf(cash, "money")) * 100);
            if (u.cashCents < cents) throw new ApiError(ApiServer.WITHDRAW_REFUSED, "余额不足，无法提现");
            u.cashCents -= cents;
            JsonObject rec = coinRecord(a, u, "提现" + stringOf(cash, "money") + "元", -(int) cents, "MONEY");
            rec.addProperty("cashId", stringOf(cash, "cashId"));
            JsonObject o = new JsonObject();
            o.addProperty("orderId", rec.get("id").getAsInt());
            o.addProperty("withdrawStatus", 1);
            return o;
        });
        r.put("/user/user/withdraw/account/record", q -> {
            List<JsonObject> all = new ArrayList<>();
            String type = q.str("rewardType");
            for (JsonObject rec : q.user().coinRecords) if (type == null || type.isEmpty() || type.equals(stringOf(rec, "rewardType"))) all.add(rec);
            return page(all, q.num("offset", 0), q.num("limit", 20));
        });

        // ---- clips, likes, actors, follows ----
        r.put("/video/ellatia/found", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : a.arr("clips")) all.add(a.clip(e.getAsJsonObject(), q.user()));
            int off = q.num("offset", 0);
            int size = Math.max(1, q.num("size", 10));
            List<JsonObject> out = all.subList(Math.min(off, all.size()), Math.min(all.size(), off + size));
            for (int n = 0; n < out.size(); n++) out.get(n).addProperty("offset", off + n + 1);
            return array(out);
        });
        r.put("/video/ellatia/page", q -> {
            List<JsonObject> all = new ArrayList<>();
            // source 1 is the user's like list, newest first as /user/like/ellatia/list gives it;
            // the actor page (2) and the drama's clips (3) send their actorId and videoId
            if (q.num("source", 0) == 1) for (String id : q.user().likedClips.keySet()) all.add(0, a.clip(a.find("clips", id), q.user()));
            else for (JsonElement e : a.arr("clips")) {
                JsonObject c = e.getAsJsonObject();
                if (q.str("actorId") != null && !q.str("actorId").equals(stringOf(c, "actorId"))) continue;
                if (q.str("videoId") != null && !q.str("videoId").equals(stringOf(c, "videoId"))) continue;
                all.add(a.clip(c, q.user()));
            }
            int off = q.num("offset", 0);
            return array(all.subList(Math.min(off, all.size()), Math.min(all.size(), off + Math.max(1, q.num("size", 10)))));
        });
        r.put("/video/ellatia/detail", q -> {
            JsonObject c = a.find("clips", q.str("ellatiaId"));
            if (c == null) throw new ApiError(FAIL, "视频不存在");
            return a.clip(c, q.user());
        });
        r.put("/video/ellatia/play/reoprt", q -> {
            JsonElement items = q.body.get("itemList");
            if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject();
                a.clipPlays.merge(stringOf(it, "ellatiaId"), it.get("num").getAsLong(), Long::sum);
            }
            return null;
        });
        r.put("/user/like/ellatia", q -> {
            User u = q.user();
            JsonObject c = a.find("clips", q.str("ellatiaId"));
            if (c == null) throw new ApiError(FAIL, "视频不存在");
            if (q.num("action", 1) == 1) u.likedClips.put(stringOf(c, "id"), a.now());
            else u.likedClips.remove(stringOf(c, "id"));
            return null;
        });
        r.put("/user/like/ellatia/list", q -> {
            User u = q.user();
            List<JsonObject> all = new ArrayList<>();
            for (Map.Entry<String, String> e : u.likedClips.entrySet()) {
                JsonObject o = a.clip(a.find("clips", e.getKey()), u);
                o.addProperty("createTime", e.getValue());
                o.addProperty("recordId", e.getKey());
                all.add(0, o);
            }
            return page(all, q.num("offset", 0), q.num("limit", 20));
        });
        r.put("/user/care/actor", q -> {
            User u = q.user();
            JsonObject act = a.actor(q.str("actorId"));
            if (q.num("action", 1) == 1) u.followed.put(stringOf(act, "id"), a.now());
            else u.followed.remove(stringOf(act, "id"));
            return null;
        });
        r.put("/user/care/my/list", q -> {
            User u = q.user();
            List<JsonObject> all = new ArrayList<>();
            for (Map.Entry<String, String> e : u.followed.entrySet()) {
                JsonObject o = copy(a.actor(e.getKey()), "id", "name", "headPic", "profile", "sex");
                o.addProperty("actorId", e.getKey());
                o.addProperty("createTime", e.getValue());
                o.addProperty("isFollow", 1);
                all.add(0, o);
            }
            return page(all, q.num("offset", 0), q.num("limit", 20));
        });
        r.put("/video/actor/queryActorByActorId", q -> actorBean(a, a.actor(q.str("actorId")), q.user()));
        r.put("/video/actor/queryVideoByActorId", q -> {
            String id = q.str("actorId");
            JsonArray out = new JsonArray();
            for (JsonObject d : a.dramas(d -> strings(d.get("actorIds")).contains(new JsonPrimitive(id)))) {
                JsonObject o = a.videoItem(d, q.user);
                o.add("actorList", actorList(a, d));
                out.add(o);
            }
            return out;
        });
        r.put("/video/actor/queryEllatiaByActorId", q -> clipsWhere(a, "actorId", q.str("actorId")));
        r.put("/video/actor/queryEllatiaByVideoId", q -> clipsWhere(a, "videoId", q.str("videoId")));
        r.put("/video/actor/queryActorByVideoId", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : strings(a.drama(q.str("videoId")).get("actorIds"))) {
                JsonObject o = new JsonObject();
                o.add("actor", actorBean(a, a.actor(id.getAsString()), q.user));
                JsonArray videos = new JsonArray();
                for (JsonObject d : a.dramas(d -> strings(d.get("actorIds")).contains(id))) videos.add(a.videoItem(d, q.user));
                o.add("videoList", videos);
                out.add(o);
            }
            return out;
        });
        r.put("/video/actor/queryHotActorList", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : a.arr("actors")) all.add(actorBean(a, e.getAsJsonObject(), q.user));
            int size = Math.max(1, q.num("pageSize", 20));
            return page(all, (Math.max(1, q.num("pageNum", 1)) - 1) * size, size);
        });

        // ---- mine: messages, complaints, share ----
        r.put("/user/message/count", q -> (long) Math.max(0, a.arr("messages").size() - q.user().readMessages));
        r.put("/user/message/update/cursor", q -> {
            q.user().readMessages = a.arr("messages").size();
            return null;
        });
        r.put("/base/volcano/credentials", q -> {
            q.user();
            String token = a.newToken();
            a.uploadTokens.add(token);
            JsonObject cred = new JsonObject();
            cred.addProperty("accessKeyId", "AK" + token.substring(0, 8));
            cred.addProperty("secretAccessKey", a.newToken());
            cred.addProperty("sessionToken", token);
            JsonObject result = new JsonObject();
            result.add("credentials", cred);
            JsonObject o = new JsonObject();
            o.add("result", result);
            return o;
        });
        r.put("/base/appUserComplaint", q -> {
            User u = q.user();
            String text = q.str("describeContent");
            if (text == null || text.trim().isEmpty()) throw new ApiError(FAIL, "请填写投诉内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(a.nextId++));
            c.addProperty("type", q.num("type", 0));
            c.addProperty("questionType", q.str("questionType"));
            c.addProperty("describeContent", text);
            c.addProperty("phone", q.str("phone"));
            JsonArray files = new JsonArray();
            JsonElement f = q.body.get("files");
            if (f != null && f.isJsonPrimitive()) f = JsonParser.parseString(f.getAsString());
            if (f != null && f.isJsonArray()) for (JsonElement e : f.getAsJsonArray()) {
                String path = stringOf(e.getAsJsonObject(), "filePath");
                String key = null;
                for (String k : a.objects.keySet()) if (("/" + k).endsWith(path)) key = k;
                if (key == null) throw new ApiError(FAIL, "文件未上传: " + path);
                JsonObject file = new JsonObject();
                file.addProperty("fileType", stringOf(e.getAsJsonObject(), "fileType"));
                file.addProperty("filePath", a.address() + "/tos/" + key);
                files.add(file);
            }
            c.add("bmsAppFiles", files);
            List<String> orderIds = q.list("orderIds");
            c.addProperty("orderNum", orderIds.size());
            Order order = orderIds.isEmpty() ? null : u.orders.get(orderIds.get(0));
            if (order != null) {
                JsonObject vo = new JsonObject();
                vo.addProperty("createTime", order.createTime);
                vo.addProperty("orderAmountYuan", order.amountYuan);
                c.add("orderBaseVO", vo);
            }
            c.addProperty("isRead", 0);
            c.addProperty("isReply", 0);
            c.addProperty("createTime", a.now());
            c.addProperty("updateTime", a.now());
            u.complaints.add(c);
            return copy(c, "id", "createTime");
        });
        // The user has read the reply to a complaint.
        r.put("/base/appUserComplaint/confirm/*", q -> {
            for (JsonObject c : q.user().complaints) if (stringOf(c, "id").equals(q.pathTail)) {
                c.addProperty("isRead", 1);
                return new JsonObject();
            }
            throw new ApiError(FAIL, "投诉不存在");
        });
        // The latest complaint with its reply, and the complaint types.
        r.put("/base/appUserComplaint/inquire", q -> {
            User u = q.user();
            JsonObject o = u.complaints.isEmpty() ? new JsonObject() : u.complaints.get(u.complaints.size() - 1).deepCopy();
            o.add("bmsAppUserComplaintTypesList", a.arr("complaintTypes"));
            return o;
        });
        r.put("/user/share", q -> {
            q.user();
            return a.obj("share");
        });
        // The share rewards the user received, newest first (the whole list: the app sends no paging).
        r.put("/user/share_activity_award", q -> array(q.user().shareAwards));

        // ---- novels ----
        r.put("/video/book/getBookDetail", q -> {
            User u = q.user();
            JsonObject b = book(a, q.str("bookId"));
            JsonObject o = copy(b, "id", "name", "author", "cover", "tag", "intro", "chargeChapter", "chapterGold");
            JsonArray chapters = new JsonArray();
            JsonObject h = u.novelHistory.get(stringOf(b, "id"));
            String current = h == null ? null : stringOf(h, "bookChapterId");
            JsonObject cur = null;
            for (JsonElement e : b.getAsJsonArray("chapters")) {
                JsonObject ch = chapter(a, u, b, e.getAsJsonObject(), false);
                if (cur == null && (current == null || current.equals(stringOf(ch, "id")))) ch = cur = chapter(a, u, b, e.getAsJsonObject(), true);
                ch.addProperty("isCurrent", cur != null && stringOf(cur, "id").equals(stringOf(ch, "id")) ? 1 : 0);
                chapters.add(ch);
            }
            o.add("chapterList", chapters);
            o.addProperty("chapterSum", chapters.size());
            o.addProperty("isVip", u.isMember(a.clock) ? 1 : 0);
            o.add("currentChapter", cur);
            return o;
        });
        r.put("/video/book/getChapterDetail", q -> {
            JsonObject b = book(a, q.str("bookId"));
            for (JsonElement e : b.getAsJsonArray("chapters")) {
                if (stringOf(e.getAsJsonObject(), "id").equals(q.str("chapterId"))) return chapter(a, q.user(), b, e.getAsJsonObject(), true);
            }
            throw new ApiError(FAIL, "章节不存在");
        });
        r.put("/user/book/sync_play_history", q -> {
            User u = q.user();
            JsonObject b = book(a, q.str("bookId"));
            JsonObject ch = null;
            for (JsonElement e : b.getAsJsonArray("chapters")) if (stringOf(e.getAsJsonObject(), "id").equals(q.str("chapterId"))) ch = e.getAsJsonObject();
            if (ch == null) throw new ApiError(FAIL, "章节不存在");
            JsonObject old = u.novelHistory.remove(stringOf(b, "id"));
            JsonObject h = new JsonObject();
            h.addProperty("id", old == null ? String.valueOf(a.nextId++) : stringOf(old, "id"));
            h.addProperty("bookId", stringOf(b, "id"));
            h.addProperty("bookName", stringOf(b, "name"));
            h.addProperty("bookCover", stringOf(b, "cover"));
            h.addProperty("bookIntro", stringOf(b, "intro"));
            h.addProperty("bookChapterId", stringOf(ch, "id"));
            h.addProperty("bookChapterName", stringOf(ch, "name"));
            h.addProperty("position", q.num("position", 0));
            h.addProperty("createTime", old == null ? a.now() : stringOf(old, "createTime"));
            h.addProperty("updateTime", a.now());
            h.addProperty("timeFormat", a.now());
            h.addProperty("videoParam", ApiServer.videoParam(stringOf(b, "id")));
            u.novelHistory.put(stringOf(b, "id"), h);
            return new JsonObject();
        });
        r.put("/user/book/history", q -> {
            List<JsonObject> all = new ArrayList<>(q.user().novelHistory.values());
            Collections.reverse(all);
            return page(all, q.num("offset", 0), q.num("limit", 20));
        });
        r.put("/video/book/getRechargeTemplate", q -> {
            q.user();
            book(a, q.str("bookId"));
            JsonObject o = new JsonObject();
            o.add("bookRechargeTemplate", a.obj("bookRechargeTemplate"));
            return o;
        });

        // ---- teenager mode ----
        r.put("/user/device-properties/teenager-switch", q -> {
            q.user();
            String device = q.str("deviceCode");
            String pw = q.str("password");
            if (device == null || pw == null || !pw.matches("\\d{4}")) throw new ApiError(FAIL, "请输入4位数字密码");
            Teen t = a.teenByDevice.computeIfAbsent(device, k -> new Teen());
            int on = q.num("teenagerSwitch", 0);
            if (on == 1) {
                t.on = 1;
                t.password = pw;
            } else {
                if (t.on == 1 && !pw.equals(t.password)) throw new ApiError(FAIL, "密码错误");
                t.on = 0;
            }
            return "";
        });
        r.put("/video/video-teenager/page", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : a.dramas(d -> d.has("teen"))) {
                JsonObject o = copy(d, "id", "name", "cover", "shotIntroduce");
                JsonObject ep = a.episodes(d).get(0).getAsJsonObject();
                o.addProperty("videoVid", stringOf(ep, "vid"));
                o.addProperty("videoPlayToken", ApiServer.playAuthToken(ep));
                o.addProperty("displayStatus", 1);
                all.add(o);
            }
            int size = Math.max(1, q.num("pageSize", 20));
            return page(all, (Math.max(1, q.num("pageNum", 1)) - 1) * size, size);
        });
    }

    // ---- helpers ----

    static JsonArray strings(JsonElement e) {
        return ApiServer.strings(e);
    }

    static JsonObject session(ApiServer a, User u, String userKey) {
        JsonObject o = new JsonObject();
        o.addProperty("token", a.issueToken(u));
        o.add(userKey, a.loginUser(u));
        return o;
    }

    static JsonObject adConfig(ApiServer a, String positions) {
        List<String> wanted = positions == null ? null : List.of(positions.split(","));
        JsonObject src = a.obj("adConfig");
        JsonArray list = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("advertiseConfigVOList")) {
            JsonObject ad = e.getAsJsonObject();
            if (wanted == null || wanted.contains(stringOf(ad, "adPosition")) || wanted.contains(stringOf(ad, "adPositionId"))) list.add(ad);
        }
        JsonObject o = new JsonObject();
        o.add("advertiseConfigVOList", list);
        o.add("advertiseFreeTimeVOList", src.has("advertiseFreeTimeVOList") ? src.get("advertiseFreeTimeVOList") : new JsonArray());
        o.addProperty("serverNowDate", a.now());
        return o;
    }

    static JsonObject account(ApiServer a, User u) {
        JsonObject g = a.obj("globalConfig").getAsJsonObject("basicConfigBO");
        JsonObject o = new JsonObject();
        o.addProperty("mpointAccount", u.points);
        o.addProperty("mcoinAccount", u.points);
        o.addProperty("singleUse", intOf(g, "singleUse"));
        o.addProperty("memberValidTime", u.isMember(a.clock) ? u.memberUntil.format(ApiServer.TIME) : null);
        o.addProperty("memberValidTimeFormat", u.isMember(a.clock) ? u.memberUntil.toLocalDate().toString() : null);
        o.addProperty("expiresTime", u.isMember(a.clock) ? u.memberUntil.format(ApiServer.TIME) : null);
        o.addProperty("memberTerminate", !u.isMember(a.clock));
        o.addProperty("isKeep", u.autoRenew ? 1 : 0);
        // the member center's link to the auto-renew management shows while a renewal is signed
        o.addProperty("isShowAgreement", u.autoRenew ? 1 : 0);
        int spent = 0;
        for (JsonObject rec : u.pointRecords) if (intOf(rec, "pointNum") < 0) spent -= intOf(rec, "pointNum");
        o.addProperty("consumeMcoin", spent);
        o.addProperty("consumeNum", u.unlocked.size());
        o.addProperty("mpointUnlock", u.unlocked.size());
        int paid = 0;
        for (Order x : u.orders.values()) if (x.status == ApiServer.PAID) paid++;
        o.addProperty("rechargeNum", paid);
        o.addProperty("adUnlockCount", 0);
        o.addProperty("showShareInvite", false);
        for (String k : new String[]{"wechatId", "customerUrl", "backCaseNumber", "chaseDefaultRemark", "androidMemberRemark"}) o.add(k, g.get(k));
        o.addProperty("androidMemberSwitch", intOf(g, "androidMemberSwitch") == 1);
        o.addProperty("chargeTipsSwitch", intOf(g, "chargeTipsSwitch") == 1);
        return o;
    }

    static JsonArray actorList(ApiServer a, JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement id : strings(d.get("actorIds"))) {
            JsonObject act = a.actor(id.getAsString());
            JsonObject o = copy(act, "id", "play", "role");
            o.addProperty("actorId", stringOf(act, "id"));
            o.addProperty("actorName", stringOf(act, "name"));
            o.addProperty("bizId", stringOf(d, "id"));
            out.add(o);
        }
        return out;
    }

    static JsonObject actorBean(ApiServer a, JsonObject act, User u) {
        JsonObject o = copy(act, "id", "userId", "name", "headPic", "profile", "role", "play", "actorType");
        int fans = intOf(act, "fansBase");
        for (User x : a.users) if (x.followed.containsKey(stringOf(act, "id"))) fans++;
        o.addProperty("care", u != null && u.followed.containsKey(stringOf(act, "id")));
        o.addProperty("careNum", fans);
        o.addProperty("totalCareNum", fans);
        o.addProperty("funsNum", fans);
        o.addProperty("totalFunsNum", fans);
        int clips = 0;
        long likes = 0;
        for (JsonElement e : a.arr("clips")) {
            if (!stringOf(e.getAsJsonObject(), "actorId").equals(stringOf(act, "id"))) continue;
            clips++;
            likes += a.clip(e.getAsJsonObject(), u).get("totalLikeNum").getAsLong();
        }
        o.addProperty("ellatiaNum", clips);
        o.addProperty("likeNum", likes);
        o.addProperty("totalLikeNum", likes);
        JsonPrimitive id = new JsonPrimitive(stringOf(act, "id"));
        o.addProperty("videoNum", a.dramas(d -> strings(d.get("actorIds")).contains(id)).size());
        return o;
    }

    static JsonArray clipsWhere(ApiServer a, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.arr("clips")) {
            JsonObject c = e.getAsJsonObject();
            if (!stringOf(c, key).equals(value)) continue;
            JsonObject o = copy(c, "id", "actorId", "cover", "title");
            o.addProperty("videoVid", stringOf(c, "vid"));
            o.addProperty("videoPlayToken", ApiServer.playAuthToken(c));
            o.addProperty("playNum", intOf(c, "playBase") + a.clipPlays.getOrDefault(stringOf(c, "id"), 0L));
            o.addProperty("totalPlayNum", intOf(c, "playBase") + a.clipPlays.getOrDefault(stringOf(c, "id"), 0L));
            o.addProperty("resourceTimes", intOf(c, "duration"));
            o.addProperty("type", 1);
            out.add(o);
        }
        return out;
    }

    static JsonArray items(ApiServer a, User u, JsonArray ids) {
        JsonArray out = new JsonArray();
        // a book channel (channelType 6) lists novels, which the app opens in its reader
        for (JsonElement id : ids) {
            JsonObject novel = a.find("novels", id.getAsString());
            out.add(a.videoItem(novel != null ? novel : a.drama(id.getAsString()), u));
        }
        return out;
    }

    static JsonObject ranking(ApiServer a, String key, String value) {
        for (JsonElement e : a.arr("rankings")) if (stringOf(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A ranking board as one TheaterBean: its dramas in order, each with its place. */
    static JsonObject rankingBean(ApiServer a, User u, JsonObject rank) {
        JsonObject o = copy(rank, "columnId", "columnName");
        JsonArray videos = items(a, u, rank.getAsJsonArray("videoIds"));
        for (int n = 0; n < videos.size(); n++) {
            JsonObject v = videos.get(n).getAsJsonObject();
            v.addProperty("rankNum", n + 1);
            v.addProperty("rankChannelId", stringOf(rank, "channelId"));
            v.addProperty("rankChannleName", stringOf(rank, "columnName"));
        }
        JsonObject module = new JsonObject();
        module.addProperty("style", 1);
        module.add("videoList", videos);
        JsonArray modules = new JsonArray();
        modules.add(module);
        o.add("moduleList", modules);
        o.addProperty("offset", videos.size());
        o.addProperty("passbackParam", "");
        o.addProperty("videoSize", videos.size());
        return o;
    }

    static JsonObject channel(ApiServer a, String id) {
        for (JsonElement e : a.obj("theater").getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("columns") && (id == null || stringOf(c, "channelId").equals(id))) return c;
        }
        throw new ApiError(FAIL, "频道不存在");
    }

    static JsonObject dramaListById(ApiServer a, String columnId) {
        for (JsonElement e : a.arr("dramaLists")) if (stringOf(e.getAsJsonObject(), "columnId").equals(columnId)) return e.getAsJsonObject();
        throw new ApiError(FAIL, "剧单不存在");
    }

    /** One drama list; a refresh shows the next set of its dramas, from the given offset. */
    static JsonObject dramaList(ApiServer a, User u, JsonObject list, int offset) {
        JsonArray ids = list.has("videoIds") ? list.getAsJsonArray("videoIds") : new JsonArray();
        int show = Math.max(1, intOf(list, "showCount"));
        JsonArray chosen = new JsonArray();
        for (int n = 0; n < Math.min(show, ids.size()); n++) chosen.add(ids.get((offset * show + n) % ids.size()));
        JsonObject module = copy(list, "columnId", "columnName", "subTitle", "style");
        module.addProperty("theaterId", stringOf(a.obj("theater"), "theaterId"));
        module.add("videoList", items(a, u, chosen));
        // a channel module (style 8): its channels' tabs (chanelId, chanelName, as the app spells them) over their dramas
        JsonArray channels = new JsonArray();
        for (JsonElement e : list.has("channels") ? list.getAsJsonArray("channels") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject ch = new JsonObject();
            ch.addProperty("chanelId", stringOf(c, "channelId"));
            ch.addProperty("chanelName", stringOf(c, "channelName"));
            ch.add("videoList", items(a, u, c.getAsJsonArray("videoIds")));
            channels.add(ch);
        }
        module.add("channelList", channels);
        JsonObject o = copy(list, "columnId", "columnName", "subTitle");
        o.addProperty("theaterId", stringOf(a.obj("theater"), "theaterId"));
        o.add("module", module);
        return o;
    }

    static List<JsonObject> search(ApiServer a, String word) {
        String w = word.trim();
        return a.dramas(d -> !d.has("teenOnly") && (stringOf(d, "name").contains(w) || String.valueOf(stringOf(d, "themeNames")).contains(w)));
    }

    static List<JsonObject> chased(ApiServer a, User u) {
        List<JsonObject> all = new ArrayList<>();
        for (String id : u.chase) {
            JsonObject d = a.drama(id);
            JsonObject o = a.videoItem(d, u);
            JsonObject h = u.history.get(id);
            o.addProperty("videoId", id);
            o.addProperty("videoName", stringOf(d, "name"));
            o.addProperty("videoCover", stringOf(d, "cover"));
            o.addProperty("episodeNo", h == null ? "1" : stringOf(h, "episodeNo"));
            if (h != null) o.addProperty("watchedEpisodeNo", intOf(h, "episodeNo"));
            o.addProperty("updateNo", String.valueOf(intOf(d, "totalEpisode")));
            all.add(0, o);
        }
        return all;
    }

    static String taskKey(ApiServer a, String group, Object type) {
        return "DAY".equalsIgnoreCase(group) || "COIN".equals(group) && !String.valueOf(type).startsWith("new")
                ? group + type + "@" + a.today() : group + type;
    }

    /** Counts a points task once more and pays its M点; false when it is already done as often as it may be. */
    static boolean completeTask(ApiServer a, User u, JsonObject task) {
        String key = taskKey(a, stringOf(task, "taskGroup"), intOf(task, "taskType"));
        int done = u.taskDone.getOrDefault(key, 0);
        if (done >= Math.max(1, intOf(task, "dayCount"))) return false;
        u.taskDone.put(key, done + 1);
        u.addPoints(intOf(task, "mpoint"), stringOf(task, "name"), "任务奖励", a.now());
        return true;
    }

    /** A login by phone counts the first-login points task (NEW taskType 1), which the app does not report. */
    static void loggedIn(ApiServer a, User u) {
        for (JsonElement e : a.arr("pointTasks")) {
            JsonObject t = e.getAsJsonObject();
            if ("NEW".equals(stringOf(t, "taskGroup")) && intOf(t, "taskType") == 1) completeTask(a, u, t);
        }
    }

    static int keepSign(ApiServer a, User u) {
        int n = 0;
        LocalDate d = u.checkIns.contains(a.today()) ? a.today() : a.today().minusDays(1);
        while (u.checkIns.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static JsonObject checkInList(ApiServer a, User u) {
        JsonArray points = a.arr("checkInPoints");
        int keep = keepSign(a, u);
        boolean todaySign = u.checkIns.contains(a.today());
        int done = todaySign ? (keep - 1) % 7 + 1 : keep % 7;
        LocalDate start = a.today().minusDays(todaySign ? done - 1 : done);
        JsonArray list = new JsonArray();
        for (int n = 0; n < points.size(); n++) {
            LocalDate d = start.plusDays(n);
            JsonObject o = new JsonObject();
            o.addProperty("givePoint", points.get(n).getAsInt());
            o.addProperty("offset", n + 1);
            o.addProperty("signDate", Integer.parseInt(d.format(DAY)));
            o.addProperty("isSign", u.checkIns.contains(d));
            o.addProperty("btnName", u.checkIns.contains(d) ? "已签到" : "第" + (n + 1) + "天");
            o.addProperty("isFinishAd", false);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("keepSignCount", keep);
        o.addProperty("todaySign", todaySign);
        o.addProperty("todayDate", Integer.parseInt(a.today().format(DAY)));
        o.addProperty("todayGive", points.get(done % 7).getAsInt());
        o.addProperty("todayBtnName", todaySign ? "今日已签到" : "签到");
        o.add("signDataList", list);
        return o;
    }

    static JsonObject signDay(ApiServer a, int day) {
        for (JsonElement e : a.arr("signGetMember")) if (intOf(e.getAsJsonObject(), "day") == day) return e.getAsJsonObject();
        return null;
    }

    /** The first day after the given one that gives membership; null when none is left. */
    static JsonObject nextMemberDay(ApiServer a, int days) {
        for (JsonElement e : a.arr("signGetMember")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "day") > days && intOf(c, "memberDay") > 0) return c;
        }
        return null;
    }

    /**
     * The quick-membership offer (data.json's signRetain, on with its retain) while today is not
     * signed: its texts, the videos still to watch today and the days still to sign for membership.
     */
    static JsonObject retainResult(ApiServer a, User u) {
        JsonObject r = a.obj("signRetain");
        if (!r.has("retain") || !r.get("retain").getAsBoolean() || u.memberSignDays.contains(a.today())) return null;
        JsonObject o = copy(r, "text", "tipText", "buttonText");
        o.addProperty("buttonNumber", Math.max(1, intOf(r, "adCount")) - u.taskDone.getOrDefault(taskKey(a, "DAY", "signRetain"), 0));
        JsonObject next = nextMemberDay(a, u.memberSignDays.size());
        o.addProperty("tipNumber", next == null ? 0 : intOf(next, "day") - u.memberSignDays.size());
        return o;
    }

    static JsonObject signTask(ApiServer a, User u) {
        JsonArray list = new JsonArray();
        JsonArray cycle = a.arr("signGetMember");
        int days = u.memberSignDays.size();
        boolean today = u.memberSignDays.contains(a.today());
        for (JsonElement e : cycle) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int day = intOf(c, "day");
            c.addProperty("id", String.valueOf(day));
            c.addProperty("done", day <= days);
            c.addProperty("got", day <= days);
            c.addProperty("isToday", day == (today ? days : days + 1));
            // the cycle's last day, and the day's reward videos watched (all once it is signed)
            c.addProperty("dayCount", intOf(cycle.get(cycle.size() - 1).getAsJsonObject(), "day"));
            c.addProperty("doneCount", day <= days ? intOf(c, "count") : 0);
            c.addProperty("status", day <= days ? 1 : 0);
            // the calendar day of each sign-in day: the day to sign next (or signed today) is today
            LocalDate date = a.today().plusDays(day - (today ? days : days + 1));
            c.addProperty("startTime", date.atStartOfDay().format(ApiServer.TIME));
            c.addProperty("endTime", date.atTime(23, 59, 59).format(ApiServer.TIME));
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("signConfigList", list);
        JsonObject adv = new JsonObject();
        adv.addProperty("androidAdId", "stand-in-reward");
        o.add("advConfig", adv);
        o.addProperty("keepCount", days);
        JsonObject retain = retainResult(a, u);
        o.addProperty("retain", retain != null);
        o.add("retainResult", retain);
        return o;
    }

    /**
     * The all-unlock state of a drama for the user: its videos watched, whether all is unlocked and
     * until when; its ad ids; with a progress answer (an all-unlock video watched) the retry offer,
     * and once all is unlocked the again-unlock offer while a task of it is left, each where
     * data.json's allUnlockOffers switches it on.
     */
    static JsonObject allUnlockStatus(ApiServer a, User u, String videoId, String adPosition, boolean progress) {
        String id = stringOf(a.drama(videoId), "id");
        JsonObject offers = a.obj("allUnlockOffers");
        JsonObject st = a.obj("allUnlock").deepCopy();
        LocalDateTime until = u.allUnlockUntil.get(id);
        boolean all = u.allUnlocked(id, a.clock);
        st.addProperty("adPosition", adPosition);
        st.addProperty("allUnlock", all);
        if (all) st.addProperty("allUnlockStatus", "finish");
        st.addProperty("allUnlockEndTime", all ? until.format(ApiServer.TIME) : null);
        st.addProperty("watchTimes", u.taskDone.getOrDefault("allUnlock:" + id, 0));
        st.addProperty("serverNowDate", a.now());
        st.add("contentJson", offers.get("contentJson"));
        JsonObject retry = offers.getAsJsonObject("retry");
        if (progress && !all && on(retry)) st.add("allUnlockRetryPositionVO", copy(retry, "id", "configureRules", "remoteAdvertiseConfigVO"));
        JsonObject again = offers.getAsJsonObject("again");
        if (all && on(again)) {
            JsonObject o = again.deepCopy();
            o.remove("on");
            boolean left = false;
            for (JsonElement e : o.getAsJsonObject("configureRulesVO").getAsJsonArray("againUnlockIncentiveVideo")) {
                JsonObject t = e.getAsJsonObject();
                int watched = Math.min(intOf(t, "incentiveVideosNumber"), u.taskDone.getOrDefault("againUnlock:" + id + "#" + intOf(t, "sort"), 0));
                t.addProperty("thisTaskWatchTimes", watched);
                t.addProperty("isComplete", watched >= intOf(t, "incentiveVideosNumber"));
                left |= watched < intOf(t, "incentiveVideosNumber");
            }
            JsonObject exposure = new JsonObject();
            exposure.addProperty("nextShowTime", a.now());
            o.add("exposureRulesVO", exposure);
            if (left) st.add("againUnlockIncentiveVideo", o);
        }
        return st;
    }

    static boolean on(JsonObject offer) {
        return offer != null && offer.has("on") && offer.get("on").getAsBoolean();
    }

    static JsonArray againTasks(ApiServer a) {
        return a.obj("allUnlockOffers").getAsJsonObject("again").getAsJsonObject("configureRulesVO").getAsJsonArray("againUnlockIncentiveVideo");
    }

    /** One all-unlock video watched: the last of configureRules' watchAdvertisementsNum unlocks all episodes for its unlockDuration hours. */
    static void allUnlockWatched(ApiServer a, User u, String id) {
        if (u.allUnlocked(id, a.clock)) return;
        JsonObject rules = a.obj("allUnlock").getAsJsonObject("configureRules");
        if (u.taskDone.merge("allUnlock:" + id, 1, Integer::sum) < Math.max(1, intOf(rules, "watchAdvertisementsNum"))) return;
        u.taskDone.remove("allUnlock:" + id);
        u.allUnlockUntil.put(id, LocalDateTime.now(a.clock).plusHours(Math.max(1, intOf(rules, "unlockDuration"))));
    }

    static JsonObject coinTask(ApiServer a, String type) {
        for (JsonElement e : a.arr("coinTasks")) if (stringOf(e.getAsJsonObject(), "taskType").equals(type)) return e.getAsJsonObject();
        throw new ApiError(FAIL, "任务不存在");
    }

    static JsonArray coinTasks(ApiServer a, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement ge : a.arr("coinGroups")) {
            JsonObject group = ge.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement e : a.arr("coinTasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!stringOf(t, "group").equals(stringOf(group, "group"))) continue;
                String key = taskKey(a, "COIN", stringOf(t, "taskType"));
                if (t.has("meals")) {
                    list.add(meals(a, u, t, key));
                    continue;
                }
                int done = u.taskDone.getOrDefault(key, 0);
                int times = Math.max(1, intOf(t, "times"));
                // one item per time the task can be done: 1 the one to do now, 2 done and its
                // reward waiting, 3 reward taken; the task is 4 while a reward waits, 2 when all
                // are taken, else 1
                JsonArray items = new JsonArray();
                int gotTimes = 0;
                for (int n = 1; n <= times; n++) {
                    boolean taken = u.taskGot.contains(key + "#" + n);
                    if (taken) gotTimes++;
                    JsonObject item = copy(t, "taskType", "taskNameC", "reward", "times", "second", "circleSecond", "circleTotalCount");
                    item.addProperty("id", stringOf(t, "taskId") + "-" + n);
                    item.addProperty("title", stringOf(t, "taskNameC"));
                    item.addProperty("taskGroup", stringOf(t, "group"));
                    if (taken) item.addProperty("doneTime", doneTime(a, u, t, gotTimes));
                    item.addProperty("taskId", stringOf(t, "taskId"));
                    item.addProperty("status", taken ? 3 : n <= done ? 2 : n == done + 1 ? 1 : 0);
                    item.addProperty("rewardYuan", rewardYuan(a, t));
                    item.addProperty("startTime", a.today() + " 00:00:00");
                    item.addProperty("endTime", a.today() + " 23:59:59");
                    items.add(item);
                }
                t.add("itemList", items);
                // the list shows a new-user task's reward in yuan, the others' in coins
                t.addProperty("rewardValue", stringOf(t, "group").equals("NEW") ? rewardYuan(a, t) : String.valueOf(intOf(t, "reward")));
                t.addProperty("doneTimes", done);
                t.addProperty("gotTimes", gotTimes);
                t.addProperty("doneStatus", gotTimes >= times ? 2 : done > gotTimes ? 4 : 1);
                t.addProperty("taskGroup", stringOf(t, "group"));
                list.add(t);
            }
            group.add("taskList", list);
            out.add(group);
        }
        return out;
    }

    /**
     * The 饭点补贴 task (riceSubsidy): one item a meal of its `meals`, with the meal's `title` and
     * `range` (HH:mm~HH:mm); its status by the server's clock: 2 taken today, 1 within its range
     * (待领取), 6 past it and not taken (看视频补领), 0 before it. The task is 2 once all are taken.
     */
    static JsonObject meals(ApiServer a, User u, JsonObject t, String key) {
        JsonArray items = new JsonArray();
        int got = 0;
        JsonArray meals = t.remove("meals").getAsJsonArray();
        for (int n = 1; n <= meals.size(); n++) {
            JsonObject m = meals.get(n - 1).getAsJsonObject();
            JsonObject item = copy(t, "taskType", "taskNameC", "taskId", "reward");
            item.addProperty("id", stringOf(t, "taskId") + "-" + n);
            item.addProperty("title", stringOf(m, "title"));
            item.addProperty("range", stringOf(m, "range"));
            item.addProperty("status", mealStatus(a, u, key, n, stringOf(m, "range")));
            if (u.taskGot.contains(key + "#" + n)) got++;
            items.add(item);
        }
        t.add("itemList", items);
        t.addProperty("rewardValue", String.valueOf(intOf(t, "reward")));
        t.addProperty("times", meals.size());
        t.addProperty("doneTimes", got);
        t.addProperty("gotTimes", got);
        t.addProperty("doneStatus", got == meals.size() ? 2 : 1);
        t.addProperty("taskGroup", stringOf(t, "group"));
        return t;
    }

    static int mealStatus(ApiServer a, User u, String key, int n, String range) {
        if (u.taskGot.contains(key + "#" + n)) return 2;
        String[] r = range.split("~");
        LocalTime now = LocalTime.now(a.clock).withSecond(0).withNano(0);
        return now.isBefore(LocalTime.parse(r[0])) ? 0 : now.isAfter(LocalTime.parse(r[1])) ? 6 : 1;
    }

    /** doTask for a meal (the app's itemId): one within its range (1), or a missed one after its video (6), pays the task's reward once a day. */
    static JsonObject claimMeal(ApiServer a, User u, JsonObject t, String key, String itemId) {
        JsonArray meals = t.getAsJsonArray("meals");
        int n = 1;
        while (n <= meals.size() && !(stringOf(t, "taskId") + "-" + n).equals(itemId)) n++;
        if (n > meals.size()) throw new ApiError(FAIL, "任务不存在");
        int status = mealStatus(a, u, key, n, stringOf(meals.get(n - 1).getAsJsonObject(), "range"));
        if (status == 2) throw new ApiError(FAIL, "奖励已领取");
        if (status == 0) throw new ApiError(FAIL, "还没到饭点");
        u.taskGot.add(key + "#" + n);
        addCoins(a, u, intOf(t, "reward"), stringOf(t, "taskNameC"));
        JsonObject o = new JsonObject();
        o.addProperty("status", 2);
        o.addProperty("done", true);
        o.addProperty("message", "领取成功");
        o.add("item", copy(t, "taskType", "taskNameC", "reward", "rewardDouble"));
        return o;
    }

    /** A coin task's reward in yuan, at the data file's withdraw.coinsPerCent. */
    static String rewardYuan(ApiServer a, JsonObject t) {
        return String.format("%.2f", intOf(t, "reward") / 100.0 / Math.max(1, intOf(a.obj("withdraw"), "coinsPerCent")));
    }

    /** When the n-th reward of a coin task was taken today: the time of its coin record. */
    static String doneTime(ApiServer a, User u, JsonObject t, int n) {
        int seen = 0;
        for (int k = u.coinRecords.size() - 1; k >= 0; k--) {
            JsonObject rec = u.coinRecords.get(k);
            if (stringOf(t, "taskNameC").equals(stringOf(rec, "mainTitle")) && stringOf(rec, "createTime").startsWith(a.today().toString()) && ++seen == n) return stringOf(rec, "createTime");
        }
        return a.today() + " 00:00:00";
    }

    static void addCoins(ApiServer a, User u, int coins, String title) {
        u.coins += coins;
        coinRecord(a, u, title, coins, "GOLD");
        int rate = Math.max(1, intOf(a.obj("withdraw"), "coinsPerCent"));
        long cents = u.coins / rate;
        if (cents > 0) {
            u.coins -= cents * rate;
            u.cashCents += cents;
            coinRecord(a, u, "金币兑换现金", (int) cents, "MONEY");
        }
    }

    static JsonObject coinRecord(ApiServer a, User u, String title, int value, String type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", (int) a.nextId++);
        rec.addProperty("userId", (int) u.id);
        rec.addProperty("createTime", a.now());
        rec.addProperty("mainTitle", title);
        rec.addProperty("rewardType", type);
        rec.addProperty("rewardValue", value);
        // unsigned: the list puts "+" or "-" before it by recordType
        rec.addProperty("recordShowValue", "MONEY".equals(type) ? String.format("%.2f", Math.abs(value) / 100.0) : String.valueOf(Math.abs(value)));
        rec.addProperty("recordType", value >= 0 ? 1 : 2);
        rec.addProperty("subTitleOne", a.now());
        rec.addProperty("subTitleTwo", "");
        rec.addProperty("taskType", "");
        u.coinRecords.add(0, rec);
        return rec;
    }

    static JsonObject balance(ApiServer a, User u) {
        JsonObject w = a.obj("withdraw");
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("userId", String.valueOf(u.id));
        o.addProperty("glodAccount", u.coins);
        o.addProperty("cashAccount", u.cashCents);
        o.addProperty("cashAmountYuan", String.format("%.2f", u.cashCents / 100.0));
        o.addProperty("lastActiveDate", a.today().toString());
        for (String k : new String[]{"loginTitle", "loginBtn", "moneyTitle", "goldTitle"}) o.add(k, w.get(k));
        return o;
    }

    static JsonObject moneyChoice(JsonElement choices, String key, String value) {
        JsonArray list = choices == null ? new JsonArray() : choices.getAsJsonArray();
        for (JsonElement e : list) if (stringOf(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject newOrder(ApiServer a, Req q, String choiceId) {
        User u = q.user();
        String bookId = q.str("chargeGoodId");
        JsonObject choice;
        if (bookId != null) {
            book(a, bookId);
            choice = moneyChoice(a.obj("bookRechargeTemplate").get("androidChooseList"), "sort", choiceId);
        } else {
            choice = moneyChoice(a.obj("memberTemplate").get("androidMoneyChoose"), "id", choiceId);
            if (choice == null) choice = moneyChoice(a.obj("rechargeTemplate").getAsJsonObject("chargeTemplate").get("androidMoneyChoose"), "id", choiceId);
        }
        if (choice == null) throw new ApiError(FAIL, "充值档位不存在");
        Order o = new Order();
        o.orderId = String.valueOf(a.nextId++);
        o.payChannel = q.num("payChannel", 1);
        o.orderType = intOf(choice, "ellatiaType");
        o.title = stringOf(choice, "moneyTips") != null ? stringOf(choice, "moneyTips") : stringOf(choice, "money") + "元";
        o.amountYuan = stringOf(choice, "money");
        o.memberDays = intOf(choice, "ellatiaType") == 1 ? intOf(choice, "validTime") : 0;
        o.keep = intOf(choice, "isKeep") == 1;
        o.points = intOf(choice, "ellatiaType") == 1 ? 0 : (int) choice.get("value").getAsDouble() + intOf(choice, "extraValue");
        o.videoId = q.str("videoId");
        o.bookId = bookId;
        o.chapterId = bookId == null ? null : q.str("videoParam");
        o.status = ApiServer.UNPAID;
        o.createTime = a.now();
        u.orders.put(o.orderId, o);
        a.orderOwners.put(o.orderId, u.id);
        log("order " + o.orderId + " for user " + u.id + ": " + o.title + " (unpaid)");
        JsonObject b = new JsonObject();
        b.addProperty("orderId", o.orderId);
        b.addProperty("orderType", o.orderType);
        b.addProperty("payChannel", o.payChannel);
        b.addProperty("payType", o.payChannel);
        b.addProperty("appPayInfo", payInfo(o));
        return b;
    }

    /** What the app hands to the payment SDK: the order's own terms, nothing signed. */
    static String payInfo(Order o) {
        return "out_trade_no=" + o.orderId + "&total_amount=" + o.amountYuan + "&subject=" + o.title;
    }

    static JsonObject book(ApiServer a, String id) {
        JsonObject b = id == null ? null : a.find("novels", id);
        if (b == null) throw new ApiError(FAIL, "书籍不存在");
        return b;
    }

    static JsonObject chapter(ApiServer a, User u, JsonObject b, JsonObject ch, boolean withText) {
        JsonArray all = b.getAsJsonArray("chapters");
        int no = 0;
        for (int n = 0; n < all.size(); n++) if (all.get(n).getAsJsonObject() == ch) no = n + 1;
        boolean charge = intOf(b, "chargeChapter") > 0 && no >= intOf(b, "chargeChapter");
        boolean lock = charge && !(u.isMember(a.clock) || u.unlockedChapters.contains(stringOf(b, "id") + ":" + stringOf(ch, "id")));
        JsonObject o = copy(ch, "id", "name");
        o.addProperty("bookId", stringOf(b, "id"));
        o.addProperty("no", no);
        o.addProperty("position", 0);
        o.addProperty("isCharge", charge ? 1 : 0);
        o.addProperty("isLock", lock ? 1 : 0);
        o.addProperty("intro", stringOf(b, "intro"));
        o.addProperty("fileContent", withText && !lock ? stringOf(ch, "content") : null);
        o.addProperty("filePath", (String) null);
        return o;
    }

    static JsonObject orderJson(ApiServer a, Order o) {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", o.orderId);
        b.addProperty("createTime", o.createTime);
        b.addProperty("orderAmountYuan", o.amountYuan);
        b.addProperty("orderStatus", o.status);
        b.addProperty("orderStatusDesc", o.status == ApiServer.PAID ? "已支付" : "未支付");
        b.addProperty("orderType", o.orderType);
        b.addProperty("orderTypeDesc", o.memberDays > 0 ? "会员" : "充值");
        b.addProperty("templateItemName", o.title);
        b.addProperty("giveMcoin", o.points);
        b.addProperty("realityNum", o.points);
        b.addProperty("videoName", o.videoId == null ? null : stringOf(a.drama(o.videoId), "name"));
        b.addProperty("videoCover", o.videoId == null ? null : stringOf(a.drama(o.videoId), "cover"));
        return b;
    }

    /** The newest version, its file's url on this server (data.json names the path; ApiServer serves it). */
    static JsonObject newest(ApiServer a) {
        JsonObject v = a.obj("newestVersion").deepCopy();
        v.addProperty("url", a.address() + stringOf(v, "url"));
        return v;
    }

    /** Whether dotted version a is above b ("1.7.12" above "1.7.11"); any version is above none. */
    static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
