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
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.ClipsLikeApi;
import com.velvitra.ellatia.http.api.DeletePlayBackHistoryApi;
import com.velvitra.ellatia.http.api.MemberCancelRenewalApi;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.http.api.PlayCollectBatchApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.http.api.SimulcastHistoryApi;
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
import com.velvitra.ellatia.ui.fragment.mode.MineModel;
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
import java.util.Arrays;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The mine page and the pages it opens (jobs 15, 16, 21, 24, 25, 28, 34) through their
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

    private void send(Object api) {
        Reply<Object> r = new Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api((com.hjq.http.config.IRequestApi) api)
                .request(new HttpResultProxy<HttpData<Object>, Object>(r) {});
        r.await();
        assertEquals(200, r.code);
    }

    @Test
    public void minePageShowsHistoryLikesBalanceAndUnreadCountWhichReadingClears() {
        send(new SimulcastHistoryApi(100101L, 1001L, 0, 30, "首页", 30, false, 0));
        send(new ClipsLikeApi("501", null, 1));
        MineModel mine = model(new MineModel());
        Reply<PlayHistoryApi.DataBean> history = new Reply<>();
        mine.loadPlayHistory(history);
        assertEquals("1001", history.await().dataList.get(0).videoId);
        Reply<MyLikeEllaTiaApi.DataBean> likes = new Reply<>();
        mine.loadLikeList(likes);
        assertEquals(1, likes.await().getDataList().size());
        Reply<BalanceApi.Bean> balance = new Reply<>();
        mine.loadBalance(balance);
        assertNotNull(balance.await());
        Reply<Long> unread = new Reply<>();
        mine.loadMessage(unread);
        assertTrue(unread.await() > 0);

        Reply<Object> read = new Reply<>();
        mine.markMessagesRead(read);
        read.await();
        Reply<Long> after = new Reply<>();
        mine.loadMessage(after);
        assertEquals(0L, (long) after.await());
    }

    @Test
    public void historyIsGroupedByDayDeletedAndChasedSeveralAtOnce() {
        send(new SimulcastHistoryApi(100101L, 1001L, 0, 30, "首页", 30, false, 0));
        MineModel mine = model(new MineModel());
        Reply<PlayHistoryApi.DataBean> history = new Reply<>();
        mine.loadPlayHistory(history);
        PlayHistoryApi.DataBean.DataListBean item = history.await().dataList.get(0);
        assertEquals("今天", item.timeFormat);

        PlayCollectBatchApi chase = new PlayCollectBatchApi();
        chase.setVideoIdList(Arrays.asList(1001L, 1002L));
        send(chase);
        Reply<PlayHistoryApi.DataBean> chased = new Reply<>();
        mine.loadCollectList(chased);
        assertEquals(2, chased.await().dataList.size());

        DeletePlayBackHistoryApi delete = new DeletePlayBackHistoryApi();
        delete.setVideoIds(Arrays.asList(item.id));
        send(delete);
        Reply<PlayHistoryApi.DataBean> left = new Reply<>();
        mine.loadPlayHistory(left);
        assertTrue(left.await().dataList.isEmpty());
    }

    @Test
    public void shareDialogGetsItsContent() {
        Reply<ShareApi.Bean> share = new Reply<>();
        model(new ShareModel()).requestShareByCode(1L, "invite", share);
        assertNotNull(share.await().getWebPageUrl());
        assertNotNull(share.data.getTitle());
    }
}
