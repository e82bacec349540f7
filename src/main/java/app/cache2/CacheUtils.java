/*
 * Measures and trims the app's cache directories by walking them recursively. clearCacheDirs
 * applies the same byte limit to each directory separately, and trimDirectory sizes a directory,
 * lists its files oldest first through CacheFileEntry and deletes them until enough bytes are
 * freed. Only files are deleted, never subdirectories. Errors are swallowed and the bytes freed so
 * far are returned.
 */
package app.cache2;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工具类：单独统计 Cache 和 External Cache，可按 limit 清理，不使用事件总线，只打印清理结果
 */
public class CacheUtils {

    /** 清理缓存到指定字节数 */
    public static long clearCacheDirs(Context context, long limitBytes) {
        long freed = 0;
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                freed += trimDirectory(cacheDir, limitBytes);
            }

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File extDir = context.getExternalCacheDir();
                // getExternalCacheDir may return null; trimDirectory then returns 0.
                freed += trimDirectory(extDir, limitBytes);
            }
        } catch (Exception e) {
        }
        return freed;
    }

    /**
     * 清理单个目录，删除最旧的文件直到目录大小不超过 targetFreeBytes
     */
    public static long trimDirectory(File dir, long targetFreeBytes) {
        long freed = 0;
        try {
            if (dir != null && dir.exists() && dir.isDirectory()) {
                long currentSize = getDirSize(dir);

                // Example: at 300 MB with a 200 MB target, 100 MB must go.
                if (currentSize <= targetFreeBytes) return 0; // 无需清理

                long needFreeBytes = currentSize - targetFreeBytes;

                // 按时间排序，最久未使用的先删除
                List<CacheFileEntry> sortedFiles = listFilesSorted(dir);

                for (CacheFileEntry entry : sortedFiles) {
                    // The check runs before each deletion, so the last file may overshoot: needing
                    // 100 MB, deleting 60 MB then 70 MB frees 130 MB.
                    if (freed >= needFreeBytes) break;
                    File f = entry.getFile();
                    // A file that fails to delete is skipped and not counted, and sizes come from
                    // the listing snapshot, not from the file at deletion time.
                    if (f.delete()) {
                        freed += entry.getSize();
                        Log.d("CacheCleaner", "Deleted: " + f.getName() + ", Size: " + entry.getSize());
                    }
                }
            }
        } catch (Exception e) {
        }
        return freed;
    }

    /** 递归收集目录下的所有文件 */
    public static void collectFiles(File dir, List<CacheFileEntry> fileList) {
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) return;

        for (File f : files) {
            if (f.isFile()) fileList.add(new CacheFileEntry(f, f.lastModified(), f.length()));
            else if (f.isDirectory()) collectFiles(f, fileList);
        }
    }

    /** 字节格式化 */
    public static String formatSize(long sizeBytes) {
        // Thresholds are binary units: 1536 gives 1.50KB and 1,572,864 gives 1.50MB. String.format
        // uses the default locale, so the decimal mark may differ.
        if (sizeBytes >= 1024 * 1024 * 1024)
            return String.format("%.2fGB", sizeBytes / (1024d * 1024 * 1024));
        if (sizeBytes >= 1024 * 1024)
            return String.format("%.2fMB", sizeBytes / (1024d * 1024));
        if (sizeBytes >= 1024)
            return String.format("%.2fKB", sizeBytes / 1024d);
        return sizeBytes + "B";
    }

    /** 递归获取目录大小 */
    public static long getDirSize(File dir) {
        long size = 0;
        if (dir != null && dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) return 0;
            for (File f : files) {
                if (f.isFile()) size += f.length();
                else if (f.isDirectory()) size += getDirSize(f);
            }
        }
        return size;
    }

    /** 获取按时间排序的文件列表 */
    public static List<CacheFileEntry> listFilesSorted(File dir) {
        List<CacheFileEntry> fileList = new ArrayList<>();
        collectFiles(dir, fileList);
        // compareTo orders by ascending modification time, so the oldest files come first.
        Collections.sort(fileList);
        return fileList;
    }

    /** 获取当前缓存总大小文本 */
    public static String getCacheSizeText(Context context) {
        long size = 0;
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) size += getDirSize(cacheDir);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extDir = context.getExternalCacheDir();
            size += getDirSize(extDir);
        }
        return formatSize(size);
    }
}
