package com.velvitra.ellatia.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import host.Device;
import host.Server;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import server.ApiServer;

/** What the job tests share: the API server as the app reaches it, signed in as a visitor, and waits on replies. */
public final class AppTesting {

    private AppTesting() {
    }

    /** What a request's Callback was told: the data, or the failure's code and message. */
    public static final class Reply<T> implements Callback<T> {
        public T data;
        public int code;
        public String message;
        public boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            code = 200;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.message = msg;
            done = true;
        }

        public Reply<T> await() {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertTrue("no reply within 10 s", done);
            return this;
        }
    }

    /**
     * Starts the API server on its data file, points the app at it through its own setting (MMKV
     * open_environment and environment) and signs in as the visitor of deviceCode.
     */
    public static ApiServer startServer(String deviceCode) throws Exception {
        ApiServer server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", server.address());
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/auth/visitor_login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"deviceCode\":\"" + deviceCode + "\",\"os\":\"Android\"}").getBytes(StandardCharsets.UTF_8));
        }
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app)).addHeader("Authorization", "Bearer " + token).into();
        return server;
    }

    /**
     * The app's packages that load the OAID SDK's native library: a screen test's class carries
     * {@code @Config(instrumentedPackages = AppTesting.NATIVE_LOADERS)}, as host.Start does.
     */
    public static final String NATIVE_LOADERS = "com.velvitra.ellatia.ui.welcome.viewmodel";

    /**
     * Starts the API server, points the app at it and starts the app from its launcher as the start
     * command does: the first launch's agreement is accepted and the splash leads to MainActivity,
     * whose visitor login the server answers. The device is left on MainActivity's home tab.
     */
    public static ApiServer startApp(Device device) throws Exception {
        return startApp(device, Server.start());
    }

    /** As {@link #startApp(Device)}, with a server that the test has started on data of its own. */
    public static ApiServer startApp(Device device, ApiServer server) throws Exception {
        Server.point(server.address());
        device.launch();
        device.run(500);
        View agree = device.find("同意");
        if (agree != null) device.tap(agree);
        long end = System.currentTimeMillis() + 20_000;
        while (!isMain(device.top()) && System.currentTimeMillis() < end) device.run(250);
        assertTrue("the start chain did not reach MainActivity", isMain(device.top()));
        device.run(1000);
        return server;
    }

    private static boolean isMain(android.app.Activity top) {
        return top != null && top.getClass().getSimpleName().equals("MainActivity");
    }

    public static <M extends BaseRepository> M model(M model) {
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        return model;
    }

    public static <V extends BaseViewModel<?>> V attached(V vm) {
        // as the screen hosting it does (BaseVMActivity)
        vm.getUiChangeLiveData().obtainLoadingEvent();
        vm.getUiChangeLiveData().obtainDismissEvent();
        vm.attachLifecycleOwner(ApplicationLifecycle.getInstance());
        return vm;
    }

    public static <T> List<T> values(LiveData<T> data) {
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        return seen;
    }

    public static void awaitCount(List<?> seen, int count) {
        long end = System.currentTimeMillis() + 10_000;
        while (seen.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(count, seen.size());
    }
}
