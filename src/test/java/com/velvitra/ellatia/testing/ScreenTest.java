package com.velvitra.ellatia.testing;

import host.Device;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A test that drives the app's screens on a device against the API server it starts, stopped after the test. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppTesting.NATIVE_LOADERS)
public abstract class ScreenTest {
    protected final Device device = new Device(RuntimeEnvironment.getApplication());
    protected ApiServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** The top window's texts once they show the text, within 10 s. */
    protected String showing(String text) {
        return awaitText(text, true);
    }

    /** The texts of all windows and of a new toast once they show the text, within 10 s. */
    protected String shownAnywhere(String text) {
        return awaitText(text, false);
    }

    private String awaitText(String text, boolean topOnly) {
        long end = System.currentTimeMillis() + 10_000;
        String texts = topOnly ? device.topTexts() : device.texts();
        while (!texts.contains(text) && System.currentTimeMillis() < end) {
            device.run(250);
            texts = topOnly ? device.topTexts() : device.texts();
        }
        assertTrue(text + " not shown:\n" + texts, texts.contains(text));
        return texts;
    }
}
