/*
 * Sends signed HTTPS requests to lists of DNS servers, either to resolve a domain or to fetch
 * service metadata, and maps network failures to numeric error codes. resolve picks main or backup
 * servers from the shared config's failure count. requestWithFallback runs one or two passes over
 * a list with different connect timeouts, and requestServers tries servers in order until one
 * answers 200. In the result, ttl holds the HTTP status (0 after a non-200) and fallbackTtl holds
 * the last error code. toErrorCode, resolveErrorCode and matchErrorMessage derive that code first
 * from the exception type, then from text in its message or its cause.
 */
package httpdns;

import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import app.httpdns.CustomDnsConfig;
import com.zalretra.httpdns.HttpDns;
import com.zalretra.httpdns.IHttpDnsDepend;
import dnsutil.Logger;
import httpdns.core.internal.util.NetworkState;
import util.Signer;

public abstract class HttpDnsRequests
{
    /**
     * RESOLVE builds a /resolve query for a domain with custom headers and parameters; SVCMETA
     * builds the metadata request and takes an empty domain.
     */
    public static enum RequestMode
    {
        RESOLVE, SVCMETA;

        private RequestMode()
        {
        }
    }

    public HttpDnsRequests()
    {
    }

    /**
     * Types are tested in this order, so subclasses must come before their superclasses.
     * ConnectException, PortUnreachableException, NoRouteToHostException and BindException all
     * extend SocketException, so moving the SocketException test up would give them its code
     * instead.
     */
    public static int toErrorCode(IOException exception)
    {
        int errorCode;
        if (exception instanceof SSLHandshakeException)
        {
            errorCode = -148;
        }
        else if (exception instanceof SSLKeyException)
        {
            errorCode = -149;
        }
        else if (exception instanceof SSLProtocolException)
        {
            errorCode = -107;
        }
        else if (exception instanceof SSLPeerUnverifiedException)
        {
            errorCode = -153;
        }
        else if (exception instanceof UnknownHostException)
        {
            errorCode = -105;
        }
        else if (exception instanceof ConnectException)
        {
            // A failed connect starts at -104 but is refined from the message text; for example, a
            // message containing ECONNREFUSED yields -102.
            errorCode = resolveErrorCode(exception, -104);
        }
        else if (exception instanceof PortUnreachableException)
        {
            errorCode = -108;
        }
        else if (exception instanceof NoRouteToHostException)
        {
            errorCode = -109;
        }
        else if (exception instanceof BindException)
        {
            errorCode = -147;
        }
        else if (exception instanceof SocketException)
        {
            // Other socket errors default to -15 and are refined in the same way; for example,
            // "Connection reset" gives -101.
            errorCode = resolveErrorCode(exception, -15);
        }
        else if (exception instanceof MalformedURLException)
        {
            errorCode = -300;
        }
        else if (exception instanceof SocketTimeoutException)
        {
            errorCode = -118;
        }
        else if (exception instanceof ProtocolException)
        {
            errorCode = -901;
        }
        else if (exception instanceof HttpRetryException)
        {
            // The code depends on the message text; a null or empty message gives -196.
            final String message = exception.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("Too many follow-up requests"))
            {
                errorCode = -310;
            }
            else
            {
                errorCode = -196;
            }
        }
        else if (exception instanceof UnknownServiceException)
        {
            errorCode = -902;
        }
        else
        {
            // For any other IOException, a message containing "Unexpected response code" gives 1,
            // and anything else, including a null message, gives -1.
            final String message = exception.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("Unexpected response code"))
            {
                errorCode = 1;
            }
            else errorCode = -1;
        }
        return errorCode;
    }

    /**
     * @param err      系统错误
     * @param original 原始httpdns自定义抛错
     * @return ret      httpdns 自定义错误码
     */
    public static int resolveErrorCode(IOException err, int original)
    {
        // The exception's own message is tried first, and its code is returned as soon as it
        // differs from original. Otherwise the cause's message decides. A throwable while matching
        // the top message returns original.
        if (err == null) return original;

        int ret = original;
        try
        {
            ret = matchErrorMessage(err.getMessage(), original);
            // When the top message maps to original, the cause is still checked, so a match in the
            // cause wins over no match at the top.
            if (ret != original) return ret;
        }
        catch (Throwable th)
        {
            return original;
        }

        try
        {
            Throwable cause = err.getCause();
            // With no cause, or a cause with an empty message, ret is returned, and at this point
            // it equals original.
            if (cause == null) return ret;

            String message = cause.getMessage();
            if (TextUtils.isEmpty(message)) return ret;

            ret = matchErrorMessage(message, original);
        }
        catch (Throwable th)
        {
        }
        return ret;
    }

    /**
     * Substrings are tested in a fixed order and the first match wins; for example, a message with
     * both ECONNRESET and ECONNREFUSED gives -101. A null or empty message, or no match, returns
     * original unchanged.
     */
    public static int matchErrorMessage(String message, int original)
    {
        int ret = original;
        if (TextUtils.isEmpty(message)) return ret;

        if (message.contains("ECONNRESET")
                || message.contains("Connection reset")
                || message.contains("reset by peer"))
        {
            ret = -101; // Connection reset by peer.
        }
        else if (message.contains("ECONNREFUSED"))
        {
            ret = -102; // Connection refused.
        }
        else if (
                message.contains("CONNECTION_ABORTED")
                        || message.contains("connection abort")
                )
        {
            ret = -103; // Software caused connection abort.
        }
        else if (
                message.contains("ENETDOWN")
                        || message.contains("Network is unreachable")
                )
        {
            ret = -106; // NETWORK_IS_DOWN
        }
        else if (
                message.contains("EHOSTUNREACH")
                        || message.contains("ENETUNREACH")
                )
        {
            ret = -109; // NO_ROUTE_TO_HOST
        }
        else if (
                message.contains("EADDRNOTAVAIL")
                )
        {
            ret = -108; // Can't assign requested address.
        }
        else if (
                message.contains("EADDRINUSE")
                )
        {
            ret = -147; // address already in use.
        }

        return ret;
    }

    /**
     * 需要在工作线程发起网络请求，不要在主线程请求。
     */
    public static ResolveResult resolve(RequestMode mode, String host)
    {
        // Once failCount reaches 3, the main servers are skipped entirely and the backup servers
        // get a single pass at the configured timeout, because preferMain is false.
        HttpDnsConfig config_default = HttpDnsConfig.getInstance();

        if (config_default.failCount.get() >= 3) // we have tried 3 times main domains without success
        {
            return requestWithFallback(config_default.backupDomains, false, mode, host);
        }
        ResolveResult result = requestWithFallback(config_default.mainDomains, true, mode, host);

        HttpDnsConfig config = HttpDnsConfig.getInstance();
        // ttl <= 0 means no server answered 200. A success resets the counter to 0, and each
        // failed main round adds one.
        if (result.ttl <= 0)
        {
            int failCount = config.failCount.incrementAndGet();
            // The failure that brings the count to 3 posts message 20 with the config to the
            // service handler, delayed 180000 ms. The first and second failures send nothing.
            if (failCount >= 3)
            {
                Message msg = Message.obtain();
                msg.what = 20;
                msg.obj = config;

                HttpDns.getService().getHandler().sendMessageDelayed(msg, 60 * 3 * 1000); //3 minutes
            }
        }
        else
        {
            config.failCount.set(0);
        }

        // A failed main round falls through to the backup servers in the same call, so the caller
        // still gets a backup answer this time.
        if (result.ttl <= 0)
        {
            result = requestWithFallback(HttpDnsConfig.getInstance().backupDomains, false, mode, host);
        }
        return result;
    }

    /**
     * Tries each server in order with a fresh connection and fills one shared result object. The
     * loop stops at the first 200, so later servers are not contacted. If every server fails, the
     * result reflects the last attempts, with ttl at 0 or unchanged and fallbackTtl holding the
     * last error code. An empty list returns the freshly created result untouched.
     */
    public static ResolveResult requestServers(List<String> servers, int timeout, RequestMode mode, String host)
    {
        final ResolveResult result = new ResolveResult();

        for (String server : servers)
        {
            // try one server
            String buf;

            HttpsURLConnection connection = null;
            InputStream in = null;
            BufferedReader reader = null;
            try
            {
                String url = buildRequestUrl(server, mode, host);
                Logger.log("veHttpDns", "start execute " + url);

                connection = (HttpsURLConnection) new URL(url).openConnection();
                // The connect timeout comes from the caller (300 ms in the fast pass), while the
                // read timeout is always retryLimit seconds; for example, retryLimit 5 gives 5000
                // ms.
                connection.setConnectTimeout(timeout);

                // HTTP读写响应的超时时间
                connection.setReadTimeout(HttpDnsConfig.getInstance().retryLimit.get() * 1000);
                connection.setRequestProperty("User-Agent", "trafficroute");

                if (HttpDns.getService().depend.isTemporaryAuthentication())
                {
                    connection.setRequestProperty("", "1");
                    connection.setRequestProperty("X-HTTPDNS-Key-Timestamp", String.valueOf(HttpDns.getService().depend.getHttpdnsTemporaryKeyTimeStamp()));
                }

                // 增加自定义header
                IHttpDnsDepend dnsConfig = HttpDns.getService().depend;
                // Custom headers go only on RESOLVE requests. Empty keys, null or empty value
                // lists and empty values are skipped. Each value of an ordinary key is added as
                // its own header, while am-tag values (matched in any case) are joined into one
                // header that replaces any earlier one.
                if (mode == RequestMode.RESOLVE && dnsConfig instanceof CustomDnsConfig)
                {
                    CustomDnsConfig customDnsConfig = (CustomDnsConfig) dnsConfig;

                    Map<String, List<String>> customHeaders = customDnsConfig.getHeaders();
                    if (customHeaders != null)
                    {
                        for (Map.Entry<String, List<String>> entry : customHeaders.entrySet())
                        {
                            String k = entry.getKey();
                            List<String> v = entry.getValue();
                            if (TextUtils.isEmpty(k)) continue;
                            if (v == null) continue;
                            if (v.isEmpty()) continue;
                            StringBuilder amTag = new StringBuilder();
                            for (String tag : v)
                            {
                                if (TextUtils.isEmpty(tag)) continue;
                                if (!k.equalsIgnoreCase("am-tag")) //非 am-tag 直接设置header
                                {
                                    connection.addRequestProperty(k, tag);
                                }
                                else //am-tag 后面逐一处理
                                {
                                    amTag.append(tag).append("/");
                                }
                            }
                            if (k.equalsIgnoreCase("am-tag") && amTag.length() > 0)
                            {
                                // lastIndexOf drops the trailing slash: values x and y build
                                // "x/y/" and send "x/y".
                                connection.setRequestProperty(k, amTag.substring(0, amTag.lastIndexOf("/")));
                            }
                        }
                    }
                }

                StringBuilder content = new StringBuilder();
                // getResponseCode performs the request, and the status is stored in ttl, so a 200
                // marks success.
                result.ttl = connection.getResponseCode();

                if (result.ttl == 200)
                {
                    in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

                    // readLine strips line breaks, so a body on several lines is joined without
                    // separators.
                    while ((buf = reader.readLine()) != null)
                    {
                        content.append(buf);
                    }
                }
                else
                {
                    // a non-200 status is a failure: kept as the error code, and the next server is tried
                    result.fallbackTtl = result.ttl;
                    result.ttl = 0;
                }

                // a non-200 response leaves an empty body
                result.body = content.toString();
            }
            catch (IOException e)
            {
                Logger.log("veHttpDns", "httpdns request exception: " + e.getMessage());
                // On an exception, ttl and body keep whatever an earlier server left in them; only
                // the error code changes.
                result.fallbackTtl = toErrorCode(e);
            }
            finally
            {
                // The connection is disconnected before the streams are closed. Close errors are
                // printed and do not change the result.
                if (connection != null) connection.disconnect();
                try
                {
                    if (reader != null)
                    {
                        reader.close();
                    }
                    if (in != null)
                    {
                        in.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (result.ttl <= 0)
            {
                // try next server
            }
            else
            {
                break;
            }
        }

        return result;
    }

    /**
     * With preferMain, the servers first get a fast pass with a 300 ms connect timeout, then a
     * second pass at retryLimit seconds if ttl is 0. Without preferMain only the second pass runs;
     * for example, retryLimit 3 gives 3000 ms.
     */
    public static ResolveResult requestWithFallback(final List<String> servers, boolean preferMain, RequestMode mode, String host)
    {
        ResolveResult result = null;
        if (preferMain)
        {
            // first round, 300ms timeout
            result = requestServers(servers, 300, mode, host);
        }

        if (result == null || result.ttl == 0)
        {
            // second round, configured timeout
            result = requestServers(servers, HttpDnsConfig.getInstance().retryLimit.get() * 1000, mode, host);
        }

        return result;
    }

    /**
     * host is the server to call and domain is the name to resolve. timestamp is the current time
     * plus one hour in milliseconds and is used in both the signature and the query.
     */
    public static String buildRequestUrl(String host, RequestMode mode, String domain)
    {
        StringBuilder sb = new StringBuilder();

        String account_id = "";
        String timestamp = "";
        String sign = "";

        timestamp = String.valueOf(HttpDns.getService().getCurrentTimeMillis() + 3600000L); // one hour validity

        switch (mode)
        {
            case SVCMETA:
            {
                String key = "";

                sign = Signer.sign(new String[]{});
                sb.append("https://").append(host).append(key);
                sb.append("&").append("account_id=").append(HttpDns.getService().depend.getHttpdnsAccountID());
                sb.append("&").append("timestamp=").append(timestamp);
                sb.append("&").append("sign=").append(sign);
                sb.append("&").append(key).append(HttpDnsConfig.getInstance().version.get());
                sb.append("&").append("platform=").append("android");
                break;
            }
            case RESOLVE:
            default:
            {
                // type is 0 when IPv4 is available and 1 otherwise. It is both signed and sent, so
                // the two uses must stay in step.
                int type = NetworkState.ipv4Available.get() ? 0 : 1;

                // The fields signed here must match what the query sends: the domain, type,
                // timestamp and account ID are all appended below. The secret key is signed but
                // never sent.
                sign = Signer.sign(new String[]{
                        HttpDns.getService().depend.getHttpdnsAccountID(),
                        HttpDns.getService().depend.getHttpdnsSecretKey(),
                        timestamp,
                        domain,
                        account_id,
                        String.valueOf(type)
                });
                // Values are appended as given, with no encoding step in this method.
                sb.append("https://").append(host).append("/resolve?domain=").append(domain);
                sb.append("&").append("type=").append(type);
                sb.append("&").append("platform=").append("android");
                sb.append("&").append("account_id=").append(HttpDns.getService().depend.getHttpdnsAccountID());
                sb.append("&").append("sign=").append(sign);
                sb.append("&").append("timestamp=").append(timestamp);

                // 增加appid参数
                String appIdStr = HttpDns.getService().appId;
                if (!TextUtils.isEmpty(appIdStr))
                {
                    sb.append("&").append("appid=").append(appIdStr);
                }

                // 增加自定义参数
                IHttpDnsDepend dnsConfig = HttpDns.getService().depend;
                // Custom query parameters are added only for RESOLVE and use the same skipping
                // rules as the headers. An ordinary key with values a and b adds k=a&k=b, while
                // amtag values are joined into amtag=a/b. The header key is am-tag, but this key
                // is amtag.
                if (dnsConfig instanceof CustomDnsConfig)
                {
                    CustomDnsConfig customDnsConfig = (CustomDnsConfig) dnsConfig;
                    Map<String, List<String>> customParams = customDnsConfig.getQueryParams();
                    if (customParams != null)
                    {
                        for (Map.Entry<String, List<String>> entry : customParams.entrySet())
                        {
                            String k = entry.getKey();
                            List<String> v = entry.getValue();
                            if (TextUtils.isEmpty(k)) continue;
                            if (v == null) continue;
                            if (v.isEmpty()) continue;
                            StringBuilder amTag = new StringBuilder();
                            for (String tag : v)
                            {
                                if (TextUtils.isEmpty(tag)) continue;
                                if (!k.equalsIgnoreCase("amtag"))  //非 amtag 直接拼接参数
                                {
                                    sb.append("&").append(k).append("=").append(tag);
                                }
                                else  //amtag 后面逐一处理
                                {
                                    amTag.append(tag).append("/");
                                }
                            }
                            if (k.equalsIgnoreCase("amtag") && amTag.length() > 0)
                            {
                                sb.append("&").append(k).append("=").append(amTag.substring(0, amTag.lastIndexOf("/")));
                            }
                        }
                    }
                }
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Accepts only ASCII letters, digits, dots and hyphens, with a length of 1 to 255. Null, empty
     * or longer strings are rejected. Label structure is not checked, so ".." or "-a" pass.
     */
    public static boolean isValidDomain(String domain)
    {
        if (domain == null)
        {
            return false;
        }
        char[] chars = domain.toCharArray();

        if (chars.length <= 0 || chars.length > 255)
        {
            return false;
        }

        for (char aChar : chars)
        {
            if (!((aChar >= 'A') && (aChar <= 'Z')) && !((aChar >= 'a') && (aChar <= 'z')) && !((aChar >= '0') && (aChar <= '9')) && !(aChar == '.') && !(aChar == '-'))
            {
                return false;
            }
        }

        return true;
    }

}
