/*
 * Handles the tap on a push notification by reporting the click to analytics and opening the
 * screen the push points to. sendNotification reads the stored user id. With an id present, it
 * first fetches the analytics user profile over HTTP and makes sure the analytics SDK is set up
 * before reporting the click; with an empty id, it reports at once. Separately, it asks
 * buildIntent to map the push type and extra data to an Intent. It then launches that Intent,
 * starting the main screen first when the target is another activity.
 */
package com.velvitra.ellatia.service.notify;

import push.manager.NotifyOperator;
import push.manager.PushNotifyManager;

import model.PushMessage;
import pushdata.PushType;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.SensorBurialPointApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.about.AboutActivity;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.PushEventReporter;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.adolescent.TeenagerStatusActivity;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.message.WebViewActivity;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.velvitra.ellatia.ui.mine.history.PlayHistoryActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;
import com.velvitra.ellatia.ui.mine.order.OrderActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.welcome.WelcomeActivity;
import com.velvitra.ellatia.utils.JsonUtils;

import app.storage.CloudPrefs;

import org.json.JSONObject;
import push.DeviceType;
import debug.IntentDebugFormatter;

public class NotifyOperateManager implements NotifyOperator {

    /**
     * Returns the single instance, created when the nested holder class is first loaded; the
     * private constructor keeps other code from making more.
     */
    public static NotifyOperateManager getInstance() {
        return NotifyInstanceHolder.get();
    }

    public abstract static class NotifyInstanceHolder {
        public static final NotifyOperateManager INSTANCE = new NotifyOperateManager();
        public static NotifyOperateManager get() {
            return INSTANCE;
        }
    }
    private NotifyOperateManager() {
    }
    public void sendNotification(Context context, PushMessage pushMessage, DeviceType deviceType) {

        // Empty is the default, so a missing stored id takes the same path as an empty one.
        String sessionId = (String)CloudPrefs.getValue(context,"userId", "");


        // An empty id skips the profile request, and the click is reported right away.
        if(TextUtils.isEmpty(sessionId)){
            PushEventReporter.reportPushClick(deviceType,pushMessage.title,pushMessage.content,pushMessage.messageId, pushMessage.taskId);
        }else {
            EasyHttp.post(ApplicationLifecycle.getInstance()).api(new SensorBurialPointApi ()).request(new HttpCallbackProxy<HttpData<SensorUserPointBean>>(null) {
                @Override
                public void onHttpSuccess(HttpData<SensorUserPointBean> result) {
                    // A null response or null data returns without reporting the click at all.
                    if(result==null)return;
                    SensorUserPointBean sensorUserPointBean = result.getData();
                    if(sensorUserPointBean==null)return;

                    SensorSingle.getInstance().cacheUserPoint(sensorUserPointBean);

                    EpisodeTracker.logPlayer("===push===initSensorsSdk====");

                    MyApplication application = MyApplication.getInstance();
                    // The SDK is set up and the user logged in only when setup is not yet
                    // complete; otherwise only the public properties are refreshed.
                    if (!application.isSensorSdkInitComplete()) {
                        application.initSensorsSdk();
                        if (!TextUtils.isEmpty(sessionId)) {
                            SensorSingle.getInstance().loginAndSyncProfile(sessionId);
                        }
                    }
                    SensorSingle.getInstance().updatePubProperties(MyApplication.getInstance(),sensorUserPointBean);
                    PushEventReporter.reportPushClick(deviceType,pushMessage.title,pushMessage.content,pushMessage.messageId, pushMessage.taskId);
                }

                @Override
                public void onHttpFail(Exception e) {
                    super.onHttpFail(e);
                    // A failed profile request still reports the click, just without fresh profile
                    // data.
                    PushEventReporter.reportPushClick(deviceType,pushMessage.title,pushMessage.content,pushMessage.messageId, pushMessage.taskId);
                }
            });
        }



        // The profile request above is asynchronous, so the screen launch below does not wait for
        // the click report.
        Intent intent = buildIntent(context, pushMessage);

        // 目标界面不是 MainActivity 时，先启动主界面再启动目标
        if (intent.getComponent() != null && !TextUtils.equals(intent.getComponent().getClassName(), MainActivity.class.getName())) {
            // Starting the main screen with NEW_TASK and CLEAR_TASK replaces the existing task, so
            // the target opens over a fresh main screen. An intent with no component, such as an
            // ACTION_VIEW link, skips this step and opens by itself.
            Intent launch = new Intent(context, MainActivity.class);
            launch.putExtra("isPushStart", true);
            launch.putExtra("taskId",  pushMessage.taskId);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
            PushNotifyManager.logDebug("先启动主界面");
        }
        if (intent.getComponent() != null)
            PushNotifyManager.logDebug("准备跳转的界面名字:"+intent.getComponent().getClassName()+ IntentDebugFormatter.format(intent));
        else
            PushNotifyManager.logDebug("准备跳转的界面名字为空,参数:"+ IntentDebugFormatter.format(intent));

        // NEW_TASK is required because the context may not be an activity, and Android rejects
        // starting an activity from a non-activity context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isPushStart", true);

        context.startActivity(intent);
    }

