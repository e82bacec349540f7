/*
 * Picks one value reader per instance and sends every lookup to it. The constructor decodes a
 * resource-backed configuration string for the given key. When that yields non-empty text on API
 * 26 or later, the keystore-backed reader is used; otherwise the legacy reader is used.
 */
package app.security.resource;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.security.reader.ValueReader;

import java.io.UnsupportedEncodingException;

public class ReaderStrategy {

    public final ValueReader strategy;

    public ReaderStrategy(Context context, String key) {
        String encrypted = loadDecryptedConfig(context, key);

        // A null result from loadDecryptedConfig counts as empty here, so a missing or undecodable
        // configuration also selects the legacy reader.
        if (!TextUtils.isEmpty(encrypted) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            strategy = new KeystoreReaderStrategy(context, key);
        } else {
            strategy = new LegacyReaderStrategy(context, key);
        }
    }

    public String getString(String key, String defaultValue) {
        return strategy.getValue(key, defaultValue);
    }

    public final String loadDecryptedConfig(Context context, String key) {
        String encrypted = StringUtils.getResourceString(context,
                key,
                "agc_plugin_", "crypto");
        // Returns null both when no resource string exists and when decoding or UTF-8 conversion
        // fails, so callers can't tell the two cases apart.
        if (encrypted != null) {
            try {
                byte[] secretKey = ConfirmDialog.decode(encrypted);
                return new String(secretKey, "utf-8");
            } catch (UnsupportedEncodingException |
                     IllegalArgumentException e) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.getMessage());
                return null;
            }
        }
        return null;
    }
}
