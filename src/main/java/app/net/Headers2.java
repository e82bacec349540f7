/*
 * Holds request headers in a raw HashMap. putHeader and putHeaders add or overwrite entries, and
 * getHeaders returns the live map rather than a copy.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

public class Headers2 {
    public Map headers = new HashMap();


    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    public void putHeaders(Map headers) {
        this.headers.putAll(headers);
    }

    public Map getHeaders() {
        return headers;
    }

}
