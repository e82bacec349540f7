/*
 * Resolves host names to addresses by combining HTTP DNS lookups, system (local) DNS lookups and a
 * shared DnsCache of records, futures and waiting jobs. Blocking callers enter through
 * getHttpDnsResultBlocking, which picks a primary source from isHttpDnsAvailable, waits on that
 * source's per-host Future up to a configured timeout, then falls back to the other source, adding
 * a Time step to the DnsResult for each attempt. All lookups run on one shared six-thread pool,
 * and the per-host futures in dnsCache.httpDnsFutures and localDnsFutures let concurrent callers
 * share one in-flight lookup. Asynchronous jobs wait in DnsCache job sets and are answered by
 * handleDnsMessage on the HTTPDNS-Handler thread, which posts results to the main looper through
 * sendCallback. initialize must succeed first; until then shouldBypassHttpDns refuses every host.
 */
package app.httpdns;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import httpdns.DnsCache;
import httpdns.DnsRecord;
import httpdns.HostResolveTask;
import httpdns.HttpDnsConfig;
import httpdns.HttpDnsRequests;
import httpdns.ResolveStatus;
import httpdns.ResolveTask;
import httpdns.ResultCode;
import httpdns.ServiceMetaTask;
import httpdns.ServiceUpdateTask;
import httpdns.retryrequest;

import dnsutil.ActivityLifecycleTracker;
import dnsutil.DnsHandler;
import dnsutil.DnsSwitches;
import dnsutil.IpAddressUtils;
import dnsutil.Logger;
import dnsutil.NetworkMonitor;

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
 * Lazily created singleton; it implements DnsHandler.MessageCallback so the handler thread built
 * in the constructor routes completion, timeout and refresh messages into handleDnsMessage.
 */
public class HttpDnsManager implements DnsHandler.MessageCallback {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile HttpDnsManager instance;
    /**
     * Fixed pool of six threads that runs every resolve, local lookup, service update and service
     * meta task; each submit site catches RejectedExecutionException and carries on with a null
     * future.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(6);
    /**
     * Static, and reassigned by every constructor call; every task submitted here is handed this
     * handler to report back through.
     */
    public static DnsHandler dnsHandler;
    public static HandlerThread handlerThread;
    /**
     * Bound to the main looper, so job callbacks run on the UI thread; it acts only on what 1
     * messages whose obj is a manager.
     */
    public final Handler callbackHandler;

    /**
     * Batch interval in seconds, 60 by default.
     */
    public final AtomicInteger batchIntervalSeconds;

    /**
     * TTL reported on every local DNS result instead of the record's own TTL; 30 seconds by
     * default.
     */
    public final AtomicInteger ttlSeconds;

    /**
     * Set only by a successful initialize; while false, shouldBypassHttpDns bypasses every host.
     */
    public boolean initialized;
    public volatile DnsConfig config;

    /**
     * Keeps its previous value when the config's app ID is empty.
     */
    public String appId;

    /**
     * When false, shouldBypassHttpDns bypasses every host even after initialization.
     */
    public final AtomicBoolean tncEnabled;
    /**
     * Gates isHttpDnsAvailable and refreshStaleCache, and controls whether submitBatchResolve
     * takes resolving hosts out of the batch refresh set.
     */
    public final AtomicBoolean serviceEnabled;
    /**
     * Filled from the config in initialize only when it lists 1 to 10 domains; those not already
     * resolving are preloaded as one batch.
     */
    public final ConcurrentSkipListSet preloadDomains;
    /**
     * Milliseconds the HTTP-DNS-first path waits on a future, also used in ensureResolveFuture as
     * the margin for refreshing a local record early.
     */
    public final AtomicInteger syncTimeoutMillis;
    public final DnsCache dnsCache;
    public final NetworkMonitor networkMonitor;
    /**
     * Seconds, multiplied by 1000 both for the wait in waitForHttpDnsResult and for the timeout
     * delay in scheduleTimeout.
     */
    public final AtomicInteger lookupTimeoutSeconds;
    /**
     * Seconds the local-DNS-first path waits for a local lookup before turning to HTTP DNS.
     */
    public final AtomicInteger localLookupTimeoutSeconds;
    public final AtomicBoolean dnsCacheEnabled;
    public final AtomicBoolean ipv4Enabled;
    /**
     * Added to the device clock by getServerTimeMillis, so every expiry check here uses the
     * corrected time.
     */
    public final AtomicLong timeOffsetMillis;
    /**
     * When false, getCachedResult returns nothing for an expired HTTP DNS record in either mode.
     */
    public final AtomicBoolean staleCacheEnabled;
    public final AtomicBoolean batchRefreshEnabled;
    /**
     * Read once in initialize to pick the Logger level; later changes do not touch the level.
     */
    public final AtomicBoolean debugLogEnabled;
    /**
     * When true, isHttpDnsAvailable ignores DnsSwitches as long as serviceEnabled is still true.
     */
    public final AtomicBoolean httpDnsForced;

