package popup;

import com.velvitra.ellatia.sensors.SensorEventCache;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports a toast the user was shown, as the other popup exposures are reported. */
public class ToastReporter {
    public static void report(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("e_popup_name", "toast");
            json.put("e_title_content", message);
            SensorEventCache.trackEvent("SysPushExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
