/*
 * Resolves host names for an Android app by combining an HTTP-based DNS service with the system
 * resolver, both backed by one DnsCache owned by a singleton service. Blocking, non-blocking and
 * callback lookups each ask shouldUseHttpDns which source to read first. They serve cached records
 * when allowed and otherwise submit ResolveTask or HostResolveTask work to a six-thread executor,
 * recording one future per host in the cache so concurrent lookups share one request. Completion,
 * timeout and maintenance events arrive as Messages on a background DnsHandler thread and are
 * routed by handleDnsMessage according to the type of msg.obj and msg.what, while callback results
 * are posted to the main looper through mainHandler. setHttpDnsDepend must succeed before any
 * lookup, since isHostInvalid rejects every host until dependSet is true.
 */
package com.zalretra.httpdns;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import httpdns.DnsCache;
import httpdns.DnsRecord;
import httpdns.ExpiryTimer;
import httpdns.HostResolveTask;
import httpdns.HttpDnsConfig;
import httpdns.HttpDnsRequests;
import httpdns.ResolveTask;
import httpdns.ResultCode;
import httpdns.ServiceMetaTask;
import httpdns.core.internal.CacheCleanupTask;
import httpdns.core.internal.DnsJob;
import dnsutil.ActivityLifecycleTracker;
import dnsutil.DnsHandler;
import dnsutil.IpAddressUtils;
import dnsutil.Logger;
import dnsutil.NetworkMonitor;
import httpdns.core.internal.util.NetworkState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;

/**
 * Implements DnsHandler.MessageCallback so the background handler built in the constructor
 * delivers its messages to handleDnsMessage.
 */
public class HttpDns implements DnsHandler.MessageCallback {

