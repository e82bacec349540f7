/*
 * Wraps a ReaderStrategy with a per-instance, thread-safe store of looked-up values. A key keeps
 * reaching the strategy until a non-default result has been stored for it.
 */
package app.security.resource;

import android.content.Context;

import app.security.reader.ResourcesReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SecurityResourcesReader implements ResourcesReader {
    public final ReaderStrategy reader;
    public final Map cache = new ConcurrentHashMap<>();

    public SecurityResourcesReader(Context context, String res) {
        reader = new ReaderStrategy(context, res);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // ConcurrentHashMap rejects null keys, so a null key throws here.
        String cachedValue = (String) cache.get(key);
        if (cachedValue != null) {
            return cachedValue;
        }

        String value = reader.getString(key, defaultValue);
        // Any non-null result is cached, except when the strategy just handed back the default.
        if (value == null || value == defaultValue) {
            return defaultValue;
        }
        // The default test compares references, so a result with the same text as the default but
        // held in a different String object is still cached.
        cache.put(key, value);
        return value;
    }

    @Override
    public String toString() {
        return "SecurityResourcesReader{" +
                "mKey=" + "" +
                ", encrypt=" + true +
                '}';
    }
}