    /**
     * Builds the Intent for a push without starting it. A null message or null extra data, or a
     * type with no case below, falls back to WelcomeActivity. The main-screen types share one
     * MainActivity intent and differ only by the switchPage index: 0 for both home types, 1 for
     * theater, 2 for welfare and 3 for the personal page.
     */
    public static Intent buildIntent(Context context,PushMessage pushMessage) {
        Intent startIntent = new Intent(context, WelcomeActivity.class);


        if(pushMessage==null||pushMessage.extraData==null){
            return startIntent;
        }

        // fromType maps the raw type from the message to a case of the switch below.
        PushType  pushType = PushType.fromType( pushMessage.type);

        // 跳转主界面的 Intent

        Intent jumpIntent = new Intent(context, MainActivity.class);
        jumpIntent.putExtra("isPushStart", true);
        jumpIntent.putExtra("taskId",  pushMessage.taskId);

        switch (pushType){
            case HOME_RECOMMEND:{//推荐首页
                // Both home types use page 0; isJumpHomeWatching chooses between the recommend
                // feed (false) and the chase-drama calendar (true).
                jumpIntent.putExtra("isJumpHomeWatching", false);
                jumpIntent.putExtra("switchPage", 0);
                return jumpIntent;
            }
            case HOME_CHASE_DRAMA:{//追剧日历
                jumpIntent.putExtra("isJumpHomeWatching", true);
                jumpIntent.putExtra("switchPage", 0);
                return jumpIntent;
            }
            case THEATER_PAGE:{//剧场首页
                // The theater tab also receives both channel ids from the extra data under these
                // keys.
                jumpIntent.putExtra("跳转到剧场1级", pushMessage.extraData.channelId);
                jumpIntent.putExtra("跳转到剧场2级", pushMessage.extraData.secondChannelId);
                jumpIntent.putExtra("switchPage", 1);
                return jumpIntent;
            }
            case WELFARE_CENTER:{//福利中心
                jumpIntent.putExtra("switchPage", 2);
                return jumpIntent;
            }
            case MY_PAGE:{//个人中心
                jumpIntent.putExtra("switchPage", 3);
                return jumpIntent;
            }
            case CASHIER:{//会员收银台
                Intent intent = new Intent(context, MemberCenterActivity.class);
                intent.putExtra("isPushStart", true);
                return intent;
            }
            case MY_CHASE_DRAMA:{//追剧清单
                // These screens receive no extras from the push.
                return new Intent(context, MyCollectListActivity.class);
            }
            case ONLINE_SERVICE:{//联系客服
                return new Intent(context, CustomerServiceActivity.class);
            }
            case COMPLAINT_FEEDBACK:{//投诉反馈
                return new Intent(context, ComplainActivity.class);
            }
            case ABOUT_US:{//关于我们
                return new Intent(context, AboutActivity.class);
            }
            case LOGIN_PAGE:{//登录页
                return new Intent(context, LoginActivity.class);
            }
            case ORDER_RECHARGE_RECORD: {//我的-充值记录
                Intent intent = new Intent(context, OrderActivity.class);
                // OrderActivity serves two record lists, chosen by titleType: 0 for recharge
                // records and 1 for share reward records.
                intent.putExtra("titleType", 0);
                return intent;
            }
            case SHARE_AWARD_RECORD:{//我的-邀请/分享福利记录
                Intent intent = new Intent(context, OrderActivity.class);
                intent.putExtra("titleType", 1);
                return intent;
            }
            case CONSUMPTION_RECORD:{//我的-消费记录
                return new Intent(context, MpointRecordActivity.class);
            }
            case VIEWING_HISTORY:{//我的-播放历史
                return new Intent(context, PlayHistoryActivity.class);
            }
            case TEENAGER_MODE:{
                return new Intent(context, TeenagerStatusActivity.class);
            }
            case ACTOR_PAGE:{//演员页面
                Intent intent = new Intent(context, ActorActivity.class);
                // The actor page receives the actor id from the extra data and opens with
                // isSelectVideo set.
                intent.putExtra("actorId", pushMessage.extraData.actorId);
                intent.putExtra("isSelectVideo", true);
                return intent;
            }
            case SHORT_DRAMA:{//短剧
                Intent intent = new Intent(context, PlayActivity.class);
                Bundle bundle = new Bundle();
                // The play screen receives the analytics source as JSON, along with the video id
                // and episode number from the push.
                bundle.putString("sensorVideoSource", JsonUtils.toJson(new VideoPlaySensorBean(PlaySource.Push, EventSource.PushVideo, null)));
                bundle.putString("videoId", pushMessage.extraData.id);
                bundle.putInt("PlayEpisode", pushMessage.extraData.episodeNo);
                intent.putExtras(bundle);
                return intent;
            }
            case ACTIVITY_PAGE:{//活动详情页
                Intent intent = new Intent(context, ActivityCenterActivity.class);
                intent.putExtra("activityCenterUrl", pushMessage.extraData.h5Url);
                return intent;
            }
            case H5_EXTERNAL_LINK:{//其他-H5外链
                // An external link has no component, so it opens in whatever app handles the URL,
                // and sendNotification does not start the main screen first.
                Intent httpIntent = new Intent(Intent.ACTION_VIEW);
                httpIntent.setData(Uri.parse(pushMessage.extraData.h5Url));
                return httpIntent;
            }
            case H5_INTERNAL_LINK:{//其他-H5内链-跳转到应用内的WebView页
                Intent httpIntent = new Intent(context, WebViewActivity.class);
                httpIntent.putExtra("showUrl", pushMessage.extraData.h5Url);
                return httpIntent;
            }
            case ACTIVITY_CENTER:{//活动中心
                Intent intent = new Intent(context, ActivityCenterActivity.class);
                // The cached activity configuration decides the target. When it is present, its
                // activityCenterUrl is passed on; if the JSON cannot be parsed, the intent still
                // opens, just without a URL.
                String json = CloudPrefs.getString3(context, "GlobalServiceActivities");
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        intent.putExtra("activityCenterUrl", object.getString("activityCenterUrl"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return intent;
                }
                // 没有活动配置时按 H5 内链打开
                Intent httpIntent = new Intent(context, WebViewActivity.class);
                // With no cached configuration, the push's own h5Url opens in the in-app WebView,
                // as for an internal link.
                httpIntent.putExtra("showUrl", pushMessage.extraData.h5Url);
                return httpIntent;
            }
        }
        return startIntent;
    }


}
