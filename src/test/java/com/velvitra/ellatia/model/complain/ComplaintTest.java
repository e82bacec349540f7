package com.velvitra.ellatia.model.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.http.api.ComplaintsApi;
import com.velvitra.ellatia.http.api.FileInfo;
import com.velvitra.ellatia.http.api.InquireComplainApi;
import com.velvitra.ellatia.http.api.VerifyComplainApi;
import com.velvitra.ellatia.http.api.VolcanoApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ui.fragment.mode.MineModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

/**
 * Job 30 as far as its classes compile (ComplainActivity waits for MyApplication): a complaint
 * whose picture went up with VolcanoApi's credentials is sent with ComplaintsApi, the mine page's
 * MineModel reads it back as pending, and after a reply VerifyComplainApi confirms it as read.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Test
    public void complaintWithPictureIsPendingThenConfirmed() throws Exception {
        ApiServer server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            JsonObject login = post(server.address() + "/auth/visitor_login", "{\"deviceCode\":\"complain-1\"}");
            SPUtil.put(app, "token", "Bearer " + login.get("token").getAsString());
            MmkvUtils.init(app);
            MmkvUtils.putBoolean("open_environment", true);
            MmkvUtils.putString("environment", server.address());
            Initialize.getInitialize().easyHttp(app, app);

            AtomicReference<HttpData<VolcanoApi.Bean>> cred = new AtomicReference<>();
            EasyHttp.post(ApplicationLifecycle.getInstance()).api(new VolcanoApi())
                    .request(new HttpCallbackProxy<HttpData<VolcanoApi.Bean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<VolcanoApi.Bean> data) {
                            cred.set(data);
                        }
                    });
            waitFor(cred);
            VolcanoApi.Bean.Credentials c = cred.get().getData().getResult().getCredentials();
            File picture = File.createTempFile("shot", ".png");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            String key = "usercomplaints/release/android/2026-01-01/" + picture.getName();
            new V6.d().b("cn-beijing", "tos-cn-beijing.volces.com", c.getAccessKeyId(), c.getSecretAccessKey(), c.getSessionToken())
                    .a(new h7.c_2().j(new h7.b_2().k("app-bucket").n(key)).i(picture.getPath()));

            AtomicReference<HttpData<ComplaintsApi.Bean>> sent = new AtomicReference<>();
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new ComplaintsApi("0", null, null, 1L, 3, "画面一直卡住", List.of(new FileInfo("0", "/" + key)), ""))
                    .request(new HttpCallbackProxy<HttpData<ComplaintsApi.Bean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<ComplaintsApi.Bean> data) {
                            sent.set(data);
                        }
                    });
            waitFor(sent);
            assertEquals(200, sent.get().getCode());

            InquireComplainApi.Bean pending = inquire();
            assertEquals(0, pending.getIsReply());
            assertEquals("画面一直卡住", pending.getDescribeContent());
            assertEquals(3, pending.getType());
            assertTrue(pending.getBmsAppFiles().get(0).getFilePath().endsWith(key));
            assertTrue(pending.bmsAppUserComplaintTypesList.size() > 0);

            assertTrue(server.replyComplaint(pending.getId(), "已为您处理"));
            assertEquals(0, inquire().getIsRead());
            AtomicReference<HttpData<VerifyComplainApi.Bean>> verified = new AtomicReference<>();
            EasyHttp.post(ApplicationLifecycle.getInstance()).api(new VerifyComplainApi(pending.getId()))
                    .request(new HttpCallbackProxy<HttpData<VerifyComplainApi.Bean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<VerifyComplainApi.Bean> data) {
                            verified.set(data);
                        }
                    });
            waitFor(verified);
            InquireComplainApi.Bean read = inquire();
            assertEquals(1, read.getIsReply());
            assertEquals(1, read.getIsRead());
            assertEquals("已为您处理", read.getReplyContent());
        } finally {
            server.stop();
        }
    }

    private static InquireComplainApi.Bean inquire() {
        MineModel model = new MineModel();
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        AtomicReference<InquireComplainApi.Bean> bean = new AtomicReference<>();
        model.loadComplaint(new Callback<InquireComplainApi.Bean>() {
            @Override
            public void onSuccess(InquireComplainApi.Bean data) {
                bean.set(data);
            }
        });
        waitFor(bean);
        return bean.get();
    }

    private static JsonObject post(String url, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    private static void waitFor(AtomicReference<?> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no reply within 10 s", result.get());
    }
}
