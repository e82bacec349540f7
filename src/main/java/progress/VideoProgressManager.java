package progress;

import android.util.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * Remembers where each video was left, by its url, for the player to resume there. Keeps the
 * last 100 videos in memory; clearAll forgets them all.
 */
public class VideoProgressManager extends ProgressManager {

    private final LruCache<Integer, Long> cache = new LruCache<>(100);

    @Override
    public void saveProgress(String url, long progress) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (progress == 0) {
            cache.remove(url.hashCode());
            return;
        }
        cache.put(url.hashCode(), progress);
    }

    @Override
    public long getSavedProgress(String url) {
        if (url == null || url.isEmpty()) {
            return 0;
        }
        Long progress = cache.get(url.hashCode());
        return progress == null ? 0 : progress;
    }

    public void clearAll() {
        cache.evictAll();
    }
}
