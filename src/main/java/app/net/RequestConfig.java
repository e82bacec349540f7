/*
 * Mutable settings for one request. The constructor starts with async false, NORMAL priority,
 * empty headers and tags. files and body stay null, and timeout stays 0.
 */
package app.net;

import java.util.HashMap;
import java.util.List;

public class RequestConfig {
    public String url;
    public HashMap tags;
    public Headers2 headers;
    public int timeout;
    public String body;
    public boolean async;
    public Priority priority;
    public List files;

    public RequestConfig() {
        headers = new Headers2();
        async =false;
        priority = Priority.NORMAL;
        tags = new HashMap(1);
    }
}
