/*
 * Runs a foreground service that shows an ongoing "continue watching" notification with a custom
 * layout. onCreate creates the channel and goes foreground with a plain notification. Each later
 * start intent either stops the service or rebuilds the layout from JSON extras via
 * showNotification. The cover image loads asynchronously through Glide. When it arrives, or the
 * load fails, the callback rebuilds the shared builder and reposts under the same id, so the cover
 * fills in after the text is shown. A failed load is retried, sharing imageLoadCount with
 * showNotification.
 */
package com.velvitra.ellatia.ui.custom.floatingWindow;

import bitmap.BitmapUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.ui.adolescent.TeenagerPlayActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velvitra.ellatia.utils.JsonUtils;


public class VideoContinueNotifyService extends Service {
    /**
     * Every notify and startForeground uses this one id, so each post replaces the same foreground
     * notification rather than adding another.
     */
    public static int notificationId = 1;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Counts failed loads for the current cover. showNotification resets it to 0, and onLoadFailed
     * stops retrying once it reaches 3.
     */
    public int imageLoadCount = 0;

    public static void startService(Context context) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager must be assigned before createNotificationChannel, which uses it.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();


        notificationBuilder = new NotificationCompat.Builder(this, "persistent_notification")
                .setSmallIcon(R.mipmap.m0)
                .setOngoing(true)
                .setShowWhen(true)
                .setCategory("service")
                .setContentTitle(getString(R.string.i))
                .setContentText("正在播放")
                .setAutoCancel(false);

        // Runs after the channel exists, because on Android O and later a foreground notification
        // must post to an existing channel.
        startForeground(notificationId, notificationBuilder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // This action comes from the close button's PendingIntent built in showNotification.
        if (intent != null && "STOP_SERVICE".equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
            // Not sticky, so the system does not recreate a service the user closed.
            return Service.START_NOT_STICKY;
        }
        // A sticky restart delivers a null intent, and then only the plain notification from
        // onCreate is shown.
        if (intent != null) {
            showNotification(intent);
        }


        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void createNotificationChannel() {
        // Channels exist only on Android O and later; older versions ignore the builder's channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "persistent_notification",
                    "持久通知",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setSound(null, null); // 移除默认声音
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void loadCoverImage(final RemoteViews views, final String cover) {
        // The builder already holds this same RemoteViews object, so changing views here and
        // calling build again posts the new image.
        Glide.with(this)
                .asBitmap()
                .load(cover)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setCoverBitmap(resource, transition);
                    }

                    public void setCoverBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The corner radius is a tenth of the width; for example, a 300-pixel-wide
                        // cover gets a 30-pixel radius.
                        Bitmap processedBitmap = BitmapUtils.toRoundCorner(resource, resource.getWidth() / 10.0f);
                        views.setImageViewBitmap(R.id.h5, processedBitmap);


                        if (notificationBuilder != null) {
                            Notification notification = notificationBuilder.build();
                            notificationManager.notify(notificationId, notification);
                            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Shows a fallback image before any retry, so the notification is never
                        // left without a picture.
                        views.setImageViewResource(R.id.h5, R.mipmap.N0);
                        if (notificationBuilder != null) {
                            Notification notification = notificationBuilder.build();
                            notificationManager.notify(notificationId, notification);
                            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
                        }
                        imageLoadCount++;
                        // With the counter starting at 0, failures one and two trigger reloads and
                        // the third stops, giving at most three attempts per showNotification
                        // call.
                        if (imageLoadCount < 3) {
                            loadCoverImage(views, cover);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public void showNotification(Intent intent) {
        // A fresh layout is built on every call, so fields not set below fall back to the layout's
        // defaults.
        RemoteViews views = new RemoteViews(
                getPackageName(),
                R.layout.y2
        );
        if (intent != null) {
            DetailsApi.Bean dramaDetailsBean = null;
            PremiumApi.DataDTO.RecordsDTO teenagerDetailsBean = null;
            String cover = "";
            String dramaName = "";
            int currentEpisodeNo = 1;
            // The isPlay extra selects the source. When true, the JSON comes from
            // "dramaDetailsBean" and includes an episode number. When false, it comes from
            // "teenagerDetailsBean" and the episode line is blanked.
            boolean isPlay = intent.getBooleanExtra("isPlay", true);
            if (isPlay) {
                dramaDetailsBean = JsonUtils.fromJson(intent.getStringExtra("dramaDetailsBean"), DetailsApi.Bean.class);
                dramaName = dramaDetailsBean.getName();
                cover = dramaDetailsBean.getCover();
                currentEpisodeNo = intent.getIntExtra("episodeNo", 1);
            } else {
                teenagerDetailsBean = JsonUtils.fromJson(intent.getStringExtra("teenagerDetailsBean"), PremiumApi.DataDTO.RecordsDTO.class);
                cover = teenagerDetailsBean.getCover();
                dramaName = teenagerDetailsBean.getName();
            }

            // With an empty name, nothing is posted and the previous notification stays as it was.
            if (!TextUtils.isEmpty(dramaName)) {
                imageLoadCount = 0;

                // 加载封面图片
                loadCoverImage(views, cover);
                views.setTextViewText(R.id.Ec, dramaName);

                if(isPlay){
                    // For example, episode 5 yields "观看至第5集".
                    views.setTextViewText(R.id.Dc, String.format("观看至第%s集", currentEpisodeNo));
                }else{
                    views.setTextViewText(R.id.Dc, "");
                }


                // 关闭通知
                Intent stopIntent = new Intent(this, VideoContinueNotifyService.class);
                stopIntent.setAction("STOP_SERVICE");
                // The time is truncated to an int to make a per-call request code. This code and
                // the one below can collide without clashing, because one PendingIntent targets a
                // service and the other an activity.
                int requestCode = (int) System.currentTimeMillis();
                PushAutoTrackHelper.hookIntentGetService(this, requestCode, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent pendingCloseIntent = PendingIntent.getService(this,
                        requestCode,
                        stopIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetService(pendingCloseIntent, this, requestCode, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Tapping the close button sends STOP_SERVICE back to onStartCommand, which
                // removes the notification and stops the service.
                views.setOnClickPendingIntent(R.id.i5, pendingCloseIntent);

                // 点击通知跳转到页面
                Intent openIntent = new Intent(this,
                        isPlay ?PlayActivity.class : TeenagerPlayActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity
                // instead of stacking a new one; the intent carries no extras.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                int openRequestCode = (int) System.currentTimeMillis();

                PushAutoTrackHelper.hookIntentGetActivity(this, openRequestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent pendingIntent = PendingIntent.getActivity(this,
                        openRequestCode,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, openRequestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                views.setOnClickPendingIntent(R.id.X5, pendingIntent);


                // Rebuilt with the same settings as onCreate if missing, so the calls below always
                // have a builder.
                if (notificationBuilder == null) {
                    notificationBuilder = new NotificationCompat.Builder(this, "persistent_notification")
                            .setSmallIcon(R.mipmap.m0)
                            .setOngoing(true)
                            .setShowWhen(true)
                            .setCategory("service")
                            .setContentTitle(getString(R.string.i))
                            .setContentText("正在播放")
                            .setAutoCancel(false);
                }

                // 设置通知样式
                notificationBuilder.setCustomBigContentView(views)
                        .setCustomContentView(views)
                        .setContentIntent(pendingIntent)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                // 显示通知
                Notification notification = notificationBuilder.build();
                // Posting under the foreground id updates the notification that startForeground
                // showed.
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }
}
