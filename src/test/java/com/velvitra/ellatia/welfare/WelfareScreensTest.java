package com.velvitra.ellatia.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.testing.AppTesting;
import app.storage.CloudPrefs;

import host.Device;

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
    public void pointsRecordsListWhatWasEarnedAndSpent() throws Exception {
        server = AppTesting.startApp(device);
        device.tap(device.find("福利"));
        device.run(3000);
        device.tap(device.find("点击签到"));
        device.run(2000);
        device.tap(device.find("leftIcon"));
        // points spent on an episode, as the player unlocks it
        api("/user/unlock_mpoint_episode", "{\"videoId\":\"1001\",\"videoEpisodeNo\":4}");
        // the page's title entry (shown by the server's recordSwitch) opens the records
        device.start(new Intent(RuntimeEnvironment.getApplication(), MpointRecordActivity.class));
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
}
