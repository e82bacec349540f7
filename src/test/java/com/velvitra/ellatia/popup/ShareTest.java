package com.velvitra.ellatia.popup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.ui.viewmodel.MainVM;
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

import okhttp3.OkHttpClient;
import server.ApiServer;

/** Job 34: a share reward received shows its dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShareTest {

    private ApiServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", server.address());
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/auth/visitor_login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write("{\"deviceCode\":\"share-test\"}".getBytes(StandardCharsets.UTF_8));
        }
        token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app)).addHeader("Authorization", "Bearer " + token).into();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void receivedShareRewardShowsItsDialog() {
        assertTrue(server.grantShareReward(token, "member", 7));
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainVM vm = new MainVM(RuntimeEnvironment.getApplication());
        vm.attachLifecycleOwner(a);
        vm.fetchRewardShare(a);
        long end = System.currentTimeMillis() + 10_000;
        while (vm.memberRewardDialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(vm.memberRewardDialog != null && vm.memberRewardDialog.isShowing());
    }
}
