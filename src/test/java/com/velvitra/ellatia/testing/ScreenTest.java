package com.velvitra.ellatia.testing;

import host.Device;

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
}
