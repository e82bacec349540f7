/*
 * Fetches service metadata with an SVCMETA request and applies a non-empty body to the shared
 * config. The body is saved to private shared preferences under svc_meta only when updateConfig
 * returns true. Message 30 with this task is then posted to the service handler, even after an
 * empty body or a JSON error.
 */
package httpdns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import org.json.JSONException;

import com.zalretra.httpdns.HttpDns;

public class ServiceMetaTask implements Callable
{
    @Override
    public Object call()
    {
        ResolveResult response = HttpDnsRequests.resolve(HttpDnsRequests.RequestMode.SVCMETA, "");
        String configStr = response.body;
        if (!TextUtils.isEmpty(configStr))
        {
            HttpDnsConfig config = HttpDnsConfig.getInstance();
            try
            {
                if (config.updateConfig(configStr))
                {
                    SharedPreferences sp = HttpDns.getService().depend.getContext().getSharedPreferences("ss_vehttpdns_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("svc_meta", configStr);
                    editor.apply();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        Message msg = Message.obtain();
        msg.what = 30;
        msg.obj = this;
        // The delay is updateIntervalMin minutes in milliseconds; for example, 30 gives 30 * 60 *
        // 1000 = 1800000 ms.
        HttpDns.getService().getHandler().sendMessageDelayed(msg, HttpDnsConfig.getInstance().updateIntervalMin.get() * 60 * 1000L);

        return null;
    }
}
