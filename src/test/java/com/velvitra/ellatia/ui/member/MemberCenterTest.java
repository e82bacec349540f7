package com.velvitra.ellatia.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.ui.mine.order.model.OrderModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * Job 16 on its screen: the member center lists the server's plans, paying for the one chosen
 * leaves an unpaid order (the Alipay SDK does not pay here), and once the test pays it the center
 * opened next shows a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MemberCenterTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", server.address());
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/auth/visitor_login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write("{\"deviceCode\":\"center-test\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app)).addHeader("Authorization", "Bearer " + token).into();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("not within 10 s", done.getAsBoolean());
    }

    private List<MyorderApi.Bean.DataListBean> orders() {
        AtomicReference<MyorderApi.Bean> got = new AtomicReference<>();
        OrderModel m = new OrderModel();
        m.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        m.fetchOrders(20, 0, new Callback<MyorderApi.Bean>() {
            @Override
            public void onSuccess(MyorderApi.Bean data) {
                got.set(data);
            }
        });
        until(() -> got.get() != null);
        return got.get().getDataList();
    }

    @Test
    public void plansFromTheServerAnOrderLeftUnpaidAndMembershipOncePaid() {
        ActivityController<MemberCenterActivity> c = Robolectric.buildActivity(MemberCenterActivity.class).setup();
        MemberCenterActivity a = c.get();
        until(() -> a.memberAdapter.getData().size() == 3);

        a.onItemClick(a.memberAdapter, null, 0);
        a.selectPayType(2);
        a.startPay();
        until(() -> !orders().isEmpty());
        MyorderApi.Bean.DataListBean order = orders().get(0);
        assertEquals("未支付", order.getOrderStatusDesc());

        assertTrue(server.markPaid(order.getOrderId()));
        MemberCenterActivity again = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        until(() -> Boolean.TRUE.equals(again.viewModel.isMember.get()));
        assertFalse(Boolean.TRUE.equals(a.viewModel.isMember.get()));
    }
}
