/*
 * Each test starts the stub server through Server, points MMKV at it and runs the app's EasyHttp
 * setup before any request, then stops the server afterwards. request posts an api with an
 * HttpResultProxy wrapped around a Result, then polls the main looper until Result records either
 * success or failure. One test expects the data of a global config reply. The other expects a
 * refusal with code -1 and the server's message.
 */
package com.velvitra.ellatia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.SensorBurialPointApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.utils.MmkvUtils;

import host.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

import server.ApiServer;

/**
 * The start chain's HTTP path: the app's EasyHttp config (Initialize) sends to the server that
 * the MMKV setting names (ReleaseServer), the reply envelope is read by RequestHandler, and
 * HttpResultProxy hands the data on, or the failure (a request without a session is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpResultProxyTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = Server.start();
        MmkvUtils.init(app);
        Server.point(server.address());
        // EasyHttp is configured only after the host is stored, so the requests go to this test's
        // server.
        new Initialize().easyHttp(app, app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theServersDataReachesTheCallback() throws Exception {
        Result<GlobalServiceApi.Bean> result = request(new GlobalServiceApi("GLOBAL_CONFIG"),
                new Result<>(), r -> new HttpResultProxy<HttpData<GlobalServiceApi.Bean>, GlobalServiceApi.Bean>(r) {});
        assertNull(result.error);
        assertNotNull(result.data.getBasicConfigBO());
    }

    @Test
    public void aRequestWithoutSessionFailsWithTheServersMessage() throws Exception {
        Result<SensorUserPointBean> result = request(new SensorBurialPointApi(),
                new Result<>(), r -> new HttpResultProxy<HttpData<SensorUserPointBean>, SensorUserPointBean>(r) {});
        assertNull(result.data);
        // code is a boxed Integer, so a failure that never set it (null) is told apart from -1.
        assertEquals(Integer.valueOf(-1), result.code);
        assertEquals("登录已失效，请重新登录", result.error);
    }

    private static <T> Result<T> request(IRequestApi api, Result<T> result,
                                         Function<Callback<T>, HttpResultProxy<?, T>> proxy) throws InterruptedException {
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(api).request(proxy.apply(result));
        // Up to 200 rounds of 25 ms, about five seconds in all, each idling the main looper so a
        // callback posted there can run.
        for (int i = 0; i < 200 && !result.done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result.done);
        return result;
    }

    /**
     * Holds one outcome. done turns true on either callback, so request stops waiting on success
     * and on failure alike.
     */
    private static final class Result<T> implements Callback<T> {
        boolean done;
        T data;
        Integer code;
        String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.error = msg;
            done = true;
        }
    }
}
