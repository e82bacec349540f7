/*
 * Shows one ongoing "continue watching" notification with a custom layout for either a drama
 * episode or a teenager-mode record. A caller uses a prepare method, which stores the bean as JSON
 * in the intent and calls showContinueNotification. That method parses the bean back, fills the
 * views, wires a close button and a tap-to-play action, builds a fresh builder and posts under the
 * shared NOTIFICATION_ID. Glide loads the cover asynchronously, and its callbacks re-post the
 * current builder so the bitmap appears, retrying a failed load while retryCount stays below 5.
 */
package com.velvitra.ellatia.service.notify;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import debug.IntentDebugFormatter;

import com.blankj.utilcode.util.AppUtils;

import com.velvitra.ellatia.sensors.EpisodeTracker;




import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.sensors.PushEventReporter;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.adolescent.TeenagerPlayActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.JsonUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

/**
 * 继续播放通知构建
 */
public class VideoContinueNotifyService {

    // 新建通知ID
    public static int NOTIFICATION_ID = 111;
    // 单例
    public static VideoContinueNotifyService instance;
    // Notification Builder
    public NotificationCompat.Builder builder;
    // Notification Manager
    public NotificationManager notificationManager;
    /**
     * Only ever the application context when created through getInstance, so holding it here does
     * not keep an activity alive.
     */
    public Context context;
    /**
     * Set to the parsed name before the empty-name check, so it changes even when no notification
     * is posted.
     */
    public static String currentTitle;

    // 重试计数器
    public int retryCount = 0;


    public VideoContinueNotifyService(Context context) {
        this.context = context;
        // 初始化通知管理器
        initNotificationManager(context);
    }


    /**
     * Double-checked lazy creation: the first call builds the instance from MyApplication.context,
     * and later calls return it without locking.
     */
    public static VideoContinueNotifyService getInstance() {
        if (instance == null) {
            synchronized (VideoContinueNotifyService.class) {
                if (instance == null) {
                    instance = new VideoContinueNotifyService(MyApplication.context);
                }
            }
        }
        return instance;
    }