    /**
     * Sets the defaults and starts a new HandlerThread; each construction replaces the static
     * handlerThread and dnsHandler, and getInstance limits construction to one.
     */
    public HttpDnsManager() {
        this.ttlSeconds = new AtomicInteger(30);
        new AtomicInteger(0);
        this.batchIntervalSeconds = new AtomicInteger(60);

        this.tncEnabled = new AtomicBoolean(true);
        this.serviceEnabled = new AtomicBoolean(true);
        this.preloadDomains = new ConcurrentSkipListSet();
        this.syncTimeoutMillis = new AtomicInteger(5000);
        this.lookupTimeoutSeconds = new AtomicInteger(5);
        this.localLookupTimeoutSeconds = new AtomicInteger(5);
        this.dnsCache = new DnsCache();
        this.networkMonitor = new NetworkMonitor();
        this.initialized = false;
        this.dnsCacheEnabled = new AtomicBoolean(true);
        this.ipv4Enabled = new AtomicBoolean(true);
        this.timeOffsetMillis = new AtomicLong(0);
        new AtomicInteger(15);
        this.staleCacheEnabled = new AtomicBoolean(true);
        this.batchRefreshEnabled = new AtomicBoolean(true);
        this.debugLogEnabled = new AtomicBoolean(false);
        this.httpDnsForced = new AtomicBoolean(false);
        // Delivers job callbacks on the main thread so callers receive results there whichever
        // thread produced them.
        this.callbackHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only sendCallback posts messages with the manager as obj, which filters out
                // foreign messages sent to this handler.
                if (msg != null && msg.obj instanceof HttpDnsManager) {
                    Bundle bundle = msg.getData();
                    DnsResult dnsResult = (DnsResult)bundle.getSerializable("callback_dnsresult_key");
                    retryrequest job = (retryrequest)bundle.getSerializable("callback_dnsresult_job_key");
                    // Without a job there is no callback to call, so the message is dropped.
                    if (job == null) {
                        return;
                    }

                    // dnsResult can be null here, as the timeout branch of handleDnsMessage sends
                    // a null result.
                    if (msg.what == 1) {
                        Logger.log("veHttpDns", "callback dns result for host " + job.host + " in thread " + Thread.currentThread().getName());
                        job.callback.onHttpDnsCompleted(dnsResult);
                    }

                }
            }
        };
        // start must come before getLooper, which waits for the thread's looper and returns null
        // for a thread that was never started.
        handlerThread = new HandlerThread("HTTPDNS-Handler");
        handlerThread.start();
        dnsHandler = new DnsHandler(handlerThread.getLooper(), this);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the check inside the lock stops two threads from both constructing it.
     */
    public static HttpDnsManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsManager.class) {
                if (instance == null) {
                    instance = new HttpDnsManager();
                }
            }
        }

        return instance;
    }


    /**
     * Example: device clock 1,000,000 ms with an offset of 2,000 ms gives 1,002,000 ms, the value
     * compared against record expiry times.
     */
    public long getServerTimeMillis() {
        return System.currentTimeMillis() + this.timeOffsetMillis.get();
    }

    /**
     * Appends one HTTPDNS step timed from startTime and never returns null. A result gets code OK;
     * a missing result gets the host's stored ResolveStatus code (UNKNOWN if none) when isRequest
     * is true, otherwise PREFER_TIMEOUT, attached to a new empty DnsResult.
     */
    public final DnsResult finishResult(DnsResult dnsResult, List<Time> serviceUrls, long startTime, String host, boolean isRequest) {
        if (dnsResult == null) {
            dnsResult = new DnsResult();
            if (isRequest) {
                ResolveStatus status = this.dnsCache.getResolveStatus(host);
                int code = status == null ? ResultCode.UNKNOWN.code : status.code;
                serviceUrls.add(new Time(System.currentTimeMillis() - startTime, Time.Source.HTTPDNS, code));
            } else {
                serviceUrls.add(new Time(System.currentTimeMillis() - startTime, Time.Source.HTTPDNS, ResultCode.PREFER_TIMEOUT.code));
            }

            dnsResult.steps = serviceUrls;
        } else {
            serviceUrls.add(new Time(System.currentTimeMillis() - startTime, Time.Source.HTTPDNS, ResultCode.OK.code));
            dnsResult.steps = serviceUrls;
        }

        return dnsResult;
    }

    /**
     * HTTP DNS fallback for the local-DNS-first path. It returns a fresh or stale cached record at
     * once, otherwise joins the host's in-flight resolve or starts a one-host batch, waits up to
     * lookupTimeoutSeconds and reads the cache again in request mode, so only an unexpired record
     * counts after the wait.
     */
    public final DnsResult waitForHttpDnsResult(String host, List<Time> serviceUrls) {
        long startTime = System.currentTimeMillis();
        // Non-request mode accepts a stale record when staleCacheEnabled is true, so an expired
        // address is returned rather than waiting.
        DnsResult cachedResult = this.getCachedResult(host, false);
        if (cachedResult != null) {
            serviceUrls.add(new Time(System.currentTimeMillis() - startTime, Time.Source.HTTPDNS, ResultCode.OK.code));
            cachedResult.steps = serviceUrls;
            return cachedResult;
        } else {
            Future resolveFuture = null;
            if (this.dnsCache.httpDnsFutures.containsKey(host)) {
                resolveFuture = this.dnsCache.getHttpDnsFuture(host);
            } else {
                ArrayList pendingHosts = new ArrayList();
                pendingHosts.add(host);
                // isSyncRequest is true so that if another thread registered the host in the
                // meantime, its existing future comes back instead of null.
                resolveFuture = this.submitBatchResolve(pendingHosts, true);
            }

            boolean isCacheHit = true;
            // A null future means the pool rejected the task, so an empty result carrying an
            // INVALID_FUTURE step is returned.
            if (resolveFuture == null) {
                serviceUrls.add(new Time(System.currentTimeMillis() - startTime, Time.Source.HTTPDNS, ResultCode.INVALID_FUTURE.code));
                DnsResult finalResult = new DnsResult();
                finalResult.steps = serviceUrls;
                return finalResult;
            } else if (resolveFuture.isDone()) {
                // A finished future means the task has ended; request mode then rejects a record
                // that is already expired.
                cachedResult = this.getCachedResult(host, true);
            } else {
                try {
                    // Example: the default 5 seconds becomes a 5,000 ms wait.
                    resolveFuture.get(this.lookupTimeoutSeconds.get() * 1000L, TimeUnit.MILLISECONDS);
                    cachedResult = this.getCachedResult(host, true);
                    return finishResult(cachedResult, serviceUrls, startTime, host, isCacheHit);
                } catch (Exception e) {
                    cachedResult = this.getCachedResult(host, true);
                    isCacheHit = false;
                }
            }

            return finishResult(cachedResult, serviceUrls, startTime, host, isCacheHit);
        }
    }

    /**
     * Used after waiting on HTTP DNS. An unexpired HTTP DNS record wins with one OK step.
     * Otherwise it adds an HTTPDNS step (the stored status or EMPTY_CACHE when dnsPrefer is true,
     * PREFER_TIMEOUT when false), then reads the local record without waiting and adds a LOCALDNS
     * step of OK or emptyFailCode. The returned result is never null.
     */
    public final DnsResult fallbackToLocalDns(String host, List<Time> timeList,
                                         long startTimeMs, boolean apiLookedUp, int emptyFailCode, boolean dnsPrefer) {
        DnsResult result = getCachedResult(host, true);
        if (result == null) {
            if (dnsPrefer) {
                ResolveStatus status = this.dnsCache.getResolveStatus(host);
                int statusCode = status == null ? ResultCode.EMPTY_CACHE.code : status.code;
                timeList.add(new Time(System.currentTimeMillis() - startTimeMs, Time.Source.HTTPDNS, statusCode));
            } else {
                timeList.add(new Time(System.currentTimeMillis() - startTimeMs, Time.Source.HTTPDNS, ResultCode.PREFER_TIMEOUT.code));
            }

            // apiLookedUp picks LOCALDNS_REQUEST over LOCALDNS_CACHE as the result source, marking
            // that a local lookup was started or needed for this call.
            DnsResult localDnsResult = this.getLocalDnsResult(host, apiLookedUp);
            int code = localDnsResult != null ? ResultCode.OK.code : emptyFailCode;
            timeList.add(new Time(System.currentTimeMillis() - startTimeMs, Time.Source.LOCALDNS, code));
            result = localDnsResult == null ? new DnsResult() : localDnsResult;
            result.steps = timeList;
        } else {
            timeList.add(new Time(System.currentTimeMillis() - startTimeMs, Time.Source.HTTPDNS, ResultCode.OK.code));
            result.steps = timeList;
        }

        return result;
    }

    /**
     * Has two strategies. When HTTP DNS is available it may use the cache, then waits up to
     * syncTimeoutMillis on the HTTP DNS future and falls back to the local record. Otherwise it
     * prefers local DNS, waits up to localLookupTimeoutSeconds, then hands over to
     * waitForHttpDnsResult.
     */
    public final DnsResult getHttpDnsResultBlocking(String host, boolean useCache) {
        Logger.log("veHttpDns", "getHttpDnsResultForHostSyncBlock for " + host);
        DnsResult result;
        // Uninitialized, disabled, invalid or IP-literal hosts get an empty result with
        // INVALID_HOST steps for both sources and zero elapsed time.
        if (this.shouldBypassHttpDns(host)) {
            result = new DnsResult();
            result.steps.add(new Time(0L, Time.Source.HTTPDNS, ResultCode.INVALID_HOST.code));
            result.steps.add(new Time(0L, Time.Source.LOCALDNS, ResultCode.INVALID_HOST.code));
            return result;
        }

        if (this.isHttpDnsAvailable()) {
            if (useCache) {
                // A fresh or stale cached record is returned as is, with no step added.
                result = this.getCachedResult(host, false);
                if (result != null) {
                    Logger.log("veHttpDns", "return httpdns cache for " + host);
                    return result;
                }
            }

            // One-element list used as an out parameter: ensureResolveFuture sets index 0 to true
            // when the local record needed refreshing, and it is later passed as isRequest when
            // reading local results.
            ArrayList lookupFlag = new ArrayList();
            lookupFlag.add(0, false);
            Future future = this.ensureResolveFuture(host, lookupFlag, true);
            boolean localLookedUp = (Boolean)lookupFlag.get(0);
            // Taken after ensureResolveFuture returns, so the steps time only the wait and the
            // fallbacks.
            long startTime = System.currentTimeMillis();
            ArrayList steps = new ArrayList();
            DnsResult localResult;
            // A null future means the pool rejected the resolve; the local record, if any, is used
            // at once.
            if (future == null) {
                steps.add(new Time(System.currentTimeMillis() - startTime, Time.Source.HTTPDNS, ResultCode.INVALID_FUTURE.code));
                localResult = this.getLocalDnsResult(host, localLookedUp);
                steps.add(new Time(System.currentTimeMillis() - startTime, Time.Source.LOCALDNS, (localResult == null ? ResultCode.EMPTY_CACHE : ResultCode.OK).code));
                result = localResult == null ? new DnsResult() : localResult;
                result.steps = steps;
                return result;
            } else {
                // The resolve has already ended, so no waiting is needed before choosing between
                // the HTTP DNS record and the local fallback.
                if (future.isDone()) {
                    result = this.fallbackToLocalDns(host, steps, startTime, localLookedUp, ResultCode.EMPTY_CACHE.code, true);
                    return result;
                } else {
                    try {
                        // Example: the default 5,000 ms means a caller blocks at most about five
                        // seconds before falling back.
                        future.get((long)getInstance().syncTimeoutMillis.get(), TimeUnit.MILLISECONDS);
                        result = this.fallbackToLocalDns(host, steps, startTime, localLookedUp, ResultCode.EMPTY_CACHE.code, true);
                    } catch (Exception e) {
                        // On timeout or failure dnsPrefer is false, so the HTTPDNS step is
                        // PREFER_TIMEOUT, and a missing local record is also tagged
                        // PREFER_TIMEOUT.
                        result = this.fallbackToLocalDns(host, steps, startTime, localLookedUp, ResultCode.PREFER_TIMEOUT.code, false);
                    }

                    return result;
                }
            }
        } else {
            DnsResult localResult;
            if (useCache) {
                // Cache read without a lookup; the result is marked LOCALDNS_CACHE and carries
                // ttlSeconds as its TTL.
                localResult = this.getLocalDnsResult(host, false);
                if (localResult != null) {
                    return localResult;
                }
            }

            ArrayList steps = new ArrayList();
            long startTime = System.currentTimeMillis();
            Future future;
            // Joins an in-flight local lookup for this host rather than starting a second one.
            if (this.dnsCache.localDnsFutures.containsKey(host)) {
                future = this.dnsCache.localDnsFutures.containsKey(host) ? (Future) this.dnsCache.localDnsFutures.get(host) : null;
            } else {
                future = this.submitLocalLookup(host);
            }

            DnsResult httpDnsResult;
            // The local lookup was rejected by the pool, so HTTP DNS is tried straight away after
            // an INVALID_FUTURE step.
            if (future == null) {
                steps.add(new Time(System.currentTimeMillis() - startTime, Time.Source.LOCALDNS, ResultCode.INVALID_FUTURE.code));
                httpDnsResult = this.waitForHttpDnsResult(host, steps);
                return httpDnsResult;
            } else {
                // A lookup that has already ended with no record falls through to HTTP DNS with an
                // EMPTY_CACHE step.
                if (future.isDone()) {
                    localResult = this.getLocalDnsResult(host, true);
                    steps.add(new Time(System.currentTimeMillis() - startTime, Time.Source.LOCALDNS, (localResult == null ? ResultCode.EMPTY_CACHE : ResultCode.OK).code));
                    if (localResult != null) {
                        localResult.steps = steps;

                        return localResult;
                    }
                } else {
                    try {
                        // Example: the default 5 seconds becomes 5,000 ms.
                        future.get(this.localLookupTimeoutSeconds.get() * 1000L, TimeUnit.MILLISECONDS);
                        localResult = this.getLocalDnsResult(host, true);
                        // LOCALDNS_RESOLVE_FAIL marks a lookup that finished in time but left no
                        // record, as distinct from a timeout.
                        steps.add(new Time(System.currentTimeMillis() - startTime, Time.Source.LOCALDNS, (localResult == null ? ResultCode.LOCALDNS_RESOLVE_FAIL : ResultCode.OK).code));
                        if (localResult == null) {
                            httpDnsResult = this.waitForHttpDnsResult(host, steps);
                            return httpDnsResult;
                        }

                        localResult.steps = steps;
                        return localResult;
                    } catch (Exception e) {
                        // Timeout or failure of the local lookup is recorded as PREFER_TIMEOUT
                        // before HTTP DNS is tried.
                        steps.add(new Time(System.currentTimeMillis() - startTime, Time.Source.LOCALDNS, ResultCode.PREFER_TIMEOUT.code));
                    }
                }

                httpDnsResult = this.waitForHttpDnsResult(host, steps);
                return httpDnsResult;
            }
        }
    }

    /**
     * Starts a local lookup when the local record is missing or would expire within the sync wait,
     * then returns the host's HTTP DNS future, creating it under the lock if needed. Example:
     * timestamp 100,000 ms and TTL 60 s expire at 160,000; at server time 156,000 plus a 5,000 ms
     * margin (161,000) the record is refreshed early.
     */
    public final Future ensureResolveFuture(String host, List<Boolean> apiLookedUp, boolean isSyncRequest) {
        DnsRecord record = this.dnsCache.getLocalDnsRecord(host);
        if (record == null || record.timestamp + record.ttl * 1000L <= getInstance().getServerTimeMillis() + this.syncTimeoutMillis.get()) {
            // The flag is set even when a local lookup is already running, since a refresh is
            // still needed.
            apiLookedUp.set(0, true);
            if (!this.dnsCache.localDnsFutures.containsKey(host)) {
                this.submitLocalLookup(host);
            }
        }

        Future future;
        if (this.dnsCache.httpDnsFutures.containsKey(host)) {
            future = this.dnsCache.getHttpDnsFuture(host);
        } else {
            // Same monitor as submitBatchResolve and the synchronized submitLocalLookup; the
            // recheck inside keeps two threads from each submitting a resolve for the host.
            synchronized (this) {
                if (this.dnsCache.httpDnsFutures.containsKey(host)) {
                    future = this.dnsCache.getHttpDnsFuture(host);
                } else {
                    ArrayList hosts = new ArrayList();
                    hosts.add(host);
                    future = this.submitBatchResolve(hosts, isSyncRequest);
                }
            }
        }

        return future;
    }

    /**
     * Removes hosts that are already resolving from the caller's list, then sends the rest as one
     * comma-joined ResolveTask and maps each host to the shared future. Example: ["a","b","c"]
     * with "b" in flight shrinks to ["a","c"] and submits "a,c". Returns null for an empty list, a
     * rejected task or a multi-host list that is all in flight.
     */
    public Future submitBatchResolve(List<String> pendingHosts, boolean isSyncRequest) {
        if (pendingHosts != null && pendingHosts.size() != 0) {
            Future future = null;
            synchronized (this) {
                for (int i = 0; i < pendingHosts.size(); ++i) {
                    if (this.dnsCache.httpDnsFutures.containsKey(pendingHosts.get(i))) {
                        // Only a lone sync host gets back its existing future; in-flight hosts of
                        // larger lists add nothing to the return value.
                        if (isSyncRequest && pendingHosts.size() == 1 && i == 0) {
                            future = this.dnsCache.getHttpDnsFuture(pendingHosts.get(i));
                        }
                        // The caller's list is changed in place, so callers pass a copy or a fresh
                        // list.
                        pendingHosts.remove(pendingHosts.get(i));
                        // Stepping back one makes the element that moved into slot i after the
                        // removal get checked too.
                        --i;
                    }
                }

                if (pendingHosts.size() == 0) {
                    return future;
                } else {
                    try {
                        StringBuilder builder = new StringBuilder();

                        for (int j = 0; j < pendingHosts.size(); ++j) {
                            builder.append((String) pendingHosts.get(j));
                            if (j != pendingHosts.size() - 1) {
                                builder.append(',');
                            }
                        }

                        String joinedHost = builder.toString();
                        // handleDnsMessage answers the waiting jobs when a ResolveTask message
                        // with what 3 lists the completed hosts.
                        future = executor.submit(new ResolveTask(joinedHost, this.dnsCache, dnsHandler));
                        Iterator iterator = pendingHosts.iterator();

                        while (iterator.hasNext()) {
                            String pendingHost = (String) iterator.next();
                            // Mapped while still holding the lock, so a concurrent caller sees the
                            // host as in flight and does not resubmit it.
                            this.dnsCache.httpDnsFutures.put(pendingHost, future);
                            // Hosts that are now resolving leave the batch refresh set so they no
                            // longer count toward its threshold.
                            if (this.serviceEnabled.get() &&
                                    this.dnsCache.batchRefreshHosts.contains(pendingHost)) {
                                this.dnsCache.batchRefreshHosts.remove(pendingHost);
                            }
                        }

                    } catch (RejectedExecutionException e) {
                        // On rejection no host is mapped, and the null future goes back to the
                        // caller.
                        e.printStackTrace();
                    }

                    return future;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Starts a background resolve for the job's host, then posts a what 4 message carrying the job
     * after lookupTimeoutSeconds; if the job is still pending then, it receives a null result.
     */
    public final void scheduleTimeout(retryrequest job) {
        ArrayList hosts = new ArrayList();
        hosts.add(job.host);
        this.submitBatchResolve(hosts, false);
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = this;
        Bundle data = new Bundle();
        data.putSerializable("dns_timeout_job_key", job);
        msg.setData(data);
        dnsHandler.sendMessageDelayed(msg, this.lookupTimeoutSeconds.get() * 1000L);
    }

    /**
     * Posts a what 1 message to the main-looper handler; the job and result travel as Serializable
     * Bundle entries under the keys that handler reads.
     */
    public final void sendCallback(retryrequest job, DnsResult dnsResult) {
        Message msg = Message.obtain();
        msg.obj = this;
        msg.what = 1;
        Bundle data = new Bundle();
        data.putSerializable("callback_dnsresult_job_key", job);
        data.putSerializable("callback_dnsresult_key", dnsResult);
        msg.setData(data);
        this.callbackHandler.sendMessage(msg);
    }

    /**
     * Adds the host to the batch refresh set and, once the set reaches the cache's threshold,
     * resolves the whole set as one batch. Example: with a threshold of 5, the fifth queued host
     * triggers a five-host batch.
     */
    public void queueBatchRefresh(String host) {
        if (this.batchRefreshEnabled.get()) {
            DnsCache cache = this.dnsCache;
            cache.batchRefreshHosts.add(host);
            if (cache.batchRefreshHosts.size() >= cache.batchRefreshThreshold.get()) {
                ArrayList hosts = new ArrayList();
                // Copied because submitBatchResolve removes entries from the list it is given.
                hosts.addAll(cache.batchRefreshHosts);
                HttpDnsManager manager = getInstance();
                Logger.log("veHttpDns", "batch refresh httpdns result for " + hosts);
                manager.submitBatchResolve(hosts, false);
            }
        }

    }

    public DnsHandler getDnsHandler() {
        return dnsHandler;
    }

    /**
     * Builds a DnsResult from the HTTP DNS record; expiry is timestamp plus TTL times 1000.
     * Request mode returns only unexpired records (HTTPDNS_REQUEST); otherwise unexpired gives
     * HTTPDNS_CACHE and expired gives HTTPDNS_STALE_CACHE. Example: timestamp 1,000,000, TTL 60 s
     * and server time 1,070,000 is expired, so request mode returns null.
     */
    public final DnsResult getCachedResult(String host, boolean isRequest) {
        DnsRecord record = this.dnsCache.getHttpDnsRecord(host);
        DnsResult outcome;
        if (record == null) {
            Logger.log("veHttpDns", "httpdns cache for " + host + " is null");
            outcome = null;
            return outcome;
        }

        // When expiry equals the current time exactly, this check passes, but the later
        // greater-than tests fail, so the record is treated as stale.
        if (!this.staleCacheEnabled.get() && (long) record.ttl * 1000L + record.timestamp < getInstance().getServerTimeMillis()) {
            Logger.log("veHttpDns", "can't use stale cache and cache for " + host + " is staled");
            outcome = null;
            return outcome;
        }

        DnsResult result = new DnsResult();
        result.ipv4Addresses = record.ipv4;
        result.ipv6Addresses = record.ipv6;
        result.ttl = (long) record.ttl;
        result.host = host;
        result.resolveTimeMillis = record.resolveTimeMs;
        result.extra = record.extra;
        if (isRequest) {
            if (record.ttl * 1000L + record.timestamp > getInstance().getServerTimeMillis()) {
                result.resultSource = ResultSource.HTTPDNS_REQUEST;
                outcome = result;
                return outcome;
            }

            outcome = null;
            return outcome;
        }

        if (record.ttl * 1000L + record.timestamp > getInstance().getServerTimeMillis()) {
            outcome = result;
            result.resultSource = ResultSource.HTTPDNS_CACHE;
            return outcome;
        } else {
            result.resultSource = ResultSource.HTTPDNS_STALE_CACHE;
            outcome = result;
            return outcome;
        }
    }

    /**
     * Checks in order: initialization, the tnc switch, domain validity and IP literals. It returns
     * false only for a valid, non-IP domain and logs the reason whenever it returns true.
     */
    public final boolean shouldBypassHttpDns(String host) {
        String reason;
        if (!this.initialized) {
            reason = "you have not set httpdns depend";
        } else if (!this.tncEnabled.get()) {
            reason = "httpdns was unabled by tnc";
        } else if (!HttpDnsRequests.isValidDomain(host)) {
            reason = "illegal host";
        } else if (!IpAddressUtils.isIPv4(host) && !IpAddressUtils.isIPv6(host)) {
            return false;
        } else {
            reason = "host is ipaddress";
        }

        Logger.log("veHttpDns", reason);
        return true;
    }

    /**
     * Builds a result from the local record or returns null when there is none; the TTL is always
     * ttlSeconds, and isRequest picks LOCALDNS_REQUEST over LOCALDNS_CACHE.
     */
    public final DnsResult getLocalDnsResult(String host, boolean isRequest) {
        DnsResult result = new DnsResult();
        DnsRecord record = this.dnsCache.getLocalDnsRecord(host);
        if (record == null) {
            return null;
        }

        result.ipv4Addresses = record.ipv4;
        result.ipv6Addresses = record.ipv6;
        result.ttl = (long) this.ttlSeconds.get();
        result.host = host;
        result.resolveTimeMillis = record.resolveTimeMs;
        result.extra = record.extra;
        result.resultSource = isRequest ? ResultSource.LOCALDNS_REQUEST : ResultSource.LOCALDNS_CACHE;
        return result;
    }

    /**
     * Starts a non-sync one-host resolve only for a valid domain that is not already resolving
     * while the service is enabled; otherwise it only logs.
     */
    public void refreshStaleCache(String host) {
        Logger.log("veHttpDns", "refresh httpdns stale cache for " + host);
        if (HttpDnsRequests.isValidDomain(host) &&
                !this.dnsCache.httpDnsFutures.containsKey(host) && this.serviceEnabled.get()) {
            ArrayList hosts = new ArrayList();
            hosts.add(host);
            this.submitBatchResolve(hosts, false);
        }

    }

    /**
     * Returns false whenever the service is off, true when forced, otherwise true unless
     * DnsSwitches.disabled is set without forceEnabled.
     */
    public boolean isHttpDnsAvailable() {
        if (this.serviceEnabled.get()) {
            if (this.httpDnsForced.get()) {
                return true;
            }

            return !(!DnsSwitches.forceEnabled.get() && DnsSwitches.disabled.get());
        } else {
            return false;
        }
    }

    /**
     * Synchronized on the manager, so the check and the registration happen as one step; it
     * returns the existing future or a newly registered HostResolveTask future, or null with
     * nothing registered when the pool rejects it.
     */
    public final synchronized Future submitLocalLookup(String hostName) {
        if (this.dnsCache.localDnsFutures.containsKey(hostName)) {
            return this.dnsCache.localDnsFutures.containsKey(hostName) ? (Future) this.dnsCache.localDnsFutures.get(hostName) : null;
        } else {
            Future future = null;

            try {
                future = executor.submit(new HostResolveTask(hostName, this.dnsCache, dnsHandler));
                this.dnsCache.localDnsFutures.put(hostName, future);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }

            return future;
        }
    }

    /**
     * Starts a ServiceUpdateTask without keeping its future; it runs at initialization and again
     * for each what 7 message.
     */
    public void submitRefreshTask() {
        try {
            executor.submit(new ServiceUpdateTask());
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking lookup that returns a cached HTTP DNS or local record before starting any lookup.
     */
    public DnsResult getHttpDnsResult(String host) {
        return this.getHttpDnsResultBlocking(host, true);
    }

    /**
     * Runs once. A valid config loads stored service metadata, starts the update and meta tasks,
     * registers connectivity and activity listeners, sets the log level and preloads domains. An
     * invalid config clears config and throws IllegalArgumentException; a second call after
     * success only logs.
     */
    public void initialize(DnsConfig dnsConfig) {
        synchronized (this) {
            if (this.initialized) {
                Logger.log("veHttpDns", "you have set httpdns depend before.");
            } else {
                // Requires a context, a non-empty account ID and secret key, and a positive key
                // timestamp when temporary authentication is on.
                if (dnsConfig != null && dnsConfig.getContext() != null &&
                        !TextUtils.isEmpty(dnsConfig.getHttpdnsAccountID()) &&
                        !TextUtils.isEmpty(dnsConfig.getHttpdnsSecretKey()) && (!dnsConfig.isTemporaryAuthentication() || dnsConfig.getHttpdnsTemporaryKeyTimeStamp() > 0L)) {
                    this.config = dnsConfig;
                    this.initialized = true;
                    if (!TextUtils.isEmpty(dnsConfig.getAppId())) {
                        this.appId = dnsConfig.getAppId();
                    }

                    HttpDnsConfig httpDnsConfig = HttpDnsConfig.getInstance();
                    Context context = dnsConfig.getContext();
                    // Missing stored metadata reads as an empty string, and parsing it may throw
                    // JSONException.
                    String serviceMeta = context.getSharedPreferences("ss_vehttpdns_config", 0).getString("svc_meta", "");
                    try {
                        httpDnsConfig.parseServiceMeta(serviceMeta);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    this.submitRefreshTask();

                    try {
                        executor.submit(new ServiceMetaTask());
                    } catch (RejectedExecutionException e) {
                        e.printStackTrace();
                    }

                    NetworkMonitor monitor = this.networkMonitor;
                    Context appContext = dnsConfig.getContext();

                    if (appContext != null) {
                        IntentFilter filter = new IntentFilter();

                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        appContext.registerReceiver(monitor.receiver, filter);
                    }

                    // Activity lifecycle tracking is registered only when the context is the
                    // Application itself; connectivity changes are watched for any context.
                    if (appContext instanceof Application) {
                        Application application = (Application)appContext;
                        if (application != null) {
                            ActivityLifecycleTracker tracker = monitor.lifecycleTracker;
                            tracker.monitor = monitor;
                            application.registerActivityLifecycleCallbacks(tracker);
                        }
                    }

                    Logger.level = this.debugLogEnabled.get() ? 3 : 6;
                    // Preload runs only for 1 to 10 domains; a null or empty array, or more than
                    // 10, logs the skip message and preloads nothing.
                    if (this.config.getPreloadDomains() != null && this.config.getPreloadDomains().length > 0 && this.config.getPreloadDomains().length <= 10) {
                        this.preloadDomains.addAll(Arrays.asList(this.config.getPreloadDomains()));
                        synchronized (this) {
                            // Reentrant lock on the same monitor; any return here ends initialize,
                            // which has no further steps.
                            if (this.preloadDomains == null || this.preloadDomains.size() == 0 || this.preloadDomains.size() > 10) {
                                return;
                            }

                            Iterator iterator = this.preloadDomains.iterator();

                            ArrayList hostList = new ArrayList();

                            while (iterator.hasNext()) {
                                String domain = (String) iterator.next();
                                // Hosts already resolving are left out so no duplicate task
                                // starts.
                                if (!this.dnsCache.httpDnsFutures.containsKey(domain)) {
                                    hostList.add(domain);
                                }
                            }

                            if (hostList.size() == 0) {
                                return;
                            }

                            Logger.log("veHttpDns", "httpdns preload for " + hostList);
                            this.submitBatchResolve(hostList, false);
                            return;
                        }
                    } else {
                        Logger.log("veHttpDns", "httpdns preload domains's number must less than 10, httpdns preload is skipped.");
                    }

                } else {
                    // initialized stays false, so a corrected config can be passed in a later
                    // call.
                    this.config = null;
                    throw new IllegalArgumentException("you must set correct httpdns depend");
                }
            }
        }
    }

    /**
     * Runs on the HTTPDNS-Handler thread and dispatches on the message's obj type and what code;
     * messages with other obj types are ignored, and the Throwable catch keeps one failing message
     * from ending the handler thread.
     */
    @Override
    public void handleDnsMessage(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof HttpDnsManager || obj instanceof ResolveTask
                || obj instanceof HostResolveTask || obj instanceof DnsRecord ||
                obj instanceof DnsCache || obj instanceof ResolveStatus
                || obj instanceof ServiceMetaTask || obj instanceof HttpDnsConfig) {
            try {
                if (obj instanceof HttpDnsManager && msg.what == 2) {

                    // what 2 timeout: if the job is still waiting for HTTP DNS, it gets the local
                    // record, possibly null, and leaves the job set.
                    retryrequest job = (retryrequest) msg.getData().getSerializable("httpdns_timeout_job_key");
                    if (job == null) {
                        return;
                    }

                    if (!this.dnsCache.hasHttpDnsJob(job)) {
                        return;
                    }

                    // job.queryFailed is passed as isRequest, which picks the local result's
                    // source tag.
                    DnsResult localResult = this.getLocalDnsResult(job.host, job.queryFailed);
                    sendCallback(job, localResult);
                    this.dnsCache.removeHttpDnsJob(job);
                    return;
                }

                // what 3 resolve completion: each job waiting on a completed host gets the
                // unexpired HTTP DNS record, or the local record when that is missing and HTTP DNS
                // is available, and is then removed.
                if (obj instanceof ResolveTask && msg.what == 3) {
                    ArrayList completedHosts = msg.getData().getStringArrayList("httpdns_completed_hosts");
                    if (completedHosts == null) {
                        return;
                    }

                    Iterator hostIterator = completedHosts.iterator();

                    // The outer loop exits with return after the host loop ends, so it runs only
                    // once.
                    while (true) {
                        while (hostIterator.hasNext()) {
                            String completedHost = (String) hostIterator.next();
                            if (this.dnsCache.httpDnsJobs.containsKey(completedHost)) {
                                ConcurrentSkipListSet jobs = (ConcurrentSkipListSet) this.dnsCache.httpDnsJobs.get(completedHost);
                                Iterator jobIterator = jobs.iterator();

                                while (jobIterator.hasNext()) {
                                    retryrequest job = (retryrequest) jobIterator.next();
                                    DnsResult result = this.getCachedResult(completedHost, true);
                                    // When HTTP DNS is unavailable there is no local fallback
                                    // here, so a missing record is delivered as null.
                                    if (getInstance().isHttpDnsAvailable() && result == null) {
                                        result = this.getLocalDnsResult(completedHost, job.queryFailed);
                                    }

                                    this.sendCallback(job, result);
                                    this.dnsCache.removeHttpDnsJob(job);
                                }
                            }
                        }

                        return;
                    }
                }

                // Local lookup completion: each waiting job gets the local record, else a fresh or
                // stale HTTP DNS record; with neither, it moves to the HTTP DNS jobs under a
                // timeout, and it leaves the local job set in every case.
                if (obj instanceof HostResolveTask && msg.what == 1) {
                    String host = msg.getData().getString("localdns_completed_host");
                    if (host == null) {
                        return;
                    }

                    if (this.dnsCache.localDnsJobs.containsKey(host)) {
                        ConcurrentSkipListSet tasks = (ConcurrentSkipListSet) this.dnsCache.localDnsJobs.get(host);
                        Iterator jobIterator = tasks.iterator();

                        while (true) {
                            while (jobIterator.hasNext()) {
                                retryrequest job = (retryrequest) jobIterator.next();
                                DnsResult result = this.getLocalDnsResult(host, true);
                                if (result == null) {
                                    result = this.getCachedResult(host, false);
                                }

                                if (result == null) {
                                    // scheduleTimeout also starts a resolve for the host, so the
                                    // job can be answered by the completion or by the timeout.
                                    this.scheduleTimeout(job);
                                    this.dnsCache.addHttpDnsJob(job.host, job);
                                } else {
                                    this.sendCallback(job, result);
                                }

                                this.dnsCache.removeLocalDnsJob(job);
                            }

                            return;
                        }
                    }

                    return;
                }

                // A manager message with what 3 skips this block and is handled at the end; every
                // other code returns inside it.
                if (!(obj instanceof HttpDnsManager) || msg.what != 3) {
                    // what 4, posted by scheduleTimeout: a job still waiting for HTTP DNS gets a
                    // null result.
                    if (obj instanceof HttpDnsManager && msg.what == 4) {
                        retryrequest job = (retryrequest) msg.getData().getSerializable("dns_timeout_job_key");
                        if (job == null) {
                            return;
                        }

                        if (!this.dnsCache.hasHttpDnsJob(job)) {
                            return;
                        }

                        this.sendCallback(job, null);
                        this.dnsCache.removeHttpDnsJob(job);
                        return;
                    }

                    if (obj instanceof HttpDnsManager && msg.what == 6) {
                        // Needs a completed initialize, as config is dereferenced; a null config
                        // throws and the outer catch only prints it.
                        this.dnsCache.loadFromStorage(getInstance().config.getContext());
                        return;
                    }

                    if (obj instanceof HttpDnsManager && msg.what == 7) {
                        this.submitRefreshTask();
                        return;
                    }

                    // DnsRecord messages carry the host under "dnsrecord_host": 10 refreshes a
                    // stale HTTP DNS record, 11 expires and drops the local record, 12 queues a
                    // batch refresh and 13 refreshes local DNS; other codes and empty hosts are
                    // ignored.
                    if (obj instanceof DnsRecord) {
                        String recordHost = msg.getData().getString("dnsrecord_host");
                        if (TextUtils.isEmpty(recordHost)) {
                            return;
                        }

                        switch (msg.what) {
                            case 10:
                                getInstance().refreshStaleCache(recordHost);
                                break;
                            case 11: {
                                HttpDnsManager manager = getInstance();
                                if (HttpDnsRequests.isValidDomain(recordHost)) {
                                    DnsCache cache = manager.dnsCache;
                                    DnsRecord record = cache.getLocalDnsRecord(recordHost);
                                    if (record != null) {
                                        // The record is expired before it is removed, in case
                                        // another holder still keeps a reference to it.
                                        record.expire();
                                        cache.localDnsRecords.remove(recordHost);
                                    }
                                }
                                break;
                            }
                            case 12:
                                getInstance().queueBatchRefresh(recordHost);
                                break;
                            case 13: {
                                HttpDnsManager manager = getInstance();
                                // A local refresh is skipped while an HTTP DNS resolve for the
                                // host is in flight.
                                if (HttpDnsRequests.isValidDomain(recordHost) && !manager.dnsCache.httpDnsFutures.containsKey(recordHost)) {
                                    manager.dnsCache.refreshLocalDns(recordHost);
                                }
                                break;
                            }
                        }

                        return;
                    }

                    // what 21: cancels the status's pending what 21 messages on its own handler
                    // and removes the host's status, so a later finishResult falls back to UNKNOWN
                    // or EMPTY_CACHE.
                    if (obj instanceof ResolveStatus && msg.what == 21) {
                        String resolvedHost = msg.getData().getString("httpdns_resolve_result");
                        if (TextUtils.isEmpty(resolvedHost)) {
                            return;
                        }

                        DnsCache cache = this.dnsCache;
                        try {
                            ResolveStatus status = cache.getResolveStatus(resolvedHost);
                            if (status != null) {
                                if (status.handler.hasMessages(21, status)) {
                                    status.handler.removeMessages(21, status);
                                }
                                cache.resolveStatuses.remove(resolvedHost);
                            }
                        } catch (Throwable ignored) {
                        }
                        return;
                    }

                    // what 30 starts another ServiceMetaTask on the pool.
                    if (obj instanceof ServiceMetaTask && msg.what == 30) {
                        try {
                            executor.submit(new ServiceMetaTask());
                        } catch (RejectedExecutionException e) {
                            e.printStackTrace();
                        }

                        return;
                    }

                    // what 20 resets HttpDnsConfig's failure counter to zero.
                    if (obj instanceof HttpDnsConfig && msg.what == 20) {
                        HttpDnsConfig.getInstance().failCount.set(0);
                        return;
                    }

                    return;
                }

                // Manager what 3: a job still waiting on local DNS gets a fresh or stale HTTP DNS
                // record; otherwise it joins the HTTP DNS jobs, with a timeout only when no
                // resolve is in flight, since a running resolve's completion answers it.
                retryrequest job = (retryrequest) msg.getData().getSerializable("dns_timeout_job_key");
                if (job == null) {
                    return;
                }

                // A job no longer in the host's local job set was already answered, so nothing is
                // sent.
                if (this.dnsCache.localDnsJobs.containsKey(job.host) && ((ConcurrentSkipListSet) this.dnsCache.localDnsJobs.get(job.host)).contains(job)) {
                    DnsResult result = this.getCachedResult(job.host, false);
                    if (result != null) {
                        this.sendCallback(job, result);
                    } else {
                        if (!this.dnsCache.httpDnsFutures.containsKey(job.host)) {
                            this.scheduleTimeout(job);
                        }

                        this.dnsCache.addHttpDnsJob(job.host, job);
                    }

                    this.dnsCache.removeLocalDnsJob(job);
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
