package app.httpdns;

import com.zalretra.httpdns.IHttpDnsDepend;

import java.util.List;
import java.util.Map;

/** A depend that adds its own headers and query parameters to every resolve request. */
public interface CustomDnsConfig extends IHttpDnsDepend {
    Map<String, List<String>> getHeaders();

    Map<String, List<String>> getQueryParams();
}
