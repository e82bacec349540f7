package com.velvitra.ellatia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.HttpRequest;
import com.sun.net.httpserver.HttpServer;
import com.velvitra.ellatia.http.api.PlayTokenApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * An app api sent through EasyHttp reaches the server ReleaseServer names (set through MmkvUtils),
 * with its fields as the body its type asks for, and the reply arrives as the api's bean.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private HttpServer server;
    private final AtomicReference<String> received = new AtomicReference<>();
    private String reply;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("os") + " " + body);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        MmkvUtils.init(RuntimeEnvironment.getApplication());
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", "http://127.0.0.1:" + server.getAddress().getPort() + "/prod-api");
        IRequestHandler handler = new IRequestHandler() {
            @Override
            public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
                return new Gson().fromJson(response.body().string(), type);
            }

            @Override
            public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
                return e;
            }
        };
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer()).setHandler(handler)
                .addHeader("os", "1").into();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void apiFieldsGoAsJsonAndTheReplyIsTheBean() {
        reply = "{\"playAuthToken\":\"tok-42\"}";
        AtomicReference<PlayTokenApi.Bean> result = new AtomicReference<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PlayTokenApi("v9"))
                .request(new HttpCallbackProxy<PlayTokenApi.Bean>(null) {
                    @Override
                    public void onHttpSuccess(PlayTokenApi.Bean bean) {
                        result.set(bean);
                    }
                });
        waitFor(result);

        assertEquals("tok-42", result.get().getPlayAuthToken());
        assertEquals("POST /prod-api/video/volcengine/queryPlayAuthToken application/json; charset=utf-8 1 {\"vid\":\"v9\"}",
                received.get());
    }

    @Test
    public void formApiSendsItsFieldsAsAForm() {
        reply = "{\"orderId\":\"o-7\",\"payChannel\":2}";
        AtomicReference<SubmitanorderApi.DataBean> result = new AtomicReference<>();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SubmitanorderApi(2, "9.90", "t1", 3, "v7", 0, "k"))
                .request(new HttpCallbackProxy<SubmitanorderApi.DataBean>(null) {
                    @Override
                    public void onHttpSuccess(SubmitanorderApi.DataBean bean) {
                        result.set(bean);
                    }
                });
        waitFor(result);

        assertEquals("o-7", result.get().getOrderId());
        assertEquals(2, result.get().getPayChannel());
        String request = received.get();
        assertTrue(request, request.startsWith("POST /prod-api/order/confirm_order application/x-www-form-urlencoded 1 "));
        // episode 0 leaves videoEpisodeNo null, so it is not sent
        assertTrue(request, request.contains("payChannel=2&payAmount=9.90&templateId=t1&moneyChooseId=3&videoId=v7&token=k"));
    }

    private static void waitFor(AtomicReference<?> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no reply within 10 s", result.get());
    }
}