    /**
     * creates the service, its cache and its handler threads
     */
    public HttpDns() {

        // Created first because both handlers and every task given this cache read and write its
        // future, job and record maps.
        cache = new DnsCache();

        // The thread is started before its looper is requested, because HandlerThread.getLooper
        // returns null for a thread that is not alive. handlerThread and handler are static and
        // are reassigned by each constructor call.
        handlerThread = new HandlerThread("HTTPDNS-Handler");
        handlerThread.start();
        handler = new DnsHandler(handlerThread.getLooper(), this);

        // Runs on the main thread, so IHttpDnsCallback.onHttpDnsCompleted is invoked there. Only
        // messages shaped like those from sendCallback (what 1, this service as obj, job and
        // result in the bundle) reach the callback. A missing job drops the message, while a null
        // result is passed through to the callback.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg == null) return;
                if (msg.obj instanceof HttpDns) {
                    Bundle bundle = msg.getData();
                    DnsResult dnsResult = (DnsResult) bundle.getSerializable("callback_dnsresult_key");
                    DnsJob job = (DnsJob) bundle.getSerializable("callback_dnsresult_job_key");
                    if (job == null) return;
                    if (msg.what == 1) {
                        Logger.log("veHttpDns", "callback dns result for host "+job.host+" in thread "+Thread.currentThread().getName());
                        job.callback.onHttpDnsCompleted(dnsResult);
                    }
                }
            }
        };
    }

    /**
     * get instance of HttpDns
     * @return the instance
     */
    public static HttpDns getService() {
        // Double-checked locking. instance is volatile, so a thread that reads it as non-null also
        // sees the fully constructed service.
        if(instance == null) {
            synchronized (HttpDns.class) {
                if(instance == null) {
                    instance = new HttpDns();
                }
            }
        }
        return instance;
    }

    /**
     * get current time
     * @return current time with time offset
     */
    public long getCurrentTimeMillis() {
        // Adds the offset stored by setCurrentTimeStamps, and every TTL expiry check in this class
        // uses this adjusted clock. Example: device clock 1,000,000 and a server time of 1,003,000
        // give an offset of 3,000, so this returns 1,003,000.
        return System.currentTimeMillis()+timeOffsetMillis.get();
    }

    /**
     * set depend of httpdns
     * @param depend httpdns's depend
     */
    public void setHttpDnsDepend(final IHttpDnsDepend depend) {
        // Holds the service monitor, the same lock used by submitBatchResolve and
        // submitLocalDnsTask, so setup and the preload submission do not interleave with other
        // submissions.
        synchronized (this) {
            // A call after one that succeeded only logs and returns, so the first valid depend
            // stays in place.
            if(dependSet) {
                Logger.log("veHttpDns", "you have set httpdns depend before.");
                return;
            }
            // Context, account id and secret key are required, and temporary authentication also
            // needs a positive key timestamp. On failure depend is cleared and dependSet stays
            // false, so a later call can try again.
            if(depend == null || depend.getContext() == null || TextUtils.isEmpty(depend.getHttpdnsAccountID()) || TextUtils.isEmpty(depend.getHttpdnsSecretKey()) || (depend.isTemporaryAuthentication() && depend.getHttpdnsTemporaryKeyTimeStamp() <= 0)){
                this.depend = null;
                throw new IllegalArgumentException("you must set correct httpdns depend");
            }
            this.depend = depend;
            dependSet = true;

            // set app id
            if (!TextUtils.isEmpty(depend.getAppId())) {
                appId = depend.getAppId();
            }
            // config load
            HttpDnsConfig config = HttpDnsConfig.getInstance();
            // Loads the saved service metadata from private preferences. A JSONException from
            // updateConfig is printed and setup continues.
            String svcMeta = depend.getContext().getSharedPreferences("ss_vehttpdns_config", Context.MODE_PRIVATE).getString("svc_meta", "");
            try {
                config.updateConfig(svcMeta);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cleanup and a ServiceMetaTask are queued on the executor. A rejected submission is
            // printed and setup goes on without that task.
            submitCacheCleanupTask();
            // config refresh
            try {
                HttpDns.executor.submit(new ServiceMetaTask());
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
            // register network change receiver
            Context monitorContext = depend.getContext();
            // Always true here because validation above rejects a null context. The receiver
            // listens for connectivity changes through the action string.
            if (monitorContext != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                monitorContext.registerReceiver(networkMonitor.receiver, filter);
            }
            // Activity lifecycle callbacks can only be registered on an Application, so any other
            // kind of context skips lifecycle tracking. The tracker is pointed at this service's
            // NetworkMonitor before registration.
            if (monitorContext instanceof Application) {
                Application application = (Application) monitorContext;
                ActivityLifecycleTracker lifecycleObserver = networkMonitor.lifecycleTracker;
                lifecycleObserver.monitor = networkMonitor;
                application.registerActivityLifecycleCallbacks(lifecycleObserver);
            }
            // set log level
            Logger.level = debugEnabled.get() ? Log.DEBUG : Log.ERROR;

            // Preloading runs only for one to ten domains; a null, empty or longer array just
            // logs. The domains are added to preloadHosts, which may already hold entries from
            // setPreloadHosts, so the inner size check applies to the combined set.
            if (this.depend.getPreloadDomains() != null &&
                    this.depend.getPreloadDomains().length > 0 &&
                    this.depend.getPreloadDomains().length <= 10) {
                preloadHosts.addAll(Arrays.asList(this.depend.getPreloadDomains()));
                // Re-enters the monitor already held above; Java monitors are reentrant, so this
                // does not block.
                synchronized (this) {
                    // httpdns preload
                    if (preloadHosts != null && preloadHosts.size() != 0 && preloadHosts.size() <= 10) {
                        Iterator<String> iterator = preloadHosts.iterator();

                        List<String> httpdnsPrefetchHosts = new ArrayList<String>();
                        while (iterator.hasNext()) {
                            String prefetchHost = iterator.next();
                            // Hosts that already have an httpdns future are left out;
                            // submitBatchResolve would drop them as well.
                            if (!cache.httpDnsFutures.containsKey(prefetchHost)) {
                                httpdnsPrefetchHosts.add(prefetchHost);
                            }
                        }
                        // Returns from setHttpDnsDepend itself, after every setup step above has
                        // already run.
                        if (httpdnsPrefetchHosts.size() == 0) return;
                        Logger.log("veHttpDns", "httpdns preload for "+httpdnsPrefetchHosts);
                        // All remaining preload hosts go out as one comma-joined ResolveTask.
                        submitBatchResolve(httpdnsPrefetchHosts, false);
                    }
                }
            } else {
                Logger.log("veHttpDns", "httpdns preload domains's number must less than 10, httpdns preload is skipped.");
            }
        }
    }

    /**
     *  whether httpdns is preferred
     */
    public void setHttpDnsPrefer(boolean prefered) {
        // Read by shouldUseHttpDns, refreshStaleHost and submitBatchResolve.
        preferHttpDns.set(prefered);
    }

    /**
     * whether should use httpdns, it depends on preferHttpDns, network type
     * @return whether should use httpdns
     */
    public boolean shouldUseHttpDns() {
        // Three outcomes. Not preferred gives false. ipv6Only set gives true on any network.
        // Otherwise the result is false only when NetworkState reports IPv6 without IPv4
        // (ipv4Available false, ipv6Available true), and true for the other three combinations.
        if (!preferHttpDns.get()) {
            return false;
        }
        if (ipv6Only.get()) {
            return true;
        }
        // an ipv6-only network skips httpdns unless enabled for it
        return !(!NetworkState.ipv4Available.get() && NetworkState.ipv6Available.get());
    }

    /**
     * set cache stale time
     * @param time stale time
     */
    public void setHttpDnsCacheStaleTime(int time) {
        cacheStaleTime.set(time);
    }

    /**
     * set the time to use httpdns (ms)
     * @param time prefer time (ms)
     */
    public void setHttpDnsPreferTime(int time) {
        // Bounds how long resolveSync waits on an httpdns future and delays the local-DNS answer
        // in resolveAsync. It also widens the freshness margin for local records in
        // prepareResolve.
        preferTimeoutMillis.set(time);
    }

    /**
     * set httpdns request timeout
     * @param time request timeout
     */
    public void setHttpDnsRequestTimeout(int time) {
        HttpDnsConfig.getInstance().retryLimit.set(time);
    }

    /**
     * set app id
     * @param appId app id
     */
    public void setAppId(String appId) {
        // A null or empty id is ignored and the previous value kept.
        if(TextUtils.isEmpty(appId)) return;
        this.appId = appId;
    }

    /**
     * set httpdns domain
     * @param httpdnsDomain httpdns domain
     */
    public void setHttpDnsDomain(String httpdnsDomain) {
        HttpDnsConfig config = HttpDnsConfig.getInstance();
        // A main domain that came from service metadata (source SVCMETA) is never overridden by
        // the caller. A user value replaces the whole main list with this one entry and marks the
        // source USER.
        if (!TextUtils.isEmpty(httpdnsDomain) && config.mainSource != HttpDnsConfig.DomainSource.SVCMETA) {
            config.mainDomains.clear();
            config.mainDomains.add(httpdnsDomain);
            config.mainSource = HttpDnsConfig.DomainSource.USER;
        }
    }

    /**
     * set backup domain
     * @param backupDomainList backup domain list
     */
    public void setHttpDnsBackupDomainList(List<String> backupDomainList) {
        HttpDnsConfig config = HttpDnsConfig.getInstance();
        // Empty strings are filtered out first, and if nothing remains the existing backup list
        // and source are kept. Example: ["", "b"] replaces the backup list with [b].
        if (backupDomainList != null && config.backupSource != HttpDnsConfig.DomainSource.SVCMETA) {
            List<String> domains = new ArrayList<String>();
            for (String domain : backupDomainList) {
                if (!TextUtils.isEmpty(domain)) {
                    domains.add(domain);
                }
            }
            if (!domains.isEmpty()) {
                config.backupDomains.clear();
                config.backupDomains.addAll(domains);
                config.backupSource = HttpDnsConfig.DomainSource.USER;
            }
        }
    }

    /**
     * set httpdns domain
     * @param httpdnsDomainList httpdns domain list
     */
    public void setHttpDnsDomainList(List<String> httpdnsDomainList) {
        HttpDnsConfig config = HttpDnsConfig.getInstance();
        // Follows the same filtering and SVCMETA rules as the backup list setter, applied to
        // mainDomains. Unlike setHttpDnsDomain, it accepts several entries.
        if (httpdnsDomainList != null && config.mainSource != HttpDnsConfig.DomainSource.SVCMETA) {
            List<String> domains = new ArrayList<String>();
            for (String domain : httpdnsDomainList) {
                if (!TextUtils.isEmpty(domain)) {
                    domains.add(domain);
                }
            }
            if (!domains.isEmpty()) {
                config.mainDomains.clear();
                config.mainDomains.addAll(domains);
                config.mainSource = HttpDnsConfig.DomainSource.USER;
            }
        }
    }

    /**
     * enable refresh when network changes
     * @param enableNetworkChangedRefresh flag
     */
    public void enableNetworkChangedRefresh(boolean enableNetworkChangedRefresh) {
        this.networkChangedRefresh.set(enableNetworkChangedRefresh);
    }

    /**
     * whether to refresh stale cache
     * @param enableRefreshStaleCache flag
     */
    public void enableRefreshStaleCache(boolean enableRefreshStaleCache) {
        this.refreshStaleCache.set(enableRefreshStaleCache);
    }

    /**
     * enable batch refresh
     * @param enable whether to enable batch refresh
     */
    public void enableBatchRefresh(boolean enable) {
        // Checked by addBatchRefreshHost; while false, hosts reported for refresh are not
        // collected.
        this.batchRefresh.set(enable);
    }

    /**
     * whether stale cache may be used
     * @param useStaleCache whether to use stale cache
     */
    public void setUseStaleCache(boolean useStaleCache) {
        // When false, getCachedHttpDnsResult treats an expired record as a miss instead of
        // returning it tagged stale.
        this.useStaleCache.set(useStaleCache);
    }

    /**
     * set specific time
     * @param current current time (ms)
     */
    public void setCurrentTimeStamps(long current) {
        // Stores the difference from the device clock rather than the value itself, so the
        // adjusted time keeps advancing with the device clock.
        timeOffsetMillis.set(current-System.currentTimeMillis());
    }

    /**
     * enable httpdns when network use ipv6
     * @param ipv6Only enable
     */
    public void enableHttpdnsWithIpv6Only(boolean ipv6Only) {
        // While httpdns is preferred, this makes shouldUseHttpDns return true even on IPv6-only
        // networks.
        this.ipv6Only.set(ipv6Only);
    }

    /**
     * set the number of hosts that triggers a batch refresh
     * @param batchRefreshCount refresh count
     */
    public void setBatchRefreshCount(int batchRefreshCount) {
        // This threshold is compared with the number of collected refresh hosts in
        // addBatchRefreshHost.
        cache.batchRefreshCount.set(batchRefreshCount);
    }

    public void setEnableDebug(boolean debug) {
        this.debugEnabled.set(debug);
        // Updates Logger.level immediately, so the setting takes effect whether it is called
        // before or after setHttpDnsDepend.
        Logger.level = debugEnabled.get() ? Log.DEBUG : Log.ERROR;
    }

    // get httpdns result sync
    public DnsResult getHttpDnsResultForHostSyncBlock(String host) {
        // Blocks the calling thread; resolveSync describes the waits involved.
        return resolveSync(host, true);
    }

    public DnsResult getHttpDnsResultForHostWithoutCache(String host) {
        // Skips only the initial cache read. The answer still comes from the cache once the
        // request completes.
        return resolveSync(host, false);
    }

    // get httpdns result async
    public DnsResult getHttpDnsResultForHostAsync(String host, IHttpDnsCallback callback) {
        // Returns a usable cached result at once. Otherwise it returns null, and the answer later
        // reaches the callback on the main thread.
        return resolveAsync(host, callback, true);
    }

    public DnsResult getHttpDnsResultForHostWithoutCacheAsync(String host, IHttpDnsCallback callback) {
        return resolveAsync(host, callback, false);
    }

    // get httpdns result, non block
    public DnsResult getHttpDnsResultForHostSyncNonBlock(String host) {
        // Never waits on a future. It reads the preferred source's cache, starts a background
        // request for that source if none is in flight, and otherwise answers from the other
        // source's cache.
        DnsResult dnsResult;

        // An invalid host gets an empty result carrying INVALID_HOST for both resolvers, so
        // callers can tell a rejection apart from a cache miss.
        if (isHostInvalid(host)) {
            dnsResult = new DnsResult();
            dnsResult.taskInfoList.add(new DnsTaskInfo(0, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.INVALID_HOST.code));
            dnsResult.taskInfoList.add(new DnsTaskInfo(0, DnsTaskInfo.ResolverType.LOCALDNS, ResultCode.INVALID_HOST.code));
            return dnsResult;
        }

        List<DnsTaskInfo> dnsTaskInfoList = new ArrayList<DnsTaskInfo>();
        long start = System.currentTimeMillis();

        if (shouldUseHttpDns()) {
            // use httpdns first
            dnsResult = getCachedHttpDnsResult(host, false);
            // The recorded duration covers only the cache lookup.
            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, dnsResult == null ? ResultCode.EMPTY_CACHE.code : ResultCode.OK.code));

            if (dnsResult != null) {
                dnsResult.taskInfoList = dnsTaskInfoList;

                return dnsResult;
            }

            // The check is repeated under the service lock, so two threads that miss the cache
            // together submit a single request.
            if (!cache.httpDnsFutures.containsKey(host)) {
                synchronized (this) {
                    if (!cache.httpDnsFutures.containsKey(host)) {
                        List<String> hosts = new ArrayList<String>();
                        hosts.add(host);
                        submitBatchResolve(hosts, false);
                    }
                }
            }

            // if not, then use localdns
            return buildTaskResult(getLocalDnsResult(host, false), DnsTaskInfo.ResolverType.LOCALDNS, dnsTaskInfoList, start);
        }
        else {
            // use localdns first
            dnsResult = getLocalDnsResult(host, false);
            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, dnsResult == null ? ResultCode.EMPTY_CACHE.code : ResultCode.OK.code));

            if (dnsResult != null) {
                dnsResult.taskInfoList = dnsTaskInfoList;

                return dnsResult;
            }

            // Same double check for the local lookup. submitLocalDnsTask also returns the existing
            // future if one appears in between.
            if (!cache.localDnsFutures.containsKey(host)) {
                synchronized (this) {
                    if (!cache.localDnsFutures.containsKey(host)) {
                        submitLocalDnsTask(host);
                    }
                }
            }

            // if not, then use httpdns
            return buildTaskResult(getCachedHttpDnsResult(host, false), DnsTaskInfo.ResolverType.HTTPDNS, dnsTaskInfoList, start);
        }
    }

    // records the task info and never returns null
    public final DnsResult buildTaskResult(DnsResult dnsResult, DnsTaskInfo.ResolverType resolverType, List<DnsTaskInfo> dnsTaskInfoList, long start) {
        // Appends an entry for the second resolver with OK or EMPTY_CACHE. A miss becomes an empty
        // DnsResult, so the caller always receives the full task list.
        dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, resolverType, dnsResult == null ? ResultCode.EMPTY_CACHE.code : ResultCode.OK.code));

        if (dnsResult == null) {
            dnsResult = new DnsResult();
        }

        dnsResult.taskInfoList = dnsTaskInfoList;

        return dnsResult;
    }

    // refresh httpdns record for a stale host
    public void refreshStaleHost(String host) {
        Logger.log("veHttpDns", "refresh httpdns stale cache for "+host);
        // Skipped when the domain is invalid, a request for it is already in flight, or httpdns is
        // not preferred. handleDnsMessage calls this for DnsRecord messages with what 10.
        if (HttpDnsRequests.isValidDomain(host) && !cache.httpDnsFutures.containsKey(host) && preferHttpDns.get()) {
            List<String> hosts = new ArrayList<String>();
            hosts.add(host);
            submitBatchResolve(hosts, false);
        }
    }

    /**
     * update preload hosts
     * @param hosts hosts to replace current preload hosts
     */
    public synchronized void setPreloadHosts(List<String> hosts) {
        // Replaces the set rather than merging into it, and a null list just empties it.
        // Synchronized with setHttpDnsDepend, which iterates this set.
        preloadHosts.clear();
        if(hosts != null) {
            preloadHosts.addAll(hosts);
        }
    }

    // submit batch resolve for hosts that are not resolving yet
    public synchronized Future submitBatchResolve(List<String> hosts, boolean isSyncResolve) {
        // Removes hosts already in flight from the caller's list in place, so the list passed in
        // is changed.
        Future future = null;

        if (hosts == null || hosts.size() == 0) {
            return null;
        }

        // Example: for hosts [a, b, c] with b in flight, b is removed at i=1, i drops to 0, and
        // the loop increment brings it back to 1, which now holds c. Without the decrement, c
        // would never be checked.
        for (int i = 0; i < hosts.size(); i++) {
            if (cache.httpDnsFutures.containsKey(hosts.get(i))) {
                // Only a synchronous call for a single host gets back the existing future, so
                // resolveWithFallback can wait on it. In every other case, a list that is entirely
                // in flight returns null.
                if (isSyncResolve && hosts.size() == 1 && i == 0) {
                    future = cache.getHttpDnsFuture(hosts.get(i));
                }
                hosts.remove(hosts.get(i));
                // the next host has moved to this index
                i--;
            }
        }

        if (hosts.size() == 0) {
            return future;
        }

        try {
            StringBuilder builder = new StringBuilder();
            // Example: [a, c] becomes "a,c", which is sent as one ResolveTask.
            for (int i = 0; i < hosts.size(); i++) {
                builder.append(hosts.get(i));
                if (i != hosts.size() -1) {
                    builder.append(',');
                }
            }
            // The batch shares one future, so every host in it maps to the same task in
            // httpDnsFutures.
            future = executor.submit(new ResolveTask(builder.toString(), cache, handler));
            for (String host: hosts) {
                cache.httpDnsFutures.put(host, future);
                // While httpdns is preferred, a host being requested now is dropped from the
                // pending batch-refresh set.
                if (preferHttpDns.get() && cache.refreshHosts.contains(host)) {
                    cache.refreshHosts.remove(host);
                }
            }
        } catch (RejectedExecutionException e) {
            // When the executor rejects the task, no futures are recorded and null is returned;
            // callers report this as INVALID_FUTURE.
            e.printStackTrace();
        }

        return future;
    }

    // get httpdns cache records
    public final DnsResult getCachedHttpDnsResult(String host, boolean fromRequest) {
        // A record expires at timestamp plus ttl seconds converted to ms, compared with the
        // adjusted clock. Example: ttl 60 and timestamp 1,000,000 expire after 1,060,000.
        DnsRecord cachedRecord = cache.getHttpDnsRecord(host);
        if (cachedRecord == null) {
            Logger.log("veHttpDns", "httpdns cache for "+host+" is null");
            return null;
        }

        if (!useStaleCache.get() && ((cachedRecord.ttl * 1000L + cachedRecord.timestamp) < (getService().getCurrentTimeMillis()))) {
            Logger.log("veHttpDns", "can't use stale cache and cache for "+host+" is staled");
            return null;
        }

        DnsResult dnsResult = new DnsResult();
        dnsResult.ipv4List = cachedRecord.ipv4Addresses;
        dnsResult.ipv6List = cachedRecord.ipv6Addresses;
        dnsResult.ttl = cachedRecord.ttl;
        dnsResult.host = host;
        dnsResult.rtt = cachedRecord.resolveTimeMs;
        dnsResult.cip = cachedRecord.extra;

        // Request callers want a fresh answer, so an expired record gives null even when stale use
        // is allowed. Other callers get HTTPDNS_CACHE or HTTPDNS_STALE_CACHE. At exactly the
        // expiry millisecond the record passes the stale check above, but it is still treated as
        // expired here.
        if(fromRequest) {
            if ((cachedRecord.ttl * 1000L + cachedRecord.timestamp) > getService().getCurrentTimeMillis()) {
                dnsResult.source = Source.HTTPDNS_REQUEST;

                return dnsResult;
            }
            else {
                return null;
            }
        } else {
            dnsResult.source = (cachedRecord.ttl * 1000L + cachedRecord.timestamp) > getService().getCurrentTimeMillis() ? Source.HTTPDNS_CACHE : Source.HTTPDNS_STALE_CACHE;
        }
        return dnsResult;
    }

    // get localdns cache records
    public final DnsResult getLocalDnsResult(String host, boolean fromRequest) {
        DnsResult dnsResult = new DnsResult();
        // No expiry check is made on local records here; any stored record is returned.
        DnsRecord cachedRecord = cache.getLocalDnsRecord(host);
        if (cachedRecord == null) {
            return null;
        }
        dnsResult.ipv4List = cachedRecord.ipv4Addresses;
        dnsResult.ipv6List = cachedRecord.ipv6Addresses;
        // The reported ttl is always localDnsTtl, never the record's own ttl.
        dnsResult.ttl = localDnsTtl.get();
        dnsResult.host = host;
        dnsResult.rtt = cachedRecord.resolveTimeMs;
        dnsResult.cip = cachedRecord.extra;
        // The flag only chooses the source tag.
        dnsResult.source = fromRequest ? Source.LOCALDNS_REQUEST : Source.LOCALDNS_CACHE;
        return dnsResult;
    }

    // resolve asynchronously, the result is delivered to the callback
    public final DnsResult resolveAsync(String host, IHttpDnsCallback callback, boolean isEnableCache) {
        // An invalid host returns null and the callback is never made. A cached answer is also
        // returned directly without any callback.
        if (isHostInvalid(host)) return null;

        if (shouldUseHttpDns()) {
            if (isEnableCache) {
                DnsResult cachedResult = getCachedHttpDnsResult(host, false);
                if (cachedResult != null) {
                    return cachedResult;
                }
            }
            // The one-element list acts as an out-parameter: prepareResolve sets element 0 to true
            // when the local record is missing or about to expire.
            List<Boolean> isNeedLocalDns = new ArrayList<Boolean>();
            isNeedLocalDns.add(0, false);
            prepareResolve(host, isNeedLocalDns, false);

            DnsJob job = new DnsJob(host, callback, isNeedLocalDns.get(0));

            // The job is queued before the timeout message is posted, so the what 2 handler can
            // find it. Whichever of completion or timeout runs first removes the job, and the
            // other then returns early.
            cache.addHttpDnsJob(host, job);

            android.os.Message msg = android.os.Message.obtain();
            msg.what = 2;
            msg.obj = this;
            Bundle bundle = new Bundle();
            bundle.putSerializable("httpdns_timeout_job_key", job);
            msg.setData(bundle);
            // If httpdns has not answered after preferTimeoutMillis, the background handler
            // answers the job from the local cache.
            handler.sendMessageDelayed(msg, preferTimeoutMillis.get());
        }
        else {
            if (isEnableCache) {
                DnsResult cachedResult = getLocalDnsResult(host, false);
                if (cachedResult != null) return cachedResult;
            }
            // This check is not locked, but submitLocalDnsTask repeats it under the service lock.
            if (!cache.localDnsFutures.containsKey(host)) {
                submitLocalDnsTask(host);
            }
            DnsJob job = new DnsJob(host, callback, true);
            // Locking on the cache keeps two threads from each creating a job set for the same
            // host and losing one of them.
            synchronized (cache) {
                if (cache.localDnsJobs.containsKey(host)) {
                    cache.localDnsJobs.get(host).add(job);
                } else {
                    ConcurrentSkipListSet<DnsJob> jobs = new ConcurrentSkipListSet<DnsJob>();
                    jobs.add(job);
                    cache.localDnsJobs.put(host, jobs);
                }
            }

            android.os.Message msg = android.os.Message.obtain();
            msg.what = 3;
            msg.obj = this;
            Bundle bundle = new Bundle();
            bundle.putSerializable("dns_timeout_job_key", job);
            msg.setData(bundle);
            // The local-first path waits asyncTimeoutSeconds, converted to ms (5 gives 5000), and
            // then posts what 3.
            handler.sendMessageDelayed(msg, asyncTimeoutSeconds.get()*1000L);
        }
        return null;
    }

    // return httpdns result in blocking way
    public final DnsResult resolveSync(String host, boolean isEnableCache) {
        Logger.log("veHttpDns", "getHttpDnsResultForHostSyncBlock for "+host);

        // Same INVALID_HOST result as the non-blocking path.
        if (isHostInvalid(host)) {
            DnsResult dnsResult = new DnsResult();
            dnsResult.taskInfoList.add(new DnsTaskInfo(0, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.INVALID_HOST.code));
            dnsResult.taskInfoList.add(new DnsTaskInfo(0, DnsTaskInfo.ResolverType.LOCALDNS, ResultCode.INVALID_HOST.code));
            return dnsResult;
        }

        // should use httpdns or localdns?
        if (shouldUseHttpDns()) {
            // first load httpdns cache
            if (isEnableCache) {
                DnsResult cachedResult = getCachedHttpDnsResult(host, false);
                if (cachedResult != null) {
                    Logger.log("veHttpDns", "return httpdns cache for "+host);
                    return cachedResult;
                }
            }

            // if not, then need to request httpdns
            DnsResult dnsResult;
            List<Boolean> isNeedLocalDns = new ArrayList<Boolean>();
            isNeedLocalDns.add(0, false);
            // Passing true makes submitBatchResolve return the existing future when this host is
            // already in flight.
            Future future = prepareResolve(host, isNeedLocalDns, true);

            long start = System.currentTimeMillis();
            List<DnsTaskInfo> dnsTaskInfoList = new ArrayList<DnsTaskInfo>();

            // A null future means the submission was rejected. The answer then comes straight from
            // the local cache, tagged as a request if a local lookup was just triggered.
            if (future == null) {
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.INVALID_FUTURE.code));

                dnsResult = getLocalDnsResult(host, isNeedLocalDns.get(0));
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, dnsResult == null ? ResultCode.EMPTY_CACHE.code : ResultCode.OK.code));

                if (dnsResult == null) {
                    dnsResult = new DnsResult();
                }

                dnsResult.taskInfoList = dnsTaskInfoList;

                return dnsResult;
            }

            // A finished task needs no wait; the record it stored is read through
            // buildResultWithFallback.
            if (future.isDone()) {
                dnsResult = buildResultWithFallback(host, dnsTaskInfoList, start, isNeedLocalDns.get(0), ResultCode.EMPTY_CACHE.code, true);

                return dnsResult;
            }

            // wait for the httpdns task until the prefer timeout
            try {
                // A timeout, an interruption or a task failure all go to the catch. The cache is
                // still read there, but a miss is reported as PREFER_TIMEOUT instead of
                // EMPTY_CACHE.
                future.get(HttpDns.getService().preferTimeoutMillis.get(), TimeUnit.MILLISECONDS);

                dnsResult = buildResultWithFallback(host, dnsTaskInfoList, start, isNeedLocalDns.get(0), ResultCode.EMPTY_CACHE.code, true);
            } catch (Exception e) {
                dnsResult = buildResultWithFallback(host, dnsTaskInfoList, start, isNeedLocalDns.get(0), ResultCode.PREFER_TIMEOUT.code, false);
            }

            return dnsResult;
        }

        else {
            if (isEnableCache) {
                DnsResult cachedResult = getLocalDnsResult(host, false);
                if (cachedResult != null) return cachedResult;
            }
            // if not, then request localdns
            Future future;
            List<DnsTaskInfo> dnsTaskInfoList = new ArrayList<DnsTaskInfo>();
            long start = System.currentTimeMillis();
            // An existing local future is reused, so concurrent callers wait on the same lookup.
            if (!cache.localDnsFutures.containsKey(host)) {
                future = submitLocalDnsTask(host);
            }
            else {
                future = cache.localDnsFutures.get(host);
            }

            if (future == null) {
                // With no local future, the lookup goes straight to the httpdns fallback.
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, ResultCode.INVALID_FUTURE.code));

                return resolveWithFallback(host, dnsTaskInfoList);
            }

            if (future.isDone()) {
                // A finished task that stored nothing records EMPTY_CACHE and continues to the
                // httpdns fallback below.
                DnsResult cachedResult = getLocalDnsResult(host, true);

                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, cachedResult == null ? ResultCode.EMPTY_CACHE.code : ResultCode.OK.code));

                if (cachedResult != null) {
                    cachedResult.taskInfoList = dnsTaskInfoList;
                    return cachedResult;
                }
            }

            // wait for the localdns task until the timeout
            else {
                try {
                    // Waits asyncTimeoutSeconds in ms, 5000 by default.
                    future.get(asyncTimeoutSeconds.get() * 1000L, TimeUnit.MILLISECONDS);

                    DnsResult cachedResult = getLocalDnsResult(host, true);

                    // A lookup that completed without leaving a record counts as
                    // LOCALDNS_RESOLVE_FAIL.
                    dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, cachedResult == null ? ResultCode.LOCALDNS_RESOLVE_FAIL.code : ResultCode.OK.code));

                    if (cachedResult == null) {
                        return resolveWithFallback(host, dnsTaskInfoList);
                    }

                    cachedResult.taskInfoList = dnsTaskInfoList;

                    return cachedResult;
                } catch (Exception e) {
                    // A timeout or a task failure is recorded as PREFER_TIMEOUT, and the lookup
                    // then falls through to httpdns.
                    dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, ResultCode.PREFER_TIMEOUT.code));
                }
            }

            // fall back to httpdns
            return resolveWithFallback(host, dnsTaskInfoList);
        }
    }

    // httpdns fallback after localdns gave no result
    public final DnsResult resolveWithFallback(String host, List<DnsTaskInfo> dnsTaskInfoList) {
        DnsResult dnsResult;
        // In the worst case this waits syncWaitSeconds after the local wait, so a blocking
        // local-first call can take asyncTimeoutSeconds plus syncWaitSeconds, 10 s with the
        // defaults.
        long start = System.currentTimeMillis();
        // Stale httpdns records are accepted here, as long as useStaleCache allows them.
        dnsResult = getCachedHttpDnsResult(host, false);
        if (dnsResult != null) {
            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.OK.code));

            dnsResult.taskInfoList = dnsTaskInfoList;

            return dnsResult;
        }

        Future futureTmp;
        // This read is not locked, but submitBatchResolve is synchronized and returns the
        // in-flight future for a single synchronous host.
        if (cache.httpDnsFutures.containsKey(host)) {
            futureTmp = cache.getHttpDnsFuture(host);
        }
        else {
            List<String> hosts = new ArrayList<String>();
            hosts.add(host);
            futureTmp = submitBatchResolve(hosts, true);
        }

        // Null means the executor rejected the task.
        if (futureTmp == null) {
            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.INVALID_FUTURE.code));

            dnsResult = new DnsResult();
            dnsResult.taskInfoList = dnsTaskInfoList;

            return dnsResult;
        }

        if (futureTmp.isDone()) {
            // After a request, only an unexpired record counts.
            dnsResult = getCachedHttpDnsResult(host, true);

            return buildAsyncResult(dnsResult, dnsTaskInfoList, start, host, true);
        }

        try {
            futureTmp.get(syncWaitSeconds.get()*1000L, TimeUnit.MILLISECONDS);

            dnsResult = getCachedHttpDnsResult(host, true);

            return buildAsyncResult(dnsResult, dnsTaskInfoList, start, host, true);
        } catch (Exception e) {
            // Even after a failed or timed-out wait the cache is read again, because the task may
            // have stored the record before failing or just after the timeout.
            dnsResult = getCachedHttpDnsResult(host, true);

            return buildAsyncResult(dnsResult, dnsTaskInfoList, start, host, false);
        }
    }

    /**
     * Always returns a non-null result. When the task completed without a record, the status is
     * taken from its ExpiryTimer if there is one.
     */
    public final DnsResult buildAsyncResult(DnsResult dnsResult, List<DnsTaskInfo> dnsTaskInfoList, long start, String host, boolean taskNotTimeout) {
        if (dnsResult == null){
            dnsResult = new DnsResult();

            // With no stored timer for the host, the status is UNKNOWN. A timeout always gives
            // PREFER_TIMEOUT.
            if (taskNotTimeout) {
                ExpiryTimer job = cache.getExpiryTimer(host);
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, job == null ? ResultCode.UNKNOWN.code : job.ttl));
            } else {
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.PREFER_TIMEOUT.code));
            }

            dnsResult.taskInfoList = dnsTaskInfoList;
        }
        else {
            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.OK.code));

            dnsResult.taskInfoList = dnsTaskInfoList;
        }

        return dnsResult;
    }

    /**
     * Reads the freshly fetched httpdns record, and on a miss logs an httpdns status and answers
     * from the local cache; it never returns null. Example: after a prefer timeout with neither
     * record, the list gains PREFER_TIMEOUT for HTTPDNS and PREFER_TIMEOUT (the fallBackStatus
     * passed in) for LOCALDNS, and the result is empty.
     */
    public final DnsResult buildResultWithFallback(String host, List<DnsTaskInfo> dnsTaskInfoList, long start, boolean isNeedLoadLocalDnsCache, int fallBackStatus, boolean syncTaskNotTimeout) {
        DnsResult dnsResult = getCachedHttpDnsResult(host, true);

        if (dnsResult == null) {
            if (syncTaskNotTimeout) {
                ExpiryTimer job = cache.getExpiryTimer(host);
                // When the task finished but stored nothing, the status is the stored
                // ExpiryTimer's ttl field, or EMPTY_CACHE when there is no timer.
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, job == null ? ResultCode.EMPTY_CACHE.code : job.ttl));
            } else {
                dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.PREFER_TIMEOUT.code));
            }

            // The flag only chooses between the LOCALDNS_REQUEST and LOCALDNS_CACHE tags.
            dnsResult = getLocalDnsResult(host, isNeedLoadLocalDnsCache);

            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.LOCALDNS, dnsResult == null ? fallBackStatus : ResultCode.OK.code));

            if (dnsResult == null) {
                dnsResult = new DnsResult();
            }

            dnsResult.taskInfoList = dnsTaskInfoList;

        }
        else {
            dnsTaskInfoList.add(new DnsTaskInfo(System.currentTimeMillis() - start, DnsTaskInfo.ResolverType.HTTPDNS, ResultCode.OK.code));

            dnsResult.taskInfoList = dnsTaskInfoList;
        }
        return dnsResult;
    }

    /**
     * Starts the requests an httpdns-first lookup may need and returns the httpdns future for the
     * host. The result is null when the httpdns submission is rejected.
     */
    public final Future<Void> prepareResolve(String host, List<Boolean> isNeedLocalDns, boolean isSyncResolve) {
        // check localdns record, need localdns?
        DnsRecord cachedRecord = cache.getLocalDnsRecord(host);
        // Local DNS is started when there is no local record or it expires within the prefer
        // window. Example: timestamp 1,000,000, ttl 30 and prefer 5000 at adjusted time 1,025,000
        // give 1,030,000 <= 1,030,000, so local DNS is needed.
        if (cachedRecord == null || (cachedRecord.timestamp + cachedRecord.ttl * 1000L) <= (getService().getCurrentTimeMillis() + preferTimeoutMillis.get())) {
            isNeedLocalDns.set(0, true);
            if (!cache.localDnsFutures.containsKey(host)) {
                submitLocalDnsTask(host);
            }
        }

        // ensure that batchresolve is called
        Future futureTmp;
        if (cache.httpDnsFutures.containsKey(host)) {
            futureTmp = cache.getHttpDnsFuture(host);
        }
        else {
            // The check is repeated under the service lock, so concurrent callers for a new host
            // share one submission.
            synchronized (this) {
                if (cache.httpDnsFutures.containsKey(host)) {
                    futureTmp = cache.getHttpDnsFuture(host);
                }
                else {
                    List<String> hosts = new ArrayList<String>();
                    hosts.add(host);
                    futureTmp = submitBatchResolve(hosts, isSyncResolve);
                }
            }
        }

        return futureTmp;
    }

    /**
     * Returns the recorded local future if there is one. Otherwise it submits a HostResolveTask
     * and records its future, or returns null when the executor rejects it. The service lock keeps
     * at most one recorded local task per host.
     */
    public final synchronized Future<Void> submitLocalDnsTask(String host) {
        Future future = null;
        if (cache.localDnsFutures.containsKey(host)) {
            return cache.localDnsFutures.get(host);
        }

        try {
            future = executor.submit(new HostResolveTask(host, cache, handler));
            cache.localDnsFutures.put(host, future);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }

        return future;
    }

    /**
     * Uses what 1 and this service as obj to match the checks in mainHandler. The job and the
     * possibly null result travel in the Bundle as Serializable values.
     */
    public final void sendCallback(DnsJob job, DnsResult dnsResult) {
        android.os.Message message = android.os.Message.obtain();
        message.obj = this;
        message.what = 1;

        Bundle bundle = new Bundle();
        bundle.putSerializable("callback_dnsresult_job_key", job);
        bundle.putSerializable("callback_dnsresult_key", dnsResult);
        message.setData(bundle);
        mainHandler.sendMessage(message);
    }

    @Override
    public void handleDnsMessage(android.os.Message msg) {
        // A message whose obj is none of these types is dropped before its what is examined.
        if (!(msg.obj instanceof HttpDns) &&
                !(msg.obj instanceof ResolveTask) &&
                !(msg.obj instanceof HostResolveTask) &&
                !(msg.obj instanceof DnsRecord) &&
                !(msg.obj instanceof DnsCache) &&
                !(msg.obj instanceof ExpiryTimer) &&
                !(msg.obj instanceof ServiceMetaTask) &&
                !(msg.obj instanceof HttpDnsConfig)) {
            return;
        }
        try {
            // The meaning of msg.what depends on the type of msg.obj. For example, 3 from a
            // ResolveTask means hosts have completed, while 3 from HttpDns is the localdns
            // timeout.
            if (msg.obj instanceof HttpDns && msg.what == 2) {
                DnsJob job = (DnsJob) msg.getData().getSerializable("httpdns_timeout_job_key");
                if (job == null) return;
                // The job is already gone if the httpdns completion answered it, so the callback
                // fires only once.
                if (!cache.hasHttpDnsJob(job)) {
                    return;
                }

                // The answer comes from the local cache and may be null, in which case the
                // callback receives null.
                sendCallback(job, getLocalDnsResult(job.host, job.needLocalDns));

                cache.removeHttpDnsJob(job);
            } else if (msg.obj instanceof ResolveTask && msg.what == 3) {
                // Each waiting job on each completed host is answered from the fresh httpdns
                // record. While httpdns is preferred, a miss falls back to the local cache. Hosts
                // with no waiting jobs are skipped.
                List<String> hosts = msg.getData().getStringArrayList("httpdns_completed_hosts");
                if (hosts == null) return;
                for (String host : hosts) {
                    if (!cache.httpDnsJobs.containsKey(host)) {
                        continue;
                    }

                    for (DnsJob job : cache.httpDnsJobs.get(host)) {
                        DnsResult dnsResult = getCachedHttpDnsResult(host, true);

                        if (HttpDns.getService().shouldUseHttpDns() && dnsResult == null) dnsResult = getLocalDnsResult(host, job.needLocalDns);

                        sendCallback(job, dnsResult);

                        cache.removeHttpDnsJob(job);
                    }
                }
            } else if (msg.obj instanceof HostResolveTask && msg.what == 1) {
                // Each waiting job is answered from the new local record, or else from any httpdns
                // record, including a stale one. With neither, the job moves to the httpdns queue,
                // and an httpdns request plus a syncWaitSeconds timeout (what 4) are started.
                String host = msg.getData().getString("localdns_completed_host");
                if (host == null) return;
                if (cache.localDnsJobs.containsKey(host)) {
                    for (DnsJob job : cache.localDnsJobs.get(host)) {
                        DnsResult dnsResult = getLocalDnsResult(host, true);

                        if (dnsResult == null) {
                            dnsResult = getCachedHttpDnsResult(host, false);
                            if (dnsResult == null) {
                                scheduleDnsTimeout(job);

                                // 增加timeout处理，正常应该httpdns有数据
                                cache.addHttpDnsJob(job.host, job);
                            } else {
                                sendCallback(job, dnsResult);
                            }
                        } else {
                            sendCallback(job, dnsResult);
                        }

                        // The job leaves the local queue in every case, because it has either been
                        // answered or moved to the httpdns queue.
                        cache.removeLocalDnsJob(job);
                    }
                }
            } else if (msg.obj instanceof HttpDns && msg.what == 3) {
                // timed task is completed, check job and callback
                DnsJob job = (DnsJob) msg.getData().getSerializable("dns_timeout_job_key");
                if (job == null) return;
                // The local timeout acts only if the job is still in the local queue, meaning the
                // local completion has not handled it yet.
                if (cache.localDnsJobs.containsKey(job.host) && cache.localDnsJobs.get(job.host).contains(job)) {
                    DnsResult dnsResult = getCachedHttpDnsResult(job.host, false);
                    if (dnsResult != null) {
                        sendCallback(job, dnsResult);
                    } else {
                        // A new request with its what 4 timeout starts only when none is in
                        // flight. Otherwise the job just joins the httpdns queue, and that
                        // request's completion answers it.
                        if (!cache.httpDnsFutures.containsKey(job.host)) {
                            scheduleDnsTimeout(job);
                        }
                        // 增加timeout处理，正常应该httpdns有数据
                        cache.addHttpDnsJob(job.host, job);
                    }
                    cache.removeLocalDnsJob(job);
                }
            } else if (msg.obj instanceof HttpDns && msg.what == 4) {
                // time task is completed, check job and callback
                DnsJob job = (DnsJob) msg.getData().getSerializable("dns_timeout_job_key");
                if (job == null) return;
                if (!cache.hasHttpDnsJob(job)) {
                    return;
                }

                // On the final timeout the callback receives null.
                sendCallback(job, null);

                cache.removeHttpDnsJob(job);
            }
            else if (msg.obj instanceof HttpDns && msg.what == 6) {
                // Needs the depend to be set; if it is not, the resulting exception is caught and
                // printed below.
                cache.cleanup(HttpDns.getService().depend.getContext());
            } else if (msg.obj instanceof HttpDns && msg.what == 7) {
                // Queues another CacheCleanupTask on the executor.
                submitCacheCleanupTask();
            } else if (msg.obj instanceof DnsRecord) {
                String host = msg.getData().getString("dnsrecord_host");
                if (TextUtils.isEmpty(host)) return;

                // what 10 refreshes a stale host, and 11 cancels the local record's timeout
                // messages and drops the record. 12 queues a batch refresh, and 13 hands an
                // expired record to the cache unless a request for it is in flight.
                switch (msg.what) {
                    case 10:
                        HttpDns.getService().refreshStaleHost(host);
                        break;
                    case 11: {
                        HttpDns service = HttpDns.getService();
                        if (HttpDnsRequests.isValidDomain(host)) {
                            DnsRecord record = service.cache.getLocalDnsRecord(host);
                            if (record != null) {
                                record.cancelTimeoutMessages();
                                service.cache.localDnsRecords.remove(host);
                            }
                        }
                        break;
                    }
                    case 12:
                        HttpDns.getService().addBatchRefreshHost(host);
                        break;
                    case 13: {
                        HttpDns service = HttpDns.getService();
                        if (HttpDnsRequests.isValidDomain(host) && !service.cache.httpDnsFutures.containsKey(host)) {
                            service.cache.handleExpiredRecord(host);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else if (msg.obj instanceof ExpiryTimer && msg.what == 21) {
                // Cancels any pending what 21 message for the same timer object and removes the
                // host's timer. Errors during this are ignored.
                String host = msg.getData().getString("httpdns_resolve_result");
                if (TextUtils.isEmpty(host)) return;
                try {
                    ExpiryTimer resolveJob = cache.getExpiryTimer(host);
                    if (resolveJob != null) {
                        if (resolveJob.handler.hasMessages(21, resolveJob)) {
                            resolveJob.handler.removeMessages(21, resolveJob);
                        }
                        cache.expiryTimers.remove(host);
                    }
                } catch (Throwable ignored) {
                    // failures while cancelling the resolve timeout are ignored
                }
            } else if (msg.obj instanceof ServiceMetaTask && msg.what == 30) {
                try {
                    // Queues another service metadata refresh.
                    HttpDns.executor.submit(new ServiceMetaTask());
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
            } else if (msg.obj instanceof HttpDnsConfig && msg.what == 20) {
                // Resets the config failure counter to zero.
                HttpDnsConfig.getInstance().failCount.set(0);
            }
        } catch (Throwable e) {
            // Any Throwable from a branch is printed and swallowed, so one failing message does
            // not end the handler thread's loop.
            e.printStackTrace();
        }
    }

    /**
     * Starts an httpdns request for the job's host, unless one is already in flight, and posts a
     * what 4 message. The job then gets a null callback after syncWaitSeconds if no completion
     * answers it first.
     */
    public final void scheduleDnsTimeout(DnsJob job) {
        List<String> hosts = new ArrayList<String>();
        hosts.add(job.host);
        submitBatchResolve(hosts, false);

        // 等待BatchResolve回调
        Message message2 = Message.obtain();
        message2.what = 4;
        message2.obj = this;
        Bundle bundle = new Bundle();
        bundle.putSerializable("dns_timeout_job_key", job);
        message2.setData(bundle);
        handler.sendMessageDelayed(message2, syncWaitSeconds.get() * 1000L);
    }

    public final boolean isHostInvalid(String host) {
        String errorMsg;
        // Checks run in order: depend set, httpDnsEnabled, domain validity, then IP literal. Only
        // the first failing check is logged.
        if(!dependSet) {
            errorMsg = "you have not set httpdns depend";
        }
        else if (!httpDnsEnabled.get()) {
            errorMsg = "httpdns was unabled by tnc";
        }
        else if (!HttpDnsRequests.isValidDomain(host)) {
            errorMsg = "illegal host";
        }
        else if (IpAddressUtils.isIpv4(host) || IpAddressUtils.isIpv6(host)) {
            errorMsg = "host is ipaddress";
        }
        else {
            return false;
        }

        Logger.log("veHttpDns", errorMsg);
        return true;
    }

    public void addBatchRefreshHost(String host) {
        // Example with batchRefreshCount 3: adding a and b only collects them, and adding c
        // submits [a, b, c]. The set empties only as submitBatchResolve removes each submitted
        // host, which it does only while httpdns is preferred.
        if (!batchRefresh.get()) {
            return;
        }

        cache.refreshHosts.add(host);

        if (cache.refreshHosts.size() >= cache.batchRefreshCount.get()) {
            List<String> accumulateRefreshHosts = new ArrayList<String>();
            // The hosts are copied into a new list because submitBatchResolve removes entries from
            // the list it is given.
            accumulateRefreshHosts.addAll(cache.refreshHosts);
            HttpDns service = HttpDns.getService();
            Logger.log("veHttpDns", "batch refresh httpdns result for "+accumulateRefreshHosts);
            service.submitBatchResolve(accumulateRefreshHosts, false);
        }
    }

    public void submitCacheCleanupTask() {
        try {
            // A rejected submission is printed and ignored.
            executor.submit(new CacheCleanupTask());
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    public DnsHandler getHandler() {
        return handler;
    }

    public static volatile HttpDns instance;

    /**
     * Static and reassigned by the constructor. Tasks receive this handler so their messages reach
     * handleDnsMessage.
     */
    public static DnsHandler handler;

    // handler thread
    public static HandlerThread handlerThread;

    // executor for async or lazy-load task
    public final static ExecutorService executor = Executors.newFixedThreadPool(6);

    // app id
    public String appId;

    // business depend
    public volatile IHttpDnsDepend depend;

    // whether depend has been set
    public boolean dependSet = false;

    // httpdns cache
    public final DnsCache cache;

    // preload hosts
    public final ConcurrentSkipListSet<String> preloadHosts = new ConcurrentSkipListSet<String>();

    /**
     * Placed in the ttl of every local DNS result. The unit matches httpdns TTLs, which
     * getCachedHttpDnsResult treats as seconds.
     */
    public final AtomicInteger localDnsTtl = new AtomicInteger(30);

    // main thread handler
    public final Handler mainHandler;

    /**
     * Seconds to wait on an httpdns request in resolveWithFallback, and the delay before the what
     * 4 null callback from scheduleDnsTimeout.
     */
    public final AtomicInteger syncWaitSeconds = new AtomicInteger(5);

    // whether httpdns is enabled
    public final AtomicBoolean httpDnsEnabled = new AtomicBoolean(true);

    // whether prefer httpdns
    public final AtomicBoolean preferHttpDns = new AtomicBoolean(true);

    // network change monitor
    public final NetworkMonitor networkMonitor = new NetworkMonitor();

    public final AtomicBoolean networkChangedRefresh = new AtomicBoolean(true);

    // 更新httpdns后，是否更新过期的缓存
    public final AtomicBoolean refreshStaleCache = new AtomicBoolean(true);

    // httpdns cache stale time
    public final AtomicInteger cacheStaleTime = new AtomicInteger(60);

    // how long to wait for httpdns when it is preferred (ms)
    public final AtomicInteger preferTimeoutMillis = new AtomicInteger(5000);

    /**
     * Seconds that bound the local DNS wait in resolveSync and the local-first timeout (what 3) in
     * resolveAsync.
     */
    public final AtomicInteger asyncTimeoutSeconds = new AtomicInteger(5);

    /**
     * The default true lets non-request reads serve expired httpdns records, tagged stale.
     */
    public final AtomicBoolean useStaleCache = new AtomicBoolean(true);

    /**
     * Gates addBatchRefreshHost.
     */
    public final AtomicBoolean batchRefresh = new AtomicBoolean(true);

    // flag of whether enable debugging
    public final AtomicBoolean debugEnabled = new AtomicBoolean(false);

    /**
     * Read by shouldUseHttpDns to allow httpdns on IPv6-only networks.
     */
    public final AtomicBoolean ipv6Only = new AtomicBoolean(false);

    // millisecond time offset
    public final AtomicLong timeOffsetMillis = new AtomicLong(0);}
