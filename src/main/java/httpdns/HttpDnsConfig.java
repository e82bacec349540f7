/*
 * Holds the process-wide resolver settings: the main and backup domain lists, the list refresh
 * interval and the config version. The constructor seeds built-in domains marked DEFAULT.
 * updateConfig later parses a JSON body and, only when its version differs, updates the interval
 * and hands each list to parseDomains, which replaces it and marks its source SVCMETA. Lists are
 * copy-on-write and counters atomic so other threads can read them while an update runs.
 */
package httpdns;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalretra.httpdns.HttpDns;

/**
 *功能描述： 存储svcmeta 内容
 */
public class HttpDnsConfig {
    public enum DomainSource {
        /**
         * 内置默认域名
         */
        DEFAULT,

        /**
         * 下发的域名列表
         */
        SVCMETA,
        /**
         * 用户设置的域名列表
         */
        USER;
    }

    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile HttpDnsConfig instance;

    public static HttpDnsConfig getInstance() {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDnsConfig();
                }
            }
        }
        return instance;
    }
    /**
     * hostlist 域名列表的更新间隔
     */
    public final AtomicInteger updateIntervalMin = new AtomicInteger(30);
    /**
     * hostlist domains 域名列表的版本
     */
    public final AtomicLong version = new AtomicLong(0);
    /**
     * 主域名
     */
    public final CopyOnWriteArrayList mainDomains = new CopyOnWriteArrayList();
    /**
     * 备份域名
     */
    public final CopyOnWriteArrayList backupDomains = new CopyOnWriteArrayList();
    public final AtomicInteger retryLimit = new AtomicInteger(15);
    public final AtomicInteger failCount = new AtomicInteger(0);

    public DomainSource mainSource;
    public DomainSource backupSource;

    public HttpDnsConfig() {
        this.mainDomains.add("101.36.166.16");
        this.mainDomains.add("101.36.166.17");
        this.mainDomains.add("101.36.166.18");
        this.mainDomains.add("101.36.166.19");
        this.backupDomains.add("httpdns.volcengineapi.com");
        mainSource = backupSource = DomainSource.DEFAULT;
    }

    /**
     * Keeps only non-empty strings from the array under jsonKey; if the key is absent or nothing
     * survives, the list and its source stay as they were. Example: ["a", "", "b"] replaces the
     * list with [a, b].
     */
    public final void parseDomains(List list, String jsonKey, JSONObject obj, boolean isMain) {
        JSONArray domains = obj.optJSONArray(jsonKey);
        ArrayList newList = new ArrayList();
        if (domains == null) {
            return;
        } else {
            for (int i = 0; i < domains.length(); i++) {
                String domain = domains.optString(i);
                if (!TextUtils.isEmpty(domain)) {
                    newList.add(domain);
                }
            }
        }

        if (newList.isEmpty()) {
            return;
        }

        list.clear();
        list.addAll(newList);
        if (isMain) {
            mainSource = DomainSource.SVCMETA;
        } else {
            backupSource = DomainSource.SVCMETA;
        }
    }

    /**
     * Returns true whenever a new version is applied, even if svc_meta is absent; returns false
     * for an empty body, a missing ts, or a ts equal to the current version. Example: from version
     * 0, {"ts":5,"update_interval_min":0} sets version 5, keeps interval 30 and returns true;
     * sending it again returns false. Malformed JSON is rethrown.
     */
    public boolean updateConfig(String body) throws JSONException {
        try {
            if (TextUtils.isEmpty(body)) {
                return false;
            }
            JSONObject hostlistMeta = new JSONObject(body);
            long newVer = hostlistMeta.optLong("ts", -1);
            if (newVer != -1 && newVer != version.get()) {
                version.set(newVer);

                int newUpdateIntervalMin = hostlistMeta.optInt("update_interval_min", -1);
                if (newUpdateIntervalMin > 0) {
                    updateIntervalMin.set(newUpdateIntervalMin);
                }
                JSONObject svcmeta = hostlistMeta.optJSONObject("svc_meta");

                if (svcmeta != null) {
                    parseDomains(mainDomains, "main_domains", svcmeta, true);
                    parseDomains(backupDomains, "backup_domains", svcmeta, false);
                }

                return true;
            }

            return false;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
