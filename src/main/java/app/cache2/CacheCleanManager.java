/*
 * Front end for cache cleanup bound to one Context, delegating measurement and deletion to
 * CacheUtils over the internal cache directory and, when external storage is mounted, the external
 * one.
 */
package app.cache2;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CacheCleanManager {

    public Context context;

    public CacheCleanManager(Context context) {
        this.context = context;
    }

    /** 一键清空全部缓存 */
    public long clearAll() {
        // A limit of 0 makes each directory delete its oldest files until the bytes freed reach
        // its current size.
        return clearCache(0);
    }

    /** 缓存总量超过 400MB 时，把各缓存目录裁剪到 200MB */
    public long trimCache() {
        // 400 * 1024 * 1024L is 419,430,400 bytes and must be exceeded strictly; each directory is
        // then trimmed to 200 MB on its own, so together they may keep up to 400 MB.
        long limitBytes =  400 * 1024 * 1024L;
        if (isCacheExceeding(limitBytes)) {
            return clearCache(200 * 1024 * 1024L);
        }
        return 0;
    }

    /** 清理缓存到指定大小 */
    public long clearCache(long sizeInBytes) {
        long cleaned = CacheUtils.clearCacheDirs(context, sizeInBytes);
        Log.i("CacheCleanManager", "立即清理完成，清理了 " + CacheUtils.formatSize(cleaned));
        return cleaned;
    }

    public String getCacheSizeText() {
        return CacheUtils.getCacheSizeText(context);
    }

    /** 判断是否超出缓存限制 */
    public boolean isCacheExceeding(long maxBytes) {
        long total = 0;
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) total += CacheUtils.getDirSize(cacheDir);

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File extDir = context.getExternalCacheDir();
            total += CacheUtils.getDirSize(extDir);
        }

        return total > maxBytes;
    }
}
