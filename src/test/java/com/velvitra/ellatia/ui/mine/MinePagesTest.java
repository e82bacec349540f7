package com.velvitra.ellatia.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.ui.mine.order.OrderActivity;
import com.velvitra.ellatia.ui.mine.order.OrderFragment;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.ApiServer;

/** The mine page's own screens (jobs 25, 29) as a visitor sees them, against the API server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MinePagesTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app); // blankj's ActivityUtils starts pages from this test's activities
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", server.address());
        String token = JsonParser.parseString(post("/auth/visitor_login", "{\"deviceCode\":\"pages-test\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app)).addHeader("Authorization", "Bearer " + token).into();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("Authorization", String.valueOf(EasyConfig.getInstance().getHeaders().get("Authorization")));
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("not within 10 s", done.getAsBoolean());
    }

    @Test
    public void ordersPageListsAnUnpaidOrder() throws Exception {
        post("/order/confirm_order", "{\"moneyChooseId\":\"1\",\"payChannel\":2}");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        OrderFragment f = (OrderFragment) a.pagerAdapter.fragments.get(0);
        until(() -> f.orderAdapter != null && f.orderAdapter.getData().size() == 1);
        assertEquals("未支付", f.orderAdapter.getData().get(0).getOrderStatusDesc());
    }

    @Test
    public void activityCenterOpensItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCenterActivity.class)
                .putExtra("activityCenterUrl", "https://media.example/h5/activity.html");
        ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://media.example/h5/activity.html", shadowOf(a.binding.webView).getLastLoadedUrl());
    }
}
