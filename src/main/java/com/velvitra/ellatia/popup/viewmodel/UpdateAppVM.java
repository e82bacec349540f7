/*
 * Checks the server for a new APK, downloads it with the system DownloadManager and launches the
 * package installer, falling back to the app market when the update query fails. checkUpdate
 * starts the chain; startDownload deletes the old file, enqueues the request, records downloadId
 * and registers a completion receiver. The receiver matches that id and calls queryDownloadStatus,
 * which calls installApk on success, and installApk unregisters the receiver. downloadId,
 * downloadManager, isDownloading and downloadReceiver carry state between these steps, so
 * queryDownloadStatus works only after startDownload has set downloadManager. setMultilineText is
 * a separate helper that pads the lines of a TextView.
 */
package com.velvitra.ellatia.popup.viewmodel;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.QueryUpdateApkApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.popup.model.UpdateAppModel;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateAppVM extends BaseViewModel<UpdateAppModel>{

    public final String TAG = "UpdateAppVM";
    /**
     * Held so that the same instance can be unregistered later; null while no receiver is
     * registered.
     */
    public BroadcastReceiver downloadReceiver;
    public DownloadManager downloadManager;
    /**
     * The value -1 means nothing has been enqueued, and the receiver ignores every broadcast while
     * it is -1.
     */
    public long downloadId = -1; // 存储下载任务的 ID
    /**
     * Set when a download is enqueued and cleared when its completion broadcast arrives, whatever
     * the final status; checkUpdate refuses to start while it is true.
     */
    public boolean isDownloading;

    /**
     * A fixed file name, so each download replaces the previous one in the app's external
     * Downloads folder.
     */
    public String mApkFileName = "update.apk";

    public UpdateAppVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public UpdateAppModel createRepository() {
        return new UpdateAppModel();
    }

    /**
     * Text without a line break is set unchanged; otherwise a carriage return is inserted after
     * each line break and covered by a 1-pixel-wide image, so the line starting there is at least
     * as tall as the image.
     */
    public void setMultilineText(Context context, TextView tv_desc, String originalText, int imageHeightInDp, int textSizeInSp) {
        if (!originalText.contains("\n")) {
            tv_desc.setText(originalText);
            return;
        }
        // 在每个换行符后插入占位符
        String modifiedText = originalText.replace("\n", "\n\r");

        // 记录所有占位符的起始位置
        List<Integer> placeholderIndices = new ArrayList<>();
        // The input contains a line break, so this first search always finds a match; the loop
        // then resumes two characters past each match. Example: "a\nb\nc" becomes "a\n\rb\n\rc",
        // giving indices 1 and 4.
        int index = modifiedText.indexOf("\n\r");
        placeholderIndices.add(index);

        while (index != -1) {
            index = modifiedText.indexOf("\n\r", index + 2); // 跳过 "\n\r"
            if (index != -1) {
                placeholderIndices.add(index);
            }
        }

        // 创建一个 SpannableString，并为每个占位符添加 ImageSpan
        SpannableString spannableString = new SpannableString(modifiedText);

        int lineHeight = tv_desc.getLineHeight();

        // 获取图片的 Drawable
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.A0);

        float density = context.getResources().getDisplayMetrics().density;
        // The text size is scaled by density, not by the font scale. Example: line height 60 px,
        // text size 14, density 3 and image height 20 give (60 - 42) / 1.2 = 15 plus (20 - 14) * 3
        // = 18, so 33 px.
        int imageHeightInPx = (int) ((lineHeight - textSizeInSp*density)/1.2 + (imageHeightInDp - textSizeInSp) * density);

        // Every span reuses this one drawable, so all of them share these bounds.
        drawable.setBounds(0, 0, 1, imageHeightInPx);

        // 设置每个占位符为图片
        for (int i : placeholderIndices) {
            ImageSpan imageSpan = new ImageSpan(drawable); // 创建 ImageSpan
            // The range i + 1 to i + 2 covers only the inserted carriage return, so the line break
            // itself stays text; indices 1 and 4 put images on characters 2 and 5.
            spannableString.setSpan(imageSpan, i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_desc.setText(spannableString);
    }

    public void showToast(Context context,String content){
        ToastHelper.showLongToast(content);
    }

    public final void registerDownloadReceiver(Context context) {
        // 注册下载完成广播
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Dropping any earlier receiver first keeps at most one registered by this view model.
        unregisterDownloadReceiver(context);
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                // This local shadows the field, which is reached through UpdateAppVM.this; -1 on
                // either side means no match.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // 检查广播的 ID 是否与当前下载任务 ID 匹配
                if (downloadId != -1 && UpdateAppVM.this.downloadId != -1 && downloadId == UpdateAppVM.this.downloadId) {
                    // Cleared for any finished download, successful or not, before the status is
                    // read.
                    isDownloading = false;
                    queryDownloadStatus(context);
                }

            }
        };
        // RECEIVER_EXPORTED lets the broadcast sent by the system download service reach this
        // dynamically registered receiver.
        context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
    }


    public void unregisterDownloadReceiver(Context context) {
        if (downloadReceiver != null) {
            // 取消注册广播接收器
            context.unregisterReceiver(downloadReceiver);
            // Nulled so that a later call skips unregistering a receiver that is already gone.
            downloadReceiver = null;
        }
    }

    /**
     * 通过 DownloadManager 查询并传递下载状态
     */
    public final void queryDownloadStatus(Context context) {

        Cursor cursor = null;
        try {
            // Requires startDownload to have set both downloadManager and downloadId.
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);// 查询下载的文件
            cursor = downloadManager.query(query);

            if (cursor != null && cursor.moveToFirst()) {

                int idIndex = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
                // Each missing column ends the check with a log entry; the finally block still
                // closes the cursor.
                if (idIndex < 0) {
                    Log.e(TAG, "COLUMN_ID 列不存在");
                    return;
                }

                int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                if (uriIndex < 0) {
                    Log.e(TAG, "COLUMN_LOCAL_URI 列不存在");
                    return;
                }
                // Read before the status, as a URI string that installApk turns back into a file
                // path.
                String apkPath = cursor.getString(uriIndex);

                // 检查是否存在 COLUMN_STATUS 列
                int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (statusIndex < 0) {
                    Log.e(TAG, "COLUMN_STATUS 列不存在");
                    return;
                }

                int status = cursor.getInt(statusIndex);

                // Only STATUS_SUCCESSFUL leads anywhere; paused, pending, running, failed and
                // unknown states are just logged, and isDownloading has already been cleared.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        Log.d(TAG, "下载暂停");
                        break;
                    case DownloadManager.STATUS_PENDING:
                        Log.d(TAG, "下载延迟");
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        Log.d(TAG, "正在下载");
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        installApk(context,apkPath);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Log.d(TAG, "下载失败");
                        break;
                    default:
                        Log.w(TAG, "未知状态: " + status);
                        break;
                }
            } else {
                Log.e(TAG, "Cursor 为空或没有数据");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void startDownload(Context context, String apkUrl, String title, String desc) {

        // Set before any other work so that checkUpdate rejects a second request while this one
        // runs.
        isDownloading = true;
        // 删除本地 APK 文件
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mApkFileName);
        // Removes any earlier copy at the fixed destination; a failed delete is logged and the
        // download still goes ahead.
        if (file.exists()) {
            boolean deleted = file.delete();
            if (!deleted) {
                Log.e(TAG, "文件删除失败：" + file.getAbsolutePath());
            } else {
                Log.d(TAG, "文件删除成功：" + file.getAbsolutePath());
            }
        }
        Uri uri = Uri.parse(apkUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // 设置下载任务的属性
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 显示通知
        request.setTitle(title); // 设置下载标题
        request.setDescription(desc); // 设置描述
        // 设置保存路径
        request.setDestinationUri(Uri.fromFile(file));

        // Stored for queryDownloadStatus, which queries through this same instance.
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // 将下载任务添加到队列中
        downloadId = downloadManager.enqueue(request);

        // Registered after enqueue, once the id that the receiver compares against has been
        // stored.
        registerDownloadReceiver(context);
    }

    public final void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context here can be a receiver or application context
        // rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // apkPath is the local URI string from the download cursor; only its path part is kept to
        // build the File.
        File apkFile = new File(Uri.parse(apkPath).getPath());

        // Lets the installer read the content URI built below; that authority string must match a
        // FileProvider declared in the manifest, or getUriForFile throws.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 使用 FileProvider 获取安全的 Uri
        Uri apkUri = FileProvider.getUriForFile(context, "com.velvitra.ellatia.fileprovider", apkFile);

        // 设置数据和类型
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        // 启动安装 Intent
        context.startActivity(intent);

        // The download has been handed to the installer, so the completion receiver is no longer
        // needed.
        unregisterDownloadReceiver(context);
    }


    public void openMarket(Context context,String msg){
        try {
            // 使用 Market URI
            Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
            // Points the market scheme at this app's own package name.
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);

            // 检查是否有应用可以处理该 Intent
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);  // 使用 Market Intent
            } else {
                // 如果没有应用市场，则使用浏览器打开应用商店
                Uri webUri = Uri.parse("https://app-download.example/");
                // Used when no installed app can handle the market link, opening a fixed web page
                // in a browser.
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                context.startActivity(webIntent);  // 使用浏览器 Intent
            }
        } catch (Exception e) {
            // Any failure while starting either activity shows msg, which checkUpdate passes on
            // from the failed update query.
            e.printStackTrace();
            showToast(context,msg);

        }

    }
    public void checkUpdate(Context context) {
        // Blocks a second download while one is still marked as running.
        if(isDownloading){

            showToast(context,"正在下载中,请稍后……");
            return;
        }
       ((UpdateAppModel)this.repository).queryUpdate(new Callback<QueryUpdateApkApi.DataBean>() {
            @Override
            public void onSuccess(QueryUpdateApkApi.DataBean data) {
                handleUpdateInfo(data);
            }

            private void handleUpdateInfo(QueryUpdateApkApi.DataBean dataBean) {
                // The download notification takes its title from a string resource and a fixed
                // description.
                String apkUrl = dataBean.getUrl();
                String title = context.getString(R.string.i);
                String desc = "正在更新";
                startDownload(context, apkUrl, title, desc);

                showToast(context,"正在更新");
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed update query sends the user to the app market instead, with the server
                // message as the toast if that also fails.
                openMarket(context,msg);
            }
        });
    }
}
