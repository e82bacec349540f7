// Stand-in for the Volcengine TOS object storage SDK (obfuscated names V6.*, h7.* in the app), which
// no registry serves: an upload stores the file with the app's API server instead, at
// PUT {API base}/tos/{bucket}/{object key}, and answers with what the server sends back.
// This is the client (TOSV2); a() puts an object from a file.
package V6;

import com.tencent.mmkv.MMKV;

import h7.c_2;
import h7.d;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class b_2 {
    private final String securityToken;

    b_2(String securityToken) {
        this.securityToken = securityToken;
    }

    /** Uploads the request's file under its bucket and key; f_2 when it can't. */
    public d a(c_2 request) {
        File file = new File(request.filePath());
        String url = apiBase() + "/tos/" + encode(request.input().bucket()) + "/" + encodePath(request.input().key());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (securityToken != null) connection.setRequestProperty("x-tos-security-token", securityToken);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            return new d(connection.getHeaderField("ETag"), connection.getHeaderField("x-tos-hash-crc64ecma"));
        } catch (IOException e) {
            throw new f_2("putObjectFromFile failed: " + url, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** The API server's address, from the setting that the app's own server choice reads. */
    private static String apiBase() {
        MMKV mmkv = MMKV.defaultMMKV();
        String base = mmkv.getBoolean("open_environment", false) ? mmkv.getString("environment", null) : null;
        if (base == null) throw new f_2("no API server is set (MMKV open_environment/environment)", null);
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static String encodePath(String key) {
        StringBuilder path = new StringBuilder();
        for (String part : key.split("/", -1)) {
            if (path.length() > 0) path.append('/');
            path.append(encode(part));
        }
        return path.toString();
    }

    private static String encode(String part) {
        try {
            return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
