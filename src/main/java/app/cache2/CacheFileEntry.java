/*
 * Snapshot of one cache file with its modification time and length as read when collected; the
 * natural order is oldest first, which sets the deletion order.
 */
package app.cache2;

import java.io.File;

/** 封装 缓存文件信息 */
public class CacheFileEntry implements Comparable<CacheFileEntry> {
    public File file;
    public long lastModified;
    public long size;

    public CacheFileEntry(File file, long lastModified, long size) {
        this.file = file;
        this.lastModified = lastModified;
        this.size = size;
    }

    public File getFile() { return file; }
    public long getSize() { return size; }

    /** 按最后修改时间排序 */
    public int compareByTime(CacheFileEntry o) {
        return Long.compare(this.lastModified, o.lastModified);
    }

    @Override
    public int compareTo(CacheFileEntry o) {
        return compareByTime(o);
    }
}
