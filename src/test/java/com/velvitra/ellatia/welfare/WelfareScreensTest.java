package com.velvitra.ellatia.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.ui.MainActivity;
import app.storage.CloudPrefs;

import host.Device;
import host.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import server.ApiServer;

/** The welfare jobs through their screens, from the launcher, against the API server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppTesting.NATIVE_LOADERS)
public class WelfareScreensTest {

    private final Device device = new Device(RuntimeEnvironment.getApplication());
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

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
        device.tap(device.find("明日签到"));
        device.run(2000);
        assertTrue(device.texts().contains("看视频再领M点"));
        assertEquals(1, api("/user/mpoint_record", "{\"limit\":20,\"offset\":0,\"consume\":false}")
                .getAsJsonObject("data").getAsJsonArray("dataList").size());
    }

    @Test
    public void coinTaskRewardAndItsDoubleRaiseTheBalance() throws Exception {
        server = startWithWithdrawSwitch();
        // with the switch on, the welfare tab (index 2) is an animation without a label
        device.tap(((ViewGroup) device.find("bottomNavigation")).getChildAt(2));
        device.run(3000);
        assertTrue(device.texts(), device.texts().contains("现金余额") && device.texts().contains("[P2] 0.00"));
        // a coin task asks a visitor to sign in first; the daily sign-in then offers itself
        View sign = scrollTo("每日签到");
        assertNotNull(device.texts(), sign);
        device.tap(sign);
        device.run(2000);
        signIn();
        device.tap(device.find("签到领取 +500"));
        assertTrue(device.texts(), shows("[P2] 0.50"));
        device.tap(device.find("翻倍领取"));
        assertTrue(device.texts(), shows("[P2] 1.00"));
        assertEquals("1.00", api("/user/user/withdraw/account/balance", "{}")
                .getAsJsonObject("data").get("cashAmountYuan").getAsString());
    }

    @Test
    public void pointsRecordsListWhatWasEarnedAndSpent() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("福利"));
        device.run(3000);
        device.tap(device.find("点击签到"));
        device.run(2000);
        device.tap(device.find("leftIcon"));
        // points spent on an episode, as the player unlocks it
        api("/user/unlock_mpoint_episode", "{\"videoId\":\"1001\",\"videoEpisodeNo\":4}");
        device.tap(device.find("M点记录"));
        device.run(2000);
        assertTrue(device.top() instanceof MpointRecordActivity);
        assertTrue(device.texts(), device.texts().contains("[tv_main_title] 签到") && device.texts().contains("[tv_point_num] +10"));
        // the mine page's consumption record opens the same screen on what was spent
        device.start(new Intent(RuntimeEnvironment.getApplication(), MpointRecordActivity.class)
                .putExtra("MpointRecordRoutin", "mine"));
        device.run(2000);
        assertTrue(device.texts(), device.texts().contains("[tv_point_num] -10"));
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

    /** Signs in on the login screen the app opened, by phone number and the server's SMS code. */
    private void signIn() {
        device.type((EditText) device.find("q7"), "13800000002");
        device.tap(device.find("f5"));
        device.run(1100);
        device.tap(device.find("o7"));
        device.run(1100);
        device.type((EditText) device.find("v7"), server.smsCode("13800000002"));
        device.run(6000);
    }

    /** Whether the screen shows the text within twenty seconds. */
    private boolean shows(String text) {
        for (int i = 0; i < 80 && !device.texts().contains(text); i++) device.run(250);
        return device.texts().contains(text);
    }

    /** Scrolls the page down until the text shows. */
    private View scrollTo(String text) {
        for (int i = 0; i < 6 && device.find(text) == null; i++) {
            device.scroll(null, true);
            device.run(300);
        }
        return device.find(text);
    }

    private void awaitMain() {
        long end = System.currentTimeMillis() + 20_000;
        while (!(device.top() instanceof MainActivity) && System.currentTimeMillis() < end) device.run(250);
        device.run(1000);
    }

    /**
     * As AppTesting.startApp, with the server's withdraw switch (global config) on. The splash of
     * a first launch reads the switch before the config has come, so the user leaves the app
     * (back twice) and opens it again.
     */
    private ApiServer startWithWithdrawSwitch() throws Exception {
        JsonObject data = ApiServer.load(Paths.get("stubs/server/data.json"));
        data.getAsJsonObject("globalConfig").addProperty("withdrawSwitch", true);
        ApiServer s = new ApiServer(data);
        s.start(0);
        Server.point(s.address());
        device.launch();
        device.run(500);
        device.tap(device.find("同意"));
        awaitMain();
        device.back();
        device.back();
        device.run(500);
        device.launch();
        awaitMain();
        return s;
    }
}