    /**
     * 创建通知渠道
     */
    public final void createNotificationChannel() {
        // 根据 Android 版本准备渠道 ID、名字和重要程度
        String id;
        String description;

        int importance;
        // 实例化通知渠道
        //Android 8.0以上需要实现通知渠道类NotificationChannel，提供通知渠道的id、名称和重要性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel ID must equal the string passed to NotificationCompat.Builder in
            // createBuilder, or the notification would post to a channel that does not exist on
            // API 26 and above.
            id = "继续观看组件";
            importance = NotificationManager.IMPORTANCE_HIGH;
            description = "继续观看本地提示，关闭将无法显示";

            //创建通知渠道
            NotificationChannel mChannel = new NotificationChannel(id, id, importance);
            // A null sound makes the channel silent even at high importance, so re-posts for the
            // cover image make no noise.
            mChannel.setSound(null, null);// 不设置渠道声音
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * 构建 Notification Builder
     */
    public final void createBuilder() {
        // 设置 title
        builder = new NotificationCompat.Builder(context, "继续观看组件")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setContentTitle("继续观看")
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setOngoing(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false);

    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        // initNotificationManager swallows its exceptions, so the manager can stay null; this
        // guard keeps cancel from failing in that case.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Called from the constructor, so the channel exists before any show; a repeated
     * createNotificationChannel call with the same ID only updates it.
     */
    public final void initNotificationManager(Context context) {
        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            createNotificationChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static helpers take the service explicitly, and the anonymous Glide target reaches the
     * outer fields through them.
     */
    public static NotificationCompat.Builder getBuilder(VideoContinueNotifyService videoContinueNotifyService) {
        return videoContinueNotifyService.builder;
    }

    public static NotificationManager getNotificationManager(VideoContinueNotifyService videoContinueNotifyService) {
        return videoContinueNotifyService.notificationManager;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static void rebuildBuilder(VideoContinueNotifyService videoContinueNotifyService) {
        videoContinueNotifyService.createBuilder();
    }

    public static int getRetryCount(VideoContinueNotifyService videoContinueNotifyService) {
        return videoContinueNotifyService.retryCount;
    }

    /**
     * Post-increment: returns the value before adding one, and callers ignore the returned value.
     */
    public static int incrementRetryCount(VideoContinueNotifyService videoContinueNotifyService) {
        return videoContinueNotifyService.retryCount++;
    }

    public static void reloadCoverImage(VideoContinueNotifyService videoContinueNotifyService, RemoteViews remoteViews, String url) {
        videoContinueNotifyService.loadCoverImage(remoteViews, url);
    }

    /**
     * The bitmap is set on the same RemoteViews object that showContinueNotification attaches to
     * the builder, so building and notifying again under the fixed ID swaps the cover into the
     * visible notification.
     */
    public final void loadCoverImage(RemoteViews smallViews, String coverUrl) {
        Glide.with(context.getApplicationContext()).asBitmap()
                .load(coverUrl)
                .apply(new RequestOptions().override(400, 400))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ic_cover_default)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition transition) {
                        smallViews.setImageViewBitmap(R.id.iv_cover, resource);
                        // When a load finishes before any builder exists, the else branch builds a
                        // plain builder with only title and icon and posts that instead.
                        if (getBuilder(VideoContinueNotifyService.this) != null && getNotificationManager(VideoContinueNotifyService.this) != null) {
                            int notificationId = getNotificationId();
                            Notification build = getBuilder(VideoContinueNotifyService.this).build();
                            NotificationManager notificationManager = getNotificationManager(VideoContinueNotifyService.this);
                            notificationManager.notify(notificationId, build);
                            PushAutoTrackHelper.onNotify(notificationManager, notificationId, build);
                        } else {
                            rebuildBuilder(VideoContinueNotifyService.this);
                            int notificationId2 = getNotificationId();
                            Notification build2 = getBuilder(VideoContinueNotifyService.this).build();
                            NotificationManager notificationManager2 = getNotificationManager(VideoContinueNotifyService.this);
                            notificationManager2.notify(notificationId2, build2);
                            PushAutoTrackHelper.onNotify(notificationManager2, notificationId2, build2);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Failure trace: retryCount starts at 0, and each failure logs it, adds
                        // one and reloads while the count is below 5. The fifth failure leaves it
                        // at 5 and stops, so one show makes at most five load attempts.
                        EpisodeTracker.logPlayer(getRetryCount(VideoContinueNotifyService.this) + "下载图片失败：" + coverUrl);
                        // The default cover is set and posted first, so the notification has an
                        // image while retries run.
                        smallViews.setImageViewResource(R.id.iv_cover, R.mipmap.ic_cover_default);
                        if (getBuilder(VideoContinueNotifyService.this) != null && getNotificationManager(VideoContinueNotifyService.this) != null) {
                            int notificationId = getNotificationId();
                            Notification build = getBuilder(VideoContinueNotifyService.this).build();
                            NotificationManager notificationManager = getNotificationManager(VideoContinueNotifyService.this);
                            notificationManager.notify(notificationId, build);
                            PushAutoTrackHelper.onNotify(notificationManager, notificationId, build);
                        }
                        incrementRetryCount(VideoContinueNotifyService.this);
                        if (getRetryCount(VideoContinueNotifyService.this) < 5) {
                            reloadCoverImage(VideoContinueNotifyService.this, smallViews, coverUrl);
                        }
                    }
                });
    }

    /**
     * The three extras written here are the keys showContinueNotification reads: dramaDetailsBean,
     * episodeNo and jumpType.
     */
    public void prepareDramaIntent(DetailsApi.Bean bean, int episodeNo, Intent intent, JumpType jumpType) {
        intent.putExtra("dramaDetailsBean", JsonUtils.toJson(bean));
        intent.putExtra("episodeNo", episodeNo);
        intent.putExtra("jumpType", jumpType.getCode());
        intent.putExtras(intent);
        showContinueNotification(intent);
    }

    /**
     * Only the record and jumpType 2 are stored; no episode is written, because teenager mode
     * shows no episode text.
     */
    public void prepareTeenagerIntent(PremiumApi.DataDTO.RecordsDTO records, Intent intent) {
        intent.putExtra("teenagerDetailsBean", JsonUtils.toJson(records));
        intent.putExtra("jumpType", JumpType.TeenagerPlay.getCode());
        intent.putExtras(intent);
        showContinueNotification(intent);
    }

    public final void showContinueNotification(Intent intent) {
        EpisodeTracker.logPlayer("显示继续播放组件:" + IntentDebugFormatter.format(intent));
        int notifyId = NOTIFICATION_ID;
        DetailsApi.Bean dramaDetailsBean;

        RemoteViews remoteViews = new RemoteViews(AppUtils.getAppPackageName(), R.layout.notification_continue_play);
        // A null intent still reports the show event but posts nothing.
        if (intent == null) {
            PushEventReporter.reportContinuePlayShow();
            return;
        }
        // A missing jumpType reads as 0, which is PlayVideo, so the intent is treated as a drama
        // intent.
        int type = intent.getIntExtra("jumpType", 0);
        String name;
        String cover;
        int episode = 1;


        if (type == JumpType.TeenagerPlay.getCode()) {
            String teenagerDetailsBeanJson = intent.getStringExtra("teenagerDetailsBean");
            PremiumApi.DataDTO.RecordsDTO records = JsonUtils.fromJson(teenagerDetailsBeanJson, PremiumApi.DataDTO.RecordsDTO.class);
            cover = records.getCover();
            name = records.getName();
            dramaDetailsBean = null;
        } else {
            String dramaDetailsBeanJson = intent.getStringExtra("dramaDetailsBean");
            dramaDetailsBean = JsonUtils.fromJson(dramaDetailsBeanJson, DetailsApi.Bean.class);
            name = dramaDetailsBean.getName();
            cover = dramaDetailsBean.getCover();
            // Defaults to episode 1 when the caller gave no episodeNo.
            episode = intent.getIntExtra("episodeNo", 1);
        }

        currentTitle = name;

        // An empty name returns before any notification work, leaving any notification already
        // shown as it was.
        if (TextUtils.isEmpty(name)) {
            PushEventReporter.reportContinuePlayShow();
            return;
        }

        retryCount = 0;
        // The load starts before the builder is replaced, so its callbacks normally see the
        // builder that createBuilder sets below.
        loadCoverImage(remoteViews, cover);
        remoteViews.setTextViewText(R.id.tv_name, name);

        if (type == JumpType.TeenagerPlay.getCode()) {
            remoteViews.setTextViewText(R.id.tv_episode, "");
        } else {
            // For episode 3 this yields "观看至第3集"; %s formats the int as its decimal text.
            remoteViews.setTextViewText(R.id.tv_episode, String.format("观看至第%s集", episode));
        }

        Intent dismissIntent = new Intent(context, NotificationDismissReceiver.class);
        dismissIntent.setAction("com.my.push.action.NOTIFICATION_DISMISS");
        // The analytics SDK hooks before and after creating each PendingIntent so it can track the
        // notification's actions.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one dismiss PendingIntent across shows;
        // FLAG_IMMUTABLE is the mutability flag Android 12 and above demand.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(cancelIntent, context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_close, cancelIntent);

        // Teenager mode opens TeenagerPlayActivity; every other type switches to PlayActivity
        // below.
        Intent page = new Intent(context, TeenagerPlayActivity.class);
        if (type != JumpType.TeenagerPlay.getCode()) {
            page = new Intent(context, PlayActivity.class);
            if (intent.getExtras() != null) {
                // Copies all the caller's extras, including the drama JSON, episodeNo and
                // jumpType, onto the activity intent.
                page.putExtras(intent.getExtras());
            }
            if (dramaDetailsBean != null) {
                page.putExtra("videoId", dramaDetailsBean.getId());
                page.putExtra("PlayEpisode", episode);

                Bundle extras = new Bundle();
                // A PlayVideo type (code 0) is tagged as a DramaDetailTrailer source, and any
                // other non-teenager type as PushVideo.
                page.putExtra("sensorVideoSource", JsonUtils.toJson(new VideoPlaySensorBean(PlaySource.Push,
                        type == (JumpType.PlayVideo.getCode()) ? EventSource.DramaDetailTrailer : EventSource.PushVideo,
                        null)));
                page.putExtras(extras);
            }
        }
        // If the play activity already runs at the top of its task, it gets this intent as a new
        // intent instead of a second copy, and activities above an existing copy are cleared.
        page.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        page.putExtra("isNotifyContinue", true);

        // The millisecond clock truncated to int gives each show its own request code, so an
        // earlier content PendingIntent is not overwritten; wraparound does not matter because the
        // code only needs to differ between calls.
        int requestCode = (int) System.currentTimeMillis();
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, page, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, page, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, page, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.layout_content, pendingIntent);

        // A new builder on each show drops the content intent and views from the previous one.
        createBuilder();
        // 设置通知内容的点击事件
        builder.setContentIntent(pendingIntent);
        // 分类
        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT)// 设置类别
                .setDefaults(Notification.DEFAULT_ALL)//设置通知的提示音,呼吸灯等效果
                .setContent(remoteViews)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // Ongoing with auto-cancel off, the notification cannot be swiped away; the close button
        // or cancelNotification removes it, and setOnlyAlertOnce keeps re-posts under the same ID
        // from alerting again.
        Notification build = builder.build();
        NotificationManager notificationManager = this.notificationManager;
        notificationManager.notify(notifyId, build);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, build);

        // 上报事件：推送通知栏展示继续播放组件
        PushEventReporter.reportContinuePlayShow();//埋点
    }

    /**
     * Static, so the system can create it from a broadcast without an outer service instance; it
     * looks up the system manager itself instead of using the singleton.
     */
    public static class NotificationDismissReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Other actions are ignored, so only the close button's broadcast cancels the
            // notification.
            if (TextUtils.equals("com.my.push.action.NOTIFICATION_DISMISS", intent.getAction())) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(VideoContinueNotifyService.getNotificationId());
            }
        }
    }

    /**
     * The int codes, not the constants, travel in the jumpType extra; showContinueNotification
     * only checks for code 2 and treats every other value as a drama.
     */
    public enum JumpType {
        PlayVideo(0),
        DetailVideo(1),
        TeenagerPlay(2),
        ;
        public int code;

        JumpType(int code) {
            this.code = code;
        }

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static JumpType[] all() {
            return new JumpType[]{
                    PlayVideo,
                    DetailVideo,
                    TeenagerPlay
            };
        }

        public int getCode() {
            return this.code;
        }
    }
}
