/*
 * Saves bitmaps to the device gallery and downloads remote images into it. saveImage picks
 * media-image or legacy storage permissions by the app's target SDK, requests them through
 * UsageLimitConfig, and on a grant calls saveBitmapToGallery. That method writes a file and
 * broadcasts a scan below Android 10, or inserts a pending MediaStore entry from Android 10 on,
 * and then shows a toast. downloadImageAsync runs downloadAndSaveImage on a new thread. That
 * method fetches with OkHttp, decodes the image, writes it to a new MediaStore entry and reports
 * through a callback.
 */
package app.util2;

import permission.PermissionCallback;
import permission.UsageLimitConfig;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.http.CallbackObject;
import com.velvitra.ellatia.http.CallbackResult;
import com.velvitra.ellatia.sensors.SystemPopupReporter;
import com.velvitra.ellatia.utils.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageSaver {

    /**
     * This is the last activity passed to saveImage. saveBitmapToGallery's toasts and
     * saveBitmapLegacy's broadcast read it instead of their context argument, so it must be set
     * before those run.
     */
    public static Activity currentActivity;

    /**
     * Returns true only if every listed permission is granted. With no permissions passed, it
     * returns true.
     */
    public static boolean hasPermissions(Context ctx, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(ctx, perm) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Network I/O runs synchronously here, so this must be called off the main thread, as
     * downloadImageAsync does. The callback runs on the calling thread.
     */
    public static void downloadAndSaveImage(String imageUrl, boolean isPng, Activity activity, boolean isCompress, CallbackObject<Bitmap> callback) {
        try {
            // A new client is built for each call, with a 20-second limit on the whole call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .callTimeout(20, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(imageUrl)
                    .build();

            // try-with-resources closes the response, and with it the body stream, on every path.
            try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                if (bitmap != null) {
                    // The name uses the current millisecond time, and the extension and MIME type
                    // follow isPng.
                    String fileName = "IMG_" + System.currentTimeMillis() + (isPng ? ".png" : ".jpg");

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, isPng ? "image/png" : "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                    Uri uri = activity.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (uri != null) {
                        try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri)) {
                        // With compression, compressAndSave opens its own stream to the same uri
                        // and uses a 500 KB byte limit. Otherwise the bitmap is written here at
                        // quality 85.
                        if (isCompress) {
                            ImageCompressor compressor = new ImageCompressor();
                            compressor.compressAndSave(activity, bitmap, uri, true, 500 * 1024, isPng);
                        } else {
                            bitmap.compress(isPng ? Bitmap.CompressFormat.PNG :
                                    Bitmap.CompressFormat.JPEG, 85, outputStream);
                        }
                        outputStream.close();
                        }
                        // The callback receives the bitmap as downloaded, not the compressed
                        // output.
                        callback.onResult(true, bitmap);
                        return;
                    }
                }
            }
            // This is reached on an HTTP failure, undecodable data or a null insert uri.
            callback.onResult(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a malformed URL or an I/O error, is reported as failure.
            callback.onResult(false, null);
        }
    }


    /**
     * 保存图片到相册（带权限检测）
     *
     * @param bitmap 要保存的照片
     */
    public static void saveImage(Activity activity, Bitmap bitmap) {
        // saveBitmapToGallery uses this field, not its context argument, for the result toast.
        currentActivity = activity;
        int targetVersion = activity.getApplicationInfo().targetSdkVersion;
        SystemPopupReporter.reportContactsPermissionExposure();
        // The branch follows the app's target SDK, not the device version. Target 33 and up asks
        // for READ_MEDIA_IMAGES, while lower targets ask for both legacy storage permissions.
        if (targetVersion >= Build.VERSION_CODES.TIRAMISU) { // Android 13及以上
            // 使用分区存储验证权限
            UsageLimitConfig.with(activity).permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List permissions, boolean doNotAskAgain) {
                            PermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            if (doNotAskAgain) {
                                ToastHelper.showLongToast("保存图片失败，也可以截屏哦！");
                            } else {
                                ToastHelper.showLongToast("保存图片失败，也可以截屏哦！");
                            }
                        }

                        @Override
                        public void onGranted(List permissions, boolean allGranted) {
                            // Saving happens only inside the grant callback, so a denial never
                            // writes anything.
                            saveBitmapToGallery(activity, bitmap);
                        }
                    });
        } else {
            // 使用传统存储验证权限
            UsageLimitConfig.with(activity)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List permissions, boolean doNotAskAgain) {
                            PermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            if (doNotAskAgain) {
                                ToastHelper.showLongToast("保存图片失败，也可以截屏哦！");
                            } else {
                                ToastHelper.showLongToast("保存图片失败，也可以截屏哦！");

                            }
                        }

                        @Override
                        public void onGranted(List permissions, boolean allGranted) {
                            saveBitmapToGallery(activity, bitmap);
                        }
                    });
        }
    }

    /**
     * Uses the same permission choice as saveImage, but only reports the outcome. The callback
     * gets true on a grant, or false on a denial along with a short toast.
     */
    public static void requestStoragePermission(Context context, CallbackResult callback) {
        int targetVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetVersion >= Build.VERSION_CODES.TIRAMISU) { // Android 13及以上
            // 使用分区存储验证权限
            UsageLimitConfig.with(context).permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List permissions, boolean never) {
                            PermissionCallback.super.onDenied(permissions, never);
                            callback.onResult(false);
                            ToastHelper.showShortToast("申请权限被拒绝");
                        }

                        @Override
                        public void onGranted(List permissions, boolean allGranted) {
                            callback.onResult(true);
                        }
                    });
        } else {
            // 使用传统存储验证权限
            UsageLimitConfig.with(context).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List permissions, boolean never) {
                            PermissionCallback.super.onDenied(permissions, never);
                            ToastHelper.showShortToast("申请权限被拒绝");
                            callback.onResult(false);
                        }

                        @Override
                        public void onGranted(List permissions, boolean allGranted) {
                            callback.onResult(true);
                        }
                    });
        }
    }

    /**
     * 智能保存Bitmap到相册
     *
     * @param context 上下文
     * @param bitmap  要保存的图片
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // A null bitmap returns quietly, with no toast.
        if (bitmap == null) {
            return;
        }

        boolean saveSuccess = false;

        // 根据Android版本选择存储方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 10以下传统存储
            saveSuccess = saveBitmapLegacy(context, bitmap);
        } else {
            // Android 10+ 分区存储
            saveSuccess = saveBitmapScoped(context, bitmap);
        }

        // 操作完成处理
        if (saveSuccess) {
            Toast.makeText(currentActivity, "保存图片成功", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(currentActivity, "保存图片失败，也可以截图保存哦", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 传统存储方式 (API < 29)
     */
    public static boolean saveBitmapLegacy(Context context, Bitmap bitmap) {
        // Writes a quality-60 JPEG into a folder under the external storage root, creating that
        // folder if needed.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "dearxy";
        File fileDir = new File(savePath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String fileName = timeStamp + ".jpg";
        File file = new File(fileDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // The media-scan broadcast makes the new file appear in the gallery. It is sent
            // through currentActivity.
            currentActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result is what compress returned. An IOException while writing returns false
            // instead.
            return success;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 分区存储方式 (API 29+)
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static boolean saveBitmapScoped(Context context, Bitmap bitmap) {
        // One timestamp drives the file name and the date columns; the columns take it in seconds.
        long currentTimeMillis = System.currentTimeMillis();
        // 生成文件名
        String fileName = String.format("winetalk_%s.png",
                new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(currentTimeMillis)));

        // 创建内容值对象
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "winetalk");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTimeMillis / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeMillis / 1000);
        values.put(MediaStore.Images.Media.DATE_EXPIRES,
                (currentTimeMillis + 24 * 60 * 60 * 1000) / 1000);
        // IS_PENDING hides the entry while it is written. DATE_EXPIRES, one day ahead, lets the
        // system discard the entry if it is never finished.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        // 获取内容解析器
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }

        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            // 保存图片数据
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                return false;
            }
        } catch (IOException e) {
            // 删除未完成的文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }
            return false;
        }

        // 标记文件有效
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
        resolver.update(uri, values, null, null);
        return true;
    }


    public static void downloadImageAsync(Activity activity, String imageUrl, boolean isCompress, boolean isPng,CallbackObject<Bitmap> callback) {
        // Each call starts a new thread, and the callback fires on it, so UI work in the callback
        // must be posted to the main thread.
        new Thread(() -> {
            downloadAndSaveImage(imageUrl, isPng, activity, isCompress,callback);
        }).start();
    }


}
