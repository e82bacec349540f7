package com.velvitra.ellatia.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.model.welfare.WelfareRulesActivity;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.sign.GetVipDialog;
import com.velvitra.ellatia.ui.mine.WelfaresActivity;
import com.velvitra.ellatia.ui.withdrawal.AccountRecordActivity;
import com.velvitra.ellatia.ui.withdrawal.WithdrawalActivity;
import app.storage.CloudPrefs;
import host.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import server.ApiServer;

/** The welfare jobs through their screens, from the launcher, against the API server. */
public class WelfareScreensTest extends ScreenTest {
    @Test
    public void checkInMarksTodayAndAddsItsPointsOnce() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("福利"));
        device.run(3000);
        assertTrue(device.texts(), device.texts().contains("已连续签到0天"));
        device.tap(device.find("点击签到"));
        device.run(2000);
        String signed = device.texts();
        assertTrue(signed, signed.contains("[title] 明日签到") && signed.contains("已连续签到1天") && signed.contains("已领取"));
        // the gold dialog offers an ad for more; closed, the card's button only reopens it
        device.tap(device.find("leftIcon"));
        device.run(500);
        device.tap(device.find("明日签到"));
        device.run(2000);
        assertTrue(device.texts().contains("看视频再领M点"));
        assertEquals(1, api("/user/mpoint_record", "{\"limit\":20,\"offset\":0,\"consume\":false}")
                .getAsJsonObject("data").getAsJsonArray("dataList").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void pointsRecordsListWhatWasEarnedAndSpent() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("福利"));
        device.run(3000);
        // the page lists all the data file's point tasks, a row each
        for (String task : new String[]{"登录账号", "搜索一部短剧", "每日观看短剧", "分享给好友"}) showing(task);
        device.tap(device.find("点击签到"));
        device.run(2000);
        device.tap(device.find("leftIcon"));
        device.run(500);
        // points spent on an episode, as the player unlocks it, and earned by the search task
        api("/user/unlock_mpoint_episode", "{\"videoId\":\"1001\",\"videoEpisodeNo\":4}");
        api("/user/v2/mpoint_complete_task", "{\"taskType\":7,\"taskGroup\":\"NEW\"}");
        // the page's title entry (shown by the server's recordSwitch) opens the records, under their title
        device.tap(device.find("M点记录"));
        device.run(2000);
        assertTrue(device.top() instanceof MpointRecordActivity);
        String records = device.topTexts();
        assertFalse(records, records.contains("SmartRefreshLayout")); // its list is inside
        assertTrue(records, records.contains("[Gi] M点记录") && records.contains("[tv_main_title] 搜索")
                && records.contains("[tv_main_title] 签到") && records.contains("[tv_point_num] +10"));
        // the mine page's consumption record opens the same screen on what was spent
        device.start(new Intent(RuntimeEnvironment.getApplication(), MpointRecordActivity.class)
                .putExtra("MpointRecordRoutin", "mine"));
        device.run(2000);
        assertTrue(device.texts(), device.texts().contains("[tv_point_num] -10"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void aPhoneLoginDoesTheFirstLoginTaskAndPaysItsPoints() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("福利"));
        device.run(3000);
        String before = showing("登录账号");
        assertTrue(before, before.substring(before.indexOf("登录账号")).contains("[reward_btn] 去登录"));
        signInByPhone();
        device.tap(device.find("福利"));
        device.run(3000);
        // the server counted the login: the task's button reads done (the app's label), and its points are in the records
        String after = showing("登录账号");
        String row = after.substring(after.indexOf("登录账号"));
        String done = "[reward_btn] " + RuntimeEnvironment.getApplication().getString(R.string.X);
        assertEquals(after, row.indexOf("[reward_btn]"), row.indexOf(done));
        JsonObject rec = api("/user/mpoint_record", "{\"limit\":20,\"offset\":0,\"consume\":false}")
                .getAsJsonObject("data").getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("首次登录", rec.get("mainTitle").getAsString());
        assertEquals(20, rec.get("pointNum").getAsInt());
    }

    @Test
    public void welfareRulesCloseByTheirBackIcon() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("福利"));
        device.run(3000);
        device.tap(device.find("活动规则"));
        device.run(1500);
        assertTrue(device.top() instanceof WelfareRulesActivity);
        device.tap(device.find("backIcon"));
        device.run(500);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void coinTaskDoneAndDoubledRaisesTheBalanceOnTheServer() throws Exception {
        startOnCoinsSignedIn();
        // the page offers the day's sign task at once, and no longer the login
        assertTrue(device.texts(), device.texts().contains("[zf] 0.00元") && device.texts().contains("签到领取 +500"));
        assertFalse(device.texts(), device.texts().contains("登录领取金币") || device.texts().contains("去登录"));
        device.tap(device.find("prompt_button"));
        device.run(1500);
        assertEquals("0.50", cash());
        // doubled through the reward ad stand-in
        device.tap(device.find("翻倍领取"));
        for (int i = 0; i < 20 && !"1.00".equals(cash()); i++) device.run(500);
        assertEquals("1.00", cash());
        for (int i = 0; i < 10 && !device.texts().contains("[zf] 1.00元"); i++) device.run(500);
        assertTrue(device.texts(), device.texts().contains("[zf] 1.00元"));
        // the coin details list both records, in their refresh layout
        device.tap(device.find("Bf"));
        device.run(2000);
        device.tap(device.find("明细"));
        device.run(2000);
        // the doubling, and below it (the list scrolled) the sign reward
        String details = device.topTexts();
        device.scroll(null, true);
        device.run(500);
        details += device.topTexts();
        assertTrue(details, details.contains("[secondTextView] 每日签到\n") && details.contains("[secondTextView] 每日签到翻倍"));
        assertFalse(details, details.contains("SmartRefreshLayout"));
    }

    @Test
    public void withdrawalIsRefusedUnboundOrAboveTheBalanceAndAValidOneLowersIt() throws Exception {
        startOnCoinsSignedInWithTheSignReward();
        device.tap(device.find("Bf"));
        device.run(2000);
        assertTrue(device.top() instanceof WithdrawalActivity);
        tapThenSees("立即提现", "请先绑定提现账户");
        // Alipay's authorization (the stand-in) answers with its auth code, which binds the account
        device.run(1100);
        device.tap(device.find("去绑定"));
        for (int i = 0; i < 20 && !device.texts().contains("用户0009"); i++) device.run(250);
        assertTrue(device.texts(), device.texts().contains("用户0009"));
        device.tap(device.find("10元"));
        tapThenSees("立即提现", "余额不足，无法提现");
        device.tap(device.find("0.3元"));
        device.run(1100);
        device.tap(device.find("立即提现"));
        device.run(1500);
        assertTrue(device.texts(), device.texts().contains("[c] 0.3"));
        assertEquals("0.20", cash());
        device.tap(device.find("知道了"));
        device.run(500);
        assertFalse(device.texts(), device.texts().contains("[c] 0.3"));
        // the new-user amount (新人专享) is withdrawn once
        device.tap(device.find("0.3元"));
        tapThenSees("立即提现", "新人专享仅可提现一次");
        device.tap(device.find("明细"));
        device.run(2000);
        assertTrue(device.top() instanceof AccountRecordActivity);
        device.tap(device.find("提现记录"));
        device.run(2000);
        assertTrue(device.texts(), device.texts().contains("提现0.3元") && device.texts().contains("-0.30"));
    }

    @Test
    public void adTaskPaysAndItsRowShowsTheAmountAndTheWaitForTheNext() throws Exception {
        startOnCoinsSignedInWithTheSignReward();
        assertEquals("200", taskRow("看激励视频", R.id.z0).getText().toString());
        // the button (y0) takes no clicks: the tap reaches the name view under the row (v0)
        device.tap(taskRow("看激励视频", R.id.y0));
        for (int i = 0; i < 20 && coinTask("adView").get("gotTimes").getAsInt() == 0; i++) device.run(500);
        assertEquals(1, coinTask("adView").get("gotTimes").getAsInt());
        for (int i = 0; i < 10 && !taskRow("看激励视频", R.id.w0).getText().toString().contains("距离下次领金币"); i++) device.run(500);
        assertTrue(taskRow("看激励视频", R.id.w0).getText().toString().contains("距离下次领金币"));
    }

    @Test
    public void watchTaskFromItsRowOpensTheTheaterAndEachFinishedRoundPays() throws Exception {
        startOnCoinsSignedInWithTheSignReward();
        // the task's rounds lie below its name and button, so the tap on 去观看 reaches the task
        device.tap(taskRow("看短剧领金币", R.id.y0));
        device.run(1500);
        assertTrue(device.texts(), device.texts().contains("排行榜"));
        // two rounds watched (the player's countdown reports each); back on the page, the button
        // takes one round's reward at a time, and both are paid
        api("/user/user/withdraw/reportProgress", "{\"taskType\":\"dayVideo\"}");
        api("/user/user/withdraw/reportProgress", "{\"taskType\":\"dayVideo\"}");
        device.tap(device.find("福利"));
        device.run(2000);
        for (int round = 1; round <= 2; round++) {
            device.run(1100);
            device.tap(taskRow("看短剧领金币", R.id.y0));
            for (int i = 0; i < 20 && coinTask("dayVideo").get("gotTimes").getAsInt() < round; i++) device.run(500);
            assertEquals(round, coinTask("dayVideo").get("gotTimes").getAsInt());
            for (int i = 0; i < 10 && device.find("closeIcon") == null; i++) device.run(500);
            device.tap(device.find("closeIcon")); // the offer to double it
            device.run(1500);
        }
    }

    @Test
    public void exchangeTaskPaysItsCoinsAndShowsThem() throws Exception {
        startOnCoinsSignedInWithTheSignReward();
        device.tap(scrolledTo("去兑换"));
        showing("兑换成功，获得100金币");
        assertEquals(1, coinTask("exchangeCoin").get("gotTimes").getAsInt());
    }

    @Test
    public void riceSubsidyPaysTheMealOfTheHourTappedOnItsCard() throws Exception {
        startOnCoinsSignedInWithTheSignReward();
        // lunch (11:00~14:00) by the server's clock; the page reloads its tasks when shown again
        server.setClock(Clock.fixed(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        device.tap(device.find("我的"));
        device.run(1000);
        device.tap(device.find("福利"));
        device.run(2000);
        device.tap(scrolledTo("待领取"));
        for (int i = 0; i < 20 && coinTask("riceSubsidy").get("gotTimes").getAsInt() == 0; i++) device.run(500);
        assertEquals(1, coinTask("riceSubsidy").get("gotTimes").getAsInt());
        assertEquals("0.60", cash());
    }

    private static void scrollLists(View v) {
        if (v instanceof RecyclerView) v.scrollBy(0, 150);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The view of this id in the row of the welfare page's task of this name. */
    private TextView taskRow(String name, int id) {
        View row = scrolledTo(name);
        View found = null;
        while (found == null) {
            row = (View) row.getParent();
            found = row.findViewById(id);
        }
        return (TextView) found;
    }

    /** The view that shows this text on the welfare page, its lists scrolled until it is on the screen. */
    private View scrolledTo(String text) {
        for (int i = 0; i < 30 && (device.find(text) == null || !Device.onScreen(device.find(text))); i++) {
            scrollLists(device.top().getWindow().getDecorView());
            device.run(100);
        }
        return device.find(text);
    }

    @Test
    public void watchingClipsOnTheDiscoverTabCountsTowardItsTask() throws Exception {
        startOnCoinsSignedIn();
        device.back(); // the page's sign-in dialog
        device.run(500);
        device.tap(device.find("发现"));
        device.run(21_000);
        for (int i = 0; i < 20 && coinTask("discoveryPage").get("doneTimes").getAsInt() == 0; i++) device.run(250);
        assertTrue(coinTask("discoveryPage").get("doneTimes").getAsInt() > 0);
        // the clip (30 s) ends: its drama opens in the player, with its watch task's countdown
        for (int i = 0; i < 60 && !(device.top() instanceof PlayActivity); i++) device.run(250);
        assertEquals("1001", device.top().getIntent().getExtras().getString("videoId"));
        device.run(2000);
        assertTrue(device.top() instanceof PlayActivity);
    }

    @Test
    public void signInDialogFromTheHomeFloatCountsDaysTowardMembership() throws Exception {
        server = AppTesting.startApp(device);
        // the home feed's sign-in float opens the dialog of the seven days
        device.tap(device.find("H2"));
        device.run(1500);
        assertTrue(device.texts(), device.texts().contains("[Xh] 3天会员") && device.texts().contains("[signText] 第1天(0/1)"));
        // the day's sign-in is one reward video (the ad stand-in)
        device.tap(device.find("signButton"));
        for (int i = 0; i < 20 && device.find("tipText") == null; i++) device.run(500);
        assertTrue(device.texts(), device.texts().contains("[tipText] 再签到2天得会员"));
    }

    @Test
    public void theSignInDialogOfADayAlreadySignedTakesATapOnItsButton() throws Exception {
        server = AppTesting.startApp(device);
        // the day is signed elsewhere (as from the player's bar) while the home float still shows
        api("/user/signGetMember/reportTask", "{}");
        device.tap(device.find("H2"));
        device.run(1500);
        assertTrue(device.texts(), device.texts().contains("[Xh] 3天会员"));
        device.tap(device.find("signButton"));
        device.run(1100);
        device.tap(device.find("closeButton"));
        device.run(500);
        assertNull(device.find("signButton"));
    }

    @Test
    public void aSignInCycleOfOneDayOpensItsDialog() throws Exception {
        JsonObject data = ApiServer.load(Paths.get("stubs/server/data.json"));
        JsonArray cycle = data.getAsJsonArray("signGetMember");
        while (cycle.size() > 1) cycle.remove(1);
        server = new ApiServer(data);
        server.start(0);
        AppTesting.startApp(device, server);
        device.tap(device.find("H2"));
        device.run(1500);
        assertTrue(device.texts(), device.texts().contains("[signText] 第1天(0/1)"));
    }

    @Test
    public void signingInOnThreeDaysShowsTheMembershipRewardOnTheThird() throws Exception {
        server = AppTesting.startApp(device);
        for (int day = 1; day <= 3; day++) {
            server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(day - 1)));
            // the player's sign-in bar opens the day's sign-in: one reward video, none watched yet
            PlayActivity.launchWithVideoParam("1001", "", null);
            for (int i = 0; i < 40 && device.find("今日可领") == null; i++) device.run(250);
            device.tap(device.find("Z5"));
            for (int i = 0; i < 40 && device.find("signButton") == null; i++) device.run(250);
            assertTrue(device.texts(), device.texts().contains("[signText] 第" + day + "天(0/1)"));
            device.tap(device.find("signButton"));
            for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof GetVipDialog) && device.find("confirmButton") == null; i++) device.run(500);
            if (day == 3) break;
            assertFalse(ShadowDialog.getLatestDialog() instanceof GetVipDialog);
            device.tap(device.find("confirmButton"));
            device.run(500);
            device.back(); // the player
            device.run(1500);
        }
        // day 3 gives membership (data.json's memberDay 3): its reward dialog shows
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetVipDialog);
        assertTrue(device.texts(), ShadowDialog.getLatestDialog().isShowing() && device.texts().contains("[e] 3"));
    }

    @Test
    public void theTheaterFloatOpensTheWelfarePageAndItsCloseHidesIt() throws Exception {
        startOnCoinsSignedIn();
        device.back(); // the page's sign-in dialog
        device.run(500);
        device.tap(device.find("剧场"));
        device.run(2000);
        device.tap(device.find("e3"));
        device.run(2000);
        assertTrue(device.top() instanceof WelfaresActivity);
        assertTrue(device.topTexts(), Device.onScreen(scrolledTo("新人看剧")));
        device.back();
        device.run(1500);
        device.tap(device.find("L0"));
        device.run(500);
        assertTrue(device.top() instanceof MainActivity);
        assertNull(device.find("e3"));
    }

    /**
     * Taps a second after the last tap (the page's click guard), sees the message shown for it and
     * waits for it to go (the app's toast is a dialog over the page).
     */
    private void tapThenSees(String button, String message) {
        device.run(1100);
        device.tap(device.find(button));
        boolean seen = false;
        for (int i = 0; i < 10 && !seen; i++) {
            device.run(100);
            seen = device.texts().contains(message);
        }
        assertTrue(device.texts(), seen);
        for (int i = 0; i < 40 && device.texts().contains(message); i++) device.run(100);
    }

    /** With the withdraw switch on, signs in by phone from the mine page (coin tasks need a user) and opens the welfare tab. */
    private void startOnCoinsSignedIn() throws Exception {
        JsonObject data = ApiServer.load(Paths.get("stubs/server/data.json"));
        data.getAsJsonObject("globalConfig").addProperty("withdrawSwitch", true);
        server = new ApiServer(data);
        server.start(0);
        AppTesting.startApp(device, server);
        signInByPhone();
        device.tap(device.find("福利"));
        device.run(3000);
    }

    /** Signs in by phone from the mine page. */
    private void signInByPhone() {
        device.tap(device.find("我的"));
        for (int i = 0; i < 20 && device.find("我知道了") == null; i++) device.run(150);
        if (device.find("我知道了") != null) device.tap(device.find("我知道了"));
        device.run(500);
        // the avatar (the mine page stacks its entries, so its own click is given)
        device.find("gb").performClick();
        device.run(1500);
        LoginActivity login = (LoginActivity) device.top();
        device.tap(login.binding.backImage);
        device.type(login.binding.phoneInput, "13800000009");
        device.tap(login.binding.phoneHintText);
        device.run(1100);
        device.type(login.binding.pinInput, server.smsCode("13800000009"));
        for (int i = 0; i < 50 && !login.isFinishing(); i++) device.run(100);
    }

    /** As startOnCoinsSignedIn, then takes the day's sign reward (0.50) that the page offers and closes its dialog. */
    private void startOnCoinsSignedInWithTheSignReward() throws Exception {
        startOnCoinsSignedIn();
        device.tap(device.find("prompt_button"));
        device.run(1500);
        device.tap(device.find("closeIcon"));
        device.run(500);
    }

    /** The coin task of this type as the server lists it to the signed-in user. */
    private JsonObject coinTask(String type) throws Exception {
        for (JsonElement g : api("/user/user/withdraw/getTaskList", "{}").getAsJsonArray("data")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("taskList")) {
                if (t.getAsJsonObject().get("taskType").getAsString().equals(type)) return t.getAsJsonObject();
            }
        }
        return null;
    }

    private String cash() throws Exception {
        return api("/user/user/withdraw/account/balance", "{}").getAsJsonObject("data").get("cashAmountYuan").getAsString();
    }

    /** Posts to the server as the signed-in app does, with its stored token. */
    private JsonObject api(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("Authorization", (String) CloudPrefs.getValue(MyApplication.context, "token", ""));
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
