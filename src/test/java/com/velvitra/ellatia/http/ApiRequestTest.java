/*
 * Sends two real requests through the app's EasyHttp setup to local servers and checks both what
 * goes over the wire and what comes back. pointAt stores a host in MMKV and reruns the app's HTTP
 * setup, so it must run before each request. One test uses the stub ApiServer and reads beans
 * through ActorModel. The other uses a bare JDK HttpServer that captures the path, headers and
 * body of a form post. waitFor pumps the main looper until a reply lands or ten seconds pass.
 */
package com.velvitra.ellatia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.sun.net.httpserver.HttpServer;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.http.api.ActorClipsApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.ui.mcn.actor.ActorModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

/**
 * With the app's EasyHttp setup (Initialize), its requests go to the server that ReleaseServer names
 * (set through MmkvUtils), with the api's fields as the body its type asks for and the common
 * headers, and RequestHandler turns the reply into the bean the caller's proxy names.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Order matters: MMKV is initialised, then the environment switch and host are stored, and
     * only then is EasyHttp configured from them.
     */
    private static void pointAt(String host) {
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", host);
        Initialize.getInitialize().easyHttp(app, app);
    }

    @Test
    public void actorClipsComeFromTheApiServerAsBeans() throws Exception {
        ApiServer server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        try {
            pointAt(server.address());
            ActorModel model = new ActorModel();
            // No activity exists, so the application-wide lifecycle is given to the model as the
            // owner of its requests.
            model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
            AtomicReference<List<ActorClipsApi.Bean>> clips = new AtomicReference<>();
            model.getActorClips("1", new Callback<List<ActorClipsApi.Bean>>() {
                @Override
                public void onSuccess(List<ActorClipsApi.Bean> data) {
                    clips.set(data);
                }
            });
            waitFor(clips);

            List<String> ids = new ArrayList<>();
            // Every clip must belong to actor 1, and the ids must come back in order: 501, then
            // 504.
            for (ActorClipsApi.Bean clip : clips.get()) {
                assertEquals("1", clip.getActorId());
                ids.add(clip.getId());
            }
            assertEquals(List.of("501", "504"), ids);
        } finally {
            server.stop();
        }
    }

    @Test
    public void formApiSendsItsFieldsAsAForm() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        // Port 0 binds any free port, and a backlog of 0 leaves the queue length to the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Captures the path, the Content-Type, the os header and the raw body as one
            // space-separated line. It is set before the reply goes out, so it is present when the
            // success callback fires.
            received.set(exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("os") + " " + body);
            // A success envelope with code 200 whose data holds the orderId and payChannel fields
            // that DataBean reads.
            byte[] reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"orderId\":\"o-7\",\"payChannel\":2}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // The base URL ends in /prod-api, so the path assertion also shows that the api's own
            // path is appended after it.
            pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/prod-api");
            AtomicReference<HttpData<SubmitanorderApi.DataBean>> result = new AtomicReference<>();
            // The arguments line up with the sent fields: payChannel 2, payAmount 9.90, templateId
            // t1, moneyChooseId 3, videoId v7, episode 0 and token k.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new SubmitanorderApi(2, "9.90", "t1", 3, "v7", 0, "k"))
                    .request(new HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> data) {
                            result.set(data);
                        }
                    });
            waitFor(result);

            assertEquals("o-7", result.get().getData().getOrderId());
            String request = received.get();
            // The prefix covers the path, the form content type and an os header of 1. The message
            // argument prints the whole captured line if the check fails.
            assertTrue(request, request.startsWith("/prod-api/order/confirm_order application/x-www-form-urlencoded 1 "));
            // episode 0 leaves videoEpisodeNo null, and a null field is not sent
            assertTrue(request, request.contains("payChannel=2&payAmount=9.90&templateId=t1&moneyChooseId=3&videoId=v7&token=k"));
        } finally {
            server.stop(0);
        }
    }

    private static void waitFor(AtomicReference<?> result) {
        long end = System.currentTimeMillis() + 10_000;
        // Idles the looper so delivered callbacks run, then yields so network threads can
        // progress. It stops at the first non-null result or after ten seconds.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no reply within 10 s", result.get());
    }
}
