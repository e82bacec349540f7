package com.velvitra.ellatia.ui.mine;

import com.velvitra.ellatia.testing.AppTesting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.MemberCancelRenewalApi;
import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.MemberPackages;
import com.velvitra.ellatia.http.bean.MemberPackagesBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.popup.model.ShareModel;
import com.velvitra.ellatia.ui.member.mode.MemberCenterModel;
import com.velvitra.ellatia.ui.mine.order.model.OrderModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The mine page's orders and share (jobs 15, 16, 25, 34) through their
 * repositories and request classes, against the API server as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private ApiServer server;

    private static final class Reply<T> implements Callback<T> {
        T data;
        int code;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            code = 200;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            done = true;
        }

        T await() {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertTrue("no reply within 10 s", done);
            return data;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppTesting.startServer("member-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <M extends BaseRepository> M model(M model) {
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        return model;
    }

    /** The member center's plan list, and an Alipay order for the plan at index. */
    private String order(int index) {
        Reply<MemberPackagesBean> plans = new Reply<>();
        model(new MemberCenterModel()).getMemberPackages(0, plans);
        MemberPackagesBean bean = plans.await();
        MemberPackages plan = bean.memberPackagesList.get(index);
        Reply<SubmitanorderApi.DataBean> made = new Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SubmitanorderApi(2, plan.money, bean.rechargeTemplateId, plan.id, null, 0, null, 0, null))
                .request(new HttpResultProxy<HttpData<SubmitanorderApi.DataBean>, SubmitanorderApi.DataBean>(made) {});
        assertNotNull(made.await());
        return made.data.getOrderId();
    }

    private MyorderApi.Bean.DataListBean listed(String orderId) {
        Reply<MyorderApi.Bean> orders = new Reply<>();
        model(new OrderModel()).fetchOrders(20, 0, orders);
        for (MyorderApi.Bean.DataListBean o : orders.await().getDataList()) {
            if (o.getOrderId().equals(orderId)) return o;
        }
        return null;
    }

    private UserinformationApi.Bean user() {
        Reply<UserinformationApi.Bean> info = new Reply<>();
        model(new MemberCenterModel()).getUserInfo(info);
        return info.await();
    }

    @Test
    public void planOrderStaysUnpaidUntilPaidThenMakesAMemberWhoseRenewalCanBeCancelled() {
        String orderId = order(2);
        assertEquals("未支付", listed(orderId).getOrderStatusDesc());
        assertTrue(user().isMemberTerminate());

        assertTrue(server.markPaid(orderId));
        UserinformationApi.Bean member = user();
        assertFalse(member.isMemberTerminate());
        assertEquals(1, member.getIsKeep());
        assertEquals("已支付", listed(orderId).getOrderStatusDesc());

        Reply<Object> cancelled = new Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new MemberCancelRenewalApi())
                .request(new HttpResultProxy<HttpData<Object>, Object>(cancelled) {});
        cancelled.await();
        assertEquals(0, user().getIsKeep());
    }

    @Test
    public void unpaidOrderCanBeDeleted() {
        String orderId = order(0);
        Reply<Object> deleted = new Reply<>();
        model(new OrderModel()).deleteOrder(Long.parseLong(orderId), (Callback) deleted);
        deleted.await();
        assertEquals(200, deleted.code);
        assertEquals(null, listed(orderId));
    }

    @Test
    public void shareDialogGetsItsContent() {
        Reply<ShareApi.Bean> share = new Reply<>();
        model(new ShareModel()).requestShareByCode(1L, "invite", share);
        assertNotNull(share.await().getWebPageUrl());
        assertNotNull(share.data.getTitle());
    }
}
