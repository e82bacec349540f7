package com.velvitra.ellatia.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velvitra.ellatia.http.server.ReleaseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values saved through MmkvUtils are there after a restart, and they choose ReleaseServer's host. */
@RunWith(RobolectricTestRunner.class)
public class MmkvUtilsTest {

    @Test
    public void savedEnvironmentSurvivesRestartAndPicksTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", "http://127.0.0.1:8080/api");

        MmkvUtils.init(app); // a new store over the same file, as at the next start
        assertEquals("http://127.0.0.1:8080/api", new ReleaseServer().getHost());

        MmkvUtils.remove("open_environment");
        MmkvUtils.init(app);
        assertEquals("https://api.video-app.example/prod-api", new ReleaseServer().getHost());
    }
}
