package com.velvitra.ellatia.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.velvitra.ellatia.R;
import app.storage.CloudPrefs;
import com.velvitra.ellatia.model.membercenter.MemberManageActivity;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.mine.ActivityCenterActivity;
import com.velvitra.ellatia.ui.mine.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * What a user reaches from the launcher: the member center, its
 * payments and the auto-renew management, the orders, the activity center and the share dialog.
 * The Alipay SDK does not pay here, so an order stays unpaid until the test pays it as the payment
 * gateway would; WeChat is not installed.
 */
public class MemberScreensTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("我的"));
        device.run(1500);
    }

    /** Taps the view with this text or id, then lets the time pass. */
    private void tap(String what, long ms) {
        View v = device.find(what);
        if (v == null) throw new AssertionError(what + " is not on screen:\n" + device.texts());
        device.tap(v);
        device.run(ms);
    }

    /** The member center, as the mine tab's member card opens it (ActivityUtils.startActivity). */
    private void openMemberCenter() {
        device.start(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        device.run(2000);
    }

    @Test
    public void plansFromTheServerAnUnpaidOrderThenMembershipAndItsRenewalCancelled() {
        openMemberCenter();
        String shown = device.texts();
        assertTrue(shown, shown.contains("30天") && shown.contains("19.9") && shown.contains("49.9"));

        // the auto-renew plan, third in the row: swipe to it and choose it
        RecyclerView plans = device.top().findViewById(R.id.Sa);
        plans.scrollBy(plans.getWidth(), 0);
        device.run(500);
        tap("15", 500);
        tap("立即充值", 1000);
        shown = device.texts();
        assertTrue(shown, shown.contains("《会员服务协议》"));
        tap("同意并继续", 1000);
        tap("游客身份充值", 800);
        shownAnywhere("支付失败");
        assertEquals(1, server.orderIds().size());

        assertTrue(server.markPaid(server.orderIds().get(0)));
        device.back();
        device.run(500);
        openMemberCenter();
        showing(" 到期");

        device.scroll(null, true);
        device.run(300);
        tap("管理自动续费", 1500);
        assertTrue(device.texts(), device.top() instanceof MemberManageActivity);
        tap("取消自动续费", 800);
        tap("确认取消", 1500);
        shown = showing("已取消自动续费");
        assertTrue(shown, !shown.contains("确认取消"));
        tap("我知道了", 800);
        assertFalse(device.top() instanceof MemberManageActivity);
    }

    @Test
    public void moreTopUpsOpensWithAnEmptyAmountList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreTopUpsActivity.class);
        intent.putExtra("androidMoneyChoose", "[]"); // a charge template without amounts
        device.start(intent);
        device.run(1000);
        assertTrue(device.texts(), device.top() instanceof MoreTopUpsActivity);
    }

    @Test
    public void anUnpaidOrderListedRepaidAndDeleted() {
        openMemberCenter();
        tap("立即充值", 1000);
        tap("同意并继续", 1000);
        tap("游客身份充值", 800);
        // the mine tab's order card opens the orders
        device.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        device.run(2000);
        String shown = device.texts();
        assertTrue(shown, shown.contains("月卡会员") && shown.contains("未支付"));

        tap("月卡会员", 2000);
        // the details' own texts (the member center below shows its own 支付宝 option), scrolled
        // to the pay channel under the fold of this 470dp-high screen
        device.scroll(null, true);
        device.run(300);
        shown = device.topTexts();
        assertTrue(shown, shown.contains(server.orderIds().get(0)) && shown.contains("支付宝"));
        tap("重新支付", 800);
        shownAnywhere("支付失败");
        tap("Jb", 1500);

        // swipe the order to the left, as SlideRecyclerView opens it, to bring its delete button in
        View del = device.find("layout_del");
        ((View) del.getParent()).scrollTo(del.getWidth(), 0);
        tap("layout_del", 800);
        tap("删除订单", 1500);
        shown = device.texts();
        assertTrue(shown, shown.contains("暂无订单") && !shown.contains("月卡会员"));
        tap("分享奖励", 1500);
        assertTrue(device.texts().contains("暂无数据"));
    }

    /** The shown view with this id, of the page in view (the tab pages beside it hold their own). */
    private static View inView(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id && v.getWidth() > 0 && v.getGlobalVisibleRect(new Rect())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = inView(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theShareDialogOffersWeChatAndSaysWhenItIsMissing() {
        // the mine page's teen-mode notice, on the day's first visit, covers the tabs
        if (device.find("我知道了") != null) tap("我知道了", 500);
        tap("发现", 3000);
        device.tap(inView(device.top().getWindow().getDecorView(), R.id.l0));
        device.run(2000);
        String shown = device.texts();
        assertTrue(shown, shown.contains("微信好友") && shown.contains("朋友圈"));
        tap("微信好友", 500);
        assertTrue(device.texts().contains("您未安装微信，请安装后再分享"));
        device.run(3000); // the app's toast, a dialog over the screen, goes first
        tap("取消", 800);
        assertFalse(device.texts().contains("朋友圈"));
    }

    @Test
    public void theActivityCenterOpensItsPage() {
        // as the mine tab's 活动中心 entry does, with the address from the server's global config
        String url = JsonParser.parseString(CloudPrefs.getString3(RuntimeEnvironment.getApplication(), "GlobalServiceActivities"))
                .getAsJsonObject().get("activityCenterUrl").getAsString();
        ActivityCenterActivity.startWithUrl(url);
        device.run(2000);
        assertTrue(device.top() instanceof ActivityCenterActivity);
        WebView page = ((ActivityCenterActivity) device.top()).binding.webView;
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().getAllowFileAccess()); // the page and its bridge read no device files
    }

    @Test
    public void theActivityCenterPageStaysWhenItsCallsCarryNoData() {
        String url = JsonParser.parseString(CloudPrefs.getString3(RuntimeEnvironment.getApplication(), "GlobalServiceActivities"))
                .getAsJsonObject().get("activityCenterUrl").getAsString();
        ActivityCenterActivity.startWithUrl(url);
        device.run(2000);
        ActivityCenterActivity center = (ActivityCenterActivity) device.top();
        // the page asks to save a picture and to open a page, each without its data
        web.bridge.WebBridge bridge = (web.bridge.WebBridge) shadowOf(center.binding.webView).getJavascriptInterface("android");
        bridge.saveImg("");
        bridge.toPage("");
        device.run(1000);
        assertTrue(device.top() == center && !center.isFinishing());
    }
}
